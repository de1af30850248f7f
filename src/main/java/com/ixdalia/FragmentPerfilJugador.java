package com.ixdalia;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayoutMediator;
import com.ixdalia.bookings.view.activity.MyBookingsActivity;
import com.ixdalia.data.ConexionServidor;
import com.ixdalia.databinding.FragmentPerfilJugadorBinding;
import com.ixdalia.general.FragmentPadre;
import com.ixdalia.modelo.ConjuntoDeportes;
import com.ixdalia.modelo.Login;
import com.ixdalia.util.Utils;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Pestaña 5 de MisPartidos: el perfil del jugador con la sesión iniciada (datos del Login,
 * monedero, deportes y accesos a amigos, mensajes, preferencias y cierre de sesión).
 */
public class FragmentPerfilJugador extends FragmentPadre {

    FragmentPerfilJugadorBinding binding;
    /**
     * Animación de la foto en curso, para cancelarla si se pulsa otra vez.
     */
    Animator currentAnimator;

    private MisPartidos activity;
    private AdaptadorInfoSports adaptadorDeportes;
    private AsyncClassCargarPerfil taskCargarPerfil;
    private String tokenGuardado = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPerfilJugadorBinding.inflate(inflater, container, false);
        activity = ((MyApp) requireActivity().getApplicationContext()).getActivityPasarFragmentMisPartidos();

        adaptadorDeportes = new AdaptadorInfoSports(requireActivity());
        binding.pagerInfoSports.setAdapter(adaptadorDeportes);
        new TabLayoutMediator(binding.tabLayoutInfoSports, binding.pagerInfoSports, (tab, position) -> { }).attach();

        binding.LayoutAmigos.setOnClickListener(v -> activity.irPantallaAmigos());
        binding.LayoutMensajes.setOnClickListener(v -> activity.irPantallaMensajes());
        binding.LayoutDeportes.setOnClickListener(v -> activity.irPantallaEditarDeportes());
        binding.LayoutPrefHorarias.setOnClickListener(v -> activity.irPantallaPrefHorarias());
        binding.LayoutEvolution.setOnClickListener(v -> activity.irPantallaEvolution());
        binding.LayoutInvitarAmigos.setOnClickListener(v -> InvocadorPantallas.irPantallaBuscarContactosAgenda(activity));
        binding.layoutMonedero.setOnClickListener(v -> activity.irPantallaMonedero());
        binding.bFormularioPadel.setOnClickListener(v -> InvocadorPantallas.irPantallaPaddleLevel(activity, true));
        binding.layoutAmonestaciones.setOnClickListener(v -> {
            if (Utils.isNetworkAvailable(requireContext())) {
                startActivity(new Intent(requireContext(), ActivityHistorico.class));
            } else {
                Toast.makeText(requireContext(), getString(R.string.no_internet), Toast.LENGTH_LONG).show();
            }
        });
        binding.bRecargar.setOnClickListener(v -> {
            Login jugador = new DaoFichero().leerJugador(requireContext());
            if (jugador != null) {
                MisPartidos.irPantallaRecargarMonedero(jugador.token, activity, null, null, null, jugador.isBraintree, null, 0);
            }
        });
        binding.LayoutBookings.setOnClickListener(v -> startActivity(new Intent(requireContext(), MyBookingsActivity.class)));
        binding.bSalirPerfil.setOnClickListener(v -> preguntaCerrarSesion());
        binding.imageView.setOnClickListener(v -> zoomImageFromThumb(binding.imageView));

        binding.swipePerfilJugador.setOnRefreshListener(this::reseteaVariablesOncreate);

        // Primero lo guardado; después lo que devuelva el servidor.
        Login jugador = new DaoFichero().leerJugador(requireContext());
        if (jugador != null) {
            tokenGuardado = jugador.token;
            pintaPerfil(jugador);
        }
        reseteaVariablesOncreate();

