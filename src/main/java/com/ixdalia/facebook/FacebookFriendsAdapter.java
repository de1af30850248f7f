/*
 * Fills a RecyclerView with Facebook friends, showing each name, a picture loaded by Glide and a
 * check mark. Tapping a row flips the isSelected flag on that FacebookUser in the list given to
 * the constructor. The adapter only keeps a reference to that list, so selection lives in the user
 * objects and survives row recycling. getValueAt lets callers read a user back by position.
 */
package com.ixdalia.facebook;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixdalia.R;

import java.util.ArrayList;

public class FacebookFriendsAdapter extends RecyclerView.Adapter<FacebookFriendsAdapter.ViewHolder> {

	/**
	 * VARIABLES
	 */

	private Context activity;

	private ArrayList<FacebookUser> friends;

	/**
	 * Reused only to resolve the theme's selectable background once in the constructor.
	 */
	private final TypedValue mTypedValue = new TypedValue();
    private int mBackground;

	int colorOrange;
	int colorWhite;
	int colorLightOrange;
	int colorLightGrey;

	/**
	 * CONSTRUCTOR
	 */

	public FacebookFriendsAdapter(Context activity,
								  ArrayList<FacebookUser> friends) {
        // Resolving the attribute gives a resource id that every row gets as background in
        // onCreateViewHolder, for touch feedback.
        activity.getTheme().resolveAttribute(R.attr.selectableItemBackground, mTypedValue, true);
        mBackground = mTypedValue.resourceId;
		this.activity = activity;
		this.friends = friends;

		colorOrange=this.activity.getResources().getColor(R.color.light_orange_v2);
		colorWhite=this.activity.getResources().getColor(R.color.blanco);
		colorLightOrange=this.activity.getResources().getColor(R.color.light_orange);
		colorLightGrey=this.activity.getResources().getColor(R.color.light_grey);
	}

	/**
	 * Reads straight from the shared list; an out-of-range position throws
	 * IndexOutOfBoundsException.
	 */
	public FacebookUser getValueAt(int position) {
		return friends.get(position);
	}

    /**
     * VIEW HOLDER
     */

    public static class ViewHolder extends RecyclerView.ViewHolder {
		public final View mView;
		public final ImageView pic;
		public final TextView name;
		public final ImageView checkboxImg;

		public ViewHolder(View view) {
			super(view);
			mView = view;
			pic = (ImageView) view
					.findViewById(R.id.fbPic);
			name = (TextView) view
					.findViewById(R.id.fbName);
			checkboxImg = (ImageView) view
					.findViewById(R.id.checkboxImg);

		}

		@Override
		public String toString() {
			return super.toString() + " '" + name.getText();
		}
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

		View rootView = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.facebook_friend_item, parent, false);
        rootView.setBackgroundResource(mBackground);
		return new ViewHolder(rootView);
	}

	@Override
	public void onBindViewHolder(final ViewHolder holder, int position) {
		// Captured per bind, and each bind installs a new listener, so a recycled row toggles the
		// user it currently shows.
		final FacebookUser friend = friends.get(position);

		// tapping a row toggles its selection
		holder.mView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View p1) {
                friend.setIsSelected(!friend.isSelected());
                // Updates this row's check mark directly instead of rebinding it.
                holder.checkboxImg.setVisibility(friend.isSelected() ? View.VISIBLE : View.INVISIBLE);
			}
		});
		holder.name.setText(friend.getName());
		Glide.with(activity)
				.load(friend.getUrlPic())
				.fitCenter()
				.into(holder.pic);
		// Must be set on every bind because a recycled holder keeps the previous user's
		// visibility.
		holder.checkboxImg.setVisibility(friend.isSelected() ? View.VISIBLE : View.INVISIBLE);
	}

	@Override
	public int getItemCount() {
		return friends.size();
	}



}
