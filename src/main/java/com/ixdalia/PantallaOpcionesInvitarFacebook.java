/*
 * Moves a user through the steps of inviting Facebook friends. onActivityResult routes results
 * from a friend picker and from the friends screen, and posts follow-up steps as Message codes to
 * handlerDescargas. handlerDescargas either launches the next screen or starts a background task.
 * AsyncClassAsociarFacebook sends the saved login token and the Facebook session id and token to
 * the server, stores the returned id in the saved login, and then posts CODE_SINCRONIZA.
 * AsyncClassSincronizaFacebook fetches the friends who are already registered and posts either the
 * friends screen or the invite step. Every finish call comes after cierraSesionFacebookSiNecesario
 * and setResult(RESULT_OK).
 */
package com.ixdalia;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import com.ixdalia.excepciones.ExceptionGeneral;

import dao.servidor.ConexionServidor;

import java.util.LinkedList;
import java.util.Locale;

public class PantallaOpcionesInvitarFacebook extends FragmentActivity{

	/**
	 * Reference to this activity, kept so the inner tasks can reach its application context from
	 * their callbacks.
	 */
	Activity activity;

	Button bVolver;


	/**
	 * Message codes used only inside handlerDescargas; all that matters is that they are distinct
	 * from each other.
	 */
	private final int CODE_LANZAR_PANTALLA_INVITAR=55;
	private final int CODE_SINCRONIZA=57;
	private final int CODE_LANZAR_PANTALLA_AMIGOS_TUYOS_FACEBOOK_EN_IXDALIA=56;

	
	/**
	 * Request codes matched in onActivityResult. RESULT_CODE_LANZAR_PANTALLA_AMIGOS_TUYOS_FACEBOOK
	 * is the code passed when the friends screen is started.
	 */
	private final int PICK_FRIENDS_ACTIVITY = 1;
	private final int PERMISSION_FRIENDS_LIST_GRANTED=100;
	
	private final int RESULT_CODE_LANZAR_PANTALLA_AMIGOS_TUYOS_FACEBOOK=2;

	/**
	 * Read only by cierraSesionFacebookSiNecesario, and reset to false when onActivityResult gets
	 * a request code it does not match.
	 */
	boolean estabaAbiertaSesionFacebook=false;
	String idsDestinatarios="";
	/**
	 * Server token taken from the saved login. It stays empty when no login is stored, and the
	 * tasks send it as it is.
	 */
	String tokenGuardado="";

	Intent intent;
	
	/**
	 * Facebook session id and token; both start null. Bundle.putLong takes a primitive long, so
	 * idFacebookSesion must be set before the friends screen is launched, or unboxing it throws.
	 */
	Long idFacebookSesion=null;
	String tokenFacebookSesion=null;

	private AsyncClassRegisterRequestFB taskRegisterRequestFB;
	private AsyncClassSincronizaFacebook taskSincronizaFacebook;
	private AsyncClassAsociarFacebook taskAsociarFacebook;

