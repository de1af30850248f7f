/*
 * Screen where the player picks their sports, sets per-sport options and saves the selection to
 * the server. On creation it reads the stored login, downloads the sport list in the background
 * and marks the sports already stored as selected. Opening a sport first fetches its profile when
 * needed, then a handler on the main thread shows an options dialog for level, position and team
 * search, or, for sport 7 with paddle-level calculation enabled, goes through managePaddleLevel
 * instead. Saving sends the selected sports and, on an OK reply, rewrites the stored login's sport
 * ids and names before finishing. The background tasks and the main thread share the activity's
 * fields, with each task's results read in its onPostExecute.
 */
package com.ixdalia;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.SeekBar;
import android.widget.Toast;

import com.google.android.material.divider.MaterialDividerItemDecoration;
import com.ixdalia.data.ConexionServidor;
import com.ixdalia.databinding.DialogOpcionesDeporteBinding;
import com.ixdalia.databinding.PantallaDeportesBinding;
import com.ixdalia.modelo.Deporte;
import com.ixdalia.modelo.Login;
import com.ixdalia.modelo.PerfilDeporte;
import com.ixdalia.modelo.Posicion;
import com.ixdalia.util.Utils;

import java.util.ArrayList;

public class PantallaEditarDeportes extends Activity {

    private PantallaDeportesBinding binding;
    /**
     * Dialog id passed to showDialog and removeDialog and recognised in onCreateDialog.
     */
    int DIALOG_OPCIONES_DEPORTE = 63;
    boolean seleccionadoDeporte = false;
    AdaptadorPantallaNuevoUsuario_Deportes adapter;
    PerfilDeporte perfilDeporteCargado = null;
    ArrayList<Deporte> deportes = null;
    /**
     * Sports the player has selected; loaded from the stored ids, then replaced by the adapter's
     * selection when saving.
     */
    ArrayList<Deporte> deportesActivados = null;
    String tokenGuardado="";
    String mensajeDevueltoHilo="";
    Intent intent;
    /**
     * Sport whose options dialog is being prepared or shown; static, so it is shared by every
     * instance of this screen, and read by onCreateDialog, the handler and managePaddleLevel.
     */
    static Deporte deporteOpcionesPasado;
    /**
     * Copied from the stored login in the sport-list task; with sport 7 it sends the flow to
     * managePaddleLevel instead of the options dialog.
     */
    boolean  isCalculatePaddleLevel = false;

    /**
     * Entry point for opening a sport's options: it records the sport and whether it is selected,
     * then starts the profile task, whose completion posts message 11 that shows the dialog.
     */
    public void mostrarOpcionesDeporte(Deporte deporte, boolean seleccionadoDeporte) {
        deporteOpcionesPasado = deporte;
        this.seleccionadoDeporte = seleccionadoDeporte;
        taskPerfilDeporte = new AsyncClassPerfilDeporte();
        taskPerfilDeporte.execute();
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        // Always builds the dialog for the sport currently held in deporteOpcionesPasado.
        if (id ==DIALOG_OPCIONES_DEPORTE) {
            return getDialogOpcionesDeporte(this, adapter, deporteOpcionesPasado);
        }

        return super.onCreateDialog(id);
    }

