package com.sw.catchfr.ui.home.goodsdatail;

@h.l.e_2(h.l.f.f.d_2.class)
@h.l.g.a(
    topLevelClass = DeatilHistoryFragment.class
)
@h.l.h.d_2
public interface DeatilHistoryComponent {
  /**
   * Called once per fragment instance, on its first attach.
   */
  void inject(DeatilHistoryFragment fragment);
}
