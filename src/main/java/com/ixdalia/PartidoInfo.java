/*
 * Holds the details of one sports event as a mutable bean, filled from a decoded server map by
 * newPartidoInfo. That factory reads required keys by direct cast and reads optional keys only
 * when they are present, so absent optional keys keep the constructor defaults. Beyond plain
 * accessors, the class derives display values from its fields: price strings joined to the
 * currency text, level-range visibility, a colored closing countdown, alpha-level spans, localized
 * badge drawables, string resource ids chosen from pointType, and mute-menu entries built from the
 * notification flags. The roster list convocados is shared state that the team and ball toggles
 * change in place and that getInscripcionJugador searches. dateToClosed is set only inside
 * newPartidoInfo, so getCountdownClosed can return a span only for objects built by that factory.
 */
package com.ixdalia;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.ixdalia.util.CustomTypefaceSpan;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import modelo.EventDelegate;
import modelo.GameReport;
import modelo.GameResults;
import modelo.Scorer;

/**
 * Most fields have no access modifier, so other classes in com.ixdalia can read and write them
 * directly without going through the setters.
 */
public class PartidoInfo {

    /**
     * These are the values of guaranteedLevel that getLeveledIcon expects. It tests only NIVELADO
     * and NIVELADO_NO_VERIFICADO, so 0 and any other value get the not-leveled icon.
     */
    private final static int NO_NIVELADO = 0;
    private final static int NIVELADO = 1;
    private final static int NIVELADO_NO_VERIFICADO = 2;

    /**
     * Stays -1 until the server map supplies a winner id.
     */
    int idJugadorGanadorMvp;
    int finalizado;
    String nombreEvento;
    int recordar;
    String campo;
    String direccion;
    int sexo;
    int inscritos;
    int idCampo;
    int idGrupo;
    String nombreGrupo;
    boolean tienePistas;
    int idPista;
    String nombrePista;
    /**
     * Level bounds on the 1 to 6 scale. newPartidoInfo clamps them into that range, and showLevel
     * treats a span of 5 or more as no restriction.
     */
    double nivelMinimo;
    double nivelMaximo;
    boolean canEditPlayersAfterFinish;
    GameReport gameReport;
    String provincia;
    int mvp;
    String normas;
    int duracionMinutos;
    double latitud;
    double longitud;
    String deporte;
    int invitarAmigos;
    int publico;
    String apellidosOrganizador;
    int capacidad;
    String nombreOrganizador;
    String fecha;
    String telOrganizador;
    int permisos;
    int numeroComentarios;
    String imagenOrganizador;
    String imagenOrganizador2;
    int idEvento;
    int nJugadoresEspera;
    String municipio;
    int libre;
    int idDeporte;
    int idOrganizador;
    /**
     * The roster of registered players. cambiarEquipo and cambiarEstadollevaBalon change its
     * entries in place, and getInscripcionJugador searches it.
     */
    ArrayList<InfoJugadorPartido> convocados;
    ArrayList<ClaseJugadorNoRegistrado> noRegistrados;
    int tipoDeporte;
    String nombreEquipoA;
    String nombreEquipoB;
    int resultadoA;
    int resultadoB;
    int numeroSolicitudesIngresoEvento;
    double nivelEquipoA;
    double nivelEquipoB;
    boolean normaTelefono;
    boolean tieneBotonUsarMiTiket;
    boolean tieneBotonApuntarseComprarTiket;
    boolean tieneBotonApuntarseResusarTiket;
    boolean tieneBotonApuntarsePagoCash;
    boolean showLeavePaidEventWarning;
    boolean tieneBotonCompraTiket;
    String textoDevolucionNormasCompraTiket;
    /**
     * Boxed on purpose: null means the server sent no value. isAllowonlinepayment and
     * isAllowcashpayment treat null as false.
     */
    Integer allowonlinepayment;
    Integer allowcashpayment;
    Integer njugadorespayment;
    Integer allowrefundpayment;
    Integer hoursrefund;
    String moneda;
    double rating;
    int votes;
    String pointType;
    /**
     * priceBase and the two fees are added to build the total price strings. priceToCharge starts
     * equal to priceBase and only differs if a caller sets it later.
     */
    Double priceBase;
    Double priceToCharge;
    Double serviceFeeCash;
    Double serviceFeeTiket;
    Integer mvpType;
    boolean canVoteMvpOrRate;
    EventDelegate eventDelegate;
    String helpText;
    String idPro;
    boolean isNecessaryPaddleLevel;
    String statusPermission;
    boolean isTimpikada;
    /**
     * Parsed from fecha inside newPartidoInfo, and stays null when that parse fails.
     */
    Date dateEvent;
    int hoursToClosed;
    /**
     * The event time minus hoursToClosed hours. It has no setter, so only newPartidoInfo fills it.
     */
    private Date dateToClosed;
    String minAlphaLevel;
    String maxAlphaLevel;
    String minAlphaColor;
    String maxAlphaColor;
    boolean canFillAct;
    boolean canValidateAct;
    /**
     * Tri-state ints where -1 means unknown. getCourtTypeIcon, getSilenceOptions and
     * getIconSilenceOptions each branch on -1, 0 and 1.
     */
    int indoor;
    int notificationEventActive;
    int notificationAllEventActive;
    int notificationProActive;
    /**
     * Compared against NIVELADO and NIVELADO_NO_VERIFICADO in getLeveledIcon.
     */
    int guaranteedLevel;
    String guaranteedLevelInfo;
    boolean enablePayFriends;
    boolean promoPlayFree;
    boolean like;
    int nlikes;
    boolean isFeeCash;

    boolean canVotePRO;

    public boolean isCanVotePRO() {
        return canVotePRO;
    }

    public void setCanVotePRO(boolean canVotePRO) {
        this.canVotePRO = canVotePRO;
    }

    /**
     * True only when the value is present and equals 1. Both null and a value such as 2 give
     * false.
     */
    public boolean isAllowcashpayment() {
        return getAllowcashpayment() != null && getAllowcashpayment() == 1;
    }

    /**
     * Same rule as isAllowcashpayment: null or any value other than 1 counts as not allowed.
     */
    public boolean isAllowonlinepayment() {
        return getAllowonlinepayment() != null && getAllowonlinepayment() == 1;
    }

