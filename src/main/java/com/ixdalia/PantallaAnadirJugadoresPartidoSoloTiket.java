/*
 * Lets the user pick players to add to an event's team and pay for their tickets from the wallet
 * balance. onCreate reads the saved login and the intent extras, wires the list adapter and starts
 * AsyncClass to fetch the candidate players. The send button copies the ticked players into
 * destinatarios and, if they fit in plazasLibres, AsyncClassCalculateAddPlayer asks the server for
 * a price quote and stores it in datosPayAddPlayer. muestraDialogPuedenApuntarseTiket shows that
 * quote, and its buy button runs AsyncClassAddPlayer, whose success posts code 10 to
 * handlerDescargas to finish with RESULT_OK. A balance thread started from onResume refreshes the
 * saved balance through the same handler and reopens the quote dialog after a wallet top-up.
 */
package com.ixdalia;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.android.material.divider.MaterialDividerItemDecoration;
import com.ixdalia.data.ConexionServidor;
import com.ixdalia.data.firebase.AnalyticsEvent;
import com.ixdalia.data.firebase.FirebaseAnalyticsLogger;
import com.ixdalia.databinding.DialogComprarTiketsAmigosBinding;
import com.ixdalia.databinding.PantallaAnadirJugadoresPartidoSoloTiketBinding;
import com.ixdalia.modelo.Amigo;
import com.ixdalia.modelo.BalancePlayer;
import com.ixdalia.modelo.InfoJugadorSimplificado;
import com.ixdalia.modelo.Login;
import com.ixdalia.modelo.PayAddPlayers;
import com.ixdalia.util.Utils;

import java.util.ArrayList;

public class PantallaAnadirJugadoresPartidoSoloTiket extends Activity {

    /**
     * Friend-list loader; handleOnBackButton cancels it and sets it to null when it ends or when
     * its progress dialog is cancelled.
     */
    private AsyncClass task;
    AdaptadorAmigosDestinatariosMensajes adapter;
    Intent intent;
    Activity activity;
    /**
     * Candidate players; it starts empty for the adapter and AsyncClass replaces it with the
     * server result. If that result is null, the send button shows its error toast.
     */
    ArrayList<Amigo> amigos = null;
    /**
     * Selection flags from the adapter, matched to amigos by index; the send button only goes on
     * when both lists have the same size.
     */
    ArrayList<Boolean> checkBoxLista = null;
    /**
     * Players chosen on the last send press, read by both background tasks to build the id list
     * sent to the server.
     */
    ArrayList<Amigo> destinatarios = null;
    /**
     * Ids handed to the adapter as preselected players, built from amigosActivados.
     */
    ArrayList<Integer> idDestinatariosActivados = null;
    ArrayList<Amigo> amigosActivados = null;
    int idEvento = 0;
    String tokenGuardado = "";
    BalancePlayer balancePlayer;
    /**
     * Team number from the extras, defaulting to 1, sent with both the quote request and the add
     * request.
     */
    int equipo = 1;
    /**
     * Free places from the extras, defaulting to 0; selecting more players than this blocks the
     * request.
     */
    int plazasLibres = 0;

    /**
     * Currency suffix appended to prices in the purchase dialog.
     */
    String moneda ="";
    private Handler handlerDescargas;
    AsyncClassCalculateAddPlayer taskCalculateAddPlayer;
    AsyncClassAddPlayer taskAddPlayer;
    /**
     * Running balance threads; lanzaHiloActualizaSaldo starts a new one only when this list is
     * empty, and each thread removes itself when it ends.
     */
    ArrayList<Thread> tareasActualizaSaldo = new ArrayList<Thread>();
    /**
     * Set in onResume after a wallet top-up and consumed by the handler, which reopens the quote
     * dialog once the balance is refreshed.
     */
    boolean lanzarCuadroAnadirJugadoresSoloTiket = false;
    /**
     * Read from the login and passed on to the wallet top-up screen.
     */
    boolean isBraintree = false;
    /**
     * Handler codes used by the balance thread; code 10 is used separately for a successful add.
     */
    public final int ONPREEXECUTE_ACTUALIZA_SALDO = 15;
    public final int ONPOSTEXECUTE_ACTUALIZA_SALDO = 16;
    public final int LANZA_HILO_ACTUALIZA_SALDO = 17;

