package com.sw.catchfr

import android.os.Handler
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.DefaultTaskExecutor
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.sw.catchfr.ads.UserManager
import com.sw.catchfr.ads.WsManager
import com.sw.catchfr.di.ApiServiceFactory
import com.sw.catchfr.di.OkHttpClientFactory
import com.sw.catchfr.di.RetrofitFactory
import com.sw.catchfr.di.ServiceManagerFactory
import com.sw.catchfr.entity.UserInfo
import com.sw.catchfr.ui.login.LoginLocalDataSource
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

    /**
     * Logs a new user in with a WeChat code, as the login screen does, and stores the session; the
     * earlier user's game socket is closed, as a logout closes it.
     */
    fun login(): UserInfo = runBlocking {
        WsManager.close()
        unstick(UserManager.userState)
        forgetScreens(UserManager.userState)
        val api = ServiceManagerFactory.provideServiceManager(
            ApiServiceFactory.provideApiService(RetrofitFactory.provideRetrofit(OkHttpClientFactory.provideOkHttpClient()))
        ).getApiService()
        api.loginWx("test-code-" + codes++ + "-" + System.nanoTime()).data.also { LoginLocalDataSource().saveUserInfo(it) }
    }

    /**
     * Screens of earlier tests are never destroyed, so they would still observe [liveData] (a
     * main screen would act on the new user's guide): their observers are removed, as a new
     * process has none.
     */
    private fun forgetScreens(liveData: LiveData<*>) {
        @Suppress("UNCHECKED_CAST")
        val observers = field(LiveData::class.java, "mObservers").get(liveData) as Iterable<Map.Entry<Observer<Any?>, *>>
        observers.map { it.key }.forEach { (liveData as LiveData<Any?>).removeObserver(it) }
    }

    /**
     * UserManager outlives each test, but the main looper's queue is cleared after each test: a
     * postValue still queued then is lost, the LiveData keeps waiting for it and drops every later
     * postValue. A pending value whose delivery is no longer queued is cleared, so the next
     * postValue is delivered again.
     */
    private fun unstick(liveData: LiveData<*>) {
        val notSet = field(LiveData::class.java, "NOT_SET").get(null)
        val pending = field(LiveData::class.java, "mPendingData")
        val delivery = field(LiveData::class.java, "mPostValueRunnable").get(liveData) as Runnable
        val executor = field(ArchTaskExecutor::class.java, "mDelegate").get(ArchTaskExecutor.getInstance())
        val main = (executor as? DefaultTaskExecutor)?.let { field(DefaultTaskExecutor::class.java, "mMainHandler").get(it) as Handler? }
        synchronized(field(LiveData::class.java, "mDataLock").get(liveData)) {
            if (pending.get(liveData) !== notSet && main?.hasCallbacks(delivery) != true) pending.set(liveData, notSet)
        }
    }

    private fun field(type: Class<*>, name: String) = type.getDeclaredField(name).apply { isAccessible = true }
}
