/*
 * Third screen of the paddle level form, which asks questions 1 to 7. It fills the spinners from a
 * shared PaddleFormQuestions. The switches for questions 3 and 6 slide the layouts of questions 4
 * and 7 open or closed. On next, it writes every answer into that shared object and asks
 * PaddleLevelFormActivity to advance from step 3. The answers stay in the object that is shared
 * with the activity, not in this fragment.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixdalia.databinding.FragmentPaddleFormStep3Binding;

public class PaddleFormStep3Fragment extends Fragment {
    FragmentPaddleFormStep3Binding binding;
    private PaddleFormQuestions formQuestions;

    /**
     * The given object is shared, so answers written here are read by whoever created it.
     */
    public PaddleFormStep3Fragment(PaddleFormQuestions formQuestions) {
        this.formQuestions = formQuestions;
    }

    public PaddleFormStep3Fragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentPaddleFormStep3Binding.inflate(inflater);
        binding.bAtras.inicializaContexto(requireActivity());
        if (formQuestions == null) { // recreated by the system with the empty constructor
            // Uses the activity's object, so answers still reach the activity after recreation.
            formQuestions = ((PaddleLevelFormActivity) requireActivity()).formQuestions;
        }

        // The spinner setup reads formQuestions, so it must run after the null check above.
        setupSpinnerQuestion1();
        setupSpinnerQuestion2();
        setupSpinnerQuestion4();
        setupSpinnerQuestion5();
        setupSpinnerQuestion7();

        binding.swQuestion3.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                // Abre el layout vinculado de la pregunta 4 mediante animación
                binding.layoutQuestion4.setVisibility(View.VISIBLE);
                slideDown(binding.layoutQuestion4);
            } else {
                // Oculta el layout vinculado de la pregunta 4 mediante animación
                slideUp(binding.layoutQuestion4);
            }
        });

        binding.swQuestion6.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                // Abre el layout vinculado de la pregunta 7 mediante animación
                binding.layoutQuestion7.setVisibility(View.VISIBLE);
                slideDown(binding.layoutQuestion7);
            } else {
                // Oculta el layout vinculado de la pregunta 7 mediante animación
                slideUp(binding.layoutQuestion7);
            }
        });

        // Spinner positions are stored as option keys by the setters, which rely on the adapters
        // having been built from the same option lists.
        binding.bNext.setOnClickListener(v -> {
            // Guarda las respuestas para luego calcular el nivel resultante
            formQuestions.setAnswer1(binding.sQuestion1.getSelectedItemPosition());
            formQuestions.setAnswer2(binding.sQuestion2.getSelectedItemPosition());
            formQuestions.setAnswer3(binding.swQuestion3.isChecked());
            // When the switch is off, position 0 is sent, so answer 4 becomes the first key, "1",
            // and answer 7 becomes "0", instead of staying null.
            formQuestions.setAnswer4(binding.swQuestion3.isChecked() ? binding.sQuestion4.getSelectedItemPosition() : 0);
            formQuestions.setAnswer5(binding.sQuestion5.getSelectedItemPosition());
            formQuestions.setAnswer6(binding.swQuestion6.isChecked());
            formQuestions.setAnswer7(binding.swQuestion6.isChecked() ? binding.sQuestion7.getSelectedItemPosition() : 0);

            if (getActivity() instanceof PaddleLevelFormActivity) {
                ((PaddleLevelFormActivity) getActivity()).nextStep(3);
            }
        });

        return binding.getRoot();
    }

    /**
     * Each spinner uses a new list of the option labels, in the same order as the keys the setter
     * maps positions to.
     */
    private void setupSpinnerQuestion1() {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(requireActivity(), android.R.layout.simple_spinner_item, formQuestions.getQuestion1Options());
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.sQuestion1.setAdapter(adapter);
    }

    private void setupSpinnerQuestion2() {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(requireActivity(), android.R.layout.simple_spinner_item, formQuestions.getQuestion2Options());
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.sQuestion2.setAdapter(adapter);
    }

    private void setupSpinnerQuestion4() {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(requireActivity(), android.R.layout.simple_spinner_item, formQuestions.getQuestion4Options());
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.sQuestion4.setAdapter(adapter);
    }

    private void setupSpinnerQuestion5() {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(requireActivity(), android.R.layout.simple_spinner_item, formQuestions.getQuestion5Options());
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.sQuestion5.setAdapter(adapter);
    }

    private void setupSpinnerQuestion7() {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(requireActivity(), android.R.layout.simple_spinner_item, formQuestions.getQuestion7Options());
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.sQuestion7.setAdapter(adapter);
    }

    /**
     * Moves the view down from one view height above its place while fading it in, over 500 ms.
     * Passing true to AnimationSet makes both animations share one interpolator. The view is made
     * visible first, so the animation can be seen.
     */
    private void slideDown(View view) {
        view.setVisibility(View.VISIBLE);

        TranslateAnimation animate = new TranslateAnimation(0, 0, -view.getHeight(), 0);
        AlphaAnimation fadeIn = new AlphaAnimation(0, 1);
        AnimationSet animation = new AnimationSet(true);
        animation.addAnimation(animate);
        animation.addAnimation(fadeIn);

        animation.setDuration(500);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        view.startAnimation(animation);
    }

    /**
     * Moves the view up by its height while fading it out, over 500 ms. The view stays visible
     * during the animation and is set to GONE only when the animation ends, so the layout below
     * closes the gap after the slide.
     */
    private void slideUp(View view) {
        TranslateAnimation animate = new TranslateAnimation(0, 0, 0, -view.getHeight());
        AlphaAnimation fadeOut = new AlphaAnimation(1, 0);
        AnimationSet animation = new AnimationSet(true);
        animation.addAnimation(animate);
        animation.addAnimation(fadeOut);

        animation.setDuration(500);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        view.startAnimation(animation);
    }
}
