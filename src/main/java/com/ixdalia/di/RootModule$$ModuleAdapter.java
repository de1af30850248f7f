/*
 * Registers the five bindings of RootModule with the Dagger 1 object graph. Each binding is a
 * ProvidesBinding subclass keyed by the fully qualified type name that its module method returns.
 * getBindings gives every adapter the same module instance, so each get() call ends in a method of
 * that one object. Adapters whose method takes parameters are linked first: attach looks up their
 * dependency bindings by key, and getDependencies reports them for graph validation. Only after
 * that can get() pass those values into the module method. The job manager depends on the bus and
 * network controller keys registered here, which in turn depend on implementation keys resolved
 * elsewhere.
 */
package com.ixdalia.di;

import android.content.Context;

import com.squareup.okhttp.OkHttpClient;
import com.ixdalia.general.NetworkControllerImpl;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import domain.general.bus.MainThreadBus;
import domain.general.bus.MainThreadBusImpl;
import domain.general.controller.NetworkController;
import domain.general.job.IxdaliaJobManager;

import java.util.Set;

public final class RootModule$$ModuleAdapter extends ModuleAdapter<RootModule> {
    /**
     * The members/ prefix makes MyApp a field-injection target of this module, mirroring injects =
     * MyApp.class on RootModule.
     */
    private static final String[] INJECTS = {"members/com.ixdalia.MyApp",};
    private static final Class<?>[] STATIC_INJECTIONS = {};
    private static final Class<?>[] INCLUDES = {};

