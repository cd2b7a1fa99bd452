/*
 * Stores key-value pairs in an open-addressing hash table. Per-slot control bytes are packed eight
 * to a long in metadata, and keys and values sit in parallel arrays at the same slot index. A
 * lookup hashes the key into a 7-bit tag and a probe start, then reads eight consecutive control
 * bytes as one word and tests all of them against the tag at once. Each candidate is confirmed
 * with Checks.areEqual, and the probe moves on in growing steps until a group contains an empty
 * byte. Inserts go through findInsertIndex, which may call resize, which rebuilds through allocate
 * and reinserts with findEmptySlot; removal leaves a deleted marker so other probes still pass the
 * slot.
 */
package app.core;

public final class FlatHashMap {
    /**
     * Count of live entries. resize keeps it unchanged and allocate subtracts it from growthLimit.
     */
    public int size;
    /**
     * How many empty (128) control bytes may still be claimed before findInsertIndex grows the
     * table. Reusing a deleted slot does not lower it, and removing an entry does not raise it.
     */
    public int growthLimit;
    /**
     * Used as a bit mask on every slot index rather than as a count, and allocate makes it 0 or at
     * least 7. keys and values have exactly this length, so index capacity itself is never a key
     * slot: its control byte holds the 255 sentinel, which neither tag matching (tags are below
     * 128) nor either empty test reports.
     */
    public int capacity;
    /**
     * The byte for slot i sits in word i >> 3 at bit (i & 7) * 8. Below 128 means full with that
     * tag, 128 means empty, 254 deleted, 255 the sentinel. Bytes after the sentinel mirror the
     * first slots, so a group read near the end sees wrapped slots; with capacity 15 there are
     * three words, byte 15 is the sentinel and bytes 16 to 22 copy bytes 0 to 6.
     */
    public long[] metadata = TableSizes.EMPTY_GROUP;
    public Object[] keys;
    /**
     * keys and values start as the same shared empty array; allocate replaces them with two
     * separate arrays.
     */
    public Object[] values = keys = EmptyArrays.OBJECTS;

    public FlatHashMap(int capacity) {
        super();
        // Negative sizes are rejected; zero passes through unloadedCapacity to allocate.
        if (capacity < 0) {
            throw new IllegalArgumentException("Capacity must be a positive value.".toString());
        }

        allocate(TableSizes.unloadedCapacity(capacity));
    }

    public FlatHashMap() {
        this(6);
    }

    public final void remove(final Object key) {
        // Follows the same probe as get; a found key goes through removeValueAt, and an absent one
        // returns without changes.
        int probeOffset = 0;
        // A null key hashes as 0, so null can be stored as a key. The low 7 bits of mixed become
        // the tag, and the remaining bits choose where probing starts.
        int hash = (key != null ? key.hashCode() : 0) * -862048943;
        int mixed = hash ^ hash << 16;
        int tag = mixed & 0x7f;
        int mask = this.capacity;
        int probe = mixed >>> 7;
        while (true) {
            int start = probe & mask;
            long[] controls = metadata;
            int index = start >> 3;
            int shift = (start & 7) << 3;
            // Joins the tail of word index with the head of word index + 1 into the eight bytes
            // starting at slot start. The -(long) shift >> 63 term is all ones only when shift is
            // nonzero, because a shift by 64 in Java shifts by 0 and would OR in the whole next
            // word. With start 13: index 1 and shift 40 take bytes 13 to 15, then bytes 16 to 20,
            // which mirror slots 0 to 4.
            long group = controls[index + 1] << 64 - shift & -(long) shift >> 63 | controls[index] >>> shift;
            long matches = tag * 72340172838076673L ^ group;
            // Sets the high bit of each byte whose control equals the tag. Stray hits are
            // possible, so each candidate is checked against the stored key and dropped by
            // clearing the lowest set bit.
            long bits = ~matches & matches - 72340172838076673L & 0x8080808080808080L;
            while (true) {
                int slot;
                if (bits != 0L) {
                    // The byte position inside the group is added to start and masked, so a group
                    // that runs past the sentinel wraps to the low slots.
                    slot = (Long.numberOfTrailingZeros(bits) >> 3) + start & mask;
                    if (!Checks.areEqual(keys[slot], key)) {
                        bits &= bits - 1L;
                        continue;
                    }
                } else {
                    // A byte passes only with bit 7 set and bit 1 clear, which among control
                    // values is just 128. An empty byte ends the search because an insert would
                    // have stopped there, while deleted 254 bytes do not. Otherwise offsets
                    // accumulate to 8, 16, 24 and so on, so each new group starts that much
                    // further on.
                    if ((group & ~group << 6 & 0x8080808080808080L) == 0L) {
                        probeOffset += 8;
                        probe = start + probeOffset;
                        break;
                    }
                    // -1 marks the key as absent.
                    slot = -1;
                }
                if (slot >= 0) {
                    removeValueAt(slot);
                }
                return;
            }
        }
    }

