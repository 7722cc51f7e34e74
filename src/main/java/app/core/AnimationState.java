/*
 * One running view animation that the views under its root are told about when it starts.
 */
package app.core;

import android.view.View;

public interface AnimationState {
    void onStart(View view, TauPair bounds);
}
