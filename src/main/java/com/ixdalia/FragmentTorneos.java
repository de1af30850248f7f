/*
 * Shows a server page inside a WebView and turns taps on its links into app actions. onCreateView
 * reads the URL and title from the arguments, sets up the WebView and starts
 * AsyncClassCargaWebview. That task reads the saved player's token, shows a loading dialog and
 * POSTs the token to the page on the main thread. The dialog closes in onPageFinished.
 * MyWebViewClient intercepts every link and routes it by its custom scheme to other screens,
 * external apps or the clipboard. MyWebChromeClient shows JavaScript alerts as toasts.
 */
package com.ixdalia;

import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.ixdalia.data.ConexionServidor;
import com.ixdalia.databinding.PantallatorneosBinding;
import com.ixdalia.general.FragmentPadre;
import com.ixdalia.modelo.Login;

import java.net.URI;

import org.apache.http.util.EncodingUtils;

public class FragmentTorneos extends FragmentPadre {

    /**
     * Variables globales clase
     **/
    MyApp appState;
    /**
     * Host activity taken from the application state; used as the context for intents, toasts and
     * clipboard access, and for reloading the tab.
     */
    MisPartidos activity;
    private PantallatorneosBinding binding;
    /**
     * Cleared by handleOnBackButtonCargaWebView, either when the task finishes or when the loading
     * dialog is cancelled.
     */
    private AsyncClassCargaWebview taskCargaWebview;
    /**
     * Filled in onPreExecute and sent in the POST body of the first load.
     */
    String tokenGuardado = "";
    ProgressDialog dialogCargaWebview;
    /**
     * urlCargar is a path that ConexionServidor.servidor turns into the full address; tituloPagina
     * is also passed on as the title for samewindow and plain links.
     */
    String urlCargar = "", tituloPagina = "";


    /**
     * Steps back through the WebView history, and does nothing when there is no earlier page.
     */
    @Override
    public void onBackPressed() {
        if (binding.webview.canGoBack()) {
            binding.webview.goBack();
        }
    }

    /**
     * Only stores the value; the next onCreateView replaces it with the "urlCargar" argument.
     */
    public  void reseteaVariablesOncreate(String urlCargar){
        this.urlCargar = urlCargar;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast requires the application class to be MyApp.
        appState = ((MyApp) requireActivity().getApplicationContext());
        activity = appState.getActivityPasarFragmentMisPartidos();
        binding = PantallatorneosBinding.inflate(inflater, container, false);
        // With no arguments the bundle call throws, the exception is swallowed and the view is
        // returned with no page loaded.
        try {
            Bundle bundle = getArguments();
            urlCargar = bundle.getString("urlCargar");
            tituloPagina = bundle.getString("titulo");

            if (tituloPagina == null || tituloPagina.isEmpty()) tituloPagina = getString(R.string.torneos);
            binding.tTitleTournaments.setText(tituloPagina);

            /** webviews **/
            binding.webview.setWebViewClient(new MyWebViewClient());
            // JavaScript is needed for the script run in onPageFinished and for the alerts handled
            // by MyWebChromeClient.
            binding.webview.getSettings().setJavaScriptEnabled(true);
            binding.webview.setWebChromeClient(new MyWebChromeClient());

            binding.webview.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
            taskCargaWebview = new AsyncClassCargaWebview();
            taskCargaWebview.execute();

            // The reload goes through the activity, which reopens the tab with the same URL, so
            // the token is POSTed again.
            binding.bRecargar.setOnClickListener(v -> refrescarPagina(urlCargar));
        } catch (Exception e) {
        }
        return binding.getRoot();
    }

