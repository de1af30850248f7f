/*
 * Hosts the main tabbed screen: a ViewPager2 with five fragment pages and a hand-built tab bar,
 * plus the navigation helpers that open the other screens of the app. onCreate reads the
 * notification extras, builds the page list, wires the pager and asks for notification and
 * location permissions. onResume then shows the update dialogs, replays a pending notification
 * redirect through irPaginaSegunTipo, or runs the background sports download and the follow-ups
 * left by earlier screens. Cross-screen state lives in MyApp flags (balance refresh, pending
 * contacts page, cached sports) and in the "MisPreferencias" SharedPreferences; the async tasks
 * and onActivityResult set these, and onResume consumes them. Tabs are 1-based in
 * irPestaniaNumero, while pager positions are 0-based.
 */
package com.ixdalia;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.suddenh4x.ratingdialog.AppRating;
import com.suddenh4x.ratingdialog.preferences.RatingThreshold;
import com.ixdalia.InterestingEvents.InterestingEventsActivity;
import com.ixdalia.data.ConexionServidor;
import com.ixdalia.data.firebase.AnalyticsEvent;
import com.ixdalia.data.firebase.FirebaseAnalyticsLogger;
import com.ixdalia.data.permissionManager.PermissionManager;
import com.ixdalia.data.permissionManager.PermissionManagerFactory;
import com.ixdalia.data.services.FusedLocationService;
import com.ixdalia.databinding.DialogLayoutNotificationBinding;
import com.ixdalia.databinding.MispartidosBinding;
import com.ixdalia.databinding.ToolbarGeneralBinding;
import com.ixdalia.modelo.ContactoTelefono;
import com.ixdalia.modelo.Deporte;
import com.ixdalia.modelo.Login;
import com.ixdalia.modelo.MiembrosNoMiembros;
import com.ixdalia.modelo.PRO;
import com.ixdalia.modelo.Tiempo;
import com.ixdalia.util.PreferencesNews;
import com.ixdalia.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends FragmentActivity so that MyAdapterFragment, a FragmentStateAdapter, can be built on it;
 * the instance keeps itself in the activity field and is stored in MyApp by the adapter's
 * constructor.
 */
public class MisPartidos extends FragmentActivity {

    private MispartidosBinding binding;
    /**
     * Application object cast once in onCreate; onResume, the sports task and the contacts and
     * profile helpers read and write its shared flags through this field.
     */
    private MyApp appState;

    /**
     * Permission launchers, registered in initPermissionManagers during onCreate, because AndroidX
     * only accepts registerForActivityResult before the activity is started.
     */
    private ActivityResultLauncher<String[]> requestLocalization;
    private ActivityResultLauncher<String[]> requestNotification;
    private PermissionManager permissionManagerLocalization;
    private PermissionManager permissionManagerNotification;

    /**
     * Screen ids stored in pantallasFragment and matched in MyAdapterFragment.createFragment; they
     * also equal 0-based pager positions, so a 1-based tab number is id + 1 (Pizarra 0 is tab 1,
     * PerfilJugador 4 is tab 5).
     */
    public static final int idPantallaPizarra           = 0; //empieza en 0
    public static final int idPantallaGrupos            = 1;
    public static final int idPantallaMisPartidos       = 2;
    /**
     * PROs and Torneos share the value 3, so onCreate adds only one of them; createFragment uses
     * Utils.idPowerseller to pick which fragment backs that page, since a comparison against
     * either constant cannot tell them apart.
     */
    public static final int idPantallaPROs              = 2+1;  //puede ser reemplazado por un torneo segun PowerSeller o no.
    public static final int idPantallaTorneos           = 2+1; //cuando no es PowerSeller se quita (sale PROs entonces) y tiene el mismo id.
    public static final int idPantallaPerfilJugador     = 2+2;

    /**
     * Request codes for startActivityForResult; onActivityResult acts only on the organize-event,
     * create-group, friend-requests and wallet codes, and results for the invitations and
     * sports-editing codes fall through every branch.
     */
    private static final int RESULT_CODE_ORGANIZAR_PARTIDO = 10;
    private static final int REQUEST_CODE_PANTALLA_INVITACIONES = 13;
    private static final int REQUEST_CODE_PANTALLA_EDITAR_DEPORTES = 14;
    private static final int REQUEST_CODE_PANTALLA_SOLICITUDES_AMISTAD = 16;
    private static final int REQUEST_CODE_PANTALLA_MONEDERO = 17;

    /**
     * Public flag raised before the profile tab is shown with a reload; irPerfilJugador sets it to
     * its argument and the PANTALLA_PERFIL_JUGADOR case sets it true, while this class never reads
     * it.
     */
    public boolean recargarPerfilJugador = false;

    /**
     * Copy of the incoming notification type kept for irPantallaEvento, which consumes it once;
     * tipoNotificacion itself is zeroed by onResume before the redirect runs, so the two values
     * must stay separate.
     */
    private int tipoNotificacionScreen;
    private int tipoNotificacion;
    /**
     * Target screen code and its numeric id from the launching intent; onResume hands them to
     * irPaginaSegunTipo, with the int id turned into a string (-1 when the extra is missing).
     */
    private int pantallaDondeIr;
    private int idAsociadoAPantalla;
    /**
     * Second redirect path, driven by a string extra instead of a numeric id; onResume uses it
     * only when tipoNotificacion is 0, and clears it first so the redirect happens once.
     */
    private boolean redirigirPantallaConcreta = false;
    private String extrasAsociadoPantallaConcreta = null;

    /**
     * Token of the stored player, filled only by AsyncClassContact.doInBackground; it stays null
     * until that task has run, and irPaginaSegunTipo passes it to irPantallaInfoJugador.
     */
    private String tokenGuardado;

    private AsyncClassContact taskContact;
    private MyAdapterFragment mAdapterFragmentos;
    /**
     * Screen ids in pager order, built in onCreate; its size bounds irPestaniaNumero and
     * irPestaniaTorneos and decides whether the tab bar is shown.
     */
    private ArrayList<Integer> pantallasFragment;
    private int playerId;

    /**
     * Sports list written by AsyncClassDescargarDeportes and copied into MyApp when that task
     * completes.
     */
    private ArrayList<Deporte> deportes = null;
    private AsyncClassDescargarDeportes taskDescargarDeportes;

    /**
     * References to the latest fragment instances, assigned in createFragment; each one stays null
     * until the pager creates its page, so every use checks for null first.
     */
    private FragmentPerfilJugador fragmentPerfilJugador = null;
    private FragmentGrupos fragmentGrupos = null;
    private FragmentPizarra fragmentPizarra = null;
    private FragmentPROs fragmentPROs = null;
    private FragmentTorneos fragmentTorneos = null;
    private FragmentMisPartidos fragmentPartidos = null;

    /**
     * 0-based pager position, updated by MyPageChangeListener; the tab bar and onBackPressed use
     * focusedPage + 1 as the tab number.
     */
    private int focusedPage = 0;
    /**
     * Sub-view of the groups tab that onBackPressed consults; irPaginaSegunTipo sets it to 1
     * before it shows the groups list.
     */
    private int opcionActivaGrupos = 1;

    /**
     * Two-step handshake after a group is created: onActivityResult sets both flags, the first
     * onResume clears only voyAPantallaGrupoRecienCreado, and the next onResume, on return from
     * the group screen, sees vuelveDeGrupoRecienCreado alone and refreshes tab 2.
     */
    private boolean vuelveDeGrupoRecienCreado = false;
    private boolean voyAPantallaGrupoRecienCreado = false;

    /**
     * Thread list handed to PreferencesNews.lanzaHiloDescargaFancybox by
     * comprobarFancyboxDespuesDeLogin.
     */
    private ArrayList<Thread> tareasFancybox = new ArrayList<>();

    private static final int RESULT_CREAR_GRUPO = 12;
    /**
     * Notification title and body from the extras. They start as empty strings but become null
     * when the bundle lacks the keys, which is why irPantallaEvento checks them for null; the
     * message dialog in irPaginaSegunTipo also shows them.
     */
    private String tituloNotificacion="";
    private String mensajeNotificacion="";

    /**
     * True only when the activity is launched with fromLogin; registerUserAccess clears it, so the
     * access registration runs at most once per launch.
     */
    private boolean isFromLogin = false;

    /**
     * This activity itself, used where lambdas, static-style helpers and inner tasks need the
     * outer instance.
     */
    private MisPartidos activity;

