/*
 * Measures a paragraph of text. run resolves the style for the layout direction and runs
 * ParagraphMeasure with the annotations, density scale, density and options captured at
 * construction. The work happens inside a nested mutable snapshot taken from the current one, so
 * state written during measuring stays separate until that snapshot is applied. The whole run sits
 * in a platform trace section.
 */
package app.core;

import kotlin.collections.EmptyList;

import android.os.Trace;

import java.util.List;

public final class BackgroundTextMeasurer implements Runnable {
   public final TextStyle style;
   public final LayoutDirection layoutDirection;
   public final List annotations;
   public final DensityScale densityScale;
   public final Density density;
   public final TextMeasureOptions options;

   public BackgroundTextMeasurer(TextStyle style, LayoutDirection layoutDirection, List annotations, DensityScale densityScale, Density density, TextMeasureOptions options) {
      this.style = style;
      this.layoutDirection = layoutDirection;
      this.annotations = annotations;
      this.densityScale = densityScale;
      this.density = density;
      this.options = options;
   }

   @Override
   public final void run() {
      TextStyle style = this.style;
      LayoutDirection layoutDirection = this.layoutDirection;
      DensityScale densityScale = this.densityScale;
      Density density = this.density;
      TextMeasureOptions options = this.options;
      // endSection in the outer finally closes this section on every path, including the exception
      // thrown when no nested snapshot can be taken.
      Trace.beginSection("BackgroundTextMeasurement");
      try {
         Snapshot current = Snapshots.current();
         MutableSnapshot parent = current instanceof MutableSnapshot ? (MutableSnapshot) current : null;
         MutableSnapshot snapshot;
         // A read-only current snapshot, or a null from takeNested, fails here before anything is
         // measured.
         if (parent == null || (snapshot = parent.takeNested(null, null)) == null) {
            throw new IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot");
         }

         // The measurement runs inside a nested mutable snapshot; the snapshot is only applied when it succeeded.
         try {
            Snapshot previous = snapshot.enter();
            try {
               TextStyle resolved = TextStyles.resolve(style, layoutDirection);
               List annotations = this.annotations;
               // Null annotations are replaced by the empty list, so the measured text always
               // receives a list.
               List items = annotations == null ? EmptyList.INSTANCE : annotations;
               new RequestBuilder(densityScale, resolved, items, density, options).maxIntrinsicWidth();
            } finally {
               // This runs even when measuring throws, so the thread's previous snapshot is
               // current again before the nested one is disposed or applied.
               Snapshot.restoreCurrent(previous);
            }
         } catch (Throwable e) {
            // On any failure the nested snapshot is discarded without applying its changes, and
            // the original throwable is rethrown.
            snapshot.dispose();
            throw e;
         }

         try {
            snapshot.apply().check();
         } finally {
            snapshot.dispose();
         }
      } finally {
         Trace.endSection();
      }
   }
}
