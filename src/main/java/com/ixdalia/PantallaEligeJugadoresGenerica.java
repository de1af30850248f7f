/*
 * Lets the user pick friends from a list kept in the MyApp application object and stores the
 * picked ones back there. onCreate wires a search box to the adapter's filter and builds the
 * adapter from the ids of friends picked on an earlier visit. It then points amigos at the friend
 * list held in MyApp and starts AsyncClass. The task only reads the stored login token in the
 * background, and onPostExecute gives the adapter the MyApp list. The send button copies the
 * adapter's selected friends into MyApp and finishes; back finishes without changing MyApp.
 */
package com.ixdalia;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.divider.MaterialDividerItemDecoration;
import com.ixdalia.databinding.PantallaeligejugadoresgenericaBinding;
import com.ixdalia.modelo.Amigo;
import com.ixdalia.modelo.Login;

import java.util.ArrayList;

public class PantallaEligeJugadoresGenerica extends Activity {
    private PantallaeligejugadoresgenericaBinding binding;
    AdaptadorEligeJugadoresGenerica adapter;
    Intent intent;

    private AsyncClass task;


    ArrayList<Amigo> amigos = null;
    ArrayList<Amigo> destinatarios = null;
    ArrayList<Integer> idDestinatariosActivados=null;
    ArrayList<Amigo> amigosActivados=null;

    String tokenGuardado="";


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);


        binding =  PantallaeligejugadoresgenericaBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        amigos = new ArrayList<>();

        intent = this.getIntent();
        binding.bAtras.inicializaContexto(this);
        binding.bAtras.overrideListener(v -> {
            setResult(RESULT_OK, intent);
            finish();
        });



        binding.bEnviarInvitaciones.setOnClickListener(v -> {
            destinatarios = new ArrayList<>();

            // The adapter returns the selected Amigo objects themselves, which are copied into a
            // fresh list before being stored in MyApp. If amigos or that selection is null, an
            // error toast is shown and the screen stays open.
            if (amigos != null && adapter.getItemSeleccionados()!=null) {
                destinatarios.addAll(adapter.getItemSeleccionados());
                ((MyApp)getApplicationContext()).setAmigosEligeJugadoresSeleccionados(destinatarios);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                Toast toast1 = Toast.makeText(getApplicationContext(), getString(R.string.errorEnviarInvitaciones) , Toast.LENGTH_LONG);
                toast1.show();
            }

        });




        try {
            // Each text change re-runs the adapter's filter with the whole current text, so
            // clearing the box filters with an empty string.
            binding.inputSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                    // When user changed the Text
                    adapter.getFilter().filter(cs.toString());
                }

                @Override
                public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
                }

                @Override
                public void afterTextChanged(Editable arg0) {
                }
            });


            amigosActivados = (((MyApp)getApplicationContext()).getAmigosEligeJugadoresSeleccionados());
            idDestinatariosActivados = new ArrayList<>();

            if (amigosActivados != null) {
                for (int i = 0; i < amigosActivados.size(); i++) {
                    idDestinatariosActivados.add(amigosActivados.get(i).idJugador);
                }
            }

            MaterialDividerItemDecoration decoration = new MaterialDividerItemDecoration(this, RecyclerView.VERTICAL);
            decoration.setLastItemDecorated(false);
            binding.list.addItemDecoration(decoration);
            // Built with the empty list created in onCreate; the actual friends reach the adapter
            // only in onPostExecute through AdaptadorNuevo.
            adapter = new AdaptadorEligeJugadoresGenerica(this, amigos, idDestinatariosActivados);
            binding.list.setAdapter(adapter);

            // Rebinds amigos to the list kept in MyApp. If MyApp returns null here, onPostExecute
            // shows the error toast instead of filling the list.
            amigos = (((MyApp)getApplicationContext()).getAmigosEligeJugadores());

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
             * Shown while the token is read. Cancelling it with back cancels the task, and
             * AsyncTask then skips onPostExecute, so the list is never filled.
             */
            ProgressDialog dialog;

            @Override
            protected void onPreExecute() {

                try {
                    dialog = ProgressDialog.show(PantallaEligeJugadoresGenerica.this, "", getString(R.string.cargando_lista_amigos));
                    dialog.setCancelable(true);

                    dialog.setCanceledOnTouchOutside(false);
                    dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    dialog.setOnCancelListener(dialog1 -> handleOnBackButton());
                } catch (Exception ex) { }

            }


            @Override
            protected Void doInBackground(Void... parametros) {

                DaoFichero dao = new DaoFichero();
                Login login = dao.leerJugador(getApplicationContext());

                if (login!=null) {
                    // Only the token is loaded, into tokenGuardado; no server request is made in
                    // this task.
                    tokenGuardado = login.token;
                }


                return null;
            }

            protected void onPostExecute(Void unused) {

                try {
                    if (amigos!=null) {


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
