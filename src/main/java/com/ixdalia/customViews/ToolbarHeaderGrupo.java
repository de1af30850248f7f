/*
 * A group screen header with a title, a back button and an action button whose label and behaviour
 * follow a server-supplied code held in the group's funcionalidadBotonHeader.
 * InitToolbarHeaderGrupo stores the group and the hosting Activity, which the background tasks and
 * their dialogs later use, then sets the title and the button. Pressing the button starts one of
 * two AsyncTasks that ask the server to join or to leave the group. Each task writes the server's
 * new code back into the group and redraws the button. Leaving also reopens the group's info
 * screen.
 */
package com.ixdalia.customViews;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.ixdalia.DaoFichero;
import com.ixdalia.PantallaGrupo;
import com.ixdalia.R;
import com.ixdalia.data.ConexionServidor;
import com.ixdalia.data.firebase.AnalyticsEvent;
import com.ixdalia.data.firebase.FirebaseAnalyticsLogger;
import com.ixdalia.databinding.NavigationHeaderGrupoBinding;
import com.ixdalia.excepciones.ExceptionGeneral;
import com.ixdalia.modelo.GrupoTodaInfo;
import com.ixdalia.modelo.Login;
import com.ixdalia.util.Utils;

public class ToolbarHeaderGrupo extends LinearLayout {

    private Activity activity;
    private Context con;
    private GrupoTodaInfo grupo;
    private AttributeSet attrs;
    /**
     * This is filled from the stored login at setup and again by each task before its server call.
     */
    private String tokenGuardado = "";
    private NavigationHeaderGrupoBinding binding;
    /**
     * Each field holds the running task so that cancelling the progress dialog can stop it; it is
     * cleared to null on cancel or completion.
     */
    private AsyncClassSolicitarPlaza taskSolicitarPlaza;
    private AsyncClassAbandonarGrupo taskAbandonarGrupo;

    public ToolbarHeaderGrupo(Context context) {
        super(context);
        init(context, null);
    }

    public ToolbarHeaderGrupo(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context con, AttributeSet attrs) {
        this.con = con;
        this.attrs = attrs;

        binding = NavigationHeaderGrupoBinding.inflate(LayoutInflater.from(con), this, true);
    }

