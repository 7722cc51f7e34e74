/*
 * What a member's bot requests may name: PersonaRepository gives its personas.
 */
package app.core

interface EventCatalog {
    fun supported(): List<*>
}
