/*
 * Shares the PropertyKey named MagnifierPositionInRoot as one static constant.
 */
package app.core;

public abstract class MagnifierConstants {
    public static final PropertyKey MagnifierPositionKey = new PropertyKey("MagnifierPositionInRoot");
}
