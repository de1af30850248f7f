/*
 * Shows the signed-in player's pending friendship requests as the second tab of a three-tab bar.
 * onCreate reads the stored token and new-friend count to fill the tab badge, sets up the tabs,
 * builds the adapter with the badge and the no-requests label, and starts AsyncClass. That task
 * runs behind a cancellable progress dialog, fetches the requests into invitaciones, then updates
 * either the badge or the empty label and hands the list to the adapter. Choosing the first or
 * third tab returns to the caller with an "opcion" extra and closes this screen.
 */
package com.ixdalia;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;

import com.google.android.material.divider.MaterialDividerItemDecoration;
import com.ixdalia.data.ConexionServidor;
import com.ixdalia.databinding.PantallasolicitudesBinding;
import com.ixdalia.modelo.InvitacionAmistad;
import com.ixdalia.modelo.Login;
import com.ixdalia.modelo.PartidoInfo;

import java.util.ArrayList;

public class PantallaSolicitudes extends Activity {
    private PantallasolicitudesBinding binding;
    AdaptadorSolicitudes adapter;
    int opcionActiva;
    PartidoInfo partidoInfo = null;
    int idEvento = 0;
    String tokenGuardado = "";
    /**
     * Replaced as a whole by the fetch in AsyncClass rather than filled in place.
     */
    ArrayList<InvitacionAmistad> invitaciones;
    Intent intent;
    private AsyncClass task;

    public PantallaSolicitudes() {
    }

