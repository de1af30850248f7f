/*
 * Shows a player's profile, your own or another's, and lets the user act on it through server
 * calls. onCreate reads the target userId and token from the intent extras and wires the buttons.
 * It then starts AsyncClass2, which fetches the player's info and, when MyApp has no cached friend
 * list, the friends, and then decides which buttons to show. Each action runs its own AsyncTask:
 * the background step reads the stored Login for a token and calls ConexionServidor, and
 * onPostExecute changes button visibility on the main thread. Handlers that need player data check
 * that infoJugador is not null, since it stays null until AsyncClass2 finishes.
 */
package com.ixdalia;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayoutMediator;
import com.ixdalia.data.ConexionServidor;
import com.ixdalia.data.firebase.AnalyticsEvent;
import com.ixdalia.data.firebase.FirebaseAnalyticsLogger;
import com.ixdalia.databinding.InfojugadorBinding;
import com.ixdalia.excepciones.ExceptionGeneral;
import com.ixdalia.modelo.Amigo;
import com.ixdalia.modelo.ConjuntoDeportes;
import com.ixdalia.modelo.InfoJugador;
import com.ixdalia.modelo.Login;
import com.ixdalia.modelo.PerfilDeporte;
import com.ixdalia.util.Utils;

import java.util.ArrayList;

/**
 * Player profile screen offering friend request, remove friend, follow or unfollow, private
 * message, block or unblock and, on your own profile, evolution.
 */
public class PantallaInfoJugador extends FragmentActivity {

	/**
	 * View binding for the infojugador layout; created in onCreate before any view field is read.
	 */
	private InfojugadorBinding binding;

	/**
	 * Same instance as this, kept so inner tasks and dialog listeners can pass the activity as
	 * their Context.
	 */
	PantallaInfoJugador activity;

	private ImageView imageView;
	/**
	 * Starts as the app-wide friend list from MyApp; AsyncClass2 fetches it from the server only
	 * when that cached list is null.
	 */
	ArrayList<Amigo> amigos = null;
	TextView tEliminarAmigo = null;
	TextView tNombre = null;
	TextView tDondeJuega = null;
	TextView tFiabilidad = null;
	Button bEnviarPeticionAmistad = null;
	Button bEnviarMensaje = null;
	Button bSeguir;
	Button bDejarSeguir;
	/**
	 * Session token from the intent extras; only AsyncClass2 uses it, while the action tasks read
	 * their token from the stored Login into tokenGuardado.
	 */
	String token = "";
	int idEventoParaVolver = 0;
	/**
	 * Id of the player whose profile is shown; it is the target of the block calls, is copied to
	 * idDestinatario for the other calls, and is the key used to remove the player from the cached
	 * friend list.
	 */
	int userId = 0;
	int tipoBoton = 0;

	/**
	 * Written on the worker thread by AsyncClass2 and read by click handlers and later tasks; it
	 * stays null until that task completes, or if the server returns none.
	 */
	InfoJugador infoJugador = null;
	/**
	 * Sports grouped into pages of four for the pager; AsyncClass2.onPostExecute only appends to
	 * it.
	 */
	ArrayList<ConjuntoDeportes> deportesMyAdapter = new ArrayList<ConjuntoDeportes>();


    private AdaptadorInfoSports mAdapter;


	/** * Persistent members representing the state of this activity. **/
	private AsyncClass2 task2;
	private AsyncClass5 task5;
	private AsyncClassSeguir taskSeguir;
	private AsyncClassDejarSeguir taskDejarSeguir;
	private AsyncClassDeleteMember taskDeleteMember;
	/**
	 * Set while a block or unblock call runs; AsyncClassBloquear nulls it itself at the end
	 * instead of through a handleOnBackButton method.
	 */
	private AsyncClassBloquear taskBloquear;

	

	/**
	 * Spinner shown in place of the action buttons while a follow, unfollow, friend request or
	 * block call runs; each of those tasks hides it in onPostExecute.
	 */
	ProgressBar progressbarBotones;
	View layoutEvolution;
	TextView tEvolution;

	/**
	 * Each action task overwrites this with the stored Login's token before calling the server.
	 */
	String tokenGuardado;
	/**
	 * Reply code of the last friend request; reset to empty in onCreate, so when no login is
	 * stored the empty value is read as a failure.
	 */
	String mensajeDevueltoPeticionAmistad;
	/**
	 * Target of the friend-request, follow and unfollow calls; set to userId at the end of
	 * onCreate.
	 */
	int idDestinatario;

