/*
 * Stands in for AndroidX emoji2's start-up initializer, which is not served here: the platform's
 * own emoji rendering is used.
 */
package androidx.emoji2.text;

public class EmojiCompatInitializer {
}
