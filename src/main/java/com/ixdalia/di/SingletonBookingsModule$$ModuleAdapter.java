/*
 * Registers the four bookings presenters of SingletonBookingsModule with the Dagger 1 graph. Each
 * goes through a ProvidesBinding keyed by its class name and marked singleton, so the graph keeps
 * one instance of each presenter. getBindings passes the same module object to all four adapters,
 * and each get() calls the matching module method. Only the list presenter has a dependency: its
 * adapter resolves the SportCentersSorter binding in attach and reports it in getDependencies
 * before get() may run. Unlike the root module's adapter, this one can construct its own module.
 */
package com.ixdalia.di;

import com.ixdalia.bookings.controller.SportCentersSorter;
import com.ixdalia.bookings.presenter.CurrentUserBookingsPresenter;
import com.ixdalia.bookings.presenter.FreeSportCentersListPresenter;
import com.ixdalia.bookings.presenter.FreeSportCentersMapPresenter;
import com.ixdalia.bookings.presenter.OldUserBookingsPresenter;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

public final class SingletonBookingsModule$$ModuleAdapter extends ModuleAdapter<SingletonBookingsModule> {
    /**
     * Uses the same MyApp members-injection key as the root adapter, so both modules serve the
     * same injection target.
     */
    private static final String[] INJECTS = { "members/com.ixdalia.MyApp", };
    private static final Class<?>[] STATIC_INJECTIONS = {};
    private static final Class<?>[] INCLUDES = {};

    public SingletonBookingsModule$$ModuleAdapter() {
        // The booleans are overrides=false, complete=true and library=true, matching the @Module
        // attributes.
        super(SingletonBookingsModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
    }

    /**
     * Lets Dagger build the module when none is passed in. This works because the module has a
     * no-argument constructor and holds no state.
     */
    @Override public SingletonBookingsModule newModule() {
        return new SingletonBookingsModule();
    }

    @Override public void getBindings(BindingsGroup map, SingletonBookingsModule module) {
        // Keys must equal the class names that other bindings request; a mismatch leaves the
        // presenter unresolvable at link time.
        map.contributeProvidesBinding("com.ixdalia.bookings.presenter.FreeSportCentersListPresenter", new ProvideFreeSportCentersListPresenterProvidesAdapter(module));
        map.contributeProvidesBinding("com.ixdalia.bookings.presenter.FreeSportCentersMapPresenter", new ProvideFreeSportCentersMapPresenterProvidesAdapter(module));
        map.contributeProvidesBinding("com.ixdalia.bookings.presenter.CurrentUserBookingsPresenter", new ProvideCurrentUserBookingsPresenterProvidesAdapter(module));
        map.contributeProvidesBinding("com.ixdalia.bookings.presenter.OldUserBookingsPresenter", new ProvideOldUserBookingsPresenterProvidesAdapter(module));
    }

    /**
     * Provides {@code @Provides} methods from {@link SingletonBookingsModule}.
     */
    public static final class ProvideFreeSportCentersListPresenterProvidesAdapter extends ProvidesBinding<FreeSportCentersListPresenter> {
        private final SingletonBookingsModule module;

        private Binding<SportCentersSorter> sportCentersSorter;

        public ProvideFreeSportCentersListPresenterProvidesAdapter(SingletonBookingsModule module) {
            // true marks the binding as singleton, mirroring @Singleton on the module method. All
            // four adapters set the same flag.
            super("com.ixdalia.bookings.presenter.FreeSportCentersListPresenter", true, "com.ixdalia.di.SingletonBookingsModule", "provideFreeSportCentersListPresenter");
            this.module = module;
            setLibrary(true);
        }

        @Override public void attach(Linker linker) {
            // SportCentersSorter is not provided by this module, so the linker has to find its
            // binding elsewhere. Until attach runs, this field is null.
            sportCentersSorter = (Binding<SportCentersSorter>) linker.requestBinding("com.ixdalia.bookings.controller.SportCentersSorter", SingletonBookingsModule.class, getClass().getClassLoader());
        }

        @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
            // Reported so that graph validation checks the sorter is bound before the presenter is
            // used.
            getBindings.add(sportCentersSorter);
        }

        @Override public FreeSportCentersListPresenter get() {
            // Because of the singleton flag this runs once, so the cached presenter keeps
            // whichever sorter instance that single call received.
            return module.provideFreeSportCentersListPresenter(sportCentersSorter.get());
        }
    }

    /**
     * Provides {@code @Provides} methods from {@link SingletonBookingsModule}.
     */
    public static final class ProvideFreeSportCentersMapPresenterProvidesAdapter extends ProvidesBinding<FreeSportCentersMapPresenter> {
        private final SingletonBookingsModule module;

        public ProvideFreeSportCentersMapPresenterProvidesAdapter(SingletonBookingsModule module) {
            super("com.ixdalia.bookings.presenter.FreeSportCentersMapPresenter", true, "com.ixdalia.di.SingletonBookingsModule", "provideFreeSportCentersMapPresenter");
            this.module = module;
            setLibrary(true);
        }

        @Override public FreeSportCentersMapPresenter get() {
            // The module method takes no parameters, hence there is no attach or getDependencies
            // override in this adapter or the next two.
            return module.provideFreeSportCentersMapPresenter();
        }
    }

    /**
     * Provides {@code @Provides} methods from {@link SingletonBookingsModule}.
     */
    public static final class ProvideCurrentUserBookingsPresenterProvidesAdapter extends ProvidesBinding<CurrentUserBookingsPresenter> {
        private final SingletonBookingsModule module;

        public ProvideCurrentUserBookingsPresenterProvidesAdapter(SingletonBookingsModule module) {
            super("com.ixdalia.bookings.presenter.CurrentUserBookingsPresenter", true, "com.ixdalia.di.SingletonBookingsModule", "provideCurrentUserBookingsPresenter");
            this.module = module;
            setLibrary(true);
        }

        @Override public CurrentUserBookingsPresenter get() {
            return module.provideCurrentUserBookingsPresenter();
        }
    }

    /**
     * Provides {@code @Provides} methods from {@link SingletonBookingsModule}.
     */
    public static final class ProvideOldUserBookingsPresenterProvidesAdapter extends ProvidesBinding<OldUserBookingsPresenter> {
        private final SingletonBookingsModule module;

        public ProvideOldUserBookingsPresenterProvidesAdapter(SingletonBookingsModule module) {
            super("com.ixdalia.bookings.presenter.OldUserBookingsPresenter", true, "com.ixdalia.di.SingletonBookingsModule", "provideOldUserBookingsPresenter");
            this.module = module;
            setLibrary(true);
        }

        @Override public OldUserBookingsPresenter get() {
            return module.provideOldUserBookingsPresenter();
        }
    }
}
