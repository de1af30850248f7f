// Stand-in for the app's backend (mobileapp/ operations): conversations and messages.
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

public class MessageOps {
    public static class Conversacion {
        public int id;
        public String asunto;
        public List<Integer> participantes = new ArrayList<>();
        public List<Mensaje> mensajes = new ArrayList<>();
        /** participants who deleted it (it shows again for them when a new message arrives) */
        public Set<Integer> borrada = new LinkedHashSet<>();
        /** participant → id of the last message read */
        public Map<Integer, Integer> leido = new LinkedHashMap<>();
        public Set<Integer> silenciada = new LinkedHashSet<>();
    }

    public static class Mensaje {
        public int id, idAutor;
        public String texto, fecha = Store.now();
    }

    public static final Map<Integer, Conversacion> CONVERSACIONES = new LinkedHashMap<>();

    static void register() {
        Ops.reg("getMensajes", r -> {
            Store.User me = r.needUser();
            List<Object> l = new ArrayList<>();
            List<Conversacion> mias = CONVERSACIONES.values().stream().filter(c -> visible(c, me.id))
                    .sorted((a, b) -> ultimo(b).id - ultimo(a).id).collect(Collectors.toList()); // newest first
            for (Conversacion c : mias) {
                Mensaje m = ultimo(c);
                Map<String, Object> d = mensaje(c, m);
                d.put("leido", c.leido.getOrDefault(me.id, 0) >= m.id ? 1 : 0);
                d.put("destinatarios", c.participantes.stream().filter(id -> id != me.id)
                        .map(id -> Store.S.users.get(id).nombre + " " + Store.S.users.get(id).apellidos).collect(Collectors.joining(", ")));
                d.put("notificacionesActivas", c.silenciada.contains(me.id) ? 0 : 1);
                l.add(d);
            }
            return Plist.map("mensajes", l);
        });
        Ops.reg("getConversacion", r -> {
            Store.User me = r.needUser();
            Conversacion c = conversacion(r.i("idConversacion"), me);
            List<Object> ms = new ArrayList<>(), ps = new ArrayList<>();
            for (Mensaje m : c.mensajes) ms.add(mensaje(c, m));
            for (int id : c.participantes) {
                Store.User u = Store.S.users.get(id);
                ps.add(Plist.map("id", u.id, "nombre", u.nombre, "apellidos", u.apellidos, "photoUrl2", ProfileOps.foto2(u)));
            }
            c.leido.put(me.id, ultimo(c).id);
            return Plist.map("mensajes", ms, "participantes", ps, "notificacionesActivas", c.silenciada.contains(me.id) ? 0 : 1);
        });
        Ops.reg("sendMessage", r -> {
            Store.User me = r.needUser();
            String body = r.s("body", "").trim();
            Conversacion c = new Conversacion();
            c.participantes.add(me.id);
            for (String d : r.all("destinatario")) {
                Store.User u = Store.S.users.get(Store.num(d));
                if (u != null && !c.participantes.contains(u.id) && !u.bloqueados.contains(me.id)) c.participantes.add(u.id);
            }
            if (body.isEmpty() || c.participantes.size() < 2) return "NO";
            c.id = Store.S.nextId();
            c.asunto = r.s("subject", "").trim();
            CONVERSACIONES.put(c.id, c);
            escribir(c, me, body);
            return "0";
        });
        Ops.reg("replyMessage", r -> {
            Store.User me = r.needUser();
            String body = r.s("body", "").trim();
            if (body.isEmpty()) return "NO";
            escribir(conversacion(r.i("conversacionID"), me), me, body);
            return "OK";
        });
        Ops.reg("deleteMessage", r -> {
            Store.User me = r.needUser();
            Conversacion c = CONVERSACIONES.get(r.i("idConversacion"));
            if (c == null || !visible(c, me.id)) return "NO";
            c.borrada.add(me.id);
            return "OK";
        });
        Ops.reg("activateNotificationChat", r -> {
            Store.User me = r.needUser();
            Conversacion c = conversacion(r.i("idChat"), me);
            if (r.i("activate") == 1) c.silenciada.remove(me.id); else c.silenciada.add(me.id);
            return Plist.map("OK", "OK");
        });
    }

    private static Mensaje ultimo(Conversacion c) { return c.mensajes.get(c.mensajes.size() - 1); }

    private static boolean visible(Conversacion c, int userId) {
        return c.participantes.contains(userId) && !c.borrada.contains(userId);
    }

    private static Conversacion conversacion(int id, Store.User me) {
        Conversacion c = CONVERSACIONES.get(id);
        if (c == null || !c.participantes.contains(me.id)) throw new Fail("La conversación no existe");
        return c;
    }

    private static void escribir(Conversacion c, Store.User autor, String texto) {
        Mensaje m = new Mensaje();
        m.id = Store.S.nextId();
        m.idAutor = autor.id;
        m.texto = texto;
        c.mensajes.add(m);
        c.borrada.clear();
        c.leido.put(autor.id, m.id);
    }

    private static Map<String, Object> mensaje(Conversacion c, Mensaje m) {
        Store.User u = Store.S.users.get(m.idAutor);
        return Plist.map("idConversacion", c.id, "id", u.id, "nombre", u.nombre, "texto", m.texto, "fecha", m.fecha,
                "apellidos", u.apellidos, "asunto", c.asunto, "idMensaje", m.id, "photoUrl2", ProfileOps.foto2(u));
    }

    /** Conversations with a message the player has not read (mensajesNuevos). */
    public static int unread(Store.User u) {
        int n = 0;
        for (Conversacion c : CONVERSACIONES.values())
            if (visible(c, u.id) && c.leido.getOrDefault(u.id, 0) < ultimo(c).id) n++;
        return n;
    }
}
