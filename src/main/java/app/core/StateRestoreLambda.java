/*
 * One-argument Transform whose tag chooses between two actions, each set up by one of the two
 * constructors. Tag 0 registers a key in a RegistryState. It gives the key a free integer id if it
 * has none and records a Binding. It then passes any value queued for the key, or saved in the
 * bundle, to the Transform held in the MutableState. Last, it puts a ReturnCallback on the
 * HolderRef. Tag 1 adds a ViewHolder to its container and binds it.
 */
package app.core;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class StateRestoreLambda extends ArityLambda implements Transform {

    /**
     * Fixed at 0 or 1 by whichever constructor ran. transform treats any value other than 0 as the
     * view case.
     */
    public final int tag;
    public final Object owner;
    /**
     * arg, arg2 and arg3 hold different types for each tag and are cast back in transform, so they
     * must match the constructor that set the tag.
     */
    public final Object arg;
    public final String key;
    public final Object arg2;
    public final Object arg3;

    public StateRestoreLambda(LauncherRef ref, ResultRegistry reg, String key, ResultContract cb, MutableState store) {
        super(1);
        this.tag = 0;
        this.owner = ref;
        this.arg = reg;
        this.key = key;
        this.arg2 = cb;
        this.arg3 = store;
    }

    public StateRestoreLambda(LayoutOwner vh, Supplier2 src, Placement size, String cls, LayoutDirection key) {
        super(1);
        this.tag = 1;
        this.owner = vh;
        this.arg = src;
        this.key = cls;
        this.arg2 = size;
        this.arg3 = key;
    }

    @Override
    public final Object transform(Object result) {
        ResultRegistry reg;
        switch (this.tag) {
            case 0: {
                EffectScope scope = (EffectScope) result;
                LauncherRef ref = (LauncherRef) owner;
                reg = (ResultRegistry) arg;
                ResultContract cb = (ResultContract) arg2;
                MutableState store = (MutableState) arg3;

                ScopeRef ref2 = new ScopeRef(0, store);
                // The MutableState is read back through the ScopeRef. Its value is the Transform
                // that receives every restored value below.
                MutableState store2 = (MutableState) ref2.value;

                Bundle bundle = reg.pendingResults;

                Map keysById = reg.requestCodeToKey;
                LinkedHashMap pendingValues = reg.parsedPendingResults;

                String key = this.key;
                // Fails with NullPointerException here if the key is null, before any registry map
                // is touched.
                key.getClass();

                LinkedHashMap idsByKey = reg.keyToRequestCode;
                Integer id2 = (Integer) idsByKey.get(key);
                if (id2 == null) {
                    // Take the first generated code that no key uses yet.
                    KeyPredicate predicate = KeyPredicate.IS_KEY;
                    StrictFilterSequence filteredKeys = new StrictFilterSequence(predicate, new JsonMapper2(4));
                    Iterator it = new OnceSequence(filteredKeys).iterator();
                    Number candidate;
                    while (true) {
                        // If the candidate sequence runs out without a free id, the failure is
                        // logged and transform returns null, leaving the registry unchanged.
                        if (!it.hasNext()) {
                            Logger.log("Sequence contains no element matching the predicate.");
                            return null;
                        }
                        candidate = (Number) it.next();
                        if (!keysById.containsKey(candidate.intValue())) {
                            break;
                        }
                    }
                    id2 = candidate.intValue();
                    // Both maps are updated together, so keysById and idsByKey stay exact inverses
                    // of each other.
                    keysById.put(id2, key);
                    idsByKey.put(key, (int) id2);
                }
                Binding binding = new Binding(ref2, cb);
                reg.keyToCallback.put(key, binding);

                // A value queued while nothing was registered is delivered once and then removed,
                // so a later registration does not replay it.
                if (pendingValues.containsKey(key)) {
                    Object value = pendingValues.get(key);
                    pendingValues.remove(key);
                    ((Transform) store2.getValue()).transform(value);
                }

                Object restored = null;
                // From API 34 the typed BundleCompat helper is used. Older releases fetch the
                // Parcelable untyped and keep it only if it is a PendingState.
                if (Build.VERSION.SDK_INT >= 34) {
                    restored = ResultBundles.getResult(key, bundle);
                } else {
                    Parcelable parcelable = bundle.getParcelable(key);
                    if (ActivityResult.class.isInstance(parcelable)) {
                        restored = (Object) parcelable;
                    }
                }
                ActivityResult pending = (ActivityResult) restored;
                if (pending != null) {
                    // The saved entry is removed from the bundle so it is restored at most once.
                    // cb.restoreValue rebuilds the value from the stored index and value.
                    bundle.remove(key);
                    int idx = pending.resultCode;
                    Object value = pending.data;
                    Object restored2 = cb.restoreValue(value, idx);
                    ((Transform) store2.getValue()).transform(restored2);
                }

                ReturnCallback callback = new ReturnCallback(reg, key, cb);
                // The HolderRef keeps a ReturnCallback tied to this registry, key and callback.
                ref.launcher = callback;
                return new CleanupTask(0, ref);
            }
            default: {
                EffectScope scope2 = (EffectScope) result;
                LayoutOwner vh = (LayoutOwner) owner;
                // The view is attached to its container with its stored params before bind
                // receives the supplier, placement, class name and source key.
                vh.windowManager.addView(vh, vh.params);
                vh.bind((Supplier2) arg, (Placement) arg2, key, (LayoutDirection) arg3);
                return new CleanupTask(3, vh);
            }
        }
    }
}
