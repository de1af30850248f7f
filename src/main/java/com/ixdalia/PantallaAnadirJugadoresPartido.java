/*
 * Lets the user add players to an event, either registered ones picked in PantallaEligeJugadores
 * or unregistered ones typed in by name, and then sends them all to the server in one request.
 * Chosen registered players come back through MyApp (getJugadoresAnadidosPasar), and the typed
 * names live in a list that is also stored in MyApp, so both redraw methods reread MyApp before
 * building their chips. The confirm button checks the count against the free places, then runs
 * AsyncClass. AsyncClass reads the token, posts the players, and on an "OK" reply sends message 10
 * to the main-thread handler, which returns to the event screen.
 */
package com.ixdalia;

import android.app.Activity;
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
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.chip.Chip;
import com.ixdalia.data.ConexionServidor;
import com.ixdalia.data.firebase.AnalyticsEvent;
import com.ixdalia.data.firebase.FirebaseAnalyticsLogger;
import com.ixdalia.databinding.AnadejugadornoregistradoBinding;
import com.ixdalia.databinding.ModificajugadornoregistradoBinding;
import com.ixdalia.databinding.PantallaanadirjugadorespartidoBinding;
import com.ixdalia.modelo.Amigo;
import com.ixdalia.modelo.Login;
import com.ixdalia.util.Utils;

import java.util.ArrayList;

public class PantallaAnadirJugadoresPartido extends Activity {

    private PantallaanadirjugadorespartidoBinding binding;
    /**
     * The running upload, kept so handleOnBackButton can cancel it and clear the reference when
     * its progress dialog is cancelled or once it finishes.
     */
    private AsyncClass task;

    /**
     * Server reply written by doInBackground and read by onPostExecute; "OK" and "NO" are the two
     * replies handled specially, and any other text is shown as is.
     */
    String mensajeDevueltoHilo = "";
    int idEvento = -1;
    boolean esPartido = false;
    int plazasLibres = 0;
    String pointType;

    Intent intent;
    String tokenGuardado = "";
    /**
     * Team number sent to the server: set to -1 in onCreate when the event is not a match, and
     * recomputed from the spinner when the upload starts.
     */
    int equipoElegido = 0;
    /**
     * Registered players last read from MyApp; stays null until the selector returns, and is
     * counted as zero then.
     */
    ArrayList<Amigo> registrados = null;
    ArrayList<Integer> idRegistrados = null;
    /**
     * Names typed for unregistered players. onCreate stores this list in MyApp, and
     * tengoNoRegistrados reads it back from there.
     */
    ArrayList<String> jugadoresNoRegistrados;

    MyApp appState;

    // Para modificar jugadores no registrados
    int posicionJugadorNoRegistradoModifica = 0;

