/*
 * Maps int keys to int values in an open-addressing hash table that keeps one metadata byte per
 * slot, packed eight to a long. A byte below 128 holds the low 7 bits of a live entry's hash, 128
 * marks an empty slot, and the byte at index capacityMask is set to 255 so probes stop at the
 * table's end. The remaining 25 hash bits pick where probing starts, and probing moves across
 * groups of eight slots at a time. The first metadata word is copied into an extra word past the
 * end, so a group that wraps around the end can be read in a single pass. put, findKeyIndex and
 * findInsertSlot all use this layout, and put grows the table or rehashes it in place when it runs
 * out of room.
 */
package app.core;

import java.util.Arrays;

public final class IntIntMap {
    /**
     * capacityMask holds the slot count, which has the form 2^n-1; keys and values have exactly
     * that length, and the index equal to capacityMask is only the metadata sentinel.
     */
    public int capacityMask;
    public int size;
    /**
     * growthLeft counts how many empty slots inserts can still use before put must grow or rehash;
     * filling a slot marked 254 does not reduce it.
     */
    public int growthLeft;
    public long[] metadata = MapUtil.EMPTY_GROUPS;
    public int[] keys;
    public int[] values = keys = IntArrays.EMPTY;

    public IntIntMap(int capacity) {
        // Zero is accepted; only a negative capacity fails.
        if (capacity < 0) {
            Require.fail("Capacity must be a positive value.");
            throw null;
        }
        initCapacity(MapUtil.capacityFor(capacity));
    }

    public void clear() {
        size = 0;
        if (metadata != MapUtil.EMPTY_GROUPS) {
            // Every metadata byte is reset to empty before the sentinel byte is put back.
            ArrayUtil.fillEmpty(-9187201950435737472L, metadata);
            long l = metadata[capacityMask >> 3];
            int n = (capacityMask & 7) << 3;
            metadata[capacityMask >> 3] = l & ~(255L << n) | 255L << n;
        }
        // With size now 0, the whole growth budget for the current capacity comes back.
        growthLeft = MapUtil.growthLimit(capacityMask) - size;
    }

    /**
     * Returns the first slot, in probe order, whose byte has its high bit set and its low bit
     * clear, which means a 128 or 254 byte. The 255 sentinel has its low bit set, so it is never
     * returned. The loop only ends once such a byte is found.
     */
    public int findInsertSlot(int hash) {
        int probeMask = capacityMask;
        int probeIndex = hash & probeMask;
        int probeIter = 0;
        while (true) {
            int offsetBytes;
            long metaWord = metadata[offsetBytes = probeIndex >> 3];
            int bitOffset = (probeIndex & 7) << 3;
            // Builds an 8-byte window that starts at probeIndex and may span two words. The
            // -bitOffset >> 63 mask is zero when bitOffset is 0, which drops the neighbour word,
            // since a Java shift by 64 would shift by 0. The array padding keeps offsetBytes + 1
            // in bounds.
            long maskedWord =  ((metadata[offsetBytes + 1] << (64 - bitOffset)) & -bitOffset >> 63) | (metaWord >>> bitOffset);
            long bitsTransform = maskedWord;
            bitsTransform &= ~bitsTransform << 7;
            long matchResult = bitsTransform & 0x8080808080808080L;
            if (matchResult != 0L) {
                int trailingZeros = Long.numberOfTrailingZeros(matchResult) >> 3;
                return probeIndex + trailingZeros & probeMask;
            }

            // Each step moves one group further than the last: 8, then 16, then 24 slots, masked
            // to the table size.
            probeIter += 8;
            probeIndex = probeIndex + probeIter & probeMask;
        }
    }

