/*
 * Application subclass that holds process-wide state for the app. onCreate builds the Dagger
 * object graph before anything else, then loads a shared font from assets, starts Firebase and
 * creates the notification channel, so inject, plus and getObjectGraph only work after it has run.
 * Most fields are hand-off slots: one screen stores a list, a match, a group or an activity
 * reference here, and another screen reads it back through the getter. Another group of fields
 * tracks which activity is on screen and in what state, so that other code can ask whether a given
 * screen is open and visible before it acts. A few boolean flags let one screen tell another that
 * it should refresh its data when it resumes.
 */
package com.ixdalia;

import android.app.Activity;
import android.app.Application;
import android.graphics.Typeface;

import com.google.firebase.FirebaseApp;
import com.ixdalia.data.firebase.FCMMessageReceiver;
import com.ixdalia.di.RootModule;
import com.ixdalia.di.SingletonBookingsModule;
import com.ixdalia.modelo.Amigo;
import com.ixdalia.modelo.ConjuntoDeportes;
import com.ixdalia.modelo.ContactoTelefono;
import com.ixdalia.modelo.Deporte;
import com.ixdalia.modelo.FiltroPartidoInteresante;
import com.ixdalia.modelo.GrupoTodaInfo;
import com.ixdalia.modelo.JugadorGrupoSimplificado;
import com.ixdalia.modelo.LocalizacionMapa;
import com.ixdalia.modelo.Login;
import com.ixdalia.modelo.Partido;
import com.ixdalia.modelo.PartidoInfo;
import com.ixdalia.modelo.PuntoMapa;
import com.ixdalia.util.PreferencesNews;
import com.ixdalia.util.Utils;

import dagger.ObjectGraph;

import java.util.ArrayList;
import java.util.List;

public class MyApp extends Application {
    /**
     * Static, so getFontTransformers can hand it out without an instance; it stays null until
     * onCreate has loaded it.
     */
    private static Typeface fontTransformers;
    /**
     * Built once in initializeDependencyInjector; inject, plus and getObjectGraph all read it and
     * assume it is already set.
     */
    private ObjectGraph objectGraph;

    /**
     * Backs both accessor pairs, getMyState/setMyState and getState/setState, so a value written
     * through either pair is seen by both.
     */
    private String myState;
    /**
     * The list fields from here on start as null, except those given an initial value, and keep
     * the same list object the caller passed in rather than a copy.
     */
    ArrayList<Amigo> amigosEligeJugadoresSeleccionados;
    ArrayList<Amigo> amigosEligeJugadores;
    ArrayList<PuntoMapa> puntosPasar;
    ArrayList<Amigo> destinatariosPasar;
    ArrayList<Partido> partidosPasar;
    ArrayList<String> jugadoresNoRegistradosPasar;
    ArrayList<Amigo> jugadoresAnadidosPasar;
    PartidoInfo partidoPasar;
    ArrayList<Amigo> amigos;
    ArrayList<Partido> partidosAgrupadosPasar;
    ArrayList<Deporte> deportes;
    /**
     * Starts as an empty list, so the getter returns non-null until a caller replaces it.
     */
    ArrayList<ContactoTelefono> contactosNoMiembrosPasarPantallaAmigosTuyosNoIxdalia = new ArrayList<>();
    GrupoTodaInfo grupoPasar;
    GrupoTodaInfo grupoEditarPasar;

    /**
     * This and the next flag are cleared by setPartidoPasarToolbarEvento whenever the stored event
     * is replaced by one with a different idEvento.
     */
    boolean telefonos = false;
    boolean telefonoAdmin = false;
    /**
     * Null means the activated sports have not been set yet; the name string starts empty instead.
     */
    ArrayList<Deporte> deportesActivados = null;
    ArrayList<Integer> idDeportesActivados = null;
    String nombresDeportesActivados = "";

    ArrayList<Integer> deportesPasar;
    PartidoInfo partidoPasarToolbarEvento;

    /**
     * -1 means no activity is recorded; marcarActivityComoCerrada writes this value back, and
     * isPantallaAbiertaYVisualizada and isPantallaAbiertaYPantallaApagada treat it as "no screen".
     */
    int idActivityActual = -1;
    /**
     * When this is -1, the two isPantalla queries match on the activity id alone and ignore the
     * campo they are given.
     */
    int campoExtraIdActivityActual = -1; //id de chat, id de partido...
    boolean necesitaActualizarForo = false;
    boolean necesitaActualizarConversacion = false;
    boolean necesitaActualizarForoPartido = false;
    byte estadoActivityActual = Utils.ESTADO_ACTIVITY_SIN_ESTADO_DEFAULT; //1 = está abierta y es la actualmente visible. 2 = está abierta pero pantalla apagada. -1 = ninguna

