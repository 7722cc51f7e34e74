/*
 * Stand-in for the Compose runtime's node setter and Updater, under the name some screens use:
 * the setters of ComposeNodeDefaults are NodeUpdaters, and set is Updater.set.
 */
package app.core;

public interface NodeUpdater extends CompositeKeySetter, hl {
    static void set(Object value, Composer composer, Object setter) {
        ComposeHelper.set(value, composer, setter);
    }
}
