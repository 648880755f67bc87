package com.sw.catchfr.ui.task;

/**
 * This is the one injection entry point. Hilt_TaskFragment.inject() casts the component to this
 * type.
 */
@h.l.e_2(h.l.f.f.d_2.class)
@h.l.g.a(topLevelClass = TaskFragment.class)
@h.l.h.d_2
public interface TaskFragmentComponent {
    void inject(TaskFragment v);
}
