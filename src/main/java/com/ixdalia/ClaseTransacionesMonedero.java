/*
 * Pairs a list of ClaseTransaccionMonedero entries with a saldo. The no-argument constructor
 * starts with an empty list and 0. The other constructor keeps the given list reference and saldo
 * as they are; saldo is never recomputed from the list.
 */
package com.ixdalia;

import java.util.LinkedList;

public class ClaseTransacionesMonedero
{
	LinkedList<ClaseTransaccionMonedero> t;
	double saldo;
	
	public ClaseTransacionesMonedero()
	{
		t=new LinkedList<ClaseTransaccionMonedero>();
		saldo=0;
	}
	public ClaseTransacionesMonedero(LinkedList<ClaseTransaccionMonedero> t, double saldo)
	{
		LinkedList<ClaseTransaccionMonedero> lista=new LinkedList<ClaseTransaccionMonedero>();
		this.t=t;
		this.saldo=saldo;
	}
	public LinkedList<ClaseTransaccionMonedero> getT()
	{
		return t;
	}
	public void setT(LinkedList<ClaseTransaccionMonedero> t)
	{
		this.t = t;
	}
	public double getSaldo()
	{
		return saldo;
	}
	public void setSaldo(double saldo)
	{
		this.saldo = saldo;
	}
	
}
