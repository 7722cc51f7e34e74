/*
 * Suspend block whose stage chooses one of four coroutine bodies: launching two session jobs,
 * attaching a web message bridge, saving a download to a single-file shelf, and reading that saved
 * file back after verification. invoke always builds a fresh instance through create and runs its
 * invokeSuspend, so the captured arguments carry over unchanged from the original to the copy.
 * Stages 2 and 3 take a CommandManager as owner and lock its reporter while they touch the shelf
 * directory; stages 0 and 1 store the coroutine scope in owner instead.
 */
package app.core;

import android.content.Context;
import kotlin.jvm.functions.Function2;

import java.io.File;
import java.io.IOException;
import java.util.UUID;
import kotlin.coroutines.Continuation;
import kotlin.Result.Failure;
import kotlinx.coroutines.CoroutineScope;

public final class TaskCoroutine extends SuspendBlock implements Function2<Object, Object, Object> {

   public final int stage;
   /**
    * Holds the CommandManager for stages 2 and 3, or the coroutine scope assigned in create for
    * stages 0 and 1.
    */
   public Object owner;
   public final Object first;
   public final Object second;
   public final Object third;
   public final Object fourth;


   public TaskCoroutine(CommandManager manager, Object first, Object second, String third, Object fourth, Continuation continuation, int stage) {
      super(2, continuation);
      this.stage = stage;
      this.owner = manager;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
   }

   /**
    * Leaves owner null; create sets it to the scope right after construction.
    */
   public TaskCoroutine(Object first, Object second, Object third, Object fourth, Continuation continuation, int stage) {
      super(2, continuation);
      this.stage = stage;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      UnitValue unit = UnitValue.INSTANCE;
      Continuation next = (Continuation)continuation;
      switch(this.stage) {
      case 0:
         return ((TaskCoroutine)this.create(scope, next)).invokeSuspend(unit);
      case 1:
         ((TaskCoroutine)this.create(scope, next)).invokeSuspend(unit);
         // Stage 1 discards the body's result and reports unit.
         return unit;
      case 2:
         return ((TaskCoroutine)this.create(scope, next)).invokeSuspend(unit);
      default:
         ((TaskCoroutine)this.create(scope, next)).invokeSuspend(unit);
         // Stage 3 reports SAVED from invoke whatever the body returned; failures surface only as
         // thrown exceptions.
         return SaveResult.SAVED;
      }
   }

