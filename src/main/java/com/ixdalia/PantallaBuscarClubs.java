/*
 * Club search entry screen. It logs an analytics event, prefills the box with any text passed in,
 * and on a button press opens the results screen with the typed text when the network is
 * available.
 */
package com.ixdalia;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.ixdalia.data.firebase.AnalyticsEvent;
import com.ixdalia.data.firebase.FirebaseAnalyticsLogger;
import com.ixdalia.databinding.PantallaBuscarClubsBinding;
import com.ixdalia.util.Utils;

public class PantallaBuscarClubs extends Activity {

    private PantallaBuscarClubsBinding binding;
    private String cadenaABuscar = "";

    @Override
    public void onCreate( Bundle savedInstanceState ) {

        super.onCreate( savedInstanceState );
        binding = PantallaBuscarClubsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Sent on every onCreate, so a recreated activity logs the search event again.
        FirebaseAnalyticsLogger.getInstance(this).sendEvent(AnalyticsEvent.GROUPS_SEARCH);

        // An exception anywhere in this setup is swallowed and stops the remaining steps, so the
        // listener or prefilled text may be missing.
        try {
            Bundle recogerBundle = getIntent().getExtras();
            if (recogerBundle != null) {
                cadenaABuscar = recogerBundle.getString("cadenaABuscar", "");
            }
            binding.bBuscar.setEnabled(true);
            binding.bBuscar.setOnClickListener(view -> {
                if (Utils.isNetworkAvailable(PantallaBuscarClubs.this)) {
                    Intent i = new Intent(PantallaBuscarClubs.this, PantallaResultadosBuscarClubs.class);
                    Bundle bundle = new Bundle();
                    // The text is passed exactly as typed, without trimming or case changes, under
                    // the same key this screen reads from its own extras.
                    bundle.putString("cadenaABuscar", binding.editTextoBuscar.getText().toString());
                    i.putExtras(bundle);
                    startActivity(i);
                } else {
                    Toast.makeText(getBaseContext(), getString(R.string.no_internet), Toast.LENGTH_LONG).show();
                }
            });
            if (cadenaABuscar != null) {
                binding.editTextoBuscar.setText(cadenaABuscar);
            }
        } catch (Exception e) {
        }

    }

}
