/*
 * A resource that closes without a checked exception (SocketHolder's).
 */
package app.core;

public interface Closeable2 {
    void close();
}
