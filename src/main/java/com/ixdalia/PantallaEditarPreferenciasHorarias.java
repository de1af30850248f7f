/*
 * Lets the user create, edit or delete a weekly time preference, which is a start and end time on
 * one or more days of the week, and sends it to a server. onCreate parses the intent extra
 * "diaSemana". A value of 0 opens an empty form where days toggle freely; any other value opens
 * edit mode with that single day fixed and the stored times shown. Time taps open
 * MaterialTimePicker dialogs. Their results pass through updateLabelHora and checkTime, which keep
 * the end after the start, and then checkEmpty decides whether Save is enabled. Save and delete
 * run TaskSendTimePreference, which calls ConexionServidor off the main thread and closes the
 * screen with RESULT_OK when no error string comes back.
 */
package com.ixdalia;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.material.timepicker.MaterialTimePicker;
import com.google.android.material.timepicker.TimeFormat;
import com.ixdalia.data.ConexionServidor;
import com.ixdalia.data.firebase.AnalyticsEvent;
import com.ixdalia.data.firebase.FirebaseAnalyticsLogger;
import com.ixdalia.databinding.PantallaEditarPreferenciasHorariasBinding;
import com.ixdalia.modelo.Login;
import com.ixdalia.util.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class PantallaEditarPreferenciasHorarias extends AppCompatActivity {

    private PantallaEditarPreferenciasHorariasBinding binding;

    /**
     * Only HOUR_OF_DAY and MINUTE are ever set on these two calendars, so the date part comes from
     * construction. Calendars are lenient by default. Setting hour 24 therefore rolls to 00:xx of
     * the next day, which keeps the end after the start when the start falls in the 23:00 hour.
     */
    Calendar myCalendarFrom = new GregorianCalendar();
    Calendar myCalendarTo = new GregorianCalendar();
    /**
     * Selected day numbers, 1 for Monday through 7 for Sunday as wired to the buttons, toggled by
     * updateButtonDay. In edit mode it holds only the day passed in, because the day buttons get
     * no listeners there.
     */
    ArrayList<Integer> days;
    boolean editar = false;
    boolean borrar = false;
    /**
     * A value of 0 from the intent means a new preference. Values 1 to 7 are the day being edited
     * or the last day button tapped.
     */
    Integer dayOfWeek;
    /**
     * okStartH and okEndH record that a start or end value exists, either loaded for edit or
     * seeded by a picker tap. checkEmpty needs both before it enables Save.
     */
    boolean okStartH = false;
    boolean okEndH = false;
    /**
     * Loaded from the intent in edit mode and updated alongside the labels. The request itself is
     * built from the calendars, not from these.
     */
    Date startH;
    Date endH;
    /**
     * selectFrom and selectTo mark a label whose text still has to be refreshed from its calendar
     * by updateLabelHora. They stay set while a value is rejected.
     */
    boolean selectFrom;
    boolean selectTo;
    int idTP;
    Activity activity;
    /**
     * The current request, kept so handleOnBackButton can cancel it. It is cleared once the
     * request completes or is cancelled.
     */
    TaskSendTimePreference taskSendTP = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PantallaEditarPreferenciasHorariasBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        activity = this;

        Bundle b = this.getIntent().getExtras();
        days = new ArrayList<>();
        // The day arrives as a String extra and is parsed here. Any non-zero value switches the
        // screen to edit mode below.
        dayOfWeek = Integer.parseInt(b.getString("diaSemana"));
        startH = new Date();
        endH = new Date();
        selectFrom = false;
        selectTo = false;

        // In edit mode, the start and end Date extras fill both labels and seed the calendars.
        // Both time flags start true, so the checkEmpty call at the end of onCreate can enable
        // Save right away.
        if (!dayOfWeek.equals(0)) {
            //extraer fecha start y end desde el intent

            startH = (Date) b.getSerializable("horaInicio");
            endH = (Date) b.getSerializable("horaFinal");
            idTP = b.getInt("id");

            SimpleDateFormat formatter = new SimpleDateFormat("HH:mm", Locale.getDefault());
            binding.tFrom.setText(formatter.format(startH));
            binding.tTo.setText(formatter.format(endH));

            myCalendarFrom.set(Calendar.HOUR_OF_DAY, startH.getHours());
            myCalendarFrom.set(Calendar.MINUTE, startH.getMinutes());
            myCalendarTo.set(Calendar.HOUR_OF_DAY, endH.getHours());
            myCalendarTo.set(Calendar.MINUTE, endH.getMinutes());

            editar = true;
            okStartH = true;
            okEndH = true;
            // With days still empty, this adds dayOfWeek and paints its button as selected. That
            // gives days exactly one entry, which the edit request later reads as days.get(0).
            updateButtonDay();
            binding.tdayWeekMon.setEnabled(false);
            binding.tdayWeekTue.setEnabled(false);
            binding.tdayWeekWed.setEnabled(false);
            binding.tdayWeekThu.setEnabled(false);
            binding.tdayWeekFri.setEnabled(false);
            binding.tdayWeekSat.setEnabled(false);
            binding.tdayWeekSun.setEnabled(false);
            binding.LayoutRemoveTimePreference.setVisibility(View.VISIBLE);
        } else {
            // A new preference starts with Save greyed out until checkEmpty finds a day and both
            // times.
            binding.bSavedPreference.setEnabled(false);
            binding.bSavedPreference.setAlpha(0.5f);
        }

        // Each day button sets dayOfWeek and toggles it through updateButtonDay, so a second tap
        // on the same day deselects it.
        if (!editar) {
            binding.tdayWeekMon.setOnClickListener(it -> {
                dayOfWeek = 1;
                updateButtonDay();
            });
            binding.tdayWeekTue.setOnClickListener(it -> {
                dayOfWeek = 2;
                updateButtonDay();
            });
            binding.tdayWeekWed.setOnClickListener(it -> {
                dayOfWeek = 3;
                updateButtonDay();
            });
            binding.tdayWeekThu.setOnClickListener(it -> {
                dayOfWeek = 4;
                updateButtonDay();
            });
            binding.tdayWeekFri.setOnClickListener(it -> {
                dayOfWeek = 5;
                updateButtonDay();
            });
            binding.tdayWeekSat.setOnClickListener(it -> {
                dayOfWeek = 6;
                updateButtonDay();
            });
            binding.tdayWeekSun.setOnClickListener(it -> {
                dayOfWeek = 7;
                updateButtonDay();
            });
        } else {
            binding.titleAddOrEditTimePreference.setText(getString(R.string.editPrefHoraria));
            // In edit mode, every day except the loaded one is drawn in light grey to match the
            // disabled buttons.
            if (dayOfWeek != 1) {
                binding.tdayWeekMon.setTextColor(ContextCompat.getColor(this, R.color.gris_claro));
            }
            if (dayOfWeek != 2) {
                binding.tdayWeekTue.setTextColor(ContextCompat.getColor(this, R.color.gris_claro));
            }
            if (dayOfWeek != 3) {
                binding.tdayWeekWed.setTextColor(ContextCompat.getColor(this, R.color.gris_claro));
            }
            if (dayOfWeek != 4) {
                binding.tdayWeekThu.setTextColor(ContextCompat.getColor(this, R.color.gris_claro));
            }
            if (dayOfWeek != 5) {
                binding.tdayWeekFri.setTextColor(ContextCompat.getColor(this, R.color.gris_claro));
            }
            if (dayOfWeek != 6) {
                binding.tdayWeekSat.setTextColor(ContextCompat.getColor(this, R.color.gris_claro));
            }
            if (dayOfWeek != 7) {
                binding.tdayWeekSun.setTextColor(ContextCompat.getColor(this, R.color.gris_claro));
            }
        }

        binding.LayoutFrom.setOnClickListener(it -> {

            selectFrom = true;

            // The first start tap on a new form seeds 06:00 to 07:00 and marks the end as set and
            // pending. After the picker confirms, the end label is filled as well.
            if (!okStartH) {
                myCalendarFrom.set(Calendar.HOUR_OF_DAY, 6);
                myCalendarFrom.set(Calendar.MINUTE, 0);
                myCalendarTo.set(Calendar.HOUR_OF_DAY, 7);
                myCalendarTo.set(Calendar.MINUTE, 0);
                selectTo = true;
                okEndH = true;
            }
            okStartH = true;

            final MaterialTimePicker materialTimePicker =
                    new MaterialTimePicker.Builder()
                            .setHour(myCalendarFrom.get(Calendar.HOUR_OF_DAY))
                            .setMinute(myCalendarFrom.get(Calendar.MINUTE))
                            .setTimeFormat(TimeFormat.CLOCK_24H)
                            .setInputMode(MaterialTimePicker.INPUT_MODE_CLOCK)
                            .build();

            materialTimePicker.show(getSupportFragmentManager(), "FROM_TIME");
            // Confirming only updates the calendar; updateLabelHora then validates the times and
            // refreshes the labels. Dismissing the picker leaves okStartH set, with the seeded or
            // previous value in place.
            materialTimePicker.addOnPositiveButtonClickListener(view -> {

                int hour =  materialTimePicker.getHour();
                int minute = materialTimePicker.getMinute();
                int hourOfDay = hour;

                // the start time can't be earlier than 06:00
                if(hour > 0 && hour < 6){
                    // Hours 1 to 5 become 6 with the chosen minute kept, so 04:45 becomes 06:45.
                    // Hour 0 passes through unchanged and is then not shown by updateLabelHora.
                    hourOfDay = 6;
                }

                myCalendarFrom.set(Calendar.HOUR_OF_DAY, hourOfDay);
                myCalendarFrom.set(Calendar.MINUTE, minute);

                updateLabelHora();

            });


        });

        binding.LayoutTo.setOnClickListener(it -> {
            // Tapping the end first on an empty form seeds 07:00 and sets selectFrom while
            // okStartH is still false. checkTime later derives the start as one hour before the
            // chosen end.
            if (!okEndH && !okStartH) {
                myCalendarTo.set(Calendar.HOUR_OF_DAY, 7);
                myCalendarTo.set(Calendar.MINUTE, 0);
                selectFrom = true;
            }

            // When the start is already set and not before the end, the picker opens one hour
            // after the start. For example, a start of 10:30 with an end of 09:00 opens the picker
            // at 11:30.
            if (!myCalendarFrom.before(myCalendarTo) && okStartH) {
                myCalendarTo.set(Calendar.HOUR_OF_DAY, myCalendarFrom.get(Calendar.HOUR_OF_DAY) + 1);
                myCalendarTo.set(Calendar.MINUTE, myCalendarFrom.get(Calendar.MINUTE));
            }

            selectTo = true;
            okEndH = true;

            final MaterialTimePicker materialTimePicker =
                    new MaterialTimePicker.Builder()
                            .setHour(myCalendarTo.get(Calendar.HOUR_OF_DAY))
                            .setMinute(myCalendarTo.get(Calendar.MINUTE))
                            .setTimeFormat(TimeFormat.CLOCK_24H)
                            .setInputMode(MaterialTimePicker.INPUT_MODE_CLOCK)
                            .build();

            materialTimePicker.show(getSupportFragmentManager(), "TIME_PICKER");
            materialTimePicker.addOnPositiveButtonClickListener(view -> {

                int hour =  materialTimePicker.getHour();
                int minute = materialTimePicker.getMinute();
                int hourOfDay = hour;

                // the end time can't be earlier than 07:00 (midnight is allowed)
                if(hour > 0 && hour < 7){
                    // Hours 1 to 6 become 7 with the minute kept. Hour 0 is left as is and passes
                    // the label check in updateLabelHora.
                    hourOfDay = 7;
                }

                myCalendarTo.set(Calendar.HOUR_OF_DAY, hourOfDay);
                myCalendarTo.set(Calendar.MINUTE, minute);

                updateLabelHora();
            });

        });

        // Deletion exists only in edit mode, where this layout is made visible. Setting borrar
        // makes the task call removeTimePreference instead of editTimePreference.
        binding.LayoutRemoveTimePreference.setOnClickListener(it -> {

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(R.string.messageDeleteTimePreference);
            builder.setPositiveButton(R.string.aceptar, (dialog, which) -> {
                // The network check runs before the task is created, so no request or progress
                // dialog appears when offline.
                if (Utils.isNetworkAvailable(activity)) {
                    borrar = true;
                    taskSendTP = new TaskSendTimePreference();
                    taskSendTP.execute();
                } else {
                    Toast.makeText(getBaseContext(), getString(R.string.no_internet), Toast.LENGTH_LONG).show();
                }
            });
            builder.setNegativeButton(R.string.cancelar, null);
            builder.show();

        });


        // Saves a new preference or edits the loaded one, depending on editar. borrar is not set
        // on this path.
        binding.bSavedPreference.setOnClickListener(it -> {
            if (Utils.isNetworkAvailable(activity)) {
                taskSendTP = new TaskSendTimePreference();
                taskSendTP.execute();
            } else {
                Toast.makeText(getBaseContext(), getString(R.string.no_internet), Toast.LENGTH_LONG).show();
            }
        });

        // Runs once after setup so that an edit form, with its loaded day and times, gets Save
        // enabled.
        checkEmpty();

    }

    /**
     * Toggles dayOfWeek in days and swaps the matching button between the pressed and unpressed
     * drawable and colour. Because dayOfWeek is an Integer, days.remove removes that value rather
     * than the element at that index. A value outside 1 to 7 changes nothing but still rechecks
     * Save.
     */
    public void updateButtonDay() {
        if (dayOfWeek.equals(1)) {
            if (days.contains(dayOfWeek)) {
                binding.tdayWeekMon.setBackgroundResource(R.drawable.menu_selector_opciones_sin_pulsar);
                binding.tdayWeekMon.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                days.remove(dayOfWeek);
            } else {
                binding.tdayWeekMon.setBackgroundResource(R.drawable.menu_selector_opciones_pulsado);
                binding.tdayWeekMon.setTextColor(ContextCompat.getColor(this, R.color.white));
                days.add(dayOfWeek);
            }
        } else if (dayOfWeek.equals(2)) {
            if (days.contains(dayOfWeek)) {
                binding.tdayWeekTue.setBackgroundResource(R.drawable.menu_selector_opciones_sin_pulsar);
                binding.tdayWeekTue.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                days.remove(dayOfWeek);
            } else {
                binding.tdayWeekTue.setBackgroundResource(R.drawable.menu_selector_opciones_pulsado);
                binding.tdayWeekTue.setTextColor(ContextCompat.getColor(this, R.color.white));
                days.add(dayOfWeek);
            }
        } else if (dayOfWeek == 3) {
            if (days.contains(dayOfWeek)) {
                binding.tdayWeekWed.setBackgroundResource(R.drawable.menu_selector_opciones_sin_pulsar);
                binding.tdayWeekWed.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                days.remove(dayOfWeek);
            } else {
                binding.tdayWeekWed.setBackgroundResource(R.drawable.menu_selector_opciones_pulsado);
                binding.tdayWeekWed.setTextColor(ContextCompat.getColor(this, R.color.white));
                days.add(dayOfWeek);
            }
        } else if (dayOfWeek == 4) {
            if (days.contains(dayOfWeek)) {
                binding.tdayWeekThu.setBackgroundResource(R.drawable.menu_selector_opciones_sin_pulsar);
                binding.tdayWeekThu.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                days.remove(dayOfWeek);
            } else {
                binding.tdayWeekThu.setBackgroundResource(R.drawable.menu_selector_opciones_pulsado);
                binding.tdayWeekThu.setTextColor(ContextCompat.getColor(this, R.color.white));
                days.add(dayOfWeek);
            }
        } else if (dayOfWeek == 5) {
            if (days.contains(dayOfWeek)) {
                binding.tdayWeekFri.setBackgroundResource(R.drawable.menu_selector_opciones_sin_pulsar);
                binding.tdayWeekFri.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                days.remove(dayOfWeek);
            } else {
                binding.tdayWeekFri.setBackgroundResource(R.drawable.menu_selector_opciones_pulsado);
                binding.tdayWeekFri.setTextColor(ContextCompat.getColor(this, R.color.white));
                days.add(dayOfWeek);
            }
        } else if (dayOfWeek == 6) {
            if (days.contains(dayOfWeek)) {
                binding.tdayWeekSat.setBackgroundResource(R.drawable.menu_selector_opciones_sin_pulsar);
                binding.tdayWeekSat.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                days.remove(dayOfWeek);
            } else {
                binding.tdayWeekSat.setBackgroundResource(R.drawable.menu_selector_opciones_pulsado);
                binding.tdayWeekSat.setTextColor(ContextCompat.getColor(this, R.color.white));
                days.add(dayOfWeek);
            }
        } else if (dayOfWeek == 7) {
            if (days.contains(dayOfWeek)) {
                binding.tdayWeekSun.setBackgroundResource(R.drawable.menu_selector_opciones_sin_pulsar);
                binding.tdayWeekSun.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                days.remove(dayOfWeek);
            } else {
                binding.tdayWeekSun.setBackgroundResource(R.drawable.menu_selector_opciones_pulsado);
                binding.tdayWeekSun.setTextColor(ContextCompat.getColor(this, R.color.white));
                days.add(dayOfWeek);
            }
        }
        checkEmpty();
    }

    /**
     * Refreshes the pending labels from the calendars, using checkTime to keep the end after the
     * start.
     */
    private void updateLabelHora() {

        String formatoHora = "HH:mm";
        SimpleDateFormat sdf = new SimpleDateFormat(formatoHora, Locale.getDefault());

        if (selectFrom) {

            // adjusts the end time when it isn't after the start time
            checkTime();
            // A start must be 06:00 or later to be shown; hour 0 fails this and leaves the label,
            // startH and selectFrom unchanged. For example, start 10:00 with end 09:00 makes the
            // checkTime call above move the end to 11:00 and set selectTo, so the block below then
            // shows 11:00.
            if (myCalendarFrom.get(Calendar.HOUR_OF_DAY) >= 6) {
                String hora = "";
                if (myCalendarFrom.get(Calendar.HOUR_OF_DAY) >= 6) {
                    hora = sdf.format(myCalendarFrom.getTime());
                }

                binding.tFrom.setText(hora);
                selectFrom = false;
                startH.setHours(myCalendarFrom.get(Calendar.HOUR_OF_DAY));
                startH.setMinutes(myCalendarFrom.get(Calendar.MINUTE));
            }

        }

        // The end is accepted at 07:00 or later, or at hour 0. When checkTime returns false, it
        // has already moved the end to start plus one hour. In that case the label and endH keep
        // their previous values and selectTo stays set until a later pass.
        if (selectTo) {
            if (myCalendarTo.get(Calendar.HOUR_OF_DAY) >= 7 || myCalendarTo.get(Calendar.HOUR_OF_DAY) == 0) {
                String hora = "";
                hora = sdf.format(myCalendarTo.getTime());
                if (checkTime()) {
                    binding.tTo.setText(hora);
                    selectTo = false;
                    endH.setHours(myCalendarTo.get(Calendar.HOUR_OF_DAY));
                    endH.setMinutes(myCalendarTo.get(Calendar.MINUTE));
                }
            }
        }
        // Rechecks whether Save can be enabled now that the times may have been set.
        checkEmpty();
    }

    /**
     * Enables Save only when at least one day is selected and both times exist. It never disables
     * the button, so deselecting every day afterwards leaves Save enabled.
     */
    private void checkEmpty() {
        if (!days.isEmpty()) {
            if (okStartH && okEndH) {
                binding.bSavedPreference.setEnabled(true);
                binding.bSavedPreference.setAlpha(1f);
            }
        }
    }

    /**
     * Returns true when the start is set and lies before the end. Otherwise it repairs the pair
     * and returns false. With a start present, the end becomes start plus one hour and is marked
     * pending. With no start, the start becomes end minus one hour and is marked set and pending,
     * so an end chosen first as 09:15 gives a start of 08:15.
     */
    private boolean checkTime() {
        if (okStartH) {
            if (myCalendarFrom.before(myCalendarTo)) {
                return true;
            } else {
                myCalendarTo.set(Calendar.HOUR_OF_DAY, myCalendarFrom.get(Calendar.HOUR_OF_DAY) + 1);
                myCalendarTo.set(Calendar.MINUTE, myCalendarFrom.get(Calendar.MINUTE));
                selectTo = true;
                return false;
            }
        } else {
            myCalendarFrom.set(Calendar.HOUR_OF_DAY, myCalendarTo.get(Calendar.HOUR_OF_DAY) - 1);
            myCalendarFrom.set(Calendar.MINUTE, myCalendarTo.get(Calendar.MINUTE));
            okStartH = true;
            selectFrom = true;
            return false;
        }
    }

    /**
     * Sends the add, edit or delete request on a background thread while a cancellable progress
     * dialog is shown. The error field holds the server's message, and null means success.
     */
    public class TaskSendTimePreference extends AsyncTask<Void, String, Void> {

        ProgressDialog dialog;
        String error = null;

        @Override
        protected void onPreExecute() {
            // Failures while building the dialog are swallowed so the request still runs.
            // Cancelling the dialog with back cancels this task through handleOnBackButton.
            try {
                dialog = ProgressDialog.show(PantallaEditarPreferenciasHorarias.this, "", getString(R.string.cargando));
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(false);
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                dialog.setOnCancelListener(d -> handleOnBackButton());
            } catch (Exception ex) {

            }
        }

        @Override
        protected Void doInBackground(Void... arg0) {

            ConexionServidor conexionServidor = new ConexionServidor();

            // Without a stored login, no request is made and error stays null, so onPostExecute
            // finishes with RESULT_OK.
            Login login = new DaoFichero().leerJugador(getApplicationContext());
            if (login != null) {
                String token = login.token;
                String startString;
                String endString;
                SimpleDateFormat formatter = new SimpleDateFormat("HH:mm", Locale.getDefault());
                // Edit mode sends the single day in days together with the id from the intent.
                // Create mode sends every selected day in one call. Both send the times as HH:mm
                // taken from the calendars.
                if (editar) {
                    if (borrar) {
                        error = conexionServidor.removeTimePreference(token, idTP);
                    } else {
                        startString = formatter.format(myCalendarFrom.getTime());
                        endString = formatter.format(myCalendarTo.getTime());
                        error = conexionServidor.editTimePreference(token, startString, endString, days.get(0), idTP);
                    }
                } else {
                    startString = formatter.format(myCalendarFrom.getTime());
                    endString = formatter.format(myCalendarTo.getTime());
                    error = conexionServidor.addTimePreference(token, startString, endString, days);

                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void arg0) {
            // AsyncTask runs this on the main thread, and only for tasks that were not cancelled.
            // A non-null error keeps the screen open and shows the message; null returns RESULT_OK
            // to the caller and closes the screen.
            dialog.dismiss();

            if (error != null) {
                if (!editar) {
                    FirebaseAnalyticsLogger.getInstance(getApplicationContext()).sendEvent(AnalyticsEvent.PROFILE_ADD_TIME_PREFERENCE);
                }
                Toast.makeText(getBaseContext(), error, Toast.LENGTH_LONG).show();
            } else {
                setResult(RESULT_OK, null);
                finish();
            }

            // The task has already completed, so the cancel has no effect here. Clearing
            // taskSendTP drops the reference.
            handleOnBackButton();
        }

    }

    /**
     * Cancels the running request with thread interruption and forgets it. The dialog's cancel
     * listener, onPostExecute and onDestroy all share this.
     */
    private void handleOnBackButton() {
        if (taskSendTP != null) {
            taskSendTP.cancel(true);
            taskSendTP = null;
        }
    }

    @Override
    public void onDestroy() {
        // Cancels a pending request before the activity goes away. AsyncTask then skips
        // onPostExecute, so no result or finish reaches a destroyed screen.
        handleOnBackButton();
        super.onDestroy();
    }

}
