/*
 * Shows a full-screen verification card with status text, a loading view and a retry button, and
 * fetches the page at the verification URL on a single background thread. Each load is tagged with
 * an incrementing requestId. startVerification bumps the id, cancels the previous task, connection
 * and WebView, and submits an ActionRunnable that carries the id and URL. loadPage takes that id,
 * and its isStale checks let an older load, or one still running when the activity is destroyed,
 * abandon its work. A URL is accepted only if it passes Checks.isSecureUrl and shares its origin
 * with LicenseManager.apiHost; this is checked at creation, on a new intent and again on the final
 * response URL. AppGuard.shouldClose can finish the activity in onCreate, startVerification and
 * onResume.
 */
package com.syrotia.app;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.core.ActionRunnable;
import app.core.BackgroundThreadFactory;
import app.core.Checks;
import app.core.ConnectionCallback;
import app.core.LicenseManager;
import app.core.PageResult;
import app.core.RetryClickListener;
import app.core.VerifyLoadingView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class VerificationActivity extends Activity {
    /**
     * One colour is shared by the status bar, the navigation bar and the root layout, so the whole
     * screen shows one solid edge colour.
     */
    public static final int backgroundColor = Color.rgb(8, 20, 24);

    /** Read by the home screen before it opens this screen. */
    public static int verificationMode;

    /**
     * With a single worker thread, at most one load runs at a time, and startVerification cancels
     * the previous task before it submits a new one.
     */
    public final ExecutorService executor =
            Executors.newSingleThreadExecutor(new BackgroundThreadFactory());
    public String verificationUrl;
    public Future loadTask;
    /**
     * Only startVerification and onDestroy increment this. It is volatile because the worker
     * thread reads it through isStale while the UI thread changes it.
     */
    public volatile int requestId;
    public volatile boolean destroyed;
    /**
     * loadPage's finally block and cancelLoad both clear this. cancelLoad also disconnects it from
     * the UI thread, so a worker blocked on network I/O fails quickly instead of waiting out its
     * timeout.
     */
    public volatile HttpURLConnection activeConnection;
    public LinearLayout contentLayout;
    public VerifyLoadingView progressView;
    public WebView webView;
    public FrameLayout rootLayout;
    public TextView statusText;
    public Button retryButton;

    /**
     * Rejects null, empty and over-8192-character values before parsing. A malformed URL makes the
     * URL constructor throw, and the catch turns that into false. A well-formed secure URL on a
     * different origin from apiHost also returns false.
     */
    public static boolean isAllowedUrl(String value) {
        if (value == null || value.isEmpty() || value.length() > 8192) {
            return false;
        }
        try {
            URL candidate = new URL(value);
            if (!Checks.isSecureUrl(candidate)) return false;
            // The list has one entry. If apiHost is null or empty it is skipped, the loop ends and
            // every URL is rejected.
            String[] hosts = {LicenseManager.apiHost};
            for (String host : hosts) {
                if (host == null || host.isEmpty()) continue;
                URL expected = new URL(host);
                if (Checks.isSecureUrl(expected) && Checks.isSameOrigin(candidate, expected)) {
                    return true;
                }
            }
        } catch (Throwable ignored) {
        }
        return false;
    }

    /**
     * Rounds dp times screen density. For example, 28 dp at a density of 2.75 is 77.0, which gives
     * 77 px.
     */
    public final int dpToPx(int value) {
        float density = getResources().getDisplayMetrics().density;
        return Math.round(value * density);
    }

    // True once the activity is gone or a newer load has been started.
    public final boolean isStale(int expectedId) {
        return destroyed || expectedId != requestId;
    }

    /**
     * Each field is read into a local and nulled before it is acted on, so a second call, or a
     * call with nothing running, does nothing. cancel(true) interrupts the worker thread, and
     * disconnect unblocks any read in progress.
     */
    public final void cancelLoad() {
        Future task = loadTask;
        loadTask = null;
        if (task != null) task.cancel(true);
        HttpURLConnection connection = activeConnection;
        activeConnection = null;
        if (connection != null) {
            try {
                connection.disconnect();
            } catch (Throwable ignored) {
            }
        }
        releaseWebView();
    }

    /**
     * A stale id returns at once, so a late failure from a superseded load cannot replace the
     * progress state of the current one. Otherwise the card fades back in over 260 ms and the
     * loading view switches to its failed look.
     */
    public final void showError(int expectedId) {
        if (isStale(expectedId)) return;
        if (webView != null) webView.setVisibility(View.INVISIBLE);
        contentLayout.setVisibility(View.VISIBLE);
        contentLayout.animate().cancel();
        contentLayout.setAlpha(0f);
        contentLayout.animate().alpha(1f).setDuration(260L).start();
        progressView.setFailed(true);
        progressView.setVisibility(View.VISIBLE);
        retryButton.setVisibility(View.VISIBLE);
        statusText.setText("验证页面暂时没有响应\n检查网络后，点击重新检测");
    }

    /**
     * The field is cleared first, so a second call finds nothing. The JavaScript interface, client
     * and download listener are detached, and the view is removed from the layout, before
     * destroy() is called.
     */
    public final void releaseWebView() {
        WebView target = webView;
        webView = null;
        if (target == null) return;
        target.stopLoading();
        target.removeJavascriptInterface("ChunqiuConnection");
        target.setWebViewClient(null);
        target.setDownloadListener(null);
        if (rootLayout != null) rootLayout.removeView(target);
        target.destroy();
    }

    public final void startVerification() {
        // Does nothing after destroy or when the stored URL is not allowed, so the retry button
        // cannot start a load for a rejected URL.
        if (destroyed || !isAllowedUrl(verificationUrl)) return;
        if (AppGuard.shouldClose()) {
            finish();
            return;
        }
        // The id is incremented before cancelLoad, so any worker still running already sees itself
        // as stale, even if the interrupt or disconnect does not reach it in time.
        int expectedId = ++requestId;
        String url = verificationUrl;
        cancelLoad();
        // The UI reset below matches showError, except that the loading view is set to not failed,
        // the retry button is hidden and the status shows progress.
        if (webView != null) webView.setVisibility(View.INVISIBLE);
        contentLayout.setVisibility(View.VISIBLE);
        contentLayout.animate().cancel();
        contentLayout.setAlpha(0f);
        contentLayout.animate().alpha(1f).setDuration(260L).start();
        progressView.setFailed(false);
        progressView.setVisibility(View.VISIBLE);
        retryButton.setVisibility(View.GONE);
        statusText.setText("正在打开实时验证…");
        loadTask = executor.submit(new ActionRunnable(this, expectedId, url, 2));
    }

    /**
     * Runs on the executor thread. Staleness is checked before connecting, after connecting, on
     * every read iteration and after reading, so a superseded load throws "page superseded"
     * instead of returning a page.
     */
    public final PageResult loadPage(int expectedId, String startUrl) throws IOException {
        HttpURLConnection connection = null;
        try {
            if (isStale(expectedId)) throw new IOException("page superseded");
            connection =
                    Checks.openConnection(
                            startUrl,
                            12_000,
                            15_000,
                            new ConnectionCallback(this, expectedId));
            if (isStale(expectedId)) throw new IOException("page superseded");
            // Any status other than 200 counts as a failure, including 3xx codes that the
            // connection did not follow.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("page http status");
            }
            // The URL is checked again after the response, so a redirect that ends on another
            // origin is rejected even though the start URL was allowed.
            String responseUrl = connection.getURL().toString();
            if (!isAllowedUrl(responseUrl)) throw new IOException("unsafe page URL");
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            try (InputStream input = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                int total = 0;
                int read;
                // When the load becomes stale, the loop stops reading without an error, and the
                // check right after the loop throws.
                while (!isStale(expectedId) && (read = input.read(buffer)) >= 0) {
                    total += read;
                    // The body is capped at 1,048,576 bytes. For example, with 1,044,480 bytes
                    // already read, an 8192-byte read brings the total to 1,052,672, which throws
                    // before that chunk is written.
                    if (total > 1_048_576) throw new IOException("page too large");
                    output.write(buffer, 0, read);
                }
            }
            if (isStale(expectedId)) throw new IOException("page superseded");
            String html = new String(output.toByteArray(), StandardCharsets.UTF_8);
            // A rough document check: the text is trimmed and lower-cased, then it must open with
            // a doctype or html tag and contain a closing html tag. "  <!DOCTYPE HTML>…</HTML>"
            // passes, while a JSON or plain-text body fails.
            String normalized = html.trim().toLowerCase(Locale.ROOT);
            boolean htmlDocument =
                    (normalized.startsWith("<!doctype html") || normalized.startsWith("<html"))
                            && normalized.contains("</html>");
            if (!htmlDocument) throw new IOException("invalid html");
            return new PageResult(responseUrl, View.GONE, html);
        } finally {
            // Runs on every path, including exceptions and stale exits, so the connection is
            // always closed and the shared field never points at a finished request.
            activeConnection = null;
            if (connection != null) connection.disconnect();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (AppGuard.shouldClose()) {
            finish();
            return;
        }
        getWindow().setStatusBarColor(backgroundColor);
        getWindow().setNavigationBarColor(backgroundColor);
        // If the launching intent has no such extra, or its value fails isAllowedUrl, the activity
        // closes before any view is built.
        verificationUrl = getIntent().getStringExtra("verification_url");
        if (!isAllowedUrl(verificationUrl)) {
            finish();
            return;
        }

        // The dimmed wallpaper sits at the bottom of the frame, and the gradient card fills the
        // frame on top of it.
        rootLayout = new FrameLayout(this);
        rootLayout.setBackgroundColor(backgroundColor);

        ImageView backdrop = new ImageView(this);
        backdrop.setImageResource(R.drawable.wallpaper);
        backdrop.setScaleType(ImageView.ScaleType.CENTER_CROP);
        backdrop.setColorFilter(Color.argb(96, 4, 16, 20));
        backdrop.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        rootLayout.addView(backdrop, new FrameLayout.LayoutParams(-1, -1));

        contentLayout = new LinearLayout(this);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        contentLayout.setGravity(Gravity.CENTER);
        contentLayout.setPadding(dpToPx(28), dpToPx(28), dpToPx(28), dpToPx(32));
        GradientDrawable contentBackground =
                new GradientDrawable(
                        GradientDrawable.Orientation.TOP_BOTTOM,
                        new int[] {
                            Color.argb(142, 20, 38, 42),
                            Color.argb(122, 8, 20, 24),
                            Color.argb(224, 8, 20, 24)
                        });
        contentLayout.setBackground(contentBackground);

        TextView eyebrow = new TextView(this);
        eyebrow.setText("未来加速器  ·  实时验证");
        eyebrow.setGravity(Gravity.CENTER);
        eyebrow.setTextColor(Color.rgb(240, 76, 135));
        eyebrow.setTextSize(13f);
        eyebrow.setLetterSpacing(0.12f);
        LinearLayout.LayoutParams eyebrowParams =
                new LinearLayout.LayoutParams(-2, -2);
        eyebrowParams.bottomMargin = dpToPx(8);
        contentLayout.addView(eyebrow, eyebrowParams);

        progressView = new VerifyLoadingView(this);
        progressView.setFailed(false);
        // The loading view gets a fixed 230 dp height, so the card layout does not jump when the
        // view switches between loading and failed.
        contentLayout.addView(progressView, new LinearLayout.LayoutParams(-1, dpToPx(230)));

        statusText = new TextView(this);
        statusText.setGravity(Gravity.CENTER);
        statusText.setTextColor(Color.rgb(243, 241, 235));
        statusText.setTextSize(16f);
        statusText.setLineSpacing(0f, 1.25f);
        LinearLayout.LayoutParams statusParams =
                new LinearLayout.LayoutParams(-2, -2);
        statusParams.topMargin = dpToPx(22);
        contentLayout.addView(statusText, statusParams);

        retryButton = new Button(this);
        retryButton.setText("重新检测");
        retryButton.setTextSize(13f);
        retryButton.setTextColor(Color.rgb(16, 33, 38));
        retryButton.setAllCaps(false);
        retryButton.setLetterSpacing(0.04f);
        retryButton.setBackgroundTintList(null);
        GradientDrawable retryBackground =
                new GradientDrawable(
                        GradientDrawable.Orientation.LEFT_RIGHT,
                        new int[] {Color.rgb(217, 54, 119), Color.rgb(240, 106, 154)});
        retryBackground.setCornerRadius(dpToPx(16));
        retryBackground.setStroke(dpToPx(1), Color.argb(90, 255, 255, 255));
        retryButton.setBackground(retryBackground);
        retryButton.setElevation(dpToPx(7));
        retryButton.setPadding(dpToPx(22), 0, dpToPx(22), 0);
        retryButton.setOnClickListener(new RetryClickListener(this));
        LinearLayout.LayoutParams retryParams =
                new LinearLayout.LayoutParams(-1, dpToPx(48));
        retryParams.topMargin = dpToPx(20);
        contentLayout.addView(retryButton, retryParams);
        rootLayout.addView(contentLayout, new FrameLayout.LayoutParams(-1, -1));
        setContentView(rootLayout);
        // This is called only after every view exists, because startVerification touches
        // contentLayout, progressView, retryButton and statusText without null checks.
        startVerification();
    }

    @Override
    public final void onDestroy() {
        // Setting destroyed and bumping the id make isStale true for any work in flight, before
        // cancelLoad interrupts it and shutdownNow stops the executor.
        destroyed = true;
        requestId++;
        cancelLoad();
        executor.shutdownNow();
        super.onDestroy();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent is stored so getIntent returns it. An invalid URL is ignored, and the
        // current URL and any load in progress stay as they are.
        setIntent(intent);
        String nextUrl = intent.getStringExtra("verification_url");
        if (!isAllowedUrl(nextUrl)) return;
        verificationUrl = nextUrl;
        // rootLayout is null when onCreate returned early, in which case the other views do not
        // exist either and startVerification must not run.
        if (rootLayout != null) startVerification();
    }

    @Override
    public final void onPause() {
        if (progressView != null) {
            // The loading animation is cancelled on pause and restarted in onResume, so it does
            // not run while the screen is not in the foreground.
            ValueAnimator animator = progressView.animator;
            if (animator != null) animator.cancel();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The guard is checked again on every resume. If it says to close, in-flight work is
        // cancelled before the activity finishes.
        if (AppGuard.shouldClose()) {
            cancelLoad();
            finish();
            return;
        }
        if (progressView != null) progressView.startAnimation();
    }

}
