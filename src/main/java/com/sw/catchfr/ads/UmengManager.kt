/*
 * Connects the app to several third-party SDKs from one singleton: Umeng analytics and push, Bugly
 * crash reporting, the Tencent x5 web kernel, phone-maker push channels, and QQ/WeChat image
 * sharing. initUmeng is the main entry point. It runs each setup step in a fixed order and uses
 * the initialized flag to skip repeat runs. Push registration returns a device token to
 * PushRegisterCallback, which binds the stored user id as an alias. startShare opens a share panel
 * and reports success to the caller through a listener. The hosting activity must forward its
 * results to onActivityResult so the share SDK sees them.
 */
package com.sw.catchfr.ads

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import com.sw.catchfr.base.MainApplication
import com.sw.catchfr.ui.main.MainLocalDataSource
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.smtt.sdk.QbSdk
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.umeng.message.IUmengRegisterCallback
import com.umeng.message.PushAgent
import com.umeng.message.UTrack
import com.umeng.socialize.PlatformConfig
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import org.android.agoo.huawei.HuaWeiRegister
import org.android.agoo.oppo.OppoRegister
import org.android.agoo.vivo.VivoRegister
import org.android.agoo.xiaomi.MiPushRegistar
import java.util.HashMap

object UmengManager {
    /**
     * Set to true only at the end of initUmeng, so a run that throws partway leaves it false and
     * the next call repeats every step. isInit exposes it for both reading and writing, so setting
     * it to false lets initUmeng run again.
     */
    private var initialized = false
    const val TOKEN_DEFAULT = "token"
    const val CHANNEL_DEFAULT = "catch"
    const val PUSH_MSG_KEY = "7ppYZifITtY"
    const val PUSH_MSG_TOKEN = "linkUrl"

    var isInit: Boolean
        set(value){
            initialized = value
        }
        get() = initialized


    /**
     * The channel is fixed, and the same value goes to UMConfigure.init, preInit and the Bugly
     * strategy, so analytics and crash reports are grouped under one channel.
     */
    fun getChannel() = "yyb"



    private fun initPushSDK() {
        var context = MainApplication.getContext()
        var mPushAgent =
            PushAgent.getInstance(context);
        mPushAgent.setResourcePackageName("com.sw.catchfr")
        // Registration is asynchronous: the device token arrives later in
        // PushRegisterCallback.onSuccess, not as a return value here.
        mPushAgent.register(PushRegisterCallback(mPushAgent))
    }

    private fun initx5() {
        var map = HashMap<String, Any>()
        // TBS settings applied before the x5 kernel is initialized
        map.put("use_speedy_classloader", true)
        map.put("use_dexloader_service", true)
        QbSdk.initTbsSettings(map)
    }

    fun initShare(){

        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET")
        //微信 appid appsecret
        PlatformConfig.setWXFileProvider("com.sw.catchfr.fileprovider");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY")
        // QQ和Qzone appid appkey
        PlatformConfig.setQQFileProvider("com.sw.catchfr.fileprovider");
    }

    fun initUmeng() {
        // Once a full run has completed, later calls return immediately.
        if(initialized) return
        UMConfigure.init(
            MainApplication.getContext(),
            "YOUR_UMENG_APP_KEY",
            getChannel(),
            UMConfigure.DEVICE_TYPE_PHONE,
            "YOUR_UMENG_MESSAGE_SECRET"
        )
        var strategy = CrashReport.UserStrategy(MainApplication.getContext())
        strategy.setAppChannel(getChannel());
        // The false argument turns off Bugly debug mode, and the strategy carries the same channel
        // that Umeng received.
        CrashReport.initCrashReport(MainApplication.getContext(), "YOUR_BUGLY_APP_ID", false, strategy);
        // Only a stored user is bound, so analytics sign-in and crash reports are tagged with the
        // same id; without one, neither is tagged.
        if (MainLocalDataSource.hasUserInfo()) {
            MobclickAgent.onProfileSignIn(MainLocalDataSource.getUserInfo().id)
            CrashReport.setUserId(MainLocalDataSource.getUserInfo().id)
        }

        // These steps run after analytics and crash reporting are configured, and initialized is
        // set only after all of them return.
        initx5()
        initPushSDK()
        initShare()
        initVendorPush()
        initialized = true
    }

    /**
     * Each register call links one phone maker's push channel to Umeng push. OPPO and Xiaomi
     * receive keys here, while Vivo and Huawei receive only the context.
     */
    fun initVendorPush(){
        OppoRegister.register(MainApplication.getContext(), "YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET");
        VivoRegister.register(MainApplication.getContext())
        HuaWeiRegister.register(MainApplication.getContext())
        MiPushRegistar.register(MainApplication.getContext(), "YOUR_MI_APP_ID", "YOUR_MI_APP_KEY");

    }

