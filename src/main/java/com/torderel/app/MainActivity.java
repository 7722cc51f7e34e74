/*
 * Main screen that styles the system bars for light or dark mode and hosts the Compose UI. It
 * passes launch and new intents to the SyncManager from the application component. Shared plain
 * text is saved as a share and pushed into the shell state flow. Bar styling runs before
 * super.onCreate. Intents are handled only on a fresh create or in onNewIntent, so a restored
 * activity does not replay its launch intent.
 */
package com.torderel.app;

import android.app.Application;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import java.util.List;
import java.util.UUID;

import app.core.Api33Helper;
import app.core.AppComponent;
import app.core.BaseActivity;
import app.core.ChatUtils;
import app.core.ComposableContent;
import app.core.ComposeView;
import app.core.ComposedModifier;
import app.core.CompletionHandler;
import app.core.CutoutWindowStyle;
import app.core.DevSession;
import app.core.Defaults;
import app.core.Equality;
import app.core.EncodingUtil;
import app.core.Holder2;
import app.core.IntentHandler;
import app.core.LayoutDefaults;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.core.SavedStateUtils;
import app.core.StringUtils;
import app.core.SyncManager;
import app.core.SyncSource;
import app.core.ThemeStyle;
import app.core.UnifiedShellState;
import app.core.WindowFlags;
import app.core.WindowStyleController;
import app.core.WindowStyleController29;
import app.core.WindowStyleController30;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class MainActivity extends BaseActivity {
   // stores text shared into the app via ACTION_SEND and publishes the updated share list
   public static void handleShareIntent(Intent intent, SyncManager syncManager) {
      // A null intent or any action other than SEND does nothing.
      if (Equality.areEqual(intent != null ? intent.getAction() : null, "android.intent.action.SEND")) {
         String type = intent.getType();
         String mimeType = type;
         // A missing MIME type counts as text/plain, so it passes the text/ check below.
         if (type == null) {
            mimeType = "text/plain";
         }

         if (StringUtils.startsWith(mimeType, "text/", false)) {
            String textExtra = intent.getStringExtra("android.intent.extra.TEXT");
            String text = textExtra;
            if (textExtra == null) {
               text = "";
            }

            text = EncodingUtil.trim(text).toString();
            String subjectExtra = intent.getStringExtra("android.intent.extra.SUBJECT");
            String subjectRaw = subjectExtra;
            if (subjectExtra == null) {
               subjectRaw = "";
            }

            String subject = EncodingUtil.trim(subjectRaw).toString();
            // A share whose text and subject are both blank after trimming is dropped.
            if (text.length() > 0 || subject.length() > 0) {
               DevSession session = syncManager.devSession;
               long now = System.currentTimeMillis();
               session.getClass();
               subject.getClass();
               String trimmedText = EncodingUtil.trim(text).toString();
               String trimmedSubject = EncodingUtil.trim(subject).toString();
               String body;
               // The body falls back to the subject when the text is empty. Example: text "" and
               // subject "Hi" give body "Hi" and secondary "". Text "a" and subject "Hi" give body
               // "a" and secondary "Hi".
               if (trimmedText.length() == 0) {
                  body = trimmedSubject;
               } else {
                  body = trimmedText;
               }

               if (body.length() != 0) {
                  // the subject is only kept separately when there is also a text
                  String secondary;
                  if (trimmedText.length() > 0) {
                     secondary = trimmedSubject;
                  } else {
                     secondary = "";
                  }

                  Holder2 store = session.throttle;
                  String sessionId = session.pendingShare;
                  String uuid = UUID.randomUUID().toString();
                  uuid.getClass();
                  // The share id is "share_" plus a value derived from a random UUID with its
                  // dashes removed.
                  String idSuffix = EncodingUtil.removePrefix(StringUtils.replace(uuid, "-", ""), 16);
                  store.addShare(now, sessionId, body, secondary, mimeType, (String)null, "share_" + idSuffix);
                  // The list is reloaded after the insert, so it includes the share just stored.
                  List shares = session.throttle.loadShares(session.pendingShare);
                  MutableStateFlow stateFlow = session.stateFlow;
                  Object value;

                  // Compare-and-set loop: read the current state, build a copy carrying the new
                  // share list and its size, and retry if another writer changed the value in
                  // between.
                  do {
                     value = stateFlow.getValue();
                  } while(!stateFlow.compareAndSet(value, UnifiedShellState.copyWith((UnifiedShellState)value, null, null, null, null, null, null, null, null, null, null, null, shares, shares.size(), true, null, 0, 1982463)));
               }
            }
         }
      }

   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      boolean darkMode;
      // uiMode masked with 48 keeps the night bits; 32 means night mode is on.
      if ((this.getResources().getConfiguration().uiMode & 48) == 32) {
         darkMode = true;
      } else {
         darkMode = false;
      }

      ThemeStyle style;
      if (darkMode) {
         style = new ThemeStyle(2, Defaults.DARK);
      } else {
         style = new ThemeStyle(1, Defaults.LIGHT);
      }

      int flags = WindowFlags.DEFAULT_FLAGS;
      View decorView = this.getWindow().getDecorView();
      decorView.getClass();
      Resources resources = decorView.getResources();
      resources.getClass();
      CompletionHandler resolver = style.resolver;
      // The theme's resolver is applied to the decor view's resources twice, once for the status
      // bar and once for the navigation bar.
      boolean statusBarDark = (Boolean)resolver.transform(resources);
      resources = decorView.getResources();
      resources.getClass();
      boolean navigationBarDark = (Boolean)resolver.transform(resources);
      int sdk = Build.VERSION.SDK_INT;
      WindowStyleController controller;
      // The controller is picked by SDK level, with separate versions for API 30+, API 29 and
      // older releases.
      if (sdk >= 30) {
         controller = new WindowStyleController30();
      } else if (sdk >= 29) {
         controller = new WindowStyleController29();
      } else {
         controller = new CutoutWindowStyle();
      }

      Window window = this.getWindow();
      window.getClass();
      // Setup must come before apply, and both run before super.onCreate.
      controller.setup(style, style, window, decorView, statusBarDark, navigationBarDark);
      window = this.getWindow();
      window.getClass();
      controller.apply(window);
      super.onCreate(savedInstanceState);
      if (sdk >= 33) {
         Api33Helper.registerCallback(this);
      }

      Application application = this.getApplication();
      application.getClass();
      // The cast requires the application class to be TorderelApplication; any other class throws
      // ClassCastException here.
      SyncManager syncManager = ((AppComponent)((TorderelApplication)application).component.getValue()).syncManager;
      // A null bundle means a fresh start. On recreation the intent was already handled, so doing
      // it again would store the same share twice.
      if (savedInstanceState == null) {
         IntentHandler intentHandler = syncManager.intentHandler;
         if (intentHandler != null) {
            intentHandler.handle(this.getIntent());
         }

         handleShareIntent(this.getIntent(), syncManager);
      }

      SyncSource source = new SyncSource(syncManager, 1, (byte)0);
      ComposableContent content = new ComposableContent(2115667977, source, true);
      ViewGroup.LayoutParams layoutParams = LayoutDefaults.defaultParams;
      // An existing ComposeView in the content frame is reused, so only its content is replaced.
      View existing = ((ViewGroup)this.getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
      ComposeView composeView;
      if (existing instanceof ComposeView) {
         composeView = (ComposeView)existing;
      } else {
         composeView = null;
      }

      if (composeView != null) {
         composeView.setParentCompositionContext(null);
         composeView.setContent(content);
         return;
      }

      ComposeView newView = new ComposeView(this);
      newView.setParentCompositionContext(null);
      newView.setContent(content);
      View root = this.getWindow().getDecorView();
      // register this activity as the view tree owners where none are set yet
      if (ChatUtils.findLifecycleOwner(root) == null) {
         root.setTag(R.id.view_tree_lifecycle_owner, this);
      }

      if (ComposedModifier.getViewTreeViewModelStoreOwner(root) == null) {
         root.setTag(R.id.view_tree_view_model_store_owner, this);
      }

      if (SavedStateUtils.findSavedStateOwner(root) == null) {
         root.setTag(R.id.view_tree_saved_state_registry_owner, this);
      }

      this.setContentView(newView, LayoutDefaults.defaultParams);
   }

   @Override
   public void onNewIntent(Intent intent) {
      intent.getClass();
      super.onNewIntent(intent);
      // setIntent makes later getIntent calls return this intent instead of the launch one.
      this.setIntent(intent);
      Application application = this.getApplication();
      application.getClass();
      SyncManager syncManager = ((AppComponent)((TorderelApplication)application).component.getValue()).syncManager;
      IntentHandler intentHandler = syncManager.intentHandler;
      if (intentHandler != null) {
         intentHandler.handle(intent);
      }

      handleShareIntent(intent, syncManager);
   }
}
