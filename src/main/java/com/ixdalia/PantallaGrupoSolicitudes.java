/*
 * Lists join requests for groups. onCreate reads the group id and the stored token, attaches an
 * adapter with an empty list and starts AsyncClass. AsyncClass shows a cancelable progress dialog,
 * fetches the requests in the background, then hands them to the adapter and shows the no-requests
 * view when the list is empty. grupoIndividual decides whether one group or all groups the user
 * administers are queried.
 */
package com.ixdalia;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.google.android.material.divider.MaterialDividerItemDecoration;
import com.ixdalia.data.ConexionServidor;
import com.ixdalia.databinding.PantallagruposolicitudesBinding;
import com.ixdalia.modelo.Login;
import com.ixdalia.modelo.PartidoInfo;
import com.ixdalia.modelo.SolicitudIngresoGrupo;

import java.util.ArrayList;

public class PantallaGrupoSolicitudes extends Activity {

    private PantallagruposolicitudesBinding binding;
    ArrayList<SolicitudIngresoGrupo> solicitudes;
    Intent intent;
    int opcionActiva;
    PartidoInfo partidoInfo = null;
    AdaptadorSolicitudesIngresoGrupo adapter;
    int idGrupo = 0;
    boolean grupoIndividual = false;
    String tokenGuardado = "";
    private AsyncClass task;


    @Override
    public void onBackPressed() {
        //Acción a realizar cuando se pulsa el botón de vuelta atrás
        super.onBackPressed();
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PantallagruposolicitudesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        try {

            solicitudes = new ArrayList<SolicitudIngresoGrupo>();

            binding.noSolicitudes.setVisibility(View.GONE);

            // Obtenemos los extras.
            Bundle extras = getIntent().getExtras();

            opcionActiva = 0;

            // Bundle.getInt returns 0 for a missing key, so only null extras reach the catch. In
            // that case grupoIndividual is false and the request covers all of the user's admin
            // groups.
            try {
                idGrupo = extras.getInt("idGrupo");
                grupoIndividual = true;
            } catch (Exception e) {
                grupoIndividual = false;
            }


            intent = getIntent();

            // Obtenemos el token.
            Login jugador = new DaoFichero().leerJugador(getApplicationContext());
            // Without a stored player the token stays empty and doInBackground makes no request.
            if (jugador != null) {
                tokenGuardado = jugador.token;
            }



            partidoInfo = new PartidoInfo();


            final MaterialDividerItemDecoration decoration = new MaterialDividerItemDecoration(this, MaterialDividerItemDecoration.VERTICAL);
            binding.list.addItemDecoration(decoration);

            // The adapter receives the token, the group id, the mode and the no-requests view
            // together with the initially empty list.
            adapter = new AdaptadorSolicitudesIngresoGrupo(this, solicitudes, tokenGuardado, idGrupo, grupoIndividual,binding.noSolicitudes);

            binding.list.setAdapter(adapter);

            // Tarea para rellenar la página en segundo plano
            task = new AsyncClass();
            task.execute();
        } catch (Exception e) {

        }

    }

    public class AsyncClass extends AsyncTask<Void, String, Void> {

        ProgressDialog dialog;

        @Override
        protected void onPreExecute() {

            try {
                dialog = ProgressDialog.show(PantallaGrupoSolicitudes.this, "", getString(R.string.cargando));
                // Back cancels the dialog, and the cancel listener then cancels the task; touching
                // outside the dialog does not cancel it.
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(false);

                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                dialog.setOnCancelListener((dialog) -> {
                    handleOnBackButton();
                });
            } catch (Exception e) {

            }
        }

        @Override
        protected Void doInBackground(Void... parametros) {

            ConexionServidor servicio = new ConexionServidor();

            if (!tokenGuardado.equalsIgnoreCase("")) {

                // Replaces the whole list. The result may be null, which onPostExecute checks.
                solicitudes = servicio.getSolicitudesIngresoTodosMisGruposAdmin(tokenGuardado, grupoIndividual, idGrupo);

            }

            return null;

        }

        @Override
        protected void onPostExecute(final Void param) {

            try {

                // A null result leaves the adapter and the empty view unchanged; the dialog is
                // still dismissed.
                if (solicitudes != null) {

                    if (solicitudes.isEmpty()) {
                        binding.noSolicitudes.setVisibility(View.VISIBLE);
                    } else {
                        binding.noSolicitudes.setVisibility(View.GONE);
                    }

                    // The adapter receives the new list and the token before the refresh is
                    // requested.
                    adapter.AdaptadorNuevo(solicitudes, tokenGuardado);

                    adapter.notifyDataSetChanged();

                }

                if (dialog != null) {
                    dialog.dismiss();
                }

                handleOnBackButton();


            } catch (Exception e) {

            }

        }
    }

    /**
     * Called from both the dialog's cancel listener and onPostExecute; the null check makes a
     * second call harmless.
     */
    private void handleOnBackButton() {
        if (task != null) {
            task.cancel(true);
            task = null;
        }
    }
}
