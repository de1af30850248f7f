// Stand-in for the app's backend (mobileapp/ operations): a group (club) with members, admins and forum.
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class Grupo {
    public int id, tipo, idMunicipio;
    public String nombre, bienvenida = "", estatutos = "", photo = "", fecha = Store.now();
    public final Set<Integer> admins = new LinkedHashSet<>(), miembros = new LinkedHashSet<>();
    public final List<Integer> deportes = new ArrayList<>();
    public final List<Comentario> foro = new ArrayList<>();
}
