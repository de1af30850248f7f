/*
 * Handles C2DM registration broadcasts. For a REGISTRATION action with no "error" extra, it starts
 * a background upload of the new ID when a player is stored locally, then writes the ID to the
 * default preferences. The upload does not block the save, so the ID is stored whatever the server
 * answers. The server reply passes from the task's background step to its completion step through
 * a field of the receiver. After the reply is logged, the task reference is cancelled and cleared.
 */
package com.ixdalia;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.util.Log;

import dao.servidor.ConexionServidor;

/**
 * Receives C2DM registration broadcasts. When a player is stored, it sends the new registration ID
 * to the server. It saves the ID locally unless the broadcast reports an error.
 */
public class C2DMRegistrationReceiver extends BroadcastReceiver{

	/**
	 * Filled by doInBackground and read in onPostExecute; an empty value means no result is
	 * logged.
	 */
	String mensajeDevueltoHilo="";
	/**
	 * Holds the upload started by sendRegistrationIdToServer until handleOnBackButton clears it.
	 */
	private AsyncClass task;
	
	@Override
	public void onReceive(Context context, Intent intent)
	{
		try
		{
			String action=intent.getAction();
			Log.w("C2DM", "Registration Receiver called");
			if ("com.google.android.c2dm.intent.REGISTRATION".equals(action))
			{
				Log.w("C2DM", "Received registration ID");
				String registrationId=intent.getStringExtra("registration_id");
				
				String error=intent.getStringExtra("error");
				// Any error extra ends handling here, so nothing is sent to the server or saved.
				if (error!=null)
				{
					Log.w("C2DM", "Registration error: "+error);
					return;
				}
				
				// Mando el nuevo idRegistro al servidor si hay un usuario guardado
				// y tambien lo guardo en local
				sendRegistrationIdToServer(registrationId, context);
				// Runs right after the upload task is started, without waiting for its reply.
				saveRegistrationId(context,registrationId);
			}			
		}catch (Exception e){}
	}
	
	private void saveRegistrationId(Context context,String registrationId)
	{
		try {
			SharedPreferences pref=PreferenceManager.getDefaultSharedPreferences(context);
			SharedPreferences.Editor ed=pref.edit();
			// The registration ID is kept in the default shared preferences under the key
			// "authentication".
			ed.putString("authentication", registrationId);
			ed.commit();
		}catch (Exception e) {}
		
	}
	
	public void sendRegistrationIdToServer(String registrationId, Context context)
	{
		try
		{
			Login jugador= new DaoFichero().leerJugador(context);
			// With no stored player nothing is sent, but onReceive still saves the ID.
			if(jugador!=null)
			{
				String tokenGuardado=jugador.getToken();
			
				this.task = new AsyncClass(tokenGuardado, registrationId);
				this.task.execute(new Void[0]);
			}
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Sends the stored player's token together with the registration ID to the server on a worker
	 * thread, and logs the outcome on the UI thread.
	 */
	public class AsyncClass extends AsyncTask<Void, String, Void>
	{
		String tokenGuardado="";
		String idRegistro="-1";
		
		public AsyncClass(String tokenGuardado, String idRegistro)
		{
			this.tokenGuardado=tokenGuardado;
			this.idRegistro=idRegistro;
		}
		
		@Override
		protected void onPreExecute()
		{
		}

		@Override
		protected Void doInBackground(Void... params)
		{
			ConexionServidor cn=new ConexionServidor();
			mensajeDevueltoHilo=cn.sendIdDeviceAndroidGCM(tokenGuardado,idRegistro);
			
			return null;
		}
		@Override
		protected void onPostExecute(Void result)
		{
			try
			{
				// The reply is matched without regard to case: "OK" counts as success, "NO" as a
				// refusal, and any other non-empty text as an unexpected error.
				if(!(mensajeDevueltoHilo.equalsIgnoreCase("")))
				{
					if(mensajeDevueltoHilo.equalsIgnoreCase("OK"))
					{
						Log.d("CDA", "Enviado idREgistro al server");
					}
					else if(mensajeDevueltoHilo.equalsIgnoreCase("NO"))
					{
						Log.d("CDA", "Error Enviado idREgistro al server");
					}
					else
					{
						Log.d("CDA", "Error Inesperado Enviado idREgistro al server");
					}
				}
				
				// Runs after every reply, so the receiver drops its reference to the finished
				// task.
				handleOnBackButton();
			}
			catch (Exception e) {}
		}
	}
	
	private void handleOnBackButton()
	{
		if (task != null) {
			task.cancel(true);
			task = null;
		}
	}
	
}
