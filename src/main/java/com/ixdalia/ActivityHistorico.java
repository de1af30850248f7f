/*
 * Shows the signed-in player's penalty history in a RecyclerView. onCreate wires the toolbar,
 * divider and adapter over an empty list, then starts an AsyncTask that reads the stored login and
 * fetches penalties from the server off the main thread. The task then hands the result to
 * generateAmonestaciones on the main thread. The progress bar is visible only between onPreExecute
 * and onPostExecute, and an empty result shows the no-penalties view.
 */
package com.ixdalia;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.divider.MaterialDividerItemDecoration;
import com.ixdalia.data.ConexionServidor;
import com.ixdalia.databinding.ActivityHistoricoBinding;
import com.ixdalia.modelo.Amonestacion;
import com.ixdalia.modelo.Login;

import java.util.ArrayList;

public class ActivityHistorico extends AppCompatActivity {

    private ActivityHistoricoBinding binding;

    AdapterAmonestaciones adapterPenalties;
    ArrayList<Amonestacion> amonestaciones;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityHistoricoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Toolbar personalizada
        setSupportActionBar(binding.toolbarPenalties);

        ActionBar actionBar = getSupportActionBar();
        // The up arrow enabled here is handled in onOptionsItemSelected, which finishes the
        // activity.
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(getString(R.string.penalties));

        amonestaciones = new ArrayList<>();

        MaterialDividerItemDecoration mMaterialDividerItemDecoration = new MaterialDividerItemDecoration(this, RecyclerView.VERTICAL);
        mMaterialDividerItemDecoration.setLastItemDecorated(false);

        binding.recyclerviewPenalties.addItemDecoration(mMaterialDividerItemDecoration);
        binding.recyclerviewPenalties.setHasFixedSize(true);
        adapterPenalties = new AdapterAmonestaciones(this);
        // The adapter starts with an empty list so the RecyclerView can be shown before the
        // download finishes.
        adapterPenalties.setItems(amonestaciones);
        binding.recyclerviewPenalties.setAdapter(adapterPenalties);

        try {
            // Any exception while starting the task is ignored, leaving the empty list on screen.
            new PenaltiesThread().execute();
        } catch (Exception ignore) { }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    // ------------------------ HILOS AUXILIARES ------------------------

    private class PenaltiesThread extends AsyncTask<Void, String, Void> {
        /**
         * Written in doInBackground and read in onPostExecute; it hides the activity field of the
         * same name.
         */
        ArrayList<Amonestacion> amonestaciones;

        // Mostrar el indicador de progreso
        @Override
        protected void onPreExecute() {
            binding.progressbarActivity.setVisibility(View.VISIBLE);
        }

        // Seguir en segundo plano
        @Override
        protected Void doInBackground(Void... params) {
            ConexionServidor ph = new ConexionServidor();
            DaoFichero daoFichero = new DaoFichero();
            // The stored player's id and token identify the request to the server.
            Login player = daoFichero.leerJugador(getApplicationContext());
            amonestaciones = ph.getPenalties(String.valueOf(player.id), player.token);
            return null;
        }

        // Ocultar el indicador de progreso
        @Override
        protected void onPostExecute(Void result) {
            binding.progressbarActivity.setVisibility(View.GONE);
            generateAmonestaciones(amonestaciones);
        }
    }

    // ------------------------ METODOS AUXILIARES ------------------------

    public void generateAmonestaciones(ArrayList<Amonestacion> amonestaciones){
        if (amonestaciones.isEmpty()){
            binding.noPenalties.setVisibility(View.VISIBLE);
        }else binding.noPenalties.setVisibility(View.GONE);

        this.amonestaciones.clear();
        // The field becomes a shallow copy, while the adapter below receives the passed list
        // itself.
        this.amonestaciones = (ArrayList<Amonestacion>)amonestaciones.clone();

        adapterPenalties.setItems(amonestaciones);
        // Every row is redrawn, since the whole list was replaced.
        adapterPenalties.notifyDataSetChanged();
    }
}
