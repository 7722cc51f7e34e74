/*
 * Renders one of fourteen small composable controls, picked by caseIndex and all built around one
 * shared MutableState. Each branch first asks the composer whether it must run, based on the low
 * two bits of the changed flags, and otherwise skips its group. Most branches remember a click
 * callback that wraps the state holder. The callback is created only while the composer still
 * returns the empty marker, so later recompositions reuse the same instance, and it is then passed
 * to a button, text field or action-button helper. Every branch returns the same unit value.
 */
package app.core;

import com.torderel.app.R;
import kotlin.jvm.functions.Function2;

public final class ButtonContent implements Function2<Object, Object, Object> {
  /**
   * Captured by every callback built below, and read directly by the text field and models catalog
   * branches.
   */
  public final MutableState stateHolder;
  /**
   * Selects the branch in invoke. Values 0 through 13 have their own case; any other value,
   * negative ones included, falls to the default branch.
   */
  public final int caseIndex;

  @Override
  public final Object invoke(Object composerObj, Object changedObj) {
    Modifier defaultModifier = Modifier.DEFAULT;
    // Hoisted once so every branch compares its remembered value against the same empty marker and
    // returns the same unit value.
    EmptyMarker emptyMarker = ValueHolder.DEFAULT_ON;
    UnitValue result = UnitValue.INSTANCE;
    MutableState stateHolder = this.stateHolder;
    ComposerImpl composerImpl;
    int localChanged;

    switch (caseIndex) {
      case 0: {
        composerImpl = (ComposerImpl) composerObj;
        localChanged = (Integer) changedObj;
        // Passes bit 0 and whether bits 0–1 differ from 2. For changed = 2 the arguments are 0 and
        // false; for changed = 3 they are 1 and true. When shouldExecute refuses, the group is
        // skipped and nothing is emitted.
        if (composerImpl.shouldExecute(localChanged & 1, (localChanged & 3) != 2)) {
          Object rememberedValue = composerImpl.rememberedValue();
          // The empty marker means nothing is stored yet, so the callback is built and stored only
          // on the first pass, and later passes reuse it.
          if (rememberedValue == emptyMarker) {
            rememberedValue = new ValueCallback(stateHolder, 1);
            composerImpl.updateRememberedValue(rememberedValue);
          }
          // Pairs the callback with index 1 with the add icon. The trailing integers go to the
          // button helper unchanged.
          ColorUtils.button((Supplier2) rememberedValue, androidx.compose.foundation.layout.d.i(defaultModifier, 48.0F, 0.0F, 2), false, null, null,
              null, JsonFieldReader.ADD_ICON, composerImpl, 805306422, 508);
        } else {
          composerImpl.skipCurrentGroup();
        }
        return result;
      }
      case 1: {
        composerImpl = (ComposerImpl) composerObj;
        localChanged = (Integer) changedObj;
        if (composerImpl.shouldExecute(localChanged & 1, (localChanged & 3) != 2)) {
          // Precondition for this branch: the holder must contain a String, otherwise the cast
          // throws ClassCastException.
          String value = (String) stateHolder.getValue();
          // Builds the input's modifier from the default modifier and the rename-input key string.
          Modifier2 inputModifier = androidx.compose.ui.platform.a.a(androidx.compose.foundation.layout.d.e(defaultModifier, 1.0F),
              "ai.thread.rename.input");
          Object rememberedValue = composerImpl.rememberedValue();
          if (rememberedValue == emptyMarker) {
            // The rename callback is remembered the same way as the button callbacks, so the text
            // field keeps one change handler across recompositions.
            rememberedValue = new RenameCallback(stateHolder, 0);
            composerImpl.updateRememberedValue(rememberedValue);
          }
          TextFieldComposables.TextField(value, (Transform) rememberedValue, inputModifier, false, null, JsonFieldReader.EDIT_ICON, null, null, false, null, null, null, true, 0, 0,
              null, null, composerImpl, 1573296, 12582912, 8257464);
        } else {
          composerImpl.skipCurrentGroup();
        }
        return result;
      }
      case 2: {
        composerImpl = (ComposerImpl) composerObj;
        localChanged = (Integer) changedObj;
        if (composerImpl.shouldExecute(localChanged & 1, (localChanged & 3) != 2)) {
          Object rememberedValue = composerImpl.rememberedValue();
          if (rememberedValue == emptyMarker) {
            // Same shape as case 0, but with callback index 0 and the check icon. The two buttons
            // differ only in those two values.
            rememberedValue = new ValueCallback(stateHolder, 0);
            composerImpl.updateRememberedValue(rememberedValue);
          }
          ColorUtils.button((Supplier2) rememberedValue, androidx.compose.foundation.layout.d.i(defaultModifier, 48.0F, 0.0F, 2), false, null, null,
              null, JsonFieldReader.CHECK_ICON, composerImpl, 805306422, 508);
        } else {
          composerImpl.skipCurrentGroup();
        }
        return result;
      }
      case 3: {
        composerImpl = (ComposerImpl) composerObj;
        localChanged = (Integer) changedObj;
        if (composerImpl.shouldExecute(1 & localChanged, (localChanged & 3) != 2)) {
          Object rememberedValue = composerImpl.rememberedValue();
          if (rememberedValue == emptyMarker) {
            // Cases 3 to 5 differ only in the StateSetter index (5, 6, 17), the key string and the
            // colors or icon handed to the button.
            rememberedValue = new StateSetter(stateHolder, 5);
            composerImpl.updateRememberedValue(rememberedValue);
          }
          ColorUtils.button((Supplier2) rememberedValue,
              androidx.compose.ui.platform.a.a(androidx.compose.foundation.layout.d.i(defaultModifier, 48.0F, 0.0F,
              2), "compute.release.cancel"), false, null, null, null, ColorUtils.SECONDARY_COLORS, composerImpl, 805306422, 508);
        } else {
          composerImpl.skipCurrentGroup();
        }
        return result;
      }
      case 4: {
        composerImpl = (ComposerImpl) composerObj;
        localChanged = (Integer) changedObj;
        if (composerImpl.shouldExecute(localChanged & 1, (localChanged & 3) != 2)) {
          Object rememberedValue = composerImpl.rememberedValue();
          if (rememberedValue == emptyMarker) {
            rememberedValue = new StateSetter(stateHolder, 6);
            composerImpl.updateRememberedValue(rememberedValue);
          }
          ColorUtils.button((Supplier2) rememberedValue,
              androidx.compose.ui.platform.a.a(androidx.compose.foundation.layout.d.i(defaultModifier, 48.0F, 0.0F,
              2), "compute.launch.cancel"), false, null, null, null, ColorUtils.OUTLINE_COLORS, composerImpl, 805306422, 508);
        } else {
          composerImpl.skipCurrentGroup();
        }
        return result;
      }
      case 5: {
        composerImpl = (ComposerImpl) composerObj;
        localChanged = (Integer) changedObj;
        if (composerImpl.shouldExecute(1 & localChanged, (localChanged & 3) != 2)) {
          Object rememberedValue = composerImpl.rememberedValue();
          if (rememberedValue == emptyMarker) {
            rememberedValue = new StateSetter(stateHolder, 17);
            composerImpl.updateRememberedValue(rememberedValue);
          }
          ColorUtils.button((Supplier2) rememberedValue,
              androidx.compose.ui.platform.a.a(androidx.compose.foundation.layout.d.i(defaultModifier, 48.0F, 0.0F,
              2), "conversation.stop.keep"), false, null, null, null, CoroutineUtils.STOP_ICON, composerImpl, 805306422, 508);
        } else {
          composerImpl.skipCurrentGroup();
        }
        return result;
      }
      case 6: {
        composerImpl = (ComposerImpl) composerObj;
        localChanged = (Integer) changedObj;
        if (composerImpl.shouldExecute(localChanged & 1, (localChanged & 3) != 2)) {
          Object rememberedValue = composerImpl.rememberedValue();
          if (rememberedValue == emptyMarker) {
            rememberedValue = new ActionCallback(stateHolder, 0);
            composerImpl.updateRememberedValue(rememberedValue);
          }
          // Uses the shared cancel label resource with this branch's own integer arguments; the
          // callback is passed after the composer.
          AppSupport.renderActionButton(R.string.action_cancel, 3072, 6, null, composerImpl, (Supplier2) rememberedValue, false);
        } else {
          composerImpl.skipCurrentGroup();
        }
        return result;
      }
      case 7: {
        composerImpl = (ComposerImpl) composerObj;
        localChanged = (Integer) changedObj;
        if (composerImpl.shouldExecute(1 & localChanged, (localChanged & 3) != 2)) {
          Object rememberedValue = composerImpl.rememberedValue();
          if (rememberedValue == emptyMarker) {
            rememberedValue = new ActionCallback(stateHolder, 3);
            composerImpl.updateRememberedValue(rememberedValue);
          }
          ColorUtils.button((Supplier2) rememberedValue, androidx.compose.foundation.layout.d.i(defaultModifier, 48.0F, 0.0F, 2), false, null, null,
              null, AppHelpers.cacheAction, composerImpl, 805306422, 508);
        } else {
          composerImpl.skipCurrentGroup();
        }
        return result;
      }
      case 8: {
        composerImpl = (ComposerImpl) composerObj;
        localChanged = (Integer) changedObj;
        if (composerImpl.shouldExecute(localChanged & 1, (localChanged & 3) != 2)) {
          // Unlike the earlier branches, this one also rebuilds the callback when the composer
          // reports the holder as changed. A ButtonContent built around a different MutableState
          // therefore never keeps a callback bound to the old one. Case 13 and the default branch
          // do the same.
          boolean changed0 = composerImpl.changed(stateHolder);
          Object rememberedValue = composerImpl.rememberedValue();
          if (changed0 || rememberedValue == emptyMarker) {
            rememberedValue = new ActionCallback(stateHolder, 13);
            composerImpl.updateRememberedValue(rememberedValue);
          }
          JsonParser.renderOutlinedButton(R.string.action_cancel, 48, 4, null, composerImpl, (Supplier2) rememberedValue, true);
        } else {
          composerImpl.skipCurrentGroup();
        }
        return result;
      }
      case 9: {
        composerImpl = (ComposerImpl) composerObj;
        localChanged = (Integer) changedObj;
        if (composerImpl.shouldExecute(localChanged & 1, (localChanged & 3) != 2)) {
          // Has no callback. The holder must contain a UnifiedShellState, and its modelsCatalog is
          // rendered directly.
          ComposeHelper.renderModelsCatalog(((UnifiedShellState) stateHolder.getValue()).modelsCatalog, composerImpl, 0);
        } else {
          composerImpl.skipCurrentGroup();
        }
        return result;
      }
      case 10: {
        composerImpl = (ComposerImpl) composerObj;
        localChanged = (Integer) changedObj;
        if (composerImpl.shouldExecute(localChanged & 1, (localChanged & 3) != 2)) {
          Object rememberedValue = composerImpl.rememberedValue();
          if (rememberedValue == emptyMarker) {
            rememberedValue = new ActionCallback(stateHolder, 26);
            composerImpl.updateRememberedValue(rememberedValue);
          }
          // The only button in this set given a null modifier, with its own pair of integer
          // arguments instead of the pair the other buttons share.
          ColorUtils.button((Supplier2) rememberedValue, null, false, null, null, null, ColorUtils.DANGER_COLORS, composerImpl, 805306374, 510);
        } else {
          composerImpl.skipCurrentGroup();
        }
        return result;
      }
      case 11: {
        composerImpl = (ComposerImpl) composerObj;
        localChanged = (Integer) changedObj;
        if (composerImpl.shouldExecute(localChanged & 1, (localChanged & 3) != 2)) {
          Object rememberedValue = composerImpl.rememberedValue();
          if (rememberedValue == emptyMarker) {
            rememberedValue = new ActionCallback(stateHolder, 19);
            composerImpl.updateRememberedValue(rememberedValue);
          }
          ColorUtils.button((Supplier2) rememberedValue,
              androidx.compose.ui.platform.a.a(androidx.compose.foundation.layout.d.i(defaultModifier, 48.0F, 0.0F,
              2), "account.signout.cancel"), false, null, null, null, ColorUtils.WARNING_COLORS, composerImpl, 805306422, 508);
        } else {
          composerImpl.skipCurrentGroup();
        }
        return result;
      }
      case 12: {
        composerImpl = (ComposerImpl) composerObj;
        localChanged = (Integer) changedObj;
        if (composerImpl.shouldExecute(localChanged & 1, (localChanged & 3) != 2)) {
          Object rememberedValue = composerImpl.rememberedValue();
          if (rememberedValue == emptyMarker) {
            rememberedValue = new ActionCallback(stateHolder, 29);
            composerImpl.updateRememberedValue(rememberedValue);
          }
          // The key string is attached straight to the default modifier here, without the layout
          // call the other keyed buttons wrap it in.
          ColorUtils.button((Supplier2) rememberedValue, androidx.compose.ui.platform.a.a(defaultModifier, "signin.reset.cancel"), false, null, null,
              null, AppSupport.MUTED_STYLE, composerImpl, 805306422, 508);
        } else {
          composerImpl.skipCurrentGroup();
        }
        return result;
      }
      case 13: {
        composerImpl = (ComposerImpl) composerObj;
        localChanged = (Integer) changedObj;
        if (composerImpl.shouldExecute(localChanged & 1, (localChanged & 3) != 2)) {
          boolean changed0 = composerImpl.changed(stateHolder);
          Object rememberedValue = composerImpl.rememberedValue();
          if (changed0 || rememberedValue == emptyMarker) {
            rememberedValue = new ResetStateSupplier(stateHolder, 0);
            composerImpl.updateRememberedValue(rememberedValue);
          }
          // Case 13 and the default branch both render the cancel action button and differ only in
          // the ResetStateSupplier index, 0 versus 4.
          AppSupport.renderActionButton(R.string.action_cancel, 0, 6, null, composerImpl, (Supplier2) rememberedValue, false);
        } else {
          composerImpl.skipCurrentGroup();
        }
        return result;
      }
      // Catches every caseIndex not listed above, so an out-of-range index still renders this
      // reset button rather than failing.
      default: {
        composerImpl = (ComposerImpl) composerObj;
        localChanged = (Integer) changedObj;
        if (composerImpl.shouldExecute(localChanged & 1, (localChanged & 3) != 2)) {
          boolean changed0 = composerImpl.changed(stateHolder);
          Object rememberedValue = composerImpl.rememberedValue();
          if (changed0 || rememberedValue == emptyMarker) {
            rememberedValue = new ResetStateSupplier(stateHolder, 4);
            composerImpl.updateRememberedValue(rememberedValue);
          }
          AppSupport.renderActionButton(R.string.action_cancel, 0, 6, null, composerImpl, (Supplier2) rememberedValue, false);
        } else {
          composerImpl.skipCurrentGroup();
        }
        return result;
      }
    }
  }

  /**
   * invoke reads caseIndex on every call, so a given instance always renders the same branch.
   */
  public ButtonContent(MutableState stateHolder, int caseIndex) {
    this.caseIndex = caseIndex;
    this.stateHolder = stateHolder;
  }
}
