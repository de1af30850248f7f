/*
 * Shows the signed-in user's friends in a list loaded from the server, lets the user open a
 * friend's profile, and lets the user remove a friend after confirming. onCreate sets up the tabs,
 * the removal popup and the adapter, then starts AsyncClass. AsyncClass reads the stored login,
 * fetches friends with its token, and rebuilds the shared jugadores list that backs the adapter.
 * The adapter's second callback records amigoEliminar and shows the popup, which leads to eliminar
 * and then AsyncClassDeleteMember. onResume reloads the list only when a preference flag asks for
 * it, and tabs two and three return an "opcion" result and close the screen.
 */
package com.ixdalia;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.google.android.material.divider.MaterialDividerItemDecoration;
import com.ixdalia.customViews.quickAction.ActionItem;
import com.ixdalia.customViews.quickAction.QuickAction;
import com.ixdalia.data.ConexionServidor;
import com.ixdalia.databinding.PantallaamigosBinding;
import com.ixdalia.excepciones.ExceptionGeneral;
import com.ixdalia.modelo.Amigo;
import com.ixdalia.modelo.Login;
import com.ixdalia.modelo.Participante;
import com.ixdalia.modelo.PartidoInfo;
import com.ixdalia.util.Utils;

import java.util.ArrayList;
import java.util.Iterator;

public class PantallaAmigos extends Activity {
    PartidoInfo partidoInfo = null;
    /**
     * Replaced by the result of getFriends on each load; a null value is reported in onPostExecute
     * as an unexpected error.
     */
    ArrayList<Amigo> amigos = null;
    AdaptadorAmigosPantallaAmigos adapter;
    int idEvento = 0;
    /**
     * Set by the adapter's second callback just before the popup opens, so the popup's action
     * works on the row chosen last.
     */
    Participante amigoEliminar = null;
    /**
     * Filled from the stored login by the background tasks; it stays empty if a row is tapped
     * before the first load has finished.
     */
    String tokenGuardado = "";
    Intent intent;
    /**
     * Lets onResume skip a reload on the resume that follows onCreate, which has already started
     * one.
     */
    boolean onResumePrimeraVez = true;

    /**
     * This same instance is handed to the adapter and is cleared and refilled in place, so the
     * adapter keeps seeing the current rows.
     */
    ArrayList<Participante> jugadores; // Objetos para crear un participante del partido

    QuickAction mQuickAction;
    private static final int ID_ELIMINAR_JUGADOR = 2;
    int opcionActiva; // 0: Amigos - 1: Solicitudes - 2: Recomendaciones

    private PantallaamigosBinding binding;

    @Override
    public void onBackPressed(){
        super.onBackPressed();
        // Runs after the default back handling so the closing screen slides out to the right.
        overridePendingTransition(R.anim.push_right_in,
                R.anim.push_right_out);
    }

    @Override
    public void onCreate ( Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);

