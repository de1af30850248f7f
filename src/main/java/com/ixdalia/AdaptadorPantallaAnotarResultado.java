/*
 * Drives a RecyclerView that lets the user enter a match score and each player's goals, but only
 * when partidoInfo.tipoDeporte is 0; for any other value no rows are built and the list is empty.
 * The constructor and updateData build agrupaTodos from the convocados list. Row 0 holds the two
 * team label cells, seeded with the team totals from the game report. The following rows pair team
 * A players in column A with team B players in column B, each seeded with their recorded goals.
 * Binding attaches a TextWatcher to each number field that parses the typed text back into the
 * row's cell, so the public getters return the edited values rather than the stored report.
 */
package com.ixdalia;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixdalia.databinding.ItemmiembrosfilaPartidosAnotarResultadoBinding;
import com.ixdalia.modelo.AgrupaEquiposAnotar;
import com.ixdalia.modelo.AgrupaEquiposTipo;
import com.ixdalia.modelo.FilaMiembrosAnotar;
import com.ixdalia.modelo.GameReport;
import com.ixdalia.modelo.InfoJugador;
import com.ixdalia.modelo.InfoJugadorPartido;
import com.ixdalia.modelo.JugadorGoles;
import com.ixdalia.modelo.PartidoInfo;
import com.ixdalia.modelo.Scorer;

import java.util.ArrayList;

public class AdaptadorPantallaAnotarResultado extends RecyclerView.Adapter<AdaptadorPantallaAnotarResultado.AnotarResultadoViewHolder> {
        /**
         * Player list that cells point into by index through getPosicionArray, so it must stay in
         * the same order as it had when agrupaTodos was built.
         */
        private ArrayList<InfoJugadorPartido> registrados;
        int columnaActual=0;
        /**
         * Row model: index 0 is always the team label row, and rows from index 1 hold players; a
         * column is null where that team has run out of players.
         */
        private ArrayList<FilaMiembrosAnotar> agrupaTodos;
        private final PantallaAnotarResultado activity;
        PartidoInfo partidoInfo;

     /**
      * registrados and partidoInfo are assigned before agrupaTodosEquipos runs because it reads
      * both; agrupaTodos must be a new empty list since agrupaTodosEquipos only appends.
      */
     public AdaptadorPantallaAnotarResultado(PantallaAnotarResultado justActivity,
                                                PartidoInfo partido) {
         activity = justActivity;
         registrados = partido.convocados;
         partidoInfo = partido;
         agrupaTodos = new ArrayList<>();
         agrupaTodosEquipos();
     }

         // Método estático para verificar si hay resultados disponibles
        public static boolean hayResultados(PartidoInfo partido) {
            // Results count only for a finished match with a report where neither total is the -1
            // marker; for example totals 3 and -1 give false.
            if (partido.finalizado == 1 && partido.gameReport != null) {
                return partido.gameReport.resultTeamA != -1 && partido.gameReport.resultTeamB != -1;
            } else {
                return false;
            }
        }

