/*
 * Lets the user enter or correct the final score and the five per-set scores of one event, then
 * sends them to the server. onCreate reads the event id from the extras and starts AsyncClass.
 * That task reads the stored login, reuses the match info cached in MyApp or downloads it, then
 * fills the form and reveals its buttons. Pressing save runs guardarResultados, which parses every
 * field and only then starts AsyncClassGuardarResultados; an "OK" reply closes the screen with
 * RESULT_OK. Both tasks share partidoInfo and tokenGuardado, and the save button is only made
 * visible after a load that sets them.
 */
package com.ixdalia;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import com.ixdalia.data.ConexionServidor;
import com.ixdalia.databinding.PantallaAnotarResultadoSetBinding;
import com.ixdalia.modelo.GameReport;
import com.ixdalia.modelo.GameResults;
import com.ixdalia.modelo.InfoJugadorPartido;
import com.ixdalia.modelo.Login;
import com.ixdalia.modelo.PartidoInfo;

import java.util.ArrayList;
import java.util.List;

public class PantallaAnotarResultadoSet extends Activity {

    private static final String TAG = "CDA";
    Intent intent;
    Context contexto;
    private PantallaAnotarResultadoSetBinding binding;
    PartidoInfo partidoInfo = null;
    /**
     * This activity, kept so the inner tasks can show dialogs and read strings through it.
     */
    Activity a = null;
    private AsyncClassGuardarResultados taskGuardarResultados;
    InfoJugadorPartido infoJugadorPartido = null;
    /**
     * Running load task; handleOnBackButton cancels it and sets it to null once loading is done.
     */
    private AsyncClass task;
    /**
     * Event id from the "idEvento" extra, 0 when absent; used to download the match and to
     * relaunch this screen.
     */
    int idEvento = 0;
    /**
     * Session token written by AsyncClass's background thread from the stored login; it stays
     * empty when no login is stored, and it is sent along with the scores.
     */
    String tokenGuardado = "";
    int idJugadorSesionActual = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            binding = PantallaAnotarResultadoSetBinding.inflate(getLayoutInflater());
            View rootView = binding.getRoot();
            setContentView(rootView);
            a = this;
            intent = getIntent();

            // Both totals start at 0 so the form holds numbers before the loaded values arrive.
            binding.editEquipoA.setText("0");
            binding.editEquipoB.setText("0");


