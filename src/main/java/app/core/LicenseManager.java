/*
 * Activates, checks and deactivates a license against a remote API, and keeps the result in static
 * fields and in encrypted SharedPreferences entries. Requests are signed by buildSignature and
 * sent through requestWithRetry, which tries apiHost and then a second base, making up to six
 * downloadText attempts on each. verifyLicense checks the JSON reply with isValidResponse,
 * findExpiry and TicketVerifier before storing it. The shared fields are reset under lock by
 * resetState, which bumps generation; async callers pass the generation they started with, and
 * their results are dropped if it has changed. Values are written through encrypt and read back
 * through readSecurePref, which also rewrites older stored formats into the CipherUtil format.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.util.Base64;

import com.syrotia.app.IntegrityGuard;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * License activation, verification and encrypted local storage of license data.
 */
public abstract class LicenseManager {

    /**
     * Name of the preferences file that holds every license entry; clearLicense and
     * deactivateLicense wipe this whole file, so unrelated data should not be put in it.
     */
    public static final String prefsName = StringDecoder.decode("");
    /**
     * Assigned exactly once by the static block below; it stays empty when decoding fails, and
     * every host loop skips an empty base.
     */
    public static final String apiHost;

    static {
        // Decodes 56 hex-encoded bytes, then XORs byte i with key[i % key.length], so a key
        // shorter than 56 bytes repeats cyclically.
        byte[] apiBytes = null;
        byte[] key = null;
        String host = "";
        try {
            key = HexTokens.xorWithKey(HexTokens.ENCODED_D);
            // An empty key leaves host empty instead of dividing by zero in the modulo below.
            if (key.length != 0) {
                apiBytes = new byte[56];
                String enc = "";
                int idx = 0;
                while (idx < 56) {
                    apiBytes[idx] = (byte) Integer.parseInt(enc.substring(idx * 2, idx * 2 + 2), 16);
                    idx++;
                }
                idx = 0;
                while (idx < 56) {
                    apiBytes[idx] = (byte) (apiBytes[idx] ^ key[idx % key.length]);
                    idx++;
                }
                host = new String(apiBytes, StringDecoder.decode(""));
            }
        } catch (Exception ignored) {
            // Any parse or charset failure yields an empty host rather than an exception during
            // class initialization, which would make the whole class unusable.
            host = "";
        } finally {
            // The temporary byte arrays are zeroed on every path once the String has been built,
            // so the decoded bytes and the key do not linger in the heap.
            if (apiBytes != null) Arrays.fill(apiBytes, (byte) 0);
            if (key != null) Arrays.fill(key, (byte) 0);
        }
        // Assigned after the try so that the final field gets exactly one value on every path.
        apiHost = host;
    }

    /**
     * Message given by verifyLicense and deactivateLicense when an exception occurs and the
     * integrity check does not fire.
     */
    public static final String defaultError = StringDecoder.decode("");

    // per-attempt base delays; the rate-limit table is used after a RateLimitException
    public static final long[] retryDelays     = {};
    /**
     * Indexed by attempt number 0 to 4 in requestWithRetry; no sleep happens after the sixth
     * attempt.
     */
    public static final long[] rateLimitDelays = {};
    /**
     * HTTP status codes that downloadText turns into a RateLimitException without reading the
     * body.
     */
    public static final int[]  fatalStatusCodes = {};
    /**
     * Used only for retry jitter, so a non-cryptographic generator is enough.
     */
    public static final Random jitterRandom = new Random();

    // Device hash cache (lazy-initialized)
    public static volatile String cachedDeviceHash = null;

    /**
     * Volatile so that readers on other threads see new values without taking the lock; the writes
     * happen in resetState, verifyLicense and activateLicense while the lock is held.
     */
    public static volatile String licenseKey = "";
    /**
     * Unix seconds as produced by findExpiry; getStoredExpiry falls back to preferences while this
     * is 0.
     */
    public static volatile long licenseExpiry = 0L;  // 0 = not yet known
    /**
     * Ticket that isLicensed checks with TicketVerifier.verifyTicketV2; when it is null or empty,
     * the stored copy is read instead.
     */
    public static volatile String licenseToken = null;    // Store backend V2 ticket
    public static volatile String licenseDigest = null;   // Store backend V1 ticket

    /**
     * Guards generation and makes the compound check-then-write sequences in the verify,
     * deactivate and clear paths atomic.
     */
    public static final Object lock = new Object();
    /**
     * Not volatile: the shown code reads and writes it inside synchronized (lock), and resetState
     * relies on its callers holding the lock.
     */
    public static long generation = 0L;
    /**
     * Top-level status of the last accepted verifyLicense reply; resetState puts it back to 0.
     */
    public static volatile int lastStatus = 0;

    // Local-only flag stored in preferences
    public static void saveFlag(androidx.activity.ComponentActivity ctx, boolean enabled) {
        // apply() writes in the background and any failure is swallowed, so the caller never
        // learns whether the flag was persisted.
        try { ctx.getSharedPreferences(prefsName, 0).edit().putBoolean(StringDecoder.decode(""), enabled).apply(); } catch (Exception ignored) {}
    }

    /**
     * Lookup table for getDeviceHash, indexed by nibbles 0 to 15, so it needs at least 16
     * characters.
     */
    public static final char[] hexDigits = StringDecoder.decode("").toCharArray();

