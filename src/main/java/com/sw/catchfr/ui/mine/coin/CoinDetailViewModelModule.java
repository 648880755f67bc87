package com.sw.catchfr.ui.mine.coin;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import h.h_2;

@h_2
@h.l.e_2(h.l.f.f.b.class)
@h.l.g.a(
    topLevelClass = CoinDetailViewModel.class
)
public interface CoinDetailViewModelModule {
  /**
   * The key string equals CoinDetailViewModel's fully qualified name. The compiler does not check
   * it, so it must follow any rename or move.
   */
  @h.a
  @h.o.d_2
  @h.o.h_2("com.sw.catchfr.ui.mine.coin.CoinDetailViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bindFactory(
      CoinDetailViewModel_AssistedFactory factory);
}
