/*
 * Builds the home screen of matches. Six shortcut rows each log an analytics event and ask the
 * hosting MisPartidos activity to navigate, but only when a network is available. Badges for
 * upcoming events and invitations come from the stored login. onCreateView wires everything, then
 * starts DestacadosAsyncClass, which fetches featured events near the user's position and either
 * fills a list or hides that section. The task reference is cancelled when the view is destroyed
 * and cleared once the task finishes, and the invitation badge is re-read on every onResume.
 */
package com.ixdalia;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.android.gms.maps.model.LatLng;
import com.ixdalia.bookings.view.activity.FreeSportCentersActivity;
import com.ixdalia.data.ConexionServidor;
import com.ixdalia.data.firebase.AnalyticsEvent;
import com.ixdalia.data.firebase.FirebaseAnalyticsLogger;
import com.ixdalia.databinding.FragmentMisPartidosBinding;
import com.ixdalia.general.FragmentPadre;
import com.ixdalia.modelo.Login;
import com.ixdalia.modelo.Partido;
import com.ixdalia.util.Utils;

import java.util.ArrayList;

public class FragmentMisPartidos extends FragmentPadre {

    private FragmentMisPartidosBinding binding;
    private final ArrayList<Partido> destacados = new ArrayList<>();
    private AdaptadorEventosDestacados adapter;
    /**
     * Cast in onCreateView, so the fragment must be hosted by MisPartidos.
     */
    private MisPartidos activity;
    /**
     * Null once the featured task has finished or been cancelled.
     */
    private DestacadosAsyncClass task;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        binding = FragmentMisPartidosBinding.inflate(inflater, container, false);

        // Obtener el activity
        activity = (MisPartidos) requireActivity();

        // initDestacados must run before the task starts, because onPostExecute updates the
        // adapter it creates.
        initCreateEvent();

        initInterestingEvents();

        initNextEvents();

        initNextEventsNumber();

        initRecentEvents();

        initInvitations();

        initNextTimpikadas();

        initBookingButton();

        initDestacados();

