package com.ixdalia;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import com.google.android.material.divider.MaterialDividerItemDecoration;
import com.ixdalia.data.ConexionServidor;
import com.ixdalia.databinding.PantallaListaEsperaEventoBinding;
import com.ixdalia.modelo.ListaEspera;
import com.ixdalia.modelo.Login;
import com.ixdalia.util.Utils;

import java.util.ArrayList;

/**
 * Screen showing the waiting list of the event whose id arrives in the "idEvento" extra.
 */
public class PantallaListaEsperaEvento extends Activity {

    private PantallaListaEsperaEventoBinding binding;
    //Modelo
    ArrayList<ListaEspera> listaEspera;
    String tokenGuardado = "";
    int idEvento = 0;
    Intent intent;
    //Adaptador
    AdaptadorListaEsperaEvento adapter;
    //Tasks para el proceso de datos en background
    private AsyncClass task = null;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = PantallaListaEsperaEventoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Any exception in this block is swallowed. The screen then stays up with whatever was set
        // before the failure.
        try {
            //Creamos un objeto para contener la lista de elementos
            listaEspera = new ArrayList<ListaEspera>();
            // The progress bar and the empty label both stay hidden until the load starts or ends.
            binding.progressbarListaEsperaEvento.setVisibility(View.GONE);
            binding.noEspera.setVisibility(View.GONE);

            //Cogemos el intent
            intent = getIntent();
            // Here idEvento arrives as a String extra. A missing or non-numeric value makes
            // parseInt throw, so neither the adapter nor the load is set up.
            idEvento = Integer.parseInt(intent.getStringExtra("idEvento"));

            DaoFichero df = new DaoFichero();
            Login sesion = df.leerJugador(getApplicationContext());

            // Without a session the token stays "". The adapter receives that value too, and the
            // load then skips the server call.
            if(sesion!=null){
                tokenGuardado = sesion.token;
            }

            MaterialDividerItemDecoration itemDecoration = new MaterialDividerItemDecoration(PantallaListaEsperaEvento.this, MaterialDividerItemDecoration.VERTICAL);
            itemDecoration.setLastItemDecorated(false);
            binding.list.addItemDecoration(itemDecoration);
            //Asignamos el adaptador a la lista
            adapter = new AdaptadorListaEsperaEvento(PantallaListaEsperaEvento.this, listaEspera, tokenGuardado, idEvento);
            binding.list.setAdapter(adapter);

            //Creamos la tarea para recuperar la informacion asincronamente.
            task = new PantallaListaEsperaEvento.AsyncClass();
            task.execute();
        } catch (Exception e){}
    }

    /**
     * Método para cancelar el proceso de carga
     */
    private void cancelarCarga(){
        if(task != null) {
            task.cancel(true);
            task = null;
        }
    }

    /**
     * Clase para recuperar la lista de espera del evento en segundo plano
     */
    public class AsyncClass extends AsyncTask<Void, String, Void>
    {
        @Override
        /**
         * Iniciamos el hilo haciendo visible la barra de progreso
         */
        protected void onPreExecute() {
            try{
                binding.progressbarListaEsperaEvento.setVisibility(View.VISIBLE);
            } catch (Exception e){}
        }

        @Override
        /**
         * Hilo de ejecución
         */
        protected Void doInBackground(Void... params) {
            //Conexion con el servidor
            ConexionServidor servidor = new ConexionServidor();
            // No request is made without a token. listaEspera then keeps the empty list from
            // onCreate, and the empty label is shown.
            if(!tokenGuardado.equalsIgnoreCase("")) {
                listaEspera = servidor.getListaEspera(tokenGuardado, idEvento, Utils.getIdiomaMovil());
            }
            return null;
        }

        /**
         * Al finalizar hacemos poblar el adaptador y quitar la barra de progreso
         * @param result
         */
        protected void onPostExecute(Void result) {
            try{
                // A null result shows the same empty label as an empty list, but the adapter keeps
                // its previous data.
                if (listaEspera != null) //Verificar que se han recibido datos
                {
                    if(listaEspera.isEmpty()){
                        binding.noEspera.setVisibility(View.VISIBLE);
                    }else{
                        binding.noEspera.setVisibility(View.GONE);
                    }
                    adapter.AdaptadorNuevo(listaEspera, tokenGuardado);
                    adapter.notifyDataSetChanged();
                } else {
                    binding.noEspera.setVisibility(View.VISIBLE);
                }
                binding.progressbarListaEsperaEvento.setVisibility(View.GONE);
                //Cancelar tarea
                cancelarCarga();
            } catch (Exception e){}
        }
    }

    /**
     * Shows the empty-list label. Nothing here hides it again or clears the adapter.
     */
    public void adapterVacio(){
        binding.noEspera.setVisibility(View.VISIBLE);
    }
}
