/*
 * Delivery state of a chat message or report at one recipient device. States only move forward in
 * this order: waiting, held back by the relay, received, read.
 */
package app.core;

public enum ReportState {
    PENDING,
    HELD,
    RECEIVED,
    READ
}
