// Stand-in for the app's backend (mobileapp/ operations): the wall (pizarra), its comments and the notification settings.
package stubserver;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class WallOps {
    public static class Entrada {
        public int id, idCreador;
        public String fecha = Store.now();
        public Map<String, Object> datos = new LinkedHashMap<>();
        public List<Map<String, Object>> comentarios = new ArrayList<>();
        /** players who see it besides the author and the author's friends */
        public Set<Integer> para = new LinkedHashSet<>();
        public Set<Integer> leida = new LinkedHashSet<>();
    }

    public static final Map<Integer, Entrada> ENTRADAS = new LinkedHashMap<>();

    /** Notification settings: {id, text}; mail and push ids differ, as sendEditNotifications sends them together. */
    static final Object[][] CORREO = {{1, "Me invitan a un partido"}, {2, "Me invitan a un grupo"}, {3, "Recibo un mensaje"},
            {4, "Alguien quiere ser mi amigo"}, {5, "Recordatorio de mis partidos"}, {6, "Novedades y promociones"}};
    static final Object[][] PUSH = {{11, "Me invitan a un partido"}, {12, "Me invitan a un grupo"}, {13, "Recibo un mensaje"},
            {14, "Alguien quiere ser mi amigo"}, {15, "Recordatorio de mis partidos"}, {16, "Comentarios en mis partidos"}};
    static final Object[][] GRUPO_CORREO = {{21, "Nuevos partidos del grupo"}, {22, "Mensajes en el foro del grupo"}};
    static final Object[][] GRUPO_PUSH = {{31, "Nuevos partidos del grupo"}, {32, "Mensajes en el foro del grupo"}};

    static void register() {
        Ops.reg("getItemsPizarra", r -> {
            Store.User me = r.needUser();
            List<Entrada> mias = new ArrayList<>();
            for (Entrada e : ENTRADAS.values()) if (ve(me, e)) mias.add(0, e); // newest first
            List<Object> l = new ArrayList<>();
            for (Entrada e : r.pagina(mias)) {
                l.add(dict(e, me));
                e.leida.add(me.id);
            }
            return Plist.map("notificaciones", l);
        });
        Ops.reg("postEntry", r -> {
            Store.User me = r.needUser();
            String texto = r.s("statusPlayer", "").trim();
            if (texto.isEmpty()) return "NO";
            return String.valueOf(post(me.id, Plist.map("tipo", 12, "estado", texto)));
        });
        Ops.reg("getCommentsEntry", r -> {
            Entrada e = entrada(r);
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> c : e.comentarios) {
                Store.User u = Store.S.users.get((Integer) c.get("idCreador"));
                Map<String, Object> d = new LinkedHashMap<>(c);
                d.putAll(Plist.map("nombreCreador", u.nombre, "apellidosCreador", u.apellidos, "imagenCreador", ProfileOps.foto(u)));
                l.add(d);
            }
            return Plist.map("comentarios", l);
        });
        Ops.reg("postComentForEntry", r -> {
            Store.User me = r.needUser();
            Entrada e = entrada(r);
            String texto = r.s("statusPlayer", "").trim();
            if (texto.isEmpty()) return "NO";
            e.comentarios.add(Plist.map("idComentario", Store.S.nextId(), "idCreador", me.id, "fecha", Store.now(), "texto", texto));
            return "OK";
        });
        Ops.reg("getEditNotifications", r -> {
            Store.User me = r.needUser();
            return Plist.map("notificacionesCorreo", ajustes(me, "", CORREO), "enlaceEditNotificationMailAllGroup", 1,
                    "notificacionesPush", ajustes(me, "", PUSH), "enlaceEditNotificationPushAllGroup", 1,
                    "enlaceEditNotificationPROs", true);
        });
        Ops.reg("sendEditNotifications", r -> guardar(r, "", CORREO, PUSH));
        Ops.reg("getEditNotificationsGroup", r -> {
            Store.User me = r.needUser();
            String g = "g" + r.i("idGrupo") + ".";
            return Plist.map("notificacionesCorreo", ajustes(me, g, GRUPO_CORREO), "notificacionesPush", ajustes(me, g, GRUPO_PUSH));
        });
        Ops.reg("sendEditNotificationsGroup", r -> guardar(r, "g" + r.i("idGrupo") + ".", GRUPO_CORREO, GRUPO_PUSH));
        Ops.reg("activateNotificationsEvent", r -> {
            Store.User me = r.needUser();
            if (r.i("idEvent") <= 0) throw new Fail("El partido no existe");
            me.notif.put("evento" + r.i("idEvent") + "." + r.i("type"), r.i("activate") == 1 ? 1 : 0);
            return Plist.map("OK", "OK");
        });
    }

    /**
     * Adds a wall entry by the player (seen by the player, the player's friends and the ids in entry key "para", a
     * Collection of Integer). Entry keys as getItemsPizarra sends them (tipo, idEvento, nombreEvento, idGrupo, …);
     * the missing ones get empty values. Returns the entry id.
     */
    @SuppressWarnings("unchecked")
    public static int post(int userId, Map<String, Object> entry) {
        Entrada e = new Entrada();
        e.id = Store.S.nextId();
        e.idCreador = userId;
        e.datos.putAll(entry);
        Object para = e.datos.remove("para");
        if (para instanceof Collection) e.para.addAll((Collection<Integer>) para);
        ENTRADAS.put(e.id, e);
        return e.id;
    }

    /** activateNotificationsEvent's setting for the player (1 on, 0 off, -1 never set). */
    public static int eventNotification(Store.User u, int idEvento, int type) {
        Object v = u.notif.get("evento" + idEvento + "." + type);
        return v == null ? -1 : (Integer) v;
    }

    private static boolean ve(Store.User me, Entrada e) {
        return e.idCreador == me.id || me.amigos.contains(e.idCreador) || e.para.contains(me.id);
    }

    private static Entrada entrada(Req r) {
        Store.User me = r.needUser();
        Entrada e = ENTRADAS.get(r.i("entryId"));
        if (e == null || !ve(me, e)) throw new Fail("La entrada no existe");
        return e;
    }

    private static Map<String, Object> dict(Entrada e, Store.User me) {
        Store.User u = Store.S.users.get(e.idCreador);
        Map<String, Object> d = Plist.map("nombreGrupo", "", "nombreEvento", "", "fecha", e.fecha, "leida", e.leida.contains(me.id) ? 1 : 0,
                "idGrupo", "", "apellidosCreador", u.apellidos, "numeroComentarios", e.comentarios.size(), "nombreCreador", u.nombre,
                "imagenCreador", ProfileOps.foto(u), "idCreador", u.id, "idEvento", 0, "estado", "", "idNotificacion", e.id,
                "idAmigo", "", "deporte", "", "tipo", 13, "club", "", "idAccion", e.id, "nombreAmigo", "");
        d.putAll(e.datos);
        return d;
    }

    private static List<Object> ajustes(Store.User u, String prefijo, Object[][] tabla) {
        List<Object> l = new ArrayList<>();
        for (Object[] n : tabla)
            l.add(Plist.map("idNotificacion", n[0], "cadenaMostrar", n[1], "valor", u.notif.getOrDefault(prefijo + "n" + n[0], 1)));
        return l;
    }

    private static String guardar(Req r, String prefijo, Object[][]... tablas) {
        Store.User me = r.needUser();
        Set<Integer> validos = new LinkedHashSet<>();
        for (Object[][] t : tablas) for (Object[] n : t) validos.add((Integer) n[0]);
        for (String id : r.all("idsNotifications")) {
            int n = Store.num(id);
            if (!validos.contains(n)) return "null";
            me.notif.put(prefijo + "n" + n, r.i("notificacionId" + n));
        }
        return "OK";
    }
}
