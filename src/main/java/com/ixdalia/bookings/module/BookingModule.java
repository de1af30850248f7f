package com.ixdalia.bookings.module;

import com.ixdalia.bookings.view.activity.BookingDetailActivity;
import com.ixdalia.bookings.view.activity.BookingFilterActivity;
import com.ixdalia.bookings.view.activity.BookingProcessActivity;
import com.ixdalia.bookings.view.activity.FreeSportCentersActivity;
import com.ixdalia.bookings.view.activity.MyBookingsActivity;
import com.ixdalia.bookings.view.activity.SportCenterMapActivity;
import com.ixdalia.bookings.view.fragment.FreeSportCentersListFragment;
import com.ixdalia.bookings.view.fragment.FreeSportCentersMapFragment;
import com.ixdalia.bookings.view.fragment.UserBookingsFragment;

import data.booking.repository.BookingRepositoryImpl;

import dagger.Module;
import dagger.Provides;

import domain.bookings.repository.BookingRepository;

/**
 * Módulo de las pantallas de reservas: se añade al grafo de la aplicación (MyApp.plus) y da el
 * repositorio de reservas a los trabajos.
 */
@Module(
        complete = false,
        library = true,
        injects = {
                FreeSportCentersActivity.class,
                FreeSportCentersListFragment.class,
                FreeSportCentersMapFragment.class,
                BookingFilterActivity.class,
                BookingDetailActivity.class,
                BookingProcessActivity.class,
                SportCenterMapActivity.class,
                MyBookingsActivity.class,
                UserBookingsFragment.class
        }
)
public class BookingModule {

    @Provides
    public BookingRepository provideBookingRepository(BookingRepositoryImpl bookingRepository) {
        return bookingRepository;
    }
}
