/*
 * Draws a back button from the boton_atras layout on a transparent horizontal bar and sends each
 * tap on its layout_boton_atras area to the hosting Activity's onBackPressed.
 */
package com.ixdalia;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

public class BotonAtras extends LinearLayout  {
	
	Activity activity = null;
	
	public BotonAtras(Context context) { this(context, null); }

	public BotonAtras(Context context, AttributeSet attrs) {
		super(context, attrs);
		try {
			// A context that is not an Activity makes this cast throw. The exception is caught,
			// activity stays null, and taps do nothing until inicializaContexto supplies one.
			activity = (Activity)context;
		} catch (Exception e) {
		}		
		setOrientation(LinearLayout.HORIZONTAL);

		setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));

		LayoutInflater infalter = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = infalter.inflate(R.layout.boton_atras, this);
		
		RelativeLayout imagenAtras = this.findViewById(R.id.layout_boton_atras);
		imagenAtras.setOnClickListener(v -> {
				if (activity!=null) {  activity.onBackPressed();  }
			});	
		

	}
	
	public void inicializaContexto(Activity act) {
		activity = act;
	}
	
}
