/*
 * Defines one shared root object identifier, built by appending three arcs to a fixed base.
 */
package app.core;

public abstract class OidConstants {
    public static final ObjectIdentifier ROOT_OID = new ObjectIdentifier("1.3.6.1.4.1.3029").append("1").append("5").append("1");
}