    // Handler para mensajes entre hilos
    private Handler handlerDescargas = new Handler(Looper.getMainLooper()) {
        // Runs on the main looper, so the screen change triggered by message 10 happens on the UI
        // thread even though onPostExecute is what sends it.
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 10) {
                try {
                    goPantallaMiembrosYActualizaPartido();
                } catch (Exception e) {
                    // Silently handle error
                }
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PantallaanadirjugadorespartidoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        try {

            Bundle extras = getIntent().getExtras();

            // Every extra is read without a default check; a missing Bundle throws here and the
            // catch below skips the rest of the setup, leaving no button listeners.
            this.idEvento = extras.getInt("idEvento");
            this.esPartido = extras.getBoolean("esPartido");
            this.plazasLibres = extras.getInt("plazasLibres");
            this.pointType = extras.getString("pointType");

            intent = getIntent();

            // Poner los equipos en el Combo
            String[] equipos = {this.getString(R.string.equipoA),
                    this.getString(R.string.equipoB)};
            ArrayAdapter<String> adaptador = new ArrayAdapter<>(this,
                    android.R.layout.simple_spinner_item, equipos);
            adaptador.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            binding.CmbEligeEquipo.setAdapter(adaptador);
            // Team A is preselected; the spinner position later becomes the team number sent to
            // the server.
            binding.CmbEligeEquipo.setSelection(0, true);

            // Solo en partidos se elige equipo
            if (esPartido)
                binding.layoutEligeEquipo.setVisibility(View.VISIBLE);
            else {
                binding.layoutEligeEquipo.setVisibility(View.INVISIBLE);
                equipoElegido = -1;
            }

            binding.textChooseTeam.setText(this.pointType);

            // Coger el MyApp
            this.appState = ((MyApp) this.getApplicationContext());
            // Clears any players left in MyApp by an earlier visit, so the chips and the count
            // start from nothing.
            appState.setJugadoresAnadidosPasar(null);
            appState.setJugadoresNoRegistradosPasar(null);

            // Empezar con la lista de jugadores no registrados vacía
            jugadoresNoRegistrados = new ArrayList<>();
            // From here on the same list is reachable both through this field and through MyApp,
            // which is where the dialogs and the upload look for it.
            appState.setJugadoresNoRegistradosPasar(jugadoresNoRegistrados);

            binding.bAnadirRegistrados.setOnClickListener(v -> {
                if (Utils.isNetworkAvailable(this)) {
                    // Lanzar selector de jugadores
                    Intent i = new Intent(this, PantallaEligeJugadores.class);
                    Bundle extrasN = new Bundle();
                    extrasN.putInt("idEvento", idEvento);
                    i.putExtras(extrasN);
                    // Request code 11 is the one onActivityResult answers by redrawing the
                    // registered-player chips.
                    startActivityForResult(i, 11);
                } else
                    Toast.makeText(getBaseContext(), this.getString(R.string.no_internet), Toast.LENGTH_LONG).show();

            });

            binding.bAnadirNoRegistrados.setOnClickListener(v -> showAddPlayerDialog());

            // Habilita override
            binding.bAtras.inicializaContexto(PantallaAnadirJugadoresPartido.this);
            // Back leaves the screen only while a network is available; offline it shows a toast
            // and stays put.
            binding.bAtras.overrideListener(v -> {
                if (Utils.isNetworkAvailable(PantallaAnadirJugadoresPartido.this))
                    finish();
                else
                    Toast.makeText(getBaseContext(), this.getString(R.string.no_internet), Toast.LENGTH_LONG).show();
            });

            binding.bAnadirJugadores.setOnClickListener(v -> {
                if (Utils.isNetworkAvailable(this)) {
                    int numJugadores = 0;
                    // Contabilizar total de jugadores aqui
                    if (registrados != null)
                        numJugadores = registrados.size();
                    else
                        numJugadores = 0;

                    // Example: with 3 free places, 2 registered and 2 unregistered give 4, which
                    // is over the limit, so the error toast shows and nothing is sent.
                    if (jugadoresNoRegistrados != null)
                        numJugadores += jugadoresNoRegistrados.size();

                    if (numJugadores > plazasLibres) {
                        Toast.makeText(getApplicationContext(), getString(R.string.errorPlazasLibres1) + " " + plazasLibres + " " + getString(R.string.errorPlazasLibres2),
                                Toast.LENGTH_LONG).show();
                    } else if (numJugadores > 0) {
                        // An ArrayAdapter uses the position as the item id, so Team A gives 1 and
                        // Team B gives 2.
                        equipoElegido = (int) binding.CmbEligeEquipo.getSelectedItemId() + 1;

                        task = new AsyncClass();
                        // An AsyncTask instance can run only once, so a new one is created on
                        // every confirm.
                        task.execute();
                    } else  // Se fue sin añadir a nadie
                        goPantallaPartidoOpciones();
                } else
                    Toast.makeText(getBaseContext(), this.getString(R.string.no_internet), Toast.LENGTH_LONG).show();
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showAddPlayerDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        AnadejugadornoregistradoBinding dialogBinding = AnadejugadornoregistradoBinding.inflate(getLayoutInflater());
        builder.setView(dialogBinding.getRoot());

        final AlertDialog dialog = builder.create();

        dialogBinding.editNombreJugador.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Recomputed on each keystroke: the name is compared, ignoring case, with every
                // name already in the list, so "Ana" blocks "ANA".
                boolean jugadorRepetido = false;

                if (jugadoresNoRegistrados != null) {
                    for (String nom : jugadoresNoRegistrados) {
                        if (nom.equalsIgnoreCase(s.toString())) {
                            jugadorRepetido = true;
                            break;
                        }
                    }
                }

                // Prohibir añadir jugadores ya existentes
                dialogBinding.bAceptarNombreJugador.setEnabled(!jugadorRepetido && s.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Starts disabled because the field is empty and no text change has fired yet.
        dialogBinding.bAceptarNombreJugador.setEnabled(false);
        dialogBinding.bAceptarNombreJugador.setOnClickListener(v -> {
            dialog.dismiss();
            String nombre = dialogBinding.editNombreJugador.getText().toString();
            // Adds to the shared list, then tengoNoRegistrados rebuilds every chip from MyApp's
            // copy of it.
            jugadoresNoRegistrados.add(nombre);
            tengoNoRegistrados();
        });

        dialogBinding.bCancelarNombreJugador.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Edits or removes the unregistered name at posicionJugadorNoRegistradoModifica, which the
     * tapped chip sets before calling this.
     */
    private void showModifyNoRegisteredPlayerDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        ModificajugadornoregistradoBinding dialogBinding = ModificajugadornoregistradoBinding.inflate(getLayoutInflater());
        builder.setView(dialogBinding.getRoot());

        final AlertDialog dialog = builder.create();

        dialogBinding.editNombreJugadorModifica.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                boolean jugadorRepetido = false;

                if (jugadoresNoRegistrados != null) {
                    for (String nom : jugadoresNoRegistrados) {
                        if (nom.equalsIgnoreCase(s.toString())) {
                            jugadorRepetido = true;
                            break;
                        }
                    }
                }

                dialogBinding.bAceptarNombreJugadorModifica.setEnabled(!jugadorRepetido && s.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        dialogBinding.bAceptarNombreJugadorModifica.setEnabled(false);
        // Setting the current name fires onTextChanged, which runs the same duplicate check used
        // for new names.
        dialogBinding.editNombreJugadorModifica.setText(jugadoresNoRegistrados.get(posicionJugadorNoRegistradoModifica));
        dialogBinding.bAceptarNombreJugadorModifica.setOnClickListener(v -> {
            dialog.dismiss();
            String nombre = dialogBinding.editNombreJugadorModifica.getText().toString();
            // Replaces the name in place, so the other chips keep their positions and ids.
            jugadoresNoRegistrados.set(posicionJugadorNoRegistradoModifica, nombre);
            tengoNoRegistrados();
        });

        dialogBinding.bCancelarNombreJugadorModifica.setOnClickListener(v -> dialog.dismiss());
        dialogBinding.bEliminarJugadorModifica.setOnClickListener(v -> {
            dialog.dismiss();
            // Removing by index shifts later names down by one; the redraw below gives every chip
            // a new id that matches its new position.
            jugadoresNoRegistrados.remove(posicionJugadorNoRegistradoModifica);
            tengoNoRegistrados();
        });
        dialog.show();
    }

    /**
     * Opens the event screen with a flag telling it to refresh and show the members page;
     * CLEAR_TOP removes the activities above an existing instance of it, this one included.
     */
    public void goPantallaMiembrosYActualizaPartido() {
        // Lanzar pantalla principal y hacer que el backstack se borre
        Intent intent = new Intent(this, FragmentActivityPantallaPartido.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle extras = new Bundle();
        extras.putInt("idEvento", idEvento);
        extras.putBoolean("redirigirAPaginaMiembros", true); // avisa para actualizar y volver a la página de miembros
        intent.putExtras(extras);
        startActivity(intent);
    }

    /**
     * Same navigation as above, but the flag sends the user to the options page with no refresh,
     * used when nobody was added.
     */
    public void goPantallaPartidoOpciones() {
        // Lanzar pantalla principal y hacer que el backstack se borre
        Intent intent = new Intent(this, FragmentActivityPantallaPartido.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle extras = new Bundle();
        extras.putInt("idEvento", idEvento);
        extras.putBoolean("redirigirAPaginaOpciones", true); // avisa para volver a la página de opciones
        intent.putExtras(extras);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0: {
                Log.d("xxx", "AAA: Activity results RESULT_CANCELED");
                // Passes the intent this screen was started with back as an OK result and closes
                // the screen.
                setResult(RESULT_OK, this.intent);
                finish();
                break;
            }

            // Codes 4 and 11 both mean the selector may have changed the players in MyApp, so a
            // successful result redraws the registered chips.
            case 4: {
                if (resultCode == RESULT_OK){
                    tengoRegistrados();
                }
                break;
            }

            case 11: {
                if (resultCode == RESULT_OK) {
                    tengoRegistrados();
                }
                break;
            }

            default:
                Log.d("xxx", "AAA: Activity results default");
                break;
        }

    }

    /**
     * Rebuilds the registered-player chips from MyApp and stores that list in registrados, which
     * the confirm button uses for its count.
     */
    public void tengoRegistrados() {
        try {
            binding.layoutPara.removeAllViews();
            registrados = appState.getJugadoresAnadidosPasar();

            if (registrados != null) {
                for (int i = 0; i < registrados.size(); i++) {
                    // Obtener nombre jugador
                    String nombre = registrados.get(i).getNombreCompleto();

                    // Acortar si es muy largo
                    if (nombre.length() > 18)
                        nombre = nombre.substring(0, 17) + "..";


                    // Crear Chip
                    Chip chip = new Chip(this);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    chip.setLayoutParams(layoutParams);
                    chip.setText(nombre);
                    chip.setTextColor(Color.parseColor("#000000"));
                    chip.setBackgroundColor(Color.parseColor("#d7def8"));
                    // Tapping any registered chip reopens the full selector instead of editing one
                    // player, since changes come back through MyApp.
                    chip.setOnClickListener(v -> {
                        if (Utils.isNetworkAvailable(this)) {
                            // Modificar jugador registrado
                            Intent intentN = new Intent(this, PantallaEligeJugadores.class);
                            Bundle extrasN = new Bundle();
                            extrasN.putInt("idEvento", idEvento);
                            intentN.putExtras(extrasN);
                            startActivityForResult(intentN, 11);
                        } else
                            Toast.makeText(getBaseContext(), this.getString(R.string.no_internet), Toast.LENGTH_LONG).show();
                    });

                    // Añadir al layout
                    binding.layoutPara.addView(chip);
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Rebuilds the unregistered chips and repoints the field at MyApp's list, so the count and the
     * upload use what is shown.
     */
    public void tengoNoRegistrados() {
        try {
            binding.layoutParaNoRegistrados.removeAllViews();
            jugadoresNoRegistrados = appState.getJugadoresNoRegistradosPasar();

            if (jugadoresNoRegistrados != null) {
                for (int i = 0; i < jugadoresNoRegistrados.size(); i++) {

                    // Crear Chip
                    Chip chip = new Chip(this);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    chip.setLayoutParams(layoutParams);
                    chip.setText(jugadoresNoRegistrados.get(i));
                    chip.setTextColor(Color.parseColor("#000000"));
                    chip.setBackgroundColor(Color.parseColor("#d7def8"));
                    // The chip id is its index in the list; the click below reads it back, so the
                    // third chip edits position 2.
                    chip.setId(i);
                    chip.setOnClickListener(v -> {
                        posicionJugadorNoRegistradoModifica = v.getId();
                        showModifyNoRegisteredPlayerDialog();
                    });
                    // Añadir al layout
                    binding.layoutParaNoRegistrados.addView(chip);
                }
            }
        } catch (Exception e) {
        }
    }

    
    /**
     * Called when the progress dialog is cancelled and again at the end of onPostExecute;
     * cancel(true) asks the task to stop and may interrupt the worker thread.
     */
    private void handleOnBackButton() {
        if (task != null) {
            task.cancel(true);
            task = null;
        }
    }

    public class AsyncClass extends AsyncTask<Void, String, Void> {

        ProgressDialog dialog;

        @Override
        protected void onPreExecute() {
            // Runs on the UI thread before the worker starts, so the token is in place before
            // doInBackground reads it; with no stored login it stays empty.
            try {
                
                Login jugador = new DaoFichero().leerJugador(getApplicationContext());
                if (jugador != null)
                    tokenGuardado = jugador.token;

                // Mensaje progressdialog
                dialog = ProgressDialog.show(PantallaAnadirJugadoresPartido.this, "", PantallaAnadirJugadoresPartido.this.getString(R.string.cargando));
                // The dialog can be cancelled with Back but not by tapping outside it, and
                // cancelling it cancels the upload.
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(false);
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

                dialog.setOnCancelListener(dialogInterface -> handleOnBackButton());
            } catch (Exception e) {

            }
        }

        @Override
        protected Void doInBackground(Void... arg0) {

            // Rereads both lists from MyApp so the request sends what the chips show.
            jugadoresNoRegistrados = appState.getJugadoresNoRegistradosPasar();
            registrados = appState.getJugadoresAnadidosPasar();
            ConexionServidor conexion = new ConexionServidor();
            // A new id list on each run, holding each registered player's idJugador in the same
            // order.
            idRegistrados = new ArrayList<>();
            if (registrados != null) {
                for (Amigo amigo: registrados
                ) { idRegistrados.add(amigo.idJugador);
                }
            }

            // One call sends registered ids, unregistered names and the team together; its reply
            // is all onPostExecute sees.
            mensajeDevueltoHilo = conexion.addPlayersEvent(tokenGuardado, idEvento, idRegistrados, jugadoresNoRegistrados, equipoElegido);

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            try {

                // "NO" shows a generic error toast; matching ignores case.
                if (mensajeDevueltoHilo.equalsIgnoreCase("NO")) {
                    Toast.makeText(getApplicationContext(), getString(R.string.errorGeneral),
                            Toast.LENGTH_LONG).show();
                } else {
                    if (mensajeDevueltoHilo.equalsIgnoreCase("OK")) {
                        // Si fue bien, mandar mensaje
                        Message msg = new Message();
                        msg.what = 10;
                        // Navigation goes through the handler as message 10, not a direct call.
                        handlerDescargas.sendMessage(msg);
                    } else {
                        // Firebase Analytics: Track add players/subs to event
                        if (jugadoresNoRegistrados != null && !jugadoresNoRegistrados.isEmpty()) {
                            FirebaseAnalyticsLogger.getInstance(getApplicationContext())
                                    .sendEvent(AnalyticsEvent.EVENT_ADD_NOT_REGISTERED);
                        }
                        if (idRegistrados != null && !idRegistrados.isEmpty()) {
                            FirebaseAnalyticsLogger.getInstance(getApplicationContext())
                                    .sendEvent(AnalyticsEvent.EVENT_ADD_PLAYER);
                        }

                        Toast.makeText(getApplicationContext(), mensajeDevueltoHilo,
                                Toast.LENGTH_LONG).show();
                    }
                }

                // The dialog can be null if onPreExecute failed before creating it.
                if (dialog != null)
                    dialog.dismiss();

                handleOnBackButton();

            } catch (Exception e) {

            }
        }

    }

}
