// Stand-in for the app's backend (mobileapp/ operations): player profile, sport profiles and time preferences.
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class ProfileOps {
    static void register() {
        Ops.reg("getInfoJugador", r -> {
            Store.User me = r.needUser(), u = Store.S.users.get(r.i("userId"));
            if (u == null) throw new Fail("El jugador no existe");
            Map<String, Object> m = jugador(u);
            m.put("esAmigo", me.amigos.contains(u.id));
            m.put("esBaneado", me.bloqueados.contains(u.id));
            m.put("isFollower", ProOps.PROS.containsKey(u.id) && ProOps.PROS.get(u.id).seguidores.containsKey(me.id));
            m.put("deportesAmpliados", perfilesDeporte(u));
            return m;
        });
        Ops.reg("editProfile", r -> {
            Store.User u = r.needUser();
            String email = r.s("email", "").trim(), nombre = r.s("nombre", "").trim();
            if (nombre.isEmpty()) return "Falta el nombre";
            if (!email.contains("@")) return "El email no es válido";
            Store.User other = Store.S.byLogin(email);
            if (other != null && other != u) return "Ya existe una cuenta con ese email";
            u.nombre = nombre;
            u.apellidos = r.s("apellido", "").trim();
            u.email = email;
            Store.Town t = Store.S.towns.get(r.i("municipio"));
            if (t != null) { u.idMunicipio = t.id; u.idPais = PlaceOps.countryOf(t).id; }
            if (r.has("sexo")) u.sexo = "" + r.i("sexo");
            return "OK";
        });
        Ops.reg("changePhotoad", r -> {
            Store.User u = r.needUser();
            byte[] img = r.file("userfile");
            if (img == null || img.length == 0) return "NO";
            u.photo = "player" + u.id + "_" + Store.S.nextId() + ".jpg";
            Store.S.images.put(u.photo, img);
            return "OK";
        });
        Ops.reg("getSportProfile", r -> {
            Store.SportProfile p = r.needUser().deportes.get(r.i("sportId"));
            if (p == null) return Plist.map("idPerfil", 0, "level", 0.0, "nivel", 0, "buscoEquipo", 0);
            return Plist.map("idPerfil", p.idPerfil, "level", level(p), "nivel", p.nivel,
                    "posicion", p.idPosicion > 0 ? p.idPosicion : null, "buscoEquipo", p.buscoEquipo ? 1 : 0);
        });
        Ops.reg("sendMySports", r -> {
            Store.User u = r.needUser();
            Map<Integer, Store.SportProfile> nuevos = new LinkedHashMap<>();
            for (String s : r.all("idDeporte")) {
                int id = Store.num(s);
                if (!Store.S.sports.containsKey(id)) return "null";
                Store.SportProfile p = u.deportes.get(id);
                if (p == null) { p = new Store.SportProfile(); p.idDeporte = id; p.idPerfil = Store.S.nextId(); }
                if (r.has("nivel" + id)) { p.level = r.d("nivel" + id); p.nivel = (int) Math.round(p.level); }
                if (r.has("buscoEquipo" + id)) p.buscoEquipo = r.i("buscoEquipo" + id) == 1;
                if (r.has("posicion" + id)) p.idPosicion = r.i("posicion" + id);
                nuevos.put(id, p);
            }
            u.deportes.clear();
            u.deportes.putAll(nuevos);
            return "OK";
        });
        Ops.reg("getTimePreference", r -> Plist.map("timePreference", r.needUser().horarios));
        Ops.reg("addTimePreference", r -> {
            Store.User u = r.needUser();
            String[] h = hours(r);
            if (r.all("day").isEmpty()) throw new Fail("Elige al menos un día");
            for (String d : r.all("day"))
                u.horarios.add(Plist.map("idPreference", Store.S.nextId(), "dayWeek", Store.num(d), "startTime", h[0], "endTime", h[1]));
            return Plist.map("OK", "OK");
        });
        Ops.reg("editTimePreference", r -> {
            Map<String, Object> p = preference(r);
            String[] h = hours(r);
            p.put("dayWeek", r.i("day"));
            p.put("startTime", h[0]);
            p.put("endTime", h[1]);
            return Plist.map("OK", "OK");
        });
        Ops.reg("removeTimePreference", r -> {
            r.needUser().horarios.remove(preference(r));
            return Plist.map("OK", "OK");
        });
        Ops.reg("calculateLevel", r -> {
            Store.User u = r.needUser();
            // 1 + half a point per year played since inputquestionone ("yyyy-MM", month from 0; up to 6 years)
            // + half a point per question answered yes (…check = "1"); at most 7
            String[] inicio = r.s("inputquestionone", "").split("-");
            java.util.Calendar hoy = java.util.Calendar.getInstance();
            double anios = inicio.length < 2 ? 0 : Math.max(0, Math.min(6, hoy.get(java.util.Calendar.YEAR) - Store.num(inicio[0])
                    + (hoy.get(java.util.Calendar.MONTH) - Store.num(inicio[1])) / 12.0));
            long si = r.prefixed("inputquestion").entrySet().stream().filter(e -> e.getKey().endsWith("check") && "1".equals(e.getValue())).count();
            return u.nivelPadel = String.valueOf(Math.min(7, Math.round((1 + anios / 2 + si / 2.0) * 100) / 100.0));
        });
    }

    /** Checks startHour < endHour ("HH:mm") and returns both, zero-padded. */
    private static String[] hours(Req r) {
        String a = hhmm(r.s("startHour")), b = hhmm(r.s("endHour"));
        if (a.compareTo(b) >= 0) throw new Fail("La hora de inicio debe ser anterior a la de fin");
        return new String[]{a, b};
    }

    private static String hhmm(String h) {
        h = h == null ? "" : h.trim();
        if (!h.matches("\\d{1,2}:\\d{2}")) throw new Fail("Hora no válida");
        return h.length() == 4 ? "0" + h : h;
    }

    private static Map<String, Object> preference(Req r) {
        for (Map<String, Object> p : r.needUser().horarios)
            if (p.get("idPreference").equals(r.i("idPreference"))) return p;
        throw new Fail("La preferencia no existe");
    }

    static double level(Store.SportProfile p) { return p.level != 0 ? p.level : p.nivel; }

    /** Player summary shared by every reply that shows a player (§F0 base, §F3b base, getInfoJugador). */
    public static Map<String, Object> jugador(Store.User u) {
        Map<String, Integer> st = stats(u);
        return Plist.map(
                "id", u.id,
                "nombre", u.nombre,
                "apellidos", u.apellidos,
                "sexo", Store.num(u.sexo),
                "provincia", PlaceOps.provinciaNombre(u),
                "municipio", PlaceOps.municipioNombre(u),
                "pais", PlaceOps.paisNombre(u),
                "telefono", u.telefono == null ? "" : u.telefono,
                "photoUrl", foto(u),
                "deportes", u.deportes.keySet().stream().map(id -> Store.S.sports.get(id).nombre).collect(Collectors.joining(", ")),
                "grupos", GroupOps.groupNames(u),
                "jugados", st.get("jugados"),
                "organizados", st.get("organizados"),
                "mvp", st.get("mvp"),
                "rojas", st.get("rojas"),
                "amarillas", st.get("amarillas"),
                "sancionado", st.get("sancionado"),
                "fiabilidad", 100,
                "nuevo", u.deportes.isEmpty() ? 1 : 0,
                "ranking", 0.0);
    }

    /** Photo file name (the app prefixes …/PROFILES/players/xxl/). */
    public static String foto(Store.User u) { return u == null || u.photo == null ? "" : u.photo; }

    /** Photo path from the site root (photoUrl2). */
    public static String foto2(Store.User u) { return "/PROFILES/players/xxl/" + foto(u); }

    /** {id, nombre, apellidos, photoUrl} of a player, as the friend lists show it. */
    public static Map<String, Object> amigo(Store.User u) {
        return Plist.map("id", u.id, "nombre", u.nombre, "apellidos", u.apellidos, "photoUrl", foto(u));
    }

    /** §F7 sport profiles of a player. */
    public static List<Map<String, Object>> perfilesDeporte(Store.User u) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Store.SportProfile p : u.deportes.values()) {
            Store.Sport s = Store.S.sports.get(p.idDeporte);
            String lv = String.valueOf(level(p));
            l.add(Plist.map("idPerfil", p.idPerfil, "idDeporte", p.idDeporte, "nombreDeporte", s.nombre,
                    "nivel", level(p), "posicion", p.idPosicion > 0 ? p.idPosicion : null, "buscoEquipo", p.buscoEquipo ? 1 : 0,
                    "mvpType", s.mvpType, "personalLevel", lv, "playersLevel", lv, "prosLevel", lv, "ixdaliaLevel", lv,
                    "averageLevel", lv, "verified", false));
        }
        return l;
    }

    /** Counters that come from the events area (jugados, organizados, mvp, rojas, amarillas, sancionado, invitaciones, proximos). */
    static Map<String, Integer> stats(Store.User u) { return EventOps.stats(u); }
}
