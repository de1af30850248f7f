/*
 * Lets a signed-in player replace their phone number in two steps: enter a number, then confirm it
 * with the code the server sends by SMS. The number is prefilled from the stored player or from
 * the platform phone-number hint picker, checked by the country-code picker, and sent to the
 * server. The server replies with a map keyed "OK" or "error". Both server calls run on AsyncTask
 * inner classes that keep the reply in a field and act on it in onPostExecute. After each
 * successful send, a 30-second CountDownTimer keeps the resend link unclickable. Once the code is
 * verified, the full number is written back to the stored player and the activity finishes with
 * RESULT_OK.
 */
package com.ixdalia

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.auth.api.identity.GetPhoneNumberHintIntentRequest
import com.google.android.gms.auth.api.identity.Identity
import com.ixdalia.data.ConexionServidor
import com.ixdalia.data.firebase.AnalyticsEvent
import com.ixdalia.data.firebase.FirebaseAnalyticsLogger
import com.ixdalia.databinding.PantallaCambiarTelefonoBinding

class PantallaCambiarTelefono : AppCompatActivity() {

    private lateinit var binding: PantallaCambiarTelefonoBinding
    /**
     * Length of the resend lockout; with a 1000 ms tick interval the label counts down in whole
     * seconds.
     */
    private val countdownMillis = 30_000L
    private var countDownTimer: CountDownTimer? = null
    /**
     * Trimmed stored number, compared with the picker's full number so an unchanged number is
     * rejected, e.g. stored "+34600111222" against "+34600111222" gives a toast and no request.
     */
    private var telefonoViejo: String? = null
    /**
     * Lazy, so the string is read only once the activity has a context, on the first tick or
     * finish.
     */
    private val baseText by lazy { getString(R.string.reenviarCodigo) }

    /**
     * Kept so handleOnBackButtonSendPhone can cancel and clear it after onPostExecute runs.
     */
    private var taskEnviarTelefono: AsyncClassSendPhone? = null
    private var taskEnviarCodigo: AsyncClassSendCode? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PantallaCambiarTelefonoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Configurar el estado inicial básico antes de que la vista sea visible
        binding.sendPhoneNumberLayout.root.visibility = View.VISIBLE
        // The code step stays hidden until a first send succeeds.
        binding.sendVerificationCodeLayout.root.visibility = View.GONE

        // Links the edit text to the prefix picker so validation and getFullNumberWithPlus combine
        // the typed digits with the selected country code.
        binding.sendPhoneNumberLayout.phoneNumberPrefix.registerCarrierNumberEditText(binding.sendPhoneNumberLayout.editTelefono)

        binding.sendPhoneNumberLayout.bEnviarNumero.setOnClickListener {
            hideKeyboard(this)
            // False marks a first send: on success the screen switches to the code layout.
            enviarTelefono(false)
        }
        binding.sendVerificationCodeLayout.bEnviarCodigo.setOnClickListener {
            hideKeyboard(this)
            enviarCodigo()
        }
        // Resend stays disabled until a countdown finishes.
        binding.sendVerificationCodeLayout.tReenviar.isClickable = false
        binding.sendVerificationCodeLayout.tReenviar.setOnClickListener {
            hideKeyboard(this)
            // True marks a resend: on success the code layout stays and a toast confirms it.
            enviarTelefono(true)
        }

