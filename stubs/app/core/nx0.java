/*
 * Stands in for kotlinx.coroutines' DisposableHandle under its renamed name: a() disposes.
 */
package app.core;

public interface nx0 {
    void a();
}
