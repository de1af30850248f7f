// Stand-in for the app's backend (mobileapp/ operations): the in-memory store (one lock: Store.S).
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.BiFunction;

public class Store {
    public static final Store S = new Store();

    private int counter = 0;
    /** One id counter for every table (ids stay < 2^31 and never clash across tables). */
    public int nextId() { return ++counter; }

    public static class User {
        public int id;
        public String email, pass, nombre, apellidos, sexo, telefono, photo, fcmToken;
        public int idMunicipio, idPais;
        public double saldo;
        public Map<Integer, SportProfile> deportes = new LinkedHashMap<>();
        public Set<Integer> amigos = new LinkedHashSet<>();
        public Set<Integer> bloqueados = new LinkedHashSet<>();
        public Map<String, Object> notif = new LinkedHashMap<>();
        public List<Map<String, Object>> horarios = new ArrayList<>();
        // beyond the contract (area A)
        public String usuario = "", codigoPais = "34";
        public String fechaAlta = Store.now();
        public boolean telefonoValidado, cuentaActivada;
        public String codigoTelefono, telefonoPendiente, ultimoAcceso;
        public double lat, lon;
        public Set<Integer> recomendacionesDescartadas = new LinkedHashSet<>();
        public String nivelPadel; // the level calculateLevel gave (null: the paddle-level test not done yet)
    }

    public static class SportProfile {
        public int idDeporte;
        public int nivel;
        public int idPosicion;
        public boolean buscoEquipo;
        public int idPerfil;
        public double level; // the exact level the app sent (nivel holds it rounded)
    }

    public static class Sport {
        public int id;
        public String nombre;
        public List<Map<String, Object>> posiciones = new ArrayList<>();
        public int numeroJugadores, mvpType, minPlayers;
    }

    public static class Place {
        public int id;
        public String nombre;
        public int parent;
        public double lat, lon;
        public String prefijo = "";
    }

    public static class Country extends Place { public String iso = ""; }
    public static class Province extends Place {}
    public static class Town extends Place {}

    public static class Venue {
        public int id;
        public String nombre, direccion;
        public int idMunicipio;
        public double lat, lon;
        public List<Integer> deportes = new ArrayList<>();
        public List<Court> pistas = new ArrayList<>();
        public boolean privado, verificado;
        public int idCreador;
    }

    public static class Court {
        public int id;
        public String nombre;
        public int idDeporte;
    }

    public final Map<Integer, User> users = new LinkedHashMap<>();
    public final Map<String, Integer> tokens = new LinkedHashMap<>();
    public final Map<Integer, Sport> sports = new LinkedHashMap<>();
    public final Map<Integer, Country> countries = new LinkedHashMap<>();
    public final Map<Integer, Province> provinces = new LinkedHashMap<>();
    public final Map<Integer, Town> towns = new LinkedHashMap<>();
    public final Map<Integer, Venue> venues = new LinkedHashMap<>();
    /** Uploaded images: file name → bytes (served under /PROFILES/…/<file name>). */
    public final Map<String, byte[]> images = new LinkedHashMap<>();
    /**
     * acceptInvitation (one operation for friend, group and event-join invitations): each area adds a handler
     * (idInvitacion, accept) → reply text ("OK", …), or null when the invitation is not one of its own.
     */
    public final List<BiFunction<Integer, Boolean, String>> invitationHandlers = new ArrayList<>();

    public User byToken(String token) {
        if (token == null) return null;
        Integer id = tokens.get(token.trim());
        return id == null ? null : users.get(id);
    }

    public String newToken(User u) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, u.id);
        return t;
    }

    public User byLogin(String login) {
        if (login == null) return null;
        for (User u : users.values())
            if (login.equalsIgnoreCase(u.email) || login.equalsIgnoreCase(u.usuario)) return u;
        return null;
    }

    public static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
    }

    public static int num(String s) {
        try { return s == null ? 0 : Integer.parseInt(s.trim()); } catch (NumberFormatException e) { return 0; }
    }

    static { Seed.load(S); }
}
