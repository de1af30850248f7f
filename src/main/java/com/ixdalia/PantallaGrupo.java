/*
 * Shows one group's home screen. onCreate reads the group id and the redirect flags from the
 * intent extras, puts a placeholder group and a sports grid adapter in place, hides the content
 * and starts AsyncClass. The task reads the stored player and then either reuses the group already
 * kept in MyApp or fetches it from ConexionServidor with the player's token. onPostExecute fills
 * the header, texts, photo and grid, stores the group back in MyApp and, if a redirect flag is
 * set, opens that tab. The grupo and tokenGuardado fields are shared between the UI thread and the
 * background task.
 */
package com.ixdalia;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.ixdalia.data.ConexionServidor;
import com.ixdalia.data.firebase.AnalyticsEvent;
import com.ixdalia.data.firebase.FirebaseAnalyticsLogger;
import com.ixdalia.databinding.GrupoDeportesElementosBinding;
import com.ixdalia.databinding.PantallagrupoBinding;
import com.ixdalia.modelo.Deporte;
import com.ixdalia.modelo.GrupoTodaInfo;
import com.ixdalia.modelo.Login;
import com.ixdalia.modelo.PuntoMapa;
import com.ixdalia.util.ActionsRealizedMobile;
import com.ixdalia.util.Utils;

import java.util.ArrayList;

public class PantallaGrupo extends Activity {

    private PantallagrupoBinding binding;
    /**
     * Starts as null, becomes an empty placeholder in onCreate, and is then replaced in
     * doInBackground by the cached or downloaded group; irPaginaSede still checks for null.
     */
    GrupoTodaInfo grupo=null;
    int idGrupo=0;
    ImageAdapter adaptadorDeportes;
    private AsyncClass task;
    /**
     * Set from the stored player in doInBackground; it stays empty when no player is stored.
     */
    String tokenGuardado = "";

    /**
     * Redirect flags read from the extras. onPostExecute acts on at most one of them, in the order
     * members, events, forum, options, option requests.
     */
    private boolean redirigirAPaginaEventos = false;
    private boolean redirigirAPaginaMiembros = false;
    private boolean redirigirAPaginaForo = false;
    private boolean redirigirAPaginaOpciones = false;
    private boolean redirigirAPaginaOpcionesSolicitudes = false;

    /**
     * Request code matched in onActivityResult; a result with this code and RESULT_OK makes the
     * screen relaunch itself with fresh data.
     */
    public static int RESULT_CODE_ANADIR_MIEMBROS_GRUPO_RECIEN_CREADO=61;

    @Override
    public void onBackPressed() {
        //Acción a realizar cuando se pulsa el botón de vuelta atrás
        super.onBackPressed();
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out );
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PantallagrupoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        FirebaseAnalyticsLogger.getInstance(this).sendEvent(AnalyticsEvent.GROUP_HOME);

