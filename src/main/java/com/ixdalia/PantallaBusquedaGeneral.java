/*
 * Runs one combined search for events and players and fills two on-screen lists with the results.
 * onCreate takes the query from an ACTION_SEARCH intent and the token from the saved login, wires
 * the two "see more" buttons to fuller result screens, then starts AsyncClass. The task fetches
 * the results in the background. onPostExecute then rebuilds both lists, with one tappable row per
 * item and separators between rows. Row listeners read the list index stored in each row's tag and
 * open the event or player detail screen. The query, token, results and task reference are fields
 * shared between onCreate, the task and those listeners.
 */
package com.ixdalia;

import android.app.Activity;
import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.ixdalia.data.ConexionServidor;
import com.ixdalia.databinding.IconrowresultadosbusquedapartidosBinding;
import com.ixdalia.databinding.ItemamigosBinding;
import com.ixdalia.databinding.LineaseparadoraBinding;
import com.ixdalia.databinding.PantallabusquedageneralBinding;
import com.ixdalia.modelo.EventosPartidos;
import com.ixdalia.modelo.Login;
import com.ixdalia.modelo.Participante;
import com.ixdalia.modelo.Partido;
import com.ixdalia.util.Utils;

import java.util.ArrayList;

public class PantallaBusquedaGeneral extends Activity {

    /**
     * Kept so the dialog's cancel listener and onPostExecute can reach the running task through
     * handleOnBackButton, which sets it back to null.
     */
    private AsyncClass task;
    private PantallabusquedageneralBinding binding;

    /**
     * An empty string means no saved login; the request and both kinds of row tap do nothing in
     * that case.
     */
    String tokenGuardado="";
    /**
     * Written by doInBackground on the worker thread, then read on the main thread by
     * onPostExecute and later by the row listeners, whose tags index into its two lists.
     */
    EventosPartidos resultadosBusqueda=null;
    /**
     * Stays empty unless the activity was started with an ACTION_SEARCH intent.
     */
    String cadenaABuscar="";
//==============================================================================================================================================================
// TAREA ASINCRONA

    public class AsyncClass extends AsyncTask<Void, String, Void> {

        ProgressDialog dialog;

        @Override
        protected void onPreExecute(){
            try{
                // The loading dialog can be dismissed with back, which cancels the task, but not
                // by touching outside it; any exception here is swallowed so the task still runs.
                dialog = ProgressDialog.show(PantallaBusquedaGeneral.this, "", getString(R.string.cargando));
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(false);
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                dialog.setOnCancelListener(dialog -> {
                    handleOnBackButton();
                });
            }catch(Exception e) {

            }
        }

        @Override
        protected Void doInBackground(Void... arg0){
            ConexionServidor conexionServidor=new ConexionServidor();

            // With no token the request is skipped, so onPostExecute renders the empty object
            // created in onCreate.
            if(!tokenGuardado.equalsIgnoreCase("")) { // Login correcto

                resultadosBusqueda = conexionServidor.getSearchEventPlayer(tokenGuardado, cadenaABuscar);

            }

            return null;
        }

