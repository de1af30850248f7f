/*
 * An Android Handler that carries one arbitrary object, given at construction, in a public field.
 */
package com.ixdalia;

import android.os.Handler;

public class HandlerPersonalizado extends Handler
{
	public Object variable1;
	public HandlerPersonalizado(Object variable1)
	{
		this.variable1=variable1;
	}

}
