/*
 * What ApiRequestContinuation's device fetch answers: the refreshed desktop and the server's clock.
 */
package app.core

typealias DeviceResponse = DeviceRefresh
