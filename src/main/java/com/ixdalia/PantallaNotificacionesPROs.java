/*
 * Lists the user's PRO inscriptions so they can edit each one's notifications. AsyncClass reads
 * the stored player and fetches the inscriptions with their notification settings, then hands them
 * to the adapter. Tapping an item while online opens PantallaNotificacionesGrupoOrPRO with the
 * inscription id, PRO name, token and the item's settings under "conf", so that screen paints at
 * once without fetching. The screen is opened for result with request code 1, and a RESULT_OK
 * return reloads the list so it shows the saved settings.
 */
package com.ixdalia;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.divider.MaterialDividerItemDecoration;
import com.ixdalia.data.ConexionServidor;
import com.ixdalia.databinding.PantallanotificacionesgruposBinding;
import com.ixdalia.modelo.InscriptionPRO;
import com.ixdalia.modelo.Login;
import com.ixdalia.util.Utils;

import java.util.ArrayList;

public class PantallaNotificacionesPROs extends Activity {

    AdaptadorProsPantallaNotificaciones adapter;
    ArrayList<InscriptionPRO> inscriptionPros=null;
    private AsyncClass task;
    /**
     * Reuses the groups layout, with only the title text changed in onCreate.
     */
    private PantallanotificacionesgruposBinding binding;
    String tokenGuardado="";

    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        binding = PantallanotificacionesgruposBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        try {
            binding.bAtras.inicializaContexto(this);
            inscriptionPros = new ArrayList<>();

            binding.titleText.setText(getString(R.string.editarAvisosPROs));

            MaterialDividerItemDecoration divider = new MaterialDividerItemDecoration(PantallaNotificacionesPROs.this, LinearLayoutManager.VERTICAL);
            divider.setLastItemDecorated(false);
            binding.list.addItemDecoration(divider);
            adapter = new AdaptadorProsPantallaNotificaciones(PantallaNotificacionesPROs.this, inscriptionPros, (item, position) -> {
                if (Utils.isNetworkAvailable(PantallaNotificacionesPROs.this)) {
                    Intent intent = new Intent(getApplicationContext(), PantallaNotificacionesGrupoOrPRO.class);
                    Bundle b = new Bundle();
                    b.putString("idPro", item.idInscription);
                    b.putString("title", item.pro.name);
                    b.putString("token",tokenGuardado);
                    // Always 1 for PRO inscriptions, unlike the group list, which passes the value
                    // it received.
                    b.putInt("tipoNotificacionesGrupos",1);
                    b.putParcelable("conf", item.notificationSettings);
                    intent.putExtras(b);
                    // Request code 1 is the one onActivityResult checks before reloading.
                    startActivityForResult(intent,1);
                } else {
                    Toast.makeText(getBaseContext(), getString(R.string.no_internet), Toast.LENGTH_LONG).show();
                }
            });
            binding.list.setAdapter(adapter);
            task = new AsyncClass();
            task.execute();
        }catch(Exception e){

        }
    }

    private void handleOnBackButton() {
        if (task != null) {
            task.cancel(true);
            task = null;
        }
    }

    /**
     * Any other request code, or a non-OK result such as leaving with back, leaves the list as it
     * is.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Comprobamos que la petición es la misma que la que hicimos
        if (requestCode == 1) {

            // Comprobamos que la petición fue exitosa
            if (resultCode == Activity.RESULT_OK) {
                // A new AsyncTask instance is created because an AsyncTask can be executed only
                // once.
                task = new AsyncClass();
                task.execute();
            }
        }
    }

    public class AsyncClass extends AsyncTask<Void, String, Void> {
        ProgressDialog dialog;

        @Override
        protected void onPreExecute() {
            try {
                dialog = ProgressDialog.show(PantallaNotificacionesPROs.this, "", getString(R.string.cargando));
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(false);
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                dialog.setOnCancelListener(dialog -> {
                    handleOnBackButton();
                });
            } catch (Exception e) {
            }
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            ConexionServidor servidor = new ConexionServidor();
            DaoFichero fichero1 = new DaoFichero();
            // With no stored player, the list keeps whatever it held before and no error is shown.
            Login jugador = fichero1.leerJugador(getApplicationContext());
            if (jugador != null) {
                tokenGuardado=jugador.token;
                // A null result leads to the unexpected-error toast. This screen shows no
                // empty-state view for an empty list.
                inscriptionPros = servidor.getNotificationsSettingPRO(tokenGuardado);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void params) {
            try {
                if (inscriptionPros != null) {
                    adapter.AdaptadorNuevo(inscriptionPros);
                    adapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(getBaseContext(), getString(R.string.errorInesperado), Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {

            }
            // Dismissed outside the try so that the dialog closes even if updating the adapter
            // throws.
            if (dialog != null)
                dialog.dismiss();
            handleOnBackButton();
        }
    }
}
