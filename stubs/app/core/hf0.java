/*
 * Stand-in for the Compose runtime's composer keys by letter: e is the data key of the group in
 * which rememberCompositionContext keeps its context.
 */
package app.core;

public final class hf0 {
    public static final Object e = new Object() {
        @Override
        public String toString() {
            return "reference";
        }
    };

    private hf0() {
    }
}
