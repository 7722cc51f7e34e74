/*
 * Stands in for Play services' supervised service connection as bundled into app.core: a
 * connection that its supervisor binds and unbinds itself, so the connection tracker leaves it
 * untracked.
 */
package app.core;

import android.content.ServiceConnection;

public interface BoundConnection extends ServiceConnection {
}
