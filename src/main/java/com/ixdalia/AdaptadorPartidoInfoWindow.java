package com.ixdalia;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.ixdalia.databinding.BalloonOverlayBinding;

/**
 * Info window of the map markers: the marker's title and, when it has one, its snippet.
 */
public class AdaptadorPartidoInfoWindow implements GoogleMap.InfoWindowAdapter {

    private final Activity activity;

    public AdaptadorPartidoInfoWindow(Activity activity) {
        this.activity = activity;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // null keeps the default window frame, filled by getInfoContents
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        BalloonOverlayBinding binding = BalloonOverlayBinding.inflate(activity.getLayoutInflater());
        binding.balloonItemTitle.setText(marker.getTitle());
        String snippet = marker.getSnippet();
        if (snippet == null || snippet.isEmpty()) {
            binding.balloonItemSnippet.setVisibility(View.GONE);
        } else {
            binding.balloonItemSnippet.setText(snippet);
        }
        return binding.getRoot();
    }
}
