/*
 * Shows the player's level in the fifth step of the form and hands control back to the hosting
 * activity when Next is pressed.
 */
package com.ixdalia.paddleLevelForm;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixdalia.R;
import com.ixdalia.databinding.FragmentPaddleFormStep5Binding;

/**
 * Fifth step of the paddle level form: the level the server calculated from the answers.
 */
public class PaddleFormStep5Fragment extends Fragment {

    /**
     * Key under which newInstance stores the level and onCreateView reads it back.
     */
    private static final String NIVEL_KEY = "nivel";

    /**
     * Puts the level in the fragment arguments instead of a field, so it is still there when the
     * system recreates the fragment.
     */
    public static PaddleFormStep5Fragment newInstance(String nivel) {
        PaddleFormStep5Fragment fragment = new PaddleFormStep5Fragment();
        Bundle args = new Bundle();
        args.putString(NIVEL_KEY, nivel);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentPaddleFormStep5Binding binding = FragmentPaddleFormStep5Binding.inflate(inflater);
        binding.bAtras.inicializaContexto(requireActivity());

        // A missing argument falls back to "", and the label is then shown with nothing after the
        // colon.
        String nivel = requireArguments().getString(NIVEL_KEY, "");
        binding.tvMyInitialLevel.setText(getString(R.string.paddleLevel) + ": " + nivel);
        binding.bNext.setText(getString(R.string.continuar));
        binding.bNext.setOnClickListener(v -> {
            // When the fragment is not attached to a PaddleLevelFormActivity, getActivity() fails
            // the check, for example by being null, and the click does nothing. Otherwise step 5
            // leads the activity to the closing screen.
            if (getActivity() instanceof PaddleLevelFormActivity) {
                ((PaddleLevelFormActivity) getActivity()).nextStep(5);
            }
        });

        return binding.getRoot();
    }
}
