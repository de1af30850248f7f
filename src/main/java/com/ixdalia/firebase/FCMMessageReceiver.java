/*
 * Receives Firebase Cloud Messaging messages and turns them either into system notifications or
 * into silent refreshes of screens already open. A console message with a notification part
 * becomes a fixed notification. A server data message is routed by pantallaDondeIr and the
 * open-screen state kept in MyApp. An open, visible forum or conversation screen gets a broadcast
 * and a sound, an open screen with the display off gets a refresh flag and a sound, and every
 * other case gets a notification. Unseen messages are gathered in SharedPreferences per tipo and
 * parametroExtraId, so repeats update one notification with a counted title and inbox lines.
 * NotificationDeletedReceiver clears that list when the user dismisses the notification, and
 * createNotificationChannel creates the channel every builder here posts to.
 */
package com.ixdalia.firebase;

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
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

import java.util.Map;

import org.json.JSONArray;

public class FCMMessageReceiver extends FirebaseMessagingService {

    /**
     * The SharedPreferences file is shared by preparaYLanzaNotificacion, which appends messages,
     * and NotificationDeletedReceiver, which removes them.
     */
    public final static String MESSAGE_RECEIVER_PREFERENCES = "com.ixdalia.FCMMMessageReceiver";
    // Intent actions
    public static final String ACTION_CANCEL_INTENT = "com.ixdalia.notification_cancelled";
    // Constantes para extras del Intent
    private static final String ID_NOTIFICATION = "idnotification";
    // Firebase tag for LogCat
    private static final String TAG = "FCM";
    // Constantes de App
    public static final int REQUEST_PUSH_PERMISSIONS = 1;
    // Constantes de tipos de push
    public static final int PUSH_EVENT_INVITATION = 1;
    /**
     * The values 1 to 11 get local singular and plural titles in preparaYLanzaNotificacion, with 8
     * sharing the new-message titles of 3. The higher types take their titles from the server's
     * cadenaSingular and cadenaPlural.
     */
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


    @Override
    public void onNewToken(String refreshedToken) {
        // The refreshed token is only logged here; this method sends nothing to the server.
        Log.d(TAG, "Refreshed token");
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        Log.d(TAG, "Message received");

        // A notification part takes priority over data. Any exception, such as a missing or
        // non-numeric tipo, is logged and the message goes to the base class instead.
        try {
            if (remoteMessage.getNotification() != null)
                sendNotification(remoteMessage.getNotification()); // Notification from firebase console
            else if (!remoteMessage.getData().isEmpty())
                sendDataNotification(remoteMessage.getData()); // Notification from server
            else
                super.onMessageReceived(remoteMessage);

        } catch (Exception e) {
            Log.d(TAG, "Error on receiving notification: " + e.getMessage());
            super.onMessageReceived(remoteMessage);
        }
    }

