/*
 * Hilt entry point for CommentGoodsActivity, installed in the activity component;
 * Hilt_CommentGoodsActivity casts its component to this interface and calls inject to fill the
 * activity's injected members.
 */
package com.sw.catchfr.ui.mine.comment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = CommentGoodsActivity.class
)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface CommentGoodsActivityComponent {
    /**
     * Injects the injectable members of {@code CommentGoodsActivity}.
     */
    void inject(CommentGoodsActivity activity);
}