    boolean necesitaAbrirPantallaAmigosContactos = false;
    boolean estaComprobandoNuevosAmigosContactos = false;

    boolean actualizaPartidoVuelvoSolicitudesIngreso = false;
    boolean necesitaActualizarSaldo = false;

    /**
     * Starts as an empty list, so readers get a non-null list before any screen stores one.
     */
    ArrayList<JugadorGrupoSimplificado> contactosMiembrosPasarPerfilJugador = new ArrayList<>();

    boolean intentarComprarTiketPartidoInscrito = false;
    boolean intentarComprarTiketPartidoNoInscrito = false;
    boolean intentarAnadirJugadoresSoloTiket = false;

    boolean acabaOrganizarPartido = false;
    boolean acabaCrearClub = false;

    /**
     * Created eagerly, so getClaseLocalizacionMapa is non-null unless a caller stores null.
     */
    LocalizacionMapa localizacionMapa = new LocalizacionMapa();


    /**
     * These fields hold live Activity references that other screens and fragments fetch in order
     * to call back into them.
     */
    Activity activityPasarFragment;
    ArrayList<ConjuntoDeportes> deportesPasarFragment;
    MisPartidos activityPasarFragmentMisPartidos;
    FragmentActivityPantallaPartido activityPasarFragmentPartido;

    PreferencesNews prefenciasNews = null;

    /**
     * Starts empty, so callers can iterate it without a null check until it is replaced.
     */
    ArrayList<FiltroPartidoInteresante> filtrosPartidosInteresantes = new ArrayList<>();
    boolean hanCambiadoLosMiembrosGrupo = false;
    /**
     * Lazily filled by getPhotoProfileServer from the stored login; null means it has not been
     * read yet.
     */
    String photoProfileServer = null;

    boolean refreshMessages = false;

    /**
     * The graph is built first, so any injection that runs later in startup finds it ready.
     */
    @Override public void onCreate() {
        super.onCreate();
        initializeDependencyInjector();

        // Reassigned on every process start, because the static field does not outlive the
        // process.
        fontTransformers = Typeface.createFromAsset(getAssets(), "fonts/Transformers.ttf");

        FirebaseApp.initializeApp(this);

        // Crear el canal de notificaciones
        FCMMessageReceiver.createNotificationChannel(this);
    }

    /**
     * Returns null if it is called before Application.onCreate has run.
     */
    public static Typeface getFontTransformers() {
        return fontTransformers;
    }

    /**
     * Fills the injectable fields of the given object from the application-wide graph.
     */
    public void inject(Object object) {
        objectGraph.inject(object);
    }

    /**
     * Returns a child graph that extends the application graph with the given modules; the
     * application graph itself is left unchanged. A null list is rejected with
     * IllegalArgumentException.
     */
    public ObjectGraph plus(List<Object> modules) {
        if (modules == null) {
            throw new IllegalArgumentException(
                    "You can't plus a null module, review your getModules() implementation");
        }
        return objectGraph.plus(modules.toArray());
    }

    /**
     * Creates the graph from getModules, injects this application's own fields, then performs the
     * static injections that the modules declare.
     */
    private void initializeDependencyInjector() {
        objectGraph = ObjectGraph.create(getModules());
        objectGraph.inject(this);

        objectGraph.injectStatics();
    }

    public ObjectGraph getObjectGraph() {
        return objectGraph;
    }

    /**
     * The modules that make up the application-wide object graph.
     */
    private Object[] getModules() {
        // RootModule receives this application instance, so its bindings can depend on it.
        return new Object[]{ new RootModule(this), new SingletonBookingsModule() };
    }

    public ArrayList<Amigo> getAmigosEligeJugadoresSeleccionados() {
        return amigosEligeJugadoresSeleccionados;
    }

    public void setAmigosEligeJugadoresSeleccionados(ArrayList<Amigo> amigosSeleccionados) {
        this.amigosEligeJugadoresSeleccionados = amigosSeleccionados;
    }

    public ArrayList<Amigo> getAmigosEligeJugadores() {
        return amigosEligeJugadores;
    }

