package com.ixdalia;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager.LayoutParams;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.divider.MaterialDividerItemDecoration;
import com.ixdalia.data.ConexionServidor;
import com.ixdalia.databinding.PantallaeventospaginadosBinding;
import com.ixdalia.modelo.Grupo;
import com.ixdalia.modelo.Login;

import java.util.ArrayList;

/**
 * Resultados de la busqueda de clubs (PantallaBuscarClubs): los grupos cuyo nombre o municipio
 * contienen el texto, cargados pagina a pagina al bajar por la lista. Pulsar uno abre PantallaGrupo.
 */
public class PantallaResultadosBuscarClubs extends Activity {
    private PantallaeventospaginadosBinding binding;
    AdaptadorMisGrupos adapter;
    int pagina;
    boolean yaNoHayMas;
    String cadenaABuscar = "";
    ArrayList<Grupo> listaGrupos = new ArrayList<>();
    int elementosPorPagina = 20;
    String tokenGuardado = "";
    private AsyncClass task;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PantallaeventospaginadosBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        pagina = 1;
        yaNoHayMas = false;
        binding.noResultados.setText(R.string.noHayClubs);
        binding.noResultados.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.GONE);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            cadenaABuscar = extras.getString("cadenaABuscar", "");
        }
        Login jugador = new DaoFichero().leerJugador(getApplicationContext());
        if (jugador != null) {
            tokenGuardado = jugador.token;
        }

        MaterialDividerItemDecoration divisor = new MaterialDividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        divisor.setLastItemDecorated(false);
        binding.list.addItemDecoration(divisor);
        binding.list.setLayoutManager(new LinearLayoutManager(this));
        binding.list.addOnScrollListener(new EndlessScrollListener());
        adapter = new AdaptadorMisGrupos(this, listaGrupos, grupo -> irPantallaGrupo(grupo.id));
        binding.list.setAdapter(adapter);

        task = new AsyncClass();
        task.execute();
    }

    //Metodo generico que nos lleva a PantallaGrupo
    private void irPantallaGrupo(int idGrupo) {
        ((MyApp) getApplicationContext()).setGrupoPasar(null);
        Intent intent = new Intent(this, PantallaGrupo.class);
        Bundle bundle = new Bundle();
        bundle.putInt("idGrupo", idGrupo);
        intent.putExtras(bundle);
        startActivity(intent);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    private void cancelarTarea() {
        if (task != null) {
            task.cancel(true);
            task = null;
        }
    }

    /**
     * Pide la pagina siguiente cuando quedan menos de una pagina de filas por ver
     */
    public class EndlessScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (dy > 0 && task == null && !yaNoHayMas) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager.getItemCount() - layoutManager.getChildCount()
                        <= layoutManager.findFirstVisibleItemPosition() + elementosPorPagina) {
                    pagina++;
                    task = new AsyncClass();
                    task.execute();
                }
            }
        }
    }

    /**
     * Carga en segundo plano una pagina de resultados
     */
    public class AsyncClass extends AsyncTask<Void, String, Void> {
        ProgressDialog dialog;
        ArrayList<Grupo> newList = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            try {
                if (pagina == 1) {
                    dialog = ProgressDialog.show(PantallaResultadosBuscarClubs.this, "", getString(R.string.cargando));
                    dialog.setCancelable(true);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.getWindow().clearFlags(LayoutParams.FLAG_DIM_BEHIND);
                    dialog.setOnCancelListener(d -> cancelarTarea());
                }
            } catch (Exception ignored) {
            }
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Sin token no se pide nada y la lista vacia termina la busqueda
            if (!tokenGuardado.equalsIgnoreCase("")) {
                newList = new ConexionServidor().getSearchGroups(tokenGuardado, cadenaABuscar, pagina, elementosPorPagina);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            try {
                if (newList != null) {
                    if (newList.isEmpty()) {
                        yaNoHayMas = true;
                        if (pagina == 1) {
                            binding.noResultados.setVisibility(View.VISIBLE);
                        }
                    }
                    int posicionActual = listaGrupos.size();
                    listaGrupos.addAll(newList);
                    adapter.notifyItemRangeInserted(posicionActual, newList.size());
                } else {
                    yaNoHayMas = true;
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
                task = null;
            } catch (Exception ignored) {
            }
        }
    }
}
