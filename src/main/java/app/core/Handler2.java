/*
 * A callback with two arguments, as the drawer's host picker (ScreenContent3 mode 0) takes its
 * choices: a host with its workspace, or a host with its task.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public interface Handler2 extends Function2 {
}