    public void setAmigosEligeJugadores(ArrayList<Amigo> amigos) {
        this.amigosEligeJugadores = amigos;
    }

    public ArrayList<PuntoMapa> getPuntosPasar() {
        return puntosPasar;
    }

    public void setPuntosPasar(ArrayList<PuntoMapa> puntosPasar) {
        this.puntosPasar = puntosPasar;
    }

    public ArrayList<Amigo> getDestinatariosPasar() {
        return destinatariosPasar;
    }

    public void setDestinatariosPasar(ArrayList<Amigo> destinatariosPasar) {
        this.destinatariosPasar = destinatariosPasar;
    }

    public ArrayList<String> getJugadoresNoRegistradosPasar() {
        return jugadoresNoRegistradosPasar;
    }

    public void setJugadoresNoRegistradosPasar(ArrayList<String> jugadoresNoRegistradosPasar) {
        this.jugadoresNoRegistradosPasar = jugadoresNoRegistradosPasar;
    }

    public ArrayList<Amigo> getJugadoresAnadidosPasar() {
        return jugadoresAnadidosPasar;
    }

    public void setJugadoresAnadidosPasar(ArrayList<Amigo> jugadoresAnadidosPasar) {
        this.jugadoresAnadidosPasar = jugadoresAnadidosPasar;
    }

    public PartidoInfo getPartidoPasar() {
        return partidoPasar;
    }

    public void setPartidoPasar(PartidoInfo partidoPasar) {
        this.partidoPasar = partidoPasar;
    }

    public ArrayList<ContactoTelefono> getContactosNoMiembrosPasarPantallaAmigosTuyosNoIxdalia() {
        return contactosNoMiembrosPasarPantallaAmigosTuyosNoIxdalia;
    }

    public void setContactosNoMiembrosPasarPantallaAmigosTuyosNoIxdalia(ArrayList<ContactoTelefono> contactosNoMiembrosPasarPantallaAmigosTuyosNoIxdalia) {
        this.contactosNoMiembrosPasarPantallaAmigosTuyosNoIxdalia = contactosNoMiembrosPasarPantallaAmigosTuyosNoIxdalia;
    }

    public ArrayList<Amigo> getAmigos() {
        return amigos;
    }

    public void setAmigos(ArrayList<Amigo> amigos) {
        this.amigos = amigos;
    }

    public ArrayList<Partido> getPartidosAgrupadosPasar() {
        return partidosAgrupadosPasar;
    }

    public void setPartidosAgrupadosPasar(ArrayList<Partido> partidosAgrupadosPasar) {
        this.partidosAgrupadosPasar = partidosAgrupadosPasar;
    }

    public String getMyState() {
        return myState;
    }

    public void setMyState(String myState) {
        this.myState = myState;
    }

    public ArrayList<Deporte> getDeportes() {
        return deportes;
    }

    public void setDeportes(ArrayList<Deporte> deportes) {
        this.deportes = deportes;
    }

    public ArrayList<Deporte> getDeportesActivados() {
        return deportesActivados;
    }

    public void setDeportesActivados(ArrayList<Deporte> deportesActivados) {
        this.deportesActivados = deportesActivados;
    }

    public boolean isHanCambiadoLosMiembrosGrupo() {
        return hanCambiadoLosMiembrosGrupo;
    }

    public void setHanCambiadoLosMiembrosGrupo(boolean hanCambiadoLosMiembrosGrupo) {
        this.hanCambiadoLosMiembrosGrupo = hanCambiadoLosMiembrosGrupo;
    }

    public ArrayList<Integer> getDeportesPasar() {
        return deportesPasar;
    }

    public void setDeportesPasar(ArrayList<Integer> deportesPasar) {
        this.deportesPasar = deportesPasar;
    }

    /**
     * Same field as getMyState.
     */
    public String getState() {
        return myState;
    }

    public void setState(String state) {
        this.myState = state;
    }

    public ArrayList<Partido> getPartidosPasar() {
        return partidosPasar;
    }

    public void setPartidosPasar(ArrayList<Partido> partidosPasar) {
        this.partidosPasar = partidosPasar;
    }

    public boolean isActualizaPartidoVuelvoSolicitudesIngreso() {
        return actualizaPartidoVuelvoSolicitudesIngreso;
    }

    public void setActualizaPartidoVuelvoSolicitudesIngreso(boolean actualizaPartidoVuelvoSolicitudesIngreso) {
        this.actualizaPartidoVuelvoSolicitudesIngreso = actualizaPartidoVuelvoSolicitudesIngreso;
    }

