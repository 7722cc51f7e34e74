/*
 * The overscroll node of a scrollable: it reads the overscroll factory where it stands
 * (ContextLocal.KEY) and keeps the factory and the edge-effect overscroll made from it
 * (RequestHook 6 refreshes both when the locals change).
 */
package app.core;

public class ContextHost extends ModifierNode {
    public ContextKey contextInfo;
    public ContextState contextState;
}
