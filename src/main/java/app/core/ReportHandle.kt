/*
 * The team report store under the name that TypedHolder hands it out by.
 */
package app.core

typealias ReportHandle = TeamReportStore
