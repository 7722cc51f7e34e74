/*
 * Fixed protocol version with one shared CURRENT instance. Every instance holds the same code, so
 * any two compare as 0, are equal and hash alike. toString always returns the same text.
 */
package app.core;

public final class ProtocolVersion implements Comparable {
    public static final ProtocolVersion CURRENT = new ProtocolVersion();
    public final int code;

    public ProtocolVersion() {
        this.code = 0x00020415;
    }

	@Override
	public final int compareTo(Object obj) {
		ProtocolVersion other = (ProtocolVersion) obj;
        // A null argument throws NullPointerException here, before the comparison.
        other.getClass();
        // The only constructor always sets the same code, so this difference is always 0.
        return this.code - other.code;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		ProtocolVersion pv = (obj instanceof ProtocolVersion) ? (ProtocolVersion) obj : null;
		if (pv == null) {
			return false;
		}
		return this.code == pv.code;
	}

	@Override
	public final int hashCode() {
		return this.code;
	}

	@Override
	public final String toString() {
        return "2.4.21";
    }
}