    public void refrescarPagina(String urlCargar) {
        // Recarga la pestaña de torneos
        activity.irPestaniaTorneos(4, true, urlCargar);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed only while the WebView has history; otherwise the parent handles it.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && binding.webview.canGoBack()) {
            binding.webview.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Called both from the dialog's cancel listener and from onPostExecute.
     */
    private void handleOnBackButtonCargaWebView() {
        if (taskCargaWebview != null) {
            taskCargaWebview.cancel(true);
            taskCargaWebview = null;
        }
    }

    private class MyWebViewClient extends WebViewClient {

        public MyWebViewClient() {
        }

        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            try {
                String url = request.getUrl().toString();

                // java.net.URI throws on a malformed URL; the catch below logs the error, and the
                // link is still swallowed.
                String esquemaExclusivoIxdalia = URI.create(url).getScheme();
                if (esquemaExclusivoIxdalia != null && esquemaExclusivoIxdalia.contains("newwindow")) {
                    if (url.contains(".pdf")) {
                        //Carga archivo en el browser por defecto
                        String urlWeb = "https://www.app.example/" + url.replace(request.getUrl().getScheme(), "").replace("://", "");
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlWeb));
                        startActivity(intent);
                    } else {
                        //Titulo del fragmento
                        String tituloExtraido = extractTitleNewWindows(esquemaExclusivoIxdalia);
                        String tituloPagina = tituloExtraido.isEmpty() ? "Info" : tituloExtraido;

                        String urlWeb = "https://www.app.example/" + url.replace(Uri.parse(url).getScheme(), "").replace("://", "");
                        Intent intent = new Intent(activity, PantallaNavegadorHTML.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("urlCargar", urlWeb);
                        bundle.putString("titulo", tituloPagina);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        activity.overridePendingTransition(0, 0);
                    }
                    return true;
                } else if (esquemaExclusivoIxdalia != null && esquemaExclusivoIxdalia.contains("youtube")) {
                    //Carga el video en youtube
                    url = url.replace("youtube://", "http://");
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(i);
                    return true;
                } else if (url.contains("www.youtube.com")) {
                    //Carga el video en youtube
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(i);
                    return true;
                } else if (esquemaExclusivoIxdalia != null && esquemaExclusivoIxdalia.contains("placesmap")) {
                    //Abro mapa de localizaciones genérico
                    String urlMetodo = url.replace("placesmap://", "");

                    //Titulo del fragmento
                    String tituloPagina = getString(R.string.lugares);

                    Intent intent = new Intent(activity, PantallaMapaCamposGenerica.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("urlMetodo", urlMetodo);
                    bundle.putString("titulo", tituloPagina);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    return true;
                } else if (esquemaExclusivoIxdalia != null && esquemaExclusivoIxdalia.contains("samewindow")) {
                    String tituloPagina = FragmentTorneos.this.tituloPagina;
                    // Same host rewrite as newwindow, but the current title is kept and
                    // FLAG_ACTIVITY_CLEAR_TOP is set on the intent.
                    String urlWeb = "https://www.app.example/" + url.replace(Uri.parse(url).getScheme(), "").replace("://", "");
                    Intent intent = new Intent(activity, PantallaNavegadorHTML.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    Bundle bundle = new Bundle();
                    bundle.putString("urlCargar", urlWeb);
                    bundle.putString("titulo", tituloPagina);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    activity.overridePendingTransition(0, 0);
                    return true;
                } else if (esquemaExclusivoIxdalia != null && esquemaExclusivoIxdalia.contains("externallink")) {
                    //Carga la url externa
                    url = url.replace("externallink://", "").replaceAll("http//", "http://").replaceAll("https//", "https://");
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return true;
                } else if (esquemaExclusivoIxdalia != null && esquemaExclusivoIxdalia.contains("tel")) {
                    // Phone links copy the number to the clipboard instead of dialing it.
                    String telefono = url.replace("tel:", "");
                    ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("", telefono);
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(activity, getString(R.string.mensajeCopiadoPortapapeles), Toast.LENGTH_LONG).show();
                    return true;
                } else if (esquemaExclusivoIxdalia != null && esquemaExclusivoIxdalia.contains("clipboard")) {
                    String textoClipboard = url.replace("clipboard://", "");
                    ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("", textoClipboard);
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(activity, getString(R.string.mensajeGeneralCopiadoPortapapeles), Toast.LENGTH_LONG).show();
                    return true;
                } else if (esquemaExclusivoIxdalia != null && esquemaExclusivoIxdalia.contains("closeview")) {
                    // Goes back in the WebView history, then falls through to the transition call
                    // and the final return true.
                    onBackPressed();
                } else {
                    // Any other link opens unchanged in a new HTML screen with this fragment's
                    // title.
                    String tituloPagina = FragmentTorneos.this.tituloPagina;
                    Intent intent = new Intent(activity, PantallaNavegadorHTML.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    Bundle bundle = new Bundle();
                    bundle.putString("urlCargar", url);
                    bundle.putString("titulo", tituloPagina);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                activity.overridePendingTransition(0, 0);
            } catch (Exception e) {
                Log.e("AAAA", "Error: ", e);
            }
            // Every path returns true, so the WebView never loads a tapped link itself.
            return true;
        }

        public void onPageFinished(WebView view, String url) {
            Log.i("AAAA", "Finished loading URL: ");
            // Runs after each page load to turn off the long-press callout and text selection on
            // the page body.
            binding.webview.loadUrl("javascript:( function () { document.body.style.webkitTouchCallout='none'; document.body.style.KhtmlUserSelect='none'; } ) ()");

            if (dialogCargaWebview != null && dialogCargaWebview.isShowing())
                dialogCargaWebview.dismiss();
        }

        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            Log.e("AAAA", "Error: ");
        }
    }

    final class MyWebChromeClient extends WebChromeClient {
        /**
         * The alert is confirmed right away so the page script continues without a native dialog.
         */
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
            result.confirm();
            return true;
        }
    }

    /**
     * Splits the first load into reading the token (onPreExecute), sending the POST
     * (doInBackground) and clearing the task reference (onPostExecute).
     */
    public class AsyncClassCargaWebview extends AsyncTask<Void, String, Void> {

        @Override
        protected void onPreExecute() {
            try {
                //Cargo los datos del jugador
                DaoFichero daoFichero = new DaoFichero();
                Login datosJugador = daoFichero.leerJugador(activity);

                // With no saved player the token keeps its initial value.
                if(datosJugador != null) tokenGuardado = datosJugador.token;

                dialogCargaWebview = ProgressDialog.show(activity, "", getString(R.string.cargando));
                // The dialog can be cancelled, which cancels the task through
                // handleOnBackButtonCargaWebView.
                dialogCargaWebview.setCancelable(true);
                dialogCargaWebview.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                dialogCargaWebview.setOnCancelListener(dialog -> handleOnBackButtonCargaWebView());
            } catch (Exception e) {
            }
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            // Form-encoded body carrying the token and a device field.
            String postData = "token=" + tokenGuardado + "&device=4";

            // El WebView solo puede usarse desde el hilo principal
            binding.webview.post(() -> binding.webview.postUrl(ConexionServidor.servidor(urlCargar), EncodingUtils.getBytes(postData, "BASE64")));
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            try {
                // Only clears the task reference; the page keeps loading, and the dialog is
                // dismissed in onPageFinished.
                handleOnBackButtonCargaWebView();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Strips the "newwindow" marker, turns dots into spaces and drops hyphens:
     * "newwindowresultados-liga" gives "resultadosliga".
     */
    public String extractTitleNewWindows(String newWindows){
        return newWindows.replace("newwindow", "").replace(".", " ").replace("-", "");
    }
}
