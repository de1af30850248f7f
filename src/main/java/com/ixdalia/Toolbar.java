/*
 * Builds a horizontal tab bar from the navigation layout and marks one of its five tabs as the
 * current one. The constructor reads entry 21 of the Toolbar styled attributes as the selected
 * tab's id name, for example "tab3". It resolves that name to the tab container and its image,
 * then gives them the selected background and icon. It then attaches click listeners to the five
 * tabs, and only the third tab's listener starts an activity. All of this runs inside the
 * attribute constructor, so the bar must be created from XML with that attribute set.
 */
package com.ixdalia;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

public class Toolbar extends LinearLayout {

	/**
	 * Only calls the superclass, so a bar created this way has no inflated children, no selected
	 * tab and no listeners.
	 */
	public Toolbar(Context context) {
		super(context);
	}

	/**
	 * Requires entry 21 to name an existing tab id, because the tab found from it is used directly
	 * with no null check.
	 */
	public Toolbar(Context context, AttributeSet attrs) 
	{
		super(context, attrs);

		setOrientation(HORIZONTAL);
		
			
		//  Set background of Toolbar 
		setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));

		//Inflate XML Layout Toolbar
		String inflater = Context.LAYOUT_INFLATER_SERVICE;
		LayoutInflater li;
		li = (LayoutInflater) context.getSystemService(inflater);
		// Passing this as the root attaches the layout's children straight to this bar, and every
		// findViewById call below depends on that having happened first.
		li.inflate(R.layout.navigation , this);
		
		

		//Retrieve specific attributes
		final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Toolbar);

		String resTabName = a.getString(21);  	
		// The string has already been read out, so recycling the array here does not affect
		// resTabName.
		a.recycle();
		String packageName = "com.ixdalia";
		// Full name in package:type/entry form, so getIdentifier needs no defType or defPackage;
		// "tab3" gives "com.ixdalia:id/tab3".
		String containerTabName = packageName + ":id/" + resTabName;
		int idTab = getResources().getIdentifier(containerTabName, null, null);

		final LinearLayout tab =  (LinearLayout) findViewById(idTab);
		tab.requestFocus(idTab);
		tab.setFocusable(false);
		tab.setClickable(false);
		
		// The image id is built by prefixing "Image", so "tab3" gives "com.ixdalia:id/Imagetab3",
		// and it is searched only inside the selected tab.
		String containerImageName = packageName + ":id/Image" + resTabName;
		int idTabImage = getResources().getIdentifier(containerImageName, null, null);
		ImageView image = (ImageView) tab.findViewById(idTabImage);
		
		
		//******************************************************************
		if(resTabName.compareTo("tab1")==0){
			
			//Modificar boton tab actual
			tab.setBackgroundResource(R.drawable.backgound_states_selecter);
			image.setImageResource(R.drawable.blackboardbar_selected);	
			
		}
				
		
		//******************************************************************
		if(resTabName.compareTo("tab2")==0){
			
			//Modificar boton tab actual
			tab.setBackgroundResource(R.drawable.backgound_states_selecter);
			image.setImageResource(R.drawable.usersbar_selected);	
		}
		
		
		
		//******************************************************************
		// PARTIDOS
		if(resTabName.compareTo("tab3")==0){
			
			//Modificar boton tab actual
			tab.setBackgroundResource(R.drawable.backgound_states_center_selecter);
			image.setImageResource(R.drawable.ikbar_selected);	
		}
		
		
		
		//******************************************************************
		if(resTabName.compareTo("tab4")==0){
			
			//Modificar boton tab actual
			tab.setBackgroundResource(R.drawable.backgound_states_selecter);
			image.setImageResource(R.drawable.probar_selected);	
		}
		
		
		
		//******************************************************************
		if(resTabName.compareTo("tab5")==0){
			
			//Modificar boton tab actual
			tab.setBackgroundResource(R.drawable.backgound_states_selecter);
			image.setImageResource(R.drawable.userbar2_selected);	
		}
		
		
		//******************************************************************
		// ICONO 1
		
		final LinearLayout tab1 = (LinearLayout) findViewById(R.id.tab1);
		TextView tNuevas1 = (TextView) tab1.findViewById(R.id.tNuevas1);
		
		tab1.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{
			}//public void onClick(View v) 
		});
		
		
		//******************************************************************
		// ICONO 2
		
		final LinearLayout tab2 = (LinearLayout) findViewById(R.id.tab2);
		TextView tNuevas2 = (TextView) tab2.findViewById(R.id.tNuevas2);
		
		tab2.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{
			}//public void onClick(View v) 
		});
		
		
		//******************************************************************
		// ICONO PARTIDOS
		
		final LinearLayout tab3 = (LinearLayout) findViewById(R.id.tab3);
		TextView tNuevas3 = (TextView) tab3.findViewById(R.id.tNuevas3);
		
		tab3.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{		
				// FLAG_ACTIVITY_CLEAR_TOP makes an existing MisPartidos in the task come to the
				// front, closing the activities above it instead of stacking a new copy. The cast
				// on the next line requires the bar's context to be an Activity, and the zero
				// arguments turn off the transition animation.
				context.startActivity(new Intent(context, MisPartidos .class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
				((Activity )context).overridePendingTransition(0, 0);
			}//public void onClick(View v) 
		});
		
		

		//******************************************************************
		// ICONO 4
		
		final LinearLayout tab4 = (LinearLayout) findViewById(R.id.tab4);
		TextView tNuevas4 = (TextView) tab4.findViewById(R.id.tNuevas4);
		
		tab4.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{
			}//public void onClick(View v) 
		});
		
		
	
		//******************************************************************
		// ICONO 5
		
		final LinearLayout tab5 = (LinearLayout) findViewById(R.id.tab5);
		TextView tNuevas5 = (TextView) tab5.findViewById(R.id.tNuevas5);
		
		tab5.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{
			}//public void onClick(View v) 
		});
		
	}//public Toolbar(Context context, AttributeSet attrs) 

}//Class Toolbar extends LinearLayout
