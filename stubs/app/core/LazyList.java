package app.core;

import androidx.compose.foundation.FoundationKt;

// Stand-in for Compose foundation's LazyColumn: runs the content on a ListScopeImpl, then emits a
// vertically scrolling Column holding every item (composed eagerly), each in a group keyed by its key.
public final class LazyList {
    private LazyList() {
    }

    public static void column(UiModifier modifier, Function1Type content, ComposeState composer) {
        ListScopeImpl scope = new ListScopeImpl();
        content.invoke(scope);
        ScrollPosition position = FoundationKt.rememberScrollState(composer);
        ComposeNodes.open(composer, UiNode.COLUMN, FoundationKt.verticalScroll(modifier == null ? Modifier.INSTANCE : modifier, position));
        for (IntervalEntry entry : scope.intervals.entries) {
            for (int i = 0; i < entry.size; i++) {
                Object key = entry.value.key != null ? entry.value.key.invoke(i) : null;
                composer.startReplaceGroup(key != null ? key.hashCode() : entry.start + i);
                ((ContentBody) entry.value.item).invoke(scope, i, composer, 0);
                composer.endReplaceGroup(false);
            }
        }
        ComposeNodes.close(composer);
    }
}
