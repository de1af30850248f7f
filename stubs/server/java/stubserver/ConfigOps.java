// Stand-in for the app's backend (mobileapp/ operations): app news boxes ("fancybox") and their triggers.
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ConfigOps {
    /** A news box; trigger = the getPreferencesNews key that announces it (null: shown only when asked by id). */
    public static class Novedad {
        public int id, action, buttonColor;
        public String trigger, titulo, texto, buttonText, imagen, extra;
        public Set<Integer> vista = new LinkedHashSet<>();
    }

    public static final Map<Integer, Novedad> NOVEDADES = new LinkedHashMap<>();

    static {
        Novedad n = new Novedad();
        n.id = Store.S.nextId();
        n.titulo = "Bienvenido a ixdalia";
        n.texto = "Organiza partidos, únete a grupos y juega con tus amigos.";
        n.buttonText = "Empezar";
        n.imagen = "/images/novedades/bienvenida.png";
        n.action = 32;
        n.extra = "webapp?novedad=" + n.id;
        NOVEDADES.put(n.id, n);
    }

    static void register() {
        Ops.reg("getPreferencesNews", r -> {
            Store.User me = r.needUser();
            Map<String, Object> pendientes = new LinkedHashMap<>();
            for (Novedad n : NOVEDADES.values())
                if (n.trigger != null && !n.vista.contains(me.id)) pendientes.putIfAbsent(n.trigger, n.id);
            List<Object> l = new ArrayList<>();
            l.add(pendientes);
            return Plist.map("preferences", l, "showInviteInFriendsScreen", true);
        });
        Ops.reg("getFancyboxRequeriment", r -> {
            r.needUser();
            Novedad n = NOVEDADES.get(r.i("idRequeriment"));
            if (n == null) throw new Fail("La novedad no existe");
            return Plist.map("idNovedad", n.id, "url", r.base() + n.imagen, "texto", n.texto, "titulo", n.titulo,
                    "buttonText", n.buttonText, "action", n.action, "buttonColor", n.buttonColor, "extra", n.extra);
        });
        Ops.reg("trackFancybox", r -> {
            Store.User me = r.needUser();
            Novedad n = NOVEDADES.get(r.i("idRequirement"));
            if (n == null) throw new Fail("La novedad no existe");
            n.vista.add(me.id);
            return Plist.map("OK", "OK");
        });
    }
}