    /**
     * Gives every field a neutral default, so an instance created directly, or a key missing from
     * the server map, still leaves usable values. Strings default to "" and the lists start empty,
     * so roster code does not meet a null.
     */
    public PartidoInfo() {
        idJugadorGanadorMvp = -1;
        finalizado = 0;
        nivelEquipoA = 0;
        nivelEquipoB = 0;
        idUltimoComentarioLeido = -1;
        tienePistas = false;
        idPista = -1;
        nombrePista = "";
        // With the defaults 1.0 to 6.0 the range spans 5, so showLevel returns false until
        // narrower bounds arrive.
        nivelMinimo = 1.0;
        nivelMaximo = 6;
        canEditPlayersAfterFinish = false;
        gameReport = null;
        tieneBotonUsarMiTiket = false;
        tieneBotonApuntarseComprarTiket = false;
        tieneBotonApuntarseResusarTiket = false;
        tieneBotonApuntarsePagoCash = false;
        showLeavePaidEventWarning = false;
        allowonlinepayment = null;
        allowcashpayment = null;
        njugadorespayment = null;
        allowrefundpayment = null;
        hoursrefund = null;
        rating = 0;
        votes = 0;
        // Parses to 0.0, which makes getChooseTeamKeyText and getChangeTeamsKeyText fall back to
        // their 00 strings.
        pointType = "0.0";
        priceBase = 0D;
        priceToCharge = 0D;
        serviceFeeCash = 0D;
        serviceFeeTiket = 0D;


        duracionMinutos = 0;
        idJugadorGanadorMvp = -1;
        latitud = 0;
        longitud = 0;
        finalizado = 0;
        nombreEvento = "";
        recordar = 0;
        campo = "";
        direccion = "";
        sexo = 0;
        inscritos = 0;
        idCampo = 0;
        idGrupo = 0;
        nombreGrupo = "";
        provincia = "";
        mvp = 0;
        normas = "";
        deporte = "";
        invitarAmigos = 0;
        publico = 0;
        apellidosOrganizador = "";
        capacidad = 0;
        nombreOrganizador = "";
        fecha = "";
        telOrganizador = "";
        permisos = 0;
        numeroComentarios = 0;
        imagenOrganizador = "";
        imagenOrganizador2 = "";
        idEvento = 0;
        nJugadoresEspera = 0;
        municipio = "";
        libre = 0;
        idDeporte = 0;
        idOrganizador = 0;
        convocados = new ArrayList<InfoJugadorPartido>();
        noRegistrados = new ArrayList<ClaseJugadorNoRegistrado>();
        tipoDeporte = -1;
        resultadoA = 0;
        resultadoB = 0;
        numeroSolicitudesIngresoEvento = 0;
        normaTelefono = false;
        tieneBotonCompraTiket = false;
        textoDevolucionNormasCompraTiket = "";
        moneda = "";
        canVotePRO = false;
        mvpType = 0;
        // Voting starts allowed and only a false from the server turns it off.
        canVoteMvpOrRate = true;
        eventDelegate = null;
        helpText = null;
        idPro = null;
        isNecessaryPaddleLevel = false;
        statusPermission = null;
        isTimpikada = false;
        dateEvent = null;
        hoursToClosed = 0;
        dateToClosed = null;
        minAlphaLevel = null;
        maxAlphaLevel = null;
        minAlphaColor = null;
        maxAlphaColor = null;
        canFillAct = false;
        canValidateAct = false;
        guaranteedLevel = 0;
        guaranteedLevelInfo = null;
        enablePayFriends = true;
        promoPlayFree = false;
        // -1 marks the value as unknown. getCourtTypeIcon then returns null, and when the two
        // event flags are both -1 getSilenceOptions returns null.
        indoor = -1;
        notificationEventActive = -1;
        notificationAllEventActive = -1;
        notificationProActive = -1;
        like = false;
        nlikes = 0;
        isFeeCash = false;
    }

