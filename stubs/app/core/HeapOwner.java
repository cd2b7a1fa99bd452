package app.core;

// Stand-in for kotlinx.coroutines.internal.ThreadSafeHeap as the owner a heap node records (renamed).
public interface HeapOwner {
}
