package com.ixdalia;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Restores the thumbnail, hides the expanded image and clears the current animator
 * when the animation ends or is cancelled.
 */
class FragmentPerfilJugador$3 extends AnimatorListenerAdapter {
    final FragmentPerfilJugador fragment;

    final View thumbView;

    FragmentPerfilJugador$3(final FragmentPerfilJugador fragment, final View thumbView) {
        super();
        this.fragment = fragment;
        this.thumbView = thumbView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // End and cancel do the same cleanup. An animation cut short still leaves the thumbnail
        // fully opaque, the expanded layout gone and no current animator.
        thumbView.setAlpha(1f);
        this.fragment.binding.expandedImageLayout.setVisibility(View.GONE);
        this.fragment.currentAnimator = null;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        thumbView.setAlpha(1f);
        this.fragment.binding.expandedImageLayout.setVisibility(View.GONE);
        this.fragment.currentAnimator = null;
    }
}