    public PartidoInfo getPartidoPasarToolbarEvento() {
        return partidoPasarToolbarEvento;
    }

    /**
     * Resets the two phone flags when the incoming event differs from the stored one. Example:
     * stored idEvento 5 and new idEvento 7 sets telefonos and telefonoAdmin to false; new idEvento
     * 5 keeps them. If either the old or the new value is null, the flags are kept.
     */
    public void setPartidoPasarToolbarEvento(PartidoInfo partidoPasarToolbarEvento) {
        try {
            PartidoInfo part = this.partidoPasarToolbarEvento;
            // The old value must be read before the assignment below, because the comparison needs
            // the event that is about to be replaced.
            if (part != null && partidoPasarToolbarEvento != null && part.idEvento != partidoPasarToolbarEvento.idEvento) {
                telefonoAdmin = false;
                telefonos = false;
            }
        } catch (Exception e) {

        }
        // The assignment happens after the try block, so the new value is stored even when the
        // comparison throws.
        this.partidoPasarToolbarEvento = partidoPasarToolbarEvento;
    }


    public GrupoTodaInfo getGrupoPasar() {
        return grupoPasar;
    }

    public void setGrupoPasar(GrupoTodaInfo grupo) {
        try {
            this.grupoPasar = grupo;
        } catch (Exception e) {

        }
    }

    public boolean isTelefonos() {
        return telefonos;
    }

    public void setTelefonos(boolean telefonos) {
        this.telefonos = telefonos;
    }

    public boolean isTelefonoAdmin() {
        return telefonoAdmin;
    }

    public void setTelefonoAdmin(boolean telefonoAdmin) {
        this.telefonoAdmin = telefonoAdmin;
    }

    public GrupoTodaInfo getGrupoEditarPasar() {
        return grupoEditarPasar;
    }

    public void setGrupoEditarPasar(GrupoTodaInfo grupoEditarPasar) {
        this.grupoEditarPasar = grupoEditarPasar;
    }

    public ArrayList<Integer> getIdDeportesActivados() {
        return idDeportesActivados;
    }

    public void setIdDeportesActivados(ArrayList<Integer> idDeportesActivados) {
        this.idDeportesActivados = idDeportesActivados;
    }

    public String getNombresDeportesActivados() {
        return nombresDeportesActivados;
    }

    public void setNombresDeportesActivados(String nombresDeportesActivados) {
        this.nombresDeportesActivados = nombresDeportesActivados;
    }

    public int getIdActivityActual() {
        return idActivityActual;
    }

    public void setIdActivityActual(int id) {
        idActivityActual = id;
    }

    public int getCampoExtraIdActivityActual() {
        return campoExtraIdActivityActual;
    }

    public void setCampoExtraIdActivityActual(int campo) {
        campoExtraIdActivityActual = campo;
    }

    public byte getEstadoActivityActual() {
        return estadoActivityActual;
    }

    public void setEstadoActivityActual(byte estado) {
        estadoActivityActual = estado;
    }

    public boolean isNecesitaActualizarForo() {
        return necesitaActualizarForo;
    }

    public void setNecesitaActualizarForo(boolean necesitaActualizarForo) {
        this.necesitaActualizarForo = necesitaActualizarForo;
    }

    /**
     * Overwrites the id, campo and state whatever was recorded before, so the last screen to call
     * this becomes the current one.
     */
    public void marcarActivityComoAbiertaYVisualizada(int id, int campo) {
        setIdActivityActual(id);
        setCampoExtraIdActivityActual(campo);
        setEstadoActivityActual(Utils.ESTADO_ACTIVITY_ABIERTA_Y_VISUALIZADA);
    }

    /**
     * Same as above, but it records the state in which the screen is open while the display is
     * off.
     */
    public void marcarActivityComoAbiertaYPantallaApagada(int id, int campo) {
        setIdActivityActual(id);
        setCampoExtraIdActivityActual(campo);
        setEstadoActivityActual(Utils.ESTADO_ACTIVITY_ABIERTA_Y_PANTALLA_APAGADA);
    }

