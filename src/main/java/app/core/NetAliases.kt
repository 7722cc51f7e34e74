/*
 * Other names under which callers use the transport failure and a message's delivery state.
 */
package app.core

typealias HttpSendException = TransportException
typealias DeliveryException = TransportException
typealias SendStage = FailureKind
typealias DeliveryStatus = ReportState
