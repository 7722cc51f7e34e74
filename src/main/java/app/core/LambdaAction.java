/*
 * Parameterless action chosen by kind. Kind 0 sets a node's enabled flag and then calls its
 * onChange if present. Other kinds call transform with the opposite of enabled.
 */
package app.core;

public final class LambdaAction extends ArityLambda implements Supplier2 {
	public final int kind;
	public final Object target;
	public final boolean enabled;

	public LambdaAction(int i, Object obj, boolean z) {
		super(0);
		this.kind = i;
		this.target = obj;
		this.enabled = z;
	}

	public final Object invoke() {
		switch (this.kind) {
			case 0:
				CallbackNode node = (CallbackNode) this.target;
				node.enabled = this.enabled;
				Supplier2 supplier2 = node.onChange;
				if (supplier2 != null) {
					supplier2.invoke();
				}
				return UnitValue.INSTANCE;

			default:
				((Transform) this.target).transform(!this.enabled);
				return UnitValue.INSTANCE;
		}
	}
}
