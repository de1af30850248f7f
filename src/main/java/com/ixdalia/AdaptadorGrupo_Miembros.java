/*
 * Shows a group's members in a RecyclerView and lets a group admin act on other members through a
 * popup menu. Binding a row fills in the name and photo, and shows an organizer icon for members
 * that grupo.isAdminJugadorPasado reports as admins. Tapping a row stores its index in posicion,
 * then either opens the popup or goes straight to the profile screen. The popup listener reads
 * posicion to pick the member, so a row tap has to come before any menu choice. Make-admin and
 * expel run as AsyncTasks that reread the stored login on a worker thread, call ConexionServidor,
 * and redraw every row on success.
 */
package com.ixdalia;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;
import com.ixdalia.customViews.quickAction.ActionItem;
import com.ixdalia.customViews.quickAction.QuickAction;
import com.ixdalia.data.ConexionServidor;
import com.ixdalia.data.firebase.AnalyticsEvent;
import com.ixdalia.data.firebase.FirebaseAnalyticsLogger;
import com.ixdalia.databinding.ItemmiembrosfilaEventosBinding;
import com.ixdalia.excepciones.ExceptionGeneral;
import com.ixdalia.modelo.GrupoTodaInfo;
import com.ixdalia.modelo.JugadorGrupoSimplificado;
import com.ixdalia.modelo.Login;

import java.util.ArrayList;

