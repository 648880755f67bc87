package com.sw.catchfr.ui.home.goodsdatail;

@h.l.e_2(h.l.f.f.d_2.class)
@h.l.g.a(
    topLevelClass = DeatilImageFragment.class
)
@h.l.h.d_2
public interface DeatilImageComponent {
  /**
   * Called once per fragment instance, on its first attach.
   */
  void inject(DeatilImageFragment fragment);
}
