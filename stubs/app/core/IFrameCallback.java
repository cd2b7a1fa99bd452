package app.core;

// Stand-in for androidx.core's SelfDestructiveThread.ReplyCallback as ProcessTask passes it on: the
// callback a background call's result is posted to.
public interface IFrameCallback {
}
