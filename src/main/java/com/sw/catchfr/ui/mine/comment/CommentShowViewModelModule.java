/*
 * Registers CommentShowViewModel's assisted factory in Hilt's map of ViewModel factories,
 * installed in the activity-retained component so the binding outlives activity recreation.
 */
package com.sw.catchfr.ui.mine.comment;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@Module
@InstallIn(ActivityRetainedComponent.class)
@OriginatingElement(
        topLevelClass = CommentShowViewModel.class
)
public interface CommentShowViewModelModule {

    /**
     * The string key must equal CommentShowViewModel's fully qualified class name, because the map
     * is looked up by that name; moving or renaming the class without changing it breaks the
     * lookup.
     */
    @Binds
    @StringKey("com.sw.catchfr.ui.mine.comment.CommentShowViewModel")
    @IntoMap
    ViewModelAssistedFactory<? extends ViewModel> bindFactory(CommentShowViewModel_AssistedFactory factory);
}
