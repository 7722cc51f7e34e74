/*
 * Stores an immutable set of longs: a 128-value window starting at base is kept as two bit words,
 * and values below the window sit in a sorted extraWords array. Every change returns a new
 * instance, or the same instance when nothing changes. add is the only method that moves the
 * window, and it only moves it upward, so no element ever lies above the window. union and minus
 * are built from add and remove one element at a time, except when both sets share the same base
 * and the same extraWords array, where they work on whole words.
 */
package app.core;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public final class SparseLongSet implements Iterable<Long>, Effect {
    /**
     * union and minus compare against this instance by identity, so an empty set built some other
     * way does not take their shortcut returns.
     */
    public static final SparseLongSet EMPTY = new SparseLongSet(0, 0, 0, null);
    /**
     * Bit i stands for base + 64 + i.
     */
    public final long highWord;
    /**
     * Bit i stands for base + i.
     */
    public final long lowWord;
    /**
     * First value of the 128-wide window; add only ever raises it.
     */
    public final long base;


    /**
     * Values below base in ascending order, searched with Arrays.binarySearch; remove and the
     * below-window add keep it sorted, and remove uses null rather than an empty array when the
     * last one goes.
     */
    public final long[] extraWords;

    public SparseLongSet(long j, long j2, long j3, long[] jArr) {
        this.highWord = j;
        this.lowWord = j2;
        this.base = j3;
        this.extraWords = jArr;
    }



    /**
     * Returns the elements of this set that are not in the argument, by clearing words directly or
     * by removing the argument's elements one by one.
     */
    public final SparseLongSet minus(SparseLongSet sparseLongSet) {
        if (sparseLongSet == EMPTY) {
            return this;
        }
        if (this == EMPTY) {
            return EMPTY;
        }
        SparseLongSet sparseLongSet2 = this;
        long j = sparseLongSet.base;
        long j2 = sparseLongSet.base;
        long[] jArr = sparseLongSet.extraWords;
        long j3 = sparseLongSet.lowWord;
        long j4 = sparseLongSet.highWord;
        // The words can be cleared bitwise only when both windows line up and the extra arrays are
        // the same object; the shared extra array is kept as it is.
        if (j == sparseLongSet2.base && jArr == sparseLongSet2.extraWords) {
            return new SparseLongSet(sparseLongSet2.highWord & (~j4), sparseLongSet2.lowWord & (~j3), sparseLongSet2.base, jArr != null ? jArr : null);
        }
        // Otherwise each element of the argument is removed in turn: first its extra values, then
        // low bit i as base + i, then high bit i as base + 64 + i.
        if (jArr != null) {
            for (long j5 : jArr) {
                sparseLongSet2 = sparseLongSet2.remove(j5);
            }
        }
        if (j3 != 0) {
            for (int i = 0; i < 64; i++) {
                if (((1L << i) & j3) != 0) {
                    sparseLongSet2 = sparseLongSet2.remove(j2 + i);
                }
            }
        }
        if (j4 != 0) {
            for (int i2 = 0; i2 < 64; i2++) {
                if (((1L << i2) & j4) != 0) {
                    sparseLongSet2 = sparseLongSet2.remove(j2 + i2 + 64);
                }
            }
        }
        return sparseLongSet2;
    }

    /**
     * Returns a set without j, or this same instance when j was not present.
     */
    public final SparseLongSet remove(long j) {
        long m = j - this.base;
        // m is j's offset into the window; offsets 0 to 63 address lowWord and 64 to 127 address
        // highWord.
        if (Equality.compare(m, 0) >= 0 && Equality.compare(m, 64) < 0) {
            long j2 = 1L << ((int) m);
            if ((this.lowWord & j2) != 0) {
                long j3 = this.base;
                long[] jArr = this.extraWords;
                return new SparseLongSet(this.highWord, this.lowWord & (~j2), j3, jArr != null ? jArr : null);
            }
            return this;
        } else if (Equality.compare(m, 64) >= 0 && Equality.compare(m, 128) < 0) {
            long j4 = 1L << (((int) m) - 64);
            if ((this.highWord & j4) != 0) {
                long j5 = this.base;
                long[] jArr2 = this.extraWords;
                return new SparseLongSet(this.highWord & (~j4), this.lowWord, j5, jArr2 != null ? jArr2 : null);
            }
            return this;
        } else if (Equality.compare(m, 0) < 0 && this.extraWords != null) {
            long[] jArr3 = this.extraWords;
            int index = Arrays.binarySearch(jArr3, j);
            if (index >= 0) {
                int length = jArr3.length;
                int newLength = length - 1;
                long[] jArr4;
                // Removing the only extra value gives null, not an empty array, matching the
                // no-extras form the other methods test for.
                if (newLength == 0) {
                    jArr4 = null;
                } else {
                    jArr4 = new long[newLength];
                    // The values before index and the values after it are copied into the shorter
                    // array, closing the gap left by j.
                    if (index > 0) {
                        ArrayUtil.copyInto(0, 0, index, jArr3, jArr4);
                    }
                    if (index < newLength) {
                        ArrayUtil.copyInto(index, index + 1, length, jArr3, jArr4);
                    }
                }
                return new SparseLongSet(this.highWord, this.lowWord, this.base, jArr4);
            }
            return this;
        } else {
            return this;
        }
    }

    /**
     * Looks j up in the word its window offset selects, or binary-searches extraWords when j is
     * below base.
     */
    public final boolean contains(long j) {
        long m = j - this.base;
        if (Equality.compare(m, 0) >= 0 && Equality.compare(m, 64) < 0) {
            return ((1L << ((int) m)) & this.lowWord) != 0;
        } else if (Equality.compare(m, 64) >= 0 && Equality.compare(m, 128) < 0) {
            return ((1L << (((int) m) - 64)) & this.highWord) != 0;
        } else if (Equality.compare(m, 0) <= 0) {
            return (this.extraWords == null || Arrays.binarySearch(this.extraWords, j) < 0) ? false : true;
        } else {
            return false;
        }
    }

    /**
     * Returns a set holding the elements of both, reusing an operand when the other is EMPTY.
     */
    public final SparseLongSet union(SparseLongSet sparseLongSet) {
        if (sparseLongSet == EMPTY) {
            return this;
        }
        if (this == EMPTY) {
            return sparseLongSet;
        }
        SparseLongSet sparseLongSet2 = this;
        long j = sparseLongSet.base;
        long j2 = sparseLongSet.base;
        long[] jArr = sparseLongSet.extraWords;
        long j3 = sparseLongSet.lowWord;
        long j4 = sparseLongSet.highWord;
        long j5 = sparseLongSet2.base;
        long j6 = sparseLongSet2.lowWord;
        long j7 = sparseLongSet2.highWord;
        // With matching windows and the same extra array, OR-ing the two word pairs gives the
        // whole union.
        if (j == j5 && jArr == sparseLongSet2.extraWords) {
            return new SparseLongSet(j7 | j4, j6 | j3, j5, sparseLongSet2.extraWords);
        }
        long[] jArr2 = sparseLongSet2.extraWords;
        if (jArr2 == null) {
            // Without own extra words, this set's bits are added into the other set instead
            SparseLongSet sparseLongSet3;
            if (jArr2 != null) {
                sparseLongSet3 = sparseLongSet;
                for (long j8 : jArr2) {
                    sparseLongSet3 = sparseLongSet3.add(j8);
                }
            } else {
                sparseLongSet3 = sparseLongSet;
            }
            long j9 = sparseLongSet2.base;
            if (j6 != 0) {
                for (int i = 0; i < 64; i++) {
                    if (((1L << i) & j6) != 0) {
                        sparseLongSet3 = sparseLongSet3.add(j9 + i);
                    }
                }
            }
            if (j7 != 0) {
                for (int i2 = 0; i2 < 64; i2++) {
                    if (((1L << i2) & j7) != 0) {
                        sparseLongSet3 = sparseLongSet3.add(j9 + i2 + 64);
                    }
                }
            }
            return sparseLongSet3;
        }
        // This set has extra values, so it is the starting point; the argument's extras are added
        // first, then low bit i as base + i and high bit i as base + 64 + i.
        if (jArr != null) {
            for (long j10 : jArr) {
                sparseLongSet2 = sparseLongSet2.add(j10);
            }
        }
        if (j3 != 0) {
            for (int i = 0; i < 64; i++) {
                if (((1L << i) & j3) != 0) {
                    sparseLongSet2 = sparseLongSet2.add(j2 + i);
                }
            }
        }
        if (j4 != 0) {
            for (int i2 = 0; i2 < 64; i2++) {
                if (((1L << i2) & j4) != 0) {
                    sparseLongSet2 = sparseLongSet2.add(j2 + i2 + 64);
                }
            }
        }
        return sparseLongSet2;
    }

    /**
     * Returns a set that also holds j, or this same instance when j is already present.
     */
    public final SparseLongSet add(long j) {
        long j2 = this.base;
        long m = j - j2;
        if (Equality.compare(m, 0) >= 0 && Equality.compare(m, 64) < 0) {
            long j3 = 1L << ((int) m);
            if ((this.lowWord & j3) == 0) {
                return new SparseLongSet(this.highWord, this.lowWord | j3, this.base, this.extraWords);
            }
            return this;
        } else if (Equality.compare(m, 64) >= 0 && Equality.compare(m, 128) < 0) {
            long j4 = 1L << (((int) m) - 64);
            if ((this.highWord & j4) == 0) {
                return new SparseLongSet(this.highWord | j4, this.lowWord, this.base, this.extraWords);
            }
            return this;
        } else if (Equality.compare(m, 128) >= 0) {
            if (contains(j)) {
                return this;
            }
            long j5 = this.lowWord;
            long j6 = this.highWord;
            // Shift the words up until the new value fits; shifted-out bits move to the extra words
            long j8 = ((j + 1) / 64) * 64;
            // If j + 1 overflows and goes negative, the target becomes Long.MAX_VALUE - 127, the
            // highest base whose 128-value window still ends at Long.MAX_VALUE.
            if (Equality.compare(j8, 0) < 0) {
                j8 = 9223372036854775680L;
            }
            long j9 = this.base;
            TypedHolder typedHolder = null;
            // Each pass flushes the current low word's set bits as j9 + i, then moves the high
            // word down and j9 up by 64; in the example, value 3 is flushed at j9 = 0 and value 64
            // at j9 = 64, then the words are empty and the new base is 192. If j9 reaches the
            // target first, the remaining words are kept and j9 becomes the base.
            while (true) {
                if (Equality.compare(j9, j8) >= 0) {
                    j8 = j9;
                    break;
                }
                if (j5 != 0) {
                    if (typedHolder == null) {
                        typedHolder = new TypedHolder(this.extraWords);
                    }
                    for (int i = 0; i < 64; i++) {
                        if ((j5 & (1L << i)) != 0) {
                            ((GrowableLongArray) typedHolder.value).add(i + j9);
                        }
                    }
                }
                if (j6 == 0) {
                    j5 = 0;
                    break;
                }
                j5 = j6;
                j6 = 0;
                j9 += 64;
            }
            // The collected values are copied into a new exact-size array; they ascend and lie at
            // or above the old base, so they sort after every existing extra value. If nothing was
            // collected, the old extraWords stays.
            GrowableLongArray longArray = typedHolder != null ? (GrowableLongArray) typedHolder.value : null;
            long[] jArr = this.extraWords;
            long[] jArr2 = jArr;
            if (longArray != null) {
                int size = longArray.size;
                if (size == 0) {
                    jArr2 = null;
                } else {
                    jArr2 = new long[size];
                    long[] values = longArray.content;
                    for (int k = 0; k < size; k++) {
                        jArr2[k] = values[k];
                    }
                }
                if (jArr2 == null) {
                    jArr2 = this.extraWords;
                }
            }
            SparseLongSet sparseLongSet = new SparseLongSet(j6, j5, j8, jArr2);
            // The recursive call now finds j inside the new window; in the example, 200 - 192 = 8
            // sets bit 8 of the low word.
            return sparseLongSet.add(j);
        } else {
            // j is below base, so it goes into extraWords at its sorted position.
            long[] jArr3 = this.extraWords;
            if (jArr3 == null) {
                return new SparseLongSet(this.highWord, this.lowWord, this.base, new long[]{j});
            }
            int index = Arrays.binarySearch(jArr3, j);
            if (index < 0) {
                // A negative search result encodes the insertion point as -(point + 1); it is
                // decoded here, so a result of -3 means slot 2.
                int i2 = -(index + 1);
                long[] jArr4 = new long[jArr3.length + 1];
                // The values before the slot keep their positions and the rest move up by one,
                // leaving the slot free for j.
                ArrayUtil.copyInto(0, 0, i2, jArr3, jArr4);
                ArrayUtil.copyInto(i2 + 1, i2, jArr3.length, jArr3, jArr4);
                jArr4[i2] = j;
                return new SparseLongSet(this.highWord, this.lowWord, this.base, jArr4);
            }
            return this;
        }
    }

    @Override
    public final Iterator<Long> iterator() {
        // Iteration goes through SparseLongSetElements, which walks the elements of this set.
        return Sequences.iterator(new SparseLongSetElements(this, null));
    }

    @Override
    public final String toString() {
        // Output is the default Object text followed by the elements in iteration order, separated
        // by commas, inside square brackets.
        StringBuilder builder = new StringBuilder().append(super.toString()).append(" [");
        // The size taken from CollectionUtils, or 10 if it gives none, is only the list's starting
        // capacity.
        ArrayList<String> list = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(this, 10));
        Iterator<Long> iterator = iterator();
        while (iterator.hasNext()) {
            list.add(String.valueOf(((Number) iterator.next()).longValue()));
        }
        StringBuilder joined = new StringBuilder();
        int count = 0;
        for (int i = 0; i < list.size(); i++) {
            if (++count > 1) {
                joined.append(", ");
            }
            joined.append(list.get(i));
        }
        return builder.append(joined.toString()).append(']').toString();
    }
}
