/*
 * Lets the user pick how to pay for an event, either cash or a stored "Tiket" balance, and hands
 * the choice back to the calling activity as an "actionSelected" result extra. onCreate reads the
 * event id and payment permissions, prefills prices from the shared PartidoInfo, draws them with
 * configureView and starts TaskGetPaymentRequirement. That task fetches a requirements map from
 * the server in the background, then on the UI thread replaces the prices, stores the returned
 * balance and restyles the options through actualizaBotonesFormaPago. The fields formaPago,
 * requirements, isPromo and balanceIsOk are shared between the click handlers and the task, so
 * explanatory texts only appear once the task has finished.
 */
package com.ixdalia;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.ixdalia.firebase.FirebaseAnalyticsLogger;

import dao.servidor.ConexionServidor;

import java.util.Map;

public class PantallaPagarEvento extends Activity {

	/**
	 * Values stored in formaPago; any other value, such as the initial -1, means no method is
	 * chosen.
	 */
	public static int FORMA_PAGO_EFECTIVO = 0;
	public static int FORMA_PAGO_TIKET = 1;				// Usamos el saldo del Tiket Ixdalia.

	private TaskGetPaymentRequirement task = null;

	/**
	 * Stays -1 until the user taps an option or configureView forces the only allowed method, and
	 * while it is -1 the join button ignores clicks.
	 */
	int formaPago = -1;
	int idEvento = 0;
	String tokenGuardado = "";

	TextView textInfoRefund;
	TextView textInfoServiceFee;
	TextView textExplicationPayment;
	LinearLayout layoutJoinGame;

	/**
	 * Prices start from PartidoInfo and are overwritten by server values in onPostExecute;
	 * priceToCharge is the base shown in the Tiket column and may differ from priceBase.
	 */
	double priceBase;
	double priceToCharge;
	double feeCash;
	double feeTiket;
	double totalCash;
	double totalTiket;

	boolean isPromo = false;
	/**
	 * True when the Tiket total fits in the returned balance, which hides the recharge hint.
	 */
	boolean balanceIsOk = false;

	/**
	 * Null until the task succeeds; while null, actualizaBotonesFormaPago shows no explanation
	 * text.
	 */
	Map<String,Object> requirements;

	// Referencias de layout (botones seleccion)
	private TextView tEfectivo = null;
	private TextView tTiket = null;

	private boolean allowCash = true;
	private boolean allowTiket = true;

	String explicationRefundTiket;

	private boolean isForInscription = false;

	PartidoInfo partidoInfo;
	Activity self;

	Intent intent;

	// Eventos de activity
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		self = this;

		this.setContentView(R.layout.pantalla_pagar_evento);
		Bundle extras = getIntent().getExtras();
		this.idEvento = extras.getInt("idEvento");
		this.isForInscription = extras.getBoolean("isForInscription");

		// The same PartidoInfo object is written back on the Tiket path, so the caller can read
		// the final prices from it.
		partidoInfo = ((MyApp) getApplicationContext()).getPartidoPasarToolbarEvento();
		allowTiket = partidoInfo.isAllowonlinepayment();
		allowCash = partidoInfo.isAllowcashpayment();

		// Inscriptions cannot be paid in cash, so configureView will preselect Tiket if online
		// payment is allowed; if neither is allowed formaPago stays -1 and the join button does
		// nothing.
		if (isForInscription){
			allowCash = false;
		}

		intent = getIntent();

		textInfoRefund = (TextView) findViewById(R.id.textInfoRefund);
		textExplicationPayment = (TextView) findViewById(R.id.textExplicationPayment);
		textInfoServiceFee = (TextView) findViewById(R.id.textInfoServiceFee);
		layoutJoinGame = (LinearLayout) findViewById(R.id.layoutJoinGame);


			// Prellenamos los costes por si ha habido algún problema y no se obtienen.
			priceBase = partidoInfo.getPriceBase();
			feeCash = partidoInfo.getServiceFeeCash();
			feeTiket = partidoInfo.getServiceFeeTiket();
			totalCash = partidoInfo.getTotalPriceCash();
			totalTiket = partidoInfo.getTotalPriceTiket();
			priceToCharge = partidoInfo.getPriceBase();

			// update layout
			configureView();


