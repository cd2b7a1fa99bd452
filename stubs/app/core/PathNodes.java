package app.core;

import java.util.ArrayList;
import java.util.List;

// Stand-in for Compose UI's PathBuilder: collects path commands.
public final class PathNodes {
    public final List<Object> nodes;

    public PathNodes(int capacity) {
        nodes = new ArrayList<>(capacity);
    }

    /**
     * Unlike Compose's PathBuilder, these methods return nothing instead of the builder.
     */
    public void moveTo(float x, float y) {
        nodes.add(new PathCommand('M', x, y));
    }

    public void horizontalLineTo(float x) {
        nodes.add(new PathCommand('H', x));
    }

    public void horizontalLineRelative(float dx) {
        nodes.add(new PathCommand('h', dx));
    }

    public void verticalLineRelative(float dy) {
        nodes.add(new PathCommand('v', dy));
    }

    public void close() {
        nodes.add(new PathCommand('Z'));
    }
}
