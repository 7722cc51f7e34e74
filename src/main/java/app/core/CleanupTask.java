/*
 * Runs one of sixteen teardown actions against a target object, choosing the action by kind. Each
 * kind expects target to be one specific type, and a mismatch fails with a ClassCastException at
 * the cast. Kinds 0 to 14 each have their own branch. Any other value, negatives included, takes
 * the default branch, which hides a VisibilityController. run keeps no state of its own, so a
 * second call repeats the action against the same target.
 */
package app.core;

import android.app.AlertDialog;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.ActionMode;

import com.torderel.app.R;

import java.util.LinkedHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlinx.coroutines.Job;

public final class CleanupTask implements Disposable {
   /**
    * Selects the branch in run and is fixed at construction.
    */
   public final int kind;
   /**
    * The object the action works on; its required type depends on kind, e.g. kind 2 needs a
    * PopupDialog and kind 14 an AlertDialog.
    */
   public final Object target;

   public CleanupTask(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void run() {
      int kind = this.kind;
      Object target = this.target;
      Object result = null;
      switch(kind) {
         case 0: {
            // Unregisters the launcher's key and drops any result still pending for it.
            RegistryLauncher launcher = ((LauncherRef)target).launcher;
            if (launcher != null) {
               ResultRegistry registry = launcher.registry;
               String key = launcher.key;
               Bundle pendingResults = registry.pendingResults;
               LinkedHashMap parsedPendingResults = registry.parsedPendingResults;
               // A null key fails here with a NullPointerException before any map is touched.
               key.getClass();
               // A key still in launchedKeys keeps its request-code mapping in both directions, so
               // a result arriving for that launch can still be mapped back to the key; otherwise
               // both directions are removed.
               if (!registry.launchedKeys.contains(key)) {
                  Integer requestCode = (Integer)registry.keyToRequestCode.remove(key);
                  if (requestCode != null) {
                     registry.requestCodeToKey.remove(requestCode);
                  }
               }

               registry.keyToCallback.remove(key);
               // Parsed and raw pending results are dropped separately, and each is logged as a
               // warning with the key and the value.
               if (parsedPendingResults.containsKey(key)) {
                  StringBuilder message = new StringBuilder("Dropping pending result for request ");
                  message.append(key);
                  message.append(": ");
                  message.append(parsedPendingResults.get(key));
                  Log.w("ActivityResultRegistry", message.toString());
                  parsedPendingResults.remove(key);
               }

               if (pendingResults.containsKey(key)) {
                  // From API 34 the raw result is read through ResultBundles.getResult. Older
                  // versions read a Parcelable and keep it only if it is an ActivityResult, so any
                  // other type is logged as null.
                  if (Build.VERSION.SDK_INT >= 34) {
                     result = ResultBundles.getResult(key, pendingResults);
                  } else {
                     Class<ActivityResult> resultClass = ActivityResult.class;
                     Parcelable parcelable = pendingResults.getParcelable(key);
                     if (resultClass.isInstance(parcelable)) {
                        result = parcelable;
                     }
                  }

                  StringBuilder message = new StringBuilder("Dropping pending result for request ");
                  message.append(key);
                  message.append(": ");
                  message.append((ActivityResult)result);
                  Log.w("ActivityResultRegistry", message.toString());
                  pendingResults.remove(key);
               }

               // While a lifecycle container is still registered for the key, run logs and returns
               // here, and the null-launcher check below is never reached.
               if (registry.keyToLifecycleContainer.get(key) != null) {
                  Logger.log();
                  return;
               }

               result = UnitValue.INSTANCE;
            }

            // result stays null only when the launcher reference was null, because every path
            // through a non-null launcher either returns or sets UnitValue.
            if (result == null) {
               Require.stateError("Launcher has not been initialized");
            }
            break;
         }
         case 1:
            ((EffectHolder)target).effect.dispose();
            break;
         case 2: {
            PopupDialog dialog = (PopupDialog)target;
            // The dialog is dismissed before its compose view's composition is disposed; kind 13
            // does the same for a ModalDialog.
            dialog.dismiss();
            dialog.composeView.disposeComposition();
            break;
         }
         case 3: {
            LayoutOwner popup = (LayoutOwner)target;
            popup.disposeComposition();
            // The view-tree lifecycle owner tag is cleared before removeViewImmediate detaches the
            // popup synchronously from its window manager.
            popup.setTag(R.id.view_tree_lifecycle_owner, null);
            popup.windowManager.removeViewImmediate(popup);
            break;
         }
         case 4: {
            TextToolbar toolbar = (TextToolbar)target;
            ToolbarCallback callbackState = toolbar.callbackState;
            PendingAction pending = callbackState.pending;
            if (pending != null) {
               // Any pending action is cancelled first, then the callback state is cleared, then
               // the action mode is finished; actionMode ends up null even when it was already
               // null.
               pending.cancel();
            }

            callbackState.clear();
            ActionMode actionMode = toolbar.actionMode;
            if (actionMode != null) {
               actionMode.finish();
            }

            toolbar.actionMode = null;
            break;
         }
         case 5:
            ((LogBuffer)target).clear();
            break;
         case 6:
            // Iterating a CopyOnWriteArrayList walks a snapshot, so items added or removed by a
            // cancel call do not disturb this loop and are not visited.
            for (Cancellable item : (CopyOnWriteArrayList<Cancellable>)((CancelGroup)target).items) {
               item.cancel();
            }
            break;
         case 7: {
            // Only the resource that is current at this moment is closed; a null value means
            // nothing is open.
            ClosableResource resource = (ClosableResource)((ClosableHolder)target).current.getValue();
            if (resource != null) {
               resource.close();
            }
            break;
         }
         case 8: {
            StoreOwner owner = (StoreOwner)target;
            JobStore store = owner.holder.store;
            if (store != null) {
               Job job = store.job;
               if (job != null) {
                  // The job is cancelled with no cause and its reference cleared. The owner's
                  // pending field is cleared even when there is no store or job.
                  job.cancel(null);
                  store.job = null;
               }
            }

            owner.pending = null;
            break;
         }
         case 9:
            ((ScreenState)target).release();
            break;
         case 10:
            ((ScopedNode)target).scope = null;
            break;
         case 11: {
            ColumnConfig config = (ColumnConfig)target;
            ColumnState column = config.binding != null ? config.binding.state : null;
            if (column != null) {
               // The column is marked inactive before the config drops its reference.
               column.active = false;
            }

            config.binding = null;
            break;
         }
         case 12:
            ((DisposeFlag)target).disposed = true;
            break;
         case 13: {
            ModalDialog dialog = (ModalDialog)target;
            dialog.dismiss();
            dialog.composeView.disposeComposition();
            break;
         }
         case 14: {
            AlertDialog dialog = (AlertDialog)target;
            // The dismiss listener is removed first, so this dismissal does not notify it.
            dialog.setOnDismissListener(null);
            dialog.dismiss();
            break;
         }
         default: {
            // Reached for kind 15 and for any kind without its own case; hide runs before visible
            // is set to false.
            VisibilityController controller = (VisibilityController)target;
            controller.hide();
            controller.visible.setValue(false);
         }
      }

   }
}
