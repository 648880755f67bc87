package com.sw.catchfr

import androidx.lifecycle.LiveData
import com.sw.catchfr.ads.UserManager
import com.sw.catchfr.di.OkHttpClientFactory
import com.sw.catchfr.di.RepositoryFactory
import com.sw.catchfr.di.RetrofitFactory
import com.sw.catchfr.di.ServiceManagerFactory
import com.sw.catchfr.entity.UserInfo
import com.sw.catchfr.ui.login.LoginRepository
import kotlinx.coroutines.runBlocking
import server.StandInServer

/**
 * The stand-in server of this test JVM, started once on a free loopback port; [start] points the
 * app's server-address setting at it. Every test class calls it in its @BeforeClass.
 */
object TestServer {
    private var codes = 0

    fun start(): String = System.getProperty("catchfr.server")
        ?: StandInServer.start(0).baseUrl().also { System.setProperty("catchfr.server", it) }

    /** Logs a new user in with a WeChat code, as the login screen does, and stores the session. */
    fun login(): UserInfo = runBlocking {
        unstick(UserManager.userState)
        val api = ServiceManagerFactory.provideServiceManager(
            RepositoryFactory.provideRepository(RetrofitFactory.provideRetrofit(OkHttpClientFactory.provideOkHttpClient()))
        ).getApiService()
        api.loginWx("test-code-" + codes++ + "-" + System.nanoTime()).data.also { LoginRepository().saveUserInfo(it) }
    }

    /**
     * UserManager outlives each test, but the main looper's queue is cleared after each test: a
     * postValue still queued then leaves the LiveData waiting for it, and it drops every later
     * postValue. Clearing the pending value lets the next postValue be delivered again.
     */
    private fun unstick(liveData: LiveData<*>) {
        val notSet = LiveData::class.java.getDeclaredField("NOT_SET").apply { isAccessible = true }.get(null)
        LiveData::class.java.getDeclaredField("mPendingData").apply { isAccessible = true }.set(liveData, notSet)
    }
}
