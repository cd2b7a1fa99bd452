/*
 * A bounded queue that many threads can share packs head, tail, frozen and closed into one long
 * and changes that long only by compare-and-set. addLast reserves a tail slot by CAS, then writes
 * the element. poll reads the head slot, advances head by CAS, then clears the slot. After grow
 * sets the frozen bit, none of these methods change this queue's state again. grow copies the live
 * slots into a queue of twice the capacity, published once through _next, and callers move on to
 * that queue.
 */
package app.core;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * 无锁（Lock-Free）的环形队列。
 *
 * <p>内部结构是一个 {@link AtomicReferenceArray}，读写索引与状态打包在一个 {@code volatile long} 中，
 * 所有操作均使用 CAS，无任何锁。队列被冻结后，元素会被复制到容量翻倍的下一个队列中。
 */
public final class LockFreeRingQueue {

    /**
     * Must be a power of two no larger than 2^30, so that head and tail fit their 30-bit fields;
     * the constructor enforces both.
     */
    public final int capacity;                 // 环形数组的容量（总是 2 的幂）
    public final int mask;                     // 环形数组的掩码（容量 - 1）
    /**
     * When true, poll reports an unwritten slot as empty instead of spinning, and finishes a lost
     * head CAS itself. When false, addLast also refuses a tail slot that a consumer has not
     * cleared yet.
     */
    public final boolean singleProducer;       // 为 true 时只有一个取出方（MPSC 场景）

    // 无锁队列的内部数组，使用 AtomicReferenceArray 保证数组元素的更新也是原子操作（visibility+ordering）
    public final AtomicReferenceArray array;

    // 队列已冻结时 poll 返回的标记
    public static final SentinelSymbol removeFrozen = new SentinelSymbol(1, "REMOVE_FROZEN");

    //state 的 bit 定义：
    // 0-29 bits     读索引（head）
    // 30-59 bits    写索引（tail）
    // 60 bit        frozen（冻结标志）
    // 61 bit        closed（关闭标志）
    private volatile long _state;

    /**
     * Set once from null by grow through nextUpdater and read only through that updater.
     */
    @SuppressWarnings("unused")
    // next 字段，指向下一个容量翻倍的新队列，在冻结后使用
    private volatile Object _next;

    public static final AtomicReferenceFieldUpdater nextUpdater =
            AtomicReferenceFieldUpdater.newUpdater(LockFreeRingQueue.class, Object.class, "_next");

    /**
     * Every state transition goes through this updater as a single compare-and-set on the packed
     * long.
     */
    public static final AtomicLongFieldUpdater stateUpdater =
            AtomicLongFieldUpdater.newUpdater(LockFreeRingQueue.class, "_state");

    /**
     * @param capacity        环形数组的容量（必须等于 2 的幂）
     * @param singleProducer  是否只有一个取出方（MPSC 场景传 {@code true}）
     */
    public LockFreeRingQueue(int capacity, boolean singleProducer) {

        this.capacity = capacity;
        this.singleProducer = singleProducer;
        this.mask = capacity - 1;

        this.array = new AtomicReferenceArray(capacity);

        // Indices live in 30 bits, so the mask must fit there, which means capacity is at most
        // 2^30.
        if (!(mask <= 0x3fffffff))
            throw new IllegalStateException("Check failed.".toString());

        // Power-of-two check: capacity 8 gives mask 7 and 8 & 7 == 0; capacity 6 gives mask 5 and
        // 6 & 5 == 4, which throws.
        if (!((capacity & mask) == 0))
            throw new IllegalStateException("Check failed.".toString());
    }


