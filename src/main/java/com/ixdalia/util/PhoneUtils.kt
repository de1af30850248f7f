/*
 * Normalizes phone numbers with libphonenumber and shows a dialog that opens the phone-change
 * screen; the two helpers share no state.
 */
package com.ixdalia.util

import android.app.Activity
import android.content.Intent
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.ixdalia.PantallaCambiarTelefono
import com.ixdalia.R
import java.util.Locale
import kotlin.jvm.JvmStatic

object PhoneUtils {
    // Returns the national number; falls back to the input unchanged when it cannot be parsed.
    @JvmStatic
    fun normalizePhoneNumber(phoneNumber: String, locale: Locale): String {
        // A language-only locale such as Locale("es") has an empty country, so parsing then
        // assumes Spain.
        val countryCode = if (locale.country.isEmpty()) "ES" else locale.country
        val phoneNumberUtil = PhoneNumberUtil.getInstance()
        // Whitespace is removed first, so "+34 612 345 678" becomes "+34612345678" and yields
        // "612345678".
        val cleaned = phoneNumber.replace("\\s+".toRegex(), "")
        return try {
            val parsed = phoneNumberUtil.parse(cleaned, countryCode)
            // The country code is dropped; the national significant number keeps any leading
            // zero.
            phoneNumberUtil.getNationalSignificantNumber(parsed)
        } catch (e: Exception) {
            // Any parse failure lands here and logs the raw input, not the cleaned one.
            Log.e("PhoneNormalization", "Invalid phone number: $phoneNumber")
            phoneNumber
        }
    }

    @JvmStatic
    @JvmOverloads
    fun mostrarDialogNecesarioTelefono(
        activity: Activity,
        message: String,
        launcher: ActivityResultLauncher<Intent>? = null
    ) {
        val builder = AlertDialog.Builder(activity)
        builder.setTitle(activity.getString(R.string.introduceTelefono))
        builder.setMessage(message)
        // Back presses and outside taps cannot dismiss it; only the two buttons close it.
        builder.setCancelable(false)
        builder.setPositiveButton(activity.getString(R.string.aceptar)) { _, _ ->
            val intent = Intent(activity, PantallaCambiarTelefono::class.java)
            // A launcher lets the caller receive the screen's result; without one the screen
            // starts with no result returned.
            if (launcher != null) {
                launcher.launch(intent)
            } else {
                activity.startActivity(intent)
            }
        }
        // A null listener means Cancel only dismisses the dialog.
        builder.setNegativeButton(activity.getString(R.string.cancelar), null)
        builder.show()
    }
}
