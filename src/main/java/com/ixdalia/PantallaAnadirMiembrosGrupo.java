/*
 * Lets the user pick friends to add to a group whose id arrives in the "idGrupo" extra. On
 * creation, AsyncClassDescargarAmigosServer fetches the friend list off the UI thread and posts it
 * to handlerDescargas, which swaps it into both the amigos field and the adapter. Tapping a row
 * selects it and, in single-select mode, asks for confirmation; "Yes" fires the send button, which
 * turns the selected positions into player ids and starts AsyncClassAnadirJugadoresGrupo. When
 * that task finishes it posts back to the same handler, which returns RESULT_OK and closes the
 * screen. onDestroy uses the two task fields and the handler to dismiss, cancel and clear whatever
 * is still pending.
 */
package com.ixdalia;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.divider.MaterialDividerItemDecoration;
import com.ixdalia.data.ConexionServidor;
import com.ixdalia.data.firebase.AnalyticsEvent;
import com.ixdalia.data.firebase.FirebaseAnalyticsLogger;
import com.ixdalia.databinding.PantallaanadirmiembrosgrupoBinding;
import com.ixdalia.modelo.Amigo;
import com.ixdalia.modelo.Login;

import java.util.ArrayList;

public class PantallaAnadirMiembrosGrupo extends Activity {

    private PantallaanadirmiembrosgrupoBinding binding;
    /**
     * Message codes for handlerDescargas: 10 means the add request finished and the screen should
     * close, and 11 means msg.obj carries the downloaded friend list.
     */
    int CODE_RETURN_ADD_PLAYERS_GROUP = 10;
    int CODE_RETURN_YA_TENGO_AMIGOS_SERVER = 11;
    Intent intent;
    AdaptadorAmigos adapter;

    /**
     * Replaced by the downloaded list in the handler, so its indices line up with the adapter's
     * selection flags read in the send listener.
     */
    ArrayList<Amigo> amigos = null;

    ArrayList<Boolean> checkBoxLista = null;
    ArrayList<Integer> idsDestinatarios = null;

    int idGrupo = 0;

    Activity activity;
    /**
     * Not reassigned in this class; while false it hides the send button and makes each row tap
     * open a confirmation dialog.
     */
    boolean puedeSeleccionarVarios = false;

    private AsyncClassDescargarAmigosServer taskDescargarAmigosServer;
    private AsyncClassAnadirJugadoresGrupo taskAnadirJugadoresGrupo;

    /**
     * Static so the static nested tasks can call it from their dialog cancel listeners; a null
     * task is ignored. A cancelled AsyncTask skips onPostExecute, so a cancelled task posts no
     * message to the handler.
     */
    private static void handleOnBackButtonDescargarAmigosServer(AsyncClassDescargarAmigosServer t) {
        if (t != null) {
            t.cancel(true);
        }
    }

    private static void handleOnBackButtonAnadirJugadoresGrupo(AsyncClassAnadirJugadoresGrupo t) {
        if (t != null) {
            t.cancel(true);
        }
    }

    /**
     * Bound to the main looper, so both branches run on the UI thread, where touching the adapter
     * and finishing the activity are allowed; exceptions in either branch are swallowed.
     */
    Handler handlerDescargas = new Handler(Looper.getMainLooper()) {
        public void handleMessage(Message msg) {
            if (msg.what == CODE_RETURN_ADD_PLAYERS_GROUP) {
                try {
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } catch (Exception e) {
                }
            }
            if (msg.what == CODE_RETURN_YA_TENGO_AMIGOS_SERVER) {
                try {
                    // Keeps the activity's list in step with what the adapter shows, which the
                    // send listener relies on when mapping positions to ids.
                    amigos = (ArrayList<Amigo>) msg.obj;
                    adapter.AdaptadorNuevo(amigos);
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                }
            }
        }
    };


    /**
     * Static, so it holds no implicit reference to the activity; the activity, handler and reply
     * code all come in through the constructor.
     */
    public static class AsyncClassAnadirJugadoresGrupo extends AsyncTask<Void, String, Void> {
        Activity activity;
        ProgressDialog dialog;
        boolean error = false;
        String mensajeError = "";
        AsyncClassAnadirJugadoresGrupo task;
        ArrayList<Integer> idsDestinatarios;
        int idGrupo;
        Handler handlerDescargas;
        String tokenGuardado;
        Integer numeroMiembros;
        int codeReturnOkHandlerDescargas;

