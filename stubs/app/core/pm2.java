/*
 * Stand-in for Compose UI's Placeable under its shrunk name: J is its width and K its height;
 * Placeable is the class that is made.
 */
package app.core;

public abstract class pm2 {
    public int J;
    public int K;
}
