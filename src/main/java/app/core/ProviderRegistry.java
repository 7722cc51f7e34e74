/*
 * Builds the static providers list once, when the class loads, from a fixed array that holds one
 * DefaultExceptionHandler.
 */
package app.core;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;

import app.core.yl0;

public abstract class ProviderRegistry {
    public static final List providers;
    // The providers' config that a ProviderLookup reads (a ProviderConfig); nothing here sets it.
    public Object config;

    static {
        Iterator iterator;
        try {
            // A failure while creating the iterator surfaces as a ServiceConfigurationError with
            // the original as its cause.
            iterator = Arrays.asList(new yl0[]{new DefaultExceptionHandler()}).iterator();
        } catch (Throwable th) {
            throw new ServiceConfigurationError(th.getMessage(), th);
        }
        // The built-in providers, read once into a list.
        IteratorSupplier providerServiceIterable = new IteratorSupplier(2, iterator);
        providers = ExceptionChain.toList(new OnceSequence(providerServiceIterable));
    }
}
