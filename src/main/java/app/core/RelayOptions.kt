/*
 * The third of the relay triple that the owner's data sync loads for OpenSessionJob: the team
 * record store that ChannelSync keeps the relay's reports in.
 */
package app.core

typealias RelayOptions = TeamReportStore
