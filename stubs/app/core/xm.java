/*
 * Stand-in for Compose's AnnotatedString under its shrunk name, the wider of its two names;
 * DensityScale is the class that is made.
 */
package app.core;

public interface xm extends CharSequence {
    String getText();

    @Override
    xm subSequence(int start, int end);
}
