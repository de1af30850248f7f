/*
 * Shows the interesting matches for the date passed in the intent extra "fecha", loading them page
 * by page from the server under a filter the user picks in a spinner. The spinner is filled from
 * the application's filter list, and the chosen filter id is stored in shared preferences, where
 * each request reads it back. EndlessScrollListener raises pagina and calls
 * lanzaHiloGetFechasPartidosInteresantes, whose background thread posts start, result and error
 * messages to a handler. Results go through refrescaListaYFiltros into elementos, which backs the
 * adapter. reseteaVariablesOncreate empties the lists and the thread registry so paging restarts,
 * and it needs the adapter to exist before it runs.
 */
package com.ixdalia;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.analytics.tracking.android.GoogleAnalytics;
import com.ixdalia.excepciones.ExceptionGeneral;

import dao.servidor.ConexionServidor;

import java.util.Iterator;
import java.util.LinkedList;

import modelo.FiltroPartidoInteresante;
import modelo.PartidosInteresantesFiltro;

public class PantallaPartidosInteresantesFechaConcreta extends PublicidadActivityInterstitial {
	PantallaPartidosInteresantesFechaConcreta activity;
	private ListView list = null;
	private EditText editTextoBuscar = null;
	ProgressBar progressGeneral, barraProgreso;
	Spinner spinnerFilter;
	ArrayAdapter<String> adaptadorSpinner;
	String tokenGuardado = "";
	String mensajeDevueltoHilo = "";
	String cadenaABuscar = "";
	/**
	 * Matches shown in the list; a clicked row at or past its size is the footer, which the click
	 * handler ignores.
	 */
	LinkedList<Partido> elementos = new LinkedList<Partido>();
	AdaptadorPartidosInteresantesFechaConcreta adapter;
	EndlessScrollListener endlessScrollListener;
	LinkedList<String> nombresSpinnerFilter = new LinkedList<String>();
	LinkedList<Integer> idsSpinnerFilter = new LinkedList<Integer>();
	int posicionSpinnerFiltro = 0;
	public final static int FILTER_TODOS_EVENTOS = 1, FILTER_DE_MIS_DEPORTES = 2, FILTER_MIS_AMIGOS_Y_GRUPOS = 3;
	/**
	 * Last page requested. It is reset to 0 and onScroll raises it before each request, so the
	 * first request asks for page 1, which the handler uses to choose the large progress bar over
	 * the footer one.
	 */
	int pagina;
	boolean yaNoHayMas;
	/**
	 * Registry of download threads: a new thread starts only while it is empty, and a thread no
	 * longer in it after the server call sends no result, so clearing it on reset drops stale
	 * pages.
	 */
	LinkedList<Thread> hilosDescargarInfo = new LinkedList<Thread>();
	TextView tTitulo,noElementos;
	/**
	 * Lets the spinner listener ignore its first selection callback, so only later choices save a
	 * filter and reset the list.
	 */
	boolean esPrimeraVez = true;
	Intent intent;
	Button bCercanos;
	
	int elementosPorPagina=20;
	/**
	 * Results handled since the last reset; only the first one decides whether the empty-list
	 * message shows.
	 */
	int numeroVecesHilo=0;
	
	String fecha="";

	// Para sacar los partidos con cuenta PRO en el primer lugar, este debe ser tamaño 2 máximo
	LinkedList<Partido> eventosEspecialesAdaptador=new LinkedList<Partido>();
	LinkedList<Integer> posicionesEspeciales=new LinkedList<Integer>();

	LinkedList<Thread> tareasDescargaImagen=new LinkedList<Thread>();
	LinkedList<Integer> idPartidosDescargandoImagen=new LinkedList<Integer>();
	/**
	 * Layout id given to the inherited ad methods in onCreate and onResume.
	 */
	int idLayoutGeneral=R.id.LMainPantallaPartidosInteresantesFechas;
	
	/**
	 * Appended to Utils.comienzoDireccionTrackearAnalytics to build the view name tracked in
	 * onResume.
	 */
	String restoCadenaTrakeo="_interesting_games_date";
	
	@Override
    public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		this.setContentView(R.layout.pantalla_partidos_interesantes_fecha_concreta);
		activity = this;
		
