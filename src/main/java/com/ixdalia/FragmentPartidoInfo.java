/*
 * Shows the detail screen of one match inside FragmentActivityPantallaPartido. onCreateView takes
 * the event id, the PartidoInfo and the stored login token from the host activity and file
 * storage, wires the buttons, then rellenarDatosPantalla fills every view from that PartidoInfo.
 * Pull-to-refresh asks the activity to reload; reseteaVariablesOncreate re-reads the activity's
 * data and refills the views, and stopSwipe ends the spinner. Likes change the count locally at
 * once, while LikeEventThread sends them to the server and stores the server's answer in
 * partidoInfo.isLike. MVP voting, act filling, organizer rating, sharing and calendar export each
 * hand off to other screens or Utils helpers.
 */
package com.ixdalia;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.github.amlcurran.showcaseview.ShowcaseView;
import com.github.amlcurran.showcaseview.targets.Target;
import com.github.amlcurran.showcaseview.targets.ViewTarget;
import com.like.LikeButton;
import com.like.OnLikeListener;
import com.ixdalia.customViews.quickAction.ActionItem;
import com.ixdalia.customViews.quickAction.QuickAction;
import com.ixdalia.data.ConexionServidor;
import com.ixdalia.data.firebase.AnalyticsEvent;
import com.ixdalia.data.firebase.FirebaseAnalyticsLogger;
import com.ixdalia.databinding.FragmentPantallaPartidoInfoBinding;
import com.ixdalia.general.FragmentPadre;
import com.ixdalia.modelo.EventDelegate;
import com.ixdalia.modelo.InfoJugadorPartido;
import com.ixdalia.modelo.JugadorNoRegistrado;
import com.ixdalia.modelo.Login;
import com.ixdalia.modelo.PartidoInfo;
import com.ixdalia.modelo.Permisos;
import com.ixdalia.util.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class FragmentPartidoInfo extends FragmentPadre {
    /**
     * Match data read from the host activity; replaced by reseteaVariablesOncreate, and its like
     * fields are changed by the like listener and by LikeEventThread.
     */
    PartidoInfo partidoInfo = null;
    /**
     * Photo URL of the MVP winner, set in rellenarDatosPantalla when a convocado's id matches
     * idJugadorGanadorMvp and loaded by controlarLayoutDeMVP; stays null when no convocado
     * matches.
     */
    String imageMvpWin = null;
    /**
     * -1 means no winner recorded; copied from partidoInfo only when the winner bar is shown.
     */
    int idJugadorGanadorMVP = -1;
    String nombreGanadorMVP = "";
    /**
     * Host activity, obtained from MyApp state rather than from the fragment's own activity
     * reference; supplies the intent extras, the PartidoInfo, refresh and organizer voting.
     */
    FragmentActivityPantallaPartido activity;
    MyApp appState;
    /**
     * Event id from the host intent extras; 0 when absent, which disables sharing and calendar
     * export because both require a value above 0.
     */
    int idEvento = 0;
    /**
     * Token of the stored login, empty when no login is read; passed on to the organizer profile
     * screen.
     */
    String tokenGuardado="";
    /**
     * Limits the like tutorial to one attempt per fragment instance, although
     * rellenarDatosPantalla runs again on every refresh.
     */
    boolean tutorialShowed=false;

    private FragmentPantallaPartidoInfoBinding binding;

    /**
     * Logs the details-opened analytics event once per fragment creation, before any view exists.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FirebaseAnalyticsLogger logger = FirebaseAnalyticsLogger.getInstance(requireContext());
        logger.sendEvent(AnalyticsEvent.EVENT_OPEN_DETAILS);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // The binding must exist before any listener below or rellenarDatosPantalla touches a
        // view.
        binding = FragmentPantallaPartidoInfoBinding.inflate(inflater, container, false);

        appState=(MyApp) requireActivity().getApplicationContext();
        // The activity is dereferenced right away, so MyApp must already hold it when this
        // fragment's view is created.
        activity = appState.getActivityPasarFragmentPartido();
        Bundle datos = activity.getIntent().getExtras();
        if (datos != null) {
            idEvento = datos.getInt("idEvento", 0);
        }
        // rellenarDatosPantalla catches any exception a null partidoInfo causes; the share,
        // calendar and like handlers check for null themselves.
        partidoInfo = activity.getPartidoInfo();
        Login jugador = new DaoFichero().leerJugador(requireContext());
        if (jugador != null)
            tokenGuardado = jugador.token;

        // Tapping the winner bar opens the vote results screen.
        binding.layoutBarraGanadorMvp.setOnClickListener(view -> verResultadosVotacion());

        // Checks connectivity first; when the user may fill or validate the act, that takes
        // precedence over voting or rating the MVP.
        binding.layoutVotarMvp.setOnClickListener(view -> {
            if (Utils.isNetworkAvailable(requireContext())) {
                if (partidoInfo.isCanFillAct || partidoInfo.isCanValidateAct) {
                    fillOrValidateAct();
                } else
                    voteOrRateMVP();
            } else
                Toast.makeText(requireContext(), getString(R.string.no_internet), Toast.LENGTH_LONG).show();
        });
        binding.layoutValorarOrganizador.setOnClickListener(view -> {
            if (Utils.isNetworkAvailable(requireContext())) {
                showVoteOrganizer();
            } else
                Toast.makeText(requireContext(), getString(R.string.no_internet), Toast.LENGTH_LONG).show();
        });
        // Opens the organizer's profile for idOrganizador with the saved token and the fixed
        // extras idEventoParaVolver -1 and tipoBoton 0.
        binding.imgOrganizador.setOnClickListener(view -> {
            Intent intent = new Intent(requireContext(), PantallaInfoJugador.class);
            Bundle bundle = new Bundle();
            bundle.putInt("userId", partidoInfo.idOrganizador);
            bundle.putString("token", tokenGuardado);
            bundle.putInt("idEventoParaVolver", -1);
            bundle.putInt("tipoBoton", 0);
            intent.putExtras(bundle);
            requireActivity().startActivity(intent);
        });
        // Builds the shared text: the title between asterisks, date, field, start time with
        // duration, an alpha level range line only for alpha-level events (otherwise just a line
        // break), the roster from generateMatchDescription, and the event link carrying the user's
        // shortURL as ref when one is stored.
        binding.shareWhatsapp.setOnClickListener(view -> {
            if (idEvento > 0 && partidoInfo != null) {
                DaoFichero daoFichero = new DaoFichero();
                Login jugador1 = daoFichero.leerJugador(requireContext());
                String ref = "";
                if (jugador1 != null && jugador1.shortURL != null)
                    ref = "&ref=" + jugador1.shortURL;
                String nivelString = "\n";
                if (partidoInfo.isAlphaLevel())
                    nivelString = getString(R.string.emojiGraph) + partidoInfo.minAlphaLevel + " -> " + partidoInfo.maxAlphaLevel + "\n\n";
                String texto = "*" + getString(R.string.partidoDe, partidoInfo.deporte) + "*\n\n"
                        + getString(R.string.emojiCalendar) + Utils.getFechaHumanDayMonth(partidoInfo.fecha) + "\n"
                        + getString(R.string.emojiPoint) + partidoInfo.campo + "\n"
                        + getString(R.string.emojiTime) + Utils.getFechaHourMinute(partidoInfo.fecha)
                        + " (" + partidoInfo.duracionMinutos + " " + getString(R.string.minutosAbreviatura) + ")\n"
                        + nivelString
                        + generateMatchDescription()
                        + "\n\nhttps://www.sportmatch.example/events?event=" + idEvento + "&s=41" + ref;
                Utils.shareWhatsApp(requireContext(), texto);
                FirebaseAnalyticsLogger logger = FirebaseAnalyticsLogger.getInstance(requireContext());
                logger.sendEvent(AnalyticsEvent.EVENT_SHARE_WHATSAPP);
            }
        });
        // End time is the start parsed from fecha plus duracionMinutos in the default time zone;
        // e.g. a start at 18:00 with 90 minutes ends at 19:30. The location joins campo and
        // municipio.
        binding.saveCalendar.setOnClickListener(view -> {
            if (idEvento > 0 && partidoInfo != null) {
                FirebaseAnalyticsLogger logger = FirebaseAnalyticsLogger.getInstance(requireContext());
                logger.sendEvent(AnalyticsEvent.EVENT_SAVE_IN_CALENDAR);
                Date myDate = Utils.stringToDate(partidoInfo.fecha);
                Calendar beginTime = Calendar.getInstance(TimeZone.getDefault());
                beginTime.setTime(myDate);
                Calendar endTime = Calendar.getInstance(TimeZone.getDefault());
                endTime.setTime(myDate);
                endTime.add(Calendar.MINUTE, partidoInfo.duracionMinutos);
                String fullAddress = partidoInfo.campo + " - " + partidoInfo.municipio;
                Utils.saveToCalendar(requireContext(), getString(R.string.saveEventCalendar, partidoInfo.deporte), partidoInfo.nombreEvento, fullAddress, beginTime.getTime(), endTime.getTime());
            }
        });
        // Opens the PRO organizer screen for idPro; rellenarDatosPantalla makes this layout
        // visible only when the event has a delegate.
        binding.LayoutRating.setOnClickListener(view -> {
            if (Utils.isNetworkAvailable(requireContext())) {
                InvocadorPantallas.irPantallaPRO(requireActivity(), partidoInfo.idPro, true, false);
            } else
                Toast.makeText(requireContext(), getString(R.string.no_internet), Toast.LENGTH_LONG).show();
        });
        // The count changes locally before the server answers; LikeEventThread later overwrites
        // isLike with the server's value but leaves nlikes alone. A count of 0 shows as empty
        // text.
        binding.likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                if (partidoInfo != null) {
                    FirebaseAnalyticsLogger logger = FirebaseAnalyticsLogger.getInstance(requireContext());
                    logger.sendEvent(AnalyticsEvent.EVENT_LIKE);
                    // execute() runs the request off the UI thread, so the local count below
                    // updates without waiting for it.
                    new LikeEventThread(true).execute();
                    partidoInfo.increaseLikes();
                    binding.nlikes.setText(partidoInfo.nlikes > 0 ? partidoInfo.nlikes + "" : "");
                }
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                if (partidoInfo != null) {
                    new LikeEventThread(false).execute();
                    partidoInfo.decreaseLikes();
                    binding.nlikes.setText(partidoInfo.nlikes > 0 ? partidoInfo.nlikes + "" : "");
                }
            }
        });

        // First fill of the views; reseteaVariablesOncreate repeats it with the activity's current
        // data.
        rellenarDatosPantalla();

        // Reload is delegated to the activity with this screen's id; the spinner keeps running
        // until stopSwipe is called.
        binding.swipePartidoInfo.setOnRefreshListener(() -> {
            activity.refreshPartidoInfo(FragmentActivityPantallaPartido.idPantallaInfo);
        });
        binding.swipePartidoInfo.setColorSchemeResources(android.R.color.holo_orange_light,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        return binding.getRoot();
    }

    /**
     * Returns the roster part of the shared text. Paddle events of up to 4 players get two team
     * lists with a free-slot marker for each open place; every other event gets a single
     * registered/capacity line counting convocados plus noRegistrados.
     */
    public String generateMatchDescription() {
        int capacidad = partidoInfo.capacidad;
        if (partidoInfo.isPaddleEvent() && capacidad <= 4) {
            StringBuilder equipoA = new StringBuilder(partidoInfo.nombreEquipoA + ":\n");
            StringBuilder equipoB = new StringBuilder(partidoInfo.nombreEquipoB + ":\n");
            int jugadoresEquipoA = 0;
            int jugadoresEquipoB = 0;
            // Registered players go to team A for equipo 1 and to team B for equipo 2; any other
            // equipo value is left out of both lists and both counts.
            for (InfoJugadorPartido jugadorPartido : partidoInfo.convocados) {
                String nivel;
                if (partidoInfo.isPaddleEvent())
                    nivel = jugadorPartido.alphaLevel;
                else
                    nivel = String.valueOf(jugadorPartido.nivel);
                String jugadorEvento = getString(R.string.emojiCheck) + jugadorPartido.getNombreCompleto() + " (" + nivel + ")";
                if (jugadorPartido.equipo == 1) {
                    equipoA.append(jugadorEvento).append("\n");
                    jugadoresEquipoA++;
                } else if (jugadorPartido.equipo == 2) {
                    equipoB.append(jugadorEvento).append("\n");
                    jugadoresEquipoB++;
                }

            }
            // Unregistered guests have no known level, so they show a question mark.
            for (JugadorNoRegistrado jugadorPartido : partidoInfo.noRegistrados) {
                String jugadorEvento = getString(R.string.emojiCheck) + jugadorPartido.nombre + " (?)";
                if (jugadorPartido.equipo == 1) {
                    equipoA.append(jugadorEvento).append("\n");
                    jugadoresEquipoA++;
                } else if (jugadorPartido.equipo == 2) {
                    equipoB.append(jugadorEvento).append("\n");
                    jugadoresEquipoB++;
                }
            }
            // Plazas libres de cada equipo, descontando lo que el otro equipo haya sobrepasado su mitad
            int plazasLibres = capacidad / 2;
            // Capacity 4 gives 2 per side. With 3 in A and 0 in B: plazasLibresA is -1,
            // plazasComunes is -1, A's free places become max(0, -1 + 0) = 0 and B's max(0, -1 + 2
            // - 0) = 1, so the 4 places show as 3 players plus 1 free. With 1 and 1 each side gets
            // 1 free.
            int plazasLibresA = plazasLibres - jugadoresEquipoA;
            // Negative when A is over its half: the overflow that B has to give up.
            int plazasComunes = Math.min(0, plazasLibresA);
            // A in turn loses any overflow of B, clamped at zero.
            plazasLibresA = Math.max(0, plazasLibresA + Math.min(0, (plazasLibres - jugadoresEquipoB)));
            int plazasLibresB = Math.max(0, plazasComunes + plazasLibres - jugadoresEquipoB);
            // The odd extra place goes to A unless A overflowed, and only while the event is not
            // full; e.g. capacity 3 with 1 in A and 0 in B gives A 0 + 1 = 1 free and B 1 free.
            if (capacidad % 2 == 1 && jugadoresEquipoA + jugadoresEquipoB < capacidad) {
                if (plazasComunes == 0)
                    plazasLibresA++;
                else
                    plazasLibresB++;
            }
            for (int i = 0; i < plazasLibresA; i++) {
                equipoA.append(getString(R.string.emojiFree)).append("--\n");
            }
            for (int i = 0; i < plazasLibresB; i++) {
                equipoB.append(getString(R.string.emojiFree)).append("--\n");
            }
            // Team A's block, a blank line, then team B's block.
            return equipoA + "\n" + equipoB;
        } else
            return getString(R.string.jugadoresApuntados) + " " + (partidoInfo.convocados.size() + partidoInfo.noRegistrados.size()) + "/" + capacidad;
    }

    /**
     * Re-reads the activity's current PartidoInfo and refills every view; does nothing until
     * onCreateView has set activity. The like tutorial is not shown again.
     */
    public void reseteaVariablesOncreate() {
        if (activity != null) {
            partidoInfo = activity.getPartidoInfo();
            rellenarDatosPantalla();
        }
    }


    /**
     * Fills every view from partidoInfo. Any exception stops the fill at that point and is only
     * printed, so later views keep whatever they showed before. Runs on creation and after each
     * reload.
     */
    private void rellenarDatosPantalla() {
        try {
            binding.imagePartido.setImageResource(Utils.obtieneImage(partidoInfo.idDeporte));

            // Three cases: no level shown, an alpha level range as text, or a numeric range in
            // levelIndicator.
            if (!partidoInfo.showLevel()) {
                binding.levelIndicator.setVisibility(View.GONE);
                binding.layoutAlphaLevel.setVisibility(View.GONE);
            } else if (partidoInfo.isAlphaLevel()) {
                binding.layoutAlphaLevel.setVisibility(View.VISIBLE);
                binding.levelIndicator.setVisibility(View.GONE);
                binding.alphaLevelMin.setText(partidoInfo.getMinAlphaLevelSpannable());
                binding.alphaLevelMax.setText(partidoInfo.getMaxAlphaLevelSpannable());
            } else {
                binding.levelIndicator.setVisibility(View.VISIBLE);
                binding.layoutAlphaLevel.setVisibility(View.GONE);
                binding.levelIndicator.setLevels(partidoInfo.nivelMinimo, partidoInfo.nivelMaximo);
            }
            // Popup shown when tapping the level area: a header, the min and max rows, and for
            // alpha levels an extra row. Only alpha-level events get a click listener, which
            // ignores the position and opens the level info page.
            ActionItem headerItem = new ActionItem(1, getString(R.string.nivelParticipantes) + ":");
            headerItem.setSticky(false);
            ActionItem iconoMin, iconoMax;
            if (partidoInfo.isAlphaLevel()) {
                iconoMin = new ActionItem(2, getString(R.string.nivelMinimoString, partidoInfo.minAlphaLevel));
                iconoMax = new ActionItem(3, getString(R.string.nivelMaximoString, partidoInfo.maxAlphaLevel));
            } else {
                iconoMin = new ActionItem(2, getString(R.string.nivelMinimo, partidoInfo.nivelMinimo));
                iconoMax = new ActionItem(3, getString(R.string.nivelMaximo, partidoInfo.nivelMaximo));
            }
            iconoMin.setSticky(false);
            iconoMax.setSticky(false);
            QuickAction.OnActionItemClickListener clickListener = null;
            if (partidoInfo.isAlphaLevel()) {
                clickListener = (quickAction, pos) -> InvocadorPantallas.irAbrirInternalUrl(requireActivity(), "https://www.sportmatch.example/mobileapp/webapp?alphaLevelInfo=1", getString(R.string.paddleLevel), -1);
            }
            QuickAction quickActionNivel = new QuickAction(requireContext(), clickListener);
            quickActionNivel.addActionItem(headerItem);
            quickActionNivel.addActionItem(iconoMin);
            quickActionNivel.addActionItem(iconoMax);
            if (partidoInfo.isAlphaLevel()) {
                ActionItem masInfo = new ActionItem(2, getString(R.string.knowMore));
                masInfo.setColor(R.color.colorPrimaryHighLight);
                quickActionNivel.addActionItem(masInfo);
            }
            binding.layoutNivel.setOnClickListener(view -> quickActionNivel.show());

            // fecha is split on a space into date and time; only with exactly two parts are day
            // name, day number and month filled. If parsing fails, date stays null, and formatting
            // it throws into the outer catch.
            Date date;
            String[] parts = partidoInfo.fecha.split(" ");
            if (parts.length == 2) {
                SimpleDateFormat inputDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                String inputDateString = parts[0];
                date = null;
                try {
                    date = inputDateFormat.parse(inputDateString);
                } catch (ParseException e) {
                }

                String dayNameFormat = "EEEE";
                SimpleDateFormat dayNameFormatter = new SimpleDateFormat(dayNameFormat, Locale.getDefault());
                String dayName = dayNameFormatter.format(date);
                // Upper-cases the first letter of the locale's name; e.g. a lowercase 'lunes'
                // becomes 'Lunes'.
                dayName = dayName.substring(0, 1).toUpperCase() + dayName.substring(1);
                binding.dayText.setText(dayName);

                String dayNumberFormat = "d";
                SimpleDateFormat dayNumberFormatter = new SimpleDateFormat(dayNumberFormat, Locale.getDefault());
                String dayNumber = dayNumberFormatter.format(date);
                binding.dayNum.setText(dayNumber);

                String monthNameFormat = "MMMM";
                SimpleDateFormat monthNameFormatter = new SimpleDateFormat(monthNameFormat, Locale.getDefault());
                String monthName = monthNameFormatter.format(date);
                monthName = monthName.substring(0, 1).toUpperCase() + monthName.substring(1);
                binding.month.setText(monthName);
            }
            binding.myHora.setText(Utils.getFechaHourMinute(partidoInfo.fecha));

            binding.imageSexo.setImageResource(Utils.obtieneImagenSexo(partidoInfo.sexo));
            // The padlock shows for any publico value other than 1.
            if (partidoInfo.publico == 1)
                binding.imageCandado.setVisibility(View.GONE);
            else
                binding.imageCandado.setVisibility(View.VISIBLE);
            binding.tTituloPartido.setText(partidoInfo.nombreEvento);

            binding.tCampoPartido.setText(partidoInfo.campo);
            if (partidoInfo.isTienePistasNombre()) {
                binding.tPistaPartido.setText(getString(R.string.pista) + ": " + partidoInfo.nombrePista);
                binding.layoutPistaPartido.setVisibility(View.VISIBLE);
            } else
                binding.layoutPistaPartido.setVisibility(View.GONE);
            // The competitive or friendly chip, like the team roster in generateMatchDescription,
            // only applies to paddle events of up to 4 players.
            if (partidoInfo.isPaddleEvent() && partidoInfo.capacidad <= 4) {
                binding.competitive.setVisibility(View.VISIBLE);
                if (partidoInfo.isCompetitivo) {
                    binding.competitive.setText(getString(R.string.competitive));
                    binding.competitive.setChipBackgroundColorResource(R.color.colorPrimary);
                } else {
                    binding.competitive.setText(getString(R.string.friendly));
                    binding.competitive.setChipBackgroundColorResource(R.color.fbutton_default_color);
                }
            } else
                binding.competitive.setVisibility(View.GONE);
            binding.tDeportePartido.setText(partidoInfo.deporte + ", " + partidoInfo.duracionMinutos + " " + getString(R.string.minutosAbreviatura));
            // The organizer image shows only when there is no delegate; with a delegate, the
            // organizer section further down is used.
            if (partidoInfo.eventDelegate == null) {
                Glide.with(requireContext()).load(partidoInfo.imagenOrganizador).fitCenter().into(binding.imgOrganizador);
                binding.imgOrganizador.setVisibility(View.VISIBLE);
            } else
                binding.imgOrganizador.setVisibility(View.GONE);


            binding.tInscritos.setText(partidoInfo.inscritos + "/" + partidoInfo.capacidad);
            binding.tPrecio.setText(Utils.getFormattedPrice(partidoInfo.priceBase) + " " + partidoInfo.moneda);
            Integer courtIcon = partidoInfo.getCourtTypeIcon();
            if (courtIcon != null) {
                binding.iconCourtType.setVisibility(View.VISIBLE);
                binding.iconCourtType.setImageResource(courtIcon);
            } else
                binding.iconCourtType.setVisibility(View.GONE);
            binding.likeButton.setLiked(partidoInfo.isLike);

            // Only on the first fill of this instance; later refreshes skip it.
            if (tutorialShowed == false) {
                showTutorialLikeEvent();
                tutorialShowed = true;
            }
            binding.nlikes.setText(partidoInfo.nlikes > 0 ? partidoInfo.nlikes + "" : "");

            Spannable countdownClosed = partidoInfo.getCountdownClosed(requireContext());
            if (countdownClosed != null) {
                binding.rowCountdown.setVisibility(View.VISIBLE);
                binding.rowCountdown.setText(countdownClosed);
            } else
                binding.rowCountdown.setVisibility(View.GONE);

            // The rules link gets a listener only when there are rules; with empty normas the view
            // has no listener.
            if (!partidoInfo.normas.isEmpty()) {
                binding.tShowRules.setOnClickListener(view -> showRules());
            }

            // Looks for the MVP winner among convocados only for finished MVP events with a
            // winner. The last matching entry sets the photo and name that controlarLayoutDeMVP
            // uses, so that call must come after this loop.
            for (int i = 0; i < partidoInfo.convocados.size(); i++) {
                if (partidoInfo.finalizado == 1 && partidoInfo.mvp == 1 && partidoInfo.idJugadorGanadorMvp != -1) {
                    if (partidoInfo.idJugadorGanadorMvp == partidoInfo.convocados.get(i).id) {
                        imageMvpWin = partidoInfo.convocados.get(i).photoUrl;
                        nombreGanadorMVP = partidoInfo.convocados.get(i).nombre + " " + partidoInfo.convocados.get(i).apellidos;
                        binding.tNombreMVP.setText(nombreGanadorMVP);
                    }
                }
            }
            controlarLayoutDeMVP();

            if (partidoInfo.isCanVotePRO)
                binding.layoutValorarOrganizador.setVisibility(View.VISIBLE);
            else
                binding.layoutValorarOrganizador.setVisibility(View.GONE);

            binding.layoutCabeceraPartido.setVisibility(View.GONE);
            binding.scrollViewPantallaPartido.setVisibility(View.VISIBLE);

            // With mvpType 1, the button label says what the user may do: fill the act, validate
            // it, or rate players. Other types keep the MVP vote label. voteOrRateMVP later passes
            // this label on as the next screen's title.
            if (partidoInfo.mvpType == 1) {
                if (partidoInfo.isCanFillAct)
                    binding.tVotarMVP.setText(getString(R.string.fillAct));
                else if (partidoInfo.isCanValidateAct)
                    binding.tVotarMVP.setText(getString(R.string.validateAct));
                else
                    binding.tVotarMVP.setText(getString(R.string.rate_players));
            } else
                binding.tVotarMVP.setText(getString(R.string.cabeceraVotoMPV));

            if (partidoInfo.showGuaranteedLevelInfo()) {
                binding.LayoutLeveled.setVisibility(View.VISIBLE);
                binding.iconLeveled.setImageDrawable(partidoInfo.getLeveledIcon(requireContext()));
                binding.leveledInfo.setText(partidoInfo.guaranteedLevelInfo);
            }

            // The promo page result returns to the activity under
            // REQUEST_CODE_NAVEGADOR_PROMO_PLAY_FREE, not to this fragment.
            if (partidoInfo.isPromoPlayFree) {
                binding.LayoutPromoFree.setVisibility(View.VISIBLE);
                binding.promoFreeInfo.setText(String.format(getString(R.string.promoPlayFree), partidoInfo.nombreOrganizador));
                binding.LayoutPromoFree.setOnClickListener(view -> {
                    Intent intent = new Intent(requireContext(), PantallaNavegadorHTML.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    Bundle bundle = new Bundle();
                    bundle.putString("urlCargar", "https://www.sportmatch.example/mobileapp/webapp?promoPlayFreeCenter=1&m=1&eventoId=" + partidoInfo.idEvento + "&idiomaMovil=" + Utils.getIdiomaMovil());
                    bundle.putString("titulo", getString(R.string.playFree));
                    bundle.putInt("idEvento", idEvento);
                    intent.putExtras(bundle);
                    requireActivity().startActivityForResult(intent, PantallaNavegadorHTML.REQUEST_CODE_NAVEGADOR_PROMO_PLAY_FREE);
                    requireActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                });
            }

            // Events with a delegate show the organizer's rating, the organizer picture from the
            // profile photo server, the delegate card and the help text.
            if (partidoInfo.eventDelegate != null) {
                binding.tSectionOrganizer.setText(getString(R.string.organizador) + " " + partidoInfo.nombreOrganizador);

                binding.LayoutRating.setVisibility(View.VISIBLE);
                binding.ratingStars.setRating((float) partidoInfo.rating);
                binding.ratingStars.setFocusable(false);
                // ratingPROinfo is formatted with the vote count first, then the rating.
                String info = String.format(getString(R.string.ratingPROinfo), partidoInfo.votes, partidoInfo.rating);
                binding.ratingInfo.setText(info);
                Glide.with(requireContext()).load(appState.getPhotoProfileServer() + partidoInfo.imagenOrganizador2).fitCenter().into(binding.picOrganizer);

                EventDelegate eventDelegate = partidoInfo.eventDelegate;
                binding.layoutEventDelegate.setVisibility(View.VISIBLE);
                Glide.with(requireContext()).load(eventDelegate.photoURL).fitCenter().into(binding.picDelegate);
                binding.nameDelegate.setText(eventDelegate.name);
                if (eventDelegate.phone != null) {
                    binding.phoneDelegate.setText(eventDelegate.phone);
                    binding.layoutEventDelegate.setOnClickListener(view -> {

                        // The delegate card opens the dialer with the phone number; if that fails,
                        // the error is only printed.
                        Intent intent = new Intent(Intent.ACTION_DIAL).setData(Uri.parse("tel:" + eventDelegate.phone));
                        try {
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    });
                } else
                    binding.phoneDelegate.setVisibility(View.GONE);

                String helpText = partidoInfo.helpText;
                if (helpText != null) {
                    binding.layoutHelpText.setVisibility(View.VISIBLE);
                    // The preview is cut at 100 characters plus an ellipsis; e.g. a 150-character
                    // text shows its first 100. Tapping opens the full text and hides the preview
                    // until the next fill shows it again.
                    binding.tHelpText.setText(helpText.length() > 100 ? helpText.substring(0, 100) + "..." : helpText);
                    binding.layoutHelpText.setOnClickListener(view -> {
                        showHelpText();
                        binding.layoutHelpText.setVisibility(View.GONE);
                    });
                } else
                    binding.layoutHelpText.setVisibility(View.GONE);
            } else {
                binding.layoutEventDelegate.setVisibility(View.GONE);
                binding.LayoutRating.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the like-button showcase on at most two screen openings, counted in the
     * MisPreferencias preferences under likeEventTuto; the counter is raised before showing. After
     * 1000 ms it builds the showcase only if the fragment is still attached, and the target reads
     * the like button's position when asked.
     */
    private void showTutorialLikeEvent() {
        int contador = (requireActivity().getSharedPreferences("MisPreferencias", Context.MODE_PRIVATE)).getInt("likeEventTuto", 0);
        if (contador < 2) {
            SharedPreferences.Editor editor = (requireActivity().getSharedPreferences("MisPreferencias", Context.MODE_PRIVATE)).edit();
            editor.putInt("likeEventTuto", contador + 1);
            editor.apply();
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                if (isAdded()) {
                    Target target = () -> new ViewTarget(binding.likeButton).getPoint();
                    new ShowcaseView.Builder(requireActivity())
                            .setTarget(target)
                            .setContentTitle(getString(R.string.likeEvent))
                            .setContentText(getString(R.string.likeEventInfo))
                            .withMaterialShowcase()
                            .setStyle(R.style.CustomShowcaseTheme2)
                            .withMaterialShowcase()
                            .build();
                }
            }, 1000);
        }
    }

    /**
     * Clicks the vote button as if the user tapped it, so the connectivity and act checks still
     * apply; does nothing while the button is hidden.
     */
    public void irPaginaVotar() {
        if (binding.layoutVotarMvp.getVisibility() == View.VISIBLE)
            binding.layoutVotarMvp.performClick();
    }

    /**
     * Opens the vote screen with the event id and the current button label as its title, under
     * request code 11.
     */
    public void voteOrRateMVP() {
        FirebaseAnalyticsLogger logger = FirebaseAnalyticsLogger.getInstance(requireContext());
        logger.sendEvent(AnalyticsEvent.EVENT_VOTE_MVP);
        Intent intent = new Intent(requireContext(), PantallaVotoMVP.class);
        Bundle bundle = new Bundle();
        bundle.putInt("idEvento", idEvento);
        bundle.putString("title", binding.tVotarMVP.getText().toString());
        intent.putExtras(bundle);
        startActivityForResult(intent, 11);
    }

    /**
     * When both flags are set, the validate title takes precedence over fill.
     */
    public void fillOrValidateAct() {
        int res = R.string.fillAct;
        if (partidoInfo.isCanValidateAct)
            res = R.string.validateAct;
        InvocadorPantallas.irPantallaRellenarActa(requireActivity(), partidoInfo.idEvento + "", getString(res));
    }

    public void verResultadosVotacion() {
        FirebaseAnalyticsLogger logger = FirebaseAnalyticsLogger.getInstance(requireContext());
        logger.sendEvent(AnalyticsEvent.EVENT_RESULTS_MVP);
        Intent intent = new Intent(requireContext(), PantallaMvpResults.class);
        startActivity(intent);
    }

    /**
     * Only finished events with MVP enabled show either bar. A registered player who can still
     * fill, validate or vote sees the vote button; anyone else sees the winner bar when a winner
     * exists, and neither otherwise. For other events only the vote button is hidden; the winner
     * bar keeps its current visibility.
     */
    public void controlarLayoutDeMVP() {
        if (partidoInfo.mvp == 1 && partidoInfo.finalizado == 1) {
            if (partidoInfo.permisos == Permisos.JUGADOR_APUNTADO.valor && (partidoInfo.isCanFillAct || partidoInfo.isCanValidateAct || partidoInfo.isCanVoteMvpOrRate)) {
                binding.layoutBarraGanadorMvp.setVisibility(View.GONE);
                binding.layoutVotarMvp.setVisibility(View.VISIBLE);
            } else {
                if (partidoInfo.idJugadorGanadorMvp != -1) {
                    binding.layoutBarraGanadorMvp.setVisibility(View.VISIBLE);
                    binding.layoutVotarMvp.setVisibility(View.GONE);
                    if (imageMvpWin != null)
                        Glide.with(requireContext()).load(imageMvpWin).centerCrop().into(binding.fotomvp);
                    idJugadorGanadorMVP = partidoInfo.idJugadorGanadorMvp;
                }
                else {
                    binding.layoutVotarMvp.setVisibility(View.GONE);
                    binding.layoutBarraGanadorMvp.setVisibility(View.GONE);
                }
            }
        } else {
            binding.layoutVotarMvp.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the organizer rating entry; the next fill shows it again if isCanVotePRO is still
     * true.
     */
    public void userHasVotedPRO() {
        binding.layoutValorarOrganizador.setVisibility(View.GONE);
    }

    /**
     * Organizer voting is handled by the host activity.
     */
    public void showVoteOrganizer() {
        activity.showVoteOrganizer();
    }

    public void stopSwipe() {
        binding.swipePartidoInfo.setRefreshing(false);
    }

    private void showRules() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setTitle(getString(R.string.normas));
        builder.setMessage(partidoInfo.normas);
        builder.setPositiveButton(getString(R.string.cerrar), null);
        builder.show();

    }

    private void showHelpText() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setTitle(getString(R.string.info));
        builder.setMessage(partidoInfo.helpText);
        builder.setPositiveButton(getString(R.string.cerrar), null);
        builder.show();

    }


    /**
     * Sends a like or an unlike for the event and stores the server's reply. The reply's like
     * entry becomes the new isLike, and its message entry is shown as a toast only for likes, and
     * only while the fragment is attached.
     */
    private class LikeEventThread extends AsyncTask<Void, String, Void> {

        Map<String, Object> result;
        boolean like;

        public LikeEventThread(boolean like) {
            this.like = like;
        }

        @Override
        protected void onPreExecute() {
        }
        @Override
        protected Void doInBackground(Void... arg0) {

            // Runs off the UI thread; the token is empty when no login is stored. The reply is
            // kept in the field for onPostExecute.
            ConexionServidor conexionServidor = new ConexionServidor();
            DaoFichero daoFichero = new DaoFichero();
            Login jugador = daoFichero.leerJugador(activity.getApplicationContext());
            String token = "";
            if (jugador!=null)
                token=jugador.token;
            result = conexionServidor.likeEvent(token, partidoInfo.idEvento, like);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // With no reply or no like key, isLike stays as the listener left it.
            if (this.result==null || this.result.get("like")==null)
                return;
            boolean like = (boolean)this.result.get("like");
            partidoInfo.isLike=like;
            if (like ) {
                if (this.result.get("message") != null) {
                    if (isAdded()) {
                        Toast.makeText(requireContext(), (String) this.result.get("message"), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }


}
