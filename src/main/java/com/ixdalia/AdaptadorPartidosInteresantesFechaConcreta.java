/*
 * Builds list rows for the matches of one date, filling time, sport icon, organizer image, place,
 * title, sport name, lock icon, sign-up count and ticket icon from each Partido. Matches that
 * appear in eventosEspecialesAdaptador may get a large image, either the bitmap cached on the
 * Partido or one handed to the Utils download helper together with the caller's thread and id
 * lists. The special-position list and the encontradaNoSpecial flag keep their values across
 * getView calls, so which rows show the large image depends on the order in which rows are first
 * drawn.
 */
package com.ixdalia;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;

public class AdaptadorPartidosInteresantesFechaConcreta extends BaseAdapter{ 

	private Activity activity;
	private LayoutInflater inflater = null;
	private LinkedList<Partido> partidos;
	LinkedList<Partido> eventosEspecialesAdaptador = new LinkedList<Partido>();
	/**
	 * Set the first time a non-special match is drawn and never reset in this adapter; after that,
	 * no new positions are added to posicionesEspeciales.
	 */
	boolean encontradaNoSpecial=false;
	/**
	 * The constructor replaces this list with the caller's, so both share the same marked
	 * positions.
	 */
	LinkedList<Integer> posicionesEspeciales = new LinkedList<Integer>();
	/**
	 * This list and the next come from the caller and are passed to the Utils download helper each
	 * time a download is started here.
	 */
	LinkedList<Thread> tareasDescargaImagen= new LinkedList<Thread>();
	LinkedList<Integer> idPartidosDescargandoImagen = new LinkedList<Integer>();
	public ImageLoader imageLoader;

	public AdaptadorPartidosInteresantesFechaConcreta(Activity actividad,LinkedList<Partido> elementos,LinkedList<Partido> eventosEspecialesAdaptador,LinkedList<Integer> posicionesEspeciales,LinkedList<Thread> tareasDescargaImagen, LinkedList<Integer> idPartidosDescargandoImagen) {
		super();
		activity = actividad;partidos= elementos;
		this.eventosEspecialesAdaptador=eventosEspecialesAdaptador;
		this.posicionesEspeciales=posicionesEspeciales;
		this.tareasDescargaImagen = tareasDescargaImagen;
		this.idPartidosDescargandoImagen = idPartidosDescargandoImagen;
		inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.imageLoader=new ImageLoader(activity);
	}

	public int getCount() {
		return partidos.size();
	}

	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		View v = convertView;
		if(convertView==null) v = inflater.inflate(R.layout.item_lista_partidos_interesantes, null);

		FrameLayout layoutGeneral =  (FrameLayout) v.findViewById(R.id.layoutGeneral);
		LinearLayout layout =  (LinearLayout) v.findViewById(R.id.layoutInfoPartido);
		ImageView imagenGrande = (ImageView) v.findViewById(R.id.imagenGrande);
		ProgressBar progress = (ProgressBar)v.findViewById(R.id.progress);
		// Both start hidden on every call because a recycled row may still show the previous
		// match's image or spinner.
		imagenGrande.setVisibility(View.GONE);
		progress.setVisibility(View.GONE);

		// While no non-special match has been drawn, each special row adds its position, even if
		// it is already present. Example: rows 0 and 1 are special and row 2 is not, drawn 0, 1,
		// 2. Positions 0 and 1 are marked. A special row drawn after row 2 shows the image only if
		// its position was marked before that.
		if(eventosEspecialesAdaptador.contains(partidos.get(position))){
			if(encontradaNoSpecial==false) posicionesEspeciales.add(position);

			if(posicionesEspeciales.contains(position)){ //Si es especial
				// No cached bitmap: both views stay hidden, and the download helper receives them
				// along with the match.
				if(partidos.get(position).getImagenSpecial()==null){
					imagenGrande.setVisibility(View.GONE);

					progress.setVisibility(View.GONE);
					Utils.lanzaHiloDescargaImagenImageViewPartido(activity, tareasDescargaImagen, idPartidosDescargandoImagen, partidos.get(position), progress, imagenGrande);
				}else{
					imagenGrande.setImageBitmap(partidos.get(position).getImagenSpecial());
					imagenGrande.setVisibility(View.VISIBLE);
				}
			}
		}else{
			encontradaNoSpecial=true;
		}

