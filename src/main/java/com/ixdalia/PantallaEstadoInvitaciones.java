/*
 * Lists the invitation status of each player invited to an event and lets the user open a player's
 * profile from that list. onCreate reads idEvento, builds the adapter on an empty list and starts
 * BuscarEstadoInvitaciones. In the background, that task reads the stored login and fetches the
 * statuses for the event using the token and the phone's language. On the UI thread, the result
 * replaces the adapter's data and toggles the no-invitations message. Tapping a row starts
 * PantallaInfoJugador with the player's id, the token and the event id.
 */
package com.ixdalia;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.divider.MaterialDividerItemDecoration;
import com.ixdalia.data.ConexionServidor;
import com.ixdalia.databinding.PantallaEstadoInvitacionesBinding;
import com.ixdalia.modelo.EstadoInvitaciones;
import com.ixdalia.modelo.Login;
import com.ixdalia.util.Utils;

import java.util.ArrayList;

public class PantallaEstadoInvitaciones extends Activity {
    private PantallaEstadoInvitacionesBinding binding;
    AdaptadorEstadoInvitaciones adapter;
    Intent intent;

    private BuscarEstadoInvitaciones task;


    ArrayList<EstadoInvitaciones> invitaciones = null;

    int idEvento=0;
    String tokenGuardado="";


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        binding =  PantallaEstadoInvitacionesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());


        invitaciones = new ArrayList<>();



        Bundle bundle = this.getIntent().getExtras();
        intent = this.getIntent();

        idEvento = bundle.getInt("idEvento");

        MaterialDividerItemDecoration decoration = new MaterialDividerItemDecoration(this, RecyclerView.VERTICAL);
        decoration.setLastItemDecorated(false);
        binding.list.addItemDecoration(decoration);
        // The callback receives the tapped invitation and an index. For example, with two
        // invitations, indexes up to 2 open the profile and indexes of 3 or more show the
        // not-registered toast.
        adapter = new AdaptadorEstadoInvitaciones(this, invitaciones, (invitacion, i) -> {
            if (i-1 < invitaciones.size()) {

                Intent intent = new Intent(PantallaEstadoInvitaciones.this, PantallaInfoJugador.class);
                Bundle b = new Bundle();
                int userId= invitacion.id;
                b.putInt("userId", userId);
                b.putString("token",tokenGuardado);
                // Passed as idEventoParaVolver, so the profile screen receives the event this list
                // belongs to.
                b.putInt("idEventoParaVolver", idEvento);

                intent.putExtras(b);
                startActivity(intent);

            } else {
                Toast no_registrado = Toast.makeText(getBaseContext(), getString(R.string.no_registrado), Toast.LENGTH_LONG);
                no_registrado.show();

            }
        });
        binding.list.setAdapter(adapter);

        task = new BuscarEstadoInvitaciones();
        task.execute();

    }

    private void handleOnBackButton() {
        if (task != null) {
            task.cancel(true);
            task = null;
        }
    }



    public class BuscarEstadoInvitaciones extends AsyncTask<Void, String, Void> {

        /**
         * Back cancels this dialog, which cancels the task; AsyncTask then calls onCancelled
         * instead of onPostExecute, so neither the list nor a toast appears.
         */
        ProgressDialog dialog;

        @Override
        protected void onPreExecute() {

            try {
                dialog = ProgressDialog.show(PantallaEstadoInvitaciones.this, "", getString(R.string.cargandoInvitaciones));
                dialog.setCancelable(true);

                dialog.setCanceledOnTouchOutside(false);
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                dialog.setOnCancelListener(dialog1 -> handleOnBackButton());
            } catch (Exception ex) { }

        }


        @Override
        protected Void doInBackground(Void... parametros) {



            ConexionServidor conexionServidor = new ConexionServidor();
            DaoFichero dao = new DaoFichero();
            Login login = dao.leerJugador(getApplicationContext());

            if (login!=null) {
                tokenGuardado = login.token;
                // Runs off the UI thread and rebinds invitaciones to the server's list. The
                // adapter, built on the original empty list, receives the new one through
                // AdaptadorNuevo.
                invitaciones = conexionServidor.getEstadoInvitaciones(tokenGuardado, idEvento, Utils.getIdiomaMovil());
            }



            return null;
        }

        protected void onPostExecute(Void unused) {


                if (invitaciones != null) {
                    // An empty result shows the no-invitations message. A null result leaves that
                    // message as it was and shows the error toast instead.
                    binding.noInvitaciones.setVisibility(invitaciones.isEmpty() ? View.VISIBLE : View.GONE);
                    adapter.AdaptadorNuevo(invitaciones);
                    adapter.notifyDataSetChanged();
                } else {
                    Toast toast1 = Toast.makeText(getBaseContext(), getString(R.string.errorInesperado), Toast.LENGTH_LONG);
                    toast1.show();
                }


            dialog.dismiss();
            handleOnBackButton();
        }
    }
}
