package com.sw.catchfr.ui.mine.address;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

@h.h_2
@h.l.e_2(h.l.f.f.b.class)
@h.l.g.a(
    topLevelClass = AddressDetailViewModel.class
)
public interface AddressDetailViewModelModule {
  /**
   * The key string equals AddressDetailViewModel's fully qualified name. The compiler does not
   * check it, so it must follow any rename or move.
   */
  @h.a
  @h.o.d_2
  @h.o.h_2("com.sw.catchfr.ui.mine.address.AddressDetailViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bindFactory(
      AddressDetailViewModel_AssistedFactory factory);
}
