package app.core;

/** Stand-in for a renamed draw-behind block: draws a circle outline of the given radius with a tint filter. */
public final class CircleDrawer extends ComposeLambdaBase implements Function1Type {
    public final float radius;
    public final CircleOutline outline;
    public final TintFilter filter;

    public CircleDrawer(float radius, CircleOutline outline, TintFilter filter) {
        super(1);
        this.radius = radius;
        this.outline = outline;
        this.filter = filter;
    }

    @Override
    public Object invoke(Object arg) {
        Event scope = (Event) arg;
        CanvasPaint paint = new CanvasPaint();
        paint.paint.setColorFilter(this.filter.nativeFilter);
        scope.canvas.drawPath(this.outline.path, paint);
        return UnitValue.INSTANCE;
    }
}
