/*
 * Runs the sport-selection step of account creation. It downloads the sports in a background task
 * and shows them in a list with a search header, where the user toggles sports and sets options
 * for each sport in a dialog. onCreate builds the list with empty data and starts AsyncClass,
 * whose onPostExecute swaps in the downloaded sports. The continue button stores the adapter's
 * selected sports in the registration object held by the application and opens the city screen
 * with request code 10. When that screen returns RESULT_OK, this activity passes the "creado"
 * extra back to its own caller and finishes.
 */
package com.ixdalia;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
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
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.ixdalia.firebase.FirebaseAnalyticsLogger;

import dao.servidor.ConexionServidor;

import java.util.ArrayList;
import java.util.LinkedList;

import modelo.Posicion;

public class PantallaCrearUsuario_Deportes extends Activity {

    private static final String SCREEN_NAME_ANALYTICS = "create_user_sport";
    Activity activity;
    AdaptadorPantallaNuevoUsuario_Deportes adapter;
    ListView list;
    EditText inputSearch;
    /**
     * Dialog id passed to showDialog/removeDialog; onCreateDialog builds the sport options dialog
     * only for this id.
     */
    int DIALOG_OPCIONES_DEPORTE = 63;
    Intent intent;
    EditText editUsuario = null;
    EditText editPass = null;

    LinkedList<ClaseDeporte> deportes = null;
    LinkedList<Boolean> checkBoxLista = null;
    Button bContinuar;
    LinkedList<ClaseDeporte> deportesActivados = null;
    /**
     * Static so that mostrarOpcionesDeporte can hand the chosen sport to onCreateDialog, which
     * showDialog calls without arguments.
     */
    static ClaseDeporte deporteOpcionesPasado;
    int numeroPartidosInteresantes = 0;
    int partidoActual = 0;

