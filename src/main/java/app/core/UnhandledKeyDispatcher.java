/*
 * Searches a view tree for a view that handles an unhandled key event, using a weak map of views
 * and the listener lists stored in each view's tags.
 */
package app.core;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.syrotia.app.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.WeakHashMap;

public final class UnhandledKeyDispatcher {
    public static final ArrayList unhandledKeyListeners = new ArrayList<>();
    public SparseArray tags;
    public WeakHashMap viewMap;
    public WeakReference rootRef;

    public final View dispatchUnhandledKey(View view) {
        WeakHashMap viewMap = this.viewMap;
        // Views absent from viewMap are skipped, and when the map is not set at all, every view is
        // skipped.
        if (viewMap == null || !viewMap.containsKey(view)) {
            return null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            // Children are visited last to first, so the topmost child in drawing order is tried
            // before its earlier siblings and before the parent itself.
            for (int childCount = viewGroup.getChildCount() - 1; -1 < childCount; childCount--) {
                View child = dispatchUnhandledKey(viewGroup.getChildAt(childCount));
                if (child != null) {
                    return child;
                }
            }
        }
        // A view checks its own listeners, stored under the tag_unhandled_key_listeners tag, only
        // after no child matched. A missing or empty list yields null.
        ArrayList listeners = (ArrayList) view.getTag(R.id.tag_unhandled_key_listeners);
        if (listeners == null) {
            return null;
        }
        int lastIndex = listeners.size() - 1;
        if (lastIndex < 0) {
            return null;
        }
        // The most recently added listener, the last in the list, is taken first.
        Casts.checkCast(listeners.get(lastIndex));
        throw null;
    }
}
