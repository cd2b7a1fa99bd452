/*
 * A Runnable whose kind chooses one small job. Kind 2 runs a Callable and posts its result through
 * a Handler as a kind 1 task, and kind 1 then delivers that result to a callback on the Handler's
 * thread. The default kind drains a Process's standard output into a StringBuffer.
 */
package app.core;

import android.os.Handler;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.concurrent.Callable;

public final class ProcessTask implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object subject;
    public final Object argument;

    public ProcessTask(Object owner, Object subject, Object argument, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.subject = subject;
        this.argument = argument;
    }

    @Override
    public final void run() {
        Object argument = this.argument;
        Object subject = this.subject;
        int kind = this.kind;
        BufferedReader bufferedReader = null;
        Object result = null;
        switch (kind) {
            case 0:
                // Kind 0 only runs a cast check on the holder's value.
                Casts.checkCast(((ProcessHolder) subject).value);
                return;
            case 1:
                ((FragmentContext) ((IFrameCallback) subject)).onResult(argument);
                return;
            case 2:
                try {
                    // An exception from the Callable is dropped and the result stays null, so the
                    // callback still receives null.
                    result = ((Callable) subject).call();
                } catch (Exception unused) {
                }
                IFrameCallback callback = (IFrameCallback) argument;
                ((Handler) this.owner).post(new ProcessTask(this, callback, result, 1));
                return;
            default:
                try {
                    // If the reader cannot be opened, the task ends with nothing read.
                    bufferedReader = new BufferedReader(new InputStreamReader(((Process) subject).getInputStream(), StringDecoder.decode("")));
                } catch (Throwable th) {
                    return;
                }
                try {
                    while (true) {
                        String readLine = bufferedReader.readLine();
                        if (readLine == null) {
                            break;
                        }
                        StringBuffer stringBuffer = (StringBuffer) argument;
                        // Lines stop being appended once the buffer holds 16384 or more
                        // characters, and one appended line can push it past that. Reading still
                        // continues to the end, so the process output is fully drained.
                        if (stringBuffer.length() < 16384) {
                            stringBuffer.append(readLine).append('\n');
                        }
                    }
                } catch (Throwable th) {
                    // The reader is closed on both the error path and the normal path, and close
                    // failures are ignored.
                    try {
                        bufferedReader.close();
                    } catch (Throwable ignored) {
                    }
                    return;
                }
                try {
                    bufferedReader.close();
                } catch (Throwable ignored) {
                }
                return;
        }
    }
}