        binding = PantallaamigosBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        try {
            amigos = new ArrayList<>();
            jugadores = new ArrayList<>();

            // Le pongo el nombre a las cabeceras
            binding.layoutTabs.tTab1.setText(getString(R.string.amigos));
            binding.layoutTabs.tTab2.setText(getString(R.string.solicitudes));
            binding.layoutTabs.tTab3.setText(getString(R.string.recomendaciones));
            // The first tab is the current view, so it only records the choice.
            binding.layoutTabs.layoutTab1.setOnClickListener(view -> opcionActiva = 0);
            binding.layoutTabs.layoutTab2.setOnClickListener(view -> {
                opcionActiva = 1;
                // intent is assigned further down in onCreate, before any click can reach this
                // listener; the caller reads opcion 2 from the result.
                intent.putExtra("opcion", 2);
                setResult(RESULT_OK, intent);
                finish();
            });
            binding.layoutTabs.layoutTab3.setOnClickListener(view -> {
                opcionActiva = 2;
                intent.putExtra("opcion", 3);
                setResult(RESULT_OK, intent);
                finish();
            });

            // Cojo el extra
            Bundle bundle = this.getIntent().getExtras();
            opcionActiva = 0;

            intent = getIntent();

            // Requires launch extras; without them this throws, and the catch at the end of
            // onCreate skips the remaining setup.
            idEvento = bundle.getInt("idEvento");

            ActionItem eliminarJugador =
                    new ActionItem(ID_ELIMINAR_JUGADOR, getString(R.string.removeFromFriends),
                            ContextCompat.getDrawable(this, R.drawable.close));
            eliminarJugador.setColor(R.color.rojo);

            // pos is ignored; only the remove action is handled, and it acts on amigoEliminar.
            QuickAction.OnActionItemClickListener onActionItemClickListener = (pos, actionId) -> {
                if (actionId == ID_ELIMINAR_JUGADOR)
                    eliminar(amigoEliminar);
            };

            // Añadimos las acciones y generamos el action
            mQuickAction = new QuickAction(this, onActionItemClickListener);
            mQuickAction.addActionItem(eliminarJugador);

            // BOTON BUSCAR
            binding.bBuscar.setOnClickListener(view -> {
                // The search screen is opened only with a network connection; otherwise a toast is
                // shown.
                if (Utils.isNetworkAvailable(PantallaAmigos.this)) {
                    Intent i = new Intent(PantallaAmigos.this, PantallaBuscar.class);
                    Bundle extras = new Bundle();
                    i.putExtras(extras);
                    startActivity(i);
                } else {
                    Toast.makeText(getBaseContext(), getString(R.string.no_internet), Toast.LENGTH_LONG).show();
                }
            });

            partidoInfo = new PartidoInfo();

            binding.layoutAgendaContactos.setOnClickListener(view -> InvocadorPantallas.irPantallaOpcionesInvitar(PantallaAmigos.this, null));


            // Mapeamos los datos para tener todos los campos de un Participante
            for (Amigo unAmigo : amigos) {
                Participante nuevoParticipante = new Participante();
                nuevoParticipante.idJugador = unAmigo.idJugador;
                nuevoParticipante.nombre = unAmigo.nombre;
                nuevoParticipante.apellidos = unAmigo.apellidos;
                nuevoParticipante.photoUrl = unAmigo.photoUrl;
                jugadores.add(nuevoParticipante);
            }

            MaterialDividerItemDecoration dividerItemDecoration = new MaterialDividerItemDecoration(this, MaterialDividerItemDecoration.VERTICAL);
            // Dividers are drawn between rows, but not after the last one.
            dividerItemDecoration.setLastItemDecorated(false);
            binding.list.addItemDecoration(dividerItemDecoration);

            // The first callback opens the player's profile with their id and the token. The
            // second marks the friend for removal and shows the popup.
            adapter = new AdaptadorAmigosPantallaAmigos(this, jugadores, (jugador, position) -> {

                // Cargar otra pantalla en la que se muestre toda la info de ese jugador.
                if (Utils.isNetworkAvailable(PantallaAmigos.this)) {
                    Intent i = new Intent(PantallaAmigos.this, PantallaInfoJugador.class);
                    Bundle extras = new Bundle();
                    extras.putInt("userId", jugador.idJugador);
                    extras.putString("token", tokenGuardado);
                    // 0 is passed because this screen is not tied to an event.
                    extras.putInt("idEventoParaVolver", 0);
                    extras.putInt("tipoBoton", 2); // El tipo de botón (de interacción) que se debe mostrar.
                    i.putExtras(extras);

                    startActivity(i);
                } else
                    Toast.makeText(getBaseContext(), getString(R.string.no_internet), Toast.LENGTH_LONG).show();

                },
                (amigo, position) -> {
                    amigoEliminar = amigo;
                    mQuickAction.show();
                }
            );

            binding.list.setAdapter(adapter);

            // The stored login supplies the count of pending friend requests shown as a badge on
            // the second tab.
            Login jugador = new DaoFichero().leerJugador(getApplicationContext());

            // The badge appears only for a positive count, for example 3 shows "3". INVISIBLE
            // keeps its space in the tab layout.
            if (jugador != null && jugador.amigosNuevos > 0) {
                binding.layoutTabs.tTab2Nuevas.setVisibility(View.VISIBLE);
                binding.layoutTabs.tTab2Nuevas.setText(String.valueOf(jugador.amigosNuevos)); // Número de amigos pendientes
            } else
                binding.layoutTabs.tTab2Nuevas.setVisibility(View.INVISIBLE);

            // Kept in a field so that cancelling the progress dialog can cancel this load.
            task = new AsyncClass();
            task.execute();

        } catch (Exception e) {
        }

    } // Fin del OnCreate

    /**
     * Asks for confirmation in a dialog that back or outside taps cannot dismiss. Only "Yes"
     * starts the delete task, passing the shared list and the chosen friend.
     */
    private void eliminar(Participante participante) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setMessage(getString(R.string.eliminarAmigo, participante.getNombreCompleto()))
                .setCancelable(false)
                .setPositiveButton("Yes", (dialog, id) -> {
                    taskDeleteMember = new AsyncClassDeleteMember(jugadores, participante);
                    taskDeleteMember.execute();
                })
                .setNegativeButton("No", (dialog, id) -> dialog.cancel());

        builder.show();
    }

    /**
     * Cancels and forgets the load task. onPostExecute also calls it, where it only clears the
     * reference to the finished task.
     */
    private void handleOnBackButton()
    {
        if(task != null){
            task.cancel(true);
            task = null;
        }
    }

    /**
     * Loads the friend list in the background and redraws the list on the UI thread.
     */
    public class AsyncClass extends AsyncTask<Void, String, Void> {
        ProgressDialog dialog;

        @Override
        protected void onPreExecute() {
            try {
                dialog = ProgressDialog.show(PantallaAmigos.this, "", getString(R.string.cargando_lista_amigos));
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(false);
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                // Pressing back cancels the dialog, which cancels the task, so the list is left as
                // it was.
                dialog.setOnCancelListener(dialog1 -> handleOnBackButton());
            } catch (Exception e) {
            }
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            ConexionServidor con = new ConexionServidor();
            // With no stored login, amigos keeps its earlier value; on the first load that is the
            // empty list, so the "no friends" view is shown.
            Login k = new DaoFichero().leerJugador(getApplicationContext());
            if (k != null) {
                tokenGuardado = k.token;
                amigos = con.getFriends(tokenGuardado);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            try {
                if (amigos != null) {
                    ((MyApp) PantallaAmigos.this.getApplicationContext()).setAmigos(amigos);

                    if (amigos.isEmpty()) {
                        binding.noAmigos.setVisibility(View.VISIBLE);
                    } else {
                        binding.noAmigos.setVisibility(View.GONE);
                    }

                    // The list is cleared before rebuilding so the rows match the server list
                    // exactly, with no stale entries.
                    jugadores.clear();

                    // Mapeamos los datos para tener todos los campos de un Participante
                    for (Amigo unAmigo : amigos) {
                        Participante nuevoParticipante = new Participante();
                        nuevoParticipante.idJugador = unAmigo.idJugador;
                        nuevoParticipante.nombre = unAmigo.nombre;
                        nuevoParticipante.apellidos = unAmigo.apellidos;
                        nuevoParticipante.photoUrl = unAmigo.photoUrl;
                        jugadores.add(nuevoParticipante);
                    }

                    adapter.AdaptadorNuevo(jugadores);
                    // Every row is redrawn, because the whole list may have changed.
                    adapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(getBaseContext(), getString(R.string.errorInesperado), Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
            }
            if (dialog != null)
                dialog.dismiss();
            // Only clears the task reference; the task has already finished.
            handleOnBackButton();
        }
    }

    private AsyncClass task;


    /**
     * Keeps its own references to the list and the friend, so a later change to the activity's
     * amigoEliminar does not affect a delete in progress.
     */
    public class AsyncClassDeleteMember extends AsyncTask<Void, String, Void> {
        ProgressDialog dialog;
        boolean error = false;
        String mensajeError = "";
        ArrayList<Participante> jugadores;
        Participante amigoEliminar;

        public AsyncClassDeleteMember (ArrayList<Participante> jugadores2, Participante amigoEliminar2) {
            jugadores = jugadores2;
            amigoEliminar = amigoEliminar2;
        }

        @Override
        protected void onPreExecute() {
            try {
                dialog = ProgressDialog.show(PantallaAmigos.this, "", getString(R.string.cargando));
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(false);
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                dialog.setOnCancelListener(dialog1 -> handleOnBackButtonDeleteMember());
            } catch (Exception e) {
            }

        }

        @Override
        protected Void doInBackground(Void... arg0) {
            ConexionServidor con = new ConexionServidor();
            Login k = new DaoFichero().leerJugador(getApplicationContext());
            // A missing login is treated as an error with the generic message, and no server call
            // is made.
            if (k != null) {
                tokenGuardado = k.token;

                try {
                    con.deleteFriend(tokenGuardado, amigoEliminar.idJugador);
                } catch (ExceptionGeneral eg1) {
                    // The exception's message is kept for the toast shown in onPostExecute.
                    error = true;
                    mensajeError = eg1.getMessage();
                }
            } else {
                error = true;
                mensajeError = getString(R.string.errorInesperado);
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            try {
                if (!error) {
                    // Finds the row index by idJugador. For ids [4, 7, 9], removing 7 stops with i
                    // = 1. If no id matches, i reaches the list size, remove throws, and the catch
                    // skips the later steps.
                    Iterator<Participante> iter = jugadores.iterator();
                    int i = 0;

                    while (iter.hasNext()) {
                        if (iter.next().idJugador == amigoEliminar.idJugador)
                            break;

                        i++;
                    }

                    // Eliminamos dicho participante del arrayList que nutre al recycledView
                    jugadores.remove(i);
                    // Notifying a single removal lets the list animate only that row.
                    adapter.notifyItemRemoved(i);

                    if (jugadores.isEmpty()) {
                        binding.noAmigos.setVisibility(View.VISIBLE);
                    } else {
                        binding.noAmigos.setVisibility(View.GONE);
                    }
                } else {
                    Toast.makeText(PantallaAmigos.this, mensajeError, Toast.LENGTH_LONG).show();
                }

                if (dialog != null)
                    dialog.dismiss();

                // The task has finished, so this only clears the reference.
                handleOnBackButtonDeleteMember();
            } catch (Exception e) {
            }
        }
    }// FIN ASYNCCLASS

    private AsyncClassDeleteMember taskDeleteMember;

    /**
     * Same pattern as handleOnBackButton, but for the delete task.
     */
    private void handleOnBackButtonDeleteMember()
    {
        if (taskDeleteMember != null) {
            taskDeleteMember.cancel(true);
            taskDeleteMember = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        try {
            SharedPreferences preferencias = getSharedPreferences("MisPreferencias", Context.MODE_PRIVATE);
            // Another screen may set this flag to ask for a reload.
            boolean recargarAmigos = preferencias.getBoolean("recargarAmigos", false); // Si se indica que se debe recargar.
            // The first resume comes right after onCreate, which already started a load, so a
            // second one is skipped.
            if (!onResumePrimeraVez && recargarAmigos) {
                task = new AsyncClass();
                task.execute();
            }

            SharedPreferences.Editor editor = preferencias.edit();
            // The flag is cleared on every resume, including the first. A request made before this
            // screen opened is dropped, and each later request triggers at most one reload.
            editor.putBoolean("recargarAmigos", false);
            editor.apply();
            onResumePrimeraVez = false;
        } catch (Exception e) {
        }
    }

}
