/*
 * Shows a list of events grouped under date headers, loaded in the background by AsyncClass
 * according to the "tipo" extra or taken from the list MyApp holds when "tienesVariableGlobal" is
 * set. onPostExecute fills partidosArray and partidos, which StandardArrayAdapter reads by the
 * same position and SectionListAdapter wraps with section rows. For "Interesantes", up to two
 * promoted events go at the top, and a footer opens another instance of this activity showing the
 * other sports through MyApp. Tapping a row opens FragmentActivityPantallaPartido and reports
 * promoted rows through trakeaPartidosEspeciales. onActivityResult, onPause and onResume pass two
 * flags between them to reload the list after the user returns.
 */
package com.ixdalia;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ParseException;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.google.android.gms.maps.model.LatLng;
import com.ixdalia.customViews.sectionedlist.SectionListAdapter;
import com.ixdalia.customViews.sectionedlist.SectionListItem;
import com.ixdalia.data.ConexionServidor;
import com.ixdalia.databinding.ItemListaPartidosInteresantesBinding;
import com.ixdalia.databinding.ListaPartidosInteresantesBinding;
import com.ixdalia.modelo.Login;
import com.ixdalia.modelo.Partido;
import com.ixdalia.modelo.PartidosInteresantes;
import com.ixdalia.util.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class ListaPartidosInteresantes extends FragmentActivity implements SectionListAdapter.OnChangeSectionText {

    /**
     * Request code that onActivityResult checks before it reads the "irAPartido" and "idEvento"
     * result extras.
     */
    private static final int RESULT_CODE_ORGANIZAR_PARTIDO = 10;
    private ListaPartidosInteresantesBinding binding;
    private SectionListAdapter sectionAdapter;
    private StandardArrayAdapter arrayAdapter;
    /**
     * Launch extras copied in onCreate; onResume sends the same three values again when it
     * reloads.
     */
    private String parametroTipo = "";
    private String parametroTitulo = "";
    private boolean parametroVariableGlobal;
    private ArrayList<Partido> partidos;
    /**
     * refrescarCuandoVuelva is set in onActivityResult and turned into refrescar in onPause, so
     * the reload runs on the resume after the user returns, not on the resume right after the
     * result.
     */
    private boolean refrescar = false;
    private boolean refrescarCuandoVuelva = false;


    private AsyncClass task;

    /**
     * These three lists are handed to StandardArrayAdapter by reference, so filling them in
     * onPostExecute and calling notifyDataSetChanged is how rows reach the screen.
     */
    private ArrayList<SectionListItem> partidosArray = new ArrayList<>();
    private ArrayList<SectionListItem> posicionesEspeciales =  new ArrayList<>();
    private ArrayList<Partido> eventosEspecialesAdaptador = new ArrayList<>();
    /**
     * Server reply for the "Interesantes" query; it stays null for the other types and for lists
     * passed through MyApp.
     */
    private PartidosInteresantes partidosInteresantesYOtros;
    /**
     * Events from other sports that the footer link hands to MyApp before it opens a new instance
     * of this screen.
     */
    private ArrayList<Partido> partidosOtrosDeportes;

    // Reports the opening of a promoted event to the server on a background thread
    public static void trakeaPartidosEspeciales(Activity activity, ArrayList<Thread> tareasTrakeo, int idEvento) {
        // A thread starts only when the list is empty. The thread checks that it is still in the
        // list before doing any work, so taking it out of the list first stops the call.
        if (tareasTrakeo.isEmpty()) {
            Thread t = new Thread() {

                @Override
                public void run() {
                    try {
                        // Work goes ahead only while the thread is still registered in
                        // tareasTrakeo.
                        if (tareasTrakeo.contains(this)) {
                            Message msgObj = new Message();
                            msgObj.what = 17;
                            ConexionServidor conexion = new ConexionServidor();
                            Login user = new DaoFichero().leerJugador(activity.getApplicationContext());
                            if (user != null) {
                                try {
                                    conexion.trackActivityPromoEvent(user.token, idEvento, activity);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            if (tareasTrakeo.contains(this)) {
                                Message msgObj2 = new Message();
                                msgObj2.what = 18;
                            }
                        }
                    } catch(Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        // Removal comes last, even after a failure, so a later call with the same
                        // list finds it empty and can start again.
                        tareasTrakeo.remove(this);
                    } catch(Exception e) {
                        e.printStackTrace();
                    }
                }

            };
            // The thread is added before start(), so the contains check in run() finds it.
            tareasTrakeo.add(t);
            t.start();
        }
    }

    /**
     * Wires the adapters, reads the launch extras, sets the click handlers and starts the load.
     * Any exception in this chain, such as a missing "tipo" extra, is caught and printed, and the
     * screen then stays without data.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            binding = ListaPartidosInteresantesBinding.inflate(getLayoutInflater());
            View view = binding.getRoot();
            setContentView(view);

            // The adapter gets the activity's own lists, not copies, so later changes to them show
            // up after notifyDataSetChanged.
            arrayAdapter = new StandardArrayAdapter(ListaPartidosInteresantes.this, R.id.layoutGeneral, partidosArray, posicionesEspeciales, eventosEspecialesAdaptador);

            // SectionListAdapter wraps the row adapter and adds the date section rows, and it
            // reports the current section back through setHeader.
            sectionAdapter = new SectionListAdapter(ListaPartidosInteresantes.this, getLayoutInflater(), arrayAdapter, this);
            binding.sectionListView.setAdapter(sectionAdapter);

            binding.sectionListView.setHeaderDividersEnabled(false);
            binding.sectionListView.setDividerHeight(0);

            Animation animation = AnimationUtils.loadAnimation(this, R.anim.item_animation);
            LayoutAnimationController controller = new LayoutAnimationController(animation);
            binding.sectionListView.setLayoutAnimation(controller);


            parametroVariableGlobal = false;
            Bundle b = getIntent().getExtras();

            parametroTipo = b.getString("tipo");
            if (b.getString("titulo") != null) {
                parametroTitulo = b.getString("titulo");
            }
            parametroVariableGlobal = b.getBoolean("tienesVariableGlobal");

            partidos = new ArrayList();

            binding.tTitulo.setText(parametroTitulo);

            // The nearby-events map button only appears for the "Interesantes" list and only when
            // Utils.idPowerseller is zero or less.
            if (parametroTipo.equalsIgnoreCase("Interesantes") && Utils.idPowerseller <= 0) {
                binding.bCercanos.setVisibility(View.VISIBLE);
            } else {
                binding.bCercanos.setVisibility(View.INVISIBLE);
            }

            Utils.setBlackAndWhite(binding.imageProgressbar, 350);

            // Hands the other-sports list to MyApp, then opens this same activity with an empty
            // "tipo" and "tienesVariableGlobal" true. The new instance then reads that list in
            // doInBackground and does not query the server.
            binding.footer.tVerOtros.setOnClickListener((clickedView) -> {
                if(Utils.isNetworkAvailable(ListaPartidosInteresantes.this)) {
                    MyApp myApp = (MyApp) getApplicationContext();
                    // The footer can be tapped before onPostExecute has set the list, so an empty
                    // list is handed over instead of null.
                    if(partidosOtrosDeportes == null) {
                        partidosOtrosDeportes = new ArrayList<>();
                    }
                    myApp.setPartidosAgrupadosPasar(partidosOtrosDeportes);
                    Intent intent = new Intent(ListaPartidosInteresantes.this, ListaPartidosInteresantes.class);
                    Bundle b1 = new Bundle();
                    b1.putString("tipo", "");
                    b1.putString("titulo", getString(R.string.partidosTitulo));
                    b1.putBoolean("tienesVariableGlobal", true);
                    intent.putExtras(b1);
                    startActivity(intent);
                    overridePendingTransition(R.anim.push_left_in,
                            R.anim.push_left_out);
                } else {
                    Toast.makeText(getBaseContext(), getString(R.string.no_internet), Toast.LENGTH_LONG).show();
                }
            });

            // Taps on section rows do nothing. Only event rows open the event screen, and only
            // when the network is available.
            binding.sectionListView.setOnItemClickListener((AdapterView<?> arg0, final View arg1, final int arg2, long arg3) -> {
                if (!sectionAdapter.isSection(arg2)) {
                    if(Utils.isNetworkAvailable(ListaPartidosInteresantes.this)) {
                        final SectionListItem item = (SectionListItem) sectionAdapter.getItem(arg2);
                        Partido partidoTimpikada = (Partido) item.item;
                        // Rows recorded as promoted by the adapter are reported before the event
                        // screen opens.
                        if(posicionesEspeciales.contains(item)) {
                            try {
                                // A new empty list is passed on each tap, so the emptiness check
                                // in trakeaPartidosEspeciales always lets the report thread start.
                                ArrayList<Thread> tareasTrakeo = new ArrayList<>();
                                trakeaPartidosEspeciales(ListaPartidosInteresantes.this, tareasTrakeo, partidoTimpikada.idEvento);
                            } catch(Exception e) {
                                e.printStackTrace();
                            }
                        }
                        Intent intent = new Intent(ListaPartidosInteresantes.this, FragmentActivityPantallaPartido.class);
                        Bundle b1 = new Bundle();
                        b1.putInt("idEvento", partidoTimpikada.idEvento);
                        intent.putExtras(b1);
                        startActivity(intent);

                        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    } else {
                        Toast.makeText(getBaseContext(), getString(R.string.no_internet), Toast.LENGTH_LONG).show();
                    }
                }

            });

            binding.bCercanos.setOnClickListener((clickedView) -> {
                if(Utils.isNetworkAvailable(ListaPartidosInteresantes.this)) {
                    Intent intent = new Intent(ListaPartidosInteresantes.this, PantallaMapa.class);
                    startActivity(intent);

                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                } else {
                    Toast.makeText(getBaseContext(), getString(R.string.no_internet), Toast.LENGTH_LONG).show();
                }
            });

            // The load starts after the adapters and listeners are in place, because onPostExecute
            // writes into the adapter's lists.
            task = new AsyncClass();
            task.execute();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On an OK result with request code 10, reopens the event screen with CLEAR_TOP. It does so
     * only when "irAPartido" is 1 and "idEvento" is positive; the defaults of 0 and -1 block it
     * when the extras are absent.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if(requestCode == RESULT_CODE_ORGANIZAR_PARTIDO) {
                int go = data.getIntExtra("irAPartido", 0);
                int idEvento = data.getIntExtra("idEvento", -1);
                if(go == 1 && idEvento > 0) {
                    Intent intent = new Intent(ListaPartidosInteresantes.this, FragmentActivityPantallaPartido.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    Bundle b = new Bundle();
                    b.putInt("idEvento", idEvento);
                    intent.putExtras(b);
                    startActivity(intent);

                    overridePendingTransition(0, 0);

                    // Only flags the reload here. onPause moves it to refrescar when the event
                    // screen covers this one, and onResume acts on it after the user comes back.
                    refrescarCuandoVuelva = true;
                }
            }
        }
    }

    /**
     * Builds each event row from the item at its position and from partidos at the same index. It
     * also records which leading rows are promoted so they get the large image.
     */
    private class StandardArrayAdapter extends ArrayAdapter<SectionListItem> {
        /**
         * Becomes true after the first regular event row is drawn, and from then on no more rows
         * are added to posicionesEspeciales.
         */
        boolean encontradaNoSpecial = false;
        private final int colorOrange;
        private final int colorWhite;
        private final int colorPrimary;
        private final int colorLightOrange;
        private final ArrayList<SectionListItem> items;
        /**
         * These point to the activity's lists: promoted events from onPostExecute, and the
         * promoted rows this adapter records for the click handler.
         */
        ArrayList<Partido> eventosEspecialesAdaptador;
        ArrayList<SectionListItem> posicionesEspeciales;

        public StandardArrayAdapter(final Context context, final int textViewResourceId, final ArrayList<SectionListItem> items, ArrayList<SectionListItem> posicionesEspeciales, ArrayList<Partido> eventosEspecialesAdaptador) {
            super(context, textViewResourceId, items);
            this.items = items;
            this.eventosEspecialesAdaptador = eventosEspecialesAdaptador;
            this.posicionesEspeciales = posicionesEspeciales;

            colorOrange = ContextCompat.getColor(context, R.color.light_orange_v2);
            colorWhite = ContextCompat.getColor(context, R.color.white);
            colorPrimary = ContextCompat.getColor(context, R.color.colorPrimary);
            colorLightOrange = ContextCompat.getColor(context, R.color.light_orange);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View v = convertView;
            ItemListaPartidosInteresantesBinding binding;
            // A recycled view brings its row binding in its tag, which is set at the end of this
            // method, so inflating happens only for new views.
            if (v == null) {
                LayoutInflater vi = LayoutInflater.from(parent.getContext());
                binding = ItemListaPartidosInteresantesBinding.inflate(vi, parent, false);
                v = binding.getRoot();
            } else {
                binding = (ItemListaPartidosInteresantesBinding) v.getTag();
            }

            final SectionListItem item = items.get(position);
            if (item != null) {
                // The event is read from partidos by position, not from item.item. This relies on
                // partidos and partidosArray staying aligned index by index, and onPostExecute
                // inserts promoted events at index 0 of both for that reason.
                Partido partido = partidos.get(position);
                binding.imagenGrande.setVisibility(View.GONE);
                // Promoted events shown before the first regular one get the large image
                if(eventosEspecialesAdaptador.contains(partido)) {
                    // Promoted events sit at the top, so they are recorded before any regular row
                    // is drawn. A promoted event found later is not recorded and shows no large
                    // image.
                    if(!encontradaNoSpecial) {
                        posicionesEspeciales.add(item);
                    }
                    if(posicionesEspeciales.contains(item)) {
                        binding.imagenGrande.setVisibility(View.VISIBLE);
                        // A decoded bitmap on the event is used directly. Otherwise Glide loads
                        // the "special" source, and clear() stops any Glide load still pending for
                        // a recycled view.
                        if(partido.imagenSpecial == null) {
                            Glide.with(getContext()).load(partido.special).fitCenter().into(binding.imagenGrande);
                        } else {
                            Glide.with(getContext()).clear(binding.imagenGrande);
                            binding.imagenGrande.setImageBitmap(partido.imagenSpecial);
                        }
                    }
                } else {
                    encontradaNoSpecial = true;
                }
                binding.horaGrande.setText(Utils.getFechaHourMinute(partido.fecha));

                // Level display has three states: both level views hidden, a min/max text range
                // for alpha levels, or the graphic indicator with the numeric minimum and maximum.
                if(!partido.showLevel()) {
                    binding.levelIndicator.setVisibility(View.GONE);
                    binding.layoutAlphaLevel.setVisibility(View.GONE);
                } else {
                    if (partido.isAlphaLevel()) {
                        binding.layoutAlphaLevel.setVisibility(View.VISIBLE);
                        binding.levelIndicator.setVisibility(View.GONE);
                        binding.alphaLevelMin.setText(partido.minAlphaLevel);
                        binding.alphaLevelMax.setText(partido.maxAlphaLevel);
                    } else {

                        binding.levelIndicator.setVisibility(View.VISIBLE);
                        binding.layoutAlphaLevel.setVisibility(View.GONE);
                        binding.levelIndicator.setLevels(partido.nivelMinimo, partido.nivelMaximo);
                    }
                }

                binding.rowDeporte.setText(partido.deporte);
                binding.icon.setImageResource(Utils.obtieneImage(partido.idDeporte));
                binding.lugarText.setText(Utils.toCapWords(partido.campo + ", " + partido.municipio));
                binding.price.setText(Utils.getFormattedPriceCheckDecimals(partido.priceBase) + " €");
                binding.duration.setText(partido.duracionMinutos + " min");

                // Padel events show tags in place of the event name.
                if(partido.isPadelEvent()) {
                    binding.infoTags.setVisibility(View.VISIBLE);
                    binding.title.setVisibility(View.GONE);

                    // The competitive/friendly chip shows only for capacities of 4 or fewer; for
                    // example, capacity 4 shows it and capacity 8 hides it.
                    if(partido.capacidad <= 4) {
                        binding.competitive.setVisibility(View.VISIBLE);
                        if(partido.isCompetitivo) {
                            binding.competitive.setText(getString(R.string.competitive));
                            binding.competitive.setChipBackgroundColorResource(R.color.colorPrimary);
                        } else {
                            binding.competitive.setText(getString(R.string.friendly));
                            binding.competitive.setChipBackgroundColorResource(R.color.fbutton_default_color);
                        }
                    } else {
                        binding.competitive.setVisibility(View.GONE);
                    }

                    // Sexo 0, 1 and 2 map to male, female and mixed; any other value keeps the
                    // open label.
                    String sexo = getString(R.string.open);
                    if(partido.sexo == 0) {
                        sexo = getString(R.string.sexoMasculino);
                    } else if (partido.sexo == 1) {
                        sexo = getString(R.string.sexoFemenino);
                    } else if (partido.sexo == 2) {
                        sexo = getString(R.string.sexoMixto);
                    }
                    binding.sexo.setText(sexo);

                    // The fixed-partner tag shows only above 10 places, so capacity 10 hides it
                    // and 12 shows it.
                    if(partido.capacidad > 10) {
                        binding.pareja.setVisibility(View.VISIBLE);
                        if(partido.isParejaFija) {
                            binding.pareja.setText(getString(R.string.parejaFija));
                        } else {
                            binding.pareja.setText(getString(R.string.sinParejaFija));
                        }
                    } else {
                        binding.pareja.setVisibility(View.GONE);
                    }

                    if(partido.isEventoWithPremios()) {
                        binding.premios.setVisibility(View.VISIBLE);
                    } else {
                        binding.premios.setVisibility(View.GONE);
                    }
                } else {
                    binding.infoTags.setVisibility(View.GONE);
                    binding.title.setVisibility(View.VISIBLE);
                    binding.title.setText(partido.nombreEvento);
                }


                binding.nombreOrganizador.setText(Utils.toCapWords(partido.nombreOrganizador));
                Glide.with(getContext()).load(partido.imagenOrganizador).into(binding.imgOrganizador);
                binding.rowInscritos.setText(partido.inscritos + "/" + partido.capacidad);
                // A full event, with sign-ups equal to capacity (for example 8/8), has its details
                // dimmed to 0.7 alpha and a grey count; otherwise both are reset, since recycled
                // views may carry the dimmed state.
                if(partido.inscritos == partido.capacidad) {
                    binding.layoutInfoPartido.setAlpha(0.7f);
                    binding.rowInscritos.setTextColor(ContextCompat.getColor(getContext(), R.color.light_grey));
                } else {
                    binding.layoutInfoPartido.setAlpha(1f);
                    binding.rowInscritos.setTextColor(Color.BLACK);
                }



                // Both branches set both backgrounds, so a recycled row never keeps colours from
                // another kind of event.
                if (partido.isTimpikada) {
                    binding.layoutHora.setBackgroundColor(colorOrange);
                    binding.layoutInfoPartido.setBackgroundColor(colorLightOrange);
                } else {
                    binding.layoutHora.setBackgroundColor(colorPrimary);
                    binding.layoutInfoPartido.setBackgroundColor(colorWhite);
                }

            }

            // The binding is stored on the view for reuse when the list recycles it.
            v.setTag(binding);
            return v;
        }
    }

    /**
     * Cancels and drops the load task. It is called from onDestroy and after onPostExecute ends,
     * so a task that has finished is released as well.
     */
    private void handleOnBackButton() {
        if(task != null) {
            task.cancel(true);
            task = null;
        }
    }

    /**
     * When a reload is pending, opens ListaPartidos with CLEAR_TOP and the same type, title and
     * global-list extras. Both flags are cleared first so that the reload runs only once.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            if (refrescar) {
                refrescar = false;
                refrescarCuandoVuelva = false;
                Intent i = new Intent(ListaPartidosInteresantes.this, ListaPartidos.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                Bundle b = new Bundle();
                b.putString("tipo", parametroTipo);
                b.putString("titulo", parametroTitulo);
                b.putBoolean("tienesVariableGlobal", parametroVariableGlobal);
                i.putExtras(b);
                startActivity(i);
                overridePendingTransition(0, 0);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Moves a pending reload from refrescarCuandoVuelva to refrescar when this screen is covered,
     * so the next onResume acts on it.
     */
    @Override
    public void onPause() {
        if (refrescarCuandoVuelva) {
            refrescarCuandoVuelva = false;
            refrescar = true;
        }
        super.onPause();
    }

    /**
     * Cancels the load so that onPostExecute does not run for a destroyed screen.
     */
    @Override
    protected void onDestroy() {
        handleOnBackButton();
        super.onDestroy();
    }

    /**
     * Loads the event list off the main thread, then builds the date sections and the promoted
     * rows on the main thread in onPostExecute.
     */
    @SuppressLint("StaticFieldLeak")
    public class AsyncClass extends AsyncTask<Void, String, Void> {

        /**
         * Shows the spinner, plus the black-and-white image spinner only for the "Interesantes"
         * list.
         */
        @Override
        protected void onPreExecute() {
            try {
                binding.progressbar.setVisibility(View.VISIBLE);
                if (parametroTipo.equalsIgnoreCase("Interesantes")) {
                    binding.imageProgressbar.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {

            }
        }

        /**
         * Chooses the data source: the list held by MyApp when tienesVariableGlobal is set, the
         * nearby query for "Timpikadas", or the server query by type for anything else. With no
         * saved user, partidos stays the empty list made in onCreate.
         */
        @Override
        protected Void doInBackground(Void... param) {
            ConexionServidor conexion = new ConexionServidor();
            Login user = new DaoFichero().leerJugador(ListaPartidosInteresantes.this.getApplicationContext());
            if(user != null) {
                String userToken = user.token;
                if (!parametroVariableGlobal) {
                    // Without a known position, latitude and longitude are sent as null, with the
                    // fixed "50" argument.
                    if (parametroTipo.equalsIgnoreCase("Timpikadas")) {
                        LatLng minhapos = Utils.getUserPosition(getApplicationContext());
                        String latitud = null;
                        String longitud = null;
                        if (minhapos != null) {
                            latitud = minhapos.latitude + "";
                            longitud = minhapos.longitude + "";
                        }

                        partidos = conexion.getProximasTimpikadas(userToken, latitud, longitud, "50");
                    } else {
                        // The full reply is kept so that onPostExecute can read the other-sports
                        // and promoted lists from it.
                        partidosInteresantesYOtros = conexion.getPartidos(userToken, parametroTipo);
                        partidos = partidosInteresantesYOtros.partidosInteresantes;
                    }
                } else {
                    MyApp myApp = (MyApp) getApplicationContext();
                    partidos = myApp.getPartidosAgrupadosPasar();
                }

            }

            return null;
        }

        /**
         * Shows the header, then either an empty-state message chosen by type or the grouped rows.
         * Any exception here shows an error toast and opens MisPartidos with CLEAR_TOP.
         */
        @Override
        protected void onPostExecute(Void result) {
            try {
                binding.listHeader.setVisibility(View.VISIBLE);
                if (partidos != null) {
                    // With no events the section header is hidden, and "Interesantes" uses its own
                    // empty view rather than the shared one.
                    if (partidos.isEmpty()) {
                        binding.listHeader.setVisibility(View.GONE);
                        if (parametroTipo != null) {
                            if (parametroTipo.equalsIgnoreCase("Recientes")) {
                                binding.noPartidos.setVisibility(View.VISIBLE);
                                binding.textNoPartidos.setText(getString(R.string.mensajeNoPartidosRecientes));
                            } else if (parametroTipo.equalsIgnoreCase("Proximos")) {
                                binding.noPartidos.setVisibility(View.VISIBLE);
                                binding.textNoPartidos.setText(getString(R.string.mensajeNoPartidosProximos));
                            } else if (parametroTipo.equalsIgnoreCase("Interesantes")) {
                                binding.noPartidosInteresantes.setVisibility(View.VISIBLE);
                            } else {
                                binding.noPartidos.setVisibility(View.VISIBLE);
                            }
                        }
                    } else if (parametroTipo.equalsIgnoreCase("Interesantes")) {
                        // A non-empty other-sports list turns on the footer link that hands this
                        // list to a new screen.
                        if (!partidosInteresantesYOtros.otrosPartidos.isEmpty()) {
                            partidos = partidosInteresantesYOtros.partidosInteresantes;
                            binding.footer.tVerOtros.setVisibility(View.VISIBLE);
                            partidosOtrosDeportes = partidosInteresantesYOtros.otrosPartidos;
                        } else {
                            // habiaOtros with an empty other-sports list shows a toast. The toast
                            // depends on whether the saved user has no sports set at all.
                            if (partidosInteresantesYOtros.habiaOtros) {
                                Login user = new DaoFichero().leerJugador(ListaPartidosInteresantes.this);
                                boolean sinDeportes;
                                if (user != null && user.deportesID.isEmpty()) {
                                    sinDeportes = true;
                                } else {
                                    sinDeportes = false;
                                }

                                binding.noPartidosInteresantes.setVisibility(View.GONE);
                                if (sinDeportes) {
                                    Utils.muestraToast(ListaPartidosInteresantes.this, "", getString(R.string.noDeportesDefinidos));
                                } else {
                                    Utils.muestraToast(ListaPartidosInteresantes.this, "", getString(R.string.noEventosInteresantesDeportes));
                                }
                                partidos = partidosInteresantesYOtros.partidosInteresantes;
                                binding.footer.tVerOtros.setVisibility(View.GONE);
                                partidosOtrosDeportes = new ArrayList<>();
                            } else {
                                binding.footer.tVerOtros.setVisibility(View.GONE);
                            }
                        }
                    }

                    // The first format parses the date part of fecha; the second builds the
                    // section title with the full weekday name, day, month name and year in the
                    // device locale.
                    Locale current = Locale.getDefault();
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", current);

                    Locale current1 = Locale.getDefault();
                    SimpleDateFormat sdf1 = new SimpleDateFormat("EEEE, d MMMM yyyy", current1);

                    // Every event whose fecha splits on one space into exactly a date and a time
                    // becomes a row under its date header; others get no row.
                    for (Partido partidoDia : partidos) {
                        String[] fechaYHora = partidoDia.fecha.split(" ");
                        if (fechaYHora.length == 2) {
                            String fecha = fechaYHora[0];
                            Date date = null;
                            try {
                                date = sdf.parse(fecha);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            String fechaFormateada = sdf1.format(date);
                            // Only the first letter of the title is upper-cased, because the
                            // device locale may give a lower-case weekday name.
                            fechaFormateada = fechaFormateada.substring(0, 1).toUpperCase() + fechaFormateada.substring(1);
                            SectionListItem item = new SectionListItem(partidoDia, fechaFormateada);
                            partidosArray.add(item);
                        }
                    }
                    // Up to two promoted events are added to the "Interesantes" list under one
                    // featured section title.
                    if (parametroTipo != null && parametroTipo.equalsIgnoreCase("Interesantes") && partidosInteresantesYOtros != null) {
                        ArrayList<Partido> promocionados = partidosInteresantesYOtros.promocionados;
                        for (int ii = 0; ii < promocionados.size(); ii++) {
                            if (ii < 2) {
                                Partido especial = promocionados.get(ii);
                                eventosEspecialesAdaptador.add(especial);
                                String[] fechaYHora = especial.fecha.split(" ");
                                if (fechaYHora.length == 2) {
                                    String tituloSeccion = getString(R.string.partidosDestacados);
                                    SectionListItem item = new SectionListItem(especial, tituloSeccion);
                                    // Each promoted event is inserted at index 0 of both lists to
                                    // keep them aligned. With promoted [A, B] the list then starts
                                    // B, A, followed by the dated rows.
                                    partidosArray.add(0, item);
                                    partidos.add(0, especial);
                                }
                            }
                        }
                    }
                    // The adapter's lists were changed in place, so this single notify shows all
                    // new rows.
                    arrayAdapter.notifyDataSetChanged();
                }

                binding.progressbar.setVisibility(View.GONE);
                binding.imageProgressbar.setVisibility(View.GONE);
                // The finished task is released here as well, so onDestroy has nothing left to
                // cancel.
                handleOnBackButton();
            } catch (Exception e) {
                Toast.makeText(ListaPartidosInteresantes.this.getBaseContext(), getString(R.string.errorInesperado), Toast.LENGTH_LONG).show();
                Intent i = new Intent(ListaPartidosInteresantes.this, MisPartidos.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                overridePendingTransition(0, 0);
            }
        }
    }

    /**
     * Gets the section text from SectionListAdapter through OnChangeSectionText and shows it in
     * the list header view.
     */
    @Override
    public void setHeader(String section) {
        binding.listHeader.setText(section);
    }
}
