package com.sw.catchfr.ui.home.goodsdatail;

@h.l.e_2(h.l.f.f.a.class)
@h.l.g.a(
    topLevelClass = GoodsDetailActivity.class
)
@h.l.h.d_2
public interface GoodsDetailComponent {
  /**
   * Called from Hilt_GoodsDetailActivity.inject, before super.onCreate runs.
   */
  void inject(GoodsDetailActivity activity);
}
