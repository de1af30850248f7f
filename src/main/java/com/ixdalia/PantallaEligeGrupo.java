/*
 * Shows the signed-in user's groups that can organize an event and returns the chosen one to the
 * activity that launched this screen. onCreate builds the list and starts AsyncClass2. That task
 * reads the stored login on a background thread and asks the server for the groups using the login
 * token. Back on the UI thread, it prefixes each photo path and hands the groups to the adapter. A
 * tap on a group and the back button both finish with RESULT_OK on the launching intent, so the
 * caller can only tell them apart by the idGrupo extra.
 */
package com.ixdalia;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.divider.MaterialDividerItemDecoration;
import com.ixdalia.data.ConexionServidor;
import com.ixdalia.databinding.PantallaEligeGrupoBinding;
import com.ixdalia.modelo.Grupo;
import com.ixdalia.modelo.Login;

import java.util.ArrayList;

public class PantallaEligeGrupo extends Activity {
    private PantallaEligeGrupoBinding binding;

    private AdaptadorMisGruposOrganizar adapter;
    private Intent intent;

    private AsyncClass2 task;


    /**
     * Starts empty and is the list the adapter is constructed with; fetched groups reach the
     * adapter later through AnadirMas in onPostExecute.
     */
    private ArrayList<Grupo> grupos = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        binding = PantallaEligeGrupoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());


        try {
            intent = getIntent();

            grupos = new ArrayList<>();

            MaterialDividerItemDecoration decoration = new MaterialDividerItemDecoration(this, RecyclerView.VERTICAL);
            decoration.setLastItemDecorated(false);
            binding.list.addItemDecoration(decoration);
            // A tap puts the group's name and its id, turned into a string, on the launching
            // intent, then closes the screen with a slide animation.
            adapter = new AdaptadorMisGruposOrganizar(this, grupos, (grupo, posicion) -> {
                intent.putExtra("nombreGrupo", grupo.nombre);
                intent.putExtra("idGrupo", grupo.id + "");
                setResult(RESULT_OK, intent);
                finish();
                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
            });
            binding.list.setAdapter(adapter);

            binding.bAtras.inicializaContexto(this);
            // Back also reports RESULT_OK, but with an empty nombreGrupo and idGrupo "-1" in place
            // of a group's values.
            binding.bAtras.overrideListener(v -> {

                intent.putExtra("nombreGrupo", "");
                intent.putExtra("idGrupo", "-1");
                setResult(RESULT_OK, intent);
                finish();
                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);


            });

            task = new AsyncClass2();
            task.execute();
        } catch (Exception ex) { }

    }

    /**
     * Cancels the load if it is still registered and drops the reference. It is also called at the
     * end of onPostExecute, where the task has already finished, so there it only clears the
     * field.
     */
    private void handleOnBackButton() {
        if (task != null) {
            task.cancel(true);
            task = null;
        }
    }


    public class AsyncClass2 extends AsyncTask<Void, String, Void> {


        /**
         * Starts as an empty list, so with no stored login the screen ends up showing the
         * no-elements message. It becomes null only if the server call returns null, which leads
         * to the error toast.
         */
        ArrayList<Grupo> gruposAux = new ArrayList<>();



        @Override
        protected void onPreExecute() {

            try {
                binding.progressBar.setVisibility(View.VISIBLE);
            } catch (Exception ex) { }

        }


        @Override
        protected Void doInBackground(Void... parametros) {

            ConexionServidor conexionServidor = new ConexionServidor();
            DaoFichero dao = new DaoFichero();
            Login login = dao.leerJugador(getApplicationContext());

            if (login!=null) {
                gruposAux = conexionServidor.getGroupsOrganizeEvent(login.token);
            }



            return null;
        }

        protected void onPostExecute(Void unused) {

            try {
                if (gruposAux!=null) {
                    for (Grupo g:gruposAux) {
                        // Each photoUrl is rewritten in place by prefixing the server origin,
                        // before the adapter ever sees it.
                        g.photoUrl = "https://www.app-server.example"+g.photoUrl;
                    }


                    adapter.AnadirMas(gruposAux);
                    adapter.notifyDataSetChanged();

                    if (gruposAux.isEmpty()) {
                        binding.noElementos.setVisibility(View.VISIBLE);
                    } else {
                        binding.noElementos.setVisibility(View.GONE);
                    }
                } else {
                    Toast toast1 = Toast.makeText(getBaseContext(), getString(R.string.errorInesperado), Toast.LENGTH_LONG);
                    toast1.show();
                }

                binding.progressBar.setVisibility(View.GONE);
                handleOnBackButton();
            } catch (Exception ex) { }

        }
    }
}
