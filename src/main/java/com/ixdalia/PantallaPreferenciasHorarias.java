/*
 * Activity that lists the user's time preferences grouped by weekday in a sectioned list, and lets
 * the user add, edit or delete them. TaskGetTimePreference loads the preferences with the stored
 * token. agruparyOrdenar turns them into SectionListItems under day names, and
 * AdaptadorPreferenciaHoraria, wrapped by SectionListAdapter, shows them. Add and edit open
 * PantallaEditarPreferenciasHorarias for a result, and RESULT_OK triggers a reload. A long press
 * records the row position and shows a QuickAction whose delete item runs TaskSendTimePreference,
 * which reloads the list on success.
 */
package com.ixdalia;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.ixdalia.customViews.quickAction.ActionItem;
import com.ixdalia.customViews.quickAction.QuickAction;
import com.ixdalia.customViews.sectionedlist.SectionListAdapter;
import com.ixdalia.customViews.sectionedlist.SectionListItem;
import com.ixdalia.data.ConexionServidor;
import com.ixdalia.data.firebase.AnalyticsEvent;
import com.ixdalia.data.firebase.FirebaseAnalyticsLogger;
import com.ixdalia.databinding.PantallaPreferenciasHorariasBinding;
import com.ixdalia.excepciones.ExceptionGeneral;
import com.ixdalia.modelo.Login;
import com.ixdalia.modelo.PreferenciaHoraria;
import com.ixdalia.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;

public class PantallaPreferenciasHorarias extends Activity implements SectionListAdapter.OnChangeSectionText{

	/**
	 * Request code matched in onActivityResult to reload after the editor returns.
	 */
	public static int EDIT_TIME_PREFERENCE=1;

	private TaskGetTimePreference task;
	private TaskSendTimePreference taskSendTP;

	ArrayList<SectionListItem> listaPrefHoraria = new ArrayList<>();
	String tokenGuardado;

