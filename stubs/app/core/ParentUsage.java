/*
 * Stand-in for Compose UI's UsageByParent of a measure pass: how the parent used a child's measurement (only the value its callers name).
 */
package app.core;

public enum ParentUsage {
    NotUsed
}
