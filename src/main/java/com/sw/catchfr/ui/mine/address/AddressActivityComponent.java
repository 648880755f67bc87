package com.sw.catchfr.ui.mine.address;

@h.l.h.d_2
@h.l.e_2(h.l.f.f.a.class)
@h.l.g.a(
    topLevelClass = AddressActivity.class
)
public interface AddressActivityComponent {
  /**
   * Hilt_AddressActivity.inject calls this after casting its generated component to this type.
   */
  void inject(AddressActivity addressActivity);
}