        public AsyncClassAnadirJugadoresGrupo(Activity _activity, ArrayList<Integer> _idsDestinatarios, int _idGrupo, Handler _handlerDescargas, int _codeReturnOkHandlerDescargas) {
            this.activity = _activity;
            // Kept so the dialog's anonymous cancel listener, where this refers to the listener,
            // can still reach the task.
            this.task = this;
            this.idsDestinatarios = _idsDestinatarios;
            this.idGrupo = _idGrupo;
            this.handlerDescargas = _handlerDescargas;
            this.codeReturnOkHandlerDescargas = _codeReturnOkHandlerDescargas;
        }

        @Override
        protected void onPreExecute() {
            try {
                // The login is read here on the UI thread; with no stored login tokenGuardado
                // stays null and is still passed to the server call.
                DaoFichero daoFichero = new DaoFichero();
                Login login = daoFichero.leerJugador(activity);
                if (login != null) {
                    tokenGuardado = login.token;
                }
                dialog = ProgressDialog.show(activity, "", activity.getString(R.string.cargando));
                // Back cancels the dialog and through its listener the task, while a touch outside
                // does nothing.
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(false);
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        handleOnBackButtonAnadirJugadoresGrupo(task);
                    }
                });
            } catch (Exception e) {
            }
        }

        @Override
        protected Void doInBackground(Void... arg0) {

            ConexionServidor conexionServidor = new ConexionServidor();
            // The count may come back null, which onPostExecute checks before comparing it.
            numeroMiembros = conexionServidor.addGroupMembers(this.tokenGuardado, idGrupo, idsDestinatarios, "");

            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            if (!error) {
                // The toast text depends on the count: 1 shows the single-member text, while 3
                // shows "3 " followed by the plural text. A null or zero count shows no toast, yet
                // the message below is still sent and the screen still closes.
                if(numeroMiembros != null && numeroMiembros > 0) {
                    FirebaseAnalyticsLogger.getInstance(activity).sendEvent(AnalyticsEvent.GROUP_ADD_MEMBER);
                    if (numeroMiembros == 1) {
                        Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.miembroAnadido), Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(activity.getApplicationContext(), numeroMiembros + " " + activity.getString(R.string.miembrosAnadidos), Toast.LENGTH_LONG).show();
                    }
                }
                // Posting code 10 makes the handler set RESULT_OK and finish the activity.
                Message m = new Message();
                m.what = this.codeReturnOkHandlerDescargas;
                handlerDescargas.sendMessage(m);
            } else {
                Toast.makeText(activity.getApplicationContext(), mensajeError, Toast.LENGTH_LONG).show();
            }
            dialog.dismiss();
            handleOnBackButtonAnadirJugadoresGrupo(task);
        }

    }

    public static class AsyncClassDescargarAmigosServer extends AsyncTask<Void, String, Void> {
        Activity activity;
        ProgressDialog dialog;
        AsyncClassDescargarAmigosServer task = this;
        ArrayList<Amigo> amigos;
        int codeReturnOkHandlerDescargas;
        Handler handlerDescargas;

        public AsyncClassDescargarAmigosServer(Activity _activity
                , int _codeReturnOkHandlerDescargas, Handler _handlerDescargas) {
            this.activity = _activity;
            codeReturnOkHandlerDescargas = _codeReturnOkHandlerDescargas;
            handlerDescargas = _handlerDescargas;
        }

        @Override
        protected void onPreExecute() {
            try {
                dialog = ProgressDialog.show(activity, "", activity.getString(R.string.cargando_lista_amigos));
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(false);
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        handleOnBackButtonDescargarAmigosServer(task);
                    }
                });
            } catch (Exception e) {
            }
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            ConexionServidor conexionServidor = new ConexionServidor();
            DaoFichero daoFichero = new DaoFichero();
            // Unlike the add task, this one reads the login on the worker thread; without a stored
            // login amigos stays null.
            Login login = daoFichero.leerJugador(activity);
            if (login != null) {
                amigos = conexionServidor.getFriends(login.token);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            // A null list, whether from no login or from getFriends, shows an error toast and
            // sends no message, leaving the initial empty list on screen.
            if (amigos != null) {
                Message m = new Message();
                m.what = codeReturnOkHandlerDescargas;
                m.obj = amigos;
                handlerDescargas.sendMessage(m);
            } else {
                Toast.makeText(activity.getBaseContext(), activity.getString(R.string.errorInesperado)
                        , Toast.LENGTH_LONG).show();
            }
            dialog.dismiss();
            handleOnBackButtonDescargarAmigosServer(task);
        }

    }

    @Override
    protected void onDestroy() {
        // Dismissing first keeps a progress dialog window from outliving the activity; the cancel
        // that follows stops a running task before it can post.
        if (taskDescargarAmigosServer != null && taskDescargarAmigosServer.dialog != null) {
            taskDescargarAmigosServer.dialog.dismiss();
        }
        handleOnBackButtonDescargarAmigosServer(taskDescargarAmigosServer);
        if (taskAnadirJugadoresGrupo != null && taskAnadirJugadoresGrupo.dialog != null) {
            taskAnadirJugadoresGrupo.dialog.dismiss();
        }
        handleOnBackButtonAnadirJugadoresGrupo(taskAnadirJugadoresGrupo);
        // Drops any queued code 10 or 11 message so finish or an adapter update cannot run after
        // destruction.
        handlerDescargas.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PantallaanadirmiembrosgrupoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        amigos = new ArrayList<Amigo>();
        Bundle extra = getIntent().getExtras();
        intent = getIntent();
        // getExtras() must not be null here, and a missing key yields 0.
        idGrupo = extra.getInt("idGrupo");
        activity = this;

        binding.bAtras.inicializaContexto(this);
        // Leaving by the back button also returns RESULT_OK with the incoming intent.
        binding.bAtras.overrideListener(c -> {
            setResult(Activity.RESULT_OK, intent);
            finish();
        });
        binding.bEnviarInvitaciones.setOnClickListener(view -> {
            idsDestinatarios = new ArrayList<>();
            checkBoxLista = adapter.getItemSeleccionados();
            // Selection flags are positional: with 3 friends and flags [false, true, false], only
            // the second friend's idJugador is sent. A size mismatch shows an error toast and
            // sends nothing.
            if (amigos != null && checkBoxLista.size() == amigos.size()) {
                for (int i = 0; i < amigos.size(); i++) {
                    if (checkBoxLista.get(i)) {
                        idsDestinatarios.add(amigos.get(i).idJugador);
                    }
                }
                taskAnadirJugadoresGrupo = new AsyncClassAnadirJugadoresGrupo(activity,
                        idsDestinatarios, idGrupo, handlerDescargas, CODE_RETURN_ADD_PLAYERS_GROUP);
                taskAnadirJugadoresGrupo.execute();
            } else {
                Toast.makeText(getApplicationContext(), getString(R.string.errorEnviarInvitaciones),
                        Toast.LENGTH_LONG).show();
            }
        });
        if (!puedeSeleccionarVarios) {
            binding.bEnviarInvitaciones.setVisibility(View.INVISIBLE);
        }

        MaterialDividerItemDecoration dividerItemDecoration = new MaterialDividerItemDecoration(this,
                MaterialDividerItemDecoration.VERTICAL);
        dividerItemDecoration.setLastItemDecorated(false);
        binding.list.addItemDecoration(dividerItemDecoration);
        // Created over the initially empty list and before the download starts, since the handler
        // calls into adapter when the list arrives.
        adapter = new AdaptadorAmigos(PantallaAnadirMiembrosGrupo.this, amigos, binding.bEnviarInvitaciones,
                puedeSeleccionarVarios, (amigo, posicion) -> {
            // The row is toggled before the question is asked, and "No" or dismissing the dialog
            // toggles it back.
            adapter.set(posicion, !adapter.getItemSeleccionadosPosicion(posicion));
            adapter.notifyDataSetChanged();
            if (!puedeSeleccionarVarios) {
                // Only in single-select mode is each choice confirmed by a dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage(getString(R.string.anadirAmigoGrupo, amigos.get(posicion).getNombreCompleto()));

                builder.setPositiveButton(getString(R.string.si), (dialog, which) -> {
                    // performClick runs the send listener even though the button is invisible, and
                    // the row toggled on above is then among the selected ids.
                    binding.bEnviarInvitaciones.performClick();
                });
                builder.setNegativeButton(getString(R.string.no), (dialog, which) -> {
                    // Reverting keeps a declined row from being sent along with a later confirmed
                    // one.
                    adapter.set(posicion, !adapter.getItemSeleccionadosPosicion(posicion));
                    adapter.notifyDataSetChanged();
                });
                builder.setOnCancelListener(dialog -> {
                    adapter.set(posicion, !adapter.getItemSeleccionadosPosicion(posicion));
                    adapter.notifyDataSetChanged();
                });
                builder.show();
            }
        });

        binding.list.setAdapter(adapter);

        taskDescargarAmigosServer = new AsyncClassDescargarAmigosServer(activity
                , CODE_RETURN_YA_TENGO_AMIGOS_SERVER, handlerDescargas);
        // Started last, once the adapter and handler exist, so the result has somewhere to go.
        taskDescargarAmigosServer.execute();
    }

}
