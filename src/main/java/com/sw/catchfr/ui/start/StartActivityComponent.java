package com.sw.catchfr.ui.start;

/**
 * This is the one injection entry point. Hilt_StartActivity.inject() casts the component to this
 * type.
 */
@h.l.e_2(h.l.f.f.a.class)
@h.l.g.a(topLevelClass = StartActivity.class)
@h.l.h.d_2
public interface StartActivityComponent {
    void inject(StartActivity v);
}
