/*
 * Shows the dates that have interesting events as a sectioned list, with a fixed header for the
 * current section and a spinner of filters. The selected filter id is stored in shared
 * preferences. The initial load and every later spinner change call
 * lanzaHiloGetFechasPartidosInteresantes, which reads the saved login token in a worker thread,
 * asks the server for dates and filters, and reports back through handler codes that toggle the
 * progress bar and call refrescaListaYFiltros. That method fills the list and keeps the filters in
 * application state, and pintaFiltros later rebuilds the spinner from that state. The list of
 * running threads is shared between the screen and the workers and is always touched under its own
 * lock.
 */
package com.ixdalia;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.analytics.tracking.android.GoogleAnalytics;
import com.ixdalia.excepciones.ExceptionGeneral;

import dao.servidor.ConexionServidor;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.LinkedList;

import modelo.FechaNumeroEventos;
import modelo.FechasPartidosYFiltrosInteresantes;
import modelo.FiltroPartidoInteresante;

import sectionedlist.SectionListAdapter;
import sectionedlist.SectionListItem;
import sectionedlist.SectionListView;

public class PantallaPartidosInteresantesFechas extends PublicidadActivityInterstitial implements SectionListAdapter.OnChangeSectionText{

	PantallaPartidosInteresantesFechas activity;
	Button bCercanos;
	/**
	 * Kept parallel to idsSpinnerFilter: the name at index i belongs to the filter id at index i,
	 * so a spinner position indexes both.
	 */
	LinkedList<String> nombresSpinnerFilter = new LinkedList<String>();
	LinkedList<Integer> idsSpinnerFilter = new LinkedList<Integer>();
	/**
	 * Index of the spinner entry whose id equals the saved filter; pintaFiltros recomputes it and
	 * the selection listener updates it.
	 */
	int posicionSpinnerFiltro = 0;
	String tokenGuardado = "";
	Intent intent;
	String mensajeDevueltoHilo = "";
	/**
	 * Workers currently downloading; a worker keeps going only while it is still in this list, and
	 * the list must be empty before a new worker starts.
	 */
	LinkedList<Thread> hilosDescargarInfo = new LinkedList<Thread>();
	Spinner spinnerFilter;
	TextView noElementos;
	ProgressBar progress;
	/**
	 * Cleared by the first spinner selection event, which is otherwise ignored; onResume also
	 * reads it to decide whether to repaint the filters.
	 */
	boolean esPrimeraVez=true;
	TextView listHeader = null;
	public static final int FILTER_TODOS_EVENTOS = 1;
	public static final int FILTER_DE_MIS_DEPORTES = 2;
	public static final int FILTER_MIS_AMIGOS_Y_GRUPOS = 3;
	ArrayAdapter<String> adaptadorSpinner;
	/**
	 * Backing list of arrayAdapter, which sectionAdapter wraps, so it must be cleared and refilled
	 * in place rather than replaced.
	 */
	LinkedList<SectionListItem> partidosArray = new LinkedList<SectionListItem>();

	public void onBackPressed() {
		super.onBackPressed();
	}
	
