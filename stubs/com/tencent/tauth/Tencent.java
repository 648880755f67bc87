// Stand-in for the QQ Connect sign-in SDK (com.tencent.tauth), which is not served here: login answers the listener
// with the JSON the QQ SDK returns, for a user made from the app id and a per-process sign-in counter.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.atomic.AtomicInteger;
import org.json.JSONException;
import org.json.JSONObject;
import standin.StandIn;

public class Tencent {
    /** Request codes of the QQ login and of its app-bar page: their results carry the response below. */
    private static final int REQUEST_LOGIN = 11101;
    private static final int REQUEST_APPBAR = 10102;
    /** The extra of such a result that holds the JSON response. */
    private static final String KEY_RESPONSE = "key_response";
    /** Seconds a QQ access token lasts (90 days). */
    private static final long EXPIRES_IN = 7776000L;
    private static final AtomicInteger SIGN_INS = new AtomicInteger();
    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    /**
     * Signs in without the QQ app: the listener gets (on the main thread) the response QQ gives, with an openid and
     * access token that are new for each sign-in. Returns 0, as the SDK does when the login has started.
     */
    public int login(Activity activity, String scope, IUiListener listener) {
        int n = SIGN_INS.incrementAndGet();
        JSONObject response = new JSONObject();
        try {
            response.put("ret", 0);
            response.put("openid", hex("openid:" + appId + ":" + n));
            response.put("access_token", hex("access_token:" + appId + ":" + n));
            response.put("pay_token", hex("pay_token:" + appId + ":" + n));
            response.put("expires_in", EXPIRES_IN);
            response.put("expires_time", System.currentTimeMillis() + EXPIRES_IN * 1000);
            response.put("pf", "openmobile_android");
            response.put("pfkey", hex("pfkey:" + appId + ":" + n));
            response.put("msg", "");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        StandIn.post(() -> listener.onComplete(response));
        return 0;
    }

    /**
     * Hands a login result that came back to an activity to the listener: a cancelled result to onCancel, a response to
     * onComplete. Returns whether the result was a QQ one.
     */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (requestCode != REQUEST_LOGIN && requestCode != REQUEST_APPBAR) {
            return false;
        }
        if (listener == null) {
            return true;
        }
        String response = data == null ? null : data.getStringExtra(KEY_RESPONSE);
        if (resultCode == Activity.RESULT_CANCELED || response == null) {
            listener.onCancel();
            return true;
        }
        try {
            listener.onComplete(new JSONObject(response));
        } catch (JSONException e) {
            listener.onError(new UiError(-4, "invalid response", response));
        }
        return true;
    }

    private static String hex(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder out = new StringBuilder();
            for (byte b : digest) {
                out.append(String.format("%02X", b));
            }
            return out.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
