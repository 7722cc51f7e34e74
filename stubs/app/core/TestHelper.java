/*
 * Made only when the app runs under Robolectric (TestEnvironment); its presence tells that the
 * host is a test machine.
 */
package app.core;

public final class TestHelper {
}
