/*
 * Holds the state shared by the MVP voting list: the match's called-up players, a flattened row
 * list for team-grouped matches, and one VotoMVP per player. The constructor, and AdaptadorNuevo
 * when an instance is reused, copies the match data and builds the rows with agrupaTodosEquipos.
 * It then either seeds every player with a default vote of 3.0 or adopts a vote list passed in.
 * Subclasses turn row positions into player ids with devuelveIdRegistradosPosicionPulsada, then
 * read and write votes through obtieneVotos and asignaVotos.
 */
package com.ixdalia;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.ixdalia.modelo.AgrupaEquipos;
import com.ixdalia.modelo.AgrupaEquiposTipo;
import com.ixdalia.modelo.InfoJugadorPartido;
import com.ixdalia.modelo.PartidoInfo;
import com.ixdalia.modelo.VotoMVP;

import java.util.ArrayList;

public abstract class AdaptadorVotoMVPRate extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Activity activity;
    String tokenGuardado;
    int idJugadorSesionActual,idEvento;
    public ArrayList<AgrupaEquipos> agrupaTodos;
    public ArrayList<InfoJugadorPartido> registrados;
    PartidoInfo partidoInfo;
    ArrayList<VotoMVP> votos;
    /**
     * The row last tapped, written by the subclass listeners.
     */
    public int posicion = 0;

    public AdaptadorVotoMVPRate(Activity activity, PartidoInfo partidoInfo, String miToken, int idEvento, int idJugadorSesionActual, ArrayList<VotoMVP> votosMVPrecuperar) {
        this.activity = activity;
        this.tokenGuardado = miToken;
        this.idJugadorSesionActual = idJugadorSesionActual;
        this.idEvento = idEvento;
        registrados = partidoInfo.convocados;
        this.partidoInfo = partidoInfo;
        agrupaTodos = new ArrayList<>();
        // This must run after registrados and partidoInfo are set, because the grouping reads
        // both.
        agrupaTodosEquipos();

        // With no list to recover, every player gets a new vote of 3.0 with the flag false.
        // Otherwise the given list is kept as the same reference.
        if (votosMVPrecuperar == null) {
            votos = new ArrayList<>();
            for (InfoJugadorPartido reg : registrados) {
                VotoMVP votoMVP = new VotoMVP(reg.id, 3.0f,
                        false);
                votos.add(votoMVP);
            }
        } else {
            votos = votosMVPrecuperar;
        }
    }

    /**
     * Returns the live list, so votes changed later by asignaVotos show up in it.
     */
    public ArrayList<VotoMVP> getVotos() {
        return votos;
    }

    @Override
    public int getItemCount() {
        // Type 0 counts team headings plus players, type 1 counts players only, and any other type
        // gives an empty list.
        if (partidoInfo.tipoDeporte == 0) {
            return agrupaTodos.size();
        } else if (partidoInfo.tipoDeporte == 1) {
            return registrados.size();
        }
        return 0;
    }

    /**
     * Repeats the constructor's setup for a new match but keeps the activity. It does not call
     * notifyDataSetChanged itself.
     */
    public void AdaptadorNuevo(PartidoInfo partidoInfo, String miToken, int idEvento, int idJugadorSesionActual, ArrayList<VotoMVP> votosMVPrecuperar) {
        this.tokenGuardado = miToken;
        this.idJugadorSesionActual = idJugadorSesionActual;
        this.idEvento = idEvento;
        registrados = partidoInfo.convocados;
        this.partidoInfo = partidoInfo;
        agrupaTodos = new ArrayList<>();
        agrupaTodosEquipos();
        if (votosMVPrecuperar == null) {
            votos = new ArrayList<>();
            for (InfoJugadorPartido reg : registrados) {
                VotoMVP votoMVP = new VotoMVP(reg.id, 3.0f,
                        false);
                votos.add(votoMVP);
            }
        } else {
            votos = votosMVPrecuperar;
        }
    }

    /**
     * Changes only the first entry with a matching id, and an unknown id changes nothing.
     */
    public void asignaVotos(int idJugadorVotado, float puntos) {
        for (VotoMVP votoMVP : votos) {
            if (votoMVP.idJugador == idJugadorVotado) {
                votoMVP.voto = puntos;
                break;
            }
        }
    }

    public float obtieneVotos(int idJugadorVotado) {
        // -2 is returned both for the signed-in player and for an id with no entry, so callers
        // cannot tell the two apart.
        if (idJugadorVotado == idJugadorSesionActual) return -2.0f;

        for (VotoMVP votoMVP : votos) {
            if (votoMVP.idJugador == idJugadorVotado) {
                return votoMVP.voto;
            }
        }
        return -2.0f;
    }

    /**
     * Returns the player id for a row, or -1 for heading rows, an empty token, or a position
     * outside the checked range.
     */
    public int devuelveIdRegistradosPosicionPulsada(int position) {
        if (partidoInfo.tipoDeporte == 0) {
            if (position >= 0 && position < agrupaTodos.size() && !tokenGuardado.equalsIgnoreCase("") && agrupaTodos.get(position).isConvocados()) {
                // posicionArray is an index into convocados, not a player id.
                return partidoInfo.convocados.get(agrupaTodos.get(position).posicionArray).id;
            }
        } else {
            if (position < partidoInfo.convocados.size() && !tokenGuardado.equalsIgnoreCase("")) {
                return partidoInfo.convocados.get(position).id;
            }
        }
        return -1;
    }

    public void agrupaTodosEquipos() {
        // Only type 0 builds rows here, and other types leave agrupaTodos empty.
        if (partidoInfo.tipoDeporte == 0) {
            ArrayList<Integer> conv_equipoA = new ArrayList<>();
            ArrayList<Integer> conv_equipoB = new ArrayList<>();

            if (registrados != null) {
                for (int i = 0; i < registrados.size(); i++) {
                    // Team codes 0 and 1 both go to team A, 2 goes to team B, and any other code
                    // leaves the player out. For example, codes [1,2,0] give the rows: A heading,
                    // player 0, player 2, B heading, player 1.
                    switch (registrados.get(i).equipo) {
                        case 1: //Equipo_A
                        case 0:
                            conv_equipoA.add(i);
                            break;
                        case 2: //Equipo_B
                            conv_equipoB.add(i);
                            break;
                    }
                }
            }

            //Agrego etiqueta para el Equipo A
            AgrupaEquipos equipoA = new AgrupaEquipos(AgrupaEquiposTipo.ETIQUETA_EQUIPO_A, -1);
            // Both headings are added even when a team has no players, so a grouped list always
            // has at least two rows.
            agrupaTodos.add(equipoA);
            for (int k = 0; k < conv_equipoA.size(); k++) {
                AgrupaEquipos equipoConvocado1 = new AgrupaEquipos(AgrupaEquiposTipo.CONVOCADOS, conv_equipoA.get(k));
                agrupaTodos.add(equipoConvocado1);
            }
            //Agrego etiqueta para el Equipo B
            AgrupaEquipos equipoB = new AgrupaEquipos(AgrupaEquiposTipo.ETIQUETA_EQUIPO_B, -1);
            agrupaTodos.add(equipoB);

            for (int k = 0; k < conv_equipoB.size(); k++) {
                AgrupaEquipos equipoConvocado2 = new AgrupaEquipos(AgrupaEquiposTipo.CONVOCADOS, conv_equipoB.get(k));
                agrupaTodos.add(equipoConvocado2);
            }
        }
    }

}
