/*
 * Describes the server's booking calls as Retrofit 1 methods. Each method returns the response
 * body as a String and runs synchronously on the calling thread. Every call names its operation
 * through a query parameter, passes the user's token, and adds device and language parameters.
 */
package data.booking.net;

import retrofit.http.GET;
import retrofit.http.Query;

/**
 * Operaciones de reservas del servidor (Retrofit 1). Como en el resto de la app, la operación la
 * nombra un parámetro con valor 1; las respuestas son plist (texto, con StringConverter).
 */
public interface BookingRestApi {

    /**
     * Lists the centers free at the given date and hour for a sport. The date is a long and the
     * hour is a String, and indoor is sent as an int.
     */
    @GET("/loginmapp")
    String getFreeSportCenters(@Query("getFreeSportCenters") int method, @Query("token") String token,
                               @Query("date") long date, @Query("hour") String hour, @Query("sport") int sport,
                               @Query("indoor") int indoor, @Query("device") int device,
                               @Query("idiomaMovil") String language, @Query("developer") int developer);

    /**
     * Unlike the other reads this call takes no developer parameter. It also needs the court id
     * and the extraSlots value.
     */
    @GET("/loginmapp")
    String getBookingOptions(@Query("getBookingOptions") int method, @Query("token") String token,
                             @Query("idCourt") String courtId, @Query("date") long date, @Query("hour") String hour,
                             @Query("sport") int sport, @Query("device") int device,
                             @Query("idiomaMovil") String language, @Query("extraSlots") String extraSlots);

    /**
     * Booking changes state on the server, so it goes to /actionmapp. The two other read calls go
     * to /loginmapp. It sends the chosen option and the total price.
     */
    @GET("/actionmapp")
    String bookCourt(@Query("bookCourt") int method, @Query("token") String token, @Query("idCourt") String courtId,
                     @Query("date") long date, @Query("hour") String hour, @Query("sport") int sport,
                     @Query("idOption") int optionId, @Query("totalPrice") double totalPrice,
                     @Query("device") int device, @Query("idiomaMovil") String language,
                     @Query("developer") int developer);

    /**
     * The simplest call, carrying only the operation, the token, the device and the language.
     */
    @GET("/loginmapp")
    String getMyBookings(@Query("getMyBookings") int method, @Query("token") String token,
                         @Query("device") int device, @Query("idiomaMovil") String language);
}
