/*
 * Shows one event on a five-page pager (info, members, forum, map and options), filled with data
 * loaded from a server in the background. onCreate reads the intent extras and starts
 * DonwloadPartidoInfo, which reads the stored login, fetches PartidoInfo, fills the shared
 * pantallasFragment list so the adapter has pages, then jumps to the page or section the extras
 * ask for. It then posts a message to handlerDescargas, which starts a single balance thread; that
 * thread hands the result back through the main-looper handler, which saves the balance and may
 * resume a pending ticket purchase. Screen ids and pager positions are 0-based, while
 * irPestaniaNumero, actualizaPaginas and getFocusedPage use 1-based page numbers.
 */
package com.ixdalia;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.ixdalia.customViews.ToolbarHeaderPartido;
import com.ixdalia.data.ConexionServidor;
import com.ixdalia.databinding.CambianombreequipoBinding;
import com.ixdalia.databinding.FragmentPantallaPartidoBinding;
import com.ixdalia.databinding.IncludeFiveTabsTab1Binding;
import com.ixdalia.databinding.IncludeFiveTabsTab2Binding;
import com.ixdalia.databinding.IncludeFiveTabsTab3Binding;
import com.ixdalia.databinding.IncludeFiveTabsTab4Binding;
import com.ixdalia.databinding.IncludeFiveTabsTab5Binding;
import com.ixdalia.modelo.BalancePlayer;
import com.ixdalia.modelo.Login;
import com.ixdalia.modelo.Partido;
import com.ixdalia.modelo.PartidoInfo;
import com.ixdalia.util.ActionsRealizedMobile;
import com.ixdalia.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements DialogVotePRO.OnSendVotePRO so the vote dialog created in onCreateDialog reports its
 * outcome back through onFinishSendVote.
 */
public class FragmentActivityPantallaPartido extends AppCompatActivity implements DialogVotePRO.OnSendVotePRO {

    /**
     * Dialog id used with showDialog and onCreateDialog; it must stay distinct from
     * CAMBIAR_NOMBRE_DIALOG (10) because onCreateDialog picks the dialog by id.
     */
    public static final int DIALOG_SHOW_VOTE_PRO = 12;
    /**
     * Item id of the refresh entry added in onCreateOptionsMenu and matched in
     * onOptionsItemSelected.
     */
    private static final int MENU_REFRESCAR = Menu.FIRST;
    MyApp appState;
    private FragmentPantallaPartidoBinding binding;
    private MyAdapterFragment mAdapterFragmentos;
    /**
     * Handle to the initial download; handleOnBackButton cancels it and sets it to null.
     */
    private DonwloadPartidoInfo task;
    /**
     * The join and confirm flags are made mutually exclusive by activeJoinButton and
     * activeConfirmButton whenever one is turned on; showActionsButton and the bottom button's
     * click listener read them.
     */
    boolean buttonConfirmActive;
    boolean buttonJoinActive;
    /**
     * Running rename task; handleOnBackButton9 cancels it and clears it.
     */
    CambioNombreEquipo task9;
    /**
     * Screen ids stored in pantallasFragment and matched in createFragment; the download adds them
     * in this order, so each id equals its pager position and its page number is id + 1.
     */
    public static final int idPantallaInfo = 0;
    public static final int idPantallaMiembros = 1;
    public static final int idPantallaForo = 2;
    public static final int idPantallaMapa = 3;
    public static final int idPantallaOpciones = 4;
    /**
     * Message codes for handlerDescargas; handleMessage acts on ONPOSTEXECUTE_ACTUALIZA_SALDO
     * (save the balance) and LANZA_HILO_ACTUALIZA_SALDO (start the balance thread).
     */
    public final int ONPREEXECUTE_ACTUALIZA_SALDO = 15;
    public final int ONPOSTEXECUTE_ACTUALIZA_SALDO = 16;
    public final int LANZA_HILO_ACTUALIZA_SALDO = 17;
    /**
     * Header label returned by the toolbar the first time page 2 is shown; page 1 puts it back on
     * later visits.
     */
    String textoRestaurar;
    /**
     * Stays true until page 2 has been shown once, so textoRestaurar is captured only on that
     * first visit.
     */
    boolean first = true;
    /**
     * Team name typed in the rename dialog; CambioNombreEquipo reads it on its worker thread and
     * copies it into partidoInfo after an "OK" reply.
     */
    String nombreNuevo = "";
    /**
     * Written in doInBackground by both download tasks and read on the main thread afterwards; it
     * stays null until a login is found and a download has finished.
     */
    PartidoInfo partidoInfo = null;
    AdaptadorPantallaPartidoMiembros adaptadorCambioNombre = null;
    /**
     * Makes onResume skip the balance refresh the first time, because the initial download already
     * posts its own refresh.
     */
    boolean lanzadoAlgunaVezOnResume = false;
    /**
     * Event id from the intent extras; it is 0 when the extra is missing.
     */
    int idEvento = 0;
    /**
     * Team chosen for renaming: 1 selects team A, and the server call sends the value unchanged.
     */
    int equipoCambiarNombre = 1;
    /**
     * These two flags are stored by muestraDialogoCambiarNombre and passed back to the members
     * adapter when a rename succeeds.
     */
    boolean telefonos;
    boolean telefonoAdmin;
    /**
     * The token and player id come from the stored login in both download tasks and are reused by
     * every later server call made here.
     */
    String tokenGuardado = "";
    int idJugadorSesionActual = 0;
    /**
     * Reply text of the rename call; onPostExecute compares it with "OK" and "NO".
     */
    String mensajeDevueltoHilo9 = "";
    /**
     * Destination set by ponerBotonComoLlegarVisible and read when the map header's directions
     * button is clicked.
     */
    double latComoLlegar = 0;
    double lonComoLlegar = 0;
    String nombreDelCampoLlegar = "";
    /**
     * The adapter keeps this same list instance, so clearing and refilling it here, followed by
     * notifyDataSetChanged, changes the pager's pages.
     */
    ArrayList<Integer> pantallasFragment = new ArrayList<>();
    /**
     * Each fragment field is set by createFragment and is null until the pager has built that
     * page, which is why callers null-check it.
     */
    FragmentPartidoInfo fragmentPartidoInfo = null;
    FragmentPartidoMiembros fragmentPartidoMiembros = null;
    FragmentPartidoForo fragmentPartidoForo = null;
    MyMapFragment fragmentPartidoMapa = null;
    FragmentPartidoOpciones fragmentPartidoOpciones = null;
    /**
     * Holds at most one balance thread at a time; access is synchronized on the list, and a thread
     * stays in it only while its result may still be delivered.
     */
    ArrayList<Thread> tareasActualizaSaldo = new ArrayList<Thread>();
    /**
     * Pending purchase requests copied from app-wide flags in onResume and consumed by the handler
     * once a fresh balance arrives.
     */
    boolean lanzarComprarTiketInscrito = false;
    boolean lanzarComprarTiketNoInscrito = false;
    DialogVotePRO dialogVotePro;
    /**
     * General loading dialog shown by the REFRESH_EVENT result path and dismissed by
     * RefreshPartidoInfo.onPostExecute.
     */
    ProgressDialog progressGeneral = null;