    public int findKeyIndex(int key) {
        // This hash mix is the same one that put and the rehash paths use; a stored tag can only
        // be found if all of them compute it the same way.
        int hash = Integer.hashCode(key) * -862048943;
        hash ^= hash << 16;
        int hashMatch = hash & 127;
        int probeMask = capacityMask;
        int probeIndex = hash >>> 7 & probeMask;
        int probeIter = 0;
        while (true) {
            int offsetBytes;
            long metaWord = metadata[offsetBytes = probeIndex >> 3];
            int bitOffset = (probeIndex & 7) << 3;
            long maskedWord =  ((metadata[offsetBytes + 1] << (64 - bitOffset)) & -bitOffset >> 63) | (metaWord >>> bitOffset);
            long bitsTransform = maskedWord;
            // Multiplying the tag copies it into every byte, and the XOR makes bytes equal to the
            // tag zero. The next line then sets the high bit of each zero byte, giving one
            // candidate per lane.
            long matched = hashMatch * 72340172838076673L ^ bitsTransform;
            long valueMask = (matched - 72340172838076673L & ~matched) & 0x8080808080808080L;
            while (valueMask != 0) {
                 int oldBits = Long.numberOfTrailingZeros(valueMask) >> 3;
                int calculatedIndex = probeIndex + oldBits & probeMask;
                if (keys[calculatedIndex] == key) {
                    return calculatedIndex;
                }
                // Clears the lowest candidate so the next matching lane is tried.
                valueMask &= (valueMask - 1);  

            }

             // Marks lanes whose byte is exactly 128: high bit set and bit 1 clear, which excludes
             // 254 and 255. An empty slot in this group means the key was never placed further
             // along, so the search stops.
             long pattern = (bitsTransform & ~(bitsTransform << 6)) & 0x8080808080808080L;
            if (pattern != 0) {
                return -1;
            }

            probeIter += 8;
            probeIndex = probeIndex + probeIter & probeMask;
        }
    }

    public int get(int key) {
        int idx = findKeyIndex(key);
        // Gives -1 both for a missing key and for a key whose stored value is -1.
        return idx >= 0 ? values[idx] : -1;
    }

