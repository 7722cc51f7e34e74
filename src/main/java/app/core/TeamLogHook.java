/*
 * The personId check of a TeamLog that has no org chart behind it: with no people known, no
 * invite may name a person.
 */
package app.core;

public final class TeamLogHook implements Transform {
    public final int kind;

    public TeamLogHook(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object transform(Object personId) {
        return Boolean.FALSE;
    }
}
