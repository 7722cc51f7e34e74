/*
 * Holds a list of encoded fields in parallel arrays: b keeps each tag, c the matching value, and a
 * counts the entries in use. A tag packs the field number above three low bits of wire type, in
 * the protobuf style. b() sums the encoded size per wire type and caches it in d, while d(p54)
 * writes each entry to the writer's x90 output in insertion order. Entries can be appended with c
 * only while e is true, and equals and hashCode cover the first a tags and values.
 */
package o;

import java.io.IOException;
import java.util.Arrays;

public final class i14 {
    /**
     * Shared empty instance with e false, so calling c on it throws UnsupportedOperationException.
     */
    public static final i14 f = new i14(0, new int[0], new Object[0], false);
    /**
     * -1 means the size has not been computed yet; any other value is returned by b() as is.
     */
    public int d = -1;
    public int a;
    public int[] b;
    public Object[] c;
    public boolean e;

    public i14(int a, int[] b, Object[] c, boolean e) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.e = e;
    }

    /**
     * Grows both arrays to the same length. With 10 entries and a request of 11, the new length is
     * 15 (count plus half). With 0 entries it is raised to the floor of 8. A request within the
     * current length changes nothing.
     */
    public final void a(int minCapacity) {
        int[] tags = this.b;
        if (minCapacity > tags.length) {
            int count = this.a;
            int grown = count / 2 + count;
            if (grown >= minCapacity) {
                minCapacity = grown;
            }
            if (minCapacity < 8) {
                minCapacity = 8;
            }
            this.b = Arrays.copyOf(tags, minCapacity);
            c = Arrays.copyOf(c, minCapacity);
        }
    }

    public final int b() {
        int cached = this.d;
        if (cached != -1) {
            return cached;
        }
        int size = 0;
        for (int index = 0; index < a; index++) {
            int tag = this.b[index];
            // Field number in the upper bits, wire type in the low three bits
            int fieldNumber = tag >>> 3;
            int wireType = tag & 7;
            int tagSize;
            int valueSize;
            // By wire type: 0 adds x90.h of the field number plus x90.j of the long, 1 adds h plus
            // 8, and 2 uses x90.f. Type 3 adds h twice plus the nested set's size, and 5 adds h
            // plus 4; any other type throws.
            if (wireType != 0) {
                int fieldSize;
                if (wireType == 1) {
                    ((Long) this.c[index]).getClass();
                    fieldSize = x90.h(fieldNumber) + 8;
                    size = fieldSize + size;
                    continue;
                }
                if (wireType == 2) {
                    fieldSize = x90.f(fieldNumber, (p10) this.c[index]);
                    size = fieldSize + size;
                    continue;
                }
                if (wireType != 3) {
                    if (wireType != 5) {
                        throw new IllegalStateException(sq1.b());
                    }
                    ((Integer) this.c[index]).getClass();
                    fieldSize = x90.h(fieldNumber) + 4;
                    size = fieldSize + size;
                    continue;
                }
                // h is counted twice because a group is framed by an opening and a closing tag,
                // which d writes with types 3 and 4.
                tagSize = x90.h(fieldNumber) * 2;
                valueSize = ((i14) this.c[index]).b();
            } else {
                long longValue = (Long) this.c[index];
                tagSize = x90.h(fieldNumber);
                valueSize = x90.j(longValue);
            }
            size = valueSize + tagSize + size;
        }
        this.d = size;
        return size;
    }

    public final void c(int tag, Object value) {
        // Only instances built with e true accept new entries.
        if (!e) {
            throw new UnsupportedOperationException();
        }
        // Capacity is ensured first; then the tag and value go into slot a, and a moves up by one.
        a(this.a + 1);
        int[] tags = this.b;
        int count = this.a;
        tags[count] = tag;
        c[count] = value;
        this.a = count + 1;
    }

    public final void d(p54 writer) throws IOException {
        // An empty set writes nothing and does not touch the writer.
        if (a != 0) {
            writer.getClass();
            // Every entry, including nested groups, goes to the x90 held in the writer's K field.
            x90 output = (x90) writer.K;
            for (int index = 0; index < a; index++) {
                int tag = b[index];
                Object value = this.c[index];
                int fieldNumber = tag >>> 3;
                int wireType = tag & 7;
                if (wireType != 0) {
                    if (wireType != 1) {
                        if (wireType != 2) {
                            if (wireType != 3) {
                                if (wireType != 5) {
                                    // Here an unknown wire type raises RuntimeException, while b()
                                    // raises IllegalStateException for the same tag.
                                    throw new RuntimeException(sq1.b());
                                }
                                output.r(fieldNumber, (Integer) value);
                            } else {
                                output.B(fieldNumber, 3);
                                ((i14) value).d(writer);
                                output.B(fieldNumber, 4);
                            }
                        } else {
                            output.p(fieldNumber, (p10) value);
                        }
                    } else {
                        output.t(fieldNumber, (Long) value);
                    }
                } else {
                    output.E(fieldNumber, (Long) value);
                }
            }
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (!(other instanceof i14)) {
            return false;
        }
        i14 otherSet = (i14) other;
        int count = this.a;
        // Two sets are equal only with the same count, the same tags in the same order, and values
        // equal by equals. Array slots past a, the flag e and the cached size d are ignored.
        if (count == otherSet.a) {
            int[] tags = this.b;
            int[] otherTags = otherSet.b;
            for (int index = 0; index < count; index++) {
                if (tags[index] != otherTags[index]) {
                    return false;
                }
            }
            Object[] values = this.c;
            Object[] otherValues = otherSet.c;
            int count2 = this.a;
            for (int index = 0; index < count2; index++) {
                if (!values[index].equals(otherValues[index])) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int count = this.a;
        // Mixes count, tags and values using 31 as the multiplier and 17 as the seed, over the
        // same first a entries as equals, so equal sets hash alike. An empty set gives 527*31 =
        // 16337, plus 17, times 31, plus 17, which is 506991.
        int result = (527 + count) * 31;
        int[] tags = this.b;
        int valuesHash = 17;
        int index2 = 0;
        int tagsHash = 17;
        for (int index = 0; index < count; index++) {
            tagsHash = tagsHash * 31 + tags[index];
        }
        int result2 = (result + tagsHash) * 31;
        Object[] values = this.c;
        int count2 = this.a;
        for (; index2 < count2; index2++) {
            valuesHash = valuesHash * 31 + values[index2].hashCode();
        }
        return result2 + valuesHash;
    }
}