	/**
	 * Every Log.d and Log.v call in this class is gated by this flag.
	 */
	boolean verLog =false;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.pantallaeventoinvitarfacebook);

		bVolver = (Button)findViewById(R.id.bVolver);

		
		// This launching intent is handed back through setResult on every exit, so the caller gets
		// its own extras back.
		intent=this.getIntent();

		activity=this;

		// The stored login is read once at start; if none is found, tokenGuardado stays empty.
		DaoFichero fichero = new DaoFichero();
		Login loginFichero= fichero.leerJugador(this.getApplicationContext());
		if (loginFichero!=null){
			tokenGuardado=loginFichero.getToken();
		}
		
		
		
		bVolver.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				cierraSesionFacebookSiNecesario();
				setResult(Activity.RESULT_OK,intent);
				finish();
			
			}
		});

	}

	
	public void iniciaPantallaAmigosTuyosFacebookEnIxdalia() {
		Intent anadir=new Intent(this,PantallaAmigosTuyosFacebookEnIxdalia.class);
		Bundle bundle=new Bundle();
		
		bundle.putBoolean("dialog", true);
		bundle.putBoolean("cargaMiembrosDeMyApp", true);
		
		bundle.putLong("idFacebookSesion",this.idFacebookSesion);
		bundle.putString("tokenFacebook",this.tokenFacebookSesion);
		
		anadir.putExtras(bundle);
		// The result comes back to onActivityResult under this code, and RESULT_OK there moves on
		// to the invite step.
		startActivityForResult(anadir, RESULT_CODE_LANZAR_PANTALLA_AMIGOS_TUYOS_FACEBOOK);

	}
	



	public void abroDialogoInvitarAmigos(String eventId, String friendsIds){

		Bundle bundle = new Bundle();
		String message = this.getString(R.string.mensajeInvitacionFacebook);
		bundle.putString("message", message);

		bundle.putString("to", friendsIds);

	}


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		// Switches on the request code. resultCode is only checked inside the picker branch and
		// the friends-screen branch.
		switch (requestCode) {

		case PERMISSION_FRIENDS_LIST_GRANTED:
			iniciaActivityAmigosInvitar();
			break;

		// Activity.RESULT_CANCELED equals 0, so this branch runs for a request started with code
		// 0, and it closes the screen.
		case Activity.RESULT_CANCELED:

			if (verLog)Log.d("xxx","AAA: Activity results RESULT_CANCELED");
			cierraSesionFacebookSiNecesario();
			
			setResult(Activity.RESULT_OK,intent);
			finish();


			break;


		case PICK_FRIENDS_ACTIVITY: 



			if (resultCode == Activity.RESULT_OK) {
				String friendsIds = data.getStringExtra("returnedData");


				// The picker returns the chosen ids as one string extra. A null or empty value
				// means nothing was chosen, and the screen closes.
				if (friendsIds!=null&&friendsIds.length()>0){
					idsDestinatarios=friendsIds;

					String eventId="14";
					abroDialogoInvitarAmigos(eventId, idsDestinatarios);
				}else{

					cierraSesionFacebookSiNecesario();
					
					setResult(Activity.RESULT_OK,intent);
					finish();
				}
			}else{

				cierraSesionFacebookSiNecesario();
				
				setResult(Activity.RESULT_OK,intent);
				finish();
			}
			
			break;
			
			
		case RESULT_CODE_LANZAR_PANTALLA_AMIGOS_TUYOS_FACEBOOK: 
			
			if (resultCode == Activity.RESULT_OK) {

				

				// Posting through the handler instead of calling directly runs the invite step on
				// a later turn of the main loop, after onActivityResult has returned.
				Message msg = new Message();
				msg.what = CODE_LANZAR_PANTALLA_INVITAR;
				handlerDescargas.sendMessage(msg);

			}else{

				cierraSesionFacebookSiNecesario();
				
				setResult(Activity.RESULT_OK,intent);
				finish();
			}
			
			break;
			

		// Any other request code only clears the session flag.
		default:

			if (verLog)Log.d("xxx","AAA: Activity results default");
			estabaAbiertaSesionFacebook=false;
			break;
		}
	}

	private void onClickPickFriends(){
		if (verLog)Log.d("xxx","AAA:  onClickPickFriends");

	}

	

	
	public void iniciaActivityAmigosInvitar(){
		
	}
	
	
	public void iniciaActivityAmigosInvitarPermisos(){
		
	}

	/**
	 * Exceptions are swallowed here, so callers always go on to setResult and finish.
	 */
	public void cierraSesionFacebookSiNecesario(){
		try{

			if (estabaAbiertaSesionFacebook==false){
				if (verLog)Log.d("xxx","AAA:  cierraSesionFacebookSiNecesario no estaba abierta");

			}
		}catch(Exception e){

		}
	}



	/**
	 * Each of these helpers is also called from its task's own onPostExecute. cancel on a task
	 * that has already finished does nothing, so in that case the field is just cleared.
	 */
	private void handleOnBackButtonRegisterRequestFB() {
		if (taskRegisterRequestFB != null) {
			taskRegisterRequestFB.cancel(true);
			taskRegisterRequestFB = null;
		}
	}
	
	private void handleOnBackButtonSincronizaFacebook() {
		if (taskSincronizaFacebook != null) {
			taskSincronizaFacebook.cancel(true);
			taskSincronizaFacebook = null;
		}
	}
	
	private void handleOnBackButtonAsociarFacebook() {
		if (taskAsociarFacebook != null) {
			taskAsociarFacebook.cancel(true);
			taskAsociarFacebook = null;
		}
	}



	/**
	 * Created as a field while the activity is built on the main thread, so handleMessage runs on
	 * the UI thread. Each branch swallows its exceptions, so a failed launch leaves this screen
	 * open.
	 */
	private Handler handlerDescargas = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			


			if (msg.what == CODE_LANZAR_PANTALLA_INVITAR) {

				try {
					iniciaActivityAmigosInvitarPermisos();

				} catch (Exception e) {

				}
			} else if (msg.what == CODE_LANZAR_PANTALLA_AMIGOS_TUYOS_FACEBOOK_EN_IXDALIA) {

				try {
					iniciaPantallaAmigosTuyosFacebookEnIxdalia();

				} catch (Exception e) {

				}
			}
			else if (msg.what == CODE_SINCRONIZA) {

				try{
				
				// A new task is built each time, because an AsyncTask instance can only be
				// executed once.
				taskSincronizaFacebook = new AsyncClassSincronizaFacebook();
				taskSincronizaFacebook.execute();
				
				}catch (Exception e) {
					

				}
			}
		}
	};


	public class AsyncClassAsociarFacebook extends AsyncTask<Void, String, Void> {

		Login loginFichero = null;
		
		ProgressDialog dialog;
		/**
		 * Stays null if the server call throws or returns nothing; onPostExecute treats null the
		 * same as an error.
		 */
		Long idFacebookDevueltaServer=null;

		String mensajeError="";

		boolean hayError=false;

		@Override
		protected void onPreExecute() {

			try {
				DaoFichero fichero = new DaoFichero();
				loginFichero= fichero.leerJugador(PantallaOpcionesInvitarFacebook.this.getApplicationContext());

				dialog =ProgressDialog.show(PantallaOpcionesInvitarFacebook.this, "", PantallaOpcionesInvitarFacebook.this.getString(R.string.cargandoDatos));
				// Back can dismiss the dialog but a touch outside cannot. Cancelling the dialog
				// cancels the task through handleOnBackButtonAsociarFacebook.
				dialog.setCancelable(true);
				dialog.setCanceledOnTouchOutside(false);
				dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

				dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

					@Override
					public void onCancel(DialogInterface dialogInterface) {

						handleOnBackButtonAsociarFacebook();

					}
				});


			} catch (Exception e) {
			}
		}

		@Override
		protected Void doInBackground(Void... arg0) {

			try{
				
				ConexionServidor ejecutor = new ConexionServidor();

				if (verLog)Log.v("AA", "AA no facebook en su cuenta: as ");
				// The locale is sent as language_country; for example, language es and country ES
				// give es_ES.
				idFacebookDevueltaServer=ejecutor.asociateWithFacebook(tokenGuardado, Locale.getDefault().getLanguage().toString()+"_"+Locale.getDefault().getCountry().toString(),idFacebookSesion,tokenFacebookSesion,activity	);

				if (verLog)Log.v("AA", "AA no facebook en su cuenta: as "+idFacebookDevueltaServer);
			}catch (Exception e){
				hayError=true;
				// Only an ExceptionGeneral message is kept. Any other exception still sets
				// hayError but leaves mensajeError empty.
				if (e instanceof ExceptionGeneral)mensajeError=e.getMessage();
				if (verLog)Log.v("AA", "AA no facebook en su cuenta: error "+mensajeError);
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {

			try{

				// On success the returned id replaces the session id, is written into the saved
				// login if one exists, and sync is requested. An error or a null id goes straight
				// to the invite step.
				if (!hayError && idFacebookDevueltaServer!=null){

					idFacebookSesion=idFacebookDevueltaServer;


					DaoFichero fichero = new DaoFichero();
					Login login=fichero.leerJugador(activity.getApplicationContext());

					if (login!=null){
						login.setFacebookId(idFacebookSesion);
						fichero.escribirJugador(login, activity.getApplicationContext());
					}

					if (verLog)Log.v("AA", "AA ya faceook en su cuenta ");
					Message msg = new Message();
					msg.what = CODE_SINCRONIZA;
					handlerDescargas.sendMessage(msg);

				}else{

					Message msg = new Message();
					msg.what = CODE_LANZAR_PANTALLA_INVITAR;
					handlerDescargas.sendMessage(msg);

				}



				// sendMessage only queues the message, so the dialog is dismissed before the next
				// step is handled.
				if (dialog!=null){
					dialog.dismiss();

				}		

				handleOnBackButtonAsociarFacebook();


			}catch (Exception e) {
			}
		}
	}
	
	public class AsyncClassRegisterRequestFB extends AsyncTask<Void, String, Void> {


		String mensajeDevuelto="";

		String requestId;

		String eventId;
		LinkedList<String> to;
		String methodFacebookRequest;

		/**
		 * Holds the request id, event id, recipient list and method name that doInBackground
		 * passes to registerRequestFB.
		 */
		public AsyncClassRegisterRequestFB(String requestId, String eventId, LinkedList<String> to,String methodFacebookRequest) {
			super();
			this.requestId=requestId;
			this.eventId=eventId;
			this.to=to;
			this.methodFacebookRequest=methodFacebookRequest;

		}


		@Override
		protected void onPreExecute() {

			

		}

		@Override
		protected Void doInBackground(Void... arg0) {


			ConexionServidor ejecutor = new ConexionServidor();

			DaoFichero fichero = new DaoFichero();
			// The login is read again on the worker thread, and it overwrites the shared
			// tokenGuardado. Without a stored login nothing is sent and mensajeDevuelto stays
			// empty.
			Login loginFichero= fichero.leerJugador(getApplicationContext());

			if (loginFichero!=null){
				tokenGuardado=loginFichero.getToken();
				mensajeDevuelto=ejecutor.registerRequestFB(tokenGuardado,requestId,eventId,to, methodFacebookRequest);


			}


			return null;
		}

		@Override
		protected void onPostExecute(Void result) {

			try{
				if (!mensajeDevuelto.equalsIgnoreCase("")){

					if (mensajeDevuelto.equalsIgnoreCase("OK")){

					}else if (mensajeDevuelto.equalsIgnoreCase("NO")){
					}
				}

				handleOnBackButtonRegisterRequestFB();


			}catch (Exception e) {
			}
		}
	}
	
	
	public class AsyncClassSincronizaFacebook extends AsyncTask<Void, String, Void> {

		Login loginFichero = null;
		
		ProgressDialog dialog;
		boolean error=false;
		String mensajeError="";
		
		/**
		 * Friends returned by the server; a null list and an empty list both lead to the invite
		 * step.
		 */
		LinkedList<ClaseJugadorGrupoSimplificado> miembros;
		@Override
		protected void onPreExecute() {

			try {
				DaoFichero fichero = new DaoFichero();
				loginFichero= fichero.leerJugador(PantallaOpcionesInvitarFacebook.this.getApplicationContext());

				dialog =ProgressDialog.show(PantallaOpcionesInvitarFacebook.this, "", PantallaOpcionesInvitarFacebook.this.getString(R.string.cargandoDatos));
				dialog.setCancelable(true);
				dialog.setCanceledOnTouchOutside(false);
				dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

				dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

					@Override
					public void onCancel(DialogInterface dialogInterface) {

						handleOnBackButtonSincronizaFacebook();

					}
				});


			} catch (Exception e) {
			}
		}

		@Override
		protected Void doInBackground(Void... arg0) {

			try{
				
				ConexionServidor ejecutor = new ConexionServidor();

				if (verLog)Log.v("AA", "AA sincroniza ");
				
				miembros= ejecutor.syncFacebookFriends(tokenGuardado,Locale.getDefault().getLanguage().toString()+"_"+Locale.getDefault().getCountry().toString(),idFacebookSesion,tokenFacebookSesion);
				if (miembros!=null){
					if (verLog)Log.v("AA", "AA fin sincroniza miembros="+miembros.size());
				}else{
					if (verLog)Log.v("AA", "AA fin sincroniza miembros null");
				}
				
				

			}catch (Exception e){
				error=true;
				// As in the association task, only an ExceptionGeneral message is kept.
				if (e instanceof ExceptionGeneral)mensajeError=((ExceptionGeneral)e).getMessage();
				
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {

			try{

				Message msg = new Message();

				// An error, a null list and an empty list all post CODE_LANZAR_PANTALLA_INVITAR;
				// only a non-empty list leads to the friends screen.
				if (!error){
					
					
					if (miembros==null){
						
						if (verLog)Log.v("AA", "AA miembros null, invitar");
						
						msg = new Message();
						msg.what = CODE_LANZAR_PANTALLA_INVITAR;
						handlerDescargas.sendMessage(msg);
					}else{
						if (miembros.size()>0){
							if (verLog)Log.v("AA", "AA pinto miembros devueltos");
							
							// The members are passed on through the application object, not
							// through the intent, and the non-members slot there is set to null.
							MyApp applicatioContext= (MyApp)(activity.getApplicationContext());
							applicatioContext.setContactosMiembrosPasarPerfilJugador(miembros);
				
							applicatioContext.setContactosNoMiembrosPasarPantallaAmigosTuyosNoIxdalia(null);
							msg = new Message();
							msg.what = CODE_LANZAR_PANTALLA_AMIGOS_TUYOS_FACEBOOK_EN_IXDALIA;
							handlerDescargas.sendMessage(msg);
							
						}else{
							if (verLog)Log.v("AA", "AA no miembros devueltos, invitar");
							msg = new Message();
							msg.what = CODE_LANZAR_PANTALLA_INVITAR;
							handlerDescargas.sendMessage(msg);
						}
					}
				}else{
					
					if (verLog)Log.v("AA", "AA error "+mensajeError);
					
					msg = new Message();
					msg.what = CODE_LANZAR_PANTALLA_INVITAR;
					handlerDescargas.sendMessage(msg);
				}
				
				

				if (dialog!=null){
					dialog.dismiss();

				}		

				// Clears taskSincronizaFacebook once the result has been handled.
				handleOnBackButtonSincronizaFacebook();


			}catch (Exception e) {
			}
		}
	}//FIN AsyncClassSincronizaFacebook

	

}
