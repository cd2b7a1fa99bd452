package app.core;

import com.syrotia.app.AuthActivity;

import java.util.concurrent.Callable;

/** The licensed start's online check of the saved key, for the generation current at launch. */
public final class CallableTask implements Callable<UnbindResult> {
    public final AuthActivity activity;
    public final long generation;

    public CallableTask(AuthActivity activity, long generation) {
        this.activity = activity;
        this.generation = generation;
    }

    @Override
    public UnbindResult call() {
        return LicenseManager.verifyLicense(activity, LicenseManager.getLicenseKey(activity), generation);
    }
}