    class PushRegisterCallback(private val agent: PushAgent) : IUmengRegisterCallback {
        override fun onSuccess(deviceToken: String) {
            timber.log.Timber.d("push devicetoken:${deviceToken}")
            // Binds the stored user id as an alias of type "User", so pushes can target the user
            // rather than only the device. The outcome goes to AliasCallback, which ignores it.
            agent.setAlias(MainLocalDataSource.getUserInfo().id, "User", AliasCallback)
        }

        override fun onFailure(errCode: String, errDesc: String) {

        }

        object AliasCallback: UTrack.ICallBack{
            override fun onMessage(success: Boolean, message: String?) {

            }
        }
    }

    private fun registerDeviceChannel(context: Context) {
    }

    private fun prePushInit() {
    }

    /**
     * Passes the same app key and channel as initUmeng, so analytics configured early and later
     * agree.
     */
    fun preInit() {
        UMConfigure.preInit(
            MainApplication.getContext(),
            "YOUR_UMENG_APP_KEY",
            getChannel()
        )
    }



    fun getUAToken(): String {
        return "YOUR_UA_TOKEN"
    }

    /**
     * The hosting activity must call this from its own onActivityResult; otherwise the share SDK
     * may not deliver QQ/WeChat results to the share listeners.
     */
    fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        UMShareAPI.get(activity).onActivityResult(requestCode, resultCode, data)
    }

    /**
     * No-op default used when a caller of the byte-array startShare needs no success callback.
     */
    object BytesDefaultAction : () -> Unit {
        override fun invoke() {

        }
    }
    /**
     * Wraps the raw bytes as the shared image with the fixed text "hello" and limits the panel to
     * QQ, WeChat and WeChat Moments. The caller hears only about success, because cancel and error
     * are just logged.
     */
    fun startShare(activity:Activity, byte:ByteArray, onSuccess:()->Unit = BytesDefaultAction){

        val uMImage = UMImage(activity, byte)
        ShareAction(activity)
            .withText("hello")
            .withMedia(uMImage)
            .setDisplayList(
                SHARE_MEDIA.QQ,
                SHARE_MEDIA.WEIXIN,
                SHARE_MEDIA.WEIXIN_CIRCLE
            )
            .setCallback(UmengManager.BytesShareListener(onSuccess)).open()
    }
    object BitmapDefaultAction : () -> Unit {
        override fun invoke() {

        }
    }
    /**
     * Builds the same panel and text as the byte-array variant; only the image source differs.
     */
    fun startShare(activity:Activity, bitmap:Bitmap,onSuccess:()->Unit = BitmapDefaultAction){

        val uMImage = UMImage(activity, bitmap)
        ShareAction(activity)
            .withText("hello")
            .withMedia(uMImage)
            .setDisplayList(
                SHARE_MEDIA.QQ,
                SHARE_MEDIA.WEIXIN,
                SHARE_MEDIA.WEIXIN_CIRCLE
            )
            .setCallback(UmengManager.BitmapShareListener(onSuccess)).open()
    }

    /**
     * Logs each share stage and runs onSuccess only when the SDK reports a result, so a cancelled
     * or failed share never reaches the caller.
     */
    class BytesShareListener(val onSuccess: () -> Unit) : UMShareListener {


        override fun onStart  (media: SHARE_MEDIA?) {

            timber.log.Timber.d("开始分享")
        }

        override fun onResult(media: SHARE_MEDIA?) {

            timber.log.Timber.d("分享成功")
            onSuccess()
        }

        override fun onCancel(media: SHARE_MEDIA?) {
            timber.log.Timber.d("分享取消")
        }

        override fun onError(media: SHARE_MEDIA?, throwable: Throwable?) {
            timber.log.Timber.d("分享error")
        }
    }

    /**
     * Behaves the same as BytesShareListener and is paired with the Bitmap overload of startShare.
     */
    class BitmapShareListener(val onSuccess: () -> Unit) : UMShareListener {


        override fun onStart  (media: SHARE_MEDIA?) {

            timber.log.Timber.d("开始分享")
        }

        override fun onResult(media: SHARE_MEDIA?) {

            timber.log.Timber.d("分享成功")
            onSuccess()
        }

        override fun onCancel(media: SHARE_MEDIA?) {
            timber.log.Timber.d("分享取消")
        }

        override fun onError(media: SHARE_MEDIA?, throwable: Throwable?) {
            timber.log.Timber.d("分享error")
        }
    }

}
