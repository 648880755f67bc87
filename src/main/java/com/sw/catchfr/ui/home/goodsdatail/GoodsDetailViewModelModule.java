package com.sw.catchfr.ui.home.goodsdatail;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

@h.h_2
@h.l.g.a(
    topLevelClass = GoodsDetailViewModel.class
)
@h.l.e_2(h.l.f.f.b.class)
public interface GoodsDetailViewModelModule {
  /**
   * The string equals GoodsDetailViewModel's full class name. Keep it in step if that class is
   * renamed or moved.
   */
  @h.o.h_2("com.sw.catchfr.ui.home.goodsdatail.GoodsDetailViewModel")
  @h.o.d_2
  @h.a
  ViewModelAssistedFactory<? extends ViewModel> bindFactory(
      GoodsDetailViewModel_AssistedFactory arg0);
}
