/*
 * Lets the user pick a distance in kilometres on a SeekBar and stores it in the MisPreferencias
 * SharedPreferences under distanciaCercanos, with 100 used when nothing is stored. The slider
 * updates distancia and the label live, but nothing is written until the save button is pressed.
 * Save then opens PantallaConfiguracion with FLAG_ACTIVITY_CLEAR_TOP, while cancel just finishes
 * this screen. An analytics event is logged on every resume.
 */
package com.ixdalia;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;

public class PantallaConfiguracionDistancia extends Activity {

    private static final String SCREEN_NAME_ANALYTICS = "games_close_distance";

    /**
     * Holds the unsaved slider value; only the save button writes it to preferences.
     */
    int distancia= 100;
    Button bGuardar;
    Button bCancelar;
    TextView textKm  = null;
    @Override
    public void onCreate (Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.pantallaconfiguraciondistancia);

        SeekBar simpleSeekBar = (SeekBar) findViewById(R.id.seekbar);
        bGuardar =(Button)findViewById(R.id.bGuardarDistancia);
        bCancelar =(Button)findViewById(R.id.bCancelar);
        textKm = (TextView)findViewById(R.id.textKm);

        SharedPreferences preferences = getSharedPreferences("MisPreferencias", Context.MODE_PRIVATE);
        // setProgress runs before the listener is attached, so onProgressChanged does not fire for
        // it, and the two lines below set distancia and the label by hand. A stored value outside
        // the SeekBar's range is clamped on the bar but copied unclamped into distancia.
        simpleSeekBar.setProgress( preferences.getInt ("distanciaCercanos", 100 ));
        distancia  =  preferences.getInt ("distanciaCercanos",100);
        textKm.setText (distancia + " Km");

        simpleSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Fires for every change, touch or programmatic; e.g. a progress of 35 shows 35
                // Km.
                textKm.setText (progress + " Km");
                distancia = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });



        bGuardar.setOnClickListener(v -> {

            SharedPreferences preferences1 = getSharedPreferences("MisPreferencias", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences1.edit();
            editor.putInt ("distanciaCercanos", distancia);
            // apply updates the in-memory preferences at once and writes to disk asynchronously,
            // so the next screen already reads the new value.
            editor.apply();
            Intent i3 = new Intent(PantallaConfiguracionDistancia.this, PantallaConfiguracion.class);
            // If PantallaConfiguracion is already in the back stack, this screen and any others
            // above it are finished and that instance is brought forward; the empty bundle carries
            // no extras.
            i3.setFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP);
            Bundle bundle3 = new Bundle();
            i3.putExtras(bundle3);
            startActivity(i3);

        });


        bCancelar.setOnClickListener(v -> {

            // Leaves without writing, so any slider change is dropped and the stored distance
            // stays as it was.
            PantallaConfiguracionDistancia.this.finish();

        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        FirebaseAnalytics.getInstance(this).logEvent(SCREEN_NAME_ANALYTICS, new Bundle());
    }
}
