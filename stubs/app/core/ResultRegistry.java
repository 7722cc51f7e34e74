/*
 * Stands in for AndroidX's ActivityResultRegistry: the launch keys and their request codes, the
 * callbacks registered for them, and the results that arrived while no callback was there. A
 * launch starts the contract's activity under the key's request code (onLaunch, the owner's);
 * dispatchResult hands the result that comes back to the key's callback.
 */
package app.core;

import android.os.Bundle;
import java.util.ArrayList;
import java.util.LinkedHashMap;

public abstract class ResultRegistry {
    public final LinkedHashMap requestCodeToKey = new LinkedHashMap();
    public final LinkedHashMap keyToRequestCode = new LinkedHashMap();
    public final LinkedHashMap keyToLifecycleContainer = new LinkedHashMap();
    public final ArrayList launchedKeys = new ArrayList();
    public final LinkedHashMap keyToCallback = new LinkedHashMap();
    public final LinkedHashMap parsedPendingResults = new LinkedHashMap();
    public final Bundle pendingResults = new Bundle();

    /** Starts the activity that the contract makes for input, for a result under requestCode. */
    protected abstract void onLaunch(int requestCode, ResultContract contract, Object input);

    public void launch(String key, ResultContract contract, Object input) {
        Integer requestCode = (Integer) keyToRequestCode.get(key);
        if (requestCode == null) {
            throw new IllegalStateException("Attempting to launch an unregistered ActivityResultLauncher with contract "
                    + contract + " and input " + input + ". You must ensure the ActivityResultLauncher is registered before calling launch().");
        }
        launchedKeys.add(key);
        onLaunch(requestCode, contract, input);
    }

    /**
     * Hands an activity's result to the callback of the key that launched it; false when no key
     * has that request code. A result whose key has no callback any more is dropped.
     */
    public boolean dispatchResult(int requestCode, int resultCode, android.content.Intent data) {
        String key = (String) requestCodeToKey.get(requestCode);
        if (key == null) {
            return false;
        }
        launchedKeys.remove(key);
        Binding binding = (Binding) keyToCallback.get(key);
        if (binding != null) {
            binding.callback.transform(binding.contract.restoreValue(data, resultCode));
        }
        return true;
    }
}