    /**
     * Returns false both when the flag was never saved and when reading fails.
     */
    public static boolean loadFlag(Context ctx) {
        try { return ctx.getSharedPreferences(prefsName, 0).getBoolean(StringDecoder.decode(""), false); }
        catch (Exception e) { return false; }
    }

    /**
     * Signed API call; returns the payload field of the response or throws with the server's message.
     */
    public static String callApi(String params) throws Exception {
        // Throws before anything is signed or sent when the integrity check reports a failure.
        if (IntegrityGuard.performCheck()) throw new SecurityException(StringDecoder.decode(""));
        String ts = String.valueOf(System.currentTimeMillis());
        // Returns a query-string suffix holding a nonce, the timestamp, a key id and a signature,
        // which is appended to params.
        String nonce = buildSignature(params, "", "", "", ts);
        JSONObject resp = new JSONObject(requestWithRetry(StringDecoder.decode("") + params + nonce));
        // The payload is a string field; callers such as fetchStatus and syncLicenseKey parse it
        // again as JSON.
        String digest = resp.optString(StringDecoder.decode(""), "");
        // A missing or empty payload becomes an exception whose text is the server's message
        // field, or a fallback text.
        if (digest.isEmpty()) throw new Exception(resp.optString(StringDecoder.decode(""), StringDecoder.decode("")));
        return digest;
    }

    // generation counter ensures stale async tasks cannot overwrite state after reset
    public static long getGeneration() { synchronized (lock) { return generation; } }
    /**
     * Lets an async task ask whether a reset has happened since it captured g from getGeneration.
     */
    public static boolean isCurrentGeneration(long g) { synchronized (lock) { return g == generation; } }

    // up to 6 attempts per host with jittered delays between them
    public static String requestWithRetry(String params) throws IOException {
        // Holds the most recent failure so that the real cause can be rethrown once every base has
        // been tried.
        IOException lastErr = null;
        // apiHost is tried first; null or empty entries are skipped, so with an empty apiHost only
        // the second base is used.
        String[] bases = {apiHost, ""};
        for (String base : bases) {
            if (base == null || base.isEmpty()) continue;
            // The separator depends on whether base already contains a given substring, which lets
            // a base that carries its own query part be extended correctly.
            String url = base + (base.contains(StringDecoder.decode("")) ? StringDecoder.decode("") : StringDecoder.decode("")) + params;
            // Six attempts per base with no sleep after the last one, so the delay tables are only
            // indexed from 0 to 4.
            for (int i = 0; i < 6; i++) {
                try { return downloadText(url); }
                catch (IOException e) {
                    lastErr = e;
                    // add jitter to avoid synchronized retry storms
                    if (i < 5) {
                        // A RateLimitException selects the rate-limit delay for this attempt; any
                        // other IOException selects the normal delay.
                        long baseDelay = (e instanceof RateLimitException) ? rateLimitDelays[i] : retryDelays[i];
                        // nextInt(61) gives 0 to 60, so the factor runs from 70 to 130 percent;
                        // for a 1000 ms base and a draw of 15 the wait is 1000 * 85 / 100 = 850
                        // ms.
                        long jitter = baseDelay * (70 + jitterRandom.nextInt(61)) / 100L; // 70–130% of base
                        try { Thread.sleep(jitter); }
                        catch (InterruptedException ie) {
                            // The interrupt flag is restored and the attempt loop for this base is
                            // left early.
                            Thread.currentThread().interrupt();
                            break;
                        }
                    }
                }
            }
            // After an interrupt no further base is tried; the last network error is rethrown if
            // one exists.
            if (Thread.currentThread().isInterrupted()) {
                if (lastErr != null) throw lastErr;
                // The flag is set again before throwing, so callers higher up still see the
                // interrupt.
                Thread.currentThread().interrupt();
                throw new IOException(StringDecoder.decode(""));
            }
        }
        // Reached when every base failed normally, or when no base was usable, in which case
        // lastErr is null and a generic IOException is thrown.
        if (lastErr != null) throw lastErr;
        throw new IOException(StringDecoder.decode(""));
    }

    /**
     * Accepts a response whose status, or the status inside its fallback string payload, is a success code.
     */
    public static boolean isValidResponse(JSONObject resp) {
        // fetch raw status code
        Object raw = resp.opt(StringDecoder.decode(""));

        // A success code at the top level accepts the response without looking at any payload.
        if (isSuccessCode(raw)) return true;

        // reject explicitly invalid status codes
        if (raw instanceof Integer || raw instanceof Long) {
            long code = ((Number) raw).longValue();
            // These two codes reject the response outright, even if a payload would otherwise
            // pass.
            if (code == 201 || code == 150) return false;
        }

        // use the primary field unless it is missing or empty, else the fallback field
        Object data = null;
        // The primary field counts as absent when it is JSON null, an empty string, false, numeric
        // zero, or an empty object or array; in that case the fallback field is used.
        Object candidate = resp.opt(StringDecoder.decode(""));
        if (candidate != null && candidate != JSONObject.NULL) {
            if (candidate instanceof String ? ((String) candidate).isEmpty() :
                candidate instanceof Boolean ? !(Boolean) candidate :
                candidate instanceof Number ? ((Number) candidate).doubleValue() == 0 :
                candidate instanceof JSONObject ? ((JSONObject) candidate).length() == 0 :
                candidate instanceof JSONArray && ((JSONArray) candidate).length() == 0)
                candidate = null;
        } else {
            candidate = null;
        }
        // Either value may be of any JSON type, but only a String payload can make the response
        // valid below.
        data = candidate != null ? candidate : resp.opt(StringDecoder.decode(""));

        // a string payload is parsed as JSON and its status checked
        if (data instanceof String) {
            try {
                // The payload text is parsed as its own JSON object and its status goes through
                // isSuccessCode; a payload already parsed as an object falls through to false.
                return isSuccessCode(new JSONObject((String) data).opt(StringDecoder.decode("")));
            } catch (Throwable ignored) {}
        }
        // Unparseable payloads, non-string payloads and any other status all end here as invalid.
        return false;
    }

