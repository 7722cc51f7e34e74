/*
 * A mutable int box; toString prints the value and this object's hashCode in base 16, as
 * "IntRef(element = 5)@1b6d3586".
 */
package app.core;

public final class IntHolder {
    public int value = 0;

    public IntHolder() {
    }

    public IntHolder(int value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        int element = this.value;
        StringBuilder sb = new StringBuilder();
        sb.append("IntRef(element = ");
        sb.append(element);
        sb.append(")@");
        int hash = hashCode();
        ColorUtils.checkRadix(16);
        String hex = Integer.toString(hash, 16);
        hex.getClass();
        sb.append(hex);
        return sb.toString();
    }
}
