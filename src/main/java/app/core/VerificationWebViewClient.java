/*
 * WebViewClient for VerificationActivity that keeps the WebView on its current page and reports
 * main-frame load errors back to the activity. Both shouldOverrideUrlLoading variants return true,
 * so the WebView itself loads no link navigation. Errors on sub-resources are ignored, while a
 * main-frame error posts an ActionRunnable carrying its requestId to the UI thread.
 */
package app.core;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.syrotia.app.VerificationActivity;

public final class VerificationWebViewClient extends WebViewClient {
    public final VerificationActivity activity;
    public final int requestId;

    public VerificationWebViewClient(VerificationActivity activity, int requestId) {
        this.activity = activity;
        this.requestId = requestId;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        return true;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
        return true;
    }

    @Override
    public final void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
        if (request.isForMainFrame()) {
            this.activity.runOnUiThread(new ActionRunnable(this, webView, this.requestId));
        }
    }
}
