/*
 * ActionHandler2's callbacks where the screens take them as one-argument functions (ob1): 3 the
 * avatar picker's result, 8 the new task screen's update (RouteContent), 9 the secure field's
 * show-password observer, 25 a gateway approval's decision.
 */
package app.core;

public final class f extends ActionHandler2 implements ob1, CompletionHandler {
    public f(int kind, Object first, Object second) {
        super(kind, first, second);
    }

    @Override
    public Object h(Object argument) {
        return transform(argument);
    }

    @Override
    public Object invoke(Object argument) {
        return transform(argument);
    }
}
