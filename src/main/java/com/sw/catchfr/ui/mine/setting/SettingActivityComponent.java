package com.sw.catchfr.ui.mine.setting;

import h.l.e_2;
import h.l.h.d_2;

/**
 * This is the one injection entry point. Hilt_SettingActivity.inject() casts the component to this
 * type.
 */
@e_2(h.l.f.f.a.class)
@h.l.g.a(topLevelClass = SettingActivity.class)
@d_2
public interface SettingActivityComponent {
    void inject(SettingActivity v);
}
