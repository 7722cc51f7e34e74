/*
 * Abstract subclass of AppHelpers that adds no members of its own.
 */
package app.core;

public abstract class AbstractLayer extends AppHelpers {

}
