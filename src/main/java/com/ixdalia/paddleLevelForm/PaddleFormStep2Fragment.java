/*
 * Second screen of the paddle level form. It only offers a back button and a next button, and the
 * next button asks the hosting PaddleLevelFormActivity to advance from step 2.
 */
package com.ixdalia.paddleLevelForm;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixdalia.databinding.FragmentPaddleFormStep2Binding;

public class PaddleFormStep2Fragment extends Fragment {
    public PaddleFormStep2Fragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentPaddleFormStep2Binding binding = FragmentPaddleFormStep2Binding.inflate(inflater);
        binding.bAtras.inicializaContexto(requireActivity());

        // Nothing happens when the fragment is hosted by any other activity.
        binding.bNext.setOnClickListener(v -> {
            if (getActivity() instanceof PaddleLevelFormActivity) {
                ((PaddleLevelFormActivity) getActivity()).nextStep(2);
            }
        });

        return binding.getRoot();
    }
}