    public void initCapacity(int capacity) {
        int defaultCapValue = 0; 
        if (capacity > 0) {
            // Any positive request gets at least 7 slots; for example, 7 slots give a mask of 7.
            defaultCapValue = Math.max(7, MapUtil.roundUpCapacity(capacity));
        }
        capacityMask = defaultCapValue;
        long[] groups;
        if (defaultCapValue == 0) {
            groups = MapUtil.EMPTY_GROUPS;
        } else {
            // With 7 slots this is (7 + 15 & -8) >> 3 = 2 words: one for the slots and sentinel,
            // plus the copied word that wrap-around reads use.
            final int padCapacity = (defaultCapValue + 15 &  -8) >> 3;
            groups = new long[padCapacity];
            Arrays.fill(groups, 0, padCapacity, -9187201950435737472L);
        }
        metadata = groups;
        long l = metadata[capacityMask >> 3];
        int n = (capacityMask & 7) << 3;
        // Writes 255 at index capacityMask; for mask 7 that is byte 7 of word 0.
        metadata[capacityMask >> 3] = l & ~(255L << n) | 255L << n;
        // size is left unchanged here, so during growth the budget already accounts for the
        // entries that are about to be reinserted.
        growthLeft = MapUtil.growthLimit(capacityMask) - size;
        keys = new int[defaultCapValue];
        values = new int[defaultCapValue];
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof IntIntMap)) return false;
        IntIntMap otherMap = (IntIntMap) other;
        if (otherMap.size != size) {
            return false;
        }
        int[] keys = this.keys;
        int[] values = this.values;
        long[] metadata = this.metadata;
        // The last real word is metadata.length - 2; the final word is only the copy used for
        // wrap-around.
        final int lastIndex = metadata.length - 2;

        if (lastIndex >= 0) {
            for (int i = 0; ; ++i) {
                long metadataWord = metadata[i];
                // Skips a word in which every byte is 128 or 254, because it holds no live
                // entries.
                if ((~metadataWord << 7 & metadataWord & 0x8080808080808080L) != -9187201950435737472L) {
                    int indexBaseShifted = i << 3;
                    // This is 7 for the last real word and 8 for all others, so the sentinel byte
                    // is never read as an entry. With mask 15 the scan covers slots 0-7, then
                    // 8-14.
                    int bitsToCheck = 8 - (~(i - lastIndex) >>> 31);

                    for (int j = 0; j < bitsToCheck; ++j) {
                        if ((metadataWord & 255L) < 128L) {
                            int index = indexBaseShifted + j;
                            int key = keys[index];
                            int value = values[index];
                            // Only this map's entries are checked against the other map. Since the
                            // two sizes are already equal, finding every key with an equal value
                            // is enough.
                            int otherIndex = otherMap.findKeyIndex(key);
                            if (otherIndex < 0 || value != otherMap.values[otherIndex]) {
                                return false;
                            }
                        }

                        metadataWord >>= 8;
                    }

                    if (bitsToCheck != 8) {
                        break;
                    }
                }

                if (i == lastIndex) {
                    break;
                }
            }
        }

        return true;
    }

    public void put(int key, int value) {
        // hashMatch, the low 7 bits, becomes the slot's metadata byte, and hashWithoutMatch picks
        // the group where probing starts.
        int hash = Integer.hashCode(key) * -862048943;
        hash ^= hash << 16;
        int hashWithoutMatch = hash >>> 7;
        int hashMatch = hash & 127;
        int probeMask = capacityMask;
        int probeIndex = hashWithoutMatch & probeMask;
        int probeIter = 0;

        while (true) {
            int offsetBytes;
            long metaWord = metadata[offsetBytes = probeIndex >> 3];
            int bitOffset = (probeIndex & 7) << 3;
            long bitsTransform;
            bitsTransform =  (-bitOffset >> 63 & (metadata[offsetBytes + 1] << (64 - bitOffset))) | (metaWord >>> bitOffset);

            long matchedMask = bitsTransform ^ hashMatch * 72340172838076673L;
            long keyMask = matchedMask - 72340172838076673L & ~matchedMask & 0x8080808080808080L;

            while (true) {
                int oldBits;
                int index;
                int foundInsertSlot;
                // No lane in this group matched the tag. If the group also has no empty slot,
                // probing moves on to the next group; otherwise the key is absent and an insert
                // begins.
                if (keyMask == 0L) {
                    matchedMask = bitsTransform & ~(bitsTransform << 6) & 0x8080808080808080L;
                    if (matchedMask == 0L) {
                        probeIter += 8;
                        probeIndex = probeIndex + probeIter & probeMask;
                        break;
                    }

                    foundInsertSlot = findInsertSlot(hashWithoutMatch);
                    // A free slot is only a problem when the budget is spent and that slot is
                    // empty rather than marked 254, because reusing a 254 slot costs no budget.
                    if (growthLeft == 0 && (metadata[foundInsertSlot >> 3] >> ((foundInsertSlot & 7) << 3) & 255L) != 254L) {
                        // Grows when the table is tiny or more than 25/32 full. With mask 15, size
                        // 12 gives 384 > 375, so the table grows; size 11 gives 352, so it
                        // rehashes in place instead.
                        if (capacityMask <= 8 || Long.compareUnsigned(size * 32L, (long)capacityMask * 25L) > 0) {
                            // Grow the table and re-insert every live entry
                            int newCapacity = MapUtil.nextCapacity(capacityMask);
                            long[] oldMetadata = metadata;
                            int[] oldKeys = keys;
                            int[] oldValues = values;
                            int oldCapacity = capacityMask;
                            initCapacity(newCapacity);
                            long[] newMetadata = metadata;
                            int[] newKeys = keys;
                            int[] newValues = values;
                            int newCapacityMask = capacityMask;

                            for (int i = 0; i < oldCapacity; ++i) {
                                if ((oldMetadata[i >> 3] >> ((i & 7) << 3) & 255L) < 128L) {
                                    int k = oldKeys[i];
                                    oldBits = Integer.hashCode(k) * -862048943;
                                    oldBits ^= oldBits << 16;
                                    // Every entry is placed into the new arrays by its hash alone.
                                    // Keys are unique, so no equality check is needed, and
                                    // growthLeft is not changed because initCapacity already
                                    // subtracted size.
                                    index = findInsertSlot(oldBits >>> 7);
                                    foundInsertSlot = index >> 3;
                                    int foundInsertSlotStart = (index & 7) << 3;
                                    long foundValue = newMetadata[foundInsertSlot];
                                    foundValue &= ~(255L << foundInsertSlotStart);
                                    foundValue |= (long)(oldBits & 127) << foundInsertSlotStart;
                                    newMetadata[foundInsertSlot] = foundValue;
                                    // For slots 0-6 this index lands on the copied word past the
                                    // end; for other slots it works out to the slot's own word, so
                                    // the write changes nothing.
                                    newMetadata[(index - 7 & newCapacityMask) + (newCapacityMask & 7) >> 3] = foundValue;
                                    newKeys[index] = k;
                                    newValues[index] = oldValues[i];
                                }
                            }
                        } else {
                            // Enough deleted slots: rehash in place instead of growing
                            int groupCount = capacityMask + 7 >> 3;
                            for (int group = 0; group < groupCount; ++group) {
                                long specialBits = metadata[group] & 0x8080808080808080L;
                                // Every live byte becomes 254, which means "still to place", and
                                // every other byte becomes 128, which means empty.
                                metadata[group] = 0xfefefefefefefefeL & ~specialBits + (specialBits >>> 7);
                            }
                            int lastIndex = ArrayUtil.lastIndex(metadata);
                            // Restores the 255 sentinel in the top byte of the last real word and
                            // refreshes the copied word.
                            metadata[lastIndex - 1] = metadata[lastIndex - 1] & 72057594037927935L | 0xff00000000000000L;
                            metadata[lastIndex] = metadata[0];

                            for (int i = 0; i != capacityMask; ) {
                                foundInsertSlot = i >> 3;
                                long metaWordAtI = metadata[foundInsertSlot];
                                int metaBitOffset = (i & 7) << 3;
                                // Only bytes marked 254 still need placing; all others are
                                // skipped.
                                if ((metaWordAtI >> metaBitOffset & 255L) != 254L) {
                                    ++i;
                                    continue;
                                }

                                index = keys[i];
                                oldBits = Integer.hashCode(index) * -862048943;
                                oldBits ^= oldBits << 16;
                                int newInsertSlot = findInsertSlot(oldBits >>> 7);
                                int probeStart = (oldBits >>> 7) & capacityMask;
                                // If the best slot falls in the same probe group as the current
                                // one, relative to where this key's probe starts, the entry stays
                                // where it is and only gets its tag back.
                                if ((newInsertSlot - probeStart & capacityMask) / 8 == (i - probeStart & capacityMask) / 8) {
                                    metadata[foundInsertSlot] = (metaWordAtI &= ~(255L << metaBitOffset)) | (long)(oldBits & 127) << metaBitOffset;
                                    metadata[metadata.length - 1] = metadata[0] & 72057594037927935L | -9223372036854775808L;
                                    ++i;
                                    continue;
                                }

                                int newMetaBase = newInsertSlot >> 3;
                                long newMetaWord = metadata[newMetaBase];
                                int newMetaBitOffset = (newInsertSlot & 7) << 3;
                                // An empty target lets the entry move there and frees its old
                                // slot.
                                if ((newMetaWord >> newMetaBitOffset & 255L) == 128L) {
                                    metadata[newMetaBase] = ((newMetaWord &= ~(255L << newMetaBitOffset)) | (long)(oldBits & 127) << newMetaBitOffset);
                                    metadata[foundInsertSlot] = (metadata[foundInsertSlot] & ~(255L << metaBitOffset)) | 128L << metaBitOffset;
                                    keys[newInsertSlot] = keys[i];
                                    keys[i] = 0;
                                    values[newInsertSlot] = values[i];
                                    values[i] = 0;
                                } else {
                                    metadata[newMetaBase] = ((newMetaWord &= ~(255L << newMetaBitOffset)) | (long)(oldBits & 127) << newMetaBitOffset);
                                    int oldKey = keys[newInsertSlot];
                                    keys[newInsertSlot] = keys[i];
                                    keys[i] = oldKey;
                                    int oldValue = values[newInsertSlot];
                                    values[newInsertSlot] = values[i];
                                    values[i] = oldValue;
                                    // The target held another entry that had not been placed yet.
                                    // The two are swapped, and the decrement cancels the later ++i
                                    // so the swapped-in entry at i is handled next.
                                    --i;
                                }

                                metadata[metadata.length - 1] = metadata[0] & 72057594037927935L | -9223372036854775808L;
                                ++i;
                            }

                            // Rehashing turns every reusable slot back into empty, so the full
                            // budget minus the live count is available again.
                            growthLeft = MapUtil.growthLimit(capacityMask) - size;
                        }

                        // The table layout has changed, so the insert slot is looked up again.
                        foundInsertSlot = findInsertSlot(hashWithoutMatch);
                    }

                    ++size;
                    // The budget only drops when an empty (128) slot is filled, not a reused 254
                    // slot.
                    growthLeft = (int)((long)growthLeft - (long)((matchedMask = metadata[foundInsertSlot >> 3] >> ((foundInsertSlot & 7) << 3) & 255L) == 128L ? 1L : 0L));
                    metadata[foundInsertSlot >> 3] = (metadata[foundInsertSlot >> 3] & ~(255L << ((foundInsertSlot & 7) << 3))) | (long)hashMatch << ((foundInsertSlot & 7) << 3);
                    metadata[(foundInsertSlot - 7 & capacityMask) + (capacityMask & 7) >> 3] = metadata[foundInsertSlot >> 3];
                    // The complement marks this index as coming from the insert path; the sign
                    // test below turns it back into the slot index.
                    index = ~foundInsertSlot;
                } else {
                     long valueMask = keyMask & -keyMask;
                     oldBits = Long.numberOfTrailingZeros(valueMask) >> 3;
                     index = probeIndex + oldBits & probeMask;
                     // A tag match can be a false positive, so the stored key is compared before
                     // its value is overwritten.
                     if (keys[index] != key) {
                        keyMask &= keyMask - 1;
                        continue;
                     }
                }

                if (index < 0) {
                    index ^= -1;
                }

                keys[index] = key;
                values[index] = value;
                return;
            }
        }
    }

    @Override
    public int hashCode() {
        int[] keys = this.keys;
        int[] values = this.values;
        long[] metadata = this.metadata;
        final int lastIndex = metadata.length - 2;
        int h = 0;

        if (lastIndex >= 0) {
            for (int i = 0; ; ++i) {
                long metadataWord = metadata[i];
                if ((~metadataWord << 7 & metadataWord & 0x8080808080808080L) != -9187201950435737472L) {
                    int indexBaseShifted = i << 3;
                    int bitsToCheck = 8 - (~(i - lastIndex) >>> 31);

                    for (int j = 0; j < bitsToCheck; ++j) {
                        if ((metadataWord & 255L) < 128L) {
                            int index = indexBaseShifted + j;
                            int key = keys[index];
                            int value = values[index];
                            // Adding per-entry XORs does not depend on slot order, so two maps
                            // that are equal under equals give the same hash whatever their
                            // layout.
                            h += Integer.hashCode(key) ^ Integer.hashCode(value);
                        }

                        metadataWord >>= 8;
                    }

                    if (bitsToCheck != 8) {
                        break;
                    }
                }

                if (i == lastIndex) {
                    break;
                }
            }
        }

        return h;
    }

    @Override
    public String toString() {
        if (size == 0) {
            return "{}";
        }
        StringBuilder sb = new StringBuilder("{");
        int[] keys = this.keys;
        int[] values = this.values;
        long[] metadata = this.metadata;
        final int lastIndex = metadata.length - 2;
        int j = 0;

        if (lastIndex >= 0) {
            for (int i = 0; ; ++i) {
                long metadataWord = metadata[i];
                if ((~metadataWord << 7 & metadataWord & 0x8080808080808080L) != -9187201950435737472L) {
                    int indexBaseShifted = i << 3;
                    int bitsToCheck = 8 - (~(i - lastIndex) >>> 31);

                    for (int k = 0; k < bitsToCheck; ++k) {
                        if ((metadataWord & 255L) < 128L) {
                            int index = indexBaseShifted + k;
                            int key = keys[index];
                            int value = values[index];
                            sb.append(key);
                            sb.append("=");
                            sb.append(value);
                            ++j;
                            // A separator follows every entry except the size-th, so {1=2, 3=4}
                            // has no trailing comma.
                            if (j < size) {
                                sb.append(", ");
                            }
                        }

                        metadataWord >>= 8;
                    }

                    if (bitsToCheck != 8) {
                        break;
                    }
                }

                if (i == lastIndex) {
                    break;
                }
            }
        }

        sb.append('}');
        return sb.toString();
    }

    public IntIntMap() {
        // A request for 6 entries is passed through MapUtil.capacityFor before the table is sized.
        this(6);
    }
}
