/*
 * Shows the join-event invitations for one event, whose id arrives as the string extra "idEvento".
 * onCreate reads the saved login token, binds an adapter to an empty list and starts AsyncClass.
 * Its background step replaces the shared invitaciones field with the server result, and
 * onPostExecute reads that field on the UI thread to refresh the adapter and the empty-state view.
 */
package com.ixdalia;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import com.google.android.material.divider.MaterialDividerItemDecoration;
import com.ixdalia.data.ConexionServidor;
import com.ixdalia.databinding.PantallasolicitudesingresoeventoBinding;
import com.ixdalia.modelo.InvitacionIngresoEvento;
import com.ixdalia.modelo.Login;
import com.ixdalia.modelo.PartidoInfo;

import java.util.ArrayList;

public class PantallaSolicitudesIngresoEvento extends Activity {
	
	private PantallasolicitudesingresoeventoBinding binding;
	PartidoInfo partidoInfo=null;
    AdaptadorSolicitudesIngresoEvento adapter;
    ArrayList<InvitacionIngresoEvento> invitaciones;
    String tokenGuardado="";
    Intent intent;
    int idEvento=0;
    int opcionActiva;
    private AsyncClass task;

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        binding = PantallasolicitudesingresoeventoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        try {

            /////INICIALIZAR VARIABLES/////
            invitaciones = new ArrayList<>();
            opcionActiva = 0;


            /////OCULTAR ELEMENTOS/////
            binding.progressbarSolicituedesIngresoEvento.setVisibility(View.GONE);
            binding.noInvitaciones.setVisibility(View.GONE);


            /////RECOGER PARAMETROS/////
            intent = getIntent();
            // Integer.parseInt throws if the extra is missing or not numeric; the catch below
            // swallows it, so the adapter and download never start and the screen stays blank.
            idEvento = Integer.parseInt(intent.getStringExtra("idEvento"));


            /////GESTION DE APERTURA SEGUN LOGIN GUARDADO/////
            DaoFichero fichero=new DaoFichero();// Llamada a la clase de gestión de ficheros
            Login mi_jugador=fichero.leerJugador(getApplicationContext());
            if(mi_jugador != null) {
            	// Without a saved login the token stays "", which later skips the server request.
            	tokenGuardado=mi_jugador.token;
            }


            partidoInfo=new PartidoInfo();
            MaterialDividerItemDecoration divider= new MaterialDividerItemDecoration(this, MaterialDividerItemDecoration.VERTICAL);
            binding.list.addItemDecoration(divider);
            adapter = new AdaptadorSolicitudesIngresoEvento(this, invitaciones, tokenGuardado, binding.noInvitaciones);
            binding.list.setAdapter(adapter);

            //leo los datos del servidor con AsyncTask
            task = new AsyncClass();
            // Runs after the adapter is set, because onPostExecute updates that adapter.
            task.execute();
        } catch (Exception e) {
        }
	}

    public class AsyncClass extends AsyncTask<Void, String, Void> {
        @Override
        protected void onPreExecute() {
            try {
                binding.progressbarSolicituedesIngresoEvento.setVisibility(View.VISIBLE);
            }
            catch (Exception ex) {}
        }

        @Override
        protected Void doInBackground(Void... params) {

            ConexionServidor servidorDatos = new ConexionServidor();
            // With an empty token, invitaciones keeps the empty list from onCreate, so
            // onPostExecute shows noInvitaciones.
            if (!tokenGuardado.equalsIgnoreCase("")) {
                invitaciones = servidorDatos.getJoinEventInvitation(tokenGuardado, idEvento);
            }

            //Devolvemos null porque en este caso no vamos a pasar ningun parametro a onPostExecute()
            return null;
        }


        @Override
        protected void onPostExecute(Void resultado) {
            try {

                // A null result leaves the adapter and empty-state view untouched, and only the
                // progress bar is hidden.
                if (invitaciones != null) {
                    if (invitaciones.isEmpty()) {
                        binding.noInvitaciones.setVisibility(View.VISIBLE);
                    } else {
                        binding.noInvitaciones.setVisibility(View.GONE);
                    }

                    // The adapter gets the new list and token, and notifyDataSetChanged then
                    // redraws the rows.
                    adapter.AdaptadorNuevo(invitaciones, tokenGuardado);
                    adapter.notifyDataSetChanged();
                }

                binding.progressbarSolicituedesIngresoEvento.setVisibility(View.GONE);
                // The task has already finished here, so cancelling it has no effect; the call
                // mainly drops the reference.
                handleOnBackButton();
            }
            catch (Exception ex) {}
        }
    }

    //elimina el AsyncTask asociado a la activity
    private void handleOnBackButton() {
        // The null check lets this run more than once without error.
        if (task != null) {
            task.cancel(true);
            task = null;
        }
    }




}
