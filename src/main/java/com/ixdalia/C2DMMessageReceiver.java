/*
 * Receives push broadcasts, reads type, target screen, titles, an id and an optional image from
 * one of three payload formats, then either refreshes an open screen or stacks the message into a
 * history kept in shared preferences and posts a notification. The history is keyed by type and
 * id, grows by one entry per push and is removed when the user dismisses the notification, through
 * a delete broadcast this class sends to itself. createNotification builds the notification with a
 * click intent to Main, loads an optional image with Glide before posting, and calls
 * completeWakefulIntent in its finally block. Fields tl_notif, tl_id and isBatch are set during
 * onReceive and read later by createNotification.
 */
package com.ixdalia;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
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
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.WakefulBroadcastReceiver;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.Log;

import com.batch.android.Batch;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class C2DMMessageReceiver extends WakefulBroadcastReceiver {
	/**
	 * Name of the preferences file that holds the stacked message histories.
	 */
	public static final String MESSAGE_RECEIVER_PREFERENCES = "com.ixdalia.C2DMMessageReceiver";
	public static final String ACTION_CANCEL_INTENT = "com.ixdalia.notification_cancelled";
	public static final String ACTION_RECEIVE = "com.google.android.c2dm.intent.RECEIVE";
    /**
     * Extra key of the delete intent; its value is the "type_id" string that also forms the
     * history key.
     */
    private static final String ID_NOTIFICATION  = "idnotification";
	/**
	 * Type codes compared with the payload's type; only codes 1 to 11 get localized titles in
	 * preparaYLanzaNotificacion, the rest keep the texts sent in the payload.
	 */
	public static final int PUSH_EVENT_INVITATION = 1;
	public static final int PUSH_FRIENDS_REQUEST = 2;
	public static final int PUSH_NEW_MESSAGE = 3;
	public static final int PUSH_WAITINGLIST = 4;
	public static final int PUSH_EVENT_ALARM = 5;
	public static final int PUSH_GROUP_INVITATION = 6;
	public static final int PUSH_NEW_EVENT_COMMENT = 7;
	public static final int PUSH_NEW_MESSAGE_PARTE_IXDALIA = 8;
	public static final int PUSH_REMEMBER_VOTE_MVP= 9;
	public static final int PUSH_JOIN_EVENT_BY_FRIEND = 10;
	public static final int PUSH_NEW_GROUP_COMMENT = 11;
	public static final int PUSH_EVENT_CHANGE = 12;
	public static final int PUSH_EVENT_SUSPEND = 13;
	public static final int PUSH_SET_RESULTS = 14;
	public static final int PUSH_TOURNAMENT_INVITATION= 15;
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
	

	/**
	 * Set while reading the payload and read in createNotification to add extras to the click
	 * intent.
	 */
	private boolean tl_notif = false;
	private String tl_id = null;
	private boolean isDebug = false;
	/**
	 * Set for pushes in the library's format so createNotification copies that library's data onto
	 * the click intent and reports the display.
	 */
	private boolean isBatch = false;
	
	
	public void onReceive(Context context, Intent intent) {
		try {
			String action = intent.getAction();

		if (isDebug)
				Log.w("C2DM", "Message Receiver called");

			String message = null;

				// The other handled action is the delete broadcast sent when a notification is
				// dismissed.
				if (ACTION_RECEIVE.equals(action)) {
				if (isDebug)
					Log.w("C2DM", "Received message ");

				String cadenaSingular = "";
				String cadenaPlural = "";
				String imagen = null;
				// Defaults for payloads that omit a field; with the id left at -1, all such pushes
				// of one type share the history key "notification<type>_-1".
				int pantallaDondeIr = 0;
				int parametroExtraId = -1;
				int tipoPushNotification = 0;

				// Formats are tried in order: a "message" extra with JSON custom_keys, then a push
				// recognised by Batch, then flat extras.
				if(intent.hasExtra("message"))
				{
					message   = intent.getStringExtra("message");
					if (intent.hasExtra("custom_keys")) {
						try {
							JSONObject custom_keys = new JSONObject(intent.getStringExtra("custom_keys"));
							// Numbers arrive as strings; a non-numeric one throws
							// NumberFormatException, which this catch does not handle, so the
							// outer catch ends processing of the push.
							if (custom_keys.has("type"))
								tipoPushNotification = Integer.parseInt(custom_keys.getString("type"));

							if (custom_keys.has("screen"))
								pantallaDondeIr  = Integer.parseInt(custom_keys.getString("screen"));

							if (custom_keys.has("stringSingular"))
								cadenaSingular = custom_keys.getString("stringSingular");

							if (custom_keys.has("stringPlural"))
								cadenaPlural = custom_keys.getString("stringPlural");

							if (custom_keys.has("extraId"))
								parametroExtraId= Integer.parseInt(custom_keys.getString("extraId"));

							if (custom_keys.has("image"))
								imagen = custom_keys.getString("image");
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
					// Only this format carries tl_id; its presence alone switches on the extra
					// click data.
					if(intent.hasExtra("tl_id")) {
						tl_id = intent.getStringExtra("tl_id");
						tl_notif = true;
					}
				}
				else if (Batch.Push.isBatchPush(intent))
				{
					isBatch = true;
					message = intent.getStringExtra("msg");
					try
					{
						// The title is the fallback for both texts
						cadenaSingular = intent.getStringExtra("title");
						cadenaPlural = intent.getStringExtra("title");

						// A parse failure here is caught locally and keeps whatever values were
						// read before it.
						if (intent.hasExtra("type"))
							tipoPushNotification = Integer.parseInt(intent.getStringExtra("type"));

						if (intent.hasExtra("screen"))
							pantallaDondeIr  = Integer.parseInt(intent.getStringExtra("screen"));

						if (intent.hasExtra("stringSingular"))
							cadenaSingular = intent.getStringExtra("stringSingular");

						if (intent.hasExtra("stringPlural"))
							cadenaPlural = intent.getStringExtra("stringPlural");

						if (intent.hasExtra("extraId"))
							parametroExtraId = Integer.parseInt(intent.getStringExtra("extraId"));
						if (intent.hasExtra("image")) {
							imagen = intent.getStringExtra("image");
						}


					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
				}
				else
				{
					// This format needs tipo, pantallaDondeIr, cadenaSingular and cadenaPlural; if
					// one is missing, parsing or toString throws and the outer catch drops the
					// push.
					message   = intent.getStringExtra("payload");
					tipoPushNotification   = Integer.parseInt(intent.getStringExtra("tipo"));
					pantallaDondeIr   = Integer.parseInt(intent.getStringExtra("pantallaDondeIr"));
					cadenaSingular   = intent.getStringExtra("cadenaSingular").toString();
					cadenaPlural = intent.getStringExtra("cadenaPlural").toString();
					if (intent.hasExtra("parametroExtraId"))
						parametroExtraId= Integer.parseInt(intent.getStringExtra("parametroExtraId"));

					if (intent.hasExtra("image")) {
						imagen = intent.getStringExtra("image");
					}
				}

				if (isDebug)
				{
					Log.d("C2DM", "dmControl: payload = " + message);
					Log.d("C2DM", "dmControl: tipo = " + tipoPushNotification);
					Log.d("C2DM", "dmControl: parametroExtraId = " + parametroExtraId);
				}



                // The application object decides whether the screen for pantallaDondeIr and this
                // id is open.
                MyApp app = (MyApp) context.getApplicationContext();
				if (app != null)
                {

                    // For screens 20, 6 and 11 an open, visible screen gets a refresh broadcast
                    // and a sound instead of a notification; any other screen still gets a
                    // notification.
                    if (app.isPantallaAbiertaYVisualizada(pantallaDondeIr, parametroExtraId ))
                    {
                        if (pantallaDondeIr == 20) {
                            updateInfoGrupoForo(context);
                            reproducirSonidoNotificacion(context);
                        }
                        else
						if (pantallaDondeIr == 6)
                        {
                            updateInfoMensajesConversacion(context);
                            reproducirSonidoNotificacion(context);
                        }
						else
						if (pantallaDondeIr == 11) {
							updateInfoPartidoForo(context);
							reproducirSonidoNotificacion(context);
						}
                        else
                        {
                            preparaYLanzaNotificacion(tipoPushNotification, context, message, parametroExtraId, pantallaDondeIr, cadenaSingular, cadenaPlural, imagen,  intent);
                        }
					}
                    else if (app.isPantallaAbiertaYPantallaApagada(pantallaDondeIr, parametroExtraId ))
                    {
                        if (pantallaDondeIr == 20) {
                            app.setNecesitaActualizarForo(true);
							reproducirSonidoNotificacion(context);
                        }
                        else
						if (pantallaDondeIr == 6)
						{
                            app.setNecesitaActualizarConversacion(true);
							reproducirSonidoNotificacion(context);
                        }
						else
						if (pantallaDondeIr == 11) {
							app.setNecesitaActualizarForoPartido(true);
							reproducirSonidoNotificacion(context);
						}
                        else
                        {
                            preparaYLanzaNotificacion(tipoPushNotification, context, message, parametroExtraId, pantallaDondeIr, cadenaSingular, cadenaPlural, imagen, intent);
                        }
                    }
                    else
                    {
                        preparaYLanzaNotificacion(tipoPushNotification, context, message, parametroExtraId, pantallaDondeIr, cadenaSingular, cadenaPlural, imagen,  intent);
                    }
                }
                else
                {
                    preparaYLanzaNotificacion(tipoPushNotification, context, message, parametroExtraId, pantallaDondeIr, cadenaSingular, cadenaPlural, imagen,  intent);
                }

			} else if (ACTION_CANCEL_INTENT.equals(action)) {
                // The extra holds type and id joined by "_", the same suffix used by the preference
                // key. Dismissing a notification therefore clears its stacked history. Example:
                // type 7 and id 42 give "7_42", so "notification7_42" is removed.
                if(intent.hasExtra(ID_NOTIFICATION))
                    message = intent.getStringExtra(ID_NOTIFICATION);
				// Only a delete intent that carries the "type_id" extra removes anything.
				if (message != null) {
					SharedPreferences sp = (context.getSharedPreferences(MESSAGE_RECEIVER_PREFERENCES, 0));
					SharedPreferences.Editor spe = sp.edit();
					spe.remove("notification" + message);
					if (isDebug) {
						Log.d("PREF", "Borramos notificacion " + message);
					}
					spe.commit();
				}
			}

		} catch (Exception ex) {
			ex.printStackTrace();
        }

		
	}
    /**
     * Sends a bare broadcast with no extras; the receiving side refetches the data itself.
     */
    private void updateInfoGrupoForo(Context context) {
        Intent loginIntent = new Intent("com.ixdalia.broadcastGroupForo");
        context.sendBroadcast(loginIntent);
    }

	private void updateInfoPartidoForo(Context context) {
		Intent loginIntent = new Intent("com.ixdalia.broadcastPartidoForo");
		context.sendBroadcast(loginIntent);
	}
    private void updateInfoMensajesConversacion(Context context) {
        Intent loginIntent = new Intent("com.ixdalia.broadcastMensajesConversacion");
        context.sendBroadcast(loginIntent);
    }

	/**
	 * Plays the default notification tone; any failure is ignored silently.
	 */
	public void reproducirSonidoNotificacion(Context context) {
		try {
			Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
			Ringtone r = RingtoneManager.getRingtone(context.getApplicationContext(), notification);
			r.play();
		} catch (Exception e) {
		}
	}
    /**
     * Counts the earlier messages stored for this type and id to choose a singular or numbered
     * plural title, appends the new message to that history, saves it, then hands everything to
     * createNotification.
     */
    public void preparaYLanzaNotificacion(int tipoPushNotification, Context context, String message, int parametroExtraId, int pantallaDondeIr, String cadenaSingular, String cadenaPlural, String urlImagen, Intent intent) {

		SharedPreferences sp = (context.getSharedPreferences(MESSAGE_RECEIVER_PREFERENCES, 0));

		int cuantosMensajes = 0;
		JSONArray notificationsJSON = null;

		try {
			// Key is "notification" followed by type, "_" and id as text. Unreadable stored JSON is
			// logged and treated as empty.
			notificationsJSON = new JSONArray(sp.getString("notification" + tipoPushNotification + "_" + parametroExtraId, "[]"));
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (notificationsJSON != null)
			cuantosMensajes = notificationsJSON.length();



		// Example: first push of type 3 with an empty history gets the localized singular title;
		// with two stored messages, cuantosMensajes is 2 and the title becomes "3 " followed by
		// the plural text.
		if (cuantosMensajes <= 0){
			switch (tipoPushNotification)
			{
				case PUSH_EVENT_INVITATION: cadenaSingular = context.getString(R.string.invitacionEvento); break;
				case PUSH_FRIENDS_REQUEST : cadenaSingular = context.getString(R.string.peticionAmistad); break;
				case PUSH_NEW_MESSAGE : cadenaSingular = context.getString(R.string.nuevoMensajeNotificacion); break;
				case PUSH_WAITINGLIST : cadenaSingular = context.getString(R.string.listaEsperaNotificacion); break;
				case PUSH_EVENT_ALARM : cadenaSingular = context.getString(R.string.alarmaEvento); break;
				case PUSH_GROUP_INVITATION: cadenaSingular = context.getString(R.string.invitacionGrupo); break;
				case PUSH_NEW_EVENT_COMMENT: cadenaSingular = context.getString(R.string.comentarioForoEvento); break;
				case PUSH_NEW_MESSAGE_PARTE_IXDALIA: cadenaSingular = context.getString(R.string.nuevoMensajeNotificacion); break;
				case PUSH_REMEMBER_VOTE_MVP: cadenaSingular= context.getString(R.string.recuerdaVotar); break;
				case PUSH_JOIN_EVENT_BY_FRIEND: cadenaSingular = context.getString(R.string.teHanApuntadoEvento); break;
				case PUSH_NEW_GROUP_COMMENT: cadenaSingular= context.getString(R.string.nuevoComentarioForoGrupo); break;
				// Types without a case keep the singular text sent in the payload.
				default: break;
			}
		}
		else
		{

			switch (tipoPushNotification)
			{

				case PUSH_EVENT_INVITATION: cadenaPlural = context.getString(R.string.invitacionEventoPlural); break;
				case PUSH_FRIENDS_REQUEST: cadenaPlural = context.getString(R.string.peticionAmistadPlural); break;
				case PUSH_NEW_MESSAGE :  cadenaPlural = context.getString(R.string.nuevoMensajeNotificacionPlural); break;
				case PUSH_WAITINGLIST : cadenaPlural = context.getString(R.string.listaEsperaNotificacionPlural); break;
				case PUSH_EVENT_ALARM: cadenaPlural = context.getString(R.string.alarmaEventoPlural); break;
				case PUSH_GROUP_INVITATION: cadenaPlural = context.getString(R.string.invitacionGrupoPlural); break;
				case PUSH_NEW_EVENT_COMMENT: cadenaPlural= context.getString(R.string.comentarioForoEventoPlural); break;
				case PUSH_NEW_MESSAGE_PARTE_IXDALIA:  cadenaPlural= context.getString(R.string.nuevoMensajeNotificacionPlural); break;
				case PUSH_REMEMBER_VOTE_MVP: cadenaPlural= context.getString(R.string.recuerdaVotarPlural); break;
				case PUSH_JOIN_EVENT_BY_FRIEND: cadenaPlural =	 context.getString(R.string.teHanApuntadoEventoPlural); break;
				case PUSH_NEW_GROUP_COMMENT: cadenaPlural= context.getString(R.string.nuevoComentarioForoGrupoPlural); break;
				default: break;
			}
			// The count includes the message being added now, hence the plus one.
			cadenaSingular= (cuantosMensajes+1) + " "  + cadenaPlural;
		}

		// Only the stored history entry is shortened; the notification gets the full message
		String mensajeGuardado = message;
		// A null message throws here; the exception reaches the catch in onReceive, so nothing is
		// saved or posted.
		if (message.length() > 200)
			mensajeGuardado = message.substring(0, 200) + "...";

		SharedPreferences.Editor editor = sp.edit();
		if (notificationsJSON == null)
			notificationsJSON = new JSONArray();

		notificationsJSON.put(mensajeGuardado);
		// Written back under the same key it was read from, so the next push of this type and id
		// sees one more entry.
		editor.putString("notification" + tipoPushNotification + "_" + parametroExtraId, notificationsJSON.toString());

		if(isDebug)
			Log.d("JSON PREF", notificationsJSON.toString());

		// commit writes synchronously, so the stored history is on disk before the notification is
		// built.
		editor.commit();

		this.createNotification(context, tipoPushNotification, cadenaSingular, notificationsJSON, message, urlImagen, parametroExtraId, pantallaDondeIr, intent);
	}






	public void createNotification(Context context, int tipoPushNotification, String tituloNotification, JSONArray notificationsJSON, String mensaje, String urlImagen,int identificador, int pantallaDondeIr,final Intent intent)
	{
		try
		{
			// CLEAR_TOP brings Main forward by closing activities above it instead of stacking a
			// new copy.
			Intent notificationIntent =  new Intent(context, Main.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			Bundle extras = new Bundle();
			// These extras tell Main which notification type, screen and id the user opened.
			extras.putInt("tipoNotificacion",tipoPushNotification );
			extras.putInt("parametroExtraId",identificador );
			extras.putInt("pantallaDondeIr",pantallaDondeIr );
			extras.putString("tituloNotificacion",   tituloNotification );
			extras.putString("mensajeNotificacion",   mensaje );

			if(tl_notif)
			{
				extras.putBoolean("tl_notif", tl_notif);
				extras.putString("tl_id", tl_id);
			}

			if (isBatch)
			{
				// Batch's own data is copied onto the click intent before the extras below are
				// added.
				Batch.Push.appendBatchData(intent, notificationIntent);
				Batch.Push.onNotificationDisplayed(context, notificationIntent);
			}

			notificationIntent.putExtras(extras);
			// A distinct action per notification keeps the intents from matching, so request code
			// 0 with FLAG_UPDATE_CURRENT does not overwrite the extras of earlier notifications'
			// click intents.
			notificationIntent.setAction("" + Long.toString(System.currentTimeMillis()));

			PendingIntent intentWhenClicked = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

			Intent deleteIntent = new Intent(context, C2DMMessageReceiver.class);
			// Same "type_id" string that the cancel branch of onReceive uses to remove the
			// history.
			deleteIntent.putExtra(ID_NOTIFICATION, "" + tipoPushNotification + "_" + identificador );
			deleteIntent.setAction(ACTION_CANCEL_INTENT);

			// All delete intents share component and action; the request code follows type and id,
			// so FLAG_CANCEL_CURRENT replaces only the one created for the same stack.
			PendingIntent intentWhenDeleted = PendingIntent.getBroadcast(context, ("" + tipoPushNotification + "_" + identificador).hashCode(), deleteIntent, PendingIntent.FLAG_CANCEL_CURRENT);

			Spannable contentText = new SpannableString(mensaje);
			// Shrinks the whole message text to 80 percent of the normal size.
			contentText.setSpan(new RelativeSizeSpan(0.8f), 0, mensaje.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);



			// Derived from type and id. Reusing this id replaces the notification
			// already shown, so the stack updates in place.
			final int idNotification = ("" + tipoPushNotification + "_" + identificador).hashCode() ;
			final NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

			final NotificationCompat.Builder builder =  new NotificationCompat.Builder(context)
					.setContentIntent(intentWhenClicked)
					.setDeleteIntent(intentWhenDeleted)
					.setAutoCancel(true)
					.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS)
					.setTicker(tituloNotification)
					.setWhen(System.currentTimeMillis())
					.setContentTitle(tituloNotification);

			// A non-empty history with one entry shows the message as big text; two or more
			// entries use the inbox style below.
			if (notificationsJSON != null && (notificationsJSON == null || notificationsJSON.length() != 0)) {
				if (notificationsJSON.length() == 1) {
					builder.setStyle(new NotificationCompat.BigTextStyle().bigText(mensaje)).setContentText(contentText);
				} else {
					// Newest messages first, at most five lines
					NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
					int cuantosIncluidos = 0;
					// Example: with seven entries the lines come from indices 6 down to 2, and
					// "..." is added because more than five exist.
					for (int x = notificationsJSON.length() - 1; x >= 0 && cuantosIncluidos < 5; x--, cuantosIncluidos++) {
						inboxStyle.addLine(notificationsJSON.getString(x));
					}

					if (notificationsJSON.length() > 5)
						inboxStyle.addLine("...");

					builder.setStyle(inboxStyle).setContentText(contentText);

				}

			}else {
				builder.setStyle(new NotificationCompat.BigTextStyle().bigText(mensaje)).setContentText(contentText);
			}

			// From API level 21 a separate small icon is used and tinted with the app colour.
			if (Build.VERSION.SDK_INT >= 21)
			{
				builder.setSmallIcon(R.drawable.notification_icon);
				builder.setColor(context.getResources().getColor(R.color.nuevo_verde_claro_mediano));

			}
			else
			{
				builder.setSmallIcon(R.drawable.icon);
			}

			// With an image the post waits for Glide to load it at 120 by 120 as the large icon;
			// if loading fails the notification is posted without it under the same id.
			if (urlImagen != null) {

				Glide.with(context)
						.load(urlImagen)
						.asBitmap()
						.into(new SimpleTarget<Bitmap>(120, 120) {
							@Override
							public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
								builder.setLargeIcon(resource);

								try {
									Notification notificationHelper = builder.build();
									notificationManager.notify(idNotification, notificationHelper);
								} catch (Exception e) {

								}
							}

							@Override
							public void onLoadFailed(Exception e, Drawable errorDrawable) {
								try {
									Notification notificationHelper = builder.build();
									notificationManager.notify(idNotification, notificationHelper);
								} catch (Exception eq) {

								}
							}
						});

			}
			else
			{
				// Without an image the notification is posted at once.
				notificationManager.notify(idNotification, builder.build());
			}

		}
		catch (Exception e) {
			e.printStackTrace();
		}
		finally
		{
			// Runs on every exit from this method, including after an exception, and before any
			// Glide load has finished.
			completeWakefulIntent(intent);
		}
	}

}
