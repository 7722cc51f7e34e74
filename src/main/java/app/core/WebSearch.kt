/*
 * Fetches web pages and runs web searches over one shared client, turning HTML into plain text and
 * turning JSON or HTML search responses into SearchResult lists. fetchPage and the DuckDuckGo path
 * pass markup through stripHtml, which relies on matchesTag to spot script and style blocks.
 * SearXNG titles and snippets only go through removeEntities. The companion also holds two
 * executors, a timestamp formatter and an arithmetic evaluator built on ExpressionParser; these
 * share no state with the instance methods.
 */
package app.core

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import java.math.BigDecimal
import java.math.BigInteger
import java.net.URI
import java.net.URLDecoder
import java.net.URLEncoder
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import kotlin.math.abs

class WebSearch {
    /**
     * Built once per instance and shared by fetchPage and both search paths.
     */
    val client = HttpClient2(followRedirects = true)

    /** Fetch an HTTPS URL and return its readable text (HTML stripped). */
    suspend fun fetchPage(url: String, maxChars: Int): PageContent {
        // Surrounding whitespace is trimmed before parsing, and a malformed URL makes URI throw
        // before any request is sent.
        val u = URI(url.trim())
        // isAllowedUrl gets false here and true for the SearXNG base; a rejected URL fails with
        // IllegalArgumentException carrying this message.
        require(isAllowedUrl(u, false)) { "Only HTTPS URLs are supported" }
        val resp = client.get(u, mapOf("Accept" to "text/html,text/plain,application/json", "User-Agent" to "TorderelAndroid/0.1"))
        // Any status outside 200..299 throws IllegalStateException, so callers get either content
        // or an exception, never an error page's text.
        if (resp.status !in 200..299) error("Fetch failed with HTTP ${resp.status}")

        // The body is decoded as UTF-8 whatever charset the content type names.
        val raw = resp.body.toString(Charsets.UTF_8)
        // Either an html content type or an <html tag anywhere in the body selects the HTML path,
        // ignoring case; for example, a text/plain body containing <HTML> is still stripped.
        val looksHtml = resp.contentType.contains("html", true) || raw.contains("<html", true)
        val title = if (looksHtml) {
            // The lazy match with DOT_MATCHES_ALL takes the first title even when it spans lines,
            // and its inner markup and entities are stripped too; with no match the title stays
            // null and is stored as an empty string.
            Regex("<title[^>]*>(.*?)</title>", setOf(RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL))
                .find(raw)?.let { stripHtml(it.groupValues[1]).trim() }
        } else null
        // The limit applies after stripping and trimming, so maxChars counts readable characters;
        // 0 gives empty text, and a negative value makes take throw.
        val text = (if (looksHtml) stripHtml(raw) else raw).trim().take(maxChars)
        // The returned URL is the trimmed, parsed request URL, not anything taken from the
        // response.
        return PageContent(u.toString(), title ?: "", text)
    }

