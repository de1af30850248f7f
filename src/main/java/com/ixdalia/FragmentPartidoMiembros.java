/*
 * Shows the member list of one match inside its host activity. onCreateView takes the match data
 * from the activity held by the application object, the session token and player id from the
 * stored login, the event id from the activity's intent extras and two phone flags from the
 * application object, then builds the list adapter and calls rellenarInfo. rellenarInfo pushes the
 * current match data into the waiting-list banner and the adapter, and reseteaVariablesOncreate
 * re-reads the match from the activity and repeats it. Pull-to-refresh is handed to the activity,
 * and stopSwipe lets a caller end the spinner.
 */
package com.ixdalia;

import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.divider.MaterialDividerItemDecoration;
import com.ixdalia.data.firebase.AnalyticsEvent;
import com.ixdalia.data.firebase.FirebaseAnalyticsLogger;
import com.ixdalia.databinding.FragmentPantallaPartidoMiembrosBinding;
import com.ixdalia.general.FragmentPadre;
import com.ixdalia.modelo.Login;
import com.ixdalia.modelo.PartidoInfo;
import com.ixdalia.util.Utils;

import java.util.Locale;

public class FragmentPartidoMiembros extends FragmentPadre {
    FragmentActivityPantallaPartido activity;
    MyApp appState;
    private FragmentPantallaPartidoMiembrosBinding binding;
    AdaptadorPantallaPartidoMiembros adapter;

    /**
     * Null until onCreateView copies it from the host activity; rellenarInfo dereferences it, so
     * it must not run before then.
     */
    PartidoInfo partidoInfo = null;
    int idEvento = 0;
    boolean telefonos = false;
    boolean telefonoAdmin = false;
    String tokenGuardado = "";
    /**
     * Stays 0 when no login is stored; rellenarInfo treats any value of 0 or less as having no
     * session.
     */
    int idJugadorSesionActual = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ANALYTICS
        FirebaseAnalyticsLogger firebaseLogger = FirebaseAnalyticsLogger.getInstance(requireContext());
        firebaseLogger.sendEvent(AnalyticsEvent.EVENT_PLAYERS);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        binding = FragmentPantallaPartidoMiembrosBinding.inflate(inflater, container, false);

        try {
            // istanciamos el objeto para "pasar variables" de Activity/Fragments
            appState = ((MyApp)requireActivity().getApplicationContext());

            // The host activity comes from the application object; if it is null, the next line
            // throws and lands in the catch below, leaving the list without an adapter.
            activity = appState.getActivityPasarFragmentPartido();
            partidoInfo = activity.getPartidoInfo();

            // COGEMOS EL TOKEN DE SESION GUARDADO:
            DaoFichero fichero = new DaoFichero();
            Login jugador = fichero.leerJugador(requireContext());

            if (jugador != null) {
                tokenGuardado = jugador.token;
                idJugadorSesionActual = jugador.id;
            }


            Bundle extras = activity.getIntent().getExtras();
            if (extras != null) {
                // IDEVENTO
                idEvento = extras.getInt("idEvento", 0);
            }


            // Each flag falls back to false if reading it throws, so the adapter always receives a
            // defined value.
            try {
                telefonos = appState.isTelefonos();
            } catch (Exception ex) {
                telefonos = false;
            }

            try {
                telefonoAdmin = appState.isTelefonoAdmin();
            } catch (Exception ex) {
                telefonoAdmin = false;
            }



            // ACCION BOTON LISTA DE ESPERA
            binding.layoutListaEspera.setOnClickListener(v -> {
                if (Utils.isNetworkAvailable(requireContext())) {
                    activity.irPaginaPartidoOpcionesListaEspera();
                } else {
                    Toast.makeText(requireContext(), getString(R.string.no_internet), Toast.LENGTH_LONG).show();
                }
            });
            // Hidden by default; rellenarInfo shows it only when the match has players waiting.
            binding.layoutListaEspera.setVisibility(View.GONE);



            // Decoration, divisor
            MaterialDividerItemDecoration dividerItemDecoration = new MaterialDividerItemDecoration(requireContext(), LinearLayoutManager.VERTICAL);
            binding.list.addItemDecoration(dividerItemDecoration);

            // crear adaptador
            adapter = new AdaptadorPantallaPartidoMiembros(requireContext(), partidoInfo, "", idEvento, idJugadorSesionActual, telefonos, telefonoAdmin);
            // agregar adaptador a la lista
            binding.list.setAdapter(adapter);

            binding.swipePartidoMembers.setOnRefreshListener(() -> {
                // Refresh is delegated to the host activity with this screen's id; the spinner
                // keeps turning until stopSwipe is called.
                activity.refreshPartidoInfo(FragmentActivityPantallaPartido.idPantallaMiembros);
            });
            binding.swipePartidoMembers.setColorSchemeResources(android.R.color.holo_orange_light, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);

            // Must run after the adapter and the binding are set up, since it uses both.
            rellenarInfo();

        } catch (Exception ex) {
            // Any setup failure is only logged; the inflated view is still returned with whatever
            // fields were set before the failure.
            Log.e("MYAPP", "exception", ex);
        }


        return binding.getRoot();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (adapter != null) {
            // After a rotation or other configuration change, the adapter's
            // setMarcadorGoleadoresVisible flag is turned off.
            adapter.setMarcadorGoleadoresVisible(false);
        }
    }


    public void reseteaVariablesOncreate() {
        // Does nothing until onCreateView has stored the activity; after that it picks up the
        // activity's current match data and redraws.
        if (activity != null) {
            partidoInfo = activity.getPartidoInfo();
            rellenarInfo();
        }
    }

    public void rellenarInfo() {
        // PONER TEXTO LISTA ESPERA SI HAY
        if (partidoInfo.nJugadoresEspera > 0) {
            // For example, 3 waiting players give "3 " followed by the jugadoresApuntados string
            // in upper case for the default locale.
            binding.tListaEspera.setText(partidoInfo.nJugadoresEspera + " " + activity.getString(R.string.jugadoresApuntados).toUpperCase(Locale.getDefault()));
            binding.layoutListaEspera.setVisibility(View.VISIBLE);


            // no clicable si no es organizador
            if ((idJugadorSesionActual != partidoInfo.idOrganizador) || (idJugadorSesionActual <= 0)) {
                binding.layoutListaEspera.setClickable(false);
                binding.layoutListaEspera.setFocusable(false);
            }

        } else {
            binding.layoutListaEspera.setVisibility(View.GONE);
        }

        // se pasa partidoInfo al adaptador por referencia, con los cambios
        adapter.AdaptadorNuevo(partidoInfo, tokenGuardado, idEvento, idJugadorSesionActual, telefonos, telefonoAdmin);
        adapter.notifyDataSetChanged();
    }

    public void stopSwipe() {
        binding.swipePartidoMembers.setRefreshing(false);
    }
}
