/*
 * Declares the abstract components of the app's Hilt graph, each with a nested Builder whose
 * build() returns that exact component type. They chain by scope: the application component hands
 * out retained and service builders, a retained component builds activity components, an activity
 * component builds fragment and view components, and a fragment component builds
 * view-with-fragment ones. Where the name a caller uses differs from the abstract method, a
 * concrete method forwards to it, so an implementation supplies only the abstract ones.
 */
package com.sw.catchfr.base;

import androidx.lifecycle.ViewModelProvider;

import com.sw.catchfr.ui.go.GoFragmentComponent;
import com.sw.catchfr.ui.go.game.GameActivityComponent;
import com.sw.catchfr.ui.go.room.RoomActivityComponent;
import com.sw.catchfr.ui.home.HomeFragmentComponent;
import com.sw.catchfr.ui.home.goodsdatail.CommentDetailComponent;
import com.sw.catchfr.ui.home.goodsdatail.DetailHistoryComponent;
import com.sw.catchfr.ui.home.goodsdatail.DetailImageComponent;
import com.sw.catchfr.ui.home.goodsdatail.GoodsDetailComponent;
import com.sw.catchfr.ui.home.goodslist.GoodsListFragmentComponent;
import com.sw.catchfr.ui.login.LoginActivityComponent;
import com.sw.catchfr.ui.main.MainActivityComponent;
import com.sw.catchfr.ui.main.MainFragmentComponent;
import com.sw.catchfr.ui.mine.MineFragmentComponent;
import com.sw.catchfr.ui.mine.address.AddAddressFragmentComponent;
import com.sw.catchfr.ui.mine.address.AddressActivityComponent;
import com.sw.catchfr.ui.mine.address.AddressDetailFragmentComponent;
import com.sw.catchfr.ui.mine.coin.CoinDetailActivityComponent;
import com.sw.catchfr.ui.mine.comment.CommentGoodsActivityComponent;
import com.sw.catchfr.ui.mine.fcode.FCodeActivityComponent;
import com.sw.catchfr.ui.mine.game.GameHistoryActivityComponent;
import com.sw.catchfr.ui.mine.invite.BindInviteActivityComponent;
import com.sw.catchfr.ui.mine.invite.InviteActivityComponent;
import com.sw.catchfr.ui.mine.invite.InviteDetailFragmentComponent;
import com.sw.catchfr.ui.mine.invite.InviteWebFragmentComponent;
import com.sw.catchfr.ui.mine.order.OrderDetailActivity;
import com.sw.catchfr.ui.mine.order.OrderDetailActivity_GeneratedInjector;
import com.sw.catchfr.ui.mine.prize.MyPrizeActivity;
import com.sw.catchfr.ui.mine.prize.MyPrizeActivity_GeneratedInjector;
import com.sw.catchfr.ui.mine.prize.MyPrizeFragment;
import com.sw.catchfr.ui.mine.prize.MyPrizeFragment_GeneratedInjector;
import com.sw.catchfr.ui.mine.prize.RequestOrderFragment;
import com.sw.catchfr.ui.mine.prize.RequestOrderFragment_GeneratedInjector;
import com.sw.catchfr.ui.mine.setting.SettingActivityComponent;
import com.sw.catchfr.ui.rank.RankFragmentComponent;
import com.sw.catchfr.ui.start.StartActivityComponent;
import com.sw.catchfr.ui.task.TaskActivityComponent;
import com.sw.catchfr.ui.task.TaskFragmentComponent;
import com.sw.catchfr.ui.web.WebActivityComponent;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import java.util.Set;

/**
 * The component types of the app's Hilt graph. ApplicationComponentImpl implements them; each one
 * also implements the Hilt entry points the hilt-android runtime casts its component to, and the
 * injector interfaces the Hilt_ base classes cast to.
 */
public final class MainApplicationComponents {
  /**
   * This class only holds nested types, so it is never instantiated.
   */
  private MainApplicationComponents() {
  }

