package app.core;

// Stand-in for the icon a Compose dialog may show (an ImageVector or Painter); carried, not drawn.
// minimal; owner: compose-ui
public interface IconSource {
}
