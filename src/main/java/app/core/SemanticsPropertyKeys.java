/*
 * Two semantics property keys, each built with its own flag and merge policy: errorMerge for test
 * tags used as resource ids, and testTagMerge for the accessibility class name.
 */
package app.core;

public abstract class SemanticsPropertyKeys {
    public static final PropertyKey TestTagsAsResourceIdKey = new PropertyKey("TestTagsAsResourceId", false, SemanticsMergePolicy.errorMerge);
    public static final PropertyKey AccessibilityClassNameKey = new PropertyKey("AccessibilityClassName", true, SemanticsMergePolicy.testTagMerge);

    /** The text property, under the name a node's configuration keeps it by. */
    public static final String text = SemanticsConfiguration.TEXT;
}
