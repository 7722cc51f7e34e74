/*
 * Stand-in for Compose UI's ClipboardManager as ActionTask's copy kind takes it: collect puts an
 * annotated text on the clipboard.
 */
package app.core;

public interface CollectorTarget {
    void collect(DensityScale text);
}
