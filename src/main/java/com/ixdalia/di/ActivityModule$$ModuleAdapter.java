/*
 * Registers ActivityModule's single provider method with a Dagger 1 object graph. getBindings adds
 * one binding keyed by the Activity class name, and that binding calls provideActivity on the
 * module instance it was given whenever an Activity is requested.
 */
package com.ixdalia.di;

import android.app.Activity;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

/**
 * A manifest of {@code @Provides} methods for {@link ActivityModule}.
 */
public final class ActivityModule$$ModuleAdapter extends ModuleAdapter<ActivityModule> {
    private static final String[] INJECTS = {};
    private static final Class<?>[] STATIC_INJECTIONS = {};
    private static final Class<?>[] INCLUDES = {};

    public ActivityModule$$ModuleAdapter() {
        // complete false lets the module depend on bindings from elsewhere, and library true stops
        // unused bindings from being reported as errors.
        super(ActivityModule.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, false /*complete*/, true /*library*/);
    }

    @Override
    public void getBindings(BindingsGroup map, ActivityModule module) {
        // The key is the fully qualified type name, so any injection point asking for
        // android.app.Activity is served by this binding.
        map.contributeProvidesBinding("android.app.Activity", new ProvideActivityProvidesAdapter(module));
    }

    /**
     * A {@code @Provides} method {@link dagger.internal.Binding} for {@link ActivityModule#provideActivity}.
     */
    public static final class ProvideActivityProvidesAdapter extends ProvidesBinding<Activity> {
        private final ActivityModule module;

        public ProvideActivityProvidesAdapter(ActivityModule module) {
            // false marks the binding as not singleton, so the graph calls get for each request
            // instead of caching the first result.
            super("android.app.Activity", false, "com.ixdalia.di.ActivityModule", "provideActivity");
            this.module = module;
            setLibrary(true);
        }

        @Override
        public Activity get() {
            // Delegates to the module on every call; whether the same Activity comes back each
            // time depends on provideActivity.
            return module.provideActivity();
        }
    }
}
