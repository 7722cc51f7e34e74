/*
 * Stands in for a renamed piece of Kotlin's standard library: the toString steps of data classes
 * (see ComposerUtil), under the names its callers use.
 */
package app.core;

public final class TextBuilders {
    private TextBuilders() {
    }

    public static StringBuilder startBuilder(String first, Object value, String second, Object value2, String third) {
        return ComposerUtil.builderOf(first, value, second, value2, third);
    }

    public static StringBuilder appendFields(StringBuilder builder, Object value, String text, Object value2, String text2) {
        return ComposerUtil.appendFields(builder, value, text, value2, text2);
    }
}
