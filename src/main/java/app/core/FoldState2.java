/*
 * A fixed set of four named constants, each with a stateType of 0 or 1. toString returns the name
 * given at construction for every constant.
 */
package app.core;

public final class FoldState2 {
    public static final FoldState2 NONE = new FoldState2("NONE", 0);
    public static final FoldState2 FULL = new FoldState2("FULL", 0);
    public static final FoldState2 FOLD = new FoldState2("FOLD", 1);
    public static final FoldState2 HINGE = new FoldState2("HINGE", 1);
    public final int stateType;
    public final String name;

    public FoldState2(String name, int stateType) {
        this.stateType = stateType;
        this.name = name;
    }

    @Override
    public final String toString() {
        switch (this.stateType) {
        }
        return this.name;
    }
}
