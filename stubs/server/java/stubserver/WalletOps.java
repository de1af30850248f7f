// Stand-in for the app's backend (mobileapp/ operations): wallet balance and transactions, bank details, tickets and event payments (only the wallet and cash move money; card/Braintree payments stay unpaid).
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class WalletOps {
    public static final Map<Integer, Tiket> TIKETS = new LinkedHashMap<>();
    static final Map<Integer, List<Map<String, Object>>> MOVIMIENTOS = new LinkedHashMap<>();
    static final Map<Integer, Map<String, Object>> BANCO = new LinkedHashMap<>();
    static final int MINUTOS_RESERVA = 10;

    /** a paid place in an event (owner idJugador, bought by idPagador); usado = attached to the owner's place */
    public static class Tiket {
        public int id, idJugador, idPagador, idEvento;
        public double importe;
        public boolean usado;
    }

    static void register() {
        Ops.reg("getUserTransactions", r -> cartera(r.needUser()));
        Ops.reg("getBalancePlayer", r -> Plist.map("saldo", r.needUser().saldo));
        Ops.reg("getConfigurationWallet", r -> new LinkedHashMap<>(BANCO.getOrDefault(r.needUser().id, Map.of())));
        Ops.reg("editConfigurationWallet", r -> {
            Store.User u = r.needUser();
            if (r.s("numberAccount", "").isBlank() || r.s("beneficiary", "").isBlank())
                throw new Fail("Indica el número de cuenta y el beneficiario");
            BANCO.put(u.id, Plist.map("numberAccount", r.s("numberAccount").trim(), "beneficiary", r.s("beneficiary").trim(),
                    "entity", r.s("entity", "").trim()));
            return Plist.map("OK", "OK");
        });
        Ops.reg("move2paypalOrganizer", r -> {
            Store.User u = r.needUser();
            if (!BANCO.containsKey(u.id)) throw new Fail("Antes tienes que indicar tus datos bancarios");
            if (u.saldo <= 0) throw new Fail("No tienes saldo para transferir");
            mover(u, -u.saldo, "Transferencia", "Transferencia a tu cuenta " + BANCO.get(u.id).get("beneficiary"), 0);
            return cartera(u);
        });
        Ops.reg("cashBuyTiket", r -> {
            Store.User u = r.needUser();
            Evento e = EventOps.ev(r, "eventId");
            Evento.Plaza p = e.plaza(u.id);
            if (p != null && p.idTiket != null) throw new Fail("Ya tienes tiket para este evento");
            Tiket t = r.has("reuseticket") ? libre(u.id, e.id) : comprar(u, e);
            if (t == null) throw new Fail("No tienes ningún tiket para este evento");
            if (p != null) { p.idTiket = t.id; p.confirmado = 1; t.usado = true; }
            return Plist.map("idTiket", t.id);
        });
        Ops.reg("leavePaidEventWarning", r -> {
            Store.User u = r.needUser();
            Evento e = EventOps.ev(r, "eventoId");
            Evento.Plaza p = e.plaza(u.id);
            if (p == null || p.idTiket == null) throw new Fail("No tienes tiket para este evento");
            Tiket t = TIKETS.get(p.idTiket);
            return Plist.map("textDialogLeave1", "Has pagado " + euros(t.importe) + " por tu plaza en este evento.",
                    "textDialogLeave2", devolvible(e) ? "Si te das de baja ahora se devolverá el importe a tu monedero."
                            : "Si te das de baja no se devolverá el importe, pero podrás usar tu tiket más tarde o dárselo a un amigo.",
                    "tieneBotonTransferirTiketInscripcion", true);
        });
        Ops.reg("transferTiket", r -> {
            Store.User u = r.needUser();
            Tiket t = propio(u, r.i("tiketId"));
            Evento e = EventOps.EVENTOS.get(t.idEvento);
            return Plist.map("amigos", EventOps.amigos(u, id -> e.plaza(id) == null), "tieneBotonTransferirAMi", devolvible(e),
                    "textoTransferirTiket", "Elige a quién das tu tiket de " + euros(t.importe) + " para «" + e.titulo + "»");
        });
        Ops.reg("transferTicket", r -> {
            Store.User u = r.needUser();
            Tiket t = propio(u, r.i("ticketId"));
            Evento e = EventOps.EVENTOS.get(t.idEvento);
            Evento.Plaza p = e.plaza(u.id);
            if (r.has("transferMe")) {
                if (!devolvible(e)) throw new Fail("Este tiket ya no se puede devolver");
                if (p != null && t.usado) { p.idTiket = null; EventOps.quitar(e, p, true); }
                devolver(t.id);
            } else {
                Store.User a = EventOps.user(r.i("destinatarioId"));
                if (a == null || !u.amigos.contains(a.id)) throw new Fail("Solo puedes dar tu tiket a un amigo");
                if (e.plaza(a.id) != null) throw new Fail(EventOps.nombre(a) + " ya está apuntado al evento");
                if (p != null && t.usado) { p.idJugador = a.id; p.confirmado = 1; p.llevaBalon = 0; p.idPareja = 0; e.bajas.put(u.id, Store.now()); }
                t.idJugador = a.id;
            }
            return Plist.map("OK", "OK");
        });
        Ops.reg("getPaymentRequirements", r -> {
            Store.User u = r.needUser();
            Evento e = EventOps.ev(r, "idEvento");
            double tiket = EventOps.precioTiket(e);
            return Plist.map("priceBase", e.precio, "feeCash", 0.0, "feeTiket", 0.0, "totalCash", e.precio, "totalTiket", tiket,
                    "priceToCharge", tiket, "saldo", u.saldo, "promoServiceFee", false,
                    "infoRefundTiket", e.allowrefundpayment == 1 ? "Puedes darte de baja hasta " + e.hoursrefund + " horas antes y se te devolverá el importe." : null,
                    "infoWarning", u.saldo < tiket ? "No tienes saldo suficiente en tu monedero para pagar el tiket." : null);
        });
        Ops.reg("reserveSpaceForPayment", r -> {
            Store.User u = r.needUser();
            Evento e = EventOps.ev(r, "idEvento");
            if (e.plaza(u.id) == null && e.lleno() && !EventOps.reservada(e, u.id)) throw new Fail("El evento está completo");
            reservar(e, u.id);
            return Plist.map("OK", "OK", "min", MINUTOS_RESERVA, "sec", 0);
        });
        Ops.reg("calculatePayAddPlayers", r -> {
            Store.User u = r.needUser();
            Evento e = EventOps.ev(r, "idEvento");
            List<Store.User> si = new ArrayList<>(), no = new ArrayList<>();
            for (String s : r.all("registrado")) {
                Store.User a = EventOps.user(Store.num(s));
                if (a != null) (e.plaza(a.id) == null && !si.contains(a) ? si : no).add(a);
            }
            if (e.inscritos() + si.size() > e.capacidad) throw new Fail("No quedan plazas suficientes en el evento");
            return Plist.map("puedenApuntarse", si.stream().map(a -> Plist.map("id", a.id, "nombreCompleto", EventOps.nombre(a),
                            "photoUrl2", ProfileOps.foto2(a))).collect(Collectors.toList()),
                    "precioTotal", si.size() * EventOps.precioTiket(e), "precioTiket", EventOps.precioTiket(e),
                    "equipo", r.i("equipo") == 1 ? e.nombreEquipoA : r.i("equipo") == 2 ? e.nombreEquipoB : null,
                    "noApuntados", no.isEmpty() ? null : no.stream().map(EventOps::nombre).collect(Collectors.joining(", ")));
        });
        Ops.reg("payForFriend", r -> {
            Store.User u = r.needUser();
            Evento e = EventOps.ev(r, "idEvent");
            Store.User a = EventOps.user(r.i("idFriend"));
            Evento.Plaza p = a == null ? null : e.plaza(a.id);
            if (p == null) throw new Fail("El jugador no está apuntado al evento");
            if (p.idTiket != null) throw new Fail(EventOps.nombre(a) + " ya tiene pagada su plaza");
            double precio = EventOps.precioTiket(e);
            Map<String, Object> estado = Plist.map("friendName", EventOps.nombre(a), "idFriend", a.id);
            if (u.saldo >= precio) {
                Tiket t = comprar(u, e);
                t.idJugador = a.id;
                t.usado = true;
                p.idTiket = t.id;
                p.confirmado = 1;
                estado.put("paid", true);
            }
            return Plist.map("friendStatus", estado, "totalPriceToCharge", Math.max(0, precio - u.saldo));
        });
        Ops.reg("joinEventWithFriends", r -> {
            Store.User u = r.needUser();
            Evento e = EventOps.ev(r, "idEvent");
            int pm = EventOps.permiso(e, u);
            if (pm != 1) return Plist.map("mainPlayerStatus", Plist.map("error", EventOps.texto(pm)));
            boolean online = r.i("online") == 1;
            if (!online && EventOps.soloTiket(e)) return Plist.map("error", "Este evento solo admite el pago online");
            List<Store.User> van = new ArrayList<>(List.of(u));
            List<Map<String, Object>> amigos = new ArrayList<>();
            for (String s : r.all("idFriend")) {
                Store.User a = EventOps.user(Store.num(s));
                if (a == null || van.contains(a)) continue;
                Map<String, Object> st = Plist.map("friendName", EventOps.nombre(a), "idFriend", a.id);
                if (e.plaza(a.id) != null) st.put("error", "Ya está apuntado al evento");
                else van.add(a);
                amigos.add(st);
            }
            long reservadas = van.stream().filter(a -> EventOps.reservada(e, a.id)).count();
            if (e.inscritos() - reservadas + van.size() > e.capacidad) return Plist.map("error", "No quedan plazas suficientes en el evento");
            double total = van.size() * EventOps.precioTiket(e);
            String como = !online ? "cash" : u.saldo >= total ? "paid" : "preBooking";
            for (Store.User a : van) {
                if (como.equals("preBooking")) { reservar(e, a.id); continue; }
                Evento.Plaza p = EventOps.apuntar(e, a.id, 0);
                if (como.equals("paid")) { Tiket t = comprar(u, e); t.idJugador = a.id; t.usado = true; p.idTiket = t.id; }
            }
            for (Map<String, Object> st : amigos) if (st.get("error") == null) st.put(como, true);
            return Plist.map("mainPlayerStatus", Plist.map(como, true), "friendsStatus", amigos,
                    "totalPriceToCharge", total, "min", MINUTOS_RESERVA, "sec", 0);
        });
        Ops.reg("checkPermissionContact", r -> {
            Store.User u = r.needUser();
            Evento e = EventOps.ev(r, "idEvent");
            Store.User a = Store.S.users.values().stream().filter(o -> r.all("email").stream().anyMatch(m -> m.equalsIgnoreCase(o.email))
                    || o.telefono != null && !o.telefono.isEmpty() && r.all("phone").stream().anyMatch(t -> t.replaceAll("[^0-9]", "").endsWith(o.telefono.replaceAll("[^0-9]", ""))))
                    .findFirst().orElse(null);
            if (a == null) throw new Fail("Este contacto todavía no tiene cuenta");
            if (a == u) throw new Fail("Ese contacto eres tú");
            int pm = EventOps.permiso(e, a);
            return Plist.map("idPlayer", a.id, "statusPermission", pm == 1 ? null : EventOps.nombre(a) + ": " + EventOps.texto(pm));
        });
    }

    /** getUserTransactions / move2paypalOrganizer reply */
    static Map<String, Object> cartera(Store.User u) {
        List<Map<String, Object>> l = new ArrayList<>(MOVIMIENTOS.getOrDefault(u.id, List.of()));
        java.util.Collections.reverse(l);
        return Plist.map("saldo", u.saldo, "saldoPromo", 0.0, "transacciones", l);
    }

    /** moves money in a player's wallet and records it */
    public static void mover(Store.User u, double importe, String tipo, String concepto, int idEvento) {
        u.saldo = Math.round((u.saldo + importe) * 100) / 100.0;
        MOVIMIENTOS.computeIfAbsent(u.id, k -> new ArrayList<>()).add(Plist.map("idTransaction", Store.S.nextId(),
                "idEventoAsociado", idEvento, "fecha", Store.now(), "tipo", tipo, "concepto", concepto,
                "importe", (importe >= 0 ? "+" : "-") + euros(Math.abs(importe)), "color", importe >= 0 ? "#2E7D32" : "#C62828"));
    }

    static String euros(double d) { return String.format(java.util.Locale.ROOT, "%.2f €", d); }

    /** buys a ticket from the buyer's wallet; the organizer's wallet receives the money */
    public static Tiket comprar(Store.User u, Evento e) {
        double precio = EventOps.precioTiket(e);
        if (u.saldo < precio) throw new Fail("No tienes saldo suficiente en tu monedero");
        Tiket t = new Tiket();
        t.id = Store.S.nextId();
        t.idJugador = t.idPagador = u.id;
        t.idEvento = e.id;
        t.importe = precio;
        TIKETS.put(t.id, t);
        if (precio > 0) {
            mover(u, -precio, "Pago", "Tiket de «" + e.titulo + "»", e.id);
            mover(EventOps.user(e.idOrganizador), precio, "Cobro", "Tiket de " + EventOps.nombre(u) + " para «" + e.titulo + "»", e.id);
        }
        return t;
    }

    /** refunds a ticket to the wallet of whoever paid it and drops it */
    public static void devolver(int idTiket) {
        Tiket t = TIKETS.remove(idTiket);
        if (t == null || t.importe <= 0) return;
        Evento e = EventOps.EVENTOS.get(t.idEvento);
        String ev = e == null ? "" : " de «" + e.titulo + "»";
        mover(EventOps.user(t.idPagador), t.importe, "Devolución", "Devolución del tiket" + ev, t.idEvento);
        if (e != null) mover(EventOps.user(e.idOrganizador), -t.importe, "Devolución", "Devolución del tiket" + ev, t.idEvento);
    }

    /** the owner keeps the ticket to use it again */
    public static void soltar(int idTiket) {
        Tiket t = TIKETS.get(idTiket);
        if (t != null) t.usado = false;
    }

    /** an unused ticket of the player for the event */
    public static Tiket libre(int idJugador, int idEvento) {
        return TIKETS.values().stream().filter(t -> !t.usado && t.idJugador == idJugador && t.idEvento == idEvento).findFirst().orElse(null);
    }

    static Tiket propio(Store.User u, int id) {
        Tiket t = TIKETS.get(id);
        if (t == null || t.idJugador != u.id || !EventOps.EVENTOS.containsKey(t.idEvento)) throw new Fail("El tiket no existe");
        return t;
    }

    static boolean devolvible(Evento e) { return e.allowrefundpayment == 1 && EventOps.horasHasta(e) >= e.hoursrefund; }

    static void reservar(Evento e, int idJugador) {
        e.reservas.put(idJugador, System.currentTimeMillis() + MINUTOS_RESERVA * 60000L);
    }
}
