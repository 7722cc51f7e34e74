/*
 * Compose's PaddingValues under the letter name its callers use (see PaddingSpec).
 */
package app.core;

public final class pi2 extends PaddingSpec {
    public pi2(float start, float top, float end, float bottom) {
        super(start, top, end, bottom);
    }
}
