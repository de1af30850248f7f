// Stand-in for the app's backend (mobileapp/ operations): reference data (sports, places) and venues.
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PlaceOps {
    /** Group specialities (getEspecialidadesGrupos): id → name. */
    static final String[] ESPECIALIDADES = {"Amigos", "Club deportivo", "Empresa", "Colegio o universidad", "Liga o torneo", "Otro"};

    static void register() {
        Ops.reg("getDeportes", r -> {
            List<Object> l = new ArrayList<>();
            for (Store.Sport s : Store.S.sports.values())
                l.add(Plist.map("idDeporte", s.id, "nombre", s.nombre, "numeroJugadores", s.numeroJugadores,
                        "mvpType", s.mvpType, "minPlayers", s.minPlayers, "posiciones", s.posiciones));
            return Plist.map("deportes", l);
        });
        Ops.reg("getEspecialidadesGrupos", r -> {
            List<Object> l = new ArrayList<>();
            for (int i = 0; i < ESPECIALIDADES.length; i++) l.add(Plist.map("idEspecialidad", i + 1, "nombre", ESPECIALIDADES[i]));
            return Plist.map("tipos", l);
        });
        Ops.reg("getPaises", r -> {
            List<Object> l = new ArrayList<>();
            for (Store.Country c : Store.S.countries.values())
                l.add(Plist.map("idPais", c.id, "nombre", c.nombre, "prefijoTelefonico", c.prefijo));
            return Plist.map("paises", l);
        });
        // without idPais: the provinces of the player's country (or of the first country)
        Op provincias = r -> {
            Store.User u = r.user();
            int pais = r.has("idPais") ? r.i("idPais") : u != null && u.idPais > 0 ? u.idPais : Store.S.countries.keySet().iterator().next();
            List<Object> l = new ArrayList<>();
            for (Store.Province p : Store.S.provinces.values())
                if (p.parent == pais) l.add(Plist.map("idProvincia", p.id, "nombre", p.nombre));
            return Plist.map("provincias", l);
        };
        Ops.reg("getProvincias", provincias);
        Ops.reg("getProvinciasEnPais", provincias);
        Ops.reg("getMunicipios", r -> {
            List<Object> l = new ArrayList<>();
            for (Store.Town t : Store.S.towns.values())
                if (t.parent == r.i("idProvincia")) l.add(Plist.map("idMunicipio", t.id, "nombre", t.nombre));
            return Plist.map("municipios", l);
        });
        Ops.reg("getCampos", r -> {
            Store.User u = r.user();
            List<Object> l = new ArrayList<>();
            for (Store.Venue v : Store.S.venues.values())
                if ((!r.has("idMunicipio") || v.idMunicipio == r.i("idMunicipio")) && (!v.privado || u != null && v.idCreador == u.id))
                    l.add(campo(v));
            return Plist.map("campos", l);
        });
        Ops.reg("getPistas", r -> {
            Store.Venue v = Store.S.venues.get(r.i("idCampo"));
            List<Object> l = new ArrayList<>();
            if (v != null) for (Store.Court c : v.pistas) l.add(Plist.map("idPista", c.id, "nombre", c.nombre));
            return Plist.map("pistas", l);
        });
        Ops.reg("nuevoCampoV2", r -> {
            Store.User u = r.needUser();
            String nombre = r.s("nombre", "").trim();
            if (nombre.isEmpty()) return "Falta el nombre del campo";
            Store.Town t = null;
            for (String m : r.all("municipio")) {
                Store.Town x = Store.num(m) > 0 ? Store.S.towns.get(Store.num(m)) : townByName(m);
                if (x != null) { t = x; break; }
            }
            if (t == null) return "No encontramos el municipio del campo";
            Store.Venue v = new Store.Venue();
            v.id = Store.S.nextId();
            v.nombre = nombre;
            v.direccion = r.s("direccion", "").trim();
            v.idMunicipio = t.id;
            v.lat = r.d("lat");
            v.lon = r.d("long");
            v.privado = r.i("private") == 1;
            v.idCreador = u.id;
            Store.S.venues.put(v.id, v);
            return String.valueOf(v.id);
        });
    }

    /** §F4 Campo dict. */
    public static Map<String, Object> campo(Store.Venue v) {
        return Plist.map("id", v.id, "nombre", v.nombre, "direccion", v.direccion, "latitud", v.lat, "longitud", v.lon,
                "tienePistas", !v.pistas.isEmpty(), "feeCash", false, "isVerified", v.verificado);
    }

    /**
     * The app's geocoding (maps/api/geocode/json?address=…, util/Utils.geocodeApi) answered in Google's JSON, with the fields
     * the app reads, from the places held: the venues whose name or street and the town whose name opens the address.
     */
    static String geocode(Req r) {
        String primera = r.s("address", "").split(",")[0].trim();
        List<String> res = new ArrayList<>();
        for (Store.Venue v : Store.S.venues.values())
            if (primera.equalsIgnoreCase(v.nombre) || primera.equalsIgnoreCase(v.direccion.split(",")[0].trim()))
                res.add(lugar(v, Store.S.towns.get(v.idMunicipio)));
        Store.Town pueblo = townByName(primera);
        if (pueblo != null) res.add(lugar(null, pueblo));
        return "{\"status\": \"" + (res.isEmpty() ? "ZERO_RESULTS" : "OK") + "\", \"results\": [" + String.join(", ", res) + "]}";
    }

    /** One geocoding result: the venue's postcode (v may be null), its town, province and country, and its point. */
    private static String lugar(Store.Venue v, Store.Town t) {
        Store.Province p = Store.S.provinces.get(t.parent);
        Store.Country c = countryOf(t);
        String cp = v != null && v.direccion.matches(".*, *\\d+") ? v.direccion.replaceAll(".*, *", "") : "";
        List<String> l = new ArrayList<>();
        for (String[] k : new String[][]{{cp, cp, "postal_code"}, {t.nombre, t.nombre, "locality"},
                {p.nombre, p.nombre, "administrative_area_level_2"}, {c.nombre, c.iso, "country"}})
            if (!k[0].isEmpty()) l.add("{\"long_name\": " + q(k[0]) + ", \"short_name\": " + q(k[1]) + ", \"types\": [" + q(k[2]) + "]}");
        return "{\"address_components\": [" + String.join(", ", l) + "], \"geometry\": {\"location\": {\"lat\": "
                + (v == null ? t.lat : v.lat) + ", \"lng\": " + (v == null ? t.lon : v.lon) + "}}}";
    }

    /** A JSON string, its letters as they are (the app reads the reply byte by byte and decodes the names as UTF-8). */
    private static String q(String s) { return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\""; }

    static Store.Town townByName(String name) {
        if (name == null || name.isBlank()) return null;
        for (Store.Town t : Store.S.towns.values()) if (t.nombre.equalsIgnoreCase(name.trim())) return t;
        return null;
    }

    /** Country by ISO code of the geocoder ("ES") or by phone prefix ("34"). */
    static Store.Country countryByCode(String code) {
        if (code == null || code.isBlank()) return null;
        String c = code.trim().replace("+", "").toUpperCase();
        for (Store.Country k : Store.S.countries.values())
            if (k.iso.equals(c) || k.prefijo.equals("+" + c)) return k;
        return null;
    }

    static Store.Country countryOf(Store.Town t) {
        Store.Province p = Store.S.provinces.get(t.parent);
        return p == null ? null : Store.S.countries.get(p.parent);
    }

    public static String municipioNombre(Store.User u) {
        Store.Town t = Store.S.towns.get(u.idMunicipio);
        return t == null ? "" : t.nombre;
    }

    public static String provinciaNombre(Store.User u) {
        Store.Town t = Store.S.towns.get(u.idMunicipio);
        Store.Province p = t == null ? null : Store.S.provinces.get(t.parent);
        return p == null ? "" : p.nombre;
    }

    public static String paisNombre(Store.User u) {
        Store.Country c = Store.S.countries.get(u.idPais);
        return c == null ? "" : c.nombre;
    }
}
