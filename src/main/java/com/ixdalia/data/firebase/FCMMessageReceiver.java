/*
 * Receives Firebase Cloud Messaging pushes and turns them into Android notifications or in-app
 * refresh signals. onMessageReceived sends messages that carry a notification block to
 * sendNotification, which posts one plain notification. Data-only messages go to
 * sendDataNotification, which first asks the application object whether the target screen is
 * already open. When that screen does not handle the message in place, preparaYLanzaNotificacion
 * appends the message to a JSON list kept in shared preferences under a key built from tipo and
 * parametroExtraId and picks a singular or counted plural title. createNotification then posts a
 * stacked notification under an id derived from the same pair. The nested
 * NotificationDeletedReceiver removes that preference entry when the user dismisses the
 * notification, and createNotificationChannel registers the channel that both builders post to.
 */
package com.ixdalia.data.firebase;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.ixdalia.Main;
import com.ixdalia.MyApp;
import com.ixdalia.R;
import com.ixdalia.util.Utils;

import java.util.Map;

import org.json.JSONArray;

public class FCMMessageReceiver extends FirebaseMessagingService {

    private static final String TAG = "FCM";
    /**
     * Values of the "tipo" field in data pushes. Only some of them get a dedicated title in
     * preparaYLanzaNotificacion; the others use the strings sent by the server.
     */
    public static final int PUSH_EVENT_INVITATION = 1;
    public static final int PUSH_FRIENDS_REQUEST = 2;
    public static final int PUSH_NEW_MESSAGE = 3;
    public static final int PUSH_WAITINGLIST = 4;
    public static final int PUSH_EVENT_ALARM = 5;
    public static final int PUSH_GROUP_INVITATION = 6;
    public static final int PUSH_NEW_EVENT_COMMENT = 7;
    public static final int PUSH_NEW_MESSAGE_PARTE_IXDALIA = 8;
    public static final int PUSH_REMEMBER_VOTE_MVP = 9;
    public static final int PUSH_JOIN_EVENT_BY_FRIEND = 10;
    public static final int PUSH_NEW_GROUP_COMMENT = 11;
    public static final int PUSH_EVENT_CHANGE = 12;
    public static final int PUSH_EVENT_SUSPEND = 13;
    public static final int PUSH_SET_RESULTS = 14;
    public static final int PUSH_TOURNAMENT_INVITATION = 15;
    public static final int PUSH_ADD_GROUP_MEMBER = 16;
    public static final int PUSH_YOU_REMOVED_FROM_EVENT = 17;
    public static final int PUSH_EVENT_FULL = 18;
    public static final int PUSH_EVENT_NOT_ALREADY_FULL = 19;
    public static final int PUSH_EVENT_PROMO = 20;
    public static final int PUSH_INTERESTING_EVENTS = 21;
    public static final int PUSH_OPEN_CLUB = 22;
    public static final int PUSH_OPEN_PRO = 23;
    public static final int PUSH_OPEN_PADDLE_LEVEL = 24;
    public static final int PUSH_COPY_PLAYER = 25;
    public static final int PUSH_REMEMBER_SLOT_CONFIRMATION = 26;
    public static final int PUSH_MOVE_EVENT = 27;
    public static final int PUSH_INVITE_FRIENDS = 28;
    public static final int PUSH_REMEMBER_FILL_EVENT_REPORT = 29;
    public static final int PUSH_REMEMBER_VALIDATE_EVENT_REPORT = 30;
    public static final int PUSH_TIME_PREFERENCES = 31;
    public static final int PUSH_ADD_TIME_PREFERENCES = 32;
    public static final int PUSH_REMEMBER_COURT = 33;
    public static final int PUSH_MOVE_LIKED_EVENT = 34;
    public static final int PUSH_REQUEST_EVENT = 35;

    /**
     * Extra key that carries the "tipo_id" suffix from the delete PendingIntent to
     * NotificationDeletedReceiver.
     */
    private final static String ID_NOTIFICATION = "idnotification";
    public final static String ACTION_CANCEL_INTENT = "com.ixdalia.notification_cancelled";
    /**
     * Name of the preferences file written by preparaYLanzaNotificacion and cleared by
     * NotificationDeletedReceiver; both must use the same name.
     */
    public static final String MESSAGE_RECEIVER_PREFERENCES = "com.ixdalia.FCMMMessageReceiver";

    @Override
    public void onNewToken(String token) {
        // Logs the refresh without writing the token value.
        Log.d(TAG, "Refreshed token");
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "Message received");

