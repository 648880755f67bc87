package com.sw.catchfr.ui.task;

/**
 * This is the one injection entry point. Hilt_TaskActivity.inject() casts the component to this
 * type.
 */
@h.l.e_2(h.l.f.f.a.class)
@h.l.g.a(topLevelClass = TaskActivity.class)
@h.l.h.d_2
public interface TaskActivityComponent {
    void inject(TaskActivity v);
}
