/*
 * Supplies the horizontal layout and its ten level segments to the shared level indicator base,
 * which colors them. The base constructor calls inflateLayout before this class's constructor body
 * runs, and then at once calls getLevelViews, so the binding must already exist at that point.
 */
package com.ixdalia.customViews.levelIndicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.ixdalia.databinding.BarralevelHorizontalBinding;

public class LevelIndicatorHorizontalView extends LevelIndicatorView {

    /**
     * Assigned from inflateLayout while the superclass constructor is still running. It has no
     * initializer, so Java keeps that assignment instead of resetting the field to null
     * afterwards.
     */
    private BarralevelHorizontalBinding binding;

    public LevelIndicatorHorizontalView(final Context context) {
        super(context);
    }

    public LevelIndicatorHorizontalView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public LevelIndicatorHorizontalView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void inflateLayout(Context context) {
        binding = BarralevelHorizontalBinding.inflate(LayoutInflater.from(context), this, true);
    }

    @Override
    protected View[] getLevelViews() {
        return new View[]{
                binding.level05,
                binding.level1,
                binding.level15,
                binding.level2,
                binding.level25,
                binding.level3,
                binding.level35,
                binding.level4,
                binding.level45,
                binding.level5
        };
    }
}