        @Override
        protected void onPostExecute(Void arg0) {
            try {
                if(resultadosBusqueda!=null){

                    // Clearing first stops rows from an earlier run piling up under the new ones.
                    binding.layoutEventos.removeAllViews();

                    if(resultadosBusqueda.partidos.isEmpty())
                    {
                        binding.tNoResultadosEventos.setVisibility(View.VISIBLE);
                        binding.bVerMasEventos.setVisibility(View.GONE);

                    }else{
                        binding.tNoResultadosEventos.setVisibility(View.GONE);
                    }

                    // Fewer than four events hides "see more"; for example 3 results hides it,
                    // while 4 or more leave it as the layout set it.
                    if(resultadosBusqueda.partidos.size()<4)
                    {
                        binding.bVerMasEventos.setVisibility(View.GONE);
                    }

                    for (int i=0;i<resultadosBusqueda.partidos.size();i++){
                        IconrowresultadosbusquedapartidosBinding filaEvento=IconrowresultadosbusquedapartidosBinding.inflate(getLayoutInflater());
                        LineaseparadoraBinding lineaseparadoraBinding=LineaseparadoraBinding.inflate(getLayoutInflater());

                        // The index in the tag lets one listener shape serve every row; it is cast
                        // back to int when the row is tapped.
                        filaEvento.layoutGeneral.setTag(i);
                        filaEvento.layoutGeneral.setFocusable(true);
                        filaEvento.layoutGeneral.setClickable(true);
                        filaEvento.layoutGeneral.setBackgroundResource(R.drawable.menu_selector_layout);
                        filaEvento.layoutGeneral.setTag(i);
                        filaEvento.layoutGeneral.setOnClickListener(view -> {
                            try{
                                // The event is looked up from the results when the row is tapped,
                                // not when the row is built.
                                int j = (int) view.getTag();
                                if(!tokenGuardado.equalsIgnoreCase("")) { // Login correcto

                                    Intent intentEvento = new Intent(view.getContext(), FragmentActivityPantallaPartido.class);

                                    Bundle bundle = new Bundle();
                                    bundle.putInt("idEvento", resultadosBusqueda.partidos.get(j).idEvento);

                                    intentEvento.putExtras(bundle);

                                    view.getContext().startActivity(intentEvento);
                                    ((Activity) view.getContext()).overridePendingTransition(0, 0);

                                }
                            }catch(Exception e){

                            }
                        });

                        Partido miPartido=resultadosBusqueda.partidos.get(i);
                        int imageResource = Utils.obtieneImage( miPartido.idDeporte);
                        filaEvento.icon.setImageResource(imageResource);

                        int imageSex=Utils.obtieneImagenSexo(miPartido.sexo);
                        filaEvento.iconSexo.setImageResource(imageSex);

                        // A value of 1 shows the empty placeholder icon; any other value shows the
                        // lock.
                        if(miPartido.publico==1){
                            filaEvento.iconCandado.setImageResource(R.drawable.aaaaa_icono_vacio_no_borrar);
                        }else{
                            filaEvento.iconCandado.setImageResource(R.drawable.lock);
                        }

                        filaEvento.rowTitulo.setText(miPartido.nombreEvento);
                        filaEvento.rowFecha.setText(Utils.getFechaWithHourMinute(miPartido.fecha));
                        filaEvento.rowCampo.setText(getString(R.string.campo)+miPartido.campo);
                        filaEvento.rowDeporte.setText(getString(R.string.deporte)+" "+miPartido.deporte);
                        filaEvento.rowInscritos.setText(getString(R.string.Inscritos)+" "+miPartido.inscritos+"/"+miPartido.capacidad);
                        filaEvento.rowOrganizador.setText(getString(R.string.organizador)+" "+miPartido.nombreOrganizador+" "+miPartido.apellidosOrganizador);
                        // The organizer text is filled in but the view is hidden, so it takes no
                        // space in the row.
                        filaEvento.rowOrganizador.setVisibility(View.GONE);
                        binding.layoutEventos.addView(filaEvento.getRoot());

                        // Añadir un separador
                        if(i<resultadosBusqueda.partidos.size()-1){
                            // Separators go only between rows: n events give n rows and n-1 lines,
                            // so 3 events produce 2 separators and no trailing line.
                            binding.layoutEventos.addView(lineaseparadoraBinding.getRoot());
                        }
                    }

                    // This is the same list object as resultadosBusqueda.jugadores, so the
                    // photoUrl rewrite below also changes what the click handlers see.
                    ArrayList<Participante> resultadosBusquedaJugadores=resultadosBusqueda.jugadores;

                    binding.layoutJugadores.removeAllViews();

                    if(resultadosBusqueda.jugadores.isEmpty())
                    {
                        binding.tNoResultadosJugadores.setVisibility(View.VISIBLE);
                        binding.bVerMasJugadores.setVisibility(View.GONE);
                    }else{
                        binding.tNoResultadosJugadores.setVisibility(View.GONE);
                    }

                    if(resultadosBusqueda.jugadores.size()<4)
                    {
                        binding.bVerMasJugadores.setVisibility(View.GONE);
                    }

                    // Each stored photo file name is turned into a full image address in place,
                    // before any player row is built. A second run over the same list would prefix
                    // it again.
                    for(int i=0;i<resultadosBusquedaJugadores.size();i++) {
                        String nuevo="https://images.sportsapp.example/PROFILES/players/xxl/"+resultadosBusquedaJugadores.get(i).photoUrl;
                        resultadosBusquedaJugadores.get(i).photoUrl=nuevo;
                    }

                    for(int i=0;i<resultadosBusquedaJugadores.size();i++) {
                        ItemamigosBinding filaAmigos=ItemamigosBinding.inflate(getLayoutInflater());
                        LineaseparadoraBinding lineaseparadoraBinding=LineaseparadoraBinding.inflate(getLayoutInflater());

                        filaAmigos.layoutGeneral.setTag(i);
                        filaAmigos.layoutGeneral.setFocusable(true);
                        filaAmigos.layoutGeneral.setClickable(true);
                        filaAmigos.layoutGeneral.setBackgroundResource(R.drawable.menu_selector_layout);
                        filaAmigos.layoutGeneral.setTag(i);
                        filaAmigos.layoutGeneral.setOnClickListener(view -> {
                            try {
                                int j = (int) view.getTag();
                                // The player is resolved from the tag at tap time. The network
                                // check follows, so without a connection only a toast appears.
                                Participante participante = resultadosBusqueda.jugadores.get(j);
                                if(!tokenGuardado.equalsIgnoreCase("")) { // Login correcto
                                    if (!Utils.isNetworkAvailable(PantallaBusquedaGeneral.this)){
                                        Toast.makeText(getBaseContext(),getString(R.string.no_internet), Toast.LENGTH_LONG).show();
                                    }else{
                                        Intent intent = new Intent(view.getContext(), PantallaInfoJugador.class);

                                        Bundle bundle = new Bundle();
                                        // The profile screen receives the player's id, the session
                                        // token and two fixed values, 0 and 2, under the keys it
                                        // reads.
                                        bundle.putInt("userId", participante.idJugador);
                                        bundle.putString("token", tokenGuardado);
                                        bundle.putInt("idEventoParaVolver", 0);
                                        bundle.putInt("tipoBoton", 2);
                                        intent.putExtras(bundle);

                                        view.getContext().startActivity(intent);
                                    }
                                }
                            }catch(Exception e){
                            }
                        });
                        filaAmigos.destinatarios.setTextColor(Color.BLACK);

                        filaAmigos.destinatarios.setText(resultadosBusquedaJugadores.get(i).getNombreCompleto());

                        // Glide loads the prefixed image address asynchronously into the avatar
                        // and scales it with fitCenter.
                        Glide.with(getBaseContext())
                                .load(resultadosBusquedaJugadores.get(i).photoUrl)
                                .fitCenter()
                                .into(filaAmigos.image);
                        binding.layoutJugadores.addView(filaAmigos.getRoot());

                        // Añadir un separador
                        if(i<resultadosBusquedaJugadores.size()-1){
                            binding.layoutJugadores.addView(lineaseparadoraBinding.getRoot());
                        }
                    }

                }
            }catch(Exception e){

            }
            // This sits in its own try so the dialog is dismissed even if building the lists
            // threw. handleOnBackButton then drops the task reference.
            try {
                if (dialog != null) {
                    dialog.dismiss();
                }
                handleOnBackButton();
            }catch(Exception e){

            }
        }
    }

