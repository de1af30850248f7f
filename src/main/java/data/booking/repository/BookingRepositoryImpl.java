/*
 * Implements the booking repository by handing each call to one of the injected data stores. When
 * a store takes a request object, the method first wraps its arguments in one. Results are
 * returned unchanged, with two exceptions: free centers pass through SportCenterMapper, and the
 * Braintree token is reduced to its client token string. Every call is synchronous.
 */
package data.booking.repository;

import data.booking.dataStore.BookingOptionsDataStore;
import data.booking.dataStore.BraintreeTokenDataStore;
import data.booking.dataStore.CourtBookingDataStore;
import data.booking.dataStore.MyBookingsDataStore;
import data.booking.dataStore.SportCenterDataStore;
import data.booking.model.CourtBookingRequest;
import data.booking.model.bookingOptions.BookingOptionsRequest;
import data.booking.model.sportCenter.SportCenterMapper;
import data.booking.model.sportCenter.SportCenterRequest;

import domain.bookings.model.BookingDetails;
import domain.bookings.model.BraintreePaymentInfo;
import domain.bookings.model.CourtBookingInfo;
import domain.bookings.model.MyBookings;
import domain.bookings.model.SportCenter;
import domain.bookings.repository.BookingRepository;

import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

/**
 * BookingRepository sobre los almacenes de datos de reservas (Retrofit al servidor). Los trabajos
 * lo llaman desde su hilo.
 */
public class BookingRepositoryImpl implements BookingRepository {

    /**
     * The stores are filled by field injection after the empty constructor runs. An instance built
     * with plain new, and never injected, has every store null.
     */
    @Inject
    SportCenterDataStore sportCenterDataStore;

    @Inject
    BookingOptionsDataStore bookingOptionsDataStore;

    @Inject
    CourtBookingDataStore courtBookingDataStore;

    @Inject
    MyBookingsDataStore myBookingsDataStore;

    @Inject
    BraintreeTokenDataStore braintreeTokenDataStore;

    @Inject
    public BookingRepositoryImpl() {
    }

    @Override
    public BookingDetails getBookingOptions(String token, String courtId, Calendar date, int sport, String extraSlots) {
        // BookingOptionsRequest takes sport before date, which is the reverse of this method's
        // parameter order.
        return bookingOptionsDataStore.getBookingOptions(new BookingOptionsRequest(token, courtId, sport, date, extraSlots));
    }

    @Override
    public List<SportCenter> getFree(String token, int sport, Calendar date, int indoor) {
        // The store returns the data-layer SportCenter list. The mapper turns it into domain
        // SportCenter objects before it is returned.
        return SportCenterMapper.transform(sportCenterDataStore.getFreeSportCenters(new SportCenterRequest(token, sport, date, indoor)));
    }

    @Override
    public MyBookings getMyBookings(String token) {
        // The store's method is named getFreeSportCenters, yet here it is given only the token and
        // its result is returned as MyBookings.
        return myBookingsDataStore.getFreeSportCenters(token);
    }

    @Override
    public String getBraintreeToken(String token) {
        // Only the client token string from the response is returned, so callers never see the
        // rest of the response.
        return braintreeTokenDataStore.getBraintreeToken(token).getClientToken();
    }

    @Override
    public BraintreePaymentInfo sendBraintreePayment(String token, String nonce, int bookingId) {
        // The payment type is always TYPE_PAYMENT_BOOKING in this method, and bookingId is passed
        // on to the store with the nonce.
        return braintreeTokenDataStore.sendPayment(token, nonce, bookingId, BraintreePaymentInfo.TYPE_PAYMENT_BOOKING);
    }

    @Override
    public CourtBookingInfo bookCourt(String token, String courtId, Calendar date, int sport, int optionId, double totalPrice) {
        return courtBookingDataStore.bookCourt(new CourtBookingRequest(token, courtId, date, sport, optionId, totalPrice));
    }
}