            // Placeholders; AsyncClass replaces partidoInfo with the cached or downloaded match.
            partidoInfo = new PartidoInfo();
            infoJugadorPartido = new InfoJugadorPartido();
            contexto = this.getApplicationContext();

            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                idEvento = extras.getInt("idEvento", 0);
            }

            // The load runs off the main thread; the form is filled in its onPostExecute.
            task = new AsyncClass();
            task.execute();


            binding.bGuardar.setOnClickListener(view -> guardarResultados());

            binding.bCancelar.setOnClickListener(view -> {
                finish();
            });

        } catch (Exception e) {

            // Any exception during setup is only logged, and the screen stays open.
            Log.e("MYAPP", "exception", e);
        }
    }

    /**
     * Parses the two totals, then sets 1 to 5 for team A, then sets 1 to 5 for team B, adding each
     * set score to its list in set order. The first field that is empty or not an integer gets the
     * required-field error, and a bare Exception ends the method, so later fields are not checked
     * and nothing is sent. Example: totals "3" and "1" with editEquipoASet2 empty marks only that
     * field; with all twelve fields valid, each list holds five values and the save task starts.
     */
    public void guardarResultados() {

        int puntosEquipoA = 0;
        int puntosEquipoB = 0;
        ArrayList<Integer> scroresSetEquipoA = new ArrayList<>();
        ArrayList<Integer> scroresSetEquipoB = new ArrayList<>();

        try {
            try {
                puntosEquipoA = Integer.parseInt(binding.editEquipoA.getText().toString());
            } catch (Exception e) {
                binding.editEquipoA.setError(getString(R.string.campoRequerido));
                throw new Exception();
            }

            try {
                puntosEquipoB = Integer.parseInt(binding.editEquipoB.getText().toString());
            } catch (Exception e) {
                binding.editEquipoB.setError(getString(R.string.campoRequerido));
                throw new Exception();
            }

            try {
                scroresSetEquipoA.add(Integer.parseInt(binding.editEquipoASet1.getText().toString()));
            } catch (Exception e) {
                binding.editEquipoASet1.setError(getString(R.string.campoRequerido));
                throw new Exception();
            }
            try {
                scroresSetEquipoA.add(Integer.parseInt(binding.editEquipoASet2.getText().toString()));
            } catch (Exception e) {
                binding.editEquipoASet2.setError(getString(R.string.campoRequerido));
                throw new Exception();
            }
            try {
                scroresSetEquipoA.add(Integer.parseInt(binding.editEquipoASet3.getText().toString()));
            } catch (Exception e) {
                binding.editEquipoASet3.setError(getString(R.string.campoRequerido));
                throw new Exception();
            }
            try {
                scroresSetEquipoA.add(Integer.parseInt(binding.editEquipoASet4.getText().toString()));
            } catch (Exception e) {
                binding.editEquipoASet4.setError(getString(R.string.campoRequerido));
                throw new Exception();
            }
            try {
                scroresSetEquipoA.add(Integer.parseInt(binding.editEquipoASet5.getText().toString()));
            } catch (Exception e) {
                binding.editEquipoASet5.setError(getString(R.string.campoRequerido));
                throw new Exception();
            }

            try {
                scroresSetEquipoB.add(Integer.parseInt(binding.editEquipoBSet1.getText().toString()));
            } catch (Exception e) {
                binding.editEquipoBSet1.setError(getString(R.string.campoRequerido));
                throw new Exception();
            }
            try {
                scroresSetEquipoB.add(Integer.parseInt(binding.editEquipoBSet2.getText().toString()));
            } catch (Exception e) {
                binding.editEquipoBSet2.setError(getString(R.string.campoRequerido));
                throw new Exception();
            }
            try {
                scroresSetEquipoB.add(Integer.parseInt(binding.editEquipoBSet3.getText().toString()));
            } catch (Exception e) {
                binding.editEquipoBSet3.setError(getString(R.string.campoRequerido));
                throw new Exception();
            }
            try {
                scroresSetEquipoB.add(Integer.parseInt(binding.editEquipoBSet4.getText().toString()));
            } catch (Exception e) {
                binding.editEquipoBSet4.setError(getString(R.string.campoRequerido));
                throw new Exception();
            }
            try {
                scroresSetEquipoB.add(Integer.parseInt(binding.editEquipoBSet5.getText().toString()));
            } catch (Exception e) {
                binding.editEquipoBSet5.setError(getString(R.string.campoRequerido));
                throw new Exception();
            }

            // Values are passed through the constructor so the background thread never reads the
            // views.
            taskGuardarResultados = new AsyncClassGuardarResultados(puntosEquipoA, puntosEquipoB, scroresSetEquipoA, scroresSetEquipoB);
            taskGuardarResultados.execute();

        } catch (Exception e) {
            //en el try saltara excepcion en el primer control del que resultado con texto vacio
            return;
        }
    }

    /**
     * Sends the totals and set scores with the stored token, then turns the server's reply string
     * into the screen's outcome.
     */
    public class AsyncClassGuardarResultados extends AsyncTask<Void, String, Void> {

        ProgressDialog dialog;
        int resultadoEquipoA;
        int resultadoEquipoB;
        ArrayList<Integer> scroresSetEquipoA;
        ArrayList<Integer> scroresSetEquipoB;
        /**
         * Reply from the server; an empty reply leaves the screen unchanged and shows no message.
         */
        String mensajeDevueltoHilo = "";

        public AsyncClassGuardarResultados(int resultadoEquipoA, int resultadoEquipoB, ArrayList<Integer> scroresSetEquipoA, ArrayList<Integer> scroresSetEquipoB) {
            this.resultadoEquipoA = resultadoEquipoA;
            this.resultadoEquipoB = resultadoEquipoB;
            this.scroresSetEquipoA = scroresSetEquipoA;
            this.scroresSetEquipoB = scroresSetEquipoB;
        }

        @Override
        protected void onPreExecute() {
            try {
                dialog = ProgressDialog.show(a, "", a.getString(R.string.cargando));

                // Back cancels the dialog, which cancels this task through
                // handleOnBackButtonGuardarResultados; touches outside the dialog do not.
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(false);
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                dialog.setOnCancelListener(dialogInterface -> {
                    handleOnBackButtonGuardarResultados();
                });
            } catch (Exception e) {
            }
        }

        @Override
        protected Void doInBackground(Void... params) {
            ConexionServidor conexionServidor = new ConexionServidor();

            // Uses the id of the loaded match rather than the extra, and passes null as the fourth
            // argument.
            mensajeDevueltoHilo = conexionServidor.sendScoresGame(tokenGuardado, resultadoEquipoA, resultadoEquipoB, null, scroresSetEquipoA, scroresSetEquipoB, partidoInfo.idEvento);
            return null;
        }

        @Override
        protected void onPostExecute(final Void success) {

            try {
                // "OK", in any letter case, finishes with RESULT_OK; "NO" or any other non-empty
                // text shows the general error toast and keeps the form open for another try.
                if (!mensajeDevueltoHilo.equalsIgnoreCase("")) {
                    if (mensajeDevueltoHilo.equalsIgnoreCase("OK")) {
                        //El registro a sido correcto hago retorno de pantalla pero informando que todo a sido exitoso
                        haActualizadoResultado();
                    } else if (mensajeDevueltoHilo.equalsIgnoreCase("NO")) {
                        //Error generico porque como ya tengo control de no permitir campos vacios y de vuelta atras, no se va a dar
                        Toast.makeText(a.getApplicationContext(), a.getString(R.string.errorGeneral), Toast.LENGTH_LONG).show();
                    } else {
                        //Error generico por si acaso pero no se va a dar nunca
                        Toast.makeText(a.getApplicationContext(), a.getString(R.string.errorGeneral), Toast.LENGTH_LONG).show();
                    }
                }
            } catch (Exception e) {
            }

            // The dialog is dismissed after the reply is handled, even when handling it threw.
            if (dialog != null) {
                dialog.dismiss();
            }
            // Clears the field so a later save starts a fresh task; cancelling an AsyncTask that
            // has already finished has no effect.
            handleOnBackButtonGuardarResultados();
        }
    }

    /**
     * Cancels the save task with interruption allowed and drops the reference; does nothing when
     * the field is already null.
     */
    private void handleOnBackButtonGuardarResultados() {
        if (taskGuardarResultados != null) {
            taskGuardarResultados.cancel(true);
            taskGuardarResultados = null;
        }
    }

    /**
     * On result code 0 (RESULT_CANCELED), and only when MyApp's flag asks for it, relaunches this
     * screen and clears the flag so the reload happens once.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 0) {
            MyApp appState = ((MyApp) getApplicationContext());
            if (appState.isActualizaPartidoVuelvoSolicitudesIngreso()) {
                actualizaPantallaPartido();
                appState.setActualizaPartidoVuelvoSolicitudesIngreso(false);
            }
        }
    }

    /**
     * Returns RESULT_OK with the launching intent to the caller and closes the screen.
     */
    public void haActualizadoResultado() {
        setResult(RESULT_OK, intent);
        finish();
    }


    /**
     * Loads the session and the match for this screen, then shows the form.
     */
    public class AsyncClass extends AsyncTask<Void, String, Void> {

        /**
         * True only when the match came from the server, so onPostExecute knows to store it in
         * MyApp.
         */
        boolean heDescargadoPartido = false;
        ProgressDialog dialog;

        @Override
        protected void onPreExecute() {
            try {
                dialog = ProgressDialog.show(a, "", a.getString(R.string.cargando));

                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(false);
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                // With this empty listener, backing out of the loading dialog hides it without
                // stopping the load.
                dialog.setOnCancelListener(dialogInterface -> {
                });
            } catch (Exception e) {
            }

        }

        @Override
        protected Void doInBackground(Void... params) {
            ConexionServidor conexionServidor = new ConexionServidor();

            DaoFichero daoFichero = new DaoFichero();
            Login loginSharedPreferences = daoFichero.leerJugador(getApplicationContext());
            Login loginJugadorActual = null;

            // Without a stored login nothing is loaded, and partidoInfo stays the placeholder from
            // onCreate.
            if (loginSharedPreferences != null) {
                loginJugadorActual = loginSharedPreferences;
                tokenGuardado = loginJugadorActual.token;
                idJugadorSesionActual = loginJugadorActual.id;


                MyApp appState = ((MyApp) getApplicationContext());
                // Match info cached in MyApp is reused, and the server is queried only when none
                // is cached.
                partidoInfo = appState.getPartidoPasarToolbarEvento();
                if (partidoInfo == null) {
                    partidoInfo = conexionServidor.getPartidoInfo(tokenGuardado, idEvento);

                    Log.d(TAG, "descargo");
                    heDescargadoPartido = true;
                }

            }

            return null;
        }

        @Override
        protected void onPostExecute(final Void success) {
            try {
                // An idEvento of 0 counts as a failed load: the general error toast is shown, and
                // the buttons and score area are not revealed.
                if (partidoInfo.idEvento != 0) {
                    if (heDescargadoPartido) {
                        ((MyApp) getApplicationContext()).setPartidoPasarToolbarEvento(partidoInfo);
                    }
                    rellenaValores();

                    // The buttons and the score area are revealed only after a load that returned
                    // an event.
                    binding.bCancelar.setVisibility(View.VISIBLE);
                    binding.bGuardar.setVisibility(View.VISIBLE);
                    binding.layoutContenedorPuntos.setVisibility(View.VISIBLE);

                } else {
                    Toast.makeText(getApplicationContext(), getString(R.string.errorGeneral), Toast.LENGTH_LONG).show();
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
                // Clears the task reference once loading is done.
                handleOnBackButton();
            } catch (Exception e) {
            }
        }
    }

    private void handleOnBackButton() {
        if (task != null) {
            task.cancel(true);
            task = null;
        }
    }

    /**
     * Copies the loaded game report into the totals, team names and five set rows.
     */
    public void rellenaValores() {

        GameReport gameReport = partidoInfo.gameReport;
        // Negative totals are shown as 0; for example, -1 becomes "0".
        binding.editEquipoA.setText(String.valueOf(Math.max(0, gameReport.resultTeamA)));
        binding.editEquipoB.setText(String.valueOf(Math.max(0, gameReport.resultTeamB)));

        // A null or blank team name falls back to the generic team label.
        binding.equipo1.setText((partidoInfo.nombreEquipoA != null && !partidoInfo.nombreEquipoA.isBlank()) ? partidoInfo.nombreEquipoA : getString(R.string.equipoA));
        binding.equipo2.setText((partidoInfo.nombreEquipoB != null && !partidoInfo.nombreEquipoB.isBlank()) ? partidoInfo.nombreEquipoB : getString(R.string.equipoB));

        List<GameResults> resutls = gameReport.resutls;

        EditText[] editTextsEquipoA = {binding.editEquipoASet1,binding.editEquipoASet2,binding.editEquipoASet3,binding.editEquipoASet4,binding.editEquipoASet5};
        EditText[] editTextsEquipoB = {binding.editEquipoBSet1,binding.editEquipoBSet2,binding.editEquipoBSet3,binding.editEquipoBSet4,binding.editEquipoBSet5};

        //Recorro los 5 sets posibles. Si tengo datos los seteo y si no los pongo a 0
        for (int i=0; i< editTextsEquipoA.length ; i++) {
            // With three results, sets 1 to 3 get their scores and sets 4 and 5 get "0"; results
            // beyond the fifth are not shown, and set scores are not clamped.
            if (i< resutls.size()) {
                editTextsEquipoA[i].setText(String.valueOf(resutls.get(i).scoreA));
                editTextsEquipoB[i].setText(String.valueOf(resutls.get(i).scoreB));
            } else {
                editTextsEquipoA[i].setText("0");
                editTextsEquipoB[i].setText("0");
            }
        }



    }


    /**
     * Relaunches this screen for the same idEvento with FLAG_ACTIVITY_CLEAR_TOP, which removes
     * activities above an existing instance, and with no transition animation, so the reload
     * appears in place.
     */
    public void actualizaPantallaPartido() {
        Intent intent = new Intent(this, PantallaAnotarResultadoSet.class)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle bundle = new Bundle();
        bundle.putInt("idEvento", idEvento);
        intent.putExtras(bundle);
        startActivity(intent);
        overridePendingTransition(0, 0);
    }


}
