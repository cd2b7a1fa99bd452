/*
 * Unbinds the entered key on a worker thread, then shows the result on the main thread. A
 * kill-switch result locks the screen, success shows the accent message, and a failure shows the
 * server message or a fallback.
 */
package app.core;

import com.syrotia.app.AuthActivity;

/** Mode 0: unbinds the given key from this device and shows the outcome on the sign-in screen. */
public final class AuthTask implements Runnable {
    public final AuthActivity activity;
    public final String key;
    public final long generation;

    public AuthTask(AuthActivity activity, String key, long generation, int mode) {
        this.activity = activity;
        this.key = key;
        this.generation = generation;
    }

    @Override
    public void run() {
        // Runs on the calling thread with the generation captured when the task was made.
        UnbindResult r = LicenseManager.deactivateLicense(activity, key, generation);
        activity.runOnUiThread(() -> {
            // The busy flag is cleared before the finishing check, so it is reset even when the
            // screen is closing.
            activity.updateChecking$delegate.setValue(Boolean.FALSE);
            if (activity.isFinishing() || activity.isDestroyed()) return;
            if (r.killSwitchTriggered) {
                // submitKami re-shows the locked state once securityFailed is set.
                activity.securityFailed = true;
                activity.submitKami();
                return;
            }
            String message = r.message;
            // An empty server message on success falls back to a default text.
            if (r.success) {
                activity.setStatusMessage(message == null || message.isEmpty() ? "已解除本机绑定，可在新设备登录" : message);
                activity.setStatusColor(Palette.accent);
                return;
            }
            if (message == null || message.isEmpty()) {
                // Without a server message, a network failure points to web unbinding, and any
                // other failure asks the user to retry.
                message = r.networkError ? "无法连接验证服务，解绑失败，可使用网页解绑" : "解绑失败，请稍后重试";
            }
            activity.setStatusMessage(message);
            activity.setStatusColor(Palette.error);
        });
    }
}
