/*
 * A modifier node for hardware key clicks. It delegates to a KeyInputNodeData and a FlowConfig,
 * and it shares one PressedKeyState with the FlowConfig. A click-key press is recorded once per
 * key and announced by a KeyDownCoroutine. The release removes the record, launches a
 * KeyUpCoroutine and invokes onClick. Pointer callbacks go straight to the FlowConfig, and
 * detaching sends a CancelKeyEvent for every press still held.
 */
package app.core;

import android.view.KeyEvent;

import androidx.compose.ui.input.key.KeyKt;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 处理硬件键盘按键事件的修饰符节点，
 * 并保存当前被按下的按键状态。
 */
public final class KeyInputModifier extends ModifierNodeBase implements KeyInputHandler,
        FocusAware {

    public final KeyInputNodeData inputNode;
    public final FlowConfig delegateNode;
    public final PressedKeyState pressedKeys;   // 当前按下的按键

    public SuspendingQueue eventSink;  // 按键交互事件的接收方
    public boolean enabled;    // 是否处理按键
    public ConfigValue onClick;   // 按键松开时调用

    /**
     * Registers the two delegates in order, the key data first and then the FlowConfig, both built
     * from the constructor arguments and the same pressedKeys.
     */
    public KeyInputModifier(SuspendingQueue eventSink, boolean enabled,
                            String name, KeyCallback callback, ConfigValue onClick) {

        this.eventSink = eventSink;

        this.enabled = enabled;
        this.onClick = onClick;

        this.pressedKeys = new PressedKeyState();

        KeyInputNodeData data = new KeyInputNodeData();

        data.enabled = enabled;
        data.label = name;
        data.callback = callback;
        data.action = onClick;
        data.secondaryLabel = null;
        data.secondaryAction = null;

        delegate(data);
        inputNode = data;

        FlowConfig config = new FlowConfig(enabled, eventSink, onClick,
                pressedKeys);
        delegate(config);
        delegateNode = config;
    }

    /**
     * 按键预处理，不消费事件
     */
    @Override
    public final boolean onPreKeyEvent(KeyEvent keyEvent) {
        return false;
    }

    /**
     * 按下时记录按键并发出按下事件，松开时发出松开事件并调用回调
     */
    @Override
    public final boolean onKeyEvent(KeyEvent keyEvent) {
        PressedKeyState pressedKeyState = this.pressedKeys;

        if (this.enabled) {
            // The branch matched with 2 handles presses. A key already in pressed is a repeat and
            // is not consumed. A new key is stored with the current position before its coroutine
            // starts, so the release branch can find it.
            if (KeyEventTypes.matches(KeyKt.type(keyEvent), 2)
                    && KeyTracker.isClickKey(keyEvent)) {
                Map map = pressedKeyState.pressed;
                long key = KeyKt.Key(keyEvent.getKeyCode());

                if (!map.containsKey(new KeyId(key))) {
                    PendingKeyEvent pendingKeyEvent = new PendingKeyEvent(pressedKeyState.position);

                    pressedKeyState.pressed.put(new KeyId(KeyKt.Key(keyEvent.getKeyCode())), pendingKeyEvent);

                    CoroutineLauncher.launch(getCoroutineScope(), null, 0, new KeyDownCoroutine(
                            this, pendingKeyEvent, null), 3);
                    return true;
                }

                return false;
            }
        }

        if (!this.enabled) {
            return false;
        }

        // The branch matched with 1 handles releases, and only click keys are consumed. onClick
        // runs even when no press was recorded for the key.
        if (!KeyEventTypes.matches(KeyKt.type(keyEvent), 1)
                || !KeyTracker.isClickKey(keyEvent)) {
            return false;
        }

        Map map = pressedKeyState.pressed;
        long key = KeyKt.Key(keyEvent.getKeyCode());

        PendingKeyEvent pendingKeyEvent = (PendingKeyEvent) map.remove(new KeyId(key));

        if (pendingKeyEvent != null) {
            CoroutineLauncher.launch(getCoroutineScope(), null, 0, new KeyUpCoroutine(
                    this, pendingKeyEvent, null), 3);
        }

        this.onClick.invoke();

        return true;
    }

    /**
     * @type Unit
     * @description 取消所有存在的按下键事件
     * @returns Unit
     */
    public final void cancelPressedKeys() {
        PressedKeyState pressedKeyState = this.pressedKeys;

        // Cancels the active press and every recorded key through eventSink, then clears both, so
        // a later release finds no entry and launches no KeyUpCoroutine.
        PendingKeyEvent active = pressedKeyState.activePress;
        if (active != null) {
            this.eventSink.unsubscribe(new CancelKeyEvent(active));
        }

        LinkedHashMap pressed = pressedKeyState.pressed;
        for (Object pendingKeyEvent : pressed.values()) {
            this.eventSink.unsubscribe(new CancelKeyEvent((PendingKeyEvent) pendingKeyEvent));
        }

        pressedKeyState.activePress = null;
        pressed.clear();
    }

    /**
     * @type Unit
     * @description 指针输入取消，交给委托节点处理
     */
    @Override
    public final void onPointerCancel() {
        this.delegateNode.onPointerCancel();
    }

    /**
     * @type Unit
     * @description 节点分离时取消所有按下的按键
     * @returns Unit
     */
    @Override
    public final void onDetach() {
        // Detaching cancels held presses, so no press event is left open without a matching
        // cancel.
        this.cancelPressedKeys();
    }


    /**
     * @type Unit
     * @description 指针事件交给委托节点处理
     */
    @Override
    public final void onPointerEvent(LayoutCoordinatesNode coordinates, PointerState state, long size) {
        delegateNode.onPointerEvent(coordinates, state, size);
    }
}
