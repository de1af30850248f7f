/*
 * Shows the user's wallet: the balance, the promotional part of that balance and a list of
 * transactions. AsyncClass loads them from the server when the screen is created. They are loaded
 * again on resume whenever the app-level flag says the balance needs refreshing. The recharge
 * button sets that flag and opens an in-app browser page, so coming back from that page triggers
 * the reload. A refund runs in three steps in order: confirmRefund asks the user to confirm,
 * hiloObtenerDatos fetches the bank details, and only when an account number exists does
 * handlerDescargas start hiloReembolsarSaldo. Both AsyncClass and hiloReembolsarSaldo write the
 * shared returnServer field and redraw the screen through identical steps.
 */
package com.ixdalia;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.divider.MaterialDividerItemDecoration;
import com.ixdalia.data.ConexionServidor;
import com.ixdalia.databinding.DialogNoTieneDatosBancariosBinding;
import com.ixdalia.databinding.PantallaMonederoBinding;
import com.ixdalia.excepciones.ExceptionGeneral;
import com.ixdalia.modelo.DetallesBancarios;
import com.ixdalia.modelo.Login;
import com.ixdalia.modelo.PartidoInfo;
import com.ixdalia.modelo.TransaccionMonedero;
import com.ixdalia.modelo.TransacionesMonedero;
import com.ixdalia.util.Utils;

import java.util.ArrayList;

public class PantallaMonedero extends FragmentActivity {
    private PantallaMonederoBinding binding;
    static int REQUEST_CODE_PANTALLA_RECARGAR_MONEDERO = 18;
    Intent intent;
    ArrayList<TransaccionMonedero> transacciones;
    /**
     * Last server answer, written on background threads by AsyncClass and hiloReembolsarSaldo and
     * read by their onPostExecute and by confirmRefund; it stays null until a load succeeds.
     */
    TransacionesMonedero returnServer;
    Login loginFichero;
    PartidoInfo partidoInfo = null;
    /**
     * Empty until a stored login is read in onCreate; while it stays empty the recharge button
     * does nothing and both server tasks report that a new login is needed instead of calling the
     * server.
     */
    String tokenGuardado = "";
    /**
     * Copied from the stored login; when true, the recharge page URL gets an extra braintree query
     * parameter.
     */
    boolean isBraintree=false;

    /**
     * Bank details from the last hiloObtenerDatos run, or null when that request failed.
     */
    DetallesBancarios details;

    /**
     * Created once in onCreate over the empty list; later loads hand it the new list through
     * AdaptadorNuevo instead of creating another adapter.
     */
    AdaptadorTransaccionesMonedero adapter;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Slides back to the right, the reverse of the left slide used when the recharge page is
        // opened.
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PantallaMonederoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        try {
            transacciones = new ArrayList<>();
            // The empty-list label and the content both stay hidden until the first successful
            // load decides which of them to show.
            binding.noTransacciones.setVisibility(View.GONE);
            binding.layoutContenido.setVisibility(View.GONE);

            intent = getIntent();

            Login login = new DaoFichero().leerJugador(getApplicationContext());
            loginFichero = login;
            if (login != null){
                tokenGuardado = login.token;
                isBraintree = loginFichero.isBraintree;
            }
            partidoInfo = new PartidoInfo();

            binding.layoutPreguntasFrecuentes.setOnClickListener(view -> showFaqWebView());

            binding.bRecargarSaldo.setOnClickListener(view -> {
                try {
                    // The flag is set before leaving so that onResume reloads the balance on
                    // return from the recharge page; with an empty token the click has no effect.
                    if (tokenGuardado.equalsIgnoreCase("")){

                    } else {
                        ((MyApp) getApplicationContext()).setNecesitaActualizarSaldo(true);

                        String braintreeIntergration = "";
                        if (isBraintree){
                            braintreeIntergration = "&braintree=1";
                        }
                        // The URL carries the token, the device language and
                        // Utils.informacionAdicionalDevice; with isBraintree true it also ends in
                        // &braintree=1.
                        String urlWebview = "https://www.pitchapp.example/mobileapp/webapp?newCharge=1&token=" + tokenGuardado + "&idiomaMovil=" + Utils.getIdiomaMovil() + Utils.informacionAdicionalDevice + braintreeIntergration;

                        // If a PantallaNavegadorHTML is already in the task, the activities above
                        // it are closed and that instance is brought to the front instead of a new
                        // one being stacked.
                        Intent intent = new Intent(this, PantallaNavegadorHTML.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        Bundle bundle = new Bundle();
                        bundle.putString("titulo", getString(R.string.monedero));
                        bundle.putString("urlCargar", urlWebview);
                        bundle.putBoolean("continueWithBraintree", true);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

                    }
                } catch (Exception e){}
            });

            binding.bReembolso.setOnClickListener(view -> confirmRefund());

            // Orientation 1 is vertical for MaterialDividerItemDecoration, and the last row gets
            // no divider.
            MaterialDividerItemDecoration divider = new MaterialDividerItemDecoration(this, 1);
            divider.setLastItemDecorated(false);
            binding.list.addItemDecoration(divider);

            adapter = new AdaptadorTransaccionesMonedero(transacciones,tokenGuardado);
            binding.list.setAdapter(adapter);


            // First load; later reloads come from onResume through recargarMonederoSiNecesario.
            task = new AsyncClass();
            task.execute();
        }catch (Exception ignored){ }

    }

