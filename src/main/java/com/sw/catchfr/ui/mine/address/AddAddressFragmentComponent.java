package com.sw.catchfr.ui.mine.address;

@h.l.h.d_2
@h.l.e_2(h.l.f.f.d_2.class)
@h.l.g.a(
    topLevelClass = AddAddressFragment.class
)
public interface AddAddressFragmentComponent {
  /**
   * Hilt_AddAddressFragment.inject calls this after casting its generated component to this type.
   */
  void inject(AddAddressFragment addAddressFragment);
}
