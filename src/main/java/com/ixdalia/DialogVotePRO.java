/*
 * Dialog that lets a user rate an event's organizer with stars, a title and a comment. It shows
 * the organizer's name and photo, keeps the vote button disabled until a rating is chosen, and
 * then runs AsyncSendVote. The task reads the stored login, sends the vote with the event id, logs
 * an analytics event and hands the server's answer to the owner activity through OnSendVotePRO.
 * The close button and cancelling the progress dialog both go through cancelTasks.
 */
package com.ixdalia;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.bumptech.glide.Glide;
import com.ixdalia.data.ConexionServidor;
import com.ixdalia.data.firebase.AnalyticsEvent;
import com.ixdalia.data.firebase.FirebaseAnalyticsLogger;
import com.ixdalia.databinding.DialogVoteProBinding;
import com.ixdalia.modelo.Login;
import com.ixdalia.modelo.PartidoInfo;

public class DialogVotePRO extends Dialog {
    Context context;
    AsyncSendVote taskSendVote;
    Integer rate;
    String titleRate, commentRate;
    PartidoInfo partidoInfo;
    String isErrorVotePRO = null;

    /**
     * The owner activity must implement this to receive the vote result; the string passed is
     * whatever votePROinEvent returned, or null if no request was made.
     */
    public interface OnSendVotePRO {
        void onFinishSendVote(String result);
    }

    /**
     * contextBase hosts the dialog window, while context is used for the application state, Glide,
     * the progress dialog and reading the stored login.
     */
    public DialogVotePRO(Context contextBase, Context context, PartidoInfo partidoInfo) {
        super(contextBase);
        this.context = context;
        this.partidoInfo = partidoInfo;
        try {
            this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            setCancelable(true);
            setCanceledOnTouchOutside(false);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            DialogVoteProBinding binding = DialogVoteProBinding.inflate(this.getLayoutInflater());
            setContentView(binding.getRoot());

            // Boton cancelar
            binding.bCloseVotePRO.setOnClickListener(new ButtonDialogHandler(this));

            binding.nameOrganizer.setText(partidoInfo.nombreOrganizador);
            String pathPhotoServer = ((MyApp) this.context.getApplicationContext()).getPhotoProfileServer();
            // When the application supplies a photo server path, the second image field is
            // appended to it; otherwise the first image field is loaded as is.
            String imageUrl = pathPhotoServer == null ? partidoInfo.imagenOrganizador : pathPhotoServer + partidoInfo.imagenOrganizador2;
            Glide.with(this.context).load(imageUrl).error(R.drawable.iconotimpik).fitCenter().into(binding.iconOrganizer);

            binding.ratingPro.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
                // The float rating is truncated to an int, so 3.5 stars is sent as 3, and any
                // change enables voting.
                binding.bVote.setEnabled(true);
                this.rate = (int) rating;
            });

            binding.bVote.setEnabled(false);
            binding.bVote.setOnClickListener(v -> {
                // rate stays null until the rating bar reports a change, so this guards against a
                // click before any rating.
                if (rate != null) {
                    titleRate = binding.editTitlePRO.getText().toString();
                    commentRate = binding.editCommentPRO.getText().toString();
                    try {
                        Log.d("DialogVotePRO", "star conexion con " + rate + " title: " + titleRate + " comentario: " + commentRate);
                        taskSendVote = new AsyncSendVote();
                        taskSendVote.execute();
                    } catch (Exception ignored) {
                    }
                }
            });

        } catch (Exception ignored) {
        }
    }

    public void cancelTasks() {
        if (taskSendVote != null) {
            taskSendVote.cancel(true);
            taskSendVote = null;
        }
    }

    /**
     * Cancels any running vote before dismissing, so a late reply does not reach the owner
     * activity.
     */
    private class ButtonDialogHandler implements View.OnClickListener {

        DialogVotePRO dialogParent;

        private ButtonDialogHandler(DialogVotePRO dialogVotePRO) {
            dialogParent = dialogVotePRO;
        }

        @Override
        public void onClick(View v) {
            try {
                dialogParent.cancelTasks();//ayuda a liberar recursos
                dialogParent.dismiss(); //cierra el dialog
            } catch (Exception ignored) {
            }
        }
    }

    public class AsyncSendVote extends AsyncTask<Void, String, Void> {

        String tokenGuardado = "";

        ProgressDialog dialogProgress;

        @Override
        protected void onPreExecute() {
            //Cargamos el ProgressDialog
            try {
                dialogProgress = ProgressDialog.show(context, "", context.getString(R.string.cargando));
                dialogProgress.setCancelable(true);
                dialogProgress.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                dialogProgress.setOnCancelListener(dialog -> cancelTasks());
            } catch (Exception ignored) {
            }
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            //Cargamos el token guardado
            ConexionServidor con = new ConexionServidor();

            // The login is read on the background thread; if none is stored, no vote is sent and
            // the error field stays as it was.
            Login login = new DaoFichero().leerJugador(context);

            if (login != null) {
                tokenGuardado = login.token;
                isErrorVotePRO = con.votePROinEvent(tokenGuardado, partidoInfo.idEvento, rate, titleRate, commentRate);
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            //Quitamos ProgressDialog
            try {
                if (dialogProgress != null) dialogProgress.dismiss();
                // The analytics event is logged on every completion, whatever the result; if the
                // owner activity is unset or does not implement OnSendVotePRO, the cast throws,
                // the exception is swallowed and no result is delivered.
                FirebaseAnalyticsLogger.getInstance(context).sendEvent(AnalyticsEvent.EVENT_RATE_ORGANIZER);
                ((OnSendVotePRO) getOwnerActivity()).onFinishSendVote(isErrorVotePRO);
            } catch (Exception ignored) {
            }
        }
    }
}
