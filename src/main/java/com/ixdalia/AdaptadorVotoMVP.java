/*
 * Binds each row of the MVP voting list, which is either a player row with photo, name, rating bar
 * and zero-star button, or a bold team heading when the match is grouped by teams. Vote storage
 * and the mapping from row to player id live in AdaptadorVotoMVPRate. This subclass inflates the
 * item layout, reads the stored vote for the row's player, and writes new votes back through
 * asignaVotos before redrawing the whole list. Rows whose vote lookup returns -2 (the signed-in
 * player, or a player with no stored vote) hide the voting controls.
 */
package com.ixdalia;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixdalia.databinding.ItemvotomvpBinding;
import com.ixdalia.modelo.AgrupaEquiposTipo;
import com.ixdalia.modelo.PartidoInfo;
import com.ixdalia.modelo.VotoMVP;

import java.util.ArrayList;

public class AdaptadorVotoMVP extends AdaptadorVotoMVPRate {

    public AdaptadorVotoMVP(Activity activity, PartidoInfo partidoInfo, String miToken, int idEvento, int idJugadorSesionActual, ArrayList<VotoMVP> votosMVPrecuperar) {
        super(activity,partidoInfo,miToken,idEvento,idJugadorSesionActual,votosMVPrecuperar);
    }

    @Override
    public VotoMvpViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the activity's inflater and attachToRoot false, because the RecyclerView
        // attaches the row itself.
        ItemvotomvpBinding binding = ItemvotomvpBinding.inflate(LayoutInflater.from(activity), parent, false);
        return new VotoMvpViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast relies on every holder coming from onCreateViewHolder above.
        final ItemvotomvpBinding binding = ((VotoMvpViewHolder) holder).binding;
        try {
            binding.estrella0.setBackgroundResource(R.drawable.menu_selector_layout);
            // The bind-time position is stored as a tag so the listener reads the row it was bound
            // to. A recycled holder gets a new tag and a new listener on each bind.
            binding.estrella0.setTag(position);
            binding.estrella0.setOnClickListener(view -> {
                try {
                    // posicion is a field shared by the whole adapter and is overwritten by every
                    // tap.
                    posicion = (int) view.getTag();
                    if (devuelveIdRegistradosPosicionPulsada(posicion) != -1) {
                        // The zero-star button stores a vote of 0, which the bind below draws as a
                        // red star with an empty bar.
                        asignaVotos(devuelveIdRegistradosPosicionPulsada(posicion), 0.0f);
                        notifyDataSetChanged();
                    }
                }catch (Exception e){}
            });
            binding.ratingMvp.setTag(position);
            binding.ratingMvp.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
                // setRating during bind also fires this listener, with fromUser false, so the
                // check stops binding from writing votes back.
                if(fromUser){
                    try{
                        posicion = (int) ratingBar.getTag();
                        if (devuelveIdRegistradosPosicionPulsada(posicion) != -1) {
                            // The cast drops fractions, so a rating of 3.5 is stored as 3.
                            asignaVotos(devuelveIdRegistradosPosicionPulsada(posicion), (int) rating);
                            // Every row is redrawn so that the zero-star tint of the changed row
                            // is refreshed.
                            notifyDataSetChanged();
                        }
                    }catch (Exception e){}
                }
            });

            // These defaults are restored on each bind because a recycled holder may last have
            // shown a heading, which hides the image and the controls and uses bold text.
            binding.image.setVisibility(View.VISIBLE);
            binding.layoutAbajo.setVisibility(View.VISIBLE);
            binding.destinatarios.setTypeface(null, Typeface.NORMAL);

            if (devuelveIdRegistradosPosicionPulsada(position) != -1) { //No muestro nada si es uno mismo
                // -2 is the sentinel from obtieneVotos for the own player or an unknown id, so the
                // voting controls are hidden.
                if (obtieneVotos(devuelveIdRegistradosPosicionPulsada(position)) == -2.0f) {
                    binding.layoutAbajo.setVisibility(View.GONE);
                } else {
                    //voy marcando el color si ha pulsado sobre la estrella de mas a menos
                    if (obtieneVotos(devuelveIdRegistradosPosicionPulsada(position)) == 0.0f) {
                        // A vote of exactly 0 is drawn as a red zero star and an empty bar.
                        binding.estrella0.setImageTintList(ContextCompat.getColorStateList(activity, R.color.rojo));
                        binding.ratingMvp.setRating(0.0f);
                    }else {
                        // Any other vote gives a grey zero star and fills the bar, so a vote of
                        // 3.0 shows three stars.
                        binding.estrella0.setImageTintList(ContextCompat.getColorStateList(activity, R.color.gris));
                        binding.ratingMvp.setRating(obtieneVotos(devuelveIdRegistradosPosicionPulsada(position)));
                    }
                }
            }

            // Type 0 rows come from agrupaTodos, where player entries point into registrados
            // through posicionArray and heading entries carry no player.
            if (partidoInfo.tipoDeporte == 0) { //Agrupado por equipos
                if (agrupaTodos.get(position).isConvocados()) {
                    binding.destinatarios.setText(registrados.get(agrupaTodos.get(position).posicionArray).getNombreCompleto());
                    Glide.with(activity.getApplicationContext()).load(registrados.get(agrupaTodos.get(position).posicionArray).photoUrl).fitCenter().into(binding.image);
                } else if (agrupaTodos.get(position).tipo == AgrupaEquiposTipo.ETIQUETA_EQUIPO_A) {
                    // An empty team name falls back to the localized default label, and the same
                    // holds for team B below.
                    if(partidoInfo.nombreEquipoA.equalsIgnoreCase("")){
                        binding.destinatarios.setText(activity.getString(R.string.equipoA));
                    }else{
                        binding.destinatarios.setText(partidoInfo.nombreEquipoA);
                    }
                    binding.destinatarios.setTypeface(null, Typeface.BOLD);

                    binding.image.setVisibility(View.GONE);
                    binding.layoutAbajo.setVisibility(View.GONE);

                } else if (agrupaTodos.get(position).tipo == AgrupaEquiposTipo.ETIQUETA_EQUIPO_B) {
                    if(partidoInfo.nombreEquipoB.equalsIgnoreCase("")){
                        binding.destinatarios.setText(activity.getString(R.string.equipoB));
                    }else{
                        binding.destinatarios.setText(partidoInfo.nombreEquipoB);
                    }
                    binding.destinatarios.setTypeface(null, Typeface.BOLD);

                    binding.image.setVisibility(View.GONE);
                    binding.layoutAbajo.setVisibility(View.GONE);
                }
            } else {
                // Other types map the row position straight onto registrados, and a position past
                // its end hides the controls.
                if (position < registrados.size()) {
                    binding.destinatarios.setText(registrados.get(position).getNombreCompleto());
                    Glide.with(activity.getApplicationContext()).load(registrados.get(position).photoUrl).fitCenter().into(binding.image);
                } else {
                    binding.layoutAbajo.setVisibility(View.GONE);
                }
            }
        } catch (Exception e){}
    }

    /**
     * The holder keeps the whole binding so the bind step can reach every view directly.
     */
    public static class VotoMvpViewHolder extends RecyclerView.ViewHolder {

        private final ItemvotomvpBinding binding;

        public VotoMvpViewHolder(ItemvotomvpBinding b) {
            super(b.getRoot());
            binding = b;
        }
    }
}
