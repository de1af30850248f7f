/*
 * Feeds an image slider with the tutorial pages defined in SliderItem. The page count is the enum
 * length and each position indexes SliderItem.values(), so the constants' declaration order is the
 * order shown on screen. Each bind sets the title and description resources and loads the drawable
 * with Glide, center-cropped.
 */
package com.ixdalia;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.smarteist.autoimageslider.SliderViewAdapter;

public class SliderTutorialAdapter extends
        SliderViewAdapter<SliderTutorialAdapter.SliderAdapterVH> {

    /**
     * Used for Glide loading, while view inflation uses the parent's context.
     */
    private final Context context;

    public SliderTutorialAdapter(Context context) {
        this.context = context;

    }

    @Override
    public SliderAdapterVH onCreateViewHolder(ViewGroup parent) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_slider_layout_item, parent, false);
        return new SliderAdapterVH(inflate);
    }

    @Override
    public void onBindViewHolder(SliderAdapterVH viewHolder, int position) {
        // Position maps straight to enum order, so BOOK_VENUE with slide_6 appears third whatever
        // its resource numbering.
        SliderItem item = SliderItem.values()[position];

        viewHolder.sliderTitle.setText(item.titleRes);
        viewHolder.sliderDescription.setText(item.descriptionRes);
        Glide.with(context).load(item.drawable).centerCrop().into(viewHolder.sliderImage);
    }

    @Override
    public int getCount() {
        return SliderItem.values().length;
    }

    /**
     * Looks up the three child views once per inflated layout, so binding only sets their content.
     */
    public static class SliderAdapterVH extends SliderViewAdapter.ViewHolder {
        View itemView;
        ImageView sliderImage;
        TextView sliderTitle;
        TextView sliderDescription;

        public SliderAdapterVH(View itemView) {
            super(itemView);
            sliderImage = itemView.findViewById(R.id.sliderImage);
            sliderTitle = itemView.findViewById(R.id.sliderTitle);
            sliderDescription = itemView.findViewById(R.id.sliderDescription);

            this.itemView = itemView;
        }
    }

    /**
     * Each constant bundles an image, a title string and a description string resource for one
     * page.
     */
    private enum SliderItem {
        PRACTICE_SPORT(R.drawable.slide_1, R.string.newtutorialTitle1, R.string.newtutorial1),
        ALL_SPORTS(R.drawable.slide_2, R.string.newtutorialTitle2, R.string.newtutorial2),
        BOOK_VENUE(R.drawable.slide_6, R.string.newtutorialTitle6, R.string.newtutorial6),
        ORGANIZE_EVENTS(R.drawable.slide_3, R.string.newtutorialTitle3, R.string.newtutorial3),
        STAY_CONNECTED(R.drawable.slide_4, R.string.newtutorialTitle4, R.string.newtutorial4);

        public final int drawable;
        public final int titleRes;
        public final int descriptionRes;

        /**
         * The boxed Integer arguments are unboxed into the int fields.
         */
        SliderItem(Integer drawable, Integer title, Integer description) {
            this.drawable = drawable;
            this.titleRes = title;
            this.descriptionRes = description;
        }
    }
}
