/*
 * Abstract callback that receives MapNode instances through visit.
 */
package app.core;

public abstract class Visitor {
    public abstract void visit(MapNode node);
}