		try {
			Bundle bundle = getIntent().getExtras();
			// If the intent has no extras, bundle is null, this line throws, and the catch at the
			// end of onCreate skips all remaining setup.
			fecha = bundle.getString("fecha");
			
			intent = this.getIntent();

			tTitulo = (TextView) findViewById(R.id.tTitulo);
			
			bCercanos = (Button) findViewById(R.id.bCercanos);
			
			// The nearby button is shown only when Utils.idPowerseller is zero or negative;
			// INVISIBLE still keeps its space in the layout.
			if (Utils.idPowerseller <= 0) {
				bCercanos.setVisibility(View.VISIBLE);
			} else {
				bCercanos.setVisibility(View.INVISIBLE);
			}

			tTitulo.setText(Utils.getFechaEventoFormatoAmigable(fecha));
			progressGeneral = (ProgressBar) findViewById(R.id.progress);
			spinnerFilter = (Spinner) findViewById(R.id.spinnerFilter);
			noElementos=(TextView)findViewById(R.id.noElementos);
			list = (ListView) findViewById(R.id.list);
			
			adaptadorSpinner = new ArrayAdapter<String>(activity, R.layout.simple_spinner_item_custom_bold, nombresSpinnerFilter);
			adaptadorSpinner.setDropDownViewResource(R.layout.spinner_dropdown_item_big);
			spinnerFilter.setAdapter(adaptadorSpinner);
			
			spinnerFilter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
					// The filter id is saved before the reset because the next request reads it
					// back through getIdFiltro; the scroll listener is reset too, so its next
					// onScroll asks for page 1 again.
					if(!esPrimeraVez){
						posicionSpinnerFiltro=position;
						guardaIdFiltro(idsSpinnerFilter.get(position));
						endlessScrollListener.reseteaVariables();
						reseteaVariablesOncreate();
					}
					
					esPrimeraVez=false;
				}
				
