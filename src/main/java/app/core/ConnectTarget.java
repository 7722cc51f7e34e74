/*
 * What a connect sheet offers to set up: cloud compute, or one of the collaboration features.
 */
package app.core;

public enum ConnectTarget {
    CLOUD_COMPUTE, TEAM_RELAY, BOT_CENTER, E2EE_MESSAGES, CONTACTS, KNOWLEDGE;
}
