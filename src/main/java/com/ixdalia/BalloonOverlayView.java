/*
 * Builds a map info balloon: a padded frame holding a LinearLayout filled from balloon_overlay,
 * whose title and snippet text views setData later fills from a Google Maps Marker. The
 * constructor must run first, since setData relies on the views it looks up.
 */
package com.ixdalia;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.Marker;
import com.ixdalia.modelo.Partido;
import com.ixdalia.util.Utils;

import java.util.ArrayList;
import java.util.LinkedList;

public class BalloonOverlayView extends FrameLayout {

	private LinearLayout layout;
	private TextView title;
	private TextView snippet;

	public BalloonOverlayView(Context context, int paddingDebajo, int idDelMarker, LinkedList<LinkedList<Partido>> todosLosEventos, ArrayList<Integer> posicionesPunterosRepresentativos) {
		super(context);

		setPadding(Utils.getMedidaEnDip(10, context), 0, Utils.getMedidaEnDip(10, context), paddingDebajo);

		layout = new LinearLayout(context);
		layout.setVisibility(VISIBLE);
		
		

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating with a root attaches the layout and returns that root, so view is layout
		// itself, and the background, padding and listener set below land on it.
		View view = inflater.inflate(R.layout.balloon_overlay, layout);
		title = (TextView) view.findViewById(R.id.balloon_item_title);
		snippet = (TextView) view.findViewById(R.id.balloon_item_snippet);

		view.setClickable(true);
		view.setFocusable(true);
		
		view.setBackgroundResource(R.drawable.balloon_overlay_bg_selector);
		view.setPadding(Utils.getMedidaEnDip(10, context), 0, 0, Utils.getMedidaEnDip(35, context));

		// El globo es pulsable pero no hace nada al pulsarlo
		view.setOnClickListener(v -> {});

		LayoutParams params = new LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, 
				ViewGroup.LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.NO_GRAVITY;
		addView(layout, params);
	}

	public void setData(Marker marker) {

		// A null title or snippet hides its text view with GONE so no empty line takes space. Any
		// exception is swallowed and leaves the balloon as it was.
		try {
			layout.setVisibility(VISIBLE);
			if (marker.getTitle() != null) {
				title.setVisibility(VISIBLE);
				title.setText(marker.getTitle());
			}
			else {
				title.setVisibility(GONE);
			}
			if (marker.getSnippet() != null) {
				snippet.setVisibility(VISIBLE);
				snippet.setText(marker.getSnippet());
			} else {
				snippet.setVisibility(GONE);
			}
		} catch (Exception e) {
		}
	}
}