    /**
     * Opens the wallet top-up web page in PantallaNavegadorHTML. It needs a non-empty event id or
     * a non-empty token; when both are null or empty it shows the generic error toast and returns.
     * It raises MyApp's balance flag first, so a later MisPartidos.onResume reloads the profile
     * tab through recargarPerfilJugadorSiNecesario.
     */
    public static void irPantallaRecargarMonedero(String token, Activity activity, String cantidad, Tiempo tiempo,
                                                  String idEventoNecesarioParaContinuarCompra, boolean userBraintree,
                                                  String extrasAdicionales, int codigoVolverPantallaPartido ){
        if((idEventoNecesarioParaContinuarCompra==null || idEventoNecesarioParaContinuarCompra.equalsIgnoreCase("")) &&
            (token==null || token.equalsIgnoreCase(""))){
            Toast.makeText(activity.getBaseContext(), activity.getString(R.string.ocurrio_error), Toast.LENGTH_LONG).show();
            return;
        }

        if (Utils.isNetworkAvailable(activity)) {
            MyApp appState = (MyApp) activity.getApplicationContext();
            appState.setNecesitaActualizarSaldo(true);

            // Optional query parts start empty, so null arguments add nothing; for example,
            // cantidad "20" adds "&amount=20" and cantidad null adds nothing.
            String sCantidad = "";
            if (cantidad!=null)
                sCantidad = "&amount="+cantidad;

            String sTokenOintIdenvento = "";
            // A non-empty event id takes precedence, and the token is then not sent. A null or
            // empty event id sends the token.
            if(idEventoNecesarioParaContinuarCompra!=null && !idEventoNecesarioParaContinuarCompra.equalsIgnoreCase("")){
                sTokenOintIdenvento = "&eventoId=" + idEventoNecesarioParaContinuarCompra;
            } else{
                sTokenOintIdenvento = "&token="+token;
            }

            String sBraintree = "";
            if(userBraintree){
                sBraintree = "&braintree=1";
            }

            // A null extrasAdicionales becomes empty. The URL is built in this order: newCharge=1,
            // amount, event id or token, language, Utils.informacionAdicionalDevice, the braintree
            // flag, then the caller's extras.
            if (extrasAdicionales==null) extrasAdicionales = "";
            String urlCargar = "https://www.ixdalia.com/mobileapp/webapp?newCharge=1"
                    +sCantidad
                    +sTokenOintIdenvento
                    +"&idiomaMovil="+Utils.getIdiomaMovil()+Utils.informacionAdicionalDevice+sBraintree+extrasAdicionales;

            // FLAG_ACTIVITY_CLEAR_TOP: if a PantallaNavegadorHTML is already in the back stack,
            // the activities above it are closed and that one receives the intent.
            Intent i = new Intent(activity, PantallaNavegadorHTML.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            Bundle b = new Bundle();
            b.putString("urlCargar", urlCargar);
            b.putString("titulo", activity.getString(R.string.monedero));
            // A Tiempo turns on the page's countdown with its minutes and seconds; without one,
            // the countdown flag is sent as false.
            if(tiempo!=null) {
                b.putBoolean("ponerContadorTiempo",true);
                b.putInt("minutos", tiempo.min);
                b.putInt("segundos", tiempo.sec);
            } else {
                b.putBoolean("ponerContadorTiempo",false);
            }
            // continueWithBraintree is sent only in the token case, the same condition under which
            // the URL carries the token instead of the event id.
            if(idEventoNecesarioParaContinuarCompra==null || idEventoNecesarioParaContinuarCompra.equalsIgnoreCase("")) {
                b.putBoolean("continueWithBraintree", true);
            }
            i.putExtras(b);

            // Braintree users always get the browser's own request code, and
            // codigoVolverPantallaPartido is ignored for them; otherwise a positive code asks for
            // a result, and 0 or less starts the screen without one.
            if(userBraintree) {
                activity.startActivityForResult(i, PantallaNavegadorHTML.REQUEST_CODE_NAVEGADOR_BRAINTREE); //hay que pasar por comprobar braintree
            } else {
                if (codigoVolverPantallaPartido > 0)
                    activity.startActivityForResult(i, codigoVolverPantallaPartido);
                else
                    activity.startActivity(i);
            }
            // The slide animation applies to whichever start call ran above.
            activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

        } else {
            Toast.makeText(activity.getBaseContext(),  activity.getString(R.string.no_internet), Toast.LENGTH_LONG).show();
        }

    }

    @Override
    public void onBackPressed()
    {
        // The superclass only handles back while the groups tab shows members. Otherwise the task
        // is sent to the background.
        if((focusedPage+1==2 && opcionActivaGrupos==2)&& fragmentGrupos!=null) {
            super.onBackPressed();
            //el fragment se va atras de los miembros a los grupos, entonces no se cierra android.
            return;
        }
        // moveTaskToBack(true) keeps this activity and its fragments alive instead of finishing
        // them, so returning to the app shows the same tabs without recreating them.
        this.moveTaskToBack(true);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters here: extras are read before onResume uses the redirect fields, and
        // initPermissionManagers must run before isNotificationPermissionGranted, which uses the
        // managers it creates.
        super.onCreate(savedInstanceState);
        binding = MispartidosBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        activity = this;

        appState = ((MyApp) this.getApplicationContext());

        tipoNotificacionScreen=0;
        tipoNotificacion = 0;
        Bundle bundle = this.getIntent().getExtras();
        if(bundle!=null){

            //desglosar intent.
            tipoNotificacion = bundle.getInt("tipoNotificacion", 0);
            tipoNotificacionScreen = tipoNotificacion;
            pantallaDondeIr = bundle.getInt("pantallaDondeIr", 0);
            idAsociadoAPantalla = bundle.getInt("idAsocidadoAPantalla", -1);

            // Failures reading the optional extras are swallowed, so a malformed intent still
            // opens the main screen with the default values.
            try{
                tituloNotificacion = bundle.getString("tituloNotificacion");
                mensajeNotificacion = bundle.getString("mensajeNotificacion");
            } catch (Exception e){

            }

            try{
                redirigirPantallaConcreta = bundle.getBoolean("redirigirPantallaConcreta",false);
                if(bundle.getString("extrasAsociadoPantallaConcreta")!=null){
                    extrasAsociadoPantallaConcreta = bundle.getString("extrasAsociadoPantallaConcreta");
                }
            } catch(Exception e){

            }

            isFromLogin = bundle.getBoolean("fromLogin", false);

        }

        // Five screen ids in pager order. The fourth is Torneos for a powerseller
        // (Utils.idPowerseller > 0) and PROs otherwise; both equal 3, so the list is always 0, 1,
        // 2, 3, 4.
        pantallasFragment = new ArrayList<>();
        pantallasFragment.add(idPantallaPizarra);
        pantallasFragment.add(idPantallaGrupos);
        pantallasFragment.add(idPantallaMisPartidos);
        if(Utils.idPowerseller > 0)
            pantallasFragment.add(idPantallaTorneos);
        else
            pantallasFragment.add(idPantallaPROs);
        pantallasFragment.add(idPantallaPerfilJugador);
        // The adapter receives this same list object, so pager order and size always match
        // pantallasFragment.
        mAdapterFragmentos = new MyAdapterFragment(MisPartidos.this, pantallasFragment, MisPartidos.this);
        binding.pager.setAdapter(mAdapterFragmentos);

        // Swiping is disabled, so pages change only through setCurrentItem in irPestaniaNumero and
        // irPestaniaTorneos, and the callback keeps focusedPage in step with those calls.
        binding.pager.setUserInputEnabled(false);
        binding.pager.registerOnPageChangeCallback(new MyPageChangeListener());

        // idPantallaPROs is 3, but it is read here as a 1-based tab, so this selects pager
        // position 2, the FragmentMisPartidos page, as the starting screen.
        irPestaniaNumero(idPantallaPROs,false);
        // Draws the tab bar for the current focusedPage, with the full page count.
        actualizaPaginas(focusedPage+1, pantallasFragment.size());

        // Starts the fancybox download thread when MyApp's news preferences ask for it after
        // login.
        comprobarFancyboxDespuesDeLogin();

        initPermissionManagers();
        // Notification permission is handled first. When it is missing, the request callback calls
        // registerUserAccess whatever the answer, so the location handling still follows.
        if(isNotificationPermissionGranted()) {
            registerUserAccess();
        }

        DaoFichero df = new DaoFichero();
        Login jugador = df.leerJugador(MisPartidos.this);
        // Accounts not yet activated get the email dialog, posted 1500 ms later on the main looper
        // rather than shown during onCreate.
        if(jugador!=null) {
            if(jugador.accountNoActivated()) {
                new Handler(Looper.getMainLooper()).postDelayed(()->{
                    new DialogRequestEmail(this,this).show();
                },1500);

            }
        }

        // showIfMeetsConditions shows the rating prompt only when the thresholds set below are
        // met; otherwise the chain does nothing visible.
        new AppRating.Builder(this)
            .setMinimumLaunchTimes(50)          //Número de lanzamientos del app que han de pasar
            .setMinimumDays(10)                 //Número de días del primer lanzamiento que han de pasar
            .setMinimumLaunchTimesToShowAgain(5)//si terminas pulsando el botón de cancelar,  tras cuántos lanzamientos se provará a mostrar otra vez
            .setMinimumDaysToShowAgain(300)     //Si terminas pulsando el botón de cancelar, tras cuántos días le aparecerá una nueva
            .setRatingThreshold(RatingThreshold.FIVE) //número de estrellas que se deben seleccionar para redirigir a google play.
            .useGoogleInAppReview()              //In-App-Review
            .showIfMeetsConditions() ;
    }

    /**
     * Builds the location and notification managers and registers one RequestMultiplePermissions
     * launcher for each, feeding results to that manager's permissionCallback; launchRequest later
     * uses the matching launcher.
     */
    private void initPermissionManagers() {
        PermissionManagerFactory factory = new PermissionManagerFactory(this);
        permissionManagerLocalization = factory.getPermissionManager(PermissionManagerFactory.Type.LOCATION, true,false);
        requestLocalization = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(),
                permissionManagerLocalization.permissionCallback
        );

        permissionManagerNotification = new PermissionManagerFactory(this).getPermissionManager(PermissionManagerFactory.Type.NOTIFICATIONS, true,false);
        requestNotification = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(),
                permissionManagerNotification.permissionCallback
        );
    }


    /**
     * Starts the location service, either directly or after a granted location request; a denied
     * request does nothing. The flag is cleared before anything else, so a second call, such as
     * the one from the notification callback, returns at once.
     */
    private void registerUserAccess() {

        // Se registra el acceso del usuario solo cuando se viene del login.
        if(!isFromLogin) return;
        isFromLogin = false;

        boolean isPermissionLocatizationGranted = permissionManagerLocalization.isPermissionGranted();
        Log.d("PermissionStatus","checkPermissions: Localizacion granted? "+isPermissionLocatizationGranted);
        if (isPermissionLocatizationGranted) {

            getLocationAndRegisterAccess();
        } else {
            permissionManagerLocalization.launchRequest(
                    MisPartidos.this,
                    requestLocalization,
                    new PermissionManager.OnPermissionResult() {
                        @Override
                        public void onPermissionResult(boolean isGranted) {
                            Log.d("PermissionStatus","askPermissions: Localizacion granted? "+isGranted);
                            if(isGranted){
                                getLocationAndRegisterAccess();
                            }

                        }

                        // Nothing is done when the manager sends the user to the app settings
                        // instead of asking.
                        @Override
                        public void onOpenAppSettings() {

                        }
                    }
            );
        }
    }


    /**
     * Returns the current notification permission state. When the permission is missing it also
     * starts the request, and the answer, granted or not, continues into registerUserAccess;
     * onCreate therefore calls registerUserAccess directly only when this returns true.
     */
    private boolean isNotificationPermissionGranted() {

        boolean isPermissionNotificationGranted = permissionManagerNotification.isPermissionGranted();
        Log.d("PermissionStatus","checkPermissions: Notifications granted? "+isPermissionNotificationGranted);
        if (!isPermissionNotificationGranted) {
            permissionManagerNotification.launchRequest(
                    MisPartidos.this,
                    requestNotification,
                    new PermissionManager.OnPermissionResult() {
                        @Override
                        public void onPermissionResult(boolean isGranted) {
                            Log.d("PermissionStatus","askPermissions: Notifications granted? "+isGranted);
                            registerUserAccess();
                        }

                        @Override
                        public void onOpenAppSettings() {

                        }
                    }
            );
        }

        return isPermissionNotificationGranted;
    }


    /**
     * Starts FusedLocationService unless it is already running or this activity is finishing or
     * destroyed, so repeated calls do not start it twice and a late permission answer after the
     * activity closes starts nothing.
     */
    private void getLocationAndRegisterAccess() {
        if (!FusedLocationService.isMyServiceRunning(FusedLocationService.class, this) && !(MisPartidos.this).isFinishing()
                && !(MisPartidos.this).isDestroyed()) {
            startService(new Intent(this, FusedLocationService.class));
        }
    }


    /**
     * Redraws the tab bar from focusedPage with the full page count.
     */
    public void actualizaPaginaActual() {
        actualizaPaginas(focusedPage + 1, pantallasFragment.size());
    }

    /**
     * Only page changes made through setCurrentItem arrive here, since user swiping is disabled;
     * each one stores the 0-based position and rebuilds the tab bar using position + 1 as the
     * active tab.
     */
    private class MyPageChangeListener extends ViewPager2.OnPageChangeCallback {
        @Override
        public void onPageSelected(int posicion) {
            focusedPage = posicion;
            actualizaPaginas(focusedPage+1, pantallasFragment.size());
        }
    }

    /**
     * Opens event creation as a new event (editarEvento false, idEventoVolver -1) after clearing
     * MyApp's shared event; the result is handled under RESULT_CODE_ORGANIZAR_PARTIDO in
     * onActivityResult.
     */
    public void irPantallaOrganizarPartido(){
        Intent i = new Intent(this, PantallaOrganizarPartido.class);
        Bundle b = new Bundle();
        b.putBoolean("editarEvento", false);
        b.putInt("idEventoVolver", -1);
        ((MyApp)activity.getApplicationContext()).setPartidoPasar(null);
        i.putExtras(b);
        startActivityForResult(i, RESULT_CODE_ORGANIZAR_PARTIDO);
    }

    /**
     * Opens ListaPartidosInteresantes; the next list helpers open the same activity and differ
     * only in the tipo and titulo extras.
     */
    public void irPantallaProximasTimpikadas(){

        Intent i = new Intent(MisPartidos.this, ListaPartidosInteresantes.class);
        Bundle b = new Bundle();
        b.putString("tipo","Timpikadas");
        b.putString("titulo", getString(R.string.timpikadas));
        b.putBoolean("tienesVariableGlobal", false);
        i.putExtras(b);
        startActivity(i);

    }

    /**
     * Powersellers get the list activity with tipo "Interesantes"; everyone else gets
     * InterestingEventsActivity with an empty bundle.
     */
    public void irPantallaPartidosInteresantes(){
        Intent i;
        Bundle b = new Bundle();
        if(Utils.idPowerseller > 0){
            i = new Intent(MisPartidos.this, ListaPartidosInteresantes.class);
            b.putString("tipo","Interesantes");
            b.putString("titulo", getString(R.string.partidosInteresantes));
            b.putBoolean("tienesVariableGlobal", false);
        } else {
            i = new Intent(MisPartidos.this, InterestingEventsActivity.class);
        }

        i.putExtras(b);
        startActivity(i);
    }

    public void irPantallaPartidosProximos(){

        Intent i = new Intent(MisPartidos.this, ListaPartidosInteresantes.class);
        Bundle b = new Bundle();
        b.putString("tipo","Proximos");
        b.putString("titulo",getString(R.string.proximos));
        b.putBoolean("tienesVariableGlobal", false);
        i.putExtras(b);
        startActivity(i);
    }

    public void irPantallaPartidosRecientes(){

        Intent i = new Intent(MisPartidos.this, ListaPartidosInteresantes.class);
        Bundle b = new Bundle();
        b.putString("tipo","Recientes");
        b.putString("titulo",getString(R.string.recientes));
        b.putBoolean("tienesVariableGlobal", false);
        i.putExtras(b);
        startActivity(i);
    }

    public void irPantallaBuscarPartidos(){
        Intent i = new Intent(MisPartidos.this, PantallaBuscarPartidos.class);
        Bundle b = new Bundle();
        i.putExtras(b);
        startActivity(i);
    }

    public void irPantallaBuscarClubs(){
        Intent i = new Intent(MisPartidos.this, PantallaBuscarClubs.class);
        Bundle b = new Bundle();
        i.putExtras(b);
        startActivity(i);
    }

    /**
     * CLEAR_TOP with editarGrupo false opens the create-group form; a created group comes back
     * under RESULT_CREAR_GRUPO and is opened from onActivityResult.
     */
    public void irPantallaCrearGrupo() {
        Intent i = new Intent(MisPartidos.this, PantallaGrupoCrear.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.putExtra("editarGrupo",false);
        startActivityForResult(i, RESULT_CREAR_GRUPO);
    }

    /**
     * Like most helpers here, it checks the network first and only shows the no-internet toast
     * when offline. MyApp's shared group is cleared first, so from here the group screen receives
     * only the id in the extras.
     */
    public void irPantallaGrupo(int id2) {
        if (Utils.isNetworkAvailable(activity)) {
            ((MyApp) activity.getApplicationContext()).setGrupoPasar(null);
            Intent intent = new Intent(MisPartidos.this, PantallaGrupo.class);
            Bundle bundle = new Bundle();
            bundle.putInt("idGrupo", id2);
            intent.putExtras(bundle);
            startActivity(intent);
            activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        } else {
            Toast.makeText(activity.getBaseContext(), getString(R.string.no_internet), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Tab 2 is the groups page, at pager position 1.
     */
    public void irPantallaMisGrupos(){
        irPestaniaNumero(2,false);
    }

    public void irPantallaMensajesConversacion(int idConversacion){
        if (Utils.isNetworkAvailable(activity)) {
            Intent intent = new Intent(MisPartidos.this, PantallaMensajesConversacion.class);
            Bundle bundle = new Bundle();
            bundle.putInt("idConversacion",idConversacion);
            intent.putExtras(bundle);
            startActivity(intent);
            activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        } else {
            Toast.makeText(activity.getBaseContext(), getString(R.string.no_internet), Toast.LENGTH_LONG).show();
        }
    }


    /**
     * The friends screen is started with the friend-requests code, so its result goes through the
     * opcion handling in onActivityResult.
     */
    public void irPantallaAmigos(){
        if (Utils.isNetworkAvailable(activity)) {
            Intent intent = new Intent(activity, PantallaAmigos.class);
            Bundle bundle = new Bundle();
            intent.putExtras(bundle);
            startActivityForResult(intent, REQUEST_CODE_PANTALLA_SOLICITUDES_AMISTAD);
            activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        } else {
            Toast.makeText(activity.getBaseContext(), getString(R.string.no_internet), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Uses the wallet code; a RESULT_OK return makes onActivityResult refresh the wallet amount on
     * the profile fragment.
     */
    public void irPantallaMonedero(){
        if (Utils.isNetworkAvailable(activity)) {
            Intent intent = new Intent(activity, PantallaMonedero.class);
            Bundle bundle = new Bundle();
            intent.putExtras(bundle);
            startActivityForResult(intent, REQUEST_CODE_PANTALLA_MONEDERO);
            activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        } else {
            Toast.makeText(activity.getBaseContext(), getString(R.string.no_internet), Toast.LENGTH_LONG).show();
        }
    }

    public void irPantallaEditarDeportes(){
        if (Utils.isNetworkAvailable(activity)) {
            Intent intent = new Intent(MisPartidos.this, PantallaEditarDeportes.class);
            Bundle bundle = new Bundle();
            intent.putExtras(bundle);
            startActivityForResult(intent, REQUEST_CODE_PANTALLA_EDITAR_DEPORTES);
            activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        } else {
            Toast.makeText(activity.getBaseContext(), getString(R.string.no_internet), Toast.LENGTH_LONG).show();
        }
    }

    public void irPantallaInvitaciones(){
        if (Utils.isNetworkAvailable(activity)) {
            Intent intent = new Intent(MisPartidos.this, PantallaInvitaciones.class);
            Bundle bundle = new Bundle();
            intent.putExtras(bundle);
            startActivityForResult(intent, REQUEST_CODE_PANTALLA_INVITACIONES);
        } else {
            Toast.makeText(activity.getBaseContext(), getString(R.string.no_internet), Toast.LENGTH_LONG).show();
        }
    }

    public void irPantallaPrefHorarias(){
        if (Utils.isNetworkAvailable(activity)) {
            Intent intent = new Intent(MisPartidos.this, PantallaPreferenciasHorarias.class);
            Bundle bundle = new Bundle();
            intent.putExtras(bundle);
            startActivity(intent);
            activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        } else {
            Toast.makeText(activity.getBaseContext(), getString(R.string.no_internet), Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Opens another player's profile, with fixed idEventoParaVolver 0 and tipoBoton 2.
     */
    public void irPantallaInfoJugador (int userId, String token){
        if (Utils.isNetworkAvailable(activity)) {
            Intent intent = new Intent(activity, PantallaInfoJugador.class);
            Bundle bundle = new Bundle();
            bundle.putInt("userId",userId);
            bundle.putString("token", token);
            bundle.putInt("idEventoParaVolver", 0); //0 porque no es necesario.
            bundle.putInt("tipoBoton",2);
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            Toast.makeText(activity.getBaseContext(), getString(R.string.no_internet), Toast.LENGTH_LONG).show();
        }
    }

    public void irPantallaMensajes (){
        if (Utils.isNetworkAvailable(activity)) {
            Intent intent = new Intent(MisPartidos.this, PantallaMensajes.class);
            startActivity(intent);
            activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        } else {
            Toast.makeText(activity.getBaseContext(), getString(R.string.no_internet), Toast.LENGTH_LONG).show();
        }
    }

    //listado de pros y detalles vendedor
    public void irPantallaPROs(){
        // Tab 4 is pager position 3, the PROs or Torneos page; with actualizar true,
        // irPestaniaNumero resets it only when that page is PROs.
        if (Utils.isNetworkAvailable(activity)) {
            irPestaniaNumero(4,true);
        } else {
            Toast.makeText(activity.getBaseContext(), getString(R.string.no_internet), Toast.LENGTH_LONG).show();
        }
    }

    public void isPantallaDetailPRO(PRO pro){

        if (Utils.isNetworkAvailable(activity)) {
            Intent intent = new Intent(MisPartidos.this, PantallaDetailsPRO.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("pro", pro);
            intent.putExtras(bundle);
            startActivity(intent);
            activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        } else {
            Toast.makeText(activity.getBaseContext(), getString(R.string.no_internet), Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Same as irPantallaMensajesConversacion, but before opening it writes mensajesLeidos = true
     * to MisPreferencias. apply updates memory at once and writes to disk asynchronously.
     */
    public void irPantallaMensajesConversacionNotificacionPush(int idConversacion){

        if (Utils.isNetworkAvailable(activity)) {
            Intent intent = new Intent(MisPartidos.this, PantallaMensajesConversacion.class);
            Bundle bundle = new Bundle();
            bundle.putInt("idConversacion",idConversacion);
            intent.putExtras(bundle);

            SharedPreferences preferences = getSharedPreferences("MisPreferencias", Context.MODE_PRIVATE);
            SharedPreferences.Editor spe = preferences.edit();
            spe.putBoolean("mensajesLeidos", true);
            spe.apply();

            startActivity(intent);

        } else {
            Toast.makeText(activity.getBaseContext(),  activity.getString(R.string.no_internet), Toast.LENGTH_LONG).show();
        }
    }

    public void irPerfilJugador(boolean forzarRefrescarPerfil) {
        //Va a la pestaña del perfil del jugador, refrescándolo si se pide.
        recargarPerfilJugador =forzarRefrescarPerfil;

        // Tab 5 is the profile page at position 4; the same boolean is passed as actualizar, so a
        // reload also runs reseteaVariablesOncreate on the fragment.
        irPestaniaNumero(5, forzarRefrescarPerfil);
    }

    public void compruebaNuevosAmigosContactos(){
        // Starts the contacts check unless one is already running, the user was already notified
        // (a persisted preference), or a contacts page is already pending in MyApp.
        SharedPreferences preferences = getSharedPreferences("MisPreferencias", Context.MODE_PRIVATE);
        boolean seLeHaNotificadoDePosiblesAmigosAgenda = preferences.getBoolean("seLeHaNotificadoDePosiblesAmigosAgenda", false);
        if(appState.isEstaComprobandoNuevosAmigosContactos() || seLeHaNotificadoDePosiblesAmigosAgenda || appState.isNecesitaAbrirPantallaAmigosContactos())
            return; //ya ha pasado, mejor no repetir nada.
        taskContact = new AsyncClassContact();
        taskContact.execute();
    }


    /**
     * Background contacts match: reads the phone contacts, asks the server which of them are
     * members, and keeps the ContactoTelefono entries of the non-members. onPostExecute turns the
     * result into MyApp flags and lists, which onResume consumes through
     * irPaginaContactosEnIxdaliaSiNecesario.
     */
    public class AsyncClassContact extends AsyncTask<Void, Integer, Void> {
        MiembrosNoMiembros miembrosNoMiembros;
        ArrayList<ContactoTelefono> contactosEncontradosNoIxdalia;
        /**
         * Its own MyApp reference, set in onPreExecute on the UI thread; it shadows the activity's
         * field of the same name.
         */
        MyApp appState;

        @Override
        protected void onPreExecute() {
            try{
                // Raises the in-progress flag that makes compruebaNuevosAmigosContactos skip new
                // runs until onPostExecute lowers it.
                appState =((MyApp)getApplicationContext());
                appState.setEstaComprobandoNuevosAmigosContactos(true);
            } catch(Exception ignored){

            }
        }

        @Override
        protected Void doInBackground(Void... voids) {

            ConexionServidor conexionServidor = new ConexionServidor();
            DaoFichero df = new DaoFichero();
            Login jugador = df.leerJugador(getApplicationContext());

            // With no stored player both results stay null; onPostExecute then stores an empty
            // non-member list and leaves the contacts page closed.
            if (jugador != null) {
                // Also fills the activity's tokenGuardado and playerId as a side effect.
                tokenGuardado = jugador.token;
                playerId = jugador.id;

                //1. agenda del movil.
                ArrayList<ContactoTelefono> agendaContactos = PantallaAmigosTuyosEnIxdalia.getAgendaContactos(activity.getApplicationContext(), tokenGuardado, null);

                //2. Se pide al servidor qué contactos son miembros y cuáles no.
                miembrosNoMiembros = conexionServidor.getGroupInformation(tokenGuardado, -1, Utils.getIdiomaMovil(), agendaContactos, 27);

                //3. si hay no miembros tengo que coger los ContactoTelefono de los no miembros.
                contactosEncontradosNoIxdalia = getContactosCorrespondesIds(miembrosNoMiembros.idsNoMiembros, agendaContactos);
            }

            return null;
        }

        /**
         * For each non-member id, in order, adds the first contact whose getIdInternoTelefono
         * matches ignoring case; ids with no match are skipped, and a repeated id adds its contact
         * again. For example, ids [7, 9] over contacts [9, 4, 7] give [contact 7, contact 9].
         */
        public ArrayList<ContactoTelefono> getContactosCorrespondesIds(ArrayList <String> idsNoMenbro, ArrayList<ContactoTelefono> agendaContactos){
            ArrayList <ContactoTelefono> list2 = new ArrayList<>();
            for(String id : idsNoMenbro){
                for(ContactoTelefono contaco : agendaContactos){
                    if(contaco.getIdInternoTelefono().equalsIgnoreCase(id)){
                        list2.add(contaco);
                        break;
                    }
                }
            }
            return list2;
        }

        @Override
        protected void onPostExecute(Void params) {
            try {
                //Se abre la pantalla de contactos si hay miembros o contactos no miembros.

                appState.setNecesitaAbrirPantallaAmigosContactos(false);
                if(miembrosNoMiembros!=null && !miembrosNoMiembros.miembros.isEmpty()){
                    appState.setNecesitaAbrirPantallaAmigosContactos(true);
                    appState.setContactosMiembrosPasarPerfilJugador(miembrosNoMiembros.miembros);
                    //4. paso también los contactos no miembros para poner la opción de invitar.
                    if(contactosEncontradosNoIxdalia==null || contactosEncontradosNoIxdalia.isEmpty()){
                        appState.setContactosNoMiembrosPasarPantallaAmigosTuyosNoIxdalia(new ArrayList<>());
                    } else {
                        appState.setContactosNoMiembrosPasarPantallaAmigosTuyosNoIxdalia(contactosEncontradosNoIxdalia);
                    }
                } else {
                    if(contactosEncontradosNoIxdalia==null || contactosEncontradosNoIxdalia.isEmpty()){
                        appState.setContactosNoMiembrosPasarPantallaAmigosTuyosNoIxdalia(new ArrayList<>());
                    } else {
                        appState.setNecesitaAbrirPantallaAmigosContactos(true); //podriamos sugerir añadir a los de no ixdalia que podemos invitar
                        appState.setContactosNoMiembrosPasarPantallaAmigosTuyosNoIxdalia(contactosEncontradosNoIxdalia);
                    }
                }
                // Lowering the in-progress flag last lets a later compruebaNuevosAmigosContactos
                // run again, subject to its two other guards.
                appState.setEstaComprobandoNuevosAmigosContactos(false);
                // Drops the reference to this finished task.
                handleOnBackButtonNotificationsSend();
            } catch(Exception ignored){

            }
        }
    }

    /**
     * Clears MyApp's shared group before opening the new-conversation screen.
     */
    public void irPantallaNuevaConsersacion(){
        if (Utils.isNetworkAvailable(activity)) {
            ((MyApp) activity.getApplicationContext()).setGrupoPasar(null);
            Intent intent = new Intent(MisPartidos.this, PantallaNuevaConversacion.class);
            Bundle bundle = new Bundle();
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            Toast.makeText(activity.getBaseContext(), getString(R.string.no_internet), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Switches to the profile tab first, then opens the requests screen with the friend-requests
     * code, so its result is handled in onActivityResult.
     */
    public void irPantallaSolicitudesAmistad() {
        if (Utils.isNetworkAvailable(activity)) {
            irPestaniaNumero(5,false);
            Intent intent = new Intent(MisPartidos.this, PantallaSolicitudes.class);
            Bundle bundle = new Bundle();
            intent.putExtras(bundle);
            startActivityForResult(intent, REQUEST_CODE_PANTALLA_SOLICITUDES_AMISTAD);
        } else {
            Toast.makeText(activity.getBaseContext(), getString(R.string.no_internet), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Opens the event screen. When tipoNotificacionScreen is 27 and a message exists, the
     * notification text is sent as messageNotification and the field is reset to 0, so only the
     * first event opened afterwards receives it. For example, title "A" and message "B" give
     * "A\nB"; a null title sends just "B".
     */
    public void irPantallaEvento(int idEvento) {
        if (Utils.isNetworkAvailable(activity)) {
            Intent i = new Intent(MisPartidos.this,FragmentActivityPantallaPartido.class);
            Bundle bundle = new Bundle();
            bundle.putInt("idEvento", idEvento);
            if(tipoNotificacionScreen==27) {
                if(mensajeNotificacion!=null) {
                    tipoNotificacionScreen = 0;

                    if(tituloNotificacion!=null) {
                        bundle.putString("messageNotification", tituloNotificacion + "\n" + mensajeNotificacion);
                    } else {
                        bundle.putString("messageNotification", mensajeNotificacion);
                    }
                }
            }
            i.putExtras(bundle);
            startActivity(i);
        } else {
            Toast.makeText(activity.getBaseContext(), getString(R.string.no_internet), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Same event screen, opened with the redirigirAPaginaOpciones extra set true;
     * irPantallaEventoMiembros below does the same with redirigirAPaginaMiembros.
     */
    public void irPantallaEventoOpciones(int idEvento) {
        if (Utils.isNetworkAvailable(activity)) {
            Intent i = new Intent(MisPartidos.this,FragmentActivityPantallaPartido.class);
            Bundle bundle = new Bundle();
            bundle.putInt("idEvento", idEvento);
            bundle.putBoolean("redirigirAPaginaOpciones", true);
            i.putExtras(bundle);
            startActivity(i);
        } else {
            Toast.makeText(activity.getBaseContext(), getString(R.string.no_internet), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Delegates to InvocadorPantallas after the network check.
     */
    public void irPantallaEvolution() {
        if (Utils.isNetworkAvailable(activity)) {
            InvocadorPantallas.irPantallaPaddleEvolution(this);
        } else {
            Toast.makeText(activity.getBaseContext(), activity.getString(R.string.no_internet), Toast.LENGTH_LONG).show();
        }

    }

    public void irPantallaEventoMiembros(int idEvento) {
        if (Utils.isNetworkAvailable(activity)) {
            Intent i = new Intent(MisPartidos.this,FragmentActivityPantallaPartido.class);
            Bundle bundle = new Bundle();
            bundle.putInt("idEvento", idEvento);
            bundle.putBoolean("redirigirAPaginaMiembros", true);
            i.putExtras(bundle);
            startActivity(i);
        } else {
            Toast.makeText(activity.getBaseContext(), getString(R.string.no_internet), Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Cancels the contacts task if one is referenced and clears the field; the task's
     * onPostExecute calls this when it ends.
     */
    private void handleOnBackButtonNotificationsSend() {
        if (taskContact != null) {
            taskContact.cancel(true);
            taskContact = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each branch requires RESULT_OK and reads its extras from data; the request codes are all
        // different, so at most one branch acts.
        super.onActivityResult(requestCode, resultCode, data);

        // Vuelta de la pantalla de organizar partido
        if(resultCode == RESULT_OK && requestCode==RESULT_CODE_ORGANIZAR_PARTIDO)
        {
            // Opens the new event only when irAPartido is 1 and idEvento is positive; for example,
            // irAPartido 1 with a missing idEvento (-1) does nothing.
            int idGoing = data.getIntExtra("irAPartido",0);
            int idEvento = data.getIntExtra("idEvento",-1);

            if(idGoing==1) {
                if (idEvento > 0) {
                    Intent i = new Intent(MisPartidos.this,FragmentActivityPantallaPartido.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    Bundle bundle = new Bundle();
                    bundle.putInt("idEvento", idEvento);
                    i.putExtras(bundle);
                    startActivity(i);
                    overridePendingTransition(0, 0);
                }
            }
        }

        if(resultCode == RESULT_OK && requestCode == RESULT_CREAR_GRUPO){
            boolean haCreadoGrupo = data.getBooleanExtra("haCreadoGrupo",false);

            if(haCreadoGrupo){
                int idGrupo = data.getIntExtra("idGrupoCreado",-1);
                ((MyApp) activity.getApplicationContext()).setGrupoPasar(null);
                Intent intent = new Intent(MisPartidos.this, PantallaGrupo.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                Bundle bundle = new Bundle();
                bundle.putInt("idGrupo", idGrupo);
                intent.putExtras(bundle);
                startActivity(intent);

                // With both flags set, the onResume that follows this result sees
                // voyAPantallaGrupoRecienCreado and only clears it; the one after the group screen
                // closes refreshes the groups tab.
                vuelveDeGrupoRecienCreado = true;
                voyAPantallaGrupoRecienCreado = true;
            }
        }

        if(resultCode == RESULT_OK && requestCode == REQUEST_CODE_PANTALLA_SOLICITUDES_AMISTAD){
            // opcion picks the next screen, and each one is started with the same request code, so
            // the user can move between friends, requests and suggestions with every return
            // landing here again; a missing opcion (-1) does nothing.
            int opcion = data.getIntExtra("opcion",-1);
            if(opcion==1){ //ir a amigos
                if (Utils.isNetworkAvailable(this)) {
                    Intent intent = new Intent(MisPartidos.this, PantallaAmigos.class);
                    Bundle bundle = new Bundle();
                    intent.putExtras(bundle);
                    startActivityForResult(intent, REQUEST_CODE_PANTALLA_SOLICITUDES_AMISTAD);
                    overridePendingTransition(0, 0);
                } else {
                    Toast.makeText(activity.getBaseContext(), getString(R.string.no_internet), Toast.LENGTH_LONG).show();
                }
            }
            if(opcion==2){ //ir a solitudes

                if (Utils.isNetworkAvailable(this)) {
                    Intent intent = new Intent(MisPartidos.this, PantallaSolicitudes.class);
                    Bundle bundle = new Bundle();
                    intent.putExtras(bundle);
                    startActivityForResult(intent, REQUEST_CODE_PANTALLA_SOLICITUDES_AMISTAD);
                    overridePendingTransition(0, 0);
                } else {
                    Toast.makeText(activity.getBaseContext(), getString(R.string.no_internet), Toast.LENGTH_LONG).show();
                }
            }

            if(opcion==3) {//ir a sugerencias de amistad de la agenda.
                if (Utils.isNetworkAvailable(this)) {

                    // Marks the phonebook suggestions as shown, both in MyApp and in
                    // MisPreferencias; the saved preference also stops
                    // compruebaNuevosAmigosContactos from running again.
                    appState.setNecesitaAbrirPantallaAmigosContactos(false);
                    SharedPreferences preferences = getSharedPreferences("MisPreferencias", Context.MODE_PRIVATE);
                    SharedPreferences.Editor spe = preferences.edit();
                    spe.putBoolean("seLeHaNotificadoDePosiblesAmigosAgenda", true);
                    spe.apply();

                    Intent i = new Intent(MisPartidos.this, PantallaSugerenciasAmistadTab3.class);
                    Bundle b = new Bundle();
                    b.putBoolean("cargaMiembrosDeMyApp", false);
                    i.putExtras(b);
                    startActivityForResult(i, REQUEST_CODE_PANTALLA_SOLICITUDES_AMISTAD);
                    overridePendingTransition(0, 0);
                } else {
                    Toast.makeText(activity.getBaseContext(), getString(R.string.no_internet), Toast.LENGTH_LONG).show();
                }
            }
        }

        // The wallet may have changed, so the profile fragment refreshes its amount if it exists.
        if(resultCode == RESULT_OK && requestCode == REQUEST_CODE_PANTALLA_MONEDERO) {
            if(fragmentPerfilJugador!=null){
                fragmentPerfilJugador.refrescaCantidadMonedero();
            }
        }
    }

    /**
     * Cancels the sports task if one is referenced and clears the field; the task's onPostExecute
     * calls this at its end.
     */
    private void handleOnBackButton2() {
        if (taskDescargarDeportes != null) {
            taskDescargarDeportes.cancel(true);
            taskDescargarDeportes = null;
        }
    }

    /**
     * Reads MyApp's balance flag, which irPantallaRecargarMonedero raises.
     */
    public boolean hayQueRecargarPerfilJugador(){
        return ((MyApp)this.getApplicationContext()).isNecesitaActualizarSaldo();
    }

    /**
     * Switches to the profile tab with a reload and then lowers the flag, so the reload happens
     * once per top-up.
     */
    public void recargarPerfilJugadorSiNecesario(){
        if(hayQueRecargarPerfilJugador()){
            irPerfilJugador(true);
            ((MyApp)this.getApplicationContext()).setNecesitaActualizarSaldo(false);
        }
    }


    /**
     * Reads the pending-contacts flag that AsyncClassContact.onPostExecute sets in MyApp.
     */
    public boolean hayQueIrPaginaContactosEnIxdalia(){
        return ((MyApp)this.getApplicationContext()).isNecesitaAbrirPantallaAmigosContactos();
    }

    /**
     * Opens PantallaAmigosTuyosEnIxdalia once: the MyApp flag is lowered and the MisPreferencias
     * flag raised before it starts, so neither onResume nor compruebaNuevosAmigosContactos
     * triggers it again. The lists stored by AsyncClassContact remain in MyApp.
     */
    public void irPaginaContactosEnIxdaliaSiNecesario(){
        if(hayQueIrPaginaContactosEnIxdalia()){

            appState.setNecesitaAbrirPantallaAmigosContactos(false);
            SharedPreferences preferences = getSharedPreferences("MisPreferencias", Context.MODE_PRIVATE);
            SharedPreferences.Editor spe = preferences.edit();
            spe.putBoolean("seLeHaNotificadoDePosiblesAmigosAgenda", true);
            spe.apply();

            Intent intent = new Intent(this, PantallaAmigosTuyosEnIxdalia.class);
            Bundle b = new Bundle();
            b.putBoolean("cargaMiembrosDeMyApp", true);
            b.putBoolean("mostrarSegundoPaso", false);
            intent.putExtras(b);
            startActivityForResult(intent, 41);
            overridePendingTransition(R.anim.slide_down_in,R.anim.slide_down_out);

        }
    }

    /**
     * Routes a notification or deep-link code to a tab, an activity or a dialog. For the id-based
     * cases, strIdAsociadoAPantalla goes through Integer.parseInt, so a null or non-numeric string
     * throws NumberFormatException; when called from onResume, that exception is caught and the
     * redirect is dropped. Unknown codes fall to default, which shows the Pizarra tab with a
     * refresh. Offline, only the toast is shown, and onResume does not retry the redirect.
     */
    public void irPaginaSegunTipo(int tipoNotificacion, String strIdAsociadoAPantalla) {
        if (Utils.isNetworkAvailable(this)) {
            switch (tipoNotificacion) {
                case Utils.PANTALLA_PERFIL_JUGADOR: // perfil del jugador, recargándolo
                    // Sets the public flag instead of passing actualizar, so no fragment reset
                    // runs here.
                    recargarPerfilJugador = true;
                    irPestaniaNumero(5,false);
                    break;
                case Utils.PANTALLA_INVITACIONES:
                    // Tab 5 is selected first, so the invitations screen opens over the profile
                    // page.
                    irPestaniaNumero(5,false);
                    irPantallaInvitaciones();
                    overridePendingTransition(0, 0);
                    break;
                case Utils.PANTALLA_AMIGOS:
                    irPantallaAmigos();
                    overridePendingTransition(0, 0);
                    break;
                case Utils.PANTALLA_PERFIL_AMIGO: // perfil de otro jugador
                    int idJugador = Integer.parseInt(strIdAsociadoAPantalla);
                    irPantallaInfoJugador(idJugador, tokenGuardado);
                    overridePendingTransition(0, 0);
                    break;
                case Utils.PANTALLA_MENSAJES:
                    irPantallaMensajes();
                    overridePendingTransition(0, 0);
                    break;
                case Utils.PANTALLA_MENSAJES_CONVERSACION:
                    int idMensaje = Integer.parseInt(strIdAsociadoAPantalla);
                    irPantallaMensajesConversacionNotificacionPush(idMensaje);
                    overridePendingTransition(0, 0);
                    break;
                case Utils.PANTALLA_SOLICITUDES_AMISTAD: // solicitudes de amistad pendientes
                    irPantallaSolicitudesAmistad();
                    overridePendingTransition(0, 0);
                    break;
                case Utils.PANTALLA_EVENTO:
                    int idEvento = Integer.parseInt(strIdAsociadoAPantalla);
                    irPantallaEvento(idEvento);
                    overridePendingTransition(0, 0);
                    break;
                case Utils.PANTALLA_EVENTO_OPCIONES:
                    int idEvento9 = Integer.parseInt(strIdAsociadoAPantalla);
                    irPantallaEventoOpciones(idEvento9);
                    overridePendingTransition(0, 0);
                    break;
                case Utils.PANTALLA_EVENTO_MIEMBROS:
                    int idEvento10 = Integer.parseInt(strIdAsociadoAPantalla);
                    irPantallaEventoMiembros(idEvento10);
                    overridePendingTransition(0, 0);
                    break;
                case Utils.PANTALLA_EVENTO_FORO:
                    // The forum case and the event cases after it build the intent inline, each
                    // with its own redirigir extra; the later cases reuse the i and bundle
                    // variables declared here.
                    Intent i = new Intent(MisPartidos.this,FragmentActivityPantallaPartido.class);
                    Bundle bundle = new Bundle();
                    int idEventoForo = Integer.parseInt(strIdAsociadoAPantalla);
                    bundle.putInt("idEvento", idEventoForo);
                    bundle.putBoolean("redirigirAPaginaForo", true);
                    i.putExtras(bundle);
                    startActivity(i);
                    overridePendingTransition(0, 0);
                    break;
                case Utils.PANTALLA_EVENTO_OPCIONES_SOLICITUDES:
                    int idEvento12 = Integer.parseInt(strIdAsociadoAPantalla);
                    i = new Intent(MisPartidos.this,FragmentActivityPantallaPartido.class);
                    bundle = new Bundle();
                    bundle.putInt("idEvento", idEvento12);
                    bundle.putBoolean("redirigirAPaginaOpcionesSolicitudes", true);
                    i.putExtras(bundle);
                    startActivity(i);
                    overridePendingTransition(0, 0);
                    break;
                case Utils.PANTALLA_EVENTO_OPCIONES_ANOTAR_RESULTADO:
                    int idEvento13 = Integer.parseInt(strIdAsociadoAPantalla);
                    i = new Intent(MisPartidos.this,FragmentActivityPantallaPartido.class);
                    bundle = new Bundle();
                    bundle.putInt("idEvento", idEvento13);
                    bundle.putBoolean("redirigirAPaginaOpcionesAnotarResultado", true);
                    i.putExtras(bundle);
                    startActivity(i);
                    overridePendingTransition(0, 0);
                    break;
                case Utils.PANTALLA_EVENTO_RESULTADOS_VOTACION:
                    int idEvento14 = Integer.parseInt(strIdAsociadoAPantalla);
                    i = new Intent(MisPartidos.this,FragmentActivityPantallaPartido.class);
                    bundle = new Bundle();
                    bundle.putInt("idEvento", idEvento14);
                    bundle.putBoolean("redirigirAPaginaResultadosVotacion", true);
                    i.putExtras(bundle);
                    startActivity(i);
                    overridePendingTransition(0, 0);
                    break;
                case Utils.PANTALLA_EVENTO_VOTAR:
                    int idEvento15 = Integer.parseInt(strIdAsociadoAPantalla);
                    i = new Intent(MisPartidos.this,FragmentActivityPantallaPartido.class);
                    bundle = new Bundle();
                    bundle.putInt("idEvento", idEvento15);
                    bundle.putBoolean("redirigirAPaginaVotar", true);
                    i.putExtras(bundle);
                    startActivity(i);
                    overridePendingTransition(0, 0);
                    break;
                case Utils.PANTALLA_MIS_GRUPOS: // pestaña de grupos
                    // Puts the groups tab on its list view before switching to it with a refresh.
                    opcionActivaGrupos = 1;
                    irPestaniaNumero(2,true);
                    break;
                case Utils.PANTALLA_GRUPO:
                    ((MyApp)getApplicationContext()).setGrupoPasar(null);
                    i = new Intent(MisPartidos.this, PantallaGrupo.class);
                    bundle = new Bundle();
                    bundle.putInt("idGrupo", Integer.parseInt(strIdAsociadoAPantalla));
                    i.putExtras(bundle);
                    startActivity(i);
                    overridePendingTransition(0, 0);
                    break;
                case Utils.PANTALLA_GRUPO_PROXIMOS_EVENTOS:
                    ((MyApp)getApplicationContext()).setGrupoPasar(null);
                    i = new Intent(MisPartidos.this, PantallaGrupo.class);
                    bundle = new Bundle();
                    bundle.putInt("idGrupo", Integer.parseInt(strIdAsociadoAPantalla));
                    bundle.putBoolean("redirigirAPaginaEventos", true);
                    i.putExtras(bundle);
                    startActivity(i);
                    overridePendingTransition(0, 0);
                    break;
                case Utils.PANTALLA_GRUPO_MIEMBROS:
                    ((MyApp)getApplicationContext()).setGrupoPasar(null);
                    i = new Intent(MisPartidos.this, PantallaGrupo.class);
                    bundle = new Bundle();
                    bundle.putInt("idGrupo", Integer.parseInt(strIdAsociadoAPantalla));
                    bundle.putBoolean("redirigirAPaginaMiembros", true);
                    i.putExtras(bundle);
                    startActivity(i);
                    overridePendingTransition(0, 0);
                    break;
                case Utils.PANTALLA_GRUPO_FORO:
                    ((MyApp)getApplicationContext()).setGrupoPasar(null);
                    i = new Intent(MisPartidos.this, PantallaGrupo.class);
                    bundle = new Bundle();
                    bundle.putInt("idGrupo", Integer.parseInt(strIdAsociadoAPantalla));
                    bundle.putBoolean("redirigirAPaginaForo", true);
                    i.putExtras(bundle);
                    startActivity(i);
                    overridePendingTransition(0, 0);
                    break;
                case Utils.PANTALLA_GRUPO_OPCIONES:
                    ((MyApp)getApplicationContext()).setGrupoPasar(null);
                    i = new Intent(MisPartidos.this, PantallaGrupo.class);
                    bundle = new Bundle();
                    bundle.putInt("idGrupo", Integer.parseInt(strIdAsociadoAPantalla));
                    bundle.putBoolean("redirigirAPaginaOpciones", true);
                    i.putExtras(bundle);
                    startActivity(i);
                    overridePendingTransition(0, 0);
                    break;
                case Utils.PANTALLA_GRUPO_OPCIONES_SOLICITUDES:
                    ((MyApp)getApplicationContext()).setGrupoPasar(null);
                    i = new Intent(MisPartidos.this, PantallaGrupo.class);
                    bundle = new Bundle();
                    bundle.putInt("idGrupo", Integer.parseInt(strIdAsociadoAPantalla));
                    bundle.putBoolean("redirigirAPaginaOpcionesSolicitudes", true);
                    i.putExtras(bundle);
                    startActivity(i);
                    overridePendingTransition(0, 0);
                    break;
            case Utils.PANTALLA_PIZARRA:
                // Here idPantallaPizarra + 1 is passed as a 1-based tab. It selects pager position
                // 0, the Pizarra page, and with actualizar true it resets fragmentPizarra.
                irPestaniaNumero(idPantallaPizarra + 1,true);
                break;
            case Utils.PANTALLA_PERFIL_CUADRO_MENSAJE:{
                // Shows the title and message from the launching intent in a dialog whose ok
                // button dismisses it.
                AlertDialog.Builder  builder = new AlertDialog.Builder(this);
                builder.setTitle(tituloNotificacion);
                DialogLayoutNotificationBinding bindNot = DialogLayoutNotificationBinding.inflate(getLayoutInflater());
                builder.setView(bindNot.getRoot());
                final AlertDialog dialog = builder.create();

                bindNot.mensaje.setText(mensajeNotificacion);
                bindNot.ok.setOnClickListener( view2 -> {
                    dialog.dismiss();
                });

                dialog.show();

                break;
            }

            case Utils.PANTALLA_PARTIDOS:
                // Tab 3, at pager position 2: the same starting page that onCreate selects.
                irPestaniaNumero(idPantallaPROs,false);
                break;
            case Utils.ACTION_INVITE: {
                InvocadorPantallas.irPantallaOpcionesInvitar(this, strIdAsociadoAPantalla);
                break;
            }
            case Utils.ACTION_OPEN_CREATE_EVENT: {
                // Logs the analytics event before opening event creation with
                // RESULT_CODE_ORGANIZAR_PARTIDO, the code that onActivityResult handles for new
                // events.
                FirebaseAnalyticsLogger.getInstance(this).sendEvent(AnalyticsEvent.CREATE_EVENT_NOTIFICATION);
                InvocadorPantallas.irPantallaOrganizarPartido(this, RESULT_CODE_ORGANIZAR_PARTIDO);
                break;
            }

            case Utils.ACTION_OPEN_CREATE_CLUB: {
                // Passes RESULT_CREAR_GRUPO, the code that onActivityResult handles for newly
                // created groups.
                InvocadorPantallas.irPantallaCrearClub(this, RESULT_CREAR_GRUPO);
                break;
            }

            case Utils.ACTION_OPEN_URL:
                // Both URL cases pass strIdAsociadoAPantalla unparsed, as the address to open.
                InvocadorPantallas.irAbrirUrlNavegadorExterno(this, strIdAsociadoAPantalla);
                break;
            case Utils.ACTION_OPEN_INTERNAL_URL:
                InvocadorPantallas.irAbrirInternalUrl(this, strIdAsociadoAPantalla, "", -1);
                break;
            case Utils.ACTION_CHANGE_PHOTO:
                InvocadorPantallas.irPaginaCambiarFoto(this);
                break;
            case Utils.ACTION_OPEN_PREFERENCES:
                InvocadorPantallas.irPantallaConfiguracion(this);
                break;
            case Utils.ACTION_CHANGE_PROFILE:
                InvocadorPantallas.irPantallaEditarPerfil(this);
                break;
            case Utils.ACTION_OPEN_INTERESTING_GAME:
                irPantallaPartidosInteresantes();
                break;
            case Utils.ACTION_OPEN_PRO:
                InvocadorPantallas.irPantallaPRO(this, strIdAsociadoAPantalla, false, true);
                break;
            case Utils.ACTION_OPEN_PROS:
                irPantallaPROs();
                overridePendingTransition(0, 0);
                break;
            case Utils.ACTION_OPEN_PADDLE_LEVEL:
                InvocadorPantallas.irPantallaPaddleLevel(this, false);
                break;
            case Utils.PANTALLA_FILL_ACT: {
                // The fill and validate cases call the same screen and differ only in the title
                // string.
                InvocadorPantallas.irPantallaRellenarActa(activity, strIdAsociadoAPantalla,getString(R.string.fillAct));
                break;
            }
            case Utils.PANTALLA_VALIDATE_ACT: {
                InvocadorPantallas.irPantallaRellenarActa(activity, strIdAsociadoAPantalla, getString(R.string.validateAct));
                break;
            } case Utils.PANTALLA_TIME_PREFERENCES:
                InvocadorPantallas.irPantallaPreferenciasHorarias(activity, false);
                break;
            case Utils.PANTALLA_ADD_TIME_PREFERENCES:
                InvocadorPantallas.irPantallaPreferenciasHorarias(activity, true);
                break;
            default:
                irPestaniaNumero(idPantallaPizarra + 1,true);
                break;
            }
        } else {
            Toast.makeText(getBaseContext(), getString(R.string.no_internet), Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Rebuilds the tab bar from scratch. It inflates a new toolbar layout, styles each tab for the
     * active page, binds the click handlers, loads the profile photo and badge, and swaps the
     * result into layoutTabs; numActualPagina is 1-based.
     */
    public void actualizaPaginas(int numActualPagina, int numPaginas) {

        // The bar is visible only for exactly five pages.
        binding.layoutTabs.setVisibility(numPaginas==5? View.VISIBLE : View.GONE);

        ToolbarGeneralBinding binding2 = ToolbarGeneralBinding.inflate(getLayoutInflater());
        // Powersellers see a trophy icon on tab 4, where their Torneos page sits.
        if(Utils.idPowerseller > 0){
            binding2.Imagetab4.setImageResource(R.drawable.trophy);
        }

        // Views are found by name: tab i is the layout with id tab<i>, and its icon has id
        // Imagetab<i>, both resolved through getIdentifier. A missing id resolves to 0, and the
        // lookup then gives a null view.
        for(int i = 1; i<=numPaginas;i++){
            boolean soyActivoEstaPagina = false;
            if(i==numActualPagina){
                soyActivoEstaPagina = true; //soy la pagina activa
            }

            String entero = i+"";
            String idImagen = "com.ixdalia:id/tab"+entero;
            int idLayout   = getResources().getIdentifier(idImagen, null, null );

            LinearLayout tab = binding2.getRoot().findViewById(idLayout);
            tab.requestFocus(idLayout); //parece no hacer nada.

            // The active tab is made non-focusable and non-clickable; every other tab is made
            // both.
            tab.setFocusable(!soyActivoEstaPagina);
            tab.setClickable(!soyActivoEstaPagina);

            String idImagenTab = "com.ixdalia:id/Image"+"tab"+i;
            int id             = binding2.getRoot().getResources().getIdentifier(idImagenTab, null, null );
            ImageView imagen = tab.findViewById(id);

            // Tab 3 swaps between the selected and plain drawables, tab 5 holds the profile photo
            // and is not tinted, and the other tabs are tinted white when active and gray
            // otherwise.
            if(entero.equals("3")){
                if(soyActivoEstaPagina){
                    imagen.setImageResource(R.drawable.ikbar_selected);
                } else {
                    imagen.setImageResource(R.drawable.ikbar);
                }

            } else {
                if(!entero.equals("5")) {
                    int colour;
                    if(soyActivoEstaPagina) {
                        colour = ContextCompat.getColor(this,R.color.white);
                    } else {
                        colour = ContextCompat.getColor(this,R.color.gris);
                    }
                    imagen.setColorFilter(colour);
                }
            }
        }

        DaoFichero df = new DaoFichero();
        Login jugador = df.leerJugador(MisPartidos.this);

        // Each tab switches without a refresh; tab 2 goes through irPantallaMisGrupos, which also
        // targets tab 2.
        binding2.tab1.setOnClickListener(view -> {
            irPestaniaNumero(1,false);
        });

        binding2.tab2.setOnClickListener(view -> {
            irPantallaMisGrupos();
        });

        binding2.tab3.setOnClickListener(view -> {
            irPestaniaNumero(3,false);
        });

        binding2.tab4.setOnClickListener(view -> {
            irPestaniaNumero(4,false);
        });



        // Without a stored player, tab 5 keeps the layout's default image and badge.
        if(jugador != null) {

            String foto = jugador.photoUrl;
            // The image URL is the profile image path plus the player's photoUrl. Glide shows the
            // app icon while loading and on error, and crops the image to a circle.
            String urlImagen = "https://images.ixdalia.com/PROFILES/players/xxl/" + foto;

            Glide.with(this)
                .load(urlImagen)
                .placeholder(R.drawable.iconotimpik)
                .error(R.drawable.iconotimpik)
                .fitCenter()
                .circleCrop()
                .into(binding2.Imagetab5);

            // The badge shows new friends plus new messages: 2 + 3 shows 5, while a total of 0 or
            // less hides it.
            int amigosYMensajisNuevos =  jugador.amigosNuevos + jugador.mensajesNuevos;
            binding2.tNuevas5.setText(amigosYMensajisNuevos+"");

            if(amigosYMensajisNuevos<=0){
                binding2.tNuevas5.setVisibility(View.GONE);
            } else {
                binding2.tNuevas5.setVisibility(View.VISIBLE);
            }
        }

        binding2.tab5.setOnClickListener(view -> {
            irPestaniaNumero(5,false);
        });

        // Old tab-bar views are removed before the new one is added, so repeated calls keep
        // exactly one bar.
        if(this.binding.layoutTabs.getChildCount()>0) {
            this.binding.layoutTabs.removeAllViews();
        }
        this.binding.layoutTabs.addView(binding2.getRoot());

    }

    @Override
    protected void onResume() {
        // Runs on every return to this screen. Update dialogs come first, and if either is shown
        // nothing else runs. Otherwise at most one path runs: the notification redirect, the
        // concrete-screen redirect, or the default path of downloading sports plus one pending
        // follow-up (new group, contacts page or profile reload, in that priority). Any exception
        // is swallowed and ends the method early.
        super.onResume();
        try
        {

            DaoFichero df = new DaoFichero();
            Login login = df.leerJugador(getApplicationContext());

            // && short-circuits, so the optional-update check runs only when no mandatory update
            // is pending.
            if(!comprobarActualizacionObligatoria(login) && !comprobarActualizacionNoObligatoria(login)) {

                if(tipoNotificacion>0){
                    // Zeroed before dispatch, so later resumes do not repeat the redirect.
                    tipoNotificacion=0;
                    irPaginaSegunTipo(pantallaDondeIr, ""+idAsociadoAPantalla);
                } else if(redirigirPantallaConcreta){
                    redirigirPantallaConcreta=false;
                    irPaginaSegunTipo(pantallaDondeIr, extrasAsociadoPantallaConcreta);
                } else {
                    tipoNotificacion=0;
                    taskDescargarDeportes = new AsyncClassDescargarDeportes();
                    taskDescargarDeportes.execute();


                    // Trace after creating a group: the first resume has both flags true, so
                    // nothing here fires and voy is cleared below; the next resume has only vuelve
                    // true and refreshes tab 2.
                    if(vuelveDeGrupoRecienCreado && !voyAPantallaGrupoRecienCreado){
                        vuelveDeGrupoRecienCreado = false;
                        irPestaniaNumero(2,true);
                    } else if (hayQueIrPaginaContactosEnIxdalia()){
                        irPaginaContactosEnIxdaliaSiNecesario();
                    } else if(hayQueRecargarPerfilJugador()){
                        recargarPerfilJugadorSiNecesario();
                    }
                    if(voyAPantallaGrupoRecienCreado){
                        voyAPantallaGrupoRecienCreado = false;
                    }
                }

                // The invitation count is refreshed on every resume that passes the update checks,
                // but only while the Mis Partidos fragment exists and is visible.
                if(fragmentPartidos!=null && fragmentPartidos.isVisible()) {
                    fragmentPartidos.updateCountInvitations(login);
                }
            }
        } catch(Exception ise)
        {
        }
    }

    // Las pestañas se numeran desde 1.
    public void irPestaniaNumero(int pestania, boolean actualizar){

        // Tab numbers above the page count are ignored; with five pages, 5 selects position 4 and
        // 6 does nothing. setCurrentItem with smooth scroll off jumps straight to the page.
        if(pantallasFragment.size()>=pestania) {
            binding.pager.setCurrentItem(pestania-1, false);

            // With actualizar, that tab's fragment is reset if it exists. Tab 3 has no reset, and
            // tab 4 resets PROs only when the account is not a powerseller or no Torneos fragment
            // exists.
            if(actualizar) {

                if (pestania == 1) {
                    if(fragmentPizarra!=null){
                        fragmentPizarra.reseteaVariables();
                    }
                }

                if (pestania == 2) {
                    if(fragmentGrupos!=null){
                        fragmentGrupos.reseteaVariables();
                    }
                }

                if (pestania == 4) {
                    if(Utils.idPowerseller <= 0 || fragmentTorneos==null){
                        if(fragmentPROs!=null){
                            fragmentPROs.reseteaVariables();
                        }
                    }
                }

                if (pestania == 5) {
                    if(fragmentPerfilJugador!=null){
                        fragmentPerfilJugador.reseteaVariablesOncreate();
                    }
                }
            }
        }
    }

    /**
     * Like irPestaniaNumero, but with actualizar and tab 4 it writes url into the existing Torneos
     * fragment's arguments and then notifies the adapter of a change.
     */
    public void irPestaniaTorneos(int pestania, boolean actualizar, String url){
        if(pantallasFragment.size()>=pestania) {

            binding.pager.setCurrentItem(pestania-1, false);

            if(actualizar) {

                if (pestania == 4) {
                    if(fragmentTorneos!=null){
                        fragmentTorneos.getArguments().putString("urlCargar",url);
                    }
                }
                mAdapterFragmentos.notifyDataSetChanged();

            }

        }
    }

    /**
     * Maps each screen id in the list to a new fragment and records it in the matching activity
     * field, so the fields always point at the latest instance the pager created.
     */
    public class MyAdapterFragment extends FragmentStateAdapter {

        private List<Integer> elementos;

        public MyAdapterFragment(FragmentActivity fa, ArrayList<Integer> objects, MisPartidos activity) {
           super(fa);
            elementos = objects;

            // Also stores the activity in MyApp through setActivityPasarFragmentMisPartidos.
            MyApp appState = ((MyApp) activity.getApplicationContext());
            appState.setActivityPasarFragmentMisPartidos(activity);
        }

        @Override
        public int getItemCount() {
            return elementos.size();
        }

        @Override
        public Fragment createFragment(int position) {
            // Integer elements are unboxed and compared with the int constants; the value 3
            // reaches the Torneos check, which covers PROs too, since both constants are 3.
            if(elementos.get(position)==idPantallaPizarra){
                fragmentPizarra = new FragmentPizarra();
                return fragmentPizarra;
            }

            if(elementos.get(position)==idPantallaMisPartidos ){
                fragmentPartidos = new FragmentMisPartidos();
                return fragmentPartidos;
            }

            if(elementos.get(position)==idPantallaGrupos ){
                fragmentGrupos = new FragmentGrupos();
                return fragmentGrupos;
            }

            if(elementos.get(position)==idPantallaTorneos) {
                // Powersellers get a Torneos page with the tournaments URL for their id and titulo
                // "Torneos"; everyone else gets FragmentPROs.
                if(Utils.idPowerseller > 0){
                    String urlCargar = "https://www.ixdalia.com/mobileapp/webapp?getTournaments=1&pro="+Utils.idPowerseller;
                    fragmentTorneos = new FragmentTorneos();
                    Bundle b = new Bundle();
                    b.putString("urlCargar", urlCargar);
                    b.putString("titulo", "Torneos");
                    fragmentTorneos.setArguments(b);

                    return fragmentTorneos;
                } else {
                    fragmentPROs = new FragmentPROs();
                    return fragmentPROs;
                }
            }

            if(elementos.get(position)==idPantallaPerfilJugador ){
                fragmentPerfilJugador = new FragmentPerfilJugador();
                return fragmentPerfilJugador;
            }

            // Reached only for an id outside 0 to 4.
            return null;
        }
    }

    /**
     * Shows a non-cancelable update dialog when the stored player's hayVersionNoPuedeContinuar is
     * above 240, and returns true so that onResume skips everything else. Because the check reruns
     * on every resume, the dialog comes back until the stored value changes; a null login returns
     * false.
     */
    private boolean comprobarActualizacionObligatoria(Login login) {
        if(login != null) {
            if(login.hayVersionNoPuedeContinuar>240) {
                AlertDialog.Builder dialogoAlert = new AlertDialog.Builder(this);
                dialogoAlert.setPositiveButton(getString(R.string.ahora), (dialog, which) -> {
                    // Opens this package's store listing through a market URI; if no app handles
                    // it, ActivityNotFoundException is caught and a toast is shown instead.
                    Uri uri = Uri.parse("market://details?id=" + getBaseContext().getPackageName());
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    try {
                        startActivity(goToMarket);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(MisPartidos.this,getString(R.string.market_no_disponible), Toast.LENGTH_LONG).show();
                    }
                });
                dialogoAlert.setNegativeButton(getString(R.string.bsalirperfil), (dialog, which) -> {
                    // The exit button goes through onBackPressed, which outside the groups member
                    // view moves the task to the background.
                    onBackPressed();
                });
                dialogoAlert.setMessage(getString(R.string.mensaje_actualizacion));
                dialogoAlert.setTitle(getString(R.string.actualizacion));
                dialogoAlert.setCancelable(false);
                dialogoAlert.create().show();
                return true;
            }
        }
        return false;
    }

    /**
     * Optional update: the dialog is shown only when hayVersionPuedeContinuar is above 240 and
     * also above the value saved under updateVersionLater (0 if unset). For example, saved 0 and
     * login 250 show it; choosing later saves 250, after which 250 no longer shows it but 260
     * does.
     */
    private boolean comprobarActualizacionNoObligatoria(Login login) {

        SharedPreferences preferences = getSharedPreferences("MisPreferencias", Context.MODE_PRIVATE);
        int hayVersionPuedeContinuarGuardado = preferences.getInt("updateVersionLater",0);

        if(login != null) {
            if(login.hayVersionPuedeContinuar>240 && login.hayVersionPuedeContinuar>hayVersionPuedeContinuarGuardado) {
                AlertDialog.Builder dialogoAlert = new AlertDialog.Builder(this);

                dialogoAlert.setPositiveButton(getString(R.string.ahora), (dialog, which) -> {
                    Uri uri = Uri.parse("market://details?id=" + getBaseContext().getPackageName());
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    try {
                        startActivity(goToMarket);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(MisPartidos.this,getString(R.string.market_no_disponible), Toast.LENGTH_LONG).show();
                    }
                });
                dialogoAlert.setNegativeButton(getString(R.string.luego), (dialog, which) -> {
                    SharedPreferences prefe = getSharedPreferences("MisPreferencias",Context.MODE_PRIVATE);
                    SharedPreferences.Editor sharedPrefeEdit = prefe.edit();
                    sharedPrefeEdit.putInt("updateVersionLater",login.hayVersionPuedeContinuar);
                    sharedPrefeEdit.apply();
                    dialog.dismiss();
                });
                dialogoAlert.setMessage(getString(R.string.mensaje_nueva_version));
                dialogoAlert.setTitle(getString(R.string.nuevaVersion));
                dialogoAlert.setCancelable(false);
                dialogoAlert.create().show();
                return true;
            }
        }
        return false;
    }

    /**
     * Fills the sports list from MyApp's cache when present, or from the server with the player's
     * token otherwise; with no stored player, the list is left unchanged.
     */
    public class AsyncClassDescargarDeportes extends AsyncTask<Void, String, Void> {

        private Login login;

        @Override
        protected Void doInBackground(Void... voids) {
            ConexionServidor conexionServidor = new ConexionServidor();
            DaoFichero df = new DaoFichero();
            login = df.leerJugador(getApplicationContext());
            if (login != null) {

                if (appState.getDeportes() == null) {
                    deportes = conexionServidor.getDeportes(login.token);
                } else {
                    deportes = appState.getDeportes();
                }
            }

            return null;
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected void onPostExecute(Void result) {
            try {
                // Only a non-null list is cached in MyApp, so a failed download leaves the cache
                // empty and the next default-path onResume asks the server again.
                if (deportes != null) {
                    appState.setDeportes(deportes);
                    DaoFichero df = new DaoFichero();
                    df.leerJugador(getApplicationContext());
                }

                handleOnBackButton2();
            } catch (Exception ignored) {
            }
        }
    }


    /**
     * Starts the fancybox download thread when MyApp's news preferences exist and ask for it after
     * login, passing the id they hold; returns whether the thread was started.
     */
    public boolean comprobarFancyboxDespuesDeLogin() {
        if(appState.getPrefenciasNews()!=null && appState.getPrefenciasNews().mostrarFancyDespuesDeLogin()){
            PreferencesNews.lanzaHiloDescargaFancybox(activity, tareasFancybox, appState.getPrefenciasNews().getIdRequerimientoMostrarDespuesDeLogin());
            return true;
        }
        return false;
    }

}