    @SuppressWarnings("unchecked")
    public static PartidoInfo newPartidoInfo(Map<String, Object> hm) {
        PartidoInfo partidoInfo = new PartidoInfo();
        // The cast Integer is auto-unboxed into the int setter, so a missing key throws here.
        partidoInfo.setIdJugadorGanadorMvp((Integer) hm.get("idJugadorGanadorMvp"));
        partidoInfo.setFinalizado((Integer) hm.get("finalizado"));
        partidoInfo.setNombreEvento((String) hm.get("nombreEvento"));
        partidoInfo.setRecordar(((Integer) hm.get("recordar")).intValue());
        partidoInfo.setCampo((String) hm.get("campo"));
        partidoInfo.setDireccion((String) hm.get("direccion"));
        partidoInfo.setSexo(((Integer) hm.get("sexo")).intValue());
        partidoInfo.setInscritos(((Integer) hm.get("inscritos")).intValue());
        partidoInfo.setIdCampo(((Integer) hm.get("idCampo")).intValue());
        // The group is read only when both the id and the name are present. Any exception is
        // swallowed, leaving idGrupo at 0 and nombreGrupo at "" unless a setter had already run.
        try {
            if (hm.get("idGrupo") != null && hm.get("nombreGrupo") != null) {
                partidoInfo.setIdGrupo(((Integer) hm.get("idGrupo")).intValue());
                partidoInfo.setNombreGrupo((String) hm.get("nombreGrupo"));
            }
        } catch (Exception e) {
        }
        // If tienePistas is missing, unboxing null throws, the catch keeps tienePistas false, and
        // the court fields are skipped. The court id and name are read only when the flag is true.
        try {
            partidoInfo.setTienePistas((boolean) hm.get("tienePistas"));
            if (partidoInfo.isTienePistas()) {
                partidoInfo.setIdPista(((Integer) hm.get("idPista")).intValue());
                partidoInfo.setNombrePista((String) hm.get("nombrePista"));
            }
        } catch (Exception e) {
        }
        // Unlike the guarded flags below, this boolean cast has no null check, so the key is
        // required.
        partidoInfo.setCanEditPlayersAfterFinish((boolean) hm.get("canEditPlayersAfterFinish"));
        partidoInfo.setProvincia((String) hm.get("provincia"));
        partidoInfo.setMvp(((Integer) hm.get("mvp")).intValue());
        partidoInfo.setNormas((String) hm.get("normas"));
        partidoInfo.setPriceBase((Double) hm.get("priceBase"));
        // Copies the base price so the charge amount starts out equal to it. The fee Doubles may
        // arrive null, and they are stored as they come.
        partidoInfo.setPriceToCharge(partidoInfo.priceBase);
        partidoInfo.setServiceFeeCash((Double) hm.get("feeCash"));
        partidoInfo.setServiceFeeTiket((Double) hm.get("feeTiket"));
        if (hm.get("moneda") != null) {
            partidoInfo.setMoneda((String) hm.get("moneda"));
        }
        partidoInfo.setDeporte((String) hm.get("deporte"));
        partidoInfo.setInvitarAmigos(((Integer) hm.get("invitarAmigos")).intValue());
        partidoInfo.setPublico(((Integer) hm.get("publico")).intValue());
        partidoInfo.setApellidosOrganizador((String) hm.get("apellidosOrganizador"));
        partidoInfo.setCapacidad(((Integer) hm.get("capacidad")).intValue());
        partidoInfo.setNombreOrganizador((String) hm.get("nombreOrganizador"));
        partidoInfo.setFecha((String) hm.get("fecha"));
        partidoInfo.setTelOrganizador((String) hm.get("telOrganizador"));
        // The server key "permission" feeds permisos. statusPermission is optional and keeps its
        // null default when absent.
        partidoInfo.setPermisos(((Integer) hm.get("permission")).intValue());
        if (hm.get("statusPermission") != null) {
            partidoInfo.setStatusPermission((String) hm.get("statusPermission"));
        }
        partidoInfo.setNumeroComentarios(((Integer) hm.get("numeroComentarios")).intValue());
        // The raw value is appended to a fixed image base path. A missing key yields the path
        // followed by "null", because string concatenation does that for null values.
        partidoInfo.setImagenOrganizador("http://images.example/PROFILES/players/l/" + hm.get("imagenOrganizador"));
        if (hm.get("imagenOrganizador2") != null) {
            partidoInfo.setImagenOrganizador2((String) hm.get("imagenOrganizador2"));
        }
        partidoInfo.setIdEvento(((Integer) hm.get("idEvento")).intValue());
        partidoInfo.setnJugadoresEspera(((Integer) hm.get("nJugadoresEspera")).intValue());
        partidoInfo.setMunicipio((String) hm.get("municipio"));
        partidoInfo.setLibre(((Integer) hm.get("libre")).intValue());
        partidoInfo.setIdDeporte(((Integer) hm.get("idDeporte")).intValue());
        partidoInfo.setIdOrganizador(((Integer) hm.get("idOrganizador")).intValue());
        // Both coordinates must arrive as Double, because an Integer value would fail this cast.
        double latitud = ((Double) hm.get("latitud")).doubleValue();
        double longitud = ((Double) hm.get("longitud")).doubleValue();
        partidoInfo.setLatitud(latitud);
        partidoInfo.setLongitud(longitud);
        partidoInfo.setTipoDeporte(((Integer) hm.get("tipoDeporte")).intValue());
        partidoInfo.setNombreEquipoA((String) hm.get("nombreEquipoA"));
        partidoInfo.setNombreEquipoB((String) hm.get("nombreEquipoB"));
        partidoInfo.setNivelEquipoA((Double) hm.get("nivelEquipoA"));
        partidoInfo.setNivelEquipoB((Double) hm.get("nivelEquipoB"));
        partidoInfo.setTieneBotonCompraTiket((boolean) hm.get("tieneBotonCompraTiket"));
        partidoInfo.setTieneBotonUsarMiTiket((boolean) hm.get("tieneBotonUsarMiTiket"));
        partidoInfo.setTieneBotonApuntarseComprarTiket((boolean) hm.get("tieneBotonApuntarseComprarTiket"));
        partidoInfo.setTieneBotonApuntarseResusarTiket((boolean) hm.get("tieneBotonApuntarseResusarTiket"));
        partidoInfo.setTieneBotonApuntarsePagoCash((boolean) hm.get("tieneBotonApuntarsePagoCash"));
        partidoInfo.setShowLeavePaidEventWarning((boolean) hm.get("showLeavePaidEventWarning"));
        // Each payment setting is assigned only when present. Otherwise it stays null, which the
        // isAllow checks read as false.
        if (hm.get("allowonlinepayment") != null) {
            partidoInfo.setAllowonlinepayment(((Integer) hm.get("allowonlinepayment")).intValue());
        }
        if (hm.get("allowcashpayment") != null) {
            partidoInfo.setAllowcashpayment(((Integer) hm.get("allowcashpayment")).intValue());
        }
        if (hm.get("njugadorespayment") != null) {
            partidoInfo.setNjugadorespayment(((Integer) hm.get("njugadorespayment")).intValue());
        }
        if (hm.get("allowrefundpayment") != null) {
            partidoInfo.setAllowrefundpayment(((Integer) hm.get("allowrefundpayment")).intValue());
        }
        if (hm.get("hoursrefund") != null) {
            partidoInfo.setHoursrefund(((Integer) hm.get("hoursrefund")).intValue());
        }
        if (hm.get("textoDevolucionNormasCompraTiket") != null) {
            partidoInfo.setTextoDevolucionNormasCompraTiket((String) hm.get("textoDevolucionNormasCompraTiket"));
        }
        // Clamps the range into 1 to 6. For example minLevel 0.5 becomes 1.0 and maxLevel 7
        // becomes 6.0. If maxLevel is missing, the minimum has already been set when the exception
        // fires, so the clamp is skipped and 0.5 would stay 0.5.
        try {
            partidoInfo.setNivelMinimo((Double) hm.get("minLevel"));
            partidoInfo.setNivelMaximo((Double) hm.get("maxLevel"));
            if (partidoInfo.getNivelMinimo() < 1) {
                partidoInfo.setNivelMinimo(1.0);
            }
            if (partidoInfo.getNivelMaximo() > 6) {
                partidoInfo.setNivelMaximo(6.0);
            }
        } catch (Exception e) {
        }

        // Only minAlphaLevel is checked. The max block is read from the same branch, so the server
        // must send both nested maps, each with "level" and "color" entries.
        if (hm.get("minAlphaLevel") != null) {
            Map<String, Object> level = (Map<String, Object>) hm.get("minAlphaLevel");
            partidoInfo.setMinAlphaLevel((String) level.get("level"));
            partidoInfo.setMinAlphaColor((String) level.get("color"));
            level = (Map<String, Object>) hm.get("maxAlphaLevel");
            partidoInfo.setMaxAlphaLevel((String) level.get("level"));
            partidoInfo.setMaxAlphaColor((String) level.get("color"));
        }

        partidoInfo.setResultadoA((Integer) hm.get("resultadoA"));
        partidoInfo.setResultadoB((Integer) hm.get("resultadoB"));
        partidoInfo.setNumeroSolicitudesIngresoEvento((Integer) hm.get("numeroSolicitudesIngresoEvento"));
        // The server key is "duracion", and it is stored as minutes.
        partidoInfo.setDuracionMinutos(((Integer) hm.get("duracion")).intValue());
        // The phone rule is optional: a missing key makes the boolean unboxing throw, which leaves
        // the default false.
        try {
            partidoInfo.setNormaTelefono((boolean) hm.get("normaTelefono"));
        } catch (Exception e) {
        }
        // Any missing piece throws inside this try, for example no gameReport map or no results
        // list. The report is assigned only after all three lists parse, so a partial report is
        // discarded and gameReport stays null.
        try {
            HashMap<String, Object> gr = (HashMap<String, Object>) hm.get("gameReport");

            GameReport gameReport = new GameReport();

            gameReport.setResultTeamA((Integer) gr.get("resultTeamA"));
            gameReport.setResultTeamB((Integer) gr.get("resultTeamB"));
            gameReport.setScoreType((Integer) gr.get("scoreType"));

            // The key is spelled "resutls" and must match the server map exactly. Each entry
            // becomes one GameResults with a score per team.
            ArrayList<HashMap<String, Object>> results = (ArrayList<HashMap<String, Object>>) gr.get("resutls");
            for (int j = 0; j < results.size(); j++) {
                HashMap<String, Object> result = results.get(j);
                GameResults gameResults = new GameResults();
                gameResults.setScoreA((Integer) result.get("scoreA"));
                gameResults.setScoreB((Integer) result.get("scoreB"));
                gameReport.getResutls().add(gameResults);
            }

            // Each scorer entry nests a player map holding the id and the full name, next to the
            // score count.
            ArrayList<HashMap<String, Object>> scorersA = (ArrayList<HashMap<String, Object>>) gr.get("scorersA");
            for (int j = 0; j < scorersA.size(); j++) {
                HashMap<String, Object> scorer = scorersA.get(j);

                Scorer scorers = new Scorer();
                HashMap<String, Object> player = (HashMap<String, Object>) scorer.get("player");
                scorers.setIdJugador((Integer) player.get("id"));
                scorers.setNombreCompletoJugador((String) player.get("nombreCompleto"));
                scorers.setScore((Integer) scorer.get("score"));

                gameReport.getScorersA().add(scorers);
            }

            ArrayList<HashMap<String, Object>> scorersB = (ArrayList<HashMap<String, Object>>) gr.get("scorersB");
            for (int j = 0; j < scorersB.size(); j++) {
                HashMap<String, Object> scorer = scorersB.get(j);

                Scorer scorers = new Scorer();
                HashMap<String, Object> player = (HashMap<String, Object>) scorer.get("player");
                scorers.setIdJugador((Integer) player.get("id"));
                scorers.setNombreCompletoJugador((String) player.get("nombreCompleto"));
                scorers.setScore((Integer) scorer.get("score"));

                gameReport.getScorersB().add(scorers);
            }

            partidoInfo.setGameReport(gameReport);
        } catch (Exception e) {
        }

        // Required: a missing roster list throws at y.size(). Each entry is converted by the
        // InfoJugadorPartido factory in server order.
        ArrayList<HashMap<String, Object>> y = (ArrayList<HashMap<String, Object>>) hm.get("convocados");
        ArrayList<InfoJugadorPartido> jugadoresConvocados = new ArrayList<InfoJugadorPartido>();
        InfoJugadorPartido jugador;
        for (int r = 0; r < y.size(); r++) {
            HashMap<String, Object> map = y.get(r);
            jugador = InfoJugadorPartido.newInfoJugadorPartidoWithAttributes(map);
            jugadoresConvocados.add(jugador);
        }
        partidoInfo.setConvocados(jugadoresConvocados);

        // Required in the same way. Each unregistered player takes its id, name and team from the
        // entry map.
        ArrayList<HashMap<String, Object>> y2 = (ArrayList<HashMap<String, Object>>) hm.get("noRegistrados");
        ArrayList<ClaseJugadorNoRegistrado> jugadoresNoRegistrados = new ArrayList<ClaseJugadorNoRegistrado>();
        ClaseJugadorNoRegistrado jugador2;
        for (int r = 0; r < y2.size(); r++) {
            HashMap<String, Object> map2 = y2.get(r);
            jugador2 = new ClaseJugadorNoRegistrado();
            jugador2.setIdJugador((Integer) map2.get("idJugador"));
            jugador2.setNombre((String) map2.get("nombre"));
            jugador2.setIdInscriptor((Integer) map2.get("idJugador"));
            jugador2.setEquipo((Integer) map2.get("equipo"));
            jugadoresNoRegistrados.add(jugador2);
        }
        partidoInfo.setNoRegistrados(jugadoresNoRegistrados);
        // From here on, every key is optional and overwrites the constructor default only when
        // present.
        if (hm.get("canVotePRO") != null) {
            partidoInfo.setCanVotePRO((boolean) hm.get("canVotePRO"));
        }
        if (hm.get("rating") != null) {
            partidoInfo.setRating((Double) hm.get("rating"));
        }
        if (hm.get("votes") != null) {
            partidoInfo.setVotes(((Integer) hm.get("votes")).intValue());
        }
        if (hm.get("pointType") != null) {
            partidoInfo.setPointType((String) hm.get("pointType"));
        }
        if (hm.get("mvpType") != null) {
            partidoInfo.setMvpType((Integer) hm.get("mvpType"));
        }
        if (hm.get("canVoteMvpOrRate") != null) {
            partidoInfo.setCanVoteMvpOrRate((boolean) hm.get("canVoteMvpOrRate"));
        }
        if (hm.get("delegate") != null) {
            partidoInfo.setEventDelegate(EventDelegate.newEventDelegateWithAttributes((HashMap<String, Object>) hm.get("delegate")));
        }
        if (hm.get("helpText") != null) {
            partidoInfo.setHelpText((String) hm.get("helpText"));
        }
        if (hm.get("idPro") != null) {
            // toString accepts either a numeric or a string id from the server.
            partidoInfo.setIdPro(hm.get("idPro").toString());
        }
        if (hm.get("isNecessaryPaddleLevel") != null) {
            partidoInfo.setIsNecessaryPaddleLevel((boolean) hm.get("isNecessaryPaddleLevel"));
        }
        if (hm.get("isTimpikada") != null) {
            partidoInfo.setIsTimpikada((boolean) hm.get("isTimpikada"));
        }

        if (hm.get("hoursToClosed") != null) {
            partidoInfo.setHoursToClosed(((Integer) hm.get("hoursToClosed")).intValue());
        }

        // fecha must match yyyy-MM-dd HH:mm:ss, parsed in the device locale. For an event at 20:00
        // with hoursToClosed 24, dateToClosed becomes 20:00 on the previous day. On ParseException
        // both dates stay null and getCountdownClosed returns null.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        try {
            partidoInfo.setDateEvent(sdf.parse(partidoInfo.getFecha()));
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(partidoInfo.getDateEvent());
            calendar.add(Calendar.HOUR, -partidoInfo.getHoursToClosed());
            partidoInfo.dateToClosed = calendar.getTime();
        } catch (ParseException e1) {
            e1.printStackTrace();
        }

