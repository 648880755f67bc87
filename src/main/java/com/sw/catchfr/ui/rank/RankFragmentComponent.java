package com.sw.catchfr.ui.rank;

import h.l.e_2;
import h.l.f.f.d_2;

/**
 * This is the one injection entry point. Hilt_RankFragment.inject() casts the component to this
 * type.
 */
@e_2(d_2.class)
@h.l.g.a(topLevelClass = RankFragment.class)
@h.l.h.d_2
public interface RankFragmentComponent {
    void inject(RankFragment v);
}
