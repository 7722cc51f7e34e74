/*
 * The bot-report manager the team activity state keeps (TeamActivityState.manager); nothing sets
 * one yet, so it stays null.
 */
package app.core;

public interface ReportKey {
}
