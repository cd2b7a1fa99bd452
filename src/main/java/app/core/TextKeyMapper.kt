/*
 * Combines four jobs in one class, picked by the constructor used: a growable int stack of triples
 * and quads with an in-place quicksort, a flow source that emits one value or runs a block, a
 * check of whether a package is installed for an Android user, and a table that turns hardware key
 * events into editing commands. All of them share the untyped data field and the mode field, and
 * each method casts data to the type it expects, so calling a method on an instance built for
 * another role throws at the cast. In stack use mode is the element count; elsewhere only whether
 * it is 0 matters.
 */
package app.core

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.LauncherActivityInfo
import android.content.pm.LauncherApps
import android.content.pm.PackageManager
import android.os.UserHandle
import android.view.KeyEvent
import androidx.compose.ui.input.key.KeyKt.Key
import com.syrotia.app.DnsVpnService
import com.syrotia.app.MainActivity
import java.lang.reflect.InvocationTargetException
import kotlin.coroutines.coroutineContext

/**
 * Both properties are public and mutable, so outside code that changes mode on a stack instance
 * also moves where the next push writes and what pop returns.
 */
class TextKeyMapper(var mode: Int, var data: Any?) : FlowSource, KeyHandler {
    /**
     * Mode 0 with ShareCommand.START as data, so collect emits that single value.
     */
    constructor() : this(0, ShareCommand.START)

    /**
     * Mode 1 sends collect into the block-running branch and handleKeyEvent into its modifier
     * table with delegation.
     */
    constructor(block: FlowBlock) : this(1, block)

    // Int stack: data holds the backing array, mode the current size.
    constructor(capacity: Int) : this(0, IntArray(capacity))

    @Suppress("UNUSED_PARAMETER")
    constructor(first: Int, second: Int) : this(0, null)

    /**
     * Writes four ints at index mode and advances mode by 4. Example: capacity 8 and mode 4 give
     * newTop 8, which is >= 8, so the array doubles to 16 before slots 4 to 7 are written; the >=
     * test keeps at least one free slot after every push.
     */
    fun pushQuad(first: Int, second: Int, third: Int, fourth: Int) {
        val top = mode
        val newTop = top + 4
        val current = data as IntArray
        if (newTop >= current.size) {
            // copyOf pads the new half with zeros and replaces data, so an earlier reference to
            // the old array no longer sees later pushes.
            data = current.copyOf(current.size * 2)
        }
        // Re-read after a possible grow, because current may still be the old, smaller array.
        val stack = data as IntArray
        stack[top] = first
        stack[top + 1] = second
        stack[top + 2] = third
        stack[top + 3] = fourth
        mode = newTop
    }

    /**
     * Swaps the three ints starting at from with the three starting at to; both must be triple
     * start indices with two valid slots after them, and from == to leaves the stack unchanged.
     */
    fun swapTriples(from: Int, to: Int) {
        val stack = data as IntArray
        val first = stack[from]
        stack[from] = stack[to]
        stack[to] = first
        val second = stack[from + 1]
        stack[from + 1] = stack[to + 1]
        stack[to + 1] = second
        val third = stack[from + 2]
        stack[from + 2] = stack[to + 2]
        stack[to + 2] = third
    }