	/** * Handler que actualiza los botones tras eliminar un amigo **/
	private Handler handlerDescargas = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			// Only message 11 is handled; it runs on the main looper so the removal task's result
			// can safely touch views.
			switch (msg.what) {
			case 11:

				try {
					
					bEnviarPeticionAmistad.setVisibility(View.VISIBLE);
					tEliminarAmigo.setVisibility(View.GONE);
					
					// The stored login tells whether this is the user's own profile; if none is
					// stored, the friend-request button stays visible.
					DaoFichero daoFichero = new DaoFichero();
					Login l = daoFichero.leerJugador(getApplicationContext());
					if (l != null){
						if (userId == l.id){
							bEnviarPeticionAmistad.setVisibility(View.GONE);
						}						
					}

				} catch (Exception e) {

				}

				break;
			}
		}
	};

	/** * Called when the activity is first created. **/
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = InfojugadorBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());

		// Any exception during setup, such as a missing extras bundle, is swallowed, leaving the
		// screen without listeners and without loading the profile.
		try {

			activity = this;
			Bundle extras = getIntent().getExtras();
			// Bundle.getInt returns 0 for a missing key, so the profile load then asks for player
			// 0.
			userId = extras.getInt("userId");
			token = extras.getString("token");
			idEventoParaVolver = extras.getInt("idEventoParaVolver");
			tipoBoton = extras.getInt("tipoBoton");


            binding.bAtras.inicializaContexto(this);
            imageView = binding.imageView;

            // One page of sports per set of four, with a tab dot per page
            mAdapter = new AdaptadorInfoSports(activity);
            binding.pagerInfoSports.setAdapter(mAdapter);
            // The empty configure callback gives each page an unlabeled tab, so the tab row works
            // only as a page indicator.
            new TabLayoutMediator(binding.tabLayoutInfoSports, binding.pagerInfoSports, (tab, position) -> {
            }).attach();

			tNombre = binding.tNombre;
			tDondeJuega = binding.tDondeJuega;
			tFiabilidad = binding.tAsistencia;
			bEnviarPeticionAmistad = binding.bEnviarPeticionAmistad;
			progressbarBotones = binding.progressbarBotones;

			bEnviarMensaje = binding.bEnviarMensaje;
			bSeguir = binding.bSeguir;
			bDejarSeguir = binding.bDejarSeguir;

			tEliminarAmigo = binding.tEliminarAmigo;

			layoutEvolution = binding.LayoutEvolution;
			tEvolution = binding.tEvolution;

			// Reading the shared list here lets AsyncClass2 skip the friends request when it is
			// already cached.
			MyApp myApp = (MyApp) this.getApplicationContext();
			amigos = myApp.getAmigos();

            // Each action checks connectivity first and shows a no-internet toast instead of
            // starting its task.
            bEnviarPeticionAmistad.setOnClickListener(view -> {
                if (Utils.isNetworkAvailable(PantallaInfoJugador.this)) {
                    // A new task is created on each click because an AsyncTask can execute only
                    // once; onPreExecute hides the button so it cannot be tapped again meanwhile.
                    task5 = new AsyncClass5();
                    task5.execute();
                }else{
                    Toast.makeText(getBaseContext(),
                            getString(R.string.no_internet),
                            Toast.LENGTH_LONG).show();
                }

            });

            bDejarSeguir.setOnClickListener(view -> {

                if (Utils.isNetworkAvailable(PantallaInfoJugador.this)) {
                    taskDejarSeguir = new AsyncClassDejarSeguir();
                    taskDejarSeguir.execute();
                }else{
                    Toast.makeText(getBaseContext(),
                            getString(R.string.no_internet),
                            Toast.LENGTH_LONG).show();
                }

            });

            bSeguir.setOnClickListener(view -> {
                if (Utils.isNetworkAvailable(PantallaInfoJugador.this)) {
                    taskSeguir = new AsyncClassSeguir();
                    taskSeguir.execute();
                }else{
                    Toast.makeText(getBaseContext(),
                            getString(R.string.no_internet),
                            Toast.LENGTH_LONG).show();
                }

            });



            bEnviarMensaje.setOnClickListener(view -> {

                if (Utils.isNetworkAvailable(PantallaInfoJugador.this)) {
                // A tap during loading, before infoJugador is set, only shows the unexpected-error
                // toast.
                if (infoJugador!=null) {

                    MyApp myApp1 = (MyApp) PantallaInfoJugador.this.getApplicationContext();

                    // The profile is wrapped as a single Amigo and handed over through MyApp as
                    // the only recipient of the new conversation.
                    Amigo a = new Amigo();
                    a.nombre = infoJugador.nombre;
                    a.apellidos = infoJugador.apellidos;
                    a.idJugador = infoJugador.id;
                    a.photoUrl = infoJugador.photoUrl;
                    ArrayList<Amigo> amigosMensaje = new ArrayList<Amigo>();
                    amigosMensaje.add(a);
                    myApp1.setDestinatariosPasar(amigosMensaje);

                    // Marcamos que el mensaje es privado
                    SharedPreferences prefs =
                            getSharedPreferences("MisPreferencias", MODE_PRIVATE);
                    SharedPreferences.Editor edit = prefs.edit();
                    edit.putBoolean("mensajePrivado", true);
                    edit.apply();

                    Bundle bundle = new Bundle();
                    bundle.putBoolean("vieneDePerfil", true);
                    // setFlags replaces any existing flags with FLAG_ACTIVITY_NO_HISTORY, so the
                    // conversation screen is not kept in the back stack once the user leaves it.
                    Intent intent = new Intent(PantallaInfoJugador.this,
                            PantallaNuevaConversacion.class).setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    intent.putExtras(bundle);

                    startActivity(intent);
                } else {
                    Toast.makeText(getBaseContext(),

                            getString(R.string.errorInesperado),

                            Toast.LENGTH_LONG).show();
                }
            }else{
                Toast.makeText(getBaseContext(),
                        getString(R.string.no_internet),
                        Toast.LENGTH_LONG).show();
            }

        });

            tEliminarAmigo.setOnClickListener(view -> {

                if (Utils.isNetworkAvailable(PantallaInfoJugador.this)) {
                if (infoJugador != null){
                    // The full name only fills the confirmation text; the id decides which friend
                    // is removed.
                    eliminar(infoJugador.id,
                            infoJugador.nombre + " " + infoJugador.apellidos);
                }else {
                    Toast.makeText(getBaseContext(),
                            getString(R.string.errorInesperado),
                            Toast.LENGTH_LONG).show();
                }
            }else{
                Toast.makeText(getBaseContext(),
                        getString(R.string.no_internet),
                        Toast.LENGTH_LONG).show();
            }

        });


            layoutEvolution.setOnClickListener(view -> {

                if (Utils.isNetworkAvailable(PantallaInfoJugador.this)) {
                // This entry is made visible only on the user's own profile when the stored login
                // has isEvolutionPaddle set, as decided in AsyncClass2.
                InvocadorPantallas.irPantallaPaddleEvolution(activity);
            }else{
                Toast.makeText(getBaseContext(),
                        getString(R.string.no_internet),
                        Toast.LENGTH_LONG).show();
            }

        });

            // Bloquear al jugador (con confirmacion) y desbloquearlo
            binding.banPlayer.setOnClickListener(view -> {
                if (Utils.isNetworkAvailable(PantallaInfoJugador.this)) {
                    if (infoJugador != null) {
                        bloquear(infoJugador.nombre + " " + infoJugador.apellidos);
                    }
                } else {
                    Toast.makeText(getBaseContext(), getString(R.string.no_internet), Toast.LENGTH_LONG).show();
                }
            });

            // Unblocking needs no confirmation and starts the task directly with bloquear set to
            // false.
            binding.tUnbanPlayer.setOnClickListener(view -> {
                if (Utils.isNetworkAvailable(PantallaInfoJugador.this)) {
                    taskBloquear = new AsyncClassBloquear(false);
                    taskBloquear.execute();
                } else {
                    Toast.makeText(getBaseContext(), getString(R.string.no_internet), Toast.LENGTH_LONG).show();
                }
            });

            tokenGuardado = "";
            mensajeDevueltoPeticionAmistad = "";
            idDestinatario = userId;
			// The profile load is the last setup step, after every listener has been attached.
			task2 = new AsyncClass2();
			task2.execute();
		} catch (Exception e) {

		}

	}

    /**
     * The dialog is not cancelable, so only its two buttons close it; only the yes button starts
     * AsyncClassBloquear with true.
     */
    private void bloquear(String nombre) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(getString(R.string.bloquearJugador, nombre))
                .setCancelable(false)
                .setPositiveButton(getString(R.string.si), (dialog, which) -> {
                    taskBloquear = new AsyncClassBloquear(true);
                    taskBloquear.execute();
                })
                .setNegativeButton(getString(R.string.no), (dialog, which) -> dialog.cancel());
        builder.create().show();
    }

    /**
     * Muestra el boton de bloquear, o solo el de desbloquear (sin amistad ni mensaje) si el jugador
     * esta bloqueado. En el perfil propio no hay ninguno.
     */
    private void actualizaBotonesBloqueo(boolean perfilPropio) {
        // Callers pass true both for the user's own profile and when no login is stored.
        if (perfilPropio) {
            binding.banPlayer.setVisibility(View.GONE);
            binding.tUnbanPlayer.setVisibility(View.GONE);
        } else if (infoJugador.esBaneado) {
            binding.banPlayer.setVisibility(View.GONE);
            binding.tUnbanPlayer.setVisibility(View.VISIBLE);
            // The social buttons are hidden here as well; AsyncClassBloquear shows them again
            // after an unblock.
            bEnviarPeticionAmistad.setVisibility(View.GONE);
            tEliminarAmigo.setVisibility(View.GONE);
            bEnviarMensaje.setVisibility(View.GONE);
        } else {
            binding.banPlayer.setVisibility(View.VISIBLE);
            binding.tUnbanPlayer.setVisibility(View.GONE);
        }
    }

	private void eliminar(final int idJugador, String nombre) {
		/*
		 * Si el id es positivo, se pide confirmación para eliminar al
		 * usuario. En caso afirmativo se lanzará una tarea asíncrona que se
		 * encargará de eliminarlo. En caso negativo, no se hará nada
		 */
		if (idJugador > 0) {
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setMessage(getString(R.string.eliminarAmigo,nombre))
					.setCancelable(false)
					.setPositiveButton(getString(R.string.si),
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									// The id is captured when the dialog is built, so the task
									// removes the player who was shown when the user confirmed.
									taskDeleteMember = new AsyncClassDeleteMember(
											idJugador);
									taskDeleteMember.execute();
								}
							})
					.setNegativeButton(getString(R.string.no),
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.cancel();
								}
							});
			AlertDialog alert = builder.create();
			alert.show();
		}
	}

	/**
	 * Cancels and forgets the removal task; called when its progress dialog is cancelled and again
	 * at the end of its onPostExecute, where cancelling a finished task has no effect.
	 */
	private void handleOnBackButtonDeleteMember() {
		if (taskDeleteMember != null) {
			taskDeleteMember.cancel(true);
			taskDeleteMember = null;
		}
	}

	/**
	 * Cancelling the profile load from its dialog means onPostExecute never runs, so the buttons,
	 * texts and sports pager are never filled.
	 */
	private void handleOnBackButton2() {
		if (task2 != null) {
			task2.cancel(true);
			task2 = null;
		}
	}

	/**
	 * Same cancel-and-forget pattern for the friend-request task, called at the end of its
	 * onPostExecute.
	 */
	private void handleOnBackButton5() {
		if (task5 != null) {
			task5.cancel(true);
			task5 = null;
		}
	}

	/**
	 * Same pattern for the follow task.
	 */
	private void handleOnBackButtonSeguir() {
		if (taskSeguir != null) {
			taskSeguir.cancel(true);
			taskSeguir = null;
		}
	}
	
	/**
	 * Same pattern for the unfollow task.
	 */
	private void handleOnBackButtonDejarSeguir() {
		if (taskDejarSeguir != null) {
			taskDejarSeguir.cancel(true);
			taskDejarSeguir = null;
		}
	}

	




	/**
	 * Removes a friend on the server behind a cancellable progress dialog, then updates the
	 * in-memory friend list, sets a reload flag in preferences and lets handlerDescargas reset the
	 * buttons.
	 */
	public class AsyncClassDeleteMember extends AsyncTask<Void, String, Void> {
		ProgressDialog dialog;
		int idJugadorEliminar;
		/**
		 * Set when deleteFriend throws ExceptionGeneral; its message is then shown in a toast and
		 * no state is changed.
		 */
		boolean error = false;
		String mensajeError = "";

		public AsyncClassDeleteMember(int idJugador) {
			idJugadorEliminar = idJugador;
		}

		@Override
		protected void onPreExecute() {

			try {
				dialog = ProgressDialog.show(activity, "", activity
						.getString(R.string.cargando));
				// The back key cancels the dialog, which cancels the task through
				// handleOnBackButtonDeleteMember; touches outside the dialog do not.
				dialog.setCancelable(true);
				dialog.setCanceledOnTouchOutside(false);
				dialog.getWindow().clearFlags(
						WindowManager.LayoutParams.FLAG_DIM_BEHIND);
				dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

					public void onCancel(DialogInterface arg0) {
						handleOnBackButtonDeleteMember();
					}
				});

			} catch (Exception e) {

			}

		}

		@Override
		protected Void doInBackground(Void... params) {
			ConexionServidor cs = new ConexionServidor();
			DaoFichero daoFichero = new DaoFichero();
			// If no login is stored, no call is made and error stays false, so onPostExecute runs
			// the success path.
			Login l = daoFichero.leerJugador(activity.getApplicationContext());

			if (l != null) {
				tokenGuardado = l.token;
				try {
					cs.deleteFriend(tokenGuardado, idJugadorEliminar);
				} catch (ExceptionGeneral e) {
					error = true;
					mensajeError = e.getMessage();
				}

			}
			return null;
		}

		@Override
		protected void onPostExecute(Void param) {

			try {
				if (!error) {

					// Clearing esAmigo makes a later unblock show the friend-request button rather
					// than the remove link.
					if (infoJugador != null)
						infoJugador.esAmigo = false;
					MyApp myApp = (MyApp) getApplicationContext();
					ArrayList<Amigo> amigos = myApp.getAmigos();
					boolean encontrado = false;
					int encontradoEn = -1;
					if (amigos != null) {
						// Buscamos al amigo en la lista
						for (int i = 0; !encontrado && i < amigos.size(); i++) {
							if (amigos.get(i).idJugador == userId) {
								encontrado = true;
								encontradoEn = i;
							}
						}
					}
					if (encontrado && encontradoEn >= 0) {
						myApp.getAmigos().remove(encontradoEn);
					}

					// recargarAmigos is stored as true in MisPreferencias; nothing in this class
					// reads it back.
					SharedPreferences prefs = getSharedPreferences(
							"MisPreferencias", MODE_PRIVATE);
					SharedPreferences.Editor edit = prefs.edit();
					edit.putBoolean("recargarAmigos", true);

					edit.apply();

        /* Avisamos al handler para que actualice los botones */
					Message finMessage = new Message();
					finMessage.what = 11;
					// The handler runs the button update on the main looper after this method
					// returns.
					handlerDescargas.sendMessage(finMessage);

				} else {

					Toast.makeText(activity.getApplicationContext(),
							mensajeError, Toast.LENGTH_LONG).show();
				}
				// The progress dialog is dismissed whatever the outcome.
				if (dialog != null)
					dialog.dismiss();
				handleOnBackButtonDeleteMember();

			} catch (Exception e) {

			}

		}
	}





	// -------------------------------------------------------------------
	public class AsyncClassDejarSeguir extends AsyncTask<Void, String, Void> {
		private Context context;

		/**
		 * Reply from unFollow: "OK" swaps to the follow button, "NO" hides this button and shows
		 * an error, and any other value, or empty when no login is stored, restores this button
		 * with an error.
		 */
		String mensajeDevuelto = "";

		@Override
		protected void onPreExecute() {

			try {
				// The spinner replaces the button while the call runs.
				progressbarBotones.setVisibility(View.VISIBLE);
				bDejarSeguir.setVisibility(View.GONE);
			} catch (Exception e) {

			}

		}

		@Override
		protected Void doInBackground(Void... params) {
			ConexionServidor cs = new ConexionServidor();
			DaoFichero daoFichero = new DaoFichero();
			Login l = daoFichero.leerJugador(PantallaInfoJugador.this
					.getApplicationContext());

			if (l != null) {
				tokenGuardado = l.token;
				mensajeDevuelto = cs.unFollow(tokenGuardado, idDestinatario);

			}
			return null;
		}

		@Override
		protected void onPostExecute(Void param) {
			try {
				if (!mensajeDevuelto.equalsIgnoreCase("")) {
					if (mensajeDevuelto.equalsIgnoreCase("OK")) {

						bDejarSeguir.setVisibility(View.GONE);
						bSeguir.setVisibility(View.VISIBLE);

					} else if (mensajeDevuelto.equalsIgnoreCase("NO")) {

						// After a "NO" reply neither the follow nor the unfollow button is
						// visible.
						bDejarSeguir.setVisibility(View.GONE);
						Toast.makeText(PantallaInfoJugador.this
								.getApplicationContext(), getString(
								R.string.errorGeneral),
								Toast.LENGTH_LONG).show();
					} else {

						bDejarSeguir.setVisibility(View.VISIBLE);
						Toast.makeText(PantallaInfoJugador.this
								.getApplicationContext(), getString(
								R.string.errorGeneral),
								Toast.LENGTH_LONG).show();
					}
				} else {

					bDejarSeguir.setVisibility(View.VISIBLE);
					Toast.makeText(PantallaInfoJugador.this
							.getApplicationContext(), getString(
							R.string.errorGeneral), Toast.LENGTH_LONG)
							.show();
				}
				if (progressbarBotones != null)
					progressbarBotones.setVisibility(View.GONE);
				handleOnBackButtonDejarSeguir();
			} catch (Exception e) {

			}

		}
	}
	
	
	// -------------------------------------------------------------------
	public class AsyncClassSeguir extends AsyncTask<Void, String, Void> {
		private Context context;

		/**
		 * Reply from makeFollower, handled like the unfollow task: "OK" swaps to the unfollow
		 * button, "NO" leaves both hidden with an error, and anything else restores the follow
		 * button.
		 */
		String mensajeDevuelto = "";

		@Override
		protected void onPreExecute() {

			try {
				progressbarBotones.setVisibility(View.VISIBLE);
				bSeguir.setVisibility(View.GONE);
			} catch (Exception e) {

			}

		}

		@Override
		protected Void doInBackground(Void... params) {
			ConexionServidor cs = new ConexionServidor();
			DaoFichero daoFichero = new DaoFichero();
			Login l = daoFichero.leerJugador(PantallaInfoJugador.this
					.getApplicationContext());

			if (l != null) {
				tokenGuardado = l.token;
				mensajeDevuelto = cs.makeFollower(tokenGuardado,
						idDestinatario);

			}
			return null;
		}

		@Override
		protected void onPostExecute(Void param) {

			try {
				if (!mensajeDevuelto.equalsIgnoreCase("")) {
					if (mensajeDevuelto.equalsIgnoreCase("OK")) {

						// On success the unfollow button appears so the action can be undone.
						bSeguir.setVisibility(View.GONE);
						bDejarSeguir.setVisibility(View.VISIBLE);

					} else if (mensajeDevuelto.equalsIgnoreCase("NO")) {

						bSeguir.setVisibility(View.GONE);
						Toast.makeText(PantallaInfoJugador.this
								.getApplicationContext(), getString(
								R.string.errorGeneral),
								Toast.LENGTH_LONG).show();
					} else {

						bSeguir.setVisibility(View.VISIBLE);
						Toast.makeText(PantallaInfoJugador.this
								.getApplicationContext(), getString(
								R.string.errorGeneral),
								Toast.LENGTH_LONG).show();
					}
				} else {

					bSeguir.setVisibility(View.VISIBLE);
					Toast.makeText(PantallaInfoJugador.this
							.getApplicationContext(), getString(
							R.string.errorGeneral), Toast.LENGTH_LONG)
							.show();
				}
				if (progressbarBotones != null)
					progressbarBotones.setVisibility(View.GONE);
				handleOnBackButtonSeguir();
			} catch (Exception e) {

			}

		}
	}


	
	
	// -------------------------------------------------------------------
	public class AsyncClass5 extends AsyncTask<Void, String, Void> {
		private Context context;

		@Override
		protected void onPreExecute() {

			try {

				// The request button is hidden while the call runs; the reply decides whether it
				// comes back.
				progressbarBotones.setVisibility(View.VISIBLE);
				bEnviarPeticionAmistad.setVisibility(View.GONE);

			} catch (Exception e) {

			}

		}

		@Override
		protected Void doInBackground(Void... params) {
			ConexionServidor cs = new ConexionServidor();
			DaoFichero daoFichero = new DaoFichero();
			Login l = daoFichero.leerJugador(getApplicationContext());

			if (l != null) {
				tokenGuardado = l.token;
				// The reply goes into the activity field mensajeDevueltoPeticionAmistad rather
				// than a task field.
				mensajeDevueltoPeticionAmistad = cs.sendInvitationFriend(
						tokenGuardado, idDestinatario);

			}
			return null;
		}

		@Override
		protected void onPostExecute(Void param) {

			try {

				if (!mensajeDevueltoPeticionAmistad.equalsIgnoreCase("")) {
					// Only an OK reply is sent to analytics; OK and NO show the same "request
					// sent" toast and keep the button hidden, so no repeat request is offered.
					if (mensajeDevueltoPeticionAmistad.equalsIgnoreCase("OK")) {
						FirebaseAnalyticsLogger.getInstance(getApplicationContext()).sendEvent(AnalyticsEvent.FRIENDS_ADD_FROM_PROFILE);
						Toast.makeText(
								getApplicationContext(),
								getString(R.string.mensajeHiloPeticionEnviada),
								Toast.LENGTH_LONG).show();
						bEnviarPeticionAmistad.setVisibility(View.GONE);
					} else if (mensajeDevueltoPeticionAmistad
							.equalsIgnoreCase("NO")) {
						Toast.makeText(
								getApplicationContext(),
								getString(R.string.mensajeHiloPeticionEnviada),
								Toast.LENGTH_LONG).show();
						bEnviarPeticionAmistad.setVisibility(View.GONE);
						
					} else {

						// Any other non-empty reply restores the button so the user can try again.
						bEnviarPeticionAmistad.setVisibility(View.VISIBLE);
						Toast.makeText(getApplicationContext(),
								getString(R.string.errorEnviandoPeticion),
								Toast.LENGTH_LONG).show();
					}
				} else {

					bEnviarPeticionAmistad.setVisibility(View.VISIBLE);
					Toast.makeText(getApplicationContext(),
							getString(R.string.errorEnviandoPeticion),
							Toast.LENGTH_LONG).show();
				}
				if (progressbarBotones != null)
					progressbarBotones.setVisibility(View.GONE);
				handleOnBackButton5();

			} catch (Exception e) {

			}

		}
	}

	// -------------------------------------------------------------------
	public class AsyncClass2 extends AsyncTask<Void, String, Void> {
		ProgressDialog dialog;

		@Override
		protected void onPreExecute() {

			try {
				dialog = ProgressDialog.show(PantallaInfoJugador.this, "",
						PantallaInfoJugador.this
								.getString(R.string.cargando_informacion));

				// The back key cancels the load via handleOnBackButton2; touches outside the
				// dialog do not.
				dialog.setCancelable(true); 
				dialog.setCanceledOnTouchOutside(false);
				dialog.getWindow().clearFlags(
						WindowManager.LayoutParams.FLAG_DIM_BEHIND);
				dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

					public void onCancel(DialogInterface arg0) {
						handleOnBackButton2();
					}
				});
			} catch (Exception e) {

			}

		}

		@Override
		protected Void doInBackground(Void... params) {
			ConexionServidor cs = new ConexionServidor();

			// This runs on the worker thread and writes activity fields that onPostExecute then
			// reads on the main thread.
			infoJugador = cs.getInfoJugador(token, userId);

			// Friends are requested only when MyApp had none cached.
			if (amigos == null)
				amigos = cs.getFriends(token);

			return null;
		}

		@Override
		protected void onPostExecute(Void param) {

			try {
				// Comprobamos si es nuestro amigo o no
				if (infoJugador != null) {

					if (amigos != null) {
						// Guardamos los amigos en la memoria
						((MyApp) getApplicationContext()).setAmigos(amigos);
						// Non-pro players get the friend, message and block controls; pro players
						// get only follow or unfollow, chosen from isFollower.
						if (!infoJugador.isPro()) {
							if (!infoJugador.esAmigo) {

								// For a banned player these buttons are left for
								// actualizaBotonesBloqueo to set.
								if (!infoJugador.esBaneado) {

									bEnviarPeticionAmistad
											.setVisibility(View.VISIBLE);
									tEliminarAmigo.setVisibility(View.GONE);
									bEnviarMensaje.setVisibility(View.VISIBLE);
									layoutEvolution.setVisibility(View.GONE);
								}

							} else {

								if (!infoJugador.esBaneado) {
									bEnviarMensaje.setVisibility(View.VISIBLE);
									tEliminarAmigo.setVisibility(View.VISIBLE);
									layoutEvolution.setVisibility(View.GONE);
								}
								// Si es amigo no puede recibir una petición de amistad
							}

							// The own-profile check overrides the choices above: no social
							// buttons, and the evolution entry only when the stored login allows
							// it.
							DaoFichero daoFichero = new DaoFichero();
							Login l = daoFichero.leerJugador(getApplicationContext());
							if (l != null) {
								if (userId == l.id) {
									bEnviarPeticionAmistad.setVisibility(View.GONE);
									tEliminarAmigo.setVisibility(View.GONE);
									bEnviarMensaje.setVisibility(View.GONE);
									if (l.isEvolutionPaddle)
										layoutEvolution.setVisibility(View.VISIBLE);
								}
							}
							// With no stored login the profile counts as the user's own, so no
							// block control is offered.
							actualizaBotonesBloqueo(l == null || userId == l.id);

						} else if (!infoJugador.isFollower) {
							bSeguir.setVisibility(View.VISIBLE);
						} else {
							bDejarSeguir.setVisibility(View.VISIBLE);
						}

					} else {

						// Without a friend list the buttons stay as laid out and an error toast is
						// shown, but the profile texts below are still filled.
						Toast.makeText(getBaseContext(),

								getString(R.string.errorInesperado),

								Toast.LENGTH_LONG).show();
					}

					tNombre.setText(infoJugador.nombre + " "
							+ infoJugador.apellidos);
					// The text is the juega_por string, a space, then municipio with provincia in
					// brackets and no space before the bracket.
					tDondeJuega.setText(getString(R.string.juega_por) + " "
							+ infoJugador.municipio + "("
							+ infoJugador.provincia + ")");
					tFiabilidad.setText(getString(R.string.fiabilidad) + " "
							+ infoJugador.fiabilidad +
							getString(R.string.por_ciento));
					// Glide loads the photo file name appended to a fixed image path,
					// center-cropped, and shows the app icon while loading and on failure.
					Glide.with(activity)
							.load("http://images.example/PROFILES/players/l/"
									+ infoJugador.photoUrl).centerCrop()
							.placeholder(R.drawable.iconotimpik)
							.error(R.drawable.iconotimpik)
							.into(imageView);

					if (infoJugador.deportesAmpliados != null) {
						// Pages are filled in order, four per page; with 6 sports, i = 0 and i = 4
						// start new pages, giving pages of 4 and 2.
						for (int i = 0; i < infoJugador.deportesAmpliados
								.size(); i++) {
							if (i % 4 == 0)
								deportesMyAdapter.add(new ConjuntoDeportes());
							// The check only requires at least one page; index 0 always creates
							// one, so each sport is added to the newest page.
							if (deportesMyAdapter.size() - 1 >= 0
									&& deportesMyAdapter.size() - 1 < deportesMyAdapter
									.size())
								deportesMyAdapter.get(
										deportesMyAdapter.size() - 1)
										.deportes
										.add((PerfilDeporte) infoJugador
												.deportesAmpliados.get(i));
						}
					}

					// Passing the grouped pages to the adapter fills the pager and, through the
					// mediator, its tab dots.
					mAdapter.setSports(deportesMyAdapter);
					binding.tOrganizadosNum.setText(String.valueOf(infoJugador.organizados));
					binding.tJugadosNum.setText(String.valueOf(infoJugador.jugados));
					binding.tMvpNum.setText(String.valueOf(infoJugador.mvp));
					binding.tYellowCards.setText(String.valueOf(infoJugador.amarillas));
					binding.tRedCards.setText(String.valueOf(infoJugador.rojas));

				}

				// Dismissed whether or not the profile loaded.
				if (dialog != null)
					dialog.dismiss();
                handleOnBackButton2();

			} catch (Exception e) {

			}

		}

	}


	/**
	 * Bloquea (bloquear true) o desbloquea al jugador del perfil con el token guardado y cambia los
	 * botones. Un error del servidor se muestra con su mensaje.
	 */
	public class AsyncClassBloquear extends AsyncTask<Void, String, Void> {
		boolean bloquear;
		boolean error = false;
		String mensajeError = "";

		public AsyncClassBloquear(boolean bloquear) {
			this.bloquear = bloquear;
		}

		@Override
		protected void onPreExecute() {
			// Only the spinner is shown; the block and unblock controls keep their visibility
			// during the call.
			progressbarBotones.setVisibility(View.VISIBLE);
		}

		@Override
		protected Void doInBackground(Void... params) {
			ConexionServidor cs = new ConexionServidor();
			Login l = new DaoFichero().leerJugador(getApplicationContext());
			if (l != null) {
				tokenGuardado = l.token;
				try {
					if (bloquear) {
						// userId is used directly; idDestinatario holds the same value after
						// onCreate.
						cs.banPlayer(tokenGuardado, userId);
					} else {
						cs.unbanPlayer(tokenGuardado, userId);
					}
				} catch (ExceptionGeneral e) {
					error = true;
					mensajeError = e.getMessage();
				}
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void param) {
			try {
				if (!error) {
					FirebaseAnalyticsLogger.getInstance(getApplicationContext()).sendEvent(
							bloquear ? AnalyticsEvent.PROFILE_BAN_PLAYER : AnalyticsEvent.PROFILE_UNBAN_PLAYER);
					// The flag is set first because actualizaBotonesBloqueo reads it; passing
					// false treats the profile as someone else's.
					infoJugador.esBaneado = bloquear;
					actualizaBotonesBloqueo(false);
					if (!bloquear) {
						// Vuelven los botones de un jugador no bloqueado
						bEnviarMensaje.setVisibility(View.VISIBLE);
						// Friend state picks the request button or the remove link, the same
						// choice AsyncClass2 makes on load.
						bEnviarPeticionAmistad.setVisibility(infoJugador.esAmigo ? View.GONE : View.VISIBLE);
						tEliminarAmigo.setVisibility(infoJugador.esAmigo ? View.VISIBLE : View.GONE);
					}
				} else {
					Toast.makeText(getApplicationContext(), mensajeError, Toast.LENGTH_LONG).show();
				}
				progressbarBotones.setVisibility(View.GONE);
				// The task reference is cleared here directly rather than through a cancel helper.
				taskBloquear = null;
			} catch (Exception e) {

			}
		}
	}

}
