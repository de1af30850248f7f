package com.ixdalia.util;

import android.os.Handler;

/**
 * A Handler that also carries one arbitrary object in a public field.
 */
public class HandlerPersonalizado extends Handler{
	
		public Object variable1;

		public HandlerPersonalizado(Object variable1) {
			// The no-argument Handler constructor binds to the Looper of the thread that creates
			// the instance.
			super();
			this.variable1 = variable1;
		}
	
}
