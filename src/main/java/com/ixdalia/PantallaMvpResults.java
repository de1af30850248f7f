/*
 * Shows the MVP vote results for the match held by the activity MyApp keeps. onCreate sets up the
 * list over an empty result list and starts GetMvpResults. That task reads the stored login,
 * fetches the results for the match's event id and hands them to the adapter. Tapping a row opens
 * the voted player's profile.
 */
package com.ixdalia;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import com.ixdalia.data.ConexionServidor;
import com.ixdalia.databinding.PantallaMvpResultadosBinding;
import com.ixdalia.modelo.Login;
import com.ixdalia.modelo.PartidoInfo;
import com.ixdalia.modelo.VotoMVP;

import java.util.ArrayList;

public class PantallaMvpResults extends Activity {
    private PantallaMvpResultadosBinding binding;

    private PartidoInfo partidoInfo = null;
    private GetMvpResults getMVPResults;
    private AdaptadorResultadosMVP adaptadorResultadosMVP;
    private ArrayList<VotoMVP> resultadosMVP = new ArrayList<>();
    private String tokenGuardado;

    @Override
    public void onBackPressed() {
        // Cancelling the running fetch first means its onPostExecute does not run after the screen
        // is left.
        handleOnBackButton();
        super.onBackPressed();
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PantallaMvpResultadosBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The match comes from the activity that MyApp keeps, so that activity must be set before
        // this screen opens.
        partidoInfo = ((MyApp) this.getApplicationContext()).getActivityPasarFragmentPartido().getPartidoInfo();

        // The token passed to the player screen is the one GetMvpResults reads; it stays null
        // until that task has read a stored login.
        adaptadorResultadosMVP = new AdaptadorResultadosMVP(this, partidoInfo, resultadosMVP, (mvpResult, position) -> {
            Intent intent = new Intent(PantallaMvpResults.this, PantallaInfoJugador.class);

            // Pasamos info a la siguiente pantalla con un bundle
            Bundle bundle = new Bundle();
            bundle.putInt("userId", mvpResult.idJugador);
            bundle.putString("token", tokenGuardado);
            bundle.putInt("idEventoParaVolver", partidoInfo.idEvento);
            bundle.putInt("tipoBoton", 0);
            intent.putExtras(bundle);

            // Lanzamos la pantalla PantallaInfoJugador con la info del usuario
            startActivity(intent);
        } );

        binding.listResultadosMVP.setAdapter(adaptadorResultadosMVP);
        getMVPResults = new GetMvpResults();
        getMVPResults.execute();

    }

    public class GetMvpResults extends AsyncTask<Void, String, Void> {


        @Override
        protected void onPreExecute() {
            try {
                binding.progressBar.setVisibility(View.VISIBLE);
            }catch (Exception e){e.printStackTrace();}
        }

        @Override
        protected Void doInBackground(final Void... params) {

            ConexionServidor conexionServidor = new ConexionServidor();
            Login login = new DaoFichero().leerJugador(PantallaMvpResults.this.getApplicationContext());
            if (login != null) {
                tokenGuardado = login.token;
                // Without a stored login no request is made, and the list stays the empty one from
                // the field initializer.
                resultadosMVP = conexionServidor.getResultsMVP(tokenGuardado, partidoInfo.idEvento);
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {

            // Runs on the UI thread after doInBackground, so the list that doInBackground assigned
            // is the one handed to the adapter here.
            adaptadorResultadosMVP.AdaptadorNuevo(resultadosMVP);
            adaptadorResultadosMVP.notifyDataSetChanged();
            binding.progressBar.setVisibility(View.GONE);
            // Clears the task field once the results are shown.
            handleOnBackButton();
        }
    }


    private void handleOnBackButton() {
        if (getMVPResults != null) {
            getMVPResults.cancel(true);
            getMVPResults = null;
        }
    }
}
