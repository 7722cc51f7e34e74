/*
 * Stand-in for Kotlin's four-argument function type as the bundled build renamed it.
 */
package app.core;

import kotlin.jvm.functions.Function4;

public interface ComposeContent4 extends Function4 {
}
