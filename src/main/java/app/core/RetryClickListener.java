/*
 * The verification screen's retry button: starts a new load.
 */
package app.core;

import android.view.View;

import com.syrotia.app.VerificationActivity;

public final class RetryClickListener implements View.OnClickListener {
    public final VerificationActivity activity;

    public RetryClickListener(VerificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startVerification();
    }
}
