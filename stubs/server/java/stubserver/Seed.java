// Stand-in for the app's backend (mobileapp/ operations): reference data seeded as plain data.
package stubserver;

import java.util.Arrays;

public class Seed {
    static void load(Store s) {
        sport(s, 1, "Fútbol 7", 7, 1, 10, "Portero:POR", "Defensa:DEF", "Centrocampista:MED", "Delantero:DEL");
        sport(s, 2, "Fútbol 11", 11, 1, 14, "Portero:POR", "Defensa:DEF", "Centrocampista:MED", "Delantero:DEL");
        sport(s, 3, "Fútbol sala", 5, 1, 6, "Portero:POR", "Cierre:CIE", "Ala:ALA", "Pívot:PIV");
        sport(s, 5, "Tenis", 1, 0, 2);
        sport(s, 6, "Baloncesto", 5, 1, 6, "Base:BAS", "Escolta:ESC", "Alero:ALE", "Ala-pívot:ALP", "Pívot:PIV");
        sport(s, 7, "Pádel", 2, 0, 4, "Drive:DRI", "Revés:REV");

        Store.Country es = place(s, new Store.Country(), "España", 0, 40.42, -3.70);
        es.prefijo = "+34";
        es.iso = "ES";
        Store.Country pt = place(s, new Store.Country(), "Portugal", 0, 38.72, -9.14);
        pt.prefijo = "+351";
        pt.iso = "PT";
        Store.Province madrid = place(s, new Store.Province(), "Madrid", es.id, 40.42, -3.70);
        Store.Province barcelona = place(s, new Store.Province(), "Barcelona", es.id, 41.39, 2.17);
        Store.Province valencia = place(s, new Store.Province(), "Valencia", es.id, 39.47, -0.38);
        Store.Province lisboa = place(s, new Store.Province(), "Lisboa", pt.id, 38.72, -9.14);
        Store.Town mad = place(s, new Store.Town(), "Madrid", madrid.id, 40.4168, -3.7038);
        place(s, new Store.Town(), "Alcobendas", madrid.id, 40.5475, -3.6420);
        Store.Town bcn = place(s, new Store.Town(), "Barcelona", barcelona.id, 41.3874, 2.1686);
        place(s, new Store.Town(), "Sabadell", barcelona.id, 41.5433, 2.1094);
        Store.Town vlc = place(s, new Store.Town(), "Valencia", valencia.id, 39.4699, -0.3763);
        place(s, new Store.Town(), "Lisboa", lisboa.id, 38.7223, -9.1393);

        // the account of the README's start command (its other data come through the app's own requests)
        Store.User demo = LoginOps.newUser("demo@ixdalia.test", "demo1234", "Demo", "Jugador", "1");
        demo.idMunicipio = mad.id;
        demo.idPais = es.id;
        demo.cuentaActivada = true;

        venue(s, "Polideportivo Municipal La Elipa", "Calle de Santa Irene 2, 28017", mad.id, 40.4232, -3.6525,
                new int[]{1, 3, 6}, "Campo 1:1", "Pista cubierta:3", "Cancha:6");
        venue(s, "Club de Pádel Retiro", "Calle de O'Donnell 40, 28009", mad.id, 40.4208, -3.6712,
                new int[]{7, 5}, "Pista 1:7", "Pista 2:7", "Pista tenis:5");
        venue(s, "Camp Municipal Les Corts", "Travessera de les Corts 100, 08028", bcn.id, 41.3835, 2.1322,
                new int[]{1, 3}, "Camp 1:1", "Pista sala:3");
        venue(s, "Polideportivo Benimaclet", "Carrer de Daniel Balaciart 2, 46020", vlc.id, 39.4863, -0.3579,
                new int[]{7, 6}, "Pista pádel:7", "Pabellón:6");
    }

    private static void sport(Store s, int id, String nombre, int jugadores, int mvpType, int minPlayers, String... posiciones) {
        Store.Sport d = new Store.Sport();
        d.id = id; // the app's own sport ids (util/Utils.obtieneImage)
        d.nombre = nombre;
        d.numeroJugadores = jugadores;
        d.mvpType = mvpType;
        d.minPlayers = minPlayers;
        for (int i = 0; i < posiciones.length; i++) { // position ids: sport id * 10 + n
            String[] ps = posiciones[i].split(":");
            d.posiciones.add(Plist.map("idPosicion", d.id * 10 + i + 1, "nombre", ps[0], "siglas", ps[1]));
        }
        s.sports.put(d.id, d);
    }

    private static <T extends Store.Place> T place(Store s, T p, String nombre, int parent, double lat, double lon) {
        p.id = s.nextId();
        p.nombre = nombre;
        p.parent = parent;
        p.lat = lat;
        p.lon = lon;
        if (p instanceof Store.Country) s.countries.put(p.id, (Store.Country) p);
        else if (p instanceof Store.Province) s.provinces.put(p.id, (Store.Province) p);
        else s.towns.put(p.id, (Store.Town) p);
        return p;
    }

    /** sports: ids of the seeded sports (they are 1..5, created first); courts "name:sportId". */
    private static void venue(Store s, String nombre, String direccion, int idMunicipio, double lat, double lon,
                              int[] sports, String... courts) {
        Store.Venue v = new Store.Venue();
        v.id = s.nextId();
        v.nombre = nombre;
        v.direccion = direccion;
        v.idMunicipio = idMunicipio;
        v.lat = lat;
        v.lon = lon;
        v.verificado = true;
        v.deportes.addAll(Arrays.stream(sports).boxed().toList());
        for (String c : courts) {
            String[] cs = c.split(":");
            Store.Court k = new Store.Court();
            k.id = s.nextId();
            k.nombre = cs[0];
            k.idDeporte = Integer.parseInt(cs[1]);
            v.pistas.add(k);
        }
        s.venues.put(v.id, v);
    }
}
