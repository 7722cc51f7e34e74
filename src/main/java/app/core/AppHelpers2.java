/*
 * Collects unrelated static helpers that share a few constants and one reflection cache. Compose
 * screens and controls cover avatar editing, approvals, desktop conversations, gateway sessions, a
 * masked text field and a crossfade, and helpers derive state text and an interactable flag from
 * ca3 semantics nodes. A second group does fixed-width arithmetic on little-endian int limb
 * arrays, with 8 limbs checked against FIELD_PRIME_256 and 12 limbs against FIELD_PRIME_384, and
 * builds elliptic-curve point multiplication on top; the wide reducers pass their leftover carry
 * to fieldReduceHigh or fieldReduceCarry. The rest read and write whole files, turn collections
 * into arrays, encode styled text for the clipboard and walk group tables up to their roots. Every
 * composable folds argument comparisons into a dirty bit mask, then either runs its body or calls
 * composer.V(), and finally stores a lambda holding its own arguments on the scope from
 * composer.t().
 */
package app.core;

import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.provider.Settings;
import android.text.Annotation;
import android.text.SpannableString;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.torderel.app.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public abstract class AppHelpers2 {
    // The key a boxed value is provided under (LazyValueAdapter mode 0); see ModifierLocalMap.
    public static final RequestContext CONTEXT_KEY = new RequestContext();

    // Global search's section headers (MultiStepWorker 2): cloud chats, desktops' tasks, knowledge.
    public static final ContentBlock CACHE_KEY_B = new ContentBlock(-1414557096,
            new ScreenKit.ResourceLabel(com.torderel.app.R.string.home_cloud_direct), false);
    public static final ContentBlock CACHE_KEY_C = new ContentBlock(-1414557095,
            new ScreenKit.ResourceLabel(com.torderel.app.R.string.desktops_title), false);
    public static final ContentBlock CACHE_KEY_D = new ContentBlock(-1414557094,
            new ScreenKit.ResourceLabel(com.torderel.app.R.string.drawer_module_knowledge), false);

    // Kotlin's File.writeBytes: replaces the file's contents with bytes.
    public static void writeBytes(java.io.File file, byte[] bytes) {
        kotlin.io.FilesKt.writeBytes(file, bytes);
    }

    // composableLambda: the lambda kept at this place under key; see ComposableBlock.remember.
    public static ContentBlock composableLambda(int key, Object block, Composer composer) {
        return ComposableBlock.remember(key, block, composer);
    }

    // Compose material's rememberRipple: a clickable's press indication, kept per bounded and radius
    // (defaults bit 1: bounded, bit 2: no radius), in the content colour (no colour is given).
    public static Indication rememberRipple(boolean bounded, float radius, Composer composer, int changed, int defaults) {
        MutableState color = ChatUtils.rememberUpdatedState(new Constants2(Colors.UNSPECIFIED), composer);
        boolean resolvedBounded = (defaults & 1) != 0 || bounded;
        float resolvedRadius = (defaults & 2) != 0 ? Float.NaN : radius;
        boolean keyChanged = composer.changed(resolvedBounded) | composer.changed(resolvedRadius);
        Object ripple = composer.rememberedValue();
        if (keyChanged || ripple == ValueHolder.DEFAULT_ON) {
            ripple = new RippleIndicationFactory(resolvedBounded, resolvedRadius, color);
            composer.updateRememberedValue(ripple);
        }
        return (Indication) ripple;
    }

    /**
     * activity-compose's rememberLauncherForActivityResult: while in the composition, the
     * contract's results are registered in the activity's result registry under a key kept here
     * (StateRestoreLambda) and go to the latest onResult; the launcher returned launches there.
     */
    public static ImagePicker rememberLauncherForActivityResult(ResultContract contract, ob1 onResult, Composer composer, int changed) {
        composer.startReplaceGroup(-1408504823);
        Object kept = composer.rememberedValue();
        if (kept == ValueHolder.DEFAULT_ON) {
            kept = d12.j0(null);
            composer.updateRememberedValue(kept);
        }
        MutableState current = (MutableState) kept;
        current.setValue((Transform) onResult::h);
        Object key = composer.rememberedValue();
        if (key == ValueHolder.DEFAULT_ON) {
            key = java.util.UUID.randomUUID().toString();
            composer.updateRememberedValue(key);
        }
        // The registry owner is the view's activity: LocalContext may be a localized context.
        Context context = ((android.view.View) composer.consume(AndroidLocals.LocalView)).getContext();
        while (!(context instanceof BaseActivity) && context instanceof android.content.ContextWrapper) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        if (!(context instanceof BaseActivity)) {
            throw new IllegalStateException("No ActivityResultRegistryOwner was provided via LocalActivityResultRegistryOwner");
        }
        ResultRegistry registry = ((BaseActivity) context).resultRegistry;
        Object ref = composer.rememberedValue();
        if (ref == ValueHolder.DEFAULT_ON) {
            ref = new LauncherRef();
            composer.updateRememberedValue(ref);
        }
        LauncherRef launcher = (LauncherRef) ref;
        Effects.disposable(composer, new StateRestoreLambda(launcher, registry, (String) key, contract, current), registry, key, contract);
        composer.endReplaceGroup();
        return launcher;
    }

    // Throws the job's cancellation when the context's job is no longer active.
    public static void ensureActive(kotlin.coroutines.CoroutineContext context) {
        kotlinx.coroutines.JobKt.ensureActive(context);
    }

    /**
     * Filled at most once by setZOrderBarrier on devices below API 29. Either field may stay null
     * when its lookup throws, and every use checks for null, so a failed lookup turns the matching
     * barrier call into a no-op.
     */
    public static Method reorderBarrierMethod;
    public static Method inorderBarrierMethod;
    /**
     * Set after the first lookup attempt whether it succeeded or not, so later calls on older
     * devices reuse whatever the two Method fields hold and never repeat the reflection.
     */
    public static boolean barrierLookupDone;
    public static final ww NEG_ONE_WEIGHT = new ww(-1.0F);
    public static final ww ONE_WEIGHT = new ww(1.0F);
    public static final vw NEG_ONE_VECTOR = new vw(-1.0F);
    public static final vw ONE_VECTOR = new vw(1.0F);
    /**
     * Shared zero-length result of the one-argument collectionToArray for empty input; callers get
     * this same instance every time and must not expect a fresh array.
     */
    public static final Object[] EMPTY_ARRAY = new Object[0];
    public static final rd0 CONTENT_PRIMARY;
    public static final rd0 CONTENT_SECONDARY;
    public static final rd0 CONTENT_TERTIARY;
    public static final rd0 CONTENT_QUATERNARY;
    public static final en SHARED_INSTANCE;
    /**
     * Indexed by a value from 0 to 15 to get its uppercase hexadecimal digit, so 10 maps to 'A'
     * and 15 to 'F'.
     */
    public static final char[] HEX_DIGITS;
    public static final StackTraceElement[] EMPTY_STACK_TRACE;
    // Little-endian 32-bit limbs of the 256-bit field prime and its double-width form.
    public static final int[] FIELD_PRIME_256;
    public static final int[] FIELD_PRIME_256_EXT;
    // Little-endian 32-bit limbs of the 384-bit field prime, its double-width form and that form's complement.
    public static final int[] FIELD_PRIME_384;
    public static final int[] FIELD_PRIME_384_EXT;
    public static final int[] FIELD_PRIME_384_EXT_INV;
    /**
     * A zero-sized vv3 whose long and Object arrays are both empty, built once and shared.
     */
    public static final vv3 EMPTY_TABLE;
    public static final xr2 SHARED_HOLDER;

    static {
        // All constants are built once in the class initializer. fieldReduceHigh, fieldSubtractOne
        // and fieldReduceCarry read the prime limb arrays assigned here, and the final fields only
        // fix the array references, so the arrays must not be written after this block.
        ce0 primaryBody = new ce0(2);
        CONTENT_PRIMARY = new rd0(-621727537, primaryBody, false);
        wd0 secondaryBody = new wd0(19);
        CONTENT_SECONDARY = new rd0(-285875011, secondaryBody, false);
        wd0 tertiaryBody = new wd0(20);
        CONTENT_TERTIARY = new rd0(-227892738, tertiaryBody, false);
        wd0 quaternaryBody = new wd0(21);
        CONTENT_QUATERNARY = new rd0(-169910465, quaternaryBody, false);
        SHARED_INSTANCE = new en(11);
        HEX_DIGITS = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        EMPTY_STACK_TRACE = new StackTraceElement[0];
        FIELD_PRIME_256 = new int[]{-1, -1, 0, -1, -1, -1, -1, -2};
        FIELD_PRIME_256_EXT = new int[]{1, 0, -2, 1, 1, -2, 0, 2, -2, -3, 3, -2, -1, -1, 0, -2};
        FIELD_PRIME_384 = new int[]{-1, 0, 0, -1, -2, -1, -1, -1, -1, -1, -1, -1};
        FIELD_PRIME_384_EXT = new int[]{1, -2, 0, 2, 0, -2, 0, 2, 1, 0, 0, 0, -2, 1, 0, -2, -3, -1, -1, -1, -1, -1, -1, -1};
        FIELD_PRIME_384_EXT_INV = new int[]{-1, 1, -1, -3, -1, 1, -1, -3, -2, -1, -1, -1, 1, -2, -1, 1, 2};
        EMPTY_TABLE = new vv3(0, new long[0], new Object[0]);
        fv3 holderFactory = new fv3(6);
        SHARED_HOLDER = new xr2(holderFactory);
    }

    public static final Long boxLong(long value) {
        return new Long(value);
    }

    /**
     * Walks from the group at index up through its parents in table, adding one entry per level to
     * an mt2 builder through h, and returns the builder's list; it returns w21.J instead when
     * table.w is true or table.o() is zero. The first entry pairs table.M(index) with key, and
     * each later entry pairs its level's M value with table.b of the level below. Example: index 7
     * with parent 3, whose parent is negative, yields (M(7), key) then (M(3), b(7)).
     */
    public static final List collectPath(if3 table, Integer key, int index, Integer parentOverride) {
        Object current = key;
        if (!table.w && table.o() != 0) {
            f6 builder = new mt2(table);
            int parent;
            // The first parent comes from parentOverride when given, else from table.v, and only
            // when that is negative from table.C over the group array; every later parent comes
            // from table.C.
            if (parentOverride != null) {
                parent = parentOverride;
            } else {
                parent = table.v;
                if (parent < 0) {
                    parent = table.C(index, table.b);
                }
            }
            // A missing key is derived from the table: table.i minus table.L of the parent slot,
            // plus the b field of the v92 stored for index in table.s when there is one. Example:
            // i = 10, L returning 4 and an entry with b = 2 give key 8; with no entry it is 6.
            if (key == null) {
                int[] groups = table.b;
                int base = table.i - table.L(table.q(index), groups);
                hp1 offsets = table.s;
                v92 entry;
                int extra;
                if (offsets != null && (entry = (v92) offsets.b(index)) != null) {
                    extra = entry.b;
                } else {
                    extra = 0;
                }
                key = base + extra;
                current = key;
            }
            // Each pass adds the current level and then steps to its parent; when the parent is
            // negative, index takes that negative value and the loop ends, so the topmost group
            // reached is the last entry.
            while (index >= 0) {
                builder.h(table.M(index), current);
                current = table.b(index);
                if (parent >= 0) {
                    int next = table.C(parent, table.b);
                    index = parent;
                    parent = next;
                    continue;
                }
                index = parent;
            }
            // The returned list is builder.b itself cast to ArrayList, so callers hold the
            // builder's own list rather than a copy.
            return (ArrayList) builder.b;
        }
        return w21.J;
    }

    /**
     * Returns curve.g applied to point.g(false) only when curve.i accepts the point's curve a;
     * otherwise f5.s receives the mismatch message and null is returned if that call comes back.
     */
    public static l11 normalizePoint(b11 curve, l11 point) {
        if (curve.i(point.a)) {
            return curve.g(point.g(false));
        }
        f5.s("Point must be on the same curve");
        return null;
    }

    public static final z72 applyPadding(z72 modifier, DrawPadding padding) {
        return xo1.R(modifier, new t3(9, padding));
    }

    /**
     * Compares view's parent with every ancestor of other, not only other's direct parent, so it
     * also returns true when other lies anywhere beneath view's parent, including inside view
     * itself. A view with no parent never matches, because the loop only compares non-null
     * ancestors.
     */
    public static final boolean isSiblingOf(View view, View other) {
        for (ViewParent parent = other.getParent(); parent != null; parent = parent.getParent()) {
            if (parent == view.getParent()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds a new mm that keeps J, the velocity read from L, both times and the running flag from
     * state and replaces only the second value with value. L must be an nm or the cast throws, and
     * a new nm wraps the velocity instead of sharing state's.
     */
    public static mm copyWithFloat(mm state, float value) {
        float velocity = ((nm) state.L).a;
        long lastFrameTime = state.M;
        long finishedTime = state.N;
        boolean running = state.O;
        return new mm(state.J, Float.valueOf(value), new nm(velocity), lastFrameTime, finishedTime, running);
    }

    /**
     * On API 29 and later the public Canvas enableZ and disableZ are used directly and nothing is
     * cached. Older versions use two hidden Canvas methods: enable inserts a reorder barrier and
     * disable an in-order barrier, each looked up once and then reused.
     */
    public static void setZOrderBarrier(Canvas canvas, boolean enable) {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 29) {
            if (enable) {
                canvas.enableZ();
                return;
            }
            canvas.disableZ();
            return;
        }
        if (!barrierLookupDone) {
            try {
                // API 28 obtains both Method objects through a reflective call to
                // Class.getDeclaredMethod; the other versions below 29 call getDeclaredMethod
                // directly.
                if (sdkInt == 28) {
                    // Looked up through reflection on reflection to get past hidden-API checks.
                    Method getDeclaredMethod = Class.class
                            .getDeclaredMethod("getDeclaredMethod", String.class, new Class[0].getClass());
                    reorderBarrierMethod = (Method) getDeclaredMethod.invoke(Canvas.class, "insertReorderBarrier", new Class[0]);
                    inorderBarrierMethod = (Method) getDeclaredMethod.invoke(Canvas.class, "insertInorderBarrier", new Class[0]);
                } else {
                    reorderBarrierMethod = Canvas.class.getDeclaredMethod("insertReorderBarrier", null);
                    inorderBarrierMethod = Canvas.class.getDeclaredMethod("insertInorderBarrier", null);
                }
                // setAccessible runs only on handles that were found; when a lookup throws, the
                // handler leaves every field not yet assigned as null.
                AccessibleObject reorder = reorderBarrierMethod;
                if (reorder != null) {
                    reorder.setAccessible(true);
                }
                AccessibleObject inorder = inorderBarrierMethod;
                if (inorder != null) {
                    inorder.setAccessible(true);
                }
            } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException ignored) {
            }
            // Marked done after the try even when the lookup failed, which keeps every later call
            // on these versions from repeating it.
            barrierLookupDone = true;
        }
        try {
            // Exactly one of the two blocks runs per call, and reflective failures during invoke
            // are swallowed, so the canvas is then drawn without a barrier.
            if (enable) {
                Method reorder = reorderBarrierMethod;
                if (reorder != null) {
                    reorder.invoke(canvas, null);
                }
            }
            if (!enable) {
                Method inorder = inorderBarrierMethod;
                if (inorder != null) {
                    inorder.invoke(canvas, null);
                }
            }
        } catch (IllegalAccessException | InvocationTargetException ignored) {
        }
    }

    /**
     * Returns true when the J map of node.k() lacks ga3.i as judged by its c method, and false
     * when the entry is present.
     */
    public static final boolean isDisabled(ca3 node) {
        x93 config = node.k();
        ka3 key = ga3.i;
        return !config.J.c(key);
    }

    /**
     * Scans groups from start up to end; each group takes five ints in reader.b and slot 3 holds
     * its size, so groupEnd is index plus that size. A group matches when reader.j, a key of 206
     * and the hf0.e check all hold and its first data slot is a df0 whose J is owner. Example:
     * start 0 with groups[3] = 4 checks group 0, searches 1 to 3 recursively if reader.d(0) holds,
     * then jumps to 4. Returns null when nothing in the range matches.
     */
    public static final Integer findOwnerIndex(ef3 reader, lf0 owner, int start, int end) {
        int[] groups = reader.b;
        int index = start;
        while (true) {
            df0 candidate = null;
            if (index >= end) {
                return null;
            }
            int groupEnd = groups[index * 5 + 3] + index;
            if (reader.j(index) && reader.i(index) == 206 && jq1.r(reader.p(index, groups), hf0.e)) {
                Object data = reader.h(index, 0);
                if (data instanceof df0) {
                    candidate = (df0) data;
                }
                // owner is compared with == rather than equals, so an equal but distinct lf0 is
                // not found.
                if (candidate != null && candidate.J == owner) {
                    return index;
                }
            }
            if (reader.d(index)) {
                // Children are searched only when reader.d reports them, and the first hit beneath
                // a group wins before any later sibling is visited; recursion depth follows group
                // nesting.
                Number found = findOwnerIndex(reader, owner, index + 1, groupEnd);
                if (found != null) {
                    return found.intValue();
                }
            }
            index = groupEnd;
        }
    }

    /**
     * Takes layout bounds from the coordinates' node and shifts them by the view's screen position
     * minus the root view's, giving a Rect relative to rootView. Example: bounds left 10, view at
     * screen x 100 and root at x 20 give left 90. The int casts cut fractions toward zero, null is
     * returned when the node is not attached.
     */
    public static final Rect getBoundsOnScreen(LayoutNode coordinates, View view, View rootView) {
        int[] viewLocation = new int[2];
        view.getLocationOnScreen(viewLocation);
        int[] rootLocation = new int[2];
        rootView.getLocationOnScreen(rootLocation);
        LayoutNode layout = coordinates.isAttached() ? coordinates : null;
        qu2 bounds;
        if (layout != null) {
            bounds = jq1.H(layout);
        } else {
            bounds = null;
        }
        if (bounds == null) {
            return null;
        }
        int viewX = viewLocation[0];
        int rootX = rootLocation[0];
        int viewY = viewLocation[1];
        int rootY = rootLocation[1];
        return new Rect((int) bounds.a + viewX - rootX, (int) bounds.b + viewY - rootY,
                (int) bounds.c + viewX - rootX, (int) bounds.d + viewY - rootY);
    }

    /**
     * Reads the node's layout node and returns its interop view; when the holder or
     * view is null, f5.u receives an error message and null is returned if that call comes back.
     */
    public static final View getInteropView(y72 node) {
        LayoutNode holder = node.requireLayoutNode();
        View interopView;
        if (holder != null) {
            interopView = holder.interopView;
        } else {
            interopView = null;
        }
        if (interopView != null) {
            return interopView;
        }
        f5.u("Could not fetch interop view");
        return null;
    }

    /**
     * A node counts as checked or selected when it has any toggle state, or when it carries a
     * selection value and its role is absent or has a value other than 4. The selection value
     * itself is never read, so a node marked not selected also counts. Example: a selected node
     * with role value 4 and no toggle state returns false.
     */
    public static final boolean isCheckedOrSelected(ca3 node) {
        da2 props = node.d.J;
        cx3 toggleState = (cx3) props.g(ga3.I);
        y03 role = (y03) props.g(ga3.x);
        boolean hasToggle = toggleState != null;
        if ((Boolean) props.g(ga3.H) != null && (role == null || role.a != 4)) {
            return true;
        }
        return hasToggle;
    }

    /**
     * Builds state text in a fixed order: toggle state, then selection, then progress, each
     * filling the text only when nothing earlier, including an explicit ga3.b value, has set it.
     * Editable nodes are handled last and replace whatever was found.
     */
    public static final String getStateDescription(ca3 node, Resources resources) {
        x93 config = node.d;
        da2 props = config.J;
        Object stateDescription = props.g(ga3.b);
        String emptyDescription = null;
        cx3 toggleState = (cx3) props.g(ga3.I);
        y03 role = (y03) props.g(ga3.x);
        // Toggle ordinal 0 gives state_on and 1 gives state_off, both only for role value 2;
        // ordinal 2 gives indeterminate for any role; any other ordinal calls r41.j and returns
        // null.
        if (toggleState != null) {
            int ordinal = toggleState.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        r41.j();
                        return null;
                    }
                    if (stateDescription == null) {
                        stateDescription = resources.getString(R.string.indeterminate);
                    }
                } else if (role != null && role.a == 2 && stateDescription == null) {
                    stateDescription = resources.getString(R.string.state_off);
                }
            } else if (role != null && role.a == 2 && stateDescription == null) {
                stateDescription = resources.getString(R.string.state_on);
            }
        }
        Boolean selected = (Boolean) props.g(ga3.H);
        if (selected != null) {
            boolean isSelected = selected;
            // Roles with value 4 never get selected or not_selected text, the same exclusion
            // isCheckedOrSelected uses.
            if ((role == null || role.a != 4) && stateDescription == null) {
                if (isSelected) {
                    stateDescription = resources.getString(R.string.selected);
                } else {
                    stateDescription = resources.getString(R.string.not_selected);
                }
            }
        }
        ar2 progress = (ar2) props.g(ga3.c);
        if (progress != null) {
            // ar2.c is compared by identity and reads as in_progress; any other value is turned
            // into a percentage of its range.
            if (progress != ar2.c) {
                if (stateDescription == null) {
                    d80 range = progress.b;
                    float end = range.b;
                    float start = range.a;
                    float fraction;
                    // A zero-width range yields 0 instead of dividing by zero, and fractions
                    // outside the range are clamped to 0 or 1 before formatting.
                    if (end - start == 0.0F) {
                        fraction = 0.0F;
                    } else {
                        fraction = (progress.a - start) / (end - start);
                    }
                    if (fraction < 0.0F) {
                        fraction = 0.0F;
                    }
                    if (fraction > 1.0F) {
                        fraction = 1.0F;
                    }
                    // Only exact 0 and 1 map straight to 0 and 100; every other fraction is
                    // rounded to a whole percent and passed to z22.u together with the bounds 1
                    // and 99. Example: fraction 0.5 rounds to 50 and goes to z22.u(50, 1, 99).
                    stateDescription = resources.getString(R.string.template_percent,
                            Integer.valueOf(fraction == 0.0F ? 0 : fraction == 1.0F ? 100 : z22.u(Math.round(fraction * 100.0F), 1, 99)));
                }
            } else if (stateDescription == null) {
                stateDescription = resources.getString(R.string.in_progress);
            }
        }
        ka3 editableTextKey = ga3.E;
        // Editable nodes always overwrite the result. A merged ca3 copy is checked, and only when
        // its content descriptions, texts and editable text are all missing or empty does the
        // result become state_empty; otherwise it becomes null, dropping any toggle, selection or
        // progress text found above.
        if (props.c(editableTextKey)) {
            da2 mergedProps = new ca3(node.a, true, node.c, config).k().J;
            Collection contentDescriptions = (Collection) mergedProps.g(ga3.a);
            if (contentDescriptions == null || contentDescriptions.isEmpty()) {
                Collection texts = (Collection) mergedProps.g(ga3.A);
                if (texts == null || texts.isEmpty()) {
                    CharSequence editableText = (CharSequence) mergedProps.g(editableTextKey);
                    if (editableText == null || editableText.length() == 0) {
                        emptyDescription = resources.getString(R.string.state_empty);
                    }
                }
            }
            stateDescription = emptyDescription;
        }
        return (String) stateDescription;
    }

    /**
     * The editable-text value wins when present; otherwise the result is what sa0.R0 returns for
     * the ga3.A list, or null when that list is absent.
     */
    public static final xm getFirstText(ca3 node) {
        xm editableText = (xm) node.d.J.g(ga3.E);
        xm firstText = null;
        List texts = (List) node.d.J.g(ga3.A);
        if (texts != null) {
            firstText = (xm) sa0.R0(texts);
        }
        if (editableText == null) {
            return firstText;
        }
        return editableText;
    }

    /**
     * Returns quietly when point.j(false, false) holds and otherwise reports through f5.u; every
     * route in multiplyTwoPoints passes its result through this check.
     */
    public static void requireValid(l11 point) {
        if (point.j(false, false)) {
            return;
        }
        f5.u("Invalid result");
    }

    /**
     * Combines two signed-digit expansions against their own tables in one pass from the top digit
     * down. A nonzero digit d picks entry |d| >>> 1 from the positive or negative table by its
     * sign, so 1 and -1 use slot 0, 3 and -3 slot 1, 5 and -5 slot 2. The shorter digit array is
     * treated as padded with zeros at the top.
     */
    public static l11 multiplyWithTables(l11[] positive1, l11[] negative1, byte[] digits1, l11[] positive2,
            l11[] negative2, byte[] digits2) {
        int length = Math.max(digits1.length, digits2.length);
        // Both the starting result and each per-position sum begin from m() of the first table's
        // curve, so all four tables must belong to one curve.
        l11 infinity = positive1[0].a.m();
        int zeroes = 0;
        l11 result = infinity;
        for (int index = length - 1; index >= 0; index--) {
            byte digit1;
            if (index < digits1.length) {
                digit1 = digits1[index];
            } else {
                digit1 = 0;
            }
            byte digit2;
            if (index < digits2.length) {
                digit2 = digits2[index];
            } else {
                digit2 = 0;
            }
            // Positions where both digits are zero are only counted; the run is applied with a
            // single result.w(zeroes) just before the next nonzero position combines its sum
            // through result.y, and once more after the loop for trailing zeros. Example: digits1
            // = [1, 0, 0, 3] with digits2 empty gives y with slot 1, then w(2), then y with slot
            // 0.
            if ((digit1 | digit2) == 0) {
                zeroes++;
            } else {
                l11 sum;
                if (digit1 != 0) {
                    sum = infinity.a((digit1 < 0 ? negative1 : positive1)[Math.abs(digit1) >>> 1]);
                } else {
                    sum = infinity;
                }
                if (digit2 != 0) {
                    sum = sum.a((digit2 < 0 ? negative2 : positive2)[Math.abs(digit2) >>> 1]);
                }
                if (zeroes > 0) {
                    result = result.w(zeroes);
                    zeroes = 0;
                }
                result = result.y(sum);
            }
        }
        if (zeroes > 0) {
            return result.w(zeroes);
        }
        return result;
    }

    /**
     * Returns true at the first char at or above U+0080 or any char Character.isLetter accepts,
     * which covers ASCII letters; digits, punctuation and an empty string give false. Example:
     * "12-3" is false while "a1" and "é" are true. Surrogate halves count as non-ASCII on their
     * own.
     */
    public static final boolean hasLetterOrNonAscii(String text) {
        for (int i = 0; i < text.length(); i++) {
            char charAt = text.charAt(i);
            if (charAt >= '\u0080' || Character.isLetter(charAt)) {
                return true;
            }
        }
        return false;
    }

    /**
     * hasContent is true when the node has a first content description, any text, any state text
     * from getStateDescription, or a toggle or selection. The node is interactable when
     * mf2.A(node) is false and either node.d.L is set or node.n() holds together with hasContent.
     */
    public static final boolean isNodeInteractable(ca3 node, Resources resources) {
        List contentDescriptions = (List) node.d.J.g(ga3.a);
        boolean hasContent = !((contentDescriptions != null ? (String) sa0.R0(contentDescriptions) : null) == null
                && getFirstText(node) == null && getStateDescription(node, resources) == null
                && !isCheckedOrSelected(node));
        return !mf2.A(node) && (node.d.L || node.n() && hasContent);
    }

    /**
     * The full-width product goes into a fresh 16-limb buffer, which fieldReduceWide then folds
     * back into the 8 limbs of z.
     */
    public static void fieldMultiply(int[] x, int[] y, int[] z) {
        int[] wide = new int[16];
        g22.R(x, y, wide);
        fieldReduceWide(wide, z);
    }

    /**
     * Sizes the buffer from file.length() and then copes with the file changing size during the
     * read. Example: a reported length of 100 with only 60 bytes delivered before end of stream
     * returns 60 bytes; a reported length of 0 leaves the first loop idle, and the whole content
     * is then gathered through the growth path.
     */
    public static byte[] readAllBytes(File file) throws IOException {
        FileInputStream stream = new FileInputStream(file);
        byte[] bytes;
        try {
            long length = file.length();
            // A length above Integer.MAX_VALUE cannot back a Java array, so it is reported as
            // OutOfMemoryError before anything is allocated.
            if (length > 2147483647L) {
                throw new OutOfMemoryError("File " + file + " is too big (" + length + " bytes) to fit in memory.");
            }
            int size = (int) length;
            bytes = new byte[size];
            int remaining = size;
            int offset = 0;
            // read may return fewer bytes than asked, so the loop continues until the buffer is
            // full or read reports end of stream with -1.
            while (remaining > 0) {
                int read = stream.read(bytes, offset, remaining);
                if (read < 0) {
                    break;
                }
                remaining -= read;
                offset += read;
            }
            if (remaining > 0) {
                bytes = Arrays.copyOf(bytes, offset);
            } else {
                // A full buffer is followed by one extra single-byte read; only a real byte sends
                // the code down the growth path, so a file that kept its size costs one extra
                // call.
                int next = stream.read();
                if (next != -1) {
                    // The file grew after its length was read; collect the rest.
                    u41 extra = new u41(8193);
                    extra.write(next);
                    byte[] buffer = new byte[8192];
                    for (int read = stream.read(buffer); read >= 0; read = stream.read(buffer)) {
                        extra.write(buffer, 0, read);
                    }
                    // totalSize wraps negative when the combined size passes Integer.MAX_VALUE,
                    // which is reported as OutOfMemoryError instead of allocating.
                    int totalSize = extra.size() + size;
                    if (totalSize < 0) {
                        throw new OutOfMemoryError("File " + file + " is too big to fit in memory.");
                    }
                    byte[] extraBytes = extra.b();
                    bytes = Arrays.copyOf(bytes, totalSize);
                    tq.W(extraBytes, size, 0, bytes, extra.size());
                }
            }
        } catch (Throwable e) {
            // Any failure is rethrown unchanged after vp0.n receives the stream and the throwable;
            // only the success path reaches the plain close below.
            try {
                throw e;
            } finally {
                vp0.n(stream, e);
            }
        }
        stream.close();
        return bytes;
    }

    /**
     * Folds a 16-limb little-endian value into 8 limbs: limbs 8 to 15 are added into or subtracted
     * from the lower limbs in fixed combinations, with t0 to t4 shared between rows. Each row
     * keeps its low 32 bits and passes the rest on through an arithmetic >> 32, so a negative row
     * borrows from the next. The carry left after limb 7 goes to fieldReduceHigh for the last
     * step.
     */
    public static void fieldReduceWide(int[] xx, int[] z) {
        // Masking with 0xffffffffL reads each int limb as unsigned; without it a limb with its top
        // bit set would enter the sums as a negative number.
        long x8 = xx[8] & 0xffffffffL;
        long x9 = xx[9] & 0xffffffffL;
        long x10 = xx[10] & 0xffffffffL;
        long x11 = xx[11] & 0xffffffffL;
        long x12 = xx[12] & 0xffffffffL;
        long x13 = xx[13] & 0xffffffffL;
        long x14 = xx[14] & 0xffffffffL;
        long x15 = xx[15] & 0xffffffffL;
        long t0 = x10 + x11;
        long t1 = x13 + x14;
        long t2 = t1 + (x15 << 1);
        long t3 = x8 + x9 + t1;
        long t4 = t0 + (x12 + x15) + t3;
        // Each row sums a handful of 32-bit values plus the previous carry, which stays far inside
        // the signed 64-bit range of a long.
        long r0 = (xx[0] & 0xffffffffL) + t4 + x13 + x14 + x15;
        z[0] = (int) r0;
        long r1 = (xx[1] & 0xffffffffL) + t4 - x8 + x14 + x15 + (r0 >> 32);
        z[1] = (int) r1;
        long r2 = (xx[2] & 0xffffffffL) - t3 + (r1 >> 32);
        z[2] = (int) r2;
        long r3 = (xx[3] & 0xffffffffL) + t4 - x9 - x10 + x13 + (r2 >> 32);
        z[3] = (int) r3;
        long r4 = (xx[4] & 0xffffffffL) + t4 - t0 - x8 + x14 + (r3 >> 32);
        z[4] = (int) r4;
        long r5 = (xx[5] & 0xffffffffL) + t2 + x10 + (r4 >> 32);
        z[5] = (int) r5;
        long r6 = (xx[6] & 0xffffffffL) + x11 + x14 + x15 + (r5 >> 32);
        z[6] = (int) r6;
        long r7 = (xx[7] & 0xffffffffL) + t4 + t2 + x12 + (r6 >> 32);
        z[7] = (int) r7;
        fieldReduceHigh((int) (r7 >> 32), z);
    }

    /**
     * The same folding for 24 limbs into the 12 limbs of z, with limbs 16 to 23 spread over the
     * lower twelve and the final carry handed to fieldReduceCarry. xx must hold at least 24 ints
     * and z at least 12.
     */
    public static void fieldReduceWideAlt(int[] xx, int[] z) {
        long x16 = xx[16] & 0xffffffffL;
        long x17 = xx[17] & 0xffffffffL;
        long x18 = xx[18] & 0xffffffffL;
        long x19 = xx[19] & 0xffffffffL;
        long x20 = xx[20] & 0xffffffffL;
        long x21 = xx[21] & 0xffffffffL;
        long x22 = xx[22] & 0xffffffffL;
        long x23 = xx[23] & 0xffffffffL;
        // t0 includes a -1 and the carry handed on at the end gets +1; the two adjustments belong
        // together, so changing one without the other shifts every result.
        long t0 = (xx[12] & 0xffffffffL) + x20 - 1L;
        long t1 = (xx[13] & 0xffffffffL) + x22;
        long t2 = (xx[14] & 0xffffffffL) + x22 + x23;
        long t3 = x17 + x21;
        long t4 = x21 - x23;
        long t5 = x22 - x23;
        long t6 = t0 + t4;
        long t7 = (xx[15] & 0xffffffffL) + x23;
        long r0 = (xx[0] & 0xffffffffL) + t6;
        z[0] = (int) r0;
        long r1 = (xx[1] & 0xffffffffL) + x23 - t0 + t1 + (r0 >> 32);
        z[1] = (int) r1;
        long r2 = (xx[2] & 0xffffffffL) - x21 - t1 + t2 + (r1 >> 32);
        z[2] = (int) r2;
        long r3 = (xx[3] & 0xffffffffL) - t2 + t7 + t6 + (r2 >> 32);
        z[3] = (int) r3;
        long r4 = (xx[4] & 0xffffffffL) + x16 + x21 + t1 - t7 + t6 + (r3 >> 32);
        z[4] = (int) r4;
        long r5 = (xx[5] & 0xffffffffL) - x16 + t1 + t2 + t3 + (r4 >> 32);
        z[5] = (int) r5;
        long r6 = (xx[6] & 0xffffffffL) + x18 - x17 + t2 + t7 + (r5 >> 32);
        z[6] = (int) r6;
        long r7 = (xx[7] & 0xffffffffL) + x16 + x19 - x18 + t7 + (r6 >> 32);
        z[7] = (int) r7;
        long r8 = (xx[8] & 0xffffffffL) + x16 + x17 + x20 - x19 + (r7 >> 32);
        z[8] = (int) r8;
        long r9 = (xx[9] & 0xffffffffL) + x18 - x20 + t3 + (r8 >> 32);
        z[9] = (int) r9;
        long r10 = (xx[10] & 0xffffffffL) + x18 + x19 - t4 + t5 + (r9 >> 32);
        z[10] = (int) r10;
        long r11 = (xx[11] & 0xffffffffL) + x19 + x20 - t5 + (r10 >> 32);
        z[11] = (int) r11;
        fieldReduceCarry((int) ((r11 >> 32) + 1L), z);
    }

    /**
     * Adds carry multiples of a fixed pattern into z: carry is added at limb 0, subtracted at limb
     * 2 and added at limbs 3 and 7, with carries and borrows rippling between them. Limbs 1 and 4
     * to 6 are only touched when a carry actually reaches them.
     */
    public static void fieldReduceHigh(int carry, int[] z) {
        long overflow;
        if (carry != 0) {
            long addend = carry & 0xffffffffL;
            long r0 = (z[0] & 0xffffffffL) + addend;
            z[0] = (int) r0;
            long c = r0 >> 32;
            if (c != 0L) {
                long r1 = c + (z[1] & 0xffffffffL);
                z[1] = (int) r1;
                c = r1 >> 32;
            }
            // Subtracting addend can drive this row negative; the arithmetic >> 32 then hands -1
            // to limb 3 as a borrow.
            long r2 = (z[2] & 0xffffffffL) - addend + c;
            z[2] = (int) r2;
            long r3 = (z[3] & 0xffffffffL) + addend + (r2 >> 32);
            z[3] = (int) r3;
            long c2 = r3 >> 32;
            if (c2 != 0L) {
                long r4 = c2 + (z[4] & 0xffffffffL);
                z[4] = (int) r4;
                long r5 = (r4 >> 32) + (z[5] & 0xffffffffL);
                z[5] = (int) r5;
                long r6 = (r5 >> 32) + (z[6] & 0xffffffffL);
                z[6] = (int) r6;
                c2 = r6 >> 32;
            }
            long r7 = (0xffffffffL & z[7]) + addend + c2;
            z[7] = (int) r7;
            overflow = r7 >> 32;
        } else {
            overflow = 0L;
        }
        // A final fieldIncrementOne runs when the top limb overflowed, or when z[7] >>> 1 equals
        // Integer.MAX_VALUE, meaning z[7] is 0xFFFFFFFE or 0xFFFFFFFF, and g22.I returns true for
        // z and FIELD_PRIME_256. Example: z[7] = 0xFFFFFFFD shifts to 0x7FFFFFFE, so the method
        // returns without calling g22.I.
        if (overflow == 0L && (z[7] >>> 1 < Integer.MAX_VALUE || !g22.I(z, FIELD_PRIME_256))) {
            return;
        }
        fieldIncrementOne(z);
    }

    /**
     * 12-limb counterpart of fieldReduceHigh: carry is added at limb 0, subtracted at limb 1 and
     * added at limbs 3 and 4, with limb 2 touched only when a carry reaches it.
     */
    public static void fieldReduceCarry(int carry, int[] z) {
        long overflow;
        if (carry != 0) {
            long addend = carry & 0xffffffffL;
            long r0 = (z[0] & 0xffffffffL) + addend;
            z[0] = (int) r0;
            long r1 = (z[1] & 0xffffffffL) - addend + (r0 >> 32);
            z[1] = (int) r1;
            long c = r1 >> 32;
            if (c != 0L) {
                long r2 = c + (z[2] & 0xffffffffL);
                z[2] = (int) r2;
                c = r2 >> 32;
            }
            long r3 = (z[3] & 0xffffffffL) + addend + c;
            z[3] = (int) r3;
            long r4 = (0xffffffffL & z[4]) + addend + (r3 >> 32);
            z[4] = (int) r4;
            overflow = r4 >> 32;
        } else {
            overflow = 0L;
        }
        // gz1.J runs only when limb 4 overflowed, because && short-circuits; fieldDecrementMod
        // follows when that call returns nonzero, or when the top limb is all ones (-1) and gz1.C
        // returns true for z and FIELD_PRIME_384.
        if (overflow != 0L && gz1.J(12, 5, z) != 0 || z[11] == -1 && gz1.C(12, z, FIELD_PRIME_384)) {
            fieldDecrementMod(z);
        }
    }

    /**
     * Scans the magnitude of scalar from bit 0 upward: point is replaced by point.x() for each
     * higher bit and added into result through a when that bit is set; result starts from
     * point.a.m() and becomes point itself when bit 0 is set. A negative scalar works on its
     * magnitude and passes the result through n() at the end, and zero returns m() untouched.
     * Example: scalar 6, binary 110, adds x(P) and then x(x(P)).
     */
    public static l11 multiplyPoint(l11 point, BigInteger scalar) {
        BigInteger magnitude = scalar.abs();
        l11 result = point.a.m();
        int bitLength = magnitude.bitLength();
        if (bitLength > 0) {
            if (magnitude.testBit(0)) {
                result = point;
            }
            for (int bit = 1; bit < bitLength; bit++) {
                point = point.x();
                if (magnitude.testBit(bit)) {
                    result = result.a(point);
                }
            }
        }
        if (scalar.signum() < 0) {
            return result.n();
        }
        return result;
    }

    /**
     * Squares through g22.X into a fresh 16-limb buffer and reduces it the same way as
     * fieldMultiply.
     */
    public static void fieldSquare(int[] x, int[] z) {
        int[] wide = new int[16];
        g22.X(x, wide);
        fieldReduceWide(wide, z);
    }

    /**
     * Shows the avatar button and, while its flag holds true, the AccountCard editor. The flag is
     * rebuilt whenever the uiState revision or the view model changes, so a new revision starts it
     * over from the FALSE value passed to d12.j0.
     */
    public static final void AccountAvatar(TileStore viewModel, gf0 composer, int changed) {
        viewModel.getClass();
        composer.c0(-44646376);
        int dirty;
        // Each argument owns a three-bit slot in changed and dirty; bits 1 and 2 of this slot say
        // whether the caller already knows if viewModel changed. When both are zero the composer
        // is asked, through composer.h when bit 8 is set and composer.f otherwise, and 4 is stored
        // for changed or 2 for unchanged.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.f(viewModel) : composer.h(viewModel)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The second argument to composer.S is false only when bits 0 and 1 of dirty read exactly
        // 2, the unchanged value with bit 0 clear; otherwise the body runs, and the else branch
        // calls composer.V() instead.
        if (composer.S(dirty & 1, (dirty & 3) != 2)) {
            ja2 uiState = xo1.Q(viewModel.state, composer);
            int revision = java.util.Objects.hashCode(((AvatarState) uiState.getValue()).key);
            int viewModelBits = dirty & 0xe;
            // The view model counts as changed when its slot reads 4, or when bit 8 is set and
            // composer.f reports it; this flag invalidates both the editor flag and the onOpen
            // callback.
            boolean viewModelChanged = viewModelBits == 4 || (dirty & 8) != 0 && composer.f(viewModel);
            boolean dialogInvalid = composer.d(revision) | viewModelChanged;
            Object dialogCached = composer.P();
            on empty = af0.a;
            // A cached value is rebuilt and stored through k0 when an input changed or
            // composer.P() returned the af0.a marker; otherwise the stored object is reused as is.
            if (dialogInvalid || dialogCached == empty) {
                dialogCached = d12.j0(Boolean.FALSE);
                composer.k0(dialogCached);
            }
            ja2 showEditor = (ja2) dialogCached;
            ThemeColors colors = (ThemeColors) composer.j(AppTheme2.colors);
            boolean openInvalid = composer.f(showEditor)
                    | (viewModelBits == 4 || (dirty & 8) != 0 && composer.h(viewModel));
            Object onOpen = composer.P();
            if (openInvalid || onOpen == empty) {
                onOpen = new TaskDispatchAction(5, viewModel, showEditor);
                composer.k0(onOpen);
            }
            // The button gets 48.0F through d.m, the test tag account.avatar, and content from an
            // AvatarButtonContent holding colors and uiState.
            ut1.h((db1) onOpen,
                    androidx.compose.ui.platform.a.a(androidx.compose.foundation.layout.d.m(w72.J, 48.0F),
                    "account.avatar"), false, null, fz.b0(1149145845, new AvatarButtonContent(colors, uiState, 0), composer), composer,
                    196656, 28);
            // Both branches pair a b0 call carrying their own key with p(false) below, including
            // the branch that draws nothing.
            if ((Boolean) showEditor.getValue()) {
                composer.b0(44528746);
                AvatarState state = (AvatarState) uiState.getValue();
                boolean editorChanged = composer.f(showEditor);
                Object onDismiss = composer.P();
                if (editorChanged || onDismiss == empty) {
                    onDismiss = new CloseAction(showEditor, 24);
                    composer.k0(onDismiss);
                }
                // viewModelBits | 0x48 passes the viewModel slot through and sets 0x40 and 8; in
                // AccountCard, 0x40 makes it compare state with composer.h, and 8 does the same
                // for viewModel when that slot still needs comparing.
                AccountCard(viewModel, state, (db1) onDismiss, composer, viewModelBits | 0x48);
            } else {
                composer.b0(1380439178);
            }
            composer.p(false);
        } else {
            composer.V();
        }
        // Whatever path ran, the scope from composer.t() gets an AccountAvatarRestart holding viewModel and the
        // original changed value, so the same call can be repeated.
        gu2 scope = composer.t();
        if (scope != null) {
            scope.d = new AccountAvatarRestart(viewModel, changed);
        }
    }

    /**
     * Squares x and then z again until count squarings are done, leaving x unchanged. count is
     * checked only after the first pass, so 0 or a negative count still squares once. Example:
     * count 3 runs fieldReduceWide three times, the last two on squares of z.
     */
    public static void fieldSquareRepeated(int count, int[] x, int[] z) {
        int[] wide = new int[16];
        g22.X(x, wide);
        while (true) {
            fieldReduceWide(wide, z);
            if (--count <= 0) {
                return;
            }
            g22.X(z, wide);
        }
    }

    /**
     * Editor dialog for the avatar: a picker hands its result to the view model, two flags track
     * whether the prompt or the source was edited, and a second dialog from d94.a appears whenever
     * a payment applies outside GENERATE mode or either flag is set.
     */
    public static final void AccountCard(TileStore viewModel, AvatarState state, db1 onDismiss, gf0 composer,
            int changed) {
        composer.c0(-1469896479);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.f(viewModel) : composer.h(viewModel)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // state uses the second slot: 0x30 says whether the caller already knows, 0x40 selects
        // composer.h over composer.f, and 32 or 16 mark changed or unchanged; onDismiss uses the
        // third slot with 256 or 128.
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composer.f(state) : composer.h(state)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.h(onDismiss) ? 256 : 128;
        }
        // 0x93 keeps bit 0 and the low bit of each of the three slots; the result equals 146
        // (0x92) only when all three read unchanged and bit 0 is clear, the one case that skips
        // the body.
        if (composer.S(dirty & 1, (dirty & 0x93) != 146)) {
            ThemeColors colors = (ThemeColors) composer.j(AppTheme2.colors);
            GatewayClient source = state.preview;
            ProviderItem payment = (ProviderItem) state.result;
            String prompt = state.key;
            ContentResolver contentResolver = ((Context) composer.j(AndroidCompositionLocals_androidKt.b))
                    .getContentResolver();
            fc pickContract = new fc(2);
            int viewModelBits = dirty & 0xe;
            boolean pickerInvalid = (viewModelBits == 4 || (dirty & 8) != 0 && composer.h(viewModel))
                    | composer.h(contentResolver);
            // The picker callback keeps viewModel and the content resolver, so it is rebuilt when
            // either changes and then handed with the fc contract to rememberLauncherForActivityResult.
            Object onPicked = composer.P();
            on empty = af0.a;
            if (pickerInvalid || onPicked == empty) {
                onPicked = new ActionHandler2(3, viewModel, contentResolver);
                composer.k0(onPicked);
            }
            ImagePicker launcher = rememberLauncherForActivityResult(pickContract, (ob1) onPicked, composer, 0);
            // promptEdited is rebuilt whenever prompt changes and sourceEdited whenever source
            // changes, so a new prompt or source in the state clears the matching flag.
            boolean promptChanged = composer.f(prompt);
            Object promptCached = composer.P();
            if (promptChanged || promptCached == empty) {
                promptCached = d12.j0(Boolean.FALSE);
                composer.k0(promptCached);
            }
            ja2 promptEdited = (ja2) promptCached;
            boolean sourceChanged = composer.f(source);
            Object sourceCached = composer.P();
            if (sourceChanged || sourceCached == empty) {
                sourceCached = d12.j0(Boolean.FALSE);
                composer.k0(sourceCached);
            }
            ja2 sourceEdited = (ja2) sourceCached;
            x73 securePolicy = x73.SecureOn;
            lv0 dialogProperties = new lv0(false, securePolicy, false, 59);
            z72 buttonModifier = androidx.compose.foundation.layout.d.i(androidx.compose.foundation.layout.d.e(w72.J, 1.0F),
                    48.0F, 0.0F, 2);
            // The editor dialog uses a separate lv0 with 51 as its last argument, while
            // dialogProperties with 59 is kept for the confirmation dialog, and both use
            // x73.SecureOn. dirty >> 6 & 0xe moves the onDismiss slot into the callee's first
            // slot.
            xo1.q(onDismiss, new lv0(false, securePolicy, false, 51),
                    fz.b0(1358295466, new AvatarScreen(colors, source, state, viewModel, (Modifier2) buttonModifier, prompt,
                            (MutableState) sourceEdited, launcher, payment, (MutableState) promptEdited, onDismiss), composer), composer,
                    dirty >> 6 & 0xe | 0x180);
            // The confirmation shows when a payment exists outside AvatarMode.GENERATE, or when
            // either edited flag is true. Example: a payment in GENERATE mode with nothing edited
            // shows no confirmation.
            if (payment != null && state.operation != GenerationMode.GENERATE || (Boolean) promptEdited.getValue()
                    || (Boolean) sourceEdited.getValue()) {
                composer.b0(1807129769);
                boolean confirmInvalid = composer.h(payment)
                        | (viewModelBits == 4 || (dirty & 8) != 0 && composer.h(viewModel))
                        | composer.f(promptEdited) | composer.f(sourceEdited);
                Object confirmCached = composer.P();
                if (confirmInvalid || confirmCached == empty) {
                    TaskRunner confirm = new TaskRunner(payment, viewModel, (MutableState) promptEdited, (MutableState) sourceEdited, 5);
                    composer.k0(confirm);
                    confirmCached = confirm;
                }
                db1 onConfirm = (db1) confirmCached;
                // A payment always picks avatar_pay; without one, an edited prompt picks
                // avatar_reset and anything else avatar_discard. Example: no payment, prompt
                // untouched and source edited give avatar_discard.
                int titleRes = payment != null ? R.string.avatar_pay
                        : ((Boolean) promptEdited.getValue()).booleanValue() ? R.string.avatar_reset : R.string.avatar_discard;
                // onConfirm is rebuilt when payment, the view model or either flag holder changes,
                // and the same instance drives both the dialog's confirm action and the CancelButton
                // content.
                d94.a(onConfirm,
                        fz.b0(1888539054, new AvatarConfirmButton(state, payment, viewModel, promptEdited, prompt, sourceEdited, titleRes),
                                composer), null,
                        fz.b0(-959847376, new CancelButton(onConfirm, 2, (byte) 0), composer),
                        fz.b0(486733490, new DialogTitle(titleRes, 0), composer),
                        fz.b0(1210023923, new PanelParts(4, payment, promptEdited), composer), null, 0L, 0L, 0L, 0L,
                        dialogProperties, composer, 1772592, 3072, 8084);
                composer.p(false);
            } else {
                composer.b0(1808628929);
                composer.p(false);
            }
        } else {
            composer.V();
        }
        gu2 scope = composer.t();
        if (scope != null) {
            scope.d = new AccountCardRestart(viewModel, state, onDismiss, changed, 0);
        }
    }

    /**
     * 384-bit form of fieldSquareRepeated using z22.p0 and fieldReduceWideAlt. wide comes from the
     * caller and must hold at least 24 ints because the reducer reads up to index 23, and a count
     * of 0 or less still performs one pass.
     */
    public static void fieldSquareRepeatedAlt(int[] x, int[] z, int count, int[] wide) {
        z22.p0(x, wide);
        while (true) {
            fieldReduceWideAlt(wide, z);
            if (--count <= 0) {
                return;
            }
            z22.p0(z, wide);
        }
    }

    /**
     * Draws a box clipped and backed with colors.z that holds either the bitmap or a placeholder
     * icon. Unlike the other argument, bitmap is always compared with composer.h regardless of
     * changed.
     */
    public static final void Avatar(Bitmap bitmap, z72 modifier, gf0 composer, int changed) {
        modifier.getClass();
        composer.c0(-1006536301);
        int dirty = (composer.h(bitmap) ? 4 : 2) | changed;
        if ((changed & 0x30) == 0) {
            dirty |= composer.f(modifier) ? 32 : 16;
        }
        if (composer.S(dirty & 1, (dirty & 0x13) != 18)) {
            ThemeColors colors = (ThemeColors) composer.j(AppTheme2.colors);
            z72 boxModifier = androidx.compose.foundation.a.a(lz.X(modifier, u13.a), colors.z, fz.n);
            zw center = jj1.O;
            // Emitting a layout node takes a fixed sequence: e0, then composer.k(factory) while
            // composer.S is true or n0 otherwise, then measure policy, locals, the composite key
            // only when new or different, and finally the modifier. The same sequence appears in
            // every layout in this class.
            z42 measurePolicy = qz.c(center, false);
            int compositeKey = Long.hashCode(composer.T);
            hl2 locals = composer.l();
            z72 materialized = xo1.f0(composer, boxModifier);
            xe0.b.getClass();
            uf0 factory = we0.b;
            composer.e0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.n0();
            }
            q02.P(measurePolicy, composer, we0.f);
            q02.P(locals, composer, we0.e);
            hl setCompositeKey = we0.g;
            if (composer.S || !jq1.r(composer.P(), compositeKey)) {
                nf3.u(compositeKey, composer, compositeKey, setCompositeKey);
            }
            q02.P(materialized, composer, we0.d);
            w72 base = w72.J;
            if (bitmap != null) {
                composer.b0(973191765);
                boolean bitmapChanged = composer.f(bitmap);
                Object imageCached = composer.P();
                on empty = af0.a;
                if (bitmapChanged || imageCached == empty) {
                    // The bi wrapper is rebuilt only when the bitmap instance changes, and the
                    // painter only when that wrapper changes.
                    imageCached = new bi(bitmap);
                    composer.k0(imageCached);
                }
                bi image = (bi) imageCached;
                z72 imageModifier = androidx.compose.ui.platform.a.a(androidx.compose.foundation.layout.d.c(base, 1.0F),
                        "avatar.image");
                boolean imageChanged = composer.f(image);
                Object painterCached = composer.P();
                if (imageChanged || painterCached == empty) {
                    int width = image.a.getWidth();
                    // Width in the high and height in the low 32 bits.
                    long size = image.a.getHeight() & 0xffffffffL | (long) width << 32;
                    // Example: a 200 by 100 bitmap packs to (200 << 32) | 100. painter.g is set to
                    // 1 before the painter is stored, so every cached painter carries it.
                    cx painter = new cx(image, size);
                    painter.g = 1;
                    composer.k0(painter);
                    painterCached = painter;
                }
                cz3.b((cx) painterCached, imageModifier, center, pi0.a, 1.0F, composer, 432, 0);
                composer.p(false);
            } else {
                composer.b0(973337620);
                // Without a bitmap the AppIcons.PERSON icon is drawn at 0.51 of the box, tinted colors.F.
                mm1 icon = (mm1) AppIcons.PERSON.getValue();
                long tint = colors.F;
                fm1.a(icon, null, androidx.compose.foundation.layout.d.c(base, 0.51F), tint, composer, 432, 0);
                composer.p(false);
            }
            composer.p(true);
        } else {
            composer.V();
        }
        gu2 scope = composer.t();
        if (scope != null) {
            scope.d = new AvatarOrStatusRestart(bitmap, modifier, changed, 0);
        }
    }

    /**
     * When g22.Z returns nonzero, z is corrected by a fixed pattern: 1 subtracted at limb 0, added
     * at limb 2 and subtracted at limbs 3 and 7, with borrows rippling through. Limbs 1 and 4 to 6
     * change only when a borrow reaches them. Example: z[0] = 0 becomes 0xFFFFFFFF, and the -1
     * carry lowers z[1] by one.
     */
    public static void fieldSubtractMod(int[] x, int[] y, int[] z) {
        if (g22.Z(x, y, z) != 0) {
            long r0 = (z[0] & 0xffffffffL) - 1L;
            z[0] = (int) r0;
            long c = r0 >> 32;
            if (c != 0L) {
                long r1 = c + (z[1] & 0xffffffffL);
                z[1] = (int) r1;
                c = r1 >> 32;
            }
            long r2 = (z[2] & 0xffffffffL) + 1L + c;
            z[2] = (int) r2;
            long r3 = (z[3] & 0xffffffffL) - 1L + (r2 >> 32);
            z[3] = (int) r3;
            long c2 = r3 >> 32;
            if (c2 != 0L) {
                long r4 = c2 + (z[4] & 0xffffffffL);
                z[4] = (int) r4;
                long r5 = (r4 >> 32) + (z[5] & 0xffffffffL);
                z[5] = (int) r5;
                long r6 = (r5 >> 32) + (z[6] & 0xffffffffL);
                z[6] = (int) r6;
                c2 = r6 >> 32;
            }
            // Any carry out of limb 7 is dropped by the int cast, keeping the result in 8 limbs.
            z[7] = (int) ((0xffffffffL & z[7]) - 1L + c2);
        }
    }

    /** ActionButton under the name the status and approval screens call, for any click callback. */
    public static void actionButton(String label, String testTag, Supplier2 onClick, boolean enabled, z72 modifier,
            boolean outlined, Composer composer, int changed, int defaults) {
        ActionButton(label, testTag, onClick instanceof db1 ? (db1) onClick : onClick::invoke, enabled, modifier, outlined,
                (gf0) composer, changed, defaults);
    }

    /**
     * Full-width button with 48.0F passed to d.p and the given test tag, outlined when outlined is
     * true. Bits 8, 0x10 and 0x20 of defaults replace enabled with true, modifier with w72.J and
     * outlined with false. Example: defaults 56 sets all three, so a false enabled argument
     * becomes true, while defaults 48 keeps enabled but resets outlined.
     */
    public static final void ActionButton(String label, String testTag, db1 onClick, boolean enabled, z72 modifier,
            boolean outlined, gf0 composer, int changed, int defaults) {
        composer.c0(-1896384302);
        // testTag gets no slot of its own here; its bits come only from changed, and the skip test
        // needs bit 4 set there. Callers in this class pass changed 48, marking that slot as
        // static; with 0 the body would run on every pass.
        int dirty = changed | (composer.f(label) ? 4 : 2) | (composer.h(onClick) ? 256 : 128);
        int enabledDefault = defaults & 8;
        int dirty2;
        if (enabledDefault != 0) {
            dirty2 = dirty | 0xc00;
        } else {
            dirty2 = dirty | (composer.g(enabled) ? 2048 : 1024);
        }
        int modifierDefault = defaults & 0x10;
        int dirty3;
        z72 usedModifier;
        if (modifierDefault != 0) {
            dirty3 = dirty2 | 0x6000;
            usedModifier = modifier;
        } else {
            usedModifier = modifier;
            dirty3 = dirty2 | (composer.f(modifier) ? 16384 : 8192);
        }
        int outlinedDefault = defaults & 0x20;
        if (outlinedDefault != 0) {
            dirty3 |= 0x30000;
        } else if ((changed & 0x30000) == 0) {
            dirty3 |= composer.g(outlined) ? 131072 : 65536;
        }
        // 0x12493 keeps bit 0 plus the low bit of six slots; equality with 74898 (0x12492) means
        // every slot reads unchanged or defaulted and bit 0 is clear, the only case that skips.
        if (composer.S(dirty3 & 1, (0x12493 & dirty3) != 74898)) {
            if (enabledDefault != 0) {
                enabled = true;
            }
            if (modifierDefault != 0) {
                usedModifier = w72.J;
            }
            if (outlinedDefault != 0) {
                outlined = false;
            }
            z72 buttonModifier = androidx.compose.ui.platform.a.a(androidx.compose.foundation.layout.d.p(
                    androidx.compose.foundation.layout.d.e(usedModifier, 1.0F), 48.0F, 0.0F, 12), testTag);
            if (outlined) {
                composer.b0(-1359170422);
                // dirty3 >> 6 & 0xe moves the onClick slot into the callee's first slot, and
                // dirty3 >> 3 & 0x380 moves the enabled slot from bits 10 to 12 into bits 7 to 9.
                ut1.f(onClick, buttonModifier, enabled, null, null, null, null,
                        fz.b0(-223836411, new ActionButtonLabel(label, 2), composer), composer,
                        dirty3 >> 6 & 0xe | 0x30000000 | dirty3 >> 3 & 0x380, 504);
                composer.p(false);
            } else {
                composer.b0(-1359167297);
                ut1.a(onClick, buttonModifier, enabled, null, null, null, null, null,
                        fz.b0(988500414, new ActionButtonLabel(label, 3), composer), composer,
                        dirty3 >> 6 & 0xe | 0x30000000 | dirty3 >> 3 & 0x380, 504);
                composer.p(false);
            }
        } else {
            composer.V();
        }
        gu2 scope = composer.t();
        if (scope != null) {
            // The scope records enabled, outlined and modifier after defaults were applied,
            // together with the original changed and defaults.
            scope.d = new ActionButtonRestart(label, testTag, onClick, enabled, usedModifier, outlined, changed, defaults);
        }
    }

    /**
     * Starts from gz1.c0 over 12 limbs; when that returns nonzero, z gets 1 subtracted at limb 0,
     * added at limb 1 and subtracted at limbs 3 and 4, and a borrow leaving limb 4 goes on through
     * gz1.t(12, 5, z).
     */
    public static void fieldDecrementOne(int[] x, int[] y, int[] z) {
        if (gz1.c0(x, y, 12, z) != 0) {
            long r0 = (z[0] & 0xffffffffL) - 1L;
            z[0] = (int) r0;
            long r1 = (z[1] & 0xffffffffL) + 1L + (r0 >> 32);
            z[1] = (int) r1;
            long c = r1 >> 32;
            if (c != 0L) {
                long r2 = c + (z[2] & 0xffffffffL);
                z[2] = (int) r2;
                c = r2 >> 32;
            }
            long r3 = (z[3] & 0xffffffffL) - 1L + c;
            z[3] = (int) r3;
            long r4 = (0xffffffffL & z[4]) - 1L + (r3 >> 32);
            z[4] = (int) r4;
            if (r4 >> 32 != 0L) {
                gz1.t(12, 5, z);
            }
        }
    }

    /**
     * Builds an mm at 0 with d94.l, Long.MIN_VALUE for both times and not running; the velocity is
     * value unless bit 2 of defaults is set, which makes it 0. Example: zeroPadding(3f, 2) has
     * velocity 0 and zeroPadding(3f, 0) has velocity 3.
     */
    public static mm zeroPadding(float value, int defaults) {
        float velocity = (defaults & 2) != 0 ? 0.0F : value;
        return new mm(d94.l, Float.valueOf(0.0F), new nm(velocity), Long.MIN_VALUE, Long.MIN_VALUE, false);
    }

    /**
     * Computes pointP times scalarA combined with pointQ times scalarB on pointP's curve, choosing
     * one of four routes and checking each result with requireValid. pointQ must pass curve.i and
     * is brought over with curve.n first; otherwise f5.s receives an error and null is returned.
     */
    public static l11 multiplyTwoPoints(l11 pointP, BigInteger scalarA, l11 pointQ, BigInteger scalarB) {
        int[] windowCutoffs = fz.s;
        b11 curve = pointP.a;
        if (curve.i(pointQ.a)) {
            l11 imported = curve.n(pointQ);
            // A w01 curve for which u() holds skips all tables and multiplies each point through m
            // before adding the two results.
            if (curve instanceof w01 && ((w01) curve).u()) {
                l11 result = pointP.m(scalarA).a(imported.m(scalarB));
                requireValid(result);
                return result;
            }
            ic1 endomorphism = curve.g;
            // endomorphism is already typed ic1, so this instanceof test rejects only a null
            // curve.g.
            if (endomorphism instanceof ic1) {
                // Split both scalars with the curve endomorphism and walk four wNAF expansions together.
                l11[] points = {pointP, imported};
                BigInteger[] scalars = {scalarA, scalarB};
                BigInteger order = points[0].a.d;
                BigInteger[] decomposed = new BigInteger[4];
                int position = 0;
                // Each scalar is reduced modulo the order of pointP's curve and split by
                // endomorphism.a into two parts: scalarA fills slots 0 and 1, scalarB slots 2 and
                // 3.
                for (int index = 0; index < 2; index++) {
                    BigInteger[] parts = endomorphism.a(scalars[index].mod(order));
                    int next = position + 1;
                    decomposed[position] = parts[0];
                    position += 2;
                    decomposed[next] = parts[1];
                }
                boolean[] negative = new boolean[4];
                g54[] infos = new g54[4];
                byte[][] wnafs = new byte[4][];
                mf1 pointMap = endomorphism.b;
                for (int index = 0; index < 2; index++) {
                    int first = index << 1;
                    int second = first + 1;
                    BigInteger firstScalar = decomposed[first];
                    negative[first] = firstScalar.signum() < 0;
                    BigInteger firstAbs = firstScalar.abs();
                    BigInteger secondScalar = decomposed[second];
                    negative[second] = secondScalar.signum() < 0;
                    BigInteger secondAbs = secondScalar.abs();
                    // Both parts of one scalar share a window width that fz.J picks from the
                    // larger bit length, bound 8 and the fz.s cutoffs; the second table set is
                    // derived from the first through the endomorphism's point map and cached on
                    // the mapped point under its own key.
                    int width = fz.J(Math.max(firstAbs.bitLength(), secondAbs.bitLength()), 8, windowCutoffs);
                    l11 point = points[index];
                    g54 firstInfo = fz.V(width, point);
                    l11 mapped = ((h31) point.a.q(point, "bc_endo", new ho1(16, endomorphism, point))).b;
                    g54 secondInfo = (g54) mapped.a.q(mapped, "bc_wnaf", new h54(0, firstInfo, pointMap));
                    // Digit widths are capped at 8 and at each table's f before fz.B builds the
                    // digit arrays from the absolute values.
                    int firstWidth = Math.min(8, firstInfo.f);
                    int secondWidth = Math.min(8, secondInfo.f);
                    infos[first] = firstInfo;
                    infos[second] = secondInfo;
                    wnafs[first] = fz.B(firstWidth, firstAbs);
                    wnafs[second] = fz.B(secondWidth, secondAbs);
                }
                int maxLength = 0;
                for (int index = 0; index < 4; index++) {
                    maxLength = Math.max(maxLength, wnafs[index].length);
                }
                // The starting value comes from m() on the curve of the first table's first point,
                // and the same object seeds every per-position sum.
                l11 infinity = infos[0].c[0].a.m();
                int digitIndex = maxLength - 1;
                l11 result = infinity;
                int zeroes = 0;
                for (; digitIndex >= 0; digitIndex--) {
                    l11 sum = infinity;
                    for (int index = 0; index < 4; index++) {
                        byte[] wnaf = wnafs[index];
                        byte digit;
                        if (digitIndex < wnaf.length) {
                            digit = wnaf[digitIndex];
                        } else {
                            digit = 0;
                        }
                        if (digit != 0) {
                            int magnitude = Math.abs(digit);
                            g54 info = infos[index];
                            // Signs are folded in here rather than in the digits: table c is used
                            // when the digit's sign agrees with the part's sign and d otherwise.
                            // Example: a negative part with digit -3 reads c[1], and the same
                            // digit on a positive part reads d[1].
                            sum = sum.a((digit < 0 == negative[index] ? info.c : info.d)[magnitude >>> 1]);
                        }
                    }
                    // sum is compared with infinity by identity; a position where all four digits
                    // are zero leaves it as the same object and only extends the zero run, later
                    // applied through one result.w call.
                    if (sum == infinity) {
                        zeroes++;
                    } else {
                        if (zeroes > 0) {
                            result = result.w(zeroes);
                            zeroes = 0;
                        }
                        result = result.y(sum);
                    }
                }
                if (zeroes > 0) {
                    result = result.w(zeroes);
                }
                requireValid(result);
                return result;
            }
            boolean negativeA = scalarA.signum() < 0;
            boolean negativeB = scalarB.signum() < 0;
            BigInteger absA = scalarA.abs();
            BigInteger absB = scalarB.abs();
            int widthA = fz.J(absA.bitLength(), 8, windowCutoffs);
            int widthB = fz.J(absB.bitLength(), 8, windowCutoffs);
            g54 infoA = fz.V(widthA, pointP);
            b11 curveP = pointP.a;
            g54 infoB = fz.V(widthB, imported);
            int orderBits = vp0.t(curveP);
            l11 result;
            // The comb route needs both scalars nonnegative, no longer than the bit count vp0.t
            // gives for the curve, and both tables with a of 0 or less; everything else uses the
            // wNAF tables below.
            if (!negativeA && !negativeB && scalarA.bitLength() <= orderBits && scalarB.bitLength() <= orderBits
                    && infoA.a <= 0 && infoB.a <= 0) {
                int combBits = vp0.t(curveP);
                if (scalarA.bitLength() > combBits || scalarB.bitLength() > combBits) {
                    f5.u("fixed-point comb doesn't support scalars larger than the curve order");
                    return null;
                }
                b11 curveA = pointP.a;
                e71 precompA = (e71) curveA.q(pointP, "bc_fixed_point", new ho1(17, curveA, pointP));
                b11 curveB = imported.a;
                e71 precompB = (e71) curveB.q(imported, "bc_fixed_point", new ho1(17, curveB, imported));
                e71.Table lookupA = precompA.b;
                e71.Table lookupB = precompB.b;
                int width = precompA.c;
                l11 partA;
                l11 partB;
                // The two combs are merged only when they use the same width; otherwise each point
                // is multiplied separately through a d71 and the results are added.
                if (width != precompB.c) {
                    d71 multiplier = new d71(0);
                    partA = multiplier.T(pointP, scalarA);
                    partB = multiplier.T(imported, scalarB);
                } else {
                    // spacing is the ceiling of combBits over width, and each scalar is expanded
                    // to width times spacing bits. Example: combBits 256 and width 5 give spacing
                    // 52 and totalBits 260.
                    int spacing = (combBits + width - 1) / width;
                    l11 accumulator = curveP.m();
                    int totalBits = width * spacing;
                    int[] bitsA = gz1.y(totalBits, scalarA);
                    int[] bitsB = gz1.y(totalBits, scalarB);
                    int topBit = totalBits - 1;
                    for (int column = 0; column < spacing; column++) {
                        int indexB = 0;
                        int indexA = 0;
                        // Column c gathers bits topBit - c, topBit - c - spacing and so on down to
                        // zero, most significant first, into one table index per scalar.
                        for (int bit = topBit - column; bit >= 0; bit -= spacing) {
                            int word = bit >>> 5;
                            int shift = bit & 0x1f;
                            int wordA = bitsA[word] >>> shift;
                            // The xor form reduces to (index << 1) | (word & 1): the higher bits
                            // of the word cancel out, so only the current bit is appended.
                            // Example: index 0b10 with a set bit becomes 0b101.
                            indexA = (indexA ^ wordA >>> 1) << 1 ^ wordA;
                            int wordB = bitsB[word] >>> shift;
                            indexB = (indexB ^ wordB >>> 1) << 1 ^ wordB;
                        }
                        // Each column combines the accumulator through y with the sum of both
                        // lookups; after the loop the a values of the two precomputations are
                        // added in.
                        accumulator = accumulator.y(lookupA.E(indexA).a(lookupB.E(indexB)));
                    }
                    partA = accumulator.a(precompA.a);
                    partB = precompB.a;
                }
                result = partA.a(partB);
            } else {
                int minWidthA = Math.min(8, infoA.f);
                int minWidthB = Math.min(8, infoB.f);
                // For a negative scalar the positive and negative tables are swapped, so the
                // digits of its absolute value read from the opposite tables.
                l11[] positiveA = negativeA ? infoA.d : infoA.c;
                l11[] positiveB = negativeB ? infoB.d : infoB.c;
                l11[] negativeTableA = negativeA ? infoA.c : infoA.d;
                l11[] negativeTableB = negativeB ? infoB.c : infoB.d;
                result = multiplyWithTables(positiveA, negativeTableA, fz.B(minWidthA, absA), positiveB, negativeTableB,
                        fz.B(minWidthB, absB));
            }
            requireValid(result);
            return result;
        }
        f5.s("Point must be on the same curve");
        return null;
    }

    /**
     * Shows one approval request. The card model is rebuilt when the request or the localized
     * other-input label changes, and the selection, other-input and submit flags are rebuilt
     * whenever the request id changes, so a new request starts them from FALSE again. The focus
     * requester is created once for this call site.
     */
    public static final void ApprovalCard(ApprovalRequest request, ob1 onDecision, gf0 composer, int changed) {
        String requestId = request.id;
        onDecision.getClass();
        composer.c0(2109196376);
        // request and onDecision are always compared with composer.h, with the caller's changed
        // bits ORed on top.
        int dirty = (composer.h(request) ? 4 : 2) | changed | (composer.h(onDecision) ? 32 : 16);
        if (composer.S(dirty & 1, (dirty & 0x13) != 18)) {
            String otherLabel = d12.t0(R.string.approval_other_input, composer);
            boolean modelInvalid = composer.f(request) | composer.f(otherLabel);
            Object modelCached = composer.P();
            on empty = af0.a;
            if (modelInvalid || modelCached == empty) {
                modelCached = new ApprovalCardModel(request, otherLabel);
                composer.k0(modelCached);
            }
            ApprovalCardModel model = (ApprovalCardModel) modelCached;
            boolean selectionKeyChanged = composer.f(requestId);
            Object selectionCached = composer.P();
            if (selectionKeyChanged || selectionCached == empty) {
                selectionCached = d12.j0(Boolean.FALSE);
                composer.k0(selectionCached);
            }
            ja2 selectionState = (ja2) selectionCached;
            boolean otherKeyChanged = composer.f(requestId);
            Object otherCached = composer.P();
            if (otherKeyChanged || otherCached == empty) {
                otherCached = d12.j0(Boolean.FALSE);
                composer.k0(otherCached);
            }
            ja2 otherInputVisible = (ja2) otherCached;
            boolean submitKeyChanged = composer.f(requestId);
            Object submitCached = composer.P();
            if (submitKeyChanged || submitCached == empty) {
                submitCached = d12.j0(Boolean.FALSE);
                composer.k0(submitCached);
            }
            ja2 submitState = (ja2) submitCached;
            Object focusCached = composer.P();
            if (focusCached == empty) {
                focusCached = new p91();
                composer.k0(focusCached);
            }
            p91 focusRequester = (p91) focusCached;
            // otherVisible is the key handed to k42.N with the ApprovalFocusEffect block, tying that block to each
            // change of the other-input flag; the block itself is rebuilt when the flag holder
            // changes.
            Boolean otherVisible = ((Boolean) otherInputVisible.getValue()).booleanValue();
            boolean effectInvalid = composer.f(otherInputVisible);
            Object focusEffect = composer.P();
            if (effectInvalid || focusEffect == empty) {
                focusEffect = new ApprovalFocusEffect(otherInputVisible, focusRequester, null);
                composer.k0(focusEffect);
            }
            k42.N(otherVisible, composer, (sb1) focusEffect);
            vp0.h(androidx.compose.ui.platform.a.a(androidx.compose.foundation.layout.d.e(w72.J, 1.0F), "approval.card"),
                    null, null, null, null,
                    fz.b0(-1887024180, new ScreenRenderer(model, (MutableState) selectionState, (MutableState) otherInputVisible,
                            (MutableState) submitState, (CompletionHandler) onDecision, focusRequester), composer), composer, 196614);
        } else {
            composer.V();
        }
        gu2 scope = composer.t();
        if (scope != null) {
            scope.d = new PanelParts(request, onDecision, changed, 25);
        }
    }

    /**
     * Adds how old the conversation already was on the server to how long ago that server time
     * arrived locally. Negative parts become zero, and a missing receive time counts as no local
     * delay. Example: server time 10000, updated 4000, received 9000 and now 9500 give 6000 + 500
     * = 6500.
     */
    public static final long elapsedSince(RemoteTask conversation, DesktopsState state, long now) {
        conversation.getClass();
        state.getClass();
        long serverAge = Math.max(0L, state.serverTime - conversation.updatedAt);
        Long receivedAt = state.lastSyncMillis;
        return Math.max(0L, now - (receivedAt != null ? receivedAt.longValue() : now)) + serverAge;
    }

    /**
     * Masked text field: mode 1 uses the controller's transformation and follows the system
     * show_password setting, mode 2 uses an fv built on the mask character, and any other mode
     * uses no output transformation.
     */
    public static final void SecureTextField(xt3 state, z72 modifier, boolean enabled, kv3 textStyle,
            cu1 keyboardOptions, l92 keyboardActionHandler, bi3 textLayoutCallback, xq3 interactionSource,
            int obfuscationMode, char obfuscationChar, Brush cursorBrush, gf0 composer, int changed) {
        composer.c0(1568790509);
        // Several slots are filled with fixed bits instead of comparisons, so changes in those
        // arguments alone never make the body run again.
        int dirty = changed | (composer.f(modifier) ? 32 : 16) | (composer.g(enabled) ? 256 : 128) | 0x6c00
                | (composer.f(textStyle) ? 131072 : 65536) | (composer.f(keyboardOptions) ? 1048576 : 524288)
                | 0x6c00000;
        int layoutBits = composer.f(textLayoutCallback) ? 4 : 2;
        int dirty1 = (composer.f(interactionSource) ? 32 : 16) | layoutBits | 0x2c80;
        Brush usedBrush;
        if (composer.S(dirty & 1, (0x12492493 & dirty) != 306783378 || (dirty1 & 0x2493) != 9362)) {
            composer.X();
            // Unless bit 0 of changed is set and composer.A() is false, the brush, mask character
            // and mode are reset to g22.U's brush, U+2022 and 1, whatever the caller passed.
            if ((changed & 1) != 0 && !composer.A()) {
                composer.V();
                usedBrush = cursorBrush;
            } else {
                usedBrush = g22.U(composer);
                obfuscationChar = '\u2022';
                obfuscationMode = 1;
            }
            composer.q();
            // The controller is created once with the holder from d12.m0 rather than the char
            // itself, and mode 2's fv takes the same holder.
            ja2 currentChar = d12.m0(obfuscationChar, composer);
            Object controllerCached = composer.P();
            on empty = af0.a;
            if (controllerCached == empty) {
                controllerCached = new y73(currentChar);
                composer.k0(controllerCached);
            }
            y73 controller = (y73) controllerCached;
            boolean controllerChanged = composer.h(controller);
            Object controllerEffect = composer.P();
            if (controllerChanged || controllerEffect == empty) {
                controllerEffect = new iv(controller, null, 0);
                composer.k0(controllerEffect);
            }
            // The iv block is keyed on the controller, which is created once, so it is tied to
            // this call site rather than to any argument.
            k42.N(controller, composer, (sb1) controllerEffect);
            boolean revealLastTyped;
            if (obfuscationMode == 1) {
                composer.b0(74209068);
                Context context = (Context) composer.j(AndroidCompositionLocals_androidKt.b);
                SecureFieldBlock settingsFactory = d94.a;
                boolean settingsInvalid = composer.f(context) | composer.f(settingsFactory);
                Object settingsCached = composer.P();
                if (settingsInvalid || settingsCached == empty) {
                    settingsCached = (ContentObserverHandler) settingsFactory.h(context);
                    composer.k0(settingsCached);
                }
                ContentObserverHandler settings = (ContentObserverHandler) settingsCached;
                boolean settingsChanged = composer.f(settings);
                Object showCached = composer.P();
                if (settingsChanged || showCached == empty) {
                    settings.getClass();
                    boolean showPassword;
                    try {
                        // Settings.System.getInt throws when show_password is missing; the catch
                        // logs a warning and treats the setting as on, and any stored value above
                        // zero also counts as on.
                        if (Settings.System.getInt(settings.resolver, "show_password") <= 0) {
                            showPassword = false;
                        } else {
                            showPassword = true;
                        }
                    } catch (Exception e) {
                        Log.w("BasicSecureTextField", "Failed to fetch show password setting, using value: true", e);
                        showPassword = true;
                    }
                    showCached = d12.j0(showPassword);
                    composer.k0(showCached);
                }
                ja2 showPasswordState = (ja2) showCached;
                boolean observerInvalid = composer.f(settings);
                Object observerCached = composer.P();
                // The ShowPasswordObserver gets the settings, the show-password holder and an asynchronous
                // main-looper handler; k42.E then receives settings and observer as keys with the
                // ActionHandler2(9, ...) block, all rebuilt when settings changes.
                if (observerInvalid || observerCached == empty) {
                    Handler handler = Handler.createAsync(Looper.getMainLooper());
                    observerCached = new ShowPasswordObserver(settings, showPasswordState, handler);
                    composer.k0(observerCached);
                }
                ShowPasswordObserver observer = (ShowPasswordObserver) observerCached;
                boolean disposeInvalid = composer.h(settings) | composer.h(observer);
                Object disposeCached = composer.P();
                if (disposeInvalid || disposeCached == empty) {
                    disposeCached = new ActionHandler2(9, settings, observer);
                    composer.k0(disposeCached);
                }
                k42.E(settings, observer, (ob1) disposeCached, composer);
                revealLastTyped = (Boolean) showPasswordState.getValue();
                composer.p(false);
            } else {
                composer.b0(-1994484951);
                composer.p(false);
                revealLastTyped = false;
            }
            Boolean revealKey = revealLastTyped;
            // The jv block is keyed on the reveal flag, so it follows each change of the system
            // setting or the mode.
            boolean revealInvalid = composer.g(revealLastTyped) | composer.h(controller);
            Object revealEffect = composer.P();
            if (revealInvalid || revealEffect == empty) {
                revealEffect = new jv(revealLastTyped, controller, null);
                composer.k0(revealEffect);
            }
            k42.N(revealKey, composer, (sb1) revealEffect);
            boolean modeChanged = composer.d(obfuscationMode);
            Object transformationCached = composer.P();
            // The transformation is cached per mode only; the controller is created once per call
            // site, so controller.c stays the same object across passes.
            if (modeChanged || transformationCached == empty) {
                fv transformation;
                if (obfuscationMode == 1) {
                    transformation = controller.c;
                } else if (obfuscationMode == 2) {
                    transformation = new fv(0, currentChar);
                } else {
                    transformation = null;
                }
                composer.k0(transformation);
                transformationCached = transformation;
            }
            y90 outputTransformation = (y90) transformationCached;
            Object semanticsCached = composer.P();
            if (semanticsCached == empty) {
                semanticsCached = new SecureFieldBlock(20);
                composer.k0(semanticsCached);
            }
            // The SecureFieldBlock(20) semantics block here and the lv.K key handler below are each stored once
            // and reused on every pass.
            z72 semanticsModifier = z93.a(modifier, false, (ob1) semanticsCached);
            Object keyHandlerCached = composer.P();
            if (keyHandlerCached == empty) {
                keyHandlerCached = lv.K;
                composer.k0(keyHandlerCached);
            }
            // controller.d joins the field's modifier chain only while revealing; otherwise w72.J
            // is passed.
            z72 fieldModifier = androidx.compose.ui.input.key.a.b(semanticsModifier, (ob1) keyHandlerCached)
                    .W(revealLastTyped ? controller.d : w72.J);
            SecureTextFieldScope(fz.b0(135148049, new kv(revealLastTyped, controller, state, fieldModifier, enabled,
                    textStyle, keyboardOptions, keyboardActionHandler, textLayoutCallback, outputTransformation,
                    interactionSource, usedBrush), composer), composer, 6);
        } else {
            composer.V();
            usedBrush = cursorBrush;
        }
        gu2 scope = composer.t();
        if (scope != null) {
            // The scope records usedBrush together with the mask character and mode as this pass
            // left them.
            scope.d = new SecureTextFieldRestart(state, modifier, enabled, textStyle, keyboardOptions, keyboardActionHandler,
                    textLayoutCallback, interactionSource, obfuscationMode, obfuscationChar, usedBrush, changed);
        }
    }

    /**
     * Copies a collection into a new Object array sized from size(), coping with an iterator that
     * yields more or fewer elements than size reported.
     */
    public static final Object[] collectionToArray(Collection collection) {
        collection.getClass();
        int size = collection.size();
        Object[] empty = EMPTY_ARRAY;
        // Both a zero size and an iterator with nothing in it return the shared EMPTY_ARRAY.
        if (size == 0) {
            return empty;
        }
        Iterator iterator = collection.iterator();
        if (!iterator.hasNext()) {
            return empty;
        }
        Object[] result = new Object[size];
        int index = 0;
        while (true) {
            int next = index + 1;
            result[index] = iterator.next();
            if (next >= result.length) {
                if (!iterator.hasNext()) {
                    return result;
                }
                // The collection grew while iterating; grow by half.
                int newSize = next * 3 + 1 >>> 1;
                // The product is computed in int but shifted with >>>, so it stays right past the
                // int limit. Example: next = 4 gives 6, and next = 1000000000 gives 3000000001,
                // which wraps negative yet shifts to 1500000000. When the size no longer grows it
                // is pinned to 2147483645, and OutOfMemoryError follows if next is already there.
                if (newSize <= next) {
                    newSize = 2147483645;
                    if (next >= 2147483645) {
                        throw new OutOfMemoryError();
                    }
                }
                result = Arrays.copyOf(result, newSize);
            } else if (!iterator.hasNext()) {
                // Fewer elements than size reported leave unused slots, so the array is trimmed to
                // the count read.
                return Arrays.copyOf(result, next);
            }
            index = next;
        }
    }

    /**
     * Clickable row for one conversation: a weighted column with title, optional summary and a
     * meta line, then a chevron. status.ordinal() picks the status color: 1 gives colors.h, 2
     * colors.n, 4 colors.p and anything else colors.G.
     */
    public static final void DesktopConversationRow(RemoteTask conversation, int waitingCount, DesktopsState state,
            long now, db1 onClick, gf0 composer, int changed) {
        TerminalState status = conversation.status;
        composer.c0(2009376613);
        // Each argument is compared with the call matching its type: h for the conversation and
        // click callback, d for the int, f for state and e for the long.
        int dirty = changed | (composer.h(conversation) ? 4 : 2) | (composer.d(waitingCount) ? 32 : 16)
                | (composer.f(state) ? 256 : 128) | (composer.e(now) ? 2048 : 1024) | (composer.h(onClick) ? 16384 : 8192);
        if (composer.S(dirty & 1, (dirty & 0x2493) != 9362)) {
            ThemeColors colors = (ThemeColors) composer.j(AppTheme2.colors);
            String summary = conversation.summary;
            int ordinal = status.ordinal();
            long statusColor = ordinal != 1 ? ordinal != 2 ? ordinal != 4 ? colors.G : colors.p : colors.n : colors.h;
            w72 base = w72.J;
            z72 rowModifier = androidx.compose.ui.platform.a.a(androidx.compose.foundation.layout.c.j(
                    androidx.compose.foundation.a.d(androidx.compose.foundation.layout.d.e(base, 1.0F), false, null, null,
                            onClick, 15), 14.0F, 12.0F), "desktop.conversation");
            yw centerVertically = jj1.U;
            c23 rowPolicy = b23.a(new fq(10.0F, new cp(1, (byte) 0)), centerVertically, composer, 54);
            int rowKey = Long.hashCode(composer.T);
            hl2 rowLocals = composer.l();
            z72 rowMaterialized = xo1.f0(composer, rowModifier);
            xe0.b.getClass();
            uf0 factory = we0.b;
            composer.e0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.n0();
            }
            hl setMeasurePolicy = we0.f;
            q02.P(rowPolicy, composer, setMeasurePolicy);
            hl setLocals = we0.e;
            q02.P(rowLocals, composer, setLocals);
            hl setCompositeKey = we0.g;
            if (composer.S || !jq1.r(composer.P(), rowKey)) {
                nf3.u(rowKey, composer, rowKey, setCompositeKey);
            }
            hl setModifier = we0.d;
            // nf3.d receives the row's materialized modifier and returns the LayoutWeightElement
            // (weight 1, fill true) the column is built on.
            LayoutWeightElement weight = nf3.d(composer, rowMaterialized, setModifier, 1.0F, true);
            nb0 columnPolicy = lb0.a(new fq(4.0F, new cp(1, (byte) 0)), jj1.W, composer, 6);
            int columnKey = Long.hashCode(composer.T);
            hl2 columnLocals = composer.l();
            z72 columnMaterialized = xo1.f0(composer, weight);
            composer.e0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.n0();
            }
            q02.P(columnPolicy, composer, setMeasurePolicy);
            q02.P(columnLocals, composer, setLocals);
            if (composer.S || !jq1.r(composer.P(), columnKey)) {
                nf3.u(columnKey, composer, columnKey, setCompositeKey);
            }
            q02.P(columnMaterialized, composer, setModifier);
            composer.b0(-238964583);
            String rawTitle = conversation.title;
            // A title for which zj3.Q0 holds is shown as the conversation_untitled string instead.
            String title = zj3.Q0(rawTitle) ? d12.t0(R.string.conversation_untitled, composer) : rawTitle;
            composer.p(false);
            s01 typography = oz3.a;
            kv3 titleStyle = ((mz3) composer.j(typography)).i;
            pu3.b(title, null, colors.F, 0L, null, null, 0L, null, 0L, 2, false, 2, 0, titleStyle, composer, 0, 3120, 55290);
            if (!zj3.Q0(summary)) {
                composer.b0(1182356998);
                StringBuilder builder = new StringBuilder();
                // The summary is rebuilt code point by code point through a CodePointAppender into a new
                // StringBuilder before display; SessionsSection puts unknown roles through the
                // same step.
                summary.codePoints().forEach(new CodePointAppender(1, builder));
                String summaryText = builder.toString();
                kv3 summaryStyle = ((mz3) composer.j(typography)).l;
                pu3.b(summaryText, null, colors.G, 0L, null, null, 0L, null, 0L, 2, false, 2, 0, summaryStyle, composer, 0,
                        3120, 55290);
                composer.p(false);
            } else {
                composer.b0(1182644771);
                composer.p(false);
            }
            c23 metaPolicy = b23.a(new fq(8.0F, new cp(1, (byte) 0)), centerVertically, composer, 54);
            int metaKey = Long.hashCode(composer.T);
            hl2 metaLocals = composer.l();
            z72 metaMaterialized = xo1.f0(composer, base);
            composer.e0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.n0();
            }
            q02.P(metaPolicy, composer, setMeasurePolicy);
            q02.P(metaLocals, composer, setLocals);
            if (composer.S || !jq1.r(composer.P(), metaKey)) {
                nf3.u(metaKey, composer, metaKey, setCompositeKey);
            }
            q02.P(metaMaterialized, composer, setModifier);
            pu3.b(d12.t0(j12.h0(status), composer), null, statusColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    ((mz3) composer.j(typography)).n, composer, 0, 0, 65530);
            pu3.b("\u00b7", null, colors.H, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131066);
            // elapsedSince goes through j12.h and AppComponents.relativeTime and is placed into the task_updated
            // string.
            String updated = d12.u0(R.string.task_updated,
                    new Object[]{AppComponents.relativeTime(j12.h(elapsedSince(conversation, state, now)), composer)}, composer);
            kv3 updatedStyle = ((mz3) composer.j(typography)).l;
            pu3.b(updated, null, colors.G, 0L, null, null, 0L, null, 0L, 0, false, 1, 0, updatedStyle, composer, 0, 3072,
                    57338);
            // Each p(true) closes the latest node opened with e0: this one the meta row, the next
            // the column and the last the outer row.
            composer.p(true);
            // The waiting line appears only for a positive count and uses the desktop_waiting
            // plural for that count.
            if (waitingCount > 0) {
                composer.b0(1183296329);
                String waiting = AppComponents.pluralString(R.plurals.desktop_waiting, waitingCount, composer);
                kv3 waitingStyle = ((mz3) composer.j(typography)).n;
                pu3.b(waiting, null, colors.n, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, waitingStyle, composer, 0, 0,
                        65530);
                composer.p(false);
            } else {
                composer.b0(1183427459);
                composer.p(false);
            }
            composer.p(true);
            mm1 chevron = AppIcons.get(AppIcons.CHEVRON_RIGHT);
            long chevronTint = colors.H;
            fm1.a(chevron, null, androidx.compose.foundation.layout.d.m(base, 16.0F), chevronTint, composer, 432, 0);
            composer.p(true);
        } else {
            composer.V();
        }
        gu2 scope = composer.t();
        if (scope != null) {
            scope.d = new DesktopConversationRowRestart(conversation, waitingCount, state, now, onClick, changed);
        }
    }

    /**
     * Array-taking form with the same tolerance for size mismatches. If the collection fits, array
     * itself is filled and the slot after the last element is set to null; otherwise a new array
     * of array's component type is made. Example: array length 5 with three elements returns array
     * holding the three, then null, then its old last value.
     */
    public static final Object[] collectionToArray(Collection collection, Object[] array) {
        collection.getClass();
        array.getClass();
        int size = collection.size();
        int index = 0;
        // For an empty collection the given array is returned, with slot 0 set to null when it has
        // one.
        if (size == 0) {
            if (array.length > 0) {
                array[0] = null;
                return array;
            }
        } else {
            Iterator iterator = collection.iterator();
            if (iterator.hasNext()) {
                Object[] result;
                if (size <= array.length) {
                    result = array;
                } else {
                    Object created = Array.newInstance(array.getClass().getComponentType(), size);
                    created.getClass();
                    result = (Object[]) created;
                }
                while (true) {
                    int next = index + 1;
                    result[index] = iterator.next();
                    if (next >= result.length) {
                        if (!iterator.hasNext()) {
                            return result;
                        }
                        int newSize = next * 3 + 1 >>> 1;
                        if (newSize <= next) {
                            newSize = 2147483645;
                            if (next >= 2147483645) {
                                throw new OutOfMemoryError();
                            }
                        }
                        // Arrays.copyOf keeps the runtime component type, so growing past the
                        // given array still yields the caller's element type.
                        result = Arrays.copyOf(result, newSize);
                    } else if (!iterator.hasNext()) {
                        // A trailing null is written only into the caller's array; a newly made
                        // array is trimmed to the count read instead.
                        if (result == array) {
                            array[next] = null;
                            return array;
                        }
                        return Arrays.copyOf(result, next);
                    }
                    index = next;
                }
            }
            if (array.length > 0) {
                array[0] = null;
            }
        }
        return array;
    }

    /**
     * Crossfades content by target through a transition from rememberTransition labelled Crossfade and hands it
     * to TabRow. When the body runs, w72.J and "Crossfade" are used in place of the modifier and
     * label arguments and are what the scope records; their slots are set to fixed bits and never
     * compared.
     */
    public static final void CrossfadeContent(Boolean target, z72 modifier, RenderBlock animationSpec, String label,
            rd0 content, gf0 composer, int changed) {
        composer.c0(-513216493);
        int dirty = ((changed & 6) == 0
                ? (((changed & 8) == 0 ? composer.f(target) : composer.h(target)) ? 4 : 2) | changed
                : changed) | 0x30;
        int dirty2 = ((changed & 0x180) == 0 ? dirty | (composer.h(animationSpec) ? 256 : 128) : dirty) | 0xc00;
        if ((changed & 0x6000) == 0) {
            dirty2 |= composer.h(content) ? 16384 : 8192;
        }
        z72 usedModifier;
        String usedLabel;
        if (composer.S(dirty2 & 1, (dirty2 & 0x2493) != 9362)) {
            TextHost transition = AnimationHelpers.rememberTransition(target, "Crossfade", composer, dirty2 & 0xe | dirty2 >> 6 & 0x70, 0);
            w72 base = w72.J;
            TabRow(transition, base, animationSpec, null, content, composer, dirty2 & 0xe3f0);
            usedModifier = base;
            usedLabel = "Crossfade";
        } else {
            composer.V();
            usedModifier = modifier;
            usedLabel = label;
        }
        gu2 scope = composer.t();
        if (scope != null) {
            scope.d = new CrossfadeRestart(target, usedModifier, animationSpec, usedLabel, content, changed, 1);
        }
    }

    /**
     * Turns styled text into ClipData: each span becomes an Annotation keyed
     * androidx.compose.text.SpanStyle whose value is the Base64 form of a Parcel holding the
     * span's set attributes. Text without spans is copied as plain text, and null input gives
     * null.
     */
    public static final v70 toClipAnnotation(xm text) {
        if (text == null) {
            return null;
        }
        List spans = text.spanRanges();
        List emptyList = w21.J;
        List spanList = spans == null ? emptyList : spans;
        CharSequence content = text.getText();
        if (!spanList.isEmpty()) {
            SpannableString annotated = new SpannableString(content);
            qq0 encoder = new qq0();
            encoder.a = Parcel.obtain();
            if (spans == null) {
                spans = emptyList;
            }
            int size = spans.size();
            for (int index = 0; index < size; index++) {
                wm range = (wm) spans.get(index);
                fi3 style = (fi3) range.a;
                int start = range.b;
                int end = range.c;
                // The Parcel is recycled and a fresh one obtained for every span, so each
                // annotation holds only its own span's attributes.
                encoder.a.recycle();
                encoder.a = Parcel.obtain();
                cu3 foreground = style.a;
                long background = style.l;
                long letterSpacing = style.h;
                long fontSize = style.b;
                long color = foreground.b();
                long unspecifiedColor = za0.g;
                // Each present attribute is written as a tag byte followed by its value.
                if (!c04.a(color, unspecifiedColor)) {
                    encoder.c((byte) 1);
                    long colorValue = style.a.b();
                    encoder.a.writeLong(colorValue);
                }
                long unspecifiedUnit = qv3.c;
                boolean fontSizeUnspecified = qv3.a(fontSize, unspecifiedUnit);
                int synthesisCode = 2;
                if (!fontSizeUnspecified) {
                    encoder.c((byte) 2);
                    encoder.e(fontSize);
                }
                ua1 fontWeight = style.c;
                if (fontWeight != null) {
                    encoder.c((byte) 3);
                    int weight = fontWeight.getWeight();
                    encoder.a.writeInt(weight);
                }
                sa1 fontStyle = style.d;
                if (fontStyle != null) {
                    int value = fontStyle.a;
                    encoder.c((byte) 4);
                    // Font style writes 1 only for value 1 and 0 for every other value.
                    encoder.c(value == 0 || value != 1 ? (byte) 0 : (byte) 1);
                }
                ta1 fontSynthesis = style.e;
                if (fontSynthesis != null) {
                    int value = fontSynthesis.a;
                    encoder.c((byte) 5);
                    // Synthesis values map to codes: 0 to 0, 65535 to 1, 1 to 2 through the
                    // initial value, 2 to 3, anything else to 0. Example: value 1 passes every
                    // inner test without an assignment and writes 2.
                    if (value != 0) {
                        if (value == 65535) {
                            synthesisCode = 1;
                        } else if (value != 1) {
                            if (value == 2) {
                                synthesisCode = 3;
                            } else {
                                synthesisCode = 0;
                            }
                        }
                    } else {
                        synthesisCode = 0;
                    }
                    encoder.c((byte) synthesisCode);
                }
                String featureSettings = style.g;
                if (featureSettings != null) {
                    encoder.c((byte) 6);
                    encoder.a.writeString(featureSettings);
                }
                if (!qv3.a(letterSpacing, unspecifiedUnit)) {
                    encoder.c((byte) 7);
                    encoder.e(letterSpacing);
                }
                BaselineShift baselineShift = style.i;
                if (baselineShift != null) {
                    float shift = baselineShift.multiplier;
                    encoder.c((byte) 8);
                    encoder.d(shift);
                }
                du3 geometricTransform = style.j;
                if (geometricTransform != null) {
                    encoder.c((byte) 9);
                    encoder.d(geometricTransform.a);
                    encoder.d(geometricTransform.b);
                }
                if (!c04.a(background, unspecifiedColor)) {
                    encoder.c((byte) 10);
                    encoder.a.writeLong(background);
                }
                jq3 decoration = style.m;
                if (decoration != null) {
                    encoder.c((byte) 11);
                    int mask = decoration.a;
                    encoder.a.writeInt(mask);
                }
                DrawOptions shadow = style.n;
                if (shadow != null) {
                    encoder.c((byte) 12);
                    long shadowColor = shadow.color;
                    encoder.a.writeLong(shadowColor);
                    long offset = shadow.offset;
                    // The offset long is split into two floats, the high 32 bits first and the low
                    // 32 bits second, followed by the blur radius.
                    encoder.d(Float.intBitsToFloat((int) (offset >> 32)));
                    encoder.d(Float.intBitsToFloat((int) (offset & 0xffffffffL)));
                    encoder.d(shadow.blurRadius);
                }
                String encoded = Base64.encodeToString(encoder.a.marshall(), 0);
                // The annotation covers start to end of the span with flags 33 and leaves the
                // characters themselves unchanged.
                annotated.setSpan(new Annotation("androidx.compose.text.SpanStyle", encoded), start, end, 33);
            }
            content = annotated;
        }
        ClipData data = ClipData.newPlainText("plain text", content);
        return new v70(data);
    }

    /**
     * Keeps every state currently shown in a list and draws each in order inside one box. Content
     * lambdas are cached per state in contentMap and rebuilt only when the target state has none.
     */
    public static final void TabRow(TextHost transition, z72 modifier, RenderBlock animationSpec, ob1 contentKey, rd0 content,
            gf0 composer, int changed) {
        composer.c0(-1877370462);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(transition) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.f(modifier) ? 32 : 16;
        }
        int dirty2 = ((changed & 0x180) == 0 ? dirty | (composer.h(animationSpec) ? 256 : 128) : dirty) | 0xc00;
        if ((changed & 0x6000) == 0) {
            dirty2 |= composer.h(content) ? 16384 : 8192;
        }
        ob1 usedContentKey;
        if (composer.S(dirty2 & 1, (dirty2 & 0x2493) != 9362)) {
            Object keyCached = composer.P();
            on empty = af0.a;
            // The content key is fixed at the identity once and kept; the contentKey argument reaches the
            // scope only when the body is skipped.
            if (keyCached == empty) {
                keyCached = (ob1) key -> key;
                composer.k0(keyCached);
            }
            usedContentKey = (ob1) keyCached;
            Object visibleCached = composer.P();
            // The visible list is seeded once with the transition's current state.
            if (visibleCached == empty) {
                rg3 states = new rg3();
                visibleCached = states;
                states.add(transition.getCurrentState());
                composer.k0(visibleCached);
            }
            rg3 currentlyVisible = (rg3) visibleCached;
            Object mapCached = composer.P();
            if (mapCached == empty) {
                mapCached = new da2();
                composer.k0(mapCached);
            }
            da2 contentMap = (da2) mapCached;
            Object currentState = transition.getCurrentState();
            ParcelableMutableState targetState = transition.targetStateHolder;
            // Once the transition sits on its target and the list holds anything but that single
            // target, entries are removed by the CrossfadeRemovePredicate (removeAll) and the map is
            // cleared, so it gets rebuilt below.
            if (jq1.r(currentState, targetState.getValue())) {
                composer.b0(321189832);
                if (currentlyVisible.size() == 1 && jq1.r(currentlyVisible.get(0), targetState.getValue())) {
                    composer.b0(321514464);
                    composer.p(false);
                } else {
                    composer.b0(321324186);
                    boolean transitionChanged = (dirty2 & 0xe) == 4;
                    Object removeCached = composer.P();
                    if (transitionChanged || removeCached == empty) {
                        removeCached = new CrossfadeRemovePredicate(10, transition);
                        composer.k0(removeCached);
                    }
                    kotlin.collections.CollectionsKt.removeAll(currentlyVisible, (ob1) removeCached);
                    contentMap.a();
                    composer.p(false);
                }
                composer.p(false);
            } else {
                composer.b0(321520416);
                composer.p(false);
            }
            // A target missing from the map is put into the list, replacing an entry with the same
            // content key or appended otherwise, and the map is rebuilt for every listed state.
            // Example: list [A] and a new target B with a different key becomes [A, B] with
            // lambdas for both.
            if (!contentMap.b(targetState.getValue())) {
                composer.b0(321581083);
                ListIterator iterator = currentlyVisible.listIterator();
                int matchIndex = 0;
                while (true) {
                    ListIterator cursor = iterator;
                    if (!cursor.hasNext()) {
                        matchIndex = -1;
                        break;
                    }
                    if (jq1.r(usedContentKey.h(cursor.next()), usedContentKey.h(targetState.getValue()))) {
                        break;
                    }
                    matchIndex++;
                }
                if (matchIndex == -1) {
                    currentlyVisible.add(targetState.getValue());
                } else {
                    currentlyVisible.set(matchIndex, targetState.getValue());
                }
                contentMap.a();
                int size = currentlyVisible.size();
                for (int index = 0; index < size; index++) {
                    Object visibleState = currentlyVisible.get(index);
                    contentMap.m(visibleState,
                            fz.b0(-934471669, new CrossfadeItem(transition, animationSpec, visibleState, content), composer));
                }
                composer.p(false);
            } else {
                composer.b0(322323936);
                composer.p(false);
            }
            z42 boxPolicy = qz.c(jj1.K, false);
            int boxKey = Long.hashCode(composer.T);
            hl2 boxLocals = composer.l();
            z72 boxMaterialized = xo1.f0(composer, modifier);
            xe0.b.getClass();
            uf0 factory = we0.b;
            composer.e0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.n0();
            }
            q02.P(boxPolicy, composer, we0.f);
            q02.P(boxLocals, composer, we0.e);
            hl setCompositeKey = we0.g;
            if (composer.S || !jq1.r(composer.P(), boxKey)) {
                nf3.u(boxKey, composer, boxKey, setCompositeKey);
            }
            q02.P(boxMaterialized, composer, we0.d);
            composer.b0(-1312707512);
            int count = currentlyVisible.size();
            for (int index = 0; index < count; index++) {
                Object visibleState = currentlyVisible.get(index);
                // Each state's content runs between composer.Z with its content key and two
                // p(false) calls; a state with no cached lambda still gets its group, left empty.
                composer.Z(1171574969, usedContentKey.h(visibleState));
                sb1 stateContent = (sb1) contentMap.g(visibleState);
                if (stateContent == null) {
                    composer.b0(1959122128);
                } else {
                    composer.b0(1171576145);
                    stateContent.e(composer, 0);
                }
                composer.p(false);
                composer.p(false);
            }
            composer.p(false);
            composer.p(true);
        } else {
            composer.V();
            usedContentKey = contentKey;
        }
        gu2 scope = composer.t();
        if (scope != null) {
            scope.d = new CrossfadeRestart(transition, modifier, animationSpec, usedContentKey, content, changed);
        }
    }

    /**
     * Walks from index up through reader.q parents and adds one entry per level to an mt2 builder:
     * reader.a.g of the group, paired with key at the first level and with the reader.a anchor of
     * the level below at the rest. Example: index 9 with parent 4 and no further parent yields
     * (g(9), key) then (g(4), anchor of 9). The builder's own list is returned.
     */
    public static final ArrayList collectPathIndices(ef3 reader, int index, Integer key) {
        Object current = key;
        f6 builder = new mt2(reader);
        int parent = reader.q(index);
        ae anchor = reader.a(index);
        while (index >= 0) {
            builder.h(reader.a.g(index), current);
            if (parent >= 0) {
                ae parentAnchor = reader.a(parent);
                int grandParent = reader.q(parent);
                ae previous = anchor;
                anchor = parentAnchor;
                index = parent;
                parent = grandParent;
                current = previous;
                continue;
            }
            index = parent;
            current = anchor;
        }
        return (ArrayList) builder.b;
    }

    /**
     * The desktop screen under the name the route screen calls it by; navigator is the desktop
     * view model.
     */
    public static final void TimerLabel(CommandManager navigator, String deviceId, db1 onBack, ob1 onPrimaryAction,
            ob1 onSecondaryAction, gf0 composer, int changed) {
        DesktopDetailScreen(navigator, deviceId, onBack, onPrimaryAction, onSecondaryAction, composer, changed);
    }

    /**
     * Screen for one desktop. The getClass calls throw NullPointerException up front for a null id
     * or callback. The clock is a bound reference to viewModel.now(), rebuilt when the view model
     * changes, that AppComponents.now turns into the now value; the saved state comes from j12.M with no
     * inputs and an InitialDesktopFilter stored once.
     */
    public static final void DesktopDetailScreen(DesktopViewModel viewModel, String desktopId, db1 onBack,
            ob1 onPrimaryAction, ob1 onSecondaryAction, gf0 composer, int changed) {
        desktopId.getClass();
        onBack.getClass();
        onPrimaryAction.getClass();
        onSecondaryAction.getClass();
        composer.c0(2014678933);
        int dirty = changed | (composer.h(viewModel) ? 4 : 2) | (composer.f(desktopId) ? 32 : 16)
                | (composer.h(onBack) ? 256 : 128) | (composer.h(onPrimaryAction) ? 2048 : 1024)
                | (composer.h(onSecondaryAction) ? 16384 : 8192);
        if (composer.S(dirty & 1, (dirty & 0x2493) != 9362)) {
            ja2 uiState = xo1.Q(viewModel.uiState, composer);
            ThemeColors colors = (ThemeColors) composer.j(AppTheme2.colors);
            fj1 feedback = (fj1) composer.j(vf0.l);
            boolean viewModelChanged = (dirty & 0xe) == 4 || composer.h(viewModel);
            Object clockCached = composer.P();
            on empty = af0.a;
            if (viewModelChanged || clockCached == empty) {
                clockCached = new CheckCurrentReference(0, viewModel, DesktopViewModel.class, "now", "now()J", 0, 18);
                composer.k0(clockCached);
            }
            long now = AppComponents.now((db1) (dc1) clockCached, composer);
            // The desktop is looked up afresh in the current uiState on every pass that runs the
            // body.
            DeviceInfo desktop = ((DesktopsState) uiState.getValue()).findDevice(desktopId);
            Object[] saveInputs = new Object[0];
            Object initCached = composer.P();
            if (initCached == empty) {
                initCached = new InitialDesktopFilter(12);
                composer.k0(initCached);
            }
            ja2 savedState = (ja2) j12.M(saveInputs, (db1) initCached, composer, 48);
            long background = colors.v;
            // The top bar gets desktop, onBack, the vf0.l value and the view model; the body gets
            // now, the id, both action callbacks, uiState, savedState, desktop and colors.
            f02.g(null, fz.b0(-1074116263, new DesktopTopBar(desktop, onBack, feedback, viewModel, 7), composer), null, null, null,
                    0, background, 0L, null,
                    fz.b0(1616648676, new DesktopScreenBody(now, desktopId, onPrimaryAction, onSecondaryAction, uiState, savedState,
                            desktop, colors), composer), composer, 805306416, 445);
        } else {
            composer.V();
        }
        gu2 scope = composer.t();
        if (scope != null) {
            scope.d = new DesktopDetailScreenRestart(viewModel, desktopId, onBack, onPrimaryAction, onSecondaryAction, changed, 4);
        }
    }

    /**
     * data is null-checked before the stream opens, so a null array throws without creating or
     * truncating the file, while FileOutputStream replaces existing content once opened. A write
     * failure is rethrown after vp0.n gets the stream and the throwable; success closes the stream
     * directly.
     */
    public static void writeAllBytes(File file, byte[] data) throws IOException {
        data.getClass();
        FileOutputStream stream = new FileOutputStream(file);
        try {
            stream.write(data);
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                vp0.n(stream, e);
            }
        }
        stream.close();
    }

    /**
     * Provides an mv for the vf0.q local around content: the mv is rebuilt when that local's
     * current value changes, and jq1.f receives local.a(mv) together with content.
     */
    public static final void SecureTextFieldScope(rd0 content, gf0 composer, int changed) {
        composer.c0(1141174275);
        if (composer.S(changed & 1, (changed & 3) != 2)) {
            s01 local = vf0.q;
            boolean currentChanged = composer.f((lv3) composer.j(local));
            Object cached = composer.P();
            if (currentChanged || cached == af0.a) {
                cached = new mv();
                composer.k0(cached);
            }
            jq1.f(local.a((mv) cached), content, composer, 56);
        } else {
            composer.V();
        }
        gu2 scope = composer.t();
        if (scope != null) {
            scope.d = new SecureTextFieldScopeRestart(content, changed, 0);
        }
    }

    /**
     * Row of at least 48.0F through d.i with a weighted label and a tagged, colored value. testTag
     * gets no comparison slot, and the skip test needs bit 10 from changed, so callers must mark
     * that slot or the body runs every time.
     */
    public static final void DesktopLabelRow(String label, String value, long valueColor, String testTag,
            gf0 composer, int changed) {
        composer.c0(-1329184684);
        int dirty = changed | (composer.f(label) ? 4 : 2) | (composer.f(value) ? 32 : 16) | (composer.e(valueColor) ? 256 : 128);
        if (composer.S(dirty & 1, (dirty & 0x493) != 1170)) {
            w72 base = w72.J;
            z72 rowModifier = androidx.compose.foundation.layout.d.i(androidx.compose.foundation.layout.d.e(base, 1.0F),
                    48.0F, 0.0F, 2);
            yw centerVertically = jj1.U;
            c23 rowPolicy = b23.a(mf2.a, centerVertically, composer, 48);
            int rowKey = Long.hashCode(composer.T);
            hl2 rowLocals = composer.l();
            z72 rowMaterialized = xo1.f0(composer, rowModifier);
            xe0.b.getClass();
            uf0 factory = we0.b;
            composer.e0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.n0();
            }
            q02.P(rowPolicy, composer, we0.f);
            q02.P(rowLocals, composer, we0.e);
            hl setCompositeKey = we0.g;
            if (composer.S || !jq1.r(composer.P(), rowKey)) {
                nf3.u(rowKey, composer, rowKey, setCompositeKey);
            }
            q02.P(rowMaterialized, composer, we0.d);
            s01 typography = oz3.a;
            kv3 labelStyle = ((mz3) composer.j(typography)).k;
            pu3.b(label, new LayoutWeightElement(1.0F, true), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    labelStyle, composer, dirty & 0xe, 0, 65532);
            kv3 valueStyle = ((mz3) composer.j(typography)).m;
            // dirty >> 3 & 0xe moves the value slot to the first position for pu3.b, and dirty &
            // 0x380 leaves valueColor in the third, where the color argument sits.
            pu3.b(value, androidx.compose.ui.platform.a.a(base, testTag), valueColor, 0L, null, null, 0L, null, 0L, 0,
                    false, 0, 0, valueStyle, composer, dirty >> 3 & 0xe | dirty & 0x380, 0, 65528);
            composer.p(true);
        } else {
            composer.V();
        }
        gu2 scope = composer.t();
        if (scope != null) {
            scope.d = new DesktopLabelRowRestart(label, value, valueColor, testTag, changed, 1);
        }
    }

    // DesktopLabelRow under the name the desktop's status rows call it by.
    public static void statusRow(String label, String value, long valueColor, String testTag, Composer composer, int changed) {
        DesktopLabelRow(label, value, valueColor, testTag, (gf0) composer, changed);
    }

    /**
     * Draws the time status through a DesktopStatusContent block holding desktop, colors, state
     * and now inside AppComponents.surfaceCard.
     */
    public static final void DesktopTimeStatus(DeviceInfo desktop, DesktopsState state, long now, gf0 composer,
            int changed) {
        composer.c0(917372747);
        int dirty = (composer.h(desktop) ? 4 : 2) | changed | (composer.f(state) ? 32 : 16) | (composer.e(now) ? 256 : 128);
        if (composer.S(dirty & 1, (dirty & 0x93) != 146)) {
            ThemeColors colors = (ThemeColors) composer.j(AppTheme2.colors);
            AppComponents.surfaceCard(null, fz.b0(786459605, new DesktopStatusContent(desktop, colors, state, now), composer), composer, 24576, 15);
        } else {
            composer.V();
        }
        gu2 scope = composer.t();
        if (scope != null) {
            scope.d = new ToolbarLambda(desktop, state, now, changed);
        }
    }

    /**
     * The top bar comes from PanelParts with onBack and uiState and the body from GatewayScreenBody with viewModel and
     * uiState, both inside f02.g; uiState is collected once per pass.
     */
    public static final void SessionPanel(GatewayViewModel viewModel, db1 onBack, gf0 composer, int changed) {
        viewModel.getClass();
        composer.c0(2126583832);
        int dirty = changed | (composer.h(viewModel) ? 4 : 2) | (composer.h(onBack) ? 32 : 16);
        if (composer.S(dirty & 1, (dirty & 0x13) != 18)) {
            ja2 uiState = xo1.Q(viewModel.uiState, composer);
            f02.g(null, fz.b0(672882652, new PanelParts(23, onBack, uiState), composer), null, null, null, 0, 0L, 0L, null,
                    fz.b0(-667754777, new GatewayScreenBody(13, viewModel, uiState), composer), composer, 805306416, 509);
        } else {
            composer.V();
        }
        gu2 scope = composer.t();
        if (scope != null) {
            scope.d = new PanelParts(viewModel, onBack, changed, 26);
        }
    }

    /**
     * kotlinx.serialization's InlinePrimitiveDescriptor: the descriptor of an inline class named
     * initial over the primitive serializer filter.
     */
    public static final kotlinx.serialization.descriptors.SerialDescriptor newFieldState(String initial, kotlinx.serialization.KSerializer filter) {
        return kotlinx.serialization.internal.InlineClassDescriptorKt.InlinePrimitiveDescriptor(initial, filter);
    }

    /**
     * Builds a list layout through k42.P and fills in defaults: bit 1 the modifier, 2 the list
     * state, 4 the padding, 8 reverseLayout and 0x10 the arrangement. Whenever defaults are
     * applied, alignment, overscroll, fling behavior and scrollEnabled are replaced with jj1.W, a
     * th from the vh2.a factory, a density-based yq0 and true, whatever was passed.
     */
    public static final void ExposedDropdown(int changed, int defaults, xw horizontalAlignment, th overscroll,
            dq arrangement, Composer composer0, yq0 flingBehavior, ob1 content, OverflowTrimmer listState, z72 modifier,
            pi2 contentPadding, boolean reverseLayout, boolean scrollEnabled) {
        gf0 composer = (gf0) composer0;
        composer.c0(53695811);
        int modifierDefault = defaults & 1;
        int dirty;
        z72 usedModifier;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            usedModifier = modifier;
        } else if ((changed & 6) == 0) {
            usedModifier = modifier;
            dirty = (composer.f(modifier) ? 4 : 2) | changed;
        } else {
            usedModifier = modifier;
            dirty = changed;
        }
        int stateBits;
        OverflowTrimmer usedState;
        if ((defaults & 2) == 0) {
            usedState = listState;
            if (composer.f(listState)) {
                stateBits = 32;
            } else {
                stateBits = 16;
            }
        } else {
            usedState = listState;
            stateBits = 16;
        }
        int dirty2 = dirty | stateBits;
        int paddingDefault = defaults & 4;
        pi2 usedPadding;
        if (paddingDefault != 0) {
            dirty2 |= 0x180;
            usedPadding = contentPadding;
        } else if ((changed & 0x180) == 0) {
            usedPadding = contentPadding;
            dirty2 |= composer.f(contentPadding) ? 256 : 128;
        } else {
            usedPadding = contentPadding;
        }
        int reverseDefault = defaults & 8;
        if (reverseDefault != 0) {
            dirty2 |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty2 |= composer.g(reverseLayout) ? 2048 : 1024;
        }
        dq usedArrangement;
        if ((changed & 0x6000) == 0) {
            int arrangementBits;
            if ((defaults & 0x10) == 0) {
                usedArrangement = arrangement;
                if (composer.f(arrangement)) {
                    arrangementBits = 16384;
                } else {
                    arrangementBits = 8192;
                }
            } else {
                usedArrangement = arrangement;
                arrangementBits = 8192;
            }
            dirty2 |= arrangementBits;
        } else {
            usedArrangement = arrangement;
        }
        int dirty3 = dirty2 | 0x2cb0000 | (composer.h(content) ? 536870912 : 268435456);
        xw usedAlignment;
        th usedOverscroll;
        yq0 usedFling;
        if (composer.S(dirty3 & 1, (0x12492493 & dirty3) != 306783378)) {
            composer.X();
            int finalDirty;
            // With bit 0 of changed set and composer.A() false, the passed values are kept and
            // only the slots of a defaulted state or arrangement are cleared.
            if ((changed & 1) != 0 && !composer.A()) {
                composer.V();
                if ((defaults & 2) != 0) {
                    dirty3 &= ~0x70;
                }
                finalDirty = ((defaults & 0x10) != 0 ? dirty3 & ~0xe000 : dirty3) & 0xf1c7ffff;
                usedAlignment = horizontalAlignment;
                usedOverscroll = overscroll;
                usedFling = flingBehavior;
            } else {
                usedModifier = modifierDefault != 0 ? w72.J : usedModifier;
                if ((defaults & 2) != 0) {
                    usedState = qx1.a(composer);
                    dirty3 &= ~0x70;
                }
                if (paddingDefault != 0) {
                    usedPadding = new pi2(0.0F, 0.0F, 0.0F, 0.0F);
                }
                if (reverseDefault != 0) {
                    reverseLayout = false;
                }
                // The default arrangement depends on reverseLayout after its own default: mf2.c
                // when false and mf2.d_2 when true. Example: defaults 0x10 with reverseLayout true
                // picks mf2.d_2.
                if ((defaults & 0x10) != 0) {
                    dq defaultArrangement = !reverseLayout ? mf2.c : mf2.d_2;
                    dirty3 &= ~0xe000;
                    usedArrangement = defaultArrangement;
                }
                xw start = jj1.W;
                bt0 density = (bt0) composer.j(vf0.h);
                boolean densityChanged = composer.c(density.d());
                Object decayCached = composer.P();
                on empty = af0.a;
                // The decay spec is rebuilt when density.d() changes, and the yq0 whenever that
                // spec changes.
                if (densityChanged || decayCached == empty) {
                    SplineDecay decay = new SplineDecay(density);
                    decayCached = new xp0(decay);
                    composer.k0(decayCached);
                }
                xp0 decaySpec = (xp0) decayCached;
                boolean specChanged = composer.f(decaySpec);
                Object flingCached = composer.P();
                if (specChanged || flingCached == empty) {
                    flingCached = new yq0(decaySpec);
                    composer.k0(flingCached);
                }
                usedFling = (yq0) flingCached;
                CompositionLocal overscrollLocal = vh2.a;
                composer.b0(282942128);
                uh overscrollFactory = (uh) composer.j(overscrollLocal);
                // A null factory from the overscroll local gives a null overscroll; otherwise a th
                // is built from its four fields and cached per factory.
                if (overscrollFactory == null) {
                    composer.p(false);
                    usedOverscroll = null;
                } else {
                    boolean factoryChanged = composer.f(overscrollFactory);
                    Object overscrollCached = composer.P();
                    if (factoryChanged || overscrollCached == empty) {
                        overscrollCached = new th(overscrollFactory.a, overscrollFactory.b, overscrollFactory.c,
                                overscrollFactory.d);
                        composer.k0(overscrollCached);
                    }
                    usedOverscroll = (th) overscrollCached;
                    composer.p(false);
                }
                usedAlignment = start;
                // 0xf1c7ffff clears bits 19 to 21 and 25 to 27 before the mask is handed on.
                finalDirty = dirty3 & 0xf1c7ffff;
                scrollEnabled = true;
            }
            composer.q();
            k42.P(finalDirty & 0xe | 0x6000 | finalDirty & 0x70 | finalDirty & 0x380 | finalDirty & 0x1c00 | 0x30180000,
                    finalDirty >> 12 & 0xe | finalDirty >> 18 & 0x1c00, usedAlignment, usedOverscroll, usedArrangement,
                    composer, usedFling, content, usedState, usedModifier, usedPadding, reverseLayout, scrollEnabled);
        } else {
            composer.V();
            usedFling = flingBehavior;
            usedAlignment = horizontalAlignment;
            usedOverscroll = overscroll;
        }
        gu2 scope = composer.t();
        if (scope != null) {
            scope.d = new ExposedDropdownRestart(usedModifier, usedState, usedPadding, reverseLayout, usedArrangement, usedAlignment,
                    usedFling, scrollEnabled, usedOverscroll, content, changed, defaults);
        }
    }

    /**
     * Centered loading column with a progress indicator tinted colors.h above the desktops_loading
     * text tagged desktops.loading. The skip decision gets changed != 0, which is false for
     * DesktopStatusMessage's call with 0.
     */
    public static final void LoadingState(int changed, gf0 composer) {
        composer.c0(-590799802);
        if (composer.S(changed & 1, changed != 0)) {
            w72 base = w72.J;
            z72 columnModifier = androidx.compose.foundation.layout.c.k(androidx.compose.foundation.layout.d.e(base, 1.0F),
                    0.0F, 48.0F, 1);
            xw centerHorizontally = jj1.X;
            nb0 columnPolicy = lb0.a(new fq(16.0F, new cp(1, (byte) 0)), centerHorizontally, composer, 54);
            int columnKey = Long.hashCode(composer.T);
            hl2 columnLocals = composer.l();
            z72 columnMaterialized = xo1.f0(composer, columnModifier);
            xe0.b.getClass();
            uf0 factory = we0.b;
            composer.e0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.n0();
            }
            q02.P(columnPolicy, composer, we0.f);
            q02.P(columnLocals, composer, we0.e);
            hl setCompositeKey = we0.g;
            if (composer.S || !jq1.r(composer.P(), columnKey)) {
                nf3.u(columnKey, composer, columnKey, setCompositeKey);
            }
            q02.P(columnMaterialized, composer, we0.d);
            gr2.a(0.0F, 0, 0, 29, ((ThemeColors) composer.j(AppTheme2.colors)).h, 0L, composer, null);
            String loadingText = d12.t0(R.string.desktops_loading, composer);
            kv3 textStyle = ((mz3) composer.j(oz3.a)).j;
            pu3.b(loadingText, androidx.compose.ui.platform.a.a(base, "desktops.loading"), 0L, 0L, null, null, 0L, null,
                    0L, 0, false, 0, 0, textStyle, composer, 48, 0, 65532);
            composer.p(true);
        } else {
            composer.V();
        }
        gu2 scope = composer.t();
        if (scope != null) {
            scope.d = new LoadingStateRestart(changed);
        }
    }

    // The desktops' content in a box, from their state alone: the state's status notice.
    public static void DesktopsContent(DesktopsState state, gf0 composer, int changed) {
        DesktopStatusMessage(state, "desktops.status", composer, (changed & 14) | 48);
    }

    /**
     * Picks one banner in a fixed order: a loaded state shows a caution with the caller's test
     * tag, otherwise a failure shows an error tagged desktops.failure, otherwise the loading
     * column. Example: a state with both set shows only the caution.
     */
    public static final void DesktopStatusMessage(DesktopsState state, String testTag, gf0 composer, int changed) {
        state.getClass();
        composer.c0(-1569934189);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.f(state) : composer.h(state)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.f(testTag) ? 32 : 16;
        }
        if (composer.S(dirty & 1, (dirty & 0x13) != 18)) {
            DesktopFailure failure = state.loadFailure;
            if (state.loaded) {
                composer.b0(-1173230592);
                // dirty << 6 & 0x1c00 moves the testTag slot into AppComponents.banner's fourth slot.
                AppComponents.banner(d12.t0(R.string.blocker_unavailable, composer), Severity.CAUTION, null, testTag, null, composer,
                        dirty << 6 & 0x1c00 | 0x30, 20);
                composer.p(false);
            } else if (failure != null) {
                composer.b0(-1173227233);
                AppComponents.banner(d12.t0(j12.e0(failure), composer), Severity.ERROR, null, "desktops.failure", null, composer,
                        3120, 20);
                composer.p(false);
            } else {
                composer.b0(-1173224324);
                LoadingState(0, composer);
                composer.p(false);
            }
        } else {
            composer.V();
        }
        gu2 scope = composer.t();
        if (scope != null) {
            scope.d = new AvatarOrStatusRestart(state, testTag, changed, 8);
        }
    }

    /**
     * Header row: a weighted column with the project label and the name tagged desktop.project,
     * then a button with a u13.a(999.0F) shape tagged desktop.newtask that calls onNewTask.
     */
    public static final void ProjectHeader(Entry project, db1 onNewTask, gf0 composer, int changed) {
        composer.c0(-413103817);
        int dirty = changed | (composer.h(project) ? 4 : 2) | (composer.h(onNewTask) ? 32 : 16);
        if (composer.S(dirty & 1, (dirty & 0x13) != 18)) {
            ThemeColors colors = (ThemeColors) composer.j(AppTheme2.colors);
            w72 base = w72.J;
            z72 rowModifier = androidx.compose.foundation.layout.c.m(androidx.compose.foundation.layout.d.e(base, 1.0F),
                    0.0F, 6.0F, 0.0F, 0.0F, 13);
            yw centerVertically = jj1.U;
            c23 rowPolicy = b23.a(mf2.a, centerVertically, composer, 48);
            int rowKey = Long.hashCode(composer.T);
            hl2 rowLocals = composer.l();
            z72 rowMaterialized = xo1.f0(composer, rowModifier);
            xe0.b.getClass();
            uf0 factory = we0.b;
            composer.e0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.n0();
            }
            hl setMeasurePolicy = we0.f;
            q02.P(rowPolicy, composer, setMeasurePolicy);
            hl setLocals = we0.e;
            q02.P(rowLocals, composer, setLocals);
            hl setCompositeKey = we0.g;
            if (composer.S || !jq1.r(composer.P(), rowKey)) {
                nf3.u(rowKey, composer, rowKey, setCompositeKey);
            }
            hl setModifier = we0.d;
            LayoutWeightElement weight = nf3.d(composer, rowMaterialized, setModifier, 1.0F, true);
            nb0 columnPolicy = lb0.a(mf2.c, jj1.W, composer, 0);
            int columnKey = Long.hashCode(composer.T);
            hl2 columnLocals = composer.l();
            z72 columnMaterialized = xo1.f0(composer, weight);
            composer.e0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.n0();
            }
            q02.P(columnPolicy, composer, setMeasurePolicy);
            q02.P(columnLocals, composer, setLocals);
            if (composer.S || !jq1.r(composer.P(), columnKey)) {
                nf3.u(columnKey, composer, columnKey, setCompositeKey);
            }
            q02.P(columnMaterialized, composer, setModifier);
            String projectLabel = d12.t0(R.string.device_project_label, composer);
            s01 typography = oz3.a;
            kv3 labelStyle = ((mz3) composer.j(typography)).o_3;
            pu3.b(projectLabel, null, colors.G, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 0, 0,
                    65530);
            String projectName = project.name;
            kv3 nameStyle = ((mz3) composer.j(typography)).h;
            long nameColor = colors.F;
            pu3.b(projectName, androidx.compose.ui.platform.a.a(base, "desktop.project"), nameColor, 0L, null, null, 0L,
                    null, 0L, 2, false, 2, 0, nameStyle, composer, 48, 3120, 55288);
            composer.p(true);
            ChipStyle buttonColors = AppComponents.buttonColors(composer);
            t13 pillShape = u13.a(999.0F);
            ut1.a(onNewTask,
                    androidx.compose.ui.platform.a.a(androidx.compose.foundation.layout.d.i(base, 48.0F, 0.0F, 2),
                    "desktop.newtask"), false, pillShape, buttonColors, null, null, null, DesktopButtonLabels.c, composer,
                    dirty >> 3 & 0xe | 0x30000030, 484);
            composer.p(true);
        } else {
            composer.V();
        }
        gu2 scope = composer.t();
        if (scope != null) {
            scope.d = new PanelParts(project, onNewTask, changed, 22);
        }
    }

    /**
     * Lists the session controls in order: heading, new-session button, one button per session id,
     * join field and button, approval cards, chat lines, draft field and send button.
     */
    public static final void SessionsSection(GatewayViewModel viewModel, GatewayState uiState, gf0 composer,
            int changed) {
        composer.c0(-689620040);
        int dirty = changed | (composer.h(viewModel) ? 4 : 2) | (composer.f(uiState) ? 32 : 16);
        if (composer.S(dirty & 1, (dirty & 0x13) != 18)) {
            String heading = d12.t0(R.string.gateway_sessions_heading, composer);
            kv3 headingStyle = ((mz3) composer.j(oz3.a)).g;
            w72 base = w72.J;
            pu3.b(heading, androidx.compose.ui.platform.a.a(base, "sessions.title"), 0L, 0L, null, null, 0L, null, 0L, 0,
                    false, 0, 0, headingStyle, composer, 48, 0, 65532);
            String newSessionLabel = d12.t0(R.string.gateway_new_session, composer);
            int viewModelBits = dirty & 0xe;
            boolean createInvalid = viewModelBits == 4 || composer.h(viewModel);
            Object onCreate = composer.P();
            on empty = af0.a;
            if (createInvalid || onCreate == empty) {
                onCreate = new GatewaySessionAction(viewModel, 1);
                composer.k0(onCreate);
            }
            // defaults 56 sets all three of ActionButton's default bits, so this button is always
            // enabled, uses w72.J and is filled, whatever is passed here.
            ActionButton(newSessionLabel, "sessions.create", (db1) onCreate, false, null, false, composer, 48, 56);
            composer.b0(-1299883943);
            Iterable sessionIds = uiState.sessions;
            String activeSessionId = uiState.sessionId;
            for (String sessionId : (Iterable<String>) sessionIds) {
                boolean selectInvalid = (viewModelBits == 4 || composer.h(viewModel)) | composer.f(sessionId);
                Object onSelect = composer.P();
                if (selectInvalid || onSelect == empty) {
                    onSelect = new TaskDispatchAction(27, viewModel, sessionId);
                    composer.k0(onSelect);
                }
                // defaults 24 keeps the outlined argument, so every session except the active one
                // is outlined; changed 48 marks testTag as static.
                ActionButton(sessionId, "sessions.session.id", (db1) onSelect, false, null,
                        !jq1.r(sessionId, activeSessionId), composer, 48, 24);
            }
            composer.p(false);
            Object joinCached = composer.P();
            if (joinCached == empty) {
                // The join text holder is created once with no key, so typed text survives changes
                // to uiState.
                joinCached = d12.j0("");
                composer.k0(joinCached);
            }
            ja2 joinInput = (ja2) joinCached;
            String joinValue = (String) joinInput.getValue();
            Object onJoinChange = composer.P();
            if (onJoinChange == empty) {
                onJoinChange = new wk2(joinInput, 24);
                composer.k0(onJoinChange);
            }
            ph2.a(joinValue, (ob1) onJoinChange,
                    androidx.compose.ui.platform.a.a(androidx.compose.foundation.layout.d.e(base, 1.0F),
                    "sessions.join.field"), false, null, fz.f, null, null, false, null, null, null, true, 0, 0, null,
                    null, composer, 1573296, 12582912, 8257464);
            String joinLabel = d12.t0(R.string.gateway_join, composer);
            boolean joinInvalid = viewModelBits == 4 || composer.h(viewModel);
            Object onJoin = composer.P();
            if (joinInvalid || onJoin == empty) {
                onJoin = new GatewayJoinAction(viewModel, joinInput, 0);
                composer.k0(onJoin);
            }
            // defaults 48 keeps enabled, so joining is possible only while zj3.Q0 is false for the
            // typed text.
            ActionButton(joinLabel, "sessions.join.button", (db1) onJoin, !zj3.Q0((String) joinInput.getValue()), null,
                    false, composer, 48, 48);
            composer.b0(-1299866627);
            for (ApprovalRequest request : (List<ApprovalRequest>) uiState.approvals) {
                // Each approval card runs in a group keyed by the request id, closed by p(false)
                // after the card.
                composer.Z(-273132206, request.id);
                boolean decisionInvalid = (viewModelBits == 4 || composer.h(viewModel)) | composer.h(request);
                Object onDecision = composer.P();
                if (decisionInvalid || onDecision == empty) {
                    onDecision = new ActionHandler2(25, viewModel, request);
                    composer.k0(onDecision);
                }
                ApprovalCard(request, (ob1) onDecision, composer, 0);
                composer.p(false);
            }
            composer.p(false);
            composer.b0(-1299862706);
            for (ChatMessage message : (List<ChatMessage>) uiState.messages) {
                message.getClass();
                String text = message.text;
                String role = message.role;
                int roleHash = role.hashCode();
                String line;
                resolved: {
                    // The role is matched by hashCode first and confirmed with equals, so another
                    // role sharing a hash still reaches the generic branch. Unknown roles use
                    // gateway_message_other with the role put through CodePointAppender and the text. Example:
                    // role "tool" formats other with the transformed "tool" and the text.
                    if (roleHash != -887328209) {
                        if (roleHash != 3599307) {
                            if (roleHash == 1429828318 && role.equals("assistant")) {
                                composer.b0(-1352098321);
                                line = d12.u0(R.string.gateway_message_assistant, new Object[]{text}, composer);
                                composer.p(false);
                                break resolved;
                            }
                        } else if (role.equals("user")) {
                            composer.b0(-1352100854);
                            line = d12.u0(R.string.gateway_message_user, new Object[]{text}, composer);
                            composer.p(false);
                            break resolved;
                        }
                    } else if (role.equals("system")) {
                        composer.b0(-1352095732);
                        line = d12.u0(R.string.gateway_message_system, new Object[]{text}, composer);
                        composer.p(false);
                        break resolved;
                    }
                    composer.b0(-1352090861);
                    Object[] args = new Object[2];
                    StringBuilder builder = new StringBuilder();
                    role.codePoints().forEach(new CodePointAppender(1, builder));
                    args[0] = builder.toString();
                    args[1] = text;
                    line = d12.u0(R.string.gateway_message_other, args, composer);
                    composer.p(false);
                }
                kv3 messageStyle = ((mz3) composer.j(oz3.a)).j;
                pu3.b(line, androidx.compose.ui.platform.a.a(base, "chat.message"), 0L, 0L, null, null, 0L, null, 0L, 0,
                        false, 0, 0, messageStyle, composer, 48, 0, 65532);
            }
            composer.p(false);
            String draft = uiState.draft;
            boolean editInvalid = viewModelBits == 4 || composer.h(viewModel);
            Object onEdit = composer.P();
            if (editInvalid || onEdit == empty) {
                // onEdit is a bound reference to viewModel.editDraft, rebuilt when the view model
                // changes.
                onEdit = new CheckCurrentReference(1, viewModel, GatewayViewModel.class, "editDraft", "editDraft(Ljava/lang/String;)V", 0, 14);
                composer.k0(onEdit);
            }
            ph2.a(draft, (ob1) (dc1) onEdit,
                    androidx.compose.ui.platform.a.a(androidx.compose.foundation.layout.d.e(base, 1.0F), "chat.input"),
                    false, null, fz.g, null, null, false, null, null, null, false, 0, 0, null, null, composer, 1573248, 0,
                    8388536);
            String sendLabel = d12.t0(R.string.composer_send, composer);
            boolean sendInvalid = viewModelBits == 4 || composer.h(viewModel);
            Object onSend = composer.P();
            if (sendInvalid || onSend == empty) {
                onSend = new GatewaySessionAction(viewModel, 0);
                composer.k0(onSend);
            }
            // Sending needs a draft for which zj3.Q0 is false, no send in progress and an active
            // session.
            ActionButton(sendLabel, "chat.send", (db1) onSend,
                    !zj3.Q0(uiState.draft) && !uiState.sending && activeSessionId != null, null, false, composer, 48, 48);
        } else {
            composer.V();
        }
        gu2 scope = composer.t();
        if (scope != null) {
            scope.d = new PanelParts(viewModel, uiState, changed, 24);
        }
    }

    /**
     * After g22.e writes z, fieldIncrementOne runs when g22.e returned nonzero, or when z[7] >>> 1
     * reaches Integer.MAX_VALUE and g22.I returns true for z and FIELD_PRIME_256, the same
     * top-limb check as in fieldReduceHigh.
     */
    public static void fieldSubtractOne(int[] x, int[] y, int[] z) {
        if (g22.e(x, y, z) == 0 && (z[7] >>> 1 < Integer.MAX_VALUE || !g22.I(z, FIELD_PRIME_256))) {
            return;
        }
        fieldIncrementOne(z);
    }

    /**
     * Adds a fixed pattern in place: 1 at limb 0, -1 at limb 2 and 1 at limbs 3 and 7, with
     * carries between. Limbs 1 and 4 to 6 change only when a carry reaches them, and a carry out
     * of limb 7 is dropped by the cast. Example: z[0] = 0xFFFFFFFF becomes 0 and adds 1 to z[1].
     */
    public static void fieldIncrementOne(int[] z) {
        long r0 = (z[0] & 0xffffffffL) + 1L;
        z[0] = (int) r0;
        long c = r0 >> 32;
        if (c != 0L) {
            long r1 = c + (z[1] & 0xffffffffL);
            z[1] = (int) r1;
            c = r1 >> 32;
        }
        long r2 = (z[2] & 0xffffffffL) - 1L + c;
        z[2] = (int) r2;
        long r3 = (z[3] & 0xffffffffL) + 1L + (r2 >> 32);
        z[3] = (int) r3;
        long c2 = r3 >> 32;
        if (c2 != 0L) {
            long r4 = c2 + (z[4] & 0xffffffffL);
            z[4] = (int) r4;
            long r5 = (r4 >> 32) + (z[5] & 0xffffffffL);
            z[5] = (int) r5;
            long r6 = (r5 >> 32) + (z[6] & 0xffffffffL);
            z[6] = (int) r6;
            c2 = r6 >> 32;
        }
        z[7] = (int) ((0xffffffffL & z[7]) + 1L + c2);
    }

    /**
     * 12-limb pattern in place: 1 added at limb 0, subtracted at limb 1 and added at limbs 3 and
     * 4, with limb 2 touched only when a carry reaches it; a carry out of limb 4 goes on through
     * gz1.J(12, 5, z).
     */
    public static void fieldDecrementMod(int[] z) {
        long r0 = (z[0] & 0xffffffffL) + 1L;
        z[0] = (int) r0;
        long r1 = (z[1] & 0xffffffffL) - 1L + (r0 >> 32);
        z[1] = (int) r1;
        long c = r1 >> 32;
        if (c != 0L) {
            long r2 = c + (z[2] & 0xffffffffL);
            z[2] = (int) r2;
            c = r2 >> 32;
        }
        long r3 = (z[3] & 0xffffffffL) + 1L + c;
        z[3] = (int) r3;
        long r4 = (0xffffffffL & z[4]) + 1L + (r3 >> 32);
        z[4] = (int) r4;
        if (r4 >> 32 != 0L) {
            gz1.J(12, 5, z);
        }
    }

    /**
     * Maps index by offset within size, with different rules per direction. Forward: offset at or
     * past size gives size - offset, index at or past offset gives index - offset, and a smaller
     * index gives 0 when size - offset is at most index, else index itself. Reversed: offset at or
     * past size gives 0, index below size - offset is returned as is, otherwise offset above index
     * gives size - offset and anything else index - offset.
     */
    public static final int clampIndex(int index, int offset, int size, boolean reversed) {
        if (offset >= size) {
            if (reversed) {
                return 0;
            }
            return size - offset;
        }
        // Forward with size 10 and offset 3, index 5 gives 2 and index 1 gives 1; with offset 6,
        // index 5 gives 0 since 4 <= 5. Reversed with size 10 and offset 3, index 2 gives 2 and
        // index 8 gives 5; with offset 6, index 5 gives 4.
        if (!reversed ? offset <= index : size - offset > index) {
            if (!reversed) {
                return index - offset;
            }
        } else {
            if (reversed ? offset > index : size - offset <= index) {
                if (!reversed) {
                    return 0;
                }
                return size - offset;
            }
            if (reversed) {
                return index - offset;
            }
        }
        return index;
    }

    /**
     * Returns decoder when it is a JsonDecoder; any other decoder goes to r41.n with its class and the
     * message, and null comes back if that call returns.
     */
    public static final kotlinx.serialization.json.JsonDecoder asJsonSerializer(kotlinx.serialization.encoding.Decoder decoder) {
        decoder.getClass();
        kotlinx.serialization.json.JsonDecoder jsonDecoder;
        if (decoder instanceof kotlinx.serialization.json.JsonDecoder) {
            jsonDecoder = (kotlinx.serialization.json.JsonDecoder) decoder;
        } else {
            jsonDecoder = null;
        }
        if (jsonDecoder != null) {
            return jsonDecoder;
        }
        r41.n(yu2.a(decoder.getClass()),
                "This serializer can be used only with Json format.Expected Decoder to be JsonDecoder, got ");
        return null;
    }

    /** A workspace's header in the desktop's list: ProjectHeader, whose New task button runs onOpen. */
    public static void entryRow(Entry entry, Supplier2 onOpen, Composer composer, int changed) {
        ProjectHeader(entry, () -> onOpen.invoke(), (gf0) composer, changed);
    }
}
