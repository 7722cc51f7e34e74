/*
 * Stands in for Kotlin's NoWhenBranchMatchedException under a renamed name.
 */
package app.core;

import kotlin.NoWhenBranchMatchedException;

public final class NoMatchingBranchException extends NoWhenBranchMatchedException {
}
