/*
 * Shows one match's result for editing and sends it to the server. On creation, AsyncClass reads
 * the stored login, then takes the match from the MyApp cache or downloads it by the "idEvento"
 * extra, caches a fresh download and refreshes the adapter. The save button starts
 * AsyncClassGuardarResultados, which sends the scores and player goals held by the adapter and
 * closes with RESULT_OK on an "OK" reply. AsyncClass9 renames team A or B on the server and
 * mirrors the new name locally. The tasks share tokenGuardado and partidoInfo, which the load task
 * writes on its worker thread and the others read.
 */
package com.ixdalia;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import com.google.android.material.divider.MaterialDividerItemDecoration;
import com.ixdalia.data.ConexionServidor;
import com.ixdalia.databinding.PantallaAnotarResultadoBinding;
import com.ixdalia.modelo.InfoJugadorPartido;
import com.ixdalia.modelo.Login;
import com.ixdalia.modelo.PartidoInfo;

public class PantallaAnotarResultado extends Activity {
	
	AdaptadorPantallaAnotarResultado adapter;
	Intent intent;
    private PantallaAnotarResultadoBinding binding;

	String nombreNuevo = "";


	@Override
	public void onBackPressed() {
	    super.onBackPressed();
		// Passing 0 for both animations closes the screen with no exit transition.
		overridePendingTransition(0,0);
	}
	
	PartidoInfo partidoInfo = null;
	InfoJugadorPartido infoJugadorPartido = null;
	
	int idEvento = 0;
	/**
	 * Which team AsyncClass9 renames: 1 is team A, 2 is team B, and any other value leaves both
	 * local names unchanged.
	 */
	int equipoCambiarNombre = 1;

	private PantallaAnotarResultado.AsyncClass task;
	private PantallaAnotarResultado.AsyncClass9 task9;
	/**
	 * Set only by AsyncClass when a stored login exists; the save and rename calls send whatever
	 * it holds at that moment.
	 */
	String tokenGuardado = "";
	int idJugadorSesionActual = 0;
	String mensajeDevueltoHilo9 = "";

	
    @Override
	public void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			binding = PantallaAnotarResultadoBinding.inflate(getLayoutInflater());
			setContentView(binding.getRoot());
			binding.bAtras.inicializaContexto(this);
			intent = getIntent();
			// Placeholder match the adapter binds to until AsyncClass replaces it.
			partidoInfo = new PartidoInfo();
			infoJugadorPartido = new InfoJugadorPartido();
			
			Bundle extras = getIntent().getExtras();
			if (extras != null) {
				 // A missing extra leaves idEvento at 0.
				 idEvento = extras.getInt("idEvento", 0); 
			}

			
			MaterialDividerItemDecoration dividerItemDecoration = new MaterialDividerItemDecoration(this,
					MaterialDividerItemDecoration.VERTICAL);
			dividerItemDecoration.setLastItemDecorated(false);
			binding.list.addItemDecoration(dividerItemDecoration);
			adapter = new AdaptadorPantallaAnotarResultado( PantallaAnotarResultado.this, partidoInfo);
			binding.list.setAdapter(adapter);


			task = new PantallaAnotarResultado.AsyncClass();
			task.execute();