			if(allowTiket && allowCash) {
				tEfectivo = (TextView) findViewById(R.id.tPaymentEfectivo);
				tTiket = (TextView) findViewById(R.id.tPaymentTiket);
				tEfectivo.setOnClickListener(view -> {
                    formaPago = FORMA_PAGO_EFECTIVO;
                    actualizaBotonesFormaPago();
                });
				tTiket.setOnClickListener(view -> {
                    formaPago = FORMA_PAGO_TIKET;
					actualizaBotonesFormaPago();
                });


			}// Si no hay que mostrar opciones directamente mostramos los avisos.
			else{
				// With a single method already fixed there is nothing to choose, so the join area
				// is shown at once and the selector is hidden.
				layoutJoinGame.setVisibility(View.VISIBLE);
				LinearLayout spacer = (LinearLayout) findViewById(R.id.layoutSelectPaymentMethod);
				spacer.setVisibility(View.GONE);
			}

			Button buttonJoinGame = (Button) findViewById(R.id.buttonJoinGame);
			// Finishes with actionSelected 2 for cash or 1 for Tiket; with no method chosen the
			// click has no effect.
			buttonJoinGame.setOnClickListener(view -> {
                if (formaPago == FORMA_PAGO_EFECTIVO) {
                    // Nos vamos con EFECTIVO.
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("actionSelected", 2);
                    setResult(RESULT_OK,returnIntent);
                    finish();

                } else if (formaPago == FORMA_PAGO_TIKET) {
                    // Nos vamos con TIKET.
                    partidoInfo.setPriceBase(priceBase);
                    partidoInfo.setPriceToCharge(priceToCharge);
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("actionSelected", 1);
                    setResult(RESULT_OK,returnIntent);
                    finish();
                }
            });

			if(isForInscription){
				buttonJoinGame.setText(getString(R.string.comprarTiket));
				TextView tHowPay = (TextView) findViewById(R.id.textHowPay);
				tHowPay.setVisibility(View.INVISIBLE);
			}

