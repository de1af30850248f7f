/*
 * Lets a player, or the organizer acting for them, pick a padel partner from the match's confirmed
 * players who have no pair yet, then sends that choice to the server. onCreate reads the shared
 * match from the application object and the player id from the intent extras, builds the candidate
 * list, and shows a confirmation dialog when a candidate is tapped. Accepting the dialog stores
 * the pick in jugadorSelecionado and starts AsyncClass. That task calls the server off the main
 * thread, shows a toast for the reply and, on success, reopens the match screen on its members
 * page.
 */
package com.ixdalia

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.ixdalia.data.ConexionServidor
import com.ixdalia.databinding.PantallaElegirParejaJugadorBinding
import com.ixdalia.modelo.Amigo
import com.ixdalia.modelo.PartidoInfo

class PantallaElegirParejaJugador : Activity() {

    private lateinit var binding: PantallaElegirParejaJugadorBinding
    /**
     * Id of the player being paired, taken from the extras; stays 0 when the extra is absent.
     */
    private var idJugador: Int = 0
    private var nombreJugador: String = ""
    private var isOrganizer: Boolean = false
    private var partidoInfo: PartidoInfo? = null
    /**
     * Assigned only in the dialog's accept handler, just before the task starts; doInBackground
     * reads it, so it must be set before execute.
     */
    private lateinit var jugadorSelecionado: Amigo

    /**
     * Holds the running task so handleOnBackButton can cancel it.
     */
    private var task: AsyncClass? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PantallaElegirParejaJugadorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Precondition: MyApp must already hold the match, because the lines below dereference it
        // with !! and throw on null.
        partidoInfo = (applicationContext as MyApp).partidoPasarToolbarEvento
        intent.extras?.let {
            isOrganizer = it.getBoolean("isOrganizer", false)
            idJugador = it.getInt("idJugador", 0)
            // Falls back to an empty name when the id is not among convocados; the name appears
            // only in the dialog's "A." line.
            nombreJugador = partidoInfo!!.convocados.firstOrNull { j -> j.id == idJugador }?.nombreCompleto ?: ""
        }

        if (isOrganizer) {
            binding.elegirParejaCaption.text = getString(R.string.elegirParejaCaptionOrganizador)
        }

        // Filter: confirmed players without a pair, excluding the current player
        val jugadoresDisponibles = partidoInfo!!.convocados
            .filter { it.confirmado == 1 && it.idParejaPadel == null && it.id != idJugador }
            .map { convocado ->
                Amigo().apply {
                    // Inside apply the implicit receiver is the Amigo, so this sets Amigo's
                    // idJugador and leaves the activity's field unchanged.
                    idJugador = convocado.id
                    nombre = convocado.nombre
                    apellidos = convocado.apellidos
                    photoUrl = convocado.photoUrl
                }
            }

        // The click callback gets the tapped Amigo and ignores its second argument; the dialog
        // shows the current player as A and the tapped one as B.
        val adapter = AdaptadorAmigos(this, ArrayList(jugadoresDisponibles), null, false) { jugador, _ ->
            AlertDialog.Builder(this)
                .setTitle(R.string.elegirPareja)
                .setMessage(
                    getString(R.string.elegirParejaConfirmar) + "\n\n" +
                    "A. " + nombreJugador + "\n" +
                    "B. " + jugador.nombreCompleto
                )
                .setPositiveButton(R.string.aceptar) { _, _ ->
                    jugadorSelecionado = jugador
                    // An AsyncTask can run only once, so each confirmation creates a new instance.
                    val task = AsyncClass()
                    task.execute()
                    this.task = task
                }
                .setNegativeButton(R.string.cancelar, null)
                .show()
        }
        binding.listJugadoresDisponibles.adapter = adapter

        // Show empty state if no available players
        binding.noJugadores.visibility = if (jugadoresDisponibles.isEmpty()) View.VISIBLE else View.GONE
        // With an empty list, only noJugadores is shown and both the caption and the list are
        // hidden; otherwise the reverse.
        binding.elegirParejaCaption.visibility = if (jugadoresDisponibles.isNotEmpty()) View.VISIBLE else View.GONE
        binding.listJugadoresDisponibles.visibility = if (jugadoresDisponibles.isEmpty()) View.GONE else View.VISIBLE
    }

    inner class AsyncClass: AsyncTask<Void?, String?, Void?>() {
        /**
         * Server reply map; stays null until doInBackground assigns it.
         */
        private var result: Map<String, *>? = null
        override fun onPreExecute() {
            try {
                binding.progressBar.visibility = View.VISIBLE
            }
            catch (_: Exception) {}
        }
        override fun doInBackground(vararg voids: Void?): Void? {
            // Uses the stored login's token, or an empty string when no login is saved; the event
            // id falls back to -1 when there is no match.
            val login = DaoFichero().leerJugador(applicationContext)
            val token = login?.token ?: ""
            val servidor = ConexionServidor()
            result = servidor.elegirParejaPadel(token, partidoInfo?.idEvento ?: -1, idJugador, jugadorSelecionado.idJugador)
            return null
        }
        override fun onPostExecute(aVoid: Void?) {
            // "OK" is checked before "error", so a reply with both keys counts as success; a null
            // reply or one with neither key gets the generic error.
            if (result != null && result!!.containsKey("OK")) {
                if (isOrganizer) {
                    Toast.makeText(applicationContext,
                        getString(R.string.parejaAsignadaConExito),
                        Toast.LENGTH_LONG).show()
                } else {
                    Toast.makeText(applicationContext,
                        getString(R.string.solicitudParejaEnviada),
                        Toast.LENGTH_LONG).show()
                }
                // Only success reloads the match screen; on error the user stays on this screen.
                recargaPantallaMiembrosPartido()
            } else if (result != null && result!!.containsKey("error")) {
                Toast.makeText(applicationContext, result!!["error"] as String, Toast.LENGTH_LONG).show()
            } else {
                Toast.makeText(applicationContext,
                    getString(R.string.errorGeneral),
                    Toast.LENGTH_LONG).show()
            }
            try {
                binding.progressBar.visibility = View.GONE
                // Runs after every outcome and clears the task reference.
                handleOnBackButton()
            }
            catch (_: Exception) {}
        }
    }

    private fun recargaPantallaMiembrosPartido() {
        // CLEAR_TOP reuses an existing match activity in the back stack and finishes the
        // activities above it, this screen included.
        val intent = Intent(this, FragmentActivityPantallaPartido::class.java).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val bundle = Bundle()
        bundle.putInt("idEvento", partidoInfo!!.idEvento)
        bundle.putBoolean("redirigirAPaginaMiembros", true)
        intent.putExtras(bundle)
        startActivity(intent)
        // Passing 0 for both animations shows the reload with no transition.
        overridePendingTransition(0, 0)
    }

    private fun handleOnBackButton() {
        // cancel(true) also interrupts the worker thread if it is still running.
        task?.cancel(true)
        task = null
    }
}
