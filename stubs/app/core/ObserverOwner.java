/*
 * Stands in for the owner that keeps observers and releases one by the handle it gave out
 * (TaskLambda's closing handler releases its observer last).
 */
package app.core;

public interface ObserverOwner {
    void release(ObserverHandle handle);
}
