/*
 * Hosts a WebView screen that loads one page and posts the saved login token only when that page
 * is on the app's own https host. Custom URL schemes clicked in the page become native actions:
 * new copies of this screen, external viewers, the map or match screens, the clipboard, a contact
 * picker, or a payment flow. onCreate reads the URL, the title and an optional countdown from the
 * intent extras, injects braintreeManager through the Dagger object graph, sets up the WebView and
 * starts AsyncClassCargaWebview, whose callbacks read the token and post the page. A contact pick
 * flows from readUserContacts through the permission check, the picker result and
 * updateFriendsSelected, and ends in one TaskRegisterReferrer per usable contact. Between onResume
 * and onPause, a background thread and handlerDescargas refresh the countdown label once a second.
 */
package com.ixdalia;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.ixdalia.data.ConexionServidor;
import com.ixdalia.data.braintree.BraintreeCustomization;
import com.ixdalia.data.braintree.BraintreeManagerImpl;
import com.ixdalia.data.braintree.BraintreeModule;
import com.ixdalia.data.permissionManager.PermissionManager;
import com.ixdalia.data.permissionManager.PermissionManagerFactory;
import com.ixdalia.databinding.PantallatorneosBinding;
import com.ixdalia.modelo.ContactoTelefono;
import com.ixdalia.modelo.Login;
import com.ixdalia.util.Utils;

import dagger.ObjectGraph;

import java.net.URI;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.apache.http.util.EncodingUtils;

/**
 * Implements the payment delegate so BraintreeManagerImpl can report the token, interface and
 * payment stages back here, where they drive the loading dialog and the closing of the screen.
 */
public class PantallaNavegadorHTML extends FragmentActivity implements BraintreeManagerImpl.BraintreeManagerDelegate {
	/**
	 * Message.what codes the countdown thread sends before and after each one-second sleep;
	 * handlerDescargas acts only on CODE_ONPOSTEXECUTE_HILO_TEMPORIZADOR.
	 */
	final int CODE_ONPREEXECUTE_HILO_TEMPORIZADOR = 1;
	final int CODE_ONPOSTEXECUTE_HILO_TEMPORIZADOR = 2;
	/**
	 * Activity-scoped graph built in injectDependencies by extending the application graph with
	 * BraintreeModule; it is what fills braintreeManager.
	 */
	private ObjectGraph activityScopeGraph;
	private PantallatorneosBinding binding;
	@Inject
	public BraintreeManagerImpl braintreeManager;
	/**
	 * Request code passed to startActivityForResult for the contact picker and matched again in
	 * onActivityResult.
	 */
	private static final int PICK_CONTACT = 201;
	private PermissionManager permissionManagerContacts;
	/**
	 * Launcher registered in initPermissionManagers; it must exist before readUserContacts hands
	 * it to permissionManagerContacts.launchRequest.
	 */
	private ActivityResultLauncher<String[]> requestContacts;
	
	
	public static final int REQUEST_CODE_NAVEGADOR_YAAP = 105;
	public static final int REQUEST_CODE_NAVEGADOR_LEVEL_PADDLE = 106;
	public static final int REQUEST_CODE_NAVEGADOR_PROMO_PLAY_FREE = 107;
	public static final int REQUEST_CODE_NAVEGADOR_SET_PRICE = 201;
	public static final int REQUEST_CODE_NAVEGADOR_BRAINTREE = 15;
	/**
	 * Dialog shown by showLoading during the payment stages and closed by hideLoading or by the
	 * user cancelling it.
	 */
	ProgressDialog loading;
	
	/**
	 * Set in onCreate and reset to null by handleOnBackButtonCargaWebView once the page has been
	 * posted or the load is cancelled; the reload button reads null as "load finished".
	 */
	private AsyncClassCargaWebview taskCargaWebview;
	/**
	 * Holds the most recent referrer registration; each selected contact replaces it, and
	 * killTaskRegisterReferrer cancels and clears it.
	 */
	TaskRegisterReferrer taskRegisterReferrer;
	
	
	
	
	/**
	 * Sends one picked contact to the server as a referrer for idEvento, using tokenGuardado, then
	 * shows the server's message and reloads the page on success.
	 */
	public class TaskRegisterReferrer extends AsyncTask<Void, String, Void> {
		ProgressDialog dialog;
		ContactoTelefono contact;
		/**
		 * Server reply map, read on the UI thread in onPostExecute; it stays null when no token or
		 * contact was available or when the call threw.
		 */
		Map<String, Object> result;
		
		public TaskRegisterReferrer(ContactoTelefono contact) {
			this.contact = contact;
		}

		@Override
		protected void onPreExecute() {
			// Any failure while showing the dialog is swallowed, so the task still runs.
			try {
				// Mostramos el diálogo
				dialog = ProgressDialog.show(PantallaNavegadorHTML.this, "",
						PantallaNavegadorHTML.this.getString(R.string.cargando));
				// Back presses and outside touches cannot close this dialog, so the user waits for
				// the server reply.
				dialog.setCancelable(false);
				dialog.setCanceledOnTouchOutside(false);
				dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
				dialog.setOnCancelListener(dialog -> killTaskRegisterReferrer());
			} catch (Exception e) {
			}
		}

