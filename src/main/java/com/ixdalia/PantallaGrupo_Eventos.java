/*
 * Shows one group's events in a list, reading the group from the shared `MyApp` state rather than
 * from Intent extras. Tapping an event, or returning from the organizer with a new event, opens
 * `FragmentActivityPantallaPartido` for that `idEvento`. The create button is shown only when the
 * group allows organizing and launches `PantallaOrganizarPartido` for a result. The nested task
 * toggles the progress bar and the empty-state view, then cancels itself via `task2`.
 */
package com.ixdalia;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.Toast;

import com.ixdalia.data.firebase.AnalyticsEvent;
import com.ixdalia.data.firebase.FirebaseAnalyticsLogger;
import com.ixdalia.databinding.PantallagrupoEventosBinding;
import com.ixdalia.modelo.GrupoTodaInfo;
import com.ixdalia.modelo.Login;
import com.ixdalia.util.Utils;

public class PantallaGrupo_Eventos extends Activity {
	private PantallagrupoEventosBinding binding;

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Passing 0 for both animation resources makes the back navigation switch screens without
		// a transition.
		overridePendingTransition(0, 0);
	}
	
	GrupoTodaInfo grupo;
	@Override 
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = PantallagrupoEventosBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		FirebaseAnalyticsLogger.getInstance(this).sendEvent(AnalyticsEvent.GROUP_EVENTS);

		try{
			
			binding.bAtras.inicializaContexto(this);
			
			final MyApp myApp = (MyApp) getApplicationContext();
			// Falls back to a fresh `GrupoTodaInfo` so `grupo` is non-null for the adapter, the
			// create-button check and the empty-state check below.
			if(myApp.getGrupoPasar()!=null){
				grupo = myApp.getGrupoPasar();
			}
			else{
				grupo = new GrupoTodaInfo();
			}
			
			// The toolbar is set up only for a group actually passed in, not for the fallback
			// instance.
			if(myApp.getGrupoPasar()!=null)
				binding.toolbarGrupo.initToolbarGrupo(grupo, "tab2");
						
			// The click callback opens the event screen with only the item's `idEvento`; without
			// network it shows a toast and stays here.
			adapter = new AdaptadorEventosGrupo(this, grupo, (simplificado, position) -> {
				if(Utils.isNetworkAvailable(PantallaGrupo_Eventos.this)){
					Intent intent = new Intent(PantallaGrupo_Eventos.this, FragmentActivityPantallaPartido.class); 
					Bundle data = new Bundle();
					data.putInt("idEvento", simplificado.idEvento);
					intent.putExtras(data);
					startActivity(intent);
					overridePendingTransition(0, 0);
				}
				else
					Toast.makeText(getBaseContext(), getString(R.string.no_internet), Toast.LENGTH_LONG).show();
			});
			binding.list.setAdapter(adapter);
			
		    Animation animation = AnimationUtils.loadAnimation(this, R.anim.item_animation);
		    LayoutAnimationController controller = new LayoutAnimationController(animation);
		    binding.list.setLayoutAnimation(controller);
			
			if(grupo.puedeOrganizarEvento)
				binding.bCrear.setVisibility(View.VISIBLE);
			else
				binding.bCrear.setVisibility(View.GONE);
			
			binding.bCrear.setOnClickListener(v -> {
				if(Utils.isNetworkAvailable(PantallaGrupo_Eventos.this)){
					FirebaseAnalyticsLogger.getInstance(this).sendEvent(AnalyticsEvent.CREATE_EVENT_GROUP);
					
					Intent intent = new Intent(PantallaGrupo_Eventos.this, PantallaOrganizarPartido.class);
					Bundle data = new Bundle();
					data.putBoolean("editarEvento", false);
					data.putInt("idEventoVolver", -1);
					data.putString("nombreGrupoPasado", grupo.nombre);
					data.putInt("idGrupoPasado", grupo.idGrupo);
					((MyApp)getApplicationContext()).setPartidoPasar(null);
					intent.putExtras(data);
					// The outcome arrives in `onActivityResult` under request code 10.
					startActivityForResult(intent, RESULT_CODE_ORGANIZAR_PARTIDO);
				}
				else
					Toast.makeText(getBaseContext(), getString(R.string.no_internet), Toast.LENGTH_LONG).show();
			});
			
			// The empty-state view depends only on the events list present when the screen is
			// created.
			if(grupo.eventos.isEmpty()){
				binding.noPizarra.setVisibility(View.VISIBLE);
			} else{
				binding.noPizarra.setVisibility(View.GONE);
			}
			
		}
		catch(Exception ex){
			// Any failure during setup is only printed, so the screen can stay partly initialised.
			ex.printStackTrace();
		}
	}
	
	static int RESULT_CODE_ORGANIZAR_PARTIDO = 10;
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK && requestCode ==RESULT_CODE_ORGANIZAR_PARTIDO)
		{
			final int irAPartido = data.getIntExtra("irAPartido", 0);
			final int idEvento = data.getIntExtra("idEvento", -1);
			
			// Both conditions must hold, so a result that omits `irAPartido` (default 0) or
			// `idEvento` (default -1) opens nothing.
			if(irAPartido == 1 && idEvento>0){
				// `FLAG_ACTIVITY_CLEAR_TOP` reuses an existing event screen in the task and drops
				// the activities above it.
				Intent intent = new Intent(PantallaGrupo_Eventos.this, FragmentActivityPantallaPartido.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				Bundle bundle = new Bundle();
				bundle.putInt("idEvento", idEvento);
				intent.putExtras(bundle);
				startActivity(intent);
				overridePendingTransition(0, 0);
			}
		}
	}

	AdaptadorEventosGrupo adapter;
	
	private AsyncClass2 task2 ;
	
	/**
	 * Shows the progress bar before running, reads the stored login off the main thread, then
	 * refreshes the UI and cancels itself.
	 */
	public class AsyncClass2 extends AsyncTask<Void, String, Void> {

			@Override
			protected void onPreExecute() {
				try{
					binding.progressBar.setVisibility(View.VISIBLE);
				}catch(Exception ex){}
			}

			@Override
			protected Void doInBackground(Void... params) {
					
				final Login log = new DaoFichero().leerJugador(getApplicationContext());
				if(log!=null){
					log.token.equalsIgnoreCase("");
				}
				return null;
			}

			@Override
			protected void onPostExecute(Void result2) {
				try{
					// Here the empty state follows the adapter's current item count rather than
					// `grupo.eventos`.
					if(adapter.getItemCount()==0)
						binding.noPizarra.setVisibility(View.VISIBLE);
					else
						binding.noPizarra.setVisibility(View.GONE);
	
					binding.progressBar.setVisibility(View.GONE);
					handleOnBackButton2();
				} catch(Exception ex){ }
			}
		}

		/**
		 * Cancels the task referenced by `task2`, if any, and clears the reference.
		 */
		private void handleOnBackButton2() {
			if (task2 != null) {
				task2.cancel(true);
				task2 = null;
			}
		}

}
