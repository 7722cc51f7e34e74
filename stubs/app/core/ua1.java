/*
 * Stand-in for Compose's FontWeight (100 to 900) under its shrunk name, with the standard weights
 * by their letters: K Light, L Normal, M Medium, N SemiBold, O Bold, P ExtraBold, Q Black.
 * DispatcherMode is the class that is made.
 */
package app.core;

public interface ua1 {
    DispatcherMode K = DispatcherMode.LIGHT;
    DispatcherMode L = DispatcherMode.NORMAL;
    DispatcherMode M = DispatcherMode.MEDIUM;
    DispatcherMode N = DispatcherMode.SEMI_BOLD;
    DispatcherMode O = DispatcherMode.BOLD;
    DispatcherMode P = DispatcherMode.EXTRA_BOLD;
    DispatcherMode Q = DispatcherMode.BLACK;

    int getWeight();
}
