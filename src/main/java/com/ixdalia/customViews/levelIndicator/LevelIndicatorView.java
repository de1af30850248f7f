/*
 * Maps decimal levels onto ten half-step segments, painting the segments inside the chosen range
 * transparent and the rest light grey. Subclasses inflate the layout and list the segments in
 * order. Construction runs inflateLayout and then updateViewColors, and each setter recomputes
 * both bounds before repainting.
 */
package com.ixdalia.customViews.levelIndicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.ixdalia.R;

abstract class LevelIndicatorView extends RelativeLayout {

    protected int minLevel = 0;
    protected int maxLevel = 10;

    public LevelIndicatorView(final Context context) {
        super(context);
        init(context);
    }

    public LevelIndicatorView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LevelIndicatorView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(final Context context) {
        this.inflateLayout(context);
        updateViewColors();
    }

    protected abstract void inflateLayout(Context context);

    /**
     * Rounds to the nearest half: 2.3 gives round(4.6)/2.0 = 2.5.
     */
    private double redondearAMedias(double numero) {
        return Math.round(numero * 2) / 2.0;
    }

    public void setLevels(double minLevel, double maxLevel) {
        // A min of 2.0 becomes index 3 and a max of 3.5 becomes index 7, so segments 4 to 6 turn
        // transparent. A min under 1.5 becomes -1, so segment 0 turns transparent too.
        this.minLevel = minLevel < 1.5 ? -1 : (int) (redondearAMedias(minLevel) / 0.5) - 1;
        this.maxLevel = (int) (redondearAMedias(maxLevel) / 0.5);
        // Equal values such as 3 and 3 give bounds 5 and 6, which would make no segment
        // transparent, so both bounds are widened by one. The test compares the unrounded
        // arguments.
        if (minLevel == maxLevel && minLevel >= 1.5) {
            this.minLevel -= 1;
            this.maxLevel +=1;
        }
        updateViewColors();
    }

    public void setLevel(double level) {
        this.minLevel = -1;
        this.maxLevel = (int) (redondearAMedias(level) / 0.5);
        updateViewColors();
    }

    private void updateViewColors() {
        // Reversed bounds, as from setLevels(4, 1) giving 7 and 2, leave the previous colors in
        // place.
        if (maxLevel >= minLevel) {
            View[] levelViews = getLevelViews();
            for (int i = 0; i < levelViews.length; i++) {
                int color = (i > minLevel && i <= maxLevel -1) ? R.color.transparente : R.color.gris_claro;
                levelViews[i].setBackgroundColor(ContextCompat.getColor(getContext(), color));
            }
        }
    }

    protected abstract View[] getLevelViews();
}
