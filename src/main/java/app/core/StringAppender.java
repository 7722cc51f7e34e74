/*
 * Transform that appends each incoming string to a shared StringBuilder, then forwards the same
 * string to the next transform and returns the unit value.
 */
package app.core;

public final class StringAppender implements Transform {
    public final int variant;
    public final StringBuilder buffer;
    public final Transform next;

    public StringAppender(StringBuilder buffer, Transform next, int variant) {
        this.variant = variant;
        this.buffer = buffer;
        this.next = next;
    }

    @Override
    public final Object transform(Object obj) {
        int i = this.variant;
        UnitValue unitValue = UnitValue.INSTANCE;
        Transform transform = this.next;
        StringBuilder sb = this.buffer;
        // The input must be a String: any other type throws ClassCastException, and a null throws
        // at the getClass() check before anything is appended.
        String str = (String) obj;
        // All three branches do the same work, so variant does not change the outcome.
        switch (i) {
            case 0:
                str.getClass();
                sb.append(str);
                transform.transform(str);
                return unitValue;
            case 1:
                str.getClass();
                sb.append(str);
                transform.transform(str);
                return unitValue;
            default:
                str.getClass();
                sb.append(str);
                transform.transform(str);
                return unitValue;
        }
    }
}
