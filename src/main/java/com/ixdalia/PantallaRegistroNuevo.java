package com.ixdalia;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.ixdalia.data.ConexionServidor;
import com.ixdalia.data.firebase.AnalyticsEvent;
import com.ixdalia.data.firebase.FirebaseAnalyticsLogger;
import com.ixdalia.data.firebase.FCMNotificationRegister;
import com.ixdalia.data.services.FusedLocationService;
import com.ixdalia.databinding.PantallaregistronuevoBinding;
import com.ixdalia.modelo.Login;
import com.ixdalia.util.ActionsRealizedMobile;
import com.ixdalia.util.PreferencesNews;
import com.ixdalia.util.Utils;

/**
 * Alta de un jugador nuevo. Con la cuenta creada inicia sesión con el token devuelto y vuelve a
 * Main con creado=1, que sigue a MisPartidos.
 */
public class PantallaRegistroNuevo extends Activity {

    private PantallaregistronuevoBinding binding;
    private AsyncClassRegistro taskRegistro;

    // 0 masculino, 1 femenino (como PantallaEditarPerfil)
    int sexo = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PantallaregistronuevoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.bAtras.inicializaContexto(this);
        binding.bAtras.overrideListener(view -> {
            setResult(Activity.RESULT_CANCELED);
            finish();
        });

        binding.tMasculino.setOnClickListener(view -> {
            sexo = 0;
            actualizaEstadoSexo();
        });
        binding.tFemenino.setOnClickListener(view -> {
            sexo = 1;
            actualizaEstadoSexo();
        });
        actualizaEstadoSexo();

        binding.tVerCondiciones.setOnClickListener(view -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(PantallaRegistroNuevo.this);
            builder.setTitle(getString(R.string.condicionesPrivacidad));
            builder.setMessage(getString(R.string.textoCondiciones));
            builder.setCancelable(true);
            builder.setPositiveButton(getString(R.string.volver), (di, id) -> di.cancel());
            builder.show();
        });

        binding.bRegistrarme.setOnClickListener(view -> {
            if (!Utils.isNetworkAvailable(PantallaRegistroNuevo.this)) {
                Toast.makeText(getBaseContext(), getString(R.string.no_internet), Toast.LENGTH_LONG).show();
            } else if (binding.editNombre.getText().toString().trim().equalsIgnoreCase("")) {
                binding.editNombre.setError(getString(R.string.campoRequerido));
            } else if (binding.editApellidos.getText().toString().trim().equalsIgnoreCase("")) {
                binding.editApellidos.setError(getString(R.string.campoRequerido));
            } else if (!Utils.validateMail(binding.editEmail.getText().toString().trim())) {
                binding.editEmail.setError(getString(R.string.emailIncorrecto));
            } else if (binding.editContrasenia.getText().toString().length() < 6) {
                binding.editContrasenia.setError(getString(R.string.emailMinCaracteres));
            } else if (binding.editContrasenia.getText().toString().contains(" ")) {
                binding.editContrasenia.setError(getString(R.string.sinEspaciosBlancos));
            } else if (!binding.checkAceptoCondiciones.isChecked()) {
                binding.checkAceptoCondiciones.setError(getString(R.string.debeAceptarTerminos));
                Toast.makeText(getApplicationContext(), getString(R.string.debeAceptarTerminos), Toast.LENGTH_LONG).show();
            } else {
                taskRegistro = new AsyncClassRegistro();
                taskRegistro.execute();
            }
        });
    }

    public void actualizaEstadoSexo() {
        if (sexo == 0) {
            binding.tMasculino.setBackgroundResource(R.drawable.menu_selector_layout_sexo);
            binding.tMasculino.setTextColor(ContextCompat.getColor(this, R.color.white));
            binding.tFemenino.setBackgroundResource(R.drawable.menu_selector_layout_sexo_sin_pulsar);
            binding.tFemenino.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
        } else {
            binding.tFemenino.setBackgroundResource(R.drawable.menu_selector_layout_sexo);
            binding.tFemenino.setTextColor(ContextCompat.getColor(this, R.color.white));
            binding.tMasculino.setBackgroundResource(R.drawable.menu_selector_layout_sexo_sin_pulsar);
            binding.tMasculino.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
        }
    }

    private void handleOnBackButton() {
        if (taskRegistro != null) {
            taskRegistro.cancel(true);
            taskRegistro = null;
        }
    }

    /**
     * Da de alta al jugador y, con el token devuelto, inicia sesión y lo guarda en local.
     */
    public class AsyncClassRegistro extends AsyncTask<Void, String, Void> {
        ProgressDialog dialog;
        PreferencesNews p = new PreferencesNews();
        String nombre, apellidos, email, pass;
        double latitud = 0, longitud = 0;
        String mensajeDevueltoHilo = "";
        Login loginDevuelto = new Login();

        @Override
        protected void onPreExecute() {
            nombre = binding.editNombre.getText().toString().trim();
            apellidos = binding.editApellidos.getText().toString().trim();
            email = binding.editEmail.getText().toString().trim();
            pass = binding.editContrasenia.getText().toString();

            // La última posición que guardó FusedLocationService, si la hay.
            SharedPreferences prefs = getSharedPreferences(FusedLocationService.FUSED_LOCATION_PREFERENCES, Context.MODE_PRIVATE);
            try {
                latitud = Double.parseDouble(prefs.getString(FusedLocationService.LATITUDE_PREFERENCE, "0"));
                longitud = Double.parseDouble(prefs.getString(FusedLocationService.LONGITUDE_PREFERENCE, "0"));
            } catch (Exception e) {
                latitud = 0;
                longitud = 0;
            }

            dialog = ProgressDialog.show(PantallaRegistroNuevo.this, "", getString(R.string.creandoNuevoUsuario));
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            dialog.setOnCancelListener(d -> handleOnBackButton());
        }

        @Override
        protected Void doInBackground(Void... params) {
            ConexionServidor c = new ConexionServidor();
            mensajeDevueltoHilo = c.signupUser(getApplicationContext(), email, pass, nombre, apellidos, email, sexo, latitud, longitud);

            // Sin error, la respuesta es el token del jugador nuevo.
            try {
                if (!mensajeDevueltoHilo.equalsIgnoreCase("") && !mensajeDevueltoHilo.contains("DevuelveError")) {
                    loginDevuelto = c.initWithToken(mensajeDevueltoHilo);
                    if (loginDevuelto.id != -1) {
                        p = c.getPreferencesNews(loginDevuelto.token);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            if (mensajeDevueltoHilo.contains("DevuelveError")) {
                Toast.makeText(getApplicationContext(), mensajeDevueltoHilo.replaceFirst("DevuelveError", ""), Toast.LENGTH_LONG).show();
            } else if (mensajeDevueltoHilo.equalsIgnoreCase("") || loginDevuelto.id == -1) {
                Toast.makeText(getApplicationContext(), getString(R.string.noCreadoUsuarioNuevo), Toast.LENGTH_LONG).show();
            } else {
                new DaoFichero().escribirJugador(loginDevuelto, getApplicationContext());
                FirebaseAnalyticsLogger.getInstance(getApplicationContext()).sendEvent(AnalyticsEvent.NEW_ACCOUNT);
                ActionsRealizedMobile.actionLogin(PantallaRegistroNuevo.this, p);
                new FCMNotificationRegister(loginDevuelto.token).registerInBackground();

                Intent intent = new Intent();
                intent.putExtra("creado", 1);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
            handleOnBackButton();
        }
    }
}
