/*
 * Stands in for the holder object of Compose UI's semantics keys that JsonMapper2's kind 9 loads
 * before it reads a key (KeyHolder.key).
 */
package app.core;

public final class SourceHolder {
    public static final SourceHolder instance = new SourceHolder();

    private SourceHolder() {
    }
}
