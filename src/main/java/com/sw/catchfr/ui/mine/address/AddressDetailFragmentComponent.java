package com.sw.catchfr.ui.mine.address;

@h.l.h.d_2
@h.l.e_2(h.l.f.f.d_2.class)
@h.l.g.a(
    topLevelClass = AddressDetailFragment.class
)
public interface AddressDetailFragmentComponent {
  /**
   * Hilt_AddressDetailFragment.inject calls this after casting its generated component to this
   * type.
   */
  void inject(AddressDetailFragment addressDetailFragment);
}
