/*
 * Adds registered friends to a group; loading, sending and finishing only act when the caller
 * passes idPantallaInvocadora equal to ID_PANTALLA_ANADIR_JUGADORES_GRUPO. On create it clears
 * MyApp's friend list and selected-friend list, then starts
 * PantallaAnadirMiembrosGrupo.AsyncClassDescargarAmigosServer, whose reply arrives in
 * handlerDescargas and fills the autocomplete. Friends chosen from the autocomplete or from
 * PantallaEligeJugadoresGenerica are kept in MyApp's selected list, and tengoRegistrados copies
 * that list into registrados for the displayed adapter. The add button sends their ids with
 * idCampoExtra through AsyncClassAnadirJugadoresGrupo. Its success message clears the shared lists
 * and finishes with RESULT_OK, while back or an empty selection finishes with RESULT_CANCELED.
 */
package com.ixdalia;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Toast;

import com.google.android.material.divider.MaterialDividerItemDecoration;
import com.ixdalia.databinding.PantallaanadirjugadoresgrupotipovariosBinding;
import com.ixdalia.modelo.Amigo;
import com.ixdalia.util.Utils;

import java.util.ArrayList;

public class PantallaAnadirJugadoresGenericaTipoVarios extends Activity {

    private PantallaanadirjugadoresgrupotipovariosBinding binding;

    Intent intent;
    Activity activity;

    /**
     * Request code for the player chooser; results for this code, for 4 and for 11 all resync the
     * list from MyApp.
     */
    static final int RESULT_CODE_ELIGE_JUGADORES_GENERICA = 66; //ELIGE_JUGADORES
    /**
     * Selects which flow the screen serves; loading, sending and finishing only act when it equals
     * ID_PANTALLA_ANADIR_JUGADORES_GRUPO.
     */
    int idPantallaInvocadora = 1;

    /**
     * Passed on to the add-members task together with the player ids; getInt yields 0 if the
     * caller omits it.
     */
    int idCampoExtra = -1;

    //Variable para saber desde qué clase se lanza pantallaAnadirJugadoresGroup
    public static int ID_PANTALLA_ANADIR_JUGADORES_GRUPO = 1;

    MyApp appState;

    /**
     * Players shown in the list; tengoRegistrados rebuilds it from MyApp's selected list, which is
     * the list that matters.
     */
    ArrayList<Amigo> registrados = new ArrayList<>();
    ArrayList<Integer> idRegistrados = null;

    private PantallaAnadirMiembrosGrupo.AsyncClassAnadirJugadoresGrupo taskAnadirJugadoresGrupo;

    AdaptadorAutocompleteCustom adapterAutocomplete;

    // CONTROL DE RESULTADOS DE ASYNCTASK

    //--------------------------

    int CODE_RETURN_ADD_PLAYERS_GROUP = 10;
    /**
     * Message codes that handlerDescargas uses to tell the results of the two tasks apart.
     */
    int CODE_RETURN_YA_TENGO_AMIGOS_SERVER = 11;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = PantallaanadirjugadoresgrupotipovariosBinding.inflate( getLayoutInflater() );
        setContentView(binding.getRoot());