    public final String asString() {
        // An empty map prints as {} without scanning.
        if (size == 0) {
            return "{}";
        }
        final StringBuilder builder = new StringBuilder("{");
        Object[] keys = this.keys;
        Object[] values = this.values;
        final long[] controls = this.metadata;
        // The last word holds only mirrored bytes and is never scanned, so lastGroup is the
        // second-to-last word.
        final int lastGroup = controls.length - 2;
        if (lastGroup >= 0) {
            int group = 0;
            int written = 0;
            while (true) {
                long word = controls[group];
                // Skips a group whose every byte has bit 7 set and bit 0 clear, meaning all of
                // them are empty or deleted.
                if ((~word << 7 & word & 0x8080808080808080L) != 0x8080808080808080L) {
                    // the last group only holds 7 real slots
                    final int slotCount = 8 - (~(group - lastGroup) >>> 31);
                    for (int slot = 0; slot < slotCount; slot++) {
                        // A byte below 128 marks a full slot. word >>= 8 after each slot moves the
                        // next slot's byte into the low position.
                        if ((0xffL & word) < 128L) {
                            final int index = (group << 3) + slot;
                            Object key = keys[index];
                            Object value = values[index];
                            // A map that holds itself prints (this) instead of recursing into this
                            // method forever.
                            if (key == this) {
                                key = "(this)";
                            }
                            builder.append(key);
                            builder.append("=");
                            if (value == this) {
                                value = "(this)";
                            }
                            builder.append(value);
                            written++;
                            // written is counted against size, so the separator appears only
                            // between entries and never after the last one.
                            if (written < size) {
                                builder.append(", ");
                            }
                        }
                        word >>= 8;
                    }
                    if (slotCount != 8) {
                        break;
                    }
                }
                if (group == lastGroup) {
                    break;
                }
                group++;
            }
        }
        final String string = builder.append('}').toString();
        Checks.checkNotNullValue(string, "s.append('}').toString()");
        return string;
    }

    @Override
    public final String toString() {
        return asString();
    }

    @Override
    public final boolean equals(final Object o) {
        return contentEquals(o);
    }

    @Override
    public final int hashCode() {
        return this.contentHashCode();
    }

