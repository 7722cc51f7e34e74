/*
 * What the assistant's web tools return and check: a fetched page (its address, title and
 * readable text), one search hit (title, address, snippet), and which addresses may be fetched:
 * absolute https addresses with a host and no user info, or http as well where allowHttp is set
 * (a search instance the user configured). The web tools' threads come from NamedThreadFactory2.
 */
package app.core

import java.net.URI

data class PageContent(val url: String, val title: String, val text: String)

data class SearchResult(@JvmField val title: String, @JvmField val url: String, @JvmField val snippet: String)

typealias WorkerThreadFactory = NamedThreadFactory2

fun isAllowedUrl(uri: URI, allowHttp: Boolean): Boolean {
    val scheme = uri.scheme?.lowercase() ?: return false
    return (scheme == "https" || allowHttp && scheme == "http") && !uri.host.isNullOrEmpty() && uri.rawUserInfo == null
}

/** The string under [name] in [json], or null when it is missing or not a JSON string. */
fun jsonString(name: String, json: kotlinx.serialization.json.JsonObject): String? = stringField(name, json)

/** The number under [name] in [json] as a long, or null when it is missing or not one. */
fun jsonLong(name: String, json: kotlinx.serialization.json.JsonObject): Long? = longField(name, json)
