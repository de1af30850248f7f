// Stand-in for the app's backend (mobileapp/ operations): court bookings (sport centers, courts, booking options, bookings) and the Braintree client token / payment (Braintree can't be reached: payments stay unpaid).
package stubserver;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The app sends (Retrofit, data.booking.net): the operation name = 1, token, date (Unix seconds of the day), hour
 * ("HH:mm"), sport, indoor (0 outdoor, 1 indoor, 2 all), idCourt, idOption, totalPrice; booking replies are plists,
 * Braintree replies JSON. Courts open 08:00–23:00; a booking to pay online holds its court for
 * {@link #MINUTOS_PAGO} minutes and is confirmed only by a payment (which Braintree never confirms here).
 */
public class BookingOps {
    public static final Map<Integer, Centro> CENTROS = new LinkedHashMap<>();
    public static final Map<Integer, Pista> PISTAS = new LinkedHashMap<>();
    public static final Map<Integer, Reserva> RESERVAS = new LinkedHashMap<>();
    static final int APERTURA = 8, CIERRE = 23, MINUTOS_PAGO = 15;
    /** option ids: 1 → 60 minutes, 2 → 90 minutes (10 % cheaper per hour) */
    static final int[] MINUTOS = {60, 90};
    static final DateTimeFormatter FECHA = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm");

    public static class Centro {
        public int id;
        public String nombre, direccion;
        public double lat, lon;
        public boolean pagoOnline;
        public List<Integer> pistas = new ArrayList<>();
    }

    public static class Pista {
        public int id, idCentro, idDeporte;
        public String nombre;
        public boolean cubierta;
        public double precioHora;
    }

    public static class Reserva {
        public int id, idJugador, idPista, minutos;
        public LocalDateTime inicio;
        public double importe;
        /** "confirmada" (pay at the center), "pendiente" (to pay online), "pagada" */
        public String estado;
        public long caduca; // pendiente: holds the court until this instant (ms)

        boolean ocupa() { return !"pendiente".equals(estado) || System.currentTimeMillis() < caduca; }
        LocalDateTime fin() { return inicio.plusMinutes(minutos); }
    }

    static void register() {
        seed();
        Ops.reg("getFreeSportCenters", r -> {
            Store.User u = r.user();
            LocalDateTime inicio = inicio(r);
            List<Object> l = new ArrayList<>();
            if (u != null && inicio != null && inicio.isAfter(LocalDateTime.now()))
                for (Centro c : CENTROS.values()) {
                    Pista p = null;
                    for (Pista x : libres(c, r.i("sport"), inicio, 60))
                        if (r.i("indoor") == 2 || x.cubierta == (r.i("indoor") == 1)) { p = x; break; }
                    if (p != null)
                        l.add(Plist.map("name", c.nombre, "address", c.direccion, "id", c.id, "idCourt", p.id,
                                "thumbUrl", r.base() + "/images/sportcenters/" + c.id + ".jpg", "lat", c.lat, "lon", c.lon,
                                "price", p.precioHora));
                }
            return Plist.map("freeCourts", l);
        });
        Ops.reg("getBookingOptions", r -> {
            r.needUser();
            Pista p = PISTAS.get(r.i("idCourt"));
            if (p == null) throw new Fail("La pista no existe");
            LocalDateTime inicio = inicio(r);
            List<Object> pistas = new ArrayList<>(), opciones = new ArrayList<>();
            if (inicio != null && inicio.isAfter(LocalDateTime.now())) {
                for (Pista x : libres(CENTROS.get(p.idCentro), p.idDeporte, inicio, 60))
                    pistas.add(Plist.map("nombre", x.nombre, "idPista", x.id));
                for (int o = 1; o <= MINUTOS.length; o++)
                    if (libre(p, inicio, MINUTOS[o - 1])) opciones.add(opcion(p, inicio, o));
            }
            return Plist.map("othersCourts", pistas, "options", opciones);
        });
        Ops.reg("bookCourt", r -> {
            Store.User u = r.needUser();
            Pista p = PISTAS.get(r.i("idCourt"));
            if (p == null) throw new Fail("La pista no existe");
            LocalDateTime inicio = inicio(r);
            int o = r.i("idOption");
            if (o < 1 || o > MINUTOS.length) throw new Fail("Opción de reserva no válida");
            if (inicio == null || !inicio.isAfter(LocalDateTime.now())) throw new Fail("La fecha elegida ya ha pasado");
            if (!libre(p, inicio, MINUTOS[o - 1])) throw new Fail("La pista ya no está libre a esa hora");
            double total = (Double) opcion(p, inicio, o).get("totalPrice");
            if (Math.abs(total - r.d("totalPrice")) > 0.005)
                throw new Fail("El precio ha cambiado: ahora son " + euros(total));
            Centro c = CENTROS.get(p.idCentro);
            Reserva b = new Reserva();
            b.id = Store.S.nextId();
            b.idJugador = u.id;
            b.idPista = p.id;
            b.inicio = inicio;
            b.minutos = MINUTOS[o - 1];
            b.importe = total;
            b.estado = c.pagoOnline ? "pendiente" : "confirmada";
            b.caduca = System.currentTimeMillis() + MINUTOS_PAGO * 60_000L;
            RESERVAS.put(b.id, b);
            return Plist.map("idBooking", b.id, "success", c.pagoOnline ? 2 : 1, "error", "",
                    "info", c.pagoOnline ? "Paga ahora para confirmar la reserva" : "Pagarás " + euros(total) + " en " + c.nombre);
        });
        Ops.reg("getMyBookings", r -> {
            Store.User u = r.needUser();
            List<Object> pasadas = new ArrayList<>(), actuales = new ArrayList<>();
            for (Reserva b : RESERVAS.values()) {
                if (b.idJugador != u.id || "pendiente".equals(b.estado)) continue;
                Pista p = PISTAS.get(b.idPista);
                (b.fin().isBefore(LocalDateTime.now()) ? pasadas : actuales).add(Plist.map(
                        "price", euros(b.importe) + ("pagada".equals(b.estado) ? " (pagada)" : " (pago en el centro)"),
                        "court", p.nombre, "venue", CENTROS.get(p.idCentro).nombre, "date", FECHA.format(b.inicio)));
            }
            return Plist.map("oldBookings", pasadas, "currentBookings", actuales);
        });
        // JSON replies (Gson): errors travel in the JSON, never as a plist
        Ops.reg("getBraintreeToken", r -> r.user() == null ? "{\"error\":\"Sesión caducada\"}"
                : "{\"client_token\":\"stub-" + r.user().id + "-" + Store.S.nextId() + "\"}");
        // Every branch answers success NO, even with a valid nonce and a pendiente booking. The
        // nonce is never passed to Braintree, whose gateway would use it to create a sale
        // transaction, so the booking never becomes pagada. The client token above is also put
        // together here rather than issued by the Braintree gateway.
        Ops.reg("sendBraintreePayment", r -> {
            Store.User u = r.user();
            Reserva b = RESERVAS.get(r.i("concept"));
            String error;
            if (u == null) error = "Sesión caducada";
            else if (r.i("typePayment") == 0 && (b == null || b.idJugador != u.id)) error = "La reserva no existe";
            else if (r.i("typePayment") == 0 && !"pendiente".equals(b.estado)) error = "Esta reserva no está pendiente de pago";
            else if (r.s("nonce", "").isBlank()) error = "Falta el método de pago";
            else error = "No se ha podido cobrar: el servicio de pago no está disponible";
            return "{\"success\":\"NO\",\"error\":\"" + error + "\"}";
        });
    }

    /** The courts of center c for sport that are free from inicio for minutos, in id order. */
    static List<Pista> libres(Centro c, int sport, LocalDateTime inicio, int minutos) {
        List<Pista> l = new ArrayList<>();
        for (int id : c.pistas) {
            Pista p = PISTAS.get(id);
            if (p.idDeporte == sport && libre(p, inicio, minutos)) l.add(p);
        }
        return l;
    }

    static boolean libre(Pista p, LocalDateTime inicio, int minutos) {
        LocalDateTime fin = inicio.plusMinutes(minutos);
        if (inicio.toLocalTime().isBefore(LocalTime.of(APERTURA, 0)) || fin.isAfter(inicio.toLocalDate().atTime(CIERRE, 0)))
            return false;
        for (Reserva b : RESERVAS.values())
            if (b.idPista == p.id && b.ocupa() && b.inicio.isBefore(fin) && inicio.isBefore(b.fin())) return false;
        return true;
    }

    /** Option o (1-based) of court p at inicio: base price (90 minutes 10 % cheaper) + light from 19:00. */
    static Map<String, Object> opcion(Pista p, LocalDateTime inicio, int o) {
        int minutos = MINUTOS[o - 1];
        double base = redondea(p.precioHora * minutos / 60.0 * (minutos > 60 ? 0.9 : 1));
        double luz = inicio.getHour() >= 19 ? 1.5 : 0.0;
        return Plist.map("id", o, "name", minutos + " minutos", "conceptExtra", "luz", "extraPrice", luz,
                "descountPrice", base, "currency", "€", "totalPrice", redondea(base + luz));
    }

    /** Day of param date (Unix seconds) at param hour ("HH:mm"), local time; null when either is bad. */
    static LocalDateTime inicio(Req r) {
        try {
            LocalDate dia = Instant.ofEpochSecond(Long.parseLong(r.s("date").trim())).atZone(ZoneId.systemDefault()).toLocalDate();
            return dia.atTime(LocalTime.parse(r.s("hour").trim()));
        } catch (RuntimeException e) {
            return null;
        }
    }

    static double redondea(double d) { return Math.round(d * 100) / 100.0; }

    static String euros(double d) { return String.format(Locale.US, "%.2f €", d); }

    static void seed() {
        centro("Club de Pádel Las Encinas", "Calle de los Olivos 12, Madrid", 40.4203, -3.7058, false,
                pista("Pista 1", 7, false, 16), pista("Pista 2", 7, false, 16), pista("Pista 3", 7, false, 18));
        centro("Polideportivo Río Verde", "Avenida del Río 45, Madrid", 40.4012, -3.6891, true,
                pista("Pádel cubierta 1", 7, true, 20), pista("Pádel cubierta 2", 7, true, 20),
                pista("Tenis central", 5, false, 12), pista("Fútbol 7", 1, false, 60), pista("Baloncesto", 6, true, 30));
        centro("Centro Deportivo Los Almendros", "Calle del Almendro 3, Madrid", 40.4388, -3.7204, false,
                pista("Tenis 1", 5, false, 10), pista("Pádel A", 7, false, 14));
    }

    static Pista pista(String nombre, int deporte, boolean cubierta, double precio) {
        Pista p = new Pista();
        p.nombre = nombre;
        p.idDeporte = deporte;
        p.cubierta = cubierta;
        p.precioHora = precio;
        return p;
    }

    static void centro(String nombre, String direccion, double lat, double lon, boolean pagoOnline, Pista... pistas) {
        Centro c = new Centro();
        c.id = Store.S.nextId();
        c.nombre = nombre;
        c.direccion = direccion;
        c.lat = lat;
        c.lon = lon;
        c.pagoOnline = pagoOnline;
        for (Pista p : pistas) {
            p.id = Store.S.nextId();
            p.idCentro = c.id;
            PISTAS.put(p.id, p);
            c.pistas.add(p.id);
        }
        CENTROS.put(c.id, c);
    }
}
