/*
 * Shows a list of matches of one "tipo", taking them either from a list shared through MyApp or
 * from the server in a background task that uses the saved player's token. onCreate reads the
 * extras, wires the clicks and starts the task. onPostExecute picks an empty-state view by tipo
 * and, for "Interesantes", keeps the other-sport matches so they can be opened in another instance
 * of this screen via MyApp. A match created from here opens the match screen. Two flags then turn
 * the next pause and resume into a relaunch of this screen with the same extras.
 */
package com.ixdalia;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.maps.model.LatLng;
import com.ixdalia.data.ConexionServidor;
import com.ixdalia.databinding.ListaPartidosBinding;
import com.ixdalia.modelo.Login;
import com.ixdalia.modelo.Partido;
import com.ixdalia.modelo.PartidosInteresantes;
import com.ixdalia.util.Utils;

import java.util.ArrayList;

public class ListaPartidos extends Activity{
	/**
	 * Request code checked in onActivityResult for the match-organising screen's result.
	 */
	static int RESULT_CODE_ORGANIZAR_PARTIDO = 10;
	
	AdaptadorEventosListaPartidos adapter;
	ArrayList<Partido> partidos;
	private ListaPartidosBinding binding;

	String parametroTipo = "";
	String parametroTitulo = "";
	private AsyncClass task;
	String tokenGuardado = "";
	/**
	 * True when the list comes from MyApp's shared list instead of the server.
	 */
	boolean parametroVariableGlobal;
	private TextView tVerOtros;
	/**
	 * Set in onPostExecute only for "Interesantes"; the "see others" click sends it on through
	 * MyApp.
	 */
	ArrayList<Partido> partidosOtrosDeportes;
	/**
	 * Assigned only in the server branch for tipos other than "Timpikadas".
	 */
	PartidosInteresantes partidosInteresantesYOtros;
	Activity activity;
	/**
	 * Two-step refresh: onActivityResult sets refrescarCuandoVuelva, onPause turns it into
	 * refrescar, and onResume acts on refrescar.
	 */
	boolean refrescar = false;
	boolean refrescarCuandoVuelva = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = ListaPartidosBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());


		try{
			activity = this;
			Bundle extras;
			parametroVariableGlobal = false;
			extras = getIntent().getExtras();
			parametroTipo = extras.getString("tipo");
			if (extras.getString("titulo") != null)
				parametroTitulo = extras.getString("titulo");            
			parametroVariableGlobal = extras.getBoolean("tienesVariableGlobal");

			partidos = new ArrayList<Partido>();
			// For a global list, the new empty list is replaced at once by the one shared through
			// MyApp. The adapter starts with it, and the background load may swap it later.
			if (parametroVariableGlobal)
				partidos = ((MyApp)getApplicationContext()).getPartidosAgrupadosPasar();
			
			binding.tTitulo.setText(parametroTitulo);

			// The nearby-map button is shown only for "Interesantes" and only when
			// Utils.idPowerseller is 0 or less.
			if (parametroTipo.equalsIgnoreCase("Interesantes") && Utils.idPowerseller <= 0)
			{
				binding.bCercanos.setVisibility(View.VISIBLE);
			}
			else
			{
				binding.bCercanos.setVisibility(View.INVISIBLE);
			}
			
			Utils.setBlackAndWhite(binding.imageProgressbar, 350);
			
			tVerOtros = binding.lVerOtros.tVerOtros;
			// Stores the other-sport list in MyApp, or a new empty list if none was loaded. It
			// then opens a new ListaPartidos with tipo "" and tienesVariableGlobal true, so that
			// instance reads the list from MyApp instead of the server.
			tVerOtros.setOnClickListener(new OnClickListener() {			
				@Override
				public void onClick(View v) {
					if (Utils.isNetworkAvailable(ListaPartidos.this))
					{
						MyApp myApp;
						Intent listaPartidos;
						Bundle extras;

						myApp = ((MyApp)getApplicationContext());
						if (partidosOtrosDeportes == null)
						{
							partidosOtrosDeportes = new ArrayList<Partido>();
						}
						myApp.setPartidosAgrupadosPasar(partidosOtrosDeportes);

						listaPartidos = new Intent(ListaPartidos.this, ListaPartidos.class);
						extras = new Bundle();
						extras.putString("tipo", "");
						extras.putString("titulo", getString(R.string.partidosTitulo));
						extras.putBoolean("tienesVariableGlobal", true);
						listaPartidos.putExtras(extras);
						startActivity(listaPartidos);
						overridePendingTransition( R.anim.push_left_in , R.anim.push_left_out );
					}
					else
					{
						Toast.makeText(getBaseContext(), getString(R.string.no_internet), Toast.LENGTH_LONG).show();
					}
				}
			});
			adapter = new AdaptadorEventosListaPartidos(this,partidos, new AdaptadorEventosListaPartidos.ClickListener() {
				@Override
				public void onClickPartido(Partido item, int position) {
					if (Utils.isNetworkAvailable(ListaPartidos.this))
					{
						Intent irAfragActivityPantallaPartido;
						Bundle extras;

						irAfragActivityPantallaPartido = new Intent(ListaPartidos.this, FragmentActivityPantallaPartido.class);
						extras = new Bundle();
						extras.putInt("idEvento", item.idEvento);			            
						irAfragActivityPantallaPartido.putExtras(extras);
						startActivity(irAfragActivityPantallaPartido);		        
						overridePendingTransition(0, 0);
					}
					else
					{
						Toast.makeText(getBaseContext(), getString(R.string.no_internet), Toast.LENGTH_LONG).show();
					}
				}        
			});


			binding.list.setAdapter(adapter);
			binding.bCercanos.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (Utils.isNetworkAvailable(ListaPartidos.this))
					{
						Intent mapa = new Intent(ListaPartidos.this, PantallaMapa.class);
						startActivity(mapa);
						overridePendingTransition( R.anim.push_left_in , R.anim.push_left_out );
					}
					else
					{
						Toast.makeText(getBaseContext(), getString(R.string.no_internet), Toast.LENGTH_LONG).show();
					}
				}
			});

			// Started after the adapter is attached, because onPostExecute hands the loaded list
			// to it.
			task = new AsyncClass();
			task.execute();
			
		}catch(Exception e){
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		int irAPartido;
		int idEvento;
		Intent irAfragActivityPantallaPartido;
		Bundle extras;
		
		super.onActivityResult(requestCode, resultCode, data);
		// Acts only on RESULT_OK for request code 10. The screen opens only when irAPartido is 1
		// and idEvento is positive; a missing idEvento defaults to -1 and nothing happens.
		if (resultCode == RESULT_OK && requestCode == RESULT_CODE_ORGANIZAR_PARTIDO)
		{
			irAPartido = data.getIntExtra("irAPartido", 0);
			idEvento = data.getIntExtra("idEvento", -1);
			if (irAPartido == 1)
			{
				if (idEvento > 0)
				{
					irAfragActivityPantallaPartido = new Intent(ListaPartidos.this, FragmentActivityPantallaPartido.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					extras = new Bundle();
					extras.putInt("idEvento", idEvento);			            
					irAfragActivityPantallaPartido.putExtras(extras);
					startActivity(irAfragActivityPantallaPartido);		        
					overridePendingTransition(0, 0);
					// onActivityResult runs before onResume, so the flag survives this resume. It
					// becomes refrescar when the match screen covers this one, and the relaunch
					// happens on the next resume.
					refrescarCuandoVuelva = true;
				}
			}
		}
	}
    
    /**
     * Cancels and drops the task. It is called from onDestroy and also at the end of
     * onPostExecute, where the task has already finished and only the reference is cleared.
     */
    private void handleOnBackButton()
    {
		if (task != null)
		{
			task.cancel(true);
			task = null;
		}
    }
    
	@Override
	protected void onResume()
	{
		Intent listaPartidos;
		Bundle extras;
		
		super.onResume();
		try
		{
			if (refrescar)
			{
				refrescar = false;
				refrescarCuandoVuelva = false;
				// Under CLEAR_TOP this screen is finished and started again with the same tipo,
				// title and global flag, so the list reloads from scratch.
				listaPartidos = new Intent(this, ListaPartidos.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				extras = new Bundle();
				extras.putString("tipo", parametroTipo);
				extras.putString("titulo", parametroTitulo);
				extras.putBoolean("tienesVariableGlobal", parametroVariableGlobal);
				listaPartidos.putExtras(extras);		        
				startActivity(listaPartidos);
				overridePendingTransition(0, 0);
			}
		}
		catch(Exception e)
		{
			
		}
	}
	
	@Override
	public void onPause()
	{
		// Runs when the match screen opened in onActivityResult covers this one, turning the
		// pending flag into refrescar for the next onResume.
		if (refrescarCuandoVuelva)
		{
			refrescarCuandoVuelva = false;
			refrescar = true;
		}
		super.onPause();
	}

	@Override
	protected void onDestroy()
	{
		handleOnBackButton();
		super.onDestroy();
	}

	public class AsyncClass extends AsyncTask<Void,String,Void> 
	{
		@Override
		protected void onPreExecute() 
		{
			try
			{
				binding.progressbar.setVisibility(View.VISIBLE);
				// The image progress bar is shown only for "Interesantes", matching the extra
				// image set up for that tipo in onCreate.
				if (parametroTipo.equalsIgnoreCase("Interesantes"))
				{
					binding.imageProgressbar.setVisibility(View.VISIBLE);    			
				}
			}
			catch(Exception e)
			{					    	
			}
		}

		@Override
		protected Void doInBackground(Void... params)
		{
			ConexionServidor conexionServidor;
			Login jugador;
			MyApp myApp;
			LatLng localizacion;
			String sLatitud;
			String sLongitud;

			// Writes partidos, tokenGuardado and partidosInteresantesYOtros on the background
			// thread. AsyncTask makes those writes visible to onPostExecute on the UI thread.
			conexionServidor = new ConexionServidor();				
	    	DaoFichero dao = new DaoFichero();
	    	jugador = dao.leerJugador(getApplicationContext());
	    	// With no saved player, partidos keeps the list set in onCreate.
	    	if (jugador != null)
	    	{
				tokenGuardado = jugador.token;
				if (parametroVariableGlobal == false)
		    	{
	    			if (parametroTipo.equalsIgnoreCase("Timpikadas"))
	    			{
	    				// With no known position, latitude and longitude go to the server as null;
	    				// the radius 50 is sent as text.
	    				localizacion = Utils.getUserPosition(getApplicationContext());
	    				sLatitud = null;
	    				sLongitud = null;
	    				if (localizacion != null)
	    				{
		    				sLatitud = ""+localizacion.latitude;
		    				sLongitud = ""+localizacion.longitude;
	    				}
		    			partidos = conexionServidor.getProximasTimpikadas(tokenGuardado, sLatitud, sLongitud, ""+50);
	    			}
	    			else
	    			{
	    				partidosInteresantesYOtros = conexionServidor.getPartidos(tokenGuardado, parametroTipo); 
			    		// The server returns both interesting and other matches; only the
			    		// interesting ones are listed here.
			    		partidos = partidosInteresantesYOtros.partidosInteresantes;
	    			}
		    	}
				else
				{
					// Re-reads the shared list, so it picks up any change made in MyApp since
					// onCreate.
					myApp = ((MyApp)getApplicationContext());
			    	partidos = myApp.getPartidosAgrupadosPasar();
				}
	    	}
	    	
			return null;    		
		}

		@Override
		protected void onPostExecute(Void result)
		{				    	
			try
			{				    		
				// A null list leaves the adapter unchanged; only the progress views are hidden.
				if (partidos != null)
				{
					// Empty lists choose a message by tipo: "Recientes" and "Proximos" have their
					// own texts, "Interesantes" its own view, and any other tipo shows the plain
					// empty view.
					if(partidos.isEmpty())
					{
						if (parametroTipo != null)
						{
							if (parametroTipo.equalsIgnoreCase("Recientes"))
							{					    			
								binding.noPartidos.setVisibility(View.VISIBLE);
								binding.textNoPartidos.setText(getString(R.string.mensajeNoPartidosRecientes));
							}    		
					    	else
					    	{
					    		if (parametroTipo.equalsIgnoreCase("Proximos"))
								{					    			
									binding.noPartidos.setVisibility(View.VISIBLE);
									binding.textNoPartidos.setText(getString(R.string.mensajeNoPartidosProximos));
								}
					    		else
					    		{
					    			if (parametroTipo.equalsIgnoreCase("Interesantes"))
					    			{
					    				binding.noPartidosInteresantes.setVisibility(View.VISIBLE);
					    			}
					    			else
					    			{
					    				binding.noPartidos.setVisibility(View.VISIBLE);
					    			}
					    		}
					    	}
						}
					}
					else
					{
				    	if (parametroTipo.equalsIgnoreCase("Interesantes"))
				    	{
				    		// Other-sport matches exist, so the "see others" link is shown and the
				    		// list is kept for its click handler.
				    		if (partidosInteresantesYOtros.otrosPartidos.isEmpty()==false)
					    	{
				    			partidos = partidosInteresantesYOtros.partidosInteresantes;
				    			tVerOtros.setVisibility(View.VISIBLE);	
				    			
				    			partidosOtrosDeportes = partidosInteresantesYOtros.otrosPartidos;					    	
					    	}
					    	else
					    	{
				    			// habiaOtros with no other matches listed: the toast depends on
				    			// whether the saved user has no sports set (empty deportesID). The
				    			// link is hidden and the kept list is reset to empty.
				    			if (partidosInteresantesYOtros.habiaOtros)
				    			{
				    				DaoFichero dao = new DaoFichero();
				    		    	Login usuario;				    		    	
				    		    	boolean sinDeportesInsertados = false;
				    		    	
				    		    	usuario = dao.leerJugador(activity);
				    		    	if (usuario != null)
				    		    	{
				    		    		if (usuario.deportesID.isEmpty()==true)
				    		    		{
				    		    			sinDeportesInsertados = true;
				    		    		}
				    		    	}
				    		    	binding.noPartidosInteresantes.setVisibility(View.GONE);
				    		    	if (sinDeportesInsertados)
				    		    	{
				    		    		Utils.muestraToast(activity, "", getString(R.string.noDeportesDefinidos));
				    		    	}
				    		    	else
				    		    	{
				    		    		Utils.muestraToast(activity, "", getString(R.string.noEventosInteresantesDeportes));
				    		    	}
				    		    	
				    		    	partidos = partidosInteresantesYOtros.partidosInteresantes;
					    			tVerOtros.setVisibility(View.GONE);
					    			partidosOtrosDeportes = new ArrayList<Partido>();
				    			}
				    			else
				    			{
				    				tVerOtros.setVisibility(View.GONE);
				    			}
				    		}
				    	}
					}
			    	// AdaptadorNuevo gives the adapter the list chosen above, and
			    	// notifyDataSetChanged redraws it.
			    	adapter.AdaptadorNuevo(partidos);
			    	adapter.notifyDataSetChanged();
				}
				binding.progressbar.setVisibility(View.GONE);
				binding.imageProgressbar.setVisibility(View.GONE);
				
				handleOnBackButton();
			}
			catch(Exception e)
			{
				Toast.makeText(getBaseContext(), getString(R.string.errorInesperado), Toast.LENGTH_LONG).show();
				Intent listaPartidos;
				listaPartidos = new Intent(ListaPartidos.this, MisPartidos.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);				
		        startActivity(listaPartidos);
		        overridePendingTransition(0, 0);
			}
		}
	}
    
}
