/*
 * Stands in for the X9.62 object identifiers of Bouncy Castle's X9ObjectIdentifiers that
 * KValuesSequence (a characteristic-two field id) names: the field type, and the trinomial (one k)
 * and pentanomial (three k) bases.
 */
package app.core;

public interface KValuesSpec {
    KValuesHeader HEADER = new KValuesHeader("1.2.840.10045.1.2");
    KValuesHeader ZERO_TAIL = new KValuesHeader("1.2.840.10045.1.2.3.2");
    KValuesHeader MULTI_TAIL = new KValuesHeader("1.2.840.10045.1.2.3.3");
}
