/*
 * A Navigation built under the name its callers use.
 */
package app.core;

public final class ActionEvent extends Navigation {
    public ActionEvent(String route, int defaults, String id) {
        super(route, defaults, id);
    }
}