public class AdaptadorGrupo_Miembros
        extends RecyclerView.Adapter<AdaptadorGrupo_Miembros.MiembroViewHolder> {
    /**
     * Ids that the popup passes back as actionId. The listener compares against these, so each
     * ActionItem must be built with the matching constant.
     */
    private static final int ID_MOSTRAR_PERFIL = 1;
    private static final int ID_ELIMINAR_JUGADOR = 2;
    private static final int ID_HACER_ADMIN = 3;
    private final PantallaGrupo_Miembros activity;
    GrupoTodaInfo grupo;
    QuickAction mQuickAction;
    /**
     * Session token. muestraPerfil opens the profile only when it is not empty, and both
     * background tasks overwrite it with the token from the stored login.
     */
    String tokenGuardado;
    /**
     * Kept so that the progress dialog's cancel listener and onPostExecute can cancel the running
     * make-admin request and clear the reference.
     */
    private AsyncClassHacerAdmin taskHacerAdmin;
    /**
     * Index of the last tapped row, written by the row click listener and read by muestraPerfil
     * and the popup listener. It starts at 0, so before any tap those would use the first member.
     */
    private int posicion = 0;
    private AsyncClassDeleteMember taskDeleteMember;

    public AdaptadorGrupo_Miembros(PantallaGrupo_Miembros activity, GrupoTodaInfo grupo,
                                   String tokenGuardado) {
        this.activity = activity;
        // Each entry is tied to its action by the id passed here, not by the variable name:
        // nextItem shows the profile, deleteItem makes the member admin, and prevItem expels.
        ActionItem nextItem = new ActionItem(ID_MOSTRAR_PERFIL,
                this.activity.getString(R.string.mostrarPerfil),
                ContextCompat.getDrawable(this.activity, R.drawable.person));
        ActionItem deleteItem = new ActionItem(ID_HACER_ADMIN,
                this.activity.getString(R.string.hacerAdmin),
                ContextCompat.getDrawable(this.activity, R.drawable.key));
        ActionItem prevItem = new ActionItem(ID_ELIMINAR_JUGADOR,
                this.activity.getString(R.string.expulsar),
                ContextCompat.getDrawable(this.activity, R.drawable.close));
        prevItem.setColor(R.color.rojo);
        this.tokenGuardado = tokenGuardado;
        this.grupo = grupo;
        // The pos argument is not used; the member comes from posicion. The member id is read on
        // the UI thread when the choice is made, so a later row tap does not change which member a
        // running request targets.
        QuickAction.OnActionItemClickListener mItemClickListener = (pos, actionId) -> {
            if (actionId == ID_MOSTRAR_PERFIL) {
                muestraPerfil();
            } else if (actionId == ID_HACER_ADMIN) {

                // A new task is built for every choice because an AsyncTask instance can be
                // executed only once.
                taskHacerAdmin = new AsyncClassHacerAdmin(grupo.miembros.get(posicion).id);
                taskHacerAdmin.execute();

            } else if (actionId == ID_ELIMINAR_JUGADOR) {
                taskDeleteMember = new AsyncClassDeleteMember(grupo.miembros.get(posicion).id);
                taskDeleteMember.execute();
            }
        };
        mQuickAction = new QuickAction(this.activity, mItemClickListener);
        mQuickAction.addActionItem(nextItem);
        mQuickAction.addActionItem(deleteItem);
        mQuickAction.addActionItem(prevItem);
    }

    /**
     * Opens PantallaInfoJugador for the member at posicion, passing user id, token, the group id
     * as idEventoParaVolver and tipoBoton 0. With an empty token nothing happens. If posicion is
     * past the end of the list (for example 5 with 5 members), a no_registrado toast is shown
     * instead.
     */
    public void muestraPerfil() {
        if (posicion < grupo.miembros.size()) {
            if (!tokenGuardado.equalsIgnoreCase("")) {
                Intent pasarInfoJugador = new Intent(activity, PantallaInfoJugador.class);
                Bundle bundleInformacion = new Bundle();
                bundleInformacion.putInt("userId", (grupo.miembros.get(posicion).id));
                bundleInformacion.putString("token", tokenGuardado);
                bundleInformacion.putInt("idEventoParaVolver", grupo.idGrupo);
                bundleInformacion.putInt("tipoBoton", 0);
                pasarInfoJugador.putExtras(bundleInformacion);
                activity.startActivity(pasarInfoJugador);
            }
        } else {
            Toast.makeText(activity, activity.getString(R.string.no_registrado), Toast.LENGTH_LONG)
                    .show();
        }
    }

    @Override
    public int getItemCount() {
        return grupo.miembros.size();
    }

    @NonNull
    @Override
    public MiembroViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemmiembrosfilaEventosBinding binding = ItemmiembrosfilaEventosBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new MiembroViewHolder(binding);
    }

    /**
     * Delegates to rellenaGetView with false and two nulls for the trailing arguments. Any
     * exception, such as a position past the member list, is logged under MYAPP and the row may be
     * left partly filled.
     */
    @Override
    public void onBindViewHolder(@NonNull MiembroViewHolder holder, int position) {
        ItemmiembrosfilaEventosBinding binding = holder.binding;
        try {
            rellenaGetView(false, position, binding.getRoot(), binding.layoutListitemBottom,
                    binding.layoutAbajo, binding.destinatarios, binding.tResultado, binding
                            .tTelefono, binding.LayoutTelefono, binding.image, binding.iconSilvato
                    , binding.iconBalon, binding.iconSancionado, binding.iconSinConfirmar, null,
                    null);
        } catch (Exception e) {
            Log.e("MYAPP", "exception", e);
        }
    }

    public void rellenaGetView(boolean rId, int position, View listItemView,
                               LinearLayout layoutListitemBottom,
                               LinearLayout layoutAbajo,
                               TextView destinatarios,
                               TextView tResultado,
                               TextView tTelefono,
                               MaterialCardView layoutTelefono, ImageView image,
                               ImageView iconSilvato, ImageView iconBalon,
                               ImageView iconSancionado, ImageView iconSinConfirmar,
                               TextView textNull, ImageView imageNull) {
        // Throws IndexOutOfBoundsException when position is past the end of grupo.miembros;
        // onBindViewHolder catches it.
        JugadorGrupoSimplificado jugadorGrupo = grupo.miembros.get(position);
        layoutListitemBottom.setBackgroundResource(R.drawable.menu_selector_layout);
        layoutListitemBottom.setVisibility(View.VISIBLE);
        // The lambda captures this row's position and member, so posicion is set to the row that
        // was actually tapped. An admin viewer gets the popup only for members who are not admins.
        // Tapping an admin's row, or any row as a non-admin, opens the profile directly.
        layoutListitemBottom.setOnClickListener((View v) -> {
            try {
                posicion = position;
                if (grupo.isAdmin) {
                    if (!grupo.isAdminJugadorPasado(jugadorGrupo.id)) {
                        mQuickAction.show();
                    } else {
                        muestraPerfil();
                    }
                } else {
                    muestraPerfil();
                }
            } catch (Exception e) {

            }
        });
        tResultado.setVisibility(View.GONE);
        destinatarios.setTextColor(Color.BLACK);
        destinatarios.setText(jugadorGrupo.nombreCompleto);
        // Holders are recycled, so both branches must set visibility. INVISIBLE rather than GONE
        // keeps the icon's space in the row layout.
        if (grupo.isAdminJugadorPasado(jugadorGrupo.id)) {
            iconBalon.setVisibility(View.VISIBLE);
            iconBalon.setImageResource(R.drawable.grid_organizer);
            iconBalon.setImageTintList(ContextCompat.getColorStateList(activity, R.color.colorPrimary));
        } else {
            iconBalon.setVisibility(View.INVISIBLE);
        }
        layoutAbajo.setVisibility(View.VISIBLE);

        layoutTelefono.setVisibility(View.INVISIBLE);
        // With the application context, Glide ties the request to the application's lifecycle
        // rather than the activity's.
        Glide.with(activity.getApplicationContext()).load(jugadorGrupo.photoUrl)
             .fitCenter().into(image);

    }

    /**
     * Replaces the group and token without notifying the adapter. Callers must call
     * notifyDataSetChanged, as both tasks' onPostExecute do.
     */
    public void AdaptadorNuevo(GrupoTodaInfo grupo, String tokenGuardado) {
        this.tokenGuardado = tokenGuardado;
        this.grupo = grupo;
    }

    /**
     * Appends to the current group's member list in place. No notify call is made here, so new
     * rows appear only after the caller refreshes the adapter.
     */
    public void AnadirMas(ArrayList<JugadorGrupoSimplificado> items, String tokenGuardado) {
        this.tokenGuardado = tokenGuardado;
        grupo.miembros.addAll(items);
    }

    /**
     * Called from the dialog's cancel listener to stop the request. It is called again at the end
     * of onPostExecute, where cancelling a finished task has no effect and only the reference is
     * cleared. The null check makes repeated calls harmless.
     */
    private void handleOnBackButtonHacerAdmin() {
        if (taskHacerAdmin != null) {
            taskHacerAdmin.cancel(true);
            taskHacerAdmin = null;
        }
    }

    private void handleOnBackButtonDeleteMember() {
        if (taskDeleteMember != null) {
            taskDeleteMember.cancel(true);
            taskDeleteMember = null;
        }
    }

    public static class MiembroViewHolder extends RecyclerView.ViewHolder {
        private final ItemmiembrosfilaEventosBinding binding;

        public MiembroViewHolder(ItemmiembrosfilaEventosBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public class AsyncClassHacerAdmin extends AsyncTask<Void, String, Void> {
        ProgressDialog dialog = null;
        boolean error = false;
        String mensajeError = "";
        int idJugadorNombrarAdmin;

        public AsyncClassHacerAdmin(int idJugadorNombrarAdmin) {
            this.idJugadorNombrarAdmin = idJugadorNombrarAdmin;
        }

        @Override
        protected void onPreExecute() {
            try {
                // The dialog can be cancelled with back but not by touching outside it, and
                // dimming is turned off. Cancelling it cancels the task, and a cancelled AsyncTask
                // runs onCancelled instead of onPostExecute.
                dialog = ProgressDialog.show(activity, "",
                        activity.getString(R.string.cargando));
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(false);
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                dialog.setOnCancelListener(dialogInterface ->
                        handleOnBackButtonHacerAdmin());
            } catch (Exception ignored) {
            }
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Runs off the UI thread. If no login is stored, nothing is sent and error stays
            // false, so onPostExecute takes the success branch.
            ConexionServidor DataServicio = new ConexionServidor();
            Login jugadorGuardado = new DaoFichero().leerJugador(activity.getApplicationContext());
            if (jugadorGuardado != null) {
                tokenGuardado = jugadorGuardado.token;
                try {
                    DataServicio.makeAdminGroup(tokenGuardado,grupo,idJugadorNombrarAdmin);
                } catch (ExceptionGeneral e) {
                    error = true;
                    mensajeError = e.getMessage();
                }
            }
            return null;
        }


        @Override
        protected void onPostExecute(Void result) {
            try {
                // On success the token read in the background is stored and every row is redrawn.
                // On failure the exception's message is shown as a toast.
                if (!error) {
                    AdaptadorNuevo(grupo, tokenGuardado);
                    notifyDataSetChanged();
                } else {
                    Toast.makeText(activity.getApplicationContext(), mensajeError,
                            Toast.LENGTH_LONG).show();
                }
                if (dialog != null)
                    dialog.dismiss();
                handleOnBackButtonHacerAdmin();
            } catch (Exception e) {

            }
        }

    }

    /**
     * Same flow as AsyncClassHacerAdmin, but it expels the member with idJugadorEliminar through
     * deleteMemberGroup.
     */
    public class AsyncClassDeleteMember extends AsyncTask<Void, String, Void> {
        ProgressDialog dialog = null;
        boolean error = false;
        String mensajeError = "";
        int idJugadorEliminar;

        public AsyncClassDeleteMember(int idJugadorEliminar) {
            this.idJugadorEliminar = idJugadorEliminar;
        }

        @Override
        protected void onPreExecute() {
            try {
                dialog = ProgressDialog.show(activity, "",
                        activity.getString(R.string.cargando));
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(false);
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                dialog.setOnCancelListener(dialogInterface ->
                        handleOnBackButtonDeleteMember());
            } catch (Exception ignored) {
            }
        }

        @Override
        protected Void doInBackground(Void... params) {
            ConexionServidor DataServicio = new ConexionServidor();
            // Reads the stored login on the worker thread. A missing login skips the server call
            // and leaves error false.
            Login jugadorGuardado = new DaoFichero().leerJugador(activity.getApplicationContext());
            if (jugadorGuardado != null) {
                tokenGuardado = jugadorGuardado.token;
                try {
                    DataServicio.deleteMemberGroup(tokenGuardado,grupo,idJugadorEliminar);
                } catch (ExceptionGeneral e) {
                    error = true;
                    mensajeError = e.getMessage();
                }
            }
            return null;
        }


        @Override
        protected void onPostExecute(Void result) {
            try {
                if (!error) {
                    // The analytics event is sent only after the server call returns without
                    // ExceptionGeneral.
                    FirebaseAnalyticsLogger.getInstance(activity)
                                           .sendEvent(AnalyticsEvent.GROUP_EXPULSE_PLAYER);
                    AdaptadorNuevo(grupo, tokenGuardado);
                    notifyDataSetChanged();
                } else {
                    Toast.makeText(activity.getApplicationContext(), mensajeError,
                            Toast.LENGTH_LONG).show();
                }
                if (dialog != null)
                    dialog.dismiss();
                handleOnBackButtonDeleteMember();
            } catch (Exception e) {

            }
        }

    }
}