    /**
     * Builds the screen with an empty page list, starts the event download when extras are
     * present, and reports a just-organized event once.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requesting the no-title feature has to happen before setContentView, which runs a few
        // lines below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        binding = FragmentPantallaPartidoBinding.inflate(getLayoutInflater());
        View rootView = binding.getRoot();
        setContentView(rootView);

        // Application object used throughout for cross-screen flags and for passing event data to
        // other screens.
        appState = (MyApp) getApplicationContext();
        binding.bAtras.inicializaContexto(this);
        // The adapter starts with the empty pantallasFragment list, so the pager shows no pages
        // until DonwloadPartidoInfo fills it.
        mAdapterFragmentos = new MyAdapterFragment(this, pantallasFragment);
        binding.pager.setAdapter(mAdapterFragmentos);
        // Swiping is turned off, so pages change only through the tab strip and the irPestania
        // methods.
        binding.pager.setUserInputEnabled(false);
        binding.pager.registerOnPageChangeCallback(new MyPageChangeListener());

        // One bottom button serves both actions; confirm-slot wins when buttonConfirmActive is
        // set, otherwise the click goes to join.
        binding.buttonJoinGame.setOnClickListener(v -> {
            if (buttonConfirmActive) {
                binding.toolbarHeaderPartido.perfomClickButtonConfirmSlot();
            } else {
                binding.toolbarHeaderPartido.perfomClickButtonJoin();
            }
        });

        binding.buttonCancelSlot.setOnClickListener(v -> binding.toolbarHeaderPartido.perfomClickButtonCancelSlot());

        // The download is started only inside this block, so without extras no data is loaded and
        // the pager stays empty.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            idEvento = extras.getInt("idEvento", 0);
            boolean redirigirAPaginaMiembros = extras.getBoolean("redirigirAPaginaMiembros", false);
            boolean redirigirAPaginaForo = extras.getBoolean("redirigirAPaginaForo", false);
            boolean redirigirAPaginaOpciones = extras.getBoolean("redirigirAPaginaOpciones", false);
            boolean redirigirAPaginaOpcionesSolicitudes = extras.getBoolean("redirigirAPaginaOpcionesSolicitudes", false);
            boolean redirigirAPaginaOpcionesAnotarResultado = extras.getBoolean("redirigirAPaginaOpcionesAnotarResultado", false);
            boolean redirigirAPaginaResultadosVotacion = extras.getBoolean("redirigirAPaginaResultadosVotacion", false);
            boolean redirigirAPaginaVotar = extras.getBoolean("redirigirAPaginaVotar", false);
            boolean redirigirAPaginaOpcionesListaEspera = extras.getBoolean("redirigirAPaginaOpcionesListaEspera", false);
            boolean redirigirACuadroFormaPagoApuntarse = extras.getBoolean("redirigirACuadroFormaPagoApuntarse", false);

            // All redirect flags go to the task; onPostExecute acts on the first true one in a
            // fixed order of precedence.
            task = new DonwloadPartidoInfo(redirigirAPaginaMiembros, redirigirAPaginaForo, redirigirAPaginaOpciones, redirigirAPaginaOpcionesSolicitudes, redirigirAPaginaOpcionesAnotarResultado, redirigirAPaginaResultadosVotacion, redirigirAPaginaVotar, redirigirAPaginaOpcionesListaEspera, redirigirACuadroFormaPagoApuntarse);
            task.execute((Void[]) null);

            // The notification text is shown at once in an alert, without waiting for the
            // download.
            String messageNotification = extras.getString("messageNotification");
            if (messageNotification != null && ! messageNotification.isEmpty()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage(messageNotification);
                builder.setPositiveButton(getString(R.string.aceptar), null);
                builder.show();
            }
        }

        // One-shot app flag: it is reset before the action is reported, so a later onCreate does
        // not report the same event twice.
        if (appState.isAcabaOrganizarPartido()) {
            appState.setAcabaOrganizarPartido(false);
            ActionsRealizedMobile.actionHaOrganizadoEvento(this, idEvento);
        }
    }

    /**
     * Asks the toolbar header to start the join flow that shows the payment choices, passing
     * false.
     */
    public void irCuadroEligeFormaPagoApuntarse() {
        binding.toolbarHeaderPartido.lanzaSiNecesarioApuntarseComprarTiket(false);
    }

    /**
     * Switches to a 1-based page number; the guard accepts values up to the page count, so with
     * five pages irPestaniaNumero(3, true) shows pager item 2 (forum) and resets the forum
     * fragment. The map page (4) has no reset step. The bottom action bar is updated afterwards,
     * because its visibility depends on the page.
     */
    public void irPestaniaNumero(int pageIndex, boolean refresca) {
        if (pantallasFragment.size() >= pageIndex) {
            binding.pager.setCurrentItem(pageIndex - 1, false);
            mAdapterFragmentos.notifyDataSetChanged();

            if (refresca) {
                if (pageIndex == 1 && fragmentPartidoInfo != null) {
                    fragmentPartidoInfo.reseteaVariablesOncreate();
                }
                else if (pageIndex == 2 && fragmentPartidoMiembros != null) {
                    fragmentPartidoMiembros.reseteaVariablesOncreate();
                }
                else if (pageIndex == 3 && fragmentPartidoForo != null) {
                    fragmentPartidoForo.reseteaVariablesOncreate();
                }
                else if (pageIndex == 5 && fragmentPartidoOpciones != null) {
                    fragmentPartidoOpciones.reseteaVariablesOncreate();
                }
            }

            showActionsButton();
        }
    }

