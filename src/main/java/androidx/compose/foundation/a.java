/*
 * Static helpers that add modifier elements to the end of a chain: background, clickable,
 * focusable, hoverable and scrolling, plus a test for arrow keys. Each helper calls then on the
 * incoming modifier, so the new element follows whatever the caller already built. The clickable
 * helpers take a defaults bitmask. A set bit replaces the matching argument with its default.
 * Helper c has three outcomes: a plain ClickableElement, one preceded by indication from c.a, or a
 * composed modifier from b that remembers its own interaction source.
 */
package androidx.compose.foundation;

import android.view.KeyEvent;

import app.core.Assertions2;
import app.core.z72;
import app.core.AppHelpers;
import app.core.ColorUtils;
import app.core.ComposeUi;
import app.core.Dispatcher2;
import app.core.DirectionalKeys;
import app.core.EventFlowHolder;
import app.core.FlingBehavior;
import app.core.Indication;
import app.core.InteractionSource;
import app.core.Modifier;
import app.core.Modifier2;
import app.core.Orientation;
import app.core.Role;
import app.core.ScrollDefaults;
import app.core.ScrollState;
import app.core.ShapeSource;
import app.core.Supplier2;

public abstract class a {
   public static final Modifier a(Modifier2 modifier, long color, ShapeSource shape) {
      return modifier.then(new BackgroundElement(color, shape));
   }

   /**
    * The color comes first here and the shape is fixed to Assertions2.defaultShape, then a does
    * the work.
    */
   public static Modifier2 b(long color, Modifier2 modifier) {
      return a(modifier, color, Assertions2.defaultShape);
   }

   /**
    * Only bit 16 of defaults is read; with it set the role is dropped even when one is passed.
    * Example: defaults 16 with some role gives a ClickableElement whose role is null.
    */
   public static Modifier2 c(Modifier2 modifier, EventFlowHolder interactions, Indication indication, boolean enabled, Role role, Supplier2 onClick, int defaults) {
      // bit 16 of the defaults mask means no role was passed
      Role resolvedRole;
      if ((defaults & 16) != 0) {
         resolvedRole = null;
      } else {
         resolvedRole = role;
      }

      Object clickable;
      // An indication that is also an InteractionSource goes straight into the element, so no
      // separate indication modifier is added.
      if (indication instanceof InteractionSource) {
         clickable = new ClickableElement(interactions, (InteractionSource)indication, false, enabled, null, resolvedRole, onClick);
      } else if (indication == null) {
         clickable = new ClickableElement(interactions, null, false, enabled, null, resolvedRole, onClick);
      } else {
         Modifier empty = Modifier.EMPTY;
         // A caller-supplied source is shared by the indication modifier and the click element, so
         // both see the same press events.
         if (interactions != null) {
            clickable = c.a(empty, interactions, indication).then(new ClickableElement(interactions, null, false, enabled, null, resolvedRole, onClick));
         } else {
            // without an interaction source one is remembered inside a composed modifier
            clickable = ComposeUi.composed(empty, new b(indication, enabled, resolvedRole, onClick));
         }
      }

      return modifier.then((Modifier2)clickable);
   }

   /**
    * Bits 1, 2 and 4 reset enabled to true, label to null and role to null. Example: defaults 5
    * keeps the passed label but forces enabled true and role null. The element gets true as its
    * third argument and no interaction source or indication.
    */
   // The same click for callers that hold the handler as a plain Function0 (the list rows).
   public static Modifier d(z72 modifier, boolean enabled, String label, Role role, kotlin.jvm.functions.Function0 onClick, int defaults) {
      return d(modifier, enabled, label, role, onClick instanceof Supplier2 ? (Supplier2) onClick : (Supplier2) onClick::invoke, defaults);
   }

   public static Modifier d(z72 modifier, boolean enabled, String label, Role role, Supplier2 onClick, int defaults) {
      boolean resolvedEnabled;
      if ((defaults & 1) != 0) {
         resolvedEnabled = true;
      } else {
         resolvedEnabled = enabled;
      }

      String resolvedLabel;
      if ((defaults & 2) != 0) {
         resolvedLabel = null;
      } else {
         resolvedLabel = label;
      }

      Role resolvedRole;
      if ((defaults & 4) != 0) {
         resolvedRole = null;
      } else {
         resolvedRole = role;
      }

      return modifier.then(new ClickableElement((EventFlowHolder)null, (InteractionSource)null, true, resolvedEnabled, resolvedLabel, resolvedRole, onClick));
   }

   public static Modifier2 e(Modifier2 modifier, EventFlowHolder interactions, Supplier2 onClick) {
      return modifier.then(new CombinedClickableElement(onClick, interactions));
   }

   /**
    * When disabled the chain gains only Modifier.EMPTY, so focus behavior is absent rather than
    * switched off.
    */
   public static final Modifier2 f(Modifier2 modifier, boolean enabled, EventFlowHolder interactions) {
      Object focusable;
      if (enabled) {
         focusable = new FocusableElement(interactions);
      } else {
         focusable = Modifier.EMPTY;
      }

      return modifier.then((Modifier2)focusable);
   }

   public static Modifier2 g(Modifier2 modifier, EventFlowHolder interactions) {
      return modifier.then(new HoverableElement(interactions));
   }

   /**
    * Returns true only when the key matches up, down, left or right, and false for every other
    * key.
    */
   public static final boolean h(KeyEvent event) {
      long key = ColorUtils.keyOf(event);
      int stable = DirectionalKeys.STABLE;
      return !DirectionalKeys.matches(key, DirectionalKeys.UP) && !DirectionalKeys.matches(key, DirectionalKeys.DOWN) && !DirectionalKeys.matches(key, DirectionalKeys.LEFT) && !DirectionalKeys.matches(key, DirectionalKeys.RIGHT) ? false : true;
   }

   /**
    * A fill modifier for the orientation is placed before the scrolling element, vertical fill for
    * Vertical and horizontal fill for any other orientation. The element's constructor takes the
    * same values in a different order from this method's parameters.
    */
   public static Modifier2 i(Modifier2 modifier, ScrollState state, Orientation orientation, boolean enabled, boolean reverse, Dispatcher2 overscroll, EventFlowHolder interactions, boolean useLocalOverscroll, FlingBehavior fling) {
      return modifier.then(orientation == Orientation.Vertical ? AppHelpers.wrapModifier(Modifier.EMPTY, ScrollDefaults.verticalFill) : AppHelpers.wrapModifier(Modifier.EMPTY, ScrollDefaults.horizontalFill)).then(new ScrollingContainerElement(fling, overscroll, interactions, orientation, state, enabled, reverse, useLocalOverscroll));
   }
}
