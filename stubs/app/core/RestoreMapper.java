package app.core;

import java.util.List;

// Stand-in for the restore half of AnimatedScrollItem's saver (renamed): [position, vertical] back to
// an item.
public final class RestoreMapper extends ComposeLambdaBase implements Function1Type {
    public static final RestoreMapper INSTANCE = new RestoreMapper();

    private RestoreMapper() {
        super(1);
    }

    @Override
    public Object invoke(Object saved) {
        List<?> list = (List<?>) saved;
        ScrollAxis axis = Boolean.TRUE.equals(list.get(1)) ? ScrollAxis.Vertical : ScrollAxis.Horizontal;
        return new AnimatedScrollItem(axis, ((Number) list.get(0)).floatValue());
    }
}
