/*
 * Imitates ComponentActivity by moving a LifecycleRegistry through each activity callback and
 * clearing its view-model store on a destroy that is not a configuration change; it proves nothing
 * about the library class.
 */
package androidx.activity;

// Stand-in for androidx.activity.ComponentActivity.

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.LifecycleRegistry;

import app.core.LifecycleEvent;
import app.core.SavedStateHost;
import app.core.StateRegistry;
import app.core.StateRegistryController;
import app.core.StateValue;
import app.core.ViewModelStoreHost;

// Stand-in for androidx.activity.ComponentActivity: an Activity that is a lifecycle, view-model-store
// and saved-state owner. The activity callbacks drive its LifecycleRegistry (up-events after the
// callback, down-events before it); the store is cleared when the activity is destroyed for good.
public class ComponentActivity extends Activity implements SavedStateHost, ViewModelStoreHost {
    private final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    private final StateRegistryController savedStateController = new StateRegistryController(this);
    private final StateValue viewModelStore = new StateValue();

    @Override
    public LifecycleRegistry getLifecycle() {
        return lifecycleRegistry;
    }

    @Override
    public StateRegistry getSavedStateRegistry() {
        return savedStateController.registry;
    }

    @Override
    public StateValue getViewModelStore() {
        return viewModelStore;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        savedStateController.performRestore(savedInstanceState);
        super.onCreate(savedInstanceState);
        lifecycleRegistry.handleLifecycleEvent(LifecycleEvent.ON_CREATE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleRegistry.handleLifecycleEvent(LifecycleEvent.ON_START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleRegistry.handleLifecycleEvent(LifecycleEvent.ON_RESUME);
    }

    @Override
    protected void onPause() {
        lifecycleRegistry.handleLifecycleEvent(LifecycleEvent.ON_PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycleRegistry.handleLifecycleEvent(LifecycleEvent.ON_STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycleRegistry.handleLifecycleEvent(LifecycleEvent.ON_DESTROY);
        if (!isChangingConfigurations()) {
            viewModelStore.clear();
        }
        super.onDestroy();
    }
}
