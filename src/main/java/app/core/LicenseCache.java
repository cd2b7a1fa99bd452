/*
 * The app's rule-text cache. Service side: the rule texts handed to DnsVpnService by token, and
 * the status counters the service shows and publishes.
 */
package app.core;

import java.util.concurrent.ConcurrentHashMap;

public final class LicenseCache {

    // --- licence side ---

    /** Preference group and key of the stored rule text; both are dropped with the licence. */
    public static final String prefsName = "rule_cache";
    public static final String keyName = "rule_text";
    /** The cache in use, if any; closed and dropped when the licence is cleared. */
    public static volatile LicenseCache instance;

    /** Forgets the session's tokens and counters, as when the licence is cleared. */
    public static void reset() {
        pendingTokens.clear();
        statusCount = 0L;
        statusCode = 0;
    }

    /** Releases what this cache holds; it has nothing open outside its fields. */
    public void close() {
    }

    // --- rule loading ---

    /** The group the last load asked for. */
    public String group;

    /**
     * The rule text of a group (null: the group saved on the rules page), fresh from the licence
     * host, or the stored copy when the host cannot be reached; throws when there is neither.
     */
    public String load(com.syrotia.app.MainActivity activity, String group) throws Exception {
        if (group == null) {
            group = activity.getSharedPreferences("hsb", 0).getString("rule_group", com.syrotia.app.MainActivity.RULE_GROUPS[0]);
        }
        this.group = group;
        try {
            return fetch(activity, group);
        } catch (Exception e) {
            String stored = activity.getSharedPreferences(prefsName, 0).getString(keyName, "");
            if (stored == null || stored.isEmpty()) throw e;
            return stored;
        }
    }

    /** Fetches a group's rule text from the licence host and stores it as the current copy. */
    public String fetch(com.syrotia.app.MainActivity activity, String group) throws Exception {
        String text = LicenseManager.callApi(StringDecoder.decode("") + java.net.URLEncoder.encode(group, "UTF-8"));
        activity.getSharedPreferences(prefsName, 0).edit().putString(keyName, text).apply();
        return text;
    }

    /** Forgets the session after an unbind: its tokens and counters. */
    public static void clear() {
        reset();
    }

    // --- service side ---

    /** Rule text by start token: filled before DnsVpnService is started, taken by VpnStartTask. */
    public static final ConcurrentHashMap<String, String> pendingTokens = new ConcurrentHashMap<>();
    /** The rules in force, as the relay reports them; 0 when stopped. */
    public static volatile long statusCount;
    /** 0, or ServiceTask.ENGINE_MISSING after a start without the native engine. */
    public static volatile int statusCode;

    /** Drops the tokens of a session that has ended. */
    public static void clearSession() {
        pendingTokens.clear();
    }
}
