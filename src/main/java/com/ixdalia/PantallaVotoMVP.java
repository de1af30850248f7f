/*
 * Loads the information for one event's match, then fetches the votes already cast for it, and
 * lets the session player send MVP votes or player ratings. onCreate reads idEvento and an
 * optional title from the extras, wires the vote button and starts AsyncClass. When AsyncClass
 * finishes, it picks the adapter and posts message 11, and the handler then starts AsyncClass9 to
 * load the existing votes into that adapter. The button drops any vote for the session player and
 * runs AsyncClass8. If the server replies "OK", message 10 returns RESULT_OK and closes the
 * screen. The background tasks write shared fields that the main thread reads later.
 */
package com.ixdalia;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.ixdalia.data.ConexionServidor;
import com.ixdalia.databinding.PantallavotomvpBinding;
import com.ixdalia.modelo.InfoJugadorPartido;
import com.ixdalia.modelo.Login;
import com.ixdalia.modelo.PartidoInfo;
import com.ixdalia.modelo.VotoMVP;
import com.ixdalia.util.Utils;

import java.util.ArrayList;

public class PantallaVotoMVP extends Activity {

	/**
	 * Holds either an AdaptadorVotoMVP or an AdaptadorRatePlayer, assigned in
	 * AsyncClass.onPostExecute; it is null until then.
	 */
	AdaptadorVotoMVPRate adapter;
	
	/**
	 * Holds the votes loaded from the server, or null when there are none. On submit it is
	 * replaced by the adapter's filtered votes, which AsyncClass8 sends.
	 */
	ArrayList<VotoMVP> votos = null;

	/**
	 * Holds the reply from sendVotesMVP, which is written on the background thread and read in
	 * onPostExecute.
	 */
	String mensajeDevueltoHilo="";
	PartidoInfo partidoInfo = null;
	InfoJugadorPartido infoJugadorPartido = null;
	
	int idEvento = 0;
	String tokenGuardado = "";
	/**
	 * Stays 0 until AsyncClass reads the stored login; votes for this id are never sent.
	 */
	int idJugadorSesionActual = 0;
	
    MyApp appState;
    
    Intent intent;
    
    Activity activityThis;
	
	private AsyncClass tareaPartido;
	private AsyncClass8 tareaEnvio;
	private AsyncClass9 tareaVotos;
	
	private PantallavotomvpBinding binding;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	   super.onCreate(savedInstanceState);
	   this.activityThis=this;
	        
	   binding = PantallavotomvpBinding.inflate(getLayoutInflater());
	   setContentView(binding.getRoot());
	   
