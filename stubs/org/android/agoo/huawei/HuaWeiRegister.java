// Stand-in for the Umeng/agoo vendor push channels (org.android.agoo), which are not served here; the phone makers'
// push services are not on this machine, so there is nothing to register with.
package org.android.agoo.huawei;

import android.content.Context;

public final class HuaWeiRegister {
    private HuaWeiRegister() {
    }

    public static void register(Context context) {
    }
}
