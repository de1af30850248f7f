package com.ixdalia.bookings.module;

import data.booking.repository.BookingRepositoryImpl;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import domain.bookings.repository.BookingRepository;

import java.util.Set;

/**
 * A manifest of {@code @Provides} methods for {@link BookingModule}.
 */
public final class BookingModule$$ModuleAdapter extends ModuleAdapter<BookingModule> {
    private static final String[] INJECTS = {
            "members/com.ixdalia.bookings.view.activity.FreeSportCentersActivity",
            "members/com.ixdalia.bookings.view.fragment.FreeSportCentersListFragment",
            "members/com.ixdalia.bookings.view.fragment.FreeSportCentersMapFragment",
            "members/com.ixdalia.bookings.view.activity.BookingFilterActivity",
            "members/com.ixdalia.bookings.view.activity.BookingDetailActivity",
            "members/com.ixdalia.bookings.view.activity.BookingProcessActivity",
            "members/com.ixdalia.bookings.view.activity.SportCenterMapActivity",
            "members/com.ixdalia.bookings.view.activity.MyBookingsActivity",
            "members/com.ixdalia.bookings.view.fragment.UserBookingsFragment",
    };
    private static final Class<?>[] STATIC_INJECTIONS = {};
    private static final Class<?>[] INCLUDES = {};

    public BookingModule$$ModuleAdapter() {
        super(BookingModule.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, false /*complete*/, true /*library*/);
    }

    @Override
    public BookingModule newModule() {
        return new BookingModule();
    }

    @Override
    public void getBindings(BindingsGroup map, BookingModule module) {
        map.contributeProvidesBinding("domain.bookings.repository.BookingRepository", new ProvideBookingRepositoryProvidesAdapter(module));
    }

    /**
     * A {@code @Provides} method {@link Binding} for {@link BookingModule#provideBookingRepository}.
     */
    public static final class ProvideBookingRepositoryProvidesAdapter extends ProvidesBinding<BookingRepository> {
        private final BookingModule module;

        private Binding<BookingRepositoryImpl> bookingRepository;

        public ProvideBookingRepositoryProvidesAdapter(BookingModule module) {
            super("domain.bookings.repository.BookingRepository", false, "com.ixdalia.bookings.module.BookingModule", "provideBookingRepository");
            this.module = module;
            setLibrary(true);
        }

        @Override
        public void attach(Linker linker) {
            bookingRepository = (Binding<BookingRepositoryImpl>) linker.requestBinding("data.booking.repository.BookingRepositoryImpl", BookingModule.class, getClass().getClassLoader());
        }

        @Override
        public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
            getBindings.add(bookingRepository);
        }

        @Override
        public BookingRepository get() {
            return module.provideBookingRepository(bookingRepository.get());
        }
    }
}
