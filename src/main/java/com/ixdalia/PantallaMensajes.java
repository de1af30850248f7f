/*
 * Shows the user's conversations. AsyncClass reads the saved token, fetches the list from the
 * server and hands it to AdaptadorMensajes. Tapping a row opens that conversation. A long press
 * offers a single delete entry that starts AsyncClass5; when the server answers "OK", that row is
 * removed from the local list. onResume loads the list on the first showing, and later only when
 * an app-level refresh flag is set or the last conversation opened was unread. The list, token, id
 * to delete and server reply are plain fields shared between the UI thread and both tasks.
 */
package com.ixdalia;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Toast;

import com.ixdalia.data.ConexionServidor;
import com.ixdalia.databinding.PantallamensajesBinding;
import com.ixdalia.modelo.Login;
import com.ixdalia.modelo.Mensaje;
import com.ixdalia.util.Utils;

import java.util.ArrayList;

public class PantallaMensajes extends Activity {

    /**
     * Task that loads the list; handleOnBackButton cancels and clears it, and onDestroy dismisses
     * its dialog.
     */
    private AsyncClass task;
    /**
     * Task that deletes the conversation chosen from the context menu; handleOnBackButton5 cancels
     * and clears it.
     */
    private AsyncClass5 task5;

    /**
     * Each load replaces this reference with a new list, so the adapter is handed the new list
     * through actualizarMensajes.
     */
    ArrayList<Mensaje> mensajes;
    AdaptadorMensajes adapter;

    /**
     * True only until the first load starts; after that, onResume reads it again from the MyApp
     * refresh flag.
     */
    boolean primeravez;

    /**
     * When true, onResume reloads the list even if MyApp asked for no refresh.
     */
    boolean recargar;

    String mensajeDevueltoBorrarMensaje = "";
    String tokenGuardado = "";
    /**
     * -1 means no deletion is pending; otherwise it holds the conversation id taken from the
     * long-pressed row.
     */
    int  idConversacionBorrar;


    private PantallamensajesBinding binding;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Slides the screen out to the right, the opposite of the push_left animation used when a
        // conversation is opened.
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    @Override
    protected void onDestroy() {
        // Only the load task's dialog is dismissed here; after that the load task itself is
        // cancelled and cleared.
        if (task != null && task.dialog != null) {
            task.dialog.dismiss();
        }
        handleOnBackButton();
        super.onDestroy();
    }

    public void onCreate(Bundle icicle) {

        super.onCreate(icicle);
        binding = PantallamensajesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());


