/*
 * Immutable value of sixteen long entries, m00 through m33, with equality and hashing over all of
 * them. Two instances are equal only when every matching pair passes PackedLong.areEqual, checked
 * in field order. hashCode reads the same sixteen fields in the same order.
 */
package app.core;

public final class Matrix4 {
    public final long m00;
    public final long m01;
    public final long m02;
    public final long m03;
    public final long m10;
    public final long m11;
    public final long m12;
    public final long m13;
    public final long m20;
    public final long m21;
    public final long m22;
    public final long m23;
    public final long m30;
    public final long m31;
    public final long m32;
    public final long m33;

    /**
     * Arguments fill the entries row by row: the first four go to row 0, the next four to row 1,
     * and so on.
     */
    public Matrix4(long j, long j2, long j3, long j4, long j5, long j6, long j7, long j8, long j9, long j10, long j11, long j12, long j13, long j14, long j15, long j16) {
        this.m00 = j;
        this.m01 = j2;
        this.m02 = j3;
        this.m03 = j4;
        this.m10 = j5;
        this.m11 = j6;
        this.m12 = j7;
        this.m13 = j8;
        this.m20 = j9;
        this.m21 = j10;
        this.m22 = j11;
        this.m23 = j12;
        this.m30 = j13;
        this.m31 = j14;
        this.m32 = j15;
        this.m33 = j16;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof Matrix4)) {
            return false;
        }
        Matrix4 matrix4 = (Matrix4) obj;
        long j = matrix4.m00;
        int i = Constants2.MARKER;
        return ((PackedLong.areEqual(this.m00, j) && PackedLong.areEqual(this.m01, matrix4.m01) && PackedLong.areEqual(this.m02, matrix4.m02) && PackedLong.areEqual(this.m03, matrix4.m03)) && PackedLong.areEqual(this.m10, matrix4.m10) && PackedLong.areEqual(this.m11, matrix4.m11) && PackedLong.areEqual(this.m12, matrix4.m12) && PackedLong.areEqual(this.m13, matrix4.m13)) && PackedLong.areEqual(this.m20, matrix4.m20) && PackedLong.areEqual(this.m21, matrix4.m21) && PackedLong.areEqual(this.m22, matrix4.m22) && PackedLong.areEqual(this.m23, matrix4.m23) && PackedLong.areEqual(this.m30, matrix4.m30) && PackedLong.areEqual(this.m31, matrix4.m31) && PackedLong.areEqual(this.m32, matrix4.m32) && PackedLong.areEqual(this.m33, matrix4.m33);
    }

    @Override
    public final int hashCode() {
        int i = Constants2.MARKER;
        // Read from the innermost call outward, the running hash starts as hash(m00) times 31.
        // Each LifecycleBuilder.at call then receives it with 31 and the next entry, from m01
        // through m32. hash(m33) is added last with no multiplier.
        return Long.hashCode(this.m33) + LifecycleBuilder.at(LifecycleBuilder.at(LifecycleBuilder.at(LifecycleBuilder.at(LifecycleBuilder.at(LifecycleBuilder.at(LifecycleBuilder.at(LifecycleBuilder.at(LifecycleBuilder.at(LifecycleBuilder.at(LifecycleBuilder.at(LifecycleBuilder.at(LifecycleBuilder.at(LifecycleBuilder.at(Long.hashCode(this.m00) * 31, 31, this.m01), 31, this.m02), 31, this.m03), 31, this.m10), 31, this.m11), 31, this.m12), 31, this.m13), 31, this.m20), 31, this.m21), 31, this.m22), 31, this.m23), 31, this.m30), 31, this.m31), 31, this.m32);
    }
}
