/*
 * Assembles the dependency graph by hand as plain Dagger: a root singleton component whose module
 * list names the application-wide modules, and seven subcomponents in Hilt's shape. The parent
 * chain is set only by which component lists each builder module. The root holds ActivityRetainedC
 * and ServiceC; ActivityRetainedC holds ActivityC and ViewModelC; ActivityC holds FragmentC and
 * ViewC; FragmentC holds ViewWithFragmentC. A child sees every binding of its ancestors, and a
 * type bound twice along one chain fails the build. The two NetworkModule classes share a simple
 * name, so the list spells out their packages.
 */
package app.resources3;

import app.di.ApiServiceModule;
import app.di.RepositoryModule;
import app.di.SecurePreferencesModule;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;

import javax.inject.Singleton;

/**
 * The application's Hilt component, from which dagger-compiler generates DaggerAppComponent (the
 * class BaseApplication builds). Each component and subcomponent stands on its bridge in this
 * package, so the generated classes implement every entry point and injector the bridges list.
 * The subcomponent builders are the ones Hilt's component managers fetch from the parent
 * component; each is bound to its Hilt builder type by the small module after it.
 */
@Singleton
@Component(modules = {
        ApplicationContextModule.class,
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
        app.di.NetworkModule.class,
        ApiServiceModule.class,
        RepositoryModule.class,
        SecurePreferencesModule.class,
        app.di2.NetworkModule.class,
        AppBindings.class,
        AppComponent.ActivityRetainedCBuilderModule.class,
        AppComponent.ServiceCBuilderModule.class
})
public abstract class AppComponent extends SingletonComponentBridge {

    // Child of the root, and parent of both ActivityC and ViewModelC. A view model can therefore
    // use activity-retained and singleton bindings, but nothing bound in the activity, fragment or
    // view subcomponents.
    @ActivityRetainedScoped
    @Subcomponent(modules = {
            HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
            HiltWrapper_SavedStateHandleModule.class,
            ViewModelKeysModule.class,
            AppComponent.ActivityCBuilderModule.class,
            AppComponent.ViewModelCBuilderModule.class
    })
    public abstract static class ActivityRetainedC extends ActivityRetainedEntryPoints {
        // Extending Hilt's builder interface gives this builder its setters and build(); Dagger
        // supplies the implementation.
        @Subcomponent.Builder
        interface Builder extends ActivityRetainedComponentBuilder {
        }
    }

    // Parent of FragmentC and ViewC. Its @ActivityScoped bindings are shared by everything
    // injected from one instance of this component.
    @ActivityScoped
    @Subcomponent(modules = {
            HiltWrapper_ActivityModule.class,
            HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
            AppComponent.FragmentCBuilderModule.class,
            AppComponent.ViewCBuilderModule.class
    })
    public abstract static class ActivityC extends ActivityEntryPoints {
        @Subcomponent.Builder
        interface Builder extends ActivityComponentBuilder {
        }
    }

    // Its only module places ViewWithFragmentC beneath it, so views inside a fragment see fragment
    // bindings as well as those of every ancestor.
    @FragmentScoped
    @Subcomponent(modules = AppComponent.ViewWithFragmentCBuilderModule.class)
    public abstract static class FragmentC extends AggregateComponentBridge {
        @Subcomponent.Builder
        interface Builder extends FragmentComponentBuilder {
        }
    }

    // ViewC and ViewWithFragmentC both use @ViewScoped. Dagger allows that because neither is an
    // ancestor of the other: ViewC hangs off ActivityC, ViewWithFragmentC off FragmentC.
    @ViewScoped
    @Subcomponent
    public abstract static class ViewC extends ViewComponentBridge {
        @Subcomponent.Builder
        interface Builder extends ViewComponentBuilder {
        }
    }

    @ViewScoped
    @Subcomponent
    public abstract static class ViewWithFragmentC extends ViewWithFragmentComponentBridge {
        @Subcomponent.Builder
        interface Builder extends ViewWithFragmentComponentBuilder {
        }
    }

    // Holds ViewModelBindsModule's map. Hilt builds one of these components for each view model it
    // creates, so a @ViewModelScoped binding is shared only within one view model.
    @ViewModelScoped
    @Subcomponent(modules = {
            HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
            ViewModelBindsModule.class
    })
    public abstract static class ViewModelC extends ViewModelComponentBridge {
        // The Hilt builder it extends takes the view model's SavedStateHandle and lifecycle before
        // build().
        @Subcomponent.Builder
        interface Builder extends ViewModelComponentBuilder {
        }
    }

    // Child of the root only, so a service sees singleton bindings and none from the activity
    // branch.
    @ServiceScoped
    @Subcomponent
    public abstract static class ServiceC extends ServiceComponentBridge {
        @Subcomponent.Builder
        interface Builder extends ServiceComponentBuilder {
        }
    }

    // Because the root lists this module, ActivityRetainedC becomes the root's child. Moving a
    // builder module to another component's list moves its subcomponent there.
    @Module(subcomponents = ActivityRetainedC.class)
    interface ActivityRetainedCBuilderModule {
        @Binds
        ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
    }

    @Module(subcomponents = ActivityC.class)
    interface ActivityCBuilderModule {
        @Binds
        ActivityComponentBuilder bind(ActivityC.Builder builder);
    }

    @Module(subcomponents = FragmentC.class)
    interface FragmentCBuilderModule {
        @Binds
        FragmentComponentBuilder bind(FragmentC.Builder builder);
    }

    @Module(subcomponents = ViewC.class)
    interface ViewCBuilderModule {
        @Binds
        ViewComponentBuilder bind(ViewC.Builder builder);
    }

    // Installed in FragmentC rather than ActivityC, which is what puts ViewWithFragmentC under a
    // fragment.
    @Module(subcomponents = ViewWithFragmentC.class)
    interface ViewWithFragmentCBuilderModule {
        @Binds
        ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
    }

    // Listed by ActivityRetainedC next to ActivityCBuilderModule, which makes view models siblings
    // of activities rather than their children.
    @Module(subcomponents = ViewModelC.class)
    interface ViewModelCBuilderModule {
        @Binds
        ViewModelComponentBuilder bind(ViewModelC.Builder builder);
    }

    @Module(subcomponents = ServiceC.class)
    interface ServiceCBuilderModule {
        @Binds
        ServiceComponentBuilder bind(ServiceC.Builder builder);
    }
}
