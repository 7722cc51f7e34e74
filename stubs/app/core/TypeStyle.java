/*
 * Stand-in for Compose's TextStyle under another name; see kv3.
 */
package app.core;

public interface TypeStyle extends kv3 {
}