    /**
     * Rebuilds the tab strip and header for a 1-based page number; elementos is the page count,
     * and the strip is hidden when there are more than five pages. Every call inflates a new tab
     * layout for the chosen page and replaces the previous one, and each page sets which of the
     * toolbar header, map header and plain header is visible.
     */
    public void actualizaPaginas(int numeroPagina, int elementos) {
        View viewLayout = null;

        if (elementos <= 5) {
            binding.layoutTabs.setVisibility(View.VISIBLE);
        } else {
            binding.layoutTabs.setVisibility(View.GONE);
        }

        switch (numeroPagina) {
            case 1:
                viewLayout = IncludeFiveTabsTab1Binding.inflate(getLayoutInflater(), binding.layoutTabs, false).getRoot();
                binding.LcabeceraVacia.setVisibility(View.GONE);
                binding.barraHeaderMapa.LcabeceraMapa.setVisibility(View.GONE);
                // Before the first visit to page 2, textoRestaurar is unset and the label still
                // holds its original text, so it is restored only after that visit.
                if (!first) {
                    binding.toolbarHeaderPartido.ponNombreEnEtiqueta(textoRestaurar);
                }
                binding.toolbarHeaderPartido.setVisibility(View.VISIBLE);
                break;
            case 2:
                viewLayout = IncludeFiveTabsTab2Binding.inflate(getLayoutInflater(), binding.layoutTabs, false).getRoot();
                binding.LcabeceraVacia.setVisibility(View.GONE);
                binding.barraHeaderMapa.LcabeceraMapa.setVisibility(View.GONE);
                // ponNombreEnEtiqueta returns the label it replaces; keeping it on the first visit
                // lets page 1 restore it later.
                if (first) {
                    textoRestaurar = binding.toolbarHeaderPartido.ponNombreEnEtiqueta(getString(R.string.jugadores));
                    first = false;
                } else {
                    binding.toolbarHeaderPartido.ponNombreEnEtiqueta(getString(R.string.jugadores));
                }
                binding.toolbarHeaderPartido.setVisibility(View.VISIBLE);
                break;
            case 3:
                viewLayout = IncludeFiveTabsTab3Binding.inflate(getLayoutInflater(), binding.layoutTabs, false).getRoot();
                binding.toolbarHeaderPartido.setVisibility(View.VISIBLE);
                binding.LcabeceraVacia.setVisibility(View.GONE);
                binding.barraHeaderMapa.LcabeceraMapa.setVisibility(View.GONE);
                binding.toolbarHeaderPartido.ponNombreEnEtiqueta(getString(R.string.foro));
                break;              
            case 4:
                viewLayout = IncludeFiveTabsTab4Binding.inflate(getLayoutInflater(), binding.layoutTabs, false).getRoot();
                binding.toolbarHeaderPartido.setVisibility(View.GONE);
                binding.LcabeceraVacia.setVisibility(View.GONE);
                binding.barraHeaderMapa.LcabeceraMapa.setVisibility(View.VISIBLE);
                // The directions link is built from the fields at click time, for example lat
                // 40.4, lon -3.7 and field "Pista" give daddr=40.4,-3.7%20(Pista); when the maps
                // package is installed the intent targets its activity, otherwise the system
                // resolves the link.
                binding.barraHeaderMapa.bComoLlegar.setOnClickListener(view -> {
                    Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                            Uri.parse("http://maps.google.com/maps?daddr=" + latComoLlegar + "," + lonComoLlegar + "%20(" + nombreDelCampoLlegar + ")"));
                    if (isAppInstalled("com.google.android.apps.maps")) {
                        intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
                    }
                    startActivity(intent);
                });
                break;
            // The options page hides both headers that have other content and shows the plain
            // header titled with the options label.
            case 5:
                viewLayout = IncludeFiveTabsTab5Binding.inflate(getLayoutInflater(), binding.layoutTabs, false).getRoot();
                binding.toolbarHeaderPartido.setVisibility(View.GONE);
                binding.barraHeaderMapa.LcabeceraMapa.setVisibility(View.GONE);
                binding.LcabeceraVacia.setVisibility(View.VISIBLE);
                binding.tCabeceraVacia.setText(getString(R.string.opciones));
                break;
        }

