/*
 * Loads the penalties (cards) of one event from the server and lets the user give a yellow or red
 * card with a reason, or take a card away. onCreate reads idEvento from the intent, sets up two
 * RecyclerViews over the puntuados and noPuntuados lists, and starts AsyncClass, which fetches the
 * data with the stored login and refills both lists. A tap in either list goes to itemClick, which
 * shows a dialog and then runs AsyncClassAsignarTarjeta. Only after the server confirms does that
 * task update the tapped entry, moving it from noPuntuados to puntuados if needed. Both lists are
 * changed in place, never replaced, and each change is followed by the matching adapter notify
 * call.
 */
package com.ixdalia

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.os.AsyncTask
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.divider.MaterialDividerItemDecoration
import com.ixdalia.data.ConexionServidor
import com.ixdalia.databinding.DialogSancionMotivoBinding
import com.ixdalia.databinding.PantallaAmonestacionesEventoBinding
import com.ixdalia.modelo.Amonestacion
import com.ixdalia.modelo.AmonestacionesEvento
import com.ixdalia.modelo.Login
import com.ixdalia.modelo.TarjetaAmonestacion
import io.reactivex.rxjava3.functions.Consumer

class PantallaAmonestacionesEvento : Activity() {
    private lateinit var binding: PantallaAmonestacionesEventoBinding
    private lateinit var adapterPuntuados: AdaptadorAmonestacionesPuntuadosEvento
    /**
     * Uses the same adapter class as adapterPuntuados, here for the entries in noPuntuados.
     */
    private lateinit var adapterNoPuntuados: AdaptadorAmonestacionesPuntuadosEvento

    private var idEvento = 0
    /**
     * Kept so handleOnBackButton can cancel the load and drop the reference.
     */
    private var task: AsyncClass? = null
    private var taskAsignarTarjeta: AsyncClassAsignarTarjeta? = null
    /**
     * Filled and changed only in place (clear, addAll, add, removeAt), so the adapter built over
     * it in onCreate stays bound to the same instance.
     */
    private var puntuados: MutableList<Amonestacion> = ArrayList()
    private val noPuntuados: MutableList<Amonestacion> = ArrayList()

    /**
     * Gets the tapped entry and the card the user picked, which may be null. A card that differs
     * from the current one leads to the reason dialog. Otherwise the removal dialog opens. For
     * example, tapping AMARILLA on an entry that already has AMARILLA gives null and so asks to
     * remove the card. Tapping ROJA on that same entry gives ROJA and asks for a reason.
     */
    private val itemClick  = Consumer<Pair <Amonestacion, TarjetaAmonestacion?>> {
        val a = it.first
        val t = it.second
        val tarjeta = when {
            t == TarjetaAmonestacion.AMARILLA && a.tipoTarjeta != TarjetaAmonestacion.AMARILLA -> TarjetaAmonestacion.AMARILLA
            t == TarjetaAmonestacion.ROJA && a.tipoTarjeta != TarjetaAmonestacion.ROJA -> TarjetaAmonestacion.ROJA
            else -> null
        }
        if (tarjeta != null) {
            // Need to indicate penalty reason
            val b = DialogSancionMotivoBinding.inflate(LayoutInflater.from(this@PantallaAmonestacionesEvento ))
            // Pre-fills the existing comment so an earlier reason can be edited rather than
            // retyped.
            b.editMotivo.setText(a.comentario)
            AlertDialog.Builder(this@PantallaAmonestacionesEvento )
                    .setTitle(R.string.sancion_indicar_motivo_title)
                    .setView(b.root)
                    .setNegativeButton(R.string.cancelar) { dialog12: DialogInterface, _: Int ->
                        dialog12.dismiss()
                    }
                    .setPositiveButton(R.string.bConfirmar) { dialog13: DialogInterface, _: Int ->
                        val reason = b.editMotivo.text.toString().trim()
                        // The reason is trimmed but not checked, so an empty reason is still sent.
                        taskAsignarTarjeta = AsyncClassAsignarTarjeta(a, tarjeta, reason)
                        taskAsignarTarjeta!!.execute()
                        dialog13.dismiss()
                    }.show()
        } else {
            // Quitar penalty
            val message = getString(R.string.sancion_confirma_quitar_descr) + ": " + a.nombreCompleto
            AlertDialog.Builder(this@PantallaAmonestacionesEvento)
                .setTitle(R.string.sancion_confirma_quitar_title)
                .setMessage(message)
                .setNegativeButton(R.string.cancelar) { dialog: DialogInterface, _: Int ->
                    dialog.dismiss()
                }
                .setPositiveButton(
                    R.string.bConfirmar
                ) { dialog1: DialogInterface, _: Int ->
                    taskAsignarTarjeta = AsyncClassAsignarTarjeta(a, null, "")
                    taskAsignarTarjeta!!.execute()
                    dialog1.dismiss()
                }.show()
        }
     }

