package com.sw.catchfr

import com.sw.catchfr.di.OkHttpClientFactory
import com.sw.catchfr.di.RepositoryFactory
import com.sw.catchfr.di.RetrofitFactory
import com.sw.catchfr.di.ServiceManagerFactory
import com.sw.catchfr.entity.UserInfo
import com.sw.catchfr.ui.login.LoginRepository
import kotlinx.coroutines.runBlocking
import server.StandInServer

/**
 * The stand-in server of this test JVM, started once on a free loopback port. The app reads its
 * server address once (BuildConfig), so every test class calls [start] in its @BeforeClass.
 */
object TestServer {
    private var codes = 0

    fun start(): String = System.getProperty("catchfr.server")
        ?: StandInServer.start(0).baseUrl().also { System.setProperty("catchfr.server", it) }

    /** Logs a new user in with a WeChat code, as the login screen does, and stores the session. */
    fun login(): UserInfo = runBlocking {
        val api = ServiceManagerFactory.provideServiceManager(
            RepositoryFactory.provideRepository(RetrofitFactory.provideRetrofit(OkHttpClientFactory.provideOkHttpClient()))
        ).getApiService()
        api.loginWx("test-code-" + codes++ + "-" + System.nanoTime()).data.also { LoginRepository().saveUserInfo(it) }
    }
}
