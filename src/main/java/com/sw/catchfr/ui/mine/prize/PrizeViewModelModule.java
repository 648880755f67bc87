package com.sw.catchfr.ui.mine.prize;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

/**
 * The ViewModel map module definition for {@link PrizeViewModel}.
 */
@h.h_2
@h.l.e_2(h.l.f.f.b.class)
@h.l.g.a(topLevelClass = PrizeViewModel.class)
public interface PrizeViewModelModule {
  /**
   * Binds the assisted factory of {@link PrizeViewModel} into the ViewModel factory map.
   */
  @h.a
  @h.o.d_2
  @h.o.h_2("com.sw.catchfr.ui.mine.prize.PrizeViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bindViewModelFactory(
      PrizeViewModel_AssistedFactory factory);
}