    private AsyncClass task;
    private hiloReembolsarSaldo task3;
    private hiloObtenerDatos task2;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Works only from a loaded wallet: without returnServer it shows the error toast. The amount
     * offered is the balance minus its promotional part, so saldo 25.0 with saldoPromo 5.0 shows
     * 20.0 in the login's currency. Confirming starts hiloObtenerDatos, which checks the bank
     * details before any refund request is made.
     */
    private void confirmRefund() {
        if (returnServer == null) {
            Toast.makeText(getBaseContext(), getString(R.string.errorInesperado), Toast.LENGTH_LONG).show();
            return;
        }
        double tosend = returnServer.saldo - returnServer.saldoPromo;

        AlertDialog.Builder message = new AlertDialog.Builder(this);
        message.setTitle(getString(R.string.reembolso));
        message.setMessage(getString(R.string.reembolsoConfirmar, Utils.getFormattedPrice(tosend) + " " + loginFichero.moneda));
        message.setNegativeButton(getString(R.string.cancelar), null);
        message.setPositiveButton(getString(R.string.continuar), (dialogInterface, i) -> {
            try {

                task2 = new hiloObtenerDatos();
                task2.execute();
            } catch (Exception e) {}

        });
        message.show();
    }

    /**
     * Cancels AsyncClass and drops the reference to it; it is called at the end of that task's
     * onPostExecute, so between loads the task field is null.
     */
    private void handleOnBackButton() {
        if (task != null) {
            task.cancel(true);
            task = null;
        }
    }

    /**
     * Reads the app-wide flag that the recharge button sets; it is kept in MyApp, so it survives
     * leaving this screen.
     */
    public boolean hayQueRecargarMonedero() {
        return ((MyApp) getApplicationContext()).isNecesitaActualizarSaldo();
    }

    /**
     * Clears the flag before starting the load, so a second onResume does not start a second load
     * for the same recharge.
     */
    public void recargarMonederoSiNecesario() {
        if (hayQueRecargarMonedero()) {
            ((MyApp) getApplicationContext()).setNecesitaActualizarSaldo(false);
            task = new AsyncClass();
            task.execute();
        }
    }

