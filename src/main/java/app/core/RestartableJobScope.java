/*
 * Keeps at most one job, launched from task on a scope built from the parent context. The object
 * is also a context element keyed by jj1.c0 that handles exceptions. a() replaces any running job
 * with a new one, d() and f() stop it, and e() passes failures on to the parent's handler.
 */
package app.core;

import java.util.concurrent.CancellationException;
import kotlinx.coroutines.CoroutineScope;

public final class RestartableJobScope implements mw2, yl0 {
    public ni3 job;
    public final vl0 parentContext;
    public final sb1 task;
    public final CoroutineScope scope;

    public RestartableJobScope(vl0 parentContext, sb1 task) {
        this.parentContext = parentContext;
        this.task = task;
        // Acts as the exception handler only when the parent context carries an of0 element.
        scope = fz.d(parentContext.G(parentContext.k(of0.K) != null ? this : u21.J));
    }

    @Override
    public final vl0 G(vl0 context) {
        return mf2.M(this, context);
    }

    @Override
    public final Object I(Object initial, sb1 operation) {
        return operation.e(initial, this);
    }

    // Cancels any running job and launches the task again.
    @Override
    public final void a() {
        // Any previous job is cancelled with a CancellationException before the new job is stored,
        // so job refers to at most one launched job at a time.
        rr1 current = job;
        if (current != null) {
            CancellationException e = new CancellationException("Old job was still running!");
            e.initCause(null);
            current.c(e);
        }
        sb1 task = this.task;
        job = iq1.u(scope, null, null, task, 3);
    }

    @Override
    public final void d() {
        // d() and f() behave the same way: they pass za1(1) to the job's z and then clear the
        // field. With no job, calling either one only sets job to null.
        rr1 current = job;
        if (current != null) {
            current.z(new za1(1));
        }
        job = null;
    }

    @Override
    public final void e(Throwable e, vl0 context) throws Throwable {
        // If the failing context has an of0 element, vp0.N is called with the error and a TaskDispatchAction
        // wrapping that element and this. The error then goes to the parent's jj1.c0 handler, or
        // is rethrown when the parent has none.
        of0 element = (of0) context.k(of0.K);
        if (element != null) {
            vp0.N(e, new TaskDispatchAction(16, element, this));
        }
        yl0 handler = (yl0) parentContext.k(jj1.c0);
        if (handler == null) {
            throw e;
        }
        handler.e(e, context);
    }

    @Override
    public final void f() {
        rr1 current = job;
        if (current != null) {
            current.z(new za1(1));
        }
        job = null;
    }

    @Override
    public final ul0 getKey() {
        // This is the same key that e() uses to look up the parent's handler, so this object fills
        // that handler slot in contexts built from it.
        return jj1.c0;
    }

    @Override
    public final vl0 i(ul0 key) {
        return mf2.F(this, key);
    }

    @Override
    public final tl0 k(ul0 key) {
        return mf2.s(this, key);
    }
}