   @Override
   public final Continuation create(Object scope, Continuation continuation) {
      Object fourthValue = this.fourth;
      Object thirdValue = this.third;
      Object secondValue = this.second;
      Object firstValue = this.first;
      switch(this.stage) {
      case 0: {
         TaskCoroutine task = new TaskCoroutine((SessionController)firstValue, (SessionState)secondValue, (SessionConfig)thirdValue, (ActionTask2)fourthValue, continuation, 0);
         task.owner = scope;
         return task;
      }
      case 1: {
         TaskCoroutine task = new TaskCoroutine((State)firstValue, (Context)secondValue, (CallBridge)thirdValue, (ImagePicker)fourthValue, continuation, 1);
         task.owner = scope;
         return task;
      }
      case 2:
         // Stages 2 and 3 carry the existing CommandManager over as owner instead of the scope.
         return new TaskCoroutine((CommandManager)this.owner, (String)firstValue, (DownloadPayload)secondValue, (String)thirdValue, (FieldDescriptor)fourthValue, continuation, 2);
      default:
         return new TaskCoroutine((CommandManager)this.owner, (FieldDescriptor)firstValue, (String)secondValue, (String)thirdValue, (Transform)fourthValue, continuation, 3);
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      try {
         int index = 0;
         SaveResult failed = null;
         switch(this.stage) {
         case 0: {
            ResultCheck.throwOnFailure(result);
            CoroutineScope scope = (CoroutineScope)this.owner;
            SessionController controller = (SessionController)this.first;
            // Both jobs are launched in the same ViewModelOwner scope; the value returned is the
            // one from the second launch.
            Coroutines.launch(scope, null, null, new CoroutineTask2(controller, (SessionState)this.second, (SessionConfig)this.third, null, 9), 3);
            return Coroutines.launch(scope, null, null, new ScopedTask(controller, (ActionTask2)this.fourth, null, 15), 3);
         }
         case 1: {
            ResultCheck.throwOnFailure(result);
            android.webkit.WebView webView = ((BrowserState)((State)this.first).getValue()).webView;
            // With no WebView in the browser state, nothing is attached and the stage simply
            // completes.
            if(webView != null) {
               Context context = (Context)this.second;
               CallBridge keeper = (CallBridge)this.third;
               ImagePicker picker = (ImagePicker)this.fourth;
               Object supported;
               try {
                  supported = WebFeatures.WEB_MESSAGE_LISTENER.isSupported();
               } catch (Throwable e) {
                  supported = new Failure(e);
               }

               // A feature check that throws counts as unsupported rather than failing the stage.
               boolean listenerSupported = (Boolean)(supported instanceof Failure ? Boolean.FALSE : supported);
               // If the listener is supported but the notifier is unavailable, the notice is shown
               // instead of attaching; otherwise the bridge is attached with both availability
               // flags.
               if(listenerSupported && !Notifier.isAvailable(context)) {
                  picker.show(Notifier.unavailableNotice);
               } else {
                  keeper.attach(webView, Notifier.isAvailable(context), listenerSupported);
               }
            }

            return UnitValue.INSTANCE;
         }
         case 2: {
            ResultCheck.throwOnFailure(result);
            CommandManager manager = (CommandManager)this.owner;
            GatewayClient shelf = manager.reporter;
            String prefix = (String)this.first;
            byte[] bytes = ((DownloadPayload)this.second).bytes;
            long now = manager.currentTime();
            String key = (String)this.third;
            FieldDescriptor descriptor = (FieldDescriptor)this.fourth;
            String name;
            // All shelf directory work runs under the reporter's lock, so a save and a read cannot
            // interleave on the same files.
            synchronized(shelf) {
               // Rejects saves that are not allowed for this key and descriptor, and payloads
               // above 10485760 bytes, which is 10 × 1024 × 1024.
               if(!ShelfRules.isAllowed(manager, key, descriptor) || bytes.length > 10485760) {
                  throw new IllegalStateException("Check failed.");
               }

               if(!shelf.getCacheDir().isDirectory() && !shelf.getCacheDir().mkdirs()) {
                  throw new ShelfException("download_shelf_dir_unavailable", null);
               }

               File[] files = shelf.getCacheDir().listFiles();
               if(files == null) {
                  throw new ShelfException("download_shelf_unreadable", null);
               }

               // only one download is kept: clear the shelf first
               int length = files.length;
               for(; index < length; index++) {
                  File oldFile = files[index];
                  // A failed delete only counts as an error if the file still exists, so a file
                  // removed concurrently is tolerated.
                  if(!oldFile.delete() && oldFile.exists()) {
                     throw new ShelfException("download_shelf_cleanup_failed", null);
                  }
               }

               // The caller's prefix starts the name and a random UUID makes it unique; stage 3
               // later requires a prefix at the start of the name.
               File file = new File(shelf.getCacheDir(), prefix + UUID.randomUUID());
               try {
                  AppHelpers2.writeBytes(file, bytes);
                  // The modification time is set from manager.currentTime(), the same clock that
                  // stage 3 passes to isFileFresh.
                  if(!file.setLastModified(now)) {
                     throw new ShelfException("download_shelf_timestamp_failed", null);
                  }

                  name = file.getName();
               } catch (ShelfException e) {
                  // Any failure after the file is created deletes the partial file before
                  // rethrowing; an IOException is wrapped in a ShelfException with its own code.
                  file.delete();
                  throw e;
               } catch (IOException e) {
                  file.delete();
                  throw new ShelfException("download_shelf_write_failed", e);
               } catch (Exception e) {
                  file.delete();
                  throw e;
               }
            }

            return name;
         }
         default:
            ResultCheck.throwOnFailure(result);
            if(((CommandManager)this.owner).active) {
               FieldDescriptor descriptor = (FieldDescriptor)this.first;
               if(descriptor != null && descriptor.downloadable && ((CommandManager)this.owner).hasRule((String)this.second, descriptor)) {
                  CommandManager manager = (CommandManager)this.owner;
                  GatewayClient shelf = manager.reporter;
                  String fileName = (String)this.third;
                  // The expected name prefix is derived from the app id, the key and the
                  // descriptor; a file whose name lacks it, or that is not fresh at now, is
                  // rejected.
                  String prefix = AppSupport.hashSigningInput(manager.appId, (String)this.second, (FieldDescriptor)this.first);
                  FieldDescriptor expected = (FieldDescriptor)this.first;
                  long now = ((CommandManager)this.owner).currentTime();
                  byte[] bytes;
                  synchronized(shelf) {
                     if(!StringUtils.startsWith(fileName, prefix, false) || !shelf.isFileFresh(fileName, now)) {
                        throw new IllegalStateException("Check failed.");
                     }

                     File file = new File(shelf.getCacheDir(), fileName);
                     long length = file.length();
                     int size = expected.size;
                     // The file length must equal the descriptor's size, and that size must lie
                     // between 0 and 10485760, the same cap the save stage enforces.
                     if(length != size || size < 0 || size >= 10485761) {
                        throw new IllegalStateException("Check failed.");
                     }

                     bytes = AppHelpers2.readAllBytes(file);
                     // The SHA-256 digest of the bytes read, in lower-case hex, must match the
                     // descriptor's digest.
                     if(!AppSupport.sha256Base64(bytes).equals(expected.digest)) {
                        throw new IllegalStateException("Check failed.");
                     }
                  }

                  // Active state and rule are checked again after the read and outside the lock,
                  // so bytes are delivered only if both still hold at that point.
                  if(((CommandManager)this.owner).active && ((CommandManager)this.owner).hasRule((String)this.second, (FieldDescriptor)this.first)) {
                     ((Transform)this.fourth).transform(bytes);
                     return SaveResult.SAVED;
                  }

                  Require.illegalState("Check failed.");
                  return failed;
               }
            }

            Require.illegalState("Check failed.");
            return failed;
         }
      } catch (Throwable thrown) {
         // Every throwable from a stage, checked ones included, propagates unchanged rather than
         // wrapped.
         throw sneakyThrow(thrown);
      }
   }

   // rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
