/*
 * Builds all of MainActivity's screen on each composition. A box holds a column whose contents
 * depend on whether the overlay is shown and on currentPage, and the banner and dialog queue are
 * then added inside the box after the column. The page builders add text and button leaf nodes
 * directly, and each button carries either an ActivityAction id or a Runnable for MainActivity to
 * run. Every ComposeNodes.open here is matched by a close in reverse order.
 */
package app.core;

import androidx.compose.foundation.FoundationKt;
import androidx.compose.foundation.layout.SizeKt;

import com.syrotia.app.MainActivity;

import java.util.List;

/**
 * MainActivity's content (ActivityLambda(activity, 0)): the current page or the overlay on the
 * screen's background, with the banner and the dialog queue over it. Page 0 is
 * HomeScreenKt.HomeContent; pages 1-3 and the overlay are plain columns that offer the
 * ActivityAction ids routed to them.
 */
public final class MainScreen {
    private MainScreen() {
    }

    /**
     * The open and close calls nest as box, column, then a row on page 0. The column closes after
     * the page group and the box closes last, so the banner and dialogs come after the column
     * inside the box.
     */
    public static void content(MainActivity activity, ComposeState composer) {
        ComposeNodes.open(composer, UiNode.BOX, Checks.SCREEN);
        ComposeNodes.open(composer, UiNode.COLUMN, SizeKt.FILL_MAX_SIZE);
        boolean overlay = activity.isOverlayShown();
        int page = activity.currentPage.getIntValue();
        // The overlay uses key 100 so it never shares a replace group with a page number.
        // Switching between the overlay and a page swaps the whole group instead of reusing its
        // nodes. For example, page 2 with the overlay shown uses key 100, and hiding the overlay
        // brings back key 2.
        composer.startReplaceGroup(overlay ? 100 : page);
        if (overlay) {
            overlay(activity, composer);
        } else if (page == 1) {
            connectionPage(activity, composer);
        } else if (page == 2) {
            rulesPage(activity, composer);
        } else if (page == 3) {
            // Any page value outside 1 to 3, including 0 or a negative number, falls through to
            // the home layout.
            settingsPage(activity, composer);
        } else {
            ComposeNodes.open(composer, UiNode.ROW, null);
            // The first button opens page 3 directly through a Runnable, while the second goes
            // through ActivityAction id 9.
            button(composer, "\u8bbe\u7f6e", (Runnable) () -> activity.navigateTo(3), true);
            button(composer, "\u5173\u4e8e", new ActivityAction(9, activity), true);
            ComposeNodes.close(composer);
            // The scroll state is remembered through the composer, so the home list keeps its
            // position across recompositions.
            HomeScreenKt.HomeContent(activity.homeState(), activity.homeActions(), FoundationKt.rememberScrollState(composer),
                    activity.onButtonCenter, composer, 0);
        }
        composer.endReplaceGroup(false);
        ComposeNodes.close(composer);
        MainActivity.Banner banner = (MainActivity.Banner) activity.bannerState.getValue();
        // Keys 1 and 0 give the shown and hidden banner separate groups, so toggling it does not
        // shift the dialogs composed after it.
        composer.startReplaceGroup(banner != null ? 1 : 0);
        if (banner != null) {
            Checks.label(composer, UiNode.TEXT, Checks.CARD, banner.icon + " " + banner.text, banner.color, 14, 600);
        }
        composer.endReplaceGroup(false);
        // Rendered last inside the box, after both the page column and the banner.
        Checks.renderDialogs(activity.dialogs, composer, 0);
        ComposeNodes.close(composer);
    }

    /** Page 1: the connection status and the verification page. */
    static void connectionPage(MainActivity activity, ComposeState composer) {
        HomeState state = activity.homeState();
        text(composer, "\u8fde\u63a5\u9a8c\u8bc1");
        text(composer, state.statusText);
        text(composer, "\u89c4\u5219 " + state.ruleName + " \u00b7 " + state.ruleDetail);
        // Disabled while state.locked is true. The other two buttons on this page are always
        // enabled.
        button(composer, "\u6253\u5f00\u9a8c\u8bc1\u9875", new ActivityAction(18, activity), !state.locked);
        button(composer, "\u60ac\u6d6e\u7a97\u6743\u9650", new ActivityAction(11, activity), true);
        button(composer, "\u8fd4\u56de", new ActivityAction(13, activity), true);
    }

    /** Page 2: the rule groups; a tap chooses one, apply (14) loads it, back (17) returns. */
    static void rulesPage(MainActivity activity, ComposeState composer) {
        String selected = (String) activity.selectedRuleGroup.getValue();
        text(composer, "\u89c4\u5219\u7ec4");
        for (String group : MainActivity.RULE_GROUPS) {
            button(composer, group.equals(selected) ? group + " \u2713" : group, (Runnable) () -> activity.chooseRuleGroup(group), true);
        }
        // Disabled while getSwitching() returns true. The unbind button on the settings page uses
        // the same check.
        button(composer, "\u5e94\u7528", new ActivityAction(14, activity), !activity.getSwitching());
        button(composer, "\u8fd4\u56de", new ActivityAction(17, activity), true);
    }

    /** Page 3: the floating hint, rules, overlay permission, about and unbind. */
    static void settingsPage(MainActivity activity, ComposeState composer) {
        // Unboxes toggleState's value, so it must hold a Boolean and never null, or this line
        // throws.
        boolean hint = (Boolean) activity.toggleState.getValue();
        text(composer, "\u8bbe\u7f6e");
        button(composer, "\u60ac\u6d6e\u63d0\u793a\uff1a" + (hint ? "\u5df2\u5f00\u542f" : "\u5df2\u5173\u95ed"), new ActivityAction(0, activity), true);
        button(composer, "\u89c4\u5219\u7ec4", new ActivityAction(2, activity), true);
        button(composer, "\u60ac\u6d6e\u7a97\u6743\u9650", new ActivityAction(16, activity), true);
        button(composer, "\u5173\u4e8e", new ActivityAction(1, activity), true);
        button(composer, "\u89e3\u7ed1\u672c\u673a", new ActivityAction(3, activity), !activity.getSwitching());
        button(composer, "\u8fd4\u56de", new ActivityAction(13, activity), true);
    }

    /** The overlay: the app's version and scope; close (4) returns to the page it was opened from. */
    static void overlay(MainActivity activity, ComposeState composer) {
        // ActivityAction 20 is invoked here to produce the version text rather than being attached
        // to a button.
        text(composer, "\u672a\u6765\u52a0\u901f\u5668 v" + new ActivityAction(20, activity).invoke());
        text(composer, HomeScreenKt.rangeLabel((String) activity.scopeText.getValue()) + " \u00b7 "
                + ((List) activity.appList.getValue()).size() + " \u6b3e\u5e94\u7528");
        button(composer, "\u5173\u95ed", new ActivityAction(4, activity), true);
    }

    /**
     * Adds a childless node, then sets its text after creation. button below fills its label,
     * handler and enabled flag the same way.
     */
    public static void text(ComposeState composer, String text) {
        ComposeNodes.leaf(composer, UiNode.TEXT, null).text = text;
    }

    public static void button(ComposeState composer, String label, Object onClick, boolean enabled) {
        UiNode node = ComposeNodes.leaf(composer, UiNode.BUTTON, null);
        node.text = label;
        node.onClick = onClick;
        node.enabled = enabled;
    }
}
