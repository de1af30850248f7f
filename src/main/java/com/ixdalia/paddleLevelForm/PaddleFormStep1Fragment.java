/*
 * First screen of the paddle level form, also reused as the closing screen. When isFormEnd is
 * false it introduces the calculation and its button asks the hosting PaddleLevelFormActivity to
 * move past step 1. When isFormEnd is true it shows the finished wording and checks the step
 * indicator, and its button ends the activity with RESULT_OK. The back button always finishes the
 * activity.
 */
package com.ixdalia.paddleLevelForm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixdalia.R;
import com.ixdalia.databinding.FragmentPaddleFormStep1Binding;

public class PaddleFormStep1Fragment extends Fragment {
    /**
     * Also kept in the arguments, which the system hands back when it recreates the fragment with
     * the no-argument constructor.
     */
    private Boolean isFormEnd = false;

    public PaddleFormStep1Fragment() {
    }

    /**
     * Stores the flag in the arguments as well, so a system-recreated instance can read it back in
     * onCreateView.
     */
    public PaddleFormStep1Fragment(Boolean isFormEnd) {
        this.isFormEnd = isFormEnd;
        Bundle args = new Bundle();
        args.putBoolean("isFormEnd", isFormEnd);
        setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentPaddleFormStep1Binding binding = FragmentPaddleFormStep1Binding.inflate(inflater);
        binding.bAtras.inicializaContexto(requireActivity());
        // The argument value replaces the field, because after recreation the field holds its
        // default of false.
        if (getArguments() != null) {
            isFormEnd = getArguments().getBoolean("isFormEnd");
        }

        binding.bAtras.overrideListener(v -> requireActivity().finish());

        binding.toolbarTitle.setText(getString(isFormEnd ? R.string.enjoyIxdalia : R.string.calculatePadelLevel));
        binding.tvStep1Caption.setText(getString(isFormEnd ? R.string.calculated : R.string.initialLevelDescription));
        binding.rbStep1.setChecked(isFormEnd);
        binding.bNext.setText(getString(isFormEnd ? R.string.continuar : R.string.startPaddleLevelCalculation));
        binding.bNext.setOnClickListener(v -> {

            // The activity's own launch intent is returned as the result data, with RESULT_OK,
            // before the activity finishes.
            if (isFormEnd) {
                Intent returnIntent = requireActivity().getIntent();
                requireActivity().setResult(Activity.RESULT_OK, returnIntent);
                requireActivity().finish();
            } else {
                if (getActivity() instanceof PaddleLevelFormActivity) {
                    ((PaddleLevelFormActivity) getActivity()).nextStep(1);
                }
            }
        });

        return binding.getRoot();
    }
}
