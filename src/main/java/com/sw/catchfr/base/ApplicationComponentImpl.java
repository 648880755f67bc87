/*
 * Builds and wires the app's dependency graph: one application-level object lazily creates a
 * single OkHttpClient, Retrofit, ApiService and ServiceManager, each from the one before, and
 * gives the ServiceManager to the application and to every remote data source built below. Nested
 * retained, activity, fragment, view and service components come from builders that null-check
 * their one argument. The activity component maps 17 ViewModel class names to assisted-factory
 * providers, and its activity and fragment ViewModel factories are both built over that map. An
 * integer-keyed switching provider builds each factory or repository on demand, so those are new
 * per request while the network chain stays shared.
 */
package com.sw.catchfr.base;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.hilt.lifecycle.ViewModelFactoryModules_ActivityModule_ProvideFactoryFactory;
import androidx.hilt.lifecycle.ViewModelFactoryModules_FragmentModule_ProvideFactoryFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.sw.catchfr.base.MainApplicationComponents.ActivityComponent;
import com.sw.catchfr.base.MainApplicationComponents.ActivityRetainedComponent;
import com.sw.catchfr.base.MainApplicationComponents.ApplicationComponent;
import com.sw.catchfr.base.MainApplicationComponents.FragmentComponent;
import com.sw.catchfr.base.MainApplicationComponents.ServiceComponent;
import com.sw.catchfr.base.MainApplicationComponents.ViewComponent;
import com.sw.catchfr.base.MainApplicationComponents.ViewWithFragmentComponent;
import com.sw.catchfr.data.remote.ApiService;
import com.sw.catchfr.data.remote.ServiceManager;
import com.sw.catchfr.di.ApiServiceFactory;
import com.sw.catchfr.di.AppModule;
import com.sw.catchfr.di.OkHttpClientFactory;
import com.sw.catchfr.di.RetrofitFactory;
import com.sw.catchfr.di.ServiceManagerFactory;
import com.sw.catchfr.di.ServiceModule;
import com.sw.catchfr.ui.go.GoFragment;
import com.sw.catchfr.ui.go.GoRepository;
import com.sw.catchfr.ui.go.GoViewModel_AssistedFactory;
import com.sw.catchfr.ui.go.GoRemoteDataSource;
import com.sw.catchfr.ui.go.game.GameActivity;
import com.sw.catchfr.ui.go.game.GameRemoteDataSource;
import com.sw.catchfr.ui.go.game.GameRepository;
import com.sw.catchfr.ui.go.game.GameViewModel_AssistedFactory;
import com.sw.catchfr.ui.go.room.RoomActivity;
import com.sw.catchfr.ui.go.room.RoomRepository;
import com.sw.catchfr.ui.go.room.RoomViewModel_AssistedFactory;
import com.sw.catchfr.ui.home.HomeFragment;
import com.sw.catchfr.ui.home.HomePresenter;
import com.sw.catchfr.ui.home.HomeRemoteDataSource;
import com.sw.catchfr.ui.home.HomeViewModel_AssistedFactory;
import com.sw.catchfr.ui.home.goodsdatail.CommentDetailActivity;
import com.sw.catchfr.ui.home.goodsdatail.DetailHistoryFragment;
import com.sw.catchfr.ui.home.goodsdatail.DetailImageFragment;
import com.sw.catchfr.ui.home.goodsdatail.GoodsDetailActivity;
import com.sw.catchfr.ui.home.goodsdatail.GoodsDetailRepository;
import com.sw.catchfr.ui.home.goodsdatail.GoodsDetailViewModel_AssistedFactory;
import com.sw.catchfr.ui.home.goodslist.GoodsListFragment;
import com.sw.catchfr.ui.home.goodslist.GoodsListPresenter;
import com.sw.catchfr.ui.home.goodslist.GoodsViewModel_AssistedFactory;
import com.sw.catchfr.ui.login.LoginActivity;
import com.sw.catchfr.ui.login.LoginLocalDataSource;
import com.sw.catchfr.ui.login.LoginRemoteDataSource;
import com.sw.catchfr.ui.login.LoginRepository;
import com.sw.catchfr.ui.login.LoginViewModel_AssistedFactory;
import com.sw.catchfr.ui.main.MainActivity;
import com.sw.catchfr.ui.main.MainFragment;
import com.sw.catchfr.ui.main.MainLocalDataSource;
import com.sw.catchfr.ui.main.MainRemoteDataSource;
import com.sw.catchfr.ui.main.MainRepository;
import com.sw.catchfr.ui.main.MainViewModel_AssistedFactory;
import com.sw.catchfr.ui.mine.MineFragment;
import com.sw.catchfr.ui.mine.MineRemoteDataSource;
import com.sw.catchfr.ui.mine.MineRepository;
import com.sw.catchfr.ui.mine.MineViewModel_AssistedFactory;
import com.sw.catchfr.ui.mine.address.AddAddressFragment;
import com.sw.catchfr.ui.mine.address.AddressActivity;
import com.sw.catchfr.ui.mine.address.AddressDetailFragment;
import com.sw.catchfr.ui.mine.address.AddressDetailViewModel_AssistedFactory;
import com.sw.catchfr.ui.mine.address.AddressRemoteSource;
import com.sw.catchfr.ui.mine.address.AddressRepository;
import com.sw.catchfr.ui.mine.coin.CoinDetailActivity;
import com.sw.catchfr.ui.mine.coin.CoinDetailViewModel_AssistedFactory;
import com.sw.catchfr.ui.mine.coin.CoinRemoteSource;
import com.sw.catchfr.ui.mine.coin.CoinRepository;
import com.sw.catchfr.ui.mine.comment.CommentDataSource;
import com.sw.catchfr.ui.mine.comment.CommentGoodsActivity;
import com.sw.catchfr.ui.mine.comment.CommentRepository;
import com.sw.catchfr.ui.mine.comment.CommentShowViewModel_AssistedFactory;
import com.sw.catchfr.ui.mine.fcode.FCodeActivity;
import com.sw.catchfr.ui.mine.game.GameHistoryActivity;
import com.sw.catchfr.ui.mine.invite.BindInviteActivity;
import com.sw.catchfr.ui.mine.invite.InviteActivity;
import com.sw.catchfr.ui.mine.invite.InviteDetailFragment;
import com.sw.catchfr.ui.mine.invite.InviteRemoteDataSource;
import com.sw.catchfr.ui.mine.invite.InviteRepository;
import com.sw.catchfr.ui.mine.invite.InviteViewModel_AssistedFactory;
import com.sw.catchfr.ui.mine.invite.InviteWebFragment;
import com.sw.catchfr.ui.mine.order.OrderDetailActivity;
import com.sw.catchfr.ui.mine.order.OrderDetailViewModel_AssistedFactory;
import com.sw.catchfr.ui.mine.order.OrderDetailRepository;
import com.sw.catchfr.ui.mine.order.OrderRemoteDataSource;
import com.sw.catchfr.ui.mine.prize.MyPrizeActivity;
import com.sw.catchfr.ui.mine.prize.MyPrizeFragment;
import com.sw.catchfr.ui.mine.prize.PrizeRepository;
import com.sw.catchfr.ui.mine.prize.PrizeViewModel_AssistedFactory;
import com.sw.catchfr.ui.mine.prize.RequestOrderFragment;
import com.sw.catchfr.ui.mine.setting.SettingActivity;
import com.sw.catchfr.ui.rank.RankFragment;
import com.sw.catchfr.ui.start.StartActivity;
import com.sw.catchfr.ui.start.StartDataSource;
import com.sw.catchfr.ui.start.StartHelper;
import com.sw.catchfr.ui.start.StartRepository;
import com.sw.catchfr.ui.start.StartViewModel_AssistedFactory;
import com.sw.catchfr.ui.task.TaskActivity;
import com.sw.catchfr.ui.task.TaskFragment;
import com.sw.catchfr.ui.task.TaskRemoteDataSource;
import com.sw.catchfr.ui.task.TaskRepository;
import com.sw.catchfr.ui.task.TaskViewModel_AssistedFactory;
import com.sw.catchfr.ui.web.WebActivity;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.MemoizedSentinel;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Owns the four lazily built network objects and the context module. Every nested component is an
 * inner class that reaches them through ApplicationComponentImpl.this, so all components made from
 * one instance share one chain. A second instance from a new builder would build its own client,
 * Retrofit, ApiService and ServiceManager.
 */
