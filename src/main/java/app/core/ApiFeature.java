/*
 * A feature of a service API that a request may ask for; the execute builder carries them.
 */
package app.core;

public class ApiFeature {
}
