/*
 * Instant held as seconds since the epoch plus a nanosecond part, ordered by seconds and then
 * nanos, and printed as a date-time string ending in Z. The constructor takes nanos first.
 * toString floor-divides the seconds into a day and a second of day, converts the day into year,
 * month and day, then appends the time, plus a fraction only when nanos is non-zero.
 */
package app.core;

import java.io.Serializable;

public final class Timestamp2 implements Comparable, Serializable {
    public static final Timestamp2 MIN = new Timestamp2(0, -31557014167219200L);
    public static final Timestamp2 MAX = new Timestamp2(999999999, 31556889864403199L);
    public final int nanos;
    public final long seconds;

    /**
     * seconds must lie from MIN.seconds to MAX.seconds inclusive, or construction fails.
     */
    public Timestamp2(int i, long j) {
        this.seconds = j;
        this.nanos = i;
        if (-31557014167219200L > j || j >= 31556889864403200L) {
            Require.fail("Instant exceeds minimum or maximum instant");
            throw null;
        }
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        Timestamp2 timestamp2 = (Timestamp2) obj;
        timestamp2.getClass();
        int iCompareLongs = Equality.compareLongs(this.seconds, timestamp2.seconds);
        return iCompareLongs != 0 ? iCompareLongs : Equality.compareInts(this.nanos, timestamp2.nanos);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Timestamp2) {
                Timestamp2 timestamp2 = (Timestamp2) obj;
                if (this.seconds == timestamp2.seconds && this.nanos == timestamp2.nanos) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.nanos * 51 + Long.hashCode(this.seconds);
    }

    // ISO-8601 UTC form; the date is derived with a March-based proleptic Gregorian year
    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        long seconds = this.seconds;
        long epochDay = seconds / 86400L;
        // Floor division: for seconds = -1 the truncated quotient 0 is moved back to day -1.
        if ((seconds ^ 0x15180L) < 0L && epochDay * 86400L != seconds) {
            epochDay += -1L;
        }
        long rem = seconds % 86400L;
        // Floor modulo without a branch: rem = -1 gets 86400 added, giving second 86399, which is
        // 23:59:59 of the previous day.
        int secondOfDay = (int) (rem + (0x15180L & ((rem ^ 0x15180L) & (-rem | rem)) >> 63));
        long zeroDay = 719468L + epochDay;
        long adjust;
        // Days before the shifted zero are moved forward by whole cycles of 146097 days, and
        // adjust adds back 400 years per cycle.
        if (zeroDay < 0L) {
            long cycles = (epochDay + 719469L) / 146097L - 1L;
            adjust = cycles * 400L;
            zeroDay += -cycles * 146097L;
        } else {
            adjust = 0L;
        }
        // An estimate one year too high leaves dayOfYear negative and is stepped back once. For
        // seconds = 0, zeroDay 719468 gives year 1969 and dayOfYear 306.
        long yearEstimate = (400L * zeroDay + 591L) / 146097L;
        long daysBefore = yearEstimate / 4L + 365L * yearEstimate - yearEstimate / 100L;
        long dayOfYear = zeroDay - (yearEstimate / 400L + daysBefore);
        if (dayOfYear < 0L) {
            yearEstimate += -1L;
            long daysBeforePrevious = yearEstimate / 4L + 365L * yearEstimate - yearEstimate / 100L;
            dayOfYear = zeroDay - (yearEstimate / 400L + daysBeforePrevious);
        }
        long year = yearEstimate + adjust;
        int marchDayOfYear = (int) dayOfYear;
        // Months count from March. dayOfYear 306 gives marchMonth 10, month 1 and day 1, and the
        // year becomes 1969 + 10/10 = 1970, so 0 seconds prints 1970-01-01.
        int marchMonth = (marchDayOfYear * 5 + 2) / 153;
        int month = (marchMonth + 2) % 12 + 1;
        int dayOfMonth = marchDayOfYear - (marchMonth * 306 + 5) / 10 + 1;
        int i7 = (int) (year + marchMonth / 10);
        int i8 = secondOfDay / 3600;
        int i9 = secondOfDay - (i8 * 3600);
        int i10 = i9 / 60;
        int i11 = i9 - (i10 * 60);
        // Years with fewer than four digits are zero padded by adding or subtracting 10000 and
        // dropping the leading 1, so 5 becomes 0005 and -5 becomes -0005. Years of 10000 and above
        // get a leading plus.
        if (Math.abs(i7) < 1000) {
            StringBuilder sb2 = new StringBuilder();
            if (i7 < 0) {
                sb2.append(i7 - 10000);
                sb2.deleteCharAt(1);
                sb2.getClass();
            } else {
                sb2.append(i7 + 10000);
                sb2.deleteCharAt(0);
                sb2.getClass();
            }
            sb.append((CharSequence) sb2);
        } else {
            if (i7 >= 10000) {
                sb.append('+');
            }
            sb.append(i7);
        }
        sb.append('-');
        ComposeUi.appendTwoDigits(sb, sb, month);
        sb.append('-');
        ComposeUi.appendTwoDigits(sb, sb, dayOfMonth);
        sb.append('T');
        ComposeUi.appendTwoDigits(sb, sb, i8);
        sb.append(':');
        ComposeUi.appendTwoDigits(sb, sb, i10);
        sb.append(':');
        ComposeUi.appendTwoDigits(sb, sb, i11);
        int i12 = this.nanos;
        if (i12 != 0) {
            sb.append('.');
            int[] iArr;
            int trailingZeros = 0;
            // trailingZeros counts how many consecutive DIVISORS entries from index 1 divide
            // nanos, and i15 rounds that count down to a multiple of 3. Adding DIVISORS[9 - i15]
            // and dropping the first digit then pads the shortened value the same way the year is
            // padded.
            while (true) {
                iArr = ComposeUi.DIVISORS;
                int nextCount = trailingZeros + 1;
                if (i12 % iArr[nextCount] != 0) {
                    break;
                }
                trailingZeros = nextCount;
            }
            int i15 = trailingZeros - (trailingZeros % 3);
            String strValueOf = String.valueOf((i12 / iArr[i15]) + iArr[9 - i15]);
            strValueOf.getClass();
            sb.append(strValueOf.substring(1));
        }
        return sb.append('Z').toString();
    }
}
