/*
 * Single-argument callback that forwards pointer data to a Sink according to kind. Kind 0 passes
 * an InputEvent's position to start. Any other kind passes a DrawEvent's position change to update
 * and then consumes the event.
 */
package app.core;

public final class ForwardingAction extends ComposeLambdaBase implements Function1Type {
    public final int kind;
    public final Sink sink;

    public ForwardingAction(Sink sink, int kind) {
        super(1);
        this.kind = kind;
        this.sink = sink;
    }

    @Override
    public final Object invoke(Object arg) {
        UnitValue unit = UnitValue.INSTANCE;
        int kind = this.kind;
        Sink sink = this.sink;
        // Kind is fixed for each instance, so an instance accepts only one argument type; an
        // argument of the wrong type fails the cast.
        switch (kind) {
            case 0: {
                InputEvent inputEvent = (InputEvent) arg;
                sink.start(inputEvent.position);
                break;
            }
            default: {
                DrawEvent drawEvent = (DrawEvent) arg;
                sink.update(ComposeRuntime.positionChange(drawEvent, false));
                drawEvent.consume();
                break;
            }
        }
        return unit;
    }
}
