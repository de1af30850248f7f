/*
 * Binds board (pizarra) entries into rows showing the creator's photo, an icon for the entry type,
 * the creator's name, a relative date, the entry text and a comments button. A tap on a row routes
 * by ElementosPizarraTipo to an event, group, group forum, friend or creator screen, passing ids
 * in a Bundle. Row taps do this only when a token is present. The comments button opens either the
 * existing thread or a new-message screen, depending on the comment count. The current user's id
 * decides whether entry text uses the first-person variant.
 */
package com.ixdalia;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.ixdalia.data.firebase.AnalyticsEvent;
import com.ixdalia.data.firebase.FirebaseAnalyticsLogger;
import com.ixdalia.databinding.ItemelementospizarraBinding;
import com.ixdalia.modelo.ElementosPizarra;
import com.ixdalia.modelo.ElementosPizarraTipo;
import com.ixdalia.util.Utils;

import java.util.ArrayList;

import org.ocpsoft.prettytime.PrettyTime;

public class AdaptadorEventosPizarra extends RecyclerView.Adapter<AdaptadorEventosPizarra.AdaptadorEventosPizarraViewHolder> {
	private final Context context;
	private final ArrayList<ElementosPizarra> solicitudes;
	/**
	 * An empty token disables row navigation and the click analytics that goes with it; the token
	 * is also forwarded to player screens.
	 */
	String tokenGuardado;
	/**
	 * Compared with each item's idCreador to choose getTextoMostrarMe over getTextoMostrar, both
	 * for the row text and for the comments screen subtitle.
	 */
	int currentUserId;

	public AdaptadorEventosPizarra(Context context, ArrayList<ElementosPizarra> solicitudes, String token, int idUsuario) {
		this.context = context;
		this.tokenGuardado = token;
		this.solicitudes = solicitudes;
		this.currentUserId = idUsuario;
	}

