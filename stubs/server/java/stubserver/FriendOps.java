// Stand-in for the app's backend (mobileapp/ operations): friends, friend requests, recommendations and blocks.
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

public class FriendOps {
    /** A friend request (tipo 0 in the app's request lists); estado 0 open, 1 accepted, 2 rejected. */
    public static class Solicitud {
        public int id, de, para, estado;
        public String comentario = "", fecha = Store.now();
    }

    public static final Map<Integer, Solicitud> SOLICITUDES = new LinkedHashMap<>();

    static void register() {
        Ops.reg("getFriends", r -> {
            List<Object> l = new ArrayList<>();
            for (int id : r.needUser().amigos) l.add(ProfileOps.amigo(Store.S.users.get(id)));
            return Plist.map("amigos", l);
        });
        Ops.reg("getFriendshipRequests", r -> {
            Store.User me = r.needUser();
            List<Object> l = new ArrayList<>();
            for (Solicitud s : SOLICITUDES.values())
                if (s.para == me.id && s.estado == 0) {
                    Map<String, Object> m = ProfileOps.amigo(Store.S.users.get(s.de));
                    m.putAll(Plist.map("tipo", 0, "idInvitacion", s.id, "comentario", s.comentario));
                    l.add(m);
                }
            return Plist.map("requests", l);
        });
        Ops.reg("sendInvitationFriend", r -> {
            String res = pedir(r.needUser(), r.i("idDestinatario"));
            return res == null ? "OK" : res;
        });
        Ops.reg("sendInvitationsFriend", r -> {
            Store.User me = r.needUser();
            int ok = 0;
            for (String id : r.all("idDestinatario")) if (pedir(me, Store.num(id)) == null) ok++;
            return ok > 0 ? "OK" : "NO";
        });
        Ops.reg("acceptInvitation", r -> {
            Store.User me = r.needUser();
            boolean aceptar = r.i("rechazar") == 0;
            Solicitud s = SOLICITUDES.get(r.i("idInvitacion"));
            if (s == null) {
                for (BiFunction<Integer, Boolean, String> h : Store.S.invitationHandlers) {
                    String res = h.apply(r.i("idInvitacion"), aceptar);
                    if (res != null) return res;
                }
                return "La invitación no existe";
            }
            if (s.para != me.id) return "La invitación no es tuya";
            if (s.estado != 0) return "Esta invitación ya fue respondida";
            s.estado = aceptar ? 1 : 2;
            if (aceptar) hacerAmigos(me, Store.S.users.get(s.de));
            return "OK";
        });
        Ops.reg("deleteFriend", r -> {
            Store.User me = r.needUser(), u = Store.S.users.get(r.i("idFriend"));
            if (u == null || !me.amigos.contains(u.id)) return "No sois amigos";
            me.amigos.remove(u.id);
            u.amigos.remove(me.id);
            return "OK";
        });
        Ops.reg("banPlayer", r -> {
            Store.User me = r.needUser(), u = Store.S.users.get(r.i("banPlayerId"));
            if (u == null || u == me) return "El jugador no existe";
            me.bloqueados.add(u.id);
            return "OK";
        });
        Ops.reg("unBanPlayer", r -> {
            Store.User me = r.needUser();
            return me.bloqueados.remove(r.i("unBanPlayerId")) ? "OK" : "El jugador no está bloqueado";
        });
        Ops.reg("getFriendsRecomended", r -> {
            Store.User me = r.needUser();
            List<Object> l = new ArrayList<>();
            for (Store.User u : Store.S.users.values()) {
                if (u == me || me.amigos.contains(u.id) || me.bloqueados.contains(u.id) || me.recomendacionesDescartadas.contains(u.id)
                        || abierta(me.id, u.id) != null || abierta(u.id, me.id) != null) continue;
                int comunes = (int) u.amigos.stream().filter(me.amigos::contains).count();
                if (comunes == 0 && (u.idMunicipio == 0 || u.idMunicipio != me.idMunicipio)) continue;
                l.add(Plist.map("recommendedId", u.id, "recommendedNombre", u.nombre, "recommendedApellidos", u.apellidos,
                        "photoUrl", ProfileOps.foto(u), "amigosComunes", comunes));
            }
            return Plist.map("recomendaciones", l);
        });
        Ops.reg("acceptFriendRecommended", r -> {
            Store.User me = r.needUser();
            int id = r.i("idRecomendado");
            if (!Store.S.users.containsKey(id)) return "El jugador no existe";
            if (r.i("rechazar") == 1) { me.recomendacionesDescartadas.add(id); return "OK"; }
            String res = pedir(me, id);
            return res == null ? "OK" : res;
        });
    }

    /** Sends a friend request (or accepts the other's open one); null = done, else the reason. */
    static String pedir(Store.User me, int idOtro) {
        Store.User u = Store.S.users.get(idOtro);
        if (u == null || u == me) return "El jugador no existe";
        if (me.amigos.contains(u.id)) return "Ya sois amigos";
        if (u.bloqueados.contains(me.id)) return "No puedes enviar una solicitud a este jugador";
        if (abierta(me.id, u.id) != null) return "Ya le has enviado una solicitud de amistad";
        Solicitud suya = abierta(u.id, me.id);
        if (suya != null) { suya.estado = 1; hacerAmigos(me, u); return null; }
        Solicitud s = new Solicitud();
        s.id = Store.S.nextId();
        s.de = me.id;
        s.para = u.id;
        SOLICITUDES.put(s.id, s);
        return null;
    }

    private static Solicitud abierta(int de, int para) {
        for (Solicitud s : SOLICITUDES.values()) if (s.de == de && s.para == para && s.estado == 0) return s;
        return null;
    }

    private static void hacerAmigos(Store.User a, Store.User b) {
        a.amigos.add(b.id);
        b.amigos.add(a.id);
        WallOps.post(a.id, Plist.map("tipo", 3, "idAmigo", "" + b.id, "nombreAmigo", b.nombre + " " + b.apellidos));
        WallOps.post(b.id, Plist.map("tipo", 3, "idAmigo", "" + a.id, "nombreAmigo", a.nombre + " " + a.apellidos));
    }

    /** Open friend requests sent to the player (amigosNuevos). */
    public static int pendingRequests(Store.User u) {
        return (int) SOLICITUDES.values().stream().filter(s -> s.para == u.id && s.estado == 0).count();
    }
}
