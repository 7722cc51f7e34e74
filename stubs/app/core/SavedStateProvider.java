/*
 * Stands in for AndroidX SavedState's SavedStateProvider as bundled into app.core: gives the state
 * to keep under its key when the owner saves.
 */
package app.core;

import android.os.Bundle;

public interface SavedStateProvider {
    Bundle saveState();
}
