/*
 * Stand-in for the callbacks a Compose foundation selectable reads its current layout through.
 */
package app.core;

public interface Bound extends Supplier2 {
}
