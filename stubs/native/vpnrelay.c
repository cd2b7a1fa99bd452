/*
 * Stand-in for the native vpnrelay engine (libvpnrelay.so) that DnsVpnService loads. It moves no
 * packets: it keeps the relay's state (running, the tunnel MTU, the current rule set) and counts
 * what it is given, so nativeGetRelayStats reports it. It exports no nativeAudit: NativeGuard's
 * anti-tamper audit cannot pass with this library.
 *
 * Build: gcc -shared -fPIC -I$JAVA_HOME/include -I$JAVA_HOME/include/linux -o libvpnrelay.so vpnrelay.c
 */
#include <jni.h>
#include <fcntl.h>
#include <pthread.h>

static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static int running;
static int tun_mtu;
static jlong starts, rule_sets, rule_lines, primes, resets;

/* Non-blank lines of a rule text. */
static jlong count_lines(JNIEnv *env, jstring rules) {
    const char *s = (*env)->GetStringUTFChars(env, rules, NULL);
    jlong n = 0;
    int blank = 1;
    if (s == NULL) return -1;
    for (const char *p = s;; p++) {
        if (*p == '\n' || *p == '\0') {
            if (!blank) n++;
            blank = 1;
            if (*p == '\0') break;
        } else if (*p != ' ' && *p != '\t' && *p != '\r') {
            blank = 0;
        }
    }
    (*env)->ReleaseStringUTFChars(env, rules, s);
    return n;
}

static jboolean take_rules(JNIEnv *env, jstring rules) {
    jlong n;
    if (rules == NULL) return JNI_FALSE;
    n = count_lines(env, rules);
    if (n < 0) return JNI_FALSE;
    pthread_mutex_lock(&lock);
    jboolean ok = running ? JNI_TRUE : JNI_FALSE;
    if (ok) {
        rule_sets++;
        rule_lines = n;
    }
    pthread_mutex_unlock(&lock);
    return ok;
}

/* Starts a session on the tunnel descriptor; the descriptor stays owned (and closed) by Java. */
JNIEXPORT jboolean JNICALL Java_com_syrotia_app_DnsVpnService_nativeStartRelay(
        JNIEnv *env, jobject self, jint fd, jint mtu, jstring nat64, jstring upstream) {
    if (fd < 0 || mtu <= 0 || fcntl(fd, F_GETFD) == -1) return JNI_FALSE;
    pthread_mutex_lock(&lock);
    running = 1;
    tun_mtu = mtu;
    starts++;
    rule_sets = rule_lines = primes = resets = 0;
    pthread_mutex_unlock(&lock);
    return JNI_TRUE;
}

/* Idempotent; safe when no session was started. */
JNIEXPORT void JNICALL Java_com_syrotia_app_DnsVpnService_nativeStopRelay(JNIEnv *env, jobject self) {
    pthread_mutex_lock(&lock);
    running = 0;
    tun_mtu = 0;
    rule_lines = 0;
    pthread_mutex_unlock(&lock);
}

JNIEXPORT jboolean JNICALL Java_com_syrotia_app_DnsVpnService_nativeReloadRules(
        JNIEnv *env, jobject self, jstring rules) {
    return take_rules(env, rules);
}

JNIEXPORT jboolean JNICALL Java_com_syrotia_app_DnsVpnService_nativeRefreshRules(
        JNIEnv *env, jobject self, jstring rules) {
    return take_rules(env, rules);
}

JNIEXPORT void JNICALL Java_com_syrotia_app_DnsVpnService_nativePrimeDns(JNIEnv *env, jobject self) {
    pthread_mutex_lock(&lock);
    if (running) primes++;
    pthread_mutex_unlock(&lock);
}

JNIEXPORT void JNICALL Java_com_syrotia_app_DnsVpnService_nativeRequestReset(JNIEnv *env, jobject self) {
    pthread_mutex_lock(&lock);
    if (running) resets++;
    pthread_mutex_unlock(&lock);
}

/*
 * Layout: [0] running (0/1), [1] sessions started, [2] rule sets taken this session, [3] lines in
 * the current rule set, [4] DNS primes this session, [5] resets this session, [6] tunnel MTU.
 */
JNIEXPORT jlongArray JNICALL Java_com_syrotia_app_DnsVpnService_nativeGetRelayStats(JNIEnv *env, jobject self) {
    jlong v[7];
    pthread_mutex_lock(&lock);
    v[0] = running;
    v[1] = starts;
    v[2] = rule_sets;
    v[3] = rule_lines;
    v[4] = primes;
    v[5] = resets;
    v[6] = tun_mtu;
    pthread_mutex_unlock(&lock);
    jlongArray out = (*env)->NewLongArray(env, 7);
    if (out != NULL) (*env)->SetLongArrayRegion(env, out, 0, 7, v);
    return out;
}
