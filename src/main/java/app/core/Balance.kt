/*
 * The account's available balance under the name the sign-in code uses.
 */
package app.core

typealias Balance = AccountBalance
