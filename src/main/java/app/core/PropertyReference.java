/*
 * Reference to a property, compared by owner, name, signature and receiver. A reflected form of it
 * is computed the first time it is needed and then kept. equals against another kind of Property,
 * and toString, both go through that reflected form.
 */
package app.core;

public abstract class PropertyReference extends PropertyBase implements Property {
	public final boolean isTopLevel;

	public PropertyReference(Object obj, Class cls, String str, String str2, int i) {
		// Only bit 0 of i reaches the superclass, as its boolean flag.
		super(obj, cls, str, str2, (i & 1) == 1);
		// isTopLevel is always false, so getReflected always uses the cached or computed reflected
		// value.
		this.isTopLevel = false;
	}

	@Override
	public final boolean equals(Object obj) {
		if (obj != this) {
			if (obj instanceof PropertyReference other) {
				return getOwner().equals(other.getOwner()) && this.name.equals(other.name) && this.signature.equals(other.signature) && Equality.areEqual(this.receiver, other.receiver);
			}
			if (obj instanceof Property) {
				// For other Property implementations, equality is checked against this reference's
				// reflected form.
				return obj.equals(getReflected());
			}
			return false;
		}
		return true;
	}

	public final ReflectedProperty getReflected() {
		if (this.isTopLevel) {
			return this;
		}
		ReflectedProperty reflectedProperty = this.reflected;
		// Computed on first use and stored in reflected, so later calls reuse the same object.
		if (reflectedProperty == null) {
			reflectedProperty = computeReflected();
			this.reflected = reflectedProperty;
		}
		return reflectedProperty;
	}

	public final int hashCode() {
		return this.signature.hashCode() + HashUtils.hashWithString(getOwner().hashCode() * 31, this.name, 31);
	}

	public final String toString() {
		ReflectedProperty reflected = getReflected();
		// Delegates when the reflected form is a different object; otherwise falls back to a plain
		// description.
		if (reflected != this) {
			return reflected.toString();
		}
		return "property " + this.name + " (Kotlin reflection is not available)";
	}
}
