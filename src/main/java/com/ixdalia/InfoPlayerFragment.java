/*
 * Shows another player's counts of organized matches, played matches, MVP awards, yellow cards and
 * red cards, plus a button that opens ActivityHistorico. onCreateView inflates the layout, wires
 * the button and sets every count to zero. setInfo replaces those counts, so it must be called
 * only after onCreateView has set the binding.
 */
package com.ixdalia;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.ixdalia.databinding.ViewPagerInfoPlayerBinding;
import com.ixdalia.util.Utils;

/**
 * Fragment to show info other player
 */

public class InfoPlayerFragment extends Fragment {

    private ViewPagerInfoPlayerBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ViewPagerInfoPlayerBinding.inflate(inflater, container, false);

        binding.penaltiesButton.setOnClickListener(view -> {
            // With no connection the history screen is not opened, and a long toast shows the
            // no_internet text instead.
            if (Utils.isNetworkAvailable(requireContext())) {
                startActivity(new Intent(requireContext(), ActivityHistorico.class));
                // Called right after startActivity, so the push_left_in and push_left_out
                // animations replace the default transition.
                requireActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            } else {
                Toast.makeText(requireContext(), getString(R.string.no_internet),
                        Toast.LENGTH_LONG).show();
            }
        });
        // Each count shows "0" until a caller passes real numbers to setInfo.
        setInfo(0, 0, 0, 0, 0);
        return binding.getRoot();
    }

    /**Mostrar acontecimientos*/
    public void setInfo(int numPartidosOrganizados,int numPartidosJugados,int numMVP, int numTarjetasAmarillas, int numTarjetasRojas) {
        // For example, setInfo(3, 12, 1, 0, 2) shows 3, 12, 1, 0 and 2 in the five counters, in
        // parameter order.
        binding.countOrganized.setText(String.valueOf(numPartidosOrganizados));
        binding.countPlayed.setText(String.valueOf(numPartidosJugados));
        binding.countMVP.setText(String.valueOf(numMVP));
        binding.countYellowCard.setText(String.valueOf(numTarjetasAmarillas));
        binding.countRedCard.setText(String.valueOf(numTarjetasRojas));
    }
}
