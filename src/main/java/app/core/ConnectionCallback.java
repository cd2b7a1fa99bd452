/*
 * Receives the verification page's connection from Checks.openConnection before it connects. While
 * the request is current it becomes the activity's activeConnection, so cancelLoad can disconnect
 * it; for a superseded request it is disconnected at once and the load fails.
 */
package app.core;

import com.syrotia.app.VerificationActivity;

import java.io.IOException;
import java.net.HttpURLConnection;

public final class ConnectionCallback {
    public final VerificationActivity activity;
    public final int expectedId;

    public ConnectionCallback(VerificationActivity activity, int expectedId) {
        this.activity = activity;
        this.expectedId = expectedId;
    }

    public void onOpen(HttpURLConnection connection) throws IOException {
        if (!activity.isStale(expectedId)) {
            activity.activeConnection = connection;
            // A cancel between the check and the store would miss this connection: check again.
            if (!activity.isStale(expectedId)) return;
        }
        connection.disconnect();
        throw new IOException("page superseded");
    }
}
