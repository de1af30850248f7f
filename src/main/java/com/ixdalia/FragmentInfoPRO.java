/*
 * Shows a PRO's sports, HTML about text, address and rating from an InscriptionPRO that
 * newInstance passes through the fragment arguments. onCreate reads that argument and logs a view
 * event. onCreateView wires the map button and fills the views, and the rating row opens the
 * ratings screen for the PRO's id. When no inscription was passed, the views are left as inflated.
 */
package com.ixdalia;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ixdalia.data.firebase.AnalyticsEvent;
import com.ixdalia.data.firebase.FirebaseAnalyticsLogger;
import com.ixdalia.databinding.FragmentInfoProBinding;
import com.ixdalia.modelo.InscriptionPRO;

public class FragmentInfoPRO extends Fragment {

    private FragmentInfoProBinding binding;
    private InscriptionPRO inscription;

    public FragmentInfoPRO() {
    }

    /**
     * Use this factory, because onCreate reads the inscription only from the arguments under the
     * "inscription" key.
     */
    public static FragmentInfoPRO newInstance(InscriptionPRO inscriptionPRO) {
        FragmentInfoPRO fragment = new FragmentInfoPRO();
        Bundle args = new Bundle();
        args.putParcelable("inscription", inscriptionPRO);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            inscription = getArguments().getParcelable("inscription");
        } else {
            inscription = null;
        }
        // Logged each time onCreate runs, including when the fragment is re-created.
        FirebaseAnalyticsLogger.getInstance(requireContext()).sendEvent(AnalyticsEvent.PRO_SEE_INFO);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentInfoProBinding.inflate(inflater, container, false);

        // Setup errors are only logged, so the layout is still returned, possibly partly filled.
        try {
            // Listeners
            binding.showInMapButton.setOnClickListener(v -> showLocation());

            // Configuramos la pantalla
            configureInscription();

        } catch (Exception e) {
            Log.d("CATCH info",e.toString());
        }
        return binding.getRoot();
    }

    /**
     * Método para mostrar las valoraciones del PRO
     */
    private void showRating() {
        if (inscription != null) {
            // Lanzamos la actividad con PantallaValoraciones
            Intent intent = new Intent(requireContext(), PantallaValoracionesPRO.class);
            Bundle extras = new Bundle();
            // Only the PRO's id is passed to the ratings screen.
            extras.putString("idPRO", inscription.pro.idPro);
            intent.putExtras(extras);
            startActivity(intent);
            requireActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }
    }

    /**
     * Método para abrir la pantalla del mapa para visualizar las localizaciones del PRO
     */
    private void showLocation() {
        // Abrir la actividad con el fragment MapaCamposGenerica
        Intent intent = new Intent(requireContext(), PantallaMapaCamposGenerica.class);
        Bundle extras = new Bundle();
        // The PRO's venues are handed to the generic map screen together with a title.
        extras.putParcelableArrayList("venues", inscription.pro.venues);
        extras.putString("titulo", getString(R.string.lugares));
        intent.putExtras(extras);
        startActivity(intent);
        requireActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    /**
     * Método que configura la pantalla según la inscripción del PRO
     */
    public void configureInscription() {
        if (inscription != null) {
            // Deportes del PRO
            binding.sportsInfoPRO.setText(inscription.pro.sportsString);
            // Acerca de
            binding.aboutUsInfoPRO.setText(Html.fromHtml(inscription.pro.about), TextView.BufferType.SPANNABLE);
            // Ubicación
            binding.locationInfoPRO.setText(inscription.pro.address);
            // Rating
            String ratingPRO = String.format(getString(R.string.ratingPROinfo),
                    inscription.pro.votes, inscription.pro.rating);
            binding.proRating.votesRatingInfoPRO.setText(ratingPRO);
            binding.proRating.ratingPRO.setRating((float) inscription.pro.rating);
            // Listener
            binding.proRating.LRatingPRO.setOnClickListener(v -> showRating());
        }
    }
}
