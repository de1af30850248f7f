// Stand-in for the app's backend (mobileapp/ operations): a comment in an event's or a group's forum.
package stubserver;

import java.util.Map;

public class Comentario {
    public int id, idCreador;
    public String texto, fecha = Store.now();

    public Comentario(int idCreador, String texto) {
        this.id = Store.S.nextId();
        this.idCreador = idCreador;
        this.texto = texto == null ? "" : texto;
    }

    /** {idComentario, idCreador, nombreCreador, apellidosCreador, imagenCreador, fecha, texto} */
    public Map<String, Object> dict() {
        Store.User u = Store.S.users.get(idCreador);
        return Plist.map("idComentario", id, "idCreador", idCreador, "nombreCreador", u == null ? "" : u.nombre,
                "apellidosCreador", u == null ? "" : EventOps.str(u.apellidos), "imagenCreador", ProfileOps.foto(u),
                "fecha", fecha, "texto", texto);
    }
}