        // The featured list is fetched once per view creation.
        task = new DestacadosAsyncClass();
        task.execute();

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Passing null makes the method read the stored login again, so a count that changed while
        // another screen was open is shown.
        updateCountInvitations(null);
    }

    @Override
    public void onDestroyView() {
        // Cancelling first keeps onPostExecute from running while the view is being destroyed.
        handleOnBackButton();
        super.onDestroyView();
    }

    // region Inits

    public void updateCountInvitations(Login login) {
        // Exceptions are swallowed, so on failure the badge keeps its previous state.
        try {
            if (login == null) {
                DaoFichero dao = new DaoFichero();
                login = dao.leerJugador(activity.getApplicationContext());
            }

            if (login != null) {
                // A count of zero or less hides the badge. For example, 3 pending invitations
                // shows "3".
                if (login.invitaciones > 0) {
                    binding.tNumeroConvocatorias.setVisibility(View.VISIBLE);
                    binding.tNumeroConvocatorias.setText(String.valueOf(login.invitaciones));
                } else {
                    binding.tNumeroConvocatorias.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
        }
    }

    private void initInvitations() {
        binding.invitaciones.setOnClickListener(v -> {
            // Without a network, navigation is blocked and no analytics event is sent.
            if (Utils.isNetworkAvailable(requireContext())) {
                FirebaseAnalyticsLogger.getInstance(requireContext()).sendEvent(AnalyticsEvent.HOME_INVITATIONS);
                activity.irPantallaInvitaciones();
            } else {
                Toast.makeText(requireContext(), getString(R.string.no_internet),
                        Toast.LENGTH_LONG).show();
            }
        });
        // This runs after initNextEventsNumber has already set the badge, so the badge stays
        // hidden until onResume calls updateCountInvitations.
        binding.tNumeroConvocatorias.setVisibility(View.GONE);
    }

    private void initRecentEvents() {
        binding.LayoutRecientes.setOnClickListener(v -> {
            if (Utils.isNetworkAvailable(requireContext())) {
                FirebaseAnalyticsLogger.getInstance(requireContext()).sendEvent(AnalyticsEvent.HOME_PAST_EVENTS);
                activity.irPantallaPartidosRecientes();
            } else {
                Toast.makeText(requireContext(), getString(R.string.no_internet),
                        Toast.LENGTH_LONG).show();
            }
        });
    }

    private void initNextEvents() {
        binding.LayoutProximos.setOnClickListener(v -> {
            if (Utils.isNetworkAvailable(requireContext())) {
                FirebaseAnalyticsLogger.getInstance(requireContext()).sendEvent(AnalyticsEvent.HOME_NEXT_EVENTS);
                activity.irPantallaPartidosProximos();
            } else {
                Toast.makeText(requireContext(), getString(R.string.no_internet),
                        Toast.LENGTH_LONG).show();
            }
        });
    }

    private void initInterestingEvents() {
        binding.LayoutInteresantes.setOnClickListener(v -> {
            if (Utils.isNetworkAvailable(requireContext())) {
                FirebaseAnalyticsLogger.getInstance(requireContext()).sendEvent(AnalyticsEvent.HOME_INTERESTING_EVENTS);
                activity.irPantallaPartidosInteresantes();
            } else {
                Toast.makeText(requireContext(), getString(R.string.no_internet),
                        Toast.LENGTH_LONG).show();
            }
        });
    }

    private void initCreateEvent() {
        binding.LayoutCrearEvento.setOnClickListener(v -> {
            if (Utils.isNetworkAvailable(requireContext())) {
                FirebaseAnalyticsLogger.getInstance(requireContext()).sendEvent(AnalyticsEvent.CREATE_EVENT_HOME);
                activity.irPantallaOrganizarPartido();
            } else {
                Toast.makeText(requireContext(), getString(R.string.no_internet),
                        Toast.LENGTH_LONG).show();
            }
        });
    }

    private void initNextTimpikadas() {
        binding.LayoutTimpikadas.setOnClickListener(v -> {
            if (Utils.isNetworkAvailable(requireContext())) {
                FirebaseAnalyticsLogger.getInstance(requireContext()).sendEvent(AnalyticsEvent.HOME_TIMPIKADAS);
                activity.irPantallaProximasTimpikadas();
            } else {
                Toast.makeText(requireContext(), getString(R.string.no_internet),
                        Toast.LENGTH_LONG).show();
            }
        });
    }

    private void initNextEventsNumber() {
        // Hidden by default and shown only for a positive count. For example, proximos 2 shows
        // "2".
        binding.tNumeroProximos.setVisibility(View.GONE);
        DaoFichero dao = new DaoFichero();

        Login loginIdUsuario = dao.leerJugador(requireContext());
        if(loginIdUsuario != null) {
            if (loginIdUsuario.proximos > 0) {
                binding.tNumeroProximos.setVisibility(View.VISIBLE);
                binding.tNumeroProximos.setText(String.valueOf(loginIdUsuario.proximos));
            }
            // The same login is reused for the invitation badge, so the file is not read a second
            // time.
            updateCountInvitations(loginIdUsuario);
        }
    }

    private void initBookingButton() {
        DaoFichero dao = new DaoFichero();
        Login loginIdUsuario = dao.leerJugador(requireContext());
        // Without a login or its booking flag, the button is hidden instead of wired.
        if (loginIdUsuario != null && loginIdUsuario.isBooking) {
            binding.bookingsButton.setOnClickListener(v -> navigateToBookings());
        } else {
            binding.bookingsButton.setVisibility(View.GONE);
        }
    }

    private void initDestacados() {
        // Tapping a featured event opens the event screen with its idEvento and no transition
        // animation.
        adapter = new AdaptadorEventosDestacados(requireContext(), destacados, (partido, posicion) -> {
            if (Utils.isNetworkAvailable(requireContext())) {
                FirebaseAnalyticsLogger.getInstance(requireContext()).sendEvent(AnalyticsEvent.HOME_FEATURED_EVENT);
                Intent intent = new Intent(requireActivity(), FragmentActivityPantallaPartido.class);
                Bundle extras = new Bundle();
                extras.putInt("idEvento", partido.idEvento);
                intent.putExtras(extras);
                startActivity(intent);
                requireActivity().overridePendingTransition(0, 0);
            } else {
                Toast.makeText(requireContext(), getString(R.string.no_internet),
                        Toast.LENGTH_LONG).show();
            }
        });
        binding.partidosDestacados.setAdapter(adapter);
    }

    // endregion

    // region Methods

    private void navigateToBookings() {
        // Opens the booking flow with no extras.
        Intent myIntent = new Intent(getActivity(), FreeSportCentersActivity.class);
        startActivity(myIntent);
    }

    private void handleOnBackButton() {
        if (task != null) {
            // cancel(true) may interrupt the background request, and onPostExecute then does not
            // run.
            task.cancel(true);
            task = null;
        }
    }

    // endregion

    private class DestacadosAsyncClass extends AsyncTask<Void, String, Void> {

        /**
         * Replaced in doInBackground by the server result, which may be null.
         */
        ArrayList<Partido> partidos = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            // Mostramos el layout con el shimmer loading de los partidos destacados
            binding.partidosDestacadosContainerShimmer.setVisibility(View.VISIBLE);
            binding.shimmerLayout.shimmerContainer.startShimmer();
            binding.shimmerLabel.startShimmer();
        }

        @Override
        protected Void doInBackground(Void... unused) {
            // Obtenemos el token
            DaoFichero dao = new DaoFichero();
            Login loginIdUsuario = dao.leerJugador(activity.getApplicationContext());
            // Falls back to an empty token when no login is stored.
            String tokenGuardado = loginIdUsuario != null ? loginIdUsuario.token : "";
            // Obtenemos la posición del usuario
            LatLng posicion = Utils.getUserPosition(activity.getApplicationContext());
            // Coordinates are sent as strings, or as null when no position is known.
            String latitud = posicion != null ? posicion.latitude + "" : null;
            String longitud = posicion != null ? posicion.longitude + "" : null;


            // Hilo
            ConexionServidor conexionServidor = new ConexionServidor();
            // onPostExecute treats a null result and an empty one alike by hiding the section.
            partidos = conexionServidor.getPartidosDestacados(tokenGuardado, 0, latitud, longitud, "50");

            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            // Ocultamos el layout con el shimmer loading
            binding.partidosDestacadosContainerShimmer.setVisibility(View.GONE);
            // The shimmer is stopped whatever the result.
            binding.shimmerLayout.shimmerContainer.stopShimmer();
            binding.shimmerLabel.stopShimmer();

            // Añadimos al array y notificamos al adapter
            if (partidos != null && !partidos.isEmpty()) {
                // destacados is replaced rather than appended, and the adapter receives the same
                // list it was built with.
                destacados.clear();
                destacados.addAll(partidos);
                adapter.updatePartidos(destacados);
                // Mostramos el layout con los partidos destacados
                binding.partidosDestacadosContainer.setVisibility(View.VISIBLE);
            } else {
                binding.partidosDestacadosContainer.setVisibility(View.GONE);
            }
            // Clears the task reference on completion. Cancelling a task that has already finished
            // has no effect.
            handleOnBackButton();
        }
    }
}
