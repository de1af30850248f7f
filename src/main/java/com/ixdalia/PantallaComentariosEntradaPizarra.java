/*
 * Shows one board entry, with title, subtitle, date, icon resource and image URL taken from the
 * extras, together with its comments. onCreate fills the header, builds the adapter over an empty
 * list and starts AsyncClass, which reads the stored login, fetches the comments for
 * idEntradaPizarra and gives them to the adapter. The write button forwards the same entry extras
 * to PantallaNuevoMensajeConversacionPizarra, and tapping a comment opens PantallaInfoJugador for
 * its author. All of onCreate sits in one try, so the first failure silently skips the rest of the
 * setup, including the download.
 */
package com.ixdalia;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.ixdalia.data.ConexionServidor;
import com.ixdalia.databinding.PantallacomentariosentradapizarraBinding;
import com.ixdalia.modelo.ComentarioForo;
import com.ixdalia.modelo.Login;
import com.ixdalia.modelo.PartidoInfo;
import com.ixdalia.util.Utils;

import java.util.ArrayList;

import org.ocpsoft.prettytime.PrettyTime;

public class PantallaComentariosEntradaPizarra extends Activity {

	private PantallacomentariosentradapizarraBinding binding;

	PartidoInfo partidoInfo = null;

	AdaptadorComentarioEntradaPizarra adapter;

	ArrayList<ComentarioForo> comentarios;

	Activity activity;
	int idEntradaPizarra = 0;

	String urlImage = "";

	String titulo = "";
	String subtitulo = "";
	String fecha = "";
	int icono = 0;
	/**
	 * Set in doInBackground, so a comment tapped before the download ends passes its initial value
	 * to PantallaInfoJugador.
	 */
	String tokenGuardado = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = PantallacomentariosentradapizarraBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		try {
			binding.bAtras.inicializaContexto(this);

			activity = this;
			comentarios = new ArrayList<>();

			Bundle extras = getIntent().getExtras();
			idEntradaPizarra = extras.getInt("idEntradaPizarra");

			urlImage = extras.getString("urlImage");

			titulo = extras.getString("titulo");
			binding.destinatarios.setText(titulo);

			fecha = extras.getString("fecha");
			PrettyTime prettyTime = new PrettyTime();
			// The stored date string is parsed by Utils.stringToDate, and PrettyTime renders it
			// relative to now, in the style of "3 days ago".
			String relativeTimeString = prettyTime.format(Utils.stringToDate(fecha));
			binding.textFecha.setText(relativeTimeString);

			icono = extras.getInt("icono");
			// icono is a drawable resource id; getInt yields 0 when the extra is absent.
			binding.imageChica.setImageResource(icono);

			subtitulo = extras.getString("subtitulo");
			binding.textTexto.setText(subtitulo);

			// bEscribirForo

			binding.bEscribirForo.setEnabled(true);
			binding.bEscribirForo.setOnClickListener(v -> {
                if (Utils.isNetworkAvailable(PantallaComentariosEntradaPizarra.this)) {
                    Intent intent = new Intent(PantallaComentariosEntradaPizarra.this,
                            PantallaNuevoMensajeConversacionPizarra.class);
                    Bundle bundle = new Bundle();
                    // Passes on every header extra this screen received, so the new message screen
                    // can show the same entry.
                    bundle.putInt("idEntradaPizarra", idEntradaPizarra);
                    bundle.putInt("icono", icono);
                    bundle.putString("titulo", titulo);
                    bundle.putString("subtitulo", subtitulo);
                    bundle.putString("fecha", fecha);
                    bundle.putString("urlImage", urlImage);

                    bundle.putBoolean("volverPizarra", false);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }else{
                    Toast.makeText(getBaseContext(), getString(R.string.no_internet), Toast.LENGTH_LONG).show();
                }
            });

			partidoInfo = new PartidoInfo();

			// Stays -1 when no login is stored; the adapter receives it with the comments.
			int idUsuario=-1;
			DaoFichero df = new DaoFichero();
			Login vLogin = df.leerJugador(getApplicationContext());
			if (vLogin != null) {
				idUsuario = vLogin.id;
			}
			

			adapter = new AdaptadorComentarioEntradaPizarra(PantallaComentariosEntradaPizarra.this,
					comentarios, idUsuario, (vComentario, posicion) -> {
						if (Utils.isNetworkAvailable(PantallaComentariosEntradaPizarra.this)) {
							Intent i = new Intent(PantallaComentariosEntradaPizarra.this, PantallaInfoJugador.class);
							Bundle bundle = new Bundle();
							bundle.putInt("userId", vComentario.getIdCreador());

							bundle.putString("token", tokenGuardado);
							// The entry id travels as idEventoParaVolver, together with the token
							// loaded so far.
							bundle.putInt("idEventoParaVolver", idEntradaPizarra);

							// Tipo boton para pantalla info jugador
							bundle.putInt("tipoBoton", 2);

							i.putExtras(bundle);
							startActivity(i);

						}else{
							Toast.makeText(getBaseContext(), getString(R.string.no_internet), Toast.LENGTH_LONG).show();
						}
					});

			binding.list.setAdapter(adapter);
			// Glide shows iconotimpik while the image loads and also when loading fails.
			Glide.with(getBaseContext()).load(urlImage).placeholder(R.drawable.iconotimpik).error(R.drawable.iconotimpik).into(binding.image);

			task = new AsyncClass();
			task.execute();
		}catch (Exception ignored ) {

		}
	}

	private AsyncClass task;

	private void handleOnBackButton() {
		if (task != null) {
			task.cancel(true);
			task = null;
		}
	}

	public class AsyncClass extends AsyncTask<Void, String, Void> {

		ProgressDialog dialog;
		protected void onPreExecute() {
			try {
				dialog = ProgressDialog.show(PantallaComentariosEntradaPizarra.this, "", getString(R.string.cargando));
				dialog.setCancelable(true);
				dialog.setCanceledOnTouchOutside(false);
				dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
				dialog.setOnCancelListener(dialog -> {
					handleOnBackButton();
				});
			} catch (Exception ignored) {
			}
		}

		@Override
		protected Void doInBackground(Void... params) {
			ConexionServidor cs = new ConexionServidor();
			DaoFichero df = new DaoFichero();
			// Without a stored login no request is sent, and comentarios remains the empty list
			// created in onCreate.
			Login vLogin = df.leerJugador(getApplicationContext());
			if (vLogin != null) {
				tokenGuardado = vLogin.token;
				comentarios = cs.getCommentsEntry(tokenGuardado, idEntradaPizarra);
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			try {
				// A null result from the server leaves the adapter's current items unchanged;
				// otherwise AdaptadorNuevo swaps in the new list before the redraw.
				if (comentarios != null) {
					adapter.AdaptadorNuevo(comentarios);
					adapter.notifyDataSetChanged();
				}
				if (dialog != null)
					dialog.dismiss();
				// Clears task after a normal finish as well, matching the cancel path.
				handleOnBackButton();
			} catch (Exception ignored) {
			}
		}
	}

}
