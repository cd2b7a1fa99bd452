/*
 * Callable taking one argument whose behavior comes from the type code fixed at construction, each
 * branch using the stored color. Type 0 registers a tinted circle draw behind content, type 1 sets
 * cursor handle info on a semantics receiver, and other types paint circles, a filled and stroked
 * path and a line on a canvas event, all sized as fractions of its area.
 */
package app.core;

import android.graphics.PorterDuffColorFilter;
import android.os.Build;

import androidx.compose.ui.graphics.ColorKt;

public final class CanvasPainter extends ComposeLambdaBase implements Function1Type {
    /**
     * Selects the branch in invoke; any value other than 0 and 1 takes the default drawing branch.
     */
    public final int type;
    public final long color;

    public CanvasPainter(long color, int type) {
        super(1);
        this.type = type;
        this.color = color;
    }

    @Override // app.core.Function1Type
    public final Object invoke(Object receiver) {
        switch (this.type) {
            case 0:
                DrawCacheScope drawBehind = (DrawCacheScope) receiver;
                // Radius is half the width, so a 48-pixel-wide area gives a 24-pixel circle; the
                // height is not consulted.
                float radius = SizeMath.getWidth(drawBehind.params.getSize()) / 2.0f;
                long color = this.color;
                CircleOutline outline = ComposeSupport.circleOutline(drawBehind, radius);
                // The color filter depends on the platform level: API 29 and later use the blend
                // filter factory, older releases build a PorterDuffColorFilter from the same color
                // and the same constant 5.
                CircleDrawer drawer = new CircleDrawer(radius, outline, new TintFilter(color, 5, Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? BlendFilterFactory.INSTANCE.create(color, 5) : new PorterDuffColorFilter(ColorKt.toArgb(color), ColorKt.toPorterDuffMode(5))));
                return drawBehind.onDrawBehind(drawer);
            case 1:
                ((SemanticsConfig) receiver).set(SemanticsKeys.HANDLE_INFO, new HandleInfo(HandleKind.Cursor, this.color, 2, true));
                return UnitValue.INSTANCE;
            default:
                Event event = (Event) receiver;
                KtUtils.checkReceiver(event, "$this$Canvas");
                ShapePath path = KtUtils.shapePath(SizeMath.getWidth(event.getSize()), SizeMath.getHeight(event.getSize()));
                // Positions scale with the area: on a 100 by 100 area this circle has radius 47
                // and is centered at (57, 59), drawn with alpha 0.08.
                Event.drawCircle(event, Colors.withAlpha(this.color, 0.08f), SizeMath.getWidth(event.getSize()) * 0.47f, Offsets.of(SizeMath.getWidth(event.getSize()) * 0.57f, 0.59f * SizeMath.getHeight(event.getSize())), null, 120);
                Event.fillPath(event, path, Colors.withAlpha(this.color, 0.12f), null, 60);
                Event.drawStyledPath(event, path, Palette.OUTLINE_COLOR, 0.0f, new StrokeStyle(event.toPx(1.35f), 0.0f, 1, 0, 26), 52);
                event.drawLine(Colors.withAlpha(Palette.SHINE_COLOR, 0.82f), Offsets.of(SizeMath.getWidth(event.getSize()) * 0.34f, SizeMath.getHeight(event.getSize()) * 0.49f), Offsets.of(SizeMath.getWidth(event.getSize()) * 0.4f, SizeMath.getHeight(event.getSize()) * 0.35f), event.toPx(1.4f), 1, 1.0f, null, 3);
                Event.drawCircle(event, this.color, SizeMath.getWidth(event.getSize()) * 0.055f, Offsets.of(SizeMath.getWidth(event.getSize()) * 0.72f, SizeMath.getHeight(event.getSize()) * 0.29f), null, 120);
                Event.drawCircle(event, Colors.withAlpha(Palette.DOT_COLOR, 0.85f), SizeMath.getWidth(event.getSize()) * 0.038f, Offsets.of(SizeMath.getWidth(event.getSize()) * 0.23f, SizeMath.getHeight(event.getSize()) * 0.72f), null, 120);
                return UnitValue.INSTANCE;
        }
    }
}
