package app.core;

/** The connect button's onGloballyPositioned callback: hands the button's coordinates to onButtonCenter. */
public final class PositionCallback extends ComposeLambdaBase implements Function1Type {
    public final Function1Type onButtonCenter;

    public PositionCallback(int tag, Function1Type onButtonCenter) {
        super(1);
        this.onButtonCenter = onButtonCenter;
    }

    @Override
    public Object invoke(Object coordinates) {
        return onButtonCenter.invoke(coordinates);
    }
}