    public void InitToolbarHeaderGrupo(GrupoTodaInfo grupo, Activity titulo) {
        this.grupo = grupo;
        this.activity = titulo;

        setOrientation(HORIZONTAL);
        setBackgroundColor(ContextCompat.getColor(titulo, android.R.color.transparent));
        // Gives the embedded back button the Activity to call onBackPressed on.
        binding.bAtras.inicializaContexto(titulo);

        // With no group, or an id of zero or below, only the back button is set up; the title and
        // action button keep their layout defaults.
        if (grupo != null && grupo.idGrupo > 0) {
            DaoFichero daoFichero = new DaoFichero();
            Login usuario = daoFichero.leerJugador(titulo);

            if (usuario != null) {
                tokenGuardado = usuario.token;
            }
            binding.tituloPantalla.setText(grupo.nombre);

            // getLocalClassName returns the Activity's class name relative to the package, so only
            // the members screen replaces the group name with a fixed title.
            if (titulo.getLocalClassName().equalsIgnoreCase("PantallaGrupo_Miembros")) {
                binding.tituloPantalla.setText(R.string.miembrosGrupo);
            }

            cambiarTextoBoton();

            binding.bApuntarme.setOnClickListener(v -> {
                if (Utils.isNetworkAvailable(titulo)) {
                    // Code 1 requests a place and code 2 leaves the group. Codes 3 (awaiting
                    // reply) and 0 do nothing here, and cambiarTextoBoton has already disabled or
                    // hidden the button for them. Without network a toast is shown and no task
                    // starts.
                    switch (grupo.funcionalidadBotonHeader) {
                        case 1:
                            taskSolicitarPlaza = new AsyncClassSolicitarPlaza();
                            taskSolicitarPlaza.execute();
                            break;
                        case 2:
                            taskAbandonarGrupo = new AsyncClassAbandonarGrupo();
                            taskAbandonarGrupo.execute();
                            break;
                        case 3:
                            break;
                        case 0:
                            break;
                    }
                } else {
                    Toast.makeText(titulo, titulo.getString(R.string.no_internet),
                            Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    //Metodo generico que nos lleva a PantallaGrupo
    public void irPaginaInfo(GrupoTodaInfo grupo) {
        // The context must be an Activity for the transition override below. CLEAR_TOP returns to
        // an existing PantallaGrupo instance and removes the screens above it.
        Intent intent = new Intent(con, PantallaGrupo.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle bundle = new Bundle();
        bundle.putInt("idGrupo", grupo.idGrupo);
        intent.putExtras(bundle);

        con.startActivity(intent);
        ((Activity) con).overridePendingTransition(0, 0);
    }

    /**
     * Pone de nuevo el texto del botón en función de la acción mandada por el servidor
     */
    public void cambiarTextoBoton() {
        //Alteramos el texto
        binding.bApuntarme.setVisibility(INVISIBLE);

        switch (grupo.funcionalidadBotonHeader) {
            case 1:
                binding.bApuntarme.setVisibility(VISIBLE);
                binding.bApuntarme.setText(R.string.solicitarIngreso);
                binding.bApuntarme.setEnabled(true);
                break;
            case 2:
                binding.bApuntarme.setVisibility(VISIBLE);
                binding.bApuntarme.setText(R.string.abandonarGrupo);
                binding.bApuntarme.setEnabled(true);
                break;
            case 3:
                binding.bApuntarme.setVisibility(VISIBLE);
                binding.bApuntarme.setText(R.string.esperandoRespuesta);
                binding.bApuntarme.setEnabled(false);
                break;
            case 0:
                binding.bApuntarme.setVisibility(INVISIBLE);
                break;
            default:
                binding.bApuntarme.setVisibility(INVISIBLE);
        }
    }

    //  Cancela la tarea en curso cuando el usuario cierra
    //  el diálogo de cargando
    private void handleOnBackButtonSolicitarPlaza() {
        // This is also called from onPostExecute after completion, where cancel has no effect and
        // only the reference is cleared.
        if (taskSolicitarPlaza != null) {
            taskSolicitarPlaza.cancel(true);
            taskSolicitarPlaza = null;
        }
    }

    private void handleOnBackButtonAbandonarGrupo() {
        if (taskAbandonarGrupo != null) {
            taskAbandonarGrupo.cancel(true);
            taskAbandonarGrupo = null;
        }
    }

    /**
     * Conecta con el servidor en un thread aparte para solicitar plaza
     */
    public class AsyncClassSolicitarPlaza extends AsyncTask<Void, String, Void> {
        /**
         * error and mensajeError carry a failure from the background thread to onPostExecute.
         * devuelto is the server's new button code and stays 0 if nothing is returned.
         */
        boolean error = false;
        String mensajeError = "";
        ProgressDialog dialog;
        int devuelto = 0;

        @Override
        protected void onPreExecute() {
            // Failures while showing the dialog are swallowed and leave dialog null, which
            // onPostExecute checks before dismissing.
            try {
                dialog = ProgressDialog.show(activity, "", activity.getString(R.string.cargando));
                // Back cancels the dialog and, through the listener, the task; touches outside the
                // dialog are ignored.
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(false);
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                dialog.setOnCancelListener(dialog -> handleOnBackButtonSolicitarPlaza());
            } catch (Exception e) {
            }
        }

        @Override
        protected Void doInBackground(Void... argument) {
            ConexionServidor conexion = new ConexionServidor();

            DaoFichero daoFichero = new DaoFichero();
            Login usuario = daoFichero.leerJugador(activity);

            // Without a stored login no request is made and error stays false, so onPostExecute
            // treats this as success, sets the code to 0 and hides the button.
            if (usuario != null) {
                tokenGuardado = usuario.token;

                try {
                    devuelto = conexion.requestJoinGroup(tokenGuardado, grupo.idGrupo);
                } catch (ExceptionGeneral e) {
                    error = true;
                    mensajeError = e.getMessage();
                }
            }

            return null;
        }

        /**
         * This runs only if the task was not cancelled; a cancelled AsyncTask calls onCancelled
         * instead.
         */
        @Override
        protected void onPostExecute(Void argument) {
            if (!error) {
                FirebaseAnalyticsLogger.getInstance(con).sendEvent(AnalyticsEvent.GROUP_ASK_TO_JOIN);
                // For example, a server reply of 3 turns the button into a disabled awaiting-reply
                // label.
                grupo.funcionalidadBotonHeader = devuelto;
                cambiarTextoBoton();
            } else {
                Toast.makeText(activity, mensajeError, Toast.LENGTH_LONG).show();
            }
            if (dialog != null) {
                dialog.dismiss();
            }
            handleOnBackButtonSolicitarPlaza();
        }
    }

    /**
     * Conecta con el servidor en un thread aparte para abandonar grupo
     */
    public class AsyncClassAbandonarGrupo extends AsyncTask<Void, String, Void> {
        boolean error = false;
        String mensajeError = "";
        ProgressDialog dialog;
        int devuelto = 0;

        @Override
        protected void onPreExecute() {
            // The dialog is indeterminate, and its cancel listener stops the task in the same way
            // as the join task's.
            dialog = ProgressDialog.show(activity, "", activity.getString(R.string.cargando), true);
            dialog.setOnCancelListener(dialog -> handleOnBackButtonAbandonarGrupo());
        }

        @Override
        protected Void doInBackground(Void... argument) {
            ConexionServidor conexion = new ConexionServidor();

            DaoFichero daoFichero = new DaoFichero();
            Login usuario = daoFichero.leerJugador(activity);

            if (usuario != null) {
                tokenGuardado = usuario.token;

                try {
                    devuelto = conexion.leaveGroup(tokenGuardado, grupo.idGrupo);
                } catch (ExceptionGeneral e) {
                    error = true;
                    mensajeError = e.getMessage();
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void argument) {
            if (!error) {
                FirebaseAnalyticsLogger.getInstance(con).sendEvent(AnalyticsEvent.GROUP_LEAVE);
                // The new code is applied before moving to PantallaGrupo, which then shows the
                // group's info screen.
                grupo.funcionalidadBotonHeader = devuelto;
                cambiarTextoBoton();
                irPaginaInfo(grupo);
            } else {
                Toast.makeText(activity, mensajeError, Toast.LENGTH_LONG).show();
            }
            if (dialog != null) {
                dialog.dismiss();
            }
            handleOnBackButtonAbandonarGrupo();
        }
    }
}