	private SectionListView listView;
	private StandardArrayAdapter arrayAdapter;
	private SectionListAdapter sectionAdapter;
	int idLayoutGeneral = R.id.LMainPantallaPartidosInteresantesFechas;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.pantalla_partidos_interesantes_fechas);
		activity = this;
		try {
		getIntent().getExtras();
		intent = getIntent();
		bCercanos = (Button) findViewById(R.id.bCercanos);
		// A value of zero or less shows the nearby button; otherwise it is made invisible but
		// still takes its space in the layout.
		if (Utils.idPowerseller<=0){
			bCercanos.setVisibility(Button.VISIBLE);
		}
		else{
			bCercanos.setVisibility(Button.INVISIBLE);
		}
		
		
		// Each creation resets the saved filter to 0, so the first download always asks for filter
		// 0 and pintaFiltros preselects the entry with id 0 if there is one.
		guardaIdFiltro(0);

		spinnerFilter = (Spinner) findViewById(R.id.spinnerFilter);
		noElementos = (TextView) findViewById(R.id.noElementos);
		progress = (ProgressBar) findViewById(R.id.progress);
		listHeader = (TextView) findViewById(R.id.listHeader);
		arrayAdapter = new StandardArrayAdapter(this, R.id.layoutGeneral,
				partidosArray,this);
		// The section adapter calls back setHeader through OnChangeSectionText to keep the fixed
		// header text in step with scrolling.
		sectionAdapter = new SectionListAdapter(this.getLayoutInflater(),
				arrayAdapter,this);
		listView = (SectionListView) findViewById(R.id.section_list_view);
		listView.setDividerHeight(1);
		// change the ListView background color
		listView.setBackgroundColor(Color.WHITE);

		// change the ListView cache color (When you scroll the ListView the
		// default color is black)
		listView.setCacheColorHint(Color.WHITE);
		// Set the adapter
		listView.setAdapter(sectionAdapter);

		adaptadorSpinner = new ArrayAdapter<String>(activity,
				R.layout.simple_spinner_item_custom_bold, nombresSpinnerFilter);
		adaptadorSpinner
				.setDropDownViewResource(R.layout.spinner_dropdown_item_big);
		spinnerFilter.setAdapter(adaptadorSpinner);
		spinnerFilter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> parentView,
					View selectedItemView, int position, long id) {
				// Later selections store the new id, empty the list, interrupt and drop every
				// tracked worker, and then start a fresh download for that id.
				if (!esPrimeraVez){
					posicionSpinnerFiltro=position;
					guardaIdFiltro(idsSpinnerFilter.get(position));
					partidosArray.clear();
					arrayAdapter.notifyDataSetChanged();
					if (hilosDescargarInfo != null) {
						synchronized (hilosDescargarInfo) {
						for (Thread t : hilosDescargarInfo) {
							try {
								t.interrupt();
							} catch (Exception e) {
								
							}	
						}
						// Clearing under the lock makes any worker still running fail its contiene
						// check, so it posts no result, and it also empties the list so the next
						// launch is not skipped.
						hilosDescargarInfo.clear();
						}
					}
					// getIdFiltro is read right after guardaIdFiltro, so it returns the id that
					// was just chosen.
					PantallaPartidosInteresantesFechas.lanzaHiloGetFechasPartidosInteresantes(activity, hilosDescargarInfo, progress, spinnerFilter,listHeader,getIdFiltro(),noElementos);
				}
				esPrimeraVez = false;
			}

			@Override
			public void onNothingSelected(AdapterView<?> parentView) {

			}

		});
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parentView,
					View selectedItemView, int position, long id) {
				// Section header rows ignore clicks; only date rows open the detail screen.
				if (sectionAdapter.isSection(position)) {
					// do nothing
				} else {
					boolean conectado = Utils.isNetworkAvailable(activity);
					if (conectado) {
						// Each data row wraps a FechaNumeroEventos, and its raw server date string
						// is what the detail screen receives.
						SectionListItem o = (SectionListItem) sectionAdapter
								.getItem(position);
						FechaNumeroEventos p = (FechaNumeroEventos) o.item;
						irPantallaPartidosInteresantesFecha(p.getFechaServer());
					}
					else{
						Toast.makeText(getBaseContext(), getString(R.string.no_internet),
								Toast.LENGTH_LONG).show();
					}
				}
			}
		});
		bCercanos.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				boolean conectado = Utils.isNetworkAvailable(activity);
				if (conectado) {
					Intent intent = new Intent(PantallaPartidosInteresantesFechas.this, PantallaMapa.class);
					startActivity(intent);
					overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
				}else{
					Toast.makeText(getBaseContext(), getString(R.string.no_internet),
							Toast.LENGTH_LONG).show();
				}
			}

		});
		// Starts the first download for the filter saved above.
		lanzaHiloGetFechasPartidosInteresantes(this, hilosDescargarInfo, progress, spinnerFilter,listHeader,getIdFiltro(),noElementos);
		
		super.showAdsOncreate(idLayoutGeneral);
		}
		catch (Exception e) {
			// Any failure during setup is only printed, so the screen can be left with some views
			// not wired.
			e.printStackTrace();
		}
	}
	
	@Override
	public void setHeader(String headerText) {
		listHeader.setText(headerText);
	}

	/**
	 * Opens the screen for one date, passing the server date string in the "fecha" extra.
	 */
	public void irPantallaPartidosInteresantesFecha(String fecha) {
		Intent intent = new Intent(this,
				PantallaPartidosInteresantesFechaConcreta.class);
		Bundle b = new Bundle();
		b.putString("fecha", fecha);
		intent.putExtras(b);
		startActivity(intent);
		overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}

	public void guardaIdFiltro(int idFiltro) {
		SharedPreferences sharedPreferences = getSharedPreferences(
				"MisPreferencias", 0);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putInt("idFiltroInteresantes", idFiltro);
		// commit writes synchronously, so a getIdFiltro call right after this already sees the new
		// id.
		editor.commit();
	}

	public int getIdFiltro() {
		SharedPreferences prefs = getSharedPreferences("MisPreferencias", 0);
		// Falls back to 0 when no filter has been stored yet.
		int status = prefs.getInt("idFiltroInteresantes", 0);
		return status;
	}

	public void refrescaListaYFiltros(FechasPartidosYFiltrosInteresantes fechasPartidosYFiltrosServer) {
		
		partidosArray.clear();
		// An empty result shows the no-elements text and leaves the header hidden, as handler code
		// 15 already hid it.
		if (fechasPartidosYFiltrosServer.getFechasNumeroEventos().size() == 0) {
			noElementos.setVisibility(TextView.VISIBLE);
		} else {
			listHeader.setVisibility(TextView.VISIBLE);
			noElementos.setVisibility(TextView.GONE);
		}
		Calendar now = Calendar.getInstance();
		
		for (FechaNumeroEventos p : fechasPartidosYFiltrosServer.getFechasNumeroEventos()) {
			// A date is used only when it splits on spaces into exactly two parts; the first part
			// is parsed as yyyy-MM-dd, and any other shape is left out of the list.
			String[] partes = p.getFechaServer().split(" ");
			
			if (partes.length==2){
				SimpleDateFormat formatoDelTexto = new SimpleDateFormat(
						"yyyy-MM-dd");
				String strFecha = partes[0];
				Calendar cal = Calendar.getInstance();
				try {
					// If parsing fails, cal keeps the current time, so the item is labelled as if
					// it were today.
					cal.setTime(formatoDelTexto.parse(strFecha));
				} catch (ParseException ex) {
					ex.printStackTrace();
				}
				
				// The week text, worked out from the event date relative to now, becomes the
				// section label of the item.
				String output = Utils.getTextoSemana(cal,now,activity);
				
				SectionListItem sectionitem = new SectionListItem(p,
						output);
				partidosArray.add(sectionitem);
			}
		}
		MyApp appState = ((MyApp) getApplicationContext());
		// The filters are kept in application state so that pintaFiltros can rebuild the spinner,
		// including when the screen resumes.
		appState.setFiltrosPartidosInteresantes(fechasPartidosYFiltrosServer.getFiltros());
		arrayAdapter.notifyDataSetChanged();
		// The spinner is filled only on the first result; later refreshes keep the existing
		// entries.
		if (nombresSpinnerFilter.size()==0){
			pintaFiltros();
		}
		
	}
	/**
	 * Rebuilds both spinner lists from the stored filters and selects the one whose id matches the
	 * saved filter. For example, with ids 0, 2 and 3 and a saved id of 2, the selection becomes
	 * position 1. If no id matches, the previous position is kept.
	 */
	public void pintaFiltros(){
		nombresSpinnerFilter.clear();
		idsSpinnerFilter.clear();
		int idFiltroGuardado = getIdFiltro();
		MyApp appState = ((MyApp) getApplicationContext());
		for (int i = 0; i < appState.getFiltrosPartidosInteresantes().size(); i++) {
			FiltroPartidoInteresante f = (FiltroPartidoInteresante) appState.getFiltrosPartidosInteresantes().get(i);
			nombresSpinnerFilter.add(f.getTexto());
			idsSpinnerFilter.add(f.getIdFiltro());
			if (idFiltroGuardado == f.getIdFiltro()) {
				posicionSpinnerFiltro = i;
			}
		}
		adaptadorSpinner.notifyDataSetChanged();
		spinnerFilter.setSelection(posicionSpinnerFiltro, true);
		spinnerFilter.setVisibility(View.VISIBLE);
		spinnerFilter.setEnabled(true);
	}
	
	/**
	 * Starts a download only when tareas is non-null and empty, so at most one runs at a time.
	 * Handler codes: 15 shows progress, 16 delivers the result for the current filter (a null
	 * result only hides the progress), 17
	 * shows an error text.
	 */
	public static void lanzaHiloGetFechasPartidosInteresantes(final PantallaPartidosInteresantesFechas activity,final LinkedList<Thread> tareas,
			final ProgressBar progress, final Spinner spinnerFiltro,final TextView listHeader,final int filtro,final TextView noElementos) {
		if (tareas != null && tareas.size() == 0) {
			final HandlerPersonalizado handlerDescargas = new HandlerPersonalizado(null) {
				@Override
				public void handleMessage(Message msg) {
					if (msg.what == 15) {
						listHeader.setVisibility(TextView.GONE);
						noElementos.setVisibility(TextView.GONE);
						progress.setVisibility(ProgressBar.VISIBLE);
					}
					// A result for a filter that is no longer saved is dropped. For example, if a
					// download for 2 finishes after the user picked 3, then 3 differs from 2, so
					// the list and the progress bar stay as they are.
					if (msg.what == 16 && filtro == activity.getIdFiltro()) {
						try {
							progress.setVisibility(ProgressBar.GONE);
							spinnerFiltro.setEnabled(true);
							if (msg.obj != null) {
								FechasPartidosYFiltrosInteresantes fechasPartidosYFiltros= (FechasPartidosYFiltrosInteresantes) msg.obj;
								activity.refrescaListaYFiltros(fechasPartidosYFiltros);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					if (msg.what == 17) {
						try {
							if (msg.obj != null) {
								Toast.makeText(activity.getBaseContext(), (String)msg.obj,
										Toast.LENGTH_LONG).show();
								// The progress bar is hidden only when an error text came with the
								// message.
								progress.setVisibility(ProgressBar.GONE);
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
					try {
						// A worker that was removed before it got here does nothing except the
						// final removal.
						if (this != null && contiene(tareas, this)) {
							FechasPartidosYFiltrosInteresantes fechasPartidosYFiltros = null;
							Message msg2 = new Message();
							msg2.what = 15;
							handlerDescargas.sendMessage(msg2);

							DaoFichero fichero = new DaoFichero();
							// Without a stored login, no request is made and code 16 is still sent
							// with a null result, which only hides the progress bar.
							Login loginFichero = fichero
									.leerJugador(activity
											.getApplicationContext());
							String token = "";
							if (loginFichero != null) {
								token = loginFichero.getToken();
								try{
								ConexionServidor conexionServidor = new ConexionServidor();
								fechasPartidosYFiltros=(FechasPartidosYFiltrosInteresantes)conexionServidor.getDatesInterestingGames(token, filtro);

								}catch(Exception e){
									e.printStackTrace();
									// ExceptionGeneral messages reach the user as they are. Any
									// other exception shows the no connection text, and 16 still
									// follows with a null result.
									Message msg3 = new Message();
									msg3.what = 17;
									if (e instanceof ExceptionGeneral){
										msg3.obj = ((Exception)e).getMessage();
									} else {
										msg3.obj = activity.getString(R.string.no_internet);
									}
									handlerDescargas.sendMessage(msg3);
									
								}
							}

							// Checked again after the server call so that a worker dropped by a
							// filter change while it waited posts nothing.
							if (this != null && contiene(tareas, this)) {
								Message msg3 = new Message();
								msg3.what = 16;
								msg3.obj = fechasPartidosYFiltros;

								handlerDescargas.sendMessage(msg3);
							}
							
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					// The worker always removes itself, success or failure, so that a later launch
					// finds the list empty.
					if (this != null) {
						try {
							synchronized (tareas) {
								tareas.remove(this);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			};
			// The thread is added before it starts, so its first contiene check finds it.
			synchronized (tareas) {
				tareas.add(thread);
			}
			thread.start();
		}
	}

	/**
	 * Uses the same lock as add, remove and clear, so the membership test never sees a list in the
	 * middle of a change.
	 */
	private static boolean contiene(LinkedList<Thread> tareas, Thread t) {
		synchronized (tareas) {
			return tareas.contains(t);
		}
	}
	
	/**
	 * Renders each date row with its friendly date and an event count worded from string
	 * resources.
	 */
	private class StandardArrayAdapter extends ArrayAdapter<SectionListItem> {
		Activity activity;
		private final LinkedList<SectionListItem> items;

		public StandardArrayAdapter(Context context, int textViewResourceId,
				LinkedList<SectionListItem> items,Activity activity) {
			super(context, textViewResourceId,items);
			this.items = items;
			this.activity=activity;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View v = convertView;

			// Recycled row views are reused; a row is inflated only when none is given.
			if (v == null) {
				LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				v = vi.inflate(R.layout.item_partidos_interesantes_fechas, null);
			}

			SectionListItem currentItem = items.get(position);
			if (currentItem != null) {
				FechaNumeroEventos item = (FechaNumeroEventos) (currentItem).item;
				TextView tFecha = (TextView) v.findViewById(R.id.tFecha);
				tFecha.setText(item.getFechaAmigable());
				TextView tNumero = (TextView) v
						.findViewById(R.id.tNumeroPartidos);
				// Only a count of exactly 1 uses the singular text; 0 and every other count use
				// the plural.
				if (item.getNumeroPartidos() == 1) {
					tNumero.setText(item.getNumeroPartidos() + " "
							+ activity.getString(R.string.eventoEnTuCiudad));
				} else {
					tNumero.setText(item.getNumeroPartidos() + " "
							+ activity.getString(R.string.eventosEnTuCiudad));
				}
			}

			return v;
		}
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onDestroy() {
		try{
			// Exceptions from the superclass teardown are swallowed.
			super.onDestroy();
		}catch(Exception e){
			
		}
	}
	/**
	 * Appended to the analytics path prefix to name this screen.
	 */
	String restoCadenaTrakeo="_interesting_games_dates";
	@Override
	protected void onResume() {
		super.onResume();
		try{
			// Counts this screen in the analytics session, and records a view only when the
			// session manager says the splash was not launched; any analytics or ad exception is
			// swallowed.
			GoogleAnalyticsSessionManager.getInstance(getApplication()).incrementActivityCount(this, true,variablesPantalla);
			if (!GoogleAnalyticsSessionManager.getInstance().getSplashLanzado()){
				GoogleAnalytics.getInstance(getApplication()).getDefaultTracker().trackView(Utils.comienzoDireccionTrackearAnalytics+restoCadenaTrakeo);
			}
			
			super.showAdsOnresume(idLayoutGeneral);
			// Once the first spinner event has passed, resuming rebuilds the spinner from the
			// stored filters so it matches the saved id.
			if (!this.esPrimeraVez){
				pintaFiltros();
			}
		}
		catch (Exception googleAnalyticsException) {
		}
	}

	 @Override
     protected void onStop() {
     	try{
	        // The session count is decremented only when a network is available.
	        if (Utils.isNetworkAvailable(this)){
	        	GoogleAnalyticsSessionManager.getInstance().decrementActivityCount(this,variablesPantalla);
	        }
     	}
	        catch (Exception googleAnalyticsException) {
			}
	        super.onStop();
    }
}
