/*
 * Shows the members of the group handed over through MyApp, with dividers between rows and an
 * empty-state view when grupo.miembros is empty. The adapter receives the whole group and the
 * stored login token and renders the rows itself. AsyncClass2 shows a progress bar, points
 * miembros at grupo.miembros when a token exists, passes them to the adapter's AnadirMas and
 * updates the empty view.
 */
package com.ixdalia;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.divider.MaterialDividerItemDecoration;
import com.ixdalia.data.firebase.AnalyticsEvent;
import com.ixdalia.data.firebase.FirebaseAnalyticsLogger;
import com.ixdalia.databinding.PantallagrupoMiembrosBinding;
import com.ixdalia.modelo.GrupoTodaInfo;
import com.ixdalia.modelo.JugadorGrupoSimplificado;
import com.ixdalia.modelo.Login;

import java.util.ArrayList;

public class PantallaGrupo_Miembros extends Activity {

    private PantallagrupoMiembrosBinding binding;

    AdaptadorGrupo_Miembros adapter;
    /**
     * AsyncClass2 replaces this list with a reference to grupo.miembros when a token is stored.
     */
    ArrayList<JugadorGrupoSimplificado> miembros = new ArrayList<JugadorGrupoSimplificado>();
    private AsyncClass2 task2;
    Intent intent;
    int opcionActiva;
    String tokenGuardado = "";
    GrupoTodaInfo grupo;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        binding = PantallagrupoMiembrosBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        FirebaseAnalyticsLogger.getInstance(this).sendEvent(AnalyticsEvent.GROUP_MEMBERS);

        try {

            MyApp myApp = ((MyApp) this.getApplicationContext());
            // Falls back to an empty group, and sets up both toolbars only when a real group was
            // handed over.
            if (myApp.getGrupoPasar() != null) {
                grupo = myApp.getGrupoPasar();
            } else {
                grupo = new GrupoTodaInfo();
            }
            if (myApp.getGrupoPasar() != null) {
                binding.toolbarHeaderGrupo.InitToolbarHeaderGrupo(grupo, this);
                binding.toolbarGrupo.initToolbarGrupo(grupo, "tab3");
            }

            opcionActiva = 0;
            intent = getIntent();

            DaoFichero daoFichero;
            daoFichero = new DaoFichero();
            Login jugadorPreferences = daoFichero.leerJugador(this.getApplicationContext());
            if (jugadorPreferences != null) {
                tokenGuardado = jugadorPreferences.token;
            }

            // Vertical dividers between rows, with none drawn after the last item.
            RecyclerView.ItemDecoration itemDecoration = new MaterialDividerItemDecoration(this, RecyclerView.VERTICAL);
            ((MaterialDividerItemDecoration) itemDecoration).setLastItemDecorated(false);
            binding.list.addItemDecoration(itemDecoration);

            adapter = new AdaptadorGrupo_Miembros(this,
                    grupo, tokenGuardado);
            binding.list.setAdapter(adapter);

            // The empty view depends only on the group's member list at creation time.
            if (grupo.miembros.isEmpty()) {
                binding.noPizarra.setVisibility(View.VISIBLE);
            } else {
                binding.noPizarra.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(0, 0);
    }

    /**
     * Does no network work: doInBackground only reassigns a reference, and the rest runs on the UI
     * thread.
     */
    public class AsyncClass2 extends AsyncTask<Void, String, Void> {

        @Override
        protected void onPreExecute() {
            try {
                binding.progressBar.setVisibility(View.VISIBLE);
            } catch (Exception e) {

            }
        }

        @Override
        protected Void doInBackground(Void... params) {
            if (!tokenGuardado.equalsIgnoreCase("")) {
                miembros = grupo.miembros;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            try {
                if (miembros != null) {
                    // Both the member list and the token are passed to AnadirMas before the
                    // redraw.
                    adapter.AnadirMas(miembros, tokenGuardado);
                    adapter.notifyDataSetChanged();
                    if (miembros.isEmpty()) {
                        binding.noPizarra.setVisibility(View.VISIBLE);
                    } else {
                        binding.noPizarra.setVisibility(View.GONE);
                    }
                }
                // The progress bar is hidden even when miembros is null.
                binding.progressBar.setVisibility(View.GONE);
                handleOnBackButton2();
            } catch (Exception e) {

            }
        }
    }

    /**
     * Cancels and clears task2; after completion this only drops the reference.
     */
    private void handleOnBackButton2() {
        if (task2 != null) {
            task2.cancel(true);
            task2 = null;
        }
    }
}