		@Override
		protected Void doInBackground(Void... params) {

			// Both checks guard the network call; tokenGuardado starts as an empty string, so only
			// a saved login whose token is null skips the call here.
			if (PantallaNavegadorHTML.this.tokenGuardado != null) {
				if (contact != null) {
					try {
						ConexionServidor conn = new ConexionServidor();
						// Runs on the background thread; any exception becomes a null result,
						// which onPostExecute reports as an unexpected error.
						result = conn.registerReferrer(idEvento, tokenGuardado, contact);
					} catch (Exception ex) {
						result = null;
					}
				}
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// A non-null "error" entry takes precedence over "success"; a reply holding neither
			// shows nothing and does not reload.
			if (this.result != null) {
				if (this.result.get("error") == null) {
					if (this.result.get("success") != null) {
						showInfoAlert((String) this.result.get("success"));
						// recargamos la página
						String post_data = "";
						if (esUrlPropia(urlCargar)) {
							// Same post body as the first load, so the reloaded page gets the
							// token only when urlCargar is on the app's own host.
							post_data = "token=" + tokenGuardado + "&device=4";
						}
						binding.webview.postUrl(ConexionServidor.servidor(urlCargar), EncodingUtils.getBytes(post_data, "BASE64"));
					}
				} else {
					showInfoAlert((String) this.result.get("error"));
				}
			} else {
				Toast toast = Toast.makeText(getBaseContext(), PantallaNavegadorHTML.this.getString(R.string.errorInesperado), Toast.LENGTH_LONG);
				toast.show();
			}
			// The dialog is closed and the task reference cleared in every outcome.
			dialog.dismiss();
			killTaskRegisterReferrer();
		}
	}
	
	
	
	
	/**
	 * Shows each JavaScript alert as a long toast and confirms it at once, so the page's script
	 * goes on without waiting for a native dialog.
	 */
	final class MyWebChromeClient extends WebChromeClient {
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            Toast toast = Toast.makeText(getBaseContext(), message, Toast.LENGTH_LONG);
            toast.show();
            result.confirm();
            return true;
        }
    }
	
	
	/**
	 * Intercepts every navigation in the WebView and maps the URL scheme to a native action;
	 * returning true keeps the WebView from loading the URL itself.
	 */
	private class MyWebViewClient extends WebViewClient {
    	 
