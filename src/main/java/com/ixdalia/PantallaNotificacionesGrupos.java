/*
 * Lists the user's groups so they can edit each group's notifications. onCreate builds the
 * RecyclerView with a divider and an adapter over an empty list, then starts AsyncClass. The task
 * reads the stored player, fetches that user's groups with its token, turns the relative photo
 * paths into full URLs and passes the list to the adapter. Tapping a group while online opens
 * PantallaNotificacionesGrupoOrPRO with the group id, name, saved token and notification type. No
 * "conf" extra is passed, so that screen loads the group's settings itself.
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

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.divider.MaterialDividerItemDecoration;
import com.ixdalia.data.ConexionServidor;
import com.ixdalia.databinding.PantallanotificacionesgruposBinding;
import com.ixdalia.modelo.Grupo;
import com.ixdalia.modelo.Login;
import com.ixdalia.util.Utils;

import java.util.ArrayList;

public class PantallaNotificacionesGrupos extends Activity {

    private AdaptadorGruposPantallaNotificacionesGrupos adapter;
    private ArrayList<Grupo> grupos=null;
    private AsyncClass task;
    private PantallanotificacionesgruposBinding binding;
    /**
     * Filled by the background task. A tap before loading finishes would pass this empty value.
     */
    private String tokenGuardado="";
    /**
     * Defaults to 1 and is overridden only by the "tipoNotificacionesGrupos" extra.
     */
    private int tipoNotificacionesGrupos=1;

    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        binding = PantallanotificacionesgruposBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        try {
            binding.bAtras.inicializaContexto(this);
            grupos = new ArrayList<>();
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                tipoNotificacionesGrupos=extras.getInt("tipoNotificacionesGrupos",1);
            }
            MaterialDividerItemDecoration divider = new MaterialDividerItemDecoration(PantallaNotificacionesGrupos.this, LinearLayoutManager.VERTICAL);
            // Leaves the last row without a trailing divider.
            divider.setLastItemDecorated(false);
            binding.list.addItemDecoration(divider);
            // The listener reads tokenGuardado when the row is tapped, not when the adapter is
            // built, so it picks up the loaded token.
            adapter = new AdaptadorGruposPantallaNotificacionesGrupos(PantallaNotificacionesGrupos.this, grupos, (item, position) -> {
                if (Utils.isNetworkAvailable(PantallaNotificacionesGrupos.this)) {
                    Intent intent = new Intent(getApplicationContext(), PantallaNotificacionesGrupoOrPRO.class);
                    Bundle b = new Bundle();
                    b.putInt("idGrupo", item.id);
                    b.putString("title",item.nombre);
                    b.putString("token",tokenGuardado);
                    b.putInt("tipoNotificacionesGrupos",tipoNotificacionesGrupos);
                    intent.putExtras(b);
                    // Started without a request code, so this list does not react to the RESULT_OK
                    // set by the settings screen.
                    startActivity(intent);
                } else {
                    Toast.makeText(getBaseContext(), getString(R.string.no_internet), Toast.LENGTH_LONG).show();
                }
            });
            binding.list.setAdapter(adapter);
            task = new AsyncClass();
            task.execute();
        }catch(Exception e){

        }
    }

    /**
     * Cancels the load and clears the reference. It is called when the dialog is cancelled and
     * after the task ends.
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
            try {
                dialog = ProgressDialog.show(PantallaNotificacionesGrupos.this,"",getString(R.string.cargando));
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(false);
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                dialog.setOnCancelListener(dialog -> {
                    handleOnBackButton();
                });
            }catch(Exception e){
            }
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            ConexionServidor servidor=new ConexionServidor();
            DaoFichero fichero1=new DaoFichero();
            // With no stored player, grupos stays the empty list from onCreate, so the empty-state
            // view is shown instead of an error.
            Login jugador=fichero1.leerJugador(getApplicationContext());
            if(jugador!=null){
                tokenGuardado=jugador.token;
                // A null result from getMyGroups leads to the unexpected-error toast in
                // onPostExecute.
                grupos=servidor.getMyGroups(tokenGuardado);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void params) {
            try {
                if (grupos != null) {
                    for(Grupo g:grupos){
                        // Prepends the server host to the relative path, so "/img/7.png" becomes
                        // the host followed by "/img/7.png".
                        String url="https://www.appserver.example"+g.photoUrl;
                        g.photoUrl=url;
                    }
                    adapter.AdaptadorNuevo(grupos);
                    adapter.notifyDataSetChanged();
                    // The empty-state view is toggled only when loading succeeded; on a null
                    // result it keeps its layout default.
                    if(grupos.isEmpty()){
                        binding.noElementos.setVisibility(View.VISIBLE);
                    }else{
                        binding.noElementos.setVisibility(View.GONE);
                    }
                }else{
                    Toast.makeText(getBaseContext(),getString(R.string.errorInesperado),Toast.LENGTH_LONG).show();
                }
            }catch(Exception e){

            }
            // Placed outside the try so that the dialog is dismissed even if updating the list
            // throws.
            if (dialog != null)
                dialog.dismiss();
            handleOnBackButton();
        }
    }
}