public final class ApplicationComponentImpl extends ApplicationComponent {
  /**
   * Starts as a MemoizedSentinel and is replaced by the OkHttpClient on the first
   * provideOkHttpClient call. It is typed Object so it can hold either, and volatile so the
   * unlocked first read in the provider sees a fully published client once another thread has
   * stored it.
   */
  private volatile Object okHttpClient = new MemoizedSentinel();

  /**
   * Holds its own sentinel until provideRetrofit first runs, then the Retrofit built over the
   * client from okHttpClient.
   */
  private volatile Object retrofit = new MemoizedSentinel();

  /**
   * Same sentinel-then-value rule. It holds the single ApiService, built from the shared
   * Retrofit.
   */
  private volatile Object apiService = new MemoizedSentinel();

  /**
   * Holds the last object in the chain; its sentinel is the first lock taken when
   * provideServiceManager triggers the whole build.
   */
  private volatile Object serviceManager = new MemoizedSentinel();

  /**
   * Set once by the builder and never null afterwards, since build() refuses a missing module. It
   * is read only to supply the Application to the activity and fragment ViewModel factories.
   */
  private final ApplicationContextModule applicationContextModule;

  /**
   * Only the builder calls this, after its checks. Nothing is built here: the four network objects
   * wait for their first request.
   */
  private ApplicationComponentImpl(ApplicationContextModule applicationContextModuleParam) {
    this.applicationContextModule = applicationContextModuleParam;
  }

  /**
   * Entry point for creating the component; the returned builder must be given an
   * ApplicationContextModule before build() succeeds.
   */
  public static ApplicationComponentBuilder newApplicationComponentBuilder() {
    return new ApplicationComponentBuilder();
  }

  /**
   * Fills the application's ServiceManager member; injectMainApplication shows the order in which
   * the chain is built on first use.
   */
  @Override
  public void inject(MainApplication mainApplication) {
    injectMainApplication(mainApplication);
  }

  /**
   * Each call returns a new builder, and each build() on it a new retained component. That
   * component holds no state of its own, so only the activity components made from it differ.
   */
  @Override
  public ActivityRetainedComponentBuilder activityRetainedComponentBuilder() {
    return new ActivityRetainedComponentBuilderImpl();
  }

  /**
   * Double-checked lazy creation: the first read is unlocked and returns at once when the field
   * already holds the client. When it holds the sentinel, the thread locks and reads again, since
   * another thread may have stored the client while this one waited. Example: threads A and B both
   * see the sentinel; A locks, builds and stores the client; B then gets the lock, re-reads, finds
   * the client and returns it, so OkHttpClientFactory runs once.
   */
  private OkHttpClient provideOkHttpClient() {
    Object local = okHttpClient;
    if (local instanceof MemoizedSentinel) {
      // The lock is the sentinel object itself rather than this, so each of the four fields has
      // its own lock, and building one field never blocks a reader of another field that is
      // already built.
      synchronized (local) {
        local = okHttpClient;
        if (local instanceof MemoizedSentinel) {
          local = OkHttpClientFactory.provideOkHttpClient();
          // DoubleCheck.reentrantCheck returns the new client after checking that the field was
          // not filled by a recursive call during construction; a different value stored there
          // meanwhile makes it throw instead of keeping two instances.
          okHttpClient = DoubleCheck.reentrantCheck(okHttpClient, local);
        }
      }
    }
    // Reached either with the value from an unlocked or locked read that found the client, or with
    // the one just stored, so the cast never sees the sentinel.
    return (OkHttpClient) local;
  }

