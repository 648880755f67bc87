// Stand-in for the Umeng/agoo vendor push channels (org.android.agoo), which are not served here; the phone makers'
// push services are not on this machine, so there is nothing to register with.
package org.android.agoo.vivo;

import android.content.Context;

public final class VivoRegister {
    private VivoRegister() {
    }

    public static void register(Context context) {
    }
}
