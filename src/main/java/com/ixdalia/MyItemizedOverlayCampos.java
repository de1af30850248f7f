/*
 * Keeps the markers of a Google Maps overlay and lets the balloon overlay base class read them
 * back by position. Each marker is stored with an event id and a group of field objects at the
 * same index. addOverlay appends to all three lists and then rebuilds the drawn items.
 */
package com.ixdalia;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.google.android.maps.MapView;
import com.google.android.maps.OverlayItem;

import java.util.ArrayList;
import java.util.LinkedList;

public class MyItemizedOverlayCampos extends BalloonItemizedOverlayCampos<OverlayItem> {

    /**
     * The lists are only appended together in addOverlay, so index i in each one refers to the
     * same marker; changing one list alone would misalign them.
     */
    private ArrayList<OverlayItem> m_overlays = new ArrayList<OverlayItem>();

    private ArrayList<Integer> id_eventos = new ArrayList<Integer>();

    private LinkedList<LinkedList<ClaseCampo>> camposAgrupados= new LinkedList<LinkedList<ClaseCampo>>();
    
   private Context context;
    
    
    
    public MyItemizedOverlayCampos(Drawable defaultMarker, MapView point) {
    	   // boundCenter sets the drawable's bounds so that its center, not its bottom edge, sits
    	   // on the map point.
    	   super(boundCenter(defaultMarker), point);
           context=point.getContext();
    	
       
    }
    
    public void addOverlay(OverlayItem overlay,int id_evento,LinkedList<ClaseCampo> campos) {
        m_overlays.add(overlay);
        id_eventos.add(id_evento);
        
        camposAgrupados.add(campos);
        anadirPartido(id_evento,campos);
        
        // populate must run after the lists grow, because it calls size and then createItem for
        // each index to rebuild the drawn items.
        populate();
    }

    @Override
    protected OverlayItem createItem(int i) {
      return m_overlays.get(i);
    }

    public int size() {
      return m_overlays.size();
    }

    @Override
    protected  boolean onBalloonTap(int i){

        // Returning true reports the tap as handled.
        Log.e("BalloonItemizedOverlay","hiiii3c");

    	return true;
    }
  }
