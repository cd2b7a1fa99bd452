/*
 * Hands a finished verification load to the UI thread. A superseded request is dropped; a failure
 * shows the error state; a page goes into a new WebView under the card (its client keeps it on
 * the page and reports main-frame errors), and the card fades out to the result's visibility.
 */
package app.core;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.syrotia.app.VerificationActivity;

public final class UiResultDispatch implements Runnable {
    public final VerificationActivity activity;
    public final int expectedId;
    public final PageResult result;
    public final Throwable error;

    public UiResultDispatch(VerificationActivity activity, int expectedId, PageResult result, Throwable error) {
        this.activity = activity;
        this.expectedId = expectedId;
        this.result = result;
        this.error = error;
    }

    @Override
    public void run() {
        VerificationActivity a = activity;
        if (a.isStale(expectedId)) return;
        if (error != null || result == null) {
            a.showError(expectedId);
            return;
        }
        WebView web = new WebView(a);
        web.setBackgroundColor(VerificationActivity.backgroundColor);
        web.getSettings().setJavaScriptEnabled(true);
        web.getSettings().setDomStorageEnabled(true);
        web.setWebViewClient(new VerificationWebViewClient(a, expectedId));
        a.webView = web;
        // Above the backdrop, below the card.
        a.rootLayout.addView(web, 1, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        web.loadDataWithBaseURL(result.url, result.html, "text/html", "utf-8", result.url);
        View card = a.contentLayout;
        int visibility = result.cardVisibility;
        card.animate().cancel();
        // showError cancels this fade, and a cancelled fade skips its end action.
        card.animate().alpha(0f).setDuration(260L).withEndAction(() -> card.setVisibility(visibility)).start();
    }
}
