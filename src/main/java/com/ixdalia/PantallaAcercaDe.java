/*
 * Static "about" screen that shows the app version and a footer made of a string resource followed
 * by the current year.
 */
package com.ixdalia;

import android.app.Activity;
import android.os.Bundle;

import com.ixdalia.databinding.PantallaacercadeBinding;
import com.ixdalia.util.Utils;

import java.util.Calendar;

public class PantallaAcercaDe extends Activity {
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        PantallaacercadeBinding binding = PantallaacercadeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.tVersion.setText("v "+ Utils.versionApp);
        final Calendar c = Calendar.getInstance();
        // The year comes from the device clock, so the footer changes with the date set on the
        // device.
        binding.tPie.setText(getString(R.string.pie_ixdalia)+" - "+c.get(Calendar.YEAR));
    }
}