			// Started last because onPostExecute touches the views and listeners set up above.
			task = new TaskGetPaymentRequirement();
			task.execute();
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
	}

	// Métodos de ayuda
	
	private void configureView(){
		// Obtenemos referencias a layout.
		TextView tPriceTiket = (TextView) findViewById(R.id.tEventPriceTiket);
		TextView tPriceFeeTiket = (TextView) findViewById(R.id.tFeeTiket);
		TextView tTotalTiket = (TextView) findViewById(R.id.tTotalTiket);

		TextView tPriceCash = (TextView) findViewById(R.id.tEventPriceCash);
		TextView tPriceFeeCash = (TextView) findViewById(R.id.tFeeCash);
		TextView tTotalCash = (TextView) findViewById(R.id.tTotalCash);

		// Vemos que datos imprimir.
		if(allowTiket) {
			String price = Utils.getFormattedPrice(priceToCharge);
			tPriceTiket.setText(price + partidoInfo.getMoneda());
			price = Utils.getFormattedPrice(feeTiket);
			tPriceFeeTiket.setText(price + partidoInfo.getMoneda());
			price = Utils.getFormattedPrice(totalTiket);
			tTotalTiket.setText(price + partidoInfo.getMoneda());
			if(!allowCash){
				formaPago = FORMA_PAGO_TIKET;
			}
		}else {
			ImageView icon = (ImageView) findViewById(R.id.iconTiket);
			icon.setVisibility(View.GONE);
			tPriceTiket.setVisibility(View.GONE);
			tPriceFeeTiket.setVisibility(View.GONE);
			tTotalTiket.setVisibility(View.GONE);
		}

		if(allowCash) {
			String price = Utils.getFormattedPrice(priceBase);
			tPriceCash.setText(price + partidoInfo.getMoneda());
			price = Utils.getFormattedPrice(feeCash);
			tPriceFeeCash.setText(price + partidoInfo.getMoneda());
			price = Utils.getFormattedPrice(totalCash);
			tTotalCash.setText(price + partidoInfo.getMoneda());
			if(!allowTiket){
				formaPago = FORMA_PAGO_EFECTIVO;
			}
		}else {
			ImageView icon = (ImageView) findViewById(R.id.iconCash);
			icon.setVisibility(View.GONE);
			tPriceCash.setVisibility(View.GONE);
			tPriceFeeCash.setVisibility(View.GONE);
			tTotalCash.setVisibility(View.GONE);

		}


	}

	/**
	 * Cancels and drops the task; called from the progress dialog's cancel listener and at the end
	 * of onPostExecute to clear the reference.
	 */
	private void handleOnBackButton(){
		if(this.task!=null){
			this.task.cancel(true);
			this.task=null;
		}
	}

	/**
	 * Highlights the chosen option and sets the texts under it; with formaPago at -1 neither
	 * branch runs and nothing changes.
	 */
	public void actualizaBotonesFormaPago(){
		if(this.formaPago == FORMA_PAGO_EFECTIVO){
			// Efectivo seleccionado.
			if(tEfectivo != null) {
				tEfectivo.setBackgroundResource(R.drawable.menu_selector_opciones_pulsado);
				tEfectivo.setTextColor(ContextCompat.getColor(this, R.color.blanco));
				tEfectivo.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.drawable.tick_white), null, null, null);
			}
			if(tTiket != null) {
				tTiket.setBackgroundResource(R.drawable.menu_selector_opciones_sin_pulsar);
				tTiket.setTextColor(ContextCompat.getColor(this, R.color.verde_opciones));
				tTiket.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
			}
			layoutJoinGame.setVisibility(View.VISIBLE);
			// Adaptamos el layout para que sea pagar efectivo.
			if(this.requirements!=null) {
				textExplicationPayment.setVisibility(View.VISIBLE);
				textExplicationPayment.setTextColor(ContextCompat.getColor(this, R.color.gris));
				textExplicationPayment.setText(getString(R.string.infoPaymentCash));
			}else{
				textExplicationPayment.setVisibility(View.GONE);
			}
			textInfoRefund.setVisibility(View.GONE);

		}else if(this.formaPago == FORMA_PAGO_TIKET){
			// Tiket seleccionado.
			if(tEfectivo != null) {
				tEfectivo.setBackgroundResource(R.drawable.menu_selector_opciones_sin_pulsar);
				tEfectivo.setTextColor(ContextCompat.getColor(this, R.color.verde_opciones));
				tEfectivo.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
			}
			if(tTiket != null) {
				tTiket.setBackgroundResource(R.drawable.menu_selector_opciones_pulsado);
				tTiket.setTextColor(ContextCompat.getColor(this, R.color.blanco));
				tTiket.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.drawable.tick_white), null, null, null);
			}
			layoutJoinGame.setVisibility(View.VISIBLE);
			// Vamos a querer pagar con Tiket Ixdalia
			if(requirements!=null
					&& requirements.get("infoRecharge")!=null
					&& !isPromo
					&& (!balanceIsOk)
			){
				textExplicationPayment.setVisibility(View.VISIBLE);
				textExplicationPayment.setTextColor(ContextCompat.getColor(this, R.color.verde_opciones));
				textExplicationPayment.setText((String) requirements.get("infoRecharge"));
				textExplicationPayment.setOnClickListener(view -> {
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("actionSelected", 3);
                    setResult(RESULT_OK,returnIntent);
                    finish();
                });
			}else{
				textExplicationPayment.setVisibility(View.GONE);
			}
			// Refund info applies only to Tiket payments, so it is hidden on the cash branch.
			textInfoRefund.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * explicationRefundTiket is filled only in onPostExecute when the server sends refund text.
	 */
	private void showInfoRefund(){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(explicationRefundTiket);
		builder.setPositiveButton("OK", null);
		AlertDialog dialog = builder.create();
		dialog.show();
	}

	// AsyncTask

	public class TaskGetPaymentRequirement extends AsyncTask<Void, String, Void>{
		
		ProgressDialog dialog;
		
		@Override
		protected void onPreExecute() {
			try {
				// Blocking progress dialog while the request runs; exceptions while showing it are
				// swallowed.
				dialog = ProgressDialog.show(PantallaPagarEvento.this, "", getString(R.string.cargando));
				dialog.setCancelable(false);
				dialog.setCanceledOnTouchOutside(false);
		        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		        dialog.setOnCancelListener(dialog -> handleOnBackButton());
			}catch (Exception e) {
			}
		}

		@Override
		protected Void doInBackground(Void... params) {
			// Runs off the UI thread; without a stored player there is no token, requirements
			// stays null and onPostExecute shows an error toast.
			ConexionServidor conexion = new ConexionServidor();
			DaoFichero fichero = new DaoFichero();
			Login jugador = fichero.leerJugador(getApplicationContext());
			if(jugador!=null){
				tokenGuardado = jugador.getToken();
				requirements =	conexion.getPaymentRequirements(tokenGuardado, idEvento);
			}
			
			return null;
		}
		
		@Override
		protected void onPostExecute(Void result) {
			if(requirements != null){
				try {
					// Each value is cast to double in order, so a missing key or another type
					// stops the block there: fields assigned before it keep the new values, later
					// ones keep the prefilled ones.
					priceBase = (double) requirements.get("priceBase");
					feeCash = (double) requirements.get("feeCash");
					feeTiket = (double) requirements.get("feeTiket");
					totalCash = (double) requirements.get("totalCash");
					// A total to charge, when present, overrides the plain Tiket total, and
					// priceToCharge falls back to priceBase.
					if(requirements.get("totalTiketToCharge")!=null){
						totalTiket = (double) requirements.get("totalTiketToCharge");
					}else{
						totalTiket = (double) requirements.get("totalTiket");
					}
					if(requirements.get("priceToCharge")!=null){
						priceToCharge = (double) requirements.get("priceToCharge");
					}else{
						priceToCharge = priceBase;
					}
				}catch (Exception e){
				}
				// actualizamos el layout
				configureView();
				// miramos el saldo.
				double myBalance = 0;
				try{
					// A missing or non-double balance counts as 0, so only a Tiket total of 0 or
					// less is then considered affordable.
					myBalance = (double) requirements.get("saldo");
				}catch (Exception e){
					myBalance = 0;
				}
				// guardamos el dato actualizado.
				try {
					// Stores the fresh balance in the locally saved player record.
					DaoFichero fichero = new DaoFichero();
					Login jugador = fichero.leerJugador(getApplicationContext());
					if (jugador != null) {
						jugador.setSaldo(myBalance);
						fichero.escribirJugador(jugador, getApplicationContext());
                    }
				}catch (Exception e){
                }
            	// verificamos si nos llega para pagarlo.
				balanceIsOk = totalTiket <= myBalance;
				// Actualizamos UI en función de las condiciones para pagar.
				isPromo = requirements.get("promoServiceFee")!=null && (boolean) requirements.get("promoServiceFee");
				if(isPromo){
					TextView info = (TextView) findViewById(R.id.tFeeTiket);
					info.setPaintFlags(info.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
				}
				if(requirements.get("infoServiceFee") != null){
					textInfoServiceFee.setOnClickListener(view -> {
                        QuickActionBlack quickInfoServiceFee = new QuickActionBlack(getApplicationContext());
                        ActionItemBlack item = new ActionItemBlack(1, (String) requirements.get("infoServiceFee"));
                        quickInfoServiceFee.addActionItem(item);
                        quickInfoServiceFee.show(textInfoServiceFee);
                    });
				}
				if(allowTiket) {
					if (requirements.get("infoRefundTiket") != null) {
						// Server refund text followed by the event's own purchase rules, shown by
						// showInfoRefund.
						explicationRefundTiket = requirements.get("infoRefundTiket") + " \n" + partidoInfo.getTextoDevolucionNormasCompraTiket();
					}
					textInfoRefund.setOnClickListener(view -> {
                        showInfoRefund();
                    });
				}

				LinearLayout serviceFeeLayout = (LinearLayout) findViewById(R.id.layoutServiceFee);
				LinearLayout totalPriceLayout = (LinearLayout) findViewById(R.id.layoutTotalPrice);
				// Only when both fees are exactly 0 are the fee and total rows hidden.
				if((feeCash == 0.0) && (feeTiket == 0.0)){
					// remove Total price layouts
					serviceFeeLayout.setVisibility(View.GONE);
					totalPriceLayout.setVisibility(View.GONE);
				}else{
					serviceFeeLayout.setVisibility(View.VISIBLE);
					totalPriceLayout.setVisibility(View.VISIBLE);
				}
				// Runs after requirements, isPromo and balanceIsOk are set because they decide
				// which texts appear.
				actualizaBotonesFormaPago();

				ImageView yaapWindow = (ImageView) findViewById(R.id.bannerYaap);
				// The value is loaded by Glide as the banner image source; tapping the banner
				// returns actionSelected 4.
				if(requirements.get("isYaap") != null){
					Glide.with(getApplicationContext()).load((String) requirements.get("isYaap")).into(yaapWindow);
					yaapWindow.setOnClickListener(view -> {
                        Intent returnIntent = new Intent();
                        returnIntent.putExtra("actionSelected", 4);
                        setResult(RESULT_OK,returnIntent);
                        finish();
                    });
					yaapWindow.setVisibility(View.VISIBLE);
				}else{
					yaapWindow.setVisibility(View.GONE);
				}

			} else {
				// On failure the prefilled prices from PartidoInfo stay on screen.
				Toast.makeText(getBaseContext(), getString(R.string.errorInesperado), Toast.LENGTH_LONG).show();
			}
			// Dismisses the loader, then clears the task reference through handleOnBackButton.
			dialog.dismiss();
			handleOnBackButton();
		}
	}


	@Override
	protected void onResume() {
		super.onResume();
		// Logs the analytics event each time the screen comes to the foreground.
		FirebaseAnalyticsLogger.getInstance(this).sendEvent("pay_event");
	}


}
