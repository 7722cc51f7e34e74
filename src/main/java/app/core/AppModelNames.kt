/*
 * The Kotlin callers' other names for app models written in Java.
 */
package app.core

typealias FailureInfo = DesktopFailure
