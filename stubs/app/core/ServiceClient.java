/*
 * Stands in for Play services' client of a bound service: gives the service's binder proxy.
 */
package app.core;

public interface ServiceClient {
    Object getService();
}