    /** Called when the activity is first created.  */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PantallaAmonestacionesEventoBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        // Intent passed options:
        val extras = intent.extras
        if (extras != null) {
            // If the extra is missing, idEvento stays 0 and the fetch still runs with that id.
            idEvento = extras.getInt("idEvento", 0)
        }

        // One decoration instance is shared by both lists. setLastItemDecorated(false) leaves no
        // divider under the last row.
        val decoration = MaterialDividerItemDecoration(this, RecyclerView.VERTICAL).apply {
            setLastItemDecorated(false)
        }
        adapterPuntuados = AdaptadorAmonestacionesPuntuadosEvento(puntuados).apply {
            // Both adapters feed the same consumer, so a tap is handled the same way whichever
            // list it comes from.
            itemClick().subscribe(itemClick)
        }
        binding.listPuntuados.apply {
            addItemDecoration(decoration)
            adapter = adapterPuntuados
        }
        adapterNoPuntuados = AdaptadorAmonestacionesPuntuadosEvento(noPuntuados).apply {
            itemClick().subscribe(itemClick)
        }
        binding.listNoPuntuados.apply {
            addItemDecoration(decoration)
            adapter = adapterNoPuntuados
        }

        // Both stay hidden until AsyncClass.onPostExecute decides whether to show the empty
        // message or the lists.
        binding.noPenalties.visibility = View.GONE
        binding.layoutPenalties.visibility = View.GONE

