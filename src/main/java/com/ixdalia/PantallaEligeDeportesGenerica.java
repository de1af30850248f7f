/*
 * Shows a searchable, toggleable list of sports and saves the chosen ones into MyApp. onCreate
 * wires a search filter, Back, Guardar and an empty adapter, then starts AsyncClass. AsyncClass
 * reads the saved login, fetches the sports with its token, and seeds the selection from MyApp's
 * stored ids. Guardar stores the selected ids and their comma-joined names in MyApp and returns
 * haSeleccionadoDeportes=true, while Back returns false.
 */
package com.ixdalia;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.WindowManager;
import android.widget.Toast;

import com.google.android.material.divider.MaterialDividerItemDecoration;
import com.ixdalia.data.ConexionServidor;
import com.ixdalia.databinding.PantallaDeportesBinding;
import com.ixdalia.modelo.Deporte;
import com.ixdalia.modelo.Login;
import com.ixdalia.util.Utils;

import java.util.ArrayList;

public class PantallaEligeDeportesGenerica extends Activity {

	private PantallaDeportesBinding binding;
	AdaptadorDeportesGenerica adapter;
	Intent intent;

	/**
	 * Empty until AsyncClass fills it. It stays empty if there is no saved login, and it becomes
	 * null if the server call returns null.
	 */
	ArrayList<Deporte> deportes = null;

	ArrayList<Integer> idDeportesActivados = null;	//Ids de los deportes seleccionados
	String tokenGuardado ="";

	ArrayList<Integer> idDeportesActivadosPasados = null;	//Ids de los deportes activados anteriormente


	@Override
	public void onBackPressed(){
		super.onBackPressed();
		overridePendingTransition (R.anim.push_right_in, R.anim.push_right_out);
	}

