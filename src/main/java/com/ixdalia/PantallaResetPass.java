package com.ixdalia;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.ixdalia.data.ConexionServidor;
import com.ixdalia.data.firebase.AnalyticsEvent;
import com.ixdalia.data.firebase.FirebaseAnalyticsLogger;
import com.ixdalia.databinding.PantallaResetPassBinding;
import com.ixdalia.util.Utils;

/**
 * Nueva contraseña desde el enlace del correo de recuperación (Main pasa el "hash" del enlace).
 * Con la contraseña cambiada se va a iniciar sesión.
 */
public class PantallaResetPass extends Activity {

    private PantallaResetPassBinding binding;
    private AsyncClass task;
    String hash = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PantallaResetPassBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.getString("hash") != null) {
            hash = bundle.getString("hash");
        }

        binding.progressBar.setVisibility(View.GONE);

        binding.bAtras.inicializaContexto(this);
        binding.bAtras.overrideListener(view -> irPantalla(Main.class));

        binding.bGuardar.setOnClickListener(view -> {
            if (!Utils.isNetworkAvailable(PantallaResetPass.this)) {
                Toast.makeText(getBaseContext(), getString(R.string.no_internet), Toast.LENGTH_LONG).show();
            } else if (binding.editNueva1.getText().toString().length() < 6) {
                binding.editNueva1.setError(getString(R.string.emailMinCaracteres));
            } else if (binding.editNueva1.getText().toString().contains(" ")) {
                binding.editNueva1.setError(getString(R.string.sinEspaciosBlancos));
            } else if (!binding.editNueva2.getText().toString().equals(binding.editNueva1.getText().toString())) {
                binding.editNueva2.setError(getString(R.string.laContraseniaDebeCoincidir));
            } else if (task == null) {
                task = new AsyncClass(binding.editNueva1.getText().toString());
                task.execute();
            }
        });
    }

    private void irPantalla(Class<?> pantalla) {
        Intent intent = new Intent(PantallaResetPass.this, pantalla);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    public class AsyncClass extends AsyncTask<Void, String, Void> {
        String passNueva;
        String mensajeDevueltoHilo = "";

        AsyncClass(String passNueva) {
            this.passNueva = passNueva;
        }

        @Override
        protected void onPreExecute() {
            binding.progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(Void... params) {
            mensajeDevueltoHilo = new ConexionServidor().validateRecoverPass(hash, passNueva);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            binding.progressBar.setVisibility(View.GONE);
            task = null;
            if (mensajeDevueltoHilo != null && mensajeDevueltoHilo.trim().equalsIgnoreCase("OK")) {
                FirebaseAnalyticsLogger.getInstance(getApplicationContext()).sendEvent(AnalyticsEvent.PASSWORD_RESET);
                Toast.makeText(getApplicationContext(), getString(R.string.passRestablecida), Toast.LENGTH_LONG).show();
                irPantalla(IniciarSesion.class);
            } else {
                Toast.makeText(getApplicationContext(), getString(R.string.enlaceRecuperarPassNoValido), Toast.LENGTH_LONG).show();
            }
        }
    }
}