        // Whichever tab layout was inflated, all five tabs get the same labels and click handlers,
        // which switch pages without refreshing.
        if (viewLayout != null) {
            ((TextView) viewLayout.findViewById(R.id.tTab1)).setText(getString(R.string.info));
            viewLayout.findViewById(R.id.layoutTab1).setOnClickListener(view -> irPestaniaNumero(1, false));
            ((TextView) viewLayout.findViewById(R.id.tTab2)).setText(getString(R.string.jugadores));
            viewLayout.findViewById(R.id.layoutTab2).setOnClickListener(view -> irPestaniaNumero(2, false));
            ((TextView) viewLayout.findViewById(R.id.tTab3)).setText(getString(R.string.foro));
            viewLayout.findViewById(R.id.layoutTab3).setOnClickListener(view -> irPestaniaNumero(3, false));
            ((TextView) viewLayout.findViewById(R.id.tTab4)).setText(getString(R.string.mapa));
            viewLayout.findViewById(R.id.layoutTab4).setOnClickListener(view -> irPestaniaNumero(4, false));
            ((TextView) viewLayout.findViewById(R.id.tTab5)).setText(getString(R.string.opciones));
            viewLayout.findViewById(R.id.layoutTab5).setOnClickListener(view -> irPestaniaNumero(5, false));

            // The old strip is removed first, so only one tab layout is shown at a time.
            binding.layoutTabs.removeAllViews();
            binding.layoutTabs.addView(viewLayout);
        }

    }

    /**
     * Adding 1 turns the 0-based screen id into the page number irPestaniaNumero expects, and the
     * refresh flag resets the target fragment.
     */
    public void irPestaniaMiembros() {
        irPestaniaNumero(idPantallaMiembros + 1, true);
    }

    public void irPestaniaForo() {
        irPestaniaNumero(idPantallaForo + 1, true);
    }

    public void irPestaniaOpciones() {
        irPestaniaNumero(idPantallaOpciones + 1, true);
    }

    public PartidoInfo getPartidoInfo() {
        return partidoInfo;
    }

    public void setPartidoInfo(PartidoInfo partidoInfo) {
        this.partidoInfo = partidoInfo;
    }

    /**
     * Cancels and drops both download tasks; each task calls it at the end of its own
     * onPostExecute, where it releases the finished task's reference.
     */
    private void handleOnBackButton() {
        if (task != null) {
            task.cancel(true);
            task = null;
        }
        if (taskRefreshInfo != null) {
            taskRefreshInfo.cancel(true);
            taskRefreshInfo = null;
        }
    }

    /**
     * The bottom action bar shows only on the first two pages (focusedPage 0 or 1) and only when
     * join or confirm is active; the confirm state also shows the cancel-slot button. When both
     * flags are false, the button text is left unchanged.
     */
    private void showActionsButton() {
        if (focusedPage <= 1) {
            binding.layoutButtonJoinGame.setVisibility((buttonConfirmActive || buttonJoinActive) ? View.VISIBLE : View.GONE);
        } else {
            binding.layoutButtonJoinGame.setVisibility(View.GONE);
        }

        if (buttonConfirmActive) {
            binding.buttonCancelSlot.setVisibility(View.VISIBLE);
            binding.buttonJoinGame.setText(getString(R.string.confirmSlot));
        } else if (buttonJoinActive) {
            binding.buttonCancelSlot.setVisibility(View.GONE);
            binding.buttonJoinGame.setText(getString(R.string.juegoPartido));
        }
    }

    /**
     * Turning join on clears confirm; turning it off leaves confirm unchanged.
     */
    public void activeJoinButton(boolean needActivate) {
        buttonJoinActive = needActivate;
        if (buttonJoinActive) {
            buttonConfirmActive = false;
        }
        showActionsButton();
    }

    /**
     * Mirrors activeJoinButton: enabling confirm clears join before the bar is redrawn.
     */
    public void activeConfirmButton(boolean needActivate) {
        buttonConfirmActive = needActivate;
        if (buttonConfirmActive) {
            buttonJoinActive = false;
        }
        showActionsButton();
    }

    /**
     * Keeps focusedPage in step with the pager and rebuilds the tabs using the 1-based page
     * number.
     */
    private class MyPageChangeListener extends ViewPager2.OnPageChangeCallback {
        @Override
        public void onPageSelected(int position) {
            focusedPage = position;
            actualizaPaginas(focusedPage + 1, pantallasFragment.size());
        }
    }

    /**
     * 0-based pager position of the visible page, starting at the first page.
     */
    private int focusedPage = 0;

    /**
     * Builds one fragment per screen id in the shared list and registers the activity in the
     * application object through setActivityPasarFragmentPartido.
     */
    public class MyAdapterFragment extends FragmentStateAdapter {
        List<Integer> elementos;

        public MyAdapterFragment(FragmentActivityPantallaPartido activity, ArrayList<Integer> elementos) {
            super(activity);
            this.elementos = elementos;
            ((MyApp) activity.getApplicationContext()).setActivityPasarFragmentPartido(activity);
        }

        @Override
        public int getItemCount() {
            // The page count follows the shared list, so it is zero until the download fills it.
            return elementos.size();
        }

        /**
         * Maps the screen id at a position to a new fragment and stores it in the activity's
         * matching field, replacing the previous reference whenever the pager recreates that page;
         * idPantallaInfo and any unknown id both produce the info fragment.
         */
        @Override
        public Fragment createFragment(int position) {
            if (elementos.get(position) == idPantallaMiembros) {
                fragmentPartidoMiembros = new FragmentPartidoMiembros();
                return fragmentPartidoMiembros;
            } else if (elementos.get(position) == idPantallaForo) {
                fragmentPartidoForo = new FragmentPartidoForo();
                return fragmentPartidoForo;
            } else if (elementos.get(position) == idPantallaMapa) {
                fragmentPartidoMapa = new MyMapFragment();
                return fragmentPartidoMapa;
            } else if (elementos.get(position) == idPantallaOpciones) {
                fragmentPartidoOpciones = new FragmentPartidoOpciones();
                return fragmentPartidoOpciones;
            } else {
                fragmentPartidoInfo = new FragmentPartidoInfo();
                return fragmentPartidoInfo;
            }
        }
    }

    /**
     * focus is a 0-based screen id; refreshPartidoInfo(idPantallaMiembros) reloads the event and
     * then shows page 2 with its fragment reset.
     */
    public void refreshPartidoInfo(int focus) {
        taskRefreshInfo = new RefreshPartidoInfo(focus);
        taskRefreshInfo.execute((Void[]) null);
    }

    /**
     * Reloads the event without rebuilding the page list, then updates the toolbar, stops the
     * refreshing fragment's swipe indicator and restarts the balance refresh.
     */
    public class RefreshPartidoInfo extends AsyncTask<Void, String, Void> {

        int idPantalla;

        public RefreshPartidoInfo(int idPantalla) {
            this.idPantalla = idPantalla;
        }

        @Override
        protected void onPreExecute() {
            try {
                binding.progressbarPantallaPartido.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            // With no stored login, partidoInfo keeps its earlier value and no request is made.
            ConexionServidor conexion = new ConexionServidor();
            DaoFichero daoFichero = new DaoFichero();
            Login login = daoFichero.leerJugador(FragmentActivityPantallaPartido.this);
            if (login != null) {
                tokenGuardado = login.token;
                idJugadorSesionActual = login.id;

                partidoInfo = conexion.getPartidoInfo(tokenGuardado, idEvento);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Closes the general loading dialog that the REFRESH_EVENT result path may have opened
            // before scheduling this task.
            hideProgreessDialogGeneral();

            try {
                // An idEvento of 0 in the reply takes the not-authorized path: a non-cancelable
                // alert whose only button finishes the activity.
                if (partidoInfo.idEvento != 0) {
                    // Only the info, members and forum fragments have a swipe indicator to stop;
                    // other ids skip this step.
                    if (idPantalla == idPantallaInfo && fragmentPartidoInfo != null) {
                        fragmentPartidoInfo.stopSwipe();
                    } else if (idPantalla == idPantallaMiembros && fragmentPartidoMiembros != null) {
                        fragmentPartidoMiembros.stopSwipe();
                    } else if (idPantalla == idPantallaForo && fragmentPartidoForo != null) {
                        fragmentPartidoForo.stopSwipe();
                    }

                    // idPantalla + 1 converts the screen id to the page number, and the refresh
                    // flag makes that fragment reload its state.
                    irPestaniaNumero(idPantalla + 1, true);
                    appState.setPartidoPasarToolbarEvento(partidoInfo);
                    binding.toolbarHeaderPartido.setPartidoInfo(partidoInfo);
                    binding.toolbarHeaderPartido.configureView();

                    // The balance refresh is started through the handler so it runs on the main
                    // thread after this update.
                    Message msg = new Message();
                    msg.what = LANZA_HILO_ACTUALIZA_SALDO;
                    handlerDescargas.sendMessage(msg);
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(FragmentActivityPantallaPartido.this);
                    builder.setMessage(getString(R.string.noAutorizado));
                    builder.setCancelable(false);
                    builder.setPositiveButton(getString(R.string.bsalirperfil), (dialog, which) -> finish());
                    builder.show();
                }

                binding.progressbarPantallaPartido.setVisibility(View.GONE);

                handleOnBackButton();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Handle to the latest refresh task, replaced on each refreshPartidoInfo call and cleared by
     * handleOnBackButton.
     */
    private RefreshPartidoInfo taskRefreshInfo;

    /**
     * Initial load triggered from onCreate; it carries the redirect flags from the intent so the
     * right page or section opens once the data arrives.
     */
    public class DonwloadPartidoInfo extends AsyncTask<Void, String, Void> {

        boolean redirigirAPaginaMiembros;
        boolean redirigirAPaginaForo;
        boolean redirigirAPaginaOpciones;
        boolean redirigirAPaginaOpcionesSolicitudes;
        boolean redirigirAPaginaOpcionesAnotarResultado;
        boolean redirigirAPaginaResultadosVotacion;
        boolean redirigirAPaginaVotar;
        boolean redirigirAPaginaOpcionesListaEspera;
        boolean redirigirACuadroFormaPagoApuntarse;

        public DonwloadPartidoInfo(boolean redirigirAPaginaMiembros, boolean redirigirAPaginaForo, boolean redirigirAPaginaOpciones, boolean redirigirAPaginaOpcionesSolicitudes, boolean redirigirAPaginaOpcionesAnotarResultado,
                                   boolean redirigirAPaginaResultadosVotacion, boolean redirigirAPaginaVotar, boolean redirigirAPaginaOpcionesListaEspera, boolean redirigirACuadroFormaPagoApuntarse) {
            this.redirigirAPaginaMiembros = redirigirAPaginaMiembros;
            this.redirigirAPaginaForo = redirigirAPaginaForo;
            this.redirigirAPaginaOpciones = redirigirAPaginaOpciones;
            this.redirigirAPaginaOpcionesSolicitudes = redirigirAPaginaOpcionesSolicitudes;
            this.redirigirAPaginaOpcionesAnotarResultado = redirigirAPaginaOpcionesAnotarResultado;
            this.redirigirAPaginaResultadosVotacion = redirigirAPaginaResultadosVotacion;
            this.redirigirAPaginaVotar = redirigirAPaginaVotar;
            this.redirigirAPaginaOpcionesListaEspera = redirigirAPaginaOpcionesListaEspera;
            this.redirigirACuadroFormaPagoApuntarse = redirigirACuadroFormaPagoApuntarse;
        }

        @Override
        protected void onPreExecute() {
            try {
                binding.progressbarPantallaPartido.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Same loading steps as RefreshPartidoInfo; if no login is stored, partidoInfo stays null
         * and the field access in onPostExecute throws into its catch block.
         */
        @Override
        protected Void doInBackground(Void... arg0) {
            ConexionServidor conexion = new ConexionServidor();
            DaoFichero daoFichero = new DaoFichero();
            Login login = daoFichero.leerJugador(FragmentActivityPantallaPartido.this);
            if (login != null) {
                tokenGuardado = login.token;
                idJugadorSesionActual = login.id;

                partidoInfo = conexion.getPartidoInfo(tokenGuardado, idEvento);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            try {
                if (partidoInfo.idEvento != 0) {
                    // The event summary and the toolbar data are published to the application
                    // object before the toolbar header is set up.
                    prepararPartidoPasar();
                    appState.setPartidoPasarToolbarEvento(partidoInfo);

                    binding.toolbarHeaderPartido.InitToolbarHeaderPartido(FragmentActivityPantallaPartido.this);

                    // Clearing first keeps the list at exactly five ids if this runs again; adding
                    // them in id order makes each position equal its id.
                    pantallasFragment.clear();
                    pantallasFragment.add(idPantallaInfo);
                    pantallasFragment.add(idPantallaMiembros);
                    pantallasFragment.add(idPantallaForo);
                    pantallasFragment.add(idPantallaMapa);
                    pantallasFragment.add(idPantallaOpciones);
                    mAdapterFragmentos.notifyDataSetChanged();
                    // Draws the tabs and header for the current page, which is the first page
                    // before any redirect.
                    actualizaPaginas(focusedPage + 1, pantallasFragment.size());

                    // Only the first true flag in this chain is acted on, so for example members
                    // wins over forum when both are set.
                    if (redirigirAPaginaMiembros) {
                        irPaginaPartidoMiembros();
                    } else if (redirigirAPaginaForo) {
                        irPaginaPartidoForo();
                    } else if (redirigirAPaginaOpciones) {
                        irPaginaPartidoOpciones();
                    } else if (redirigirAPaginaOpcionesSolicitudes) {
                        irPaginaPartidoOpcionesSolicitudes();
                    } else if (redirigirAPaginaOpcionesAnotarResultado) {
                        irPaginaPartidoOpcionesAnotarResultado();
                    } else if (redirigirAPaginaResultadosVotacion) {
                        verResultadosVotacion();
                    } else if (redirigirAPaginaVotar) {
                        irPaginaVotar();
                    } else if (redirigirAPaginaOpcionesListaEspera) {
                        irPaginaPartidoOpcionesListaEspera();
                    } else if (redirigirACuadroFormaPagoApuntarse) {
                        irCuadroEligeFormaPagoApuntarse();
                    } else {
                        irPestaniaNumero(0, false);

                        // With no redirect, the info fragment's swipe indicator is stopped if the
                        // pager has already created it.
                        if (fragmentPartidoInfo != null) {
                            fragmentPartidoInfo.stopSwipe();
                        }
                    }

                    Message msg = new Message();
                    msg.what = LANZA_HILO_ACTUALIZA_SALDO;
                    handlerDescargas.sendMessage(msg);

                    // The status text is shown as a toast only when no paddle level is required
                    // and the server sent a status.
                    if (! partidoInfo.isNecessaryPaddleLevel && partidoInfo.statusPermission != null) {
                        Utils.muestraToastArriba(FragmentActivityPantallaPartido.this, "#F2F5A9", partidoInfo.statusPermission, "#000000");
                    }
                } else {

                    AlertDialog.Builder builder = new AlertDialog.Builder(FragmentActivityPantallaPartido.this);
                    builder.setMessage(getString(R.string.noAutorizado));
                    builder.setCancelable(false);
                    builder.setPositiveButton(getString(R.string.bsalirperfil), (dialog, which) -> finish());

                    builder.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // This runs after the try block, so the progress bar is hidden even when an exception
            // was caught.
            binding.progressbarPantallaPartido.setVisibility(View.GONE);
            handleOnBackButton();
        }
    }

    public void irPaginaPartidoMiembros() {
        irPestaniaMiembros();
    }

    /**
     * The forum opens only when partidoInfo allows this user to see it; otherwise a long toast
     * explains why.
     */
    public void irPaginaPartidoForo() {
        if (partidoInfo.puedeVerForo(this)) {
            irPestaniaForo();
        } else {
            Toast.makeText(this, getString(R.string.noPermisosVerYEscribirForo), Toast.LENGTH_LONG).show();
        }
    }

    public void irPaginaPartidoOpciones() {
        irPestaniaOpciones();
    }

    /**
     * The three flags of redirigeSiEsNecesario select requests, result entry and waiting list in
     * that order; this method sets the first.
     */
    public void irPaginaPartidoOpcionesSolicitudes() {
        irPestaniaOpciones();
        // Like the anotar-resultado and lista-espera variants, this call is delayed so the
        // pager can create the options fragment first.
        new Handler(Looper.getMainLooper()).postDelayed(() ->
                runOnUiThread(() -> fragmentPartidoOpciones.redirigeSiEsNecesario(true, false, false)), 100);
    }

    /**
     * Delegates to the info fragment, which must already exist when this runs.
     */
    public void verResultadosVotacion() {
        fragmentPartidoInfo.verResultadosVotacion();
    }

    public void irPaginaVotar() {
        fragmentPartidoInfo.irPaginaVotar();
    }

    /**
     * Same delayed pattern as the requests variant, selecting the result-entry section (second
     * flag).
     */
    public void irPaginaPartidoOpcionesAnotarResultado() {
        irPestaniaOpciones();
        new Handler(Looper.getMainLooper()).postDelayed(() ->
                runOnUiThread(() -> fragmentPartidoOpciones.redirigeSiEsNecesario(false, true, false)), 100);
    }

    /**
     * Same delayed pattern, selecting the waiting-list section (third flag).
     */
    public void irPaginaPartidoOpcionesListaEspera() {
        irPestaniaOpciones();
        new Handler(Looper.getMainLooper()).postDelayed(() ->
                runOnUiThread(() -> fragmentPartidoOpciones.redirigeSiEsNecesario(false, false, true)), 100);
    }

    /**
     * Copies a subset of partidoInfo's fields into a Partido and stores it in the application
     * object as a one-element list, replacing whatever list was there.
     */
    public void prepararPartidoPasar() {
        Partido p = new Partido();
        p.idEvento = partidoInfo.idEvento;
        p.nombreEvento = partidoInfo.nombreEvento;
        p.fecha = partidoInfo.fecha;
        p.idDeporte = partidoInfo.idDeporte;
        p.deporte = partidoInfo.deporte;
        p.provincia = partidoInfo.provincia;
        p.municipio = partidoInfo.municipio;
        p.direccion = partidoInfo.direccion;
        p.latitud = partidoInfo.latitud;
        p.longitud = partidoInfo.longitud;
        p.idCampo = partidoInfo.idCampo;
        p.campo = partidoInfo.campo;
        p.capacidad = partidoInfo.capacidad;
        p.inscritos = partidoInfo.inscritos;
        p.finalizado = partidoInfo.finalizado;
        p.priceBase = partidoInfo.priceBase;
        p.publico = partidoInfo.publico;
        p.sexo = partidoInfo.sexo;
        p.idOrganizador = partidoInfo.idOrganizador;
        p.nombreOrganizador = partidoInfo.nombreOrganizador;
        p.apellidosOrganizador = partidoInfo.apellidosOrganizador;
        p.imagenOrganizador = partidoInfo.imagenOrganizador;
        p.telOrganizador = partidoInfo.telOrganizador;

        ArrayList<Partido> partidosPasar = new ArrayList<>();
        partidosPasar.add(p);
        appState.setPartidosPasar(partidosPasar);
    }

    /**
     * Written by the balance thread and read on the main thread when ONPOSTEXECUTE_ACTUALIZA_SALDO
     * is handled.
     */
    BalancePlayer balancePlayer;

    /**
     * Main-looper handler that runs every balance step on the UI thread: code 10 shows a
     * deleted-event toast and opens MisPartidos with CLEAR_TOP, ONPOSTEXECUTE saves the fetched
     * balance and resumes a pending purchase, and LANZA starts the balance thread.
     */
    private Handler handlerDescargas = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 10) {
                Toast.makeText(FragmentActivityPantallaPartido.this, getString(R.string.mensajeBorrarEventoSatisfactoriamente), Toast.LENGTH_LONG).show();
                Intent intent = new Intent(FragmentActivityPantallaPartido.this, MisPartidos.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                startActivity(intent);
            }
            else if (msg.what == ONPOSTEXECUTE_ACTUALIZA_SALDO) {
                try {
                    // When the stored balance differs from the server's, the app-wide update flag
                    // is set before the stored login is overwritten with the new amount.
                    if (balancePlayer != null) {
                        DaoFichero dao = new DaoFichero();
                        Login login = dao.leerJugador(getApplicationContext());
                        if (login != null) {
                            if (login.saldo != balancePlayer.getSaldo()) {
                                ((MyApp) getApplicationContext()).setNecesitaActualizarSaldo(true);
                            }

                            login.saldo = balancePlayer.getSaldo();
                            dao.escribirJugador(login, getApplicationContext());
                        }
                    }
                    // A pending purchase resumes only with enough balance: for example, with
                    // priceBase 5.0 and saldo 3.0 the user gets a toast and the event screen is
                    // opened again; otherwise the toolbar continues the registered or unregistered
                    // purchase. Both flags are cleared, so the purchase is tried once.
                    if (lanzarComprarTiketInscrito || lanzarComprarTiketNoInscrito) {
                        DaoFichero dao = new DaoFichero();
                        Login login = dao.leerJugador(getApplicationContext());
                        if (login != null) {
                            if (login.saldo < partidoInfo.priceBase) {
                                Utils.muestraToastArriba(FragmentActivityPantallaPartido.this, "#F2F5A9", getString(R.string.mensajeNoSaldoSuficienteDespuesRecarga), "#000000");
                                InvocadorPantallas.irPantallaPartido(FragmentActivityPantallaPartido.this, true, partidoInfo.idEvento, true);
                            } else if (lanzarComprarTiketInscrito) {
                                binding.toolbarHeaderPartido.lanzaSiNecesarioComprarTiketInscrito();
                            } else if (lanzarComprarTiketNoInscrito) {
                                binding.toolbarHeaderPartido.lanzaSiNecesarioApuntarseComprarTiket(true);
                            }
                        }
                        lanzarComprarTiketInscrito = false;
                        lanzarComprarTiketNoInscrito = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            else if (msg.what == LANZA_HILO_ACTUALIZA_SALDO) {
                lanzaHiloActualizaSaldo();
            }
        }
    };

    /**
     * Starts a balance thread only when none is listed. The thread checks that it is still listed
     * before and after the network call; onPause clears the list, so a thread removed in between
     * posts nothing. Each thread removes itself from the list when it ends.
     */
    public void lanzaHiloActualizaSaldo() {
        if (tareasActualizaSaldo.isEmpty()) {
            Thread aux = new Thread() {
                @Override
                public void run() {
                    try {
                        if (contieneTarea(this)) {
                            Message msg = new Message();
                            msg.what = ONPREEXECUTE_ACTUALIZA_SALDO;
                            handlerDescargas.sendMessage(msg);

                            ConexionServidor conexion = new ConexionServidor();
                            balancePlayer = conexion.getBalancePlayer(tokenGuardado, Utils.getIdiomaMovil());

                            if (contieneTarea(this)) {
                                Message msg2 = new Message();
                                msg2.what = ONPOSTEXECUTE_ACTUALIZA_SALDO;
                                handlerDescargas.sendMessage(msg2);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        synchronized (tareasActualizaSaldo) {
                            tareasActualizaSaldo.remove(this);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            // The thread is listed before start, so its first contieneTarea check succeeds.
            synchronized (tareasActualizaSaldo) {
                tareasActualizaSaldo.add(aux);
            }
            aux.start();
        }
    }

    /**
     * Synchronized on the same list as every add, remove and clear, so the check sees a consistent
     * membership.
     */
    private boolean contieneTarea(Thread t) {
        synchronized (tareasActualizaSaldo) {
            return tareasActualizaSaldo.contains(t);
        }
    }

    /**
     * Interrupts and forgets every balance thread; clearing the list is what stops a still-running
     * thread from posting its result later.
     */
    @Override
    public void onPause() {
        if (tareasActualizaSaldo != null) {
            synchronized (tareasActualizaSaldo) {
                for(Thread auxThread: tareasActualizaSaldo) {
                    try {
                        auxThread.interrupt();
                    } catch (Exception e) {}
                }
                tareasActualizaSaldo.clear();
            }
        }

        super.onPause();
    }

    /**
     * Copies the app-wide purchase requests into local flags, clearing the app ones so each
     * request is taken once, and refreshes the balance on every resume after the first.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            MyApp appState = (MyApp)getApplicationContext();
            if (appState.isIntentarComprarTiketPartidoInscrito()) {
                appState.setIntentarComprarTiketPartidoInscrito(false);
                lanzarComprarTiketInscrito = true;
            }
            if (appState.isIntentarComprarTiketPartidoNoInscrito()) {
                appState.setIntentarComprarTiketPartidoNoInscrito(false);
                lanzarComprarTiketNoInscrito = true;
            }

            if (lanzadoAlgunaVezOnResume) {
                lanzaHiloActualizaSaldo();
            }
            lanzadoAlgunaVezOnResume = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not present, which turns
     * into false.
     */
    private boolean isAppInstalled(String packageName) {
        PackageManager pm = getApplicationContext().getPackageManager();
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Shows the directions button and stores the destination that the map header's click listener
     * reads when pressed.
     */
    public void ponerBotonComoLlegarVisible(double lat, double lon, String campo) {
        binding.barraHeaderMapa.bComoLlegar.setVisibility(View.VISIBLE);
        this.latComoLlegar = lat;
        this.lonComoLlegar = lon;
        this.nombreDelCampoLlegar = campo;
    }

    /**
     * Returns the visible page as a 1-based number, matching irPestaniaNumero.
     */
    public int getFocusedPage() {
        return focusedPage + 1;
    }

    /**
     * equipoCambiarNombre is set before showDialog because onCreateDialog reads it, and
     * removeDialog forces a new dialog instead of reusing the cached one. The adapter and phone
     * flags are only read when the rename task finishes, so storing them after showDialog is
     * enough.
     */
    public void muestraDialogoCambiarNombre(int equipo, AdaptadorPantallaPartidoMiembros adaptador, boolean verTelefonos, boolean esAdministrador) {
        equipoCambiarNombre = equipo;
        removeDialog(CAMBIAR_NOMBRE_DIALOG);
        showDialog(CAMBIAR_NOMBRE_DIALOG);
        adaptadorCambioNombre = adaptador;
        telefonos = verTelefonos;
        telefonoAdmin = esAdministrador;
    }

    /**
     * Removing first makes onCreateDialog build a new vote dialog with the current partidoInfo.
     */
    public void showVoteOrganizer() {
        removeDialog(DIALOG_SHOW_VOTE_PRO);
        showDialog(DIALOG_SHOW_VOTE_PRO);
    }

    private static final int CAMBIAR_NOMBRE_DIALOG = 10;

    /**
     * Builds the rename dialog, the vote dialog or a blank dialog by id. The rename dialog is
     * prefilled with the current team name, or the default team label when that name is empty;
     * Save dismisses it, captures the text and starts CambioNombreEquipo. An exception during
     * setup leaves the dialog without its texts and button handlers.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog;
        if (id == CAMBIAR_NOMBRE_DIALOG) {
            dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);
            CambianombreequipoBinding bind = CambianombreequipoBinding.inflate(getLayoutInflater());

            dialog.setContentView(bind.getRoot());
            try {
                String textoDialogo = getString(partidoInfo.getChangeTeamsKeyText());
                bind.textChangeTeam.setText(textoDialogo);

                if (equipoCambiarNombre == 1) {
                    if (partidoInfo.nombreEquipoA.equalsIgnoreCase("")) {
                        bind.editNombreEquipo.setText(getString(R.string.equipoA));
                    } else {
                        bind.editNombreEquipo.setText(partidoInfo.nombreEquipoA);
                    }
                } else {
                    if (partidoInfo.nombreEquipoB.equalsIgnoreCase("")) {
                        bind.editNombreEquipo.setText(getString(R.string.equipoB));
                    } else {
                        bind.editNombreEquipo.setText(partidoInfo.nombreEquipoB);
                    }
                }

                bind.bCancelarNombre.setOnClickListener(v -> dialog.dismiss());

                bind.bGuardarNombre.setOnClickListener(v -> {
                    dialog.dismiss();
                    nombreNuevo = bind.editNombreEquipo.getText().toString();
                    task9 = new CambioNombreEquipo();
                    task9.execute((Void[]) null);
                });
            } catch (Exception e) {}
        } else if (id == DIALOG_SHOW_VOTE_PRO) {
            // The vote dialog is kept in dialogVotePro so onFinishSendVote can dismiss it.
            dialog = dialogVotePro = new DialogVotePRO(this, this, partidoInfo);
        }
        else {
            dialog = new Dialog(this);
        }
        return dialog;
    }

    /**
     * Sends the new team name. An "OK" reply updates partidoInfo's team 1 or 2 name and rebuilds
     * the members adapter with the stored phone flags; any other non-empty reply shows the general
     * error toast, and an empty reply shows nothing.
     */
    public class CambioNombreEquipo extends AsyncTask<Void, String, Void> {
        ProgressDialog dialog;

        @Override
        protected void onPreExecute() {
            try {
                dialog = ProgressDialog.show(FragmentActivityPantallaPartido.this, "", getString(R.string.cargando));
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(false);
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                // Cancelling the loading dialog also cancels the rename task.
                dialog.setOnCancelListener(dialog -> handleOnBackButton9());
            } catch (Exception e) {}
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            ConexionServidor conexion = new ConexionServidor();
            mensajeDevueltoHilo9 = conexion.cambioNombreEquipo(tokenGuardado, idEvento, equipoCambiarNombre, nombreNuevo);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            try {
                if (!mensajeDevueltoHilo9.equalsIgnoreCase("")) {
                    if (mensajeDevueltoHilo9.equalsIgnoreCase("OK")) {
                        if (equipoCambiarNombre == 1) {
                            partidoInfo.nombreEquipoA = nombreNuevo;
                        } else if (equipoCambiarNombre == 2) {
                            partidoInfo.nombreEquipoB = nombreNuevo;
                        }

                        if (adaptadorCambioNombre != null) {
                            adaptadorCambioNombre.AdaptadorNuevo(partidoInfo, tokenGuardado, idEvento, idJugadorSesionActual, telefonos, telefonoAdmin);
                            adaptadorCambioNombre.notifyDataSetChanged();
                        }
                    } else if (!mensajeDevueltoHilo9.equalsIgnoreCase("NO")) {
                        Toast.makeText(FragmentActivityPantallaPartido.this, getString(R.string.errorGeneral), Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(FragmentActivityPantallaPartido.this, getString(R.string.errorGeneral), Toast.LENGTH_LONG).show();
                    }
                }
            } catch (Exception e) {}

            if (dialog != null) {
                dialog.dismiss();
            }

            // Drops the reference to the finished task.
            handleOnBackButton9();
        }
    }

    private void handleOnBackButton9() {
        if (task9 != null) {
            task9.cancel(true);
            task9 = null;
        }
    }

    /**
     * Adds the single refresh entry with its icon.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuItem menuItem = menu.add(0, MENU_REFRESCAR, 0, getString(R.string.refrescarPartido));
        menuItem.setIcon(R.drawable.refresh);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_REFRESCAR) {
            MenuRefrescar();
            return true;
        }
        return false;
    }

    /**
     * Refreshing reopens the event screen through InvocadorPantallas for the same idEvento,
     * passing true and false.
     */
    public void MenuRefrescar() {
        InvocadorPantallas.irPantallaPartido(this, true, idEvento, false);
    }

    // OnSendVotePRO implementation

    @Override
    public void onFinishSendVote(String error) {
        if (dialogVotePro != null) {
            dialogVotePro.dismiss();
        }

        if (error == null) {
            Toast.makeText(this, getString(R.string.votePROsended), Toast.LENGTH_LONG).show();

            partidoInfo.isCanVotePRO  = false;

            if (fragmentPartidoInfo != null) {
                fragmentPartidoInfo.userHasVotedPRO();
            }
        }
        else {
            Toast.makeText(this, error, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Codes matched against the "actionSelected" extra returned by the payment choice screen in
     * onActivityResult.
     */
    public static final int METHOD_PAYMENT_TIKET = 1;
    public static final int METHOD_PAYMENT_CASH = 2;
    public static final int METHOD_PAYMENT_RECHARGE = 3;
    public static final int METHOD_PAYMENT_YAAP = 4;
    public static final int REFRESH_EVENT = 5;

    /**
     * Null or empty text shows nothing; otherwise a titled alert with a single OK button.
     */
    private void showInfoAlert(String info) {
        if (info != null && ! info.isEmpty()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.info));
            builder.setMessage(info);
            builder.setPositiveButton("OK", null);

            AlertDialog dialog = builder.create();
            dialog.show();
        }
    }

    /**
     * Non-cancelable loading dialog, kept in progressGeneral so hideProgreessDialogGeneral can
     * close it.
     */
    private void showProgreessDialogGeneral() {
        progressGeneral = ProgressDialog.show(this, "", getString(R.string.cargando));
        progressGeneral.setCancelable(false);
        progressGeneral.setCanceledOnTouchOutside(false);
        progressGeneral.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    private void hideProgreessDialogGeneral() {
        if (progressGeneral != null) {
            progressGeneral.dismiss();
            progressGeneral = null;
        }
    }

    /**
     * Routes returned results by request code to toolbar actions or event reloads; super is called
     * last for every code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A completed fill-in reloads the event and shows the members page, whatever the result
        // code.
        if (requestCode == ToolbarHeaderPartido.CODE_FILL_ACT_COMPLETED) {
            refreshPartidoInfo(idPantallaMiembros);
        }
        else if (requestCode == ToolbarHeaderPartido.CODE_CALL_NEW_PRICING) {  // 27 forma de pago elegida
            if (resultCode == Activity.RESULT_OK) {
                // A missing extra gives -1, which matches no method, so nothing happens.
                int methodSelected = data.getIntExtra("actionSelected", -1);

                if (methodSelected == METHOD_PAYMENT_TIKET) {
                    binding.toolbarHeaderPartido.actionBuyTiket();
                }
                else if (methodSelected == METHOD_PAYMENT_CASH) {
                    binding.toolbarHeaderPartido.actionJoinGameWithCash();
                }
                else if (methodSelected == METHOD_PAYMENT_RECHARGE) {
                    binding.toolbarHeaderPartido.actionRechargeWallet();
                }
                else if (methodSelected == METHOD_PAYMENT_YAAP) {
                    binding.toolbarHeaderPartido.loadPaymentWithYaap();
                }
                else if (methodSelected == REFRESH_EVENT) {
                    // Shows the returned message, opens the loading dialog and reloads the event
                    // on the members page 500 ms later; RefreshPartidoInfo closes the dialog when
                    // it finishes.
                    String message = data.getStringExtra("extraInfo");
                    this.showInfoAlert(message);
                    if (message == null || ! message.isEmpty()) {
                        this.showProgreessDialogGeneral();
                    }
                    new Handler(Looper.getMainLooper()).postDelayed(() ->
                            this.refreshPartidoInfo(idPantallaMiembros), 500);
                }
            }
        }
        else if (requestCode == PantallaNavegadorHTML.REQUEST_CODE_NAVEGADOR_BRAINTREE) {  // 15 redirigir a url
            if (resultCode == Activity.RESULT_OK) {
                // The browser screen returns its URL parameters as a serializable HashMap, which
                // the toolbar consumes.
                HashMap urlParam = (HashMap) data.getSerializableExtra("paramaters");
                binding.toolbarHeaderPartido.onClickURLWithParameters(urlParam);
            }
        }
        else if (requestCode == PantallaNavegadorHTML.REQUEST_CODE_NAVEGADOR_YAAP) {
            if (resultCode == Activity.RESULT_OK) {
                // After a successful top-up in the browser, a toast is shown and the toolbar
                // reloads the event after a one-second delay.
                Utils.muestraToastArriba(this, "#F2F5A9", getString(R.string.mensajeNoSaldoSuficienteDespuesRecarga), "#000000");
                binding.toolbarHeaderPartido.updateEventWithDelay(1000);
            }
        }
        else if (requestCode == 106) { // 106 aceptado las condiciones para nivel pala
            if (resultCode == Activity.RESULT_OK) {
                // The local flag is cleared first, then the server's permissions are fetched to
                // confirm the new state.
                partidoInfo.isNecessaryPaddleLevel = false;
                new GetEventPermission().execute((Void[]) null);
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Fetches the event permissions after the paddle-level conditions are accepted. A null map
     * leaves everything as it was; otherwise partidoInfo and the toolbar button text are updated,
     * and the join click is repeated when a level is still required or no status text came back,
     * while a status text is shown as a toast instead.
     */
    public class GetEventPermission extends AsyncTask<Void, String, Void> {
        ProgressDialog dialog;
        Map<String, Object> newPermissions = null;

        @Override
        protected void onPreExecute() {
            try {
                dialog = ProgressDialog.show(FragmentActivityPantallaPartido.this, "", getString(R.string.cargando));
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            } catch (Exception e) {}
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            ConexionServidor conexion = new ConexionServidor();
            newPermissions = conexion.getEventPermission(idEvento, tokenGuardado);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            try {
                if (newPermissions != null) {

                    partidoInfo.updateEventPermission(newPermissions);
                    binding.toolbarHeaderPartido.cambiarTextoBotonJuego();

                    if (partidoInfo.isNecessaryPaddleLevel || partidoInfo.statusPermission == null) {
                        binding.toolbarHeaderPartido.clickJoinGame();
                    } else {
                        Utils.muestraToastArriba(FragmentActivityPantallaPartido.this, "#F2F5A9", partidoInfo.statusPermission, "#000000");
                    }
                }
            } catch (Exception e) {}

            // The loading dialog is dismissed whether or not the update succeeded.
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

}
