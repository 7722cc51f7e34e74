/*
 * Stand-in for Compose foundation's OverscrollEffect: what a scrolling container hands its
 * overscroll to. The scrolling code here only passes one through (none draws a stretch or glow).
 */
package app.core;

public interface Dispatcher2 {
}