    /**
     * @type LockFreeRingQueue
     * @description 冻结当前队列，返回（必要时创建）容量翻倍的下一个队列
     * @returns LockFreeRingQueue
     */
    public final LockFreeRingQueue grow() {

        while (true) {

            //  冻结队列以阻止进一步的修改
            long state = stateUpdater.get(this);

            // Set the frozen bit, bit 60, exactly once. A lost CAS rereads the state; if another
            // thread froze the queue first, the frozen state just read is used as is.
            if ((state & 0x1000000000000000L) == 0L) {
                long frozen = state | 0x1000000000000000L;

                if (!stateUpdater.compareAndSet(this, state, frozen)) {
                    continue;
                }

                // From here state is the frozen value, which no method updates again, so its
                // head and tail form a stable snapshot.
                state = frozen;
            }

            AtomicReferenceFieldUpdater nextRef;
            while (true) {

                nextRef = nextUpdater;

                // Another thread's grow may already have published a successor; every caller then
                // returns that same instance.
                LockFreeRingQueue existing = (LockFreeRingQueue) nextRef.get(this);

                // 已有下一个队列，直接返回
                if (existing != null) {
                    return existing;
                }

                // 创建新队列，容量为原 2 倍
                LockFreeRingQueue successor = new LockFreeRingQueue(this.capacity * 2, this.singleProducer);

                // head and tail are absolute 30-bit counters, not slot indices; slots come only
                // from masking them.
                int index = (int) (0x3fffffffL & state);   // 取 head
                int tail = (int) ((0xfffffffc0000000L & state) >> 30);     // 取 tail

                AtomicReferenceArray referenceArray;

                // Copies from head up to tail, reading with this mask and writing with the doubled
                // mask, so each element keeps its absolute index. Example: capacity 4, head 2,
                // tail 5 copies index = 2, 3, 4 from slots 2, 3, 0 into slots 2, 3, 4 of the
                // capacity-8 queue, then stops at index = 5.
                while (true) {
                    int slotMask = mask;

                    int slot = index & slotMask;

                    // head 追上 tail，搬运完毕
                    if (slot == (slotMask & tail)) {
                        // After the copy, the new queue takes the same head, tail and closed bit
                        // but not the frozen bit. It is offered as _next by a CAS from null, and a
                        // thread that loses drops its copy and returns the winner's on the next
                        // pass.
                        break;
                    }

                    referenceArray = array;
                    Object element = referenceArray.get(slot);

                    // A null slot was reserved by addLast but not written yet; the marker records
                    // its absolute index so that writer can fill the copy later.
                    if (element == null) {  // 尚未写入的槽位放入占位标记
                        element = new SlotMarker(index);
                    }

                    AtomicReferenceArray successorArray = successor.array;
                    int successorMask = successor.mask;
                    successorArray.set(successorMask & index, element);           // 写入同名索引
                    index++;
                }

                // 新队列沿用原状态，但去掉冻结标志
                stateUpdater.set(successor, (0xefffffffffffffffL & state));

                // 把新队列设置为 next；其他线程已设置时重新读取
                while (!nextRef.compareAndSet(this, null, successor) && nextRef.get(this) == null) {
                }
            }
        }
    }


    /**
     * @type int
     * @description 在尾部加入一个元素
     * @returns 0 表示成功，1 表示队列已满或已冻结，2 表示队列已关闭
     */
    public final int addLast(Object element) {

        while (true) {

            long state = stateUpdater.get(this);

            // 已冻结或已关闭
            if ((0x3000000000000000L & state) != 0L) {
                // Closed takes priority: the result is 2 when the closed bit is set, and 1 for a
                // frozen queue, the same code used for full.
                return (state & 0x2000000000000000L) != 0L ? 2 : 1;
            }

            int head = (int) (0x3fffffffL & state);   // 取 head
            int tail = (int) ((0xfffffffc0000000L & state) >> 30);     // 取 tail
            // Full when tail is two slots behind head modulo capacity, so at most capacity - 2
            // elements are held. Example: capacity 8, head 0, tail 6 gives (6 + 2) & 7 == 0, and
            // the result is 1.
            int slotMask = mask;

            // 队列已满
            if ((tail + 2 & slotMask) == (head & slotMask)) {
                return 1;
            }

            AtomicReferenceArray referenceArray = this.array;

            // 上一个取出方还未清空该槽位
            if (!singleProducer && referenceArray.get(tail & slotMask) != null) {
                // With singleProducer false, a consumer advances head before it clears its slot,
                // so a non-null tail slot can be a clear still pending. Queues of at least 1024
                // slots that are at most half used spin and retry; all other cases return 1.
                int cap = capacity;

                if (cap >= 1024 && (tail - head & 0x3fffffff) <= cap >> 1) {
                    continue;
                }

                return 1;
            }

            // Tail wraps within 30 bits, so tail = 0x3fffffff becomes 0.
            int newTail = tail + 1 & 0x3fffffff;

            // The CAS keeps head and the flag bits and replaces only tail, so a racing producer, a
            // consumer's head move or a freeze makes this attempt retry.
            if (stateUpdater.compareAndSet(this, state, 0xf00000003fffffffL & state | (long) newTail << 30)) {
                // The slot is written only after the reservation succeeds, which is why poll and
                // grow can meet a null between head and tail.
                referenceArray.set(tail & slotMask, element);

                // 队列在写入期间被冻结时，把元素补写到后续队列的占位槽位
                LockFreeRingQueue queue = this;

                // If grow froze this queue between the CAS and the write, its copy may hold a
                // SlotMarker for index tail. Follow each successor and overwrite a marker that
                // carries tail, continuing while that successor is frozen too; any other content ends
                // the walk.
                while ((stateUpdater.get(queue) & 0x1000000000000000L) != 0L) {
                    queue = queue.grow();
                    AtomicReferenceArray successorArray = queue.array;
                    int index = queue.mask & tail;
                    Object slotContent = successorArray.get(index);

                    if (slotContent instanceof SlotMarker && ((SlotMarker) slotContent).index == tail) {
                        successorArray.set(index, element);
                    } else {
                        queue = null;
                    }

                    if (queue == null) {
                        break;
                    }
                }

                return 0;
            }
        }
    }


