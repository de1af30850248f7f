/*
 * Shows each Amonestacion as a RecyclerView row with a Glide-loaded photo, name, optional removal
 * date, optional reason, and yellow and red card buttons. Tapping a card pushes the row's entry
 * paired with that card into a PublishSubject, which callers reach through itemClick(). The card
 * state drawn in each row comes from the entry's current tipoTarjeta. mContext is captured in
 * onCreateViewHolder and reused while binding.
 */
package com.ixdalia

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ixdalia.databinding.ItemAmonestacionEventoBinding
import com.ixdalia.modelo.Amonestacion
import com.ixdalia.modelo.TarjetaAmonestacion
import com.ixdalia.util.Utils
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class AdaptadorAmonestacionesPuntuadosEvento(private val items: List<Amonestacion>):

        RecyclerView.Adapter<AdaptadorAmonestacionesPuntuadosEvento.AmonestacionEventoViewHolder>() {
    private lateinit var mContext: Context
    private val onItemClick: PublishSubject<Pair<Amonestacion, TarjetaAmonestacion>> =
            PublishSubject.create()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AmonestacionEventoViewHolder {
        // Stored for onBindViewHolder's Glide call and string lookups; as lateinit it would throw
        // if a bind ever ran before any holder was created.
        mContext = parent.context
        val binding = ItemAmonestacionEventoBinding.inflate(LayoutInflater.from(mContext), parent, false)
        return AmonestacionEventoViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: AmonestacionEventoViewHolder, position: Int) {
        val amonestacion = items[position]
        // Listeners are replaced on every bind, so a recycled holder emits its current row's entry
        // rather than the one it showed before.
        holder.binding.yellowCard.setOnClickListener {
            onItemClick.onNext(Pair(amonestacion, TarjetaAmonestacion.AMARILLA))
        }
        holder.binding.redCard.setOnClickListener {
            onItemClick.onNext(Pair(amonestacion, TarjetaAmonestacion.ROJA))
        }
        holder.binding.nombre.text =
                amonestacion.nombreCompleto
        Glide.with(mContext)
            .load(amonestacion.photoUrl).centerCrop()
            .into(holder.binding.image)

        // ImageView.setAlpha(int) takes an image alpha in the 0..255 range
        when(amonestacion.tipoTarjeta) {
            // Each branch sets every alpha and visibility, so recycled rows never keep a previous
            // row's state; 255 is opaque and 75 is roughly 29% opacity.
            TarjetaAmonestacion.AMARILLA -> {
                holder.binding.yellowCard.setAlpha(255)
                holder.binding.redCard.setAlpha(75)
                holder.binding.reason.isVisible = true
                holder.binding.yellowCard.isVisible = true
                holder.binding.redCard.isVisible = false
            }
            TarjetaAmonestacion.ROJA -> {
                holder.binding.yellowCard.setAlpha(75)
                holder.binding.redCard.setAlpha(255)
                holder.binding.reason.isVisible = true
                holder.binding.yellowCard.isVisible = false
                holder.binding.redCard.isVisible = true
            }
            // No card assigned yet: both cards are offered but dimmed, and the reason is hidden.
            null -> {
                holder.binding.yellowCard.setAlpha(75)
                holder.binding.redCard.setAlpha(75)
                holder.binding.reason.isVisible = false
                holder.binding.yellowCard.isVisible = true
                holder.binding.redCard.isVisible = true
            }
        }

        if (amonestacion.fechaBaja == null) {
            holder.binding.fechaBaja.isVisible = false
        } else {
            holder.binding.fechaBaja.isVisible = true
            holder.binding.fechaBaja.text = mContext.getString(R.string.fechaBaja) + ": " + Utils.getFechaWithHourMinute(amonestacion.fechaBaja)
        }

        // A blank comment hides the reason even for a carded row, while a non-blank one only sets
        // text, so with no card the reason stays hidden as the null branch left it.
        if (amonestacion.comentario.isNotBlank()) {
            holder.binding.reason.text = mContext.getString(R.string.motivo) + " " + amonestacion.comentario
        } else {
            holder.binding.reason.isVisible = false
        }
    }

    /**
     * Returned as Observable so subscribers cannot emit; a PublishSubject only delivers clicks
     * made after subscription.
     */
    fun itemClick(): Observable<Pair<Amonestacion, TarjetaAmonestacion>> {
        return onItemClick;
    }

    inner class AmonestacionEventoViewHolder(val binding: ItemAmonestacionEventoBinding) :
            RecyclerView.ViewHolder(binding.root) {
        val root: ConstraintLayout = binding.root
    }
}
