/*
 * Stand-in for Compose UI's IntrinsicMeasureScope under the name ConstraintsModifier's intrinsic
 * queries take it by. They read it as a measure scope (resolving dp bounds through it), so here it
 * is one; the layout layer that asks the queries is one.
 */
package app.core;

public interface IntrinsicMeasureScope extends ResourceFactory {
}
