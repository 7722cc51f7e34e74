/*
 * The collaboration features the connect sheet can open the collab screen with.
 */
package app.core

enum class FeatureType {
    TEAM_RELAY,
    BOT_CENTER,
    E2EE_MESSAGES,
    CONTACTS,
    KNOWLEDGE,
}