    public final boolean contentEquals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof FlatHashMap)) {
            return false;
        }
        final FlatHashMap other = (FlatHashMap) o;
        // With equal sizes, finding every entry of this map in other with an equal value also
        // rules out extra keys in other.
        if (other.size != this.size) {
            return false;
        }
        Object[] keys = this.keys;
        Object[] values = this.values;
        final long[] controls = this.metadata;
        final int lastGroup = controls.length - 2;
        if (lastGroup >= 0) {
            int group = 0;
            while (true) {
                long word = controls[group];
                if ((~word << 7 & word & 0x8080808080808080L) != 0x8080808080808080L) {
                    final int slotCount = 8 - (~(group - lastGroup) >>> 31);
                    for (int slot = 0; slot < slotCount; slot++) {
                        if ((0xffL & word) < 128L) {
                            final int index = (group << 3) + slot;
                            final Object key = keys[index];
                            final Object value = values[index];
                            // get returns null both for a missing key and for one mapped to null,
                            // so containsKey separates the two cases.
                            if (value == null) {
                                if (other.get(key) != null || !other.containsKey(key)) {
                                    return false;
                                }
                            } else if (!Checks.areEqual(value, other.get(key))) {
                                return false;
                            }
                        }
                        word >>= 8;
                    }
                    if (slotCount != 8) {
                        // Reaching the end of the scan means every entry matched.
                        return true;
                    }
                }
                if (group == lastGroup) {
                    return true;
                }
                group++;
            }
        }
        return true;
    }

    public final int contentHashCode() {
        final Object[] keys = this.keys;
        final Object[] values = this.values;
        final long[] controls = this.metadata;
        final int lastGroup = controls.length - 2;
        int result = 0;
        if (lastGroup >= 0) {
            int group = 0;
            result = 0;
            while (true) {
                long word = controls[group];
                if ((~word << 7 & word & 0x8080808080808080L) != 0x8080808080808080L) {
                    final int slotCount = 8 - (~(group - lastGroup) >>> 31);
                    for (int slot = 0; slot < slotCount; slot++) {
                        if ((0xffL & word) < 128L) {
                            final int index = (group << 3) + slot;
                            final Object key = keys[index];
                            final Object value = values[index];
                            final int keyHash = key != null ? key.hashCode() : 0;
                            // Adds key hash XOR value hash for each entry. Addition does not
                            // depend on order, so maps with the same entries in different slot
                            // layouts hash alike, in step with contentEquals.
                            result += (value != null ? value.hashCode() : 0) ^ keyHash;
                        }
                        word >>= 8;
                    }
                    if (slotCount != 8) {
                        return result;
                    }
                }
                if (group == lastGroup) {
                    return result;
                }
                group++;
            }
        }
        return result;
    }

    public final void allocate(final int requested) {
        // requested 0 gives mask 0 and the shared EMPTY_GROUP; any other request yields at least 7.
        final int mask = (requested > 0) ? Math.max(7, TableSizes.normalizeCapacity(requested)) : 0;
        this.capacity = mask;
        final long[] controls;
        if (mask == 0) {
            controls = TableSizes.EMPTY_GROUP;
        } else {
            // Word count: capacity 7 gives (22 & ~7) >> 3 = 2 words and 15 gives 3, leaving room
            // for the slots, the sentinel and the mirrored bytes.
            controls = new long[(mask + 15 & ~7) >> 3];
            ArrayFills.fillEmpty(controls);
        }
        this.metadata = controls;
        final int n = mask >> 3;
        // Places the 255 sentinel at byte position mask; with mask 15 that is word 1, shift 56.
        final long sentinel = 255L << ((mask & 7) << 3);
        controls[n] = controls[n] & ~sentinel | sentinel;
        // size is subtracted because resize calls this before reinserting its live entries and
        // does not reset size.
        this.growthLimit = TableSizes.loadedCapacity(this.capacity) - this.size;
        this.keys = new Object[mask];
        this.values = new Object[mask];
    }

    public final void clear() {
        size = 0;
        final long[] controls = metadata;
        // The shared empty group is left as is. Otherwise fillEmpty overwrites the sentinel, so it
        // is written back.
        if (controls != TableSizes.EMPTY_GROUP) {
            ArrayFills.fillEmpty(controls);
            final long[] filled = metadata;
            final int mask = this.capacity;
            final int n = mask >> 3;
            final long sentinel = 255L << ((mask & 7) << 3);
            filled[n] = filled[n] & ~sentinel | sentinel;
        }
        // References are dropped so cleared entries can be collected; capacity and the arrays
        // stay.
        ArrayFills.clearRange(0, this.capacity, values);
        ArrayFills.clearRange(0, this.capacity, keys);
        growthLimit = TableSizes.loadedCapacity(this.capacity) - size;
    }

    public final boolean containsKey(final Object key) {
        // Uses the same probe as get. It returns true on the first equal key and false once a
        // group holds an empty byte.
        boolean found = false;
        final int hash = (key != null ? key.hashCode() : 0) * -862048943;
        final int mixed = hash ^ hash << 16;
        final int tag = mixed & 0x7f;
        final int mask = this.capacity;
        int start = mixed >>> 7 & mask;
        int probeOffset = 0;
        while (true) {
            final long[] controls = this.metadata;
            final int index = start >> 3;
            final int shift = (start & 7) << 3;
            final long group = controls[index + 1] << 64 - shift & -(long) shift >> 63 | controls[index] >>> shift;
            final long matches = tag * 72340172838076673L ^ group;
            long bits = ~matches & matches - 72340172838076673L & 0x8080808080808080L;
            while (bits != 0L) {
                final int slot = (Long.numberOfTrailingZeros(bits) >> 3) + start & mask;
                if (!Checks.areEqual(keys[slot], key)) {
                    bits &= bits - 1L;
                    continue;
                }
                if (slot >= 0) {
                    found = true;
                }
                return found;
            }
            if ((group & ~group << 6 & 0x8080808080808080L) != 0L) {
                return found;
            }
            probeOffset += 8;
            start = start + probeOffset & mask;
        }
    }

    public final Object get(final Object key) {
        // Returns null both when the key is missing and when it maps to null; containsKey tells
        // these apart.
        int probeOffset = 0;
        final int hash = (key != null ? key.hashCode() : 0) * -862048943;
        final int mixed = hash ^ hash << 16;
        final int tag = mixed & 0x7f;
        final int mask = this.capacity;
        int probe = mixed >>> 7;
        while (true) {
            final int start = probe & mask;
            final long[] controls = this.metadata;
            final int index = start >> 3;
            final int shift = (start & 7) << 3;
            final long group = controls[index + 1] << 64 - shift & -(long) shift >> 63 | controls[index] >>> shift;
            final long matches = tag * 72340172838076673L ^ group;
            long bits = ~matches & matches - 72340172838076673L & 0x8080808080808080L;
            while (true) {
                int slot;
                if (bits != 0L) {
                    slot = (Long.numberOfTrailingZeros(bits) >> 3) + start & mask;
                    if (!Checks.areEqual(keys[slot], key)) {
                        bits &= bits - 1L;
                        continue;
                    }
                } else {
                    if ((group & ~group << 6 & 0x8080808080808080L) == 0L) {
                        probeOffset += 8;
                        probe = start + probeOffset;
                        break;
                    }
                    slot = -1;
                }
                return slot >= 0 ? values[slot] : null;
            }
        }
    }

    public final void set(final Object key, final Object value) {
        // findInsertIndex has already marked the slot full and counted it in size, so the key and
        // value must be written right after it.
        int index = this.findInsertIndex(key);
        if (index < 0) {
            index ^= 0xFFFFFFFF;
        }
        keys[index] = key;
        values[index] = value;
    }

    public final Object removeValueAt(final int slot) {
        // The slot must be full; size drops without any check.
        this.size--;
        final long[] controls = this.metadata;
        final int wordIndex = slot >> 3;
        final int shift = (slot & 0x7) << 3;
        // Writes the deleted marker 254 instead of empty 128, so probes for keys stored beyond
        // this slot keep going. growthLimit is unchanged, and findInsertIndex can reuse the slot
        // later.
        controls[wordIndex] = controls[wordIndex] & ~(255L << shift) | 254L << shift;
        final int mask = this.capacity;
        // Mirror position: with mask 15 and slot = 3, (3 - 7) & 15 = 12, plus 7 gives 19, the copy
        // after the sentinel. For slot = 10 it gives 10 again and rewrites the same byte, so no
        // branch is needed.
        final int cloned = (slot - 7 & mask) + (mask & 7);
        final int clonedIndex = cloned >> 3;
        final int clonedShift = (cloned & 7) << 3;
        controls[clonedIndex] = controls[clonedIndex] & ~(255L << clonedShift) | 254L << clonedShift;
        keys[slot] = null;
        final Object[] values = this.values;
        final Object value = values[slot];
        values[slot] = null;
        return value;
    }

    public final void resize(final int newCapacity) {
        final long[] oldControls = metadata;
        final Object[] oldKeys = keys;
        final Object[] oldValues = values;
        final int oldCapacity = this.capacity;
        // allocate swaps in new arrays and a new growthLimit while keeping size, so the old arrays
        // are saved first.
        allocate(newCapacity);
        final Object[] newKeys = keys;
        final Object[] newValues = values;
        for (int i = 0; i < oldCapacity; i++) {
            // Only full bytes are carried over; deleted slots are dropped and their space comes
            // back.
            if ((oldControls[i >> 3] >> ((i & 7) << 3) & 0xffL) < 128L) {
                final Object key = oldKeys[i];
                final int hash = (key != null ? key.hashCode() : 0) * -862048943;
                final int mixed = hash ^ hash << 16;
                // Keys are already distinct, so no equality probe is needed. The entry goes to the
                // first empty slot along its probe in the new table.
                final int target = findEmptySlot(mixed >>> 7);
                final long tag = mixed & 0x7f;
                final long[] controls = metadata;
                final int index = target >> 3;
                final int shift = (target & 7) << 3;
                // The tag is written both at target and at its mirror byte, as in findInsertIndex.
                controls[index] = controls[index] & ~(255L << shift) | tag << shift;
                final int mask = this.capacity;
                final int cloned = (target - 7 & mask) + (mask & 7);
                final int clonedIndex = cloned >> 3;
                final int clonedShift = (cloned & 7) << 3;
                controls[clonedIndex] = controls[clonedIndex] & ~(255L << clonedShift) | tag << clonedShift;
                newKeys[target] = key;
                newValues[target] = oldValues[i];
            }
        }
    }

    /** Returns the slot holding the key, or the bitwise complement of a newly claimed slot. */
    public final int findInsertIndex(final Object key) {
        // Looks for an equal key first. Once a group with an empty byte proves the key is absent,
        // it claims the first empty-or-deleted slot that findEmptySlot finds on the same probe.
        final int hash = (key != null ? key.hashCode() : 0) * -862048943;
        final int mixed = hash ^ hash << 16;
        final int probe = mixed >>> 7;
        final int tag = mixed & 0x7f;
        final int mask = this.capacity;
        int start = probe & mask;
        int probeOffset = 0;

        while (true) {
            final long[] controls = this.metadata;
            final int index = start >> 3;
            final int shift = (start & 0x7) << 3;
            final long group = controls[index + 1] << 64 - shift & -(long) shift >> 63 | controls[index] >>> shift;
            final long tagBits = tag;
            final long matches = group ^ tagBits * 72340172838076673L;
            for (long bits = ~matches & matches - 72340172838076673L & 0x8080808080808080L; bits != 0L; bits &= bits - 1L) {
                final int slot = start + (Long.numberOfTrailingZeros(bits) >> 3) & mask;
                if (Checks.areEqual(keys[slot], key)) {
                    return slot;
                }
            }
            if ((~group << 6 & group & 0x8080808080808080L) != 0L) {
                int target = findEmptySlot(probe);
                // Grows only when growthLimit is used up and the chosen slot is not a deleted
                // byte, since reusing 254 takes no new room. After a resize the slot is found
                // again against the new mask.
                if (this.growthLimit == 0 && (metadata[target >> 3] >> ((target & 7) << 3) & 0xffL) != 254L) {
                    final int currentCapacity = this.capacity;
                    if (currentCapacity > 8 && Long.compareUnsigned(size * 32L, currentCapacity * 25L) <= 0) {
                        resize(TableSizes.nextCapacity(this.capacity));
                    } else {
                        resize(TableSizes.nextCapacity(this.capacity));
                    }
                    target = findEmptySlot(probe);
                }
                // size is counted here, before the caller stores the key.
                size++;
                final int limit = this.growthLimit;
                final long[] newControls = metadata;
                final int targetIndex = target >> 3;
                final long word = newControls[targetIndex];
                final int targetShift = (target & 7) << 3;
                // growthLimit drops only when an empty 128 byte is taken, not a deleted one.
                this.growthLimit = limit - ((word >> targetShift & 0xffL) == 128L ? 1 : 0);
                newControls[targetIndex] = word & ~(255L << targetShift) | tagBits << targetShift;
                final int newMask = this.capacity;
                final int cloned = (target - 7 & newMask) + (newMask & 7);
                final int clonedIndex = cloned >> 3;
                final int clonedShift = (cloned & 7) << 3;
                newControls[clonedIndex] = ~(255L << clonedShift) & newControls[clonedIndex] | tagBits << clonedShift;
                return ~target;
            }
            probeOffset += 8;
            start = start + probeOffset & mask;
        }
    }

    /**
     * Loops until it finds a byte with bit 7 set and bit 0 clear, which is 128 or 254 but not the
     * 255 sentinel or a full slot. Callers therefore need such a slot to exist.
     */
    public final int findEmptySlot(final int hash) {
        final int mask = this.capacity;
        int start = hash & mask;
        int probeOffset = 0;
        while (true) {
            final long[] controls = this.metadata;
            final int index = start >> 3;
            final int shift = (start & 0x7) << 3;
            final long group = controls[index + 1] << 64 - shift & -(long) shift >> 63 | controls[index] >>> shift;
            final long empties = group & ~group << 7 & 0x8080808080808080L;
            if (empties != 0L) {
                return start + (Long.numberOfTrailingZeros(empties) >> 3) & mask;
            }
            probeOffset += 8;
            start = start + probeOffset & mask;
        }
    }
}