		TextView hora = (TextView)v.findViewById(R.id.horaGrande); 
		ImageView im = (ImageView) v.findViewById(R.id.icon);
		TextView lugar = (TextView) v.findViewById(R.id.lugarText);
		TextView deporte = (TextView) v.findViewById(R.id.row_deporte);
		TextView titulo = (TextView) v.findViewById(R.id.row_titulo);
		ImageView imgOrganizador = (ImageView) v.findViewById(R.id.imgOrganizador);

		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
		int marginButton=0;
		// Only the last row gets a bottom margin of 35 passed through Utils.getMedidaEnDip. With 5
		// matches, only position 4 gets it.
		if(position+1==partidos.size()) marginButton=35;
		lp.setMargins(Utils.getMedidaEnDip(0, activity), Utils.getMedidaEnDip(0, activity),Utils.getMedidaEnDip(0, activity), Utils.getMedidaEnDip(marginButton, activity));
		layoutGeneral.setLayoutParams(lp);

		ImageView imCandado = (ImageView) v.findViewById(R.id.iconCandado);
		TextView inscritos = (TextView) v.findViewById(R.id.row_inscritos);
		ImageView iconTiket = (ImageView) v.findViewById(R.id.iconTiket);

		if(hora != null){
			// getfecha is split on a space into two parts, and only the second part is used. A
			// value ending in "18:30:00" is shown as "18:30". Any other part count, or a failed
			// parse, leaves hora empty.
			hora.setText("");
			String[] partes = partidos.get(position).getfecha().split(" ");
			if(partes.length==2){
				SimpleDateFormat simpleformat = new SimpleDateFormat("HH:mm:ss");
				String strFecha = partes[1];    
				Date fecha = null;
				try {
					fecha = simpleformat.parse(strFecha);
				} catch (ParseException e) {
					e.printStackTrace();
				}    
				if(fecha != null){
					SimpleDateFormat simpleformat2 = new SimpleDateFormat("HH:mm");
					String myhora = simpleformat2.format(fecha);
					hora.setText(myhora);
				}
			}
		}

		if(im != null){
			im.setImageResource(Utils.obtieneImage(partidos.get(position).getidDeporte(),activity.getApplicationContext()));	
		}
		if(imgOrganizador != null){
			imageLoader.DisplayImage(partidos.get(position).getimagenOrganizador(), activity, imgOrganizador);
		}
		if(lugar != null){
			lugar.setText(partidos.get(position).getcampo()+", " + partidos.get(position).getmunicipio());
		}
		if(imCandado != null){
			// A publico value of exactly 1 shows the empty placeholder icon; any other value shows
			// the private-match icon.
			if(partidos.get(position).getpublico()==1){
				imCandado.setImageResource(R.drawable.aaaaa_icono_vacio_no_borrar);
			}else{
				imCandado.setImageResource(R.drawable.partidoprivado4);
			}
		}
		if(titulo != null){
			titulo.setText(partidos.get(position).getnombreEvento());
		}
		if(deporte != null){
			deporte.setText(partidos.get(position).getdeporte());
		}
		if(inscritos != null){
			inscritos.setText(partidos.get(position).getinscritos() +"/" +partidos.get(position).getcapacidad());
			// A full match greys the count: 10/10 turns grey, 9/10 stays black. Both colours are
			// set because a recycled row keeps the colour it had before.
			if(partidos.get(position).getinscritos()==partidos.get(position).getcapacidad())inscritos.setTextColor(Color.parseColor("#CECECE"));
			else inscritos.setTextColor(Color.parseColor("#000000"));
		}
		// INVISIBLE rather than GONE keeps the icon's space in the row, so the layout does not
		// shift between matches.
		if (partidos.get(position).isAllowonlinepayment()) { 
			iconTiket.setVisibility(View.VISIBLE);
		}
		else{
			iconTiket.setVisibility(View.INVISIBLE);
		}

		return v;
	}

	/**
	 * Replaces only the match list; the special-match list, the marked positions and
	 * encontradaNoSpecial keep their current state.
	 */
	public void AdaptadorNuevo(LinkedList<Partido> elementos){
		partidos=elementos;
		inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE); 
	}

}
