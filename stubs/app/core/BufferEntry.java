package app.core;

/** Stand-in for an entry of the merged-in library's item buffers (ItemBuffer's element type). */
public class BufferEntry {
}
