/*
 * Adds InviteViewModel's assisted factory to Hilt's map of ViewModel factories, installed in the
 * activity-retained component so it survives activity recreation.
 */
package com.sw.catchfr.ui.mine.invite;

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
        topLevelClass = InviteViewModel.class
)
public interface InviteViewModelModule {

    /**
     * The key must match InviteViewModel's fully qualified class name, since the map is looked up
     * by that name; moving or renaming the class without updating it breaks the lookup.
     */
    @Binds
    @StringKey("com.sw.catchfr.ui.mine.invite.InviteViewModel")
    @IntoMap
    ViewModelAssistedFactory<? extends ViewModel> bindFactory(InviteViewModel_AssistedFactory factory);
}
