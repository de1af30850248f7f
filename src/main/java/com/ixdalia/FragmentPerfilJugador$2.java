package com.ixdalia;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Clears the fragment's current animator when the animation ends or is cancelled.
 */
class FragmentPerfilJugador$2 extends AnimatorListenerAdapter {
    final FragmentPerfilJugador fragment;
    FragmentPerfilJugador$2(final FragmentPerfilJugador fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // End and cancel both clear the reference, so currentAnimator is null whenever no
        // animation is running.
        this.fragment.currentAnimator = null;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        this.fragment.currentAnimator = null;
    }
}
