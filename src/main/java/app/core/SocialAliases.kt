/*
 * The social API's refused call and its reasons under the names ApiRequestContinuation uses.
 */
package app.core

typealias SocialException = ApiException
typealias SocialErrorKind = ErrorKind
