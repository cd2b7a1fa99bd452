package app.core;

// Stand-in for androidx.lifecycle.SavedStateHandlesVM (renamed).
public final class HandlesViewModel {
}
