// Stand-in for the app's backend (mobileapp/ operations): PROs (venues and professionals) — details, events, rankings, flat rates, ratings, followers and their notification settings.
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class ProOps {
    public static final Map<Integer, Pro> PROS = new LinkedHashMap<>();
    static final String[][] NOTIFICACIONES = {{"1", "Nuevos eventos"}, {"2", "Cambios en mis eventos"}, {"3", "Noticias del club"}};

    public static class Pro {
        public int id, idMunicipio;
        public String nombre, about, phone, mail, website, direccion;
        public double lat, lon;
        public List<Integer> venues = new ArrayList<>(), deportes = new ArrayList<>();
        public List<Map<String, Object>> tarifas = new ArrayList<>();
        /** follower id → {idInscription, dateInscription, notificacionId → valor} */
        public final Map<Integer, Inscripcion> seguidores = new LinkedHashMap<>();
        public final List<Valoracion> valoraciones = new ArrayList<>();
    }

    public static class Inscripcion {
        public int id = Store.S.nextId();
        public String fecha = Store.now();
        public final Map<Integer, Integer> avisos = new LinkedHashMap<>();
    }

    public static class Valoracion {
        public int idJugador, idEvento, rating;
        public String title, comment, fecha = Store.now();
    }

    static void register() {
        seed();
        Ops.reg("isAdminPro", r -> {
            Pro p = PROS.get(r.i("idPowerseller"));
            return Plist.map("isAdmin", p != null && p.mail.equalsIgnoreCase(EventOps.str(r.needUser().email)));
        });
        Ops.reg("getPROs", r -> {
            Store.User u = r.needUser();
            List<Map<String, Object>> mios = new ArrayList<>(), otros = new ArrayList<>();
            for (Pro p : PROS.values())
                if (p.seguidores.containsKey(u.id)) mios.add(preview(p));
                else if (!r.has("lat") || r.d("radius") <= 0 || EventOps.km(r.d("lat"), r.d("lon"), p.lat, p.lon) <= r.d("radius")) otros.add(preview(p));
            return Plist.map("myPROs", mios, "interestingPROs", otros);
        });
        Ops.reg("getPRODetails", r -> {
            Store.User u = r.needUser();
            Pro p = pro(r.i("getPRODetails"));
            Map<String, Object> m = preview(p);
            Store.Town t = Store.S.towns.get(p.idMunicipio);
            m.putAll(Plist.map("about", p.about, "phone", p.phone, "mail", p.mail, "website", p.website,
                    "address", p.direccion + (t == null ? "" : ", " + t.nombre), "lat", p.lat, "lon", p.lon,
                    "sports", p.deportes.stream().map(id -> Store.S.sports.get(id).nombre).collect(Collectors.joining(", ")),
                    "venues", p.venues.stream().map(Store.S.venues::get).filter(v -> v != null).map(PlaceOps::campo).collect(Collectors.toList())));
            Inscripcion i = p.seguidores.get(u.id);
            return Plist.map("pro", m, "inscription", i == null ? null : inscripcion(i));
        });
        Ops.reg("getPROEvents", r -> {
            Store.User u = r.needUser();
            Pro p = pro(r.i("getPROEvents"));
            return Plist.map("events", EventOps.partidos(EventOps.eventos(e -> e.idPro == p.id && !EventOps.fin(e) && EventOps.visible(e, u))));
        });
        Ops.reg("getPRORanking", r -> {
            r.needUser();
            return Plist.map("PRORanking", ranking(pro(r.i("getPRORanking"))));
        });
        Ops.reg("getPROFlatRate", r -> {
            r.needUser();
            return Plist.map("flatRates", pro(r.i("getPROFlatRate")).tarifas);
        });
        Ops.reg("makeFollower", EventOps.raw(r -> {
            Store.User u = r.needUser();
            Pro p = PROS.get(Math.abs(r.i("idPro")));
            if (p == null || p.seguidores.containsKey(u.id)) return "NO";
            Inscripcion i = new Inscripcion();
            for (String[] n : NOTIFICACIONES) { i.avisos.put(Integer.parseInt(n[0]), 1); i.avisos.put(10 + Integer.parseInt(n[0]), 1); }
            p.seguidores.put(u.id, i);
            return "OK";
        }));
        Ops.reg("unFollow", EventOps.raw(r -> {
            Pro p = PROS.get(Math.abs(r.i("idPro")));
            return p != null && p.seguidores.remove(r.needUser().id) != null ? "OK" : "NO";
        }));
        Ops.reg("votePro", r -> {
            Store.User u = r.needUser();
            Evento e = EventOps.ev(r, "idEvento");
            Pro p = pro(e.idPro);
            if (e.plaza(u.id) == null) throw new Fail("Solo pueden valorar los jugadores del evento");
            if (!puedeVotar(e, u)) throw new Fail("Ya has valorado este evento");
            if (r.i("raty") < 1 || r.i("raty") > 5) throw new Fail("La valoración va de 1 a 5 estrellas");
            Valoracion v = new Valoracion();
            v.idJugador = u.id;
            v.idEvento = e.id;
            v.rating = r.i("raty");
            v.title = r.s("title", "");
            v.comment = r.s("comment", "");
            p.valoraciones.add(v);
            return Plist.map();
        });
        Ops.reg("getRatingPro", r -> {
            r.needUser();
            Pro p = pro(r.has("idPro") ? r.i("idPro") : EventOps.ev(r, "idEvento").idPro);
            List<Valoracion> l = new ArrayList<>(p.valoraciones);
            java.util.Collections.reverse(l);
            Map<String, Object> m = Plist.map("comments", l.stream().map(v -> Plist.map("rating", (double) v.rating, "title", v.title,
                    "comment", v.comment, "author", EventOps.nombre(EventOps.user(v.idJugador)), "date", v.fecha)).collect(Collectors.toList()));
            String[] k = {"votesOneStar", "votesTwoStars", "votesThreeStars", "votesFourStars", "votesFiveStars"};
            for (int s = 1; s <= 5; s++) { int n = s; m.put(k[s - 1], (int) p.valoraciones.stream().filter(v -> v.rating == n).count()); }
            m.put("votesTotal", p.valoraciones.size());
            return m;
        });
        Ops.reg("getNotificationsPros", r -> {
            Store.User u = r.needUser();
            List<Map<String, Object>> l = new ArrayList<>();
            for (Pro p : PROS.values()) {
                Inscripcion i = p.seguidores.get(u.id);
                if (i == null) continue;
                Map<String, Object> m = preview(p);
                m.putAll(inscripcion(i));
                l.add(m);
            }
            return Plist.map("inscriptionsPro", l);
        });
        Ops.reg("sendEditNotificationsPRO", EventOps.raw(r -> {
            Store.User u = r.needUser();
            for (Pro p : PROS.values()) {
                Inscripcion i = p.seguidores.get(u.id);
                if (i == null || i.id != r.i("idInscription")) continue;
                for (String id : r.all("idsNotifications"))
                    if (i.avisos.containsKey(Store.num(id))) i.avisos.put(Store.num(id), r.i("notificacionId" + id.trim()));
                return "OK";
            }
            return "NO";
        }));
    }

    // ================= serializers =================

    /** §F6 PRO preview */
    public static Map<String, Object> preview(Pro p) {
        Store.Town t = Store.S.towns.get(p.idMunicipio);
        Map<String, Object> m = Plist.map("id", p.id, "name", p.nombre, "photoUrl", "/PROFILES/pro/m/pro" + p.id + ".png",
                "coverUrl", "/PROFILES/pro/m/cover" + p.id + ".png", "city", t == null ? "" : t.nombre,
                "numEvents", EventOps.eventos(e -> e.idPro == p.id && !EventOps.fin(e)).size(), "numMembers", p.seguidores.size(),
                "isRanking", true, "isFlatRates", !p.tarifas.isEmpty());
        m.putAll(valoracion(p.id));
        return m;
    }

    /** rating (average) and votes of a PRO */
    public static Map<String, Object> valoracion(int idPro) {
        Pro p = PROS.get(idPro);
        List<Valoracion> l = p == null ? List.of() : p.valoraciones;
        return Plist.map("rating", l.stream().mapToInt(v -> v.rating).average().orElse(0.0), "votes", l.size());
    }

    static Map<String, Object> inscripcion(Inscripcion i) {
        return Plist.map("idInscription", i.id, "dateInscription", i.fecha, "notificationsMail", avisos(i, 0), "notificationPush", avisos(i, 10));
    }

    static List<Map<String, Object>> avisos(Inscripcion i, int base) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (String[] n : NOTIFICACIONES) {
            int id = base + Integer.parseInt(n[0]);
            l.add(Plist.map("idNotificacion", id, "cadenaMostrar", n[1], "valor", i.avisos.getOrDefault(id, 1)));
        }
        return l;
    }

    /** the players of the PRO's finished events, by points (3 a win, 1 a draw) */
    static List<Map<String, Object>> ranking(Pro p) {
        Map<Integer, int[]> t = new LinkedHashMap<>(); // jugados, ganados, empatados, perdidos, sinResultado, puntos
        Map<Integer, Double> nivel = new LinkedHashMap<>();
        for (Evento e : EventOps.eventos(e -> e.idPro == p.id && EventOps.fin(e))) {
            boolean resultado = e.scoreType > 0 || e.resultadoA + e.resultadoB > 0;
            for (Evento.Plaza pl : e.plazas) {
                int[] x = t.computeIfAbsent(pl.idJugador, k -> new int[6]);
                nivel.put(pl.idJugador, EventOps.nivel(EventOps.user(pl.idJugador), e.idDeporte));
                x[0]++;
                int mio = pl.equipo == 2 ? e.resultadoB : e.resultadoA, suyo = pl.equipo == 2 ? e.resultadoA : e.resultadoB;
                if (!resultado) x[4]++;
                else if (mio > suyo) { x[1]++; x[5] += 3; }
                else if (mio == suyo) { x[2]++; x[5] += 1; }
                else x[3]++;
            }
        }
        List<Integer> ids = new ArrayList<>(t.keySet());
        ids.sort((a, b) -> t.get(b)[5] - t.get(a)[5]);
        List<Map<String, Object>> l = new ArrayList<>();
        for (int id : ids) {
            int[] x = t.get(id);
            Store.User u = EventOps.user(id);
            l.add(Plist.map("jugador", Plist.map("id", id, "nombreCompleto", EventOps.nombre(u), "photoUrl2", ProfileOps.foto2(u)),
                    "powerseller", p.id, "posicion", l.size() + 1, "evolucionUltimaSemana", 0, "nivel", nivel.get(id),
                    "partJugados", x[0], "partGanados", x[1], "partEmpatados", x[2], "partPerdidos", x[3], "partSinResultado", x[4],
                    "puntos", x[5], "puntosUltimaSemana", 0, "porcVictorias", x[0] == 0 ? 0.0 : 100.0 * x[1] / x[0]));
        }
        return l;
    }

    // ================= helpers =================

    static Pro pro(int id) {
        Pro p = PROS.get(id);
        if (p == null) throw new Fail("El PRO no existe");
        return p;
    }

    /** the player has not rated this event's PRO yet */
    public static boolean puedeVotar(Evento e, Store.User u) {
        Pro p = PROS.get(e.idPro);
        return p != null && p.valoraciones.stream().noneMatch(v -> v.idEvento == e.id && v.idJugador == u.id);
    }

    /** two PROs at seeded venues (reference data) */
    static void seed() {
        if (!PROS.isEmpty()) return;
        List<Store.Venue> v = new ArrayList<>(Store.S.venues.values());
        pro(v.get(0), "Club Deportivo La Elipa", "Escuela y ligas de fútbol, fútbol sala y baloncesto para todas las edades.",
                "910000001", "club@laelipa.example", "www.laelipa.example",
                Plist.map("idFlatRate", 1, "title", "Bono mensual", "subtitle", "Fútbol y fútbol sala", "description", "Juega todos los partidos del club durante un mes.",
                        "price", 30.0, "durationMonths", 1),
                Plist.map("idFlatRate", 2, "title", "Bono trimestral", "subtitle", "Todas las actividades", "description", "Tres meses de ligas y entrenamientos.",
                        "price", 80.0, "durationMonths", 3));
        pro(v.get(1), "Escuela de Pádel Retiro", "Clases, torneos y partidas niveladas de pádel y tenis.",
                "910000002", "escuela@padelretiro.example", "www.padelretiro.example",
                Plist.map("idFlatRate", 3, "title", "Clases de pádel", "subtitle", "Dos clases por semana", "description", "Grupos reducidos por nivel.",
                        "price", 45.0, "durationMonths", 1));
    }

    @SafeVarargs
    static void pro(Store.Venue v, String nombre, String about, String phone, String mail, String web, Map<String, Object>... tarifas) {
        Pro p = new Pro();
        p.id = Store.S.nextId();
        p.nombre = nombre;
        p.about = about;
        p.phone = phone;
        p.mail = mail;
        p.website = web;
        p.direccion = v.direccion;
        p.idMunicipio = v.idMunicipio;
        p.lat = v.lat;
        p.lon = v.lon;
        p.venues.add(v.id);
        p.deportes.addAll(v.deportes);
        p.tarifas.addAll(List.of(tarifas));
        PROS.put(p.id, p);
    }
}
