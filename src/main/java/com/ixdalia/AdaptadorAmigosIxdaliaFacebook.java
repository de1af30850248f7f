/*
 * List adapter that shows one row per friend, with a name and a photo loaded by Glide, and tracks
 * a selected flag per row. The flags live in itemSelection, which runs parallel to amigos by
 * index, so position i in one always matches position i in the other. Every friend starts
 * selected. Tapping a row flips a hidden checkbox, whose listener writes the new state back into
 * itemSelection. Callers read the result through getItemSeleccionados or
 * getItemSeleccionadosPosicion.
 */
package com.ixdalia;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.LinkedList;

public class AdaptadorAmigosIxdaliaFacebook extends BaseAdapter {
	
    private Activity activity;
    private LayoutInflater inflater=null;  
    LinkedList<ClaseJugadorGrupoSimplificado> amigos = null;
    /**
     * Must always be the same size as amigos. Each method that replaces amigos or resets the
     * selection rebuilds this list to that size.
     */
    LinkedList<Boolean> itemSelection = null;

    public AdaptadorAmigosIxdaliaFacebook(Activity a, LinkedList<ClaseJugadorGrupoSimplificado> amigos) {         
    	activity = a;
    	this.amigos =  amigos;
    	// A null friend list leaves the selection empty instead of failing here.
    	itemSelection = new LinkedList<Boolean>();  
    	if (amigos!=null){
    		for(int i=0;i<amigos.size();i++){
    			itemSelection.add(true);
    		}
    	}
    	inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }    
    
    
	@Override
	public int getCount() {		
        return amigos.size();
	}
	
	@Override
	public Object getItem(int position) {		
		return position;
	}
	


	public void set(int i,boolean seleccionado) {			
		itemSelection.set(i,seleccionado);		
	}
	
	public boolean getItemSeleccionadosPosicion(int i) {			
		return itemSelection.get(i);
	}
	
	/**
	 * Returns the live list, not a copy. AdaptadorNuevo, seleccionarTodos and deseleccionarTodos
	 * each assign a new list, so a reference taken before those calls no longer reflects later
	 * changes.
	 */
	public LinkedList<Boolean> getItemSeleccionados() {	
		return itemSelection;
	}
	


	@Override
	public long getItemId(int i) {
		return i;
	}
	
    public View getView(final int pos, View view, ViewGroup parent) {
        View vi = view;
        // A recycled row keeps its old listeners. Both listeners below are replaced on every call,
        // so they always point at this row's pos.
        if(view==null)
            vi = inflater.inflate(R.layout.iteminvitarevento, null);
        
        LinearLayout layout = (LinearLayout) vi.findViewById(R.id.layoutGeneral);
        TextView destinatarios = (TextView)vi.findViewById(R.id.destinatarios);
        final CheckBox ckeck = (CheckBox) vi.findViewById(R.id.chkItem);
   	    // 8 is View.GONE. The checkbox holds state but takes no space, so the whole row acts as
   	    // the toggle.
   	    ckeck.setVisibility(8);
        ImageView image=(ImageView)vi.findViewById(R.id.image);        
        
        destinatarios.setTextColor(Color.BLACK);        
        destinatarios.setText(amigos.get(pos).getNombreCompleto());        
        Glide.with(activity).load(amigos.get(pos).getPhotoUrl()).fitCenter().into(image);
        
        
        layout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// performClick toggles the checkbox, which fires the change listener below and
				// updates itemSelection.
				ckeck.performClick();
				
			}
		});
        
        

        // The listener is set before setChecked on purpose. On a recycled view, setChecked would
        // otherwise fire the previous row's listener and copy this row's state into the wrong
        // index. In this order it only writes pos's own value back to itself.
        ckeck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {
				itemSelection.set(pos, isChecked);
				
			}
		});
        
   	 	ckeck.setChecked(itemSelection.get(pos).booleanValue());
   	 	
        
        return vi;
    }
    

	/**
	 * Replaces the data and reselects every friend, but it does not call notifyDataSetChanged. The
	 * caller must refresh the list view.
	 */
	public void AdaptadorNuevo(LinkedList<ClaseJugadorGrupoSimplificado> amigos) {
		
		this.amigos = amigos;
    	itemSelection = new LinkedList<Boolean>();  
    	if (amigos!=null){
    		for(int i=0;i<amigos.size();i++){
    			itemSelection.add(true);
    		}
    	}
    	inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);


	}
	
	public void seleccionarTodos(){

		itemSelection = new LinkedList<Boolean>();
		for(int i=0;i<amigos.size();i++){
			itemSelection.add(true);
		}
		notifyDataSetChanged();
		
	}
	

	public void deseleccionarTodos(){
		
		itemSelection = new LinkedList<Boolean>();
		for(int i=0;i<amigos.size();i++){
			itemSelection.add(false); 
		}
		notifyDataSetChanged();
    	
	}
  
  
}
