/*
 * Handles the confirm buttons of the start-up notice and update dialogs; invoke gets the dialog's
 * dismiss handle. A notice confirm closes the dialog and hands on to ActivityTask.afterNotice. An
 * update confirm tries to open the download link in a browser, and only an optional update then
 * closes the dialog and runs the listener.
 */
package app.core;

import android.content.Intent;
import android.net.Uri;

import com.syrotia.app.AuthActivity;

import java.util.concurrent.CountDownLatch;

/**
 * Confirm buttons of the start dialogs; each gets the dialog's dismiss handle. 16: the notice's
 * "知道了" closes it and goes on to the update result. 17: "立即更新" opens the download link; an
 * optional update then closes and goes on, a forced one stays.
 */
public final class ActionCallback extends ComposeLambdaBase implements Function1Type {
    /**
     * The two constructors fill disjoint fields: tag 16 uses activity, updateRef and updateDone;
     * any other tag uses update and listener, with the activity for status messages.
     */
    public final AuthActivity activity;
    public final UpdateResult[] updateRef;
    public final CountDownLatch updateDone;
    public final UpdateResult update;
    public final UpdateCallback listener;
    public final int tag;

    public ActionCallback(AuthActivity activity, UpdateResult[] updateRef, CountDownLatch updateDone, int tag) {
        super(1);
        this.activity = activity;
        this.updateRef = updateRef;
        this.updateDone = updateDone;
        this.update = null;
        this.listener = null;
        this.tag = tag;
    }

    public ActionCallback(UpdateResult update, AuthActivity activity, UpdateCallback listener, int tag) {
        super(1);
        this.activity = activity;
        this.updateRef = null;
        this.updateDone = null;
        this.update = update;
        this.listener = listener;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object value) {
        ConfigValue dismiss = (ConfigValue) value;
        // Any tag other than 16 takes the update path, which needs the second constructor's update
        // and listener.
        if (tag == 16) {
            dismiss.invoke();
            ActivityTask.afterNotice(activity, updateRef, updateDone);
            return UnitValue.INSTANCE;
        }
        String url = update.downloadUrl;
        // An empty or missing link shows an error but still falls through to the force check, so
        // an optional update goes on without a download.
        if (url == null || url.isEmpty()) {
            activity.setStatusMessage("暂无有效下载地址，请联系管理员");
            activity.setStatusColor(Palette.error);
        } else {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            } catch (Exception e) {
                activity.setStatusMessage("无法打开浏览器，请手动下载");
                activity.setStatusColor(Palette.error);
                return UnitValue.INSTANCE;
            }
        }
        // A forced update keeps the dialog up and never runs the listener, so the flow does not
        // reach the ready state.
        if (!update.force) {
            dismiss.invoke();
            listener.run();
        }
        return UnitValue.INSTANCE;
    }
}
