/*
 * Stand-in for Kotlin's Ref.BooleanRef under the name its callers use: a boolean that lambdas and
 * the code around them share; isSet is the same value as a property.
 */
package app.core;

public final class Flag implements java.io.Serializable {
    public boolean value;

    public boolean isSet() {
        return value;
    }

    public void setSet(boolean set) {
        value = set;
    }
}