		    binding.bGuardar.setOnClickListener(view -> guardarResultados());
		} catch(Exception e)   { Log.e("MYAPP", "exception", e); }
	}

	public void guardarResultados(){
			taskGuardarResultados = new AsyncClassGuardarResultados();
			taskGuardarResultados.execute();
	}
	private AsyncClassGuardarResultados taskGuardarResultados ;
	/**
	 * Also called from the dialog's cancel listener; nulling the field lets a later save start
	 * fresh.
	 */
	private void handleOnBackButtonGuardarResultados() {
		if(taskGuardarResultados != null){
			taskGuardarResultados.cancel(true);
			taskGuardarResultados = null;
		}
	}
	public class AsyncClassGuardarResultados extends AsyncTask<Void, String, Void> {
		ProgressDialog dialog;
		String mensajeDevueltoHilo = "";

		@Override
		protected void onPreExecute() {
			try{
				dialog = ProgressDialog.show(PantallaAnotarResultado.this, "", getString(R.string.cargando));
				dialog.setCancelable(true);
				dialog.setCanceledOnTouchOutside(false);
				dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
				dialog.setOnCancelListener(dialog -> handleOnBackButtonGuardarResultados());
			}catch(Exception e){}
		}
		@Override
		protected Void doInBackground(Void... arg0) {
				ConexionServidor conexionServidor = new ConexionServidor();
				// Reads the edited scores straight from the adapter on the worker thread, and
				// takes the event id from partidoInfo rather than from the extra.
				mensajeDevueltoHilo = conexionServidor.sendScoresGame(tokenGuardado, adapter.getResultTeamAModificado(), adapter.getResultTeamBModificado(), adapter.getGolesJugadores(), null, null, partidoInfo.idEvento);
			return null;
		}
		@Override
		protected void onPostExecute(Void unused) {
			try{
				// The comparison ignores case, so "ok" also counts as success. An empty reply
				// shows nothing, while "NO" and any other text show the same error toast. A null
				// reply throws inside the try and is swallowed, but the dialog below is still
				// dismissed.
				if(!mensajeDevueltoHilo.equalsIgnoreCase("")){
					if(mensajeDevueltoHilo.equalsIgnoreCase("OK")){
						haActualizadoResultado();
					}else if(mensajeDevueltoHilo.equalsIgnoreCase("NO")){
						Toast.makeText( getApplicationContext(), getString(R.string.errorGeneral), Toast.LENGTH_LONG).show();
					}else{
						Toast.makeText( getApplicationContext(), getString(R.string.errorGeneral), Toast.LENGTH_LONG).show();
					}
				}
			}catch(Exception e){}
			if (dialog != null) {
				dialog.dismiss();
			}
			// Clears the field only if it still points to this task, so a newer save started in
			// the meantime stays tracked.
			if (taskGuardarResultados == this) {
				taskGuardarResultados = null;
			}
		}
	}


    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);  
    }

    @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// 0 is RESULT_CANCELED; the MyApp flag decides whether the screen reloads, and resetting
		// it makes the reload happen once.
		if (resultCode == 0) {
			MyApp myapp = (MyApp) this.getApplicationContext();
			if (myapp.isActualizaPartidoVuelvoSolicitudesIngreso()){
				actualizaPantallaPartido();
				myapp.setActualizaPartidoVuelvoSolicitudesIngreso(false);
			}
		}
	} 
	
	public void haActualizadoResultado(){ 
		setResult(Activity.RESULT_OK, intent);
		finish();
	}
	
   
	  private void handleOnBackButton() {
		  if(task != null){
			  task.cancel(true);
			  task = null;
		  }
	   }

	private void handleOnBackButton9() {
		if(task9 != null){
			task9.cancel(true);
			task9 = null;
		}
	}


	  
	   public class AsyncClass extends AsyncTask<Void, String, Void> {
			ProgressDialog dialog;
			boolean heDescargadoPartido = false;

			@Override
			protected void onPreExecute() {
				try{
					dialog = ProgressDialog.show(PantallaAnotarResultado.this, "", getString(R.string.cargando));
					dialog.setCancelable(true);
					dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
			        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
		  			  public void onCancel(DialogInterface dialog) { 
		  				handleOnBackButton();
		  			  } 
		  			});
				}catch(Exception e){}
			}
			@Override
			protected Void doInBackground(Void... arg0) {
				ConexionServidor conexionServidor = new ConexionServidor();
				
				DaoFichero daoFichero = new DaoFichero();
				Login login = daoFichero.leerJugador(PantallaAnotarResultado.this.getApplicationContext());
				if(login != null) { 
					tokenGuardado = login.token;
					idJugadorSesionActual = login.id;
					MyApp myApp = (MyApp) getApplicationContext();
					// The cached match is preferred, and only when MyApp holds none is it fetched
					// by idEvento.
					partidoInfo = myApp.getPartidoPasarToolbarEvento();
					if(partidoInfo == null){
						partidoInfo = conexionServidor.getPartidoInfo(tokenGuardado, idEvento);
						Log.d("CDA","descargo");
						// Marks a fresh download so onPostExecute stores it in MyApp.
						heDescargadoPartido = true;
					}
				}
				
				return null;
			}
			@Override
			protected void onPostExecute(Void unused) {
				try{
					if(partidoInfo.idEvento != 0){ //Si se ejecuta significa que he obtenido datos del partido
						// Only a downloaded match is stored, so a match taken from the cache is
						// not written back.
						if(heDescargadoPartido){
							MyApp myApp = (MyApp) getApplicationContext();
							myApp.setPartidoPasarToolbarEvento(partidoInfo);
						}

						adapter.updateData(partidoInfo);
						adapter.notifyDataSetChanged();
					}
					if (dialog != null) {
						dialog.dismiss();
					}
					// Clears the task field once loading ends.
					handleOnBackButton();
				}catch(Exception e){}
			}
		}
	
	public class AsyncClass9 extends AsyncTask<Void, String, Void> {
		ProgressDialog dialog;
		@Override
		protected void onPreExecute() {
			try{ 
				dialog = ProgressDialog.show(PantallaAnotarResultado.this, "", getString(R.string.cargando));
				dialog.setCancelable(true);
				dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
	  			  public void onCancel(DialogInterface dialog) { 
	  				handleOnBackButton9();
	  			  } 
	  			});
			}catch(Exception e){}
		}
		@Override
		protected Void doInBackground(Void... arg0) {
			ConexionServidor conexionServidor = new ConexionServidor();
			// Sends the team number and nombreNuevo; the local names change only after an OK
			// reply.
			mensajeDevueltoHilo9 = conexionServidor.cambioNombreEquipo(tokenGuardado, idEvento, equipoCambiarNombre , nombreNuevo);
			return null;
		}
		@Override
		protected void onPostExecute(Void unused) {
			try{
				if(!mensajeDevueltoHilo9.equalsIgnoreCase("")){
					if(mensajeDevueltoHilo9.equalsIgnoreCase("OK")){
						// With equipoCambiarNombre 2, nombreEquipoB takes nombreNuevo and the list
						// is rebound.
						if(equipoCambiarNombre == 1){
							partidoInfo.nombreEquipoA = nombreNuevo;
						}else if(equipoCambiarNombre == 2){
							partidoInfo.nombreEquipoB = nombreNuevo;
						}
						adapter.updateData(partidoInfo);
						adapter.notifyDataSetChanged();
					}else if(mensajeDevueltoHilo9.equalsIgnoreCase("NO")){
						Toast.makeText( getApplicationContext(), getString(R.string.errorGeneral), Toast.LENGTH_LONG).show();
					}else{
						Toast.makeText( getApplicationContext(), getString(R.string.errorGeneral), Toast.LENGTH_LONG).show();
					}
				}
			}catch(Exception e){
			}
			if (dialog != null) {
				dialog.dismiss();
			}
			handleOnBackButton9();
		}
	}
	
	public void actualizaPantallaPartido(){
		// Opens this screen again for the same idEvento with CLEAR_TOP, so AsyncClass runs again
		// and still prefers the match cached in MyApp.
		Intent i = new Intent(PantallaAnotarResultado.this, PantallaAnotarResultado.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		Bundle extras = new Bundle();
		extras.putInt("idEvento", idEvento);
		i.putExtras(extras);
		startActivity(i); 
		overridePendingTransition(0,0);
	}
 
}
