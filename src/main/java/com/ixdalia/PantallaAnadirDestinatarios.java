/*
 * Lets the user pick message recipients from their friend list. onCreate collects the ids of
 * recipients already stored in MyApp, builds the list adapter with those friends pre-checked and
 * starts AsyncClass. AsyncClass reads the login token from file, downloads the friends through
 * ConexionServidor.getFriends and reloads the adapter on the UI thread. Tapping a row toggles its
 * checked flag, and the send button copies every checked friend into a new list in MyApp and
 * finishes with RESULT_OK. The back button also finishes with RESULT_OK but leaves MyApp's
 * recipient list unchanged.
 */
package com.ixdalia;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Toast;

import com.google.android.material.divider.MaterialDividerItemDecoration;
import com.ixdalia.data.ConexionServidor;
import com.ixdalia.databinding.PantallaanadirdestinatariosBinding;
import com.ixdalia.modelo.Amigo;
import com.ixdalia.modelo.Login;
import com.ixdalia.modelo.PartidoInfo;

import java.util.ArrayList;

public class PantallaAnadirDestinatarios extends Activity {

    private PantallaanadirdestinatariosBinding binding;

    PartidoInfo partidoInfo = null;

    /**
     * Starts as an empty list and is replaced by the downloaded one, which may be null on failure;
     * its indexes must line up with the adapter's selection flags.
     */
    ArrayList<Amigo> amigos = null;
    ArrayList<Boolean> checkBoxLista = null;
    ArrayList<Amigo> destinatarios = null;

    /**
     * Ids of recipients chosen earlier, which the adapter uses to pre-check the matching friends.
     */
    ArrayList<Integer> idDestinatariosActivados = null;

    ArrayList<Amigo> amigosActivados = null;

    int idEvento = 0;

    private AsyncClass task;
    String tokenGuardado = "";

    AdaptadorAmigosDestinatariosMensajes adapter;
    Intent intent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = PantallaanadirdestinatariosBinding.inflate( getLayoutInflater() );
        setContentView(binding.getRoot());

        amigos = new ArrayList<>();

        // Recibe bundle de Activity llamante //////
        Bundle extras = getIntent().getExtras();
        intent = getIntent(); //////

        idEvento = extras.getInt("idEvento");


        binding.bAtras.inicializaContexto(this);
        // Back returns RESULT_OK without writing to MyApp, so the recipients stored earlier stay
        // as they were.
        binding.bAtras.overrideListener( v -> {

            setResult(Activity.RESULT_OK, intent);
            finish();

        });

        binding.bEnviarInvitaciones.setOnClickListener( v -> {

            destinatarios = new ArrayList<>();

            checkBoxLista = adapter.getItemSeleccionados();

            // The selection flags must match the friend list one to one; a mismatch, such as 5
            // flags for 6 friends, aborts with an error toast so the wrong people are not picked.
            if (amigos == null || checkBoxLista.size() != amigos.size()){
                Toast.makeText(getApplicationContext(), getString(R.string.errorEnviarInvitaciones), Toast.LENGTH_LONG).show();
                return;
            }

            // Copies the checked friends in list order; flag i selects amigos.get(i).
            for (int i = 0; i<amigos.size(); i++) {
                if (checkBoxLista.get(i)) { //true
                    destinatarios.add(amigos.get(i));
                }
            }

            ( (MyApp) getApplicationContext()).setDestinatariosPasar(destinatarios);
            // The chosen recipients go back to the caller through MyApp, not through the result
            // intent.
            setResult(Activity.RESULT_OK, intent);
            finish();

        });

        try {

            partidoInfo = new PartidoInfo();
            // Recipients stored by an earlier visit; null means none have been chosen yet.
            amigosActivados = ((MyApp)getApplicationContext()).getDestinatariosPasar(); //Cargo los que están marcados
            idDestinatariosActivados = new ArrayList<>();

            if (amigosActivados!= null) {
                for (int i = 0; i < amigosActivados.size(); i++) {
                    idDestinatariosActivados.add(amigosActivados.get(i).idJugador);
                }
            }

            //Inicio la lista
            MaterialDividerItemDecoration divider = new MaterialDividerItemDecoration(this, MaterialDividerItemDecoration.VERTICAL);
            divider.setLastItemDecorated(false);
            binding.list.addItemDecoration(divider);

            // A row click flips the selection flag at that position and redraws only that row.
            adapter = new AdaptadorAmigosDestinatariosMensajes(this, amigos, idDestinatariosActivados, (jugador,posicion) -> {

                adapter.set(posicion, !adapter.getItemSeleccionadosPosicion(posicion));
                adapter.notifyItemChanged(posicion);

            });
            binding.list.setAdapter(adapter);


            //Lanza petición de los amigos
            task = new AsyncClass();
            task.execute();


        }catch (Exception ex){
        }

    }





    /**
     * Dismisses the dialog and cancels the download so that neither outlives the activity.
     */
    @Override
    protected void onDestroy() {
        if (task != null && task.dialog != null)
            task.dialog.dismiss();
        handleOnBackButton();
        super.onDestroy();
    }

    private void handleOnBackButton() {
        if (task != null) {
            task.cancel(true);
            task = null;
        }
    }







    public class AsyncClass extends AsyncTask<Void, String, Void> {
        ProgressDialog dialog;

        /* * before the process starts, a progressdialog is shown * */
        @SuppressWarnings("deprecation")
        @Override
        protected void onPreExecute() {
            try {

                /* * Muestra dialog de carga * */
                dialog = ProgressDialog.show(PantallaAnadirDestinatarios.this, "", getString(R.string.cargando_lista_amigos));
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(false);
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

                //Cuando se cancele por el botón cancel del ProgressDialog
                dialog.setOnCancelListener( arg0 -> handleOnBackButton() );
            }catch (Exception ex){
            }
        }

        @Override
        protected Void doInBackground(Void... params) {

            ConexionServidor conn2 = new ConexionServidor();

            Login l = (new DaoFichero()).leerJugador(getApplicationContext());
            if (l != null){
                // The token is read on the background thread; without a stored login no request is
                // made, and amigos stays the empty list from onCreate.
                tokenGuardado = l.token; //Sacado de archivo
                //Descarga los amigos y los guarda en this.amigos
                amigos = conn2.getFriends(tokenGuardado);

            }




            return null; //Poner a nulo cuando es Void.
        }

        /* * after completion of background task it dismiss the progressdialog * */
        protected void onPostExecute(Void result) {

            try {

                if (amigos!= null) {



                    // Reloads the adapter with the downloaded friends and the preselected ids, so
                    // earlier choices show as checked.
                    adapter.AdaptadorNuevo(amigos, idDestinatariosActivados);
                    adapter.notifyDataSetChanged();


                }else{
                    //NO SE HAN PODIDO DESCARGAR LOS DATOS NUEVOS
                    Toast.makeText(getBaseContext(), getString(R.string.errorInesperado), Toast.LENGTH_LONG).show();
                }

            }catch(Exception ex){}

            if (dialog != null)
                dialog.dismiss();

            // Clears the finished task so that onDestroy finds nothing left to cancel.
            handleOnBackButton();
        }

    }



}
