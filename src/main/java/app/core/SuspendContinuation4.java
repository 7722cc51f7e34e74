/*
 * Resume frame for owner.process. It keeps the resumed value and two LongRef slots, then re-enters
 * process with itself.
 */
package app.core;

import kotlin.jvm.internal.Ref.LongRef;

public final class SuspendContinuation4 extends Continuation3 {
	public LongRef stateA;
	public LongRef stateB;
	public Object result;
	public int label;
	public final FlowOwner owner;

	public SuspendContinuation4(FlowOwner flowOwner, kotlin.coroutines.Continuation continuation3) {
		super(continuation3);
		this.owner = flowOwner;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// Sets the high bit of label before handing itself back to process.
		this.label |= Integer.MIN_VALUE;
		return this.owner.process(null, this);
	}
}
