package com.ixdalia.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

import java.util.List;

/**
 * A ScrollingViewBehavior variant for a match_parent child. It caps the child's height at the
 * parent's height minus the app bar's measured height plus the bar's total scroll range, so the
 * content fills the space freed when the bar is fully scrolled away. This applies only once the
 * first AppBarLayout among the child's dependencies has been laid out; otherwise it returns false
 * and CoordinatorLayout measures the child its default way.
 */
public class PatchedScrollingViewBehavior extends AppBarLayout.ScrollingViewBehavior {

    public PatchedScrollingViewBehavior() {
        super();
    }

    public PatchedScrollingViewBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Linear scan in dependency order; returns the first AppBarLayout, or null if there is none.
     */
    private static AppBarLayout findFirstAppBarLayout(List<View> views) {
        final int z = views.size();
        for (int i = 0; i < z; i++) {
            final View view = views.get(i);
            if (view instanceof AppBarLayout) {
                return (AppBarLayout) view;
            }
        }
        return null;
    }

    @Override
    public boolean onMeasureChild(CoordinatorLayout parent, View child, int parentWidthMeasureSpec,
                                  int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        final int childLpHeight = child.getLayoutParams().height;
        if (childLpHeight == ViewGroup.LayoutParams.MATCH_PARENT) {
            // If the child's height is match_parent, measure it against the
            // parent's height so that it can scroll
            final List<View> dependencies = parent.getDependencies(child);

            if (!dependencies.isEmpty()) {
                final AppBarLayout appBar = findFirstAppBarLayout(dependencies);
                if (appBar != null && ViewCompat.isLaidOut(appBar)) {
                    // Copies fitsSystemWindows from the app bar to the child so both handle window
                    // insets the same way.
                    if (ViewCompat.getFitsSystemWindows(appBar)) {
                        ViewCompat.setFitsSystemWindows(child, true);
                    }

                    final int availableHeight = View.MeasureSpec.getSize(parentHeightMeasureSpec);
                    final int totalScrollRange = appBar.getTotalScrollRange();
                    // available height minus the app bar, plus its scroll range, as upper bound
                    int newHeight = availableHeight - appBar.getMeasuredHeight() + totalScrollRange;
                    int childHeightMeasureSpec = View.MeasureSpec.makeMeasureSpec(
                            newHeight, View.MeasureSpec.AT_MOST
                    );
                    parent.onMeasureChild(
                            child, parentWidthMeasureSpec, widthUsed,
                            childHeightMeasureSpec, heightUsed);
                    // True tells CoordinatorLayout the child is already measured, so it skips its
                    // own measurement.
                    return true;
                }
            }
        }
        return false;
    }
}