        if (hm.get("canFillAct") != null) {
            partidoInfo.setCanFillAct((boolean) hm.get("canFillAct"));
        }
        if (hm.get("canValidateAct") != null) {
            partidoInfo.setCanValidateAct((boolean) hm.get("canValidateAct"));
        }
        if (hm.get("guaranteedLevel") != null) {
            // The (int) cast on an Object casts to Integer and then unboxes it.
            partidoInfo.setGuaranteedLevel((int) hm.get("guaranteedLevel"));
        }
        if (hm.get("guaranteedLevelInfo") != null) {
            partidoInfo.setGuaranteedLevelInfo((String) hm.get("guaranteedLevelInfo"));
        }
        if (hm.get("enablePayFriends") != null) {
            partidoInfo.setEnablePayFriends((boolean) hm.get("enablePayFriends"));
        }
        if (hm.get("promoPlayFree") != null) {
            partidoInfo.setPromoPlayFree((boolean) hm.get("promoPlayFree"));
        }

        if (hm.get("indoor") != null) {
            partidoInfo.setIndoor((Integer) hm.get("indoor"));
        }

        if (hm.get("notificationEventActive") != null) {
            partidoInfo.setNotificationEventActive((Integer) hm.get("notificationEventActive"));
        }

        if (hm.get("notificationAllEventActive") != null) {
            partidoInfo.setNotificationAllEventActive((Integer) hm.get("notificationAllEventActive"));
        }

        if (hm.get("notificationProActive") != null) {
            partidoInfo.setNotificationProActive((Integer) hm.get("notificationProActive"));
        }

        if (hm.get("like") != null) {
            partidoInfo.setLike((boolean) hm.get("like"));
        }

        if (hm.get("nlikes") != null) {
            partidoInfo.setNlikes((Integer) hm.get("nlikes"));
        }

        if (hm.get("isFeeCash") != null) {
            partidoInfo.setIsFeeCash((boolean) hm.get("isFeeCash"));
        }

