/*
 * Stand-in for the semantics block of a text field in the error state: it marks the node with the
 * error message (Compose's error(description)).
 */
package app.core;

public final class ErrorDescription implements Transform {
    public static final PropertyKey ERROR = new PropertyKey("Error");

    public final String message;
    public final int kind;

    public ErrorDescription(String message, int kind) {
        this.message = message;
        this.kind = kind;
    }

    @Override
    public Object transform(Object receiver) {
        ((PropertyOwner) receiver).set(ERROR, message);
        return UnitValue.INSTANCE;
    }
}
