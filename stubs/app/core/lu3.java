/*
 * The factory of the default text style that the text local starts with, under its shrunk name.
 */
package app.core;

import kotlin.jvm.functions.Function0;

public final class lu3 implements Function0 {
    public static final lu3 L = new lu3();

    @Override
    public Object invoke() {
        return TextStyle.DEFAULT;
    }
}