    /**
     * Accepts integer status codes 200, 6, 1 and 0.
     */
    public static boolean isSuccessCode(Object code) {
        // Only integral JSON numbers qualify, so a status given as the string "200" or as 200.0 is
        // rejected.
        if (!(code instanceof Integer || code instanceof Long)) return false;
        long c = ((Number) code).longValue();
        return c == 200 || c == 6 || c == 1 || c == 0;
    }

    // try all hosts with a short timeout
    public static String fetchFromHosts(String path) throws IOException {
        // Same host order as requestWithRetry, but with one attempt per base and no delay between
        // bases.
        String[] bases = {apiHost, ""};
        IOException lastErr = null;
        for (String base : bases) {
            if (base == null || base.isEmpty()) continue;
            // Checked before each base so that an interrupted thread stops before opening another
            // connection.
            if (Thread.currentThread().isInterrupted()) throw new IOException("");
            String url = base + (base.contains("") ? "" : "") + path;
            try { return httpGetShort(url); }
            catch (IOException e) { lastErr = e; }
        }
        if (lastErr != null) throw lastErr;
        throw new IOException("");
    }

    // short-timeout GET, response capped at 16 KiB
    public static String httpGetShort(String url) throws IOException {
        // Uses the short timeout pair, unlike the longer values in downloadText.
        HttpURLConnection c = Checks.openConnection(url, 2500, 3500, null);
        try {
            // For status 400 and above the error stream is read, so the error body is returned as
            // text instead of the call throwing; a null stream gives an empty string.
            java.io.InputStream is = (c.getResponseCode() >= 400) ? c.getErrorStream() : c.getInputStream();
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            int total = 0, n;
            // The size check runs before the write, so the read that pushes the total past 16384
            // bytes aborts the call and nothing partial is returned.
            while (is != null && (n = is.read(buf)) > 0) { total += n; if (total > 16384) throw new IOException(""); bos.write(buf, 0, n); }
            if (is != null) is.close();
            return bos.toString("");
        } finally { c.disconnect(); }
    }

    // GET for api operations, response capped at 2 MiB
    public static String downloadText(String target) throws IOException {
        // Longer timeouts than httpGetShort, because this path carries the signed API operations.
        HttpURLConnection c = Checks.openConnection(target, 12000, 15000, null);
        try {
            int code = c.getResponseCode();
            // listed status codes fail fast without reading the body
            for (int bad : fatalStatusCodes) {
                // requestWithRetry catches this exception like any IOException and uses it to
                // choose rateLimitDelays for the next wait.
                if (code == bad) {
                    c.disconnect();
                    throw new RateLimitException(StringDecoder.decode("") + code);
                }
            }
            // As in httpGetShort, other error statuses still return their body, and a null error
            // stream gives an empty result.
            java.io.InputStream is = (code >= 400) ? c.getErrorStream() : c.getInputStream();
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            long total = 0;
            while (is != null && (n = is.read(buf)) > 0) {
                total += n;
                // 2 * 1024 * 1024 = 2097152 bytes; the chunk that crosses this limit is never
                // written.
                if (total > 2 * 1024 * 1024) throw new IOException(StringDecoder.decode(""));
                bos.write(buf, 0, n);
            }
            if (is != null) is.close();
            return bos.toString(StringDecoder.decode(""));
        } finally { c.disconnect(); }
    }