    /**
     * Opens the wallet FAQ page in PantallaNavegadorHTML with the same token, language and device
     * parameters as the recharge page; an exception from startActivity is ignored.
     */
    private void showFaqWebView() {
        String urlWebview = "https://www.pitchapp.example/mobileapp/webapp?faqWallet=1&token=" + tokenGuardado + "&idiomaMovil=" + Utils.getIdiomaMovil() + Utils.informacionAdicionalDevice ;
        Intent intent = new Intent(this, PantallaNavegadorHTML.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle bundle = new Bundle();
        bundle.putString("urlCargar", urlWebview);
        bundle.putString("titulo", getString(R.string.monedero));
        intent.putExtras(bundle);
        try {
            startActivity(intent);
        } catch (Exception ignored) { }
    }


    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Runs on every return to the screen, including the first one right after onCreate;
            // while the flag is unset nothing is reloaded.
            if (hayQueRecargarMonedero()) {
                recargarMonederoSiNecesario();
            }
        } catch (Exception e) {
        }
    }


    /**
     * Loads the balance and transactions. doInBackground only records the outcome in hayError and
     * mensajeError, and onPostExecute then updates the views on the UI thread.
     */
    public class AsyncClass extends AsyncTask<Void, String, Void> {

        boolean hayError = false;
        String mensajeError = "";

        @Override
        protected void onPreExecute() {
            try {
                binding.progressbarMonedero.setVisibility(View.VISIBLE);

            } catch (Exception ignored) { }

        }

        @Override
        protected Void doInBackground(final Void... params) {

            ConexionServidor conexionServidor = new ConexionServidor();

            // An empty token skips the server call and produces the re-login message instead.
            if (tokenGuardado.equalsIgnoreCase("")){
                hayError = true;
                mensajeError = "Necesario volver a logearse";
            } else {
                try {
                    returnServer = conexionServidor.getTransactionsMonedero(tokenGuardado, Utils.getIdiomaMovil());
                } catch (ExceptionGeneral exceptionGeneral) {
                    exceptionGeneral.printStackTrace();
                    hayError = true;
                    mensajeError = exceptionGeneral.getMessage();
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            try {
                if (!hayError) {
                    if (returnServer != null) {
                        binding.layoutContenido.setVisibility(View.VISIBLE);

                        // The field is replaced by the server's list, which is then handed to the
                        // adapter below.
                        transacciones = returnServer.transacciones;
                        if (transacciones.isEmpty()){
                            binding.noTransacciones.setVisibility(View.VISIBLE);
                        } else {binding.noTransacciones.setVisibility(View.GONE);
                        }

                        DaoFichero daoFichero = new DaoFichero();
                        // The balance, refund button and promo line are updated only when a stored
                        // login exists, because the currency comes from it; the cached login is
                        // also rewritten with the new balance.
                        if (loginFichero != null) {
                            loginFichero.saldo = returnServer.saldo;
                            daoFichero.escribirJugador(loginFichero, getApplicationContext());
                            binding.tSaldo.setText(Utils.getFormattedPrice(returnServer.saldo) + " " + loginFichero.moneda);
                            // Refund is enabled only when some non-promotional balance exists:
                            // saldo 10 with saldoPromo 10 disables it, while saldo 10 with
                            // saldoPromo 4 enables it. Alpha 150 dims the disabled button.
                            if (returnServer.saldo > 0 && returnServer.saldo > returnServer.saldoPromo) {
                                binding.bReembolso.setEnabled(true);
                                binding.bReembolso.getBackground().setAlpha(255);
                            } else {
                                binding.bReembolso.setEnabled(false);
                                binding.bReembolso.getBackground().setAlpha(150);
                            }

                            if (returnServer.saldoPromo > 0) {
                                binding.tFromPromo.setText(getString(R.string.fromPromo) + ": " + Utils.getFormattedPrice(returnServer.saldoPromo) + " " + loginFichero.moneda);
                                binding.tFromPromo.setVisibility(View.VISIBLE);
                            }else{
                                binding.tFromPromo.setVisibility(View.GONE);
                            }
                        }

                        adapter.AdaptadorNuevo(transacciones,tokenGuardado);
                        adapter.notifyDataSetChanged();

                    } else {
                        Toast.makeText(getBaseContext(), getString(R.string.errorInesperado), Toast.LENGTH_LONG).show();
                    }

                } else {
                    Toast.makeText(getBaseContext(), mensajeError, Toast.LENGTH_LONG).show();
                }
                binding.progressbarMonedero.setVisibility(View.GONE);
                // Clears the task field once the load has finished.
                handleOnBackButton();
            } catch (Exception ignored) {}

        }
    }

    /**
     * Second refund step: fetches the user's bank details, then either continues to the refund or
     * asks the user to enter those details.
     */
    public class hiloObtenerDatos extends AsyncTask<Void, String, Void> {

        ProgressDialog dialog;

        @Override
        protected void onPreExecute() {
            try {
                dialog = ProgressDialog.show(PantallaMonedero.this, "", getString(R.string.cargandoDatos));
                // Back cancels the wait, and the cancel listener then cancels this task through
                // handleOnBackButton2, so onPostExecute is not run; touching outside the dialog
                // does not cancel it.
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(false);
                // Removes the dimming behind the progress dialog.
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                dialog.setOnCancelListener(dialog -> handleOnBackButton2());
            } catch (Exception e) {}
        }

        @Override
        protected Void doInBackground(final Void... params) {

            try {
                // Conectamos con el servidor para obtener los datos
                ConexionServidor conexionServidor = new ConexionServidor();
                // Failures are swallowed. details then stays null, which skips both branches and
                // shows the error toast.
                details = null;
                details = conexionServidor.getBankDetails(tokenGuardado, Utils.getIdiomaMovil());


            } catch (Exception ignored){
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {

            try {
                if (details != null) {
                    // A non-empty account number means a refund can be requested, so the next step
                    // is passed on through handlerDescargas with message code 10.
                    if (!details.getNumeroCuenta().isEmpty()){

                        Message msg = new Message();
                        msg.what = 10;
                        handlerDescargas.sendMessage(msg);

                    } else {
                        // Otherwise a dialog without a title offers to open the bank details
                        // screen; with no network connection only a toast is shown and the dialog
                        // stays open.
                        final Dialog dia = new Dialog(PantallaMonedero.this);
                        dia.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        DialogNoTieneDatosBancariosBinding bindingDialog = DialogNoTieneDatosBancariosBinding.inflate(getLayoutInflater());
                        dia.setContentView(bindingDialog.getRoot());
                        bindingDialog.confMonedero.setOnClickListener(view -> {
                            if (Utils.isNetworkAvailable(PantallaMonedero.this)) {
                                Intent intent = new Intent(PantallaMonedero.this, PantallaDatosBancarios.class);
                                Bundle bolsa = new Bundle();
                                intent.putExtras(bolsa);
                                dia.dismiss();
                                // Started with request code 2, and onActivityResult only passes
                                // the result to the superclass, so the refund is not retried on
                                // return.
                                startActivityForResult(intent, 2);
                            } else {
                                Toast.makeText(getBaseContext(), getString(R.string.no_internet), Toast.LENGTH_LONG).show();
                            }
                        });
                        dia.show();
                    }

                } else {
                    Toast.makeText(getBaseContext(), getString(R.string.errorInesperado), Toast.LENGTH_LONG).show();
                }

                if (dialog != null) {
                    dialog.dismiss();
                }
                // Clears task2 once the bank details have been handled.
                handleOnBackButton2();

            } catch (Exception e) {
                e.printStackTrace();
            }


        }
    }
    /**
     * Bound to the main looper, so hiloReembolsarSaldo is created and started on the UI thread;
     * only code 10 does anything, and any other code is ignored.
     */
    private Handler handlerDescargas = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 10:
                    task3 = new hiloReembolsarSaldo();
                    task3.execute();

                    break;
            }
        }
    };
    /**
     * Last refund step: calls move2paypalOrganizer, and the answer replaces returnServer and
     * redraws the balance, refund button and transactions exactly as after a normal load.
     */
    public class hiloReembolsarSaldo extends AsyncTask<Void, String, Void> {

        boolean hayError = false;
        String mensajeError = "";

        @Override
        protected void onPreExecute() {
            try {
                binding.progressbarMonedero.setVisibility(View.VISIBLE);

            } catch (Exception ignored) { }

        }

        @Override
        protected Void doInBackground(final Void... params) {

            ConexionServidor conexionServidor = new ConexionServidor();

            // Same empty-token check as in AsyncClass, which yields the re-login message instead
            // of a request.
            if (tokenGuardado.equalsIgnoreCase("")){
                hayError = true;
                mensajeError = "Necesario volver a logearse";
            } else {
                returnServer = conexionServidor.move2paypalOrganizer(tokenGuardado, Utils.getIdiomaMovil());
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            try {
                if (!hayError) {
                    if (returnServer != null) {
                        binding.layoutContenido.setVisibility(View.VISIBLE);

                        transacciones = returnServer.transacciones;
                        if (transacciones.isEmpty()){
                            binding.noTransacciones.setVisibility(View.VISIBLE);
                        } else {binding.noTransacciones.setVisibility(View.GONE);
                        }

                        DaoFichero daoFichero = new DaoFichero();
                        if (loginFichero != null) {
                            loginFichero.saldo = returnServer.saldo;
                            daoFichero.escribirJugador(loginFichero, getApplicationContext());
                            binding.tSaldo.setText(Utils.getFormattedPrice(returnServer.saldo) + " " + loginFichero.moneda);
                            // Same refund-button rule as after a normal load, so a refund that
                            // leaves only promotional balance disables the button.
                            if (returnServer.saldo > 0 && returnServer.saldo > returnServer.saldoPromo) {
                                binding.bReembolso.setEnabled(true);
                                binding.bReembolso.getBackground().setAlpha(255);
                            } else {
                                binding.bReembolso.setEnabled(false);
                                binding.bReembolso.getBackground().setAlpha(150);
                            }

                            if (returnServer.saldoPromo > 0) {
                                binding.tFromPromo.setText(getString(R.string.fromPromo) + ": " + Utils.getFormattedPrice(returnServer.saldoPromo) + " " + loginFichero.moneda);
                                binding.tFromPromo.setVisibility(View.VISIBLE);
                            }else{
                                binding.tFromPromo.setVisibility(View.GONE);
                            }
                        }

                        adapter.AdaptadorNuevo(transacciones,tokenGuardado);
                        adapter.notifyDataSetChanged();

                    } else {
                        Toast.makeText(getBaseContext(), getString(R.string.errorInesperado), Toast.LENGTH_LONG).show();
                    }

                } else {
                    Toast.makeText(getBaseContext(), mensajeError, Toast.LENGTH_LONG).show();
                }
                binding.progressbarMonedero.setVisibility(View.GONE);
                // Clears task3 once the refund result has been shown.
                handleOnBackButton3();
            } catch (Exception ignored) {}

        }
    }


    /**
     * Cancels hiloObtenerDatos and drops the reference to it; reached from the dialog's cancel
     * listener or after the task's own work is done.
     */
    private void handleOnBackButton2() {
        if (task2 != null) {
            task2.cancel(true);
            task2 = null;
        }
    }

    /**
     * Cancels hiloReembolsarSaldo and drops the reference to it, in the same way as
     * handleOnBackButton2.
     */
    private void handleOnBackButton3() {
        if (task3 != null) {
            task3.cancel(true);
            task3 = null;
        }
    }
}
