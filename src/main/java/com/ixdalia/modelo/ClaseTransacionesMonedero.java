/*
 * Holds a wallet's list of transactions together with a balance stored as its own value, not
 * computed from the list.
 */
package com.ixdalia.modelo;

import java.util.LinkedList;

public class ClaseTransacionesMonedero {
    LinkedList<ClaseTransaccionMonedero> t;
    double saldo;

    /**
     * Starts with an empty list and a balance of 0.
     */
    public ClaseTransacionesMonedero() {
        t = new LinkedList<ClaseTransaccionMonedero>();
        saldo = 0;
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show here.
     */
    public ClaseTransacionesMonedero(LinkedList<ClaseTransaccionMonedero> t, double saldo) {
        this.t = new LinkedList<ClaseTransaccionMonedero>();
        this.t = t;
        this.saldo = saldo;
    }

    public LinkedList<ClaseTransaccionMonedero> getT() {
        return t;
    }

    public void setT(LinkedList<ClaseTransaccionMonedero> t) {
        this.t = t;
    }

    public double getSaldo() {
        return saldo;
    }

    public void setSaldo(double saldo) {
        this.saldo = saldo;
    }

}
