// Stand-in for the app's backend (mobileapp/ operations): an event (match) with its players, waiting list, comments, results, votes and penalties.
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Evento {
    public int id, idOrganizador, idDeporte, idCampo, idPista, idGrupo, idPro, capacidad, duracion, sexo, publico, libre,
            recordar, invitar, mvp, telefono, repeat, allowonlinepayment, allowrefundpayment, hoursrefund, njugadorespayment;
    public int resultadoA, resultadoB, scoreType = -1;
    public String titulo, fecha, normas, nombreEquipoA = "Equipo A", nombreEquipoB = "Equipo B";
    public double precio, precioTiket, minLevel = 1.0, maxLevel = 6.0;
    public boolean competitivo = true, parejaFija, feeCash;
    public final List<Plaza> plazas = new ArrayList<>();
    public final List<NoRegistrado> noRegistrados = new ArrayList<>();
    /** waiting list: player id → {idInscripcionListaEspera, fecha} */
    public final Map<Integer, Object[]> espera = new LinkedHashMap<>();
    public final List<Comentario> comentarios = new ArrayList<>();
    public final Set<Integer> likes = new LinkedHashSet<>();
    /** MVP votes: voter id → (player id → vote) */
    public final Map<Integer, Map<Integer, Double>> votos = new LinkedHashMap<>();
    /** goals (or points) per player id, and sets as {scoreA, scoreB} */
    public final Map<Integer, Integer> goles = new LinkedHashMap<>();
    public final List<int[]> sets = new ArrayList<>();
    public final List<Amonestacion> amonestaciones = new ArrayList<>();
    /** players who left: player id → date */
    public final Map<Integer, String> bajas = new LinkedHashMap<>();
    /** places held while paying: player id → expiry (ms) */
    public final Map<Integer, Long> reservas = new LinkedHashMap<>();

    public static class Plaza {
        public int idJugador, equipo, confirmado = 1, llevaBalon, idPareja;
        public Integer idTiket;
    }

    public static class NoRegistrado {
        public int idJugador, equipo, idInscriptor;
        public String nombre;
    }

    public static class Amonestacion {
        public int idJugador, tipoTarjeta;
        public String comentario, fecha;
    }

    public Plaza plaza(int idJugador) {
        synchronized (Store.S) { // the tests read it while a request may be moving places
            for (Plaza p : plazas) if (p.idJugador == idJugador) return p;
            return null;
        }
    }

    public int inscritos() {
        long reservadas = reservas.entrySet().stream()
                .filter(x -> x.getValue() > System.currentTimeMillis() && plaza(x.getKey()) == null).count();
        return plazas.size() + noRegistrados.size() + (int) reservadas;
    }

    public boolean lleno() { return inscritos() >= capacidad; }
}
