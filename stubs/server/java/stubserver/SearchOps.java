// Stand-in for the app's backend (mobileapp/ operations): search of players, events and groups.
package stubserver;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class SearchOps {
    static void register() {
        Ops.reg("searchPlayers", r -> Plist.map("resultado", jugadores(r, r.needUser(), r.s("searchText", ""))));
        Ops.reg("getSearchEvents", r -> {
            Store.User me = r.needUser();
            List<String> deportes = r.all("deportesSelects");
            return Plist.map("resultados", EventOps.partidos(r.pagina(eventos(me, r.s("busqueda", ""), e -> {
                Store.Venue v = Store.S.venues.get(e.idCampo);
                Store.Town t = v == null ? null : Store.S.towns.get(v.idMunicipio);
                return (deportes.isEmpty() || deportes.contains("" + e.idDeporte))
                        && (r.i("municipio") <= 0 || v != null && v.idMunicipio == r.i("municipio"))
                        && (r.i("provincia") <= 0 || t != null && t.parent == r.i("provincia"));
            }))));
        });
        Ops.reg("getSearchEventDefault", r ->
                Plist.map("eventos", EventOps.partidos(r.pagina(eventos(r.needUser(), r.s("busqueda", ""), e -> true)))));
        Ops.reg("getSearchEventPlayer", r -> {
            Store.User me = r.needUser();
            String q = r.s("busqueda", "");
            return Plist.map("eventos", EventOps.partidos(q.isBlank() ? List.of() : eventos(me, q, e -> true)),
                    "jugadores", jugadores(r, me, q));
        });
        Ops.reg("getSearchGroups", r -> {
            Store.User me = r.needUser();
            List<Object> l = new ArrayList<>();
            for (Grupo g : GroupOps.GRUPOS.values()) {
                Store.Town t = Store.S.towns.get(g.idMunicipio);
                if (contiene(g.nombre + " " + (t == null ? "" : t.nombre), r.s("busqueda", ""))) l.add(GroupOps.lista(g, me));
            }
            return Plist.map("grupos", r.pagina(l));
        });
    }

    /** Upcoming events the player may see whose title, sport, venue or town contain the text. */
    static List<Evento> eventos(Store.User me, String texto, Predicate<Evento> filtro) {
        return EventOps.eventos(e -> !EventOps.fin(e) && EventOps.visible(e, me) && filtro.test(e) && contiene(describe(e), texto));
    }

    private static String describe(Evento e) {
        Store.Venue v = Store.S.venues.get(e.idCampo);
        Store.Town t = v == null ? null : Store.S.towns.get(v.idMunicipio);
        Store.Sport s = Store.S.sports.get(e.idDeporte);
        return e.titulo + " " + (s == null ? "" : s.nombre) + " " + (v == null ? "" : v.nombre) + " " + (t == null ? "" : t.nombre);
    }

    /** Players (not the searcher, not blocking him) whose name, surname or e-mail contains every word of the text. */
    static List<Object> jugadores(Req r, Store.User me, String texto) {
        List<Object> l = new ArrayList<>();
        if (plano(texto).isBlank()) return l;
        for (Store.User u : Store.S.users.values())
            if (u != me && !u.bloqueados.contains(me.id) && contiene(u.nombre + " " + u.apellidos + " " + u.email, texto))
                l.add(Plist.map("id", u.id, "nombre", u.nombre, "apellidos", u.apellidos,
                        "photoUrl", r.base() + ProfileOps.foto2(u)));
        return l;
    }

    /** Every word of the text is in s (case and accents ignored); a blank text matches everything. */
    public static boolean contiene(String s, String texto) {
        String h = plano(s);
        for (String w : plano(texto).split("\\s+")) if (!w.isEmpty() && !h.contains(w)) return false;
        return true;
    }

    static String plano(String s) {
        return s == null ? "" : Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase();
    }
}
