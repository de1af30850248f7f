/*
 * Binds one row per voting entry and lets the user rate a player with a SeekBar. Data and the vote
 * helpers come from AdaptadorVotoMVPRate: agrupaTodos, registrados,
 * devuelveIdRegistradosPosicionPulsada, obtieneVotos and asignaVotos. Bar progress 0–40 maps to a
 * score of 1.0–5.0 in steps of 0.1, and each change is stored at once through asignaVotos. When
 * partidoInfo.tipoDeporte is 0, rows can also be team A or team B labels, which show a name but no
 * photo and no rating bar.
 */
package com.ixdalia;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixdalia.databinding.ItemrateplayerBinding;
import com.ixdalia.modelo.AgrupaEquiposTipo;
import com.ixdalia.modelo.PartidoInfo;
import com.ixdalia.modelo.VotoMVP;

import java.util.ArrayList;

public class AdaptadorRatePlayer extends  AdaptadorVotoMVPRate {


    public AdaptadorRatePlayer(Activity activity,PartidoInfo partidoInfo, String pais, int idJugadorPersonal, int provincia, ArrayList<VotoMVP> votoMVPs) {
        super(activity,partidoInfo,pais,idJugadorPersonal,provincia,votoMVPs);
    }

    @NonNull
    @Override
    public RatePlayerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final ItemrateplayerBinding binding = ItemrateplayerBinding.inflate(LayoutInflater.from(activity),parent,false);
        return new RatePlayerViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {



        ItemrateplayerBinding binding = ((RatePlayerViewHolder)holder).binding;

        try {

            binding.image.setVisibility(View.VISIBLE);
            binding.layoutAbajo.setVisibility(View.VISIBLE);
            // The listener is removed before setProgress so that restoring a stored score on a
            // recycled row does not fire onProgressChanged and write a vote under a stale id.
            binding.seekbarRatePlayer.setOnSeekBarChangeListener(null);

            //Id del registrado según la posición pulsada
            final int idRegistrado = devuelveIdRegistradosPosicionPulsada(position);

            // With -1 no stored score is read, and the bar and score text keep whatever the
            // recycled view showed.
            if(idRegistrado!=-1) {
                float votos = obtieneVotos(idRegistrado);
                // Inverse of the mapping in onProgressChanged. Example: a score of 3.5 gives
                // (int)35 - 10 = 25 as progress; truncation applies, so 3.49 gives 34 - 10 = 24.
                int noT =(int) (votos * 10);

                noT = noT -10;

                // A stored value of -2.0 or lower hides the rating area instead of setting the
                // bar.
                if(votos<=-2.0F) {
                    binding.layoutAbajo.setVisibility(View.GONE);
                }else {
                    binding.seekbarRatePlayer.setProgress(noT);
                    binding.levelPlayer.setText(votos + "");
                }
            }

            //Valoración del jugador
            binding.seekbarRatePlayer.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                    // Progress outside 0–40 is ignored. Example: progress 25 gives 35 / 10 = 3.5,
                    // which is shown and passed to asignaVotos; this happens on every change,
                    // whether from the user or not.
                    if (progress >= 0 && progress <= 40) {
                        final int progressFinal = progress + 10;

                        float votos = progressFinal / 10f;

                        binding.levelPlayer.setText(votos + "");

                        asignaVotos(idRegistrado, votos);
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });

            // For tipoDeporte 0 each entry of agrupaTodos is either a called-up player whose
            // posicionArray indexes registrados, or a team label.
            if (partidoInfo.tipoDeporte == 0) {
                //Hay que comprobar si es de la lista de convocados o el otro equipo
                if (agrupaTodos.get(position).isConvocados()) {
                    binding.destinatarios.setText(registrados.get(agrupaTodos.get(position).posicionArray).getNombreCompleto());
                    Glide.with(activity.getApplicationContext())
                            .load(registrados.get(agrupaTodos.get(position).posicionArray).photoUrl)
                            .fitCenter()
                            .into(binding.image);
                } else {
                    if (agrupaTodos.get(position).tipo == AgrupaEquiposTipo.ETIQUETA_EQUIPO_A) {
                        // An empty team name falls back to the R.string.equipoA text; the same
                        // holds for team B below.
                        if (partidoInfo.nombreEquipoA.equalsIgnoreCase(""))
                            binding.destinatarios.setText(activity.getString(R.string.equipoA));
                        else
                            binding.destinatarios.setText(partidoInfo.nombreEquipoA);

                        binding.image.setVisibility(View.GONE);
                        binding.layoutAbajo.setVisibility(View.GONE);
                    } else if (agrupaTodos.get(position).tipo == AgrupaEquiposTipo.ETIQUETA_EQUIPO_B) {
                        if (partidoInfo.nombreEquipoB.equalsIgnoreCase(""))
                            binding.destinatarios.setText(activity.getString(R.string.equipoB));
                        else
                            binding.destinatarios.setText(partidoInfo.nombreEquipoB);

                        binding.image.setVisibility(View.GONE);
                        binding.layoutAbajo.setVisibility(View.GONE);
                    }
                }
            }  else {
                // For other sport types the adapter position indexes registrados directly;
                // positions past its end keep the row but hide the rating area.
                if (position < registrados.size()) {
                    binding.destinatarios.setText(registrados.get(position).getNombreCompleto());
                    Glide.with(activity.getApplicationContext())
                            .load(registrados.get(position).photoUrl)
                            .fitCenter()
                            .into(binding.image);
                }else
                    binding.layoutAbajo.setVisibility(View.GONE);
            }
        }catch (Exception ex)
        {

        }

    }

    public static class RatePlayerViewHolder extends RecyclerView.ViewHolder{

        private final ItemrateplayerBinding binding;

        public RatePlayerViewHolder(ItemrateplayerBinding itemrateplayerBinding) {
            super(itemrateplayerBinding.getRoot());
            binding=itemrateplayerBinding;
        }
    }
}