        return binding.getRoot();
    }

    /**
     * Vuelve a pedir el jugador al servidor y repinta el perfil.
     */
    public void reseteaVariablesOncreate() {
        if (binding == null || taskCargarPerfil != null) {
            return;
        }
        if (!Utils.isNetworkAvailable(requireContext())) {
            binding.swipePerfilJugador.setRefreshing(false);
            Toast.makeText(requireContext(), getString(R.string.no_internet), Toast.LENGTH_LONG).show();
            return;
        }
        taskCargarPerfil = new AsyncClassCargarPerfil();
        taskCargarPerfil.execute();
    }

    /**
     * Tras volver del monedero: el saldo se vuelve a pedir con el resto del perfil.
     */
    public void refrescaCantidadMonedero() {
        reseteaVariablesOncreate();
    }

    private void pintaPerfil(Login jugador) {
        binding.tNombre.setText(jugador.nombre + " " + jugador.apellidos);
        binding.tDondeJuega.setText(jugador.municipio + (jugador.provincia.isEmpty() ? "" : " (" + jugador.provincia + ")"));
        binding.tJugadosNum.setText(String.valueOf(jugador.jugados));
        binding.tOrganizadosNum.setText(String.valueOf(jugador.organizados));
        binding.tMvpNum.setText(String.valueOf(jugador.mvp));
        binding.tYellowCards.setText(String.valueOf(jugador.amarillas));
        binding.tRedCards.setText(String.valueOf(jugador.rojas));
        binding.tAsistencia.setText(jugador.fiabilidad + "%");
        binding.tSaldo.setText(String.format(Locale.getDefault(), "%.2f %s", jugador.saldo, jugador.moneda));

        binding.tAmigosNuevos.setText(String.valueOf(jugador.amigosNuevos));
        binding.tAmigosNuevos.setVisibility(jugador.amigosNuevos > 0 ? View.VISIBLE : View.GONE);
        binding.tMensajesNuevos.setText(String.valueOf(jugador.mensajesNuevos));
        binding.tMensajesNuevos.setVisibility(jugador.mensajesNuevos > 0 ? View.VISIBLE : View.GONE);

        binding.LayoutEvolution.setVisibility(jugador.isEvolutionPaddle ? View.VISIBLE : View.GONE);
        binding.bFormularioPadel.setVisibility(jugador.isCalculatePaddleLevel ? View.VISIBLE : View.GONE);
        binding.LayoutBookings.setVisibility(jugador.isBooking ? View.VISIBLE : View.GONE);

        Glide.with(this)
                .load(ConexionServidor.direccionRaizProfiles + jugador.photoUrl)
                .placeholder(R.drawable.iconotimpik)
                .error(R.drawable.iconotimpik)
                .into(binding.imageView);

        // Los deportes van en páginas de cuatro, como en la ficha de otro jugador.
        ArrayList<ConjuntoDeportes> conjuntos = new ArrayList<>();
        for (int i = 0; i < jugador.deportesAmpliados.size(); i++) {
            if (i % 4 == 0) {
                conjuntos.add(new ConjuntoDeportes());
            }
            conjuntos.get(conjuntos.size() - 1).deportes.add(jugador.deportesAmpliados.get(i));
        }
        adaptadorDeportes.setSports(conjuntos);
        binding.tabLayoutInfoSports.setVisibility(conjuntos.size() > 1 ? View.VISIBLE : View.GONE);
    }

    private void preguntaCerrarSesion() {
        new AlertDialog.Builder(requireContext())
                .setMessage(getString(R.string.preguntaCerrarSesion))
                .setPositiveButton(getString(R.string.bsalirperfil), (dialog, which) -> cerrarSesion())
                .setNegativeButton(getString(R.string.cancelar), null)
                .show();
    }

    /**
     * Quita el token de notificaciones del jugador, borra el jugador guardado y vuelve a Main.
     */
    private void cerrarSesion() {
        final String token = tokenGuardado;
        new Thread(() -> new ConexionServidor().sendFirebaseToken(token, "-1")).start();

        new DaoFichero().eliminarJugador(requireContext());
        SharedPreferences prefs = requireContext().getSharedPreferences("MisPreferencias", Context.MODE_PRIVATE);
        prefs.edit().putBoolean("cerradaSesion", true).apply();

        Intent intent = new Intent(requireContext(), Main.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        requireActivity().finish();
    }

    /**
     * Amplía la foto desde la miniatura; pulsando la foto ampliada vuelve a la miniatura.
     */
    private void zoomImageFromThumb(final View thumbView) {
        if (currentAnimator != null) {
            currentAnimator.cancel();
        }
        binding.expandedImage.setImageDrawable(binding.imageView.getDrawable());

        final float startScale = binding.expandedImageLayout.getWidth() > 0
                ? (float) thumbView.getWidth() / binding.expandedImageLayout.getWidth() : 0f;
        int duracion = getResources().getInteger(android.R.integer.config_shortAnimTime);

        thumbView.setAlpha(0f);
        binding.expandedImageLayout.setVisibility(View.VISIBLE);

        AnimatorSet set = new AnimatorSet();
        set.play(ObjectAnimator.ofFloat(binding.expandedImage, View.SCALE_X, startScale, 1f))
                .with(ObjectAnimator.ofFloat(binding.expandedImage, View.SCALE_Y, startScale, 1f));
        set.setDuration(duracion);
        set.setInterpolator(new DecelerateInterpolator());
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // End and cancel both clear the reference, so currentAnimator is null whenever no
                // animation is running.
                currentAnimator = null;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                currentAnimator = null;
            }
        });
        set.start();
        currentAnimator = set;

        binding.expandedImageLayout.setOnClickListener(view -> {
            if (currentAnimator != null) {
                currentAnimator.cancel();
            }
            AnimatorSet setVuelta = new AnimatorSet();
            setVuelta.play(ObjectAnimator.ofFloat(binding.expandedImage, View.SCALE_X, startScale))
                    .with(ObjectAnimator.ofFloat(binding.expandedImage, View.SCALE_Y, startScale));
            setVuelta.setDuration(duracion);
            setVuelta.setInterpolator(new DecelerateInterpolator());
            setVuelta.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // End and cancel do the same cleanup. An animation cut short still leaves the
                    // thumbnail fully opaque, the expanded layout gone and no current animator.
                    thumbView.setAlpha(1f);
                    binding.expandedImageLayout.setVisibility(View.GONE);
                    currentAnimator = null;
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    thumbView.setAlpha(1f);
                    binding.expandedImageLayout.setVisibility(View.GONE);
                    currentAnimator = null;
                }
            });
            setVuelta.start();
            currentAnimator = setVuelta;
        });
    }

    public class AsyncClassCargarPerfil extends AsyncTask<Void, String, Void> {
        Login jugador = new Login();

        @Override
        protected void onPreExecute() {
            binding.progressbar.setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(Void... params) {
            jugador = new ConexionServidor().initWithToken(tokenGuardado);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            taskCargarPerfil = null;
            if (binding == null || !isAdded()) {
                return;
            }
            binding.progressbar.setVisibility(View.GONE);
            binding.swipePerfilJugador.setRefreshing(false);
            if (jugador.id != -1) {
                new DaoFichero().escribirJugador(jugador, requireContext());
                pintaPerfil(jugador);
                // La insignia de la pestaña 5 lee el jugador guardado.
                activity.actualizaPaginaActual();
            }
        }
    }
}
