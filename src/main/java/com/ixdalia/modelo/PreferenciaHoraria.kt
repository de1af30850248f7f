/*
 * Stores a weekday preference with start and end Dates, formats it as "HH:mm - HH:mm" text and
 * sorts lists in place by start time.
 */
package com.ixdalia.modelo

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Comparator
import java.util.Date
import java.util.Locale
import kotlin.jvm.JvmStatic

class PreferenciaHoraria(@JvmField var idPreferencia : Int, @JvmField var diaSemana : Int, @JvmField var horaInicio : Date, @JvmField var horaFinal : Date) {
 val intervalTime: String
 get() {
  // A new formatter is built on each read in the default locale; only the hour and minute are
  // shown, for example "09:00 - 10:30".
  val sdf = SimpleDateFormat(
   "HH:mm", Locale.getDefault()
  )
  return "${sdf.format(horaInicio)} - ${sdf.format(horaFinal)}"
 }



    class OrdenarPreferenciaPorHora : Comparator<Any> {
        override fun compare(obj0: Any, obj1: Any): Int {

            // Arguments that are not PreferenciaHoraria throw ClassCastException. Only horaInicio
            // is compared, so the date part counts as well as the time.
            val pf0 = obj0 as PreferenciaHoraria
            val pf1 = obj1 as PreferenciaHoraria
            return pf0.horaInicio.compareTo(pf1.horaInicio)

        }
    }


    companion object {
    @JvmStatic
    fun orderPreferenciasByHours(lista:ArrayList<PreferenciaHoraria>){
            // Sorts the given list in place; the sort is stable, so entries with equal start times
            // keep their order.
            lista.sortWith(OrdenarPreferenciaPorHora())

    }
}}