        try {

            //////////////// LEO DEL ACTIVITY LLAMANTE
            Bundle extras = getIntent().getExtras();

            idPantallaInvocadora = extras.getInt("idPantallaInvocadora");
            idCampoExtra = extras.getInt("idCampoExtra");

            ///////////////////////////////

            intent = getIntent(); //para dar el RESULT_OK

            activity = this;
            appState = ((MyApp)getApplicationContext());



            // Must run before the download starts, because handlerDescargas notifies
            // adapterAutocomplete.
            inicializaAutoComplete();

            // Clearing both shared lists keeps a selection from an earlier visit out of this one.
            appState.setAmigosEligeJugadores(new ArrayList<>()); //Vacía los jugadores
            appState.setAmigosEligeJugadoresSeleccionados(new ArrayList<>()); //Vacía los jugadores seleccionados

            binding.lAnadirRegistrados.setOnClickListener( v -> {

                if (Utils.isNetworkAvailable(activity)){

                    Intent i = new Intent(this, PantallaEligeJugadoresGenerica.class);
                    i.putExtras(new Bundle());

                    startActivityForResult(i, RESULT_CODE_ELIGE_JUGADORES_GENERICA);

                }else{
                    Toast.makeText(getBaseContext(), getString(R.string.no_internet), Toast.LENGTH_LONG).show();
                }

            } );

            binding.bAtras.inicializaContexto(this);
            // Back is blocked while offline; when online it cancels and finishes, but only in the
            // group flow.
            binding.bAtras.overrideListener( v -> {
                if (Utils.isNetworkAvailable(activity)){

                    canceladaOperacion_IrAPantalla();

                }else{
                    Toast.makeText(getBaseContext(), getString(R.string.no_internet), Toast.LENGTH_LONG).show();
                }
            });

            binding.bAnadirJugadores.setOnClickListener( v -> {

                if (Utils.isNetworkAvailable(activity)){

                    // With nobody selected, pressing add simply cancels out of the screen.
                    if ((registrados!= null ? registrados.size() : 0) > 0) {

                        enviarJugadoresSeleccionadosServer();

                    }else{ // 0 registrados sin invitado

                        canceladaOperacion_IrAPantalla();

                    }

                }else{
                    Toast.makeText(getBaseContext(), getString(R.string.no_internet), Toast.LENGTH_LONG).show();
                }

            } );

            //Inicio la lista
            MaterialDividerItemDecoration divider = new MaterialDividerItemDecoration(this, MaterialDividerItemDecoration.VERTICAL);
            divider.setLastItemDecorated(false);
            binding.list.addItemDecoration(divider);

            // tengoRegistrados and eliminaJugador later change registrados in place and then
            // notify this adapter.
            adapter = new AdaptadorAnadirJugadoresTipoVarios(this, registrados);
            binding.list.setAdapter(adapter);


            /////////////////// CARGA ADAPTADOR

            cargaJugadores(); ////////////////////////// RELLENA ADAPTADOR DE JUGADORES

            /////////////////////////////

        }catch(Exception ex){
            ex.printStackTrace();
        }

    }

    public void inicializaAutoComplete(){

        adapterAutocomplete = new AdaptadorAutocompleteCustom(
                this, registradosAutocomplete);

        // Choosing a suggestion adds that friend and clears the text field, so the next search
        // starts blank.
        AdapterView.OnItemClickListener itemClickListener =
                (arg0, arg1, position, id) -> {

                    Object item = arg0.getAdapter().getItem(position);
                    //Maneja el click
                    anadeJugadorSeleccionado((Amigo) item);

                    //Resetea autocomplete
                    binding.autocomplete.setText("");
                };

        binding.autocomplete.setOnItemClickListener(itemClickListener);
        binding.autocomplete.setAdapter(adapterAutocomplete);
        binding.autocomplete.requestLayout();


    }



    AdaptadorAnadirJugadoresTipoVarios adapter;
    ArrayList<Amigo> registradosAutocomplete = new ArrayList<>();

    /**
     * In any other flow it does nothing and the screen stays open.
     */
    public void canceladaOperacion_IrAPantalla() { //Cancelada la operación.


        if (idPantallaInvocadora == ID_PANTALLA_ANADIR_JUGADORES_GRUPO){

            setResult(RESULT_CANCELED, intent);
            finish();

        }

    }



    /**
     * Clears the shared lists before finishing, so the next screen does not inherit this
     * selection.
     */
    public void jugadoresAnadidosCorrectamente_VuelveYRefresca(){
        appState.setAmigosEligeJugadores(new ArrayList<>());
        appState.setAmigosEligeJugadoresSeleccionados(new ArrayList<>());
        // Salimos de la pantalla
        if (idPantallaInvocadora == ID_PANTALLA_ANADIR_JUGADORES_GRUPO){
            setResult(RESULT_OK, intent);
            finish();
        }

    }



    public void enviarJugadoresSeleccionadosServer(){

        if (idPantallaInvocadora == ID_PANTALLA_ANADIR_JUGADORES_GRUPO){

            // Resyncs registrados from MyApp first, so the ids sent match the current selection.
            tengoRegistrados();

            idRegistrados = new ArrayList<>();

            if (registrados!= null) {
                for (int i = 0; i < registrados.size(); i++) {
                    idRegistrados.add(registrados.get(i).idJugador);
                }
            }

            // The task reports back through handlerDescargas with CODE_RETURN_ADD_PLAYERS_GROUP on
            // success.
            taskAnadirJugadoresGrupo = new PantallaAnadirMiembrosGrupo.AsyncClassAnadirJugadoresGrupo(activity, idRegistrados, idCampoExtra, handlerDescargas, CODE_RETURN_ADD_PLAYERS_GROUP);
            taskAnadirJugadoresGrupo.execute();

        }

    }


    public void cargaJugadores() {

        //Iniciamos tarea para bajar los datos de los amigos
        if (idPantallaInvocadora == ID_PANTALLA_ANADIR_JUGADORES_GRUPO){
            new PantallaAnadirMiembrosGrupo.AsyncClassDescargarAmigosServer(activity, CODE_RETURN_YA_TENGO_AMIGOS_SERVER, handlerDescargas).execute();
        }







    }



    /**
     * Main-looper handler shared by both background tasks; each branch swallows its own
     * exceptions.
     */
    private Handler handlerDescargas = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message mensaje){

            if (mensaje.what == CODE_RETURN_ADD_PLAYERS_GROUP){ //Añadidos con éxito, volver

                try {

                    jugadoresAnadidosCorrectamente_VuelveYRefresca();

                } catch (Exception ex) {}


            } else if (mensaje.what == CODE_RETURN_YA_TENGO_AMIGOS_SERVER){


                try {

                    // The download task delivers the friend list in obj. It becomes MyApp's choice
                    // source and is copied into the autocomplete list, which is refilled in place.
                    ArrayList<Amigo> amigosDescargados = (ArrayList<Amigo>) mensaje.obj;
                    appState.setAmigosEligeJugadores(amigosDescargados);
                    appState.setAmigosEligeJugadoresSeleccionados(new ArrayList<>());
                    // The search area is shown only once the friends have arrived.
                    binding.layoutBuscarAnadir.setVisibility(View.VISIBLE);


                    registradosAutocomplete.clear();
                    registradosAutocomplete.addAll(amigosDescargados);
                    adapterAutocomplete.notifyDataSetChanged();

                } catch (Exception Ex){}

            }

        }
    };




    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        // See which child activity is calling us back.
        super.onActivityResult(requestCode, resultCode, data);
        // Each handled request code resyncs only on RESULT_OK; any other result code leaves the
        // list unchanged.
        switch (requestCode) {



            case RESULT_CODE_ELIGE_JUGADORES_GENERICA:{
                if (resultCode == RESULT_OK ){
                    tengoRegistrados();
                }
                break;
            } case 4:{
                if (resultCode == RESULT_OK ){
                    tengoRegistrados();
                }
                break;
            }case 11:{
                if (resultCode == RESULT_OK ){
                    tengoRegistrados();
                }
                break;

            }

            default:
                Log.d("xxx", "AAA: Activity results default");
                break;

        }
    }

    /**
     * Opens the same chooser as the add-registered row with an empty extras bundle; its result is
     * handled under RESULT_CODE_ELIGE_JUGADORES_GENERICA.
     */
    public void haPulsadoJugadorSeleccionado(){

        if (Utils.isNetworkAvailable(activity)){

            Intent i = new Intent(this, PantallaEligeJugadoresGenerica.class);
            Bundle b = new Bundle();
            i.putExtras(b);

            startActivityForResult(i, RESULT_CODE_ELIGE_JUGADORES_GENERICA);

        }else{
            Toast.makeText(getBaseContext(), getString(R.string.no_internet), Toast.LENGTH_LONG).show();
        }


    }

    public void anadeJugadorSeleccionado(Amigo item){

        // The duplicate checks use Amigo's equals, so picking the same friend twice adds it only
        // once to each list.
        if (!appState.getAmigosEligeJugadoresSeleccionados().contains(item)) {
            appState.getAmigosEligeJugadoresSeleccionados().add(item);
        }
        if (!registrados.contains(item)) {
            registrados.add(item);
        }
        // tengoRegistrados then rebuilds registrados from the shared list, so the order follows
        // the order of selection.
        tengoRegistrados();
    }

    public void eliminaJugador(int position){
        // Removes the player from the shared list first, while position still points at that
        // player, and only then from registrados.
        appState.getAmigosEligeJugadoresSeleccionados().remove(registrados.get(position));
        registrados.remove(position);
        adapter.notifyDataSetChanged();
    }


    /**
     * Replaces the contents of registrados with MyApp's selected list; a null shared list leaves
     * it empty, and any exception is ignored.
     */
    public void tengoRegistrados(){
        try {

            registrados.clear();
            if (appState.getAmigosEligeJugadoresSeleccionados()!= null) {
                registrados.addAll(appState.getAmigosEligeJugadoresSeleccionados());
            }
            adapter.notifyDataSetChanged();

        }catch (Exception ex){
        }
    }


}
