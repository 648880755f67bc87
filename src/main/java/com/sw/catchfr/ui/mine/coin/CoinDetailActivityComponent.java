package com.sw.catchfr.ui.mine.coin;

@h.l.h.d_2
@h.l.e_2(h.l.f.f.a.class)
@h.l.g.a(
    topLevelClass = CoinDetailActivity.class
)
public interface CoinDetailActivityComponent {
  /**
   * Hilt_CoinDetailActivity.inject calls this after casting its generated component to this type.
   */
  void inject(CoinDetailActivity coinDetailActivity);
}