  /**
   * The application's component. MainApplication builds it and hands it to the Hilt runtime.
   */
  public abstract static class ApplicationComponent implements
      HiltWrapper_ActivityRetainedComponentManager_LifecycleComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint {

    /**
     * MainApplication.onCreate calls this before super.onCreate, so serviceManager is set before
     * UserManager, WsManager and OldAdsManager receive it.
     */
    public abstract void inject(MainApplication mainApplication);

    /**
     * The implementation supplies this; retainedComponentBuilder forwards here, so both names give
     * the same builder.
     */
    public abstract ActivityRetainedComponentBuilder activityRetainedComponentBuilder();

    /**
     * This is reached when ServiceComponentManager casts the application component to its entry
     * point.
     */
    @Override
    public abstract ServiceComponentBuilder serviceComponentBuilder();

    /**
     * The name the Hilt runtime asks for (ActivityRetainedComponentManager).
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // This is pure delegation: it keeps no state and returns whatever the abstract builder
      // returns.
      return activityRetainedComponentBuilder();
    }
  }

  /**
   * Lives as long as an activity across configuration changes; it builds the activity
   * components.
   */
  public abstract static class ActivityRetainedComponent implements
      dagger.hilt.android.components.ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint {

    /**
     * ActivityComponentManager reaches the retained component through this entry point to build
     * each activity's component.
     */
    @Override
    public abstract ActivityComponentBuilder activityComponentBuilder();

    /**
     * Extends Hilt's builder so the runtime can hold it by that type while the graph returns this
     * component.
     */
    public interface Builder extends ActivityRetainedComponentBuilder {
      /**
       * Narrows the return type, so code holding this Builder gets an ActivityRetainedComponent
       * with no cast.
       */
      @Override
      ActivityRetainedComponent build();
    }
  }

  /**
   * One activity's component: it injects the activity and gives the activity's default
   * ViewModel factory.
   */
  public abstract static class ActivityComponent implements
      dagger.hilt.android.components.ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      WebActivityComponent,
      StartActivityComponent,
      LoginActivityComponent,
      MainActivityComponent,
      TaskActivityComponent,
      GameActivityComponent,
      MyPrizeActivity_GeneratedInjector,
      AddressActivityComponent,
      CoinDetailActivityComponent,
      CommentGoodsActivityComponent,
      BindInviteActivityComponent,
      InviteActivityComponent,
      SettingActivityComponent,
      RoomActivityComponent,
      OrderDetailActivity_GeneratedInjector,
      FCodeActivityComponent,
      CommentDetailComponent,
      GoodsDetailComponent,
      GameHistoryActivityComponent {

    /**
     * These two overloads are the targets of injectMyPrizeActivity and injectOrderDetailActivity
     * below; the implementation supplies them.
     */
    public abstract void inject(MyPrizeActivity myPrizeActivity);

    public abstract void inject(OrderDetailActivity orderDetailActivity);

    /**
     * The name Hilt_MyPrizeActivity calls.
     */
    @Override
    public void injectMyPrizeActivity(MyPrizeActivity activity) {
      // The argument's static type is MyPrizeActivity, so overload resolution picks
      // inject(MyPrizeActivity) rather than this method, and there is no recursion.
      inject(activity);
    }

    /**
     * The name Hilt_OrderDetailActivity calls.
     */
    @Override
    public void injectOrderDetailActivity(OrderDetailActivity activity) {
      // The same resolution applies here: the call goes to inject(OrderDetailActivity).
      inject(activity);
    }

    /**
     * FragmentComponentManager casts to this entry point to build a component for each fragment
     * hosted in the activity.
     */
    @Override
    public abstract FragmentComponentBuilder fragmentComponentBuilder();

    /**
     * This builds components for views attached directly to the activity, through
     * ViewComponentManager.
     */
    @Override
    public abstract ViewComponentBuilder viewComponentBuilder();

    /**
     * DefaultViewModelFactories reads this to choose the activity's default ViewModel factory.
     */
    @Override
    public abstract Set<ViewModelProvider.Factory> getActivityViewModelFactory();

    public interface Builder extends ActivityComponentBuilder {
      /**
       * Returns this Builder rather than the supertype, so a chained build() still yields an
       * ActivityComponent.
       */
      @Override
      Builder activity(android.app.Activity activity);

      /**
       * build() yields ActivityComponent, so callers reach its injector interfaces without a cast.
       */
      @Override
      ActivityComponent build();
    }
  }

  /**
   * One fragment's component: it injects the fragment and gives the fragment's default
   * ViewModel factory.
   */
  public abstract static class FragmentComponent implements
      dagger.hilt.android.components.FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      AddAddressFragmentComponent,
      HomeFragmentComponent,
      DetailImageComponent,
      RankFragmentComponent,
      TaskFragmentComponent,
      MainFragmentComponent,
      DetailHistoryComponent,
      InviteWebFragmentComponent,
      MyPrizeFragment_GeneratedInjector,
      MineFragmentComponent,
      GoodsListFragmentComponent,
      RequestOrderFragment_GeneratedInjector,
      InviteDetailFragmentComponent,
      AddressDetailFragmentComponent,
      GoFragmentComponent {

    /**
     * These two overloads are the targets of injectMyPrizeFragment and injectRequestOrderFragment
     * below.
     */
    public abstract void inject(MyPrizeFragment myPrizeFragment);

    public abstract void inject(RequestOrderFragment requestOrderFragment);

    /**
     * The name Hilt_MyPrizeFragment calls.
     */
    @Override
    public void injectMyPrizeFragment(MyPrizeFragment fragment) {
      // The static type MyPrizeFragment selects inject(MyPrizeFragment), so there is no recursion.
      inject(fragment);
    }

    /**
     * The name Hilt_RequestOrderFragment calls.
     */
    @Override
    public void injectRequestOrderFragment(RequestOrderFragment fragment) {
      // Likewise, this resolves to inject(RequestOrderFragment).
      inject(fragment);
    }

    /**
     * This is the implementation's name for the builder; viewWithFragmentComponentBuilder exposes
     * it under the name the runtime calls.
     */
    public abstract dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder viewFragmentComponentBuilder();

    /**
     * The name the Hilt runtime asks for (ViewComponentManager).
     */
    @Override
    public dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Forwards only, so both names return the same builder.
      return viewFragmentComponentBuilder();
    }

    /**
     * DefaultViewModelFactories reads this for the fragment's default ViewModel factory.
     */
    @Override
    public abstract Set<ViewModelProvider.Factory> getFragmentViewModelFactory();

    public interface Builder extends FragmentComponentBuilder {
      /**
       * The covariant return keeps chained calls on this Builder, ending in a FragmentComponent.
       */
      @Override
      Builder fragment(androidx.fragment.app.Fragment fragment);

      @Override
      FragmentComponent build();
    }
  }

