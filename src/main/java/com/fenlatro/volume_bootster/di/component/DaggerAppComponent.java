/*
 * Wires the app's objects together. A Builder takes the App, initialize creates the providers
 * once, and inject(App) gives the App a dispatching injector that can only create a MainActivity
 * subcomponent. That subcomponent gives MainActivity an injector covering MainActivity and six
 * fragment types. Each fragment subcomponent gives its fragment the same activity-level injector
 * plus the shared ViewModelFactory. Inner classes read the outer providers through
 * DaggerAppComponent.this, so initialize must finish before any inject call, and only the
 * ViewModelFactory provider is wrapped in DoubleCheck.
 */
package com.fenlatro.volume_bootster.di.component;

import androidx.lifecycle.ViewModel;

import com.fenlatro.volume_bootster.common.App;
import com.fenlatro.volume_bootster.di.module.ViewModelFactory;
import com.fenlatro.volume_bootster.di.module.ViewModelFactory_Factory;
import com.fenlatro.volume_bootster.di.module.builder.ActivityBuilder_ProvideMainActivity.MainActivitySubcomponent;
import com.fenlatro.volume_bootster.di.module.builder.MainActivityBuilder_ContributeEffectFragment.EffectFragmentSubcomponent;
import com.fenlatro.volume_bootster.di.module.builder.MainActivityBuilder_ContributeEqualizerFragment.EqualizerFragmentSubcomponent;
import com.fenlatro.volume_bootster.di.module.builder.MainActivityBuilder_ContributeSettingFragment.SettingFragmentSubcomponent;
import com.fenlatro.volume_bootster.di.module.builder.MainActivityBuilder_ContributeSplashFragment.SplashFragmentSubcomponent;
import com.fenlatro.volume_bootster.di.module.builder.MainActivityBuilder_ContributeThemesFragment.ThemesFragmentSubcomponent;
import com.fenlatro.volume_bootster.di.module.builder.MainActivityBuilder_ContributeVolumeFragment.VolumeFragmentSubcomponent;
import com.fenlatro.volume_bootster.respository.VolumeRespository;
import com.fenlatro.volume_bootster.respository.VolumeRespository_Factory;
import com.fenlatro.volume_bootster.ui.base.BaseFragment_MembersInjector;
import com.fenlatro.volume_bootster.ui.main.MainActivity;
import com.fenlatro.volume_bootster.ui.main.MainViewModel;
import com.fenlatro.volume_bootster.ui.main.MainViewModel_Factory;
import com.fenlatro.volume_bootster.ui.main.effect.EffectFragment;
import com.fenlatro.volume_bootster.ui.main.equalizer.EqualizerFragment;
import com.fenlatro.volume_bootster.ui.main.setting.SettingFragment;
import com.fenlatro.volume_bootster.ui.main.themes.ThemesFragment;
import com.fenlatro.volume_bootster.ui.main.volume.VolumeFragment;
import com.fenlatro.volume_bootster.ui.splash.SplashFragment;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * The raw Provider casts below need this, because a Provider of one specific subcomponent Factory
 * is not, under Java generics, a Provider<AndroidInjector.Factory<?>>.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerAppComponent implements AppComponent {
  // Returns a new MainActivitySubcomponentFactory on each get. MainActivitySubcomponentImpl also
  // reads it, so the activity-level injector can still resolve MainActivity.
  private Provider<MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

  private Provider<App> applicationProvider;

  // Keyed by ViewModel class and built with one entry, MainViewModel, so that is the only type
  // this map can supply to the factory.
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  // Wrapped in DoubleCheck in initialize, so every fragment injected through this component
  // receives the same ViewModelFactory object.
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  // Not wrapped in DoubleCheck, so this component adds no caching of its own; whether each get
  // yields a new MainViewModel is left to MainViewModel_Factory.
  private Provider<MainViewModel> mainViewModelProvider;

  private Provider<VolumeRespository> volumeRespositoryProvider;

  // Private, so instances come only through builder(), whose build step ensures a non-null App
  // reaches initialize.
  private DaggerAppComponent(App applicationParam) {
    initialize(applicationParam);

  }

  public static AppComponent.Builder builder() {
    return new Builder();
  }

  // Holds a single entry, MainActivity, so at the App level MainActivity is the one class this map
  // knows how to inject.
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
    return Collections.<Class<?>, Provider<AndroidInjector.Factory<?>>>singletonMap(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider);
  }

  // Builds a new DispatchingAndroidInjector, and a new map, on every call; the second argument is
  // the string-keyed lookup, left empty.
  private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
    return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  // Order matters here. Each create call captures the provider object held in the field at that
  // moment, so the App provider must exist before the repository provider, the repository before
  // the view-model provider, that before the map, and the map before the factory. Any other order
  // would pass a null provider.
  private void initialize(final App applicationParam) {
    this.mainActivitySubcomponentFactoryProvider = new Provider<MainActivitySubcomponent.Factory>() {
      @Override
      public MainActivitySubcomponent.Factory get() {
        return new MainActivitySubcomponentFactory();
      }
    };
    // Wraps the App given to the builder; each get returns that same object.
    this.applicationProvider = InstanceFactory.create(applicationParam);
    this.volumeRespositoryProvider = VolumeRespository_Factory.create(applicationProvider);
    this.mainViewModelProvider = MainViewModel_Factory.create(volumeRespositoryProvider);
    this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(1).put(MainViewModel.class, (Provider) mainViewModelProvider).build();
    // DoubleCheck creates the ViewModelFactory on the first get and returns that same object on
    // every later get.
    this.viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
  }

  @Override
  public void inject(App app) {
    // Sets the App's androidInjector, which the App later uses to inject MainActivity. The
    // returned instance is not needed here.
    injectApp(app);
  }

  private App injectApp(App instance) {
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
    return instance;
  }

  // Collects the one required input, the App. application(null) fails at once through
  // checkNotNull, and build() without any application call fails through checkBuilderRequirement.
  private static final class Builder implements AppComponent.Builder {
    private App application;

    private Builder() {
    }

    @Override
    public Builder application(App application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(application, App.class);
      return new DaggerAppComponent(application);
    }
  }

  // An inner class, so every subcomponent it creates can reach this component's providers. create
  // rejects a null activity with a NullPointerException before building anything.
  public final class MainActivitySubcomponentFactory implements MainActivitySubcomponent.Factory {
    private MainActivitySubcomponentFactory() {
    }

    @Override
    public MainActivitySubcomponent create(MainActivity activity) {
      Preconditions.checkNotNull(activity);
      return new MainActivitySubcomponentImpl(activity);
    }
  }

  // Activity-level scope. It owns one provider per fragment subcomponent factory and reaches the
  // App-level providers through DaggerAppComponent.this. The activity passed to the constructor is
  // not stored.
  public final class MainActivitySubcomponentImpl implements MainActivitySubcomponent {
    private Provider<SettingFragmentSubcomponent.Factory> settingFragmentSubcomponentFactoryProvider;

    private Provider<VolumeFragmentSubcomponent.Factory> volumeFragmentSubcomponentFactoryProvider;

    private Provider<ThemesFragmentSubcomponent.Factory> themesFragmentSubcomponentFactoryProvider;

    private Provider<EqualizerFragmentSubcomponent.Factory> equalizerFragmentSubcomponentFactoryProvider;

    private Provider<EffectFragmentSubcomponent.Factory> effectFragmentSubcomponentFactoryProvider;

    private Provider<SplashFragmentSubcomponent.Factory> splashFragmentSubcomponentFactoryProvider;

    private MainActivitySubcomponentImpl(MainActivity activity) {
      initialize(activity);

    }

    /**
     * Seven entries, matching the capacity given to newMapBuilder: MainActivity, taken from the
     * outer component, plus the six fragment types. Fragments injected here receive an injector
     * built from this map, so fragment lookups happen at this level rather than at the App level,
     * whose map holds only MainActivity.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(7).put(MainActivity.class, (Provider) DaggerAppComponent.this.mainActivitySubcomponentFactoryProvider).put(SettingFragment.class, (Provider) settingFragmentSubcomponentFactoryProvider).put(VolumeFragment.class, (Provider) volumeFragmentSubcomponentFactoryProvider).put(ThemesFragment.class, (Provider) themesFragmentSubcomponentFactoryProvider).put(EqualizerFragment.class, (Provider) equalizerFragmentSubcomponentFactoryProvider).put(EffectFragment.class, (Provider) effectFragmentSubcomponentFactoryProvider).put(SplashFragment.class, (Provider) splashFragmentSubcomponentFactoryProvider).build();
    }

    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * Each provider returns a fresh factory on every get. The activity argument is not kept, so
     * nothing created here refers to the activity itself.
     */
    private void initialize(final MainActivity activity) {
      this.settingFragmentSubcomponentFactoryProvider = new Provider<SettingFragmentSubcomponent.Factory>() {
        @Override
        public SettingFragmentSubcomponent.Factory get() {
          return new SettingFragmentSubcomponentFactory();
        }
      };
      this.volumeFragmentSubcomponentFactoryProvider = new Provider<VolumeFragmentSubcomponent.Factory>() {
        @Override
        public VolumeFragmentSubcomponent.Factory get() {
          return new VolumeFragmentSubcomponentFactory();
        }
      };
      this.themesFragmentSubcomponentFactoryProvider = new Provider<ThemesFragmentSubcomponent.Factory>() {
        @Override
        public ThemesFragmentSubcomponent.Factory get() {
          return new ThemesFragmentSubcomponentFactory();
        }
      };
      this.equalizerFragmentSubcomponentFactoryProvider = new Provider<EqualizerFragmentSubcomponent.Factory>() {
        @Override
        public EqualizerFragmentSubcomponent.Factory get() {
          return new EqualizerFragmentSubcomponentFactory();
        }
      };
      this.effectFragmentSubcomponentFactoryProvider = new Provider<EffectFragmentSubcomponent.Factory>() {
        @Override
        public EffectFragmentSubcomponent.Factory get() {
          return new EffectFragmentSubcomponentFactory();
        }
      };
      this.splashFragmentSubcomponentFactoryProvider = new Provider<SplashFragmentSubcomponent.Factory>() {
        @Override
        public SplashFragmentSubcomponent.Factory get() {
          return new SplashFragmentSubcomponentFactory();
        }
      };
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    /**
     * Gives the activity an injector for its fragments. The injector is built fresh, so two calls
     * give the activity two separate injectors made from equal maps.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      return instance;
    }

    /**
     * The six fragment factories below share one pattern: reject a null fragment with a
     * NullPointerException, then return a new subcomponent for that fragment.
     */
    public final class SettingFragmentSubcomponentFactory implements SettingFragmentSubcomponent.Factory {
      private SettingFragmentSubcomponentFactory() {
      }

      @Override
      public SettingFragmentSubcomponent create(SettingFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new SettingFragmentSubcomponentImpl(fragment);
      }
    }

    public final class VolumeFragmentSubcomponentFactory implements VolumeFragmentSubcomponent.Factory {
      private VolumeFragmentSubcomponentFactory() {
      }

      @Override
      public VolumeFragmentSubcomponent create(VolumeFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new VolumeFragmentSubcomponentImpl(fragment);
      }
    }

    public final class ThemesFragmentSubcomponentFactory implements ThemesFragmentSubcomponent.Factory {
      private ThemesFragmentSubcomponentFactory() {
      }

      @Override
      public ThemesFragmentSubcomponent create(ThemesFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new ThemesFragmentSubcomponentImpl(fragment);
      }
    }

    public final class EqualizerFragmentSubcomponentFactory implements EqualizerFragmentSubcomponent.Factory {
      private EqualizerFragmentSubcomponentFactory() {
      }

      @Override
      public EqualizerFragmentSubcomponent create(EqualizerFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new EqualizerFragmentSubcomponentImpl(fragment);
      }
    }

    public final class EffectFragmentSubcomponentFactory implements EffectFragmentSubcomponent.Factory {
      private EffectFragmentSubcomponentFactory() {
      }

      @Override
      public EffectFragmentSubcomponent create(EffectFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new EffectFragmentSubcomponentImpl(fragment);
      }
    }

    public final class SplashFragmentSubcomponentFactory implements SplashFragmentSubcomponent.Factory {
      private SplashFragmentSubcomponentFactory() {
      }

      @Override
      public SplashFragmentSubcomponent create(SplashFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new SplashFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * The constructor ignores its fragment, so this subcomponent keeps no state beyond its links
     * to the enclosing activity and App scopes.
     */
    public final class SettingFragmentSubcomponentImpl implements SettingFragmentSubcomponent {
      private SettingFragmentSubcomponentImpl(SettingFragment fragment) {


      }

      @Override
      public void inject(SettingFragment fragment) {
        injectSettingFragment(fragment);
      }

      /**
       * Two steps. First it sets the fragment's androidInjector from the activity-level map, so
       * nested injection can resolve the seven known types. Then it sets the fragment's view-model
       * factory through BaseFragment_MembersInjector, using the single DoubleCheck-held
       * ViewModelFactory.
       */
      private SettingFragment injectSettingFragment(SettingFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Same shape as the setting subcomponent: there is no per-fragment state, and injection goes
     * through the activity-level injector and then the shared ViewModelFactory.
     */
    public final class VolumeFragmentSubcomponentImpl implements VolumeFragmentSubcomponent {
      private VolumeFragmentSubcomponentImpl(VolumeFragment fragment) {


      }

      @Override
      public void inject(VolumeFragment fragment) {
        injectVolumeFragment(fragment);
      }

      /**
       * The injector given here is rebuilt on each call, while the ViewModelFactory is the same
       * object handed to every other fragment.
       */
      private VolumeFragment injectVolumeFragment(VolumeFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Same shape again. The themes fragment is resolved through the activity-level map, because
     * the App-level map lists only MainActivity.
     */
    public final class ThemesFragmentSubcomponentImpl implements ThemesFragmentSubcomponent {
      private ThemesFragmentSubcomponentImpl(ThemesFragment fragment) {


      }

      @Override
      public void inject(ThemesFragment fragment) {
        injectThemesFragment(fragment);
      }

      /**
       * Same two steps in the same order: the android injector first, then the shared
       * ViewModelFactory from the outer component.
       */
      private ThemesFragment injectThemesFragment(ThemesFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Another stateless subcomponent. The equalizer fragment passed to the constructor is
     * discarded, and inject works on whichever instance it is given.
     */
    public final class EqualizerFragmentSubcomponentImpl implements EqualizerFragmentSubcomponent {
      private EqualizerFragmentSubcomponentImpl(EqualizerFragment fragment) {


      }

      @Override
      public void inject(EqualizerFragment fragment) {
        injectEqualizerFragment(fragment);
      }

      /**
       * Because the factory comes from DaggerAppComponent.this, the equalizer fragment shares both
       * it and its MainViewModel-only map with the other fragments.
       */
      private EqualizerFragment injectEqualizerFragment(EqualizerFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Stateless like its siblings. Its factory is looked up under EffectFragment.class in the
     * activity-level map.
     */
    public final class EffectFragmentSubcomponentImpl implements EffectFragmentSubcomponent {
      private EffectFragmentSubcomponentImpl(EffectFragment fragment) {


      }

      @Override
      public void inject(EffectFragment fragment) {
        injectEffectFragment(fragment);
      }

      /**
       * Same injection steps as the other fragment subcomponents, with the injector built fresh
       * and the factory shared.
       */
      private EffectFragment injectEffectFragment(EffectFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * The last of the six fragment subcomponents; its factory is registered under
     * SplashFragment.class in the activity-level map.
     */
    public final class SplashFragmentSubcomponentImpl implements SplashFragmentSubcomponent {
      private SplashFragmentSubcomponentImpl(SplashFragment fragment) {


      }

      @Override
      public void inject(SplashFragment fragment) {
        injectSplashFragment(fragment);
      }

      private SplashFragment injectSplashFragment(SplashFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        // get() returns the DoubleCheck-held instance, so the splash fragment and every other
        // fragment share one ViewModelFactory and the single-entry map behind it.
        BaseFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
        return instance;
      }
    }
  }
}
