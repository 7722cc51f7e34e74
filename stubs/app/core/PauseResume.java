/*
 * Stands in for the vector of measure results that a paused layout pass keeps to run when it
 * resumes.
 */
package app.core;

public final class PauseResume {
    public Object[] items = new Object[16];
    public int count;
}
