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

    public ProcessTask(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.owner = obj;
        this.subject = obj2;
        this.argument = obj3;
    }

    @Override
    public final void run() {
        Object obj = this.argument;
        Object obj2 = this.subject;
        int i = this.kind;
        BufferedReader bufferedReader = null;
        Object obj3 = null;
        switch (i) {
            case 0:
                Casts.checkCast(((ProcessHolder) obj2).value);
                return;
            case 1:
                ((FragmentContext) ((IFrameCallback) obj2)).onResult(obj);
                return;
            case 2:
                try {
                    obj3 = ((Callable) obj2).call();
                } catch (Exception unused) {
                }
                IFrameCallback callback = (IFrameCallback) obj;
                ((Handler) this.owner).post(new ProcessTask(this, callback, obj3, 1));
                return;
            default:
                try {
                    bufferedReader = new BufferedReader(new InputStreamReader(((Process) obj2).getInputStream(), StringDecoder.decode("")));
                } catch (Throwable th) {
                    return;
                }
                try {
                    while (true) {
                        String readLine = bufferedReader.readLine();
                        if (readLine == null) {
                            break;
                        }
                        StringBuffer stringBuffer = (StringBuffer) obj;
                        if (stringBuffer.length() < 16384) {
                            stringBuffer.append(readLine).append('\n');
                        }
                    }
                } catch (Throwable th) {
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
