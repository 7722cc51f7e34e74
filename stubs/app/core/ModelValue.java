/*
 * Stands in for the value of a MediaBlock's slot that ActionTask2 kind 18 reads.
 */
package app.core;

public interface ModelValue {
}
