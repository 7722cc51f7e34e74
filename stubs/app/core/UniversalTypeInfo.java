/*
 * Stand-in for Bouncy Castle's ASN1UniversalType as the bundled build renamed it: the universal
 * ASN.1 type an encodable class stands for (its Java class and the kind).
 */
package app.core;

public final class UniversalTypeInfo {
    public final int kind;
    public final Class javaClass;

    public UniversalTypeInfo(int kind, Class javaClass) {
        this.kind = kind;
        this.javaClass = javaClass;
    }
}
