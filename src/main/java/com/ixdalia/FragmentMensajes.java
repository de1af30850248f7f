package com.ixdalia;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Toast;

import com.google.android.material.divider.MaterialDividerItemDecoration;
import com.ixdalia.data.ConexionServidor;
import com.ixdalia.databinding.FragmentMensajesBinding;
import com.ixdalia.general.FragmentPadre;
import com.ixdalia.modelo.Mensaje;
import com.ixdalia.modelo.Login;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Tab that lists the user's conversations. It loads them on the first onResume and again after an
 * unread one is opened, and it deletes one through the list's context menu.
 */
@SuppressWarnings("ALL")
public class  FragmentMensajes extends FragmentPadre{
    /**Actividad padre*/
    MisPartidos activity;
    /**Variable global para acceder a variables de configuracion compartidas por toda la aplicacion**/
    MyApp appState;
    private FragmentMensajesBinding binding;

    AdaptadorMensajes adapter;
    // lista de mensajes
    ArrayList<Mensaje> mensajes;
    //Primera vez que se carga la pantalla de mensajes desde el inicio de la app
    boolean primeravez;
    //true cuando hay que recargar la lista de conversaciones porque se ha leido un mensaje
    boolean recargar;
    /**
     * -1 means no deletion is pending. Only ids greater than 0 are ever sent to the server.
     */
    int idConversacionBorrar;
    //Hilo para borrar una conversacion
    private TaskDeleteMessage task5;
    //Mensaje devuelto al borrar una conversacion
    String mensajeDevueltoBorrarMensaje="";
    /** Token guardado en el móvil del usuario*/
    String tokenGuardado="";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resetting here means a recreated fragment starts with an empty list and fetches again on
        // its first onResume.
        reseteaVariablesOncreate();
    }

    /**Inicializa las variables cada vez que se entra en el oncreate*/
    public void reseteaVariablesOncreate(){
        mensajes=new ArrayList<Mensaje>();
        primeravez=true;
        recargar=false;
        idConversacionBorrar=-1;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        // container must be non-null, because the application context is read from it.
        appState = ((MyApp)container.getContext().getApplicationContext());
        // The parent activity comes from the application object, not from getActivity().
        activity=appState.getActivityPasarFragmentMisPartidos();
        binding = FragmentMensajesBinding.inflate(inflater, container, false);

        try{
            binding.bEscribirMensaje.setOnClickListener(v -> {
                //voy a la pantalla escribir mensaje
                activity.irPantallaNuevaConsersacion();
            });
            MaterialDividerItemDecoration itemDecoration = new MaterialDividerItemDecoration(
                    requireContext(), 1);
            itemDecoration.setLastItemDecorated(false);
            binding.list.addItemDecoration(itemDecoration);
            // The adapter starts with the current list instance. Each fetch assigns a new list to
            // mensajes, so the adapter is refreshed through actualizarMensajes rather than by
            // sharing the reference.
            adapter = new AdaptadorMensajes(activity, mensajes, (mensaje, position) -> {
                //voy a la pantalla conversacion
                activity.irPantallaMensajesConversacion(mensaje.idConversacion);
                // Opening an unread conversation (leido == 0) sets the shared "mensajesLeidos"
                // flag and asks for a reload on the next onResume. Opening a read one cancels any
                // pending reload.
                if (mensaje.leido == 0) {
                    SharedPreferences sharedPref = activity.getSharedPreferences("MisPreferencias", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPref.edit();
                    editor.putBoolean("mensajesLeidos", true);
                    editor.apply();
                    recargar = true;
                }else{
                    recargar=false;
                }
            });
            binding.list.setAdapter(adapter);
            // A long press on a row opens the list's context menu; the adapter keeps which row it was.
            registerForContextMenu(binding.list);
            binding.swipeMensajes.setOnRefreshListener(this::refrescarPagina);
            binding.swipeMensajes.setColorSchemeResources(android.R.color.holo_orange_light,
                    android.R.color.holo_green_light,
                    android.R.color.holo_orange_light,
                    android.R.color.holo_green_light);
        }catch(Exception e){}

        return binding.getRoot();
    }

    public void refrescarPagina(){
        // Pull-to-refresh does not start TaskGetMensajes itself. It asks the activity to switch to
        // tab 4 with true.
        activity.irPestaniaNumero(4, true);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo){
        try{
            // Menu item ids equal their index in menuItems, so id 0 is "eliminar".
            // onContextItemSelected relies on this order.
            if (v.getId()==R.id.list) {
                List<String> menuItems = new LinkedList<>();
                menuItems.add(getString(R.string.eliminar));


                int i=0;
                for (; i < menuItems.size(); i++) {
                    menu.add(Menu.NONE, i, i, menuItems.get(i));
                }
            }
        }catch (Exception e){}
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {

        try{
            AdapterView.AdapterContextMenuInfo info = adapter.menuInfo;
            int menuItemIndex = item.getItemId();

            List<String> menuItems = new LinkedList<>();
            menuItems.add(getString(R.string.eliminar));

            //ELIMINAR CONVERSACION

            if (menuItemIndex==0){
                // The conversation is picked by its position in mensajes. Ids of 0 or less are
                // ignored and nothing is sent.
                idConversacionBorrar=mensajes.get(info.position).idConversacion;
                if (idConversacionBorrar>0) {
                    //Borro el mensaje
                    task5 = new TaskDeleteMessage();
                    task5.execute();
                }
            }

        }catch(Exception e){}

        return true;
    }

    // cancel the task and clear the reference
    private void handleOnBackButton() {
        if (task != null) {
            // cancel the progress (aka the task)
            task.cancel(true);
            // set our task to null
            task = null;
        }

    }
    // cancel the task and clear the reference
    private void handleOnBackButton5() {
        if (task5 != null) {
            // cancel the progress (aka the task)
            task5.cancel(true);
            // set our task to null
            task5 = null;
        }
    }


    /**
     * Holds only the latest fetch. onPostExecute clears it through handleOnBackButton.
     */
    private TaskGetMensajes task;

    /**Hilo para obtener todos los mensajes de las conversaciones*/
    public class TaskGetMensajes extends AsyncTask<Void, String, Void> {


        public TaskGetMensajes() {

        }

        @Override
        protected void onPreExecute() {
            try{
                binding.swipeMensajes.setRefreshing(true);
            } catch (Exception e) {}
        }



        @Override
        protected Void doInBackground(Void... arg0) {
            ConexionServidor httpclientservidor = new ConexionServidor();
            DaoFichero daoFichero = new DaoFichero();
            //Recojo el jugador guardado en el dispositivo
            Login login = daoFichero.leerJugador(activity.getApplicationContext());
            if (login != null) {
                tokenGuardado = login.token;

                // This runs off the main thread and replaces the whole list. With no saved login,
                // mensajes keeps its previous contents.
                mensajes = httpclientservidor.getMensajes(tokenGuardado);
            }



            return null;
        }

        @Override
        protected void onPostExecute(Void v) {
            // A null result leaves the list untouched, but the spinner is still stopped below.
            if (mensajes != null){
                if (mensajes.isEmpty()) binding.noMensajes.setVisibility(View.VISIBLE);
                else binding.noMensajes.setVisibility(View.GONE);
                for (Mensaje mensaje : mensajes) {
                    // Each photo name is turned into a full profile image address. The value must
                    // still be the bare name at this point, or the prefix would be doubled.
                    mensaje.photoUrl = "https://images.example/PROFILES/players/xxl/" + mensaje.photoUrl;
                }
                adapter.actualizarMensajes(mensajes);
                adapter.notifyDataSetChanged();
            }
            binding.swipeMensajes.setRefreshing(false);
            handleOnBackButton();
        }
    }

    /**Hilo para borrar una conversacion*/
    public class TaskDeleteMessage extends AsyncTask<Void, String, Void> {



        ProgressDialog dialog;

        @Override
        protected void onPreExecute() {
            try{
                // The dialog can be cancelled. Cancelling it cancels task5, and a cancelled
                // AsyncTask does not run onPostExecute.
                dialog = ProgressDialog.show(activity, "", getString(R.string.mensajeHiloBorrarMensaje));
                dialog.setCancelable(true);
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                dialog.setOnCancelListener(dialog -> {
                    handleOnBackButton5();
                });
            } catch (Exception e) {}

        }

        @Override
        protected Void doInBackground(Void... arg0) {
            ConexionServidor httpclientservidor = new ConexionServidor();
            DaoFichero daoFichero = new DaoFichero();

            //Recojo el jugador guardado en el dispositivo
            Login login = daoFichero.leerJugador(activity.getApplicationContext());
            if (login != null) {
                tokenGuardado = login.token;
                // Without a saved login the reply stays "", and onPostExecute then shows nothing.
                mensajeDevueltoBorrarMensaje = httpclientservidor.deleteMessage(tokenGuardado, idConversacionBorrar);
            }


            return null;
        }

        @Override
        protected void onPostExecute(Void v) {
            try {
                // "" shows nothing. "OK" (case-insensitive) removes the conversation locally. Any
                // other reply, or none (null when the request fails), shows the error toast.
                if (!"".equalsIgnoreCase(mensajeDevueltoBorrarMensaje)) {
                    if ("OK".equalsIgnoreCase(mensajeDevueltoBorrarMensaje)) {
                        boolean encontrado = false;
                        int indiceMensaje = -1;
                        // The loop stops at the first matching id, so at most one entry is
                        // removed.
                        for (int i = 0; i < mensajes.size() && !encontrado; i++) {
                            if (mensajes.get(i).idConversacion == idConversacionBorrar) {
                                encontrado = true;
                                indiceMensaje = i;
                            }
                        }
                        if (encontrado)
                            mensajes.remove(indiceMensaje);
                        adapter.actualizarMensajes(mensajes);
                        adapter.notifyDataSetChanged();
                        // The id is cleared only on success. After a failed reply it keeps the
                        // last value.
                        idConversacionBorrar = -1;
                    } else if ("NO".equalsIgnoreCase(mensajeDevueltoBorrarMensaje)) {
                        Toast.makeText(activity.getApplicationContext(), getString(R.string.errorBorrarMensaje), Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(activity.getApplicationContext(), getString(R.string.errorBorrarMensaje), Toast.LENGTH_LONG).show();
                    }
                }
                if (dialog != null) dialog.dismiss();
                handleOnBackButton5();
            } catch (Exception e) {}
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume always fetches. Later resumes fetch only while recargar is true, and
        // recargar is not cleared here, so every resume refetches until a read conversation is
        // opened.
        if (primeravez){
            primeravez=false;
            //obtengo la lista de mensajes
            task = new TaskGetMensajes();
            task.execute();
        }else if (recargar){
            task = new TaskGetMensajes();
            task.execute();
        }
    }
}
