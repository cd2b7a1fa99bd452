package app.core;

// Stand-in for androidx.lifecycle.ViewModelStoreOwner (renamed).
public interface ViewModelStoreHost {
    StateValue getViewModelStore();
}