        try {

            // Starts empty; the first real data comes from the AsyncClass started in onResume.
            mensajes = new ArrayList<Mensaje>();

            idConversacionBorrar = -1;
            primeravez = true;
            recargar = false;

            binding.bEscribirMensaje.setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                Intent intent = new Intent(this, PantallaNuevaConversacion.class);
                intent.putExtras(bundle);
                startActivity(intent);
            });




            // The click callback gets a row position and reads the conversation id from mensajes
            // at that position, so mensajes must match what the adapter shows.
            adapter = new AdaptadorMensajes(this, mensajes, (argument, position) -> {

                if(Utils.isNetworkAvailable(PantallaMensajes.this)) {
                    Intent intent = new Intent(PantallaMensajes.this, PantallaMensajesConversacion.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("idConversacion", mensajes.get(position).idConversacion);
                    intent.putExtras(bundle);

                    // Opening an unread conversation (leido == 0) stores mensajesLeidos = true in
                    // MisPreferencias and sets recargar, so onResume reloads the list on return;
                    // opening a read one clears recargar.
                    if (mensajes.get(position).leido == 0) {
                        SharedPreferences settings = getSharedPreferences("MisPreferencias", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = settings.edit();
                        editor.putBoolean("mensajesLeidos", true);
                        editor.apply();

                        recargar = true;
                    } else {
                        recargar = false;
                    }
                    startActivity(intent);
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }else {
                    Toast.makeText(getBaseContext(), getString(R.string.no_internet), Toast.LENGTH_LONG).show();

                }


            });

            binding.list.setAdapter(adapter);
            // A long press on a row opens the list's context menu; the adapter keeps which row it was.
            registerForContextMenu(binding.list);

        } catch (Exception e) {
        }

    }


    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        try {
            // Only the list gets this menu, and it has one entry, eliminar, with item id 0 and
            // order 0.
            if (v.getId() == R.id.list) {
                ArrayList<String> items = new ArrayList<String>();
                items.add(getString(R.string.eliminar));

                for (int i = 0; i < items.size(); i++) {
                    menu.add(Menu.NONE, i, i, items.get(i));
                }



            }
        } catch (Exception e) {

        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        try {

            // The row position comes from menuInfo stored in the adapter, not from
            // item.getMenuInfo().
            AdapterView.AdapterContextMenuInfo menuInfo = adapter.menuInfo;
            int menuItemIndex = item.getItemId();

            ArrayList<String> listMenuItems = new ArrayList<String>();
            listMenuItems.add(getString(R.string.eliminar));

            if (menuInfo != null) {



                // Item id 0 is the delete entry, and only a positive conversation id starts a
                // delete request.
                if (menuItemIndex == 0) {
                    idConversacionBorrar = mensajes.get(menuInfo.position).idConversacion;
                    if(idConversacionBorrar > 0) {
                        task5 = new AsyncClass5();
                        task5.execute();
                    }
                }
            }


        } catch (Exception e) {

        }
        return true;
    }

    private void handleOnBackButton()
    {

        // Also reached from the load dialog's cancel listener; a cancelled task does not run
        // onPostExecute.
        if (task !=null)
        {
            task.cancel(true);

            task= null;
        }
    }

    private void handleOnBackButton5()
    {

        if (task5 !=null)
        {
            task5.cancel(true);

            task5= null;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();

        // After the first load, the MyApp flag decides whether to reload and is then reset to
        // false, so each request to refresh causes one reload.
        if (!primeravez) {
            MyApp myApp =
                    ((MyApp)this.getApplicationContext());
            primeravez = myApp.isRefreshMessages();

            myApp.setRefreshMessages(false);
        }

        // Example: on the first resume primeravez is true, so the list loads and primeravez
        // becomes false. On a later resume with the MyApp flag false, the list loads only if
        // recargar is true.
        if (primeravez) {

            primeravez = false;

            task = new AsyncClass();
            task.execute();
        } else {
            if (recargar) {
                task = new AsyncClass();
                task.execute();

            }
        }


    }

    public class AsyncClass extends AsyncTask<Void, String, Void> {

        ProgressDialog dialog;
        /**
         * Stays null when there is no saved login or the server returns null; the shown list is
         * then left as it was.
         */
        ArrayList<Mensaje> resultado;


        @Override
        protected void onPreExecute() {
            try {

                Log.d("MESSAGES", "Actualizamos mensajes");

                dialog = ProgressDialog.show(PantallaMensajes.this, "", getString(R.string.cargandoMensajes));
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(false);
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);


                dialog.setOnCancelListener(dialog -> handleOnBackButton());

            } catch (Exception e) {
            }
        }

        @Override
        protected Void doInBackground(Void... params) {

            ConexionServidor conexionServidor = new ConexionServidor();

            DaoFichero daoFichero = new DaoFichero();
            Login login = null;
            login = daoFichero.leerJugador(getApplicationContext());
            if (login != null) {
                tokenGuardado = login.token;
                // The request is made only when a saved login exists; otherwise resultado stays
                // null.
                resultado = conexionServidor.getMensajes(tokenGuardado);
            }


            return null;
        }

        @Override
        protected void onPostExecute(Void result) {

            if (resultado != null) {
                mensajes = resultado;

                // An empty list shows the noMensajes placeholder, and a non-empty one hides it.
                if (mensajes.isEmpty()) {
                    binding.noMensajes.setVisibility(View.VISIBLE);
                } else {
                    binding.noMensajes.setVisibility(View.GONE);
                }
                // The adapter gets the new list reference because mensajes was replaced above.
                adapter.actualizarMensajes(mensajes);
                adapter.notifyDataSetChanged();


            }



            if (dialog != null) {
                dialog.dismiss();
            }



            // Clears task so a later onDestroy or cancel does nothing to this finished load.
            handleOnBackButton();

        }


    }

    public class AsyncClass5 extends AsyncTask<Void, String, Void> {

        ProgressDialog dialog;


        @Override
        protected void onPreExecute() {
            try {


                dialog = ProgressDialog.show(PantallaMensajes.this, "", getString(R.string.mensajeHiloBorrarMensaje));
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(false);
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);


                // Cancelling this dialog cancels the delete task through handleOnBackButton5.
                dialog.setOnCancelListener(dialog -> handleOnBackButton5());

            } catch (Exception e) {
            }
        }

        @Override
        protected Void doInBackground(Void... params) {

            ConexionServidor conexionServidor = new ConexionServidor();

            DaoFichero daoFichero = new DaoFichero();
            Login login = null;
            login = daoFichero.leerJugador(getApplicationContext());
            if (login != null) {
                tokenGuardado = login.token;

                // Without a saved login no request is made, and mensajeDevueltoBorrarMensaje keeps
                // whatever value it already had.
                mensajeDevueltoBorrarMensaje = conexionServidor.deleteMessage(tokenGuardado, idConversacionBorrar);

            }



            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            try {


                // An empty reply is silent. "OK" removes the row locally instead of reloading, and
                // anything else, or no reply (null when the request fails), shows the error toast.
                if (!"".equalsIgnoreCase(mensajeDevueltoBorrarMensaje)) {

                    if ("OK".equalsIgnoreCase(mensajeDevueltoBorrarMensaje)) {

                        // The row is found by conversation id rather than by menu position, so a
                        // changed position does not matter. Example: ids [7, 12, 30] and
                        // idConversacionBorrar 12 give position 1, leaving [7, 30]; an id that is
                        // no longer present removes nothing.
                        int posicionEnLista = -1;
                        for (int i = 0; i < mensajes.size(); i++) {
                            if(mensajes.get(i).idConversacion == idConversacionBorrar) {
                                posicionEnLista = i;
                                break;
                            }
                        }
                        if(posicionEnLista != -1) {
                            mensajes.remove(posicionEnLista);
                        }

                        adapter.actualizarMensajes(mensajes);
                        adapter.notifyDataSetChanged();
                        // The pending id is reset only after a successful delete; after an error
                        // it keeps the old value.
                        idConversacionBorrar = -1;

                    } else if ("NO".equalsIgnoreCase(mensajeDevueltoBorrarMensaje)) {
                        Toast.makeText(getApplicationContext(), getString(R.string.errorBorrarMensaje), Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(getApplicationContext(), getString(R.string.errorBorrarMensaje), Toast.LENGTH_LONG).show();
                    }
                }


                if (dialog != null) {
                    dialog.dismiss();
                }

                // Clears task5 so a later cancel through handleOnBackButton5 does nothing.
                handleOnBackButton5();

            } catch (Exception e) {

            }
        }

    }

}