        return partidoInfo;
    }

    public int getDuracionMinutos() {
        return duracionMinutos;
    }

    public void setDuracionMinutos(int duracionMinutos) {
        this.duracionMinutos = duracionMinutos;
    }

    public double getLatitud() {
        return latitud;
    }

    public void setLatitud(double latitud) {
        this.latitud = latitud;
    }

    public double getLongitud() {
        return longitud;
    }

    public void setLongitud(double longitud) {
        this.longitud = longitud;
    }

    /**
     * Maps a single outcome code to the pair of team results: 1 gives A 1 and B 0, 2 gives A 0 and
     * B 1, and 0 clears both. Any other code leaves both results unchanged.
     */
    public void setResultado(int resultado) {
        if (resultado == 1) {
            this.resultadoA = 1;
            this.resultadoB = 0;
        }
        if (resultado == 2) {
            this.resultadoB = 1;
            this.resultadoA = 0;
        }
        if (resultado == 0) {
            this.resultadoA = 0;
            this.resultadoB = 0;
        }
    }

    public int getResultadoA() {
        return resultadoA;
    }

    public void setResultadoA(int resultadoA) {
        this.resultadoA = resultadoA;
    }

    public int getResultadoB() {
        return resultadoB;
    }

    public void setResultadoB(int resultadoB) {
        this.resultadoB = resultadoB;
    }

    public int getIdJugadorGanadorMvp() {
        return idJugadorGanadorMvp;
    }

    public void setIdJugadorGanadorMvp(int idJugadorGanadorMvp) {
        this.idJugadorGanadorMvp = idJugadorGanadorMvp;
    }

    public int getNumeroSolicitudesIngresoEvento() {
        return numeroSolicitudesIngresoEvento;
    }

    public void setNumeroSolicitudesIngresoEvento(int numeroSolicitudesIngresoEvento) {
        this.numeroSolicitudesIngresoEvento = numeroSolicitudesIngresoEvento;
    }

    public String getNombreEquipoA() {
        return nombreEquipoA;
    }

    public void setNombreEquipoA(String nombreEquipoA) {
        this.nombreEquipoA = nombreEquipoA;
    }

    public String getNombreEquipoB() {
        return nombreEquipoB;
    }

    public void setNombreEquipoB(String nombreEquipoB) {
        this.nombreEquipoB = nombreEquipoB;
    }

    public int getTipoDeporte() {
        return tipoDeporte;
    }

    public void setTipoDeporte(int tipoDeporte) {
        this.tipoDeporte = tipoDeporte;
    }

    public int getFinalizado() {
        return finalizado;
    }

    public void setFinalizado(int finalizado) {
        this.finalizado = finalizado;
    }

    public ArrayList<InfoJugadorPartido> getConvocados() {
        return convocados;
    }

    public void setConvocados(ArrayList<InfoJugadorPartido> convocados) {
        this.convocados = convocados;
    }

    /**
     * Flips the ball flag of the first roster entry whose id matches. A positive value becomes 0
     * and anything else becomes 1. It does nothing for an unknown id or an empty roster.
     */
    public void cambiarEstadollevaBalon(int idJugador) {
        if (convocados != null && !convocados.isEmpty()) {
            boolean encontrado = false;
            // The found flag ends the loop at the first match, so duplicate ids after it are left
            // untouched.
            for (int i = 0; i < convocados.size() && !encontrado; i++) {
                if (this.convocados.get(i).getId() == idJugador) {
                    encontrado = true;
                    if (this.convocados.get(i).getLlevaBalon() > 0) {
                        this.convocados.get(i).setLlevaBalon(0);
                    } else {
                        this.convocados.get(i).setLlevaBalon(1);
                    }
                }
            }
        }
    }

    /**
     * Swaps the first matching player between teams. Values of 1 or less, including 0 for no team,
     * become 2, and anything above 1 becomes 1. For example 0 becomes 2, 2 becomes 1, and 3
     * becomes 1.
     */
    public void cambiarEquipo(int idJugador) {
        if (convocados != null && !convocados.isEmpty()) {
            boolean encontrado = false;
            for (int i = 0; i < convocados.size() && !encontrado; i++) {
                if (this.convocados.get(i).getId() == idJugador) {
                    encontrado = true;
                    if (this.convocados.get(i).getEquipo() <= 1) {
                        this.convocados.get(i).setEquipo(2);
                    } else {
                        this.convocados.get(i).setEquipo(1);
                    }
                }
            }
        }
    }

    public ArrayList<ClaseJugadorNoRegistrado> getNoRegistrados() {
        return noRegistrados;
    }

    public void setNoRegistrados(ArrayList<ClaseJugadorNoRegistrado> noRegistrados) {
        this.noRegistrados = noRegistrados;
    }

    public String getNombreEvento() {
        return nombreEvento;
    }

    public void setNombreEvento(String nombreEvento) {
        this.nombreEvento = nombreEvento;
    }

    public int getRecordar() {
        return recordar;
    }

    public void setRecordar(int recordar) {
        this.recordar = recordar;
    }

    public String getCampo() {
        return campo;
    }

    public void setCampo(String campo) {
        this.campo = campo;
    }

    public String getDireccion() {
        return direccion;
    }

    public void setDireccion(String direccion) {
        this.direccion = direccion;
    }

    /**
     * Joins the address as "direccion, municipio(provincia)" with no space before the parenthesis.
     * A null part prints as "null".
     */
    public String getDireccionCompleta() {
        return direccion + ", " + municipio + "(" + provincia + ")";
    }

    public int getSexo() {
        return sexo;
    }

    public void setSexo(int sexo) {
        this.sexo = sexo;
    }

    public int getInscritos() {
        return inscritos;
    }

    public void setInscritos(int inscritos) {
        this.inscritos = inscritos;
    }

    public int getIdCampo() {
        return idCampo;
    }

    public void setIdCampo(int idCampo) {
        this.idCampo = idCampo;
    }

    public String getProvincia() {
        return provincia;
    }

    public void setProvincia(String provincia) {
        this.provincia = provincia;
    }

    public int getMvp() {
        return mvp;
    }

    public void setMvp(int mvp) {
        this.mvp = mvp;
    }

    public String getNormas() {
        return normas;
    }

    public void setNormas(String normas) {
        this.normas = normas;
    }

    public String getDeporte() {
        return deporte;
    }

    public void setDeporte(String deporte) {
        this.deporte = deporte;
    }

    public int getInvitarAmigos() {
        return invitarAmigos;
    }

    public void setInvitarAmigos(int invitarAmigos) {
        this.invitarAmigos = invitarAmigos;
    }

    public int getPublico() {
        return publico;
    }

    public void setPublico(int publico) {
        this.publico = publico;
    }

    public String getApellidosOrganizador() {
        return apellidosOrganizador;
    }

    public void setApellidosOrganizador(String apellidosOrganizador) {
        this.apellidosOrganizador = apellidosOrganizador;
    }

    public int getCapacidad() {
        return capacidad;
    }

    public void setCapacidad(int capacidad) {
        this.capacidad = capacidad;
    }

    public String getNombreOrganizador() {
        return nombreOrganizador;
    }

    public void setNombreOrganizador(String nombreOrganizador) {
        this.nombreOrganizador = nombreOrganizador;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public String getTelOrganizador() {
        return telOrganizador;
    }

    public void setTelOrganizador(String telOrganizador) {
        this.telOrganizador = telOrganizador;
    }

    public int getPermisos() {
        return permisos;
    }

    public void setPermisos(int permisos) {
        this.permisos = permisos;
    }

    public void setNumeroComentarios(int numeroComentarios) {
        this.numeroComentarios = numeroComentarios;
    }

    public String getImagenOrganizador() {
        return imagenOrganizador;
    }

    public void setImagenOrganizador(String imagenOrganizador) {
        this.imagenOrganizador = imagenOrganizador;
    }

    public String getImagenOrganizador2() {
        return imagenOrganizador2;
    }

    public void setImagenOrganizador2(String imagenOrganizador2) {
        this.imagenOrganizador2 = imagenOrganizador2;
    }

    public int getIdEvento() {
        return idEvento;
    }

    public void setIdEvento(int idEvento) {
        this.idEvento = idEvento;
    }

    public int getnJugadoresEspera() {
        return nJugadoresEspera;
    }

    public void setnJugadoresEspera(int nJugadoresEspera) {
        this.nJugadoresEspera = nJugadoresEspera;
    }

    public String getMunicipio() {
        return municipio;
    }

    public void setMunicipio(String municipio) {
        this.municipio = municipio;
    }

    public int getLibre() {
        return libre;
    }

    public void setLibre(int libre) {
        this.libre = libre;
    }

    public int getIdDeporte() {
        return idDeporte;
    }

    public void setIdDeporte(int idDeporte) {
        this.idDeporte = idDeporte;
    }

    public int getIdOrganizador() {
        return idOrganizador;
    }

    public void setIdOrganizador(int idOrganizador) {
        this.idOrganizador = idOrganizador;
    }

    /**
     * Reads the locally stored player through DaoFichero. When no player is stored the id stays
     * -1, which can never match the organizer because of the idJugador > 0 test.
     */
    public boolean puedeVerForo(Context context) {
        boolean puedeVerForo = false;
        DaoFichero dao = new DaoFichero();
        Login jugador = dao.leerJugador(context);
        int idJugador = -1;
        if (jugador != null) {
            idJugador = jugador.getId();
        }

        // The organizer may always see the forum. Anyone else needs a public event (publico 1) or
        // the JUGADOR_APUNTADO permission value.
        if (idJugador == getIdOrganizador() && idJugador > 0) {
            puedeVerForo = true;
        } else if (getPublico() == 1 || getPermisos() == Permisos.JUGADOR_APUNTADO.getValor()) {
            puedeVerForo = true;
        }

        return puedeVerForo;
    }

    public int getIdGrupo() {
        return idGrupo;
    }

    public void setIdGrupo(int idGrupo) {
        this.idGrupo = idGrupo;
    }

    public String getNombreGrupo() {
        return nombreGrupo;
    }

    public void setNombreGrupo(String nombreGrupo) {
        this.nombreGrupo = nombreGrupo;
    }

    /**
     * The initializer and the constructor both give -1, which isComentarioNuevo treats as nothing
     * read yet.
     */
    int idUltimoComentarioLeido = -1;

    public int getIdUltimoComentarioLeido() {
        return idUltimoComentarioLeido;
    }

    public void setIdUltimoComentarioLeido(int idUltimoComentarioLeido) {
        this.idUltimoComentarioLeido = idUltimoComentarioLeido;
    }

    /**
     * False while no comment has been read (an id of 0 or less). With last-read id 10, comment 12
     * is new and comment 10 is not.
     */
    public boolean isComentarioNuevo(ClaseComentarioForo comentario) {
        return getIdUltimoComentarioLeido() > 0 && comentario.getIdComentario() > getIdUltimoComentarioLeido();
    }

    public boolean isTienePistas() {
        return tienePistas;
    }

    public void setTienePistas(boolean tienePistas) {
        this.tienePistas = tienePistas;
    }

    /**
     * Needs the court flag plus a non-empty name, so a court id sent without a name is not shown
     * by name.
     */
    public boolean isTienePistasNombre() {
        return tienePistas && getNombrePista() != null && !getNombrePista().isEmpty();
    }

    public int getIdPista() {
        return idPista;
    }

    public void setIdPista(int idPista) {
        this.idPista = idPista;
    }

    public String getNombrePista() {
        return nombrePista;
    }

    public void setNombrePista(String nombrePista) {
        this.nombrePista = nombrePista;
    }

    public double getNivelEquipoA() {
        return nivelEquipoA;
    }

    public void setNivelEquipoA(double nivelEquipoA) {
        this.nivelEquipoA = nivelEquipoA;
    }

    public double getNivelEquipoB() {
        return nivelEquipoB;
    }

    public void setNivelEquipoB(double nivelEquipoB) {
        this.nivelEquipoB = nivelEquipoB;
    }

    public double getNivelMinimo() {
        return nivelMinimo;
    }

    public void setNivelMinimo(double nivelMinimo) {
        this.nivelMinimo = nivelMinimo;
    }

    public double getNivelMaximo() {
        return nivelMaximo;
    }

    public void setNivelMaximo(double nivelMaximo) {
        this.nivelMaximo = nivelMaximo;
    }

    public boolean isCanEditPlayersAfterFinish() {
        return canEditPlayersAfterFinish;
    }

    public void setCanEditPlayersAfterFinish(boolean canEditPlayersAfterFinish) {
        this.canEditPlayersAfterFinish = canEditPlayersAfterFinish;
    }

    public GameReport getGameReport() {
        return gameReport;
    }

    public void setGameReport(GameReport gameReport) {
        this.gameReport = gameReport;
    }

    public boolean isNormaTelefono() {
        return normaTelefono;
    }

    public void setNormaTelefono(boolean normaTelefono) {
        this.normaTelefono = normaTelefono;
    }

    public boolean isTieneBotonCompraTiket() {
        return tieneBotonCompraTiket;
    }

    public void setTieneBotonCompraTiket(boolean tieneBotonCompraTiket) {
        this.tieneBotonCompraTiket = tieneBotonCompraTiket;
    }

    public String getTextoDevolucionNormasCompraTiket() {
        return textoDevolucionNormasCompraTiket;
    }

    public void setTextoDevolucionNormasCompraTiket(String textoDevolucionNormasCompraTiket) {
        this.textoDevolucionNormasCompraTiket = textoDevolucionNormasCompraTiket;
    }

    public boolean isTieneBotonUsarMiTiket() {
        return tieneBotonUsarMiTiket;
    }

    public void setTieneBotonUsarMiTiket(boolean tieneBotonUsarMiTiket) {
        this.tieneBotonUsarMiTiket = tieneBotonUsarMiTiket;
    }

    public boolean isTieneBotonApuntarseComprarTiket() {
        return tieneBotonApuntarseComprarTiket;
    }

    public void setTieneBotonApuntarseComprarTiket(boolean tieneBotonApuntarseComprarTiket) {
        this.tieneBotonApuntarseComprarTiket = tieneBotonApuntarseComprarTiket;
    }

    public boolean isTieneBotonApuntarseResusarTiket() {
        return tieneBotonApuntarseResusarTiket;
    }

    public void setTieneBotonApuntarseResusarTiket(boolean tieneBotonApuntarseResusarTiket) {
        this.tieneBotonApuntarseResusarTiket = tieneBotonApuntarseResusarTiket;
    }

    public boolean isTieneBotonApuntarsePagoCash() {
        return tieneBotonApuntarsePagoCash;
    }

    public void setTieneBotonApuntarsePagoCash(boolean tieneBotonApuntarsePagoCash) {
        this.tieneBotonApuntarsePagoCash = tieneBotonApuntarsePagoCash;
    }

    public boolean isShowLeavePaidEventWarning() {
        return showLeavePaidEventWarning;
    }

    public void setShowLeavePaidEventWarning(boolean showLeavePaidEventWarning) {
        this.showLeavePaidEventWarning = showLeavePaidEventWarning;
    }

    public Integer getAllowonlinepayment() {
        return allowonlinepayment;
    }

    public void setAllowonlinepayment(Integer allowonlinepayment) {
        this.allowonlinepayment = allowonlinepayment;
    }

    public Integer getNjugadorespayment() {
        return njugadorespayment;
    }

    public void setNjugadorespayment(Integer njugadorespayment) {
        this.njugadorespayment = njugadorespayment;
    }

    public Integer getAllowrefundpayment() {
        return allowrefundpayment;
    }

    public void setAllowrefundpayment(Integer allowrefundpayment) {
        this.allowrefundpayment = allowrefundpayment;
    }

    public Integer getHoursrefund() {
        return hoursrefund;
    }

    public void setHoursrefund(Integer hoursrefund) {
        this.hoursrefund = hoursrefund;
    }

    public Integer getAllowcashpayment() {
        return allowcashpayment;
    }

    public void setAllowcashpayment(Integer allowcashpayment) {
        this.allowcashpayment = allowcashpayment;
    }

    public String getMoneda() {
        return moneda;
    }

    public void setMoneda(String moneda) {
        this.moneda = moneda;
    }

    public double getRating() {
        return rating;
    }

    public void setRating(double rating) {
        this.rating = rating;
    }

    public int getVotes() {
        return votes;
    }

    public void setVotes(int votes) {
        this.votes = votes;
    }

    public String getPointType() {
        return pointType;
    }

    public void setPointType(String pointType) {
        this.pointType = pointType;
    }

    public Double getPriceBase() {
        return priceBase;
    }

    public void setPriceBase(Double priceBase) {
        this.priceBase = priceBase;
    }

    public Double getPriceToCharge() {
        return priceToCharge;
    }

    public void setPriceToCharge(Double priceToCharge) {
        this.priceToCharge = priceToCharge;
    }

    /**
     * Concatenation uses Double.toString, so a base price of 10 gives "10.0" followed by moneda. A
     * null price prints as "null".
     */
    public String getPriceBaseMoneda() {
        return priceBase + moneda;
    }

    public Double getServiceFeeCash() {
        return serviceFeeCash;
    }

    public void setServiceFeeCash(Double serviceFeeCash) {
        this.serviceFeeCash = serviceFeeCash;
    }

    public Double getServiceFeeTiket() {
        return serviceFeeTiket;
    }

    public void setServiceFeeTiket(Double serviceFeeTiket) {
        this.serviceFeeTiket = serviceFeeTiket;
    }

    public String getServiceFeeTiketMoneda() {
        return serviceFeeTiket + moneda;
    }

    public String getServiceFeeCashMoneda() {
        return serviceFeeCash + moneda;
    }

    /**
     * Unboxes both Doubles before adding, so a null price or fee throws NullPointerException. A
     * base of 10.0 plus a fee of 0.5 gives 10.5.
     */
    public Double getTotalPriceTiket() {
        return priceBase + serviceFeeTiket;
    }

    public Double getTotalPriceCash() {
        return priceBase + serviceFeeCash;
    }

    public String getTotalPriceTiketMoneda() {
        return getTotalPriceTiket() + moneda;
    }

    /**
     * Builds the currency-tagged charge string and then strips the currency text back out, leaving
     * only the number text.
     */
    public String getTotalPriceTiketToCharge() {
        return getTotalPriceTiketToChargeMoneda().replace(moneda, "");
    }

    /**
     * Java evaluates left to right, so the two Doubles are added as numbers before the currency is
     * appended. A charge of 8.0 plus a fee of 0.5 gives "8.5" followed by moneda.
     */
    public String getTotalPriceTiketToChargeMoneda() {
        return priceToCharge + serviceFeeTiket + moneda;
    }

    public String getTotalPriceCashMoneda() {
        return getTotalPriceCash() + moneda;
    }

    /**
     * Null-safe: a fee counts only when it is present and above zero.
     */
    public boolean isEventWithServiceFee() {
        return (getServiceFeeCash() != null && getServiceFeeCash() > 0) ||
                (getServiceFeeTiket() != null && getServiceFeeTiket() > 0);
    }

    public Integer getMvpType() {
        return mvpType;
    }

    public void setMvpType(Integer mvpType) {
        this.mvpType = mvpType;
    }

    public boolean isCanVoteMvpOrRate() {
        return canVoteMvpOrRate;
    }

    public void setCanVoteMvpOrRate(boolean canVoteMvpOrRate) {
        this.canVoteMvpOrRate = canVoteMvpOrRate;
    }

    public EventDelegate getEventDelegate() {
        return eventDelegate;
    }

    public void setEventDelegate(EventDelegate eventDelegate) {
        this.eventDelegate = eventDelegate;
    }

    public String getHelpText() {
        return helpText;
    }

    public void setHelpText(String helpText) {
        this.helpText = helpText;
    }

    public String getIdPro() {
        return idPro;
    }

    public void setIdPro(String idPro) {
        this.idPro = idPro;
    }

    /**
     * Mirrors the server flag, which is separate from isPaddleEvent's own test on idDeporte.
     */
    public boolean isNecessaryPaddleLevel() {
        return isNecessaryPaddleLevel;
    }

    public void setIsNecessaryPaddleLevel(boolean necessaryPaddleLevel) {
        isNecessaryPaddleLevel = necessaryPaddleLevel;
    }

    public boolean isPaddleEvent() {
        return getIdDeporte() == 7;
    }

    public String getStatusPermission() {
        return statusPermission;
    }

    public void setStatusPermission(String statusPermission) {
        this.statusPermission = statusPermission;
    }

    public boolean isTimpikada() {
        return isTimpikada;
    }

    public void setIsTimpikada(boolean timpikada) {
        isTimpikada = timpikada;
    }

    public Date getDateEvent() {
        return dateEvent;
    }

    public void setDateEvent(Date dateEvent) {
        this.dateEvent = dateEvent;
    }

    public int getHoursToClosed() {
        return hoursToClosed;
    }

    public void setHoursToClosed(int hoursToClosed) {
        this.hoursToClosed = hoursToClosed;
    }

    /**
     * Returns null unless a closing window exists (hoursToClosed above 0), dateToClosed was
     * computed, and the closing time is still in the future. The text fills the countdownClosed
     * format with the duration breakdown from Utils.
     */
    public Spannable getCountdownClosed(Context context) {
        if (this.hoursToClosed > 0 && this.dateToClosed != null) {
            Date dateNow = new Date();
            long elapsed = dateToClosed.getTime() - dateNow.getTime();
            if (elapsed > 0) {
                Spannable mySpannable = new SpannableString(String.format(context.getString(R.string.countdownClosed),
                        Utils.getDurationBreakdown(elapsed, context)));

                // Under 36 hours left turns the whole text red and anything longer uses dark gray.
                // For example 30 hours left is red and 40 hours is gray.
                if (elapsed < TimeUnit.HOURS.toMillis(36)) {
                    mySpannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.rojo)), 0, mySpannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    mySpannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.gris_oscuro_editar_deportes)), 0, mySpannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                return mySpannable;
            }
        }

        return null;
    }

    public String getMinAlphaLevel() {
        return minAlphaLevel;
    }

    public void setMinAlphaLevel(String minAlphaLevel) {
        this.minAlphaLevel = minAlphaLevel;
    }

    public String getMaxAlphaLevel() {
        return maxAlphaLevel;
    }

    public void setMaxAlphaLevel(String maxAlphaLevel) {
        this.maxAlphaLevel = maxAlphaLevel;
    }

    public String getMinAlphaColor() {
        return minAlphaColor;
    }

    public void setMinAlphaColor(String minAlphaColor) {
        this.minAlphaColor = minAlphaColor;
    }

    public String getMaxAlphaColor() {
        return maxAlphaColor;
    }

    public void setMaxAlphaColor(String maxAlphaColor) {
        this.maxAlphaColor = maxAlphaColor;
    }

    /**
     * alphaColor must be hex digits without the leading '#', because one is prefixed here, and
     * Color.parseColor throws IllegalArgumentException on text it cannot read. The color span is
     * exclusive at both ends, while the typeface span is inclusive at the end, so text appended
     * later keeps the font but not the color.
     */
    public Spannable getAlphaLevelSpannable(Context context, String alphaLevel, String alphaColor) {
        Spannable alphaSpannable = new SpannableStringBuilder(alphaLevel);
        alphaSpannable.setSpan(new ForegroundColorSpan(Color.parseColor("#" + alphaColor)), 0,
                alphaSpannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        alphaSpannable.setSpan(new CustomTypefaceSpan("", MyApp.getFontTransformers()), 0, alphaSpannable.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        return alphaSpannable;
    }

    public Spannable getMinAlphaLevelSpannable(Context context) {
        return getAlphaLevelSpannable(context, getMinAlphaLevel(), getMinAlphaColor());
    }

    public Spannable getMaxAlphaLevelSpannable(Context context) {
        return getAlphaLevelSpannable(context, getMaxAlphaLevel(), getMaxAlphaColor());
    }

    /**
     * Needs both a visible level range and a server-sent alpha level. newPartidoInfo sets the min
     * and max together, so checking the min covers both.
     */
    public boolean isAlphaLevel() {
        return this.showLevel() && this.minAlphaLevel != null;
    }

    /**
     * Hides the range when it spans 5 or more, as 1.0 to 6.0 does, or when both bounds are -1. A
     * range of 2.5 to 4.0 is shown.
     */
    public boolean showLevel() {
        return !(getNivelMaximo() - getNivelMinimo() >= 5) && !(getNivelMaximo() == -1 && getNivelMinimo() == -1);
    }

    public boolean isCanFillAct() {
        return canFillAct;
    }

    public void setCanFillAct(boolean canFillAct) {
        this.canFillAct = canFillAct;
    }

    public boolean isCanValidateAct() {
        return canValidateAct;
    }

    public void setCanValidateAct(boolean canValidateAct) {
        this.canValidateAct = canValidateAct;
    }

    public int getIndoor() {
        return indoor;
    }

    public void setIndoor(int indoor) {
        this.indoor = indoor;
    }

    public int getNotificationEventActive() {
        return notificationEventActive;
    }

    public void setNotificationEventActive(int notificationEventActive) {
        this.notificationEventActive = notificationEventActive;
    }

    public int getNotificationAllEventActive() {
        return notificationAllEventActive;
    }

    public void setNotificationAllEventActive(int notificationAllEventActive) {
        this.notificationAllEventActive = notificationAllEventActive;
    }

    public int getNotificationProActive() {
        return notificationProActive;
    }

    public void setNotificationProActive(int notificationProActive) {
        this.notificationProActive = notificationProActive;
    }

    /**
     * Returns the raw int code, not a boolean, despite the is prefix. Compare it against NIVELADO
     * and NIVELADO_NO_VERIFICADO.
     */
    public int isGuaranteedLevel() {
        return guaranteedLevel;
    }

    public void setGuaranteedLevel(int guaranteedLevel) {
        this.guaranteedLevel = guaranteedLevel;
    }

    public String getGuaranteedLevelInfo() {
        return guaranteedLevelInfo;
    }

    public void setGuaranteedLevelInfo(String guaranteedLevelInfo) {
        this.guaranteedLevelInfo = guaranteedLevelInfo;
    }

    /**
     * Shown only when the server sent the info text, because the constructor default is null.
     */
    public boolean showGuaranteedLevelInfo() {
        return this.guaranteedLevelInfo != null;
    }

    public boolean isEnablePayFriends() {
        return enablePayFriends;
    }

    public void setEnablePayFriends(boolean enablePayFriends) {
        this.enablePayFriends = enablePayFriends;
    }

    public boolean isPromoPlayFree() {
        return promoPlayFree;
    }

    public void setPromoPlayFree(boolean promoPlayFree) {
        this.promoPlayFree = promoPlayFree;
    }

    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public int getNlikes() {
        return nlikes;
    }

    public void setNlikes(int nlikes) {
        this.nlikes = nlikes;
    }

    public void increaseLikes() {
        this.nlikes++;
    }

    /**
     * Never goes below zero, so an extra unlike call leaves the count at 0.
     */
    public void decreaseLikes() {
        if (this.nlikes > 0) {
            this.nlikes--;
        }
    }

    public boolean isFeeCash() {
        return isFeeCash;
    }

    public void setIsFeeCash(boolean feeCash) {
        isFeeCash = feeCash;
    }

    /**
     * Any default language tag containing "es" picks the Spanish drawable, and every other
     * language gets the English one.
     */
    public Drawable getLeveledIcon(Context context) {

        boolean es = Locale.getDefault().getLanguage().contains("es");

        if (isGuaranteedLevel() == NIVELADO) {
            return ContextCompat.getDrawable(context, es ? R.drawable.nivelado_es : R.drawable.nivelado_en);
        } else if (isGuaranteedLevel() == NIVELADO_NO_VERIFICADO) {
            return ContextCompat.getDrawable(context, es ? R.drawable.no_verificado_nivelado_es : R.drawable.no_verificado_nivelado_en);
        } else {
            return ContextCompat.getDrawable(context, es ? R.drawable.no_nivelado_es : R.drawable.no_nivelado_en);
        }
    }

    /**
     * Refreshes only the permission fields from a smaller server map. statusPermission is cleared
     * first so that a stale status is not kept when the new map omits it.
     */
    public void updateEventPermission(Map<String, Object> hm) {
        if (hm != null) {
            this.setStatusPermission(null);
            // Required: a missing permission unboxes null into the int setter and throws
            // NullPointerException.
            this.setPermisos((Integer) hm.get("permission"));
            if (hm.get("statusPermission") != null) {
                // Concatenating with "" turns any status value into text, whatever its runtime
                // type.
                this.setStatusPermission("" + hm.get("statusPermission"));
            }
        }
    }

    /**
     * Parses pointType and matches its exact decimal text. For example "2.1" selects
     * gameChooseTeam21, while "3.0" or an unparseable value keeps gameChooseTeam00. Parsing "0.1"
     * yields the same double as the literal 0.1, so these equality tests work for the text forms
     * listed.
     */
    public int getChooseTeamKeyText() {
        int msg = R.string.gameChooseTeam00;
        try {
            double pointType = Double.parseDouble(this.getPointType());
            if (pointType != 0.0) {
                if (pointType == 0.1) {
                    msg = R.string.gameChooseTeam01;
                } else if (pointType == 1.0) {
                    msg = R.string.gameChooseTeam10;
                } else if (pointType == 1.1) {
                    msg = R.string.gameChooseTeam11;
                } else if (pointType == 2.0) {
                    msg = R.string.gameChooseTeam20;
                } else if (pointType == 2.1) {
                    msg = R.string.gameChooseTeam21;
                } else if (pointType == 2.2) {
                    msg = R.string.gameChooseTeam22;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return msg;
    }

    /**
     * Uses the same pointType mapping as getChooseTeamKeyText but selects the change-team strings.
     * For example "1.1" selects gameChangeTeam11.
     */
    public int getChangeTeamsKeyText() {
        int msg = R.string.gameChangeTeam00;
        try {
            double pointType = Double.parseDouble(this.getPointType());
            if (pointType != 0.0) {
                if (pointType == 0.1) {
                    msg = R.string.gameChangeTeam01;
                } else if (pointType == 1.0) {
                    msg = R.string.gameChangeTeam10;
                } else if (pointType == 1.1) {
                    msg = R.string.gameChangeTeam11;
                } else if (pointType == 2.0) {
                    msg = R.string.gameChangeTeam20;
                } else if (pointType == 2.1) {
                    msg = R.string.gameChangeTeam21;
                } else if (pointType == 2.2) {
                    msg = R.string.gameChangeTeam22;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return msg;
    }

    /**
     * Returns the first roster entry whose id matches, or null when none does. The roster must be
     * non-null, which the constructor default ensures unless a setter replaces it with null.
     */
    public InfoJugadorPartido getInscripcionJugador(int idJugador) {
        boolean encontrado = false;
        InfoJugadorPartido inscripcion = null;
        for (int i = 0; i < this.getConvocados().size() && !encontrado; i++) {
            if (idJugador == this.getConvocados().get(i).getId()) {
                encontrado = true;
                inscripcion = this.getConvocados().get(i);
            }
        }

        return inscripcion;
    }

    public boolean hasResult() {
        boolean isPlayed = false;
        // A result needs a finished event (finalizado 1), a parsed report, and neither team result
        // at -1.
        if (this.getFinalizado() == 1 && this.getGameReport() != null &&
                this.getGameReport().getResultTeamA() != -1 && this.getGameReport().getResultTeamB() != -1) {
            // score type 2: result given by sets
            if (this.getGameReport().getScoreType() == 2) {
                // Set-based reports need at least one set. Other score types need at least one
                // scorer on either team.
                isPlayed = !this.getGameReport().getResutls().isEmpty();
            } else {
                isPlayed = !this.getGameReport().getScorersA().isEmpty() || !this.getGameReport().getScorersB().isEmpty();
            }
        }

        return isPlayed;
    }

    /**
     * Returns a drawable resource id for 1 (indoor) or 0 (outdoor). For the default -1 or any
     * other value it returns null.
     */
    public Integer getCourtTypeIcon(Context context) {
        if (indoor == 1) {
            return R.drawable.indoor;
        } else if (indoor == 0) {
            return R.drawable.outdoor;
        }

        return null;
    }

    /**
     * Returns null when neither the event flag nor the all-event flag is known. Otherwise the
     * array holds the all-event toggle first, then the this-event toggle only when all-event
     * notifications are on, then the organizer toggle when its flag is known.
     */
    public CharSequence[] getSilenceOptions(Context context) {
        if (getNotificationEventActive() == -1 && getNotificationAllEventActive() == -1) {
            return null;
        }

        // The size must follow the same conditions as the fills below, or the ++index writes would
        // leave null slots or overflow. For example, all-event 1, event 0 and organizer -1 give
        // two items: muteAllEvent and activateThisEvent.
        int numberOfOptions = 1;
        if (getNotificationAllEventActive() == 1) {
            numberOfOptions++;
        }

        if (getNotificationProActive() != -1) {
            numberOfOptions++;
        }

        CharSequence[] items = new CharSequence[numberOfOptions];

        int index = 0;
        items[index] = context.getString(getNotificationAllEventActive() == 1 ?
                R.string.muteAllEvent : R.string.activateAllEvent);

        if (getNotificationAllEventActive() == 1) {
            // Filled only when all-event notifications are on.
            items[++index] = context.getString(getNotificationEventActive() == 1 ?
                    R.string.muteThisEvent : R.string.activateThisEvent);
        }

        if (getNotificationProActive() != -1) {
            // The index lands on 1 or 2 depending on whether the this-event item was added. For
            // example, all-event 0 and organizer 1 give activateAllEvent and muteEventOrganizer.
            items[++index] = context.getString(getNotificationProActive() == 1 ?
                    R.string.muteEventOrganizer : R.string.activateEventOrganize);
        }

        return items;
    }

    /**
     * Shows the not-silenced icon unless either flag is exactly 0, so the unknown value -1 counts
     * as not muted. All-event 1 with event 0 picks ic_silence.
     */
    public int getIconSilenceOptions() {
        return getNotificationAllEventActive() != 0 && getNotificationEventActive() != 0 ? R.drawable.ic_no_silence : R.drawable.ic_silence;
    }
}
