/*
 * The messages a relay state holds until they can be sent.
 */
package app.core;

import java.util.ArrayDeque;

public final class MessageQueue extends ArrayDeque {
}
