/*
 * The account client's name for ErrorCode.
 */
package app.core

typealias ErrorCode2 = ErrorCode
