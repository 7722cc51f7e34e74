/*
 * A platform Fragment that passes its lifecycle callbacks on to every BaseDialogHelper in
 * lifecycleMap, whose value is cast to a Map keyed by String. onCreate gives each helper its own
 * saved sub-bundle. onStart marks each helper dismissed and dismisses its dialog. onResume
 * dismisses the dialogs again. onStop calls show on every helper. Helpers only receive the
 * callbacks that fire after they are put into the map.
 */
package app.core;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public final class LifecycleFragment extends Fragment {

    static {
        new WeakHashMap<>();
    }

    /**
     * The holder's value is the String-to-BaseDialogHelper map that every callback iterates; the
     * callbacks cast it back to that Map type.
     */
    public final TypedHolder lifecycleMap = new TypedHolder(26);

    @Override
    public final void dump(String name, FileDescriptor fileDescriptor, PrintWriter printWriter, String[] writer) {
        super.dump(name, fileDescriptor, printWriter, writer);
        Iterator it = ((Map) this.lifecycleMap.value).values().iterator();
        while (it.hasNext()) {
            ((BaseDialogHelper) it.next()).getClass();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Iterator it = ((Map) this.lifecycleMap.value).values().iterator();
        if (it.hasNext()) {
            BaseDialogHelper entry = ((BaseDialogHelper) it.next());
            entry.getClass();
            throw null;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        for (Map.Entry entry : ((Map<String, BaseDialogHelper>) this.lifecycleMap.value).entrySet()) {
            BaseDialogHelper value = (BaseDialogHelper) entry.getValue();
            // Each helper gets the sub-bundle saved under its own map key. On a fresh start
            // savedInstanceState is null, so every helper receives null.
            value.onRestoreState(savedInstanceState != null ? savedInstanceState.getBundle((String) entry.getKey()) : null);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        for (BaseDialogHelper helper : ((Map<String, BaseDialogHelper>) lifecycleMap.value).values()) {
            helper.getClass();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        for (BaseDialogHelper value : ((Map<String, BaseDialogHelper>) this.lifecycleMap.value).values()) {
            value.dismissDialog();
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);

        if (bundle != null) {
            Iterator it = ((Map) this.lifecycleMap.value).entrySet().iterator();
            if (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                new Bundle();
                ((BaseDialogHelper) entry.getValue()).getClass();
                throw null;
            }
        }
    }

    @Override
    public final void onStart() {
        super.onStart();

        for (BaseDialogHelper value : ((Map<String, BaseDialogHelper>) this.lifecycleMap.value).values()) {
            // The flag is set before dismissDialog runs, so anything dismissDialog reads already
            // sees it as true.
            value.dismissed = true;
            value.dismissDialog();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();

        for (BaseDialogHelper value : ((Map<String, BaseDialogHelper>) this.lifecycleMap.value).values()) {
            // On stop every helper's show is called, the counterpart to the dismissDialog calls
            // made in onStart and onResume.
            value.show();
        }
    }
}