		public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            try {
            	Uri url = request.getUrl();
            	String urlString = url.toString();
            	
            	// The scheme comes from java.net.URI; a URL with characters URI rejects, or one
            	// with no scheme, throws and ends in the final catch, which still returns true.
            	URI uri = URI.create(urlString);
            	String scheme = uri.getScheme();
            	// gestionamos si la ventana es nueva y tiene el sufijo newwindow solo si el subtexto "newwindow" está en el scheme,
            	// quiere decir que la ventana se debe abrir en una actividad nueva.
        		if (scheme.contains("newwindow")) {
        			// This branch is checked first, so any scheme containing "newwindow" is
        			// handled here even if a later branch would also match. A .pdf link is moved
        			// onto the own host and opened in an external viewer rather than in a new copy
        			// of this screen.
        			if (urlString.contains(".pdf")) {
    		        	String urlCargarTempTemp = "https://www.playbook.example/" + urlString.replace(request.getUrl().getScheme(), "").replace("://", "");
        				Uri uriPDF = Uri.parse(urlCargarTempTemp);
        				Intent intent = new Intent(Intent.ACTION_VIEW, uriPDF);
        				startActivity(intent);
        			} else {
        		        // sacamos el título de la página
        				String tituloPagina = PantallaNavegadorHTML.this.extractTitleNewWindows(scheme);
        		        
        		        // An empty extracted title, as from a bare "newwindow" scheme, becomes
        		        // "Info".
        		        if (tituloPagina.isEmpty()) {
        		        	tituloPagina = "Info";
        		        }
        				
        		        // strip del string url
        		        String urlCargarTempTemp = "https://www.playbook.example/" + urlString.replace(Uri.parse(urlString).getScheme(), "").replace("://", "");
        		        
        				Intent intent = new Intent(PantallaNavegadorHTML.this, PantallaNavegadorHTML.class);
        				// creamos el bundle para pasarle los datos (como por ejemplo la url a cargar)
        				Bundle bundle = new Bundle();
        				bundle.putString("urlCargar", urlCargarTempTemp);
        				bundle.putString("titulo", tituloPagina);
        				intent.putExtras(bundle);
        				startActivity(intent);
        				// Turns off the transition animation, so the new screen replaces the old
        				// one without a slide.
        				overridePendingTransition(0, 0);
        			}
        			return true;
        		} else if (scheme.equalsIgnoreCase("youtube")) {
        			
            		String urlCargarTemp = urlString.replace("youtube://", "http://");
        			Uri uriYoutube = Uri.parse(urlCargarTemp);
            		Intent intentYoutube = new Intent(Intent.ACTION_VIEW, uriYoutube);
            		PantallaNavegadorHTML.this.startActivity(intentYoutube);
            		return true;
                } else if (urlString.contains("www.youtube.com")) {
        			// Plain YouTube web links are also sent out of the WebView to an external
        			// handler.
        			Uri uriYoutube = Uri.parse(urlString);
            		Intent intentYoutube = new Intent(Intent.ACTION_VIEW, uriYoutube);
            		PantallaNavegadorHTML.this.startActivity(intentYoutube);
            		return true;
                } else if (scheme.equalsIgnoreCase("placesmap")) {
                	
                	String urlMetodoTemp = urlString.replace("placesmap://", "");
    	        	Intent intent = new Intent(PantallaNavegadorHTML.this, PantallaMapaCamposGenerica.class);
    				
    				// creamos el bundle para pasarle los datos (como por ejemplo la url a cargar)
    				Bundle bundle = new Bundle();
    				bundle.putString("urlMetodo", urlMetodoTemp);
    				bundle.putString("titulo", getString(R.string.lugares));
    				intent.putExtras(bundle);
    				startActivity(intent);
    				
    				return true;
                } else if (scheme.equalsIgnoreCase("samewindow")) {
        			
                	// cargamos los datos
        			String tituloTemp = tituloPagina;
        			// strip del string url
        			String urlCargarTemp = "https://www.playbook.example/" + urlString.replace(Uri.parse(urlString).getScheme(), "").replace("://", "");
        			
        			// Unlike newwindow, this keeps the current title and sets CLEAR_TOP, so an
        			// existing instance of this screen in the task, and anything above it, is
        			// cleared before the new one starts.
        			Intent intent = new Intent(PantallaNavegadorHTML.this, PantallaNavegadorHTML.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        			// creamos el bundle para pasarle los datos (como por ejemplo la url a cargar)
        			Bundle bundle = new Bundle();
        			bundle.putString("urlCargar", urlCargarTemp);
        			bundle.putString("titulo", tituloTemp);
        			intent.putExtras(bundle);
        			startActivity(intent);
        			overridePendingTransition(0, 0);
        			
        			return true;
                }  else if (scheme.equalsIgnoreCase("externallink")) {
                	
            		String urlExternaTemp = urlString.replace("externallink://", "");
            		urlExternaTemp = urlExternaTemp.replaceAll("http//", "http://");
            		urlExternaTemp = urlExternaTemp.replaceAll("https//", "https://");
         			Uri uriExterna = Uri.parse(urlExternaTemp);
             		Intent intentExterna = new Intent(Intent.ACTION_VIEW, uriExterna);
             		PantallaNavegadorHTML.this.startActivity(intentExterna);
             		
             		return true;
                } else if (scheme.equalsIgnoreCase("tel")) {
                	// A tel link is not dialled: the number after "tel:" is copied to the
                	// clipboard and a toast confirms it.
                	String textoCopiarTemp = urlString.replace("tel:", "");

                	// activity is assigned in onCreate, before the WebView can load anything, so
                	// it is non-null here.
                	ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        			ClipData clip = ClipData.newPlainText("", textoCopiarTemp);
        			clipboard.setPrimaryClip(clip);
        			
        			Toast toast = Toast.makeText(getBaseContext(), PantallaNavegadorHTML.this.getString(R.string.mensajeCopiadoPortapapeles), Toast.LENGTH_LONG);
    				toast.show();
    				
    				return true;
                } else if (scheme.contains("clipboard")) {
                	String textoCopiarTemp = urlString.replace("clipboard://", "");

                	ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        			ClipData clip = ClipData.newPlainText("", textoCopiarTemp);
        			clipboard.setPrimaryClip(clip);
        			
        			Toast toast = Toast.makeText(getBaseContext(), PantallaNavegadorHTML.this.getString(R.string.mensajeGeneralCopiadoPortapapeles), Toast.LENGTH_LONG);
    				toast.show();
    				
    				return true;
                } else if (scheme.equalsIgnoreCase("closeview")) {
                	// cerramos esta actividad.
                	PantallaNavegadorHTML.this.onBackPressed();
                	// Closing through onBackPressed above makes the result code follow
                	// actionSuccess, just as the back button does; the transition is turned off
                	// afterwards.
                	overridePendingTransition(0, 0);
                	
                	return true;
                } else if (scheme.equalsIgnoreCase("closeviewsuccess")) {
                	// Reports RESULT_OK with an empty intent whatever the value of actionSuccess.
                	Intent intent = new Intent();
                	setResult(Activity.RESULT_OK, intent);
                	finish();
                	
                	return true;
                } else if (scheme.equalsIgnoreCase("openevent")) {
                	
                	String idEventoStringTemp = urlString.replace(Uri.parse(urlString).getScheme(), "").replace("://events?event=", "");
                	
					Intent intent = new Intent(PantallaNavegadorHTML.this, FragmentActivityPantallaPartido.class);
    				// creamos el bundle para pasarle los datos (como por ejemplo la url a cargar)
    				Bundle bundle = new Bundle();
    				bundle.putInt("idEvento", Integer.parseInt(idEventoStringTemp));
    				intent.putExtras(bundle);
    				startActivity(intent);
    				overridePendingTransition(0, 0);
    				
    				return true;
                } else if (scheme.equalsIgnoreCase("braintree")) {
                	// cerramos el webview y pasamos el token
                	HashMap<String, String> mapValores = Utils.getUrlParameters(uri);
                	
                	// continueWithBraintree comes from the launching intent. When it is set, the
                	// payment starts here with the URL parameters; otherwise the parameters go
                	// back to the caller under the "paramaters" extra and the screen closes.
                	if (continueWithBraintree) {
	                	onClickURLWithParameters(mapValores);
                	} else {
                		Intent intent = new Intent();
            			intent.putExtra("paramaters", mapValores);
                    	setResult(Activity.RESULT_OK, intent);
                        finish();
                	}
                	
					return true;
                } else {
                	// A remaining URL that contains "yaap" is the only case that returns false, so
                	// the WebView loads it itself.
                	if (urlString.contains("yaap")) {
                		return false;
                	} else {
                		if (scheme.equalsIgnoreCase("actionsuccess")) {
                			// Only records the flag; it takes effect when the screen later closes
                			// through onBackPressed.
                			actionSuccess = true;
                			return true;
                		} else if (scheme.equalsIgnoreCase("actionnosuccess")) {
                			actionSuccess = false;
                			return true;
                		} else if (scheme.equalsIgnoreCase("opencontacts")) {
                			// Starts the permission and contact-picker flow, whose result ends in
                			// updateFriendsSelected.
                			PantallaNavegadorHTML.this.readUserContacts();
                			return true;
                		} else if (scheme.equalsIgnoreCase("setparameters")) {
                			// Same result shape as the braintree branch when continueWithBraintree
                			// is false.
                			HashMap<String, String> mapValores = Utils.getUrlParameters(uri);
                			Intent intent = new Intent();
                			intent.putExtra("paramaters", mapValores);
                        	setResult(Activity.RESULT_OK, intent);
                            finish();
                            return true;
                		} else {
                			 // Every other URL, plain http and https links included, is loaded by
                			 // relaunching this screen through loadURL with the current title.
                			 loadURL(tituloPagina, urlString);

                            return true;
                		}
                	}
                }
            } catch (Exception ex) {
                // Exceptions are only logged; control falls to the return below, so a URL that
                // fails is still treated as handled and is not loaded.
                Log.e("AAAA", "Error: ", ex);
            }
            
            return true;
        }
         