    // CipherUtil format first; falls back to AES-GCM with a locally derived key (IV prepended)
    public static String encrypt(String data) {
        // Null or empty input is returned as an empty string without encrypting.
        if (data != null && !data.isEmpty()) {
            String result = null;
            // The CipherUtil format comes first; an exception or a null result falls back to the
            // local AES-GCM path.
            try { result = CipherUtil.encrypt(CipherUtil.getKey(), data); } catch (Throwable ignored) {}
            if (result != null) return result;
            byte[] fk = null, iv = null, pt = null, ct = null, out = null;
            try {
                // Key material comes from deriveKeyBytes, so readSecurePref has to use the same
                // derivation to decrypt.
                fk = deriveKeyBytes();
                // A fresh random 12-byte IV is used for every call; reusing an IV with the same
                // GCM key would expose the plaintext.
                iv = new byte[12];
                new SecureRandom().nextBytes(iv);
                pt = data.getBytes(StringDecoder.decode(""));
                Cipher c = Cipher.getInstance(StringDecoder.decode(""));
                // 128-bit authentication tag, matching the GCMParameterSpec that readSecurePref
                // uses.
                c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(fk, StringDecoder.decode("")), new GCMParameterSpec(128, iv));
                ct = c.doFinal(pt);
                // The layout is IV followed by ciphertext and tag; for example, 10 plaintext bytes
                // give 26 ciphertext bytes (10 plus a 16-byte tag), so out holds 38 bytes.
                out = new byte[ct.length + 12];
                System.arraycopy(iv, 0, out, 0, 12);
                System.arraycopy(ct, 0, out, 12, ct.length);
                // The prefix marks this format; readSecurePref looks for it and Base64-decodes
                // from the fifth character on.
                return StringDecoder.decode("") + Base64.encodeToString(out, Base64.NO_WRAP);
            } catch (Exception e) {
                // encryption failed: an empty value is returned
            } finally { wipe(fk); wipe(iv); wipe(pt); wipe(ct); wipe(out); }
        }
        // Also returned when both paths fail, so callers store an empty value instead of the
        // plaintext.
        return "";
    }

    public static void clearLicense(Context ctx) {
        // The reset and the wipe happen under the same lock, so a verifyLicense call holding an
        // older generation cannot save after the clear.
        synchronized (lock) {
            resetState();
            // commit() writes synchronously, so the file is empty before clearStoredLicense runs.
            ctx.getSharedPreferences(prefsName, 0).edit().clear().commit();
        }
        // Runs outside the lock because it touches only LicenseCache.
        clearStoredLicense(ctx);
    }

    /**
     * Each field is encrypted separately, null strings are stored as empty, and the save time is
     * stored in unix seconds; a field whose encryption fails is stored as an empty string.
     */
    public static void saveLicense(Context ctx, String key, long expiry, String response, String respToken, String respDigest) {
        // store each field encrypted
        ctx.getSharedPreferences(prefsName, 0).edit()
            .putString(StringDecoder.decode(""), encrypt(key))
            .putString(StringDecoder.decode(""), encrypt(String.valueOf(expiry)))
            .putString(StringDecoder.decode(""), encrypt(response != null ? response : ""))
            .putString(StringDecoder.decode(""), encrypt(respToken != null ? respToken : ""))
            .putString(StringDecoder.decode(""), encrypt(respDigest != null ? respDigest : ""))
            .putString(StringDecoder.decode(""), encrypt(String.valueOf(System.currentTimeMillis() / 1000)))
            .commit();
    }

    // reset all in-memory state + increment generation for stale task detection
    public static void resetState() {
        // Bumping generation makes every task that captured the old value fail its
        // isCurrentGeneration or gen check.
        generation++;
        licenseKey     = "";
        licenseExpiry  = 0L;
        licenseToken   = null;
        licenseDigest  = null;
        lastStatus     = 0;
    }

    /**
     * Searches the object tree (including nested JSON strings) for the earliest timestamp in unix
     * seconds that lies more than 120 s and less than 3153600000 s after now; millisecond values
     * and date strings are converted.
     */
    public static long findExpiry(JSONObject json, long now, long best, int depth) {
        // Recursion stops at depth 64, which bounds the work on deeply nested objects and on
        // strings that contain JSON.
        if (json == null || depth >= 64) return best;
        try {
            java.util.Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                Object val = json.opt(keys.next());
                if (val instanceof JSONObject) {
                    best = findExpiry((JSONObject) val, now, best, depth + 1);
                } else if (val instanceof String && ((String) val).trim().startsWith(StringDecoder.decode(""))) {
                    try { best = findExpiry(new JSONObject((String) val), now, best, depth + 1); } catch (Throwable ignored) {}
                } else {
                    long candidate = 0;
                    // Numbers are truncated to long; booleans and arrays fall through to the
                    // string path, fail both parses, and leave candidate at 0.
                    if (val instanceof Number) candidate = ((Number) val).longValue();
                    else {
                        String valStr = String.valueOf(val).trim();
                        try { candidate = Long.parseLong(valStr); }
                        catch (Exception ignored) {
                            // parse date strings to unix seconds
                            if (valStr != null && !valStr.isEmpty()) {
                                // Two date patterns are tried in turn with strict parsing and
                                // Locale.US; the first one that parses wins, and times are read in
                                // the device's default time zone unless a pattern includes a zone.
                                String[] fmts = {StringDecoder.decode(""), StringDecoder.decode("")};
                                for (String fmt : fmts) {
                                    try {
                                        java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat(fmt, java.util.Locale.US);
                                        sdf.setLenient(false);
                                        java.util.Date d = sdf.parse(valStr);
                                        if (d != null) { candidate = d.getTime() / 1000; break; }
                                    } catch (Exception ex) { /* try next date format */ }
                                }
                            }
                        }
                    }
                    // Values above 1e11 are treated as milliseconds, so 1700000000000 becomes
                    // 1700000000 seconds.
                    if (candidate > 100000000000L) candidate = candidate / 1000;
                    // Only values strictly between now + 120 and now + 3153600000 (100 years of
                    // 365 days) count; 0, past times and near-now values are ignored.
                    if (candidate > now + 120 && candidate < now + 3153600000L) {
                        // best == 0 means nothing found yet; after that, the smallest qualifying
                        // value is kept.
                        if (best == 0 || candidate < best) best = candidate;
                    }
                }
            }
        } catch (Exception ignored) {}
        // Exceptions from key iteration are swallowed and whatever was found so far is returned.
        return best;
    }

    public static String getLicenseKey(Context ctx) {
        // check runtime cache before disk read
        if (licenseKey != null && !licenseKey.isEmpty()) return licenseKey;
        // readSecurePref may also rewrite a legacy-format entry as a side effect.
        return readSecurePref(ctx.getSharedPreferences(prefsName, 0), StringDecoder.decode(""));
    }

    public static String buildHostUrl(String path) {
        // Only a path matching the pattern is accepted; otherwise, or when no base is non-empty,
        // an empty string is returned.
        if (path != null && path.matches("")) {
            String[] bases = {apiHost, ""};
            for (String base : bases) {
                // The first non-empty base wins, with the same separator rule as requestWithRetry.
                if (base != null && !base.isEmpty()) return base + (base.contains("") ? "" : "") + "" + path;
            }
        }
        return "";
    }

    public static String getDeviceHash(Context ctx) {
        // cache device hash (computed once per process)
        if (cachedDeviceHash != null) return cachedDeviceHash;
        // Android ID as read from Settings.Secure; a null or empty value is replaced by a fallback
        // string.
        String androidId = Settings.Secure.getString(ctx.getContentResolver(), "");
        if (androidId == null || androidId.isEmpty()) androidId = StringDecoder.decode("");
        String hash;
        try {
            MessageDigest md = MessageDigest.getInstance(StringDecoder.decode(""));
            byte[] digest = md.digest(androidId.getBytes(StringDecoder.decode("")));
            char[] hexChars = new char[digest.length * 2];
            // Each digest byte becomes two hex characters, high nibble first; the byte 0xAB gives
            // hexDigits[10] followed by hexDigits[11].
            for (int i = 0; i < digest.length; i++) {
                int v = digest[i] & 0xFF;
                hexChars[i * 2]     = hexDigits[v >>> 4];
                hexChars[i * 2 + 1] = hexDigits[v & 0x0F];
            }
            hash = new String(hexChars);
        } catch (Exception e) {
            // A digest failure yields a fallback string, which is cached like a real hash.
            hash = StringDecoder.decode("");
        }
        // Two threads racing here both compute the same value, so the unsynchronized cache is
        // harmless.
        cachedDeviceHash = hash;
        return hash;
    }

    public static long getStoredExpiry(Context ctx) {
        // The in-memory value wins when it is positive; a missing or unparseable stored value
        // gives 0.
        if (licenseExpiry > 0) return licenseExpiry;
        try { return Long.parseLong(readSecurePref(ctx.getSharedPreferences(prefsName, 0), StringDecoder.decode(""))); }
        catch (Exception e) { return 0; }
    }

    /**
     * Hashes action, arg, device id, token, a fresh nonce and the timestamp, joined with
     * separators, and returns a suffix carrying the nonce, timestamp, key id and signature.
     */
    public static String buildSignature(String action, String arg, String deviceId, String token, String timestamp) {
        // enforce IntegrityGuard before computing nonce
        if (IntegrityGuard.performCheck()) throw new IllegalStateException(StringDecoder.decode(""));
        String safeToken = token != null ? token : "";
        String nonce = HexTokens.generateRandomHex();
        String sig = HashUtil.hash(action + StringDecoder.decode("") + arg + StringDecoder.decode("") + deviceId + StringDecoder.decode("") + safeToken + StringDecoder.decode("") + nonce + StringDecoder.decode("") + timestamp);
        String ph = HashUtil.keyId();
        // Throws rather than returning a suffix with an empty signature or key id.
        if (sig == null || sig.isEmpty() || ph == null || ph.isEmpty()) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        return StringDecoder.decode("") + nonce + StringDecoder.decode("") + timestamp + StringDecoder.decode("") + ph + StringDecoder.decode("") + sig;
    }

    // signed token over seven fields
    public static String buildSignedToken(String deviceId, String timestamp, String arg, String cachedLic, String sensitive1, String sensitive2, String sensitive3) {
        // Same output layout as buildSignature, but the hash covers seven fields and the nonce in
        // a different order.
        if (com.syrotia.app.IntegrityGuard.performCheck()) throw new IllegalStateException("");
        String nonce = HexTokens.generateRandomHex();
        String sensitivePayload = new StringBuilder("").append(deviceId == null ? "" : deviceId).append("").append(nonce).append("")
                .append(timestamp).append("").append(arg).append("").append(cachedLic).append("").append(sensitive1).append("").append(sensitive2)
                .append("").append(sensitive3).toString();
        // Null entries other than deviceId are appended as the text "null" by StringBuilder.
        String sig = HashUtil.hash(sensitivePayload);
        String ph = HashUtil.keyId();
        if (sig == null || sig.isEmpty() || ph == null || ph.isEmpty()) {
            throw new IllegalStateException("");
        }
        return StringDecoder.decode("") + nonce + StringDecoder.decode("") + timestamp + StringDecoder.decode("") + ph + StringDecoder.decode("") + sig;
    }

    /**
     * Returns a default StatusResult when the call fails or its inner status is not 200.
     */
    public static StatusResult fetchStatus() {
        StatusResult r = new StatusResult();
        try {
            JSONObject resp = new JSONObject(callApi(StringDecoder.decode("")));
            if (resp.optInt(StringDecoder.decode(""), -1) == 200) {
                JSONObject data = resp.optJSONObject(StringDecoder.decode(""));
                if (data != null) {
                    r.panel = data.optString(StringDecoder.decode(""), "");
                    r.cached = data.optString(StringDecoder.decode(""), "");
                    r.partner = data.optString(StringDecoder.decode(""), "");
                    // isSuccessful is true only when a given field equals a given value, ignoring
                    // case.
                    boolean panelIsFree = StringDecoder.decode("").equalsIgnoreCase(data.optString(StringDecoder.decode(""), ""));
                    // The result of this read is discarded.
                    data.optLong(StringDecoder.decode(""), 0);
                    r.isSuccessful = panelIsFree;
                    String msg = data.optString(StringDecoder.decode(""), "");
                    // error is set when panel is non-empty and the message differs, ignoring case,
                    // from a given value.
                    r.error = !r.panel.isEmpty() && !StringDecoder.decode("").equalsIgnoreCase(msg);
                }
            }
        } catch (Exception ignored) {}
        return r;
    }

    public static UnbindResult verifyLicense(Context ctx, String key, long gen) {
        UnbindResult r = new UnbindResult();
        // An empty key returns a message without counting as an authentication failure.
        if (key == null || key.trim().isEmpty()) { r.message = StringDecoder.decode(""); r.authFailed = false; return r; }
        if (IntegrityGuard.performCheck()) { r.killSwitchTriggered = true; r.authFailed = false; r.message = IntegrityGuard.getFailureMessage(); return r; }
        // The generation is checked early so that work started before a reset returns marked stale
        // without any network call.
        synchronized (lock) { if (gen != generation) { r.message = ""; r.authFailed = false; r.stale = true; return r; } }
        try {
            String did = getDeviceHash(ctx);
            String ts = String.valueOf(System.currentTimeMillis());
            // The signature binds the action, device hash and license key, so the signed
            // parameters cannot be moved to another device or key.
            String nonce = buildSignature(StringDecoder.decode(""), "", did, key, ts);
            String params = StringDecoder.decode("")
                + StringDecoder.decode("") + URLEncoder.encode(key, StringDecoder.decode(""))
                + StringDecoder.decode("") + URLEncoder.encode(did, StringDecoder.decode(""))
                + nonce;
            JSONObject resp = new JSONObject(requestWithRetry(params));
            // extract raw data sub-object and validate response state
            String rawResponse = resp.optString(StringDecoder.decode(""), "");
            // A reply without a payload is a failure; authFailed is false only when the status
            // equals a given value.
            if (rawResponse.isEmpty()) {
                String status = resp.optString(StringDecoder.decode(""), "");
                r.message = resp.optString(StringDecoder.decode(""), StringDecoder.decode(""));
                r.authFailed = !StringDecoder.decode("").equals(status);
                return r;
            }
            // Malformed payload JSON throws and ends in the catch below with defaultError.
            JSONObject data = new JSONObject(rawResponse);
            boolean valid = isValidResponse(data);
            long expiryFromResp = 0;
            if (valid) {
                // The expiry stays 0 when no qualifying timestamp is found.
                try { expiryFromResp = findExpiry(data, System.currentTimeMillis()/1000, 0, 0); } catch (Throwable ignored) {}
            }
            // stored response: a field of the nested object, or the nested value as text
            String dataToStore = null;
            if (valid) {
                dataToStore = "";
                try {
                    Object innerResp = data.opt(StringDecoder.decode(""));
                    // A non-object value is stored as its text, so a missing field is stored as
                    // "null".
                    dataToStore = (innerResp instanceof JSONObject) ? ((JSONObject) innerResp).optString(StringDecoder.decode(""), "") : String.valueOf(innerResp);
                } catch (Exception ignored) {}
            }
            // empty ID token strings if response is invalid
            String serverToken = valid ? resp.optString(StringDecoder.decode(""), "") : "";
            String serverDigest = valid ? resp.optString(StringDecoder.decode(""), "") : "";
            // both tickets must verify against the device hash and key
            if (valid) {
                // Both tickets must pass; a failure returns before any state is touched.
                if (!TicketVerifier.verifyTicketV2(serverToken, did, key) || !TicketVerifier.verifyTicketV1(serverDigest, did, key)) {
                    r.authFailed = true; r.message = ""; return r;
                }
            }
            // Checked again because the network round trip may outlast a reset; this late case
            // does not set stale.
            synchronized (lock) {
                if (gen != generation) { r.message = ""; r.authFailed = false; return r; }
                lastStatus = resp.optInt(StringDecoder.decode(""), 0);
                if (valid) {
                    // persist the license data encrypted
                    try { saveLicense(ctx, key, expiryFromResp, dataToStore, serverToken, serverDigest); } catch (Throwable ignored) {}
                    licenseKey  = key;
                    licenseExpiry = expiryFromResp;
                    licenseToken = serverToken;
                    licenseDigest = serverDigest;
                    r.success = true;
                }
            }
            // For an invalid payload, the message comes from the payload itself, or a fallback
            // text.
            if (!valid) r.message = data.optString(StringDecoder.decode(""), StringDecoder.decode(""));
        } catch (Exception e) { if (IntegrityGuard.performCheck()) { r.killSwitchTriggered = true; r.authFailed = false; r.message = IntegrityGuard.getFailureMessage(); } else { r.authFailed = true; r.networkError = e instanceof IOException; r.message = defaultError; } }
        return r;
    }

    public static UnbindResult deactivateLicense(androidx.activity.ComponentActivity ctx, String key, long gen) {
        UnbindResult r = new UnbindResult();
        if (key.trim().isEmpty()) { r.message = StringDecoder.decode(""); r.authFailed = false; return r; }
        if (IntegrityGuard.performCheck()) { r.killSwitchTriggered = true; r.authFailed = false; r.message = IntegrityGuard.getFailureMessage(); return r; }
        synchronized (lock) { if (gen != generation) { r.message = ""; r.authFailed = false; r.stale = true; return r; } }
        try {
            String did = getDeviceHash(ctx);
            String ts = String.valueOf(System.currentTimeMillis());
            // Signed the same way as verifyLicense but for a different action.
            String nonce = buildSignature(StringDecoder.decode(""), "", did, key, ts);
            String params = StringDecoder.decode("")
                + StringDecoder.decode("") + URLEncoder.encode(key, StringDecoder.decode(""))
                + StringDecoder.decode("") + URLEncoder.encode(did, StringDecoder.decode(""))
                + nonce;
            JSONObject resp = new JSONObject(requestWithRetry(params));
            // Success is a boolean field in the reply, not the status used by isValidResponse.
            if (resp.optBoolean(StringDecoder.decode(""), false)) {
                // Generation check, reset and preference wipe all happen under one lock, as in
                // clearLicense.
                synchronized (lock) { if (gen != generation) { r.message = ""; r.authFailed = false; return r; } resetState(); ctx.getSharedPreferences(prefsName, 0).edit().clear().commit(); }
                clearStoredLicense(ctx);
                r.success = true;
                r.message = StringDecoder.decode("");
            } else {
                String status = resp.optString(StringDecoder.decode(""), "");
                r.message = resp.optString(StringDecoder.decode(""), StringDecoder.decode(""));
                // Here authFailed is true when the status equals a given value.
                r.authFailed = StringDecoder.decode("").equals(status);
            }
        } catch (Exception e) {
            if (IntegrityGuard.performCheck()) { r.killSwitchTriggered = true; r.authFailed = false; r.message = IntegrityGuard.getFailureMessage(); }
            else { r.authFailed = true; r.networkError = e instanceof IOException; r.message = defaultError; }
        }
        return r;
    }

    /**
     * Each step has its own try, so a failure in one does not stop the others.
     */
    public static void clearStoredLicense(Context ctx) {
        try {
            LicenseCache.reset();
        } catch (Throwable ignored) {}
        try {
            String groupName = LicenseCache.prefsName;
            if (ctx != null) {
                try {
                    // Removes only the LicenseCache key from its own preference group; commit()
                    // makes the removal synchronous.
                    ctx.getSharedPreferences(groupName, Context.MODE_PRIVATE).edit().remove(LicenseCache.keyName).commit();
                } catch (Exception ignored2) {}
            }
            LicenseCache db = LicenseCache.instance;
            if (db != null) {
                db.close();
            }
            // The shared instance is cleared after closing, so later users must create a new one.
            LicenseCache.instance = null;
        } catch (Exception ignored) {}
    }

    public static String syncLicenseKey(com.syrotia.app.AuthActivity a) {
        try {
            JSONObject resp = new JSONObject(callApi(StringDecoder.decode("")));
            // Any reply whose inner status is not 200 gives an empty key.
            if (resp.optInt(StringDecoder.decode(""), -1) != 200) return "";
            JSONObject data = resp.optJSONObject(StringDecoder.decode(""));
            if (data == null) return "";
            String key = data.optString(StringDecoder.decode(""), "");
            // An empty key is returned without touching storage.
            if (key == null || key.isEmpty()) return key;
            // Stored encrypted with apply(), so the write may finish after this method returns.
            try { a.getSharedPreferences(prefsName, 0).edit().putString(StringDecoder.decode(""), encrypt(key)).apply(); } catch (Exception ignored2) {}
            return key;
        } catch (Exception e) { return ""; }
    }

    public static boolean activateLicense(com.syrotia.app.MainActivity a, String key, long gen) {
        // Gives up at once if a reset happened since the caller captured gen.
        synchronized (lock) { if (gen != generation) return false; }
        if (!key.startsWith(StringDecoder.decode(""))) return false;
        int sep = key.indexOf('\n');
        // The ticket runs from index 3 to the first newline, or to the end; for "abcTOKEN\nrest"
        // it is "TOKEN".
        String panelChallenge = sep > 0 ? key.substring(3, sep) : key.substring(3);
        String cachedLic = getLicenseKey(a);
        String did = getDeviceHash(a);
        // the ticket must verify against the device hash and stored key
        if (!panelChallenge.isEmpty() && TicketVerifier.verifyTicketV2(panelChallenge, did, cachedLic)) {
            synchronized (lock) {
                // Checked again under the lock before writing, in case a reset happened during
                // verification.
                if (gen != generation) return false;

                // Only the token is updated; licenseKey and licenseExpiry stay as they were.
                licenseToken = panelChallenge;
                try {
                    SharedPreferences p = a.getSharedPreferences(prefsName, 0);
                    p.edit().putString(StringDecoder.decode(""), encrypt(panelChallenge)).commit();
                } catch (Throwable ignored) {}
                return true;
            }
        }
        return false;
    }

    public static boolean isLicensed(Context ctx) {
        if (ctx == null) return false;
        // A failing integrity check reports unlicensed even when a valid ticket is stored.
        if (com.syrotia.app.IntegrityGuard.performCheck()) return false;

        // The in-memory ticket is preferred; stored data is read only when it is null or empty.
        String cached = licenseToken;
        if (cached == null || cached.isEmpty()) {
            SharedPreferences p = ctx.getSharedPreferences(prefsName, 0);
            cached = readSecurePref(p, StringDecoder.decode(""));
        }
        if (cached == null || cached.isEmpty()) return false;

        String storedKey = getLicenseKey(ctx);
        String did = getDeviceHash(ctx);
        // verify the stored ticket against device hash and license key
        return TicketVerifier.verifyTicketV2(cached, did, storedKey);
    }

    public static byte[] deriveKeyBytes() {
        // Encryption and decryption both use this same derivation.
        byte[] b = HexTokens.xorWithKey(HexTokens.ENCODED_B);
        // The digest of the decoded bytes is the AES key; the decoded source bytes are zeroed
        // afterwards in every case.
        try { return java.security.MessageDigest.getInstance("").digest(b); }
        catch (Throwable t) { return new byte[32]; }
        finally { Arrays.fill(b, (byte) 0); }
    }

    /**
     * Null-tolerant, so finally blocks can wipe arrays that were never allocated.
     */
    public static void wipe(byte[] b) { if (b != null) Arrays.fill(b, (byte) 0); }

    public static String readSecurePref(SharedPreferences p, String key) {
        String val;
        try { val = p.getString(key, ""); }
        catch (Throwable t) { return ""; }
        // Missing, null or empty entries all read as an empty string.
        if (val == null || val.isEmpty()) return "";

        // current format: decrypted by CipherUtil
        if (val.startsWith("")) {
            String dec = null;
            // Values above 4194304 characters are not decrypted; a failed decryption returns empty
            // and is never re-encrypted.
            if (val.startsWith("") && val.length() <= 4194304) {
                try { dec = CipherUtil.decrypt(CipherUtil.getKey(), val); } catch (Throwable ignored) {}
            }
            return dec != null ? dec : "";
        }

        // The same 4 MiB limit applies to the legacy formats below.
        if (val.length() > 4 * 1024 * 1024) return "";

        String decodedVal = val;
        if (!val.isEmpty()) {
            if (val.startsWith(StringDecoder.decode(""))) {
                byte[] cb = null, nb = null, ct = null, fk = null, pt = null;
                try {
                    cb = android.util.Base64.decode(val.substring(4), android.util.Base64.NO_WRAP);
                    // At least 28 bytes are needed: a 12-byte IV plus a 16-byte tag; shorter input
                    // decodes to empty.
                    if (cb.length >= 12 + 16) {
                        nb = new byte[12]; ct = new byte[cb.length - 12];
                        System.arraycopy(cb, 0, nb, 0, 12);
                        System.arraycopy(cb, 12, ct, 0, ct.length);
                        fk = deriveKeyBytes();
                        javax.crypto.Cipher c = javax.crypto.Cipher.getInstance(StringDecoder.decode(""));
                        // Same key, algorithm and tag length as the fallback in encrypt; a tag
                        // mismatch throws and yields an empty string.
                        c.init(javax.crypto.Cipher.DECRYPT_MODE, new javax.crypto.spec.SecretKeySpec(fk, StringDecoder.decode("")), new javax.crypto.spec.GCMParameterSpec(128, nb));
                        pt = c.doFinal(ct);
                        decodedVal = new String(pt, StringDecoder.decode(""));
                    } else decodedVal = "";
                } catch (Exception e) {
                    decodedVal = "";
                } finally { wipe(cb); wipe(nb); wipe(ct); wipe(fk); wipe(pt); }
            } else if (val.matches(StringDecoder.decode(""))) {
                // hex text XORed with the local key
                int n = val.length() / 2; byte[] buf = new byte[n]; byte[] out = null, fk = null, fkc = null;
                // A hex-only value is decoded to bytes and XORed with the repeating local key.
                try { fk = HexTokens.xorWithKey(HexTokens.ENCODED_B);
                    for (int i = 0; i < n; i++) buf[i] = (byte) Integer.parseInt(val.substring(i * 2, i * 2 + 2), 16);
                    out = new byte[n]; if (fk.length == 0) { decodedVal = ""; } else { fkc = fk.clone(); for (int i = 0; i < n; i++) out[i] = (byte) (buf[i] ^ fkc[i % fkc.length]); decodedVal = new String(out); } }
                catch (Exception ex) { decodedVal = val; } finally { wipe(buf); wipe(out); wipe(fk); wipe(fkc); }
            }
        }

        // re-store legacy values in the current format
        if (!decodedVal.isEmpty()) {
            String reencrypted = null;
            try { reencrypted = CipherUtil.encrypt(CipherUtil.getKey(), decodedVal); } catch (Throwable ignored) {}
            if (reencrypted != null) {
                try { p.edit().putString(key, reencrypted).apply(); } catch (Throwable ignored) {}
            }
        }
        return decodedVal;
    }
}
