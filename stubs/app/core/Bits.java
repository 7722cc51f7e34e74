/*
 * Stands in for two renamed bit-level helpers of the bundled libraries: the update of a
 * composable's $changed flags when its restart lambda calls it again, and the arithmetic of the
 * binary field GF(2^239) (Bouncy Castle's SecT239Field, which this hands on to).
 */
package app.core;

import java.util.Arrays;
import org.bouncycastle.math.ec.custom.sec.SecT239Field;

public final class Bits {
    /*
     * $changed holds bit 0 (force) and then three bits per parameter: the low two say Same (01),
     * Different (10) or Static (11), the third says stable.
     */
    private static final int SAME_BITS = 0b0_010_010_010_010_010_010_010_010_010_010;
    private static final int DIFFERENT_BITS = SAME_BITS << 1;

    private Bits() {
    }

    /**
     * The flags for a call again with the arguments of the last one: each parameter that was
     * Different is now Same, Same and Static stay.
     */
    public static int updateChangedFlags(int flags) {
        int same = flags & SAME_BITS;
        int different = flags & DIFFERENT_BITS;
        return (flags & ~(SAME_BITS | DIFFERENT_BITS)) | same | (different >> 1) | ((same << 1) & different);
    }

    public static int changedFlags(int flags) {
        return updateChangedFlags(flags);
    }

    public static int updateFlags(int flags) {
        return updateChangedFlags(flags);
    }

    public static int updateChanged(int flags) {
        return updateChangedFlags(flags);
    }

    public static int orFlags(int flags) {
        return updateChangedFlags(flags);
    }

    public static int flagBits(int flags) {
        return updateChangedFlags(flags);
    }

    public static int bitMask(int flags) {
        return updateChangedFlags(flags);
    }

    public static int adjust(int flags) {
        return updateChangedFlags(flags);
    }

    public static int normalize(int flags) {
        return updateChangedFlags(flags);
    }

    /** The team activity's to-do filter (the app's own; see AppSupport). */
    public static void renderFilterSelector(SyncScope selected, boolean enabled, Transform onSelect, Composer composer, int changed) {
        AppSupport.renderFilterSelector(selected, enabled, onSelect, composer, changed);
    }

    public static void multiplyField(long[] x, long[] y, long[] z) {
        SecT239Field.multiply(x, y, z);
    }

    public static void square(long[] x, long[] z) {
        SecT239Field.square(x, z);
    }

    public static void squareN(int n, long[] x, long[] z) {
        SecT239Field.squareN(x, n, z);
    }

    public static void reduce(long[] xx, long[] z) {
        SecT239Field.reduce(xx, z);
    }

    /** The unreduced eight-word product x * y into zz. */
    public static void multiplyWide(long[] x, long[] y, long[] zz) {
        Arrays.fill(zz, 0L);
        SecT239Field.multiplyAddToExt(x, y, zz);
    }

    public static void addWide(long[] xx, long[] yy, long[] zz) {
        SecT239Field.addExt(xx, yy, zz);
    }

    /** A flag as a JSON boolean. */
    public static kotlinx.serialization.json.JsonPrimitive toJsonValue(boolean value) {
        return kotlinx.serialization.json.JsonElementKt.JsonPrimitive(value);
    }

    /** A board approval as {"approvedBy", "scopeId"}, or JSON null when there is none. */
    public static kotlinx.serialization.json.JsonElement toJsonValue(BoardMember member) {
        if (member == null) {
            return kotlinx.serialization.json.JsonNull.INSTANCE;
        }
        java.util.LinkedHashMap map = new java.util.LinkedHashMap();
        map.put("approvedBy", kotlinx.serialization.json.JsonElementKt.JsonPrimitive(member.approvedBy));
        map.put("scopeId", kotlinx.serialization.json.JsonElementKt.JsonPrimitive(member.scopeId));
        return new kotlinx.serialization.json.JsonObject(map);
    }

    // OkHttp's task log duration: nanoseconds in µs, ms or s, padded to six characters.
    public static String formatDuration(long nanos) {
        return okhttp3.internal.concurrent.TaskLoggerKt.formatDuration(nanos);
    }

    /** OkHttp's TaskLogger.log: a task's timing line under its queue's name. */
    public static void log(ScheduledTask task, TaskContext queue, String message) {
        TaskLoop.logger.fine(queue + " " + String.format("%-22s", message) + ": " + task);
    }
}