    /**
     * Clears the record only when both the id and the campo match what is stored and the stored
     * state is not open-and-visible. Example: stored (3, 10, screen off) and a call with (3, 10)
     * resets everything to -1 and the default state; stored (3, 10, visible) is left as it is. A
     * call with a different id or campo does nothing, so a closing screen cannot erase the record
     * of a screen that was marked after it.
     */
    public void marcarActivityComoCerrada(int id, int campo) {
        if (getIdActivityActual() == id && campo == campoExtraIdActivityActual) {
            if (getEstadoActivityActual() == Utils.ESTADO_ACTIVITY_ABIERTA_Y_VISUALIZADA) {
                //no hagas nada
            } else {
                setIdActivityActual(-1);
                setCampoExtraIdActivityActual(-1);
                setEstadoActivityActual(Utils.ESTADO_ACTIVITY_SIN_ESTADO_DEFAULT);
            }
        }
    }

    public boolean isNecesitaActualizarConversacion() {
        return necesitaActualizarConversacion;
    }

    public void setNecesitaActualizarConversacion(boolean necesitaActualizarConversacion) {
        this.necesitaActualizarConversacion = necesitaActualizarConversacion;
    }

    public boolean isNecesitaActualizarForoPartido() {
        return necesitaActualizarForoPartido;
    }

    public void setNecesitaActualizarForoPartido(boolean necesitaActualizarForoPartido) {
        this.necesitaActualizarForoPartido = necesitaActualizarForoPartido;
    }

    /**
     * Returns false whenever no activity is recorded or the id differs. If a campo is recorded, it
     * must equal the argument; if not, the argument is ignored. Example: stored (4, -1, visible)
     * and a query with (4, 99) gives true; stored (4, 7, visible) and a query with (4, 8) gives
     * false.
     */
    public boolean isPantallaAbiertaYVisualizada(int id, int campo) {
        if (getIdActivityActual() != -1 && getIdActivityActual() == id) {
            if (getCampoExtraIdActivityActual() != -1) {
                if (getCampoExtraIdActivityActual() == campo && getEstadoActivityActual() == Utils.ESTADO_ACTIVITY_ABIERTA_Y_VISUALIZADA) {
                    return true;
                } else {
                    return false;
                }
            } else {
                if (getEstadoActivityActual() == Utils.ESTADO_ACTIVITY_ABIERTA_Y_VISUALIZADA) {
                    return true;
                } else {
                    return false;
                }
            }
        }

        return false;
    }

    public boolean isNecesitaAbrirPantallaAmigosContactos() {
        return necesitaAbrirPantallaAmigosContactos;
    }

    public void setNecesitaAbrirPantallaAmigosContactos(boolean necesitaAbrirPantallaAmigosContactos) {
        this.necesitaAbrirPantallaAmigosContactos = necesitaAbrirPantallaAmigosContactos;
    }

    public ArrayList<JugadorGrupoSimplificado> getContactosMiembrosPasarPerfilJugador() {
        return contactosMiembrosPasarPerfilJugador;
    }

    public void setContactosMiembrosPasarPerfilJugador(ArrayList<JugadorGrupoSimplificado> contactosMiembrosPasarPerfilJugador) {
        this.contactosMiembrosPasarPerfilJugador = contactosMiembrosPasarPerfilJugador;
    }

    public boolean isEstaComprobandoNuevosAmigosContactos() {
        return estaComprobandoNuevosAmigosContactos;
    }

    public void setEstaComprobandoNuevosAmigosContactos(boolean estaComprobandoNuevosAmigosContactos) {
        this.estaComprobandoNuevosAmigosContactos = estaComprobandoNuevosAmigosContactos;
    }

    /**
     * Same matching rules as isPantallaAbiertaYVisualizada, but it checks for the
     * open-with-display-off state.
     */
    public boolean isPantallaAbiertaYPantallaApagada(int id, int campo) {
        if (getIdActivityActual() != -1 && getIdActivityActual() == id) {
            if (getCampoExtraIdActivityActual() != -1) {
                if (getCampoExtraIdActivityActual() == campo && getEstadoActivityActual() == Utils.ESTADO_ACTIVITY_ABIERTA_Y_PANTALLA_APAGADA) {
                    return true;
                } else {
                    return false;
                }
            } else {
                if (getEstadoActivityActual() == Utils.ESTADO_ACTIVITY_ABIERTA_Y_PANTALLA_APAGADA) {
                    return true;
                } else {
                    return false;
                }
            }
        }

        return false;
    }

    public Activity getActivityPasarFragment() {
        return activityPasarFragment;
    }

    public void setActivityPasarFragment(Activity activityPasarFragment) {
        this.activityPasarFragment = activityPasarFragment;
    }

