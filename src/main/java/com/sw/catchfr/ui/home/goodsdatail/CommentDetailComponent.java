package com.sw.catchfr.ui.home.goodsdatail;

@h.l.e_2(h.l.f.f.a.class)
@h.l.g.a(
    topLevelClass = CommentDetailActivity.class
)
@h.l.h.d_2
public interface CommentDetailComponent {
  /**
   * Called from Hilt_CommentDetailActivity.inject, before super.onCreate runs.
   */
  void inject(CommentDetailActivity activity);
}
