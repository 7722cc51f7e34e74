/*
 * Stands in for kotlinx.coroutines' Job under its letter name, as a launched effect cancels it: c
 * and z are cancel with a cause.
 */
package app.core;

import java.util.concurrent.CancellationException;

public interface rr1 {
    void c(CancellationException cause);

    void z(CancellationException cause);
}
