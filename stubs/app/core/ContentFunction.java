/*
 * Stand-in for the Compose runtime's three-argument composable lambda type, (scope, composer,
 * changed), under the name its callers use.
 */
package app.core;

import kotlin.jvm.functions.Function3;

public interface ContentFunction extends Function3 {
}
