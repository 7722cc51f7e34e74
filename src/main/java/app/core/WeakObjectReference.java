/*
 * WeakReference with no queue; the garbage collector may clear its referent at any time.
 */
package app.core;

import java.lang.ref.WeakReference;

public final class WeakObjectReference extends WeakReference {
    public WeakObjectReference(Object obj) {
        super(obj);
    }
}
