package app.core;

// Stand-in for Compose UI's Painter: what an Icon or Image shows.
public class IconPainter {
}