	@NonNull
	@Override
	public AdaptadorEventosPizarraViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		var binding = ItemelementospizarraBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
		return new AdaptadorEventosPizarraViewHolder(binding);
	}

	@Override
	public int getItemCount() {
		// The list is final and read directly, so its size is the row count.
		return solicitudes.size();
	}

	/**
	 * Caches the binding's views once per holder, so binds set them without looking them up again.
	 */
	public static class AdaptadorEventosPizarraViewHolder extends RecyclerView.ViewHolder {
		protected LinearLayout root;
		protected ImageView image;
		protected ImageView imageChica;
		protected TextView text;
		protected TextView textFecha;
		protected TextView textTexto;
		protected MaterialButton bComentarios;

		public AdaptadorEventosPizarraViewHolder(ItemelementospizarraBinding binding) {
			super(binding.getRoot());
			root = binding.layoutGeneral;
			image = binding.image;
			imageChica = binding.imageChica;
			text = binding.destinatarios;
			textFecha = binding.textFecha;
			textTexto = binding.textTexto;
			bComentarios = binding.bComentarios;
		}
	}

	@Override
	public void onBindViewHolder(AdaptadorEventosPizarraViewHolder holder, int position) {
		ElementosPizarra item = solicitudes.get(position);
		// Registered anew on each bind so the lambda uses the item now in this holder.
		holder.root.setOnClickListener(v -> {
			// Compared ignoring case with the empty string, so only a zero-length token blocks
			// navigation.
			if (!tokenGuardado.equalsIgnoreCase("")) {
				FirebaseAnalyticsLogger.getInstance(context).sendEvent(AnalyticsEvent.PIZARRA_ITEM_CLICK);
				// These four event-related types all open the match screen keyed by idEvento; only
				// this branch also calls overridePendingTransition(0, 0) on the context.
				if (item.tipo == ElementosPizarraTipo.TIPO_EVENTO || item.tipo == ElementosPizarraTipo.TIPO_CREA_EVENTO || item.tipo == ElementosPizarraTipo.TIPO_ALARMA_EVENTO || item.tipo == ElementosPizarraTipo.TIPO_MVP) {
					Intent in = new Intent(context, FragmentActivityPantallaPartido.class);
					Bundle b = new Bundle();
					b.putInt("idEvento", item.idEvento);
					in.putExtras(b);
					context.startActivity(in);
					((Activity) context).overridePendingTransition(0, 0);
				} else if (item.tipo == ElementosPizarraTipo.TIPO_GRUPO || item.tipo == ElementosPizarraTipo.TIPO_CREA_GRUPO) {
					((MyApp) context.getApplicationContext()).setGrupoPasar(null);
					// Group entries clear the application's stored group first, then pass idGrupo,
					// which the item stores as a string and is parsed to int here.
					Intent in = new Intent(context, PantallaGrupo.class);
					Bundle b = new Bundle();
					b.putInt("idGrupo", Integer.parseInt(item.idGrupo));
					in.putExtras(b);
					context.startActivity(in);
				} else if (item.tipo == ElementosPizarraTipo.TIPO_FORO_GRUPO) {
					((MyApp) context.getApplicationContext()).setGrupoPasar(null);
					Intent in = new Intent(context, PantallaGrupo.class);
					Bundle b = new Bundle();
					b.putInt("idGrupo", Integer.parseInt(item.idGrupo));
					// Same as the group branch, plus a flag asking the group screen to open on its
					// forum page.
					b.putBoolean("redirigirAPaginaForo", true);
					in.putExtras(b);
					context.startActivity(in);
				} else if (item.tipo == ElementosPizarraTipo.TIPO_AMIGO) {
					// -1 marks an unusable friend id. For example, an idAmigo of "abc" fails to
					// parse, stays -1, and the tap does nothing.
					int idAmigo = -1;
					try {
						idAmigo = Integer.parseInt(item.idAmigo);
					} catch (NumberFormatException e) {
						idAmigo = -1;
					}
					if (idAmigo != -1) {
						Intent in = new Intent(context, PantallaInfoJugador.class);
						Bundle b = new Bundle();
						// Same extras as the creator-profile paths below, keyed by the friend's id
						// instead of idCreador.
						b.putInt("userId", idAmigo);
						b.putString("token", tokenGuardado);
						b.putInt("idEventoParaVolver", 0);
						b.putInt("tipoBoton", 3);
						in.putExtras(b);
						context.startActivity(in);
					}
				} else if (item.tipo == ElementosPizarraTipo.TIPO_FORO_EVENTO) {
					// Event-forum entries open the match screen like event entries, but with the
					// forum-redirect flag set.
					Intent in = new Intent(context, FragmentActivityPantallaPartido.class);
					Bundle b = new Bundle();
					b.putInt("idEvento", item.idEvento);
					b.putBoolean("redirigirAPaginaForo", true);
					in.putExtras(b);
					context.startActivity(in);
				} else {
					// Any type not matched above opens the creator's profile.
					Intent in = new Intent(context, PantallaInfoJugador.class);
					Bundle b = new Bundle();
					b.putInt("userId", item.idCreador);
					b.putString("token", tokenGuardado);
					b.putInt("idEventoParaVolver", 0);
					b.putInt("tipoBoton", 3);
					in.putExtras(b);
					context.startActivity(in);
				}
			}
		});
		Glide.with(context).load(item.imagenCreador).fitCenter().into(holder.image);
		holder.imageChica.setImageResource(item.tipo.getIcono());
		// Yellow with a count when comments exist. For example, 1 gives "1" plus the singular
		// string and 3 gives the plural; 0 shows a grey "comment" prompt instead.
		if (item.numeroComentarios > 0) {
			holder.bComentarios.setBackgroundColor(ContextCompat.getColor(context, R.color.amarillo_light));
			String texto = item.numeroComentarios + " " + (item.numeroComentarios > 1 ? context.getString(R.string.comentarios) : context.getString(R.string.comentario));
			holder.bComentarios.setText(texto);
		} else {
			holder.bComentarios.setBackgroundColor(ContextCompat.getColor(context, R.color.gris_claro));
			holder.bComentarios.setText(context.getString(R.string.comentar));
		}
		// Unlike the row, this button does not check the token before opening a screen.
		holder.bComentarios.setOnClickListener(v -> {
			try {
				Bundle parametrosPasoInfo = new Bundle();
				parametrosPasoInfo.putInt("idEntradaPizarra", item.idAccion);
				parametrosPasoInfo.putInt("icono", item.tipo.getIcono());
				parametrosPasoInfo.putString("titulo", item.nombreCreador + " " + item.apellidosCreador);
				parametrosPasoInfo.putString("fecha", item.fecha);
				parametrosPasoInfo.putString("urlImage", item.imagenCreador);
				parametrosPasoInfo.putBoolean("volverPizarra", true);
				// Same first-person choice as the row text below, so the subtitle matches what the
				// row shows.
				if (item.idCreador == currentUserId) {
					parametrosPasoInfo.putString("subtitulo", item.getTextoMostrarMe(context));
				} else {
					parametrosPasoInfo.putString("subtitulo", item.getTextoMostrar(context));
				}
				Intent in;
				// The analytics event is sent only when opening an existing thread, not when
				// starting the first comment.
				if (item.numeroComentarios > 0) {
					FirebaseAnalyticsLogger.getInstance(context).sendEvent(AnalyticsEvent.PIZARRA_ITEM_COMMENT);
					in = new Intent(context, PantallaComentariosEntradaPizarra.class);
				} else {
					in = new Intent(context, PantallaNuevoMensajeConversacionPizarra.class);
				}
				in.putExtras(parametrosPasoInfo);
				context.startActivity(in);
			} catch (Exception e) {
				// ignore
			}
		});
		holder.text.setTextColor(Color.BLACK);
		holder.text.setText(item.nombreCreador + " " + item.apellidosCreador);
		// Opens the creator's profile from the name without checking the token, unlike the row
		// click.
		holder.text.setOnClickListener(v -> {
			FirebaseAnalyticsLogger.getInstance(context).sendEvent(AnalyticsEvent.PIZARRA_ITEM_CLICK);
			Intent in = new Intent(context, PantallaInfoJugador.class);
			Bundle b = new Bundle();
			b.putInt("userId", item.idCreador);
			b.putString("token", tokenGuardado);
			b.putInt("idEventoParaVolver", 0);
			b.putInt("tipoBoton", 3);
			in.putExtras(b);
			context.startActivity(in);
		});
		holder.textFecha.setTextColor(Color.parseColor("#ABABAB"));
		PrettyTime p = new PrettyTime();
		// Parses the stored date string and formats it as a phrase relative to now, using a new
		// PrettyTime for each bind.
		holder.textFecha.setText(p.format(Utils.stringToDate(item.fecha)));
		if (item.idCreador == currentUserId) {
			holder.textTexto.setText(item.getTextoMostrarMe(context));
		} else {
			holder.textTexto.setText(item.getTextoMostrar(context));
		}
	}
}
