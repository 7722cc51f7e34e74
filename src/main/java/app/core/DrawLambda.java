/*
 * Draws an animated checkbox in variant 0 and binds sheet labels and actions to semantic slots in
 * every other variant, all from values captured at construction. The six Object fields mean
 * different things per variant: for 0 they are fill colour, border colour, check colour, check
 * progress, check shape mix and a reusable path painter; otherwise a sheet state, three labels, a
 * supplier and a view-model owner.
 */
package app.core;

import android.graphics.Path;
import android.graphics.PathMeasure;
import kotlinx.coroutines.CoroutineScope;

public final class DrawLambda extends ArityLambda implements Transform {
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;

    public DrawLambda(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, int variant) {
        super(1);
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    @Override
    public final Object transform(Object obj) {
        int i = this.variant;
        UnitValue unitValue = UnitValue.INSTANCE;
        switch (i) {
            case 0:
                DrawContext drawContext = (DrawContext) obj;
                // The stroke width is floored to whole pixels, so a 5.5 px value draws as 5.
                float strokeWidth = (float) Math.floor(drawContext.toPx(2.0f));
                long j = ((Constants2) ((ValueState) this.first).getValue()).value;
                long j2 = ((Constants2) ((ValueState) this.second).getValue()).value;
                float px = drawContext.toPx(2.0f);
                float halfStroke = strokeWidth / 2.0f;
                Stroke strokeStyle = new Stroke(strokeWidth, 0.0f, 0, 0, 30);
                float minDimension = SizeUtil.minDimension(drawContext.getSize());
                int defaultValue = Constants2.defaultValue;
                boolean sameColor = ULong.equalsImpl(j, j2);
                FillStyle fillStyle = FillStyle.INSTANCE;
                // Matching fill and border colours need only one filled square over the whole
                // minDimension, with corner radius px.
                if (sameColor) {
                    DrawContext.drawRect$default(drawContext, j, 0L, SuspendFunctions.sizeOf(minDimension, minDimension), AppSupport.floatPairToLong(px), fillStyle, 226);
                } else {
                    // Filled inner box plus a separate border stroke
                    long innerOffset = AppUtils2.packFloats(strokeWidth, strokeWidth);
                    // With minDimension 55 and stroke 5, the fill sits at (5,5) and is 45 wide,
                    // and the border stroke is centred at (2.5,2.5) and is 50 wide so its outer
                    // edge meets the bounds.
                    float innerSize = minDimension - 2.0f * strokeWidth;
                    // The inner radius shrinks by the stroke and is clamped at 0 so a thick stroke
                    // never gives a negative radius.
                    DrawContext.drawRect$default(drawContext, j, innerOffset, SuspendFunctions.sizeOf(innerSize, innerSize), AppSupport.floatPairToLong(Math.max(0.0f, px - strokeWidth)), fillStyle, 224);
                    long borderOffset = AppUtils2.packFloats(halfStroke, halfStroke);
                    float borderSize = minDimension - strokeWidth;
                    DrawContext.drawRect$default(drawContext, j2, borderOffset, SuspendFunctions.sizeOf(borderSize, borderSize), AppSupport.floatPairToLong(px - halfStroke), strokeStyle, 224);
                }
                long j3 = ((Constants2) ((ValueState) this.third).getValue()).value;
                float floatValue = ((Number) ((ValueState) this.fourth).getValue()).floatValue();
                float floatValue2 = ((Number) ((ValueState) this.fifth).getValue()).floatValue();
                PathPainter pathPainter = (PathPainter) this.sixth;
                Stroke strokeStyle2 = new Stroke(strokeWidth, 0.0f, 2, 0, 26);
                float minDimension2 = SizeUtil.minDimension(drawContext.getSize());
                // Each check-mark fraction is lerped from its first value toward 0.5 by
                // floatValue2; every second value is 0.5, so at that end all three points share
                // one height.
                float lerp = DelayProvider.lerp(0.4f, 0.5f, floatValue2);
                float lerp2 = DelayProvider.lerp(0.7f, 0.5f, floatValue2);
                float lerp3 = DelayProvider.lerp(0.5f, 0.5f, floatValue2);
                float lerp4 = DelayProvider.lerp(0.3f, 0.5f, floatValue2);
                AndroidPath androidPath = pathPainter.path;
                AndroidPath androidPath2 = pathPainter.segmentPath;
                // The painter's paths persist across draws, so both are reset before rebuilding or
                // old segments would pile up.
                androidPath.reset();
                // Check mark path, trimmed to the current progress
                AndroidPath androidPath3 = pathPainter.path;
                Path internalPath = androidPath3.path;
                internalPath.moveTo(minDimension2 * 0.2f, lerp3 * minDimension2);
                androidPath3.lineTo(minDimension2 * lerp, lerp2 * minDimension2);
                androidPath3.lineTo(0.8f * minDimension2, minDimension2 * lerp4);
                AndroidPathMeasure pathMeasure = pathPainter.pathMeasure;
                PathMeasure measure = pathMeasure.measure;
                measure.setPath(internalPath, false);
                androidPath2.reset();
                // Copies only the first progress fraction of the measured length, so 0 draws
                // nothing and 1 draws the whole mark.
                pathMeasure.getSegment(0.0f, measure.getLength() * floatValue, androidPath2);
                DrawContext.drawPath$default(drawContext, androidPath2, j3, 0.0f, strokeStyle2, 52);
                return unitValue;
            default:
                PropertyOwner propertyOwner = (PropertyOwner) obj;
                ModalSheetState modalSheetState = (ModalSheetState) this.first;
                String label = (String) this.second;
                String partialExpandLabel = (String) this.third;
                String hideLabel = (String) this.fourth;
                Supplier2 supplier = (Supplier2) this.fifth;
                CoroutineScope viewModelOwner = (CoroutineScope) this.sixth;
                SupplierWrapper supplierWrapper = new SupplierWrapper(supplier, 1);
                Property[] properties = FieldWriter.properties;
                propertyOwner.bindSlot(Slots.labelSlot, new SlotBinding(label, supplierWrapper));
                Session anchoredDraggableState = modalSheetState.draggableState;
                // A partially expanded sheet gets the second slot; otherwise the third slot is
                // bound only if a partially expanded anchor exists, so a sheet without one gets
                // just the label slot.
                if (((SheetPosition) anchoredDraggableState.currentValue.getValue()) == SheetPosition.PartiallyExpanded) {
                    propertyOwner.bindSlot(Slots.secondSlot, new SlotBinding(partialExpandLabel, new PartialExpandAction(1, modalSheetState, viewModelOwner, modalSheetState)));
                } else if (anchoredDraggableState.anchors().anchors.containsKey(SheetPosition.PartiallyExpanded)) {
                    propertyOwner.bindSlot(Slots.thirdSlot, new SlotBinding(hideLabel, new HideAction(8, modalSheetState, viewModelOwner)));
                }
                return unitValue;
        }
    }
}
