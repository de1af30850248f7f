/*
 * Shows a list of invitations, each row holding either an event invitation or a group invitation,
 * and lets the user open, accept or refuse each one. Tapping a row opens the event or group
 * screen. The accept and refuse buttons store the tapped invitation in adapter fields and start an
 * AsyncClass, which takes its own copy of those fields, reloads the token from DaoFichero, and
 * calls ConexionServidor in the background. On success it removes the row, shows or hides the
 * empty-list label and, for events, lowers the stored invitation count. A cancellable progress
 * dialog covers each call.
 */
package com.ixdalia;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixdalia.data.ConexionServidor;
import com.ixdalia.data.firebase.AnalyticsEvent;
import com.ixdalia.data.firebase.FirebaseAnalyticsLogger;
import com.ixdalia.databinding.IteminvitacioneseventoBinding;
import com.ixdalia.excepciones.ExceptionGeneral;
import com.ixdalia.excepciones.ExceptionOnlyTiket;
import com.ixdalia.modelo.InvitacionEvento;
import com.ixdalia.modelo.InvitacionGrupo;
import com.ixdalia.modelo.InvitacionesAdaptador;
import com.ixdalia.modelo.Login;
import com.ixdalia.util.Utils;

import java.util.ArrayList;

public class AdaptadorInvitaciones extends RecyclerView.Adapter<AdaptadorInvitaciones.InvitacionViewHolder> {

    private final PantallaInvitaciones activity;
    /**
     * Session token. While it is empty, row taps do nothing. Each task overwrites it with the
     * token read from DaoFichero before making its server call.
     */
    String tokenGuardado;
    private ArrayList<InvitacionesAdaptador> solicitudes;
    private Context context;
    /**
     * Label supplied by the activity. It is made visible when the last invitation is removed and
     * hidden while rows remain.
     */
    TextView noInvitaciones;
    /**
     * Task started by the most recent button tap, the only one handleOnBackButton can cancel. It
     * is cleared when the task finishes or is cancelled.
     */
    private AsyncClass task;
    /**
     * These fields pass the tapped invitation to AsyncClass; the click handlers set them before
     * creating the task, which copies them, so a later tap does not change a running task.
     */
    int idInvitacionHilo=0,tipoInvitacionHilo=0;
    /**
     * Event or group id used to redirect to payment when an accepted event needs a ticket. Any
     * value of 0 or less, including the initial -1, skips that redirect.
     */
    Integer idAsociadaInvitacion=-1;
    int posicionInvitacionABorrar=0;

    /**
     * True for accept and false for refuse. It is passed to the server as the decision.
     */
    boolean AceptarHilo=true;
    boolean telefonos=false;

    /**
     * Tipo value that sends a task through acceptEventInvitation. Any other tipo goes through
     * acceptInvitation.
     */
    public static int TIPO_INVITACION_EVENTO=1;

    public AdaptadorInvitaciones(PantallaInvitaciones activity, ArrayList<InvitacionesAdaptador> subscribe, String token, TextView noInvitaciones) {

        this.activity = activity;
        this.tokenGuardado=token;
        this.solicitudes=subscribe;
        this.noInvitaciones=noInvitaciones;
    }

    @Override
    public int getItemCount() {
        return solicitudes.size();
    }

