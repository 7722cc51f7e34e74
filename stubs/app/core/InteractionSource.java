/*
 * Stand-in for Compose foundation's IndicationNodeFactory, under the name callers use: an
 * indication that makes its own modifier node, so a clickable can take it directly.
 */
package app.core;

public interface InteractionSource extends Indication {
    /** The node that shows this indication for the interactions. */
    ModifierNode create(EventFlowHolder interactions);
}
