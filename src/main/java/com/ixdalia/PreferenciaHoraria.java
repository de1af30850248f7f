/*
 * Stores one time preference: a weekday, a start time, an end time and an id. Lists of preferences
 * are ordered by start time through the nested comparator. The string getters render the times as
 * 24-hour HH:mm text in the default locale.
 */
package com.ixdalia;

import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedList;
import java.util.Locale;

public class PreferenciaHoraria {
    /**
     * Stays 0 with the no-argument constructor. The four-argument constructor stores any value,
     * without the 1 to 7 check that setDiaSemana applies.
     */
    int diaSemana;
    Date horaInicio;
    Date horaFinal;
    int idPreferencia;


    public PreferenciaHoraria() {
    }

    public PreferenciaHoraria(int idPreferencia, int diaSemana, Date horaInicio, Date horaFinal) {
        this.diaSemana = diaSemana;
        this.horaInicio = horaInicio;
        this.horaFinal = horaFinal;
        this.idPreferencia = idPreferencia;
    }

    /**
     * Sorts the given list in place by horaInicio alone, so diaSemana and horaFinal play no part.
     * A null start time throws NullPointerException.
     */
    public static void orderPreferenciasByHours(LinkedList<PreferenciaHoraria> listaPreferencias) {
        listaPreferencias.sort(new PreferenciaHoraria.OrdenarPreferenciaPorHora());

    }

    public Date getHoraInicio() {
        return horaInicio;
    }

    public void setHoraInicio(Date horaInicio) {
        this.horaInicio = horaInicio;
    }

    public int getDiaSemana() {
        return diaSemana;
    }

    /**
     * @param diaSemana Valor de 1 a 7; los valores fuera de ese rango se ignoran
     */
    public void setDiaSemana(int diaSemana) {
        if(diaSemana >= 1 && diaSemana <= 7) {
            this.diaSemana = diaSemana;
        }
    }

    public Date getHoraFinal() {
        return horaFinal;
    }

    public void setHoraFinal(Date horaFinal) {
        this.horaFinal = horaFinal;
    }

    public int getIdPreferencia() {
        return idPreferencia;
    }

    public void setIdPreferencia(int idPreferencia) {
        this.idPreferencia = idPreferencia;
    }

    /**
     * A start of 09:00 and an end of 10:30 give "09:00 - 10:30".
     */
    public String getIntervalTime() {
        SimpleDateFormat clockFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());

        return clockFormat.format(horaInicio) + " - " + clockFormat.format(horaFinal);
    }

    public String getStringHoraInicio() {
        SimpleDateFormat clockFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        return clockFormat.format(horaInicio);
    }

    public String getStringHoraFinal() {
        SimpleDateFormat clockFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        return clockFormat.format(horaFinal);
    }

    /**
     * A raw Comparator that casts both arguments, so only PreferenciaHoraria elements may be
     * compared.
     */
    static class OrdenarPreferenciaPorHora implements Comparator
    {
        @Override
        public int compare(Object a, Object b)
        {
            PreferenciaHoraria primero = (PreferenciaHoraria) a;
            PreferenciaHoraria segundo = (PreferenciaHoraria) b;

            //Orden por hora ascendente
            return primero.getHoraInicio().compareTo(segundo.getHoraInicio());
        }
    }
}
