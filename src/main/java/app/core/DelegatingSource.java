/*
 * Holder3 implementation that only keeps the PlaceholderState given to its constructor and adds no
 * behaviour.
 */
package app.core;

public final class DelegatingSource implements Holder3 {
    public final PlaceholderState delegate;
    
    public DelegatingSource(PlaceholderState mediaSource) {
        this.delegate = mediaSource;
    }
}