    /**
     * Click on back button action (with back animation)
     */
    public void onBackPressed() {
        super.onBackPressed();
        // Sets the slide animation used for leaving this screen, right after super starts
        // finishing it.
        this.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    /**
     * Called when the activity is created. It applies the binding to the layout and launches the task to get the friendship requests.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.binding = PantallasolicitudesBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());
        try {
            this.invitaciones = new ArrayList<>();
            DaoFichero fichElegido = new DaoFichero();
            Login jugador = fichElegido.leerJugador(this.getApplicationContext());
            if (jugador != null) {
                this.tokenGuardado = jugador.token;
                // The badge shows the stored count until the fetch replaces it with the real
                // number of requests.
                if (jugador.amigosNuevos > 0) {
                    // 0 is View.VISIBLE and 4 is View.INVISIBLE, which hides the badge but keeps
                    // its space in the tab.
                    this.binding.tabLayout.tTab2Nuevas.setVisibility(0);
                    this.binding.tabLayout.tTab2Nuevas.setText(String.valueOf(jugador.amigosNuevos));
                } else {
                    this.binding.tabLayout.tTab2Nuevas.setVisibility(4);
                }
            }
            this.binding.tabLayout.tTab1.setText(this.getString(R.string.amigos));
            this.binding.tabLayout.tTab2.setText(this.getString(R.string.solicitudes));
            this.binding.tabLayout.tTab3.setText(this.getString(R.string.recomendaciones));
            this.opcionActiva = 0;
            this.intent = this.getIntent();
            Bundle extras = this.getIntent().getExtras();
            if (extras != null) {
                // Yields 0 when the key is absent, the same as the field's initial value.
                this.idEvento = extras.getInt("idEvento");
            }
            this.binding.tabLayout.layoutTab1.setOnClickListener(view -> {
                PantallaSolicitudes.this.opcionActiva = 0;
                // Tab 1 reports opcion 1 and tab 3 reports opcion 3 through the launching intent
                // with result code -1 (RESULT_OK), then this screen closes.
                PantallaSolicitudes.this.intent.putExtra("opcion", 1);
                PantallaSolicitudes.this.setResult(-1, PantallaSolicitudes.this.intent);
                PantallaSolicitudes.this.finish();
            });
            // Tab 2 is this screen, so selecting it only records the choice.
            this.binding.tabLayout.layoutTab2.setOnClickListener(view -> PantallaSolicitudes.this.opcionActiva = 1);
            this.binding.tabLayout.layoutTab3.setOnClickListener(view -> {
                PantallaSolicitudes.this.opcionActiva = 2;
                PantallaSolicitudes.this.intent.putExtra("opcion", 3);
                PantallaSolicitudes.this.setResult(-1, PantallaSolicitudes.this.intent);
                PantallaSolicitudes.this.finish();
            });
            this.partidoInfo = new PartidoInfo();
            MaterialDividerItemDecoration divisor = new MaterialDividerItemDecoration(this, 1);
            divisor.setLastItemDecorated(false);
            this.binding.list.addItemDecoration(divisor);
            // The adapter gets the badge and the no-requests label along with the list.
            this.adapter = new AdaptadorSolicitudes(this, this.binding.tabLayout.tTab2Nuevas, this.binding.noSolicitudes, this.invitaciones, this.tokenGuardado);
            this.binding.list.setAdapter(this.adapter);
            this.task = new AsyncClass();
            this.task.execute();
        } catch (Exception ignored) {
        }
    }

    /**
     * Cancels and releases the loading task
     */
    private void handleOnBackButton() {
        if (this.task != null) {
            this.task.cancel(true);
            this.task = null;
        }
    }

    /**
     * Class to load friendship requests
     */
    public class AsyncClass extends AsyncTask<Void, String, Void> {
        ProgressDialog dialog;

        public AsyncClass() {
        }

        protected void onPreExecute() {
            try {
                this.dialog = ProgressDialog.show(PantallaSolicitudes.this, "", PantallaSolicitudes.this.getString(R.string.cargando));
                this.dialog.setCancelable(true);
                this.dialog.setCanceledOnTouchOutside(false);
                // 2 is WindowManager.LayoutParams.FLAG_DIM_BEHIND, so the screen behind the dialog
                // is not dimmed.
                this.dialog.getWindow().clearFlags(2);
                // Pressing back cancels the dialog and the task with it. onPostExecute then does
                // not run, so the badge and list keep their values from onCreate.
                this.dialog.setOnCancelListener(dialog -> PantallaSolicitudes.this.handleOnBackButton());
            } catch (Exception ignored) {

            }

        }

        protected Void doInBackground(Void... params) {
            ConexionServidor server = new ConexionServidor();
            // With no token the field keeps the empty list from onCreate, so onPostExecute hides
            // the badge and shows the no-requests label.
            if (!PantallaSolicitudes.this.tokenGuardado.equalsIgnoreCase(""))
                PantallaSolicitudes.this.invitaciones = server.getFriendshipRequests(PantallaSolicitudes.this.tokenGuardado);
            return null;
        }

        protected void onPostExecute(Void unused) {
            try {
                // A null result changes neither the badge nor the label nor the list; only the
                // dialog is dismissed.
                if (PantallaSolicitudes.this.invitaciones != null) {
                    if (!PantallaSolicitudes.this.invitaciones.isEmpty()) {
                        PantallaSolicitudes.this.binding.tabLayout.tTab2Nuevas.setVisibility(0);
                        // The badge shows the number of requests, for example "3" for three
                        // pending requests.
                        PantallaSolicitudes.this.binding.tabLayout.tTab2Nuevas.setText(String.valueOf(PantallaSolicitudes.this.invitaciones.size()));
                    } else {
                        PantallaSolicitudes.this.binding.tabLayout.tTab2Nuevas.setVisibility(4);
                        PantallaSolicitudes.this.binding.noSolicitudes.setVisibility(0);
                    }
                    // The field now refers to a different list from the one given to the adapter
                    // in onCreate, so the new list is passed in before notifying.
                    PantallaSolicitudes.this.adapter.AdaptadorNuevo(PantallaSolicitudes.this.invitaciones, PantallaSolicitudes.this.tokenGuardado);
                    PantallaSolicitudes.this.adapter.notifyDataSetChanged();
                }
                if (this.dialog != null) this.dialog.dismiss();
                // The task has finished, so this only drops the reference.
                PantallaSolicitudes.this.handleOnBackButton();
            } catch (Exception ignored) {
            }

        }
    }
}
