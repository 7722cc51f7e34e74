/*
 * Read-only iterator over a source whose type is chosen by kind: 0 is an IndexedCollection, 1 an
 * Object array, 2 a SerialDescriptor's elements, 3 to 5 byte, int and long arrays, and any other
 * kind a short array. Primitive values are wrapped in UByteValue, UnsignedInt, ULong or
 * UShortValue. position is the only mutable state, and hasNext() and next() both read it.
 */
package app.core;

import java.util.Iterator;
import kotlinx.serialization.descriptors.SerialDescriptor;

public class ArrayIterator implements Iterator, Effect {
    /**
     * kind must match the runtime type of source, because every switch arm casts source without
     * checking it.
     */
    public final int kind;
    public final Object source;
    /**
     * For the forward kinds this is the index of the next element. For kind 2 it counts the
     * elements still left, starting at size() and falling to zero.
     */
    public int position;

    public ArrayIterator(SerialDescriptor serialDescriptor) {
        this.kind = 2;
        this.source = serialDescriptor;
        this.position = serialDescriptor.getElementsCount();
    }

    @Override
    public final boolean hasNext() {
        int i = this.kind;
        Object obj = this.source;
        boolean z = false;
        switch (i) {
            case 0:
                if (this.position < ((IndexedCollection) obj).size()) {
                    z = true;
                }
                return z;
            case 1:
                if (this.position < ((Object[]) obj).length) {
                    z = true;
                }
                return z;
            case 2:
                // Kind 2 counts down, so there are more elements while position is positive.
                if (this.position > 0) {
                    z = true;
                }
                return z;
            case 3:
                if (this.position < ((byte[]) obj).length) {
                    z = true;
                }
                return z;
            case 4:
                if (this.position < ((int[]) obj).length) {
                    z = true;
                }
                return z;
            case 5:
                if (this.position < ((long[]) obj).length) {
                    z = true;
                }
                return z;
            default:
                if (this.position < ((short[]) obj).length) {
                    z = true;
                }
                return z;
        }
    }

    @Override
    public final Object next() {
        int i = this.kind;
        Object obj = this.source;
        Object obj2 = null;
        switch (i) {
            case 0:
                if (hasNext()) {
                    obj2 = ((IndexedCollection) obj).get(this.position++);
                } else {
                    Errors.throwNoSuchElement();
                }
                return obj2;
            case 1:
                // Kind 1 increments first. If the index is past the end, it undoes the increment,
                // logs the message and returns null, so later calls at the end keep returning
                // null.
                try {
                    Object[] objArr = (Object[]) obj;
                    int i2 = this.position;
                    this.position = i2 + 1;
                    obj2 = objArr[i2];
                } catch (ArrayIndexOutOfBoundsException e) {
                    this.position--;
                    Logger.error(e.getMessage());
                }
                return obj2;
            case 2:
                SerialDescriptor serialDescriptor = (SerialDescriptor) obj;
                int size = serialDescriptor.getElementsCount();
                int i3 = this.position;
                this.position = i3 - 1;
                // size - position turns the countdown into a forward index: with size 3, positions
                // 3, 2 and 1 give elementAt(0), (1) and (2).
                return serialDescriptor.getElementDescriptor(size - i3);
            case 3:
                int i4 = this.position;
                byte[] bArr = (byte[]) obj;
                // Past the end, the position is logged and null is returned without moving
                // position.
                if (i4 < bArr.length) {
                    this.position = i4 + 1;
                    obj2 = new UByteValue(bArr[i4]);
                } else {
                    Logger.error(String.valueOf(i4));
                }
                return obj2;
            case 4:
                int i5 = this.position;
                int[] iArr = (int[]) obj;
                if (i5 < iArr.length) {
                    this.position = i5 + 1;
                    obj2 = new UnsignedInt(iArr[i5]);
                } else {
                    Logger.error(String.valueOf(i5));
                }
                return obj2;
            case 5:
                int i6 = this.position;
                long[] jArr = (long[]) obj;
                if (i6 < jArr.length) {
                    this.position = i6 + 1;
                    obj2 = new ULong(jArr[i6]);
                } else {
                    Logger.error(String.valueOf(i6));
                }
                return obj2;
            default:
                int i7 = this.position;
                short[] sArr = (short[]) obj;
                if (i7 < sArr.length) {
                    this.position = i7 + 1;
                    obj2 = new UShortValue(sArr[i7]);
                } else {
                    Logger.error(String.valueOf(i7));
                }
                return obj2;
        }
    }

    @Override
    public final void remove() {
        // Every kind is read-only, so remove always throws.
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 1:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 2:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 3:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 4:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 5:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    /**
     * position stays at 0, so iteration starts at the first element; getClass() rejects a null
     * array with NullPointerException.
     */
    public ArrayIterator(Object[] objArr) {
        this.kind = 1;
        objArr.getClass();
        this.source = objArr;
    }

    /**
     * The caller picks kind and must pass a matching source. position starts at 0, which for kind
     * 2 makes hasNext false at once.
     */
    public ArrayIterator(int i, Object obj) {
        this.kind = i;
        this.source = obj;
    }
}
