/*
 * A horizontal, transparent back button that inflates its own layout and, on click, calls
 * onBackPressed on the Activity it holds, unless a caller replaces the listener through
 * overrideListener.
 */
package com.ixdalia.customViews;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.ixdalia.databinding.BotonAtrasBinding;

public class BotonAtras extends LinearLayout {

    private Activity activity = null;
    private BotonAtrasBinding binding;

    public BotonAtras(Context con) {
        this(con, null);
    }

    public BotonAtras(Context con, AttributeSet attrs) {
        super(con, attrs);

        // If the context is not an Activity the cast throws and activity stays null, so clicks do
        // nothing until inicializaContexto supplies one.
        try {
            activity = (Activity) con;
        } catch (Exception e) {
        }

        //Cargamos layout
        setOrientation(HORIZONTAL);
        setBackgroundColor(ContextCompat.getColor(con, android.R.color.transparent));

        binding = BotonAtrasBinding.inflate(LayoutInflater.from(con), this, true);
        binding.layoutBotonAtras.setOnClickListener(v -> {
            if (activity != null) {
                activity.onBackPressed();
            }
        });
    }

    public void inicializaContexto(Activity activity) {
        this.activity = activity;
    }

    /**
     * Replaces the default listener entirely, so clicks no longer reach the held Activity.
     */
    public void overrideListener(View.OnClickListener listener) {
        binding.layoutBotonAtras.setOnClickListener(listener);
    }
}
