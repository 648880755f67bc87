/*
 * Declares a Hilt entry point in the activity component; its inject method fills the injected
 * fields of a CommentDetailActivity.
 */
package com.sw.catchfr.ui.home.goodsdatail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = CommentDetailActivity.class
)
@GeneratedEntryPoint
public interface CommentDetailComponent {
  void inject(CommentDetailActivity activity);
}
