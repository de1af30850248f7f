/*
 * Lets the user tick friends to add to an event and hands the ticked ones back through the shared
 * MyApp application object rather than through intent extras. onCreate reads idEvento from the
 * extras and collects the ids of players stored earlier in MyApp. It passes those ids to the
 * adapter along with the friend list, then starts AsyncClass. The task reads the stored login in
 * the background and fetches the players that can be added to that event, then gives them to the
 * adapter on the UI thread. The send button stores the ticked friends in MyApp and finishes; back
 * finishes without touching MyApp.
 */
package com.ixdalia;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.divider.MaterialDividerItemDecoration;
import com.ixdalia.data.ConexionServidor;
import com.ixdalia.databinding.PantallaeligejugadoresBinding;
import com.ixdalia.modelo.Amigo;
import com.ixdalia.modelo.Login;
import com.ixdalia.modelo.PartidoInfo;

import java.util.ArrayList;

public class PantallaEligeJugadores extends Activity {
    private PantallaeligejugadoresBinding binding;
    AdaptadorAmigosDestinatariosMensajes adapter;
    Intent intent;

    private AsyncClass task;


    PartidoInfo partidoInfo=null;
    ArrayList<Amigo> amigos = null;
    /**
     * Index-aligned with amigos: entry i says whether amigos.get(i) is ticked.
     */
    ArrayList<Boolean> checkBoxLista = null;
    ArrayList<Amigo> destinatarios = null;
    ArrayList<Integer> idDestinatariosActivados=null;
    ArrayList<Amigo> amigosActivados=null;

    /**
     * Read from the idEvento extra; Bundle.getInt yields 0 when that extra is absent.
     */
    int idEvento=0;
    String tokenGuardado="";


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        binding =  PantallaeligejugadoresBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());


        amigos = new ArrayList<>();



        Bundle bundle = this.getIntent().getExtras();
        intent = this.getIntent();

        idEvento = bundle.getInt("idEvento");


        binding.bAtras.inicializaContexto(this);
        binding.bAtras.overrideListener(v -> {
            setResult(RESULT_OK, intent);
            finish();
        });



        binding.bEnviarInvitaciones.setOnClickListener(v -> {

            destinatarios = new ArrayList<>();
            checkBoxLista = adapter.getItemSeleccionados();

            // Flags are matched to friends by position, so the two sizes must agree. For example,
            // three friends with flags true, false, true send friends 0 and 2. A size mismatch
            // shows an error and keeps the screen open.
            if (amigos != null && checkBoxLista.size() == amigos.size()) {

                for (int i = 0; i < amigos.size(); i++) {
                    if (checkBoxLista.get(i)) {
                        destinatarios.add(amigos.get(i));
                    }
                }

                ((MyApp)getApplicationContext()).setJugadoresAnadidosPasar(destinatarios);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                Toast toast1 = Toast.makeText(getApplicationContext(), getString(R.string.errorEnviarInvitaciones) , Toast.LENGTH_LONG);
                toast1.show();
            }

        });



            try {
                partidoInfo = new PartidoInfo();
                // Players chosen on an earlier visit are kept in MyApp; only their idJugador
                // values are collected and handed to the adapter.
                amigosActivados = (((MyApp)getApplicationContext()).getJugadoresAnadidosPasar());
                idDestinatariosActivados = new ArrayList<>();

                if (amigosActivados != null) {
                    for (int i = 0; i < amigosActivados.size(); i++) {
                        idDestinatariosActivados.add(amigosActivados.get(i).idJugador);
                    }
                }

                MaterialDividerItemDecoration decoration = new MaterialDividerItemDecoration(this, RecyclerView.VERTICAL);
                decoration.setLastItemDecorated(false);
                binding.list.addItemDecoration(decoration);
                adapter = new AdaptadorAmigosDestinatariosMensajes(this, amigos, idDestinatariosActivados, (view, posicion) -> {
                    // A tap flips the selection flag at that position and redraws just that row.
                    adapter.set(posicion,!adapter.getItemSeleccionadosPosicion(posicion));
                    adapter.notifyItemChanged(posicion);
                });
                binding.list.setAdapter(adapter);

                task = new AsyncClass();
                task.execute();
            } catch (Exception ex) { }


    }

    private void handleOnBackButton() {
        if (task != null) {
            task.cancel(true);
            task = null;
        }
    }



    public class AsyncClass extends AsyncTask<Void, String, Void> {

        /**
         * Cancelable with back. Cancelling it cancels the task through handleOnBackButton, and a
         * cancelled AsyncTask runs onCancelled instead of onPostExecute, so the list is left
         * unfilled.
         */
        ProgressDialog dialog;

        @Override
        protected void onPreExecute() {

            try {
                dialog = ProgressDialog.show(PantallaEligeJugadores.this, "", getString(R.string.cargando_lista_amigos));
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
                // Runs off the UI thread and rebinds amigos to the server's list. Without a stored
                // login, amigos stays the empty list from onCreate, giving an empty screen.
                amigos = conexionServidor.getPlayersAddEvent(tokenGuardado, idEvento);
            }



            return null;
        }

        protected void onPostExecute(Void unused) {

            try {
                if (amigos!=null) {


                    // The new list must be handed over explicitly, because amigos now refers to a
                    // different list than the one the adapter was constructed with.
                    adapter.AdaptadorNuevo(amigos, idDestinatariosActivados);
                    adapter.notifyDataSetChanged();
                } else {
                    Toast toast1 = Toast.makeText(getBaseContext(), getString(R.string.errorInesperado), Toast.LENGTH_LONG);
                    toast1.show();
                }
            } catch (Exception ex) { }

            if (dialog!= null) dialog.dismiss();
            handleOnBackButton();
        }
    }
}
