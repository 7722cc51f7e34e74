/*
 * Acts as one multi-purpose, one-argument function whose behaviour is chosen by the integer kind
 * fixed at construction. The payload holds the captured value that each branch casts and combines
 * with the argument passed to transform. Most branches write a domain object's fields into a
 * JsonObjectBuilder and return UnitValue.INSTANCE, and several nest by building another
 * SwitchFunction: kind 6 encodes each turn with kind 7, kind 7 encodes attachments with kind 4 and
 * a trace with kind 8, and kind 8 encodes tool steps with kind 5. Other branches copy chat entries
 * to a new status, format debugging strings, update shared state or build a cached border drawing.
 * The kind and the payload type must match, or the first cast in the branch throws
 * ClassCastException.
 */
package app.core;

import kotlin.jvm.internal.Ref;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.serialization.json.JsonObjectBuilder;

/**
 * Pairs a branch selector with its captured value. Both fields are final, so one instance always
 * runs the same branch and can be reused for repeated transform calls.
 */
public final class SwitchFunction implements CompletionHandler {
    /**
     * Selects the branch in transform. Values 0 to 28 have their own cases, and every other value
     * runs the default branch, which prepares an ApiClient.
     */
    public final int kind;
    /**
     * Captured value whose runtime type depends on kind, for example ToolSpec for 0, ChatThread
     * for 6 and PainterParams for 15.
     */
    public final Object payload;

