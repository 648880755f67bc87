package com.sw.catchfr.ui.mine.prize;

@h.l.e_2(h.l.f.f.a.class)
@h.l.g.a(topLevelClass = MyPrizeActivity.class)
@h.l.h.d_2
public interface MyPrizeActivity_GeneratedInjector {
  /**
   * Called by Hilt_MyPrizeActivity.inject on the cast result of generatedComponent().
   */
  void injectMyPrizeActivity(MyPrizeActivity activity);
}