    String tokenGuardado = "";
    String mensajeDevueltoHilo = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.pantalla_crear_usuario_deportes);

        //La lista de deportes
        deportes = new LinkedList<ClaseDeporte>();

        list = (ListView) findViewById(R.id.list);

        // A fresh registration object replaces any previous one each time this screen is created;
        // the continue button later reads it back and adds the chosen sports to it.
        MyApp app = (MyApp) getApplicationContext();
        ClasePrevioRegistro registroPrevio = new ClasePrevioRegistro();
        app.setRegistroPrevio(registroPrevio);

        //Lo mejor es cargar otro layout y meterlo arriba
        LayoutInflater inflater = getLayoutInflater();
        LinearLayout linearLayoutArriba = (LinearLayout) inflater.inflate(R.layout.pantallaeditardeportesarriba, null);
        inputSearch = (EditText) linearLayoutArriba.findViewById(R.id.inputSearch);

        Bundle extras = getIntent().getExtras();
        intent = getIntent();
        bContinuar = (Button) findViewById(R.id.bContinuar);

        // The listener captures app from onCreate, so it writes the selection into the same
        // application object set just above.
        bContinuar.setOnClickListener(v -> {

            // Si hay red, guardamos los deportes elegidos y pasamos a elegir la ciudad
            if (Utils.isNetworkAvailable(activity)) {
                // The list is cleared and then replaced by the adapter's own selection, so sports
                // toggled earlier and then unselected are not carried over.
                deportesActivados.clear();
                //Control de que no va a pasar una lista nula
                if (deportes != null) {
                    deportesActivados = adapter.getDeportesSeleccionados();
                    ClasePrevioRegistro masDatos = app.getRegistroPrevio();
                    masDatos.setDeportes(deportesActivados);
                    app.setRegistroPrevio(masDatos);
                    Intent newIntent = new Intent(this, PantallaCrearUsuario_Ciudad.class);
                    // Request code 10 is the one onActivityResult checks before forwarding the
                    // result and finishing.
                    startActivityForResult(newIntent, 10);
                } else {
                    Toast.makeText(getApplicationContext(), getString(R.string.errorGeneral), Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(getBaseContext(), getString(R.string.no_internet), Toast.LENGTH_LONG).show();
            }
        });

        // The header is added before setAdapter, which older ListView versions require; it also
        // shifts every sport row down by one position.
        list.addHeaderView(linearLayoutArriba);
        list.setBackgroundColor(Color.WHITE);
        list.setCacheColorHint(Color.WHITE);
        list.setDividerHeight(1);

        deportesActivados = new LinkedList<ClaseDeporte>();
        // deportesActivados must exist before this call because getIdDeportesActivados iterates
        // it; here both the sport list and the id list are empty until the download finishes.
        adapter = new AdaptadorPantallaNuevoUsuario_Deportes(this, null, deportes, getIdDeportesActivados());
        list.setAdapter(adapter);

        list.setOnItemClickListener((parent, view, position, id) -> {

            // La cabecera ocupa la primera posición
            adapter.hanPulsadoDeportePoscion(position - 1);

            // Redraws the rows so the toggled sport shows its new state.
            adapter.notifyDataSetChanged();

        });

        inputSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                // The filter is reapplied on every keystroke, with the whole current text of the
                // search box.
                adapter.hanCambiadoFiltro(cs.toString());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {
            }
        });

        // Started last so that adapter is already set when onPostExecute uses it.
        task = new AsyncClass();
        task.execute();

    }

    /**
     * Maps the activated sports to their ids in the same order; an empty activated list gives an
     * empty id list.
     */
    public LinkedList<Integer> getIdDeportesActivados() {
        LinkedList<Integer> idDeportesActivados = new LinkedList<Integer>();
        for (ClaseDeporte deporte : deportesActivados) {
            idDeportesActivados.add(deporte.getIdDeporte());
        }
        return idDeportesActivados;
    }

    public void mostrarOpcionesDeporte(ClaseDeporte deporteOpcionesPasado) {
        PantallaCrearUsuario_Deportes.deporteOpcionesPasado = deporteOpcionesPasado;
        // showDialog caches a dialog for each id, so removing it first forces onCreateDialog to
        // rebuild the dialog for the newly passed sport.
        removeDialog(DIALOG_OPCIONES_DEPORTE);
        showDialog(DIALOG_OPCIONES_DEPORTE);
    }

    protected Dialog onCreateDialog(int id) {

        if (id == DIALOG_OPCIONES_DEPORTE)
            return getDialogOpcionesDeporte(PantallaCrearUsuario_Deportes.this, adapter, deporteOpcionesPasado);

        return super.onCreateDialog(id);
    }

    /**
     * Builds the options dialog for one sport: a level seek bar, a "looking for teams" check box,
     * an optional position spinner and an optional delete link. Accept writes the values into the
     * sport's profile and reports them through yaHaElegidoOpciones. If any setup step throws, the
     * exception is swallowed and the dialog is returned as far as it was configured.
     */
    public static Dialog getDialogOpcionesDeporte(final Activity activity, final AdaptadorPantallaNuevoUsuario_Deportes deportes, final ClaseDeporte deporte) {

        final Dialog dialog = new Dialog(activity);
        final LinkedList<String> listaNombresPosiciones = new LinkedList<String>();
        final int mvpType;

        try {

            mvpType = deporte.getMvpType();

            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            dialog.setCancelable(true);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_opciones_deporte);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

            TextView tDeporte = (TextView) dialog.findViewById(R.id.tDeporte);
            final TextView tNivel = (TextView) dialog.findViewById(R.id.tNivel);
            final SeekBar seekbar = (SeekBar) dialog.findViewById(R.id.seekbar);
            final Spinner spinner = (Spinner) dialog.findViewById(R.id.spinnerPos);
            LinearLayout layoutPos = (LinearLayout) dialog.findViewById(R.id.layoutPos);

            ImageView image = (ImageView) dialog.findViewById(R.id.image);

            final CheckBox chk = ((CheckBox) dialog.findViewById(R.id.chk));
            chk.setChecked(deporte.getPerfilDeporte().isBuscaEquipos());

            tDeporte.setText(deporte.getNombre());
            image.setImageResource(Utils.obtieneImage(deporte.getIdDeporte()));

            seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                @Override
                public void onStopTrackingTouch(SeekBar arg0) {
                }

                @Override
                public void onStartTrackingTouch(SeekBar arg0) {
                }

                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean arg2) {
                    // Only progress 0–40 maps to a level label; any other value hides the label.
                    if (progress >= 0 && progress <= 40) {
                        String result = "";
                        // Integer division picks the string resource, e.g. progress 25 gives
                        // "nivel2"; for mvpType 1 the label then shows 25/10.0 + 1 = 3.5.
                        String nivel = Utils.getStringByName(activity, "nivel" + (progress / 10 + ""));
                        tNivel.setVisibility(View.VISIBLE);
                        if (mvpType == 1)
                            result = nivel + ": " + ((progress / 10.0f) + 1);//Le sumamos 1
                        else
                            result = nivel;
                        tNivel.setText(result);
                    } else {
                        tNivel.setVisibility(View.INVISIBLE);
                    }
                }
            });

            // Inverse of the accept mapping: a stored level of 3.5 gives progress 35 - 10 = 25,
            // and level 1 gives 0.
            seekbar.setProgress((int)(deporte.getPerfilDeporte().getNivel() * 10) - 10);

            // Repeats the listener's labelling because setProgress does not call onProgressChanged
            // when the value is unchanged, e.g. a level of 1 maps to progress 0, which the bar
            // already has.
            if (seekbar.getProgress() >= 0 && seekbar.getProgress() <= 40) {
                String result = "";
                String nivel = Utils.getStringByName(activity, "nivel" + (seekbar.getProgress() / 10 + ""));
                tNivel.setVisibility(View.VISIBLE);
                if (mvpType == 1)
                    result = nivel + ": " + ((seekbar.getProgress() / 10.0f) + 1);//Le sumamos 1
                else
                    result = nivel;
                tNivel.setText(result);
            } else {
                tNivel.setVisibility(View.INVISIBLE);
            }

            // The adapter keeps a reference to listaNombresPosiciones, so filling that list later
            // and calling notifyDataSetChanged updates the spinner.
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, listaNombresPosiciones);
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            // Applying the adapter to our spinner
            spinner.setAdapter(dataAdapter);

            //A ver si hay posiciones, pues si las hay, las metemos
            if (!deporte.getPosiciones().isEmpty()) {
                // Stays -1 when the saved position id matches none of the sport's positions.
                int posicionElegida = -1;
                layoutPos.setVisibility(View.VISIBLE);
                listaNombresPosiciones.clear();
                for (int i = 0; i < deporte.getPosiciones().size(); i++) {
                    Posicion posicion = (Posicion) deporte.getPosiciones().get(i);
                    listaNombresPosiciones.add(posicion.getNombre());
                    // Only ids greater than zero count as a previously chosen position.
                    if ((deporte.getPerfilDeporte().getIdPosicionElegida() > 0) && (posicion.getIdPosicion() == deporte.getPerfilDeporte().getIdPosicionElegida())) {
                        posicionElegida = i;
                    }
                }

                dataAdapter.notifyDataSetChanged();

                //Le ponemos la primera posicion por defecto
                spinner.setSelection(0, true);
                //Si hay una posicion elegida previamente, ponemos esa por defecto
                if (deporte.getPerfilDeporte().getIdPosicionElegida() > 0)
                    spinner.setSelection(posicionElegida, true);

            } else {
                layoutPos.setVisibility(View.GONE);
            }

            ((Button) dialog.findViewById(R.id.bAceptar)).setOnClickListener(v -> {
                // Marks the profile as edited locally and due to be sent, instead of downloaded.
                deporte.getPerfilDeporte().setNecesarioDescargar(false);
                deporte.getPerfilDeporte().setHayQueMandarlo(true);
                deporte.getPerfilDeporte().setBuscaEquipos(chk.isChecked());
                try {
                    deporte.getPerfilDeporte().setIdPosicionElegida(((Posicion) deporte.getPosiciones().get(spinner.getSelectedItemPosition())).getIdPosicion());
                } catch (Exception ignored) {
                    // Reached when the selection cannot be read, e.g. a sport with no positions
                    // leaves the spinner at an invalid position, so get throws and -1 is stored as
                    // "no position".
                    deporte.getPerfilDeporte().setIdPosicionElegida(-1);
                }
                // With mvpType 1 the level keeps one decimal, so progress 25 is stored as 3.5.
                // Otherwise integer division drops it, so 25 is stored as 3.
                if (mvpType == 1) {
                    float nivel_f = (float) (seekbar.getProgress() / 10.0f) + 1;
                    deporte.getPerfilDeporte().setNivel(nivel_f);
                } else {
                    int nivel_i = (int) (seekbar.getProgress() / 10) + 1;
                    deporte.getPerfilDeporte().setNivel((float) nivel_i);
                }
                // Hands the edited sport back to the adapter so the list reflects the chosen
                // options.
                deportes.yaHaElegidoOpciones(deporte);
                dialog.dismiss();
            });

            ((Button) dialog.findViewById(R.id.bCancelar)).setOnClickListener(v -> {
                dialog.dismiss();
            });

            TextView tEliminar = (TextView) dialog.findViewById(R.id.tEliminar);
            // The delete link appears only when the adapter allows this sport to be removed.
            if (deportes.puedeEliminar(deporte)) {
                tEliminar.setVisibility(View.VISIBLE);
            } else {
                tEliminar.setVisibility(View.GONE);
            }

            tEliminar.setOnClickListener(v -> {
                deportes.eliminar(deporte);
                dialog.dismiss();
            });

        } catch (Exception e) {
        }
        return dialog;
    }

    private AsyncClass task;

    /**
     * Cancels the download and drops the reference. It is called when the progress dialog is
     * cancelled, after the download completes and in onDestroy, so a second call does nothing.
     */
    private void handleOnBackButton() {
        if (task != null) {
            task.cancel(true);
            task = null;
        }
    }

    /**
     * Loads the sports from the server while a cancelable progress dialog is shown, then feeds
     * them to the adapter on the main thread.
     */
    public class AsyncClass extends AsyncTask<Void, String, Void> {

        ProgressDialog dialog;

        @Override
        protected void onPreExecute() {
            try {
                dialog = ProgressDialog.show(PantallaCrearUsuario_Deportes.this, "", PantallaCrearUsuario_Deportes.this.getString(R.string.cargandoDeportes));
                // Pressing back cancels the dialog, and the cancel listener then stops the task
                // through handleOnBackButton.
                dialog.setCancelable(true);
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                dialog.setOnCancelListener(dialog1 -> handleOnBackButton());
            } catch (Exception e) {
            }

        }

        @Override
        protected Void doInBackground(Void... params) {
            ConexionServidor conexion = new ConexionServidor();
            // Runs off the main thread; the result, possibly null, is only used by the adapter in
            // onPostExecute.
            deportes = conexion.getDeportesNoRegistered(Utils.getIdiomaMovil());
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // On a null result the adapter keeps its previous, initially empty, data.
            if (deportes != null) {
                //Hacemos una lista nueva limpia
                deportesActivados = new LinkedList<ClaseDeporte>();
                adapter.AdaptadorNuevo(deportes, getIdDeportesActivados());
                adapter.notifyDataSetChanged();
            }
            if (dialog != null)
                dialog.dismiss();

            // The task has finished, so clearing it here stops onDestroy and the back handler from
            // acting on it.
            handleOnBackButton();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            if (resultCode == RESULT_OK) {
                if (requestCode == 10) {
                    // Defaults to 0 when the city screen sent no "creado" extra; a null data
                    // throws inside the try and is ignored, which leaves this screen open.
                    int creado = data.getIntExtra("creado", 0);
                    intent.putExtra("creado", creado);
                    setResult(RESULT_OK, intent);
                    finish();
                }

            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroy() {
        try {
            // Detaches the adapter and closes any progress dialog still showing before the task is
            // cancelled.
            list.setAdapter(null);
            if (task != null && task.dialog != null)
                task.dialog.dismiss();
            handleOnBackButton();
            super.onDestroy();
        } catch (Exception e) {
        }
    }

    /**
     * Handles message code 10 on the main thread. It shows a confirmation, then updates the stored
     * player with the activated sport ids and their names, and closes the screen with RESULT_OK.
     */
    private Handler handlerDescargas = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msgDescargas) {
            if (msgDescargas.what == 10) {
                try {
                    Toast.makeText(getApplicationContext(), getString(R.string.mensajeDeportesGuardadosCorrectamente), Toast.LENGTH_LONG).show();
                    DaoFichero dao = new DaoFichero();
                    Login login = dao.leerJugador(getApplicationContext());
                    StringBuilder deportesStringBuilder = new StringBuilder();
                    if (login != null) {
                        LinkedList<Integer> ids = getIdDeportesActivados();
                        login.setDeportesID(new ArrayList<Integer>(ids));
                        // For each activated sport, in order, appends the name of the loaded sport
                        // with the same id; e.g. activated ids matching sports A and B give "A,
                        // B".
                        for (int i = 0; i < deportesActivados.size(); i++) {
                            for (int j = 0; j < deportes.size(); j++) {
                                if (deportes.get(j).getIdDeporte() == deportesActivados.get(i).getIdDeporte()) {
                                    if (i != 0) {
                                        deportesStringBuilder.append(", ");
                                    }
                                    deportesStringBuilder.append(deportes.get(j).getNombre());
                                }
                            }
                        }
                        login.setDeportes(deportesStringBuilder.toString());
                        dao.escribirJugador(login, getApplicationContext());
                    }
                    // Runs even when no player was stored, so the caller still gets RESULT_OK.
                    setResult(RESULT_OK, intent);
                    finish();
                } catch (Exception e) {
                }
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Sends the screen event on every resume, including a return from the city screen.
        FirebaseAnalyticsLogger.getInstance(this).sendEvent(SCREEN_NAME_ANALYTICS);
    }

}
