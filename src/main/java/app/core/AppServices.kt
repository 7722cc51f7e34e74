/*
 * The services a client of the app's servers is built from: the signed-in account's manager, with
 * its environment, sign-in session and HTTP client.
 */
package app.core

typealias AppServices = AppContext
