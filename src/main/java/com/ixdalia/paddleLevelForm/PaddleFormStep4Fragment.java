/*
 * Shows step four of a paddle level questionnaire. Four spinners are filled from the shared
 * PaddleFormQuestions object, and a switch reveals or hides the question-10 block with a
 * slide-and-fade animation. On "next", the selected positions and the switch state are written
 * back into that object, and the hosting PaddleLevelFormActivity is asked to continue with
 * nextStep(4). The questions object comes from the constructor or, after recreation through the
 * empty constructor, from the activity's field. It has to be resolved before any spinner is set
 * up.
 */
package com.ixdalia.paddleLevelForm;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ArrayAdapter;

import androidx.fragment.app.Fragment;

import com.ixdalia.databinding.FragmentPaddleFormStep4Binding;

public class PaddleFormStep4Fragment extends Fragment {

    private FragmentPaddleFormStep4Binding binding;
    private PaddleFormQuestions formQuestions;

    /**
     * The system uses the no-argument constructor when it recreates the fragment, so formQuestions
     * is null here until onCreateView fills it from the activity.
     */
    public PaddleFormStep4Fragment() {}

    public PaddleFormStep4Fragment(PaddleFormQuestions formQuestions) {
        this.formQuestions = formQuestions;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPaddleFormStep4Binding.inflate(inflater);
        binding.bAtras.inicializaContexto(requireActivity());
        if (formQuestions == null) { // recreated by the system with the empty constructor
            formQuestions = ((PaddleLevelFormActivity) requireActivity()).formQuestions;
        }
        // Each setup reads its options from formQuestions, so these calls must stay after the null
        // fallback above.
        setupSpinnerQuestion8();
        setupSpinnerQuestion10();
        setupSpinnerQuestion11();
        setupSpinnerQuestion12();

        // Nothing here sets the starting visibility of the question-10 block; it keeps whatever
        // the layout declares until the switch is toggled.
        binding.swQuestion9.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                binding.layoutQuestion10.setVisibility(View.VISIBLE);
                slideDown(binding.layoutQuestion10);
            } else {
                // The block stays visible during the 500 ms fade and is set to GONE only when the
                // animation ends.
                slideUp(binding.layoutQuestion10);
            }
        });

        binding.bNext.setOnClickListener(v -> {
            // Tu lógica para capturar respuestas
            formQuestions.setAnswer8(binding.sQuestion8.getSelectedItemPosition());
            formQuestions.setAnswer9(binding.swQuestion9.isChecked());
            // When the switch is off, 0 is stored whatever the hidden spinner shows, so a stale
            // selection is never saved. That stored value is the same as picking the first option.
            formQuestions.setAnswer10(binding.swQuestion9.isChecked() ? binding.sQuestion10.getSelectedItemPosition() : 0);
            formQuestions.setAnswer11(binding.sQuestion11.getSelectedItemPosition());
            formQuestions.setAnswer12(binding.sQuestion12.getSelectedItemPosition());

            // Cambiar al siguiente fragmento
            if (getActivity() instanceof PaddleLevelFormActivity) {
                ((PaddleLevelFormActivity) getActivity()).nextStep(4);
            }
        });

        return binding.getRoot();
    }

    /**
     * The stored answers are spinner positions, so they index into the option lists returned by
     * formQuestions for each question.
     */
    private void setupSpinnerQuestion8() {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(requireActivity(),
                android.R.layout.simple_spinner_item,
                formQuestions.getQuestion8Options());
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.sQuestion8.setAdapter(adapter);
    }

    private void setupSpinnerQuestion10() {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(requireActivity(),
                android.R.layout.simple_spinner_item,
                formQuestions.getQuestion10Options());
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.sQuestion10.setAdapter(adapter);
    }

    private void setupSpinnerQuestion11() {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(requireActivity(),
                android.R.layout.simple_spinner_item,
                formQuestions.getQuestion11Options());
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.sQuestion11.setAdapter(adapter);
    }

    private void setupSpinnerQuestion12() {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(requireActivity(),
                android.R.layout.simple_spinner_item,
                formQuestions.getQuestion12Options());
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.sQuestion12.setAdapter(adapter);
    }

    /**
     * Moves the view from one height above its place down to it while fading from 0 to 1. For
     * example, a 200 px tall view starts 200 px higher. If the view has never been laid out,
     * getHeight() is 0 and only the fade shows.
     */
    private void slideDown(final View view) {
        // Cambiar la visibilidad antes de la animación
        view.setVisibility(View.VISIBLE);

// Desplazar el elemento desde arriba hacia su posición original
        TranslateAnimation slideAnimation = new TranslateAnimation(0f, 0f, -view.getHeight(), 0f);

        AlphaAnimation fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);

        // Passing true makes both child animations share one interpolator, and setDuration on the
        // set applies the 500 ms to both.
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(slideAnimation);
        animationSet.addAnimation(fadeInAnimation);
        animationSet.setDuration(500);

// Añadir un AnimationListener para asegurar que el elemento permanezca visible
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Asegúrate de que el elemento permanezca visible al final de la animación
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        view.startAnimation(animationSet);
    }


    private void slideUp(final View view) {
        // Mirrors slideDown: it moves from 0 to minus the height and fades from 1 to 0. The
        // animation leaves no lasting change, so without the GONE in onAnimationEnd the block
        // would reappear and keep its space.
        TranslateAnimation slideAnimation = new TranslateAnimation(0f, 0f, 0f, -view.getHeight());

        AlphaAnimation fadeOutAnimation = new AlphaAnimation(1.0f, 0.0f); // Desvanecer el elemento

        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(slideAnimation);
        animationSet.addAnimation(fadeOutAnimation);
        animationSet.setDuration(500);

        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {}

            @Override
            public void onAnimationEnd(Animation animation) {
                // Ocultar el elemento al final de la animación
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {}
        });

        view.startAnimation(animationSet);
    }

}
