/*
 * A RecyclerView adapter that shows a list of Partido search results, one row per match. Each row
 * is inflated through view binding into a holder that keeps references to its views, and
 * onBindViewHolder fills the icons and labels from the Partido at that position. Tapping a row
 * opens FragmentActivityPantallaPartido with that match's idEvento, but only while a non-empty
 * token is held.
 */
package com.ixdalia;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixdalia.databinding.IconrowresultadosbusquedapartidosBinding;
import com.ixdalia.modelo.Partido;
import com.ixdalia.util.Utils;

import java.util.ArrayList;

public class AdaptadorResultadosBusquedaEventos extends RecyclerView.Adapter<AdaptadorResultadosBusquedaEventos.AdaptadorResultadosBusquedaEventosViewHolder> {
	/**
	 * An empty token turns row taps into no-ops.
	 */
	String tokenGuardado;
	/**
	 * The constructor stores the caller's list reference, and getItemCount reads its size on every
	 * call.
	 */
	ArrayList<Partido> listaPartidos;
	/**
	 * The click handler casts this to Activity, so it must be an Activity for the transition call
	 * to succeed.
	 */
	private final Context context;
	boolean telefonos = false;

	public AdaptadorResultadosBusquedaEventos(Context context, ArrayList<Partido> listaPartidos, String token) {
		this.context = context;
		this.tokenGuardado = token;
		this.listaPartidos = listaPartidos;
	}

	/**
	 * Caches the row views once per inflated row, so binding a recycled row does not look them up
	 * again.
	 */
	public static class AdaptadorResultadosBusquedaEventosViewHolder extends RecyclerView.ViewHolder {
		protected LinearLayout root;
		protected TextView titulo, fecha, campo, deporte, inscritos, organizador;
		protected ImageView im, imSexo, imCandado;

		public AdaptadorResultadosBusquedaEventosViewHolder(IconrowresultadosbusquedapartidosBinding binding) {
			super(binding.getRoot());
			this.root = binding.layoutGeneral;
			this.titulo = binding.rowTitulo;
			this.fecha = binding.rowFecha;
			this.im = binding.icon;
			this.imSexo = binding.iconSexo;
			this.imCandado = binding.iconCandado;
			this.campo = binding.rowCampo;
			this.deporte = binding.rowDeporte;
			this.inscritos = binding.rowInscritos;
			this.organizador = binding.rowOrganizador;
		}
	}

	@Override
	public int getItemCount() {
		return listaPartidos.size();
	}

	@Override
	public AdaptadorResultadosBusquedaEventosViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Inflating with attachToRoot false lets the parent supply layout params, while
		// RecyclerView attaches the view itself.
		IconrowresultadosbusquedapartidosBinding binding = IconrowresultadosbusquedapartidosBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
		return new AdaptadorResultadosBusquedaEventosViewHolder(binding);
	}

	@Override
	public void onBindViewHolder(AdaptadorResultadosBusquedaEventos.AdaptadorResultadosBusquedaEventosViewHolder holder, int position) {
		Partido partido = listaPartidos.get(position);
		holder.root.setBackgroundResource(R.drawable.menu_selector_layout);
		// The lambda captures this row's Partido, so a tap opens the match that was bound when the
		// listener was set; rebinding replaces the listener.
		holder.root.setOnClickListener(view -> {
			if (!tokenGuardado.equalsIgnoreCase("")) {
				Intent i = new Intent(context, FragmentActivityPantallaPartido.class);
				Bundle extras = new Bundle();
				// The event id is the only extra passed to the match screen.
				extras.putInt("idEvento", partido.idEvento);
				i.putExtras(extras);
				// Passing 0 and 0 to overridePendingTransition right after startActivity removes
				// the open animation.
				context.startActivity(i);
				((Activity) context).overridePendingTransition(0, 0);
			}
		});
		holder.im.setImageResource(Utils.obtieneImage(partido.idDeporte));
		holder.imSexo.setImageResource(Utils.obtieneImagenSexo(partido.sexo));
		// Both branches set an image, so a recycled row never keeps the lock of a previous private
		// match; public matches get a blank drawable.
		if(partido.publico == 1){
			holder.imCandado.setImageResource(R.drawable.aaaaa_icono_vacio_no_borrar);
		}
		else{
			holder.imCandado.setImageResource(R.drawable.lock);
		}
		holder.titulo.setText(partido.nombreEvento);
		holder.fecha.setText(Utils.getFechaWithHourMinute(partido.fecha));
		holder.campo.setText(context.getString(R.string.campo) + partido.campo);
		holder.deporte.setText(context.getString(R.string.deporte) + " " + partido.deporte);
		// With inscritos 7 and capacidad 10 this shows the label followed by " 7/10".
		holder.inscritos.setText(context.getString(R.string.Inscritos) + " " + partido.inscritos + "/" + partido.capacidad);
		holder.organizador.setText(context.getString(R.string.organizador) + " " + partido.nombreOrganizador +" " + partido.apellidosOrganizador);
	}
}