    static int DIALOG_JUGADORES_PUEDEN_APUNTARSE = 26;

    private PantallaAnadirJugadoresPartidoSoloTiketBinding binding;
    Dialog dialogJugadoresPuedenApuntarse;

    /**
     * Latest quote from calculatePayAddPlayers, kept so the handler can rebuild the dialog after a
     * top-up without asking the server again.
     */
    PayAddPlayers datosPayAddPlayer = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PantallaAnadirJugadoresPartidoSoloTiketBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        DaoFichero daoFichero = new DaoFichero();
        // With no saved login the token stays empty and isBraintree stays false.
        Login login = daoFichero.leerJugador(getApplicationContext());

        if (login != null ) {
            tokenGuardado = login.token;
            isBraintree = login.isBraintree;
        }
        activity = this;
        amigos = new ArrayList<Amigo>();
        Bundle extras = getIntent().getExtras();
        intent = getIntent();
        // The launching intent must carry extras, because getExtras() is dereferenced directly.
        idEvento = extras.getInt("idEvento");
        equipo = extras.getInt("equipo",1);
        plazasLibres = extras.getInt("plazasLibres");
        moneda = extras.getString("moneda");

        binding.bAtras.inicializaContexto(this);
        // Going back returns RESULT_OK with the same intent that started this screen.
        binding.bAtras.overrideListener(view -> {
                    setResult(Activity.RESULT_OK, this.intent);
                    finish();
                });
        binding.bEnviarInvitaciones.setOnClickListener(view -> {
                    // Rebuilt on every press so an earlier selection never carries over; with
                    // three players and flags true, false, true it holds the first and the third.
                    destinatarios = new ArrayList<Amigo>();
                    checkBoxLista= adapter.getItemSeleccionados();
                    if (amigos!=null&& checkBoxLista.size()==amigos.size()) {
                        for (int x=0;x< amigos.size();x++) {
                            if (checkBoxLista.get(x)) {
                                destinatarios.add(amigos.get(x));
                            }
                        }
                        boolean internetDisponible = Utils.isNetworkAvailable(PantallaAnadirJugadoresPartidoSoloTiket.this);
                        if (internetDisponible) {
                            // Example: with plazasLibres 2, three selected players give the toast;
                            // none selected skips the server and opens the event screen.
                            int plazasNecesitadas = 0;
                            if (destinatarios != null)
                                plazasNecesitadas = destinatarios.size();
                            if (plazasNecesitadas > plazasLibres) {
                                Toast.makeText(getApplicationContext(), getString(R.string.errorPlazasLibres1) + " " + plazasLibres + " " + getString(R.string.errorPlazasLibres2),
                                        Toast.LENGTH_LONG).show();
                            } else if (plazasNecesitadas > 0) {
                                taskCalculateAddPlayer = new AsyncClassCalculateAddPlayer();
                                taskCalculateAddPlayer.execute();
                            } else
                                goPantallaPartidoOpciones();
                        }
                        else {
                            Toast.makeText(getBaseContext(), getString(R.string.no_internet), Toast.LENGTH_LONG).show();
                        }
                    }
                    else {
                        Toast.makeText(getApplicationContext(), getString(R.string.errorEnviarInvitaciones),
                                Toast.LENGTH_LONG).show();
                    }
                }
        );
        try {
            MyApp myapp = (MyApp) getApplicationContext();
            myapp.setJugadoresAnadidosPasar(null);
            amigosActivados = myapp.getJugadoresAnadidosPasar();
            // Starts empty and gains ids only if the getter returns a list after the reset above.
            idDestinatariosActivados = new ArrayList<Integer>();
            if(amigosActivados!=null) {
                for (int a = 0; a < amigosActivados.size(); a++) {
                    idDestinatariosActivados.add(amigosActivados.get(a).idJugador);
                }
            }
            MaterialDividerItemDecoration itemDecoration = new MaterialDividerItemDecoration(this, MaterialDividerItemDecoration.VERTICAL);
            // Dividers go between rows but not under the last one.
            itemDecoration.setLastItemDecorated(false);
            binding.list.addItemDecoration(itemDecoration);

            // The adapter is built on the still-empty amigos list and refilled in
            // AsyncClass.onPostExecute. A row tap flips the flag at that position and redraws only
            // that row.
            adapter = new AdaptadorAmigosDestinatariosMensajes(this, amigos, idDestinatariosActivados,
                    (personSelected, positionSelected) -> {

                        adapter.set(positionSelected,!adapter.getItemSeleccionadosPosicion(positionSelected));

                        adapter.notifyItemChanged(positionSelected);
                    });

            binding.list.setAdapter(adapter);

            // Any exception in this block is swallowed, which leaves the list empty.
            task = new AsyncClass();
            task.execute();
        } catch (Exception ex) {
        }
    }
    /**
     * Loads the players that can be added to idEvento and refills the adapter on the main thread.
     */
    public class AsyncClass extends AsyncTask<Void, String, Void> {
        ProgressDialog dialog;

        @Override
        protected void onPreExecute() {

            try {
                // Cancelling this progress dialog cancels the task, so onPostExecute is skipped
                // and the list stays as it was.
                dialog = ProgressDialog.show(PantallaAnadirJugadoresPartidoSoloTiket.this, "",
                        getString(R.string.cargando_lista_amigos));
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(false);
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

                dialog.setOnCancelListener(dialog -> PantallaAnadirJugadoresPartidoSoloTiket.this.handleOnBackButton());

            } catch (Exception e) {
            }

        }

        @Override
        protected Void doInBackground(Void... params) {
            ConexionServidor con = new ConexionServidor();

            // Obtener datos
            if (tokenGuardado != null) {
                // Runs off the main thread and overwrites the activity field directly; with a null
                // token the call is skipped and the empty list stays.
                amigos = con.getPlayersAddEvent(tokenGuardado,idEvento);
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void file_url) {
            try {
                if (amigos != null) {
                    // The adapter gets the new list, keeping it in step with amigos because the
                    // send button compares their sizes.
                    adapter.AdaptadorNuevo(amigos, idDestinatariosActivados);
                    adapter.notifyDataSetChanged();

                } else {
                    Toast.makeText(getBaseContext(), getString(R.string.errorInesperado),
                            Toast.LENGTH_LONG).show();
                }
            } catch (Exception ex) {

            }
            if (dialog != null)
                dialog.dismiss();
            // The task has finished by now, so this only clears the field.
            handleOnBackButton();
        }
    }
    /**
     * Opens the event screen for idEvento with a flag marking the return from here.
     * FLAG_ACTIVITY_CLEAR_TOP reuses an existing instance of that screen and drops the activities
     * above it, and the zero transitions turn off the animation.
     */
    public void goPantallaPartidoOpciones() {
        Intent i = new Intent(this, FragmentActivityPantallaPartido.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle b = new Bundle();
        b.putInt("idEvento", idEvento);
        b.putBoolean("PantallaAnadirJugadoresPartido",true);
        i.putExtras(b); // pasamos el bundle con el intent
        startActivity(i);
        overridePendingTransition(0,0);
    }
    private void handleOnBackButton() {
        // Cancels the loader if it is still running and forgets it; a second call finds null and
        // does nothing.
        if (task != null) {
            task.cancel(true);
            task = null;
        }
    }
    private void handleOnBackButtonCalculateAddPlayer() {
        // Same pattern for the quote task, called from its dialog's cancel listener and at the end
        // of onPostExecute.
        if (taskCalculateAddPlayer != null) {
            taskCalculateAddPlayer.cancel(true);
            taskCalculateAddPlayer = null;
        }
    }
    private void handleOnBackButtonAddPlayer() {
        // Same pattern for the add task.
        if (taskAddPlayer != null) {
            taskAddPlayer.cancel(true);
            taskAddPlayer = null;
        }
    }
    /**
     * Asks the server for the price of adding destinatarios to the event and stores the quote in
     * datosPayAddPlayer.
     */
    public class AsyncClassCalculateAddPlayer extends AsyncTask<Void, String, Void> {
        String mensajeError = "";
        boolean hayError=false;
        ProgressDialog dialog;
        @Override
        protected void onPreExecute() {

            try {
                dialog = ProgressDialog.show(PantallaAnadirJugadoresPartidoSoloTiket.this, "",
                        getString(R.string.cargando));
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(false);
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

                dialog.setOnCancelListener(dialog -> PantallaAnadirJugadoresPartidoSoloTiket.this.handleOnBackButtonCalculateAddPlayer());

            } catch (Exception e) {
            }
        }

        @Override
        protected Void doInBackground(Void... params) {

            // Empty exclusion list, sent as is.
            ArrayList<String>blackList = new ArrayList<String>();

            ConexionServidor con = new ConexionServidor();

            // Obtener datos
            ArrayList<Integer> invitados = new ArrayList<Integer>();
            if (destinatarios != null) {
                for (int i = 0; i < destinatarios.size(); i++) {
                    // Ids are sent in selection order.
                    invitados.add(destinatarios.get(i).idJugador);
                }
            }
            // Written to the activity field, so a null result also replaces any older quote.
            datosPayAddPlayer = con.calculatePayAddPlayers(tokenGuardado,idEvento,invitados,blackList,equipo);

            return null;
        }

        @Override
        protected void onPostExecute(Void file_url) {
            try {
                if (!hayError&& datosPayAddPlayer!=null) {
                    // Players who can join get the purchase dialog, and a non-empty noApuntados
                    // text appears as a toast at the top. One quote can trigger both.
                    if (!datosPayAddPlayer.puedenApuntarse.isEmpty()) {
                        muestraDialogPuedenApuntarseTiket(activity,datosPayAddPlayer);
                    }
                    if (!datosPayAddPlayer.noApuntados.isEmpty()) {
                        Utils.muestraToastArriba(activity, "#F2F5A9", datosPayAddPlayer.noApuntados, "#000000");
                    }
                } else {
                    // A null quote lands here; mensajeError is still empty, so the generic
                    // unexpected-error text shows.
                    Toast.makeText(getApplicationContext(), mensajeError.isEmpty() ? getString(R.string.errorInesperado) : mensajeError,
                            Toast.LENGTH_LONG).show();
                }
                if (dialog != null)
                    dialog.dismiss();
                handleOnBackButtonCalculateAddPlayer();
            } catch (Exception ex) {

            }
        }
    }
    /**
     * Sends the paid add request for destinatarios and reacts to the server's text reply.
     */
    public class AsyncClassAddPlayer extends AsyncTask<Void, String, Void> {
        String mensajeDevueltoHilo;
        ProgressDialog dialog;
        @Override
        protected void onPreExecute() {

            try {
                dialog = ProgressDialog.show(PantallaAnadirJugadoresPartidoSoloTiket.this, "",
                        getString(R.string.cargando));
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(false);
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

                dialog.setOnCancelListener(dialog -> PantallaAnadirJugadoresPartidoSoloTiket.this.handleOnBackButtonAddPlayer());

            } catch (Exception e) {
            }
        }

        @Override
        protected Void doInBackground(Void... params) {

            ArrayList<String>blackList = new ArrayList<String>();

            ConexionServidor con = new ConexionServidor();

            // Obtener datos
            ArrayList<Integer> invitados = new ArrayList<Integer>();
            if (destinatarios != null) {
                for (Amigo amigoDestinatario : destinatarios) {
                    invitados.add(amigoDestinatario.idJugador);
                }
            }
            mensajeDevueltoHilo = con.addPlayersEventPay(tokenGuardado,idEvento,invitados,blackList,equipo);

            return null;
        }

        @Override
        protected void onPostExecute(Void file_url) {
            try {

                // A reply of NO in any case shows a general error. An empty reply or OK posts code
                // 10, so the handler finishes with RESULT_OK. Any other text is logged as an
                // add-player analytics event and shown as a toast, and the screen stays open.
                // Example: a reply of ok also finishes, because the comparison ignores case.
                if (!mensajeDevueltoHilo.equalsIgnoreCase("NO")) {
                    if (!mensajeDevueltoHilo.isEmpty() && !mensajeDevueltoHilo.equalsIgnoreCase("OK")) {
                        FirebaseAnalyticsLogger.getInstance(getApplicationContext())
                                .sendEvent(AnalyticsEvent.EVENT_ADD_PLAYER);
                        Toast.makeText(getApplicationContext(), mensajeDevueltoHilo,Toast.LENGTH_LONG).show();
                    } else {
                        Message mensaje = new Message();
                        mensaje.what = 10;
                        // Finishing is posted to the main-looper handler, so it runs after this
                        // callback returns.
                        handlerDescargas.sendMessage(mensaje);
                    }

                } else {
                    Toast.makeText(getApplicationContext(),getString(R.string.errorGeneral),Toast.LENGTH_LONG).show();
                }
                if (dialog != null)
                    dialog.dismiss();
                handleOnBackButtonAddPlayer();
            } catch (Exception ex) {

            }
        }
    }
    /**
     * Builds the purchase dialog from a quote: one row per player who can join, the saved balance,
     * a top-up button and a buy button priced at precioTotal.
     */
    public void muestraDialogPuedenApuntarseTiket(Activity activity, PayAddPlayers datosPayAddPlayer) {
        // Dismisses the earlier copy first, so reopening the dialog after a top-up does not stack
        // two of them.
        removeDialog(DIALOG_JUGADORES_PUEDEN_APUNTARSE,activity);
        dialogJugadoresPuedenApuntarse = new Dialog(activity);
        dialogJugadoresPuedenApuntarse.requestWindowFeature(Window.FEATURE_NO_TITLE);
        try {
            // This local binding shadows the activity's binding field, so everything below uses
            // the dialog's views.
            DialogComprarTiketsAmigosBinding binding = DialogComprarTiketsAmigosBinding.inflate(getLayoutInflater());
            dialogJugadoresPuedenApuntarse.setContentView(binding.getRoot());
            for (InfoJugadorSimplificado playerPuedenApuntarse : datosPayAddPlayer.puedenApuntarse) {
                //se crea la row
                TableRow row = new TableRow(this.activity);
                // View ids are offset by the player id: for id 7 the row gets 107, the name 207
                // and the price 7.
                row.setId(100 + playerPuedenApuntarse.id);
                row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                //Create two columns to add as table data
                // Create a TextView for the player name
                TextView textViewJugadores = new TextView(this.activity);
                textViewJugadores.setId(100 + playerPuedenApuntarse.id+100);
                textViewJugadores.setText(playerPuedenApuntarse.nombrecompleto);
                textViewJugadores.setTextColor(Color.BLACK);
                textViewJugadores.setSingleLine(true);
                textViewJugadores.setGravity(Gravity.END);
                textViewJugadores.setPadding(5, 5, 5, 5);
                row.addView(textViewJugadores);

                // Create another text view for the ticket price
                TextView bichoJugadores = new TextView(this.activity);
                bichoJugadores.setId(playerPuedenApuntarse.id);
                // Each row shows the price of one ticket, while the buy button shows precioTotal.
                bichoJugadores.setText(Utils.getFormattedPrice(datosPayAddPlayer.precioTiket)+" "+moneda);
                bichoJugadores.setTextColor(Color.BLACK);
                bichoJugadores.setSingleLine(true);
                bichoJugadores.setGravity(Gravity.END);
                bichoJugadores.setPadding(5, 5, 5, 5);
                row.addView(bichoJugadores);
                binding.maintable.addView(row, new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            binding.tSaldo.setTextColor(ContextCompat.getColor(this, R.color.negro_casi2));
            DaoFichero daoFichero = new DaoFichero();
            // The balance comes from the saved login, not the server, with its currency appended
            // without a space. It turns red when below precioTotal, for example 8.00 against a
            // total of 10.00.
            Login login = daoFichero.leerJugador(activity.getApplicationContext());
            if (login != null) {
                binding.tSaldo.setText(activity.getString(R.string.saldo) + ": " + Utils.getFormattedPrice(login.saldo) + login.moneda);
                if (login.saldo < datosPayAddPlayer.precioTotal) {
                    binding.tSaldo.setTextColor(Color.RED);
                }
            }else{
                binding.tSaldo.setVisibility(View.GONE);
            }
            // Top-up opens the wallet screen, closes this dialog and sets the MyApp flag that
            // onResume turns into lanzarCuadroAnadirJugadoresSoloTiket, so the dialog comes back
            // after the balance refresh. With a null token nothing happens.
            binding.bRecargar.setOnClickListener(view -> {
                if(Utils.isNetworkAvailable(PantallaAnadirJugadoresPartidoSoloTiket.this)) {
                    if(tokenGuardado!=null) {
                        MisPartidos.irPantallaRecargarMonedero(tokenGuardado, activity, null, null, null, isBraintree, null, 0);
                        removeDialog(DIALOG_JUGADORES_PUEDEN_APUNTARSE,activity);
                        ((MyApp)activity.getApplicationContext()).setIntentarAnadirJugadoresSoloTiket(true);
                    }
                }else{
                    Toast.makeText(activity.getBaseContext(),activity.getString(R.string.no_internet), Toast.LENGTH_LONG).show();
                }
            });
            binding.botonApuntarseComprarTiket.setText(this.activity.getString(R.string.comprarTiketsAmigos)+ " "+Utils.getFormattedPrice(datosPayAddPlayer.precioTotal)+moneda);
            binding.botonApuntarseComprarTiket.setOnClickListener(view -> {
                if(Utils.isNetworkAvailable(PantallaAnadirJugadoresPartidoSoloTiket.this)) {
                    // The balance is read again at click time, since a top-up may have changed it
                    // after the dialog was built.
                    DaoFichero df = new DaoFichero();
                    Login log = df.leerJugador(activity.getApplicationContext());
                    if (log != null) {
                        //Para comprar tickets y apuntar jugadores
                        if (log.saldo >= datosPayAddPlayer.precioTotal) {

                            taskAddPlayer = new AsyncClassAddPlayer();
                            taskAddPlayer.execute();
                        } else {
                            binding.bRecargar.performClick();
                        }
                    }
                }else{
                    Toast.makeText(activity.getBaseContext(),activity.getString(R.string.no_internet), Toast.LENGTH_LONG).show();
                }
            });
        } catch (Exception ex) {
        }
        // The dialog is shown even if building its contents threw, because that exception is
        // swallowed above.
        dialogJugadoresPuedenApuntarse.show();
    }
    protected void removeDialog(int DIALOG_ID, Activity activity) {
        // Only this dialog id is handled; any other id is ignored.
        if(DIALOG_ID == DIALOG_JUGADORES_PUEDEN_APUNTARSE){
            try{
                if(dialogJugadoresPuedenApuntarse != null){
                    dialogJugadoresPuedenApuntarse.dismiss();
                }
            }catch(Exception E){
            }
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        try {
            MyApp myApp = (MyApp) getApplicationContext();
            // The flag is reset at once, so one top-up reopens the dialog only once.
            if (myApp.isIntentarAnadirJugadoresSoloTiket()) {
                myApp.setIntentarAnadirJugadoresSoloTiket(false);
                lanzarCuadroAnadirJugadoresSoloTiket = true;
            }

            // Runs on every resume, including the first one after onCreate.
            lanzaHiloActualizaSaldo();
        } catch (Exception ex) {

        }
    }
    /**
     * Starts a balance refresh unless a thread is already listed in tareasActualizaSaldo.
     */
    public void lanzaHiloActualizaSaldo() {
        if (tareasActualizaSaldo.isEmpty()) {
            Thread tRun = new Thread() {
                public void run() {
                    try {
                        // The thread only goes on while it is still listed, and it checks again
                        // before posting the result.
                        if (tareasActualizaSaldo.contains(this)) {
                            Message mensaje = new Message();
                            mensaje.what = ONPREEXECUTE_ACTUALIZA_SALDO;
                            handlerDescargas.sendMessage(mensaje);
                            ConexionServidor con = new ConexionServidor();
                            // The result goes to a shared field that the handler reads on the main
                            // thread after code 16.
                            balancePlayer = con.getBalancePlayer(tokenGuardado,Utils.getIdiomaMovil());
                            if (tareasActualizaSaldo.contains(this)) {
                                Message mensaje2 = new Message();
                                mensaje2.what = ONPOSTEXECUTE_ACTUALIZA_SALDO;
                                handlerDescargas.sendMessage(mensaje2);
                            }
                        }

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    try {
                        // Removal happens on every path, exceptions included, so the next call can
                        // start a new thread.
                        tareasActualizaSaldo.remove(this);
                    } catch (Exception exx) {
                        exx.printStackTrace();
                    }
                }
            };
            // Added before start, so the thread's first membership check finds itself.
            tareasActualizaSaldo.add(tRun);
            tRun.start();
        }

    }
    {
        // Created in an instance initializer, so the handler exists before onCreate. It runs on
        // the main thread, which lets its branches touch views and call finish.
        handlerDescargas = new Handler(Looper.getMainLooper()) {

            @Override
            public void handleMessage(Message mensaje) {
                // Code 10 comes from a successful add and closes the screen with RESULT_OK.
                if (mensaje.what == 10) {
                    try {
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    } catch (Exception ex) {

                    }
                } else if (mensaje.what == ONPREEXECUTE_ACTUALIZA_SALDO) {
                    // Nothing to do before the balance update
                } else if (mensaje.what == ONPOSTEXECUTE_ACTUALIZA_SALDO) {
                    {
                        try {
                            // The saved balance is replaced with the server value, and if the two
                            // differed MyApp is told a refresh is needed. Example: stored 5.00 and
                            // server 12.50 set the flag, and the file is rewritten with 12.50.
                            if (balancePlayer != null) {
                                DaoFichero df = new DaoFichero();
                                Login log = df.leerJugador(getApplicationContext());
                                if (log != null) {
                                    if (log.saldo != balancePlayer.getSaldo()) {
                                        ((MyApp) getApplicationContext()).setNecesitaActualizarSaldo(true);
                                    }
                                    log.saldo = balancePlayer.getSaldo();
                                    df.escribirJugador(log, getApplicationContext());
                                }
                            }
                            // Reopen the ticket dialog after returning from a wallet top-up
                            if (lanzarCuadroAnadirJugadoresSoloTiket) {
                                // Cleared before the dialog is shown, so later refreshes don't
                                // reopen it. Without a stored quote nothing is shown.
                                lanzarCuadroAnadirJugadoresSoloTiket = false;
                                if (datosPayAddPlayer != null) {
                                    // Runs after the save above, so the dialog shows the refreshed
                                    // balance.
                                    muestraDialogPuedenApuntarseTiket(activity, datosPayAddPlayer);
                                }
                            }
                        } catch (Exception exx) {
                            exx.printStackTrace();
                        }
                    }
                } else if (mensaje.what == LANZA_HILO_ACTUALIZA_SALDO) {
                    // Code 17 starts another refresh through the same empty-list guard.
                    lanzaHiloActualizaSaldo();
                }
            }

        };
    }
}
