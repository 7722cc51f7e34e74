/*
 * Stand-in for OkHttp's MediaType under the name a response body (DelegateBase) answers it by.
 */
package app.core;

public final class CachedLayout {
}
