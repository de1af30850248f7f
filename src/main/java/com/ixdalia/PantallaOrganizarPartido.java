/*
 * Lets the user fill in a form to create a new sports event or edit an existing one, then sends it
 * to the server. onCreate reads the intent extras and, in edit mode, the event held in MyApp. It
 * then wires every form listener, fills the fields in, and starts GetProvinciasThread to load the
 * province, municipality and sport lists. The venue, court and group choices are made in other
 * activities, and their results come back through onActivityResult into the shared id and name
 * fields; choosing a province runs GetMunicipiosThread. The save button checks the form in a fixed
 * order, shows the conditions dialog when creating, and then runs NewOrEditEventThread. On success
 * that task goes through handlerDescargas to hand the event id back to the caller and close the
 * screen.
 */
package com.ixdalia;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.DateValidatorPointForward;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.google.android.material.timepicker.TimeFormat;
import com.ixdalia.customViews.RangeSeekBarWithStep;
import com.ixdalia.data.ConexionServidor;
import com.ixdalia.databinding.DialogConditionsCreateEventBinding;
import com.ixdalia.databinding.DialogLayoutNotificationBinding;
import com.ixdalia.databinding.PantallaorganizarpartidoBinding;
import com.ixdalia.excepciones.ExceptionGeneral;
import com.ixdalia.excepciones.ExceptionNewEvent;
import com.ixdalia.modelo.Deporte;
import com.ixdalia.modelo.Login;
import com.ixdalia.modelo.Municipio;
import com.ixdalia.modelo.PartidoInfo;
import com.ixdalia.modelo.Provincia;
import com.ixdalia.util.PhoneUtils;
import com.ixdalia.util.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Callers read two result extras. irAPartido is 1 after a successful save and 0 when leaving
 * without one. idEvento is the saved event's id, or -1 when nothing was saved.
 */
public class PantallaOrganizarPartido extends AppCompatActivity {

    /**
     * Request codes passed to startActivityForResult for the venue, group and court pickers, and
     * matched again in onActivityResult.
     */
    private static int RESULT_ELIGE_CAMPO = 1;
    private static int RESULT_ELIGE_GRUPO = 2;
    private static int RESULT_ELIGE_PISTA = 3;
    /**
     * Codes passed to StartDialogWarning to choose what its Yes button does. They are only
     * compared inside that method, so they do not clash with the request codes of the same value.
     */
    private static int ERROR_ACCEPT_EDIT = 1;
    private static int ERROR_PAY_FEE_CASH = 2;
    /**
     * Set to this in onCreate; the handler and StartDialogWarning use it as their context.
     */
    Activity activity;

    /**
     * Payment modes sent to the server as formaPago. Only cash-only hides
     * layoutPagoOnlineActivado; the two modes that include a ticket show it.
     */
    public static int FORMA_PAGO_SOLO_EFECTIVO = 0;
    public static int FORMA_PAGO_EFECTIVO_Y_TIKET = 1;
    public static int FORMA_PAGO_SOLO_TIKET = 2;
    private PantallaorganizarpartidoBinding binding;
    /**
     * The incoming intent is reused as the result intent: extras are added to it and it is passed
     * to setResult.
     */
    private Intent intentEntrada;
    /**
     * Stored player read through DaoFichero. It supplies the currency symbol, the token, the phone
     * check and the default province and municipality names. phoneLauncher reads it again after
     * the phone dialog returns.
     */
    Login loginFichero = null;
    private MyApp appState;
    /**
     * Working choices inside the province, municipality and sport dialogs. They are copied into
     * the posicionEnLista fields only when OK is pressed, so Cancel leaves the earlier choice in
     * place.
     */
    private int selectedItem;
    private int selectedItem2;
    private int selectedItem3;
    // Tarea asincrona para crear/editar el evento
    private NewOrEditEventThread task;
    // Tarea asincrona para obtener las provincias en el servidor
    private GetProvinciasThread task2;
    // Tarea asincrona para obtener los municipios en el servidor
    private GetMunicipiosThread task3;
    // Array para almacenar las provincias y municipios descargados del servidor
    private ArrayList<Provincia> provincias = null;
    /**
     * Filled by the background tasks. The dialogs index these lists with positions taken from the
     * parallel CharSequence name arrays.
     */
    private ArrayList<Municipio> municipios = null;
    private ArrayList<Deporte> deportesGlobal = null;
    /**
     * The event being edited, read from MyApp; it stays null when creating.
     */
    private PartidoInfo partidoGlobalEditar = null;
    // Campo seleccionado.
    private int idCampoPasado = -1;
    /**
     * Taken from the venue picker result; it decides whether the court row is shown.
     */
    private boolean tienePistasCampo = false;
    // Pista seleccionada.
    private int idPistaPasada = -1;
    // Grupo seleccionado.
    private int idGrupoPasado = -1;
    private String nombreGrupoPasado = "";
    // Nombre del campo seleccionado.
    private String nombreCampoPasado = "";
    // Nombre de la pista seleccionada.
    private String nombrePistaPasada = "";
    /**
     * Event id handed back to the caller after an edit; a new event uses partidoNuevo.idEvento
     * instead.
     */
    private int idEventoParaVolver = -1;
    /**
     * Session token from the stored player. It stays empty when no player is stored, and is sent
     * with every server call and in the web-form addresses.
     */
    private String tokenGuardado = "";
    private boolean editarEvento = false;
    /**
     * Server response from newEvent or editEvent. onPostExecute treats an idEvento greater than 0
     * as success.
     */
    private PartidoInfo partidoNuevo = null;
    /**
     * Positions in spinnerDevolucion. They must match the order of the items added in
     * addItemsOnSpinnerDevolucion, because onPreExecute turns the selected position back into
     * refund hours.
     */
    private int CODE_NO_HAY_DEVOLUCION = 0;
    private int CODE_HAY_DEVOLUCION_24 = 1;
    private int CODE_HAY_DEVOLUCION_48 = 2;
    private int CODE_HAY_DEVOLUCION_72 = 3;
    /**
     * Set once the user answers Yes to the server's edit warning, then passed as the last
     * editEvent argument on the retry.
     */
    private boolean haAceptadoDialogWarningEditar = false;
    /**
     * formatoDia and formatoHora build both the label shown on screen and the date string sent to
     * the server.
     */
    private final SimpleDateFormat formatoDia = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
    private final SimpleDateFormat formatoHora = new SimpleDateFormat("HH:mm", Locale.getDefault());
    /**
     * Holds the chosen date and time. The date picker sets only year, month and day, and the time
     * picker sets hour and minute and zeroes seconds and milliseconds, so either can be picked
     * again without losing the other.
     */
    private final Calendar myCalendar = Calendar.getInstance();
    /**
     * Flags checked by the save button. Picking a day and then cancelling the time picker leaves
     * horaSeleccionado false, so saving asks for the time.
     */
    private boolean diaSeleccionado;
    private boolean horaSeleccionado;
    private boolean deporteSeleccionado;

    /**
     * -1 means nothing has been chosen yet.
     */
    private int idProvinciaSeleccionada = -1;
    private int idMunicipioSeleccionado = -1;
    private int idDeporteSeleccionado = -1;

    /**
     * Ids found while loading that match the player's names or the edited event's names. The
     * province id picks which municipalities are fetched at start, and either id stays -1 when no
     * name matches.
     */
    private int idProvinciaJugadorOriginal = -1;
    private int idMunicipioJugadorOriginal = -1;

    /**
     * Name arrays built in the same order as provincias, municipios and deportesGlobal, so a
     * dialog position also indexes the model list.
     */
    private CharSequence[] listaProvincias = null;
    private CharSequence[] listaMunicipios = null;
    private CharSequence[] listaDeportes = null;

    private int posicionEnListaProvinciaSeleccionada = -1;
    private int posicionEnListaMunicipioSeleccionado = -1;
    private int posicionEnListaDeporteSeleccionado = -1;

    /**
     * Rebuilt from myCalendar just before the save checks, shaped as day-month-year-hour:minute
     * with hyphens, for example "dd-MM-yyyy-HH:mm".
     */
    private String diaYHora = "";

    /**
     * Values 0 to 3 select the male, female, mixed and open buttons in actualizaBotonesSexo; the
     * value is sent as is. 3 is the default.
     */
    private int sexo = 3;
    private int formaPago = FORMA_PAGO_SOLO_TIKET;