        @NonNull
        @Override
        public AnotarResultadoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView attaches the row view itself.
            ItemmiembrosfilaPartidosAnotarResultadoBinding binding = ItemmiembrosfilaPartidosAnotarResultadoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new AnotarResultadoViewHolder(binding);
       }

        @Override
        public void onBindViewHolder(@NonNull AnotarResultadoViewHolder holder, int position) {
            ItemmiembrosfilaPartidosAnotarResultadoBinding binding = holder.getBinding();
            // Every row binds both halves; any exception is logged and the row is left partly
            // bound instead of crashing the list.
            try {
                if (partidoInfo.tipoDeporte==0) {
                    rellenaGetView(true, position, binding.bColumnaA, binding.textA, binding.editResultadoA, binding.imageA);
                    rellenaGetView(false, position, binding.bColumnaB, binding.textB, binding.editResultadoB, binding.imageB);
                }
            } catch (Exception e) {
                Log.e("AdaptadorPantallaAnotarResultado", "Errore durante il binding dei dati", e);
            }
    }

    @Override
    public int getItemCount() {
        // For other sport types agrupaTodos is never filled, and returning 0 also keeps
        // onBindViewHolder from being called.
        if (partidoInfo.tipoDeporte==0) {
            return agrupaTodos.size();
        } else {
              return 0;
        }
    }

    /**
     * The EditText tag holds whichever watcher is currently attached, so a recycled view can have
     * its previous row's watcher removed. Without this, that watcher would keep writing typed or
     * programmatically set text into a cell of a different row.
     */
    private void quitaWatcher(EditText edit) {
        Object anterior = edit.getTag();
        if (anterior instanceof TextWatcher) {
            edit.removeTextChangedListener((TextWatcher) anterior);
        }
        edit.setTag(null);
    }

    /**
     * Removing first guarantees at most one watcher per field, and the tag is updated so the next
     * quitaWatcher call can find this one.
     */
    private void ponWatcher(EditText edit, TextWatcher watcher) {
        quitaWatcher(edit);
        edit.addTextChangedListener(watcher);
        edit.setTag(watcher);
    }

    public static class AnotarResultadoViewHolder extends RecyclerView.ViewHolder {
        ItemmiembrosfilaPartidosAnotarResultadoBinding binding;
        public AnotarResultadoViewHolder(ItemmiembrosfilaPartidosAnotarResultadoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
        public ItemmiembrosfilaPartidosAnotarResultadoBinding getBinding() {
            return binding;
        }
    }

                /**
                 * Fills one half-row. Because views are recycled, clickability, visibility, text
                 * colour and the photo's visibility are reset on every bind before the cell type
                 * decides what to show.
                 */
                private void rellenaGetView(boolean isColumnaA, int position, LinearLayout layout,
                            TextView text,
                            EditText editResultadoColumnaA,
                            ImageView imageColumn) {
                //---- il layout, per il momento, non è cliccabile
                        layout.setClickable(false);
                        layout.setTag(position);
                        layout.setVisibility(View.VISIBLE);
                        text.setTextColor(Color.BLACK);
                        imageColumn.setVisibility(View.VISIBLE);
                        // The old watcher is detached before any setText below, so filling in this
                        // row's value cannot change the previous row's model.
                        quitaWatcher(editResultadoColumnaA);
                        if (partidoInfo.tipoDeporte == 0) {
                            AgrupaEquiposAnotar equipoActual;
                            if (isColumnaA) {
                                // columnaActual is assigned here, and the chosen cell is taken
                                // from the matching column of the row at this position.
                                columnaActual=1;
                                equipoActual = agrupaTodos.get(position).columnaA;
                            } else {
                                columnaActual=2;
                                equipoActual = agrupaTodos.get(position).columnaB;
                            }
                            if (equipoActual != null ) {
                                // Player cell: the name and the photo both come from registrados
                                // at the index stored in the cell, and the photo is loaded with
                                // Glide into the column's image.
                                if (equipoActual.getTipo()==AgrupaEquiposTipo.CONVOCADOS) {
                                    text.setText(registrados.get(equipoActual.getPosicionArray()).nombre + " " +
                                            registrados.get(equipoActual.getPosicionArray()).apellidos);
                                    AgrupaEquiposAnotar elementoActualUPasar=equipoActual;
                                    Glide.with(activity.getApplicationContext())
                                            .load(registrados.get(equipoActual.getPosicionArray()).photoUrl)
                                            .fitCenter().into(imageColumn);
                                    // Each text change is parsed as an int and stored in the cell.
                                    // Empty or non-numeric text throws and is swallowed, so if the
                                    // user clears a field showing 2, the cell still holds 2.
                                    ponWatcher(editResultadoColumnaA, new TextWatcher() {
                                        @Override
                                        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                        }

                                        @Override
                                        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                            try {
                                                int valore = Integer.parseInt(charSequence.toString());
                                                elementoActualUPasar.setValorEditText(valore);
                                            } catch (Exception e) {

                                            }
                                        }

                                        @Override
                                        public void afterTextChanged(Editable editable) {

                                        }
                                    });
                                    // The watcher is attached before this setText, so it fires and
                                    // stores the same number back; the field shows the cell's
                                    // current value, not stale text from a recycled view.
                                    editResultadoColumnaA.setText("" + equipoActual.getValorEditText());
                                }
                                // Team A label: its total is editable only for a finished match
                                // that has a report; otherwise no watcher is attached, and text
                                // typed there never reaches the model.
                                if (equipoActual.getTipo()==AgrupaEquiposTipo.ETIQUETA_EQUIPO_A) {
                                    if (partidoInfo.finalizado == 1) {
                                        if (partidoInfo.gameReport != null) {
                                            AgrupaEquiposAnotar elementoActualUPasar=equipoActual;
                                            ponWatcher(editResultadoColumnaA, new TextWatcher() {
                                                @Override
                                                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                                }

                                                @Override
                                                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                                    try {
                                                        int valore = Integer.parseInt(charSequence.toString());
                                                        elementoActualUPasar.setValorEditText(valore);
                                                    } catch (Exception e) {

                                                    }
                                                }

                                                @Override
                                                public void afterTextChanged(Editable editable) {

                                                }
                                            });
                                            editResultadoColumnaA.setText("" + equipoActual.getValorEditText());
                                        }
                                    }
                                    // An empty team name falls back to a fixed label. A null name
                                    // would throw here and be caught and logged by
                                    // onBindViewHolder.
                                    if (partidoInfo.nombreEquipoA.equalsIgnoreCase("")) {
                                        text.setText("EquipoA");
                                    } else {
                                        text.setText(partidoInfo.nombreEquipoA);
                                    }
                                    // Label cells hide the photo and get a grey background to set
                                    // them apart from player rows.
                                    imageColumn.setVisibility(View.GONE);
                                    layout.setBackgroundColor(Color.parseColor("#f3f3f3"));
                                }
                                // Team B label, handled the same way as team A: a watcher and
                                // value only for a finished match with a report, then the name or
                                // a fixed fallback.
                                if (equipoActual.getTipo()==AgrupaEquiposTipo.ETIQUETA_EQUIPO_B) {
                                    if (partidoInfo.finalizado ==1) {
                                        if (partidoInfo.gameReport!=null) {
                                            AgrupaEquiposAnotar elementoActualUPasar=equipoActual;
                                            ponWatcher(editResultadoColumnaA, new TextWatcher() {
                                                @Override
                                                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                                }

                                                @Override
                                                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                                    try {
                                                        int valore = Integer.parseInt(charSequence.toString());
                                                        elementoActualUPasar.setValorEditText(valore);
                                                    } catch (Exception e) {

                                                    }
                                                }

                                                @Override
                                                public void afterTextChanged(Editable editable) {

                                                }
                                            });
                                            editResultadoColumnaA.setText("" + equipoActual.getValorEditText());
                                        }
                                    }
                                    if (partidoInfo.nombreEquipoB.equalsIgnoreCase("")) {
                                        text.setText("EquipoB");
                                    } else {
                                        text.setText(partidoInfo.nombreEquipoB);
                                    }
                                    imageColumn.setVisibility(View.GONE);
                                    layout.setBackgroundColor(Color.parseColor("#f3f3f3"));
                                }
                            } else {
                                // A null cell appears when the other team has more players.
                                // INVISIBLE keeps its space so the two columns stay aligned; for
                                // example, with 3 A players and 1 B player, rows 2 and 3 hide
                                // their B half.
                                layout.setVisibility(View.INVISIBLE);
                            }
                        }
                }

    /**
     * Reads the team A total from label row 0, as seeded from the report or edited by the user; an
     * empty list gives 0.
     */
    public int getResultTeamAModificado() {
        if (!agrupaTodos.isEmpty()) {
            return agrupaTodos.get(0).columnaA.getValorEditText();
        }
        return 0;
    }

    /**
     * Same as the team A total, read from column B of label row 0.
     */
    public int getResultTeamBModificado() {
        if (!agrupaTodos.isEmpty()) {
            return agrupaTodos.get(0).columnaB.getValorEditText();
        }
        return 0;
    }

    /**
     * Ottiene i gol di tutti i giocatori dal contenuto attuale dell'adapter.
     * @return Lista di JugadorGoles per tutti i giocatori convocati
     */
    public ArrayList<JugadorGoles> getGolesJugadores() {
        // Walks the player rows from index 1, taking column A then column B of each row, so the
        // order is A1, B1, A2, B2 and so on. Null or non-player cells are skipped, and each entry
        // pairs the player id with the goals currently held in its cell.
        ArrayList<JugadorGoles> golesJugadores = new ArrayList<>();

        // La fila 0 contiene le etichette delle squadre
        for (int i = 1; i < agrupaTodos.size(); i++) {
            FilaMiembrosAnotar fila = agrupaTodos.get(i);
            
            // Controlla entrambe le colonne della fila
            if (fila.columnaA != null && fila.columnaA.getTipo() == AgrupaEquiposTipo.CONVOCADOS) {
                int posicionJugador = fila.columnaA.getPosicionArray();
                InfoJugadorPartido jugador = registrados.get(posicionJugador);
                int golesIngresados = fila.columnaA.getValorEditText();
                golesJugadores.add(new JugadorGoles(jugador.id, golesIngresados));
            }
            
            if (fila.columnaB != null && fila.columnaB.getTipo() == AgrupaEquiposTipo.CONVOCADOS) {
                int posicionJugador = fila.columnaB.getPosicionArray();
                InfoJugadorPartido jugador = registrados.get(posicionJugador);
                int golesIngresados = fila.columnaB.getValorEditText();
                golesJugadores.add(new JugadorGoles(jugador.id, golesIngresados));
            }
        }
        
        return golesJugadores;
    }
    
    /**
     * Rebuilds every row from the new match and discards any unsaved edits; it does not notify the
     * RecyclerView itself.
     */
    public void updateData(PartidoInfo partido){
         registrados = partido.convocados;
         partidoInfo = partido;
         agrupaTodos = new ArrayList<>();
         agrupaTodosEquipos();
    }
    public int getGolesJugador(InfoJugador jugador) {
         // A player gets 0 goals when there is no valid result or when scoreType is 2, whose team
         // totals are also left unseeded in agrupaTodosEquipos.
         if (!hayResultados(partidoInfo)) {
            return 0;
        }

        GameReport gameReport = partidoInfo.gameReport;

        if (gameReport.scoreType==2) {
              return 0;
        }

        int idJugador = jugador.id;
        // scorersA is searched before scorersB and the first matching id wins; for example, a
        // player listed with 2 in scorersA returns 2 even if also listed in scorersB.
        for (Scorer scorer : gameReport.scorersA) {
            if (scorer.idJugador == idJugador) {
                return scorer.score;
            }
        }

        for (Scorer scorer : gameReport.scorersB) {
            if (scorer.idJugador == idJugador) {
                return scorer.score;
            }
        }
        return 0;
    }
    /**
     * Appends rows to agrupaTodos, so callers first replace it with an empty list. Players with
     * equipo 0 or 1 go to team A and those with 2 go to team B; any other value leaves the player
     * out of the grid.
     */
    public void agrupaTodosEquipos() {
                 if (partidoInfo.tipoDeporte==0) {
                        ArrayList<Integer> equipoA = new ArrayList<>();
                        ArrayList<Integer> equipoB = new ArrayList<>();
                        if (registrados !=null) {
                            for (int i = 0; i < registrados.size(); i++) {
                                if (registrados.get(i).equipo == 1 || registrados.get(i).equipo == 0) {
                                    equipoA.add(i);
                                }
                                if (registrados.get(i).equipo == 2) {
                                    equipoB.add(i);
                                }
                            }
                        }

                         // Ora agrupiamo
                         FilaMiembrosAnotar filaMiembros = new FilaMiembrosAnotar();
                         // The label cell gets position -1 because it points at no player; its
                         // value is the report total only when results exist and scoreType is not
                         // 2.
                         AgrupaEquiposAnotar letreroEquipoA = new AgrupaEquiposAnotar(AgrupaEquiposTipo.ETIQUETA_EQUIPO_A, -1);
                         if (hayResultados(partidoInfo)) {
                             if(partidoInfo.gameReport.scoreType!=2){
                                 letreroEquipoA.setValorEditText(partidoInfo.gameReport.resultTeamA);
                             }
                         }
                         filaMiembros.columnaA = letreroEquipoA;
                         AgrupaEquiposAnotar letreroEquipoB = new AgrupaEquiposAnotar(AgrupaEquiposTipo.ETIQUETA_EQUIPO_B, -1);
                         if (hayResultados(partidoInfo)) {
                             if(partidoInfo.gameReport.scoreType!=2){
                                 letreroEquipoB.setValorEditText(partidoInfo.gameReport.resultTeamB);
                             }
                         }
                         filaMiembros.columnaB =  letreroEquipoB;
                         agrupaTodos.add(filaMiembros);

                         // One player row is made for each member of the larger team, with both
                         // columns initially null. For example, 4 A players and 2 B players give 1
                         // label row plus 4 player rows, and column B of rows 3 and 4 stays null.
                         int miembrosAmostrar = Math.max(equipoA.size(), equipoB.size());
                         for (int i = 0; i < miembrosAmostrar; i++) {
                             FilaMiembrosAnotar fm = new FilaMiembrosAnotar();
                             agrupaTodos.add(fm);
                         }
                         // Both counters start at 1 to skip the label row, which lets each team
                         // fill its column downward independently.
                         int indiceCrecienteGeneral = 1;
                         for (int i = 0; i < equipoA.size(); i++) {
                              AgrupaEquiposAnotar jugA = new AgrupaEquiposAnotar(AgrupaEquiposTipo.CONVOCADOS, equipoA.get(i));
                             // Each player cell is seeded with that player's goals from the
                             // report, so the form opens showing the saved scorers.
                             int golesJugA= getGolesJugador(registrados.get(jugA.getPosicionArray()));
                             jugA.setValorEditText(golesJugA);
                             agrupaTodos.get(indiceCrecienteGeneral).columnaA =  jugA;
                             indiceCrecienteGeneral++;
                         }
                         indiceCrecienteGeneral = 1;
                         for (int i = 0; i < equipoB.size(); i++) {
                             AgrupaEquiposAnotar jugB = new AgrupaEquiposAnotar(AgrupaEquiposTipo.CONVOCADOS, equipoB.get(i));
                             int golesJugB= getGolesJugador(registrados.get(jugB.getPosicionArray()));
                             jugB.setValorEditText(golesJugB);
                             agrupaTodos.get(indiceCrecienteGeneral).columnaB = jugB;
                             indiceCrecienteGeneral++;
                         }
                }
         }
}
