package app.core;

import com.syrotia.app.AuthActivity;

/**
 * The sign-in screen's controls: 0 the key field's Done action and 1 the button submit the key,
 * 2 flips and saves the auto-login switch, 3 offers the two ways to unbind.
 */
public final class AuthCallback extends ComposeLambdaBase implements ConfigValue {
    public final AuthActivity activity;
    public final int tag;

    public AuthCallback(AuthActivity activity, int tag) {
        super(0);
        this.activity = activity;
        this.tag = tag;
    }

    @Override
    public final Object invoke() {
        switch (tag) {
            case 0:
            case 1:
                activity.submitKami();
                break;
            case 2: {
                boolean on = !activity.isAutoLogin();
                activity.autoLogin$delegate.setValue(Boolean.valueOf(on));
                LicenseManager.saveFlag(activity, on);
                break;
            }
            default:
                activity.dialogQueue.show(new DialogSpec(DialogTone.INFO, "更换设备或解绑卡密",
                        "解绑本机：解除本机与输入的卡密的绑定，之后可在新设备登录。\n网页解绑：在浏览器中自助解绑。",
                        "解绑本机", "网页解绑", false, true,
                        new UnbindDialogCallback(activity, 1), new UnbindDialogCallback(activity, 2), null));
                break;
        }
        return UnitValue.INSTANCE;
    }
}