    /**
     * Levels range from 1.0 to 6.0. The seek bar works in tenths from 10 to 60, so a level of 3.5
     * is stored on the bar as 35.
     */
    private double nivelMinimoParticipantes = 1;
    private double nivelMaximoParticipantes = 6;
    /**
     * Position in spinnerEventRepeat, sent as the repeat code; onPreExecute reads it again from
     * the spinner.
     */
    private int repeatEvent = 0;
    private boolean isAdminPro = false;
    private boolean isEventoOficial = false;
    /**
     * Taken from the chosen sport; when the player-count field loses focus, a lower count is
     * raised to this value. It stays 0 until a sport is chosen.
     */
    private int minPlayers = 0;
    /**
     * Comes from the venue picker or the edited event. When true, the price is set through the web
     * form and the price field shows the total.
     */
    private boolean isFeeCash = false;
    /**
     * Base amount returned by the web form, or the edited event's base price, kept as text with a
     * dot decimal. When it is not null, onPreExecute sends it instead of the price field.
     */
    private String priceWithoutFee = null;
    // Handler para la peticion de la tarea asincrona
    private Handler handlerDescargas = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 10) {
                try {
                    // Tells the caller to open the event identified by idEvento.
                    intentEntrada.putExtra("irAPartido", 1);
                    if (editarEvento) {
                        // Edit mode returns the id that came in through idEventoVolver, not the
                        // server response's id.
                        intentEntrada.putExtra("idEvento", idEventoParaVolver);
                    } else {
                        // Se ha creado un evento nuevo.
                        intentEntrada.putExtra("idEvento", partidoNuevo.idEvento);
                        ((MyApp) activity.getApplicationContext()).setAcabaOrganizarPartido(true);
                    }
                    // RESULT_OK is used for both outcomes; callers tell them apart by irAPartido.
                    setResult(RESULT_OK, intentEntrada);
                    finish();
                } catch (Exception e) {
                }
            }
        }
    };

    /**
     * The price can be edited only when a venue id is above 0, a sport is chosen and the player
     * count is above 0; an empty or non-numeric count is read as 0. For example, venue 12 with a
     * sport and "0" players keeps the price locked and tPrecioInfo visible. It is called after
     * every change to these inputs.
     */
    private void validateFormToEnableEditPrice() {
        int libre = 0;
        try {
            libre = Integer.parseInt(binding.editNumeroJugadores.getText().toString());
        } catch (Exception e) {
        }
        boolean isCorrectForm = idCampoPasado > 0 && deporteSeleccionado && libre > 0;
        binding.editPrecio.setFocusable(isCorrectForm);
        binding.editPrecio.setFocusableInTouchMode(isCorrectForm);
        binding.editPrecio.setClickable(isCorrectForm);
        if (isCorrectForm) {
            binding.tPrecioInfo.setVisibility(View.INVISIBLE);
        } else {
            binding.tPrecioInfo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the competitive option for sport id 7 with at most 4 players. A count that fails to
     * parse stays 0, so an empty field with sport 7 also shows it, because 0 is at most 4.
     */
    private void updateCompetitiveLayout() {
        int libre = 0;
        try {
            libre = Integer.parseInt(binding.editNumeroJugadores.getText().toString());
        } catch (Exception e) {
        }
        boolean showCompetitive = idDeporteSeleccionado == 7 && libre <= 4;
        if (showCompetitive) {
            binding.LayoutCompetitive.setVisibility(View.VISIBLE);
        } else {
            binding.LayoutCompetitive.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the fixed-pair option for sport id 7 with more than 10 players; for example, 12 shows
     * it and 10 hides it.
     */
    private void updateParejaFijaLayout() {
        int numPlayers = 0;
        try {
            numPlayers = Integer.parseInt(binding.editNumeroJugadores.getText().toString());
        } catch (Exception e) {
        }
        boolean showParejaFija = idDeporteSeleccionado == 7 && numPlayers > 10;
        if (showParejaFija) {
            binding.LayoutParejaFija.setVisibility(View.VISIBLE);
        } else {
            binding.LayoutParejaFija.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the checkbox value only when the same condition as updateCompetitiveLayout holds. A
     * hidden box, which is checked by default when creating, is therefore sent as false: sport 7
     * with 8 players gives false.
     */
    private boolean willBeCompetitive() {
        boolean isCompetitivo = false;
        int libre = 0;
        try {
            libre = Integer.parseInt(binding.editNumeroJugadores.getText().toString());
        } catch (Exception e) {
        }
        // Si es de padel y es una reserva de 4 o menos, preguntamos si es competitivo.
        if (idDeporteSeleccionado == 7 && libre <= 4 && binding.competitive.isChecked()) {
            isCompetitivo = true;
        }
        return isCompetitivo;
    }

    /**
     * Same gate as updateParejaFijaLayout, so the fixed-pair flag is sent as true only with sport
     * id 7, more than 10 players and the box checked.
     */
    private boolean willBeParejaFija() {
        boolean isParejaFija = false;
        int numPlayers = 0;
        try {
            numPlayers = Integer.parseInt(binding.editNumeroJugadores.getText().toString());
        } catch (Exception e) {
        }
        if (idDeporteSeleccionado == 7 && numPlayers > 10 && binding.parejaFija.isChecked()) {
            isParejaFija = true;
        }
        return isParejaFija;
    }

    /**
     * Opens the date picker and then chains into pickEventTime, so one tap on LayoutDiaYHora
     * collects both the date and the time.
     */
    private void pickEventDateAndTime() {
        // Allow dates up to one year from now
        Calendar aYearFromNow = Calendar.getInstance();
        aYearFromNow.add(Calendar.YEAR, 1);

        CalendarConstraints.Builder constraintsBuilder = new CalendarConstraints.Builder();
        // The picker offers dates from now to a year ahead, and DateValidatorPointForward.now()
        // also greys out earlier days.
        constraintsBuilder.setStart(System.currentTimeMillis());
        constraintsBuilder.setEnd(aYearFromNow.getTimeInMillis());
        constraintsBuilder.setValidator(DateValidatorPointForward.now());

        MaterialDatePicker materialDatePicker = MaterialDatePicker.Builder.datePicker()
                .setSelection(MaterialDatePicker.todayInUtcMilliseconds())
                .setCalendarConstraints(constraintsBuilder.build())
                .build();

        materialDatePicker.show(getSupportFragmentManager(), "DATE_PICKER");

        materialDatePicker.addOnPositiveButtonClickListener(
            (MaterialPickerOnPositiveButtonClickListener<Long>) selection -> {
                Calendar selectedTime = Calendar.getInstance();
                // Only year, month and day are copied into myCalendar; the hour and minute stay as
                // they were until the time picker sets them.
                selectedTime.setTimeInMillis(selection);
                if (selectedTime.before(System.currentTimeMillis())) return;
                int selectedYear = selectedTime.get(Calendar.YEAR);
                int selectedMonth = selectedTime.get(Calendar.MONTH);
                int selectedDay = selectedTime.get(Calendar.DAY_OF_MONTH);
                myCalendar.set(Calendar.YEAR, selectedYear);
                myCalendar.set(Calendar.MONTH, selectedMonth);
                myCalendar.set(Calendar.DAY_OF_MONTH, selectedDay);
                // The label is updated right away, so the date shows even if the time picker is
                // then dismissed.
                diaSeleccionado = true;
                updateLabelDiaYHora();
                pickEventTime();
            });
    }

    /**
     * The clock opens at myCalendar's hour and minute: the current time when creating, or the
     * event's time when editing.
     */
    private void pickEventTime() {
        MaterialTimePicker timePicker = new MaterialTimePicker.Builder()
                .setHour(myCalendar.get(Calendar.HOUR_OF_DAY))
                .setMinute(myCalendar.get(Calendar.MINUTE))
                .setTimeFormat(TimeFormat.CLOCK_24H)
                .setInputMode(MaterialTimePicker.INPUT_MODE_CLOCK)
                .build();

        timePicker.show(getSupportFragmentManager(), "TIME_PICKER");

        timePicker.addOnPositiveButtonClickListener(v -> {
            myCalendar.set(Calendar.HOUR_OF_DAY, timePicker.getHour());
            myCalendar.set(Calendar.MINUTE, timePicker.getMinute());
            // Zeroing seconds and milliseconds makes the stored value a whole minute. The save
            // check compares this value against the current time.
            myCalendar.set(Calendar.SECOND, 0);
            myCalendar.set(Calendar.MILLISECOND, 0);
            horaSeleccionado = true;
            updateLabelDiaYHora();
        });
    }

    /**
     * When creating, a conditions dialog must be accepted before anything is sent. When editing,
     * the event is sent at once.
     */
    private void askAcceptConditionsAndCreateEvent() {
        if (!editarEvento) {
            DialogConditionsCreateEventBinding bindingDialog = DialogConditionsCreateEventBinding.inflate(getLayoutInflater());

            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setView(bindingDialog.getRoot());
            builder.setNegativeButton(getString(R.string.atras), null);
            builder.setPositiveButton(getString(R.string.aceptar), (dialog, which) -> createOrEditEvent());

            final AlertDialog dialog = builder.create();
            dialog.show();

            // The OK button can be enabled only after the button exists, which is after show(). It
            // stays disabled until cbAceptar is checked.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(false);

            bindingDialog.cbAceptar.setOnCheckedChangeListener((buttonView, isChecked) -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(isChecked));

            // Venue ids for which the reservation-help card is shown; they are compared with
            // idCampoPasado.
            final List<Integer> clubesHelpReservation = Arrays.asList(19104, 6250, 3396, 14294);
            if (clubesHelpReservation.contains(idCampoPasado)) {
                bindingDialog.cvHelpReservation.setVisibility(View.VISIBLE);
                bindingDialog.cvHelpReservation.setOnClickListener(v -> {
                    final String NUMERO_TELEFONO = "+34600000000";
                    // ACTION_DIAL opens the dialer with the number filled in; it does not place
                    // the call itself.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + NUMERO_TELEFONO));
                    startActivity(intent);
                });
            } else {
                bindingDialog.cvHelpReservation.setVisibility(View.GONE);
            }

            String NUMERO_TELEFONO = "+34600000000";
            // The help text is formatted with the app name and the same phone number; it is set
            // even when the card is hidden.
            bindingDialog.tvHelpReservation.setText(getString(R.string.createEventHelpReservation, "SportsApp", NUMERO_TELEFONO));
        } else {
            createOrEditEvent();
        }
    }

    /**
     * A new task is built on every call because an AsyncTask can run only once. Both the
     * conditions dialog and the edit-warning retry come through here.
     */
    private void createOrEditEvent() {
        task = new NewOrEditEventThread();
        task.execute();
    }

    /**
     * Registered as a field so registration happens before the activity starts, as the result API
     * requires. On RESULT_OK it reads the player again, which should now carry a phone, and
     * presses save again so the whole validation runs again.
     */
    private final ActivityResultLauncher<Intent> phoneLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    DaoFichero daoFichero = new DaoFichero();
                    loginFichero = daoFichero.leerJugador(getApplicationContext());
                    binding.bGuardarOrganizar.performClick();
                }
            });

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Obtener Layout.
        binding = PantallaorganizarpartidoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        try {
            intentEntrada = getIntent();
            activity = this;
            this.diaSeleccionado = false;
            this.horaSeleccionado = false;
            this.deporteSeleccionado = false;
            appState = ((MyApp) getApplicationContext());
            // May be null; GetProvinciasThread then fetches the sports and stores them back into
            // MyApp.
            deportesGlobal = appState.getDeportes();

            // Obtener los parámetros pasados a la activity.
            Bundle bundle = this.getIntent().getExtras();
            if (bundle != null) {
                // With no extras, the screen stays in create mode with no group.
                editarEvento = bundle.getBoolean("editarEvento", false);
                idEventoParaVolver = bundle.getInt("idEventoVolver", -1);
                // Grupo seleccionado.
                nombreGrupoPasado = bundle.getString("nombreGrupoPasado", "");
                idGrupoPasado = bundle.getInt("idGrupoPasado", -1);
            }
            if (editarEvento) {
                // se ha seleccionado el evento anteriormente, asi que lo leemos de la variable global.
                partidoGlobalEditar = appState.getPartidoPasar();
                // finish() does not stop onCreate. The rest still runs with partidoGlobalEditar
                // null, and the edit-only filling further down checks for null.
                if (partidoGlobalEditar == null) {
                    intentEntrada.putExtra("irAPartido", 0);
                    intentEntrada.putExtra("idEvento", -1);
                    setResult(RESULT_OK, intentEntrada);
                    finish();
                }
            }
            actualizaBotonesSexo();

            binding.checkOficial.setOnCheckedChangeListener((buttonView, isChecked) -> isEventoOficial = isChecked);

            // Si eres un Powerseller la provincia y el municipio no se pueden elegir.
            if (Utils.idPowerseller > 0) {
                binding.LayoutProvincia.setVisibility(View.GONE);
                binding.LayoutMunicipio.setVisibility(View.GONE);
            }
            // Competitive.
            if (partidoGlobalEditar != null && partidoGlobalEditar.isPaddleEvent() && partidoGlobalEditar.capacidad <= 4) {
                // Paddle event only can be modified if it has 4 players or less.
                binding.LayoutCompetitive.setVisibility(View.VISIBLE);
                binding.competitive.setChecked(partidoGlobalEditar.isCompetitivo);
            } else {
                // Competitive layout view.
                binding.LayoutCompetitive.setVisibility(View.GONE);
                // When creating, the box starts checked but hidden; willBeCompetitive sends it
                // only if the layout condition is met.
                binding.competitive.setChecked(true);
            }

            if (partidoGlobalEditar != null && partidoGlobalEditar.isPaddleEvent() && partidoGlobalEditar.capacidad > 10) {
                // Paddle event with more than 10 players can use fixed pairs.
                binding.LayoutParejaFija.setVisibility(View.VISIBLE);
                binding.parejaFija.setChecked(partidoGlobalEditar.isParejaFija);
            } else {
                // Fixed pairs layout view.
                binding.LayoutParejaFija.setVisibility(View.GONE);
                // The fixed-pair box starts unchecked unless an edited event with more than 10
                // players already has it.
                binding.parejaFija.setChecked(false);
            }

            // Allow showing online payment switch in all cases.
            binding.layoutPagoOnline.setVisibility(View.VISIBLE);

            // Devoluciones.
            addItemsOnSpinnerDevolucion();
            // Event repeat.
            addItemsOnSpinnerEventRepeat();

            // Leer el jugador guardado para la moneda y el token.
            DaoFichero daoFichero = new DaoFichero();
            // With no stored player, the token stays empty and the save button asks for a phone
            // number first.
            loginFichero = daoFichero.leerJugador(getApplicationContext());
            if (loginFichero != null) {
                binding.tSimboloPrecio.setText(loginFichero.moneda);
                tokenGuardado = loginFichero.token;
            }
            binding.bAtras.inicializaContexto(this);
            // Leaving through this button reports that no event was saved.
            binding.bAtras.overrideListener(v -> {
                intentEntrada.putExtra("irAPartido", 0);
                intentEntrada.putExtra("idEvento", -1);
                setResult(RESULT_OK, intentEntrada);
                finish();
            });

            // Al pulsar este boton vamos a guardar todo el evento
            binding.bGuardarOrganizar.setOnClickListener(v -> {
                boolean isConnected = Utils.isNetworkAvailable(this);

                if (!isConnected) {
                    Toast.makeText(getBaseContext(), getString(R.string.no_internet), 1).show();
                    return;
                }

                // diaYHora must be rebuilt before the date check below reads it.
                rellenaDiaYHoraparaEnviar();
                Calendar c = Calendar.getInstance();
                int libre, errorizar;
                // A missing or invalid phone opens the phone dialog. phoneLauncher then presses
                // this button again.
                if (loginFichero == null || !loginFichero.isValidPhone()) {
                    PhoneUtils.mostrarDialogNecesarioTelefono(this, getString(R.string.necesarioNumeroDeTelefonoOrg), phoneLauncher);
                } else if (binding.editNombrePartido.getText().toString().isEmpty()) {
                    binding.editNombrePartido.setError(getString(R.string.campoRequerido));
                } else if (idProvinciaSeleccionada < 0 && Utils.idPowerseller <= 0) {
                    Toast.makeText(getBaseContext(), getString(R.string.elijaProvincia), 1).show();
                } else if (idMunicipioSeleccionado < 0 && Utils.idPowerseller <= 0) {
                    Toast.makeText(getBaseContext(), getString(R.string.elijaMunicipio), 1).show();
                } else if (idCampoPasado < 0) {
                    Toast.makeText(getBaseContext(), getString(R.string.elijaCampo), 1).show();
                } else if (!diaSeleccionado) {
                    Toast.makeText(getBaseContext(), getString(R.string.elijaDia), 1).show();
                } else if (!horaSeleccionado) {
                    Toast.makeText(getBaseContext(), getString(R.string.elijaHora), 1).show();
                } else if ((myCalendar.getTimeInMillis() - c.getTimeInMillis()) <= 0
                        || diaYHora.isEmpty()) {
                    Toast.makeText(getBaseContext(), getString(R.string.fechaYHoraIncorrectos), 1).show();
                } else if (!deporteSeleccionado || idDeporteSeleccionado < 0) {
                    Toast.makeText(getBaseContext(), getString(R.string.elijaDeporte), 1).show();
                } else {
                    try {
                        // A non-numeric count sets errorizar, so an empty, invalid, zero or
                        // negative count all lead to the same elijaJugadores message.
                        libre = Integer.parseInt(binding.editNumeroJugadores.getText().toString());
                        errorizar = 0;
                    } catch (NumberFormatException e) {
                        libre = 0;
                        errorizar = 1;
                    }
                    if (binding.editNumeroJugadores.getText().toString().isEmpty() || errorizar == 1 || (libre <= 0)) {
                        Toast.makeText(getBaseContext(), getString(R.string.elijaJugadores), 1).show();
                    } else {
                        if (binding.editPrecio.getText().toString().isEmpty()) {
                            Toast.makeText(getBaseContext(), getString(R.string.elijaPrecio), 1).show();
                        } else {
                            float precioInt1, precioInt2;
                            try {
                                // Any number of 0 or more is accepted, so a free event is allowed;
                                // a negative or unparsable price marks the field.
                                precioInt1 = Float.parseFloat(binding.editPrecio.getText().toString());
                                errorizar = 0;
                            } catch (NumberFormatException e) {
                                binding.editPrecio.setError(getString(R.string.elijaPrecio));
                                precioInt1 = -1;
                                errorizar = 1;
                            }
                            if (errorizar == 1 || precioInt1 < 0) {
                                binding.editPrecio.setError(getString(R.string.elijaPrecio));
                            } else {
                                // In every branch, a price of 0 or more ends in
                                // askAcceptConditionsAndCreateEvent, which shows the conditions
                                // dialog only when creating.
                                if (editarEvento) {
                                    try {
                                        precioInt2 = Float.parseFloat(binding.editPrecio.getText().toString());
                                        errorizar = 0;
                                    } catch (NumberFormatException e) {
                                        binding.editPrecio.setError(getString(R.string.elijaPrecio));
                                        precioInt2 = -1;
                                        errorizar = 1;
                                    }
                                    if (errorizar == 1 || precioInt2 < 0) {
                                        binding.editPrecio.setError(getString(R.string.elijaPrecio));
                                    } else {
                                        askAcceptConditionsAndCreateEvent();
                                    }
                                } else {
                                    if (binding.editPrecio.getText().toString().isEmpty()) {
                                        askAcceptConditionsAndCreateEvent();
                                    } else {
                                        try {
                                            precioInt2 = Float.parseFloat(binding.editPrecio.getText().toString());
                                            errorizar = 0;
                                        } catch (NumberFormatException e) {
                                            binding.editPrecio.setError(getString(R.string.elijaPrecio));
                                            precioInt2 = -1;
                                            errorizar = 1;
                                        }
                                        if (errorizar == 1 || precioInt2 < 0) {
                                            binding.editPrecio.setError(getString(R.string.elijaPrecio));
                                        } else {
                                            askAcceptConditionsAndCreateEvent();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            });

            // Each button stores its sexo value and redraws all four buttons, so exactly the
            // chosen one is highlighted.
            binding.tMasculino.setOnClickListener(v -> {
                sexo = 0;
                actualizaBotonesSexo();
            });
            binding.tFemenino.setOnClickListener(v -> {
                sexo = 1;
                actualizaBotonesSexo();
            });
            binding.tMixto.setOnClickListener(v -> {
                sexo = 2;
                actualizaBotonesSexo();
            });
            binding.tSexoLibre.setOnClickListener(v -> {
                sexo = 3;
                actualizaBotonesSexo();
            });

            // Moving to cash only hides the online-payment details; picking cash again when it is
            // already chosen changes nothing.
            binding.tEfectivo.setOnClickListener(arg0 -> {
                if (formaPago != PantallaOrganizarPartido.FORMA_PAGO_SOLO_EFECTIVO) {
                    binding.layoutPagoOnlineActivado.setVisibility(View.GONE);
                }
                formaPago = FORMA_PAGO_SOLO_EFECTIVO;
                actualizaBotonesFormaPago(false);
            });

            binding.tEfectivoYTiket.setOnClickListener(arg0 -> {
                // Coming from cash only shows the online-payment details again. Switching between
                // the two ticket modes leaves them as they are.
                if (formaPago == PantallaOrganizarPartido.FORMA_PAGO_SOLO_EFECTIVO) {
                    binding.layoutPagoOnlineActivado.setVisibility(View.VISIBLE);
                }
                formaPago = FORMA_PAGO_EFECTIVO_Y_TIKET;
                actualizaBotonesFormaPago(false);
            });

            binding.tTiket.setOnClickListener(arg0 -> {
                if (formaPago == PantallaOrganizarPartido.FORMA_PAGO_SOLO_EFECTIVO) {
                    binding.layoutPagoOnlineActivado.setVisibility(View.VISIBLE);
                }
                formaPago = FORMA_PAGO_SOLO_TIKET;
                actualizaBotonesFormaPago(false);
            });

            binding.LayoutDonde.setOnClickListener(v -> {
                boolean isConnected = Utils.isNetworkAvailable(this);
                if (!isConnected) {
                    Toast.makeText(getBaseContext(), getString(R.string.no_internet), 1).show();
                    return;
                }
                // The venue list is scoped by idMunicipioSeleccionado, which is -1 if none is
                // chosen; the choice comes back in onActivityResult under RESULT_ELIGE_CAMPO.
                Intent menuOption = new Intent(this, PantallaCampo.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                Bundle bun = new Bundle();
                bun.putInt("idMunicipio", idMunicipioSeleccionado);
                menuOption.putExtras(bun);
                startActivityForResult(menuOption, RESULT_ELIGE_CAMPO);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            });

            binding.LayoutPista.setOnClickListener(v -> {
                boolean isConnected = Utils.isNetworkAvailable(this);
                if (!isConnected) {
                    Toast.makeText(getBaseContext(), getString(R.string.no_internet), 1).show();
                    return;
                }
                // Courts are listed for the chosen venue. The row is shown only when that venue
                // has courts, so idCampoPasado is set by then.
                Intent menuOption = new Intent(this, PantallaPista.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                Bundle bun = new Bundle();
                bun.putInt("idCampo", idCampoPasado);
                menuOption.putExtras(bun);
                menuOption.putExtras(bun);
                startActivityForResult(menuOption, RESULT_ELIGE_PISTA);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            });

            binding.LayoutGrupo.setOnClickListener(v -> {
                boolean isConnected = Utils.isNetworkAvailable(this);
                if (!isConnected) {
                    Toast.makeText(getBaseContext(), getString(R.string.no_internet), 1).show();
                    return;
                }
                // The group choice comes back through onActivityResult under RESULT_ELIGE_GRUPO.
                Intent menuOption = new Intent(this, PantallaEligeGrupo.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(menuOption, RESULT_ELIGE_GRUPO);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            });

            binding.LayoutDiaYHora.setOnClickListener(v -> pickEventDateAndTime());

            binding.LayoutDeporte.setOnClickListener(v -> {
                boolean isConnected = Utils.isNetworkAvailable(this);
                if (!isConnected) {
                    Toast.makeText(getBaseContext(), getString(R.string.no_internet), 1).show();
                    return;
                }
                try {
                    // listaDeportes stays null until GetProvinciasThread builds it. Until then the
                    // length check throws and the surrounding catch makes the tap do nothing.
                    if (deportesGlobal != null && listaDeportes.length > 0) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setIcon(R.drawable.icon);
                        builder.setTitle(getString(R.string.elijaDeporte));
                        // Opens on the earlier choice, or on the first sport.
                        if (posicionEnListaDeporteSeleccionado != -1)
                            selectedItem3 = posicionEnListaDeporteSeleccionado;
                        else
                            selectedItem3 = 0;
                        builder.setSingleChoiceItems(listaDeportes, selectedItem3, (dialog, item) -> selectedItem3 = item);
                        builder.setPositiveButton(getString(R.string.ok), (dialog, which) -> {
                            posicionEnListaDeporteSeleccionado = selectedItem3;

                            if (deportesGlobal != null) {
                                // The dialog position also indexes deportesGlobal, because
                                // listaDeportes was built from it in the same order.
                                Deporte deporteSeleccionado = deportesGlobal.get(posicionEnListaDeporteSeleccionado);
                                idDeporteSeleccionado = deporteSeleccionado.getIdDeporte();
                                this.deporteSeleccionado = true;
                                minPlayers = deporteSeleccionado.getMinPlayers();
                                if (idDeporteSeleccionado != -1) {
                                    binding.tDeporte.setText(deporteSeleccionado.getNombre());
                                    binding.arrowDeporte.setVisibility(View.GONE);
                                    updateInfoLevel();
                                    // Only a new event takes the sport's default player count; an
                                    // edit keeps the event's capacity. Setting the text also fires
                                    // the TextWatcher, which runs the layout checks.
                                    if (!editarEvento) {
                                        // Se usa el valor por defecto del deporte seleccionado
                                        binding.editNumeroJugadores.setText(String.valueOf(deporteSeleccionado.getNumeroJugadores()));
                                    }
                                }
                                // The sport affects the price lock, the competitive option and the
                                // fixed-pair option, so all three are checked again.
                                validateFormToEnableEditPrice();
                                updateCompetitiveLayout();
                                updateParejaFijaLayout();
                            }
                        });
                        builder.setNegativeButton(getString(R.string.cancelar), (dialog, which) -> {
                        });
                        builder.show();
                    }
                } catch (Exception e) {
                }
            });

            binding.LayoutProvincia.setOnClickListener(v -> {
                boolean isConnected = Utils.isNetworkAvailable(this);
                if (!isConnected) {
                    Toast.makeText(getBaseContext(), getString(R.string.no_internet), 1).show();
                    return;
                }
                try {
                    // Without a stored player or server data, listaProvincias stays null and the
                    // tap does nothing.
                    if (this.provincias != null && listaProvincias.length > 0) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setIcon(R.drawable.icon);
                        builder.setTitle(getString(R.string.elijaProvincia));
                        if (posicionEnListaProvinciaSeleccionada != -1)
                            selectedItem = posicionEnListaProvinciaSeleccionada;
                        else
                            selectedItem = 0;
                        builder.setSingleChoiceItems(listaProvincias, selectedItem, (dialog, item) -> selectedItem = item);
                        builder.setPositiveButton(getString(R.string.ok), (dialog, which) -> {
                            posicionEnListaProvinciaSeleccionada = selectedItem;
                            idProvinciaSeleccionada = provincias.get(posicionEnListaProvinciaSeleccionada).idProvincia;
                            if (this.provincias != null) {
                                binding.tProvincia.setText(provincias.get(posicionEnListaProvinciaSeleccionada).nombre);
                                binding.arrowProvincia.setVisibility(View.GONE);
                            }
                            // A new province fetches its municipalities. That task selects the
                            // first one and clears the venue and court, since they belonged to the
                            // old area.
                            task3 = new GetMunicipiosThread(idProvinciaSeleccionada);
                            task3.execute();
                        });
                        builder.setNegativeButton(getString(R.string.cancelar), (dialog, which) -> {
                        });
                        builder.show();
                    }
                } catch (Exception e) {
                }
            });

            // Picking a municipality clears the venue and court, because the venue picker lists
            // venues by municipality.
            binding.LayoutMunicipio.setOnClickListener(v -> {
                boolean isConnected = Utils.isNetworkAvailable(this);
                if (!isConnected) {
                    Toast.makeText(getBaseContext(), getString(R.string.no_internet), 1).show();
                    return;
                }
                try {
                    if (this.municipios != null && listaMunicipios.length > 0) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setIcon(R.drawable.icon);
                        builder.setTitle(getString(R.string.elijaMunicipio));
                        if (posicionEnListaMunicipioSeleccionado != -1)
                            selectedItem2 = posicionEnListaMunicipioSeleccionado;
                        else
                            selectedItem2 = 0;
                        builder.setSingleChoiceItems(listaMunicipios, selectedItem2, (dialog, item) -> selectedItem2 = item);
                        builder.setPositiveButton(getString(R.string.ok), (dialog, which) -> {
                            posicionEnListaMunicipioSeleccionado = selectedItem2;
                            idMunicipioSeleccionado = municipios.get(posicionEnListaMunicipioSeleccionado).idMunicipio;
                            // Mostramos el municipio seleccionado.
                            binding.tMunicipio.setText(municipios.get(posicionEnListaMunicipioSeleccionado).nombre);
                            binding.arrowMunicipio.setVisibility(View.GONE);
                            // Reiniciamos el nombre y el id del campo seleccionado.
                            nombreCampoPasado = "";
                            idCampoPasado = -1;
                            binding.tDonde.setText("");
                            binding.arrowDonde.setVisibility(View.VISIBLE);
                            // Nombre de la pista seleccionada.
                            nombrePistaPasada = "";
                            idPistaPasada = -1;
                            binding.LayoutPista.setVisibility(View.GONE);
                            binding.viewPista.setVisibility(View.GONE);
                            binding.tPista.setText("");
                            binding.arrowPista.setVisibility(View.VISIBLE);
                            validateFormToEnableEditPrice();
                        });
                        builder.setNegativeButton(getString(R.string.cancelar), (dialog, which) -> {
                        });
                        builder.show();
                    }
                } catch (Exception e) {
                }
            });

            if (editarEvento) {
                // Edit mode starts the level range from the event, so the seek bar below opens on
                // the event's values.
                if (partidoGlobalEditar != null) {
                    nivelMinimoParticipantes = partidoGlobalEditar.nivelMinimo;
                    nivelMaximoParticipantes = partidoGlobalEditar.nivelMaximo;
                }
            }
            updateInfoLevel();

            // The bar runs from 10 to 60 in steps of 1, which is tenths of a level.
            RangeSeekBarWithStep<Integer> rangeSeekBar =
                    new RangeSeekBarWithStep<>(10, 60, 1, activity.getApplicationContext());
            rangeSeekBar.setBackgroundColor(Color.WHITE);
            rangeSeekBar.setNotifyWhileDragging(true);
            rangeSeekBar.setSelectedMaxValue((int) (nivelMaximoParticipantes * 10));
            rangeSeekBar.setSelectedMinValue((int) (nivelMinimoParticipantes * 10));
            rangeSeekBar.setOnRangeSeekBarChangeListener((range, minValue, maxValue) -> {
                // The bar's integers are turned back into levels; for example, 42 becomes 4.2.
                nivelMinimoParticipantes = minValue.doubleValue() / 10d;
                nivelMaximoParticipantes = maxValue.doubleValue() / 10d;
                updateInfoLevel();
            });
            binding.layoutNivel.addView(rangeSeekBar);

            int anio, mes, dia, hora, minuto, segundo;

            if (editarEvento) {
                if (partidoGlobalEditar != null) {
                    nombreCampoPasado = partidoGlobalEditar.campo;
                    idCampoPasado = partidoGlobalEditar.idCampo;
                    // An id of -1 or an empty name counts as no venue, and the arrow is shown so
                    // the user must pick one.
                    if (idCampoPasado == -1 || nombreCampoPasado.equalsIgnoreCase("")) {
                        nombreCampoPasado = "";
                        idCampoPasado = -1;
                        binding.tDonde.setText("");
                        binding.arrowDonde.setVisibility(View.VISIBLE);
                    } else {
                        binding.tDonde.setText(nombreCampoPasado);
                        binding.arrowDonde.setVisibility(View.GONE);
                    }
                    // Solo se muestra la pista si el evento tiene pistas.
                    if (partidoGlobalEditar.isTienePistas) {
                        binding.viewPista.setVisibility(View.VISIBLE);
                        binding.LayoutPista.setVisibility(View.VISIBLE);
                        // Nombre de la pista seleccionada.
                        nombrePistaPasada = partidoGlobalEditar.nombrePista;
                        idPistaPasada = partidoGlobalEditar.idPista;
                        if (idPistaPasada == -1 || nombrePistaPasada.equalsIgnoreCase("")) {
                            nombrePistaPasada = "";
                            idPistaPasada = -1;
                            binding.tPista.setText("");
                            binding.arrowPista.setVisibility(View.VISIBLE);
                        } else {
                            binding.tPista.setText(nombrePistaPasada);
                            binding.arrowPista.setVisibility(View.GONE);
                        }
                    } else {
                        binding.viewPista.setVisibility(View.GONE);
                        binding.LayoutPista.setVisibility(View.GONE);
                        // Nombre de la pista seleccionada.
                        nombrePistaPasada = "";
                        idPistaPasada = -1;
                        binding.tPista.setText("");
                        binding.arrowPista.setVisibility(View.VISIBLE);
                    }
                    // Grupo seleccionado.
                    nombreGrupoPasado = partidoGlobalEditar.nombreGrupo;
                    idGrupoPasado = partidoGlobalEditar.idGrupo;
                    // A group id of 0 or below, or an empty name, counts as no group.
                    if (idGrupoPasado <= 0 || nombreGrupoPasado.equalsIgnoreCase("")) {
                        // Grupo seleccionado.
                        nombreGrupoPasado = "";
                        idGrupoPasado = -1;
                        binding.tGrupo.setText("");
                        binding.arrowGrupo.setVisibility(View.VISIBLE);
                    } else {
                        binding.tGrupo.setText(nombreGrupoPasado);
                        binding.arrowGrupo.setVisibility(View.GONE);
                    }
                    binding.editNombrePartido.setText(partidoGlobalEditar.nombreEvento);
                    binding.editNumeroJugadores.setText(String.valueOf(partidoGlobalEditar.capacidad));
                    binding.editQuiereNormas.setText(partidoGlobalEditar.normas);
                    binding.editDuracion.setText(String.valueOf(partidoGlobalEditar.duracionMinutos));
                    sexo = partidoGlobalEditar.sexo;
                    actualizaBotonesSexo();
                    // These fields store 1 for true, so any other value unchecks the box.
                    binding.checkPublico.setChecked(partidoGlobalEditar.publico == 1);
                    binding.checkLibre.setChecked(partidoGlobalEditar.libre == 1);
                    binding.checkObligatorioTelefono.setChecked(partidoGlobalEditar.isNormaTelefono);
                    binding.checkPuedenInvitar.setChecked(partidoGlobalEditar.invitarAmigos == 1);
                    binding.checkRecordar.setChecked(partidoGlobalEditar.recordar == 1);
                    // Expects year-month-day, a space, then hour:minute:second. The month in the
                    // text is 1-based, which is why the set call below subtracts 1 for Calendar.
                    String strDiaYhora = partidoGlobalEditar.fecha;
                    if (!strDiaYhora.isEmpty()) {
                        String[] aTemp1 = strDiaYhora.split(" ");
                        if (aTemp1.length >= 2) {
                            String[] aTempFecha = aTemp1[0].split("-");
                            String[] aTempHora = aTemp1[1].split(":");
                            anio = -1;
                            mes = -1;
                            dia = -1;
                            hora = -1;
                            minuto = -1;
                            segundo = -1;
                            if (aTempFecha.length >= 3) {
                                anio = Integer.parseInt(aTempFecha[0]);
                                mes = Integer.parseInt(aTempFecha[1]);
                                dia = Integer.parseInt(aTempFecha[2]);
                                if (aTempHora.length >= 2) {
                                    hora = Integer.parseInt(aTempHora[0]);
                                    minuto = Integer.parseInt(aTempHora[1]);
                                    segundo = Integer.parseInt(aTempHora[2]);
                                }
                            }
                        } else {
                            anio = -1;
                            mes = -1;
                            dia = -1;
                            hora = -1;
                            minuto = -1;
                            segundo = -1;
                        }
                    } else {
                        anio = -1;
                        mes = -1;
                        dia = -1;
                        hora = -1;
                        minuto = -1;
                        segundo = -1;
                    }
                    // If any part is still -1, the date and time stay unselected and the user must
                    // pick them before saving.
                    if (anio != -1 && mes != -1 && dia != -1 && hora != -1 && minuto != -1 && segundo != -1) {
                        myCalendar.set(anio, mes - 1, dia, hora, minuto, segundo);
                        diaSeleccionado = true;
                        horaSeleccionado = true;
                        updateLabelDiaYHora();
                    }

                    // Online payment with cash allowed gives EFECTIVO_Y_TIKET, online payment
                    // alone gives SOLO_TIKET, and no online payment gives cash only.
                    if (partidoGlobalEditar.getAllowonlinepayment() != null && partidoGlobalEditar.getAllowonlinepayment() == 1) {
                        // Hay pago online, no sabemos si admite efectivo o solo tiket.
                        if (partidoGlobalEditar.getAllowcashpayment() != null && partidoGlobalEditar.getAllowcashpayment() == 1) {
                            formaPago = FORMA_PAGO_EFECTIVO_Y_TIKET;
                        } else {
                            formaPago = FORMA_PAGO_SOLO_TIKET;
                        }
                    } else {
                        // No hay pago online, solo efectivo.
                        formaPago = FORMA_PAGO_SOLO_EFECTIVO;
                    }
                    // Passing true also hides the online-payment details when the mode is cash
                    // only, because no button click has done that yet.
                    actualizaBotonesFormaPago(true);

                    // Refund hours of 24, 48 or 72 select their spinner rows. Any other hour count
                    // leaves the spinner on its first item, which is where the adapter starts.
                    if (partidoGlobalEditar.allowrefundpayment != null && partidoGlobalEditar.allowrefundpayment == 1) {
                        if (partidoGlobalEditar.hoursrefund == 24) {
                            binding.spinnerDevolucion.setSelection(CODE_HAY_DEVOLUCION_24);
                        } else if (partidoGlobalEditar.hoursrefund == 48) {
                            binding.spinnerDevolucion.setSelection(CODE_HAY_DEVOLUCION_48);
                        } else if (partidoGlobalEditar.hoursrefund == 72) {
                            binding.spinnerDevolucion.setSelection(CODE_HAY_DEVOLUCION_72);
                        }
                    } else {
                        binding.spinnerDevolucion.setSelection(CODE_NO_HAY_DEVOLUCION);
                    }

                    repeatEvent = partidoGlobalEditar.repeat;
                    // The stored repeat code is used directly as the spinner position, matching
                    // the order of addItemsOnSpinnerEventRepeat.
                    binding.spinnerEventRepeat.setSelection(repeatEvent);

                    isFeeCash = partidoGlobalEditar.isFeeCash;
                    // With the fee paid in cash, the field shows the ticket total while the base
                    // price is kept in priceWithoutFee, which is what gets sent. The comma is
                    // replaced by a dot so Float.parseFloat can read it; for example, "12,50"
                    // becomes "12.50".
                    if (isFeeCash) {
                        binding.editPrecio.setText(Utils.getFormattedPrice(partidoGlobalEditar.getTotalPriceTiket()).replace(",", "."));
                        priceWithoutFee = Utils.getFormattedPrice(partidoGlobalEditar.priceBase).replace(",", ".");
                    } else {
                        binding.editPrecio.setText(Utils.getFormattedPrice(partidoGlobalEditar.priceBase).replace(",", "."));
                    }
                }
            } else {
                // A group passed in the extras is shown only when both its name and a positive id
                // are present.
                if (nombreGrupoPasado != null && !nombreGrupoPasado.isEmpty() && idGrupoPasado > 0) {
                    binding.tGrupo.setText(nombreGrupoPasado);
                    binding.arrowGrupo.setVisibility(View.GONE);
                } else {
                    binding.tGrupo.setText("");
                    binding.arrowGrupo.setVisibility(View.VISIBLE);
                }
                // Online payment option only when the player is not corporate-only.
                if (loginFichero != null && loginFichero.onlyCorporate == null)
                    binding.layoutPagoOnline.setVisibility(View.VISIBLE);
                else
                    binding.layoutPagoOnline.setVisibility(View.GONE);
                // New events start with refunds allowed up to 24 hours before.
                binding.spinnerDevolucion.setSelection(CODE_HAY_DEVOLUCION_24);
                actualizaBotonesFormaPago(true);
            }

            binding.editNombrePartido.setOnEditorActionListener((v, actionId, event) -> {
                // Actions 0, DONE, GO and UNSPECIFIED hide the keyboard and consume the event.
                // IME_ACTION_UNSPECIFIED also equals 0.
                if ((actionId == 0) // input on user, not on software
                        || (actionId == EditorInfo.IME_ACTION_DONE) // good
                        || (actionId == EditorInfo.IME_ACTION_GO) // good
                        || (actionId == EditorInfo.IME_ACTION_UNSPECIFIED) // Enter key
                ) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(binding.editNombrePartido.getWindowToken(), 0);
                    return true;
                }
                return false;
            });
            binding.editNumeroJugadores.setOnEditorActionListener((v, actionId, event) -> {
                if ((actionId == 0) // input on user, not on software
                        || (actionId == EditorInfo.IME_ACTION_DONE) // good
                        || (actionId == EditorInfo.IME_ACTION_GO) // good
                        || (actionId == EditorInfo.IME_ACTION_UNSPECIFIED) // Enter key
                ) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(binding.editNumeroJugadores.getWindowToken(), 0);
                    return true;
                }
                return false;
            });

            // When the field loses focus, a count below the sport's minimum is raised to it; with
            // minPlayers 4, typing 2 gives 4. Non-numeric text is left as it is. Setting the text
            // fires the TextWatcher.
            binding.editNumeroJugadores.setOnFocusChangeListener((v, hasFocus) -> {
                if (!hasFocus) {
                    int numeroJugadoresEditado;
                    try {
                        numeroJugadoresEditado = Integer.parseInt(binding.editNumeroJugadores.getText().toString());
                        if (numeroJugadoresEditado < minPlayers) {
                            numeroJugadoresEditado = minPlayers;
                        }
                        binding.editNumeroJugadores.setText(String.valueOf(numeroJugadoresEditado));
                    } catch (Exception e) {
                    }
                }
            });

            binding.editNumeroJugadores.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Number of players changed, hide view that notified total revenue.
                    binding.layoutTotalRevenue.setVisibility(View.GONE);

                    validateFormToEnableEditPrice();
                    updateCompetitiveLayout();
                    updateParejaFijaLayout();
                }
            });

            binding.editDuracion.setOnEditorActionListener((v, actionId, event) -> {
                if ((actionId == 0) // input on user, not on software
                        || (actionId == EditorInfo.IME_ACTION_DONE) // good
                        || (actionId == EditorInfo.IME_ACTION_GO) // good
                        || (actionId == EditorInfo.IME_ACTION_UNSPECIFIED) // Enter key
                ) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(binding.editDuracion.getWindowToken(), 0);
                    return true;
                }
                return false;
            });

            binding.editPrecio.setOnEditorActionListener((v, actionId, event) -> {
                if ((actionId == 0) // input on user, not on software
                        || (actionId == EditorInfo.IME_ACTION_DONE) // good
                        || (actionId == EditorInfo.IME_ACTION_GO) // good
                        || (actionId == EditorInfo.IME_ACTION_UNSPECIFIED) // Enter key
                ) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(binding.editPrecio.getWindowToken(), 0);
                    return true;
                }
                return false;
            });

            binding.editPrecio.setOnFocusChangeListener((v, hasFocus) -> {
                // With the fee paid in cash, focusing the price opens the web price form instead
                // of the keyboard. The field stays disabled until onActivityResult enables it
                // again.
                if (hasFocus && isFeeCash) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    // The price is set through the web form when the fee is paid with cash.
                    formSetPrice();
                    v.setEnabled(false);
                }
            });

            // Extra options start collapsed; tMoreOptions toggles them and swaps the arrow icons.
            binding.layoutMoreOptions.setVisibility(View.GONE);

            binding.tMoreOptions.setOnClickListener(v -> {
                if (binding.layoutMoreOptions.getVisibility() == View.VISIBLE) {
                    binding.arrowMoreOptionsDown.setVisibility(View.GONE);
                    binding.arrowMoreOptionsForward.setVisibility(View.VISIBLE);
                    Utils.collapse(binding.layoutMoreOptions);
                } else {
                    binding.arrowMoreOptionsDown.setVisibility(View.VISIBLE);
                    binding.arrowMoreOptionsForward.setVisibility(View.GONE);
                    Utils.expand(binding.layoutMoreOptions);
                }
            });

            // The first check locks the price before any data loads; then the lists are fetched.
            validateFormToEnableEditPrice();
            task2 = new GetProvinciasThread();
            task2.execute();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * onPreExecute copies every form value into fields on the UI thread, so doInBackground works
     * only from those copies and the activity's fields. onPostExecute reads the flags that
     * doInBackground sets to decide between finishing, a warning, an error dialog or a toast.
     */
    public class NewOrEditEventThread extends AsyncTask<Void, String, Void> {
        ProgressDialog dialog;

        String tituloHilo;
        int numeroJugadoresHilo;
        float precioHilo;
        String normasHilo;
        /**
         * rankingHilo is never set to true in this class, so it is always sent as false.
         */
        boolean recordarHilo, publicoHilo, puedenInvitarHilo, rankingHilo = false, libreHilo, obligatorioTelefonoHilo;
        int duracionHilo;
        /**
         * hayError and mensajeError are set only by creation failures. Edit confirmations use
         * notificarUsuarioEditar.
         */
        boolean hayError = false;
        String mensajeError = "";

        Integer numeroMinimoJugadoresHilo = null;
        boolean isCompetitivoHilo, isParejaFijaHilo;
        Float precioTiketHilo = null;
        boolean aceptaDevolucionHilo = false;
        Integer horasDevolucionHilo = null;

        boolean notificarUsuarioEditar = false;
        String mensajeNotificarUsuarioEditar = "";

        /**
         * True when a failed creation reports that the fee must be paid in cash first.
         */
        boolean errorFeeCash = false;

        @Override
        protected void onPreExecute() {
            try {
                tituloHilo = binding.editNombrePartido.getText().toString();
                numeroJugadoresHilo = Integer.parseInt(binding.editNumeroJugadores.getText().toString());
                // El minimo de jugadores es la mitad de los jugadores por defecto del deporte.
                numeroMinimoJugadoresHilo = deportesGlobal.get(posicionEnListaDeporteSeleccionado).getNumeroJugadores() / 2;
                if (binding.spinnerDevolucion.getSelectedItemPosition() == CODE_NO_HAY_DEVOLUCION) {
                    aceptaDevolucionHilo = false;
                } else {
                    aceptaDevolucionHilo = true;
                    // Any refund row other than the first allows refunds. 24 is the starting value
                    // and the chain below picks 48 or 72 from the position.
                    horasDevolucionHilo = 24;
                    if (binding.spinnerDevolucion.getSelectedItemPosition() == CODE_HAY_DEVOLUCION_24) {
                        horasDevolucionHilo = 24;
                    } else if (binding.spinnerDevolucion.getSelectedItemPosition() == CODE_HAY_DEVOLUCION_48) {
                        horasDevolucionHilo = 48;
                    } else if (binding.spinnerDevolucion.getSelectedItemPosition() == CODE_HAY_DEVOLUCION_72) {
                        horasDevolucionHilo = 72;
                    }
                }
                // A base price from the web form or the edited event is sent instead of the shown
                // total.
                if (priceWithoutFee != null) {
                    precioHilo = Float.parseFloat(priceWithoutFee);
                } else {
                    precioHilo = Float.parseFloat(binding.editPrecio.getText().toString());
                }
                // The ticket price is sent as the same value as the price.
                precioTiketHilo = precioHilo;
                publicoHilo = binding.checkPublico.isChecked();
                libreHilo = binding.checkLibre.isChecked();
                puedenInvitarHilo = binding.checkPuedenInvitar.isChecked();
                obligatorioTelefonoHilo = binding.checkObligatorioTelefono.isChecked();
                recordarHilo = binding.checkRecordar.isChecked();
                normasHilo = binding.editQuiereNormas.getText().toString();
                // An empty duration is sent as 0.
                duracionHilo = binding.editDuracion.getText().toString().isEmpty() ? 0
                        : Integer.parseInt(binding.editDuracion.getText().toString());
                repeatEvent = binding.spinnerEventRepeat.getSelectedItemPosition();
                isCompetitivoHilo = willBeCompetitive();
                isParejaFijaHilo = willBeParejaFija();
                // The progress dialog cannot be cancelled by the user; it stays until
                // onPostExecute dismisses it.
                dialog = ProgressDialog.show(PantallaOrganizarPartido.this, "",
                        getString(R.string.guardandoInformacion));
                dialog.setCancelable(false);
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                dialog.setOnCancelListener(arg0 -> handleOnBackButton());
            } catch (Exception e) {
                e.printStackTrace();
                // Nothing is sent when a value cannot be read.
                cancel(true);
                if (dialog != null) {
                    dialog.dismiss();
                }
                Toast.makeText(getBaseContext(), getString(editarEvento ? R.string.errorEditarPartido : R.string.errorCrearPartido), Toast.LENGTH_LONG).show();
            }
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                ConexionServidor servidor = new ConexionServidor();
                if (editarEvento) {
                    if (partidoGlobalEditar != null) {
                        try {
                            // haAceptadoDialogWarningEditar is false on the first try and true on
                            // the retry started from StartDialogWarning.
                            partidoNuevo = servidor.editEvent(tokenGuardado, partidoGlobalEditar.idEvento, tituloHilo,
                                    diaYHora, numeroJugadoresHilo, idCampoPasado, idDeporteSeleccionado,
                                    normasHilo, precioHilo, sexo, recordarHilo, publicoHilo,
                                    puedenInvitarHilo, rankingHilo, libreHilo, idGrupoPasado,
                                    idPistaPasada, nivelMinimoParticipantes, nivelMaximoParticipantes,
                                    repeatEvent, obligatorioTelefonoHilo, duracionHilo, formaPago,
                                    numeroMinimoJugadoresHilo, precioTiketHilo, aceptaDevolucionHilo,
                                    horasDevolucionHilo, isCompetitivoHilo, isParejaFijaHilo,
                                    haAceptadoDialogWarningEditar);
                        } catch (ExceptionGeneral ex) {
                            // In edit mode, an ExceptionGeneral is shown as a question to confirm
                            // rather than as an error; its message becomes the warning text.
                            notificarUsuarioEditar = true;
                            mensajeNotificarUsuarioEditar = ex.getMessage();
                        }
                    }
                } else {
                    try {
                        partidoNuevo = servidor.newEvent(tokenGuardado, tituloHilo, diaYHora,
                                numeroJugadoresHilo, idCampoPasado, idDeporteSeleccionado,
                                normasHilo, precioHilo, sexo, recordarHilo, publicoHilo,
                                puedenInvitarHilo, rankingHilo, libreHilo, idGrupoPasado,
                                idPistaPasada, isEventoOficial, nivelMinimoParticipantes,
                                nivelMaximoParticipantes, repeatEvent, obligatorioTelefonoHilo,
                                duracionHilo, formaPago, numeroMinimoJugadoresHilo, precioTiketHilo,
                                aceptaDevolucionHilo, horasDevolucionHilo, isFeeCash, isCompetitivoHilo,
                                isParejaFijaHilo);
                    } catch (ExceptionNewEvent e) {
                        errorFeeCash = e.isFeeCash();
                        hayError = true;
                        mensajeError = e.getMessage();
                    } catch (ExceptionGeneral e) {
                        hayError = true;
                        mensajeError = e.getMessage();
                    }
                }
            } catch (Exception e) {
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            try {
                // Success requires a response with no error and an id above 0. A response with an
                // id of 0 or less falls through to the message or toast below.
                if (partidoNuevo != null && !hayError) {
                    if (partidoNuevo.idEvento > 0) {
                        // Si ha funcionado todo lanzamos el partido
                        Message m = new Message();
                        m.what = 10;
                        // The close is posted through the handler instead of calling finish()
                        // here, so the dismiss and cleanup below still run first.
                        handlerDescargas.sendMessage(m);
                    } else {
                        if (!mensajeError.isEmpty()) {
                            muestraDialogoConError(mensajeError);
                        } else {
                            if (!editarEvento) {
                                Toast.makeText(getBaseContext(), getString(R.string.errorCrearPartido), Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(getBaseContext(), getString(R.string.errorEditarPartido), Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                } else {
                    if (hayError && !mensajeError.isEmpty()) {
                        // A fee-cash failure offers a warning whose Yes opens the payment page;
                        // other creation errors show the message dialog.
                        if (errorFeeCash) {
                            StartDialogWarning(mensajeError, activity, ERROR_PAY_FEE_CASH);
                        } else {
                            muestraDialogoConError(mensajeError);
                        }
                    } else {
                        if (notificarUsuarioEditar) {
                            // The server's edit warning is shown; Yes sets
                            // haAceptadoDialogWarningEditar and sends the edit again.
                            StartDialogWarning(mensajeNotificarUsuarioEditar, activity, ERROR_ACCEPT_EDIT);
                        } else {
                            if (!editarEvento) {
                                Toast.makeText(getBaseContext(), getString(R.string.errorCrearPartido), Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(getBaseContext(), getString(R.string.errorEditarPartido), Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
                // Drops the reference to this finished task so the next save builds a new one.
                handleOnBackButton();

            } catch (Exception e) {
            }
        }
    }

    /**
     * Loads the province list, the municipalities of the preselected province and the sport list,
     * and in some cases the pro-admin flag, all in one background run. Preselection matches names
     * case-insensitively against the edited event or, when creating, against the stored player;
     * the last match wins. onPostExecute then writes the matched names into the form.
     */
    public class GetProvinciasThread extends AsyncTask<Void, String, Void> {
        ProgressDialog dialog;

        @Override
        protected void onPreExecute() {
            try {
                dialog = ProgressDialog.show(PantallaOrganizarPartido.this, "",
                        getString(R.string.cargandoDatos));
                // The user can cancel this dialog; its cancel listener drops the task reference.
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(false);
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                dialog.setOnCancelListener(arg0 -> handleOnBackButton2());
            } catch (Exception e) {
            }
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                ConexionServidor servidor = new ConexionServidor();
                // Powersellers skip the server call and get an empty list.
                if (Utils.idPowerseller > 0) {
                    provincias = new ArrayList<>();
                } else {
                    provincias = servidor.getProvincias(tokenGuardado);
                }
                String nombreProvincia;
                ArrayList<CharSequence> listaTemp = new ArrayList<>();
                // The names array is built only with a stored player, so without one
                // listaProvincias stays null and the province dialog does nothing.
                if (provincias != null && loginFichero != null) {
                    // Listar para seleccionar
                    for (int i = 0; i < provincias.size(); i++) {
                        nombreProvincia = provincias.get(i).nombre;
                        listaTemp.add(nombreProvincia);
                        if (editarEvento) {
                            if (partidoGlobalEditar != null && partidoGlobalEditar.provincia.equalsIgnoreCase(provincias.get(i).nombre)) {
                                posicionEnListaProvinciaSeleccionada = i;
                                idProvinciaJugadorOriginal = provincias.get(i).idProvincia;
                                idProvinciaSeleccionada = provincias.get(i).idProvincia;
                            }
                        } else {
                            if (loginFichero.provincia.equalsIgnoreCase(provincias.get(i).nombre)) {
                                posicionEnListaProvinciaSeleccionada = i;
                                idProvinciaJugadorOriginal = provincias.get(i).idProvincia;
                                idProvinciaSeleccionada = provincias.get(i).idProvincia;
                            }
                        }
                    }
                    // Guardar Array de nombres de provincias
                    listaProvincias = listaTemp.toArray(new CharSequence[listaTemp.size()]);
                }
                if (Utils.idPowerseller > 0) {
                    municipios = new ArrayList<>();
                } else {
                    // Uses the province found by name above; if none matched, the id passed is -1.
                    municipios = servidor.getMunicipios(idProvinciaJugadorOriginal);
                }
                String nombreMunicipio;
                listaTemp = new ArrayList<>();
                if (municipios != null && loginFichero != null) {
                    // Listar para seleccionar
                    for (int i = 0; i < municipios.size(); i++) {
                        nombreMunicipio = municipios.get(i).nombre;
                        listaTemp.add(nombreMunicipio);
                        if (editarEvento) {
                            if (partidoGlobalEditar != null && partidoGlobalEditar.municipio.equalsIgnoreCase(municipios.get(i).nombre)) {
                                posicionEnListaMunicipioSeleccionado = i;
                                idMunicipioJugadorOriginal = municipios.get(i).idMunicipio;
                                idMunicipioSeleccionado = municipios.get(i).idMunicipio;
                            }
                        } else {
                            if (loginFichero.municipio.equalsIgnoreCase(municipios.get(i).nombre)) {
                                posicionEnListaMunicipioSeleccionado = i;
                                idMunicipioJugadorOriginal = municipios.get(i).idMunicipio;
                                idMunicipioSeleccionado = municipios.get(i).idMunicipio;
                            }
                        }
                    }
                    // Guardar Array de nombres de municipios
                    listaMunicipios = listaTemp.toArray(new CharSequence[listaTemp.size()]);
                }
                // Sports are fetched only when MyApp has none cached; onPostExecute caches
                // whatever this produces.
                if (deportesGlobal == null) {
                    deportesGlobal = servidor.getDeportes(tokenGuardado);
                }
                String nombreDeporte;
                if (deportesGlobal != null) {
                    ArrayList<CharSequence> listaTemp2 = new ArrayList<>();
                    if (deportesGlobal != null && loginFichero != null) {
                        // Listar para seleccionar
                        int posDeporteEncontrado = -1;
                        for (int i = 0; i < deportesGlobal.size(); i++) {
                            nombreDeporte = deportesGlobal.get(i).getNombre();
                            listaTemp2.add(nombreDeporte);
                            if (editarEvento) {
                                if (partidoGlobalEditar != null && partidoGlobalEditar.idDeporte == deportesGlobal.get(i).getIdDeporte()) {
                                    posDeporteEncontrado = i;
                                }
                            }
                        }
                        // When creating, no match is searched, so the first sport's id is stored.
                        // deporteSeleccionado stays false, so saving still requires the user to
                        // choose a sport.
                        if (posDeporteEncontrado != -1) {
                            posicionEnListaDeporteSeleccionado = posDeporteEncontrado;
                            idDeporteSeleccionado = partidoGlobalEditar.idDeporte;
                        } else if (!deportesGlobal.isEmpty()) {
                            posicionEnListaDeporteSeleccionado = 0;
                            idDeporteSeleccionado = deportesGlobal.get(0).getIdDeporte();
                        }

                        listaDeportes = listaTemp2.toArray(new CharSequence[listaTemp2.size()]);
                    }
                }

                // Solo un Powerseller como creacion puede ser AdminPro, en edicion no.
                if (Utils.idPowerseller > 0 && !editarEvento) {
                    isAdminPro = servidor.isAdminPro(tokenGuardado);
                } else {
                    isAdminPro = false;
                }
            } catch (Exception e) {
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            try {
                // Pro admins see the official-event option, already checked, and isEventoOficial
                // is sent with newEvent.
                if (isAdminPro) {
                    binding.viewOficial.setVisibility(View.VISIBLE);
                    binding.LayoutOficial.setVisibility(View.VISIBLE);
                    binding.tOficial.setText(getString(R.string.eventoOficialDe, getString(R.string.nombrePro)));
                    binding.checkOficial.setChecked(true);
                    isEventoOficial = true;
                }
                // The label is filled only when a name matched, because only then is the position
                // valid.
                if (provincias != null && idProvinciaJugadorOriginal != -1) {
                    binding.tProvincia.setText(provincias.get(posicionEnListaProvinciaSeleccionada).nombre);
                    binding.arrowProvincia.setVisibility(View.GONE);
                }
                if (municipios != null && idMunicipioJugadorOriginal != -1) {
                    binding.tMunicipio.setText(municipios.get(posicionEnListaMunicipioSeleccionado).nombre);
                    binding.arrowMunicipio.setVisibility(View.GONE);
                }
                if (deportesGlobal != null) {
                    appState.setDeportes(deportesGlobal);
                }
                // In edit mode, the event's sport is shown and marked as chosen once the sport
                // list exists, which unlocks the price when the other conditions hold.
                if (editarEvento) {
                    if (idDeporteSeleccionado != -1) {
                        binding.tDeporte.setText(deportesGlobal.get(posicionEnListaDeporteSeleccionado).getNombre());
                        binding.arrowDeporte.setVisibility(View.GONE);
                        deporteSeleccionado = true;
                        updateInfoLevel();

                        validateFormToEnableEditPrice();
                    }
                }

                if (dialog != null) {
                    dialog.dismiss();
                }
                handleOnBackButton2();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Fetches the municipalities of a newly chosen province, selects the first one, and clears the
     * venue and court. It runs from the province dialog's OK button.
     */
    public class GetMunicipiosThread extends AsyncTask<Void, String, Void> {
        ProgressDialog dialog;
        int idProvinciaNuevo;

        public GetMunicipiosThread(int idProvinciaNuevo) {
            this.idProvinciaNuevo = idProvinciaNuevo;
        }

        @Override
        protected void onPreExecute() {
            try {
                dialog = ProgressDialog.show(PantallaOrganizarPartido.this, "",
                        getString(R.string.cargandoDatos));
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(false);
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                dialog.setOnCancelListener(arg0 -> handleOnBackButton3());
            } catch (Exception e) {
            }
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                ConexionServidor servidor = new ConexionServidor();
                // The list replaces the previous one completely, together with listaMunicipios, so
                // the municipality dialog only offers the new province's towns.
                municipios = servidor.getMunicipios(idProvinciaNuevo);
                String nombreMunicipio;
                ArrayList<CharSequence> listaTemp = new ArrayList<>();
                if (municipios != null && loginFichero != null) {
                    // Listar para seleccionar
                    for (Municipio municipio : municipios) {
                        nombreMunicipio = municipio.nombre;
                        listaTemp.add(nombreMunicipio);
                    }
                    // Guardar Array de nombres de municipios
                    listaMunicipios = listaTemp.toArray(new CharSequence[listaTemp.size()]);
                    // The first municipality becomes the selection, so the venue picker has an
                    // area right away.
                    posicionEnListaMunicipioSeleccionado = 0;
                    idMunicipioSeleccionado = municipios.get(posicionEnListaMunicipioSeleccionado).idMunicipio;
                }
            } catch (Exception e) {
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            try {
                // Reiniciamos el nombre y el id del campo seleccionado.
                nombreCampoPasado = "";
                idCampoPasado = -1;
                binding.tDonde.setText("");
                binding.arrowDonde.setVisibility(View.VISIBLE);
                // Nombre de la pista seleccionada.
                nombrePistaPasada = "";
                idPistaPasada = -1;
                binding.LayoutPista.setVisibility(View.GONE);
                binding.viewPista.setVisibility(View.GONE);
                binding.tPista.setText("");
                binding.arrowPista.setVisibility(View.VISIBLE);
                if (municipios != null && listaMunicipios.length > 0) {
                    // Mostramos el primer municipio de la provincia.
                    binding.tMunicipio.setText(municipios.get(posicionEnListaMunicipioSeleccionado).nombre);
                    binding.arrowMunicipio.setVisibility(View.GONE);
                }
                validateFormToEnableEditPrice();
                if (dialog != null) {
                    dialog.dismiss();
                }
                handleOnBackButton3();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Highlights the button whose value matches sexo with the pressed background and white text,
     * and draws the other three unpressed in the primary colour.
     */
    public void actualizaBotonesSexo() {
        int pulsado = ContextCompat.getColor(this, R.color.white), sinpulsar = ContextCompat.getColor(this,
                R.color.colorPrimary);

        // Masculino
        binding.tMasculino.setBackgroundResource((sexo == 0) ? R.drawable.menu_selector_opciones_pulsado :
                R.drawable.menu_selector_opciones_sin_pulsar);
        binding.tMasculino.setTextColor((sexo == 0) ? pulsado : sinpulsar);

        // Femenino
        binding.tFemenino.setBackgroundResource((sexo == 1) ? R.drawable.menu_selector_opciones_pulsado :
                R.drawable.menu_selector_opciones_sin_pulsar);
        binding.tFemenino.setTextColor((sexo == 1) ? pulsado : sinpulsar);

        // Mixto
        binding.tMixto.setBackgroundResource((sexo == 2) ? R.drawable.menu_selector_opciones_pulsado :
                R.drawable.menu_selector_opciones_sin_pulsar);
        binding.tMixto.setTextColor((sexo == 2) ? pulsado : sinpulsar);

        // Libre
        binding.tSexoLibre.setBackgroundResource((sexo == 3) ? R.drawable.menu_selector_opciones_pulsado : R.drawable.menu_selector_opciones_sin_pulsar);
        binding.tSexoLibre.setTextColor((sexo == 3) ? pulsado : sinpulsar);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == RESULT_ELIGE_CAMPO) {
            nombreCampoPasado = data.getStringExtra("nombreCampo");
            // The venue picker returns the id and the court flag as strings, so they are parsed; a
            // court flag of "1" means the venue has courts.
            idCampoPasado = Integer.parseInt(data.getStringExtra("idCampo"));
            tienePistasCampo = Integer.parseInt(data.getStringExtra("tienePistas")) == 1;
            if (idCampoPasado == -1 || nombreCampoPasado.equalsIgnoreCase("")) {
                // Reiniciamos el nombre y el id del campo seleccionado.
                nombreCampoPasado = "";
                idCampoPasado = -1;
                binding.tDonde.setText("");
                binding.arrowDonde.setVisibility(View.VISIBLE);
            } else {
                binding.tDonde.setText(nombreCampoPasado);
                binding.arrowDonde.setVisibility(View.GONE);
            }
            // Nombre de la pista seleccionada.
            nombrePistaPasada = "";
            idPistaPasada = -1;
            binding.tPista.setText("");
            binding.arrowPista.setVisibility(View.VISIBLE);
            // Solo se puede elegir pista si el campo tiene pistas.
            if (tienePistasCampo) {
                binding.viewPista.setVisibility(View.VISIBLE);
                binding.LayoutPista.setVisibility(View.VISIBLE);
            } else {
                binding.viewPista.setVisibility(View.GONE);
                binding.LayoutPista.setVisibility(View.GONE);
            }

            isFeeCash = data.getBooleanExtra("isFeeCash", false);
            // Con comision en efectivo y sin precio base fijado, se vacia el precio.
            if (isFeeCash && priceWithoutFee == null) {
                binding.editPrecio.setText("");
            }
            // Without the cash fee, the stored base price is dropped, so onPreExecute sends the
            // price field as typed.
            if (!isFeeCash) {
                binding.layoutTotalRevenue.setVisibility(View.GONE);
                priceWithoutFee = null;
            }

            validateFormToEnableEditPrice();
        } else if (resultCode == RESULT_OK && requestCode == RESULT_ELIGE_PISTA) {
            // The court picker returns its choice under the same nombreCampo and idCampo keys as
            // the venue picker.
            nombrePistaPasada = data.getStringExtra("nombreCampo");
            idPistaPasada = Integer.parseInt(data.getStringExtra("idCampo"));
            if (idPistaPasada == -1 || nombrePistaPasada.equalsIgnoreCase("")) {
                // Reiniciamos el nombre y el id de la pista seleccionada.
                nombrePistaPasada = "";
                idPistaPasada = -1;
                binding.tPista.setText("");
                binding.arrowPista.setVisibility(View.VISIBLE);
            } else {
                binding.tPista.setText(nombrePistaPasada);
                binding.arrowPista.setVisibility(View.GONE);
            }
        } else if (resultCode == RESULT_OK && requestCode == RESULT_ELIGE_GRUPO) {
            nombreGrupoPasado = data.getStringExtra("nombreGrupo");
            idGrupoPasado = Integer.parseInt(data.getStringExtra("idGrupo"));
            if (idGrupoPasado == -1 || nombreGrupoPasado.equalsIgnoreCase("")) {
                // Reiniciamos el nombre y el id del grupo seleccionado.
                nombreGrupoPasado = "";
                idGrupoPasado = -1;
                binding.tGrupo.setText("");
                binding.arrowGrupo.setVisibility(View.VISIBLE);
            } else {
                binding.tGrupo.setText(nombreGrupoPasado);
                binding.arrowGrupo.setVisibility(View.GONE);
            }
        } else if (requestCode == PantallaNavegadorHTML.REQUEST_CODE_NAVEGADOR_SET_PRICE) {
            if (resultCode == RESULT_OK) {
                // The web form returns string values for amount, total and revenue. The text "NaN"
                // in any of them is ignored.
                HashMap<String, String> hm = (HashMap<String, String>) data.getSerializableExtra("paramaters");
                if (hm != null) {
                    if (hm.get("amount") != null && !hm.get("amount").equalsIgnoreCase("NaN")) {
                        // The field shows the total, while amount is kept as the base price that
                        // gets sent.
                        binding.editPrecio.setText(Utils.getFormattedPrice(Double.parseDouble(hm.get("total"))).replace(",", "."));
                        priceWithoutFee = hm.get("amount");
                    }
                    if (hm.get("revenue") != null && !hm.get("revenue").equalsIgnoreCase("NaN")) {
                        binding.layoutTotalRevenue.setVisibility(View.VISIBLE);
                        // The revenue is formatted and followed by the stored player's currency
                        // symbol.
                        binding.tTotalRevenue.setText(getString(R.string.youReceive) + ": " + Utils.getFormattedPrice(Double.parseDouble(hm.get("revenue"))) + loginFichero.moneda);
                    }
                }
            }
            // Undoes the setEnabled(false) from the price focus listener, whatever the result
            // code.
            binding.editPrecio.setEnabled(true);
        }
    }

    /**
     * Highlights the selected payment button with its enabled icon and white text, and resets the
     * other two. Passing true also hides the online-payment details for cash only; the click
     * handlers instead handle that visibility themselves before calling with false.
     */
    public void actualizaBotonesFormaPago(boolean isLastChangeIntoJustCash) {
        if (formaPago == FORMA_PAGO_SOLO_EFECTIVO) {
            binding.tEfectivo.setBackgroundResource(R.drawable.menu_selector_opciones_pulsado);
            binding.tEfectivo.setTextColor(ContextCompat.getColor(this, R.color.white));
            binding.tEfectivo.setCompoundDrawablesWithIntrinsicBounds(
                    null, ContextCompat.getDrawable(this, R.drawable.paymentcash_enabled), null,
                    null);

            binding.tEfectivoYTiket.setBackgroundResource(R.drawable.menu_selector_opciones_sin_pulsar);
            binding.tEfectivoYTiket.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
            binding.tEfectivoYTiket.setCompoundDrawablesWithIntrinsicBounds(null,
                    ContextCompat.getDrawable(this, R.drawable.paymentticketcash), null, null);

            binding.tTiket.setBackgroundResource(R.drawable.menu_selector_opciones_sin_pulsar);
            binding.tTiket.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
            binding.tTiket.setCompoundDrawablesWithIntrinsicBounds(null,
                    ContextCompat.getDrawable(this, R.drawable.paymentticket), null, null);
        } else if (formaPago == FORMA_PAGO_EFECTIVO_Y_TIKET) {
            binding.tEfectivo.setBackgroundResource(R.drawable.menu_selector_opciones_sin_pulsar);
            binding.tEfectivo.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
            binding.tEfectivo.setCompoundDrawablesWithIntrinsicBounds(
                    null, ContextCompat.getDrawable(this, R.drawable.paymentcash), null,
                    null);

            binding.tEfectivoYTiket.setBackgroundResource(R.drawable.menu_selector_opciones_pulsado);
            binding.tEfectivoYTiket.setTextColor(ContextCompat.getColor(this, R.color.white));
            binding.tEfectivoYTiket.setCompoundDrawablesWithIntrinsicBounds(null,
                    ContextCompat.getDrawable(this, R.drawable.paymentticketcash_enabled), null, null);

            binding.tTiket.setBackgroundResource(R.drawable.menu_selector_opciones_sin_pulsar);
            binding.tTiket.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
            binding.tTiket.setCompoundDrawablesWithIntrinsicBounds(null,
                    ContextCompat.getDrawable(this, R.drawable.paymentticket), null, null);
        } else if (formaPago == FORMA_PAGO_SOLO_TIKET) {
            binding.tEfectivo.setBackgroundResource(R.drawable.menu_selector_opciones_sin_pulsar);
            binding.tEfectivo.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
            binding.tEfectivo.setCompoundDrawablesWithIntrinsicBounds(
                    null, ContextCompat.getDrawable(this, R.drawable.paymentcash), null,
                    null);

            binding.tEfectivoYTiket.setBackgroundResource(R.drawable.menu_selector_opciones_sin_pulsar);
            binding.tEfectivoYTiket.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
            binding.tEfectivoYTiket.setCompoundDrawablesWithIntrinsicBounds(null,
                    ContextCompat.getDrawable(this, R.drawable.paymentticketcash), null, null);

            binding.tTiket.setBackgroundResource(R.drawable.menu_selector_opciones_pulsado);
            binding.tTiket.setTextColor(ContextCompat.getColor(this, R.color.white));
            binding.tTiket.setCompoundDrawablesWithIntrinsicBounds(null,
                    ContextCompat.getDrawable(this, R.drawable.paymentticket_enabled), null, null);
        }
        if (isLastChangeIntoJustCash && formaPago == FORMA_PAGO_SOLO_EFECTIVO) {
            binding.layoutPagoOnlineActivado.setVisibility(View.GONE);
        }
    }

    /**
     * Items are added in the order of the CODE_ constants, so a spinner position and a refund code
     * are the same number.
     */
    public void addItemsOnSpinnerDevolucion() {
        List<String> list = new ArrayList<>();
        list.add(getString(R.string.noHayDevolucion)); // CODE_NO_HAY_DEVOLUCION
        list.add(getString(R.string.hayDevolucion, 24)); // CODE_HAY_DEVOLUCION_24
        list.add(getString(R.string.hayDevolucion, 48)); // CODE_HAY_DEVOLUCION_48
        list.add(getString(R.string.hayDevolucion, 72)); // CODE_HAY_DEVOLUCION_72

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this, R.layout.simple_spinner_item_custom, list);
        dataAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        binding.spinnerDevolucion.setAdapter(dataAdapter);
    }

    /**
     * The six positions from 0 to 5 are the repeat codes sent to the server and used to select the
     * row when editing.
     */
    public void addItemsOnSpinnerEventRepeat() {
        List<String> list = new ArrayList<>();
        list.add(getString(R.string.repeatEventoNoRepeat));
        list.add(getString(R.string.repeatEventDiary));
        list.add(getString(R.string.repeatEventWeek));
        list.add(getString(R.string.repeatEventTwoWeek));
        list.add(getString(R.string.repeatEventMonthDayNumber));
        list.add(getString(R.string.repeatEventMonthDay));

        ArrayAdapter<String> dataAdapterRepeatEvent = new ArrayAdapter<>(this, R.layout.simple_spinner_item_custom, list);
        dataAdapterRepeatEvent.setDropDownViewResource(R.layout.spinner_dropdown_item);
        binding.spinnerEventRepeat.setAdapter(dataAdapterRepeatEvent);
        binding.spinnerEventRepeat.setSelection(0);
    }

    /**
     * Cancels the save task if it is still known and forgets it; called when the task ends or when
     * its dialog is cancelled.
     */
    private void handleOnBackButton() {
        if (task != null) {
            task.cancel(true);
            task = null;
        }
    }

    /**
     * Shows a Yes/No warning. Yes opens the fee payment page for ERROR_PAY_FEE_CASH, or retries
     * the edit with the warning accepted for ERROR_ACCEPT_EDIT; No just closes.
     */
    private void StartDialogWarning(String errorMsg, Context context, int errorCode) {
        new AlertDialog.Builder(context)
                .setTitle(getString(R.string.advertencia))
                .setMessage(errorMsg)
                .setCancelable(true)
                .setPositiveButton(getString(R.string.si), (dialog, which) -> {
                    if (errorCode == ERROR_PAY_FEE_CASH) {
                        showPayFeeCash();
                    } else if (errorCode == ERROR_ACCEPT_EDIT) {
                        haAceptadoDialogWarningEditar = true;
                        createOrEditEvent();
                    }
                })
                .setNegativeButton(getString(R.string.no), (dialog, which) -> dialog.cancel()).show();
    }

    /**
     * Opens the in-app browser screen on the recharge page, passing the session token. It is
     * started without a result, so the user saves again afterwards.
     */
    private void showPayFeeCash() {
        Intent menuOption = new Intent(this, PantallaNavegadorHTML.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle bun = new Bundle();
        String venta = "https://www.sportsapp.example/credit?charge&amount=a&mobile=1&device=4&token=" + tokenGuardado;
        bun.putString("urlCargar", venta);
        bun.putString("titulo", getString(R.string.recargar));
        menuOption.putExtras(bun);
        startActivity(menuOption);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    /**
     * Opens the web price form with the current player count and the token in the address; 8
     * players sends nplayers=8. An unparsable count sends 0. The answer comes back in
     * onActivityResult under REQUEST_CODE_NAVEGADOR_SET_PRICE.
     */
    private void formSetPrice() {
        int libre = 0;
        try {
            libre = Integer.parseInt(binding.editNumeroJugadores.getText().toString());
        } catch (Exception e) {
        }
        Intent menuOption = new Intent(this, PantallaNavegadorHTML.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle bun = new Bundle();
        String venta = "https://www.sportsapp.example/mobileapp/webapp?setPriceEventFeeForm=1&device=4&nplayers=" + libre + "&token=" + tokenGuardado;
        bun.putString("urlCargar", venta);
        bun.putString("titulo", getString(R.string.priceEvent));
        menuOption.putExtras(bun);
        startActivityForResult(menuOption, PantallaNavegadorHTML.REQUEST_CODE_NAVEGADOR_SET_PRICE);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    /**
     * For sport id 7 the levels are shown through Utils.getLevelAlphabet; for other sports they
     * are shown as numbers. It is called whenever the sport or the range changes.
     */
    private void updateInfoLevel() {
        if (idDeporteSeleccionado == 7) {
            binding.tDesde.setText(getString(R.string.nivelMinimoString, Utils.getLevelAlphabet(nivelMinimoParticipantes)));
            binding.tHasta.setText(getString(R.string.nivelMaximoString, Utils.getLevelAlphabet(nivelMaximoParticipantes)));
        } else {
            binding.tDesde.setText(getString(R.string.nivelMinimo, nivelMinimoParticipantes));
            binding.tHasta.setText(getString(R.string.nivelMaximo, nivelMaximoParticipantes));
        }
    }

    /**
     * These two methods do the same for the province and municipality loads, and run both when
     * those tasks end and when their dialogs are cancelled.
     */
    private void handleOnBackButton2() {
        if (task2 != null) {
            task2.cancel(true);
            task2 = null;
        }
    }

    private void handleOnBackButton3() {
        if (task3 != null) {
            task3.cancel(true);
            task3 = null;
        }
    }

    /**
     * The label joins the day and the time with a space; the text sent to the server uses a hyphen
     * instead.
     */
    private void updateLabelDiaYHora() {
        String dateFecha = formatoDia.format(myCalendar.getTime());
        String dateHora = formatoHora.format(myCalendar.getTime());
        binding.tDiaYHora.setText(dateFecha + " " + dateHora);
        binding.arrowDiaYHora.setVisibility(View.GONE);
    }

    /**
     * Must run before every save check so diaYHora reflects the latest picks; for example, a day
     * and 18:30 give the date part, a hyphen and "18:30".
     */
    private void rellenaDiaYHoraparaEnviar() {
        // Fecha y hora para mandar
        String dateFecha = formatoDia.format(myCalendar.getTime());
        String dateHora = formatoHora.format(myCalendar.getTime());
        diaYHora = dateFecha + "-" + dateHora;
    }

    /**
     * Shows server error text in the custom notification layout. The dialog can be closed with its
     * OK button or by cancelling it.
     */
    public void muestraDialogoConError(String textoError) {
        final AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setCancelable(true);
        DialogLayoutNotificationBinding bindingDialogo = DialogLayoutNotificationBinding.inflate(getLayoutInflater());
        dialog.setView(bindingDialogo.getRoot());
        final AlertDialog alertDialogo = dialog.create();
        alertDialogo.show();
        bindingDialogo.mensaje.setText(textoError);
        bindingDialogo.ok.setOnClickListener(v -> alertDialogo.dismiss());
    }
}
