/*
 * Packs several small callbacks into one Transform chosen by kind, with first and second as
 * captured values and the argument as input; kind 2 stores a boolean setting, kind 3 flushes an
 * accumulated offset, and the rest register against a host or view and return an Invocation.
 */
package app.core;

import android.view.View;

public final class DispatchAction implements Transform {
    public final Object first;
    public final Object second;
    public final int kind;

    public DispatchAction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object transform(Object obj) {
        switch (kind) {
            case 0:
                TextHost textHost = (TextHost) this.first;
                DeferredAnimation item = (DeferredAnimation) this.second;
                Continuation0 continuation0 = (Continuation0) obj;
                return new Invocation(12, textHost, item);
            case 1:
                TextHost textHost2 = (TextHost) this.first;
                TransitionContent item2 = (TransitionContent) this.second;
                Continuation0 continuation02 = (Continuation0) obj;
                // Adds the item to the host's list before returning the Invocation; kind 0 returns
                // one without adding anything.
                textHost2.items.add(item2);
                return new Invocation(13, textHost2, item2);
            case 2:
                ReportSender cacheKeeper = (ReportSender) this.first;
                BotMonitor enabledGate = (BotMonitor) this.second;
                boolean booleanValue = ((Boolean) obj).booleanValue();
                // A null keeper skips the write; otherwise the value is stored under the gate's
                // key.
                if (cacheKeeper != null) {
                    String str = enabledGate.id;
                    // The closed check and the write happen under the keeper's lock, so nothing is
                    // written once closed is seen true.
                    synchronized (cacheKeeper) {
                        if (!cacheKeeper.closed) {
                            cacheKeeper.editor.putBoolean(str, booleanValue);
                            cacheKeeper.persist();
                        }
                    }
                }
                return UnitValue.INSTANCE;
            case 3:
                FloatAnimator floatAnimator = (FloatAnimator) this.first;
                Transform transform = (Transform) this.second;
                ((Long) obj).getClass();
                // Reads and zeroes the accumulated offset before forwarding it, so each amount is
                // passed on once; for example 3.5 pending sends 3.5 and leaves 0.
                float f = floatAnimator.getCurrentValue();
                floatAnimator.setCurrentValue(0.0f);
                transform.transform(Float.valueOf(f));
                return UnitValue.INSTANCE;
            default:
                WindowInsetsHolder chatCompletionContinuation = (WindowInsetsHolder) this.first;
                View view = (View) this.second;
                Continuation0 continuation03 = (Continuation0) obj;
                // Listeners are installed only on the first attach (insets are requested at once
                // when the view is already attached); later calls just raise the holder's count.
                chatCompletionContinuation.attach(view);
                return new Invocation(14, chatCompletionContinuation, view);
        }
    }
}