    // arranca la actividad cuando se clicka en una notificación de firebase
    private void sendNotification(RemoteMessage.Notification extras) {

        Log.d(TAG, "Notification from firebase");

        // Console notifications use request code 0 with FLAG_UPDATE_CURRENT and notification id 0,
        // so each new one replaces the previous one and its intent.
        Intent intent = new Intent(this, Main.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        String channelId = getString(R.string.default_notification_channel_id);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .setSmallIcon(R.drawable.notification_icon)
                        .setColor(ContextCompat.getColor(this, R.color.nuevo_verde_claro_mediano))
                        .setChannelId(channelId)
                        .setContentTitle(extras.getTitle())
                        .setContentText(extras.getBody())
                        .setContentIntent(pendingIntent);

        sendNotify(notificationBuilder, 0);
    }

    // arranca la actividad cuando se clicka en una notificación enviada desde el server
    private void sendDataNotification(Map<String, String> data) {

        Log.d(TAG, "Notification from server");

        // These defaults apply when the data has no payload key: empty text, tipo 0, screen 0 and
        // id -1. With tipo 0 the title falls through to cadenaSingular.
        String payload = "";
        String cadenaSingular = "";
        String cadenaPlural = "";
        int tipo = 0;
        int pantallaDondeIr = 0;
        int parametroExtraId = -1;
        String image = null;
        if (data.containsKey("payload")) {
            payload = data.get("payload");
            // When payload is present, tipo and pantallaDondeIr must be present and numeric.
            // Integer.parseInt throws on null or bad text, and onMessageReceived catches the
            // exception.
            tipo = Integer.parseInt(data.get("tipo"));
            pantallaDondeIr = Integer.parseInt(data.get("pantallaDondeIr"));
            cadenaSingular = data.get("cadenaSingular");
            cadenaPlural = data.get("cadenaPlural");
            if (data.containsKey("parametroExtraId")) {
                parametroExtraId = Integer.parseInt(data.get("parametroExtraId"));
            }

            if ( data.containsKey("image") ) {
                image = data.get("image");
            }
        }

        Log.d(TAG, "dmControl: payload = " + payload);
        Log.d(TAG, "dmControl: tipo = " + tipo);
        Log.d(TAG, "dmControl: parametroExtraId = " + parametroExtraId);

        final MyApp context = (MyApp) getApplicationContext();
        if (context != null) {
            // Screens 20, 6 and 11 are handled without a notification while open, because each has
            // a broadcast or flag that refreshes its content. Any other screen code still
            // notifies.
            if (context.isPantallaAbiertaYVisualizada(pantallaDondeIr, parametroExtraId)) { // Si la pantalla está abierta y visualizada
                if (pantallaDondeIr == 20) { // Actualizamos la info, no avisamos
                    this.updateInfoGrupoForo();
                    this.reproducirSonidoNotificacion();
                } else if (pantallaDondeIr == 6) { // Actualizamos la info, no avisamos
                    this.updateInfoMensajesConversacion();
                    this.reproducirSonidoNotificacion();
                } else if (pantallaDondeIr == 11) { // Actualizamos la info, no avisamos
                    this.updateInfoPartidoForo();
                    this.reproducirSonidoNotificacion();
                } else {
                    // Otro tipo de pantalla -> se avisa con notificación
                    preparaYLanzaNotificacion(tipo, payload, parametroExtraId, pantallaDondeIr, cadenaSingular, cadenaPlural, image);
                }

            } else if (context.isPantallaAbiertaYPantallaApagada(pantallaDondeIr, parametroExtraId)) { // Si la pantalla está abierta pero no visualizada
                // With the screen open but the display off, a flag in MyApp is set instead of a
                // broadcast.
                if (pantallaDondeIr == 20) { // no avisamos al usuario
                    context.setNecesitaActualizarForo(true);
                    this.reproducirSonidoNotificacion();
                } else if (pantallaDondeIr == 6) { // no avisamos al usuario
                    context.setNecesitaActualizarConversacion(true);
                    this.reproducirSonidoNotificacion();
                } else if (pantallaDondeIr == 11) { // no avisamos al usuario
                    context.setNecesitaActualizarForoPartido(true);
                    this.reproducirSonidoNotificacion();
                } else {
                    // Otro tipo de pantalla -> se avisa con notificación
                    preparaYLanzaNotificacion(tipo, payload, parametroExtraId, pantallaDondeIr, cadenaSingular, cadenaPlural, image);
                }

            } else { // avisamos al usuario
                preparaYLanzaNotificacion(tipo, payload, parametroExtraId, pantallaDondeIr, cadenaSingular, cadenaPlural, image);
            }

        } else { // por si es null, se hace siempre
            preparaYLanzaNotificacion(tipo, payload, parametroExtraId, pantallaDondeIr, cadenaSingular, cadenaPlural, image);
        }
    }

    private void updateInfoGrupoForo() {
        // Enviamos broadcast de que se ha producido un cambio en los mensajes
        Intent broadcastIntent = new Intent("com.ixdalia.broadcastGroupForo");
        // Only receivers registered for exactly this action string get the update; the same holds
        // for the two broadcasts below.
        sendBroadcast(broadcastIntent);
    }

    private void updateInfoPartidoForo() {
        // Enviamos broadcast de que se ha producido un cambio en los mensajes
        Intent broadcastIntent = new Intent("com.ixdalia.broadcastPartidoForo");
        sendBroadcast(broadcastIntent);
    }

    private void updateInfoMensajesConversacion() {
        // Enviamos broadcast de que se ha producido un cambio en los mensajes
        Intent broadcastIntent = new Intent("com.ixdalia.broadcastMensajesConversacion");
        sendBroadcast(broadcastIntent);
    }

    /**
     * Any failure while looking up or playing the default sound is swallowed, so the sound can
     * never stop the refresh that went with it.
     */
    public void reproducirSonidoNotificacion() {
        try {
            Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            Ringtone r = RingtoneManager.getRingtone(this, notification);
            r.play();
        } catch (Exception e) {
        }
    }

    private void preparaYLanzaNotificacion(int tipo, String payload, int parametroExtraId, int pantallaDondeIr, String cadenaSingular, String cadenaPlural, String image) {
        // Guardamos en preferencias los mensajes recibidos de este tipo para saber cuántos hay aún sin ver
        // Notification preference -> <tipo.parametroExtra, [mensaje1, mensaje2, ...]>
        SharedPreferences prefs = this.getSharedPreferences(MESSAGE_RECEIVER_PREFERENCES, Context.MODE_PRIVATE);
        // Example: tipo 3 and parametroExtraId 42 give notification3_42, and the default id -1
        // gives notification3_-1. NotificationDeletedReceiver rebuilds this same key from the
        // "tipo_parametroExtraId" extra.
        String keyPreference = "notification" + String.valueOf(tipo) + "_" + String.valueOf(parametroExtraId);

        // The stored value is a JSON array of trimmed payloads, read as "[]" when absent. Text
        // that fails to parse leaves jsonArray null, which counts as zero earlier messages.
        JSONArray jsonArray;
        try {
            jsonArray = new JSONArray(prefs.getString(keyPreference, "[]"));
        } catch (Exception e) {
            jsonArray = null;
            e.printStackTrace();
        }

        // numeroPush counts the earlier unseen messages with the same key, not including this one.
        int numeroPush = (jsonArray != null) ? jsonArray.length() : 0;

        String title;
        // The first message of a key gets a singular title, and later ones get a counted plural
        // title.
        if (numeroPush <= 0) {
            switch (tipo) {
                case PUSH_EVENT_INVITATION:
                    title = this.getString(R.string.invitacionEvento);
                    break;
                case PUSH_FRIENDS_REQUEST:
                    title = this.getString(R.string.peticionAmistad);
                    break;
                case PUSH_NEW_MESSAGE:
                case PUSH_NEW_MESSAGE_PARTE_IXDALIA:
                    title = this.getString(R.string.nuevoMensajeNotificacion);
                    break;
                case PUSH_WAITINGLIST:
                    title = this.getString(R.string.listaEsperaNotificacion);
                    break;
                case PUSH_EVENT_ALARM:
                    title = this.getString(R.string.alarmaEvento);
                    break;
                case PUSH_GROUP_INVITATION:
                    title = this.getString(R.string.invitacionGrupo);
                    break;
                case PUSH_NEW_EVENT_COMMENT:
                    title = this.getString(R.string.comentarioForoEvento);
                    break;
                case PUSH_REMEMBER_VOTE_MVP:
                    title = this.getString(R.string.recuerdaVotar);
                    break;
                case PUSH_JOIN_EVENT_BY_FRIEND:
                    title = this.getString(R.string.teHanApuntadoEvento);
                    break;
                case PUSH_NEW_GROUP_COMMENT:
                    title = this.getString(R.string.nuevoComentarioForoGrupo);
                    break;
                default:
                    title = cadenaSingular;
                    break;
            }
        } else {
            String cadena;
            switch (tipo) {
                case PUSH_EVENT_INVITATION:
                    cadena = this.getString(R.string.invitacionEventoPlural);
                    break;
                case PUSH_FRIENDS_REQUEST:
                    cadena = this.getString(R.string.peticionAmistadPlural);
                    break;
                case PUSH_NEW_MESSAGE:
                case PUSH_NEW_MESSAGE_PARTE_IXDALIA:
                    cadena = this.getString(R.string.nuevoMensajeNotificacionPlural);
                    break;
                case PUSH_WAITINGLIST:
                    cadena = this.getString(R.string.listaEsperaNotificacionPlural);
                    break;
                case PUSH_EVENT_ALARM:
                    cadena = this.getString(R.string.alarmaEventoPlural);
                    break;
                case PUSH_GROUP_INVITATION:
                    cadena = this.getString(R.string.invitacionGrupoPlural);
                    break;
                case PUSH_NEW_EVENT_COMMENT:
                    cadena = this.getString(R.string.comentarioForoEventoPlural);
                    break;
                case PUSH_REMEMBER_VOTE_MVP:
                    cadena = this.getString(R.string.recuerdaVotarPlural);
                    break;
                case PUSH_JOIN_EVENT_BY_FRIEND:
                    cadena = this.getString(R.string.teHanApuntadoEventoPlural);
                    break;
                case PUSH_NEW_GROUP_COMMENT:
                    cadena = this.getString(R.string.nuevoComentarioForoGrupoPlural);
                    break;
                default:
                    cadena = cadenaPlural;
                    break;
            }
            // The count adds the current message; for example, two stored messages and a new one
            // give "3 " followed by the plural text.
            title = "" + (numeroPush + 1) + " " + cadena;
        }

        // En preferencias se guarda el mensaje recortado a 200 caracteres
        String payloadResumido = payload.length() > 200 ? payload.substring(0, 200) + "..." : payload;

        SharedPreferences.Editor editor = prefs.edit();

        if (jsonArray == null)
            jsonArray = new JSONArray();

        // Only the trimmed text is stored; for example, a 250-character payload is kept as its
        // first 200 characters plus "...". The notification body still uses the full payload.
        jsonArray.put(payloadResumido);

        // Guardamos en preferencias el json
        editor.putString(keyPreference, jsonArray.toString());
        Log.d("JSON PREF", jsonArray.toString());
        // apply writes to disk in the background but updates the in-memory preferences at once, so
        // a message arriving right after sees the new list.
        editor.apply();

        // Generamos la notificación
        this.createNotification(tipo, title, jsonArray, payload, image, parametroExtraId, pantallaDondeIr);
    }

    private void createNotification(int tipo, String title, JSONArray jsonArray, String payload, String image, int parametroExtraId, int pantallaDondeIr) {
        try {
            Intent intent = new Intent(this, Main.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            // Enviamos el tipo y el parametro id de la notificacion y si queremos que vaya a una pantalla en concreto
            Bundle bundle = new Bundle();
            // These extras carry the routing data into Main when the notification is tapped.
            bundle.putInt("tipoNotificacion", tipo);
            bundle.putInt("parametroExtraId", parametroExtraId);
            bundle.putInt("pantallaDondeIr", pantallaDondeIr);
            bundle.putString("tituloNotificacion", title);
            bundle.putString("mensajeNotificacion", payload);
            intent.putExtras(bundle);

            // Acción única para que cada notificación tenga su propio PendingIntent
            intent.setAction(Long.toString(System.currentTimeMillis()));

            // PendingIntents that differ only in extras count as the same one. Without the unique
            // action, FLAG_UPDATE_CURRENT would overwrite the extras of other shown notifications
            // that share request code 0.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            // The system id comes from tipo and parametroExtraId, and a repeat pair replaces the
            // shown notification.
            int idNotification = ("" + tipo + "_" + parametroExtraId).hashCode();

            // Intent al eliminar una notificacion
            Intent intentCancel = new Intent(this, NotificationDeletedReceiver.class);
            intentCancel.setAction(ACTION_CANCEL_INTENT);
            // The extra holds the same "tipo_parametroExtraId" text used for the id. The delete
            // receiver adds the "notification" prefix to rebuild the preference key.
            intentCancel.putExtra(ID_NOTIFICATION, "" + tipo + "_" + parametroExtraId);
            // Each delete intent uses the notification id as request code, so a new one replaces
            // only the delete intent of the notification it replaces.
            PendingIntent pendingCancel = PendingIntent.getBroadcast(this, idNotification, intentCancel, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            Spannable spannable = new SpannableString(payload);
            // The collapsed content text is drawn at 80% of normal size over the whole payload.
            spannable.setSpan(new RelativeSizeSpan(0.8f), 0, payload.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            String channelId = this.getString(R.string.default_notification_channel_id);

            final NotificationCompat.Builder builder =
                    new NotificationCompat.Builder(this, channelId)
                            .setChannelId(channelId)
                            .setSmallIcon(R.drawable.notification_icon)
                            .setColor(ContextCompat.getColor(this, R.color.nuevo_verde_claro_mediano))
                            .setContentIntent(pendingIntent)
                            .setDeleteIntent(pendingCancel)
                            .setContentTitle(title);

            // One stored message shows its full payload as big text. More than one switches to an
            // inbox list of the stored trimmed messages.
            if (jsonArray != null && (jsonArray == null || jsonArray.length() != 0)) { // si hay algún mensaje a visualizar
                if (jsonArray.length() == 1) { // Sólo un mensaje
                    builder.setStyle(new NotificationCompat.BigTextStyle()
                            .bigText(payload)).setContentText(spannable);
                } else { // Más de un mensaje
                    NotificationCompat.InboxStyle inbox = new NotificationCompat.InboxStyle();

                    // Establecemos el texto de cada línea contenida en la bandeja
                    for (int i = jsonArray.length() - 1, cont = 0;
                         i >= 0 && cont < 5;
                         i--, cont++)
                        inbox.addLine(jsonArray.getString(i));

                    // Only when more than five are stored does "..." mark the lines not shown.
                    if (jsonArray.length() > 5) // Indicamos que hay más notificaciones de las mostradas
                        inbox.addLine("...");

                    builder.setStyle(inbox).setContentText(spannable);
                }
            } else { // No hay mensajes que mostrar
                builder.setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(payload)).setContentText(spannable);
            }

            // Mete imagen si la hay
            if (image != null) {
                // Glide must be started from the main thread, while messages arrive on a worker
                // thread. The notification is posted when the 120x120 bitmap is ready, or without
                // an icon if the load fails or is cleared.
                final Handler handler = new Handler(Looper.getMainLooper());
                // The bitmap is requested at 120x120 pixels. Each of the three callbacks posts
                // exactly once with the same id, so the notification appears whichever way the
                // load ends.
                handler.post(() -> Glide.with(FCMMessageReceiver.this).asBitmap().load(image).into(new CustomTarget<Bitmap>(120, 120) {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        builder.setLargeIcon(resource);
                        sendNotify(builder, idNotification);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        sendNotify(builder, idNotification);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        sendNotify(builder, idNotification);
                    }

                }));
            } else {
                sendNotify(builder, idNotification);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posting with an id already shown replaces that notification instead of adding a new one.
     */
    private void sendNotify(NotificationCompat.Builder builder, int id) {
        Notification notification = builder.build();

        // Send the notification
        NotificationManager notificationManager = (NotificationManager)
                getSystemService(NOTIFICATION_SERVICE);
        notificationManager.notify(id, notification);
    }

    /**
     * The channel's name is its id, with high importance and vibration. Creating a channel with an
     * existing id does not add a second channel.
     */
    public static void createNotificationChannel(Context context) {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            String channelId = context.getString(R.string.default_notification_channel_id);

            NotificationChannel channel = new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_HIGH);
            channel.enableVibration(true);
            notificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * Runs as the delete intent of data notifications. Removing the key makes the next push for
     * that tipo and parametroExtraId start again with a singular title and a single message.
     */
    public static class NotificationDeletedReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            String idNotification = null;

            if (intent.hasExtra(ID_NOTIFICATION)) {
                idNotification = intent.getStringExtra(ID_NOTIFICATION);
            }

            // A broadcast without the id extra changes nothing.
            if (idNotification != null) {
                SharedPreferences prefs = context.getSharedPreferences(MESSAGE_RECEIVER_PREFERENCES, Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.remove("notification" + idNotification);
                Log.d(TAG, "Borramos notificacion " + idNotification);
                editor.apply();
            }
        }
    }
}
