/*
 * One callback class serves the authorization screen's unbind flow, and kind picks its behaviour.
 * Kind 0 copies typed text into kamiInput, kind 1 asks for confirmation before unbinding the
 * entered key, and any other value opens an external web page through ACTION_VIEW. invoke
 * dispatches on kind, and onUnbindConfirm checks kind again so that both non-zero cases share one
 * entry point.
 */
package app.core;

import android.content.Intent;
import android.net.Uri;

import com.syrotia.app.AuthActivity;

public final class UnbindDialogCallback extends ComposeLambdaBase implements Function1Type {
    public final int kind;
    public final AuthActivity activity;

    public UnbindDialogCallback(AuthActivity activity, int kind) {
        super(1);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                String input = (String) value;
                Checks.checkParameter(input, "it");
                this.activity.kamiInput$delegate.setValue(input);
                break;
            case 1:
                onUnbindConfirm((ConfigValue) value);
                break;
            default:
                onUnbindConfirm((ConfigValue) value);
                break;
        }
        return UnitValue.INSTANCE;
    }

    public final void onUnbindConfirm(ConfigValue dismiss) {
        AuthActivity authActivity = this.activity;
        switch (this.kind) {
            case 1: {
                Checks.checkParameter(dismiss, "dismiss");
                // The dismiss callback is evaluated first and its result discarded, before any
                // check or dialog.
                dismiss.getValue();
                // The key is trimmed, so input made only of spaces counts as empty and produces an
                // error status instead of a dialog.
                String key = StringUtils.trim((String) authActivity.kamiInput$delegate.getValue()).toString();
                if (key.length() == 0) {
                    authActivity.setStatusMessage("请先输入要解绑的卡密");
                    authActivity.setStatusColor(Palette.error);
                    return;
                } else {
                    // The confirm action is a TaggedLambda holding the activity and the trimmed
                    // key, so the dialog acts on the key as it was when the dialog opened, not on
                    // later edits.
                    DialogSpec spec = new DialogSpec(DialogTone.DANGER, "解绑本机", "将解除本机与该卡密的绑定，解绑后本机授权失效，卡密可在新设备登录。", "确认解绑", "取消", true, true, new TaggedLambda(authActivity, 24, key), null, null, 768);
                    DialogController dialogs = authActivity.dialogQueue;
                    // getClass() dereferences the queue, so a null dialogQueue fails here before
                    // show is called.
                    dialogs.getClass();
                    dialogs.show(spec);
                    return;
                }
            }
            default: {
                Checks.checkParameter(dismiss, "dismiss");
                dismiss.getValue();
                authActivity.getClass();
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://license.example/unbind.php"));
                    // FLAG_ACTIVITY_NEW_TASK opens the browser in its own task. Any exception,
                    // such as no app handling the intent, becomes an error status on screen.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    authActivity.startActivity(intent);
                    return;
                } catch (Exception e) {
                    authActivity.setStatusMessage("无法打开浏览器，请访问 license.example 解绑");
                    authActivity.setStatusColor(Palette.error);
                    return;
                }
            }
        }
    }
}
