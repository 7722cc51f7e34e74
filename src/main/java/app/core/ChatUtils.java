package app.core;

import kotlinx.serialization.json.JsonObjectBuilder;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function4;

import android.content.res.Resources;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.torderel.app.R;

import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CodingErrorAction;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import kotlin.Result.Failure;
import kotlin.jvm.functions.Function2;

public abstract class ChatUtils {
    public static final LifecycleOwner findLifecycleOwner(View view) {
        while (view != null) {
            Object lazy = view.getTag(R.id.view_tree_lifecycle_owner);
            LifecycleOwner owner = lazy instanceof LifecycleOwner ? (LifecycleOwner) lazy : null;
            if (owner != null) {
                return owner;
            }
            ViewParent parent = ComposeHelper.getParentOf(view);
            view = parent instanceof View ? (View) parent : null;
        }
        return null;
    }

    public static int isOdd(int[] field) {
        return field[0] & 1;
    }

    public static final long packDouble(double value) {
        return packFloat((float) value, 0x100000000L);
    }

    public static final long packInt(int value) {
        return packFloat(value, 0x100000000L);
    }

    public static final ResolvedDirection resolveCursorOffset(ScopeHolder scope, int offset) {
        Settings2 payload = scope.layoutInput;
        MultiParagraphLayout layout = scope.multiParagraph;
        if (payload.text.length() != 0) {
            int line = layout.getLineForOffset(offset);
            // A neighbour on the same line means the caret sits inside a bidi run
            if (offset != 0 && line == layout.getLineForOffset(offset - 1)
                    || offset != payload.text.length() && line == layout.getLineForOffset(offset + 1)) {
                return scope.getBidiRunDirection(offset);
            }
        }
        return scope.getParagraphDirection(offset);
    }

    public static boolean isGreaterOrEqual(int[] a, int[] b) {
        for (int i = 4; i >= 0; --i) {
            int ai = a[i] ^ 0x80000000;
            int bi = b[i] ^ 0x80000000;
            if (ai < bi) {
                return false;
            }
            if (ai > bi) {
                return true;
            }
        }
        return true;
    }

    public static void writeBigEndianInt(int value, byte[] output, int offset) {
        output[offset] = (byte)(value >>> 24);
        output[offset + 1] = (byte)(value >>> 16);
        output[offset + 2] = (byte)(value >>> 8);
        output[offset + 3] = (byte)value;
    }

    public static void writeBigEndianWords(int[] words, byte[] output, int offset) {
        for (int i = 0; i < words.length; ++i) {
            writeBigEndianInt(words[i], output, offset);
            offset += 4;
        }
    }

    public static void writeLittleEndianInt(int value, byte[] output, int offset) {
        output[offset] = (byte)value;
        output[offset + 1] = (byte)(value >>> 8);
        output[offset + 2] = (byte)(value >>> 16);
        output[offset + 3] = (byte)(value >>> 24);
    }

    public static void writeLittleEndianRange(byte[] output, int wordOffset, int[] words, int count, int outputOffset) {
        for (int i = 0; i < count; ++i) {
            writeLittleEndianInt(words[wordOffset + i], output, outputOffset);
            outputOffset += 4;
        }
    }

    public static void writeLittleEndianWords(int[] words, byte[] output, int offset) {
        for (int i = 0; i < words.length; ++i) {
            writeLittleEndianInt(words[i], output, offset);
            offset += 4;
        }
    }

    public static final boolean hitTestPath(float x, float y, AndroidPath shape) {
        float half = 0.005F;
        float l = x - half;
        float t = y - half;
        float r = x + half;
        float b = y + half;
        AndroidPath copy = PathFactory.obtain();
        if (Float.isNaN(l) || Float.isNaN(t) || Float.isNaN(r) || Float.isNaN(b)) {
            PathFactory.reportError("Invalid rectangle, make sure no value is NaN");
        }

        RectF bounds = copy.bounds;
        if (bounds == null) {
            bounds = new RectF();
            copy.bounds = bounds;
        }
        bounds.set(l, t, r, b);
        RectF rect = copy.bounds;
        copy.path.addRect(rect, Path.Direction.CCW);

        AndroidPath test = PathFactory.obtain();
        test.combine(shape, copy, 1);
        boolean empty = test.path.isEmpty();
        test.reset();
        copy.reset();
        return !empty;
    }

    public static boolean isUtf8LeadByte(byte value) {
        return value > -65;
    }

    public static boolean isOne(int[] field) {
        if (field[0] != 1) {
            return false;
        }
        for (int i = 1; i < 5; ++i) {
            if (field[i] != 0) {
                return false;
            }
        }
        return true;
    }

    public static boolean isPunctuation(int codePoint) {
        int type = Character.getType(codePoint);
        return type == 23 || type == 20 || type == 22 || type == 30 || type == 29 || type == 24 || type == 21;
    }

    public static final boolean isCursorInTextRange(ScreenState metrics, boolean collapsed) {
        ViewModelState model = metrics.layoutState;
        if (model == null) {
            return false;
        }
        NodeCoordinates reader = model.getActiveSession();
        if (reader == null) {
            return false;
        }
        RectF2 bounds = AppSupport.transformRect(reader);
        long point = metrics.getHandlePosition(collapsed);
        return AppSupport.rectContainsPoint(point, bounds);
    }

    public static final boolean isInsideEllipse(float px, float py, float cx, float cy, long sizePacked) {
        float dx = px - cx;
        float dy = py - cy;
        float width = Float.intBitsToFloat((int)(sizePacked >> 32));
        float height = Float.intBitsToFloat((int)(sizePacked & 0xFFFFFFFFL));
        return (dy * dy) / (height * height) + (dx * dx) / (width * width) <= 1.0F;
    }

    public static boolean isZero(int[] field) {
        for (int i = 0; i < 5; ++i) {
            if (field[i] != 0) {
                return false;
            }
        }
        return true;
    }

    public static final StoredState parseJsonObjectResult(StateHolder2 store, String key) {
        return StoredState.read(store, key);
    }

    public static final void putJsonMap(StateHolder2 store, String key, Map value) {
        store.storeSecureValue(key, value.isEmpty() ? null : new kotlinx.serialization.json.JsonObject(value).toString());
    }

    public static int readIntLittleEndian(byte[] input, int offset) {
        int b0 = input[offset] & 0xFF;
        int b1 = (input[offset + 1] & 0xFF) << 8;
        int b2 = (input[offset + 2] & 0xFF) << 16;
        int b3 = input[offset + 3] << 24;
        return b0 | b1 | b2 | b3;
    }

    public static void readIntLittleEndianArray(byte[] input, int inputOffset, int[] output) {
        for (int i = 0; i < output.length; ++i) {
            output[i] = readIntLittleEndian(input, inputOffset);
            inputOffset += 4;
        }
    }

    public static void readLongLittleEndianArray(byte[] input, int inputOffset, long[] output) {
        for (int i = 0; i < output.length; ++i) {
            output[i] = readLongLittleEndian(input, inputOffset);
            inputOffset += 8;
        }
    }

    public static long readLongBigEndian(int offset, byte[] input, int length) {
        long result = 0L;
        for (int i = 0; i < length; ++i) {
            result |= (input[offset + i] & 0xFFL) << ((7 - i) << 3);
        }
        return result;
    }

    public static void copyLongs(byte[] output, int count, int offset, long[] values) {
        for (int i = 0; i < count; ++i) {
            writeLongLittleEndian(values[i], output, offset);
            offset += 8;
        }
    }

    public static long readLongLittleEndian(byte[] input, int offset) {
        long lo = readIntLittleEndian(input, offset) & 0xFFFFFFFFL;
        long hi = readIntLittleEndian(input, offset + 4) & 0xFFFFFFFFL;
        return (hi << 32) | lo;
    }

    public static void readIntsLittleEndianPartial(byte[] input, int inputOffset, int[] output, int outputOffset, int length) {
        for (int i = 0; i < length; ++i) {
            output[outputOffset + i] = readIntLittleEndian(input, inputOffset);
            inputOffset += 4;
        }
    }

    public static long readLongBytes(int offset, byte[] input, int length) {
        long result = 0L;
        for (int i = 0; i < length; ++i) {
            long b = input[offset + i] & 0xFFL;
            result |= b << (i << 3);
        }
        return result;
    }

    public static long readLongBigEndianPartial(int offset, byte[] input, int length) {
        long result = input[offset] & 0xFFL;
        for (int i = 1; i < length; ++i) {
            result = (result << 8) | (input[offset + i] & 0xFFL);
        }
        return result << ((8 - length) << 3);
    }

