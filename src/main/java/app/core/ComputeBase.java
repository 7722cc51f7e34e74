/*
 * Abstract base that adds no members of its own to AppHelpers, for subclasses to extend.
 */
package app.core;

public abstract class ComputeBase extends AppHelpers {}
