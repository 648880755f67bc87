package com.sw.catchfr.ui.home.goodslist;

import javax.inject.Provider;

/**
 * Makes GoodsViewModel_AssistedFactory objects for ApplicationComponentImpl, whose package cannot reach the
 * package-private constructor.
 */
public final class GoodsViewModel_AssistedFactory_Factory {
    private GoodsViewModel_AssistedFactory_Factory() {
    }

    /**
     * The unresolved provider is passed along, so the presenter is built only when a view model is
     * requested.
     */
    public static GoodsViewModel_AssistedFactory newInstance(Provider<GoodsListPresenter> presenter) {
        return new GoodsViewModel_AssistedFactory(presenter);
    }
}