	@Override
	protected void onDestroy() {
		// The progress dialog is dismissed before the activity goes away, and the loading task is
		// then cancelled.
		if (task != null && task.dialog != null && task.dialog.isShowing()) {
			task.dialog.dismiss();
		}
		handleOnBackButton();
		super.onDestroy();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = PantallaDeportesBinding.inflate(getLayoutInflater()); 
		setContentView(binding.getRoot());
		intent = getIntent();

		deportes=new ArrayList<>();
	
		binding.inputSearch.addTextChangedListener(new TextWatcher() {
	        public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
	            // Every keystroke passes the full query to the adapter, which is then told to
	            // redraw.
	            adapter.hanCambiadoFiltro(cs.toString());
	            adapter.notifyDataSetChanged();
	        }
	     
	        public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
	                int arg3) {
	        }
	     
	        public void afterTextChanged(Editable arg0) {
	        }
	    });

		binding.bAtras.inicializaContexto(this);
		binding.bAtras.overrideListener(v -> {
			intent.putExtra("haSeleccionadoDeportes", false);
			setResult(Activity.RESULT_OK, intent);
			finish ();
		});

		binding.bGuardar.setOnClickListener(v -> {
			// The save is only accepted while a network is available. If deportes is null, the
			// load failed and nothing is saved.
			if (Utils.isNetworkAvailable(this)){
				idDeportesActivados.clear(); //Limpiar el array

				if (deportes != null){
					// The adapter's selection replaces the list cleared above.
					idDeportesActivados=adapter.getIdsDeportesSeleccionados();

					//Guardo los ids activos
					MyApp appState = ((MyApp)getApplicationContext());
					appState.setIdDeportesActivados(idDeportesActivados);
					intent.putExtra("haSeleccionadoDeportes", true);

					appState.setNombresDeportesActivados(
							getNombresDeportesActivados(deportes, idDeportesActivados));
					setResult(Activity.RESULT_OK, intent);
					finish ();
				}else { //DEporte es nulo, error al obtener los deportes
					Toast.makeText(getApplicationContext(), getString(R.string.errorGeneral), Toast.LENGTH_LONG).show();
				}
			}else{
				Toast.makeText(getBaseContext(), getString(R.string.no_internet), Toast.LENGTH_LONG).show();
			}
		});

		idDeportesActivados = new ArrayList<Integer>();

		MaterialDividerItemDecoration divider;
		divider = new MaterialDividerItemDecoration(this, MaterialDividerItemDecoration.VERTICAL);
		divider.setLastItemDecorated(false);
		binding.list.addItemDecoration(divider);

		// The click lambda reads the adapter field, which is already assigned by the time a row
		// can be tapped.
		adapter=new AdaptadorDeportesGenerica(deportes, idDeportesActivados, (adapterView, position) -> {
			adapter.hanPulsadoDeportePoscion(position);
			adapter.notifyDataSetChanged();
		});

		binding.list.setAdapter(adapter);
		task = new AsyncClass();
		task.execute();
	}

	/**
	 * Names appear in the order of idDeportesActivados. Ids with no matching sport are skipped,
	 * and break stops at the first sport with that id. For example, ids [3, 1] with sport 1 "A"
	 * and sport 3 "B" give "B, A".
	 */
	public static String getNombresDeportesActivados(ArrayList<Deporte> deportes,
								 ArrayList<Integer> idDeportesActivados) {
		StringBuilder stringBuilder = new StringBuilder();
		for (Integer idDeporte : idDeportesActivados) {
			for (Deporte deporte : deportes) {
				if (deporte.getIdDeporte() == idDeporte) {
					if (stringBuilder.length() > 0) {
						stringBuilder.append(", ").append(deporte.getNombre());
					} else {
						stringBuilder.append(deporte.getNombre());
					}
					break;
				}
			}
		}

		return stringBuilder.toString();
	}

	private AsyncClass task;
	public class AsyncClass extends AsyncTask<Void, String, Void> {
		ProgressDialog dialog;
		Login loginFichero;

		@Override
		protected void onPreExecute() {
			try{
				// The dialog can be dismissed with Back, which cancels the task. Any failure while
				// building the dialog is swallowed, and loading continues without it.
				dialog = ProgressDialog.show(PantallaEligeDeportesGenerica.this, "", getString(R.string.cargandoDeportes));
				dialog.setCancelable(true);
				dialog.setCanceledOnTouchOutside(false);
				dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
				dialog.setOnCancelListener(di -> {
					handleOnBackButton();
				});
			}catch (Exception e){
			}
		}

		@Override
		protected Void doInBackground(Void... params) {
			ConexionServidor conexion = new ConexionServidor();
			DaoFichero daoFichero= new DaoFichero();

			// The local variable shadows the field, and the next line copies it there. Without a
			// saved login, tokenGuardado stays "" and no request is made.
			Login loginFichero=daoFichero.leerJugador(getApplicationContext());
			this.loginFichero=loginFichero;

			if(loginFichero!=null) {
				tokenGuardado = loginFichero.token;

				deportes = conexion.getDeportes(tokenGuardado);
		    }
			return null;
		}

		@Override
		protected void onPostExecute(Void voids) {
			//Listado de deportes
			if(deportes!=null){
				MyApp appState = ((MyApp)getApplicationContext());
				idDeportesActivadosPasados=appState.getIdDeportesActivados();//Obtengo los ids de deportes activados

				// The stored ids stay in MyApp and are only overwritten when
				// Guardar is pressed.

				if (idDeportesActivadosPasados!=null){
					// Copying means toggling in the adapter leaves MyApp's list unchanged.
					idDeportesActivados = new ArrayList<>(idDeportesActivadosPasados);//Almaceno los idDeportesActivos anteriormente
				}else{
					idDeportesActivados=new ArrayList<>(); //Inicializo el array porque no hay ids activos
				}

				// Hands the fetched sports and starting selection to the adapter, replacing the
				// empty list from onCreate.
				adapter.AdaptadorNuevo(deportes, idDeportesActivados);
				adapter.notifyDataSetChanged();
			}
			
			//CIERRE ESTE PROGRESS DIALOG
			if(dialog!=null) {
				dialog.dismiss();
			}
			
			handleOnBackButton();
		}
	}

	private void handleOnBackButton() {
		// cancel(true) may interrupt a fetch still in progress. Once cancelled, AsyncTask skips
		// onPostExecute, so the adapter is not updated.
		if(task != null) {
			task.cancel(true);
			task = null;
		}
	}
}
