/*
 * Keeps the filtered event list together with promoted and liked events, and rebuilds it so liked
 * and promoted entries sit at the top. update replaces everything with a fresh result. addNewItems
 * appends another page to the current list and takes over its filters.
 */
package com.ixdalia.modelo

import android.util.Log
import java.util.ArrayList

class PartidosInteresantesFiltro {
    @JvmField var partidosInteresantes: ArrayList<Partido>
    @JvmField var promocionados: ArrayList<Partido>
    @JvmField var likes: ArrayList<Partido>
    @JvmField var isAssistant = false
    @JvmField var filtros: FiltroPartidoInteresante? = null

    /**
     * Matches by idEvento alone, scanning likes linearly.
     */
    fun isEventLike(partido: Partido) : Boolean {
        return likes.any { it.idEvento == partido.idEvento }
    }

    fun isIdEventLike(idPartido : Int) : Boolean {
        return likes.any { it.idEvento == idPartido }
    }

    init {
        this.partidosInteresantes = ArrayList()
        this.promocionados = ArrayList()
        this.likes = ArrayList()
    }

    fun clearAll() {
        this.partidosInteresantes.clear()
        this.promocionados.clear()
        this.likes.clear()
    }

    /**
     * Likes are inserted first and promotions after, so promotions end up above likes; filtros is
     * not copied here.
     */
    fun update(newEvents : PartidosInteresantesFiltro) {
        this.clearAll()
        this.partidosInteresantes.addAll(newEvents.partidosInteresantes)
        this.promocionados.addAll(newEvents.promocionados)
        this.likes.addAll(newEvents.likes)
        this.isAssistant = newEvents.isAssistant
        eventsLikeInTop()
        promoEventsInTop()
    }

    /**
     * This neither clears nor reorders, so liked and promoted events stay only where update placed
     * them.
     */
    fun addNewItems(newEvents : PartidosInteresantesFiltro) {
        this.partidosInteresantes.addAll(newEvents.partidosInteresantes)
        this.filtros = newEvents.filtros
    }

    /**
     * Only the first two promoted events are used, each inserted at index 0, so [A, B, C] puts B
     * first, then A.
     */
    private fun promoEventsInTop() {
        for (i in 0 until promocionados.size) {
            if (i < 2) {
                val partido = promocionados[i]
                this.partidosInteresantes.add(0, partido)
            }
        }
    }

    /**
     * Walks backwards while inserting at index 0 so likes keep their order: [L1, L2] yields L1, L2
     * at the top. Ids already in the list are not checked, so such an event appears twice.
     */
    private fun eventsLikeInTop() {
        for (i in likes.size-1 downTo 0) {
            val partido = likes[i]
            Log.d("LIKE", ""+partido.idEvento)
            this.partidosInteresantes.add(0, partido)
        }
    }

}