    public ArrayList<ConjuntoDeportes> getDeportesPasarFragment() {
        return deportesPasarFragment;
    }

    public void setDeportesPasarFragment(ArrayList<ConjuntoDeportes> deportesPasarFragment) {
        this.deportesPasarFragment = deportesPasarFragment;
    }

    public MisPartidos getActivityPasarFragmentMisPartidos() {
        return activityPasarFragmentMisPartidos;
    }

    public void setActivityPasarFragmentMisPartidos(MisPartidos activityPasarFragmentMisPartidos) {
        this.activityPasarFragmentMisPartidos = activityPasarFragmentMisPartidos;
    }

    public FragmentActivityPantallaPartido getActivityPasarFragmentPartido() {
        return activityPasarFragmentPartido;
    }

    public void setActivityPasarFragmentPartido(FragmentActivityPantallaPartido activityPasarFragmentPartido) {
        this.activityPasarFragmentPartido = activityPasarFragmentPartido;
    }

    public boolean isNecesitaActualizarSaldo() {
        return necesitaActualizarSaldo;
    }

    public void setNecesitaActualizarSaldo(boolean necesitaActualizarSaldo) {
        this.necesitaActualizarSaldo = necesitaActualizarSaldo;
    }

    public boolean isIntentarComprarTiketPartidoInscrito() {
        return intentarComprarTiketPartidoInscrito;
    }

    public void setIntentarComprarTiketPartidoInscrito(boolean intentarComprarTiketPartidoInscrito) {
        this.intentarComprarTiketPartidoInscrito = intentarComprarTiketPartidoInscrito;
    }

    public boolean isIntentarComprarTiketPartidoNoInscrito() {
        return intentarComprarTiketPartidoNoInscrito;
    }

    public void setIntentarComprarTiketPartidoNoInscrito(boolean intentarComprarTiketPartidoNoInscrito) {
        this.intentarComprarTiketPartidoNoInscrito = intentarComprarTiketPartidoNoInscrito;
    }

    public boolean isIntentarAnadirJugadoresSoloTiket() {
        return intentarAnadirJugadoresSoloTiket;
    }

    public void setIntentarAnadirJugadoresSoloTiket(boolean intentarAnadirJugadoresSoloTiket) {
        this.intentarAnadirJugadoresSoloTiket = intentarAnadirJugadoresSoloTiket;
    }

    public PreferencesNews getPrefenciasNews() {
        return prefenciasNews;
    }

    public void setPrefenciasNews(PreferencesNews prefenciasNews) {
        this.prefenciasNews = prefenciasNews;
    }

    public boolean isAcabaOrganizarPartido() {
        return acabaOrganizarPartido;
    }

    public void setAcabaOrganizarPartido(boolean acabaOrganizarPartido) {
        this.acabaOrganizarPartido = acabaOrganizarPartido;
    }

    public boolean isAcabaCrearClub() {
        return acabaCrearClub;
    }

    public void setAcabaCrearClub(boolean acabaCrearClub) {
        this.acabaCrearClub = acabaCrearClub;
    }

    public LocalizacionMapa getClaseLocalizacionMapa() {
        return localizacionMapa;
    }

    public void setClaseLocalizacionMapa(LocalizacionMapa localizacionMapa) {
        this.localizacionMapa = localizacionMapa;
    }

    public ArrayList<FiltroPartidoInteresante> getFiltrosPartidosInteresantes() {
        return filtrosPartidosInteresantes;
    }

    public void setFiltrosPartidosInteresantes(ArrayList<FiltroPartidoInteresante> filtrosPartidosInteresantes) {
        this.filtrosPartidosInteresantes = filtrosPartidosInteresantes;
    }


    /**
     * On the first call it reads the stored login through DaoFichero and caches its photo server.
     * If no login is stored, or its value is null, the field stays null and the next call reads
     * the file again. Once a value is cached, later changes to the stored login are not picked up.
     */
    public String getPhotoProfileServer() {
        if (photoProfileServer==null) {
            DaoFichero daoFichero = new DaoFichero();
            Login loginApp = daoFichero.leerJugador(this.getApplicationContext());
            if (loginApp!=null) {
                photoProfileServer = loginApp.photoProfilesServer;
            }
        }
        return photoProfileServer;
    }

    public boolean isRefreshMessages() {
        return refreshMessages;
    }

    public void setRefreshMessages(boolean refreshMessages) {
        this.refreshMessages = refreshMessages;
    }
}