    /**
     * Search the web. Uses a configured SearXNG instance (JSON API) when set; falls back to
     * DuckDuckGo HTML when none is set or the instance answers with a non-2xx status.
     */
    suspend fun searchWeb(query: String, searxngBaseUrl: String, maxResults: Int): List<SearchResult> {
        val q = query.trim()
        // A blank query returns no results without any network call.
        if (q.isEmpty()) return emptyList()
        // Form encoding turns spaces into '+', so 'kotlin flow' becomes kotlin+flow, and both
        // endpoints receive this same string.
        val enc = URLEncoder.encode(q, Charsets.UTF_8.name())

        val base = searxngBaseUrl.trim()
        if (base.isNotEmpty()) {
            val baseUrl = URI(base)
            // A blank base skips this block, but a rejected base throws instead of falling back to
            // DuckDuckGo.
            require(isAllowedUrl(baseUrl, true))
            // The configured origin and path are kept; of its query, the parameters this
            // request sets itself are dropped before ours are appended.
            val endpath = baseUrl.rawPath.orEmpty().trimEnd('/').ifEmpty { "/search" }
            // For example, a base query of q=old&format=html&lang=en keeps only lang=en, and empty
            // pieces such as those from '&&' are removed; a name that fails to decode is compared
            // in its raw form.
            val baseQuery = baseUrl.rawQuery?.let { rawQuery ->
                rawQuery.split('&').filter { p ->
                    if (p.isBlank()) return@filter false
                    val rawName = p.substringBefore('=')
                    val name = runCatching { URLDecoder.decode(rawName, Charsets.UTF_8.name()) }.getOrDefault(rawName)
                    name != "q" && name != "format"
                }
            }
            // The URL is rebuilt from raw components, so existing percent-encoding survives. A
            // base path of '/' or none becomes /search, while a base path of /x/ yields
            // /x?...&q=...&format=json.
            val request = baseUrl.scheme + ":" + baseUrl.rawAuthority?.let { "//$it" }.orEmpty() +
                endpath + "?" +
                (baseQuery.orEmpty() + listOf("q=" + enc, "format=json")).joinToString("&")
            val resp = client.get(URI(request),
                mapOf("Accept" to "application/json"))
            // Only a non-2xx status falls through to DuckDuckGo; a 2xx response with unparseable
            // JSON or no results array returns an empty list.
            if (resp.status in 200..299) {
                // runCatching absorbs malformed JSON, and the safe cast turns a top level that
                // isn't an object into null.
                val json = runCatching { Json.parseToJsonElement(resp.body.toString(Charsets.UTF_8)) as? JsonObject }.getOrNull()
                val arr = json?.get("results") as? JsonArray
                // maxResults is applied before filtering, so entries dropped below can leave fewer
                // than maxResults results.
                return arr?.take(maxResults)?.mapNotNull { r ->
                    val o = r as? JsonObject ?: return@mapNotNull null
                    // Entries without a url string starting with http are dropped. A blank title
                    // falls back to the URL, and content is preferred over snippet.
                    val url = jsonString("url", o)?.takeIf { it.startsWith("http") } ?: return@mapNotNull null
                    SearchResult(
                        title = removeEntities(
                            jsonString("title", o).orEmpty().ifBlank { url }
                        ).trim(),
                        url = url,
                        snippet = removeEntities(
                            jsonString("content", o) ?: jsonString("snippet", o).orEmpty()
                        ).trim(),
                    )
                } ?: emptyList()
            }
        }

        // Fallback: DuckDuckGo HTML endpoint, parsed with small regexes.
        val ddg = client.get(URI("https://html.duckduckgo.com/html/?q=$enc"), mapOf(
            "Accept" to "text/html,application/xhtml+xml", "User-Agent" to "TorderelAndroid/0.1"))
        // A failed fallback yields an empty list rather than an error.
        if (ddg.status !in 200..299) return emptyList()
        val html = ddg.body.toString(Charsets.UTF_8)
        // Anchors carrying the result__a class supply the href and title; the pattern requires
        // class to appear before href inside the tag.
        val linkRe = Regex("""<a[^>]*class="[^"]*result__a[^"]*"[^>]*href="([^"]+)"[^>]*>(.*?)</a>""", setOf(RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL))
        val snipRe = Regex("""<(?:a|div|span)[^>]*class="[^"]*result__snippet[^"]*"[^>]*>(.*?)</(?:a|div|span)>""", setOf(RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL))
        val links = linkRe.findAll(html).toList()
        // Snippets are paired with links by position, so a result without a snippet shifts later
        // snippets onto earlier links.
        val snippets = snipRe.findAll(html).toList()
        // As with SearXNG, the cap is taken before links are filtered.
        return links.take(maxResults).mapIndexedNotNull { i, m ->
            // Unwrap a redirect href whose query carries an absolute http(s) target,
            // else keep an absolute http(s) href as-is; otherwise skip the result.
            val link = run {
                val href = removeEntities(m.groupValues[1])
                val href2 = if (href.startsWith("//")) "https:$href" else href
                // An href that URI cannot parse drops the result.
                val parsed = runCatching { URI(href2) }.getOrNull() ?: return@run null
                val rawQuery = parsed.rawQuery
                if (rawQuery != null && !rawQuery.isBlank()) {
                    for (p in rawQuery.split(*charArrayOf())) {
                        val parts = p.split(*charArrayOf(), limit = 2)
                        if (parts.size == 2 && parts[0] == "") {
                            val target = runCatching { URLDecoder.decode(parts[1], Charsets.UTF_8.name()) }.getOrNull()
                            if (target != null && (target.startsWith("https://") || target.startsWith("http://"))) {
                                return@run target
                            }
                        }
                    }
                }
                // When no query parameter yields a target, only an absolute http or https href is
                // kept; a relative one returns null, and the result is skipped.
                href2.takeIf { it.startsWith("https://") || it.startsWith("http://") }
            } ?: return@mapIndexedNotNull null
            // The title's markup is stripped, and an empty title is replaced by the link below.
            val title = stripHtml(m.groupValues[2]).trim()
            val snippet = snippets.getOrNull(i)?.let { stripHtml(it.groupValues[1]).trim() }.orEmpty()
            SearchResult(title.ifBlank { link }, link, snippet)
        }
    }

