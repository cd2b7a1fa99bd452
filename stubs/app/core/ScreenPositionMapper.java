package app.core;

/** Stand-in for Compose's PositionCalculator: what maps positions between screen and view. */
public interface ScreenPositionMapper {
}