    @Override
    public InvitacionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Keeps the parent's context for Glide and for the analytics logger used in the click
        // handlers. It is only set once a holder has been created.
        context = parent.getContext();
        IteminvitacioneseventoBinding itemBinding = IteminvitacioneseventoBinding.inflate(LayoutInflater.from(context), parent, false);
        return new InvitacionViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(final InvitacionViewHolder holder, final int position) {

        // Listeners are set again on every bind because holders are recycled across rows, so each
        // listener acts on the invitation bound to it.
        final InvitacionesAdaptador item = solicitudes.get(position);

        holder.binding.layoutGeneral.setOnClickListener(v -> {

            try {

                // Navigation happens only while a token is stored. Any exception while opening the
                // screen is swallowed, and the tap then does nothing.
                if (!tokenGuardado.equalsIgnoreCase("")) {

                    if (item.invitacionEvento != null) {
                        //El objeto es un evento
                        Intent pantalla = new Intent(v.getContext(), FragmentActivityPantallaPartido.class);
                        Bundle b = new Bundle();
                        b.putInt("idEvento", item.invitacionEvento.idEvento);
                        pantalla.putExtras(b);
                        v.getContext().startActivity(pantalla);
                        ((Activity) v.getContext()).overridePendingTransition(0, 0);
                    }else if (item.invitacionGrupo != null) {
                        //El objeto es un grupo
                        MyApp mContext = (MyApp) activity.getApplicationContext();
                        // Clears any group object held in MyApp before opening the group screen by
                        // id alone.
                        mContext.setGrupoPasar(null);
                        Intent pantalla = new Intent(v.getContext(), PantallaGrupo.class);
                        Bundle b = new Bundle();
                        b.putInt("idGrupo", item.invitacionGrupo.id);
                        pantalla.putExtras(b);
                        v.getContext().startActivity(pantalla);
                        ((Activity) v.getContext()).overridePendingTransition(0, 0);
                    }
                }
            }catch(Exception ex){}

        });

        holder.binding.bAceptar.setOnClickListener(v -> {

            // Logged before the task starts, so the event is sent even if the server call later
            // fails.
            FirebaseAnalyticsLogger.getInstance(context).sendEvent(AnalyticsEvent.INVITATIONS_ACCEPT);

            try {
                if (item.invitacionEvento != null) {
                    //El objeto es un evento
                    idInvitacionHilo=item.invitacionEvento.idInvitacion;
                    tipoInvitacionHilo=item.invitacionEvento.tipo;
                    // Stored so that onPostExecute can open this event's payment page if
                    // acceptance needs a ticket.
                    idAsociadaInvitacion=item.invitacionEvento.idEvento;

                }else if (item.invitacionGrupo != null) {
                   //El objeto es un grupo
                    idInvitacionHilo=item.invitacionGrupo.idInvitacion;
                    tipoInvitacionHilo=item.invitacionGrupo.tipo;
                    //Cambia el id que se deja como asociado en este caso, obteniendo el id del grupo al  que corresponde la invitacion
                    idAsociadaInvitacion=item.invitacionGrupo.id;
                }

                // Read by AsyncClass's field initializer to look up the row to remove.
                posicionInvitacionABorrar=position;
                AceptarHilo=true;

                // Creating the task runs its field initializers immediately, on the main thread,
                // before execute queues the work.
                task = new AsyncClass();
                task.execute();
            }catch(Exception ex){}
        });

        holder.binding.bRechazar.setOnClickListener(v -> {

            FirebaseAnalyticsLogger.getInstance(context).sendEvent(AnalyticsEvent.INVITATIONS_REFUSE);

            try {
                if (item.invitacionEvento != null) {
                    //El objeto es un evento
                    idInvitacionHilo=item.invitacionEvento.idInvitacion;
                    tipoInvitacionHilo=item.invitacionEvento.tipo;
                }else if (item.invitacionGrupo != null) {
                    //El objeto es un grupo
                    idInvitacionHilo=item.invitacionGrupo.idInvitacion;
                    tipoInvitacionHilo=item.invitacionGrupo.tipo;
                }
                posicionInvitacionABorrar=position;
                // False makes the server call a refusal. Everything after this point is shared
                // with accept.
                AceptarHilo=false;

                task = new AsyncClass();
                task.execute();

            }catch(Exception ex){}
        });

        // Chooses the row's look by which reference is set. An event takes precedence when both
        // are present.
        InvitacionEvento invitacionEvento =solicitudes.get(position).invitacionEvento;
        InvitacionGrupo invitacionGrupo=solicitudes.get(position).invitacionGrupo;

        if(invitacionEvento!=null) {
            // Events show a bundled icon chosen from the sport id, while groups load their photo
            // URL with Glide.
            holder.binding.image.setImageResource(Utils.obtieneImage(invitacionEvento.idDeporte));
            holder.binding.destinatarios.setTextColor(Color.BLACK);
            holder.binding.destinatarios.setText(invitacionEvento.nombreEvento);
            holder.binding.textFecha.setText(Utils.getFechaMostrarWithDay(invitacionEvento .fecha));
            holder.binding.textInvitadoPor.setText(activity.getApplicationContext().getString(R.string.invitadoPor)+": "+invitacionEvento.getNombreCompletoQuienInvita());
        }else if(invitacionGrupo!=null) {
             Glide
                    .with(context)
                    .load(invitacionGrupo.photoUrl).fitCenter()
                    .into(holder.binding.image);
            holder.binding.destinatarios.setTextColor(Color.BLACK);
            holder.binding.destinatarios.setText(invitacionGrupo.nombre);
            // Builds text such as "12 <miembros>. <nombreMunicipio>", using the localized word
            // from resources.
            holder.binding.textFecha.setText(""+invitacionGrupo.numeroMiembros+" "+activity.getString(R.string.miembros)+". "+invitacionGrupo.nombreMunicipio);
            holder.binding.textInvitadoPor.setText(activity.getApplicationContext().getString(R.string.invitadoPor)+": "+invitacionGrupo.getNombreCompletoQuienInvita());
        }
    }