  /**
   * A view's component. Nothing is injected into views.
   */
  public abstract static class ViewComponent implements dagger.hilt.android.components.ViewComponent {
    /**
     * Exists so ViewComponentManager can build a component per view; build() returns this type.
     */
    public interface Builder extends ViewComponentBuilder {
      @Override
      Builder view(android.view.View view);

      @Override
      ViewComponent build();
    }
  }

  /**
   * A view's component under a fragment. Nothing is injected into views.
   */
  public abstract static class ViewWithFragmentComponent implements
      dagger.hilt.android.components.ViewWithFragmentComponent {
    /**
     * Built through a fragment component's viewWithFragmentComponentBuilder for views inside that
     * fragment.
     */
    public interface Builder extends dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder {
      @Override
      Builder view(android.view.View view);

      @Override
      ViewWithFragmentComponent build();
    }
  }

  /**
   * A service's component. Nothing is injected into services.
   */
  public abstract static class ServiceComponent implements dagger.hilt.android.components.ServiceComponent {
    /**
     * ServiceComponentManager builds this through the application component's
     * serviceComponentBuilder.
     */
    public interface Builder extends ServiceComponentBuilder {
      @Override
      Builder service(android.app.Service service);

      /**
       * Narrowed like the other Builders, so the service builder yields this type.
       */
      @Override
      ServiceComponent build();
    }
  }
}
