package app.core

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

// A search through the configured SearXNG instance asks its JSON API for the query, keeping the
// instance's own parameters, and turns the results into titled links without HTML entities.
class WebSearchTest {
    private val queries = ArrayList<String>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/searx") { exchange ->
            queries.add(exchange.requestURI.rawQuery)
            val bytes = """{"results":[{"url":"https://a.example/1","title":"A &amp; B","content":"first"},
                |{"url":"ftp://skip"},{"url":"https://c.example/3","snippet":"third"}]}""".trimMargin().toByteArray()
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        start()
    }

    @After
    fun stop() = server.stop(0)

    @Test
    fun searxngResultsAreParsedFromTheJsonApi() {
        val base = "http://127.0.0.1:${server.address.port}/searx?lang=en&q=old&format=html"
        val results = runBlocking { WebSearch().searchWeb(" hello world ", base, 5) }
        assertEquals(listOf("lang=en&q=hello+world&format=json"), queries)
        assertEquals(
            listOf(SearchResult("A & B", "https://a.example/1", "first"), SearchResult("https://c.example/3", "https://c.example/3", "third")),
            results,
        )
    }
}
