/*
 * The screen's handle on the window's input feedback, as the screens are handed it: an action
 * checks it (Assertions.check, AttachChecks) before it runs, and a dragged text handle gives
 * feedback through remove with the feedback's type (9 a handle move).
 */
package app.core;

public interface AttachmentList extends fj1 {
    void remove(int type);
}
