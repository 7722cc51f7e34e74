/*
 * The holder of an ApiCallRunner that DispatchTask 5 reads (value).
 */
package app.core;

public final class RunnerRef {
    public final Object value;

    public RunnerRef(Object value) {
        this.value = value;
    }
}