        try {

            // A notification block takes priority, so a message that has both a block and data is
            // shown through sendNotification and its data is ignored here.
            if (remoteMessage.getNotification() != null) {
                sendNotification(remoteMessage.getNotification());
            } else if (!remoteMessage.getData().isEmpty()) {
                sendDataNotification(remoteMessage.getData());
            } else {
                // Messages with neither part are handed back to the Firebase base class.
                super.onMessageReceived(remoteMessage);
            }
        } catch (Exception e) {
            // Any exception thrown while building, for example a parse failure of a numeric field
            // in sendDataNotification, ends up here and the message falls back to default
            // handling.
            Log.d(TAG, "Error on receiving notification: " + e.getMessage());
            super.onMessageReceived(remoteMessage);
        }
    }

    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param notification FCM message body received.
     */
    private void sendNotification(RemoteMessage.Notification notification) {

        Log.d(TAG, "Notification from firebase");

        // CLEAR_TASK with NEW_TASK restarts Main as the only activity when the user taps the
        // notification.
        Intent intent = new Intent(this, Main.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        String channelId = getString(R.string.default_notification_channel_id);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .setChannelId(channelId)
                        .setSmallIcon(R.drawable.notification_icon)
                        .setColor(ContextCompat.getColor(this,R.color.colorPrimary))
                        .setAutoCancel(true)
                        .setContentTitle(notification.getTitle())
                        .setContentText(notification.getBody())
                        .setContentIntent(pendingIntent);

        // The fixed id 0 means each new notification-block message replaces the previous one
        // instead of stacking.
        final int notifId = 0;
        sendNotify(notificationBuilder, notifId);


    }

    /**
     * Create and show a notification from the data payload sent by the server.
     *
     * @param notification FCM message data received.
     */
    private void sendDataNotification(Map<String, String> notification) {

        Log.d(TAG, "Notification from server");

        // These defaults apply when there is no "payload" key: tipo 0, screen 0, id -1 and an
        // empty payload, which then go through the normal display path.
        String payload = "";
        String cadenaSingular = "";
        String cadenaPlural = "";
        int pantallaDondeIr = 0;
        int tipo = 0;
        int parametroExtraId = -1;
        String image = null;

        if (notification.containsKey("payload")) {
            payload = notification.get("payload");
            // "tipo" and "pantallaDondeIr" are required once "payload" is present; a missing or
            // non-numeric value throws NumberFormatException, which is caught in
            // onMessageReceived.
            tipo = Integer.parseInt(notification.get("tipo"));
            pantallaDondeIr = Integer.parseInt(notification.get("pantallaDondeIr"));
            cadenaSingular = notification.get("cadenaSingular");
            cadenaPlural = notification.get("cadenaPlural");
            if (notification.containsKey("parametroExtraId"))
                parametroExtraId = Integer.parseInt(notification.get("parametroExtraId"));
            if (notification.containsKey("image"))
                image = notification.get("image");
        }

        Log.d(TAG, "dmControl: payload = " + payload);
        Log.d(TAG, "dmControl: tipo = " + tipo);
        Log.d(TAG, "dmControl: parametroExtraId = " + parametroExtraId);
        // The application object tracks which screen and which entity id are in the foreground;
        // the checks below depend on it.
        MyApp app = (MyApp) getApplicationContext();
        if (app != null) {
            // Screens 20, 6 and 11 are the group forum, the conversation and the event forum
            if (app.isPantallaAbiertaYVisualizada(pantallaDondeIr, parametroExtraId)) {
                if (pantallaDondeIr == Utils.PANTALLA_GRUPO_FORO) {
                    updateInfoGrupoForo();
                    reproducirSonidoNotificacion();
                } else if (pantallaDondeIr == Utils.PANTALLA_MENSAJES_CONVERSACION) {
                    updateInfoMensajesConversacion();
                    reproducirSonidoNotificacion();
                } else if (pantallaDondeIr == Utils.PANTALLA_EVENTO_FORO) {
                    updateInfoPartidoForo();
                    reproducirSonidoNotificacion();
                } else {
                    preparaYLanzaNotificacion(tipo, payload, parametroExtraId, pantallaDondeIr, cadenaSingular, cadenaPlural, image);
                }
            } else if (app.isPantallaAbiertaYPantallaApagada(pantallaDondeIr, parametroExtraId)) {
                if (pantallaDondeIr == Utils.PANTALLA_GRUPO_FORO) {
                    app.setNecesitaActualizarForo(true);
                    reproducirSonidoNotificacion();
                } else if (pantallaDondeIr == Utils.PANTALLA_MENSAJES_CONVERSACION) {
                    app.setNecesitaActualizarConversacion(true);
                    reproducirSonidoNotificacion();
                } else if (pantallaDondeIr == Utils.PANTALLA_EVENTO_FORO) {
                    app.setNecesitaActualizarForoPartido(true);
                    reproducirSonidoNotificacion();
                } else {
                    preparaYLanzaNotificacion(tipo, payload, parametroExtraId, pantallaDondeIr, cadenaSingular, cadenaPlural, image);
                }
            }else {
                preparaYLanzaNotificacion(tipo, payload, parametroExtraId, pantallaDondeIr, cadenaSingular, cadenaPlural, image);

            }
        } else {
            preparaYLanzaNotificacion(tipo, payload, parametroExtraId, pantallaDondeIr, cadenaSingular, cadenaPlural, image);

        }


    }

    /**
     * Implicit broadcasts that the open forum or conversation screens listen for so they can
     * reload their content.
     */
    private void updateInfoGrupoForo() {
        Intent intent = new Intent("com.ixdalia.broadcastGroupForo");
        sendBroadcast(intent);
    }

    private void updateInfoPartidoForo() {
        Intent intent = new Intent("com.ixdalia.broadcastPartidoForo");
        sendBroadcast(intent);
    }

    private void updateInfoMensajesConversacion() {
        Intent intent = new Intent("com.ixdalia.broadcastMensajesConversacion");
        sendBroadcast(intent);
    }

    /**
     * Plays the default notification sound once. A failure, such as getRingtone giving null, is
     * swallowed so the message handling goes on.
     */
    public void reproducirSonidoNotificacion() {
        try {
            Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            Ringtone r = RingtoneManager.getRingtone(this, notification);
            r.play();
        } catch (Exception e) {
            // No tiene por que saberlo
        }
    }

    private void preparaYLanzaNotificacion(int tipo, String payload, int parametroExtraId, int pantallaDondeIr, String cadenaSingular, String cadenaPlural, String image) {

        // Each tipo and id pair keeps its own JSON array of truncated payloads in this file. The
        // array is the stack that the notification shows.
        SharedPreferences preferences = this.getSharedPreferences(FCMMessageReceiver.MESSAGE_RECEIVER_PREFERENCES, MODE_PRIVATE);
        // Tipo and id are joined with "_", so tipo 3 with id 42 gives "notification3_42".
        // NotificationDeletedReceiver rebuilds the same key from ID_NOTIFICATION, so both must
        // stay in step.
        String notificationPrefName = "notification" + tipo + "_" + parametroExtraId;

        JSONArray savedNotifications = null;
        try {
            // If the stored value cannot be parsed, savedNotifications stays null and size stays
            // 0. A new array is created further down, so the old stack is dropped.
            savedNotifications = new JSONArray(preferences.getString(notificationPrefName, "[]"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        int size = 0;
        if (savedNotifications != null) {
            size = savedNotifications.length();
        }

        // The server-sent singular string is the fallback for any tipo that has no case below.
        String title = cadenaSingular;
        // The first message of a stack gets a singular title; later ones get a counted plural
        // title.
        if (size <= 0) {
            switch (tipo) {
                case PUSH_FRIENDS_REQUEST:
                    title = getString(R.string.peticionAmistad);
                    break;
                case PUSH_NEW_MESSAGE:
                case PUSH_NEW_MESSAGE_PARTE_IXDALIA:
                    title = getString(R.string.nuevoMensajeNotificacion);
                    break;
                case PUSH_EVENT_INVITATION:
                    title = getString(R.string.invitacionEvento);
                    break;
                case PUSH_EVENT_ALARM:
                    title = getString(R.string.alarmaEvento);
                    break;
                case PUSH_WAITINGLIST:
                    title = getString(R.string.listaEsperaNotificacion);
                    break;
                case PUSH_GROUP_INVITATION:
                    title = getString(R.string.invitacionGrupo);
                    break;
                case PUSH_NEW_EVENT_COMMENT:
                    title = getString(R.string.comentarioForoEvento);
                    break;
                case PUSH_REMEMBER_VOTE_MVP:
                    title = getString(R.string.recuerdaVotar);
                    break;
                case PUSH_JOIN_EVENT_BY_FRIEND:
                    title = getString(R.string.teHanApuntadoEvento);
                    break;
                case PUSH_NEW_GROUP_COMMENT:
                    title = getString(R.string.nuevoComentarioForoGrupo);
                    break;
            }
        } else {
            // Counts the message now arriving. With two payloads already saved, size becomes 3 and
            // the title reads "3 " followed by the plural string.
            size++;
            title = cadenaPlural;
            switch (tipo) {
                case PUSH_FRIENDS_REQUEST:
                    title = getString(R.string.peticionAmistadPlural);
                    break;
                case PUSH_NEW_MESSAGE:
                case PUSH_NEW_MESSAGE_PARTE_IXDALIA:
                    title = getString(R.string.nuevoMensajeNotificacionPlural);
                    break;
                case PUSH_EVENT_INVITATION:
                    title = getString(R.string.invitacionEventoPlural);
                    break;
                case PUSH_EVENT_ALARM:
                    title = getString(R.string.alarmaEventoPlural);
                    break;
                case PUSH_WAITINGLIST:
                    title = getString(R.string.listaEsperaNotificacionPlural);
                    break;
                case PUSH_GROUP_INVITATION:
                    title = getString(R.string.invitacionGrupoPlural);
                    break;
                case PUSH_NEW_EVENT_COMMENT:
                    title = getString(R.string.comentarioForoEventoPlural);
                    break;
                case PUSH_REMEMBER_VOTE_MVP:
                    title = getString(R.string.recuerdaVotarPlural);
                    break;
                case PUSH_JOIN_EVENT_BY_FRIEND:
                    title = getString(R.string.teHanApuntadoEventoPlural);
                    break;
                case PUSH_NEW_GROUP_COMMENT:
                    title = getString(R.string.nuevoComentarioForoGrupoPlural);
                    break;
            }
            title = size + " " + title;
        }

        // Only the stored copy is cut: a 250-character payload is saved as its first 200
        // characters plus "...", which is 203 characters. The full text still goes to
        // createNotification.
        String payloadTruncado = payload.length() > 200 ? payload.substring(0, 200) + "..." : payload;

        SharedPreferences.Editor editor = preferences.edit();
        if (savedNotifications == null)
            savedNotifications = new JSONArray();

        savedNotifications.put(payloadTruncado);
        editor.putString(notificationPrefName, savedNotifications.toString());
        Log.d("JSON PREF", savedNotifications.toString());
        // apply writes asynchronously. The in-memory array, not the preference, is passed on, so
        // the notification already includes this message.
        editor.apply();

        createNotification(tipo, title, savedNotifications, payload, image, parametroExtraId, pantallaDondeIr);
    }

    private void createNotification(int tipo, String tituloNotificacion, JSONArray savedNotifications, String payload, String image, int parametroExtraId, int pantallaDondeIr) {

        try {

        Intent intent = new Intent(this, Main.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);

        Bundle bundle = new Bundle();
        bundle.putInt("tipoNotificacion", tipo);
        bundle.putInt("parametroExtraId", parametroExtraId);
        bundle.putInt("pantallaDondeIr", pantallaDondeIr);
        bundle.putString("tituloNotificacion", tituloNotificacion);
        bundle.putString("mensajeNotificacion", payload);
        intent.putExtras(bundle);
            // A unique action per call makes each Intent distinct for PendingIntent matching.
            // Without it, request code 0 would match the earlier PendingIntent, and
            // FLAG_UPDATE_CURRENT would rewrite its extras.
            intent.setAction(Long.toString(System.currentTimeMillis()));


        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        //Rellenamos tambien el de borrado
        Intent ideleted = new Intent(this, NotificationDeletedReceiver.class);
        // NotificationDeletedReceiver reads the "tipo_id" extra to know which preference entry to
        // remove when the notification is dismissed.
        ideleted.setAction(ACTION_CANCEL_INTENT);
        ideleted.putExtra(ID_NOTIFICATION, tipo + "_" + parametroExtraId);
        // The request code follows tipo and id, so FLAG_CANCEL_CURRENT cancels only the earlier
        // delete PendingIntent of the same stack.
        PendingIntent deletedPendingIntent = PendingIntent.getBroadcast(this, (tipo + "_" + parametroExtraId).hashCode(),
                ideleted,
                PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        Spannable wordtoSpan = new SpannableString(payload);
        // Shrinks the collapsed one-line text to 80% of normal size over the whole payload.
        wordtoSpan.setSpan(new RelativeSizeSpan(0.8f), 0, payload.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Derived from tipo and id. Posting again with the same id replaces the visible
        // notification, which is how the grouped inbox updates in place.
        final int notificationId = (tipo + "_" + parametroExtraId).hashCode();
        String channelId = getString(R.string.default_notification_channel_id);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId)
                .setChannelId(channelId)
                .setSmallIcon(R.drawable.notification_icon)
                .setColor(ContextCompat.getColor(this,R.color.colorPrimary))
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .setDeleteIntent(deletedPendingIntent)
                .setContentTitle(tituloNotificacion);
        // Once preparaYLanzaNotificacion has appended the new payload, the array holds at least
        // one entry. A single entry shows the full payload as big text.
        if (savedNotifications == null || (savedNotifications != null && savedNotifications.length() == 0)) {
            notificationBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(payload)).setContentText(wordtoSpan);
        } else if (savedNotifications.length() == 1) {
            notificationBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(payload)).setContentText(wordtoSpan);
        } else {
            // Show the five most recent messages, newest first
            NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
            // Walks the array from the newest entry back and adds at most five lines. With seven
            // entries, it shows indices 6 down to 2.
            for (int i = savedNotifications.length() - 1, j = 0; i >= 0 && j < 5; i--, j++) {
                inboxStyle.addLine(savedNotifications.getString(i));
            }
            // Shows "..." when older messages are hidden beyond the five shown.
            if (savedNotifications.length() > 5)
                inboxStyle.addLine("...");
            notificationBuilder.setStyle(inboxStyle).setContentText(wordtoSpan);

        }

        if (image != null) {
            // Glide is started from the main thread through a handler posted to the main looper,
            // not from the thread that delivers the message.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(() -> Glide.with(FCMMessageReceiver.this).
                    asBitmap()
                    .load(image)
                    .circleCrop()
                    .into(new CustomTarget<Bitmap>(120, 120) {

                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            notificationBuilder.setLargeIcon(resource);
                            // Each of the three callbacks posts the notification, so it appears
                            // whether or not the image loads. A repeat post under the same id
                            // replaces the earlier one.
                            FCMMessageReceiver.this.sendNotify(notificationBuilder, notificationId);
                        }

                        @Override
                        public void onLoadCleared(Drawable placeholder) {
                            FCMMessageReceiver.this.sendNotify(notificationBuilder, notificationId);

                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            FCMMessageReceiver.this.sendNotify(notificationBuilder, notificationId);

                        }
                    }));


        } else {
            // With no image, the notification is posted at once.
            FCMMessageReceiver.this.sendNotify(notificationBuilder, notificationId);
        }
        } catch (Exception e) {
            // Failures while building or posting are only printed. The payload has already been
            // saved to preferences, so it still counts toward the next stack.
            e.printStackTrace();
        }

    }

    /**
     * Builds the notification and posts it. Posting under an existing id updates that notification
     * in place.
     */
    private void sendNotify(NotificationCompat.Builder notificationBuilder, int notificationId) {
        Notification notificationBuilt = notificationBuilder.build();
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        notificationManager.notify(notificationId, notificationBuilt);
    }


    /**
     * Runs when the user dismisses a stacked notification. It deletes the saved payload list for
     * that tipo and id pair, so the next message starts again with a singular title.
     */
    public static class NotificationDeletedReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String idnotification = null;
            if (intent.hasExtra(FCMMessageReceiver.ID_NOTIFICATION)) {
                idnotification = intent.getStringExtra(FCMMessageReceiver.ID_NOTIFICATION);
            }

            if (idnotification != null) {
                SharedPreferences preferences = context.getSharedPreferences(FCMMessageReceiver.MESSAGE_RECEIVER_PREFERENCES, Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                // The key is rebuilt as "notification" plus the "tipo_id" extra. This must match
                // the key format in preparaYLanzaNotificacion, or the stack is never cleared.
                editor.remove("notification" + idnotification);
                Log.d(TAG, "Borramos notificacion " + idnotification);
                editor.apply();
            }

        }
    }

    /**
     * Registers the high-importance, vibrating channel that both builders use. It has to run
     * before any sendNotify call on devices that use notification channels. The channel id string
     * also serves as the visible channel name.
     */
    public static void createNotificationChannel(Context context) {
        String name = context.getString(R.string.default_notification_channel_id);

        NotificationChannel channel = new NotificationChannel(name, name, NotificationManager.IMPORTANCE_HIGH);
        channel.enableVibration(true);

        // Register the channel with the system
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Creating a channel whose id already exists does not change its importance, so calling
        // this again does not reset user choices.
        notificationManager.createNotificationChannel(channel);
    }
}