    companion object {
        @JvmField
        val executor: ExecutorService = Executors.newCachedThreadPool(WorkerThreadFactory(0))
        @JvmField
        val scheduler: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor(WorkerThreadFactory(1))

        /** Formats [epochMillis] as ISO offset date-time in [timeZone], using UTC when it is blank or invalid. */
        fun formatTimestamp(timeZone: String, epochMillis: Long): String {
            // An unknown zone ID makes ZoneId.of throw, which runCatching turns into UTC; with
            // UTC, epoch 0 prints with offset Z.
            val zone = runCatching { ZoneId.of(if (timeZone.isBlank()) "UTC" else timeZone) }.getOrDefault(ZoneId.of("UTC"))
            val time: ZonedDateTime = Instant.ofEpochMilli(epochMillis).atZone(zone)
            return DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(time)
        }

        /**
         * Replacements run one after another with &amp; first, so &amp;lt; ends as <.
         */
        fun removeEntities(s: String): String = s
            .replace("&amp;", "&").replace("&lt;", "<").replace("&gt;", ">")
            .replace("&quot;", "\"").replace("&#39;", "'").replace("&apos;", "'").replace("&nbsp;", " ")

        /** Evaluates an arithmetic expression and formats the result without exponent or trailing zeros. */
        fun calculate(expression: String): String {
            val parser = ExpressionParser(expression, 0)
            val value = parser.parseExpression()
            parser.skipWhitespace()
            // Trailing whitespace is skipped first; any other leftover input, as in '2 3', fails
            // with the position where parsing stopped.
            if (parser.pos != expression.length) error("Unexpected character at position ${parser.pos}")
            // NaN and infinities both fail this comparison, so non-finite results are rejected.
            require(abs(value) <= Double.MAX_VALUE) { "Result is not finite" }
            val whole = value.toLong()
            // Whole values below 1E15 in magnitude print as integers, so 6.0 gives 6; larger ones
            // go through BigDecimal, so 1E15 prints as 1000000000000000.
            if (value == whole.toDouble() && abs(value) < 1E15) return whole.toString()
            // Building from value.toString() uses the shortest decimal form, so 0.1 stays 0.1
            // instead of its exact binary expansion.
            val decimal = BigDecimal(value.toString())
            return (if (decimal.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else decimal.stripTrailingZeros())
                .toPlainString()
        }

        /** True when the tag opened by the '<' at [index] is [tag] (case-insensitive). */
        fun matchesTag(html: String, index: Int, tag: String): Boolean {
            // For '<Style>' at index 0 with tag 'style', the region 1..5 matches ignoring case and
            // html[6] is '>', so the result is true; '<styles>' fails because 's' follows.
            val start = index + 1
            val end = start + tag.length
            if (end <= html.length && html.regionMatches(start, tag, 0, tag.length, ignoreCase = true)) {
                // A tag name at the very end of the input still counts as a match.
                if (end != html.length) {
                    val next = html[end]
                    if (next != '>' && next != '/' && !next.isWhitespace()) {
                        return false
                    }
                }
                return true
            }
            return false
        }

        /** Removes tags and script/style blocks, decodes common entities and collapses whitespace. */
        fun stripHtml(html: String): String {
            // emit folds each whitespace run, including the spaces emitted for removed tags, into
            // one space, so out never holds two spaces in a row.
            val out = StringBuilder(html.length)
            // Starting as true drops leading whitespace, and the final trim removes any trailing
            // space.
            var lastWasSpace = true

            fun emit(ch: Char) {
                if (ch.isWhitespace()) {
                    if (!lastWasSpace) {
                        out.append(' ')
                        lastWasSpace = true
                    }
                    return
                }
                out.append(ch)
                lastWasSpace = false
            }

            var i = 0
            var sawUnclosedTag = false
            while (i < html.length) {
                val c = html[i]
                if (c == '<') {
                    // Only script and style are looked for here; every other tag takes the generic
                    // path below.
                    val tag = if (matchesTag(html, i, "script")) "script" else if (matchesTag(html, i, "style")) "style" else null
                    if (tag != null) {
                        // Skip the whole block; an unterminated one ends the text.
                        val openEnd = html.indexOf('>', i + 1 + tag.length)
                        // For example, '<script' with no later '>' stops output there, keeping
                        // only the text before it.
                        if (openEnd < 0) break
                        val close = "</$tag"
                        var from = openEnd + 1
                        var end = -1
                        while (from < html.length) {
                            // The closing tag is matched ignoring case, with optional whitespace
                            // before '>', so '</SCRIPT >' closes the block while '</scripts>' is
                            // passed over.
                            val at = html.indexOf(close, from, ignoreCase = true)
                            if (at < 0) break
                            var j = at + close.length
                            while (j < html.length && html[j].isWhitespace()) j++
                            if (j < html.length && html[j] == '>') {
                                end = j + 1
                                break
                            }
                            from = at + close.length
                        }
                        // With no matching close tag the rest of the input is dropped.
                        if (end < 0) break
                        i = end
                        // A space stands in for the removed block so that words on either side
                        // stay apart.
                        emit(' ')
                        continue
                    }
                    // Once one '<' has no later '>', none after it can have one, so the search is
                    // not repeated.
                    if (!sawUnclosedTag) {
                        val gt = html.indexOf('>', i + 1)
                        if (gt >= 0) {
                            // An ordinary tag becomes a space, so 'a<b>c' becomes 'a c'.
                            i = gt + 1
                            emit(' ')
                            continue
                        }
                        // Without a closing '>', every later '<' is kept as text.
                        sawUnclosedTag = true
                    }
                }
                if (c == '&') {
                    val semi = html.indexOf(';', i + 1)
                    // The ';' must lie 2 to 8 characters after '&'; for '&amp;' it sits at i+4.
                    val entityEnd = semi.takeIf { i + 2 <= it && it <= i + 8 }
                    if (entityEnd != null) {
                        val decoded = when (html.substring(i, entityEnd + 1)) {
                            "&amp;" -> "&"
                            "&lt;" -> "<"
                            "&gt;" -> ">"
                            "&quot;" -> "\""
                            "&#39;" -> "'"
                            "&apos;" -> "'"
                            "&nbsp;" -> " "
                            else -> null
                        }
                        // Unknown entities such as &copy; fall through, and their '&' is emitted
                        // as text.
                        if (decoded != null) {
                            // Decoded characters pass through emit, so &nbsp; merges with
                            // neighbouring whitespace.
                            for (ch in decoded) emit(ch)
                            i = entityEnd + 1
                            continue
                        }
                    }
                }
                emit(c)
                i++
            }
            return out.toString().trim()
        }
    }
}