    public RootModule$$ModuleAdapter() {
        // In Dagger 1's ModuleAdapter constructor the booleans are overrides=false, complete=true
        // and library=true, matching the @Module attributes. No newModule override appears here,
        // in line with RootModule's constructor needing a Context.
        super(RootModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
    }

    @Override
    public void getBindings(BindingsGroup map, RootModule module) {
        // Each key string must exactly equal the key used in requestBinding calls. For example,
        // the job manager adapter asks for "domain.general.bus.MainThreadBus", which resolves to
        // the adapter registered on the next line.
        map.contributeProvidesBinding("android.content.Context", new ProvideApplicationContextProvidesAdapter(module));
        map.contributeProvidesBinding("domain.general.bus.MainThreadBus", new ProvideMainThreadBusProvidesAdapter(module));
        map.contributeProvidesBinding("domain.general.controller.NetworkController", new ProvideNetworkControllerProvidesAdapter(module));
        map.contributeProvidesBinding("domain.general.job.IxdaliaJobManager", new ProvideJobManagerProvidesAdapter(module));
        map.contributeProvidesBinding("com.squareup.okhttp.OkHttpClient", new ProvideOkHttpClientProvidesAdapter(module));
    }

    /**
     * Provides {@code @Provides} methods from {@link RootModule}.
     */
    public static final class ProvideApplicationContextProvidesAdapter extends ProvidesBinding<Context> {
        private final RootModule module;

        public ProvideApplicationContextProvidesAdapter(final RootModule module) {
            // The second argument is the singleton flag. It is false because
            // provideApplicationContext has no @Singleton, though the method returns the same
            // field every time anyway.
            super("android.content.Context", false, "com.ixdalia.di.RootModule", "provideApplicationContext");
            this.module = module;
            setLibrary(true);
        }

        @Override
        public Context get() {
            return module.provideApplicationContext();
        }
    }

    /**
     * Provides {@code @Provides} methods from {@link RootModule}.
     */
    public static final class ProvideMainThreadBusProvidesAdapter extends ProvidesBinding<MainThreadBus> {
        private Binding<MainThreadBusImpl> mainThreadBus;

        private final RootModule module;

        public ProvideMainThreadBusProvidesAdapter(final RootModule module) {
            super("domain.general.bus.MainThreadBus", true, "com.ixdalia.di.RootModule", "provideMainThreadBus");
            this.module = module;
            setLibrary(true);
        }

        @Override
        public void attach(final Linker linker) {
            // Runs during linking, before any get(). Until then mainThreadBus is null and get()
            // would fail. MainThreadBusImpl is not provided by this module, so the linker must
            // resolve it from elsewhere.
            mainThreadBus = (Binding<MainThreadBusImpl>) linker.requestBinding("domain.general.bus.MainThreadBusImpl", RootModule.class, getClass().getClassLoader());
        }

        @Override
        public void getDependencies(final Set<Binding<?>> getBindings, final Set<Binding<?>> injectMembersBindings) {
            getBindings.add(mainThreadBus);
        }

        @Override
        public MainThreadBus get() {
            // The singleton flag above is true, so Dagger calls this once and reuses the bus.
            // Every consumer, the job manager included, shares it.
            return module.provideMainThreadBus(mainThreadBus.get());
        }
    }

    /**
     * Provides {@code @Provides} methods from {@link RootModule}.
     */
    public static final class ProvideNetworkControllerProvidesAdapter extends ProvidesBinding<NetworkController> {
        private Binding<NetworkControllerImpl> networkController;

        private final RootModule module;

        public ProvideNetworkControllerProvidesAdapter(final RootModule module) {
            // The singleton flag is false, so each request calls provideNetworkController again
            // with whatever the NetworkControllerImpl binding yields.
            super("domain.general.controller.NetworkController", false, "com.ixdalia.di.RootModule", "provideNetworkController");
            this.module = module;
            setLibrary(true);
        }

        @Override
        public void attach(final Linker linker) {
            networkController = (Binding<NetworkControllerImpl>) linker.requestBinding("com.ixdalia.general.NetworkControllerImpl", RootModule.class, getClass().getClassLoader());
        }

        @Override
        public void getDependencies(final Set<Binding<?>> getBindings, final Set<Binding<?>> injectMembersBindings) {
            getBindings.add(networkController);
        }

        @Override
        public NetworkController get() {
            return module.provideNetworkController(networkController.get());
        }
    }

    /**
     * Provides {@code @Provides} methods from {@link RootModule}.
     */
    public static final class ProvideJobManagerProvidesAdapter extends ProvidesBinding<IxdaliaJobManager> {
        private Binding<MainThreadBus> bus;
        private Binding<NetworkController> networkController;

        private final RootModule module;

        public ProvideJobManagerProvidesAdapter(final RootModule module) {
            super("domain.general.job.IxdaliaJobManager", true, "com.ixdalia.di.RootModule", "provideJobManager");
            this.module = module;
            setLibrary(true);
        }

        @Override
        public void attach(final Linker linker) {
            bus = (Binding<MainThreadBus>) linker.requestBinding("domain.general.bus.MainThreadBus", RootModule.class, getClass().getClassLoader());
            // Both keys point at bindings from this same module. Building the job manager
            // therefore first reuses or creates the singleton bus and requests a network
            // controller.
            networkController = (Binding<NetworkController>) linker.requestBinding("domain.general.controller.NetworkController", RootModule.class, getClass().getClassLoader());
        }

        @Override
        public void getDependencies(final Set<Binding<?>> getBindings, final Set<Binding<?>> injectMembersBindings) {
            getBindings.add(bus);
            getBindings.add(networkController);
        }

        @Override
        public IxdaliaJobManager get() {
            // The argument order follows provideJobManager(bus, networkController), not the order
            // in which the bindings were requested.
            return module.provideJobManager(bus.get(), networkController.get());
        }
    }

    /**
     * Provides {@code @Provides} methods from {@link RootModule}.
     */
    public static final class ProvideOkHttpClientProvidesAdapter extends ProvidesBinding<OkHttpClient> {
        private final RootModule module;

        public ProvideOkHttpClientProvidesAdapter(final RootModule module) {
            super("com.squareup.okhttp.OkHttpClient", true, "com.ixdalia.di.RootModule", "provideOkHttpClient");
            this.module = module;
            setLibrary(true);
        }

        @Override
        public OkHttpClient get() {
            // There is no attach or getDependencies override because the module method takes no
            // parameters, so there is nothing to link.
            return module.provideOkHttpClient();
        }
    }
}