    public static final void RenderItemList(List list, Composer composer, int changed2) {
        composer.startRestartGroup(978706842);
        int n = (composer.changed(list) ? 4 : 2) | changed2;
        if (composer.shouldExecute(n & 1, (n & 3) != 2)) {
            if (list.isEmpty()) {
                RecomposeScope scope = composer.endRestartGroup();
                if (scope != null) {
                    scope.updateScope = new ItemListRestart(changed2, 2, list);
                }
                return;
            }

            Object expandedObj = composer.rememberedValue();
            MutableState expanded;
            if (expandedObj == ValueHolder.DEFAULT_ON) {
                expanded = createMutableState(Boolean.FALSE);
                composer.updateRememberedValue(expanded);
            } else {
                expanded = (MutableState) expandedObj;
            }

            Object onToggleObj = composer.rememberedValue();
            Supplier2 onToggle;
            if (onToggleObj == ValueHolder.DEFAULT_ON) {
                onToggle = new StateToggle(expanded, 18);
                composer.updateRememberedValue(onToggle);
            } else {
                onToggle = (Supplier2) onToggleObj;
            }

            ColorUtils.iconButton(onToggle, null, false, null, null, null,
                    Assertions2.rememberComposableLambda(1743025175, new ItemListHeader(1, list), composer), composer,
                    805306374, 510);

            if ((Boolean) expanded.getValue()) {
                composer.startReplaceGroup(-1877152360);
                composer.startReplaceGroup(-60552747);
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    BotPersona item = (BotPersona) it.next();
                    ComposableContent lead = Assertions2.rememberComposableLambda(855469426, new ScaffoldLambda(item, 1), composer);
                    ComposableContent trail = Assertions2.rememberComposableLambda(-1129298993, new ScaffoldLambda(item, 2), composer);
                    Features.listItem(lead, null, trail, null, composer, 3078);
                }
                composer.endGroup(false);
                ColorUtils.divider(null, 0.0f, 0L, composer, 0, 7);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1876983224);
                composer.endGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }

        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope = new ItemListRestart(changed2, 3, list);
        }
    }

    public static final void RenderRoomStatusRow(ItemHolder head, RoomSelection sx, boolean pin, Supplier2 deleteAction, Composer composer, int changed2) {
        RoomSelection selection = sx;
        Set cached = sx.delegatedIds;
        int mask = changed2;

        composer.startRestartGroup(-846199887);
        changed2 |= composer.changedInstance(head) ? 4 : 2;
        changed2 |= composer.changedInstance(selection) ? 32 : 16;
        changed2 |= composer.changedBoolean(pin) ? 256 : 128;
        changed2 |= composer.changedInstance(deleteAction) ? 2048 : 1024;

        if (composer.shouldExecute(changed2 & 1, (changed2 & 0x493) != 1170)) {
            String rowId = head.item.getId();
            int label = cached.contains(rowId) ? R.string.room_delegated : (sx.answeredIds.contains(rowId) ? R.string.room_answered : R.string.room_waiting);
            BoxMeasurePolicy policy = ComposeCache.rememberCache(Alignment2.arrangeStart, Alignment.centerVertically, composer, 48);
            int hash = Long.hashCode(composer.compoundKeyHash);
            ComposeContext ctx = composer.currentCompositionLocalMap();
            Modifier2 mod = ComposeUi.materializeModifier(composer, Modifier.INSTANCE);

            ComposeApplier applier = ComposeNodeDefaults.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(applier);
            } else {
                composer.useNode();
            }
            ComposeHelper.updateNode(policy, composer, ComposeNodeDefaults.setMeasurePolicy);
            ComposeHelper.updateNode(ctx, composer, ComposeNodeDefaults.setLocalMap);
            NodeSetter setHash = ComposeNodeDefaults.setCompositeKeyHash;
            if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), hash)) {
                ComposerUtil.applyCompositeKeyHash(hash, composer, hash, setHash);
            }
            ComposeHelper.updateNode(mod, composer, ComposeNodeDefaults.setModifier);

            String text = getStringResource(label, composer);
            TextStyle labelStyle = ((AppTheme) composer.consume(StateFlowSelectorsKt.localTypography)).labelStyle;
            long color = ((LocalSpacing) composer.consume(PaletteLocals.local)).onSurfaceVariant;
            TextFieldInternals.text(text, null, color, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 0, 0, 65530);

            if (!pin || cached.contains(rowId)) {
                composer.startReplaceGroup(-597056275);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(950568314);
                ColorUtils.iconButton(deleteAction, null, false, null, null, null, Equality.roomActionContent, composer, changed2 >> 9 & 0xe | 0x30000000, 510);
                composer.endGroup(false);
            }

            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }

        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope = new RoomStatusRestart(head, sx, pin, deleteAction, mask, 4);
        }
    }

    public static final void RenderDropDownMenu(
            final Modifier2 modifier,
            final TransitionStateHolder menuState,
            final MutableState expanded,
            final ScrollPosition colors,
            final SurfaceShape border,
            final long backgroundColor,
            final float elevation,
            final ComposableContent content,
            Composer composer,
            final int changed
    ) {
        composer.startRestartGroup(-151448888);
        int flags = changed;
        flags |= composer.changed(modifier) ? 4 : 2;
        flags |= composer.changed(menuState) ? 32 : 16;
        flags |= composer.changed(colors) ? 2048 : 1024;
        flags |= composer.changed(border) ? 16384 : 8192;
        flags |= composer.changedLong(backgroundColor) ? 131072 : 65536;
        flags |= composer.changedFloat(0.0f) ? 1048576 : 524288;
        flags |= composer.changedFloat(elevation) ? 8388608 : 4194304;
        flags |= composer.changed(null) ? 67108864 : 33554432;
        flags |= composer.changedInstance(content) ? 536870912 : 268435456;

        if ((flags & 0x12492493) == 0x12492492 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            int stateFlags = 0x30 | flags >> 3 & 0xe;
            int animationFlag = AnimationHelpers.DEFAULT_FLAGS;
            boolean needTransition = ((stateFlags & 0xe ^ 6) > 4 && composer.changed(menuState)) || (stateFlags & 6) == 4;
            Object obj = composer.rememberedValue();
            if (!needTransition && obj != ValueHolder.DEFAULT_ON) {
                // already created, reuse
            } else {
                Snapshot snapshot = SnapshotRpc.getCurrent();
                Transform makeCurrent = snapshot != null ? snapshot.getReadObserver() : null;
                Snapshot previous = SnapshotRpc.makeCurrentNonObservable(snapshot);
                try {
                    obj = new TextHost(menuState, null, "DropDownMenu");
                } finally {
                    SnapshotRpc.restoreCurrent(snapshot, previous, makeCurrent);
                }
                composer.updateRememberedValue(obj);
            }
            TextHost textHost = (TextHost) obj;

            composer.startReplaceGroup(-1357127072);
            textHost.animateTo(menuState.targetState.getValue(), composer, 0);
            ParcelableMutableState expandedState = textHost.targetStateHolder;
            composer.endGroup(false);

            boolean changedEffect = composer.changed(textHost);
            Object effectObj = composer.rememberedValue();
            if (changedEffect || effectObj == ValueHolder.DEFAULT_ON) {
                effectObj = new TransitionDisposer(textHost, 0);
                composer.updateRememberedValue(effectObj);
            }
            AppSupport.disposableEffect(textHost, (Transform) effectObj, composer);

            ObjectPair typeConverter = OrderUtils.floatConverter;

            boolean isAnimatingExpand = (Boolean) textHost.getCurrentState();
            composer.startReplaceGroup(2139028452);
            Float startScale = isAnimatingExpand ? 1.0f : 0.8f;
            composer.endGroup(false);

            boolean isExpanded = (Boolean) expandedState.getValue();
            composer.startReplaceGroup(2139028452);
            Float endScale = isExpanded ? 1.0f : 0.8f;
            composer.endGroup(false);

            PairMatcher directionMatcher = textHost.getSegment();
            composer.startReplaceGroup(1033023423);
            AnimationStyle expandTransitionSpec;
            if (directionMatcher.matches(Boolean.FALSE, Boolean.TRUE)) {
                expandTransitionSpec = AppHelpers.createAnimationSpec(120, 0, Easings.defaultEasing, 2);
            } else {
                expandTransitionSpec = AppHelpers.createAnimationSpec(1, 74, null, 4);
            }
            composer.endGroup(false);
            TransitionContent expandScaleState = AnimationHelpers.rememberTransitionState(textHost, startScale, endScale, expandTransitionSpec, typeConverter, composer, 0);

            boolean wasVisible = (Boolean) textHost.getCurrentState();
            composer.startReplaceGroup(-249413128);
            Float startBlurFloat = wasVisible ? 1.0f : 0.0f;
            composer.endGroup(false);

            boolean isVisible = (Boolean) expandedState.getValue();
            composer.startReplaceGroup(-249413128);
            Float endBlurFloat = isVisible ? 1.0f : 0.0f;
            composer.endGroup(false);

            PairMatcher blurDirectionMatcher = textHost.getSegment();
            composer.startReplaceGroup(-1355418157);
            AnimationStyle blurTransitionSpec;
            if (blurDirectionMatcher.matches(Boolean.FALSE, Boolean.TRUE)) {
                blurTransitionSpec = AppHelpers.createAnimationSpec(30, 0, null, 6);
            } else {
                blurTransitionSpec = AppHelpers.createAnimationSpec(75, 0, null, 6);
            }
            composer.endGroup(false);
            TransitionContent blurState = AnimationHelpers.rememberTransitionState(textHost, startBlurFloat, endBlurFloat, blurTransitionSpec, typeConverter, composer, 0);

            boolean isDark = (Boolean) composer.consume(Cleanup.localValue);
            boolean needGraphicsLayer = composer.changedBoolean(isDark) | composer.changed(expandScaleState) | ((flags & 112) == 32) | composer.changed(blurState);
            Object layerBlock = composer.rememberedValue();
            if (!needGraphicsLayer && layerBlock != ValueHolder.DEFAULT_ON) {
            } else {
                layerBlock = new MenuLayerBlock(isDark, menuState, expanded, expandScaleState, blurState);
                composer.updateRememberedValue(layerBlock);
            }

            Modifier scaledModifier = Modifier.INSTANCE;
            Modifier2 blurGraphicsModifier = androidx.compose.ui.graphics.a.a(scaledModifier, (Transform) layerBlock);

            ComposableContent menuContent = Assertions2.rememberComposableLambda(1573559053, new MenuContentLambda(modifier, colors, content, 3), composer);
            int shifted9 = flags >> 9;
            int shifted6 = flags >> 6;
            Surfaces.surface(blurGraphicsModifier, border, backgroundColor, 0L, 0.0f, elevation, null, menuContent, composer,
                    shifted9 & 0x380 | (shifted9 & 0x70 | 0xC00000) | 0xE000 & shifted6 | 0x70000 & shifted6 | shifted6 & 0x380000, 8);
        }

        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope = new DropDownMenuRestart(modifier, menuState, expanded, colors, border, backgroundColor, elevation, content, changed);
        }
    }

    public static void writeLongBigEndianPartial(long value, byte[] output, int offset, int length) {
        int shift = 56;
        output[offset] = (byte)(value >>> 56);
        for (int i = 1; i < length; ++i) {
            shift -= 8;
            output[offset + i] = (byte)(value >>> shift);
        }
    }

    public static long computeSelectionRange(long values, OffsetAdjuster rangeMetrics, SelectionAnchors overrideModes) {
        int marker = TextRange.marker;
        long start = rangeMetrics.adjust((int)(values >> 32), true);
        long end = TextRange.isCollapsed(values) ? start : rangeMetrics.adjust((int)(values & 0xFFFFFFFFL), true);

        AnchorSide startMode = overrideModes != null ? overrideModes.start : null;
        AnchorSide endMode = TextRange.isCollapsed(values) ? startMode : (overrideModes != null ? overrideModes.end : null);

        if (startMode != null && !TextRange.isCollapsed(start)) {
            switch (startMode.ordinal()) {
                case 0: {
                    int edge = (int)(start >> 32);
                    start = AppUtils.packRange(edge, edge);
                    break;
                }
                case 1: {
                    int edge = (int)(start & 0xFFFFFFFFL);
                    start = AppUtils.packRange(edge, edge);
                    break;
                }
                default:
                    Errors.noWhenBranchMatched();
                    return 0L;
            }
        }

        if (endMode != null && !TextRange.isCollapsed(end)) {
            switch (endMode.ordinal()) {
                case 0: {
                    int edge = (int)(end >> 32);
                    end = AppUtils.packRange(edge, edge);
                    break;
                }
                case 1: {
                    int edge = (int)(end & 0xFFFFFFFFL);
                    end = AppUtils.packRange(edge, edge);
                    break;
                }
                default:
                    Errors.noWhenBranchMatched();
                    return 0L;
            }
        }

        int minStart = Math.min(TextRange.getMin(start), TextRange.getMin(end));
        int maxEnd = Math.max(TextRange.getMax(start), TextRange.getMax(end));
        if (TextRange.isReversed(values)) {
            return AppUtils.packRange(maxEnd, minStart);
        } else {
            return AppUtils.packRange(minStart, maxEnd);
        }
    }

    public static final void RenderCard(
            final ComposableContent card,
            final Supplier2 actions,
            final Modifier2 modifier,
            final Function2 activationHandler,
            final boolean enabled,
            final MenuItemColors config,
            final DrawPadding background,
            Composer composer,
            final int changed
    ) {
        composer.startRestartGroup(-1564716777);
        int flags = changed;
        if ((changed & 6) == 0) {
            flags |= composer.changedInstance(card) ? 4 : 2;
        }
        if ((changed & 0x30) == 0) {
            flags |= composer.changedInstance(actions) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            flags |= composer.changed(modifier) ? 256 : 128;
        }
        if ((changed & 0xC00) == 0) {
            flags |= composer.changedInstance(activationHandler) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            flags |= composer.changedInstance(null) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            flags |= composer.changedBoolean(enabled) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            flags |= composer.changed(config) ? 1048576 : 524288;
        }
        if ((changed & 0xC00000) == 0) {
            flags |= composer.changed(background) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            flags |= composer.changed(null) ? 67108864 : 33554432;
        }

        if ((flags & 0x2492493) == 0x2492492 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier2 backgroundModifier = androidx.compose.foundation.layout.d.p(
                    androidx.compose.foundation.layout.d.e(androidx.compose.foundation.a.c(
                            modifier, null, AppHelpers2.rememberRipple(true, 0.0f, composer, 6, 6), enabled, null, actions, 24), 1.0f
                    ), 112.0f, 280.0f, 8);

            Modifier2 finalModifier = androidx.compose.foundation.layout.c.h(backgroundModifier, background);

            BoxMeasurePolicy policy = ComposeCache.rememberCache(Alignment2.arrangeStart, Alignment.centerVertically, composer, 48);
            int hash = AppHelpers.currentCompositeKeyHash(composer);
            ComposeContext ctx = composer.currentCompositionLocalMap();
            Modifier2 mod = ComposeUi.materializeModifier(composer, finalModifier);

            ComposeApplier applier = ComposeNodeDefaults.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(applier);
            } else {
                composer.useNode();
            }
            ComposeHelper.updateNode(policy, composer, ComposeNodeDefaults.setMeasurePolicy);
            ComposeHelper.updateNode(ctx, composer, ComposeNodeDefaults.setLocalMap);
            NodeSetter setHash = ComposeNodeDefaults.setCompositeKeyHash;
            if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), hash)) {
                ComposerUtil.applyCompositeKeyHash(hash, composer, hash, setHash);
            }
            ComposeHelper.updateNode(mod, composer, ComposeNodeDefaults.setModifier);

            TextStyle bodyStyle = ((AppTheme) composer.consume(StateFlowSelectorsKt.localTypography)).bodyStyle;
            ComposableContent tap = Assertions2.rememberComposableLambda(1065051884, new MenuItemContent(activationHandler, config, enabled, card), composer);
            TextFieldInternals.provideTextStyle(bodyStyle, tap, composer, 48);

            composer.endGroup(true);
        }

        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope = new ChatContentLambda(card, actions, modifier, activationHandler, enabled, config, background, changed);
        }
    }

    public static void multiplyLimbs(int[] a, int[] b, int[] out) {
        long b0 = b[0] & 0xFFFFFFFFL;
        long b1 = b[1] & 0xFFFFFFFFL;
        long b2 = b[2] & 0xFFFFFFFFL;
        long b3 = b[3] & 0xFFFFFFFFL;
        long b4 = b[4] & 0xFFFFFFFFL;

        long acc = (a[0] & 0xFFFFFFFFL) * b0;
        out[0] = (int)acc;
        acc = (acc >>> 32) + (a[0] & 0xFFFFFFFFL) * b1;
        out[1] = (int)acc;
        acc = (acc >>> 32) + (a[0] & 0xFFFFFFFFL) * b2;
        out[2] = (int)acc;
        acc = (acc >>> 32) + (a[0] & 0xFFFFFFFFL) * b3;
        out[3] = (int)acc;
        acc = (acc >>> 32) + (a[0] & 0xFFFFFFFFL) * b4;
        out[4] = (int)acc;
        out[5] = (int)(acc >>> 32);

        for (int i = 1; i < 5; ++i) {
            acc = (a[i] & 0xFFFFFFFFL) * b0 + (out[i] & 0xFFFFFFFFL);
            out[i] = (int)acc;
            acc = (a[i] & 0xFFFFFFFFL) * b1 + (out[i + 1] & 0xFFFFFFFFL) + (acc >>> 32);
            out[i + 1] = (int)acc;
            acc = (a[i] & 0xFFFFFFFFL) * b2 + (out[i + 2] & 0xFFFFFFFFL) + (acc >>> 32);
            out[i + 2] = (int)acc;
            acc = (a[i] & 0xFFFFFFFFL) * b3 + (out[i + 3] & 0xFFFFFFFFL) + (acc >>> 32);
            out[i + 3] = (int)acc;
            acc = (a[i] & 0xFFFFFFFFL) * b4 + (out[i + 4] & 0xFFFFFFFFL) + (acc >>> 32);
            out[i + 4] = (int)acc;
            out[i + 5] = (int)(acc >>> 32);
        }
    }

    public static void writeLongArrayLittleEndian(long[] input, byte[] output, int offset) {
        for (int i = 0; i < input.length; ++i) {
            writeLongLittleEndian(input[i], output, offset);
            offset += 8;
        }
    }

    public static void writeLongBigEndian(long value, byte[] output, int offset) {
        writeBigEndianInt((int)(value >>> 32), output, offset);
        writeBigEndianInt((int)(value & 0xFFFFFFFFL), output, offset + 4);
    }

    public static void writeLongLittleEndian(long value, byte[] output, int offset) {
        writeLittleEndianInt((int)(value & 0xFFFFFFFFL), output, offset);
        writeLittleEndianInt((int)(value >>> 32), output, offset + 4);
    }

    public static void writeLongLittleEndianPartial(long value, byte[] output, int offset, int length) {
        for (int i = 0; i < length; ++i) {
            output[offset + i] = (byte)(value >>> (i << 3));
        }
    }

    public static void subtractLimbsInPlace(int[] a, int[] out) {
        long acc = (out[0] & 0xFFFFFFFFL) - (a[0] & 0xFFFFFFFFL);
        out[0] = (int)acc;
        acc = (out[1] & 0xFFFFFFFFL) - (a[1] & 0xFFFFFFFFL) + (acc >> 32);
        out[1] = (int)acc;
        acc = (out[2] & 0xFFFFFFFFL) - (a[2] & 0xFFFFFFFFL) + (acc >> 32);
        out[2] = (int)acc;
        acc = (out[3] & 0xFFFFFFFFL) - (a[3] & 0xFFFFFFFFL) + (acc >> 32);
        out[3] = (int)acc;
        out[4] = (int)((out[4] & 0xFFFFFFFFL) - (a[4] & 0xFFFFFFFFL) + (acc >> 32));
    }

    public static int subtractLimbs(int[] a, int[] b, int[] out) {
        long acc = (a[0] & 0xFFFFFFFFL) - (b[0] & 0xFFFFFFFFL);
        out[0] = (int)acc;
        acc = (a[1] & 0xFFFFFFFFL) - (b[1] & 0xFFFFFFFFL) + (acc >> 32);
        out[1] = (int)acc;
        acc = (a[2] & 0xFFFFFFFFL) - (b[2] & 0xFFFFFFFFL) + (acc >> 32);
        out[2] = (int)acc;
        acc = (a[3] & 0xFFFFFFFFL) - (b[3] & 0xFFFFFFFFL) + (acc >> 32);
        out[3] = (int)acc;
        acc = (a[4] & 0xFFFFFFFFL) - (b[4] & 0xFFFFFFFFL) + (acc >> 32);
        out[4] = (int)acc;
        return (int)(acc >> 32);
    }

    public static void copyLimbsAt(int offset, int[] source, int[] dest) {
        dest[offset] = source[0];
        dest[offset + 1] = source[1];
        dest[offset + 2] = source[2];
        dest[offset + 3] = source[3];
        dest[offset + 4] = source[4];
    }

    public static BigInteger limbsToBigInteger(int[] field) {
        byte[] bytes = new byte[20];
        for (int i = 0; i < 5; ++i) {
            int word = field[i];
            if (word != 0) {
                writeBigEndianInt(word, bytes, (4 - i) << 2);
            }
        }
        return new BigInteger(1, bytes);
    }

    public static int[] bigIntegerToLimbs(BigInteger value) {
        if (value.signum() >= 0 && value.bitLength() <= 160) {
            int[] limbs = new int[5];
            for (int i = 0; i < 5; ++i) {
                limbs[i] = value.intValue();
                value = value.shiftRight(32);
            }
            return limbs;
        }
        FieldErrors.throwInvalid();
        return null;
    }

    public static boolean isEqualLimbs(int[] a, int[] b) {
        for (int i = 4; i >= 0; --i) {
            if (a[i] != b[i]) {
                return false;
            }
        }
        return true;
    }

    public static void squareLimbs(int[] input, int[] output) {
        long x0 = input[0] & 0xFFFFFFFFL;
        int out = 10;
        int carry = 0;
        int j = 4;
        // Squares of the upper limbs, stored pre-shifted right by one bit
        while (true) {
            int next = j - 1;
            long xj = input[j] & 0xFFFFFFFFL;
            long square = xj * xj;
            output[out - 1] = carry << 31 | (int)(square >>> 33);
            out -= 2;
            output[out] = (int)(square >>> 1);
            carry = (int)square;
            if (next <= 0) {
                long x0Square = x0 * x0;
                output[0] = (int)x0Square;
                long x1 = input[1] & 0xFFFFFFFFL;
                long z2 = output[2] & 0xFFFFFFFFL;
                long t1 = x1 * x0 + (x0Square >>> 33 | carry << 31 & 0xFFFFFFFFL);
                int w1 = (int)t1;
                output[1] = (int)(x0Square >>> 32) & 1 | w1 << 1;
                long x2 = input[2] & 0xFFFFFFFFL;
                long z3 = output[3] & 0xFFFFFFFFL;
                int z4 = output[4];
                long t2 = x2 * x0 + (z2 + (t1 >>> 32));
                int w2 = (int)t2;
                output[2] = w2 << 1 | w1 >>> 31;
                long t3 = ComposerUtil.multiplyAdd(x2, x1, t2 >>> 32, z3);
                long z4Acc = (z4 & 0xFFFFFFFFL) + (t3 >>> 32);
                long x3 = input[3] & 0xFFFFFFFFL;
                long z5Acc = (output[5] & 0xFFFFFFFFL) + (z4Acc >>> 32);
                long z6Acc = (output[6] & 0xFFFFFFFFL) + (z5Acc >>> 32);
                long t4 = x3 * x0 + (t3 & 0xFFFFFFFFL);
                int w3 = (int)t4;
                output[3] = w2 >>> 31 | w3 << 1;
                long t5 = ComposerUtil.multiplyAdd(x3, x1, t4 >>> 32, z4Acc & 0xFFFFFFFFL);
                long t6 = ComposerUtil.multiplyAdd(x3, x2, t5 >>> 32, z5Acc & 0xFFFFFFFFL);
                long z6Sum = z6Acc + (t6 >>> 32);
                long x4 = input[4] & 0xFFFFFFFFL;
                long z7Acc = (output[7] & 0xFFFFFFFFL) + (z6Sum >>> 32);
                long z8Acc = (output[8] & 0xFFFFFFFFL) + (z7Acc >>> 32);
                long t7 = x4 * x0 + (t5 & 0xFFFFFFFFL);
                int w4 = (int)t7;
                output[4] = w3 >>> 31 | w4 << 1;
                long t8 = ComposerUtil.multiplyAdd(x4, x1, t7 >>> 32, t6 & 0xFFFFFFFFL);
                long t9 = ComposerUtil.multiplyAdd(x4, x2, t8 >>> 32, z6Sum & 0xFFFFFFFFL);
                long t10 = ComposerUtil.multiplyAdd(x4, x3, t9 >>> 32, z7Acc & 0xFFFFFFFFL);
                long z8Sum = z8Acc + (t10 >>> 32);
                int w5 = (int)t8;
                output[5] = w5 << 1 | w4 >>> 31;
                int w6 = (int)t9;
                output[6] = w5 >>> 31 | w6 << 1;
                int w7 = (int)t10;
                output[7] = w6 >>> 31 | w7 << 1;
                int w8 = (int)z8Sum;
                output[8] = w7 >>> 31 | w8 << 1;
                output[9] = output[9] + (int)(z8Sum >>> 32) << 1 | w8 >>> 31;
                return;
            }
            j = next;
        }
    }

    public static byte[] shortToBytes(short value) {
        int high = value >>> 8;
        int low = (byte)value;
        return new byte[] { (byte)high, (byte)low };
    }

    public static long readBigEndianLong(byte[] input, int offset) {
        int hi = readIntBigEndian(input, offset);
        long loHi = readIntBigEndian(input, offset + 4) & 0xFFFFFFFFL;
        long hiValue = (hi & 0xFFFFFFFFL) << 32;
        return hiValue | loHi;
    }

    public static void readLongArrayBigEndian(byte[] input, long[] output) {
        int offset = 0;
        for (int i = 0; i < output.length; ++i) {
            output[i] = readBigEndianLong(input, offset);
            offset += 8;
        }
    }

    public static void readBigEndianWords(byte[] input, int[] output) {
        int offset = 0;
        for (int i = 0; i < 4; ++i) {
            output[i] = readIntBigEndian(input, offset);
            offset += 4;
        }
    }

    public static int readIntBigEndian(byte[] input, int offset) {
        int b0 = input[offset] << 24;
        int b1 = (input[offset + 1] & 0xFF) << 16;
        b0 |= b1;
        int b2 = (input[offset + 2] & 0xFF) << 8;
        b0 |= b2;
        b0 |= (input[offset + 3] & 0xFF);
        return b0;
    }

    public static int addLimbs(int[] aLimbs, int[] bLimbs, int[] out) {
        long acc = (aLimbs[0] & 0xFFFFFFFFL) + (bLimbs[0] & 0xFFFFFFFFL);
        out[0] = (int)acc;
        acc = (aLimbs[1] & 0xFFFFFFFFL) + (bLimbs[1] & 0xFFFFFFFFL) + (acc >>> 32);
        out[1] = (int)acc;
        acc = (aLimbs[2] & 0xFFFFFFFFL) + (bLimbs[2] & 0xFFFFFFFFL) + (acc >>> 32);
        out[2] = (int)acc;
        acc = (aLimbs[3] & 0xFFFFFFFFL) + (bLimbs[3] & 0xFFFFFFFFL) + (acc >>> 32);
        out[3] = (int)acc;
        acc = (aLimbs[4] & 0xFFFFFFFFL) + (bLimbs[4] & 0xFFFFFFFFL) + (acc >>> 32);
        out[4] = (int)acc;
        return (int)(acc >>> 32);
    }

    public static MultiValueMap createEmptyHashMap() {
        long[] emptyGroup = ScatterMapDefaults.emptyGroup;
        return new MultiValueMap();
    }

    public static int addLimbsWithCarry(int[] a1, int[] a2, int[] out) {
        long acc = (a1[0] & 0xFFFFFFFFL) + (a2[0] & 0xFFFFFFFFL) + (out[0] & 0xFFFFFFFFL);
        out[0] = (int)acc;
        acc = (a1[1] & 0xFFFFFFFFL) + (a2[1] & 0xFFFFFFFFL) + (out[1] & 0xFFFFFFFFL) + (acc >>> 32);
        out[1] = (int)acc;
        acc = (a1[2] & 0xFFFFFFFFL) + (a2[2] & 0xFFFFFFFFL) + (out[2] & 0xFFFFFFFFL) + (acc >>> 32);
        out[2] = (int)acc;
        acc = (a1[3] & 0xFFFFFFFFL) + (a2[3] & 0xFFFFFFFFL) + (out[3] & 0xFFFFFFFFL) + (acc >>> 32);
        out[3] = (int)acc;
        acc = (a1[4] & 0xFFFFFFFFL) + (a2[4] & 0xFFFFFFFFL) + (out[4] & 0xFFFFFFFFL) + (acc >>> 32);
        out[4] = (int)acc;
        return (int)(acc >>> 32);
    }

    public static void putEntry(MultiValueMap mapLike, Object key, Object value) {
        int index = mapLike.findInsertIndex(key);
        boolean absent = index < 0;
        Object existing = absent ? null : mapLike.values[index];
        if (existing == null) {
            // value stays
        } else if (existing instanceof ValueSet) {
            ((ValueSet)existing).add(value);
            value = existing;
        } else if (existing != value) {
            ValueSet set = new ValueSet();
            set.add(existing);
            set.add(value);
            value = set;
        } else {
            value = existing;
        }

        if (absent) {
            int slot = ~index;
            mapLike.keys[slot] = key;
            mapLike.values[slot] = value;
        } else {
            mapLike.values[index] = value;
        }
    }

    public static boolean removeEntry(MultiValueMap mapLike, Object key, Object value) {
        Object existing = mapLike.get(key);
        if (existing == null) {
            return false;
        }
        if (existing instanceof ValueSet) {
            ValueSet set = (ValueSet)existing;
            boolean removed = set.remove(value);
            if (removed && set.isEmpty()) {
                mapLike.remove(key);
            }
            return removed;
        } else if (existing.equals(value)) {
            mapLike.remove(key);
            return true;
        }
        return false;
    }

    public static void removeValue(MultiValueMap mapLike, Object value) {
        long[] h = mapLike.metadata;
        int last = h.length - 2;

        if (last >= 0) {
            for (int i = 0; ; ++i) {
                long word = h[i];
                // Skip groups with no occupied slots
                if ((~word << 7 & word & 0x8080808080808080L) != 0x8080808080808080L) {
                    int span = 8 - (~(i - last) >>> 31);
                    for (int j = 0; j < span; ++j) {
                        if ((word & 0xFF) < 0x80) {
                            int index = (i << 3) + j;
                            Object probedKey = mapLike.keys[index];
                            Object stored = mapLike.values[index];
                            boolean hit;
                            if (stored instanceof ValueSet) {
                                ValueSet set = (ValueSet)stored;
                                set.remove(value);
                                hit = set.isEmpty();
                            } else {
                                hit = stored == value;
                            }
                            if (hit) {
                                mapLike.removeValueAt(index);
                            }
                        }
                        word = word >> 8;
                    }
                    if (span != 8) {
                        break;
                    }
                }
                if (i == last) {
                    break;
                }
            }
        }
    }

    public static final String getStringResource(int id, Composer composer) {
        Resources res = (Resources)composer.consume(AndroidCompositionLocals_androidKt.c);
        return res.getString(id);
    }

    public static final void requireSpecified(long packed) {
        UnitKind[] kinds = UnitKinds.values;
        boolean empty = (packed & 0xFF00000000L) == 0;
        if (empty) {
            ArgumentErrors.throwIllegalArgument("Cannot perform operation for Unspecified type.");
        }
    }

    public static final String getFormattedString(int id, Object[] args, Composer composer) {
        Resources res = (Resources)composer.consume(AndroidCompositionLocals_androidKt.c);
        return res.getString(id, Arrays.copyOf(args, args.length));
    }

    public static final long packFloat(float value, long high) {
        long bits = high | (Float.floatToRawIntBits(value) & 0xFFFFFFFFL);
        UnitKind[] kinds = UnitKinds.values;
        return bits;
    }

    public static final void RenderSelectionHandle(
            final boolean isStart,
            final ResolvedDirection direction,
            final ScreenState hitArea,
            Composer composer,
            final int changed
    ) {
        composer.startRestartGroup(-1344558920);
        int flags = changed;
        if ((changed & 6) == 0) {
            flags |= composer.changedBoolean(isStart) ? 4 : 2;
        }
        if ((changed & 0x30) == 0) {
            flags |= composer.changedInt(direction.ordinal()) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            flags |= composer.changedInstance(hitArea) ? 256 : 128;
        }

        if (composer.shouldExecute(flags & 1, (flags & 0x93) != 146)) {
            int startFlags = flags & 0xe;
            boolean clickedAtStart = startFlags == 4 | composer.changed(hitArea);
            Object handlerObj = composer.rememberedValue();
            if (clickedAtStart || handlerObj == ValueHolder.DEFAULT_ON) {
                handlerObj = new HandleDragObserver(hitArea, isStart);
                composer.updateRememberedValue(handlerObj);
            }
            CancelHandler tap = (CancelHandler)handlerObj;

            boolean providerChanged = composer.changedInstance(hitArea) | startFlags == 4;
            Object argsObj = composer.rememberedValue();
            if (providerChanged || argsObj == ValueHolder.DEFAULT_ON) {
                argsObj = new HandlePositionProvider(hitArea, isStart);
                composer.updateRememberedValue(argsObj);
            }
            OffsetProvider releaseHandler = (OffsetProvider)argsObj;

            boolean rtlLayout = TextRange.isReversed(hitArea.getTextValue().selection);
            int value = (int)(isStart ? hitArea.getTextValue().selection >> 32 : hitArea.getTextValue().selection & 0xFFFFFFFFL);

            ViewModelState layoutState = hitArea.layoutState;
            Measure layout;
            float backStart;
            if (layoutState != null && (layout = layoutState.getMeasure()) != null) {
                backStart = PeopleButtons.getHorizontalPosition(layout.value, value);
            } else {
                backStart = 0.0f;
            }

            boolean tapChanged = composer.changedInstance(tap);
            Object pointerMod = composer.rememberedValue();
            if (tapChanged || pointerMod == ValueHolder.DEFAULT_ON) {
                pointerMod = new HandleDragHandler(tap, 1);
                composer.updateRememberedValue(pointerMod);
            }
            PointerInputEventHandler handler = (PointerInputEventHandler)pointerMod;

            Modifier2 interactive = PointerInputs.pointerInput(Modifier.INSTANCE, tap, handler);
            Alignment2.selectionHandle(releaseHandler, isStart, direction, rtlLayout, 0L, backStart, interactive, composer, (flags << 3) & 0x3F0, 16);
        } else {
            composer.skipToGroupEnd();
        }

        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope = new SelectionHandleRestart(isStart, direction, hitArea, changed);
        }
    }

    public static ParcelableMutableState createMutableState(Object value) {
        SnapshotMutationPolicy policy = Alignment.structuralEquality;
        return new ParcelableMutableState(value, policy);
    }

    // rememberUpdatedState under the name the ripple factory calls it by.
    public static MutableState rememberMutableState(Object value, Composer composer) {
        return rememberUpdatedState(value, composer);
    }

    public static final MutableState rememberUpdatedState(Object value, Composer composer) {
        Object stored = composer.rememberedValue();
        if (stored == ValueHolder.DEFAULT_ON) {
            stored = createMutableState(value);
            composer.updateRememberedValue(stored);
        }
        MutableState state = (MutableState) stored;
        state.setValue(value);
        return state;
    }

    public static int multiplyAddLimbs(int[] input, int[] scalar, int[] output) {
        long s0 = (scalar[0] & 0xFFFFFFFFL);
        long s1 = (scalar[1] & 0xFFFFFFFFL);
        long s2 = (scalar[2] & 0xFFFFFFFFL);
        long s3 = (scalar[3] & 0xFFFFFFFFL);
        long s4 = (scalar[4] & 0xFFFFFFFFL);

        long carry = 0;
        for (int i = 0; i < 5; ++i) {
            long x = input[i] & 0xFFFFFFFFL;

            long acc = x * s0 + (output[i] & 0xFFFFFFFFL);
            output[i] = (int)acc;

            acc = x * s1 + (output[i + 1] & 0xFFFFFFFFL) + (acc >>> 32);
            output[i + 1] = (int)acc;

            acc = x * s2 + (output[i + 2] & 0xFFFFFFFFL) + (acc >>> 32);
            output[i + 2] = (int)acc;

            acc = x * s3 + (output[i + 3] & 0xFFFFFFFFL) + (acc >>> 32);
            output[i + 3] = (int)acc;

            acc = x * s4 + (output[i + 4] & 0xFFFFFFFFL) + (acc >>> 32);
            output[i + 4] = (int)acc;

            acc = (acc >>> 32) + (output[i + 5] & 0xFFFFFFFFL) + carry;
            output[i + 5] = (int)acc;

            carry = acc >>> 32;
        }
        return (int)carry;
    }

    public static final void RenderStyledText(long color, TextStyle style, Function2 content, Composer composer, int changed) {
        composer.startRestartGroup(-716124955);
        int flags = (composer.changedLong(color) ? 4 : 2) | changed | (composer.changed(style) ? 32 : 16);
        if ((changed & 0x180) == 0) {
            flags |= composer.changedInstance(content) ? 256 : 128;
        }

        if ((flags & 0x93) == 0x92 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Emission[] emissions = new Emission[2];
            CompositionLocalKey styleLocal = TextFieldInternals.localTextStyle;
            TextStyle merged = ((TextStyle)composer.consume(styleLocal)).merge(style);
            emissions[0] = mi0.a.provides(new za0(color));
            emissions[1] = styleLocal.provides(merged);

            Equality.provideLocals(emissions, content, composer, (flags >> 3) & 0x70 | 8);
        }

        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope = new StyledTextRestart(color, style, content, changed);
        }
    }

    public static final void RenderInboxPanel(InboxRepository model, Supplier2 onClick, Composer composer, int changed) {
        composer.startRestartGroup(268130935);
        int flags = (composer.changedInstance(model) ? 4 : 2) | changed | (composer.changedInstance(onClick) ? 32 : 16);

        if (composer.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
            ThemeColors theme = (ThemeColors)composer.consume(AppTheme2.localThemeColors);
            LifecycleHandle lifecycle = ((LifecycleOwner)composer.consume(AppSupport2.localLifecycleOwner)).getLifecycle();

            boolean stableInput = composer.changed(model);
            Object manager = composer.rememberedValue();
            if (stableInput || manager == ValueHolder.DEFAULT_ON) {
                manager = new StatusPoller((kotlin.jvm.functions.Function0<Boolean>) () -> model.account.isEnabled(), new InboxFetchTask(model, null, 4));
                composer.updateRememberedValue(manager);
            }
            StatusPoller poller = (StatusPoller)manager;

            // Mirror the poller's UI state into a composable state
            kotlinx.coroutines.flow.StateFlow holder = poller.getState();
            Object lastUi = holder.getValue();
            EmptyScope scope = EmptyScope.INSTANCE;
            boolean collectionChanged = composer.changedInstance(scope) | composer.changedInstance(holder);
            Object collectorObj = composer.rememberedValue();
            if (collectionChanged || collectorObj == ValueHolder.DEFAULT_ON) {
                collectorObj = new StateCollectTask(scope, holder, null, 12);
                composer.updateRememberedValue(collectorObj);
            }
            Function2 onChange = (Function2)collectorObj;

            Object lastValueState = composer.rememberedValue();
            if (lastValueState == ValueHolder.DEFAULT_ON) {
                lastValueState = createMutableState(lastUi);
                composer.updateRememberedValue(lastValueState);
            }
            MutableState lastValue = (MutableState)lastValueState;

            boolean triggerStart = composer.changedInstance(onChange);
            Object triggerStartObj = composer.rememberedValue();
            if (triggerStart || triggerStartObj == ValueHolder.DEFAULT_ON) {
                triggerStartObj = new StateSyncTask(onChange, lastValue, null, 2);
                composer.updateRememberedValue(triggerStartObj);
            }
            AppSupport.launchedEffect(holder, scope, (Function2)triggerStartObj, composer);

            boolean startedObject = composer.changed(model);
            Object startedState = composer.rememberedValue();
            if (startedObject || startedState == ValueHolder.DEFAULT_ON) {
                startedState = createMutableState(Boolean.FALSE);
                composer.updateRememberedValue(startedState);
            }
            MutableState started = (MutableState)startedState;

            boolean collectorBlockChanged = composer.changedInstance(lifecycle) | composer.changedInstance(poller);
            Object collectorBlock = composer.rememberedValue();
            if (collectorBlockChanged || collectorBlock == ValueHolder.DEFAULT_ON) {
                collectorBlock = new InboxPollTask(lifecycle, poller, null, 10);
                composer.updateRememberedValue(collectorBlock);
            }
            AppSupport.launchedEffect(poller, lifecycle, (Function2)collectorBlock, composer);

            if (!model.account.isEnabled()) {
                RecomposeScope restart = composer.endRestartGroup();
                if (restart != null) {
                    restart.updateScope = new InboxRestart(model, onClick, changed, 2);
                }
                return;
            }

            if ((Boolean) started.getValue()) {
                composer.startReplaceGroup(-24188498);
                boolean openedChanged = composer.changed(started);
                Object openedObj = composer.rememberedValue();
                if (openedChanged || openedObj == ValueHolder.DEFAULT_ON) {
                    openedObj = new StateToggle(started, 10);
                    composer.updateRememberedValue(openedObj);
                }
                Supplier2 activated = (Supplier2)openedObj;
                boolean pollerChanged = composer.changedInstance(poller);
                Object pollerObj = composer.rememberedValue();
                if (pollerChanged || pollerObj == ValueHolder.DEFAULT_ON) {
                    pollerObj = new PollerAction(poller, 0);
                    composer.updateRememberedValue(pollerObj);
                }
                RoomUiStub.inboxDialog(model, activated, (Supplier2)pollerObj, composer, flags & 14);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-749729077);
                composer.endGroup(false);
            }

            Modifier base = Modifier.INSTANCE;
            Modifier2 container = WindowInsetsModifiers.navigationBarsPadding(androidx.compose.foundation.layout.c.k(
                    androidx.compose.foundation.layout.d.e(base, 1.0f), 18.0f, 0.0f, 2));

            SessionPanelAlign vertical = ColumnLayout.columnMeasurePolicy(Alignment2.arrangeTop, Alignment.start, composer, 0);

            int keyFlags = Long.hashCode(composer.compoundKeyHash);
            ComposeContext context = composer.currentCompositionLocalMap();
            Modifier2 modifier = ComposeUi.materializeModifier(composer, container);
            ComposeApplier applier = ComposeNodeDefaults.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(applier);
            } else {
                composer.useNode();
            }
            NodeSetter setPolicy = ComposeNodeDefaults.setMeasurePolicy;
            ComposeHelper.updateNode(vertical, composer, setPolicy);
            NodeSetter setLocals = ComposeNodeDefaults.setLocalMap;
            ComposeHelper.updateNode(context, composer, setLocals);
            NodeSetter setFlags = ComposeNodeDefaults.setCompositeKeyHash;

            boolean flagsChanged = composer.inserting || !Equality.areEqual(composer.rememberedValue(), keyFlags);
            if (flagsChanged) {
                ComposerUtil.applyCompositeKeyHash(keyFlags, composer, keyFlags, setFlags);
            }
            NodeSetter setModifier = ComposeNodeDefaults.setModifier;
            ComposeHelper.updateNode(modifier, composer, setModifier);

            BoxMeasurePolicy center = ComposeCache.rememberCache(Alignment2.arrangeStart, Alignment.centerVertically, composer, 48);

            int keyLabelRes = Long.hashCode(composer.compoundKeyHash);
            ComposeContext contextLabel = composer.currentCompositionLocalMap();
            Modifier2 modifierLabel = ComposeUi.materializeModifier(composer, base);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(applier);
            } else {
                composer.useNode();
            }
            ComposeHelper.updateNode(center, composer, setPolicy);
            ComposeHelper.updateNode(contextLabel, composer, setLocals);

            flagsChanged = composer.inserting || !Equality.areEqual(composer.rememberedValue(), keyLabelRes);
            if (flagsChanged) {
                ComposerUtil.applyCompositeKeyHash(keyLabelRes, composer, keyLabelRes, setFlags);
            }
            ComposeHelper.updateNode(modifierLabel, composer, setModifier);

            String title = getStringResource(R.string.im_inbox, composer);
            TextStyle style = ((AppTheme)composer.consume(StateFlowSelectorsKt.localTypography)).titleStyle;
            LayoutWeightElement weight = new LayoutWeightElement(1.0f, true);
            ReadableState uiState = lastValue;

            TextFieldInternals.text(title, weight, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 65532);

            boolean enabled = !((StatusSnapshot)uiState.getValue()).isLoading();
            Modifier2 wrapContent = androidx.compose.ui.platform.a.a(base, "im.refresh");

            boolean stableTrigger = composer.changedInstance(poller);
            Object triggerRoot = composer.rememberedValue();
            if (stableTrigger || triggerRoot == ValueHolder.DEFAULT_ON) {
                triggerRoot = new PollerAction(poller, 1);
                composer.updateRememberedValue(triggerRoot);
            }
            Supplier2 onClickRefresh = (Supplier2)triggerRoot;

            ColorUtils.vectorIconButton(onClickRefresh, wrapContent, enabled, null, CommonUtils.refreshIcon, composer, 196656, 24);
            composer.endGroup(true);

            PaddingSpec padding = androidx.compose.foundation.layout.c.c(0.0f, 0.0f, 32.0f, 7);
            SpacedArrangement box = new SpacedArrangement(12.0f, new HorizontalAlign(1, (byte) 0));

            boolean menuDismiss = composer.changedInstance(theme) | composer.changed(started) | composer.changedInstance(model) | ((flags & 0x70) == 32) | composer.changed(uiState);
            Object openedMenuObj = composer.rememberedValue();
            if (menuDismiss || openedMenuObj == ValueHolder.DEFAULT_ON) {
                InboxListContent menu = new InboxListContent(theme, started, model, onClick, uiState, 4);
                composer.updateRememberedValue(menu);
                openedMenuObj = menu;
            }

            LazyLists.lazyColumn(24960, 491, null, null, box, composer, null, (Transform)openedMenuObj, null, null, padding, false, false);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }

        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope = new InboxRestart(model, onClick, changed, 0);
        }
    }

    public static final void RenderInboxRow(InboxRepository model, Supplier2 onClick, Composer composer, int changed) {
        composer.startRestartGroup(-851183872);
        int flags = (composer.changedInstance(model) ? 4 : 2) | changed | (composer.changedInstance(onClick) ? 32 : 16);
        if (composer.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
            boolean modelChanged = composer.changed(model);
            Object openObj = composer.rememberedValue();
            if (modelChanged || openObj == ValueHolder.DEFAULT_ON) {
                openObj = createMutableState(Boolean.FALSE);
                composer.updateRememberedValue(openObj);
            }
            MutableState open = (MutableState) openObj;
            String title = getStringResource(R.string.im_inbox, composer);
            IconRegistry registry = AppIcons.registry;
            ImageIcon icon = (ImageIcon) AppIcons.inboxIcon.getValue();
            boolean openChanged = composer.changed(open);
            Object toggleObj = composer.rememberedValue();
            if (openChanged || toggleObj == ValueHolder.DEFAULT_ON) {
                toggleObj = new StateToggle(open, 8);
                composer.updateRememberedValue(toggleObj);
            }
            ComposeHelper.settingsRow(title, "account.im.inbox", icon, null, null, (Supplier2) toggleObj, composer, 48, 24);
            if ((Boolean) open.getValue() && model.account.isEnabled()) {
                composer.startReplaceGroup(-131542056);
                boolean closeChanged = composer.changed(open);
                Object closeObj = composer.rememberedValue();
                if (closeChanged || closeObj == ValueHolder.DEFAULT_ON) {
                    closeObj = new StateToggle(open, 9);
                    composer.updateRememberedValue(closeObj);
                }
                RenderInboxDialog(model, (Supplier2) closeObj, onClick, composer, flags & 0xe | flags << 3 & 0x380);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-131470942);
                composer.endGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }

        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope = new InboxRestart(model, onClick, changed, 1);
        }
    }

    public static final void RenderInboxDialog(InboxRepository model, Supplier2 onDismiss, Supplier2 onClick, Composer composer, int changed) {
        composer.startRestartGroup(-1619033783);
        int flags = (composer.changedInstance(model) ? 4 : 2) | changed | (composer.changedInstance(onDismiss) ? 32 : 16);
        if ((changed & 0x180) == 0) {
            flags |= composer.changedInstance(onClick) ? 256 : 128;
        }
        if (composer.shouldExecute(flags & 1, (flags & 0x93) != 146)) {
            BottomSheets.modalSheet(onDismiss, null, BottomSheets.rememberSheetState(6, 2, composer), 0.0f, null,
                    ((ThemeColors) composer.consume(AppTheme2.localThemeColors)).sheetColor, 0L, 0L, null, null, null,
                    Assertions2.rememberComposableLambda(-1378778458, new InboxSheetContent(15, model, onClick), composer),
                    composer, flags >> 3 & 0xe, 4058);
        } else {
            composer.skipToGroupEnd();
        }

        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope = new InboxDialogRestart(model, onDismiss, onClick, changed);
        }
    }

    public static final void RenderBotSection(EditorText photo, String frag, RoomSelection sx, boolean enabled, String removeHandler, Transform evaluate, Composer composer, int changed) {
        composer.startRestartGroup(-526609412);
        int flags = changed;
        if ((changed & 6) == 0) {
            flags |= ((changed & 8) == 0 ? composer.changed(photo) : composer.changedInstance(photo)) ? 4 : 2;
        }
        flags |= (changed & 0x30) == 0 ? (composer.changed(frag) ? 32 : 16) : 0;
        flags |= (changed & 0x180) == 0 ? (composer.changedInstance(sx) ? 256 : 128) : 0;
        flags |= (changed & 0xC00) == 0 ? (composer.changedBoolean(enabled) ? 2048 : 1024) : 0;
        flags |= (changed & 0x6000) == 0 ? (composer.changed(removeHandler) ? 16384 : 8192) : 0;
        flags |= (changed & 0x30000) == 0 ? (composer.changedInstance(evaluate) ? 131072 : 65536) : 0;

        if (composer.shouldExecute(flags & 1, (flags & 0x12493) != 0x12492)) {
            Modifier zero = Modifier.INSTANCE;

            if (removeHandler != null) {
                composer.startReplaceGroup(1294725863);
                Modifier2 fill = androidx.compose.foundation.layout.d.e(zero, 1.0f);
                BoxMeasurePolicy center = ComposeCache.rememberCache(Alignment2.arrangeStart, Alignment.centerVertically, composer, 48);
                int labelFlags = Long.hashCode(composer.compoundKeyHash);
                ComposeContext context = composer.currentCompositionLocalMap();
                Modifier2 modifier = ComposeUi.materializeModifier(composer, fill);
                ComposeApplier applier = ComposeNodeDefaults.constructor;
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(applier);
                } else {
                    composer.useNode();
                }
                ComposeHelper.updateNode(center, composer, ComposeNodeDefaults.setMeasurePolicy);
                ComposeHelper.updateNode(context, composer, ComposeNodeDefaults.setLocalMap);
                NodeSetter setFlags = ComposeNodeDefaults.setCompositeKeyHash;
                if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), labelFlags)) {
                    ComposerUtil.applyCompositeKeyHash(labelFlags, composer, labelFlags, setFlags);
                }
                ComposeHelper.updateNode(modifier, composer, ComposeNodeDefaults.setModifier);

                CircularProgress.indicator(2.0f, 0, 390, 26, 0L, 0L, composer, androidx.compose.foundation.layout.d.m(zero, 18.0f));
                TextFieldInternals.text(removeHandler,
                        androidx.compose.foundation.layout.c.m(new LayoutWeightElement(1.0f, true), 8.0f, 0.0f, 0.0f, 0.0f, 14),
                        0L, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null, composer, (flags >> 12) & 14, 3120, 120828);

                boolean detachRef = (flags & 14) == 4 || ((flags & 8) != 0 && composer.changedInstance(photo));
                Object listener = composer.rememberedValue();
                if (detachRef || listener == ValueHolder.DEFAULT_ON) {
                    BoundMethodReference methodRef = new BoundMethodReference(0, photo, EditorText.class, "stopBots", "stopBots()V", 0, 2);
                    composer.updateRememberedValue(methodRef);
                    listener = methodRef;
                }
                ColorUtils.iconButton((Supplier2)listener, null, false, null, null, null, Equality.stopBotsContent, composer, 805306368, 510);
                composer.endGroup(true);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1295156887);
                Modifier2 base = TaskRequestUtils.horizontalScroll(zero, TaskRequestUtils.rememberScrollState(composer), false);

                BoxMeasurePolicy center = ComposeCache.rememberCache(new SpacedArrangement(6.0f, new HorizontalAlign(1, (byte) 0)), Alignment.top, composer, 6);
                int labelFlags = Long.hashCode(composer.compoundKeyHash);
                ComposeContext context = composer.currentCompositionLocalMap();
                Modifier2 modifier = ComposeUi.materializeModifier(composer, base);
                ComposeApplier applier = ComposeNodeDefaults.constructor;
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(applier);
                } else {
                    composer.useNode();
                }
                ComposeHelper.updateNode(center, composer, ComposeNodeDefaults.setMeasurePolicy);
                ComposeHelper.updateNode(context, composer, ComposeNodeDefaults.setLocalMap);
                NodeSetter setFlags = ComposeNodeDefaults.setCompositeKeyHash;
                if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), labelFlags)) {
                    ComposerUtil.applyCompositeKeyHash(labelFlags, composer, labelFlags, setFlags);
                }
                ComposeHelper.updateNode(modifier, composer, ComposeNodeDefaults.setModifier);

                int selectFlags = 0x70000 & flags;
                boolean markId = selectFlags == 131072;
                Object markVal = composer.rememberedValue();
                if (markId || markVal == ValueHolder.DEFAULT_ON) {
                    markVal = new SelectionCallback(10, evaluate);
                    composer.updateRememberedValue(markVal);
                }
                Supplier2 badgeIcon = (Supplier2)markVal;

                ComposableContent refreshIcon = Equality.botChipContent;
                int effectMask = flags & 0x1C00 | 0x30;
                ColorUtils.filterChip(badgeIcon, refreshIcon, null, enabled, null, null, null, null, composer, effectMask);

                composer.startReplaceGroup(-72861479);
                for (RoomBotMember bot : (List<RoomBotMember>) sx.bots) {
                    boolean isSelected = frag.equals(bot.roomId);
                    boolean triggerRoomChange = composer.changedBoolean(isSelected) | selectFlags == 131072 | composer.changedInstance(bot) | ((flags & 14) == 4 || (flags & 8) != 0 && composer.changedInstance(photo));
                    Object onClickObj = composer.rememberedValue();
                    if (triggerRoomChange || onClickObj == ValueHolder.DEFAULT_ON) {
                        onClickObj = new BotChipClick(isSelected, evaluate, bot, photo);
                        composer.updateRememberedValue(onClickObj);
                    }
                    ComposableContent badge = Assertions2.rememberComposableLambda(-1081044554, new BotChipLabel(2, bot, isSelected), composer);
                    ColorUtils.filterChip((Supplier2)onClickObj, badge, null, enabled, null, null, null, null, composer, effectMask);
                }
                composer.endGroup(false);
                composer.endGroup(true);
                composer.endGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }

        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope = new BotSectionRestart(photo, frag, sx, enabled, removeHandler, evaluate, changed);
        }
    }

    public static final void RenderThreadDetail(String member, List params, RoomSelection sx, RoomDetails details, Function4 content, Transform trigger, Supplier2 handler, Composer composer, int changed) {
        ItemHolder pendingHolder = details.pendingItem;

        composer.startRestartGroup(-696704595);
        int flags;
        if ((changed & 6) == 0) {
            flags = (composer.changed(member) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        if ((changed & 0x30) == 0) {
            flags |= ((changed & 0x40) == 0 ? composer.changed(params) : composer.changedInstance(params)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            flags |= composer.changedInstance(sx) ? 256 : 128;
        }
        if ((changed & 0xC00) == 0) {
            flags |= composer.changedInstance(details) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            flags |= composer.changedInstance(content) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            flags |= composer.changedInstance(trigger) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            flags |= composer.changedInstance(handler) ? 1048576 : 524288;
        }

        if (composer.shouldExecute(flags & 1, (flags & 0x92493) != 0x92492)) {
            Iterable botsIds = sx.bots;
            Iterator iterator = botsIds.iterator();
            ArrayList bots = new ArrayList();
            while (iterator.hasNext()) {
                Object element = iterator.next();
                RoomBotMember bot = (RoomBotMember)element;
                if (Equality.areEqual(bot.roomId, member)) {
                    bots.add(element);
                }
            }

            ArrayList available = new ArrayList();
            for (Object bot : params) {
                if (sx.isAvailable(member, ((BotPersona)bot).id)) available.add(bot);
            }

            BotRunEvent run = null;
            if (pendingHolder != null) {
                run = (BotRunEvent) sx.runs.get(pendingHolder.item.getId());
            }

            MutableState runningAgentLabelState;
            Object label = composer.rememberedValue();
            if (label == ValueHolder.DEFAULT_ON) {
                runningAgentLabelState = createMutableState(details.selectedBotId);
                composer.updateRememberedValue(runningAgentLabelState);
            } else {
                runningAgentLabelState = (MutableState)label;
            }
            MutableState activeExecutionAgentLabelState = runningAgentLabelState;

            Object active = composer.rememberedValue();
            if (active == ValueHolder.DEFAULT_ON) {
                active = createMutableState(null);
                composer.updateRememberedValue(active);
            }
            MutableState rawResult = (MutableState)active;

            Object options = composer.rememberedValue();
            RefreshOptions taskOption = RefreshOptions.TASK;
            if (options == ValueHolder.DEFAULT_ON) {
                RefreshOptions drop = pendingHolder == null ? RefreshOptions.ASK : taskOption;
                options = createMutableState(drop);
                composer.updateRememberedValue(options);
            }
            MutableState workingIntent = (MutableState)options;

            Object result = composer.rememberedValue();
            String emptyText = "";
            if (result == ValueHolder.DEFAULT_ON) {
                String stored = null;
                if (run != null) {
                    stored = run.text;
                }
                stored = EncodingUtil.take(stored == null ? "" : stored, 4000);
                result = createMutableState(stored);
                composer.updateRememberedValue(result);
            }
            MutableState editingResult = (MutableState)result;

            BotPersona runningAgent = null;
            Iterator it = available.iterator();
            while (it.hasNext()) {
                BotPersona candidate = (BotPersona)it.next();
                if (candidate.id.equals((String) activeExecutionAgentLabelState.getValue()) && !candidate.id.equals(run != null ? run.botId : null)) {
                    runningAgent = candidate;
                    break;
                }
            }

            BotPersona orchestrator = null;
            it = available.iterator();
            while (it.hasNext()) {
                BotPersona candidate = (BotPersona)it.next();
                if (candidate.id.equals((String) rawResult.getValue()) && !candidate.id.equals((String) activeExecutionAgentLabelState.getValue())) {
                    orchestrator = candidate;
                    break;
                }
            }

            boolean summaryRunning = workingIntent.getValue() == RefreshOptions.SUMMARY;
            boolean synthRunning = workingIntent.getValue() == RefreshOptions.DISCUSS;

            String summaryLabel = getStringResource(R.string.room_summary, composer);
            String trimmedResult = EncodingUtil.trim((String)editingResult.getValue()).toString();
            if (trimmedResult.length() == 0) {
                trimmedResult = summaryRunning ? summaryLabel : emptyText;
            }

            boolean startAllowed;
            if (pendingHolder != null) {
                PendingItem pending = pendingHolder.item;
                startAllowed = (run != null ? run.kind : null) == taskOption && Equality.areEqual(pending.getOwnerId(), member)
                        && !sx.delegatedIds.contains(pending.getId()) && run.result != null;
            } else {
                startAllowed = true;
            }

            // Control characters other than tab, line feed and carriage return are rejected
            int i = 0;
            boolean invalid = false;
            while (i < trimmedResult.length()) {
                char c = trimmedResult.charAt(i);
                if (c >= '\u0000' && c < '\t' || c >= '\u000b' && c < '\r' || c >= '\u000e' && c < ' ') {
                    invalid = true;
                    break;
                }
                ++i;
            }

            boolean startEnabled = !invalid && startAllowed &&
                    !(runningAgent == null || (synthRunning && orchestrator == null) || EncodingUtil.isBlank(trimmedResult) || (summaryRunning && sx.summaries.isEmpty()));

            Assertions2.backHandler(false, handler, composer, flags >> 15 & 0x70, 1);

            Spacing shapes = (Spacing)composer.consume(ShapeLocals.local);
            Surfaces.surface(
                    androidx.compose.foundation.layout.d.c(Modifier.INSTANCE, 1.0f),
                    shapes.large,
                    ((LocalSpacing) composer.consume(PaletteLocals.local)).surface,
                    0L,
                    0.0f,
                    0.0f,
                    null,
                    Assertions2.rememberComposableLambda(87585736, new RoomContent(details, bots, runningAgent, synthRunning, orchestrator, summaryRunning, sx, params, content, available, run, activeExecutionAgentLabelState, rawResult, workingIntent, editingResult, member, handler, trigger, trimmedResult, startEnabled), composer),
                    composer,
                    12582918,
                    120);
        } else {
            composer.skipToGroupEnd();
        }

        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope = new ComposableText(member, params, sx, details, content, trigger, handler, changed);
        }
    }

    public static final void RenderStatusItem(InboxMessage status, Composer composer, int changed) {
        composer.startRestartGroup(-761949104);
        int n = (composer.changedInstance(status) ? 4 : 2) | changed;
        if (composer.shouldExecute(n & 1, (n & 3) != 2)) {
            ThemeColors colors = (ThemeColors)composer.consume(AppTheme2.localThemeColors);

            // Display name of the platform
            String statusText;
            switch (status.platform) {
                case "wecom_kf":
                    statusText = "WeChat";
                    break;
                case "qq":
                    statusText = "QQ";
                    break;
                case "line":
                    statusText = "LINE";
                    break;
                case "wecom":
                    statusText = "WeCom";
                    break;
                case "dingtalk":
                    statusText = "DingTalk";
                    break;
                default:
                    statusText = status.platform;
                    if (statusText.length() > 0) {
                        statusText = Character.toUpperCase(statusText.charAt(0)) + statusText.substring(1);
                    }
            }

            // Label for the current state
            int rid;
            switch (status.status.ordinal()) {
                case 0:
                    rid = R.string.im_pending;
                    break;
                case 1:
                    rid = R.string.im_submitted;
                    break;
                case 2:
                    rid = R.string.status_failed;
                    break;
                case 3:
                    rid = R.string.status_completed;
                    break;
                default:
                    Errors.noWhenBranchMatched();
                    return;
            }

            DateFormat formatter = DateFormat.getDateTimeInstance(3, 3);
            String pillText = formatter.format(new Date(status.createdAt * 1000L));

            ComposableContent content = Assertions2.rememberComposableLambda(683037914,
                    new StatusItemContent(status, colors, rid, statusText, pillText), composer);

            Cards.card(null, content, composer, 24576, 15);
        } else {
            composer.skipToGroupEnd();
        }

        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope = new StatusItemRestart(status, changed);
        }
    }

    public static final JsonMapResult readJsonObjectMap(StateHolder2 store, String key) {
        String raw = store.readSecureValue(key);
        if (raw == null) {
            return new JsonMapResult(6);
        }
        Object parsed;
        try {
            kotlinx.serialization.json.JsonElement element = JsonCodec.DEFAULT.parse(raw);
            if (element instanceof kotlinx.serialization.json.JsonObject) {
                parsed = (kotlinx.serialization.json.JsonObject) element;
            } else {
                parsed = null;
            }
        } catch (Throwable e) {
            parsed = new Failure(e);
        }
        kotlinx.serialization.json.JsonObject root = (kotlinx.serialization.json.JsonObject) (parsed instanceof Failure ? null : parsed);
        if (root == null) {
            return new JsonMapResult(2);
        }
        Map entries = root;
        Map objects = new LinkedHashMap<>(entries.size());
        int skipped = 0;
        // Keep only entries whose value is a JSON object and count the rest
        for (Map.Entry entry : (Set<Map.Entry>) entries.entrySet()) {
            String entryKey = (String) entry.getKey();
            kotlinx.serialization.json.JsonElement value = (kotlinx.serialization.json.JsonElement) entry.getValue();
            kotlinx.serialization.json.JsonObject object;
            if (value instanceof kotlinx.serialization.json.JsonObject) {
                object = (kotlinx.serialization.json.JsonObject) value;
            } else {
                object = null;
            }
            if (object != null) {
                objects.put(entryKey, object);
                continue;
            }
            skipped++;
        }
        return new JsonMapResult(objects, skipped, false);
    }

    public static final RoomMessage parseRoomMessage(kotlinx.serialization.json.JsonObject message) {
        String team = CommonUtils.getString("team", message);
        String channel = CommonUtils.getString("channel", message);
        String id = CommonUtils.getString("id", message);
        String author = CommonUtils.getString("author", message);
        String text = CommonUtils.getString("text", message);
        String via = CommonUtils.getString("via", message);
        kotlinx.serialization.json.JsonElement approvedByElement = (kotlinx.serialization.json.JsonElement) message.get("approvedBy");
        String approvedBy = approvedByElement != null ? JsonElements.asPrimitive(approvedByElement).getContent() : null;
        kotlinx.serialization.json.JsonElement scopeIdElement = (kotlinx.serialization.json.JsonElement) message.get("scopeId");
        String scopeId = scopeIdElement != null ? JsonElements.asPrimitive(scopeIdElement).getContent() : null;
        Map devices = JsonElements.asObject((kotlinx.serialization.json.JsonElement) MapUtils.getValue("devices", message));
        LinkedHashMap deviceStates = new LinkedHashMap<>(MapUtils.mapCapacity(devices.size()));
        for (Map.Entry entry : (Set<Map.Entry>) devices.entrySet()) {
            deviceStates.put(entry.getKey(), ReportState.valueOf(JsonElements.asPrimitive((kotlinx.serialization.json.JsonElement) entry.getValue()).getContent()));
        }
        long at = CommonUtils.getLong("at", message);
        return new RoomMessage(team, channel, id, author, text, via, approvedBy, scopeId, deviceStates, at);
    }

    public static final kotlinx.serialization.json.JsonObject serializeTurnState(RemoteCommand record) {
        JsonObjectBuilder builder = new JsonObjectBuilder();
        CommandState state = record.state;
        CommandResult thread = record.result;
        AppHelpers.putJsonString(builder, "state", state.getKind());
        builder.put("createdAt", JsonElements.primitiveOf(record.createdAt));
        builder.put("expiresAt", JsonElements.primitiveOf(record.expiresAt));
        Number dispatchedAt = record.dispatchedAt;
        if (dispatchedAt != null) {
            builder.put("dispatchedAt", JsonElements.primitiveOf(dispatchedAt.longValue()));
        }
        AppHelpers.putJsonString(builder, "threadID", thread.taskId);
        AppHelpers.putJsonString(builder, "turnID", thread.turnId);
        AppHelpers.putJsonString(builder, "error", record.error);
        return builder.build();
    }

    public static final RemoteCommand parseTurnState(kotlinx.serialization.json.JsonElement element, CommandSnapshot pending, String roomId) {
        Object result;
        try {
            kotlinx.serialization.json.JsonObject stateObject = (kotlinx.serialization.json.JsonObject) element;
            byte[] payload = pending.payload;
            byte[] bytes = Arrays.copyOf(payload, payload.length);
            kotlinx.serialization.json.JsonObject body;
            try {
                CharsetDecoder decoder = TextCharsets.DEFAULT_CHARSET.newDecoder();
                CodingErrorAction action = CodingErrorAction.REPORT;
                CharsetDecoder strictDecoder = decoder.onMalformedInput(action).onUnmappableCharacter(action);
                JsonCodec codec = JsonCodec.DEFAULT;
                String decoded = strictDecoder.decode(ByteBuffer.wrap(bytes)).toString();
                kotlinx.serialization.json.JsonElement parsed = codec.parse(decoded);
                if (parsed instanceof kotlinx.serialization.json.JsonObject) {
                    body = (kotlinx.serialization.json.JsonObject) parsed;
                } else {
                    body = null;
                }
            } catch (Exception e) {
                PayloadErrors.invalidPayload();
                throw null;
            }
            if (body == null) {
                try {
                    PayloadErrors.invalidPayload();
                    throw null;
                } catch (Exception e) {}
                PayloadErrors.invalidPayload();
                throw null;
            }
            String id = pending.id;
            CommandAction kind = pending.action;
            String sender = pending.workspaceId;
            String displayName = pending.prompt();
            String target = pending.threadId;
            String turnIdValue = ColorUtils.optString("turnId", body);
            String turnId = turnIdValue == null ? "" : turnIdValue;
            String source = pending.decisionId;
            String origin = pending.digest;
            String decisionValue = ColorUtils.optString("decision", body);
            String decision = decisionValue == null ? "" : decisionValue;
            Object answersElement = body.get("answers");
            kotlinx.serialization.json.JsonObject answersObject;
            if (answersElement instanceof kotlinx.serialization.json.JsonObject) {
                answersObject = (kotlinx.serialization.json.JsonObject) answersElement;
            } else {
                answersObject = null;
            }
            Map answers;
            if (answersObject != null) {
                Map answerEntries = answersObject;
                answers = new LinkedHashMap<>(MapUtils.mapCapacity(answerEntries.size()));
                for (Object entryObj : answerEntries.entrySet()) {
                    Map.Entry entry = (Map.Entry) entryObj;
                    Object key = entry.getKey();
                    Object value = entry.getValue();
                    answers.put(key, ((kotlinx.serialization.json.JsonPrimitive) value).getContent());
                }
            } else {
                answers = MapsKt.emptyMap();
            }
            Iterator states = CommandState.getEntries().iterator();
            Object found;
            CommandState candidate;
            String stateKey;
            do {
                if (!states.hasNext()) {
                    throw new NoSuchElementException("Collection contains no element matching the predicate.");
                }
                found = states.next();
                candidate = (CommandState) found;
                stateKey = candidate.getKind();
            } while (!stateKey.equals(CommonUtils.getString("state", (kotlinx.serialization.json.JsonObject) element)) || candidate == CommandState.UNKNOWN);
            CommandState state = (CommandState) found;
            Long createdAtValue = CommonUtils.getLongOrNull("createdAt", (kotlinx.serialization.json.JsonObject) element);
            long createdAt = createdAtValue;
            Long expiresAtValue = CommonUtils.getLongOrNull("expiresAt", (kotlinx.serialization.json.JsonObject) element);
            long expiresAt = expiresAtValue;
            Long dispatchedAt = CommonUtils.getLongOrNull("dispatchedAt", (kotlinx.serialization.json.JsonObject) element);
            CommandResult thread = new CommandResult(CommonUtils.getString("threadID", (kotlinx.serialization.json.JsonObject) element),
                    CommonUtils.getString("turnID", (kotlinx.serialization.json.JsonObject) element));
            String error = CommonUtils.getString("error", (kotlinx.serialization.json.JsonObject) element);
            String model = ColorUtils.optString("model", pending.params());
            String summary = pending.executor();
            String preview = pending.forgeSquad();
            String note = pending.botPersonaId();
            Boolean silent = pending.botWebSearch();
            Boolean pinned = pending.botToolsEnabled();
            String roleId = ColorUtils.optString("roleId", pending.params());
            List attachments = pending.attachments();
            result = new RemoteCommand(id, roomId, kind, sender, displayName, target, turnId, source, origin, decision, answers,
                    state, createdAt, expiresAt, dispatchedAt, thread, error, model, summary, preview, note, silent, pinned,
                    roleId, attachments);
        } catch (Throwable e) {
            result = new Failure(e);
        }
        return (RemoteCommand) (result instanceof Failure ? null : result);
    }

    public static final void dispatchOffsetMotionEvent(PointerEventWrapper pointerEvent, long offset, Transform block, boolean cancel) {
        InternalPointerEvent internal = pointerEvent.internal;
        MotionEvent event;
        if (internal != null) {
            event = (MotionEvent) ((MotionEventHolder) internal.source).motionEvent;
        } else {
            event = null;
        }
        if (event != null) {
            int action = event.getAction();
            if (cancel) {
                event.setAction(3);
            }
            int xBits = (int) (offset >> 32);
            float dx = -Float.intBitsToFloat(xBits);
            int yBits = (int) (offset & 0xffffffffL);
            event.offsetLocation(dx, -Float.intBitsToFloat(yBits));
            block.invoke(event);
            event.offsetLocation(Float.intBitsToFloat(xBits), Float.intBitsToFloat(yBits));
            event.setAction(action);
            return;
        }
        StateErrors.throwIllegalState("The PointerEvent receiver cannot have a null MotionEvent.");
    }

    public static final boolean guardReflection(String message, Supplier2 check) {
        try {
            // Lets the checked reflection exceptions below be caught
            if (false) {
                throw (ClassNotFoundException) null;
            }
            if (false) {
                throw (NoSuchMethodException) null;
            }
            boolean passed = (Boolean) check.invoke();
            if (!passed) {
                Log.e("ReflectionGuard", message);
            }
            return passed;
        } catch (ClassNotFoundException e) {
            Log.e("ReflectionGuard", "ClassNotFound: ".concat(message));
        } catch (NoSuchMethodException e) {
            Log.e("ReflectionGuard", "NoSuchMethod: ".concat(message));
        }
        return false;
    }

    public static final String stringResource(int id, Composer composer) {
        return getStringResource(id, composer);
    }

    public static final String formatStringRes(int id, Object[] args, Composer composer) {
        return getFormattedString(id, args, composer);
    }

    // The same lookups under the names other screens call them by.
    public static final String stringRes(int id, Composer composer) {
        return getStringResource(id, composer);
    }

    public static final String getString(int id, Composer composer) {
        return getStringResource(id, composer);
    }

    public static final String formatString(int id, Object[] args, Composer composer) {
        return getFormattedString(id, args, composer);
    }

    public static final String getFormattedStringResource(int id, Object[] args, Composer composer) {
        return getFormattedString(id, args, composer);
    }

    public static final boolean isBlank(String text) {
        return text == null || kotlin.text.StringsKt.isBlank(text);
    }

    public static ParcelableMutableState stateOf(Object value) {
        return createMutableState(value);
    }

    public static ParcelableMutableState mutableStateOf(Object value) {
        return createMutableState(value);
    }

    /** Reads count little-endian 32-bit words from bytes into ints. */
    public static void bytesToInts(byte[] bytes, int byteOffset, int[] ints, int intOffset, int count) {
        org.bouncycastle.util.Pack.littleEndianToInt(bytes, byteOffset, ints, intOffset, count);
    }
}
