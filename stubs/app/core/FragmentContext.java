package app.core;

// Stand-in for androidx.core's SelfDestructiveThread.ReplyCallback as ProcessTask kind 1 calls it:
// receives the result on the reply Handler's thread.
public interface FragmentContext extends IFrameCallback {
    void onResult(Object result);
}
