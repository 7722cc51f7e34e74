/*
 * What TeamStateBuilder.buildState returns: the replayed PageItem snapshot and the TeamLog reducer
 * that produced it (also read as first and second).
 */
package app.core;

public final class BuiltState {
    public final Object pageItem;
    public final Object first;
    public final Object teamLog;
    public final Object second;

    public BuiltState(Object pageItem, Object teamLog) {
        this.pageItem = pageItem;
        this.first = pageItem;
        this.teamLog = teamLog;
        this.second = teamLog;
    }
}
