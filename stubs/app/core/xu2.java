/*
 * Stands in for kotlin.jvm.internal.Ref.ObjectRef under the letter name that SuspendingCallState
 * (the frame of runWithTimeoutOrNull) types its captured timeout coroutine with.
 */
package app.core;

public final class xu2 {
}