    /**
     * Builds the options dialog for one sport and binds its controls to the sport's profile; the
     * profile is changed only when Accept is pressed. Any exception during setup is caught and the
     * dialog is returned as built so far.
     */
    public Dialog getDialogOpcionesDeporte(final Activity activity, final AdaptadorPantallaNuevoUsuario_Deportes adapter, final Deporte deporte) {
        final Dialog dialog = new Dialog(activity);
        final ArrayList<String> posiciones = new ArrayList<String>();
        final DialogOpcionesDeporteBinding dialogBinding = DialogOpcionesDeporteBinding.inflate(LayoutInflater.from(activity));

        try {
            final int mvpType = deporte.getMvpType();

            // requestWindowFeature must come before setContentView, as the platform requires; the
            // layout is set after the content so the dialog fills the width.
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            dialog.setCancelable(true);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(dialogBinding.getRoot());
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

            dialogBinding.chk.setChecked(deporte.getPerfilDeporte().buscaEquipos);
            dialogBinding.tDeporte.setText(deporte.getNombre());
            dialogBinding.image.setImageResource(Utils.obtieneImage(deporte.getIdDeporte()));

            dialogBinding.seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    if ((progress>=0)&&(progress<=40)) {
                        // The division is integer, so progress
                        // 0-9 picks "nivel0" and 40 picks "nivel4"; only those five names are
                        // reachable inside the 0-40 check.
                        String texto=Utils.getStringByName(activity, "nivel" + progress / 10);
                        dialogBinding.tNivel.setVisibility(View.VISIBLE);

                        // Only for mvpType 1 is the numeric level shown, computed as 1 +
                        // progress/10 with a fraction; progress 25 gives a label ending in ":
                        // 3.5".
                        if (mvpType == 1)
                            texto = texto + ": " + ((1+(progress / 10.0f)));
                        dialogBinding.tNivel.setText(texto);
                    } else {
                            // Progress outside 0-40 hides the level label rather than showing a
                            // name.
                            dialogBinding.tNivel.setVisibility(View.INVISIBLE);
                    }
                }
            });


            // A stored level maps to progress as level*10 - 10, so level 2.5 gives 25 - 10 = 15
            // and level 1 gives 0.
            float progreso = deporte.getPerfilDeporte().nivel;
            progreso=progreso*10;
            dialogBinding.seekbar.setProgress((int) progreso - 10);

            // Setting the progress by code may not fire the listener for the starting value, so
            // the label is filled here for that value with the same rules.
            if ((dialogBinding.seekbar.getProgress()>=0)&&(dialogBinding.seekbar.getProgress()<=40)) {
                String texto = Utils.getStringByName(activity, "nivel" + dialogBinding.seekbar.getProgress() / 10);
                dialogBinding.tNivel.setVisibility(View.VISIBLE);
                if (mvpType == 1)
                    texto = texto + ": " + ((1+(dialogBinding.seekbar.getProgress() / 10.0f)));
                dialogBinding.tNivel.setText(texto);
            } else {
                dialogBinding.tNivel.setVisibility(View.INVISIBLE);
            }

            ArrayAdapter<String> posicionesAdapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, posiciones);
            posicionesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            dialogBinding.spinnerPos.setAdapter(posicionesAdapter);

            // The position row is shown only for sports that have positions; the spinner list is
            // filled in the same order as getPosiciones, so a spinner index is also an index into
            // that list.
            if (!deporte.getPosiciones().isEmpty()) {
                dialogBinding.layoutPos.setVisibility(View.VISIBLE);
                posiciones.clear();
                int posIdiomaElegido = -1;

                for (int i = 0; i < deporte.getPosiciones().size(); i++) {
                    Posicion posicion = deporte.getPosiciones().get(i);
                    posiciones.add(posicion.nombre);

                    // Only a positive stored position id is matched; if no position has that id,
                    // posIdiomaElegido stays -1.
                    if ((deporte.getPerfilDeporte().idPosicionElegida > 0)&&(posicion.idPosicion == deporte.getPerfilDeporte().idPosicionElegida))
                        posIdiomaElegido = i;
                }

                posicionesAdapter.notifyDataSetChanged();
                // The first position is the default, replaced below by the stored one when a
                // positive id exists.
                dialogBinding.spinnerPos.setSelection(0, true);

                if (deporte.getPerfilDeporte().idPosicionElegida > 0)
                    dialogBinding.spinnerPos.setSelection(posIdiomaElegido, true);
            } else {
                dialogBinding.layoutPos.setVisibility(View.GONE);
            }

            dialogBinding.bAceptar.setOnClickListener(v -> {
                // Marks the profile as edited locally: it will not be downloaded again over these
                // values and is flagged to be sent.
                deporte.getPerfilDeporte().isNecesarioDescargar = false;
                deporte.getPerfilDeporte().hayQueMandarlo = true;
                deporte.getPerfilDeporte().buscaEquipos = dialogBinding.chk.isChecked();

                try {
                    // The spinner index maps back to a position id; when the lookup throws, for
                    // instance with no positions and no selection, -1 is stored.
                    deporte.getPerfilDeporte().idPosicionElegida = deporte.getPosiciones().get(dialogBinding.spinnerPos.getSelectedItemPosition()).idPosicion;
                } catch (Exception e) {
                    deporte.getPerfilDeporte().idPosicionElegida = -1;
                }

                // mvpType 1 keeps tenths (progress 15 gives 2.5); other types use integer
                // division, so progress 15 gives 1 + 1 = 2.
                if (mvpType == 1)
                    deporte.getPerfilDeporte().nivel = (1 + (dialogBinding.seekbar.getProgress() / 10.0f));
                else
                    deporte.getPerfilDeporte().nivel = 1 + dialogBinding.seekbar.getProgress() / 10;

                // Passes the chosen options back to the adapter before closing.
                adapter.yaHaElegidoOpciones(deporte);
                dialog.dismiss();
            });

            dialogBinding.bCancelar.setOnClickListener(v -> dialog.dismiss());

            // The delete link appears only when the adapter allows this sport to be removed.
            if (adapter.puedeEliminar(deporte)) {
                dialogBinding.tEliminar.setVisibility(View.VISIBLE);
            } else {
                dialogBinding.tEliminar.setVisibility(View.GONE);
            }
            dialogBinding.tEliminar.setOnClickListener(v -> {
                adapter.eliminar(deporte);
                dialog.dismiss();
            });
        } catch (Exception e) {
        }
        return dialog;
    }

    /**
     * Handles sport 7 when paddle-level calculation is on: if sport 7 is already selected it is
     * removed; otherwise it is marked as chosen and the paddle-level screen opens. Does nothing
     * before the adapter exists.
     */
    public void managePaddleLevel(){
        if(adapter!=null) {
            if(adapter.estaSeleccionadoDeporte(7)){
                adapter.eliminar(deporteOpcionesPasado);
            } else {
                adapter.yaHaElegidoOpciones(deporteOpcionesPasado);
                InvocadorPantallas.irPantallaPaddleLevel(this, true);
            }

        }
    }

    /**
     * Runs on the main looper, so the UI work for message 10 (sports saved) and message 11
     * (profile ready) happens on the UI thread.
     */
    private Handler handlerDescargas = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {

            if (msg.what == 10) {
                try {
                    // Any exception in this block is swallowed, so a failure before finish leaves
                    // the screen open.
                    Toast.makeText(getApplicationContext(), getString(R.string.mensajeDeportesGuardadosCorrectamente), Toast.LENGTH_LONG).show();
                    DaoFichero df = new DaoFichero();
                    Login l = df.leerJugador(getApplicationContext());
                    StringBuilder textoDeportes = new StringBuilder();

                    if (l != null) {
                        // The stored sport ids become exactly the ids that were sent to the
                        // server.
                        l.deportesID = new ArrayList<Integer>(getIdDeportesActivados());

                        // Names follow the selection order, each preceded by ", " except the
                        // first: selected sports named A then B give "A, B".
                        for (int i = 0; i < deportesActivados.size(); i++) {
                            for (int j = 0; j < deportes.size(); j++) {
                                if (deportes.get(j).getIdDeporte() == deportesActivados.get(i).getIdDeporte()) {
                                    if (i != 0)
                                        textoDeportes.append(", ");

                                    textoDeportes.append(deportes.get(j).getNombre());
                                }
                            }
                        }

                        l.deportes=textoDeportes.toString();
                        df.escribirJugador(l, getApplicationContext());
                    }

                    // -1 is Activity.RESULT_OK, and the same intent that started the screen is
                    // returned.
                    setResult(-1, intent);
                    finish();
                } catch (Exception e) {}
            }

            if (msg.what == 11) {
                try {
                    // showDialog reuses a dialog once created for an id, so removing it first
                    // forces onCreateDialog to build a fresh one for the current sport.
                    removeDialog(DIALOG_OPCIONES_DEPORTE);
                    if(isCalculatePaddleLevel && deporteOpcionesPasado.getIdDeporte() == 7)
                        managePaddleLevel();
                    else
                        showDialog(DIALOG_OPCIONES_DEPORTE);
                } catch (Exception e) {}
            }
        }
    };

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Plays the slide-out animation after the normal back handling finishes the screen.
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    /**
     * Nos descargamos los deportes de la base de datos
     */
    public class AsyncClassGetSports extends AsyncTask<Void, String, Void> {
        /**
         * Progress dialog shown while the sport list downloads; cancelling it with back cancels
         * this task.
         */
        ProgressDialog dialog;
        Login loginFichero;

        @Override
        protected void onPreExecute() {
            try {
                dialog = ProgressDialog.show(PantallaEditarDeportes.this, "", getString(R.string.cargandoDeportes));
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(false);
                // Clearing the dim flag leaves the screen behind the progress dialog undimmed.
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);


                dialog.setOnCancelListener(dialog -> {
                    handleOnBackButton();
                });
            } catch (Exception e) {
            }
        }

        @Override
        protected Void doInBackground(Void... params) {
            ConexionServidor conexionServidor = new ConexionServidor();
            DaoFichero df = new DaoFichero();
            loginFichero = df.leerJugador(getApplicationContext());

            // Without a stored login nothing is downloaded and deportes keeps its earlier value.
            if (loginFichero != null) {
                tokenGuardado = loginFichero.token;
                isCalculatePaddleLevel = loginFichero.isCalculatePaddleLevel;
                deportes = new ArrayList<>(conexionServidor.getDeportes(tokenGuardado));
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            if (deportes != null && loginFichero != null) {
                // Only sports whose ids are in the stored login start as selected.
                ArrayList<Deporte> ya = AdaptadorPantallaNuevoUsuario_Deportes.getDeportesSeleccionados(deportes, loginFichero.deportesID);
                deportesActivados = new ArrayList<>(ya);
                // Reloads the adapter with the downloaded list and the selected ids, then redraws.
                adapter.AdaptadorNuevo(deportes, getIdDeportesActivados());
                adapter.notifyDataSetChanged();
            }

            if (dialog != null)
                dialog.dismiss();

            // Drops the field reference to this task once it is done.
            handleOnBackButton();
        }
    }

    /**
     * Descargar el perfil completo del deporte para el jugador con un servicio que pasamos los identificadores de login y deporte
     */
    private AsyncClassPerfilDeporte taskPerfilDeporte = null;

    public class AsyncClassPerfilDeporte extends AsyncTask<Void, String, Void> {
        /**
         * Progress dialog for the profile download; cancelling it cancels this task.
         */
        ProgressDialog dialog;
        Login loginFichero;

        @Override
        protected void onPreExecute() {
            try {
                dialog = ProgressDialog.show(PantallaEditarDeportes.this, "", getString(R.string.cargando));
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(false);
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                dialog.setOnCancelListener(dialog -> {
                    handleOnBackButtonPerfilDeporte();
                });
            } catch (Exception e) {
            }
        }

        @Override
        protected Void doInBackground(Void... params) {
            ConexionServidor conexionServidor = new ConexionServidor();
            DaoFichero df = new DaoFichero();
            loginFichero = df.leerJugador(getApplicationContext());
            // Reset on each run so a profile from an earlier sport is never applied to this one.
            perfilDeporteCargado = null;

            if (loginFichero != null) {
                tokenGuardado = loginFichero.token;

                // The profile is fetched only when the sport is selected and its profile is still
                // marked for download; otherwise the local profile is kept.
                if ((deporteOpcionesPasado.getPerfilDeporte().isNecesarioDescargar)&&(seleccionadoDeporte == true))
                    perfilDeporteCargado = conexionServidor.getSportProfile(tokenGuardado, deporteOpcionesPasado.getIdDeporte());
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            if (perfilDeporteCargado != null) {
                // The downloaded profile replaces the sport's one and is marked as loaded, so
                // reopening the sport does not download it again.
                deporteOpcionesPasado.setPerfilDeporte(perfilDeporteCargado);
                perfilDeporteCargado.isNecesarioDescargar = false;
            }

            // Message 11 is posted whether or not anything was downloaded, so the options step
            // always follows.
            Message msg = new Message();
            msg.what = 11;
            handlerDescargas.sendMessage(msg);


            if (dialog != null)
                dialog.dismiss();

            // Drops the field reference to this task once it is done.
            handleOnBackButtonPerfilDeporte();
        }
    }

    /**
     * Guardar en base de datos el array de deportes con servicio web solo los ids que estén chequeados
     */
    private AsyncClassSaveSports task2 = null;

    public class AsyncClassSaveSports extends AsyncTask<Void, String, Void> {
        /**
         * Progress dialog while saving; cancelling it cancels this task.
         */
        ProgressDialog dialog;
        Login loginFichero;

        @Override
        protected void onPreExecute() {
            try {
                dialog = ProgressDialog.show(PantallaEditarDeportes.this, "", getString(R.string.guardandoInformacion));
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(false);
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                dialog.setOnCancelListener(dialog -> {
                    handleOnBackButton2();
                });
            } catch (Exception e) {
            }
        }

        @Override
        protected Void doInBackground(Void... params) {
            ConexionServidor conexionServidor = new ConexionServidor();
            DaoFichero df = new DaoFichero();
            loginFichero = df.leerJugador(getApplicationContext());

            if (loginFichero != null) {
                tokenGuardado = loginFichero.token;
                // The server reply is kept as text and checked on the main thread in
                // onPostExecute.
                mensajeDevueltoHilo = conexionServidor.sendMySports(tokenGuardado, deportesActivados);
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            if (mensajeDevueltoHilo != null) {
                // A null reply or the text "null" shows an error; an empty reply shows nothing; a
                // reply containing "OK" posts message 10; any other text shows an error.
                if (mensajeDevueltoHilo.equalsIgnoreCase("null")) {
                    Toast.makeText(getApplicationContext(), getString(R.string.errorGeneral), Toast.LENGTH_LONG).show();
                } else if (!mensajeDevueltoHilo.equalsIgnoreCase("")) {
                    if (mensajeDevueltoHilo.contains("OK")) {
                        Message msg = new Message();
                        msg.what = 10;
                        handlerDescargas.sendMessage(msg);
                    } else {
                        Toast.makeText(getApplicationContext(), getString(R.string.errorGeneral), Toast.LENGTH_LONG).show();
                    }
                }
            } else
                Toast.makeText(getApplicationContext(), getString(R.string.errorGeneral), Toast.LENGTH_LONG).show();

            if (dialog != null)
                dialog.dismiss();

            // Drops the field reference to this task once it is done.
            handleOnBackButton2();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = PantallaDeportesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Created empty so the adapter has a list before the download finishes.
        deportes = new ArrayList<Deporte>();

        binding.inputSearch.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

                // Each text change passes the whole search text to the adapter and redraws the
                // list.
                adapter.hanCambiadoFiltro(s.toString());
                adapter.notifyDataSetChanged();
            }
        });

        intent = getIntent();
        binding.bAtras.inicializaContexto(this);
        // The back control returns RESULT_OK with the starting intent instead of the default
        // behaviour.
        binding.bAtras.overrideListener(v -> {
            setResult(-1, intent);
            finish();
        });

        binding.bGuardar.setOnClickListener(v -> {

            // Saving needs a network; the selection is sent only once the sport list object
            // exists.
            if (Utils.isNetworkAvailable(PantallaEditarDeportes.this)) {
                deportesActivados.clear();
                if (deportes != null) {
                    // The adapter's current selection becomes the list that is sent and later
                    // written to the stored login.
                    deportesActivados = adapter.getDeportesSeleccionados();
                    task2 = new AsyncClassSaveSports();
                    task2.execute();
                } else {
                    Toast.makeText(getApplicationContext(), getString(R.string.errorGeneral), Toast.LENGTH_LONG).show();
                }
            } else
                Toast.makeText(getBaseContext(), getString(R.string.no_internet), Toast.LENGTH_LONG).show();
        });

        // Must be set before the adapter is built below, because getIdDeportesActivados iterates
        // over this list.
        deportesActivados = new ArrayList<Deporte>();

        MaterialDividerItemDecoration divider = new MaterialDividerItemDecoration(this, MaterialDividerItemDecoration.VERTICAL);
        divider.setLastItemDecorated(false);
        binding.list.addItemDecoration(divider);

        adapter = new AdaptadorPantallaNuevoUsuario_Deportes(PantallaEditarDeportes.this, deportes, getIdDeportesActivados(),
                (deporte, position) -> {
                    adapter.hanPulsadoDeportePoscion(position);
                    adapter.notifyDataSetChanged();
                });
        binding.list.setAdapter(adapter);


        // The download starts last, after the adapter exists, because its onPostExecute reloads
        // that adapter.
        task = new AsyncClassGetSports();
        task.execute();
    }


    /**
     * Builds a new list of the selected sports' ids in the same order; it is empty when nothing is
     * selected.
     */
    public ArrayList<Integer> getIdDeportesActivados(){
        ArrayList<Integer> listadoIdDeportes=new ArrayList<>();

        for(Deporte d: deportesActivados)
            listadoIdDeportes.add(d.getIdDeporte());

        return listadoIdDeportes;
    }


    private AsyncClassGetSports task = null;

    /**
     * Cancels the sport-list task and clears its field; called both from the progress dialog's
     * cancel and at the end of the task.
     */
    private void handleOnBackButton() {
        if(task!=null) {
            task.cancel(true);
            task = null;
        }
    }

    /**
     * Same handling for the save task.
     */
    private void handleOnBackButton2() {
        if(task2!=null) {
            task2.cancel(true);
            task2 = null;
        }
    }

    /**
     * Same handling for the profile task.
     */
    private void handleOnBackButtonPerfilDeporte() {
        if(taskPerfilDeporte!=null) {
            taskPerfilDeporte.cancel(true);
            taskPerfilDeporte = null;
        }
    }
}
