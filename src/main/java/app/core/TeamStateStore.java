/*
 * The LogStore of team state, kept in a PrefixedStore of the encrypted credential store. Each write
 * is durable when it returns, so flush has nothing left to do.
 */
package app.core;

public final class TeamStateStore implements LogStore {
    public final PrefixedStore backing;

    public TeamStateStore(PrefixedStore backing) {
        this.backing = backing;
    }

    @Override
    public synchronized String getString(String key) {
        return backing.read(key);
    }

    @Override
    public synchronized void putString(String key, String value) {
        backing.write(key, value);
    }

    @Override
    public void flush() {
    }
}
