/*
 * The signed-in account's remote desktops as OpenSessionJob builds them for the host: the desktop
 * command manager, reading the account's desktops server through a repository that runs every
 * call on the IO dispatcher.
 */
package app.core

typealias DesktopFeed = CommandManager

typealias DesktopRepository = DelegatingRepository
