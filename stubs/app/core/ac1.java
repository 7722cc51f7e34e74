/*
 * Stand-in for kotlin.Function under its shrunk name: any function object, as a SAM adapter hands
 * out the function it wraps.
 */
package app.core;

public interface ac1 extends kotlin.Function {
}
