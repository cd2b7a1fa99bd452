/*
 * Background task that fetches a response for a query through a new LicenseCache and hands the
 * outcome to the activity's UI thread. On success it posts a LookupResultTask carrying the request
 * code, query, response, display flag and cache. On any failure it posts a MainActivityTask with
 * the request code instead.
 */
package app.core;

import com.syrotia.app.MainActivity;

public final class DnsLookupTask implements Runnable {
    public final MainActivity activity;
    public final String query;
    public final int requestCode;
    public final boolean showResult;

    public DnsLookupTask(MainActivity activity, String query, int requestCode, boolean showResult) {
        this.activity = activity;
        this.query = query;
        this.requestCode = requestCode;
        this.showResult = showResult;
    }

    @Override
    public final void run() {
        int requestCode = this.requestCode;
        boolean showResult = this.showResult;
        MainActivity mainActivity = this.activity;
        Checks.checkNotNullParameter(mainActivity, "this$0");
        String query = this.query;
        Checks.checkNotNullParameter(query, "$g");
        try {
            LicenseCache cache = new LicenseCache();
            String response = cache.fetch(mainActivity, query);
            mainActivity.runOnUiThread(new LookupResultTask(requestCode, mainActivity, query, response, showResult, cache));
        } catch (Throwable e) {
            mainActivity.runOnUiThread(new MainActivityTask(requestCode, mainActivity, 6));
        }
    }
}