        task = AsyncClass()
        task!!.execute()
    }

    /**
     * Called from AsyncClass.onPostExecute after the work has ended, so there it only clears the
     * reference.
     */
    private fun handleOnBackButton() {
        if (task != null) {
            task!!.cancel(true)
            task = null
        }
    }

    private fun handleOnBackButtonAsignarTarjeta() {
        if (taskAsignarTarjeta != null) {
            taskAsignarTarjeta!!.cancel(true)
            taskAsignarTarjeta = null
        }
    }

    inner class AsyncClassAsignarTarjeta(
            private val selected: Amonestacion,
            private val tarjeta: TarjetaAmonestacion?,
            private val reason: String
    ) : AsyncTask<Void?, String?, Void?>() {
        /**
         * The server's reply. An "OK" key means success, and an "error" key holds a message that
         * is shown to the user as is.
         */
        var result: Map<String, Any?>? = null
        override fun onPreExecute() {
            try {
                binding.progressBar.visibility = View.VISIBLE
            } catch (e: Exception) {
            }
        }

        override fun doInBackground(vararg params: Void?): Void? {
            val login = DaoFichero().leerJugador(applicationContext)
            var user = ""
            var token = ""
            if (login != null) {
                // If no login is stored, user and token stay as empty strings and the request is
                // still sent.
                user = Integer.valueOf(login.id).toString()
                token = login.token
            }
            val conexion = ConexionServidor()
            // A null card (removal) is sent as id 0.
            result = conexion.setPenaltyEvento(token, user, idEvento, selected.idJugador, tarjeta?.id ?: 0, reason)

            return null
        }

        override fun onPostExecute(result: Void?) {
            try {
                // The local entry is changed only on confirmed success, so a failed call leaves
                // the lists as they were.
                if (this.result != null && this.result!!.containsKey("OK")) {
                    // Apply to the selected Amonestacion and refresh:
                    selected.tipoTarjeta = tarjeta
                    selected.comentario = this.reason
                    var index1 = -1
                    // Matches entries by idJugador rather than by object, and searches both lists
                    // because a tap may come from either one.
                    for ((i, item) in puntuados.withIndex()) {
                        if (item.idJugador == selected.idJugador) {
                            index1 = i
                            break
                        }
                    }
                    var index2 = -1
                    for ((i, item) in noPuntuados.withIndex()) {
                        if (item.idJugador == selected.idJugador) {
                            index2 = i
                            break
                        }
                    }
                    // The entry was already scored, so only its row is redrawn. The toast says
                    // whether the card was removed or assigned.
                    if (index1 >= 0) {
                        // The selected item was in puntuados before, refresh the list:
                        adapterPuntuados.notifyItemChanged(index1)
                        val msg = if (tarjeta == null) getString(R.string.sancion_quitada) else getString(R.string.sancion_enviada)
                        Toast.makeText(this@PantallaAmonestacionesEvento, msg, Toast.LENGTH_LONG).show()
                    } else if (index2 >= 0) {
                        // The selected item was in noPuntuados, need to remove from those and
                        // add to puntuados:
                        noPuntuados.removeAt(index2)
                        adapterNoPuntuados.notifyItemRemoved(index2)
                        puntuados.add(selected)
                        adapterPuntuados.notifyItemInserted(puntuados.size-1)
                        binding.listPuntuadosLabel.visibility = View.VISIBLE
                        binding.listPuntuados.visibility = View.VISIBLE
                        // Hides the not-scored section once its last entry has moved to puntuados.
                        binding.listNoPuntuadosLabel.visibility = if (noPuntuados.isEmpty()) View.GONE else View.VISIBLE
                        binding.listNoPuntuados.visibility = if (noPuntuados.isEmpty()) View.GONE else View.VISIBLE
                        Toast.makeText(this@PantallaAmonestacionesEvento, getString(R.string.sancion_enviada), Toast.LENGTH_LONG).show()
                    } else {
                        // Strange case, just notify that to refresh
                        Toast.makeText(this@PantallaAmonestacionesEvento, getString(R.string.sancion_need_refresh), Toast.LENGTH_LONG).show()
                    }
                } else {
                    if (this.result != null && this.result!!.containsKey("error")) {
                        // The "error" value is cast to String, and any exception here is swallowed
                        // by the surrounding catch.
                        Toast.makeText(this@PantallaAmonestacionesEvento, this.result!!["error"] as String, Toast.LENGTH_LONG).show()
                    }
                    else {
                        // With no usable reply, the failure message depends on whether a removal
                        // or an assignment was asked for.
                        Toast.makeText(this@PantallaAmonestacionesEvento, if (tarjeta == null) R.string.no_sancion_quitada else R.string.no_sancion_enviada, Toast.LENGTH_LONG).show()
                    }
                }

                binding.progressBar.visibility = View.GONE
                // Clears taskAsignarTarjeta now that this task is done.
                handleOnBackButtonAsignarTarjeta()
            } catch (e: Exception) {
            }
        }
    }

    inner class AsyncClass : AsyncTask<Void?, String?, Void?>() {
        /**
         * Starts as an empty object and is replaced by the server response in doInBackground.
         */
        private var amonestacionesEvento = AmonestacionesEvento()

        override fun onPreExecute() {
            try {
                binding.progressBar.visibility = View.VISIBLE
            } catch (e: Exception) {
            }
        }

        override fun doInBackground(vararg params: Void?): Void? {
            val login: Login? = DaoFichero().leerJugador(applicationContext)
            var user = ""
            var token = ""
            if (login != null) {
                user = Integer.valueOf(login.id).toString()
                token = login.token
            }
            val conexion = ConexionServidor()
            amonestacionesEvento = conexion.getPenaltiesEvento(token, user, idEvento)
            return null
        }

        override fun onPostExecute(result: Void?) {
            try {
                // Counts as empty only if both lists come back empty, which shows the noPenalties
                // message in place of the lists.
                val empty = amonestacionesEvento.puntuados.isEmpty() && amonestacionesEvento.noPuntuados.isEmpty()
                binding.noPenalties.visibility = if (empty) View.VISIBLE else View.GONE
                binding.layoutPenalties.visibility = if (empty) View.GONE else View.VISIBLE

                // Uses clear plus addAll rather than a new list, which keeps the instance that
                // adapterPuntuados was built with.
                puntuados.clear()
                puntuados.addAll(amonestacionesEvento.puntuados)
                adapterPuntuados.notifyDataSetChanged()
                // Each section's label and list are hidden when that section has no entries.
                binding.listPuntuadosLabel.visibility = if (puntuados.isEmpty()) View.GONE else View.VISIBLE
                binding.listPuntuados.visibility = if (puntuados.isEmpty()) View.GONE else View.VISIBLE

                noPuntuados.clear()
                noPuntuados.addAll(amonestacionesEvento.noPuntuados)
                adapterNoPuntuados.notifyDataSetChanged()
                binding.listNoPuntuadosLabel.visibility = if (noPuntuados.isEmpty()) View.GONE else View.VISIBLE
                binding.listNoPuntuados.visibility = if (noPuntuados.isEmpty()) View.GONE else View.VISIBLE

                binding.progressBar.visibility = View.GONE
                handleOnBackButton()
            } catch (e: Exception) {
            }
        }
    }
}
