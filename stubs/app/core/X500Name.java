/*
 * Stands in for Bouncy Castle's X500Name as the bundled build renamed it: a distinguished name,
 * an ASN.1 value that gives its primitive form.
 */
package app.core;

public abstract class X500Name extends org.bouncycastle.asn1.b {
}
