package com.sw.catchfr.ui.mine.prize;

@h.l.e_2(h.l.f.f.d_2.class)
@h.l.g.a(topLevelClass = MyPrizeFragment.class)
@h.l.h.d_2
public interface MyPrizeFragment_GeneratedInjector {
  /**
   * Called by Hilt_MyPrizeFragment.inject on the cast result of generatedComponent().
   */
  void injectMyPrizeFragment(MyPrizeFragment fragment);
}
