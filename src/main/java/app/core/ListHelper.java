package app.core;

import java.util.List;

/** List helpers of the home screen. */
public final class ListHelper {
    private ListHelper() {
    }

    /** The rows the home card lists: the first 10. */
    public static List previewItems(List list) {
        return list.size() > 10 ? list.subList(0, 10) : list;
    }

    public static Object firstOrNull(List list) {
        return list.isEmpty() ? null : list.get(0);
    }
}
