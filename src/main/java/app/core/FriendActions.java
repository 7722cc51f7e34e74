/*
 * What a friend row can do to a friend.
 */
package app.core;

public interface FriendActions {
}