    /**
     * @type boolean
     * @description 关闭队列阻止新元素进入
     * @returns 已关闭时为 true，队列已冻结时为 false
     */
    public final boolean close() {
        long state;

        // Sets bit 61. poll never checks this bit, so consumers can still drain a closed queue
        // while addLast returns 2.
        while (true) {

            // 读取 state
            state = stateUpdater.get(this);

            if ((state & 2305843009213693952L) != 0L) {
                return true;   // 已经关闭
            }

            // The frozen state is final, so the closed bit cannot be added and the result is
            // false.
            if ((state & 1152921504606846976L) != 0L) {
                return false;  // 已被冻结
            }

            // 重试或关闭
            boolean success = stateUpdater.compareAndSet(this, state, state | 2305843009213693952L);

            if (success) {
                return true;
            }
        }
    }


    /**
     * @type Object
     * @description 从头部取出一个元素，返回该元素，或返回 {@link #removeFrozen} 表示队列已冻结，或 null 表示没有可取的元素
     * @returns element
     */
    public final Object poll() {

        while (true) {

            long state = stateUpdater.get(this);

            // A frozen queue returns removeFrozen rather than null, so the caller can tell it
            // apart from an empty queue.
            if ((state & 1152921504606846976L) != 0L) {
                return removeFrozen;   // 数组已冻结
            }

            int head = (int) (state & 0x3fffffffL);
            int slotMask = mask;
            int headSlot = head & slotMask;

            int tail = (int) ((0xfffffffc0000000L & state) >> 30);

            if ((tail & slotMask) == headSlot) {
                return null;  // 空
            }

            AtomicReferenceArray referenceArray = array;
            Object result = referenceArray.get(headSlot);
            boolean single = singleProducer;

            // 槽位尚未写入
            if (result == null) {

                // null means addLast reserved this slot but has not written it. With
                // singleProducer true, poll reports empty; otherwise it spins until the write
                // lands.
                if (single) {
                    return null;
                }

                continue;    // 重试
            }

            // A SlotMarker is a copied slot whose writer has not filled it yet, so it counts as
            // empty.
            if (result instanceof SlotMarker) {
                return null;
            }

            long newHead = head + 1 & 0x3fffffff;

            // 成功 - 索引已推进
            if (stateUpdater.compareAndSet(this, state, state & ~0x3fffffffL | newHead)) {
                // Head moves first and the slot is cleared afterwards; addLast's non-null check
                // covers the gap between the two.
                referenceArray.set(headSlot, null);
                return result;
            }

            // This relies on this thread being the only one that moves head: a failed CAS then
            // means tail or the frozen bit changed, and the element read is still this thread's.
            // Head is advanced on this queue or, if it froze, on the successor from grow, where
            // the copy sits at the same absolute index.
            if (single) {
                // 只有一个取出方：在当前或后续队列上推进读索引
                LockFreeRingQueue queue = this;

                while (true) {
                    long queueState = stateUpdater.get(queue);
                    int queueHead = (int) (queueState & 0x3fffffffL);

                    if ((queueState & 1152921504606846976L) != 0L) {
                        queue = queue.grow();   // 已冻结，移动到下一个
                    } else {
                        if (!stateUpdater.compareAndSet(queue, queueState, queueState & ~0x3fffffffL | newHead)) {
                            // Lost to a concurrent tail update; reread and try again.
                            continue;
                        }

                        // Clears the consumed slot in whichever queue the head advance landed in.
                        queue.array.set(queue.mask & queueHead, null);
                        queue = null;
                    }

                    if (queue == null) {
                        return result;
                    }
                }
            }
        }
    }

}
