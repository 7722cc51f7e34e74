/*
 * Stand-in for Compose UI's semantics Role: what kind of control a node is (0 Button, 1 Checkbox,
 * 2 Switch, 3 RadioButton, 4 Tab, 5 Image, 6 DropdownList), for tests and accessibility.
 */
package app.core;

public class Role {
    public static final Role Button = new y03(0);
    public static final Role Checkbox = new y03(1);
    public static final Role Switch = new y03(2);
    public static final Role RadioButton = new y03(3);
    public static final Role Tab = new y03(4);
    public static final Role Image = new y03(5);

    public final int value;

    public Role(int value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Role && ((Role) other).value == value;
    }

    @Override
    public int hashCode() {
        return value;
    }

    @Override
    public String toString() {
        switch (value) {
            case 0:
                return "Button";
            case 1:
                return "Checkbox";
            case 2:
                return "Switch";
            case 3:
                return "RadioButton";
            case 4:
                return "Tab";
            case 5:
                return "Image";
            case 6:
                return "DropdownList";
            default:
                return "Unknown";
        }
    }
}
