package com.sw.catchfr.ui.mine.prize

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sw.catchfr.core.base.BaseResponse
import com.sw.catchfr.data.remote.ApiService
import com.sw.catchfr.di.ApiServiceFactory
import com.sw.catchfr.di.OkHttpClientFactory
import com.sw.catchfr.di.RetrofitFactory
import com.sw.catchfr.di.ServiceManagerFactory
import com.sw.catchfr.entity.AddressInfo
import com.sw.catchfr.entity.OrderInfo
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Server set-ups for the prize, address, order and comment tests, made through the app's own ApiService as the signed-in user. */
fun <T> call(request: suspend ApiService.() -> BaseResponse<T>): T = runBlocking {
    val api = ServiceManagerFactory.provideServiceManager(
        ApiServiceFactory.provideApiService(RetrofitFactory.provideRetrofit(OkHttpClientFactory.provideOkHttpClient()))
    ).getApiService()
    api.request().also { assertEquals(it.msg, 0, it.code) }.data
}

fun addAddress(name: String, default: Boolean = true) = call {
    updateAddress(AddressInfo(name = name, phone = "13800138000", province = "北京市", city = "北京市", area = "东城区",
        address = "1 Main St", is_default = if (default) "10" else "0"))
}

/** A Rabbit (goods 12, 90 of the new user's 100 diamonds) exchanged and shipped: an order in status 2. */
fun shippedOrder(): OrderInfo {
    call { exchangeGoods("12") }
    addAddress("Home")
    val prizes = call { fetchPrizeInfo() }
    call { submitOrder(prizes.address.id, "[{\"id\":\"${prizes.list[0].id}\",\"remark\":\"\"}]") }
    return call { getOrderList(1) }.list[0]
}

/** Starts a screen from the intent that [start] fires, as the app does. */
fun <T : Activity> open(type: Class<T>, start: () -> Unit): T {
    start()
    return Robolectric.buildActivity(type, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()
}

/** The row at [position], laid out. */
fun RecyclerView.row(position: Int): View {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 1920)
    return findViewHolderForAdapterPosition(position)!!.itemView
}

/** The view of [root] with the text [text]. */
fun find(root: View, text: String): View? = when {
    root is TextView && root.text == text -> root
    root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), text) }
    else -> null
}