        @Override
        public void onPageFinished(WebView view, String url) {
        	// Closes the initial loading dialog once any page finishes loading.
        	if (dialogCargaWebview != null && dialogCargaWebview.isShowing()) {
        		dialogCargaWebview.dismiss();
    	    }
        }
        
        /**
         * Load errors are only logged, without the error details.
         */
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        	Log.e("AAAA", "Error: ");
        }
    }// FIN MYWEBCLIENT
	
	
	
	/**
	 * Created in AsyncClassCargaWebview.onPreExecute; cancelling it with back also cancels the
	 * load task.
	 */
	ProgressDialog dialogCargaWebview;
	/**
	 * Set to this in onCreate and used wherever callbacks need a Context or an Activity.
	 */
	Activity activity;
	/**
	 * Starts empty and is filled from the saved login in AsyncClassCargaWebview.onPreExecute; it
	 * is posted to own-host pages, sent with referrer registrations and passed to the payment
	 * start.
	 */
	String tokenGuardado = "";
	
	/**
	 * Does no background work: onPreExecute reads the token and shows the dialog, and
	 * onPostExecute posts the page on the UI thread. If the task is cancelled before it completes,
	 * onPostExecute never runs and the page is not loaded.
	 */
	public class AsyncClassCargaWebview extends AsyncTask<Void, String, Void> {
		
		
		 @Override
		 protected Void doInBackground(Void... param) {
			 return null;
		 }
		 
		 @Override
		protected void onPreExecute() {
			 try {
				 // recuperamos los datos del usuario para enviar su token posteriormente
					Login jugador = new DaoFichero().leerJugador(getApplicationContext());
					if (jugador != null) {
						// sacamos el token
						tokenGuardado = jugador.token;
					}
					
					// Mostramos el diálogo
					dialogCargaWebview = ProgressDialog.show(PantallaNavegadorHTML.this, "",
				    	PantallaNavegadorHTML.this.getString(R.string.cargando));
					// Unlike the referrer dialog, this one can be cancelled with back, which
					// cancels the load through handleOnBackButtonCargaWebView.
					dialogCargaWebview.setCancelable(true);
					dialogCargaWebview.setCanceledOnTouchOutside(false);
					dialogCargaWebview.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
					dialogCargaWebview.setOnCancelListener(d -> handleOnBackButtonCargaWebView());
			 } catch (Exception e) {
			 }
		 }
		 
		 @Override
		 protected void onPostExecute(Void params) {
			 try {
				 // datos que se envían por POST
					String post_data = "";
					// solo se envía el token si la url es la de la web propia
					if (esUrlPropia(urlCargar)) {
						// The token is added only for https URLs on the app's own host; any other
						// URL gets an empty body.
						post_data = "token=" + tokenGuardado + "&device=4";
					} 
					binding.webview.postUrl(ConexionServidor.servidor(urlCargar), EncodingUtils.getBytes(post_data, "BASE64"));
					// Clears taskCargaWebview after posting, which switches the reload button from
					// cancelling to relaunching.
					handleOnBackButtonCargaWebView();
				 } catch (Exception e) {
				 }
		 }
	}
	

	@Override
	public void onBackPressed() {
		Intent intent = new Intent();
		// RESULT_OK only after the page sent an actionsuccess URL with no later actionnosuccess;
		// otherwise RESULT_CANCELED. The result must be set before super.onBackPressed finishes
		// the activity.
		setResult(actionSuccess ? Activity.RESULT_OK: Activity.RESULT_CANCELED, intent);
		
		// el codigo final dependerá si ha habido éxito o no: cod=0 es cancel y cod=-1 es ok
		super.onBackPressed();
		// hacemos esto para que no se vea similkrar al deslizamiento de pantallas
		overridePendingTransition(0, 0);
	}
	
	
	/**
	 * Target URL from the intent extras; it is null when the extras lack it, and esUrlPropia then
	 * returns false.
	 */
	String urlCargar = "";
	String tituloPagina = "";
	/**
	 * Countdown state. tiempoFin is the absolute end time computed in onCreate; it stays null when
	 * no countdown was requested.
	 */
	boolean ponerContadorTiempo = false;
	
	GregorianCalendar tiempoFin;
	int segundosContador = 0;
	
	/**
	 * Current countdown thread; each thread keeps running only while this field still points to
	 * it, so clearing the field in onPause stops the loop.
	 */
	Thread tareaTemporizador = null;
	
	
	/**
	 * Set by the actionsuccess and actionnosuccess schemes and read by onBackPressed.
	 */
	boolean actionSuccess = false;
	int idEvento = 0;
	/**
	 * When true, the braintree scheme pays inside this screen, and Drop-in is set up in onCreate.
	 */
	boolean continueWithBraintree = false;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
	    // aqui obtenemos el layout
	    binding = PantallatorneosBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // detectamos si hemos recibido los datos del intent (como por ejemplo la url a cargar)
		Bundle extras = getIntent().getExtras();
		
		
        if(extras != null) {
	    	// Every extra is optional; missing booleans and ints fall back to false and 0.
	    	continueWithBraintree = extras.getBoolean("continueWithBraintree", false);
	    	urlCargar = extras.getString("urlCargar");
	    	tituloPagina = extras.getString("titulo");
	    	idEvento = extras.getInt("idEvento", 0);
	    	if (extras.getBoolean("ponerContadorTiempo", false)) {
	    		ponerContadorTiempo = true;
	    		segundosContador = 0;
	    		// Total countdown in seconds: minutos 2 and segundos 30 give 150.
	    		segundosContador = extras.getInt("minutos", 0)*60;
	    		
	    		segundosContador = segundosContador + extras.getInt("segundos", 0);
	    		
	    		// Definimos el tiempo final como el momento actual sumando la cantidad de segundos definidos
	            tiempoFin = new GregorianCalendar();
	            // Obtenemos el tiempo final
	            long tiempoSumar = segundosContador*1000L;
	            // For that example the end time is now plus 150 * 1000L = 150000 ms; the long
	            // literal keeps the product from overflowing int.
	            tiempoFin.setTimeInMillis(tiempoFin.getTimeInMillis() + tiempoSumar);
	            
    		} else {
    			ponerContadorTiempo = false;
    		}
        }
        activity = this;
        // Must run during onCreate, because registerForActivityResult is only allowed before the
        // activity is started.
        this.initPermissionManagers();
	    // All the setup below sits in one try, so a failure in injection or setup is only printed
	    // and the screen is left without a configured WebView.
	    try {
	    	// Inject the dependencies.
	        injectDependencies(this);
	        // Only pages that continue with Braintree here pay through Drop-in.
	        if (continueWithBraintree) {
	        	// braintreeManager is set only by injectDependencies, so Drop-in setup must come
	        	// after it.
	        	braintreeManager.initDropIn(this);
	        }
	        
	        // With no network the WebView is not set up, no load starts and the reload button gets
	        // no listener; only a toast is shown.
	        if (Utils.isNetworkAvailable(PantallaNavegadorHTML.this)) {
	        	if(tituloPagina == null || tituloPagina.isEmpty()) {
	        		tituloPagina = "Playbook";
	        	}
	        	
	        	
	        	binding.tTitleTournaments.setText(tituloPagina);
	        	
	        	
	        	// steup the webview client
	        	binding.webview.setWebViewClient(new MyWebViewClient());
	        	// enable java script
	        	WebSettings webSettings = binding.webview.getSettings();
	        	// JavaScript is needed for the page's scripts and for its alerts, which
	        	// MyWebChromeClient turns into toasts.
	        	webSettings.setJavaScriptEnabled(true);
	        	
	        	// steup javascript alerts
	        	binding.webview.setWebChromeClient(new MyWebChromeClient());
	
	        	// scrollbars drawn over the content
	        	binding.webview.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
	        	// Consuming long presses and turning off long-click stops the WebView's text
	        	// selection and context menus.
	        	binding.webview.setOnLongClickListener(v -> true);
        	
	        	binding.webview.setLongClickable(false);
	        	
	        	// execute runs onPreExecute at once, which reads the token before onPostExecute
	        	// posts the page.
	        	taskCargaWebview = new AsyncClassCargaWebview();
	    		taskCargaWebview.execute();
	    		
	    		binding.bRecargar.setOnClickListener(v -> {
					if (Utils.isNetworkAvailable(activity)) {
						// A null task means the first load has already posted the page, so reload
						// relaunches this screen with CLEAR_TOP; otherwise the pending load is
						// cancelled and its dialog closed.
						if (taskCargaWebview == null) {
                    		Intent intent = new Intent(PantallaNavegadorHTML.this, PantallaNavegadorHTML.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            				// creamos el bundle para pasarle los datos (como por ejemplo la url a cargar)
            				Bundle bundleRecarga = new Bundle();
            				bundleRecarga.putString("urlCargar", urlCargar);
            				bundleRecarga.putString("titulo", tituloPagina);
            				intent.putExtras(bundleRecarga);
            				startActivity(intent);
            				overridePendingTransition(0, 0);
                		} else {
                			// cancelamos todas las tareas que estén corriendo
    						handleOnBackButtonCargaWebView();
    						
    						// Cerramos el diálogo de info
        				 	if (dialogCargaWebview != null && dialogCargaWebview.isShowing()) {
    							dialogCargaWebview.dismiss();
        					}
                		}
					} else {
						Toast toast = Toast.makeText(getBaseContext(), getString(R.string.no_internet), Toast.LENGTH_LONG);
						toast.show();
					}
				});
	        	
	        } else {
				Toast toast = Toast.makeText(getBaseContext(), getString(R.string.no_internet), Toast.LENGTH_LONG);
				toast.show();
	        }
        } catch(Exception e) {
			 e.printStackTrace();
	    }
	}
	
	/**
	 * Extends the application's ObjectGraph with BraintreeModule and injects this activity, which
	 * fills braintreeManager through PantallaNavegadorHTML$$InjectAdapter.
	 */
	private void injectDependencies(Activity activity) {
        // The application context must be MyApp; otherwise the cast throws and onCreate's catch
        // swallows it.
        MyApp application = (MyApp) activity.getApplicationContext();
        List<Object> modules = new ArrayList<Object>();
        modules.add(new BraintreeModule());
        activityScopeGraph = application.plus(modules);
        activityScopeGraph.inject(this);
    }
	

	/**
	 * Each call creates a new dialog and replaces the reference, so hideLoading only closes the
	 * most recent one.
	 */
	public void showLoading(String message) {
		loading = ProgressDialog.show(PantallaNavegadorHTML.this, "", message);
		loading.setCancelable(true);
		loading.setCanceledOnTouchOutside(false);
		loading.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		loading.setOnCancelListener(dialog -> loading.dismiss());
	}
	
	public void hideLoading() {
		if (loading != null) {
			loading.dismiss();
		}
	}
	
	/**
	 * Splits the remaining seconds into hours, minutes and seconds: 3725 gives "1h 2m 5s" and 65
	 * gives "1m 5s", dropping leading units that are zero. At zero the label is hidden again.
	 */
	public void actualizaTextViewTemporizador(){
        // Comprobamos los segundos que quedan para acabar
        long segundos = getSegundosQuedan();
        
        // Convertimos en horas, minutos y segundos
        int horas = (int) (segundos / 3600);
        int segundosHoras = horas*3600;
        int minutos = (int) ((segundos - segundosHoras) / 60);
        int segundosMinutos = minutos*60;
        
        int segundost = (int) (segundos - (segundosHoras + segundosMinutos));
        
        String horaTexto = horas + "h ";
        String minutosTexto = minutos + "m ";
        String segundosTexto = segundost + "s";

        // Tiempo restante como "Xh Ym Zs", sin las unidades mayores que valgan cero
        String tiempo;
        if (horas > 0) {
        	tiempo = horaTexto + minutosTexto + segundosTexto;	
        } else {
	        if (minutos > 0) {
	        	tiempo = minutosTexto + segundosTexto;
	        } else {
	        	tiempo = segundosTexto;
	        }
        }
        
        binding.tTemporizador.setVisibility(View.VISIBLE);
        binding.tTemporizador.setText(getString(R.string.plazaReservada) + " - " + tiempo);
        if (segundos == 0) {
        	binding.tTemporizador.setVisibility(View.GONE);
        }
    }
	
	
	/**
	 * Starts a countdown thread only when none is running and time remains. The thread posts a
	 * message before and after each one-second sleep, and exits when time runs out or
	 * tareaTemporizador no longer refers to it.
	 */
	public void lanzaHiloTemporizador(final long segundos) {		
		if (tareaTemporizador == null) {
			// fijamos la fecha y la hora final
			if (segundos > 0) {
	    		tareaTemporizador = new Thread() {
		            @Override
		            public void run() {
		                try {
		                	
		                	// Checked again on each pass, so onPause clearing the field, or a
		                	// newer thread replacing it, ends this loop.
		                	while (tareaTemporizador == this && getSegundosQuedan() > 0) {
		                		
		                		if (tareaTemporizador == this) {
				                	Message mensaje = new Message();
				                	mensaje.what = CODE_ONPREEXECUTE_HILO_TEMPORIZADOR;
				                	
				                	try {
				                		mensaje.obj = this;
				                	} catch (Exception e) {
				                	}

				                	handlerDescargas.sendMessage(mensaje);
		                		}
				                
		                		try{
				                	Thread.sleep(1000);
				                } catch (InterruptedException e){
				                    // Restores the interrupt flag; the loop still ends through the
				                    // identity check once onPause has cleared the field.
				                    interrupt();
				                }
		                		
		                		if (tareaTemporizador == this) {
				                	Message mensaje = new Message();
				                    mensaje.what = CODE_ONPOSTEXECUTE_HILO_TEMPORIZADOR;
				                    
				                    try {
				                    	mensaje.obj = this;
				                	} catch (Exception e) {
				                	}
				                    handlerDescargas.sendMessage(mensaje);
		                		}
		                	}
		                	
		                } catch (Exception err) {
		                	err.printStackTrace();
		                }
		                
		                try {
	                    	// Clears the field only if no newer thread has replaced it, so a
	                    	// restarted timer is not dropped.
	                    	if (tareaTemporizador == this) {
	                    		tareaTemporizador = null;
	                    	}
	                	} catch (Exception e) {
	                		e.printStackTrace();
	                	}
		            }
		        };
		        tareaTemporizador.start();
			}
		}
	}
	
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back first walks the WebView's history; only when there is no history does the key reach
		// onBackPressed and close the screen.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			
			if (binding.webview.canGoBack()) {
				binding.webview.goBack();
    	    	return true;
    	    }
    	}
    	
    	return super.onKeyDown(keyCode, event);
    }
	
	
	@SuppressLint("HandlerLeak")
	private Handler handlerDescargas = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			try {
				if (msg.what == CODE_ONPOSTEXECUTE_HILO_TEMPORIZADOR) {
					// actualizamos los segundos
					actualizaTextViewTemporizador();
				}
			
			} catch (Exception e) {
			}
		}
	};
	
	private boolean esUrlPropia(String url) {
		if (url == null) {
			return false;
		}
		Uri uri = Uri.parse(url);
		return "https".equalsIgnoreCase(uri.getScheme()) && "www.playbook.example".equalsIgnoreCase(uri.getHost());
	}
	
	/**
	 * Cancels the load task and drops the reference; called from the dialog's cancel, from the
	 * reload button and after the page is posted.
	 */
	private void handleOnBackButtonCargaWebView() {
		if (taskCargaWebview != null) {
			taskCargaWebview.cancel(true);
			taskCargaWebview = null;
		}
	}
	
	/**
	 * Example: "newwindowMis.Torneos" loses "newwindow", dots become spaces and hyphens are
	 * removed, which gives "Mis Torneos".
	 */
	public String extractTitleNewWindows (String string) {
		return string.replace("newwindow", "").replace(".", " ").replace("-", "");
	}
	
	
	
	@Override
	protected void onResume() {
	    super.onResume();
	    // relanzamos el temporizador
	    try {
            // Restarts the countdown that onPause stopped. When no countdown was requested,
            // tiempoFin is null, getSegundosQuedan throws and the empty catch leaves no timer
            // running.
            lanzaHiloTemporizador(getSegundosQuedan());
        } catch (Exception ex) {
        }
	}
	
	/**
	 * Whole seconds left until tiempoFin, held at 0 once the end has passed; integer division
	 * drops the fraction, so 1999 ms left gives 1.
	 */
	public long getSegundosQuedan(){
		// Obtenemos el tiempo actual
		GregorianCalendar tiempoActual = new GregorianCalendar();
		// Obtenemos los segundos
		long segundos = (tiempoFin.getTimeInMillis() - tiempoActual.getTimeInMillis()) / 1000;
		// Comprobamos que no sea negativo
		if (segundos < 0) {
			segundos = 0;
		}
		
		// Sino devolvemos los segundos
		return segundos;
	}
	// funciones de la actividad
	public void loadURL(String titulo, String url) {
		// En este caso no se abre una nueva pantalla
		Intent intent = new Intent(PantallaNavegadorHTML.this, PantallaNavegadorHTML.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		
		// creamos el bundle para pasarle los datos (como por ejemplo la url a cargar)
		Bundle bundle = new Bundle();
		// Relaunches this screen with CLEAR_TOP using only url and titulo, so no extra screen is
		// stacked; countdown and Braintree extras are not passed on.
		bundle.putString("urlCargar", url);
		bundle.putString("titulo", titulo);
		intent.putExtras(bundle);
		startActivity(intent);
		overridePendingTransition(0, 0);
	}
	
	
	/**
     * Start invite contacts
     */
    private void openInviteContacts() {
        // The picked contact's URI comes back in onActivityResult under PICK_CONTACT.
        Intent contactPickerIntent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        startActivityForResult(contactPickerIntent, PICK_CONTACT);
    }
	
	/**
	 * Binds the manager's permissionCallback to a RequestMultiplePermissions launcher, so the
	 * results of launchRequest reach the manager.
	 */
	private void initPermissionManagers() {
        // Create permission manager for Contacts permission
        permissionManagerContacts = new PermissionManagerFactory(this).getPermissionManager(
                        PermissionManagerFactory.Type.READ_CONTACTS,
                        true,
                        true);
        // Contact permissions callback handler
        requestContacts = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(),
                permissionManagerContacts.permissionCallback);
    }
	
	/**
     * Check if contacts permission is already granted.
     * If not, will ask permissions
     */
	public void readUserContacts() {
        // With permission the picker opens at once. Otherwise it opens only if the request
        // callback reports every permission granted; a denial, or the settings path, does nothing.
        boolean permitted = permissionManagerContacts.isPermissionGranted();
        Log.d("PermissionStatus", "checkPermissions: Read Contacts granted? " + permitted);
        if (permitted) {
            // Permissions are granted, can proceed
            this.openInviteContacts();
        } else {
            // Permissions are not granted, need to ask
            permissionManagerContacts.launchRequest(this,
                            requestContacts,
                            new PermissionManager.OnPermissionResult() {
                                @Override
                                public void onPermissionResult(boolean allPermissionsGranted) {
                                    Log.d("PermissionStatus", "askPermissions: Read Contacts granted? " + allPermissionsGranted);
                                    if(allPermissionsGranted) {
                                        // Permissions are granted, can proceed
                                        PantallaNavegadorHTML.this.openInviteContacts();
                                    }
                                }
                                @Override
                                public void onOpenAppSettings() {}
                    });
        }
    }
	
	/**
	 * Null or empty messages are ignored, so a server reply with empty text shows no dialog.
	 */
	private void showInfoAlert(String alertText) {
		if (alertText != null && !alertText.isEmpty()) {
			AlertDialog.Builder dlg = new AlertDialog.Builder(PantallaNavegadorHTML.this);
			dlg.setTitle(getString(R.string.info));
			dlg.setMessage(alertText);
			dlg.setPositiveButton("OK", null);
			dlg.create().show();
		}
	}
	
	/**
	 * For each row of the picked-contact cursor, builds a ContactoTelefono with its name, phones
	 * and emails, and starts a TaskRegisterReferrer for each contact that has at least one phone
	 * or email. The phone table is queried only when HAS_PHONE_NUMBER is above zero, while emails
	 * are always queried. A failure on one row is swallowed and the loop moves on.
	 */
	private void updateFriendsSelected (Cursor cursor) {
		
        ContentResolver cr = getContentResolver();
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
            	try {
	            	// create the contact entity for the work in the dedicated thread that is going to register the referrer to the server
	            	String id = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID)); 
	            	
	            	ContactoTelefono contact = new ContactoTelefono(id);
	            	contact.setNombre(cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME)));
	            	
	            	int has_phone_number = Integer.parseInt(cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts.HAS_PHONE_NUMBER)));
	                	
	                if (has_phone_number > 0) {
	                	Cursor pCur =cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
	                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{id}, null);
	                    
	                    if (pCur!= null) {
	                    	// recorremos el/los número/s de teléfono
		                    while (pCur.moveToNext()) {
		                    	String phone = pCur.getString(pCur.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER));
		                    	if (phone != null) {
		                    		contact.addTelefono(phone);
		                    	}
		                    }
		                    // Each sub-cursor is closed after it is read; the outer cursor is
		                    // closed once, at the end.
		                    pCur.close();
	                    }
	                }
	                
	                // recuperamos los emails
	                Cursor emailCur = cr.query(
	                    ContactsContract.CommonDataKinds.Email.CONTENT_URI, 
	                    null,
	                    ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = ?", 
	                    new String[]{id}, null);
	                
	                if (emailCur != null) {
	                    while (emailCur.moveToNext()) {
	                        String email = emailCur.getString(emailCur.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Email.DATA));
	                        // si el correo no está vacío
	                        if (email != null) {
		                        // añadimos el email
								contact.addEmail(email);
	                        }
	                    }
	                    emailCur.close();
	                }
	                
	                // check tha the user has an email of phone number astsigned
	                if (contact.getEmails().isEmpty() && contact.getTelefonos().isEmpty()) {
	                	showInfoAlert(activity.getString(R.string.contactNoEmailNoPhone));
	                } else {
	                	// register the contact to BBDD
	                	taskRegisterReferrer = new TaskRegisterReferrer(contact);
		        		// Starting a new task replaces the previous reference, so
		        		// killTaskRegisterReferrer reaches only the last one.
		        		taskRegisterReferrer.execute();
	                }
	            } catch(Exception ex) {
	            }
            }
        }
        
        // close the cursor 
        cursor.close();
    }
	
	private void killTaskRegisterReferrer() {
		if (taskRegisterReferrer != null) {
			taskRegisterReferrer.cancel(true);
			taskRegisterReferrer = null;
		}
	}
    
    
	
	/**
	 * The amount is parsed as a double and formatted for display with the saved user's currency; a
	 * non-numeric amount throws NumberFormatException.
	 */
	private BraintreeCustomization getCustomization(String cantidadRecarga) {
		// Get user data
		Login jugador = new DaoFichero().leerJugador(getApplicationContext());
		double cantidadRecargaD = Double.parseDouble(cantidadRecarga);
		return new BraintreeCustomization.Builder(Utils.getFormattedPrice(cantidadRecargaD), jugador.moneda)
				.primaryDescription(getString(R.string.recargarMiMonedero))
				.payButtonText(getString(R.string.recargarMiMonedero)).build();

	}
	
	/**
	 * The loading dialog shows while the token is fetched and while the payment is sent. It is
	 * hidden on a token error, when the payment interface opens, and on payment success or error.
	 */
	@Override
	public void onGettingTokenBraintree() {
		showLoading(getString(R.string.cargando));
	}

	@Override
	public void onErrorTokenBraintree() {
		hideLoading();
	}

	@Override
	public void onOpenInterfaceBraintree() {
		hideLoading();
	}
	
	@Override
	public void onSendingPaymentBraintree() {
		showLoading(getString(R.string.paymentEnding));
	}

	@Override
	public void onPaymentSuccessBraintree() {
		// update the money in the activity and close it
		hideLoading();
		// Finishes without setResult, so the caller gets RESULT_CANCELED unless a result was set
		// earlier.
		finish();
	}

	@Override
	public void onPaymentErrorBraintree(String errorMessage) {
		hideLoading();
		// The alert cannot be closed without pressing its button, which closes the screen.
		new AlertDialog.Builder(this)
				.setMessage(getString(R.string.errorGeneral) + ". " + errorMessage)
				.setIcon(android.R.drawable.ic_dialog_alert)
				.setCancelable(false)
				.setPositiveButton(getString(R.string.aceptar), (dialog, id) -> activity.finish()).show();
	}
	
	
	/**
	 * Reads "type" as the level (default 1) and "amount" as the top-up (default "10"); for a map
	 * holding type 2 and amount 25, the payment starts at level 2 for 25. The -1 argument is
	 * passed as is. A non-numeric type throws NumberFormatException.
	 */
	public void onClickURLWithParameters (Map<String, String> map) {
		if (map != null) {
			String activityName = map.get("type");
			int level = 1;
			if (activityName != null) {
				level = Integer.parseInt(activityName);
			}
			// obtenemos el importe a recargar
			String cantidadRecarga = "10";
			activityName = map.get("amount");
			if (activityName != null) {
				cantidadRecarga = activityName;
			}

			// tokenGuardado was read in the load task's onPreExecute, which runs before the page
			// is posted and can send a braintree URL.
			braintreeManager.startPayWithBraintree(this, tokenGuardado, getCustomization(cantidadRecarga), -1, level, this);
		}
	}
	
	
	@Override
	protected void onActivityResult(int reqCode, int resultCode, Intent data) {
		super.onActivityResult(reqCode, resultCode, data);

		// Only a successful pick is handled: every column of the returned URI is queried and the
		// rows go to updateFriendsSelected, which closes the cursor.
		if (reqCode == PICK_CONTACT && resultCode == RESULT_OK) {
			Uri contactData = data.getData();
            ContentResolver cr = activity.getContentResolver();
            Cursor cursor = cr.query(contactData, null, null, null, null);
            // get the contact details with all telephones numbers
            this.updateFriendsSelected(cursor);
		}
	}
	
	
	@Override
	protected void onPause() {
		super.onPause();
		
		try {
            
            // Interrupting wakes the thread from its sleep, and nulling the field makes its loop
            // exit; the label stays hidden until onResume restarts the timer.
            if (tareaTemporizador != null) {
            
                tareaTemporizador.interrupt();
            }
                        
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        tareaTemporizador = null;
		
		binding.tTemporizador.setVisibility(View.GONE);
	}

}
