/*
 * AndroidX core's TypefaceCompatBaseImpl under the name the API 29 implementation extends.
 */
package app.core;

public abstract class TypefaceCompatBase extends TypefaceCompatBaseImpl {
}
