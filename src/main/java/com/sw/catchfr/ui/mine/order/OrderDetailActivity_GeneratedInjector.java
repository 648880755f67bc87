package com.sw.catchfr.ui.mine.order;

@h.l.e_2(h.l.f.f.a.class)
@h.l.g.a(topLevelClass = OrderDetailActivity.class)
@h.l.h.d_2
public interface OrderDetailActivity_GeneratedInjector {
  /**
   * Called by Hilt_OrderDetailActivity.inject on the cast result of generatedComponent().
   */
  void injectOrderDetailActivity(OrderDetailActivity activity);
}