        try {
            binding.GridView01.setExpanded(true);

            // Obtenemos los extras.
            Bundle extras = getIntent().getExtras();

            if(extras!=null) {
                // Defaults to 0 when the extra is absent. The id is only used when no group is
                // cached in MyApp.
                idGrupo = extras.getInt("idGrupo", 0);
                redirigirAPaginaEventos=extras.getBoolean("redirigirAPaginaEventos",false);
                redirigirAPaginaMiembros=extras.getBoolean("redirigirAPaginaMiembros",false);
                redirigirAPaginaForo=extras.getBoolean("redirigirAPaginaForo",false);
                redirigirAPaginaOpciones=extras.getBoolean("redirigirAPaginaOpciones",false);
                redirigirAPaginaOpcionesSolicitudes=extras.getBoolean("redirigirAPaginaOpcionesSolicitudes",false);
            }

            // Placeholder so that the adapter and the click listeners have a non-null group before
            // the task finishes.
            grupo = new GrupoTodaInfo();

            // The adapter first holds the placeholder's sports list; onPostExecute swaps in the
            // loaded list through addMasElementos.
            adaptadorDeportes = new ImageAdapter(this, grupo.deportes);
            binding.GridView01.setAdapter(adaptadorDeportes);

            binding.LayoutSede.setOnClickListener((v) -> {
                irPaginaSede();
            });
            binding.bVerEstatutos.setOnClickListener((v) -> {
                AlertDialog.Builder dialogo1 = new AlertDialog.Builder(PantallaGrupo.this);
                String estatutos = grupo.estatutos;
                // Null or empty statutes fall back to the noEstatutos string, so the dialog never
                // shows a blank message.
                if(grupo.estatutos==null || grupo.estatutos.isEmpty()) {
                    estatutos = getString(R.string.noEstatutos);
                }
                dialogo1.setTitle(grupo.nombre);
                dialogo1.setMessage(estatutos);
                dialogo1.setPositiveButton(getString(R.string.ok), (dialogo11, id) -> dialogo11.cancel());
                dialogo1.show();
            });

            // Stays hidden until onPostExecute has filled the views with a group whose idGrupo is
            // positive.
            binding.scrollViewPantallaGrupo.setVisibility(View.GONE);

            task = new AsyncClass();
            task.execute();

            MyApp appState = ((MyApp)getApplicationContext());
            // One-shot flag: it is cleared here so the organised-club action is recorded once per
            // club creation.
            if(appState.isAcabaCrearClub()){
                appState.setAcabaCrearClub(false);
                ActionsRealizedMobile.actionHaOrganizadoClub(this,idGrupo);
            }

        }
        catch(Exception e) {
            Log.e("MYAPP", "exception", e);
        }

    }


    public void irPaginaSede() {
        // Needs both municipality and province to be non-empty; the country is added to the text
        // but is not checked. Otherwise only a toast is shown.
        if(grupo!=null && ! grupo.nombreMunicipio.isEmpty() && ! grupo.nombreProvincia.isEmpty()) {
            ArrayList<PuntoMapa> puntos = new ArrayList<PuntoMapa>();
            String informacion = grupo.nombreMunicipio + ", " + grupo.nombreProvincia + ", " + grupo.nombrePais;
            // The single point has coordinates 0.0, 0.0, a title such as the sede label plus the
            // group name, and the place text "Town, Province, Country" as its last argument.
            PuntoMapa pmapa = new PuntoMapa(0.0, 0.0, getString(R.string.sede)+" "+grupo.nombre, "", true, informacion);
            puntos.add(pmapa);
            MyApp appState = ((MyApp) getApplicationContext());
            // The points go to the map screen through MyApp; the intent itself carries only the
            // title.
            appState.setPuntosPasar(puntos);
            Intent intent = new Intent(PantallaGrupo.this, PantallaMapaPuntosGenerica.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            Bundle bundle = new Bundle();
            bundle.putString("titulo",grupo.nombre);
            intent.putExtras(bundle);
            startActivity(intent);
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out );
        }
        else {
            Toast.makeText(getApplicationContext(), getString(R.string.noSede),Toast.LENGTH_LONG).show();
        }
    }

    public void irPaginaGrupoEventos() {
        // Opens the events tab only when the group allows viewing it; otherwise nothing happens.
        if(grupo.puedeVerEventos()) {
            startActivity(new Intent(PantallaGrupo.this, PantallaGrupo_Eventos.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            overridePendingTransition(0,0);
        }
    }

    public void irPaginaGrupoForo() {
        if(grupo.puedeVerForo()) {
            Intent intent = new Intent(PantallaGrupo.this, PantallaGrupo_Foro.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            Bundle bundle = new Bundle();
            // The forum screen receives the posting permission from this group in the extras.
            bundle.putBoolean("puedeEscribir",grupo.puedeEscribirForo());
            intent.putExtras(bundle);
            startActivity(intent);
            overridePendingTransition(0,0);
        }
    }

    /**
     * Opens the members tab with no permission check, unlike the events and forum tabs.
     */
    public void irPaginaGrupoMiembros() {
        startActivity(new Intent(PantallaGrupo.this, PantallaGrupo_Miembros.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        overridePendingTransition(0,0);
    }

    public void irPaginaGrupoOpciones() {
        startActivity(new Intent(PantallaGrupo.this, PantallaGrupo_Opciones.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        overridePendingTransition(0,0);
    }

    public void irPaginaGrupoOpcionesSolicitudes() {
        Intent intent = new Intent(PantallaGrupo.this, PantallaGrupo_Opciones.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle bundle = new Bundle();
        // Tells the options screen to go straight on to its join-requests page.
        bundle.putBoolean("redirigirAPaginaOpcionesSolicitudes",true);
        intent.putExtras(bundle);
        startActivity(intent);
        overridePendingTransition(0,0);
    }

    public class AsyncClass extends AsyncTask<Void,String,Void> {

        /**
         * True when the group came from the server and not from MyApp; onPostExecute then clears
         * the forum refresh flag.
         */
        boolean meLoHeDescargadoNuevo=false;

        @Override
        protected void onPreExecute() {

            try {
                // Errors while showing the progress bar are ignored, so the task still runs.
                binding.progressbarPantallaGrupo.setVisibility(View.VISIBLE);
            }
            catch(Exception e) {

            }
        }

        @Override
        protected Void doInBackground(Void... parametros) {

            ConexionServidor servicio = new ConexionServidor();

            // Runs off the UI thread. If no player is stored, grupo keeps the placeholder and no
            // request is made.
            Login jugador = new DaoFichero().leerJugador(getApplicationContext());

            if(jugador != null) {

                tokenGuardado = jugador.token;

                // A group already held in MyApp is used as is, without a server request.
                GrupoTodaInfo grupoBuscado = ((MyApp)getApplicationContext()).getGrupoPasar();

                if(grupoBuscado==null) {

                    grupo=servicio.getGroupInfo(tokenGuardado, idGrupo,Utils.getIdiomaMovil());
                    meLoHeDescargadoNuevo=true;
                }
                else {
                    grupo=grupoBuscado;
                    meLoHeDescargadoNuevo=false;
                }

            }

            return null;

        }



        @Override
        protected void onPostExecute(final Void param) {

            try {

                // Only a group with a positive id fills the screen. Otherwise the content stays
                // hidden and only the progress bar is removed.
                if(grupo.idGrupo>0) {

                    //Inicializo la Toolbar
                    binding.toolbarGrupo.initToolbarGrupo(grupo,"tab1");

                    MyApp appState = ((MyApp)getApplicationContext());

                    // Kept in MyApp for the tab screens and later launches; actualizaPantallaGrupo
                    // clears it to force a new download.
                    appState.setGrupoPasar(grupo);

                    binding.toolbarHeaderGrupo.InitToolbarHeaderGrupo(grupo, PantallaGrupo.this);

                    binding.tNombreGrupo.setText(grupo.nombre);

                    // For example, 5 organised events shows "5 " followed by the
                    // eventosOrganizados string.
                    binding.tEventosOrganizados.setText("" + grupo.numeroEventosOrganizados + " "+ getString(R.string.eventosOrganizados));

                    binding.tProximosEventos.setText("" + grupo.numeroProximosEventos + " "+ getString(R.string.proximosEventosGrupo));

                    // Same rule as irPaginaSede: both names are needed, and the text reads the
                    // sede label, ": ", then "Town (Province)".
                    if(!grupo.nombreMunicipio.isEmpty() && !grupo.nombreProvincia.isEmpty()) {

                        binding.tSede.setText(getString(R.string.sede)+": " + grupo.nombreMunicipio
                                + " (" + grupo.nombreProvincia + ")");
                    }
                    else {
                        binding.tSede.setText(getString(R.string.noSede));
                    }

                    binding.tDeportes.setText( grupo.deportes.toString() );

                    binding.tAdmins.setText(getString(R.string.administradores)+": "+grupo.getListaAdministradoresMostrar(150));

                    if(meLoHeDescargadoNuevo) {
                        // A fresh download already holds the current forum data, so the refresh
                        // flag in MyApp is cleared.
                        appState.setNecesitaActualizarForo(false);
                    }


                    //Ahora la imagen
                    Glide.with(getApplicationContext())  ///carga la imagen
                            .load("https://www.groupsite.example"+grupo.photoUrl)
                            .error(R.drawable.iconotimpik)  ///si hay un error, pone una foto por defecto
                            .into(binding.image);


                    // Replaces the adapter's list with the loaded one; notifyDataSetChanged then
                    // redraws the grid.
                    adaptadorDeportes.addMasElementos(grupo.deportes);
                    adaptadorDeportes.notifyDataSetChanged();

                    binding.scrollViewPantallaGrupo.setVisibility(View.VISIBLE);

                    // The members redirect takes priority. The events redirect also needs
                    // puedeVerEventos; when that is false, the forum, options and requests flags
                    // are checked next.
                    if(redirigirAPaginaMiembros) {
                        irPaginaGrupoMiembros();
                    }
                    else {
                        if (grupo.puedeVerEventos() && redirigirAPaginaEventos) {
                            irPaginaGrupoEventos();
                        }
                        else {
                            if (redirigirAPaginaForo) {
                                irPaginaGrupoForo();
                            } else {
                                if (redirigirAPaginaOpciones) {
                                    irPaginaGrupoOpciones();
                                } else {
                                    if (redirigirAPaginaOpcionesSolicitudes) {
                                        irPaginaGrupoOpcionesSolicitudes();
                                    }
                                }

                            }
                        }
                    }
                }

                // Runs whether or not the group loaded.
                binding.progressbarPantallaGrupo.setVisibility(View.GONE);

                // Cancels the finished task and clears its reference.
                handleOnBackButton();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode,
                                    final android.content.Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Needs both RESULT_OK and this request code; the screen is then relaunched and the
        // members-changed flag in MyApp is reset.
        if ((resultCode == RESULT_OK) && (requestCode ==RESULT_CODE_ANADIR_MIEMBROS_GRUPO_RECIEN_CREADO)) {

            MyApp appState = ((MyApp)getApplicationContext());

            actualizaPantallaGrupo();

            appState.setHanCambiadoLosMiembrosGrupo(false);
        }else{
            // A resultCode of 0 is RESULT_CANCELED. The MyApp flag is cleared after
            // actualizaPantallaPartido is called, so it acts only once.
            if(resultCode == 0){
                MyApp appState = ((MyApp)getApplicationContext());
                if(appState.isActualizaPartidoVuelvoSolicitudesIngreso()){
                    actualizaPantallaPartido();
                    appState.setActualizaPartidoVuelvoSolicitudesIngreso(false);
                }
            }
        }
    }


    public void actualizaPantallaPartido() {

    }

    /**
     * Clearing the cached group makes the new instance download it in doInBackground. The relaunch
     * keeps the same id and no members redirect, and this instance is not finished.
     */
    public void actualizaPantallaGrupo() {

        ((MyApp) getApplicationContext()).setGrupoPasar(null);

        Intent intent = new Intent(PantallaGrupo.this, PantallaGrupo.class);
        Bundle bundle = new Bundle();
        bundle.putInt("idGrupo",grupo.idGrupo);
        bundle.putBoolean("redirigirAPaginaMiembros",false);
        intent.putExtras(bundle);
        startActivity(intent);
        overridePendingTransition(0,0);
    }

    private void handleOnBackButton() {
        // The null check makes a second call do nothing.
        if (task != null) {
            task.cancel(true);
            task = null;
        }
    }

    /**
     * Grid adapter for the group's sports; each item is disabled, so taps on the grid do nothing.
     */
    public class ImageAdapter extends BaseAdapter {
        ArrayList<Deporte> deportes=null;
        Context mContext;

        public ImageAdapter(Context c, ArrayList<Deporte> deportes) {
            this.deportes = deportes;
            mContext = c;
        }

        public int getCount() {
            return deportes.size();
        }

        public Deporte getItem(int position) {
            return deportes.get(position);
        }

        public long getItemId(int position) {
            // The item id is the sport's own id, not its position.
            return getItem(position).getIdDeporte();
        }

        @Override
        public boolean areAllItemsEnabled() {
            return false;
        }

        @Override
        public boolean isEnabled(int pos) {
            return false;
        }

        // Reuses the row binding stored in the view's tag
        public View getView(int position, View convertView, ViewGroup parent) {

            GrupoDeportesElementosBinding binding;

            // New rows are inflated without being attached to the parent. The tag is set below on
            // both paths, so a recycled view always carries its binding.
            if(convertView == null){
                binding = GrupoDeportesElementosBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                convertView = binding.getRoot();
            }else {
                binding = (GrupoDeportesElementosBinding)convertView.getTag();
            }

            binding.iconText.setText(deportes.get(position).getNombre());
            // The icon resource is chosen from the sport id by Utils.obtieneImage.
            binding.iconImage.setImageResource(Utils.obtieneImage(deportes.get(position).getIdDeporte()));
            convertView.setTag(binding);

            return convertView;
        }

        public void addMasElementos(ArrayList<Deporte> deportesNuevos) {

            // Replaces the reference instead of copying the list; the caller must call
            // notifyDataSetChanged afterwards.
            deportes=deportesNuevos;
        }

    }
}