	private AdaptadorPreferenciaHoraria adapter;
	private SectionListAdapter sectionAdapter;
	private PantallaPreferenciasHorariasBinding binding;
	QuickAction mQuickAction;
	/**
	 * posicionEliminar is set by the long press; idTP is resolved from it when delete is chosen
	 * and then read by the background delete task.
	 */
	int posicionEliminar, idTP;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = PantallaPreferenciasHorariasBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());

		try {
			Login loginFichero = new DaoFichero().leerJugador(getApplicationContext());
			if (loginFichero != null) {
				tokenGuardado = loginFichero.token;
			}

			binding.bAddPreferencia.setOnClickListener(v -> {
				if (Utils.isNetworkAvailable(PantallaPreferenciasHorarias.this)) {
					goEditTimePreference();
				} else {
					Toast.makeText(getBaseContext(), getString(R.string.no_internet), Toast.LENGTH_LONG).show();
				}
			});

			adapter = new AdaptadorPreferenciaHoraria(this, R.id.layoutGeneral, listaPrefHoraria);
			sectionAdapter = new SectionListAdapter(this, getLayoutInflater(), adapter, this);

			binding.sectionListView.setDividerHeight(1);
			binding.sectionListView.setAdapter(sectionAdapter);
			binding.sectionListView.setOnItemClickListener((parent, view, position, id) -> {

				// Header rows are skipped; other rows unwrap SectionListItem.item as a
				// PreferenciaHoraria.
				if (!sectionAdapter.isSection(position)) {
					if (Utils.isNetworkAvailable(PantallaPreferenciasHorarias.this)) {
						PreferenciaHoraria preferencia = (PreferenciaHoraria) ((SectionListItem) sectionAdapter.getItem(position)).item;
						irPantallaEditarPreferenciaHoraria(preferencia);
					} else {
						Toast.makeText(getBaseContext(), getString(R.string.no_internet), Toast.LENGTH_LONG).show();
					}
				}
			});

			ActionItem delete = new ActionItem(1, getString(R.string.eliminar), ContextCompat.getDrawable(this, R.drawable.close));
			delete.setColor(R.color.rojo);

			QuickAction.OnActionItemClickListener onclick = (pos, actionId) -> {
				// The listener's own pos argument is not used; the row comes from
				// posicionEliminar, which the long press stored before showing the menu.
				idTP = ((PreferenciaHoraria) ((SectionListItem) sectionAdapter.getItem(posicionEliminar)).item).idPreferencia;

				taskSendTP = new TaskSendTimePreference();
				taskSendTP.execute();

			};

			mQuickAction = new QuickAction(this, onclick);

			mQuickAction.addActionItem(delete);

			binding.sectionListView.setOnItemLongClickListener((parent, view, position, id) -> {

				// Returning false leaves long presses on day headers unhandled, so no menu
				// appears.
				if (sectionAdapter.isSection(position)) {
					return false;
				}
				posicionEliminar = position;
				mQuickAction.show();

				return true;
			});

			sectionAdapter.notifyDataSetChanged();

			task = new TaskGetTimePreference();
			task.execute();
			// The load task is started before the extras are read, so if getExtras() is null the
			// list still loads even though the exception skips the openAdd check.
			Bundle bundle = getIntent().getExtras();
			// With openAdd true, the editor opens straight away, going through the same network
			// check as a manual tap.
			if (bundle.getBoolean("openAdd", false)){
				binding.bAddPreferencia.performClick();
			}
		} catch (Exception e){
			e.printStackTrace();
		}
	}

	private void handleOnBackButton() {
		if (task != null) {
			task.cancel(true);
			task = null;
		}
	}

	public void setHeader(String text) {
		binding.listHeader.setText(text);
	}

	// Groups preferences by weekday (1..7) and sorts each day by hour
	private ArrayList<SectionListItem> agruparyOrdenar(ArrayList<PreferenciaHoraria> lista) {
		// Days outside 1..7 are dropped. For example, preferences on days 3, 1 and 3 give one item
		// under day 1's name, then the two day-3 items ordered by hour.
		ArrayList<SectionListItem> l = new ArrayList<>();
		HashMap<Integer, ArrayList<PreferenciaHoraria>> hash = new HashMap<>();
		for (int i = 0; i < lista.size(); i++) {
			PreferenciaHoraria pref = lista.get(i);
			ArrayList<PreferenciaHoraria> subList;
			
			if (hash.containsKey(pref.diaSemana)) {
				subList = hash.get(pref.diaSemana);
			} else {
				subList = new ArrayList<>();
			}
			subList.add(pref);
			// Putting the list back matters only for a new day; for an existing one it re-stores
			// the same list.
			hash.put(pref.diaSemana, subList);

		}
		// Iterating days in ascending order fixes the order of the sections.
		for (int i = 1; i <= 7; i++) {
			if (hash.containsKey(i)) {
				ArrayList<PreferenciaHoraria> ordenar = hash.get(i);
				
				PreferenciaHoraria.orderPreferenciasByHours(ordenar);
				
				for (int j = 0; j < ordenar.size(); j++) {
					l.add(new SectionListItem(ordenar.get(j), Utils.getDayOfWeek(i, getApplicationContext())));
				}
			}
		}
		return l;
	}

	public void irPantallaEditarPreferenciaHoraria(PreferenciaHoraria preferencia) {
		Intent intent = new Intent(this, PantallaEditarPreferenciasHorarias.class);
		Bundle b = new Bundle();
		// Editing sends the preference's day as a string, its start and end times and its id,
		// while goEditTimePreference sends only diaSemana "0".
		b.putString("diaSemana", "" + preferencia.diaSemana);
		b.putSerializable("horaInicio", preferencia.horaInicio);
		b.putSerializable("horaFinal", preferencia.horaFinal);
		b.putInt("id", preferencia.idPreferencia);
		intent.putExtras(b);
		startActivityForResult(intent,EDIT_TIME_PREFERENCE);
	}

	public void goEditTimePreference() {
		Intent intent = new Intent(this, PantallaEditarPreferenciasHorarias.class);
		Bundle b = new Bundle();
		b.putString("diaSemana", "0");
		intent.putExtras(b);
		startActivityForResult(intent, EDIT_TIME_PREFERENCE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any other result, such as a cancelled edit, leaves the list unchanged.
		if (requestCode == EDIT_TIME_PREFERENCE) {
			if (resultCode == RESULT_OK) {
				task = new TaskGetTimePreference();
				task.execute();
			}
		}
	}

	/**
	 * Cancels and forgets the delete task; called when its progress dialog is cancelled.
	 */
	private void handleOnBackButtonTP() {
		if (taskSendTP != null) {
			taskSendTP.cancel(true);
			taskSendTP = null;
		}
	}

	public class TaskSendTimePreference extends AsyncTask<Void, String, Void> {
		ProgressDialog dialog;
		String error = null;

		protected void onPreExecute() {
			try {
				dialog = ProgressDialog.show(PantallaPreferenciasHorarias.this, "", getString(R.string.cargando));
				dialog.setCancelable(true);
				dialog.setCanceledOnTouchOutside(false);
				dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
				dialog.setOnCancelListener(dialog -> handleOnBackButtonTP());
			} catch (Exception e) {
			}
		}

		@Override
		protected Void doInBackground(Void... params) {
			ConexionServidor coneserv = new ConexionServidor();
			// The token is re-read from file. If there is no login, nothing is removed and error
			// stays null, so onPostExecute treats the delete as done and reloads.
			Login loginFichero = new DaoFichero().leerJugador(getApplicationContext());
			if (loginFichero != null) {
				tokenGuardado = loginFichero.token;
				// A non-null string is an error message shown as a toast; null is handled as
				// success.
				error = coneserv.removeTimePreference(tokenGuardado, idTP);
			}
			
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			dialog.dismiss();
			handleOnBackButton();
			if (error != null) {
				Toast.makeText(getBaseContext(), error, Toast.LENGTH_LONG).show();
			} else {
				// On success, the event is logged and the list is fetched again so the deleted row
				// disappears.
				FirebaseAnalyticsLogger.getInstance(getBaseContext()).sendEvent(AnalyticsEvent.PROFILE_REMOVE_TIME_PREFERENCE);
				task = new TaskGetTimePreference();
				task.execute();
			}
		}
	}

	public class TaskGetTimePreference extends AsyncTask<Void, String, Void> {
		ProgressDialog dialog;
		ArrayList<PreferenciaHoraria> lista;

		protected void onPreExecute() {
			try {
				dialog = ProgressDialog.show(PantallaPreferenciasHorarias.this, "", getString(R.string.cargando));
				dialog.setCancelable(true);
				dialog.setCanceledOnTouchOutside(false);
				dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
				dialog.setOnCancelListener(dialog -> handleOnBackButton());
			} catch (Exception e) {
			}
		}

		@Override
		protected Void doInBackground(Void... params) {
			ConexionServidor coneserv = new ConexionServidor();
			Login loginFichero = new DaoFichero().leerJugador(getApplicationContext());
			if (loginFichero != null) {
				tokenGuardado = loginFichero.token;
				try {
					lista = coneserv.getTimePreference(tokenGuardado);
				} catch (ExceptionGeneral e) {
					// lista stays null here, so onPostExecute shows the unexpected-error toast
					// instead of updating the list.
					listaPrefHoraria = null;
				}
			}
			return null;
		}


		protected void onPostExecute(Void result) {
			
			// A null lista covers both a failed request and a missing login. An empty one hides
			// the header and shows the empty view.
			if (lista != null) {
				if (!lista.isEmpty()) {
					binding.listHeader.setVisibility(View.VISIBLE);
					binding.empty.setVisibility(View.GONE);
				} else {
					binding.listHeader.setVisibility(View.GONE);
					binding.empty.setVisibility(View.VISIBLE);
				}
				
				// The adapter gets a freshly grouped list each time, so rows from an earlier load
				// do not remain.
				adapter.setPreferenciasHorarias(agruparyOrdenar(lista));
				adapter.notifyDataSetChanged();

			} else {
				Toast.makeText(getBaseContext(), getString(R.string.errorInesperado), Toast.LENGTH_LONG).show();
			}

			dialog.dismiss();
			// Clears the finished task so a later onDestroy has nothing to cancel.
			handleOnBackButton();
		}
	}

	@Override
	public void onDestroy() {
		// Cancels a load still running when the activity is destroyed.
		handleOnBackButton();
		super.onDestroy();
	}


	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}

}