  /**
   * Same double-checked pattern as provideOkHttpClient. Building Retrofit calls
   * provideOkHttpClient first, so asking for Retrofit alone also creates and caches the client.
   */
  private Retrofit provideRetrofit() {
    Object local = retrofit;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = retrofit;
        if (local instanceof MemoizedSentinel) {
          // The okHttpClient lock is taken while the retrofit lock is held. Locks are only ever
          // taken in the chain order serviceManager, apiService, retrofit, okHttpClient, and never in
          // reverse, so these nested locks cannot deadlock each other.
          local = RetrofitFactory.provideRetrofit(provideOkHttpClient());
          // Stored only after the client is cached, so a later unlocked read never finds a
          // Retrofit without its client already held in okHttpClient.
          retrofit = DoubleCheck.reentrantCheck(retrofit, local);
        }
      }
    }
    return (Retrofit) local;
  }

  /**
   * Third link: asking for the ApiService creates Retrofit and the client if they do not yet
   * exist, each under its own sentinel lock.
   */
  private ApiService provideApiService() {
    Object local = apiService;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = apiService;
        if (local instanceof MemoizedSentinel) {
          // The ApiService is built on the shared Retrofit, so its calls go through the one
          // OkHttpClient held above.
          local = ApiServiceFactory.provideApiService(provideRetrofit());
          apiService = DoubleCheck.reentrantCheck(apiService, local);
        }
      }
    }
    return (ApiService) local;
  }

  /**
   * Called by every data source method in the activity component as well as by the application
   * injection. Whichever call comes first builds the full chain under four nested locks; after
   * that, each call is one volatile read and a cast.
   */
  private ServiceManager provideServiceManager() {
    Object local = serviceManager;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = serviceManager;
        if (local instanceof MemoizedSentinel) {
          // A ServiceManager is created only here, once per ApplicationComponentImpl. Every remote
          // data source in the activity component receives this same instance through
          // provideServiceManager().
          local = ServiceManagerFactory.provideServiceManager(provideApiService());
          serviceManager = DoubleCheck.reentrantCheck(serviceManager, local);
        }
      }
    }
    return (ServiceManager) local;
  }

  /**
   * Returns the instance only so the call can be chained; inject ignores the result.
   */
  private MainApplication injectMainApplication(MainApplication instance) {
    // The first injection builds the whole chain on the calling thread, in order: OkHttpClient,
    // Retrofit, ApiService, then ServiceManager. Later calls reuse all four.
    MainApplication_MembersInjector.injectServiceManager(instance, provideServiceManager());
    return instance;
  }

  /**
   * Each call returns a new builder; the service component it builds keeps nothing from its
   * Service.
   */
  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    return new ServiceComponentBuilderImpl();
  }

  /**
   * Collects the one required module. build() reads the current field each time, so two builds
   * from one builder share the module but give two separate components, each with its own network
   * chain.
   */
  public static final class ApplicationComponentBuilder {
    private ApplicationContextModule applicationContextModule;

    private ApplicationComponentBuilder() {
    }

    /**
     * The argument is null-checked and then dropped; no AppModule instance is read anywhere in
     * this class, since the factories it uses are called statically.
     */
    @Deprecated
    public ApplicationComponentBuilder appModule(AppModule appModule) {
      Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * A null module throws NullPointerException through Preconditions.checkNotNull; calling this
     * again replaces the earlier module.
     */
    public ApplicationComponentBuilder applicationContextModule(
        ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Same as appModule: a null argument throws, any other value is discarded, and no
     * ServiceModule instance is read elsewhere in this class.
     */
    @Deprecated
    public ApplicationComponentBuilder serviceModule(ServiceModule serviceModule) {
      Preconditions.checkNotNull(serviceModule);
      return this;
    }

    /**
     * Throws IllegalStateException from checkBuilderRequirement when applicationContextModule was
     * never set, so a built component always has a module for the ViewModel factories.
     */
    public ApplicationComponent build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new ApplicationComponentImpl(applicationContextModule);
    }
  }

  /**
   * Takes no arguments; the retained component it builds is an inner instance that reaches the
   * application singletons through its enclosing object.
   */
  private final class ActivityRetainedComponentBuilderImpl implements ActivityRetainedComponent.Builder {
    @Override
    public ActivityRetainedComponent build() {
      return new ActivityRetainedComponentImpl();
    }
  }

  /**
   * Declares no fields; it only hands out activity component builders bound to the same
   * application component.
   */
  private final class ActivityRetainedComponentImpl extends ActivityRetainedComponent {
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityComponentBuilderImpl();
    }

    /**
     * Collects the Activity the activity component requires. A null activity throws
     * NullPointerException at once, and build() throws IllegalStateException when activity() was
     * never called.
     */
    private final class ActivityComponentBuilderImpl implements ActivityComponent.Builder {
      private Activity activity;

      @Override
      public ActivityComponentBuilderImpl activity(Activity activity) {
        this.activity = Preconditions.checkNotNull(activity);
        return this;
      }

      @Override
      public ActivityComponent build() {
        Preconditions.checkBuilderRequirement(activity, Activity.class);
        return new ActivityComponentImpl(activity);
      }
    }

    /**
     * Per-activity graph. It caches 34 Provider objects, one per SwitchingProvider id, but no
     * repository, data source or factory: every get() builds a fresh one, and only the
     * ServiceManager beneath them is shared with the application.
     */
    private final class ActivityComponentImpl extends ActivityComponent {
      /**
       * Used only when building the activity ViewModel factory, which receives it together with
       * the Application and the assisted-factory map.
       */
      private final Activity activity;

      /**
       * This field and the 33 below each cache the SwitchingProvider for one id, filled on first
       * use by the matching provider method. Lazy init here is unlocked: two threads may each
       * create a provider, but both behave the same because a SwitchingProvider holds only its id,
       * so whichever write lands is used.
       */
      private volatile Provider<HomePresenter> cachedHomePresenterProvider;

      private volatile Provider<HomeViewModel_AssistedFactory> homeViewModelProvider;

      private volatile Provider<InviteRepository> inviteRepositoryProvider;

      private volatile Provider<InviteViewModel_AssistedFactory> inviteViewModelProvider;

      private volatile Provider<LoginRepository> loginRepositoryProvider;

      private volatile Provider<LoginViewModel_AssistedFactory> loginViewModelProvider;

      private volatile Provider<MainRepository> mainRepositoryProvider;

      private volatile Provider<MainViewModel_AssistedFactory> mainViewModelProvider;

      private volatile Provider<MineRepository> mineRepositoryProvider;

      private volatile Provider<MineViewModel_AssistedFactory> mineViewModelProvider;

      /**
       * Holds the provider for id 25, whose get() builds an OrderDetailRepository.
       */
      private volatile Provider<OrderDetailRepository> cachedOrderPresenterProvider;

      private volatile Provider<OrderDetailViewModel_AssistedFactory> orderDetailViewModelProvider;

      private volatile Provider<PrizeRepository> prizeRepositoryProvider;

      private volatile Provider<PrizeViewModel_AssistedFactory> prizeViewModelProvider;

      private volatile Provider<RoomRepository> roomRepositoryProvider;

      private volatile Provider<RoomViewModel_AssistedFactory> roomViewModelProvider;

      private volatile Provider<StartRepository> startRepositoryProvider;

      private volatile Provider<StartViewModel_AssistedFactory> startViewModelProvider;

      private volatile Provider<TaskRepository> taskRepositoryProvider;

      private volatile Provider<TaskViewModel_AssistedFactory> taskViewModelProvider;

      private volatile Provider<AddressRepository> addressRepositoryProvider;

      private volatile Provider<AddressDetailViewModel_AssistedFactory> addressDetailViewModelProvider;

      private volatile Provider<CoinRepository> coinRepositoryProvider;

      private volatile Provider<CoinDetailViewModel_AssistedFactory> coinDetailViewModelProvider;

      private volatile Provider<CommentRepository> commentRepositoryProvider;

      private volatile Provider<CommentShowViewModel_AssistedFactory> commentShowViewModelProvider;

      private volatile Provider<GameRepository> gameRepositoryProvider;

      private volatile Provider<GameViewModel_AssistedFactory> gameViewModelProvider;

      private volatile Provider<GoRepository> goRepositoryProvider;

      private volatile Provider<GoViewModel_AssistedFactory> goViewModelProvider;

      private volatile Provider<GoodsDetailRepository> goodsDetailRepositoryProvider;

      private volatile Provider<GoodsDetailViewModel_AssistedFactory> goodsDetailViewModelProvider;

      private volatile Provider<GoodsListPresenter> goodsListPresenterProvider;

      private volatile Provider<GoodsViewModel_AssistedFactory> goodsViewModelProvider;

      /**
       * Stores the activity only; all 34 provider fields start null and are filled as the map or
       * factories ask for them.
       */
      private ActivityComponentImpl(Activity activityParam) {
        this.activity = activityParam;

      }

      /**
       * Empty body: calling it writes nothing into the WebActivity. The same holds for every
       * activity inject method in this component.
       */
      @Override
      public void inject(WebActivity webActivity) {
      }

      /**
       * Id 11: returns a new GoodsDetailRepository over a new GoodsDetailRemoteDataSource each
       * call.
       */
      private GoodsDetailRepository goodsDetailPresenter() {
        return new GoodsDetailRepository(goodsDetailRepository());
      }

      /**
       * Id 13: returns a new presenter over a new goods-list remote data source each call.
       */
      private GoodsListPresenter goodsListPresenter() {
        return new GoodsListPresenter(goodsListRepositoryDataSource());
      }

      private com.sw.catchfr.ui.home.goodslist.GoodsListRemoteDataSource goodsListRepositoryDataSource() {
        // The name is fully qualified: this file imports no goodslist data source.
        return new com.sw.catchfr.ui.home.goodslist.GoodsListRemoteDataSource(ApplicationComponentImpl.this.provideServiceManager());
      }

      /**
       * Returns the goods-detail remote data source that goodsDetailPresenter wraps, built over
       * the shared ServiceManager.
       */
      private com.sw.catchfr.ui.home.goodsdatail.GoodsDetailRemoteDataSource goodsDetailRepository() {
        return new com.sw.catchfr.ui.home.goodsdatail.GoodsDetailRemoteDataSource(ApplicationComponentImpl.this.provideServiceManager());
      }

      /**
       * Lazily creates and caches the provider for id 12. Example: the first call finds null,
       * stores SwitchingProvider(12) and returns it; later calls return that same object, whose
       * get() still builds a new goods ViewModel factory each time.
       */
      private Provider<GoodsViewModel_AssistedFactory> goodsViewModelFactoryProvider() {
        Provider<GoodsViewModel_AssistedFactory> provider = goodsViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(12);
          goodsViewModelProvider = provider;
        }
        return provider;
      }

      private GoodsViewModel_AssistedFactory goodsViewModelFactory() {
        // The factory receives the Provider, not a GoodsListPresenter. Each get() on that Provider
        // builds a new presenter with a new GoodsListRemoteDataSource.
        return com.sw.catchfr.ui.home.goodslist.GoodsViewModel_AssistedFactory_Factory.newInstance(goodsListPresenterProviderMethod());
      }

      /**
       * Provider for id 13, passed to the goods ViewModel factory. Caching it means every factory
       * built here receives the same provider object, though each get() on it still builds a new
       * presenter.
       */
      private Provider<GoodsListPresenter> goodsListPresenterProviderMethod() {
        Provider<GoodsListPresenter> provider = goodsListPresenterProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(13);
          goodsListPresenterProvider = provider;
        }
        return provider;
      }

      /**
       * Provider for id 14, registered in the assisted-factory map under the home ViewModel's
       * class name.
       */
      private Provider<HomeViewModel_AssistedFactory> homeViewModelFactoryProvider() {
        Provider<HomeViewModel_AssistedFactory> provider = homeViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(14);
          homeViewModelProvider = provider;
        }
        return provider;
      }

      /**
       * Builds the home remote data source over the shared ServiceManager; homePresenter is its
       * only caller.
       */
      private HomeRemoteDataSource homeRepository() {
        return new HomeRemoteDataSource(ApplicationComponentImpl.this.provideServiceManager());
      }

      /**
       * Id 15: a new HomePresenter with its own remote data source per call.
       */
      private HomePresenter homePresenter() {
        return new HomePresenter(homeRepository());
      }

      /**
       * Provider for id 15, given to the home ViewModel factory so that factory builds presenters
       * on demand rather than receiving one at creation.
       */
      private Provider<HomePresenter> homePresenterProvider() {
        Provider<HomePresenter> provider = cachedHomePresenterProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(15);
          cachedHomePresenterProvider = provider;
        }
        return provider;
      }

      /**
       * Id 14: a new factory each call, each holding the same cached id-15 provider.
       */
      private HomeViewModel_AssistedFactory homeViewModelFactory() {
        return com.sw.catchfr.ui.home.HomeViewModel_AssistedFactory_Factory.newInstance(homePresenterProvider());
      }

      /**
       * Provider for id 4, registered in the map for the comment-show ViewModel.
       */
      private Provider<CommentShowViewModel_AssistedFactory> commentShowViewModelFactoryProvider() {
        Provider<CommentShowViewModel_AssistedFactory> provider = commentShowViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(4);
          commentShowViewModelProvider = provider;
        }
        return provider;
      }

      /**
       * Id 5: a new CommentRepository over a new CommentDataSource each call.
       */
      private CommentRepository commentPresenter() {
        return new CommentRepository(commentRepository());
      }

      private CommentDataSource commentRepository() {
        return new CommentDataSource(ApplicationComponentImpl.this.provideServiceManager());
      }

      /**
       * Provider for id 5, the only input of the comment-show factory.
       */
      private Provider<CommentRepository> commentPresenterProvider() {
        Provider<CommentRepository> provider = commentRepositoryProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(5);
          commentRepositoryProvider = provider;
        }
        return provider;
      }

      /**
       * Id 4: a new assisted factory each call, holding the cached id-5 provider.
       */
      private CommentShowViewModel_AssistedFactory commentShowViewModelFactory() {
        return com.sw.catchfr.ui.mine.comment.CommentShowViewModelAssistedFactory_Factory.newInstance(commentPresenterProvider());
      }

      /**
       * Provider for id 16, registered in the map for the invite ViewModel.
       */
      private Provider<InviteViewModel_AssistedFactory> inviteViewModelFactoryProvider() {
        Provider<InviteViewModel_AssistedFactory> provider = inviteViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(16);
          inviteViewModelProvider = provider;
        }
        return provider;
      }

      /**
       * Id 17: a new InviteRepository over a new InviteRemoteDataSource each call.
       */
      private InviteRepository invitePresenter() {
        return new InviteRepository(inviteRepositoryModuleDataSource());
      }

      private InviteRemoteDataSource inviteRepositoryModuleDataSource() {
        return new InviteRemoteDataSource(ApplicationComponentImpl.this.provideServiceManager());
      }

      /**
       * Address remote source over the shared ServiceManager; its only caller is addressPresenter,
       * which backs id 1.
       */
      private AddressRemoteSource addressRepository() {
        return new AddressRemoteSource(ApplicationComponentImpl.this.provideServiceManager());
      }

      /**
       * Provider for id 17, given to the invite ViewModel factory.
       */
      private Provider<InviteRepository> invitePresenterProvider() {
        Provider<InviteRepository> provider = inviteRepositoryProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(17);
          inviteRepositoryProvider = provider;
        }
        return provider;
      }

      /**
       * Id 16: a new factory each call, holding the cached id-17 provider.
       */
      private InviteViewModel_AssistedFactory inviteViewModelFactory() {
        return com.sw.catchfr.ui.mine.invite.InviteViewModelAssistedFactory_Factory.newInstance(invitePresenterProvider());
      }

      /**
       * Provider for id 18, registered in the map for the login ViewModel.
       */
      private Provider<LoginViewModel_AssistedFactory> loginViewModelFactoryProvider() {
        Provider<LoginViewModel_AssistedFactory> provider = loginViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(18);
          loginViewModelProvider = provider;
        }
        return provider;
      }

      private LoginRepository loginPresenter() {
        // Each LoginRepository gets its own new LoginLocalDataSource, alongside a remote source over the
        // shared ServiceManager.
        return new LoginRepository(loginPresenterModule(), new LoginLocalDataSource());
      }

      /**
       * A new LoginRemoteDataSource per call; only the ServiceManager inside it is shared.
       */
      private LoginRemoteDataSource loginPresenterModule() {
        return new LoginRemoteDataSource(ApplicationComponentImpl.this.provideServiceManager());
      }

      /**
       * Provider for id 19, given to the login ViewModel factory.
       */
      private Provider<LoginRepository> loginPresenterProvider() {
        Provider<LoginRepository> provider = loginRepositoryProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(19);
          loginRepositoryProvider = provider;
        }
        return provider;
      }

      /**
       * Id 18: a new factory each call, holding the cached id-19 provider.
       */
      private LoginViewModel_AssistedFactory loginViewModelFactory() {
        return com.sw.catchfr.ui.login.LoginViewModel_AssistedFactory_Factory.newInstance(loginPresenterProvider());
      }

      /**
       * Provider for id 20, registered in the map for the main ViewModel.
       */
      private Provider<MainViewModel_AssistedFactory> mainViewModelFactoryProvider() {
        Provider<MainViewModel_AssistedFactory> provider = mainViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(20);
          mainViewModelProvider = provider;
        }
        return provider;
      }

      /**
       * Id 21: pairs a new remote source with a new MainLocalDataSource each call, so two
       * repositories built here never receive the same MainLocalDataSource object.
       */
      private MainRepository mainPresenter() {
        return new MainRepository(mainRepository(), new MainLocalDataSource());
      }

      private MainRemoteDataSource mainRepository() {
        return new MainRemoteDataSource(ApplicationComponentImpl.this.provideServiceManager());
      }

      /**
       * Provider for id 21, given to the main ViewModel factory.
       */
      private Provider<MainRepository> mainPresenterProvider() {
        Provider<MainRepository> provider = mainRepositoryProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(21);
          mainRepositoryProvider = provider;
        }
        return provider;
      }

      /**
       * Id 20: a new factory each call, holding the cached id-21 provider.
       */
      private MainViewModel_AssistedFactory mainViewModelFactory() {
        return com.sw.catchfr.ui.main.MainViewModel_AssistedFactory_Factory.newInstance(mainPresenterProvider());
      }

      /**
       * Provider for id 22, registered in the map for the mine ViewModel.
       */
      private Provider<MineViewModel_AssistedFactory> mineViewModelFactoryProvider() {
        Provider<MineViewModel_AssistedFactory> provider = mineViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(22);
          mineViewModelProvider = provider;
        }
        return provider;
      }

      /**
       * Id 23: a new MineRepository over a new MineRemoteDataSource each call.
       */
      private MineRepository mineRepositoryModule() {
        return new MineRepository(mineRepositoryModuleDataSource());
      }

      private MineRemoteDataSource mineRepositoryModuleDataSource() {
        return new MineRemoteDataSource(ApplicationComponentImpl.this.provideServiceManager());
      }

      /**
       * Provider for id 23, given to the mine ViewModel factory.
       */
      private Provider<MineRepository> minePresenterProvider() {
        Provider<MineRepository> provider = mineRepositoryProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(23);
          mineRepositoryProvider = provider;
        }
        return provider;
      }

      /**
       * Id 22: a new factory each call, holding the cached id-23 provider.
       */
      private MineViewModel_AssistedFactory mineViewModelFactory() {
        return com.sw.catchfr.ui.mine.MineViewModel_AssistedFactory_Factory.newInstance(minePresenterProvider());
      }

      /**
       * Provider for id 24, registered in the map for the order-detail ViewModel.
       */
      private Provider<OrderDetailViewModel_AssistedFactory> orderDetailViewModelFactoryProvider() {
        Provider<OrderDetailViewModel_AssistedFactory> provider = orderDetailViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(24);
          orderDetailViewModelProvider = provider;
        }
        return provider;
      }

      /**
       * Id 25: a new OrderDetailRepository over a new OrderRemoteDataSource each call.
       */
      private OrderDetailRepository orderPresenter() {
        return new OrderDetailRepository(orderRepositoryDataSource());
      }

      private OrderRemoteDataSource orderRepositoryDataSource() {
        return new OrderRemoteDataSource(ApplicationComponentImpl.this.provideServiceManager());
      }

      /**
       * Provider for id 25, given to the order-detail ViewModel factory.
       */
      private Provider<OrderDetailRepository> orderPresenterProvider() {
        Provider<OrderDetailRepository> provider = cachedOrderPresenterProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(25);
          cachedOrderPresenterProvider = provider;
        }
        return provider;
      }

      /**
       * Id 24: a new factory each call, holding the cached id-25 provider.
       */
      private OrderDetailViewModel_AssistedFactory orderDetailViewModelFactory() {
        return com.sw.catchfr.ui.mine.order.OrderDetailViewModelAssistedFactory_Factory.newInstance(orderPresenterProvider());
      }

      /**
       * Provider for id 26, registered in the map for the prize ViewModel.
       */
      private Provider<PrizeViewModel_AssistedFactory> prizeViewModelFactoryProvider() {
        Provider<PrizeViewModel_AssistedFactory> provider = prizeViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(26);
          prizeViewModelProvider = provider;
        }
        return provider;
      }

      /**
       * Id 27: a new PrizeRepository over a new prize remote data source each call.
       */
      private PrizeRepository prizePresenter() {
        return new PrizeRepository(prizeRepository());
      }

      private com.sw.catchfr.ui.mine.prize.PrizeRemoteDataSource prizeRepository() {
        return new com.sw.catchfr.ui.mine.prize.PrizeRemoteDataSource(ApplicationComponentImpl.this.provideServiceManager());
      }

      /**
       * Provider for id 27, given to the prize ViewModel factory.
       */
      private Provider<PrizeRepository> prizePresenterProvider() {
        Provider<PrizeRepository> provider = prizeRepositoryProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(27);
          prizeRepositoryProvider = provider;
        }
        return provider;
      }

      /**
       * Id 26: a new factory each call, holding the cached id-27 provider.
       */
      private PrizeViewModel_AssistedFactory prizeViewModelFactory() {
        return com.sw.catchfr.ui.mine.prize.PrizeViewModelAssistedFactory_Factory.newInstance(prizePresenterProvider());
      }

      /**
       * Provider for id 28, registered in the map for the room ViewModel.
       */
      private Provider<RoomViewModel_AssistedFactory> roomViewModelFactoryProvider() {
        Provider<RoomViewModel_AssistedFactory> provider = roomViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(28);
          roomViewModelProvider = provider;
        }
        return provider;
      }

      /**
       * The RoomRemoteDataSource here is the room package's class; the go package's
       * GoRemoteDataSource is the one goRepository() uses.
       */
      private com.sw.catchfr.ui.go.room.RoomRepository roomPresenter() {
        return new com.sw.catchfr.ui.go.room.RoomRepository(roomRepository());
      }

      /**
       * Builds the room remote data source over the shared ServiceManager; roomPresenter is its
       * only caller.
       */
      private com.sw.catchfr.ui.go.room.RoomRemoteDataSource roomRepository() {
        return new com.sw.catchfr.ui.go.room.RoomRemoteDataSource(ApplicationComponentImpl.this.provideServiceManager());
      }

      /**
       * Provider for id 29, given to the room ViewModel factory.
       */
      private Provider<RoomRepository> roomPresenterProvider() {
        Provider<RoomRepository> provider = roomRepositoryProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(29);
          roomRepositoryProvider = provider;
        }
        return provider;
      }

      /**
       * Id 28: a new factory each call, holding the cached id-29 provider.
       */
      private RoomViewModel_AssistedFactory roomViewModelFactory() {
        return com.sw.catchfr.ui.go.room.RoomViewModel_AssistedFactory_Factory.newInstance(roomPresenterProvider());
      }

      /**
       * Provider for id 30, registered in the map for the start ViewModel.
       */
      private Provider<StartViewModel_AssistedFactory> startViewModelFactoryProvider() {
        Provider<StartViewModel_AssistedFactory> provider = startViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(30);
          startViewModelProvider = provider;
        }
        return provider;
      }

      /**
       * Id 31: pairs a new StartDataSource with a new StartHelper each call, so repositories built
       * here never share a helper object.
       */
      private StartRepository startPresenter() {
        return new StartRepository(startRepositoryModule(), new StartHelper());
      }

      private StartDataSource startRepositoryModule() {
        return new StartDataSource(ApplicationComponentImpl.this.provideServiceManager());
      }

      /**
       * Provider for id 31, given to the start ViewModel factory.
       */
      private Provider<StartRepository> startPresenterProvider() {
        Provider<StartRepository> provider = startRepositoryProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(31);
          startRepositoryProvider = provider;
        }
        return provider;
      }

      /**
       * Id 30: a new factory each call, holding the cached id-31 provider.
       */
      private StartViewModel_AssistedFactory startViewModelFactory() {
        return com.sw.catchfr.ui.start.StartAssistedFactoryFactory.newInstance(startPresenterProvider());
      }

      /**
       * Provider for id 32, registered in the map for the task ViewModel.
       */
      private Provider<TaskViewModel_AssistedFactory> taskViewModelFactoryProvider() {
        Provider<TaskViewModel_AssistedFactory> provider = taskViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(32);
          taskViewModelProvider = provider;
        }
        return provider;
      }

      /**
       * Id 33: a new TaskRepository over a new TaskRemoteDataSource each call.
       */
      private TaskRepository taskPresenter() {
        return new TaskRepository(taskRepositoryDataSource());
      }

      private TaskRemoteDataSource taskRepositoryDataSource() {
        return new TaskRemoteDataSource(ApplicationComponentImpl.this.provideServiceManager());
      }

      /**
       * Provider for id 33, given to the task ViewModel factory.
       */
      private Provider<TaskRepository> taskPresenterProvider() {
        Provider<TaskRepository> provider = taskRepositoryProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(33);
          taskRepositoryProvider = provider;
        }
        return provider;
      }

      /**
       * Id 32: a new factory each call, holding the cached id-33 provider.
       */
      private TaskViewModel_AssistedFactory taskViewModelFactory() {
        return com.sw.catchfr.ui.task.TaskAssistedFactoryFactory.newInstance(taskPresenterProvider());
      }

      /**
       * Provider for id 0, registered in the map for the address-detail ViewModel.
       */
      private Provider<AddressDetailViewModel_AssistedFactory> addressDetailViewModelFactoryProvider(
          ) {
        Provider<AddressDetailViewModel_AssistedFactory> provider = addressDetailViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(0);
          addressDetailViewModelProvider = provider;
        }
        return provider;
      }

      /**
       * Id 1: a new AddressRepository over a new AddressRemoteSource each call.
       */
      private AddressRepository addressPresenter() {
        return new AddressRepository(addressRepository());
      }

      /**
       * Provider for id 1, given to the address-detail ViewModel factory.
       */
      private Provider<AddressRepository> addressPresenterProvider() {
        Provider<AddressRepository> provider = addressRepositoryProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(1);
          addressRepositoryProvider = provider;
        }
        return provider;
      }

      /**
       * Id 0: a new factory each call, holding the cached id-1 provider.
       */
      private AddressDetailViewModel_AssistedFactory addressDetailViewModelFactory() {
        return com.sw.catchfr.ui.mine.address.AddressDetailViewModel_AssistedFactory_Factory.newInstance(addressPresenterProvider());
      }

      /**
       * Provider for id 2, registered in the map for the coin-detail ViewModel.
       */
      private Provider<CoinDetailViewModel_AssistedFactory> coinDetailViewModelFactoryProvider() {
        Provider<CoinDetailViewModel_AssistedFactory> provider = coinDetailViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(2);
          coinDetailViewModelProvider = provider;
        }
        return provider;
      }

      /**
       * Id 3: a new CoinRepository over a new CoinRemoteSource each call.
       */
      private CoinRepository coinPresenter() {
        return new CoinRepository(coinRepository());
      }

      private CoinRemoteSource coinRepository() {
        return new CoinRemoteSource(ApplicationComponentImpl.this.provideServiceManager());
      }

      /**
       * Provider for id 3, given to the coin-detail ViewModel factory.
       */
      private Provider<CoinRepository> coinPresenterProvider() {
        Provider<CoinRepository> provider = coinRepositoryProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(3);
          coinRepositoryProvider = provider;
        }
        return provider;
      }

      /**
       * Id 2: a new factory each call, holding the cached id-3 provider.
       */
      private CoinDetailViewModel_AssistedFactory coinDetailViewModelFactory() {
        return com.sw.catchfr.ui.mine.coin.CoinDetailViewModel_AssistedFactory_Factory.newInstance(coinPresenterProvider());
      }

      /**
       * Builds the game remote data source over the shared ServiceManager; gamePresenter is its
       * only caller.
       */
      private GameRemoteDataSource gameRepository() {
        return new GameRemoteDataSource(ApplicationComponentImpl.this.provideServiceManager());
      }

      /**
       * Provider for id 6, registered in the map for the game ViewModel.
       */
      private Provider<GameViewModel_AssistedFactory> gameViewModelFactoryProvider() {
        Provider<GameViewModel_AssistedFactory> provider = gameViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(6);
          gameViewModelProvider = provider;
        }
        return provider;
      }

      /**
       * Id 7: a new GameRepository with its own remote data source each call.
       */
      private GameRepository gamePresenter() {
        return new GameRepository(gameRepository());
      }

      /**
       * Provider for id 7, given to the game ViewModel factory.
       */
      private Provider<GameRepository> gamePresenterProvider() {
        Provider<GameRepository> provider = gameRepositoryProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(7);
          gameRepositoryProvider = provider;
        }
        return provider;
      }

      /**
       * Id 6: a new factory each call, holding the cached id-7 provider.
       */
      private GameViewModel_AssistedFactory gameViewModelFactory() {
        return com.sw.catchfr.ui.go.game.GameViewModel_AssistedFactory_Factory.newInstance(gamePresenterProvider());
      }

      /**
       * Provider for id 8, registered in the map for the go ViewModel.
       */
      private Provider<GoViewModel_AssistedFactory> goViewModelFactoryProvider() {
        Provider<GoViewModel_AssistedFactory> provider = goViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(8);
          goViewModelProvider = provider;
        }
        return provider;
      }

      /**
       * Id 9: a new GoRepository over a new GoRemoteDataSource each call.
       */
      private GoRepository goPresenter() {
        return new GoRepository(goRepository());
      }

      private GoRemoteDataSource goRepository() {
        return new GoRemoteDataSource(ApplicationComponentImpl.this.provideServiceManager());
      }

      /**
       * Provider for id 9, given to the go ViewModel factory.
       */
      private Provider<GoRepository> goPresenterProvider() {
        Provider<GoRepository> provider = goRepositoryProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(9);
          goRepositoryProvider = provider;
        }
        return provider;
      }

      /**
       * Id 8: a new factory each call, holding the cached id-9 provider.
       */
      private GoViewModel_AssistedFactory goViewModelFactory() {
        return com.sw.catchfr.ui.go.GoViewModelAssistedFactoryCreator.newInstance(goPresenterProvider());
      }

      /**
       * Provider for id 10, registered in the map for the goods-detail ViewModel.
       */
      private Provider<GoodsDetailViewModel_AssistedFactory> goodsDetailViewModelFactoryProvider(
          ) {
        Provider<GoodsDetailViewModel_AssistedFactory> provider = goodsDetailViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(10);
          goodsDetailViewModelProvider = provider;
        }
        return provider;
      }

      /**
       * Provider for id 11, given to the goods-detail ViewModel factory.
       */
      private Provider<GoodsDetailRepository> goodsDetailPresenterProvider() {
        Provider<GoodsDetailRepository> provider = goodsDetailRepositoryProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(11);
          goodsDetailRepositoryProvider = provider;
        }
        return provider;
      }

      /**
       * Id 10: a new factory each call, holding the cached id-11 provider.
       */
      private GoodsDetailViewModel_AssistedFactory goodsDetailViewModelFactory() {
        return com.sw.catchfr.ui.home.goodsdatail.GoodsDetailViewModelAssistedFactoryFactory.newInstance(goodsDetailPresenterProvider());
      }

      /**
       * Builds a new map on every call, keyed by fully qualified ViewModel class name, with the
       * provider of that ViewModel's assisted factory as value. A lookup must match the name
       * exactly: "com.sw.catchfr.ui.home.HomeViewModel" yields the id-14 provider, whose get()
       * builds a home factory over the id-15 presenter provider. A ViewModel whose name is absent
       * has no entry.
       */
      private Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> getHiltViewModelAssistedMap(
          ) {
            // Sized for the 17 entries below. Each provider is cast to raw Provider because, under
            // Java's invariant generics, a Provider of one concrete factory type is not a
            // Provider<ViewModelAssistedFactory<? extends ViewModel>>.
            return MapBuilder.<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>>newMapBuilder(17)
                .put("com.sw.catchfr.ui.mine.address.AddressDetailViewModel", (Provider) addressDetailViewModelFactoryProvider())
                .put("com.sw.catchfr.ui.mine.coin.CoinDetailViewModel", (Provider) coinDetailViewModelFactoryProvider())
                .put("com.sw.catchfr.ui.mine.comment.CommentShowViewModel", (Provider) commentShowViewModelFactoryProvider())
                .put("com.sw.catchfr.ui.go.game.GameViewModel", (Provider) gameViewModelFactoryProvider())
                .put("com.sw.catchfr.ui.go.GoViewModel", (Provider) goViewModelFactoryProvider())
                .put("com.sw.catchfr.ui.home.goodsdatail.GoodsDetailViewModel", (Provider) goodsDetailViewModelFactoryProvider())
                .put("com.sw.catchfr.ui.home.goodslist.GoodsViewModel", (Provider) goodsViewModelFactoryProvider())
                .put("com.sw.catchfr.ui.home.HomeViewModel", (Provider) homeViewModelFactoryProvider())
                .put("com.sw.catchfr.ui.mine.invite.InviteViewModel", (Provider) inviteViewModelFactoryProvider())
                .put("com.sw.catchfr.ui.login.LoginViewModel", (Provider) loginViewModelFactoryProvider())
                .put("com.sw.catchfr.ui.main.MainViewModel", (Provider) mainViewModelFactoryProvider())
                .put("com.sw.catchfr.ui.mine.MineViewModel", (Provider) mineViewModelFactoryProvider())
                .put("com.sw.catchfr.ui.mine.order.OrderDetailViewModel", (Provider) orderDetailViewModelFactoryProvider())
                .put("com.sw.catchfr.ui.mine.prize.PrizeViewModel", (Provider) prizeViewModelFactoryProvider())
                .put("com.sw.catchfr.ui.go.room.RoomViewModel", (Provider) roomViewModelFactoryProvider())
                .put("com.sw.catchfr.ui.start.StartViewModel", (Provider) startViewModelFactoryProvider())
                .put("com.sw.catchfr.ui.task.TaskViewModel", (Provider) taskViewModelFactoryProvider())
                .build();
          }

      /**
       * Each call builds a new factory and a new map from three inputs: this activity, the
       * Application taken from the context module, and the assisted-factory map.
       */
      private ViewModelProvider.Factory viewModelFactory() {
        return ViewModelFactoryModules_ActivityModule_ProvideFactoryFactory.provideFactory(activity, ApplicationContextModule_ProvideApplicationFactory.provideApplication(ApplicationComponentImpl.this.applicationContextModule), getHiltViewModelAssistedMap());
      }

      @Override
      public void inject(StartActivity startActivity) {
      }

      /**
       * Each call returns a new builder for a fragment component nested in this activity
       * component, so its fragments reach this activity's assisted-factory map.
       */
      @Override
      public FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentComponentBuilderImpl();
      }

      @Override
      public void inject(LoginActivity loginActivity) {
      }

      @Override
      public void inject(MainActivity mainActivity) {
      }

      /**
       * Each call returns a new view builder; the view component it builds keeps nothing from its
       * view.
       */
      @Override
      public ViewComponentBuilder viewComponentBuilder() {
        return new ViewComponentBuilderImpl();
      }

      @Override
      public void inject(TaskActivity taskActivity) {
      }

      @Override
      public void inject(GameActivity gameActivity) {
      }

      @Override
      public void inject(MyPrizeActivity myPrizeActivity) {
      }

      @Override
      public void inject(AddressActivity addressActivity) {
      }

      @Override
      public void inject(CoinDetailActivity coinDetailActivity) {
      }

      @Override
      public void inject(CommentGoodsActivity commentGoodsActivity) {
      }

      @Override
      public void inject(BindInviteActivity bindInviteActivity) {
      }

      @Override
      public void inject(InviteActivity inviteActivity) {
      }

      @Override
      public void inject(SettingActivity settingActivity) {
      }

      @Override
      public void inject(RoomActivity roomActivity) {
      }

      @Override
      public void inject(OrderDetailActivity orderDetailActivity) {
      }

      @Override
      public void inject(FCodeActivity fCodeActivity) {
      }

      @Override
      public void inject(CommentDetailActivity commentDetailActivity) {
      }

      @Override
      public void inject(GoodsDetailActivity goodsDetailActivity) {
      }

      @Override
      public void inject(GameHistoryActivity gameHistoryActivity) {
      }

      /**
       * Returns a one-element immutable set holding a freshly built factory; nothing is cached
       * between calls.
       */
      @Override
      public Set<ViewModelProvider.Factory> getActivityViewModelFactory() {
        return Collections.<ViewModelProvider.Factory>singleton(viewModelFactory());
      }

      /**
       * Collects the View the view component requires; null throws NullPointerException, and
       * build() without view() throws IllegalStateException.
       */
      private final class ViewComponentBuilderImpl implements ViewComponent.Builder {
        private View view;

        @Override
        public ViewComponentBuilderImpl view(View view) {
          this.view = Preconditions.checkNotNull(view);
          return this;
        }

        @Override
        public ViewComponent build() {
          Preconditions.checkBuilderRequirement(view, View.class);
          return new ViewComponentImpl(view);
        }
      }

      /**
       * The builder requires a view, but this constructor drops it; the class declares no members
       * of its own.
       */
      private final class ViewComponentImpl extends ViewComponent {
        private ViewComponentImpl(View view) {

        }
      }

      /**
       * Collects the Fragment the fragment component requires, with the same null and
       * missing-argument checks as the other builders.
       */
      private final class FragmentComponentBuilderImpl implements FragmentComponent.Builder {
        private Fragment fragment;

        @Override
        public FragmentComponentBuilderImpl fragment(Fragment fragment) {
          this.fragment = Preconditions.checkNotNull(fragment);
          return this;
        }

        @Override
        public FragmentComponent build() {
          Preconditions.checkBuilderRequirement(fragment, Fragment.class);
          return new FragmentComponentImpl(fragment);
        }
      }

      /**
       * Per-fragment component; it keeps its fragment only for the fragment ViewModel factory.
       */
      private final class FragmentComponentImpl extends FragmentComponent {
        private final Fragment fragment;

        private FragmentComponentImpl(Fragment fragmentParam) {
          this.fragment = fragmentParam;

        }

        /**
         * Uses the enclosing activity's map rather than one of its own, so within one activity
         * component the fragment and activity factories resolve the same 17 ViewModel names to the
         * same cached providers.
         */
        private ViewModelProvider.Factory fragmentViewModelFactory() {
          return ViewModelFactoryModules_FragmentModule_ProvideFactoryFactory.provideFactory(fragment, ApplicationContextModule_ProvideApplicationFactory.provideApplication(ApplicationComponentImpl.this.applicationContextModule), ActivityComponentImpl.this.getHiltViewModelAssistedMap());
        }

        /**
         * Empty, as are the other fragment inject methods here: nothing is written into the
         * fragment.
         */
        @Override
        public void inject(AddAddressFragment addAddressFragment) {
        }

        @Override
        public void inject(HomeFragment homeFragment) {
        }

        /**
         * Each call returns a new builder for a view component nested in this fragment component.
         */
        @Override
        public ViewWithFragmentComponentBuilder viewFragmentComponentBuilder() {
          return new ViewFragmentComponentBuilder();
        }

        @Override
        public void inject(DetailImageFragment detailImageFragment) {
        }

        @Override
        public void inject(RankFragment rankFragment) {
        }

        @Override
        public void inject(TaskFragment taskFragment) {
        }

        @Override
        public void inject(MainFragment mainFragment) {
        }

        @Override
        public void inject(DetailHistoryFragment detailHistoryFragment) {
        }

        @Override
        public void inject(InviteWebFragment inviteWebFragment) {
        }

        @Override
        public void inject(MyPrizeFragment myPrizeFragment) {
        }

        @Override
        public void inject(MineFragment mineFragment) {
        }

        @Override
        public void inject(GoodsListFragment goodsListFragment) {
        }

        @Override
        public void inject(RequestOrderFragment requestOrderFragment) {
        }

        @Override
        public void inject(InviteDetailFragment inviteDetailFragment) {
        }

        @Override
        public void inject(AddressDetailFragment addressDetailFragment) {
        }

        @Override
        public void inject(GoFragment goFragment) {
        }

        /**
         * One-element set with a new fragment factory built on every call.
         */
        @Override
        public Set<ViewModelProvider.Factory> getFragmentViewModelFactory() {
          return Collections.<ViewModelProvider.Factory>singleton(fragmentViewModelFactory());
        }

        /**
         * Collects the View for a fragment-bound view component; null throws NullPointerException,
         * and build() without view() throws IllegalStateException.
         */
        private final class ViewFragmentComponentBuilder implements ViewWithFragmentComponent.Builder {
          private View view;

          @Override
          public ViewFragmentComponentBuilder view(View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
          }

          @Override
          public ViewWithFragmentComponent build() {
            Preconditions.checkBuilderRequirement(view, View.class);
            return new ViewFragmentComponentImpl(view);
          }
        }

        /**
         * Drops its view, like the plain view component, and declares no members of its own.
         */
        private final class ViewFragmentComponentImpl extends ViewWithFragmentComponent {
          private ViewFragmentComponentImpl(View view) {

          }
        }
      }

      // Builds the binding selected by id each time get() is called.
      private final class SwitchingProvider<T> implements Provider<T> {
        /**
         * Fixed at construction; valid ids run from 0 to 33. Each even id builds a ViewModel
         * assisted factory, and the next odd id builds the repository or presenter whose provider
         * that factory receives, for example 12 and 13 for the goods list.
         */
        private final int id;

        /**
         * Called only by the provider methods of the enclosing activity component, each passing
         * its own constant.
         */
        SwitchingProvider(int id) {
          this.id = id;
        }

        /**
         * The unchecked cast holds because each id is created only by the method whose declared
         * Provider type matches what that case returns.
         */
        @SuppressWarnings("unchecked")
        @Override
        public T get() {
          // Example: get() on SwitchingProvider(13) runs goodsListPresenter(), which builds a
          // GoodsListRemoteDataSource over provideServiceManager() and wraps it in a new
          // presenter; a second get() repeats all of that and returns a different presenter.
          switch (id) {
            case 0: // com.sw.catchfr.ui.mine.address.AddressDetailViewModel_AssistedFactory 
            return (T) addressDetailViewModelFactory();

            case 1: // com.sw.catchfr.ui.mine.address.AddressRepository 
            return (T) addressPresenter();

            case 2: // com.sw.catchfr.ui.mine.coin.CoinDetailViewModel_AssistedFactory 
            return (T) coinDetailViewModelFactory();

            case 3: // com.sw.catchfr.ui.mine.coin.CoinRepository 
            return (T) coinPresenter();

            case 4: // com.sw.catchfr.ui.mine.comment.CommentShowViewModel_AssistedFactory 
            return (T) commentShowViewModelFactory();

            case 5: // com.sw.catchfr.ui.mine.comment.CommentRepository 
            return (T) commentPresenter();

            case 6: // com.sw.catchfr.ui.go.game.GameViewModel_AssistedFactory 
            return (T) gameViewModelFactory();

            case 7: // com.sw.catchfr.ui.go.game.GameRepository 
            return (T) gamePresenter();

            case 8: // com.sw.catchfr.ui.go.GoViewModel_AssistedFactory 
            return (T) goViewModelFactory();

            case 9: // com.sw.catchfr.ui.go.GoRepository 
            return (T) goPresenter();

            case 10: // com.sw.catchfr.ui.home.goodsdatail.GoodsDetailViewModel_AssistedFactory 
            return (T) goodsDetailViewModelFactory();

            case 11: // com.sw.catchfr.ui.home.goodsdatail.GoodsDetailRepository 
            return (T) goodsDetailPresenter();

            case 12: // com.sw.catchfr.ui.home.goodslist.GoodsViewModel_AssistedFactory 
            return (T) goodsViewModelFactory();

            case 13: // com.sw.catchfr.ui.home.goodslist.GoodsListPresenter 
            return (T) goodsListPresenter();

            case 14: // com.sw.catchfr.ui.home.HomeViewModel_AssistedFactory 
            return (T) homeViewModelFactory();

            case 15: // com.sw.catchfr.ui.home.HomePresenter 
            return (T) homePresenter();

            case 16: // com.sw.catchfr.ui.mine.invite.InviteViewModel_AssistedFactory 
            return (T) inviteViewModelFactory();

            case 17: // com.sw.catchfr.ui.mine.invite.InviteRepository 
            return (T) invitePresenter();

            case 18: // com.sw.catchfr.ui.login.LoginViewModel_AssistedFactory 
            return (T) loginViewModelFactory();

            case 19: // com.sw.catchfr.ui.login.LoginRepository 
            return (T) loginPresenter();

            case 20: // com.sw.catchfr.ui.main.MainViewModel_AssistedFactory 
            return (T) mainViewModelFactory();

            case 21: // com.sw.catchfr.ui.main.MainRepository 
            return (T) mainPresenter();

            case 22: // com.sw.catchfr.ui.mine.MineViewModel_AssistedFactory 
            return (T) mineViewModelFactory();

            case 23: // com.sw.catchfr.ui.mine.MineRepository 
            return (T) mineRepositoryModule();

            case 24: // com.sw.catchfr.ui.mine.order.OrderDetailViewModel_AssistedFactory 
            return (T) orderDetailViewModelFactory();

            case 25: // com.sw.catchfr.ui.mine.order.OrderDetailRepository 
            return (T) orderPresenter();

            case 26: // com.sw.catchfr.ui.mine.prize.PrizeViewModel_AssistedFactory 
            return (T) prizeViewModelFactory();

            case 27: // com.sw.catchfr.ui.mine.prize.PrizeRepository 
            return (T) prizePresenter();

            case 28: // com.sw.catchfr.ui.go.room.RoomViewModel_AssistedFactory 
            return (T) roomViewModelFactory();

            case 29: // com.sw.catchfr.ui.go.room.RoomRepository 
            return (T) roomPresenter();

            case 30: // com.sw.catchfr.ui.start.StartViewModel_AssistedFactory 
            return (T) startViewModelFactory();

            case 31: // com.sw.catchfr.ui.start.StartRepository 
            return (T) startPresenter();

            case 32: // com.sw.catchfr.ui.task.TaskViewModel_AssistedFactory 
            return (T) taskViewModelFactory();

            case 33: // com.sw.catchfr.ui.task.TaskRepository 
            return (T) taskPresenter();

            // Any id outside 0 to 33 throws AssertionError carrying that id.
            default: throw new AssertionError(id);
          }
        }
      }
    }
  }

  /**
   * Collects the Service the service component requires; null throws NullPointerException, and
   * build() without service() throws IllegalStateException.
   */
  private final class ServiceComponentBuilderImpl implements ServiceComponent.Builder {
    private Service service;

    @Override
    public ServiceComponentBuilderImpl service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public ServiceComponent build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceComponentImpl(service);
    }
  }

  /**
   * Receives the Service but keeps nothing; as an inner class it could reach the application
   * singletons, yet it declares no members of its own.
   */
  private final class ServiceComponentImpl extends ServiceComponent {
    private ServiceComponentImpl(Service service) {

    }
  }
}
