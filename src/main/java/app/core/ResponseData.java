/*
 * The result a ResultHandler is given.
 */
package app.core;

public interface ResponseData {
}
