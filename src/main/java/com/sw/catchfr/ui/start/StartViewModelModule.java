package com.sw.catchfr.ui.start;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

@h.h_2
@h.l.e_2(h.l.f.f.b.class)
@h.l.g.a(topLevelClass = StartViewModel.class)
public interface StartViewModelModule {
  /**
   * The key string must equal StartViewModel's fully qualified name, because a string literal is
   * not checked against the class on rename.
   */
  @h.a
  @h.o.d_2
  @h.o.h_2("com.sw.catchfr.ui.start.StartViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bindStartViewModelFactory(
      StartViewModel_AssistedFactory factory);
}
