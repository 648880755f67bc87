/*
 * Runs the app's network stack, built through the same factories as its DI graph, against a local
 * HttpServer that answers every path with one fixed user-info JSON reply. The server starts once
 * per class on a free loopback port. Its address goes into the catchfr.server system property
 * before any ServiceManager is built, and afterwards the property is restored, or cleared if none
 * was set. Before each test the recorded request lines and the KeyValueStore are cleared. One test
 * checks that the reply maps into the user entity, and the other that a stored UserToken is sent
 * as the token header.
 */
package com.sw.catchfr.data.remote

import com.sun.net.httpserver.HttpServer
import com.sw.catchfr.core.storage.KeyValueStore
import com.sw.catchfr.di.ApiServiceFactory
import com.sw.catchfr.di.OkHttpClientFactory
import com.sw.catchfr.di.RetrofitFactory
import com.sw.catchfr.di.ServiceManagerFactory
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.InetAddress
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class ServiceManagerTest {

    companion object {
        private lateinit var server: HttpServer
        /**
         * Holds one line per request: method, URI and token header. It lives in the companion, so
         * setUp has to clear it between tests.
         */
        private val requests = mutableListOf<String>()
        private var previousServer: String? = null

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Port 0 lets the system pick a free port, which is read back from server.address when
            // the property is set.
            server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
            server.createContext("/") { exchange ->
                requests.add(
                    exchange.requestMethod + " " + exchange.requestURI + " token=" +
                        exchange.requestHeaders.getFirst("token")
                )
                // trimMargin drops the indent before the | on the second line; the newline left
                // inside the object is ordinary JSON whitespace.
                val body = """{"code":0,"msg":"","data":{"id":"7","nickname":"Lin","avatar":null,
                    |"coin_total":"120","bonus_total":"30","guide":true,"parent_id":"0"}}""".trimMargin()
                    .toByteArray()
                exchange.responseHeaders.add("Content-Type", "application/json")
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            server.start()
            // The server-address setting, given back to whatever server other tests use afterwards.
            previousServer = System.getProperty("catchfr.server")
            System.setProperty("catchfr.server", "http://127.0.0.1:${server.address.port}/")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop(0)
            previousServer?.let { System.setProperty("catchfr.server", it) }
                ?: System.clearProperty("catchfr.server")
        }
    }

    /** Built the way the app's DI graph builds it. */
    private fun serviceManager(): ServiceManager = ServiceManagerFactory.provideServiceManager(
        ApiServiceFactory.provideApiService(
            RetrofitFactory.provideRetrofit(OkHttpClientFactory.provideOkHttpClient())
        )
    )

    @Before
    fun setUp() {
        requests.clear()
        KeyValueStore.init(RuntimeEnvironment.getApplication())
        KeyValueStore.clear()
    }

    @Test
    fun userInfoCallMapsTheReplyIntoTheEntity() {
        val response = runBlocking { serviceManager().userService().getUserInfo() }

        assertEquals(0, response.code)
        assertEquals("7", response.data.id)
        assertEquals("Lin", response.data.nickname)
        assertEquals("120", response.data.coin_total)
        assertEquals(true, response.data.guide)
    }

    @Test
    fun requestsCarryTheStoredSessionToken() {
        KeyValueStore.putString("UserToken", "t-42")

        // Calls getApiService directly rather than userService(). The asserted line shows both the
        // path this call requests and the token that was taken from the store.
        runBlocking { serviceManager().getApiService().getUserInfo() }

        assertEquals(listOf("GET /api/user/info token=t-42"), requests)
    }
}