    /**
     * Cancels with interruption and clears the field; once the field is null, further calls do
     * nothing.
     */
    private void handleOnBackButton(){
        if (task != null) {
            task.cancel(true);
            task = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        binding = PantallabusquedageneralBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // An empty result object is set before the task starts, so onPostExecute has one to render
        // even when no request is sent.
        resultadosBusqueda=new EventosPartidos();

        Intent intent = getIntent();
        if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
            cadenaABuscar = intent.getStringExtra(SearchManager.QUERY);
        }

        DaoFichero daoFichero=new DaoFichero();
        // With no saved login the token stays empty, and the background request will not be made.
        Login loginGuardado=daoFichero.leerJugador(getApplicationContext());
        if(loginGuardado!=null){
            tokenGuardado=loginGuardado.token;
        }

        binding.bVerMasEventos.setOnClickListener(view -> {
            if (!Utils.isNetworkAvailable(PantallaBusquedaGeneral.this)){
                Toast.makeText(getBaseContext(),getString(R.string.no_internet), Toast.LENGTH_LONG).show();
            }
            else {
                //Vamos a la pantalla de resultados
                Intent intent1 = new Intent(PantallaBusquedaGeneral.this, PantallaResultadosBuscarPartidosGeneral.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                Bundle bundle = new Bundle();
                bundle.putString("cadenaABuscar", cadenaABuscar);
                intent1.putExtras(bundle);
                // Launch search activity:
                startActivity(intent1);
            }
        });

        binding.bVerMasJugadores.setOnClickListener(view -> {
            if (!Utils.isNetworkAvailable(PantallaBusquedaGeneral.this)){
                Toast.makeText(getBaseContext(),getString(R.string.no_internet), Toast.LENGTH_LONG).show();
            }
            else {
                //Vamos a la pantalla de resultados
                Intent intent1 = new Intent(PantallaBusquedaGeneral.this, PantallaBuscar.class);

                Bundle bundle = new Bundle();
                bundle.putString("cadenaABuscar", cadenaABuscar);
                intent1.putExtras(bundle);
                // Launch search activity:
                startActivity(intent1);
            }
        });

        // The search runs once for each onCreate, so recreating the activity issues a new request.
        task = new AsyncClass();
        task.execute();
    }

}