        // Bootstrap inicial
        val jugador = DaoFichero().leerJugador(this)
        if (jugador != null) {
            telefonoViejo = jugador.telefono?.trim()
            // Example: "0034600111222" becomes "+34600111222" and goes to setFullNumber, while
            // "0600111222" becomes "600111222" and is typed under the current prefix. The "00"
            // step runs first, so a converted number no longer starts with "0".
            var telefono = jugador.telefono ?: ""

            if (telefono.startsWith("00")) {
                telefono = telefono.replaceFirst("00", "+")
            }

            if (telefono.startsWith("0")) {
                telefono = telefono.replaceFirst("0", "")
            }

            if (telefono.startsWith("+")) {
                binding.sendPhoneNumberLayout.phoneNumberPrefix.setFullNumber(telefono)
            } else if (telefono.isNotBlank()) {
                binding.sendPhoneNumberLayout.editTelefono.setText(telefono)
            } else {
                // No hay teléfono, mostrar selector
                requestPhoneNumberHint()
            }
        } else {
            // No hay sesión, mostrar selector
            requestPhoneNumberHint()
        }

    }

    /**
     * Asks Google Play services for a pending intent and launches the picker through
     * resultLauncher; failures are only logged, so the user can still type a number.
     */
    private fun requestPhoneNumberHint() {
        val request: GetPhoneNumberHintIntentRequest = GetPhoneNumberHintIntentRequest.builder().build()
        Identity.getSignInClient(this)
            .getPhoneNumberHintIntent(request)
            .addOnSuccessListener { result: PendingIntent ->
                try {
                    resultLauncher.launch(IntentSenderRequest.Builder(result).build())
                } catch (e: Exception) {
                    Log.e(javaClass.simpleName, "Launching the PendingIntent failed");
                }
            }
            .addOnFailureListener {
                Log.e(javaClass.simpleName, "Phone Number Hint failed");
            }
    }

    /**
     * Registered as a field initializer, so registration happens before the activity starts, as
     * the result API requires. A cancelled picker makes getPhoneNumberFromIntent throw, which is
     * caught and logged.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            try {
                val phoneNumber = Identity.getSignInClient(this)
                    .getPhoneNumberFromIntent(result.data)
                // Asignar el número completo con prefijo detectado
                binding.sendPhoneNumberLayout.phoneNumberPrefix.setFullNumber(phoneNumber)
            } catch (e: Exception) {
                Log.d(javaClass.simpleName, "Phone Number Hint failed");
            }
        }

    private fun enviarTelefono(reenviar: Boolean) {
        // Validar el número completo
        if (!binding.sendPhoneNumberLayout.phoneNumberPrefix.isValidFullNumber()) {
            Toast.makeText(this, getString(R.string.invalidPhoneNumber), Toast.LENGTH_LONG).show()
            return
        }

        // Obtener el número completo formateado
        val fullNumber = binding.sendPhoneNumberLayout.phoneNumberPrefix.getFullNumberWithPlus()
        // Built from the country code, e.g. "34" becomes "+34", only to pick which analytics event
        // is sent.
        val prefix = "+" + binding.sendPhoneNumberLayout.phoneNumberPrefix.selectedCountryCode

        // Verificar si el teléfono es igual al anterior
        if (telefonoViejo == fullNumber) {
            Toast.makeText(this, getString(R.string.phoneNumberNoChange), Toast.LENGTH_LONG).show()
            return
        }

        // Registrar intento de cambio de teléfono
        FirebaseAnalyticsLogger.getInstance(this).sendEvent(AnalyticsEvent.PHONE_CHANGE)

        // Registrar intento de verificación según prefijo
        if (prefix == "+34") {
            FirebaseAnalyticsLogger.getInstance(this).sendEvent(AnalyticsEvent.PHONE_VERIFY)
        } else {
            // Numbers outside "+34" carry their prefix, e.g. "+52", as an event parameter.
            val paramVerifyForeign = Bundle()
            paramVerifyForeign.putString("prefix", prefix)
            FirebaseAnalyticsLogger.getInstance(this).sendEvent(AnalyticsEvent.PHONE_VERIFY_FOREIGN, paramVerifyForeign)
        }

        // Desactivar el botón de reenvío y enviar el teléfono
        binding.sendVerificationCodeLayout.tReenviar.isClickable = false
        // The flag is set before execute because onPostExecute branches on it.
        taskEnviarTelefono = AsyncClassSendPhone().also { it.asignaVariables(reenviar) }
        taskEnviarTelefono!!.execute()
    }

    private fun enviarCodigo() {
        // Only blank input is rejected here; whether the code is correct is decided by the server.
        if (binding.sendVerificationCodeLayout.editVerificationCode.text.isNullOrBlank()) {
            Toast.makeText(this, getString(R.string.codigoIncorrecto), Toast.LENGTH_LONG).show()
            return
        }
        taskEnviarCodigo = AsyncClassSendCode()
        taskEnviarCodigo!!.execute()
    }

    private fun showVerifyCodeLayout() {
        binding.sendPhoneNumberLayout.root.visibility = View.GONE
        binding.sendVerificationCodeLayout.root.visibility = View.VISIBLE
        // Clears any code left from an earlier attempt.
        binding.sendVerificationCodeLayout.editVerificationCode.setText("")
    }

    fun startCountdown() {
        // Cancelling first stops a previous timer from also writing the label after a resend.
        countDownTimer?.cancel()
        binding.sendVerificationCodeLayout.tReenviar.isClickable = false
        countDownTimer = object : CountDownTimer(countdownMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Example: 29 400 ms left gives 29, shown as the resend text followed by "(29" and
                // the seconds abbreviation.
                val seconds = millisUntilFinished / 1000
                binding.sendVerificationCodeLayout.tReenviar.text = "$baseText (" + seconds + " " + getString(R.string.segundosAbreviatura) + ")"
            }

            override fun onFinish() {
                binding.sendVerificationCodeLayout.tReenviar.text = baseText
                binding.sendVerificationCodeLayout.tReenviar.isClickable = true
            }
        }.start()
    }

    private fun hideKeyboard(activity: Activity) {
        // Find the currently focused view, so we can grab the correct window token from it.
        val view: View? = activity.currentFocus
        // With no focused view there is no window token, so nothing is hidden.
        if (view != null) {
            val inputMethodManager = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    inner class AsyncClassSendPhone : AsyncTask<Void, String, Void?>() {
        private var resultado: Map<*, *>? = null
        private var reenviar = false
        private var prefixNumber = ""
        private var telefono = ""

        fun asignaVariables(reenviar: Boolean) {
            this.reenviar = reenviar
        }

        override fun onPreExecute() {
            // Read on the main thread before the background call. Spaces are stripped, e.g. "600
            // 11 12 22" becomes "600111222", and the digits and country code are sent separately.
            prefixNumber = binding.sendPhoneNumberLayout.phoneNumberPrefix.selectedCountryCode
            telefono = binding.sendPhoneNumberLayout.editTelefono.text.toString().replace(" ", "")
            try { binding.progressBar.visibility = View.VISIBLE } catch (_: Exception) {}
        }

        override fun doInBackground(vararg params: Void?): Void? {
            var session = DaoFichero()
            val jugador = session.leerJugador(applicationContext)
            // Without a stored player an empty token is sent, and the server's reply decides the
            // outcome.
            val token = jugador?.token ?: ""
            resultado = ConexionServidor().validatePhone(token, telefono, prefixNumber)
            return null
        }

        override fun onPostExecute(unused: Void?) {
            // For a resend the link is enabled again right away, so a failed resend leaves it
            // usable; on success startCountdown disables it again.
            if (reenviar) binding.sendVerificationCodeLayout.tReenviar.isClickable = true
            // "OK" means the SMS was sent; an "error" value is shown as the server wrote it; a
            // null or unrecognised reply gets the generic message.
            if (resultado != null && resultado!!.containsKey("OK")) {
                // Registrar SMS enviado correctamente
                FirebaseAnalyticsLogger.getInstance(applicationContext).sendEvent(AnalyticsEvent.PHONE_SMS_VERIFICATION)
                if (!reenviar) {
                    showVerifyCodeLayout()
                } else {
                    Toast.makeText(applicationContext, getString(R.string.codigoReenviado), Toast.LENGTH_LONG).show()
                }
                // Runs after both first sends and resends, restarting the 30-second lockout.
                startCountdown()
            } else if (resultado != null && resultado!!.containsKey("error")) {
                Toast.makeText(applicationContext, resultado!!["error"] as String, Toast.LENGTH_LONG).show()
            } else {
                Toast.makeText(applicationContext, getString(R.string.errorEnviarTelefono), Toast.LENGTH_LONG).show()
            }
            try {
                binding.progressBar.visibility = View.GONE
                // Drops the reference to the task that just finished.
                handleOnBackButtonSendPhone()
            } catch (_: Exception) {}
        }
    }

    inner class AsyncClassSendCode : AsyncTask<Void, String, Void?>() {
        private var resultado: Map<*, *>? = null

        override fun onPreExecute() {
            try { binding.progressBar.visibility = View.VISIBLE } catch (_: Exception) {}
        }

        override fun doInBackground(vararg params: Void?): Void? {
            var session = DaoFichero()
            val jugador = session.leerJugador(applicationContext)
            val token = jugador?.token ?: ""
            // The code is trimmed so stray spaces from pasting do not reach the server.
            val codigo = binding.sendVerificationCodeLayout.editVerificationCode.text.toString().trim()
            resultado = ConexionServidor().validateCodePhone(token, codigo)
            return null
        }

        override fun onPostExecute(unused: Void?) {
            if (resultado != null && resultado!!.containsKey("OK")) {
                // Registrar teléfono validado correctamente
                FirebaseAnalyticsLogger.getInstance(applicationContext).sendEvent(AnalyticsEvent.PHONE_VERIFIED)
                val session = DaoFichero()
                val jugador = session.leerJugador(applicationContext)
                if (jugador != null) {
                    // The picker still holds the number from the first step, because that layout
                    // was only hidden, not cleared.
                    jugador.telefono = binding.sendPhoneNumberLayout.phoneNumberPrefix.getFullNumberWithPlus()
                    session.escribirJugador(jugador, applicationContext)
                }
                Toast.makeText(applicationContext, getString(R.string.telefonoValidado), Toast.LENGTH_LONG).show()
                // The caller receives RESULT_OK with an empty intent; the new number is only in
                // the stored player.
                setResult(Activity.RESULT_OK, Intent())
                finish()
            } else if (resultado != null && resultado!!.containsKey("error")) {
                Toast.makeText(applicationContext, resultado!!["error"] as String, Toast.LENGTH_LONG).show()
            } else {
                // No reply or an unrecognised map is reported as a wrong code.
                Toast.makeText(applicationContext, getString(R.string.codigoIncorrecto), Toast.LENGTH_LONG).show()
            }
            try {
                binding.progressBar.visibility = View.GONE
                handleOnBackButtonSendCode()
            } catch (_: Exception) {}
        }
    }

    /**
     * Cancelling a finished AsyncTask has no effect, so this mainly clears the field for the next
     * send.
     */
    private fun handleOnBackButtonSendPhone() {
        if (taskEnviarTelefono != null) {
            taskEnviarTelefono!!.cancel(true)
            taskEnviarTelefono = null
        }
    }

    private fun handleOnBackButtonSendCode() {
        if (taskEnviarCodigo != null) {
            taskEnviarCodigo!!.cancel(true)
            taskEnviarCodigo = null
        }
    }
}