    /**
     * Returns true if the package is installed for the user, false if a probe shows it is not, and
     * null if no probe could decide. Mode 0 takes its Context from the DnsVpnService in a
     * ServiceHolder, any other mode from a MainActivity; both branches try the same probes in the
     * same order and stop at the first decisive one.
     */
    fun isPackageInstalled(userId: Int, packageName: String): Boolean? {
        if (mode == 0) {
            val context: Context = (data as ServiceHolder).service as DnsVpnService
            val packageManager = context.packageManager
            // User 0 is checked with the public getApplicationInfo alone, with no fallbacks.
            if (userId == 0) {
                var result: Boolean? = null
                try {
                    packageManager.getApplicationInfo(packageName, 0)
                    result = true
                } catch (e: PackageManager.NameNotFoundException) {
                    result = false
                } catch (e: Throwable) {
                }
                // NameNotFoundException gives false; any other throwable leaves result null, so
                // the caller sees an undecided answer.
                return result
            }
            // Hidden per-user APIs are reached through reflection; a uid divided by 100000 gives its user id.
            try {
                val info = PackageManager::class.java
                    .getMethod("getApplicationInfoAsUser", String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    .invoke(packageManager, packageName, 0, userId)
                if (info is ApplicationInfo) {
                    // The returned uid must belong to the requested user: uid 1010123 / 100000 is
                    // 10, so this is true only when userId is 10.
                    return info.uid / 100000 == userId
                }
            } catch (e: InvocationTargetException) {
                // Reflection wraps the call's exception, so the not-found case is read from the
                // cause; any other cause falls through to the next probe.
                if (e.cause is PackageManager.NameNotFoundException) {
                    return false
                }
            } catch (e: Throwable) {
            }
            // Second probe: list every application for the user and scan for a matching package
            // name and user.
            try {
                val installed = PackageManager::class.java
                    .getMethod("getInstalledApplicationsAsUser", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    .invoke(packageManager, PackageManager.GET_META_DATA, userId)
                if (installed is List<*>) {
                    for (item in installed) {
                        if (item !is ApplicationInfo) {
                            continue
                        }
                        if (packageName == item.packageName && item.uid / 100000 == userId) {
                            return true
                        }
                    }
                    // A list with no match is a definite false, not null.
                    return false
                }
            } catch (e: Throwable) {
            }
            // Last probe: launchable activities for the user. It can only prove presence, so a
            // null or empty list falls through to null.
            try {
                val launcherApps = context.getSystemService(Context.LAUNCHER_APPS_SERVICE) as LauncherApps?
                val handle = UserHandle::class.java.getMethod("of", Int::class.javaPrimitiveType).invoke(null, userId) as UserHandle?
                if (launcherApps != null && handle != null) {
                    val activityList: List<LauncherActivityInfo>? = launcherApps.getActivityList(packageName, handle)
                    if (activityList != null && activityList.isNotEmpty()) {
                        return true
                    }
                }
            } catch (e: Throwable) {
            }
            // Every probe threw or gave no usable result.
            return null
        } else {
            val context: Context = data as MainActivity
            val packageManager = context.packageManager
            // The inner catch turns NameNotFoundException into the false below; any other
            // throwable reaches the outer catch and gives null.
            if (userId == 0) {
                try {
                    try {
                        packageManager.getApplicationInfo(packageName, 0)
                        return true
                    } catch (e: PackageManager.NameNotFoundException) {
                    }
                } catch (e: Throwable) {
                    return null
                }
                return false
            }
            try {
                val info = PackageManager::class.java
                    .getMethod("getApplicationInfoAsUser", String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    .invoke(packageManager, packageName, 0, userId)
                if (info is ApplicationInfo) {
                    return info.uid / 100000 == userId
                }
            } catch (e: InvocationTargetException) {
                if (e.cause is PackageManager.NameNotFoundException) {
                    return false
                }
            } catch (e: Throwable) {
            }
            try {
                val installed = PackageManager::class.java
                    .getMethod("getInstalledApplicationsAsUser", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    .invoke(packageManager, PackageManager.GET_META_DATA, userId)
                if (installed is List<*>) {
                    for (item in installed) {
                        // The safe cast skips entries that are not ApplicationInfo, as the mode-0
                        // loop does.
                        val info = item as? ApplicationInfo
                        if (info == null || info.packageName != packageName || info.uid / 100000 != userId) {
                            continue
                        }
                        return true
                    }
                    return false
                }
            } catch (e: Throwable) {
            }
            try {
                val launcherApps = context.getSystemService(Context.LAUNCHER_APPS_SERVICE) as? LauncherApps
                val handle = UserHandle::class.java.getMethod("of", Int::class.javaPrimitiveType).invoke(null, userId) as? UserHandle
                if (launcherApps != null && handle != null) {
                    val activityList: Collection<*>? = launcherApps.getActivityList(packageName, handle)
                    if (activityList != null && !activityList.isEmpty()) {
                        return true
                    }
                }
            } catch (e: Throwable) {
            }
            return null
        }
    }

    /**
     * Decrements mode before reading, so mode must be above 0 or the index is -1 and throws. One
     * int per call: a triple takes three pops and comes back last value first.
     */
    fun pop(): Int {
        return (data as IntArray)[--mode]
    }

    /**
     * Pushes a triple whose first two values are shifted by length, with the same growth rule as
     * pushQuad. Example: x 2, y 5, length 3 stores 5, 8, 3.
     */
    fun pushShiftedTriple(x: Int, y: Int, length: Int) {
        val top = mode
        val newTop = top + 3
        val current = data as IntArray
        if (newTop >= current.size) {
            data = current.copyOf(current.size * 2)
        }
        val stack = data as IntArray
        stack[top] = x + length
        stack[top + 1] = y + length
        stack[top + 2] = length
        mode = newTop
    }

    /**
     * Mode 0 emits data once; otherwise data must be a FlowBlock, which runs against a
     * CheckedCollector built from the collector and the current coroutine context.
     */
    override suspend fun collect(collector: FlowSink) {
        if (mode == 0) {
            collector.emit(data)
        } else {
            val checked = CheckedCollector(collector, coroutineContext)
            try {
                (data as FlowBlock).run(checked)
            } finally {
                // In finally, so release runs whether the block completes, throws or is cancelled.
                checked.release()
            }
        }
    }

    // Quicksort over triples in [start, end], ordered by first then second value.
    fun sortTriples(start: Int, end: Int) {
        // Lomuto partition with the triple at end as pivot; start and end are start indices of the
        // first and last triple, inclusive, and must differ by a multiple of 3. Example with first
        // values 5, 1, 3 at 0, 3, 6: only 1 is below pivot 3, so last becomes 0, the pivot swaps
        // into 3, giving 1, 3, 5, and both recursive calls get a single triple.
        if (start < end) {
            var last = start - 3
            var index = start
            while (index < end) {
                val stack = data as IntArray
                val value = stack[index]
                val pivot = stack[end]
                // Ties on the first value are broken by the second; the third value moves with its
                // triple but is never compared.
                if (value < pivot || value == pivot && stack[index + 1] <= stack[end + 1]) {
                    last += 3
                    swapTriples(last, index)
                }
                index += 3
            }
            // Puts the pivot right after the last triple not above it; the recursive calls skip
            // that slot, so the left part ends at last and the right part starts at last + 6.
            swapTriples(last + 3, end)
            sortTriples(start, last)
            sortTriples(last + 6, end)
        }
    }

    /**
     * Returns null when no command matches, so the caller can fall back to other handling.
     */
    override fun handleKeyEvent(event: KeyEvent): KeyCommand? {
        if (mode != 0) {
            val delegate = data as KeyHandler
            // Any null from this table, including an unmapped key within a matched modifier group,
            // is passed to the delegate handler.
            return when {
                // Shift+Ctrl must be tested before Ctrl alone, or shifted word and paragraph keys
                // would map to plain moves without selection.
                event.isShiftPressed && event.isCtrlPressed -> {
                    when {
                        KeyId.matches(Key(event.keyCode), KeyConstants.LEFT) -> KeyCommand.SELECT_LEFT_WORD
                        KeyId.matches(Key(event.keyCode), KeyConstants.RIGHT) -> KeyCommand.SELECT_RIGHT_WORD
                        KeyId.matches(Key(event.keyCode), KeyConstants.UP) -> KeyCommand.SELECT_PREV_PARAGRAPH
                        KeyId.matches(Key(event.keyCode), KeyConstants.DOWN) -> KeyCommand.SELECT_NEXT_PARAGRAPH
                        else -> null
                    }
                }

                event.isCtrlPressed -> {
                    when {
                        KeyId.matches(Key(event.keyCode), KeyConstants.LEFT) -> KeyCommand.LEFT_WORD
                        KeyId.matches(Key(event.keyCode), KeyConstants.RIGHT) -> KeyCommand.RIGHT_WORD
                        KeyId.matches(Key(event.keyCode), KeyConstants.UP) -> KeyCommand.PREV_PARAGRAPH
                        KeyId.matches(Key(event.keyCode), KeyConstants.DOWN) -> KeyCommand.NEXT_PARAGRAPH
                        KeyId.matches(Key(event.keyCode), KeyConstants.DELETE_WORD_GATE) -> KeyCommand.DELETE_PREV_CHAR
                        KeyId.matches(Key(event.keyCode), KeyConstants.DELETE) -> KeyCommand.DELETE_NEXT_WORD
                        KeyId.matches(Key(event.keyCode), KeyConstants.BACKSPACE) -> KeyCommand.DELETE_PREV_WORD
                        KeyId.matches(Key(event.keyCode), KeyConstants.ESCAPE) -> KeyCommand.DESELECT
                        else -> null
                    }
                }

                event.isShiftPressed -> {
                    when {
                        KeyId.matches(Key(event.keyCode), KeyConstants.LINE_START) -> KeyCommand.SELECT_LINE_LEFT
                        KeyId.matches(Key(event.keyCode), KeyConstants.LINE_END) -> KeyCommand.SELECT_LINE_RIGHT
                        else -> null
                    }
                }

                event.isAltPressed -> {
                    when {
                        KeyId.matches(Key(event.keyCode), KeyConstants.BACKSPACE) -> KeyCommand.DELETE_FROM_LINE_START
                        KeyId.matches(Key(event.keyCode), KeyConstants.DELETE) -> KeyCommand.DELETE_TO_LINE_END
                        else -> null
                    }
                }

                else -> null
            } ?: delegate.handleKeyEvent(event)
        } else {
            // The predicate is called with a KeyEventArg wrapping the event and its result is cast
            // to Boolean; it is invoked again below for the same event.
            val matches = data as Function1Type
            // Entered unless the predicate matches while Shift is held; that case reaches the
            // single check at the end.
            if (!(matches.invoke(KeyEventArg(event)) as Boolean) || !event.isShiftPressed) {
                // Predicate matched without Shift: only the clipboard, select-all and undo/redo
                // keys map; every other key gives null.
                if (matches.invoke(KeyEventArg(event)) as Boolean) {
                    if (KeyId.matches(Key(event.keyCode), KeyConstants.COPY_C) ||
                        KeyId.matches(Key(event.keyCode), KeyConstants.COPY_INSERT)
                    ) {
                        return KeyCommand.COPY
                    }
                    if (KeyId.matches(Key(event.keyCode), KeyConstants.PASTE_V)) {
                        return KeyCommand.PASTE
                    }
                    if (KeyId.matches(Key(event.keyCode), KeyConstants.CUT_X)) {
                        return KeyCommand.CUT
                    }
                    if (KeyId.matches(Key(event.keyCode), KeyConstants.SELECT_ALL_A)) {
                        return KeyCommand.SELECT_ALL
                    }
                    if (KeyId.matches(Key(event.keyCode), KeyConstants.REDO_Y)) {
                        return KeyCommand.REDO
                    }
                    if (KeyId.matches(Key(event.keyCode), KeyConstants.UNDO_Z)) {
                        return KeyCommand.UNDO
                    }
                    return null
                }
                // Ctrl without a predicate match maps to nothing, so Ctrl combinations never fall
                // into the cursor tables below.
                if (event.isCtrlPressed) {
                    return null
                }
                // Shift alone selects: each movement key maps to its selecting form.
                if (event.isShiftPressed) {
                    if (KeyId.matches(Key(event.keyCode), KeyConstants.LEFT)) {
                        return KeyCommand.SELECT_LEFT_CHAR
                    }
                    if (KeyId.matches(Key(event.keyCode), KeyConstants.RIGHT)) {
                        return KeyCommand.SELECT_RIGHT_CHAR
                    }
                    if (KeyId.matches(Key(event.keyCode), KeyConstants.UP)) {
                        return KeyCommand.SELECT_UP
                    }
                    if (KeyId.matches(Key(event.keyCode), KeyConstants.DOWN)) {
                        return KeyCommand.SELECT_DOWN
                    }
                    if (KeyId.matches(Key(event.keyCode), KeyConstants.PAGE_UP)) {
                        return KeyCommand.SELECT_PAGE_UP
                    }
                    if (KeyId.matches(Key(event.keyCode), KeyConstants.PAGE_DOWN)) {
                        return KeyCommand.SELECT_PAGE_DOWN
                    }
                    if (KeyId.matches(Key(event.keyCode), KeyConstants.LINE_START)) {
                        return KeyCommand.SELECT_LINE_START
                    }
                    if (KeyId.matches(Key(event.keyCode), KeyConstants.LINE_END)) {
                        return KeyCommand.SELECT_LINE_END
                    }
                    if (KeyId.matches(Key(event.keyCode), KeyConstants.COPY_INSERT)) {
                        return KeyCommand.PASTE
                    }
                    return null
                }
                // No modifiers: plain cursor movement, editing and tab keys.
                if (KeyId.matches(Key(event.keyCode), KeyConstants.LEFT)) {
                    return KeyCommand.LEFT_CHAR
                }
                if (KeyId.matches(Key(event.keyCode), KeyConstants.RIGHT)) {
                    return KeyCommand.RIGHT_CHAR
                }
                if (KeyId.matches(Key(event.keyCode), KeyConstants.UP)) {
                    return KeyCommand.UP
                }
                if (KeyId.matches(Key(event.keyCode), KeyConstants.DOWN)) {
                    return KeyCommand.DOWN
                }
                if (KeyId.matches(Key(event.keyCode), KeyConstants.PAGE_UP)) {
                    return KeyCommand.PAGE_UP
                }
                if (KeyId.matches(Key(event.keyCode), KeyConstants.PAGE_DOWN)) {
                    return KeyCommand.PAGE_DOWN
                }
                if (KeyId.matches(Key(event.keyCode), KeyConstants.LINE_START)) {
                    return KeyCommand.LINE_START
                }
                if (KeyId.matches(Key(event.keyCode), KeyConstants.LINE_END)) {
                    return KeyCommand.LINE_END
                }
                if (KeyId.matches(Key(event.keyCode), KeyConstants.ENTER)) {
                    return KeyCommand.NEW_LINE
                }
                if (KeyId.matches(Key(event.keyCode), KeyConstants.BACKSPACE)) {
                    return KeyCommand.DELETE_PREV_CHAR
                }
                if (KeyId.matches(Key(event.keyCode), KeyConstants.DELETE)) {
                    return KeyCommand.DELETE_NEXT_CHAR
                }
                if (KeyId.matches(Key(event.keyCode), KeyConstants.INSERT_GATE)) {
                    return KeyCommand.PASTE
                }
                if (KeyId.matches(Key(event.keyCode), KeyConstants.SHIFT_DELETE)) {
                    return KeyCommand.CUT
                }
                if (KeyId.matches(Key(event.keyCode), KeyConstants.CTRL_INSERT)) {
                    return KeyCommand.COPY
                }
                if (KeyId.matches(Key(event.keyCode), KeyConstants.TAB)) {
                    return KeyCommand.TAB
                }
                return null
            }
            // Predicate matched with Shift held: only UNDO_Z is mapped.
            if (KeyId.matches(Key(event.keyCode), KeyConstants.UNDO_Z)) {
                return KeyCommand.REDO
            }
        }
        // Reached in mode 0 when the predicate matched with Shift and the key was not UNDO_Z.
        return null
    }

}