				@Override
				public void onNothingSelected(AdapterView<?> parentView) {

				}
			});
			
			endlessScrollListener=new EndlessScrollListener();
			list.setOnScrollListener(endlessScrollListener);
				
			// The footer holds the small bar shown while later pages load; as a list row it makes
			// an empty list still report one item.
			LinearLayout footer=(LinearLayout)activity.getLayoutInflater().inflate(R.layout.pantalla_partidos_interesantes_fecha_abajo, null);
			
			barraProgreso=(ProgressBar)footer.findViewById(R.id.progressbar);
			list.addFooterView(footer);
				
			list.setDividerHeight(1);
			list.setBackgroundColor(Color.WHITE);
			list.setCacheColorHint(0xffffffff);
			
			// LLamada al adaptador
			adapter = new AdaptadorPartidosInteresantesFechaConcreta(PantallaPartidosInteresantesFechaConcreta.this, elementos,eventosEspecialesAdaptador,posicionesEspeciales,tareasDescargaImagen,idPartidosDescargandoImagen);
	
			//vincula el adapter con el ListView
			list.setAdapter(adapter);
			list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1, int position, long id) {
					if (Utils.isNetworkAvailable(activity)) {
						// hay cobertura
						
						// el pie de la lista no es un partido
						if (position >= elementos.size()) {
							return;
						}
									
						Partido p = elementos.get(position);
						
						// Rows listed in posicionesEspeciales are tracked as special events before
						// the match opens; a tracking failure is caught so the match still opens.
						if(posicionesEspeciales.contains(position)){
							try{
								Log.d("CDA","t");
								LinkedList<Thread> tareasTrakeo=new LinkedList<Thread>();
								ListaPartidosInteresantes.trakeaPartidosEspeciales(activity,tareasTrakeo,p.getidEvento());
							}catch(Exception e){e.printStackTrace();}
							
						}
						
						Intent intent = new Intent (PantallaPartidosInteresantesFechaConcreta.this,FragmentActivityPantallaPartido.class);
						Bundle bundle=new Bundle();		
						bundle.putInt("idEvento", p.getidEvento());
						bundle.putBoolean("animOnBackPressed", true);	
						intent.putExtras(bundle);
						
						startActivity(intent);
						overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
					} else {
						// no hay cobertura
						Toast.makeText(getBaseContext(), PantallaPartidosInteresantesFechaConcreta.this.getString(R.string.no_internet), Toast.LENGTH_LONG).show();
					}
				}
			});
			
			bCercanos.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (Utils.isNetworkAvailable(activity)) {
						// hay cobertura						
						Intent intent = new Intent(PantallaPartidosInteresantesFechaConcreta.this,PantallaMapa.class);
						startActivity(intent);
						overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
					} else {
						// no hay cobertura
						Toast.makeText(getBaseContext(), PantallaPartidosInteresantesFechaConcreta.this.getString(R.string.no_internet), Toast.LENGTH_LONG).show();
					}				
				}
			});
			
			// No request is made here; with pagina at 0 the first one comes from onScroll once the
			// list reports its footer row.
			reseteaVariablesOncreate();		
			
			pintaFiltro();
			super.showAdsOncreate(idLayoutGeneral);
		}catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	/** Método que carga los datos que son necesarios en el caso de que se cree o se vuelva a activa la actividad.
	 */
	public void reseteaVariablesOncreate(){
		pagina=0;
		yaNoHayMas=false;
        elementos.clear();
        numeroVecesHilo=0;
       
        // Clearing the registry lets the next download start at once and makes any thread still
        // running fail its tareas.contains check, so its page is dropped.
        hilosDescargarInfo.clear();

        eventosEspecialesAdaptador.clear();
        posicionesEspeciales.clear();
        
        tareasDescargaImagen.clear();
		idPartidosDescargandoImagen.clear();

		adapter.notifyDataSetChanged();
		
		if (hilosDescargarInfo != null) {
			Iterator<Thread> i2 = hilosDescargarInfo.iterator();
			while (i2.hasNext()) {
				// Elemento de la lista
				Thread t = i2.next();
				try{
					t.interrupt();
				}catch(Exception e){}
			}
			
			hilosDescargarInfo.clear();
		}
	}	
	
	/**
	 * commit writes synchronously, so a request started right after the spinner change reads the
	 * new id.
	 */
	public void guardaIdFiltro(int idFiltro){
		SharedPreferences prefs = getSharedPreferences("MisPreferencias", MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt("idFiltroInteresantes", idFiltro);
		editor.commit();
	}
	
	public static int getIdFiltro(Activity activity){
		SharedPreferences prefs = activity.getSharedPreferences("MisPreferencias", MODE_PRIVATE);
		
		// Returns 0 when nothing was saved; pintaFiltro then stays at position 0 unless some
		// filter has id 0.
		int idFiltroGuardado=prefs.getInt("idFiltroInteresantes",0);
		
		return idFiltroGuardado;
	}
	
	/** Método que añade datos devueltos, por el hilo de recuperación del servidor, al adaptador.
	 */
	public void refrescaListaYFiltros(PartidosInteresantesFiltro partidosInteresantes) {
		LinkedList<Partido> partidos = partidosInteresantes.getPartidosInteresantes();
		
		if(partidos!=null){
			// Tenemos algo
			LinkedList<Partido> partidosDestacados=partidosInteresantes.getPromocionados();

			// Only the first two promoted matches are used. Each is recorded as special but put at
			// the front of the page only when its fecha splits on spaces into exactly two parts.
			// Since each goes to the front in turn, promoted A then B end up as B, A, then the
			// normal matches.
			for(int j=0;j<partidosDestacados.size();j++){
				if(j<2){
					Partido p=partidosDestacados.get(j);

					eventosEspecialesAdaptador.add(p);

					String fecha[]=p.getfecha().split(" ");

					if(fecha.length==2){
						partidos.addFirst(p);
					}
				}
			}
			
			
			numeroVecesHilo++;
			
			// Este if y 'numerovecesHilo==1' previene de que se matenga al usuario viendo el mensaje de que no hay elementos
			// si no muestra primero un mensaje de incio de carga y que luego si sale al intentar meter más elementos.
			if(numeroVecesHilo==1){
				// Each request hides the message when it starts, so only an empty first result
				// shows it; an empty later page leaves it hidden.
				if(partidos.size()==0){
					noElementos.setVisibility(View.VISIBLE);
				}else{
					noElementos.setVisibility(View.GONE);
				}
	        }
	
			if (partidos.size() > 0) {
				elementos.addAll(partidos);
			}
		}
		// Runs even when partidos is null, so the list redraws after every result.
		adapter.notifyDataSetChanged();

	}
	
	/** Método encargado de rellenar el Spinner con los datos recuperados de la base datos. Selecciona el último seleccionado por el usuario.
	 */
	public void pintaFiltro() {
		MyApp appState = ((MyApp) getApplicationContext());
		
		nombresSpinnerFilter.clear();
		idsSpinnerFilter.clear();
		
		int idFiltroGuardado=getIdFiltro(activity);

		// Names and ids are added at matching positions so a spinner position maps to
		// idsSpinnerFilter. If several filters match the saved id the last wins; if none does,
		// posicionSpinnerFiltro keeps its previous value.
		for (int i = 0; i < appState.getFiltrosPartidosInteresantes().size(); i++) {
			FiltroPartidoInteresante f = (FiltroPartidoInteresante) appState.getFiltrosPartidosInteresantes().get(i);
			nombresSpinnerFilter.add(f.getTexto());
			idsSpinnerFilter.add(f.getIdFiltro());
			
			if(idFiltroGuardado==f.getIdFiltro()){
				posicionSpinnerFiltro=i;
			}
		}
		
		adaptadorSpinner.notifyDataSetChanged();
		
		spinnerFilter.setSelection(posicionSpinnerFiltro,true);
		spinnerFilter.setVisibility(View.VISIBLE);
	}
	
	/** Método lanza un hilo que se conecta al servidor y recibe datos que son mostrados en el adaptador en su métido correspondiente
	 */
	public static void lanzaHiloGetFechasPartidosInteresantes(final PantallaPartidosInteresantesFechaConcreta pantalla,final LinkedList<Thread> tareas, final ProgressBar progressGeneral, final ProgressBar progress,final Spinner spinnerFiltro, final AdaptadorPartidosInteresantesFechaConcreta adapter, final int filtro, final TextView noElementos,final int pagina, final int elementosPorPagina, final String fecha) {
		// Starts nothing when tareas is null or already holds a thread, so at most one page
		// download runs at a time.
		if(tareas!=null&&tareas.size()==0){
			HandlerPersonalizado handlerDescargas2 = new HandlerPersonalizado(null) {
				@Override
				public void handleMessage(Message msg) {
					// Cosas generales	
			        if (msg.what == 15) {
	
						noElementos.setVisibility(View.GONE);
						
						if (pagina == 1) {
							// Solo deshabilitamos los campos y mostramos la barra de progreso si no se hizo antes
							progressGeneral.setVisibility(View.VISIBLE);
						} else {
							progress.setVisibility(View.VISIBLE);
						}
	
					}
					// 16 ends a request: it hides the bar that 15 showed, enables the spinner and
					// passes a non-null result to refrescaListaYFiltros.
					if (msg.what == 16) {
						try {
							if (pagina == 1) {
								progressGeneral.setVisibility(View.GONE);
							} else {
								progress.setVisibility(View.GONE);
							}
							
							spinnerFiltro.setEnabled(true);
							if (msg.obj != null) {
								PartidosInteresantesFiltro partidosInteresantes = (PartidosInteresantesFiltro) msg.obj;
								pantalla.refrescaListaYFiltros(partidosInteresantes);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
	
					}
					// 17 carries an error text for a toast; the 16 message that follows, when the
					// thread is still registered, hides the large bar on page 1.
					if (msg.what == 17) {
						try {
							if (msg.obj != null) {
								Toast.makeText(pantalla.getBaseContext(), (String) msg.obj, Toast.LENGTH_LONG).show();
								progress.setVisibility(View.GONE);
							}
							
						} catch (Exception e) {
							e.printStackTrace();
						}
	
					}
				}
			};
	
			Thread thread = new Thread() {
				@Override
				public void run() {
					try{
						// The thread does its work only while still registered; a reset that
						// cleared tareas before it ran makes it skip the request.
						if(this!=null&&tareas.contains(this)){
							PartidosInteresantesFiltro partidosInteresantes = null;
							Message msg2 = new Message();
							msg2.what = 15;
							handlerDescargas2.sendMessage(msg2);
			
							DaoFichero fichero = new DaoFichero();
							// The token comes from the stored login; with no stored login no
							// request is made and the result stays null.
							Login loginFichero = fichero.leerJugador(pantalla.getApplicationContext());
			
							if (loginFichero != null) {
								try {
									// Comunicación con el servidor
									ConexionServidor conexionServidor = new ConexionServidor();
			
									partidosInteresantes = conexionServidor.getPartidosInteresantesFechaConcreta(loginFichero.getToken(), filtro, pagina, elementosPorPagina, fecha);
								} catch (Exception e) {
									e.printStackTrace();
									// ExceptionGeneral messages are shown as they are; any other
									// failure shows the no connection text and leaves the result null.
									Message msg3 = new Message();
									msg3.what = 17;
									if (e instanceof ExceptionGeneral) {
										msg3.obj = e.getMessage();
									} else {
										msg3.obj = pantalla.getString(R.string.no_internet);
									}
									handlerDescargas2.sendMessage(msg3);
								}
							}
				
							// Rechecked after the slow server call so a page fetched before a
							// reset is not added to the new list.
							if(this!=null&&tareas.contains(this)){
								Message msg3 = new Message();
								msg3.what = 16;
								// Sent even when the call failed or no login was stored, so
								// msg.obj can be null and the handler then only hides the progress.
								msg3.obj = partidosInteresantes;
								handlerDescargas2.sendMessage(msg3);
							}
				
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					
					try{
						if(this!=null){
							// Runs after every outcome, including caught exceptions, so the
							// one-thread check at the top of this method lets the next download
							// start.
							tareas.remove(this);
						}
						
					}catch(Exception e){
						e.printStackTrace();
					}
				}
			};
			// Registered before start so the contains check at the top of run succeeds.
			tareas.add(thread);
			thread.start();
		}
	}
		
	/* (non-Javadoc)
	 * @see android.app.Activity#onDestroy()
	 */
	@Override
	public void onDestroy() {
		try{
			super.onDestroy();
		}catch(Exception e){}
	}
	
	/** Método que recoge los datos necesarios cada vez que se activa la actividad por interacción del usuario.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		
		try {
			// Counts this screen as active in the analytics session; the view itself is tracked
			// only when the session manager reports the splash was not launched.
			GoogleAnalyticsSessionManager.getInstance(getApplication()).incrementActivityCount(this, true, variablesPantalla);

			if(!GoogleAnalyticsSessionManager.getInstance().getSplashLanzado()){
				GoogleAnalytics.getInstance(getApplication()).getDefaultTracker().trackView(Utils.comienzoDireccionTrackearAnalytics+restoCadenaTrakeo);
			}
			
			super.showAdsOnresume(idLayoutGeneral);
		} catch (Exception e) {}
		
	}
	
	/** Método que recoge los datos necesarios cada vez que se desactiva la actividad por interacción del usuario.
	 */
	@Override
	protected void onStop() {
		try {
			// The count is lowered only when a network is available at stop time.
			if(Utils.isNetworkAvailable(this)){
				GoogleAnalyticsSessionManager.getInstance().decrementActivityCount(this, variablesPantalla);	
			}
		} catch (Exception e) {}
		super.onStop();
	}
	
	/** Clase que gestiona la información que debe recuperarse y mosatrarse con 'scrolls' hacia abajo.
	 */
	public class EndlessScrollListener implements AbsListView.OnScrollListener 
	{
		/**
		 * Number of rows left beyond the visible ones at which the next page is requested.
		 */
		private int visibleThreshold = 20;
		private int currentPage = 0;
		private int previousTotal = 0;
		/**
		 * True while waiting for the row count to grow after a request.
		 */
		private boolean loading = true;

		public EndlessScrollListener() {
		}
		public EndlessScrollListener(int visibleThreshold) {
			this.visibleThreshold = visibleThreshold;
		}

		/**
		 * Called together with reseteaVariablesOncreate, which sets pagina back to 0, so both
		 * sides restart from page 1.
		 */
		public void reseteaVariables(){
			visibleThreshold = 20;
			currentPage = 0;
			previousTotal = 0;
			loading = true;
		}
		
		@Override
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) 
		{
			// With only the footer, totalItemCount 1 beats previousTotal 0, so loading clears;
			// then 1 minus the visible count is at most 0 plus 20, pagina goes from 0 to 1 and
			// page 1 is requested.
			if (loading) 
			{
				if (totalItemCount > previousTotal) 
				{
					loading = false;
					previousTotal = totalItemCount;
					currentPage++;
				}
			}
			// After page 1 adds 20 rows, total 21 with 8 visible from the top gives 13, which is
			// at most 0 plus 20, so page 2 is requested straight away.
			if (!loading && (totalItemCount - visibleItemCount)<=(firstVisibleItem + visibleThreshold)) 
			{
				// Carga la siguiente página
				if (!yaNoHayMas) {
					pagina++;
					lanzaHiloGetFechasPartidosInteresantes(activity, hilosDescargarInfo, progressGeneral, barraProgreso, spinnerFilter, adapter, getIdFiltro(activity),noElementos, pagina, elementosPorPagina, fecha);
				}
				// Set even when yaNoHayMas is true, so nothing more is requested until the row
				// count grows.
				loading = true;
			}
		}
		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
		}
	}

}