    @Override
    public final Object transform(Object arg) {
        switch (this.kind) {
            case 0: {
                ToolDefinition spec = (ToolDefinition) this.payload;
                JsonObjectBuilder objBuilder = (JsonObjectBuilder) arg;
                JsonBuilders.putString(objBuilder, "name", spec.name);
                JsonBuilders.putString(objBuilder, "description", spec.description);
                // The parameters value is stored as the element itself, not as a string, so it
                // nests as JSON structure in the built object.
                objBuilder.put("parameters", spec.parameters);
                return UnitValue.INSTANCE;
            }
            case 1: {
                BotRunOutcome r = (BotRunOutcome) this.payload;
                ChatEntry entry = (ChatEntry) arg;
                // Returns a new entry and leaves the argument unchanged. The copy gets status
                // COMPLETE and carries over the outcome's finish reason and trace.
                return ChatEntry.copy$default(entry, null, null,
                        MessageStatus.COMPLETE, r.finishReason, null, r.trace, 103);
            }
            case 2: {
                Exception e = (Exception) this.payload;
                ChatEntry entry = (ChatEntry) arg;
                MessageStatus messageStatus4 = MessageStatus.FAILED;
                // Only a ClientException carries a specific FailureKind. Any other exception
                // type, for example an IllegalStateException, is recorded as
                // FailureKind.INCOMPLETE on the FAILED copy.
                ClientException cld4 = e instanceof ClientException ? (ClientException) e : null;
                return ChatEntry.copy$default(entry, null, null, messageStatus4, null,
                        cld4 != null ? cld4.kind : FailureKind.INCOMPLETE, null, 215);
            }
            case 3: {
                ChatMessage message = (ChatMessage) this.payload;
                int index = (Integer) arg;
                String str = message != null ? message.id : null;
                // Joins the message id and the index with a colon, e.g. id "m1" and index 2 give
                // "m1:2". With a null message or a null id, Java string concatenation yields
                // "null:2".
                return str + ":" + index;
            }
            case 4: {
                Attachment attachment = (Attachment) this.payload;
                JsonObjectBuilder objBuilder = (JsonObjectBuilder) arg;
                JsonBuilders.putString(objBuilder, "id", attachment.id);
                JsonBuilders.putString(objBuilder, "name", attachment.name);
                JsonBuilders.putString(objBuilder, "mimeType", attachment.mimeType);
                // byteSize is written as a JSON number rather than a string, so readers get a
                // numeric value.
                objBuilder.put("byteSize", JsonElements.ofNumber(attachment.byteSize));
                return UnitValue.INSTANCE;
            }
            case 5: {
                ToolStep toolStep = (ToolStep) this.payload;
                JsonObjectBuilder objBuilder = (JsonObjectBuilder) arg;
                JsonBuilders.putString(objBuilder, "tool", toolStep.tool);
                JsonBuilders.putString(objBuilder, "input", toolStep.input);
                JsonBuilders.putString(objBuilder, "summary", toolStep.summary);
                // All four step fields are always written; success is stored as a JSON boolean.
                JsonBuilders.putBoolean(objBuilder, "success", toolStep.success);
                return UnitValue.INSTANCE;
            }
            case 6: {
                ChatThread s = (ChatThread) this.payload;
                JsonObjectBuilder objBuilder = (JsonObjectBuilder) arg;
                JsonBuilders.putString(objBuilder, "id", s.id);
                JsonBuilders.putString(objBuilder, "draft", s.draft);
                // Optional thread fields are written only when present: title and personaId when
                // non-null, updatedAt only when positive and botMode only when true. A zero
                // timestamp or a false botMode is therefore omitted, not stored.
                String title = s.title;
                if (title != null) {
                    JsonBuilders.putString(objBuilder, "title", title);
                }
                long updatedAt = s.updatedAt;
                if (updatedAt > 0L) {
                    objBuilder.put("updatedAt", JsonElements.ofNumber(updatedAt));
                }
                if (s.botMode) {
                    JsonBuilders.putBoolean(objBuilder, "botMode", Boolean.TRUE);
                }
                String personaId = s.personaId;
                if (personaId != null) {
                    JsonBuilders.putString(objBuilder, "personaId", personaId);
                }
                // The turns key is always written and becomes an empty array when there are no
                // turns. Each turn is encoded by a fresh kind 7 instance into its own builder, and
                // the built object is appended in list order.
                ArrayList turnArray = new ArrayList<>();
                for (ChatEntry t : (List<ChatEntry>) s.turns) {
                    SwitchFunction turnEncoder = new SwitchFunction(7, t);
                    JsonObjectBuilder b2 = new JsonObjectBuilder();
                    turnEncoder.transform(b2);
                    turnArray.add(b2.build());
                }
                objBuilder.put("turns", new JsonArray(turnArray));
                return UnitValue.INSTANCE;
            }
            case 7: {
                ChatEntry t2 = (ChatEntry) this.payload;
                JsonObjectBuilder objBuilder = (JsonObjectBuilder) arg;
                String str1 = t2.prompt;
                List list = t2.attachments;
                JsonBuilders.putString(objBuilder, "prompt", str1);
                JsonBuilders.putString(objBuilder, "model", t2.model);
                JsonBuilders.putString(objBuilder, "reply", t2.reply);
                // Status and error are stored by enum name(), so renaming a constant changes the
                // stored text.
                JsonBuilders.putString(objBuilder, "status", t2.status.name());
                String finish = t2.finish;
                if (finish != null) {
                    JsonBuilders.putString(objBuilder, "finish", finish);
                }
                FailureKind error = t2.error;
                if (error != null) {
                    JsonBuilders.putString(objBuilder, "error", error.name());
                }
                // Unlike turns in kind 6, the attachments key is left out entirely when the list
                // is empty. The list itself must be non-null for isEmpty to run.
                boolean mutate1 = list.isEmpty();
                if (!mutate1) {
                    ArrayList attachmentArray = new ArrayList<>();
                    for (Attachment a : (List<Attachment>) list) {
                        SwitchFunction attachmentEncoder = new SwitchFunction(4, a);
                        JsonObjectBuilder b4 = new JsonObjectBuilder();
                        attachmentEncoder.transform(b4);
                        attachmentArray.add(b4.build());
                    }
                    objBuilder.put("attachments", new JsonArray(attachmentArray));
                }
                BotTrace botTrace = t2.botTrace;
                if (botTrace != null) {
                    // The trace is passed to JsonBuilders.putNested together with a kind 8 instance,
                    // which fills the trace's fields.
                    JsonBuilders.putNested(objBuilder, "botTrace", new SwitchFunction(8, botTrace));
                }
                return UnitValue.INSTANCE;
            }
            case 8: {
                BotTrace se = (BotTrace) this.payload;
                JsonObjectBuilder objBuilder = (JsonObjectBuilder) arg;
                String str4 = se.personaId;
                List cList = se.citations;
                List sList = se.toolSteps;
                // personaId and personaName are each written only when non-null.
                if (str4 != null) {
                    JsonBuilders.putString(objBuilder, "personaId", str4);
                }
                String personaName = se.personaName;
                if (personaName != null) {
                    JsonBuilders.putString(objBuilder, "personaName", personaName);
                }
                // toolSteps is omitted when empty; otherwise each step is encoded by a kind 5
                // instance in list order. Both lists must be non-null.
                boolean mutate3 = sList.isEmpty();
                if (!mutate3) {
                    ArrayList tArray = new ArrayList<>();
                    for (ToolStep t4 : (List<ToolStep>) sList) {
                        SwitchFunction stepEncoder = new SwitchFunction(5, t4);
                        JsonObjectBuilder b6 = new JsonObjectBuilder();
                        stepEncoder.transform(b6);
                        tArray.add(b6.build());
                    }
                    objBuilder.put("toolSteps", new JsonArray(tArray));
                }
                if (!cList.isEmpty()) {
                    ArrayList cArray = new ArrayList<>();
                    for (Citation c : (List<Citation>) cList) {
                        // Citations in a trace use CitationEncoder mode 0, while feed items in
                        // kind 16 use mode 1 for the same Citation type.
                        CitationEncoder citationEncoder = new CitationEncoder(c, 0);
                        JsonObjectBuilder b8 = new JsonObjectBuilder();
                        citationEncoder.transform(b8);
                        cArray.add(b8.build());
                    }
                    objBuilder.put("citations", new JsonArray(cArray));
                }
                return UnitValue.INSTANCE;
            }
            case 9: {
                SelfCollection collection = (SelfCollection) this.payload;
                // Renders one element for a collection's string form. The reference comparison
                // substitutes "(this Collection)" when the element is the collection itself, which
                // keeps a self-containing collection from recursing without end in toString.
                return arg == collection ? "(this Collection)" : String.valueOf(arg);
            }
            case 10: {
                SelfMap map = (SelfMap) this.payload;
                Map.Entry entry = (Map.Entry) arg;
                Object key = entry.getKey();
                // Formats an entry as key=value and replaces either side with "(this Map)" when it
                // is the map by reference. For example, an entry mapping "a" to the map itself
                // prints "a=(this Map)".
                StringBuilder s2 = new StringBuilder(key == map ? "(this Map)" : String.valueOf(key)).append('=');
                Object value = entry.getValue();
                return s2.append(value != map ? String.valueOf(value) : "(this Map)").toString();
            }
            case 11: {
                LocalReadNode node = (LocalReadNode) this.payload;
                ReadScope scope = (ReadScope) arg;
                // Reads a composition local for the node through Coroutines.readLocal and hands
                // that value, together with the given read scope, to the node's observer.
                node.observer.observe(scope, Coroutines.readLocal(node, AndroidCompositionLocals_androidKt.b));
                return UnitValue.INSTANCE;
            }
            case 12: {
                OffsetProvider offsetProvider = (OffsetProvider) this.payload;
                ((PropertyOwner) arg).setProperty(SelectionHandleUtils.SelectionHandleInfoKey,
                        new SelectionHandle(SelectionAnchor.Cursor, offsetProvider.offset(), HandlePosition.Middle, true));
                return UnitValue.INSTANCE;
            }
            case 13: {
                ReportSender sender = (ReportSender) this.payload;
                String tag = (String) arg;
                // Locks on the sender, so this write is ordered with other code that synchronizes
                // on the same object. A null or blank tag leaves the previous tag unchanged.
                synchronized (sender) {
                    if (tag != null) {
                        if (!EncodingUtil.isBlank(tag)) {
                            sender.tag = tag;
                        }
                    }
                }
                return UnitValue.INSTANCE;
            }
            case 14: {
                CleanupSource source = (CleanupSource) this.payload;
                ScopeValue scope = (ScopeValue) arg;
                // Each call returns a new CleanupTask over the captured source.
                return new CleanupTask(7, source);
            }
            case 15: {
                // Builds the draw result for a border following the outline of the shape.
                PainterParams params = (PainterParams) this.payload;
                CacheDrawScope $this$onDrawWithCache = (CacheDrawScope) arg;
                // params.alpha is read as the border width in density-independent units.
                // Multiplying it by density gives pixels.
                float borderWidth = params.alpha;
                DrawOp result;
                // Drawing happens only when the scaled width is non-negative and
                // SizeUtil.minDimension of the draw size is positive. Otherwise the final else
                // returns an EmptyDraw.
                if ($this$onDrawWithCache.density() * borderWidth >= 0.0F
                        && SizeUtil.minDimension($this$onDrawWithCache.drawContext.getSize()) > 0.0F) {
                    // A width equal to zero still yields a 1 px stroke. Any other width is scaled
                    // and rounded up, e.g. 1.2 at density 2.625 gives ceil(3.15) = 4.
                    float scaledStroke = 1.0f;
                    if (!DpUtil.isEqual(params.alpha, 0.0f)) {
                        float width = params.alpha;
                        scaledStroke = (float) Math.ceil($this$onDrawWithCache.density() * width);
                    }
                    // Caps the stroke at half the smaller side, rounded up. For a 40 x 30 size
                    // this gives ceil(15) = 15, so a 20 px stroke is clamped to 15.
                    float maxRadius = (float) Math.ceil(SizeUtil.minDimension($this$onDrawWithCache.drawContext.getSize()) / 2.0f);
                    float clampedStroke = Math.min(scaledStroke, maxRadius);
                    // Half the stroke is the inset at which a stroke centred on the edge lies
                    // fully inside the bounds.
                    float radius = clampedStroke / 2.0f;
                    long radiusBits = Float.floatToRawIntBits(radius);
                    // Packs radius into both 32-bit halves, using the same layout as the size (x
                    // in the high bits, y in the low bits), so the value is the offset (radius,
                    // radius).
                    long originOffset = Float.floatToRawIntBits(radius) & 0xFFFFFFFFL | radiusBits << 32;
                    // The content size is the full size minus one stroke per axis, e.g. 40 x 30
                    // with a 4 px stroke gives 36 x 26, the rectangle traced by a stroke centred
                    // at inset radius.
                    float contentW = Float.intBitsToFloat((int) ($this$onDrawWithCache.drawContext.getSize() >> 32)) - clampedStroke;
                    float contentH = Float.intBitsToFloat((int) ($this$onDrawWithCache.drawContext.getSize() & 0xFFFFFFFFL)) - clampedStroke;
                    long contentSize = (((long) Float.floatToRawIntBits(contentW)) << 32) |
                            (Float.floatToRawIntBits(contentH) & 0xFFFFFFFFL);
                    float doubleStroke = clampedStroke * 2.0f;
                    // True when two strokes exceed the smaller side, so the border would cover the
                    // whole shape; e.g. a 15 px stroke on a 30 px side gives 30 > 30, which is
                    // false. When true, PathOutline2 switches to FillStyle and the path outline
                    // skips the bitmap work.
                    boolean maxRadiusFits = doubleStroke > SizeUtil.minDimension($this$onDrawWithCache.drawContext.getSize());
                    // The outline type returned by the shape picks the branch below. Any type
                    // other than the three handled ones reaches Logger.unreachable.
                    Outline vectorOutline = params.scale.createOutline($this$onDrawWithCache.drawContext.getSize(),
                            $this$onDrawWithCache.drawContext.getLayoutDirection(), $this$onDrawWithCache);
                    if (vectorOutline instanceof SnapshotAdapter) {
                        ColorFilterRef colorFilterRef = params.colorFilter;
                        SnapshotAdapter vectorOutline2 = (SnapshotAdapter) vectorOutline;
                        AndroidPath sourcePath = vectorOutline2.source;
                        // When the stroke would cover everything, the outline is drawn directly,
                        // with no offscreen bitmap.
                        if (maxRadiusFits) {
                            result = $this$onDrawWithCache.onDraw(new DrawCallback(11, vectorOutline2, colorFilterRef));
                        } else {
                            int bitmapConfig;
                            ColorPaint strokeColorFilter2;
                            // With a color filter reference, a color paint is built from its color
                            // at full alpha and config 1 is requested; without one, config 0 is
                            // requested and no paint is passed.
                            if (colorFilterRef != null) {
                                long fillColor = ColorUtil.withAlpha(1.0f, colorFilterRef.color);
                                strokeColorFilter2 = new ColorPaint(5, fillColor);
                                bitmapConfig = 1;
                            } else {
                                strokeColorFilter2 = null;
                                bitmapConfig = 0;
                            }
                            BoundsRect originalBounds = sourcePath.getBounds();
                            float boundsTop = originalBounds.top;
                            float boundsLeft = originalBounds.left;
                            DrawCacheLocal cache2 = params.cache;
                            // The cache and its border path are created lazily and stored back
                            // into params, so later redraws with the same params reuse the same
                            // objects.
                            if (cache2 == null) {
                                cache2 = new DrawCacheLocal();
                                params.cache = cache2;
                            }
                            AndroidPath rawCornersCopy2 = cache2.borderPath;
                            if (rawCornersCopy2 == null) {
                                rawCornersCopy2 = PathFactory.create();
                                cache2.borderPath = rawCornersCopy2;
                            }
                            // The reused path must be reset first; otherwise the shapes from the
                            // previous draw would accumulate in it.
                            rawCornersCopy2.reset();
                            float rectLeft = originalBounds.left;
                            float rectBottom = originalBounds.bottom;
                            float rectRight = originalBounds.right;
                            float rectTop = originalBounds.top;
                            // A NaN in any bound aborts through throwIllegalArgument before the
                            // rectangle is added to the path.
                            if (Float.isNaN(rectLeft) || Float.isNaN(rectTop) || Float.isNaN(rectRight) || Float.isNaN(rectBottom)) {
                                PathFactory.throwIllegalArgument("Invalid rectangle, make sure no value is NaN");
                            }
                            RectF pathRect = rawCornersCopy2.bounds;
                            if (pathRect == null) {
                                pathRect = new RectF();
                                rawCornersCopy2.bounds = pathRect;
                            }
                            pathRect.set(rectLeft, rectTop, rectRight, rectBottom);
                            Path platformPath = rawCornersCopy2.path;
                            RectF addedRect = rawCornersCopy2.bounds;
                            platformPath.addRect(addedRect, Path.Direction.CCW);
                            // The bounding rectangle, added counter-clockwise, is combined with
                            // the source path by op mode 0. The result is the mask path drawn
                            // later under a slight scale.
                            rawCornersCopy2.combine(rawCornersCopy2, sourcePath, 0);
                            Ref.ObjectRef bitmapRef = new Ref.ObjectRef();
                            // The bitmap size is the bounds size rounded up per axis and packed
                            // width-high and height-low. For example, bounds from 10.2 to 50.7
                            // give a width of ceil(40.5) = 41.
                            int dstWidth = (int) (float) Math.ceil(originalBounds.right - boundsLeft);
                            long dstSize = (int) (float) Math.ceil(originalBounds.bottom - boundsTop) & 0xFFFFFFFFL
                                    | (long) dstWidth << 32;
                            DrawCacheLocal cache3 = params.cache;
                            ImageBitmap obtainedCacheBitmap = cache3.imageBitmap;
                            ImageCanvas canvas = cache3.canvas;
                            SizeKey currentConfig;
                            if (obtainedCacheBitmap != null) {
                                currentConfig = new SizeKey(obtainedCacheBitmap.getConfig());
                            } else {
                                currentConfig = null;
                            }
                            boolean configCompatible;
                            // With no cached bitmap, configCompatible is false. A cached bitmap
                            // whose config value is 0 is accepted for either requested config; any
                            // other cached config must equal bitmapConfig.
                            if (currentConfig == null || currentConfig.value != 0) {
                                SizeKey existingConfig;
                                if (obtainedCacheBitmap != null) {
                                    existingConfig = new SizeKey(obtainedCacheBitmap.getConfig());
                                } else {
                                    existingConfig = null;
                                }
                                configCompatible = existingConfig != null && bitmapConfig == existingConfig.value;
                            } else {
                                configCompatible = true;
                            }
                            // Reuse the cached bitmap and canvas when they are large enough and of a fitting config.
                            reuse: {
                                // The cached bitmap is kept only when a canvas exists, the bitmap
                                // is at least as wide and tall as the draw size, and the config
                                // check passed. Otherwise a new bitmap of dstSize, and a canvas
                                // wrapping its Android bitmap, replace both cache entries.
                                if (obtainedCacheBitmap != null && canvas != null) {
                                    float requiredWidth = Float.intBitsToFloat((int) ($this$onDrawWithCache.drawContext.getSize() >> 32));
                                    Bitmap bitmap = obtainedCacheBitmap.bitmap;
                                    if (!(requiredWidth > bitmap.getWidth())
                                            && !(Float.intBitsToFloat((int) ($this$onDrawWithCache.drawContext.getSize()
                                            & 0xFFFFFFFFL)) > bitmap.getHeight()) && configCompatible) {
                                        break reuse;
                                    }
                                }
                                obtainedCacheBitmap = Alignment2.createImageBitmap((int) (dstSize >> 32), (int) (dstSize & 0xFFFFFFFFL), bitmapConfig);
                                cache3.imageBitmap = obtainedCacheBitmap;
                                Canvas emptyCanvas = CanvasHolder.canvas;
                                canvas = new ImageCanvas();
                                canvas.nativeCanvas = new Canvas(Coroutines.asAndroidBitmap(obtainedCacheBitmap));
                                cache3.canvas = canvas;
                            }
                            // The offscreen draw scope is also created once and kept in the cache.
                            BitmapDrawScope cache = cache3.drawScope;
                            if (cache == null) {
                                cache = new BitmapDrawScope();
                                cache3.drawScope = cache;
                            }
                            DrawStateContext drawGraphics = cache.drawContext;
                            DrawState drawState = cache.drawState;
                            long drawSize2 = IntSizes.toSize(dstSize);
                            LayoutDirection layoutDirection = $this$onDrawWithCache.drawContext.getLayoutDirection();
                            DrawingScope drawingScope = cache;
                            // Saves the scope's density, layout direction, canvas and size, then
                            // points the scope at the offscreen canvas and dstSize. The saved
                            // values are restored after drawing, in reverse.
                            DensityProvider previousDensity = drawState.density;
                            LayoutDirection previousLayoutDirection = drawState.layoutDirection;
                            DrawCanvas previousCanvas = drawState.canvas;
                            long previousSize = drawState.size;
                            drawState.density = $this$onDrawWithCache;
                            drawState.layoutDirection = layoutDirection;
                            drawState.canvas = canvas;
                            drawState.size = drawSize2;
                            canvas.save();
                            // Draws a rectangle of ColorUtil.BASE_COLOR over the whole bitmap size
                            // before anything else, so the reused bitmap starts from a known fill.
                            DrawingScope.drawRectDefault(drawingScope, ColorUtil.BASE_COLOR, drawSize2, 0.0F, 58);
                            float translateX = -boundsLeft;
                            float translateY = -boundsTop;
                            ((DrawOp) drawGraphics.transform).translate(translateX, translateY);
                            try {
                                // Strokes the source path at twice the clamped width. A stroke is
                                // centred on the path, so half of it, one clamped width, falls
                                // inside the shape.
                                DrawingScope.drawPathDefault(drawingScope, vectorOutline2.source, colorFilterRef, 0.0F,
                                        new Stroke(doubleStroke, 0.0F, 0, 0, 30), 52);
                                // Scales by (w + 1) / w and (h + 1) / h about the centre; e.g. a
                                // 41 px wide bitmap gives 42/41, about 1.024, so the mask path
                                // grows by one pixel across each axis.
                                float scaleX = (Float.intBitsToFloat((int) (drawingScope.getSize() >> 32)) + 1.0F)
                                        / Float.intBitsToFloat((int) (drawingScope.getSize() >> 32));
                                float scaleY = (Float.intBitsToFloat((int) (drawingScope.getSize() & 0xFFFFFFFFL)) + 1.0F)
                                        / Float.intBitsToFloat((int) (drawingScope.getSize() & 0xFFFFFFFFL));
                                long center = drawingScope.getCenter();
                                long savedSize = drawGraphics.getSize();
                                // The inner save and restore, plus resetting the saved size in
                                // finally, keep the scale from leaking into the translate undo or
                                // into later draws.
                                drawGraphics.getCanvas().save();
                                try {
                                    ((DrawOp) drawGraphics.transform).scale(scaleX, scaleY, center);
                                    DrawingScope.drawPathDefault(drawingScope, rawCornersCopy2, colorFilterRef, 0.0F, null, 28);
                                } finally {
                                    drawGraphics.getCanvas().restore();
                                    drawGraphics.setSize(savedSize);
                                }
                            } finally {
                                ((DrawOp) drawGraphics.transform).translate(-translateX, -translateY);
                            }
                            canvas.restore();
                            drawState.density = previousDensity;
                            drawState.layoutDirection = previousLayoutDirection;
                            drawState.canvas = previousCanvas;
                            drawState.size = previousSize;
                            // Calls the platform prepareToDraw on the finished bitmap before
                            // bitmapRef hands it to the draw callback.
                            obtainedCacheBitmap.bitmap.prepareToDraw();
                            bitmapRef.element = obtainedCacheBitmap;
                            // The callback draws the cached bitmap at the original bounds with
                            // dstSize and the optional paint built earlier.
                            result = $this$onDrawWithCache.onDraw(new CachedBitmapDraw(originalBounds, bitmapRef, dstSize,
                                    strokeColorFilter2));
                        }
                    } else if (vectorOutline instanceof PathOutline) {
                        ColorFilterRef stroke2 = params.colorFilter;
                        RoundRectData geometry = ((PathOutline) vectorOutline).roundRect;
                        if (RoundRectUtil.isSimple(geometry)) {
                            // Only the top-left radius is passed, which stands for every corner
                            // when RoundRectUtil.isSimple holds. The stroke is drawn at inset
                            // radius within contentSize.
                            long cornerRadius = geometry.topLeftRadius;
                            Stroke fillStyle = new Stroke(clampedStroke, 0.0F, 0, 0, 30);
                            result = $this$onDrawWithCache.onDraw(new RoundRectDraw(maxRadiusFits, stroke2, cornerRadius,
                                    radius, clampedStroke, originOffset, contentSize, fillStyle));
                        } else {
                            DrawCacheLocal drawCacheLocal = params.cache;
                            if (drawCacheLocal == null) {
                                drawCacheLocal = new DrawCacheLocal();
                                params.cache = drawCacheLocal;
                            }
                            // Reuses the cached border path, reset so earlier geometry does not
                            // remain.
                            AndroidPath fill = drawCacheLocal.borderPath;
                            if (fill == null) {
                                fill = PathFactory.create();
                                drawCacheLocal.borderPath = fill;
                            }
                            fill.reset();
                            AndroidPath.addRoundRect(fill, geometry);
                            // Unless the stroke covers the shape, an inner rounded rectangle is
                            // combined with the outer one by op mode 0. Its extent shrinks by
                            // clampedStroke, e.g. a 100 wide rectangle with a 4 px stroke gives
                            // 96, and each corner radius is reduced through CornerRadii.inset.
                            if (!maxRadiusFits) {
                                AndroidPath inner = PathFactory.create();
                                float width = geometry.right - geometry.left - clampedStroke;
                                float height = geometry.bottom - geometry.top - clampedStroke;
                                long topLeft = CornerRadii.inset(clampedStroke, geometry.topLeftRadius);
                                long topRight = CornerRadii.inset(clampedStroke, geometry.topRightRadius);
                                long bottomRight = CornerRadii.inset(clampedStroke, geometry.bottomRightRadius);
                                long bottomLeft = CornerRadii.inset(clampedStroke, geometry.bottomLeftRadius);
                                AndroidPath.addRoundRect(inner, new RoundRectData(clampedStroke, clampedStroke, width, height,
                                        topLeft, topRight, bottomLeft, bottomRight));
                                fill.combine(fill, inner, 0);
                            }
                            result = $this$onDrawWithCache.onDraw(new DrawCallback(10, fill, stroke2));
                        }
                    } else if (vectorOutline instanceof PathOutline2) {
                        ColorFilterRef paramsRef = params.colorFilter;
                        // When covered, the whole size is filled from the origin. Otherwise the
                        // content rectangle is stroked at offset (radius, radius), e.g. 40 x 30
                        // with a 4 px stroke strokes 36 x 26 at (2, 2).
                        long offset3 = maxRadiusFits ? 0L : originOffset;
                        long size3 = maxRadiusFits ? $this$onDrawWithCache.drawContext.getSize() : contentSize;
                        DrawStyle style = maxRadiusFits ? FillStyle.INSTANCE : new Stroke(clampedStroke, 0.0f, 0, 0, 30);
                        result = $this$onDrawWithCache.onDraw(new PathFill(paramsRef, offset3, size3, style));
                    } else {
                        Logger.unreachable();
                        result = null;
                    }
                } else {
                    // Reached when the width or the size fails the first check, so nothing is
                    // drawn.
                    result = $this$onDrawWithCache.onDraw(new EmptyDraw(24));
                }
                return result;
            }
            case 16: {
                FeedItem item = (FeedItem) this.payload;
                JsonObjectBuilder b2 = (JsonObjectBuilder) arg;
                JsonBuilders.putString(b2, "id", item.id);
                JsonBuilders.putString(b2, "title", item.title);
                JsonBuilders.putString(b2, "summary", item.summary);
                JsonBuilders.putString(b2, "body", item.body);
                JsonElement createdAt = JsonElements.ofNumber(item.createdAt);
                b2.put("createdAt", createdAt);
                // Unlike thread turns, citations here always produce the key, even as an empty
                // array, and use CitationEncoder mode 1.
                ArrayList citeArray = new ArrayList<>();
                for (Citation c3 : (List<Citation>) item.citations) {
                    CitationEncoder citationEncoder = new CitationEncoder(c3, 1);
                    JsonObjectBuilder b5 = new JsonObjectBuilder();
                    citationEncoder.transform(b5);
                    citeArray.add(b5.build());
                }
                b2.put("citations", new JsonArray(citeArray));
                return UnitValue.INSTANCE;
            }
            case 17: {
                BotMonitor monitor = (BotMonitor) this.payload;
                JsonObjectBuilder objBuilder = (JsonObjectBuilder) arg;
                JsonBuilders.putString(objBuilder, "id", monitor.id);
                JsonBuilders.putString(objBuilder, "title", monitor.title);
                JsonBuilders.putString(objBuilder, "query", monitor.query);
                JsonBuilders.putString(objBuilder, "personaId", monitor.personaId);
                // Every monitor field is written unconditionally; intervalMinutes and lastRunAt
                // are stored as JSON numbers.
                objBuilder.put("intervalMinutes", JsonElements.ofNumber(monitor.intervalMinutes));
                JsonBuilders.putBoolean(objBuilder, "enabled", monitor.enabled);
                objBuilder.put("lastRunAt", JsonElements.ofNumber(monitor.lastRunAt));
                return UnitValue.INSTANCE;
            }
            case 18: {
                BotPersona persona = (BotPersona) this.payload;
                JsonObjectBuilder objBuilder = (JsonObjectBuilder) arg;
                JsonBuilders.putString(objBuilder, "id", persona.id);
                JsonBuilders.putString(objBuilder, "name", persona.name);
                JsonBuilders.putString(objBuilder, "description", persona.description);
                JsonBuilders.putString(objBuilder, "systemPrompt", persona.systemPrompt);
                // Both flags are written on every call, so a false value is stored rather than
                // omitted.
                JsonBuilders.putBoolean(objBuilder, "enableSearch", persona.enableSearch);
                JsonBuilders.putBoolean(objBuilder, "enableTools", persona.enableTools);
                return UnitValue.INSTANCE;
            }
            case 19: {
                JsonElement data = (JsonElement) this.payload;
                String key = (String) arg;
                TeamKeyCodec codec = TeamKeyCodec.INSTANCE;
                // Produces one "key:value" fragment. The key is escaped by
                // TeamKeyCodec.escapeUnicode, and the value is the element JsonObjectsKt.parse
                // returns for the key and the payload map, rendered by canonicalText2.
                return ComposerUtil.joinPair(TeamKeyCodec.escapeUnicode(key), ":",
                        codec.canonicalText2((JsonElement) JsonObjectsKt.parse(key, (Map) data)));
            }
            case 20: {
                CloseableSink sink = (ClosingNode) this.payload;
                DelayDuration duration = (DelayDuration) arg;
                // Closes the sink's closeable only when closeOnFinish is set; otherwise the
                // closeable is left open for its owner.
                if (sink.closeOnFinish) {
                    try {
                        sink.closeable.close();
                    } catch (java.io.IOException e) {
                        // Kotlin's close() throws it on unchecked.
                        throw sneakyThrow(e);
                    }
                }
                return UnitValue.INSTANCE;
            }
            case 21: {
                SectionState state3 = (SectionState) this.payload;
                LazyListScope $this$LazyColumn = (LazyListScope) arg;
                // Adds a header item with the title style, then one lazy item per paragraph. The
                // key, type and content providers all index the same paragraphs list.
                LazyListScope.header$default($this$LazyColumn, null,
                        AppSupport.TITLE_STYLE, 3);
                ArrayList paragraphs = state3.section.items;
                // The count is taken from the list when this runs, so the providers assume the
                // list still holds that many items when they are called.
                $this$LazyColumn.items(
                        paragraphs.size(),
                        new ConnectionTask(8,
                                new ValueMapper(8), paragraphs),
                        new ItemTypeBlock(3, paragraphs),
                        new ContentBlock(802480018,
                                new ItemContentBlock(1, paragraphs),
                                true));
                return UnitValue.INSTANCE;
            }
            case 22: {
                RemoteHostModel details = (RemoteHostModel) this.payload;
                PropertyOwner owner = (PropertyOwner) arg;
                // Writes the model's id into the property owner through FieldWriter.
                FieldWriter.write(owner, details.id);
                return UnitValue.INSTANCE;
            }
            case 23: {
                PendingItem pending = (PendingItem) this.payload;
                JsonObjectBuilder objBuilder = (JsonObjectBuilder) arg;
                // The message is always written. The envelope is written only when non-null.
                objBuilder.put("message", pending.payload);
                JsonObject envelope = pending.pending;
                if (envelope != null)
                    objBuilder.put("envelope", envelope);
                Map<String, ReportState> senders = pending.statuses;
                // Builds the devices object in the source map's iteration order, storing each
                // ReportState by enum name, with the capacity precomputed from the map size.
                LinkedHashMap deviceStates = new LinkedHashMap(JsonObjectsKt.mapCapacity(senders.size()));
                for (Map.Entry<String, ReportState> device : senders.entrySet()) {
                    deviceStates.put(device.getKey(), JsonElements.ofString(device.getValue().name()));
                }
                objBuilder.put("devices", new JsonObject(deviceStates));
                return UnitValue.INSTANCE;
            }
            case 24: {
                EditCommand current = (EditCommand) this.payload;
                EditCommand command = (EditCommand) arg;
                String prefix;
                // The identity check marks the current command with " > " and pads every other
                // command with three spaces, so the lines of a command log line up.
                if (current == command) {
                    prefix = " > ";
                } else {
                    prefix = "   ";
                }
                String description;
                // Text commands show only the text length and the cursor position, never the text
                // itself.
                if (command instanceof CommitTextCommand) {
                    description = "CommitTextCommand(text.length=" + ((CommitTextCommand) command).annotatedString.text.length() + ", newCursorPosition=" + ((CommitTextCommand) command).newCursorPosition + ')';
                } else if (command instanceof SetComposingTextCommand) {
                    description = "SetComposingTextCommand(text.length=" + ((SetComposingTextCommand) command).annotatedString.text.length() + ", newCursorPosition=" + ((SetComposingTextCommand) command).newCursorPosition + ')';
                } else if (command instanceof SetSelectionCommand) {
                    description = ((SetSelectionCommand) command).toString();
                } else if (command instanceof DeleteRangeCommand) {
                    description = ((DeleteRangeCommand) command).toString();
                } else if (command instanceof MoveCursorCommand) {
                    description = ((MoveCursorCommand) command).toString();
                } else if (command instanceof SetComposingRegionCommand) {
                    description = ((SetComposingRegionCommand) command).toString();
                } else if (command instanceof FinishComposingTextCommand) {
                    description = "FinishComposingTextCommand()";
                } else if (command instanceof DeleteAllCommand) {
                    description = "DeleteAllCommand()";
                } else {
                    // Unknown command types are named by their Kotlin simple class name, or by
                    // "{anonymous EditCommand}" when there is none.
                    String simpleName = ClassReflection.kotlinClass(command.getClass()).getSimpleName();
                    description = "Unknown EditCommand: ".concat(simpleName == null ? "{anonymous EditCommand}" : simpleName);
                }
                return prefix.concat(description);
            }
            case 25: {
                PauseResume pauseResume = (PauseResume) this.payload;
                Layout2 layout = (Layout2) arg;
                Object[] items = pauseResume.items;
                int count = pauseResume.count;
                // Runs the first count entries in array order; slots at index count and beyond are
                // not touched.
                for (int idx = 0; idx < count; ++idx) {
                    ((MeasureResult) items[idx]).run();
                }
                return UnitValue.INSTANCE;
            }
            case 26: {
                TypefaceLoader typeLoader = (TypefaceLoader) this.payload;
                TypefaceRequest req = (TypefaceRequest) arg;
                // Resolves again with the same weight, style, synthesis and cache key but a null
                // first field, and returns the value of the resolution result.
                return typeLoader.resolve(new TypefaceRequest(null,
                        req.fontWeight,
                        req.fontStyle,
                        req.fontSynthesis,
                        req.resourceLoaderCacheKey)).value;
            }
            case 27: {
                ChatSessionManager manager = (ChatSessionManager) this.payload;
                ReceivedShare update = (ReceivedShare) arg;
                MutableStateFlow stateFlow = manager.stateFlow;
                // Compare-and-set retry loop: each pass reads the current state, copies it with
                // the update and receivedShareCount + 1, and retries if another writer changed the
                // state in between. Concurrent updates therefore never lose an increment, e.g. two
                // racing calls starting at 4 end at 6.
                while (true) {
                    Object previous = stateFlow.getValue();
                    GatewayState state = (GatewayState) previous;
                    if (stateFlow.compareAndSet(previous,
                            GatewayState.copy(state, null, null, null, null,
                                    0, null, null, null, 0, null, null, null, false, false, false, 0L, 0L, null,
                                    null, false, update,
                                    state.receivedShareCount + 1, 4194303))) {
                        return UnitValue.INSTANCE;
                    }
                }
            }
            case 28: {
                ListWrapper messages = (ListWrapper) this.payload;
                ListBuilder dst5 = (ListBuilder) arg;
                Iterator iterator = messages.iterator();
                // Walks the messages from last to first.
                while (true) {
                    // The iterator must be a ListIteratorWrapper whose delegate is a ListIterator,
                    // or this cast throws.
                    ListIterator reversed = (ListIterator) ((ListIteratorWrapper) iterator).delegate;
                    if (!reversed.hasPrevious()) {
                        return UnitValue.INSTANCE;
                    }
                    // Each message becomes an object with id, role and text and is appended to
                    // dst5.items, so the output list is the reverse of the iteration order.
                    ChatMessage message = (ChatMessage) reversed.previous();
                    JsonObjectBuilder m1 = new JsonObjectBuilder();
                    JsonBuilders.putString(m1, "id", message.id);
                    JsonBuilders.putString(m1, "role", message.role);
                    JsonBuilders.putString(m1, "text", message.text);
                    JsonObject messageObject = m1.build();
                    dst5.items.add(messageObject);
                }
            }
            default: {
                ApiClient client = (ApiClient) this.payload;
                Dispatcher3 dispatcher = (Dispatcher3) arg;
                // The client is prepared before the dispatch task is created, so the task is
                // always built over a prepared client.
                client.prepare();
                return new TaskDispatch(dispatcher, client, 2);
            }
        }
    }

    /**
     * Creates the kind 2 branch, which marks an entry FAILED using e.
     */
    public SwitchFunction(ChatSession session, Exception e) {
        this.kind = 2;
        this.payload = e;
    }

    /**
     * Creates the kind 24 branch; command becomes the current command that receives the " > "
     * marker.
     */
    public SwitchFunction(EditCommand command, ErrorReporter reporter) {
        kind = 24;
        payload = command;
    }

    /**
     * General constructor. The caller must pair kind with the payload type that branch casts to.
     */
    public SwitchFunction(int i, Object payload) {
        this.kind = i;
        this.payload = payload;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
