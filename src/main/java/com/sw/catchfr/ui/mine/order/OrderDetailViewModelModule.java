package com.sw.catchfr.ui.mine.order;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

/**
 * The ViewModel map module definition for {@link OrderDetailViewModel}.
 */
@h.h_2
@h.l.e_2(h.l.f.f.b.class)
@h.l.g.a(topLevelClass = OrderDetailViewModel.class)
public interface OrderDetailViewModelModule {
  /**
   * Binds the assisted factory of {@link OrderDetailViewModel} into the ViewModel factory map.
   */
  @h.a
  @h.o.d_2
  @h.o.h_2("com.sw.catchfr.ui.mine.order.OrderDetailViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bindViewModelFactory(
      OrderDetailViewModel_AssistedFactory factory);
}
