/*
 * Composable slot that emits content under the given composer with the changed flags.
 */
package app.core;

public interface ContentEmitter {
    void b(db1 content, gf0 composer, int changed);
}
