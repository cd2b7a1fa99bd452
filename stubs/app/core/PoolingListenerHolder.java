package app.core;

import java.util.ArrayList;

// Stand-in for androidx.customview.poolingcontainer's PoolingContainerListenerHolder: the release
// listeners of one view (Checks.listenerHolder).
public final class PoolingListenerHolder {
    public final ArrayList<PoolingContainerListener> listeners = new ArrayList<>();
}