    /**
     * Holds the generated view binding so onBindViewHolder can reach the row's views without
     * lookups.
     */
    public static class InvitacionViewHolder extends RecyclerView.ViewHolder {

        private final IteminvitacioneseventoBinding binding;

        public InvitacionViewHolder(IteminvitacioneseventoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Replaces the list and token without notifying RecyclerView. Callers must call
     * notifyDataSetChanged afterwards.
     */
    public void AdaptadorNuevo(ArrayList<InvitacionesAdaptador> subscribe, String token2){

        tokenGuardado=token2;
        solicitudes=subscribe;
    }

    /**
     * Runs one accept or refuse. onPreExecute refreshes the token and shows the dialog on the main
     * thread. doInBackground calls the server and sets hayError, isOnlyTiket and mensajeError.
     * onPostExecute then applies the outcome to the list on the main thread.
     */
    public class AsyncClass extends AsyncTask<Void,String,Void> {
        ProgressDialog dialog;
        boolean isOnlyTiket=false,hayError=false;
        String mensajeError="";
        Login loginFichero=null;
        final int idInvitacion=idInvitacionHilo,tipoInvitacion=tipoInvitacionHilo;
        final Integer idAsociada=idAsociadaInvitacion;
        /**
         * Keeps the row object rather than its index, so removal later targets this invitation
         * even if other rows were removed in the meantime.
         */
        final InvitacionesAdaptador invitacionABorrar=solicitudes.get(posicionInvitacionABorrar);
        final boolean aceptar=AceptarHilo;

        @Override
        protected void onPreExecute() {

            try {

                DaoFichero dao = new DaoFichero();

                // Reloads the stored login so the call uses the current token. The object is also
                // kept so an event task can update its invitation count.
                loginFichero =dao.leerJugador(activity);
                if (loginFichero != null) {
                    tokenGuardado =loginFichero.token;
                }

                //Barra de progreso indeterminada
                dialog = ProgressDialog.show(activity, "", activity.getString(R.string.cargando));
                // The back key cancels the dialog, which cancels the task through its listener.
                // Touches outside the dialog do not.
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(false);
                // Removes the dimming so the list stays visible behind the spinner.
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                dialog.setOnCancelListener(dialog -> handleOnBackButton());
            } catch (Exception Ex) {
            }
        }

        @Override
        protected Void doInBackground(Void... voids) {

                ConexionServidor objCon = new ConexionServidor();

                // Group invitations report success as the string OK. Any other non-empty reply
                // becomes the error message shown to the user.
                if(tipoInvitacion != TIPO_INVITACION_EVENTO) {
                    String mensaje = objCon.acceptInvitation(tokenGuardado, idInvitacion,aceptar);

                    if (!mensaje.equalsIgnoreCase("")) {
                        if (mensaje.equalsIgnoreCase("OK")) { //OK
                            hayError = false;

                        } else {
                            mensajeError = mensaje;
                            hayError = true;
                        }
                    }
                }else{ //ACEPTAR EVENTO

                    try{

                        // Event invitations report failure through exceptions instead of a reply
                        // string.
                        objCon.acceptEventInvitation(activity,tokenGuardado,idInvitacion,aceptar);

                        hayError = false;
                    }catch (ExceptionOnlyTiket etiket){
                        //Necesita ir a comprar el tiket
                        isOnlyTiket=true;
                    }catch (ExceptionGeneral ex){
                        // The exception message becomes the toast text in onPostExecute.
                        mensajeError=ex.getMessage();
                        hayError=true;

                    }

                }

            return null;
        }


        protected void onPostExecute(Void result) {

            try {

                if (!hayError) {
                    // A needs-ticket outcome also reaches this branch, because hayError stays
                    // false. The row is therefore removed before the payment redirect below.
                    solicitudes.remove(invitacionABorrar);

                    AdaptadorNuevo(solicitudes,tokenGuardado);
                    notifyDataSetChanged();

                    //Indico que ya se ha leido alguna de estas invitaciones
                    SharedPreferences preferences = activity.getSharedPreferences("MisPreferencias", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putBoolean("invitacionesEventoLeidas",true);
                    editor.apply();

                    //Si ya no quedan invitaciones muestro el mensaje de que no hay invitaciones
                    if(solicitudes.isEmpty()){
                        noInvitaciones.setVisibility(View.VISIBLE);
                    }else{
                        noInvitaciones.setVisibility(View.GONE);
                    }

                    // Only event tasks with a loaded login update the stored pending count.
                    if(tipoInvitacion == TIPO_INVITACION_EVENTO && loginFichero != null){ //ACEPTAR EVENTO y actualizo el numero de invitacines

                        // Decrements the count and clamps it at 0, so 1 becomes 0 and 0 stays 0.
                        // The login is then written back to its file.
                        loginFichero.invitaciones--;

                        if(loginFichero.invitaciones<0){
                            loginFichero.invitaciones=0;
                        }

                        DaoFichero daoFichero = new DaoFichero();
                        daoFichero.escribirJugador(loginFichero,activity.getApplicationContext());
                    }

                    //Si ha tenido que ir a comprar el tiket se lleva a la pantalla de pago
                    if(isOnlyTiket && idAsociada!=null && idAsociada>0) {
                        activity.irPaginaPartidoFormaPagoApuntarse(idAsociada);
                        Utils.muestraToastArriba(activity, ContextCompat.getColor(activity, R.color.colorPrimary), activity.getString(R.string.eventoSoloOnlineNecesarioTiket), ContextCompat.getColor(activity, R.color.white));
                    }


                }else{
                    // Shows the server's message or the exception's message for a failed call.
                    Toast.makeText(activity.getApplicationContext(), mensajeError, Toast.LENGTH_LONG).show();
                }
            } catch (Exception Ex) {
            }

            // Runs outside the try block, so the dialog closes even if updating the list throws.
            if (dialog != null) {

                dialog.dismiss();
            }
            // Clears the task reference once the work is done, only if it is still the latest task.
            if(task==this){
                task=null;
            }
        }
    }

    /**
     * Called by the dialog's cancel listener. A cancelled AsyncTask does not
     * reach onPostExecute, so cancelling from the dialog leaves the list unchanged.
     */
    private void handleOnBackButton(){

        if(task!=null){

            task.cancel(true);
            task=null;
        }

    }

}
