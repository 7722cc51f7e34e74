/*
 * Action that adds one to the held ContentHolder each time it is invoked, reading with get and
 * writing back with set. Both kind values behave the same.
 */
package app.core;

public final class IncrementAction implements Supplier2 {
	public final int kind;
	public final ContentHolder counter;

	public IncrementAction(ContentHolder counter, int i) {
		this.kind = i;
		this.counter = counter;
	}

	@Override
	public final Object invoke() {
		switch (this.kind) {
			case 0:
				ContentHolder counter = this.counter;
				counter.set(counter.get() + 1);
				return UnitValue.INSTANCE;
			default:
				counter = this.counter;
				counter.set(counter.get() + 1);
				return UnitValue.INSTANCE;
		}
	}
}
