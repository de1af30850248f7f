// Stand-in for the app's backend (mobileapp/ operations): invitations to events and groups and requests to join them.
package stubserver;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class Invitacion {
    /** tipo: 1 invitation to an event (the app's TIPO_INVITACION_EVENTO), 2 to a group, 3 request to join an event, 4 to join a group */
    public static final int EVENTO = 1, GRUPO = 2, SOLICITUD_EVENTO = 3, SOLICITUD_GRUPO = 4;
    /** estado: 0 unread, 1 accepted, 2 rejected, 3 read */
    public static final Map<Integer, Invitacion> TABLA = new LinkedHashMap<>();

    public int id, tipo, de, para, idEvento, idGrupo, estado;
    public String comentario = "", fecha = Store.now();

    public static Invitacion nueva(int tipo, int de, int para, int idEvento, int idGrupo, String comentario) {
        Invitacion i = new Invitacion();
        i.id = Store.S.nextId();
        i.tipo = tipo;
        i.de = de;
        i.para = para;
        i.idEvento = idEvento;
        i.idGrupo = idGrupo;
        i.comentario = comentario == null ? "" : comentario;
        TABLA.put(i.id, i);
        return i;
    }

    public boolean abierta() { return estado == 0 || estado == 3; }

    public static List<Invitacion> donde(Predicate<Invitacion> p) {
        return TABLA.values().stream().filter(p).collect(Collectors.toList());
    }

    /** an open invitation of that type from/to the user about that event or group */
    public static Invitacion abierta(int tipo, int idJugador, int idEvento, int idGrupo) {
        for (Invitacion i : TABLA.values())
            if (i.tipo == tipo && i.abierta() && i.idEvento == idEvento && i.idGrupo == idGrupo
                    && (tipo == EVENTO || tipo == GRUPO ? i.para : i.de) == idJugador) return i;
        return null;
    }

    /** acceptInvitation / acceptEventInvitation: "OK", an error text, or null when the id is not one of these */
    public static String responder(int id, boolean aceptar) {
        Invitacion i = TABLA.get(id);
        if (i == null) return null;
        if (!i.abierta()) return "Esta invitación ya fue respondida";
        String r = !aceptar ? "OK" : i.tipo == GRUPO || i.tipo == SOLICITUD_GRUPO ? GroupOps.unir(i) : EventOps.unir(i);
        if ("OK".equals(r)) i.estado = aceptar ? 1 : 2;
        return r;
    }

    /** the invited or requesting player's fields: id, nombre, apellidos, photoUrl, and the invitation's own */
    public Map<String, Object> dict(int idJugador) {
        Store.User u = Store.S.users.get(idJugador);
        return Plist.map("id", idJugador, "nombre", u == null ? "" : u.nombre, "apellidos", u == null ? "" : EventOps.str(u.apellidos),
                "photoUrl", ProfileOps.foto(u), "photoUrl2", ProfileOps.foto2(u), "idInvitacion", id, "tipo", tipo, "estado", estado,
                "comentario", comentario);
    }
}
