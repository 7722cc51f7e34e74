/*
 * Callback that applies an array of float values to an Android View.
 */
package app.core;

import android.view.View;

public interface ViewTransform {
  void applyTransform(View view, float[] values);
}
