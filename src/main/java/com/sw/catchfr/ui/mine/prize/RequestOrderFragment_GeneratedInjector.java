package com.sw.catchfr.ui.mine.prize;

@h.l.e_2(h.l.f.f.d_2.class)
@h.l.g.a(topLevelClass = RequestOrderFragment.class)
@h.l.h.d_2
public interface RequestOrderFragment_GeneratedInjector {
  /**
   * Called by Hilt_RequestOrderFragment.inject on the cast result of generatedComponent().
   */
  void injectRequestOrderFragment(RequestOrderFragment fragment);
}
