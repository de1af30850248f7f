package data.booking.net;

import com.ixdalia.data.ConexionServidor;
import com.squareup.okhttp.OkHttpClient;

import javax.inject.Inject;

import retrofit.RestAdapter;
import retrofit.client.OkClient;
import retrofit.converter.Converter;

/**
 * Crea el cliente de BookingRestApi sobre el OkHttpClient de la app. Con la propiedad del sistema
 * ixdalia.server las peticiones van a esa base (/mobileapp/...), como en ConexionServidor.
 */
public class BookingRestAdapter {

    private final OkHttpClient okHttpClient;

    @Inject
    public BookingRestAdapter(OkHttpClient okHttpClient) {
        this.okHttpClient = okHttpClient;
    }

    public BookingRestApi create(Converter converter) {
        return new RestAdapter.Builder()
                .setEndpoint(getEndpoint())
                .setClient(new OkClient(okHttpClient))
                .setConverter(converter)
                .build()
                .create(BookingRestApi.class);
    }

    static String getEndpoint() {
        return ConexionServidor.servidor(ConexionServidor.url).replaceAll("/+$", "");
    }
}
