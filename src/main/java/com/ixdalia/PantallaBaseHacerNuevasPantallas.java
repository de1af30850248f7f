/*
 * Club search screen that prefills a text field from an optional cadenaABuscar extra. When the
 * search button is pressed with network available, it opens PantallaResultadosBuscarClubs and
 * passes the field's current text under the same key; without network it shows a long toast. Each
 * resume logs an analytics event, and back navigation plays a slide-right animation.
 */
package com.ixdalia;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixdalia.util.Utils;

public class PantallaBaseHacerNuevasPantallas extends Activity {

    private static final String SCREEN_NAME_ANALYTICS = "search_clubs";

    String cadenaABuscar = "";
    Activity activity;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Must follow super.onBackPressed, which finishes the activity, so the custom animation
        // replaces the default exit transition.
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }
    private Button bBuscar = null;
    private EditText editTextoBuscar = null;
    Intent intent;
    @Override
    public void onCreate (Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.pantalla_buscar_clubs);
        activity = this;

        // Any exception while wiring the views is caught here, and the steps after the failing one
        // are skipped.
        try {


            // With no extras this is null, so the getString below throws and cadenaABuscar keeps
            // its empty default. With extras but no key, getString returns null, which the check
            // before setText handles.
            Bundle bundleBusqueda = getIntent().getExtras();
            try{
                cadenaABuscar = bundleBusqueda.getString("cadenaABuscar");
            }catch (Exception e){}
            intent = getIntent();

            bBuscar = (Button) findViewById(R.id.bBuscar);
            bBuscar.setEnabled(true);
            // The listener reads editTextoBuscar only at click time, so the field may be assigned
            // further down; clicks can only arrive after onCreate returns.
            bBuscar.setOnClickListener(v -> {
                if (Utils.isNetworkAvailable(activity)) {
                    Intent siguiente = new Intent(this, PantallaResultadosBuscarClubs.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("cadenaABuscar", editTextoBuscar.getText().toString()); //pasamos la cadena a buscar
                    siguiente.putExtras(bundle);
                    startActivity(siguiente);
                } else {
                    Toast.makeText(
                            getBaseContext(),
                            getString(R.string.no_internet),
                            Toast.LENGTH_LONG).show();
                }
            });

            editTextoBuscar = (EditText) findViewById(R.id.editTextoBuscar);
            if (cadenaABuscar != null)
                editTextoBuscar.setText(cadenaABuscar);
        }catch (Exception e){
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logged on every resume, so coming back from the results screen logs the event again.
        FirebaseAnalytics.getInstance(this).logEvent(SCREEN_NAME_ANALYTICS, new Bundle());
    }
}
