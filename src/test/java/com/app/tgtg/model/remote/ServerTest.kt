package com.app.tgtg.model.remote

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/**
 * The stored server setting: MainApplication and the DI provider fall back to a default Server
 * when fromJson gives null, and the API base URL comes from getUrl.
 */
class ServerTest {
    @Test
    fun fromJsonGivesNullForAMissingOrBrokenValueAndReadsAStoredOne() {
        assertNull(Server.fromJson(null))
        assertNull(Server.fromJson("{not json"))
        assertNull(Server.fromJson("""{"domain": 42, "port": "x"}"""))
        val stored = Server("Local", "localhost", production = false, https = false, port = 8080)
        assertEquals(stored, Server.fromJson(stored.toJson()))
    }

    @Test
    fun getUrlUsesHttpOnlyForNonProductionServersWithoutHttpsAndKeepsThePort() {
        assertEquals("https://server.example", Server().getUrl())
        assertEquals("https://prod.example", Server(domain = "prod.example", https = false).getUrl())
        assertEquals("https://dev.example", Server(domain = "dev.example", production = false).getUrl())
        assertEquals(
            "http://localhost:8080",
            Server(domain = "localhost", production = false, https = false, port = 8080).getUrl()
        )
    }
}