	   try {
		   
		   binding.bAtras.inicializaContexto(this);
		   
			partidoInfo = new PartidoInfo();
			infoJugadorPartido = new InfoJugadorPartido();
			  
			Bundle extras = getIntent().getExtras();

        	intent= getIntent();
        	idEvento = extras.getInt("idEvento");
        	String title = extras.getString("title");
	   
        	// Without a title, the header keeps the text from the layout.
        	if(title != null) {
        		binding.voteOrRateHeader.setText(title);
        	}
	  
	        appState = ((MyApp)getApplicationContext());
        	  
        	binding.bVoto.setOnClickListener(v -> {
				 if (Utils.isNetworkAvailable(activityThis)) {
					 // Before the match has loaded there is no adapter, so a click does nothing.
					 votos = adapter != null ? adapter.getVotos() : null;
					 if (votos != null){

						 // El jugador de la sesión no puede votarse a sí mismo
						 ArrayList<VotoMVP> votosFinales = new ArrayList<VotoMVP>();
						 // For example, with votes for players 3 and 7 and session player 7, only
						 // the vote for 3 is kept.
						 for (VotoMVP voto : votos){
							 if (voto.idJugador != idJugadorSesionActual)
								 votosFinales.add(voto);
						 }

						 votos = votosFinales;

						 // If every vote was for the session player, an error toast is shown and
						 // nothing is sent.
						 if (votos.isEmpty())
							 Toast.makeText(getApplicationContext(), getString(R.string.errorGeneral), Toast.LENGTH_LONG).show();
						 else {
							 tareaEnvio = new AsyncClass8();
							 tareaEnvio.execute();
						 }
					 }
				 } else {
					 Toast.makeText(getBaseContext(), getString(R.string.no_internet), Toast.LENGTH_LONG).show();
				 }
			 });
        	  
        	  
        	tareaPartido = new AsyncClass();
        	tareaPartido.execute();

		} catch (Exception e) {

		}

	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	  super.onActivityResult(requestCode, resultCode, data);
	}
	
	//=========================================================================================
	//=========================================================================================
	//======================== CARGA PARTIDO ==================================================
	//=========================================================================================
	//=========================================================================================

	public class AsyncClass extends AsyncTask<Void, String , Void> {

   	 ProgressDialog dialog;
        boolean partidoPasado = true;

        @Override
        protected void onPreExecute() {
           try {
              dialog = ProgressDialog.show(PantallaVotoMVP.this, "", getString(R.string.cargando));
              dialog.setCancelable(true);
              dialog.getWindow().clearFlags( WindowManager.LayoutParams.FLAG_DIM_BEHIND);
              dialog.setOnCancelListener(dialog -> {
				  // Cancelling the dialog also cancels the load task.
				  handleOnBackButton();
			  });

           } catch (Exception e) {

           }
        }
        
        @Override
        protected Void doInBackground(Void... params) {

        	ConexionServidor conexionServidor = new ConexionServidor();
        	
        	/*
        	 * Obtenemos el token del usuario
        	 */
        	Login l = new DaoFichero().leerJugador(getApplicationContext());

            // Without a stored login, the token stays empty and partidoInfo keeps the empty
            // instance created in onCreate.
            if (l!=null) {                
                tokenGuardado = l.token;
				idJugadorSesionActual = l.id;
            	
            	// Match info already stored in the app state takes priority; the server is asked
            	// only when none is stored.
            	partidoInfo = appState.getPartidoPasar ( );
                if ( partidoInfo == null ) {
                	//Obtiene de servidor
                	partidoInfo = conexionServidor.getPartidoInfo(tokenGuardado, idEvento);
                	partidoPasado = false;
                }
            }
            
   	        return (null);
        }
	        
        @Override
        protected void onPostExecute(Void unused) {
           try {

        	   // The handler runs message 11 on the main looper only after this method returns, so
        	   // the adapter assigned below already exists when AsyncClass9 starts.
        	   Message msg = new Message();
               msg.what = 11;
               handlerDescargas.sendMessage(msg);

               if (dialog!=null)
                   dialog.dismiss();

               // An mvpType of 1 selects the rating adapter and shows textInfoList; any other
               // value selects the MVP voting adapter. votos is still null here because the votes
               // load afterwards.
               if (partidoInfo.mvpType != 1) {
                   adapter = new AdaptadorVotoMVP(activityThis, partidoInfo, "", idEvento, idJugadorSesionActual, votos);
                   binding.textInfoList.setVisibility(View.GONE);
               } else {
                   adapter = new AdaptadorRatePlayer(activityThis, partidoInfo, "", idEvento, idJugadorSesionActual, votos);
                   binding.textInfoList.setVisibility(View.VISIBLE);
               }

               binding.list.setAdapter ( adapter );

               // Clears the task reference; cancelling a task that has already finished has no
               // effect.
               handleOnBackButton();

        	} catch (Exception e) {

        	}
        }
	}

	private void handleOnBackButton() {
		if (tareaPartido != null) {
			tareaPartido.cancel(true);
			tareaPartido = null;
		}
	}
	
	//=========================================================================================
	//=========================================================================================
	//======================== ENVIO VOTOS ===================================================
	//=========================================================================================
	//=========================================================================================

	public class AsyncClass8 extends AsyncTask<Void, String , Void> {

		ProgressDialog dialog;

		@Override
		protected void onPreExecute() {
			try {
				dialog = ProgressDialog.show(PantallaVotoMVP.this, "", getString(R.string.enviando_mensaje_foro));
				dialog.setCancelable(true);
				dialog.getWindow().clearFlags( WindowManager.LayoutParams.FLAG_DIM_BEHIND);
				dialog.setOnCancelListener(dialog -> {
					handleOnBackButton8();
				});
			} catch (Exception e) {

			}
		}

		@Override
		protected Void doInBackground(Void... params) {

			/*
			 * Enviamos al servidor
			 */
			ConexionServidor conexionServidor = new ConexionServidor();
			// Runs off the main thread and passes the already filtered votes together with the
			// saved token.
			mensajeDevueltoHilo = conexionServidor.sendVotesMVP(tokenGuardado, votos, idEvento);

			return (null);
		}

		@Override
		protected void onPostExecute(Void unused) {
			try {
				// An empty reply does nothing. "OK" posts message 10. "NO" and any other reply
				// show the general error toast.
				if (!mensajeDevueltoHilo.equalsIgnoreCase("")) {
					if (mensajeDevueltoHilo.equalsIgnoreCase("OK")) {
						Message msg = new Message();
						msg.what = 10;
						handlerDescargas.sendMessage(msg);
					} else if (mensajeDevueltoHilo.equalsIgnoreCase("NO")) {
						Toast.makeText(getApplicationContext(), getString(R.string.errorGeneral), Toast.LENGTH_LONG).show();
					} else {
						// Control de error para cuando el servidor devuelve un mensaje inesperado
						Toast.makeText(getApplicationContext(), getString(R.string.errorGeneral), Toast.LENGTH_LONG).show();
					}
				}

				if (dialog != null)
					dialog.dismiss();

				// Drops the finished send task so that the next click creates a new one.
				handleOnBackButton8();
			} catch (Exception e){

			}
		}
	}

	private void handleOnBackButton8() {
		if (tareaEnvio != null) {
			tareaEnvio.cancel(true);
			tareaEnvio = null;
		}
	}

	//=========================================================================================
	//=========================================================================================
	//======================== CARGA VOTOS ===================================================
	//=========================================================================================
	//=========================================================================================

	public class AsyncClass9 extends AsyncTask<Void, String , Void> {

		ProgressDialog dialog;

		@Override
		protected void onPreExecute() {
			try {
				dialog = ProgressDialog.show(PantallaVotoMVP.this, "", getString(R.string.cargando));
				dialog.setCancelable(true);
				dialog.getWindow().clearFlags( WindowManager.LayoutParams.FLAG_DIM_BEHIND);
				dialog.setOnCancelListener(dialog -> {
					handleOnBackButton9();
				});
			} catch (Exception e) {

			}
		}

		@Override
		protected Void doInBackground(Void... params) {

			/*
			 * Recuperamos del servidor
			 */

			ConexionServidor conexionServidor = new ConexionServidor();
			// The result is read in onPostExecute on the main thread.
			votos = conexionServidor.getVotesMVP(tokenGuardado, idEvento);

			return (null);
		}

		@Override
		protected void onPostExecute(Void unused) {
			try {
				// An empty list is turned into null, so the adapter handles "no votes" the same
				// way as a failed load.
				if (votos != null && votos.isEmpty()) {
					votos = null;
				}

				// Re-initialises the existing adapter with the real token, which was passed as ""
				// on creation, and with the loaded votes.
				adapter.AdaptadorNuevo(partidoInfo, tokenGuardado, idEvento, idJugadorSesionActual, votos);

				adapter.notifyDataSetChanged();

			} catch (Exception e) {

			}

			// This sits outside the try, so the dialog closes even if updating the adapter throws.
			if (dialog != null)
				dialog.dismiss();

			handleOnBackButton9();
		}
	}

	private void handleOnBackButton9() {
		if (tareaVotos != null) {
			tareaVotos.cancel(true);
			tareaVotos = null;
		}
	}

	/*
	 *  HANDLER
	 */

	private Handler handlerDescargas = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			// Message 10 means the votes were accepted; message 11 means the match has loaded and
			// the votes can be fetched.
			if (msg.what == 10) {
				try {
					Toast.makeText(getApplicationContext(), getString(R.string.mensajeVotosMVPenviados), Toast.LENGTH_LONG).show();

					// Returns the intent that started this screen, with RESULT_OK, to the caller.
					setResult(RESULT_OK, intent);

					finish();
				} catch (Exception e) {

				}
			}
			if (msg.what == 11) {
				try {
					tareaVotos = new AsyncClass9();
					tareaVotos.execute();
				} catch (Exception e) {}
			}
		}

	};
}
