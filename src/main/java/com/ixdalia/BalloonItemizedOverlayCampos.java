/*
 * An abstract map overlay that, when a marker is tapped, shows one reusable balloon view anchored
 * at that item's point, hides the balloons of other overlays of this kind on the same map, and
 * pans the map to the point. Groups of ClaseCampo lists and event ids added through anadirPartido
 * before the first tap are handed to the balloon when it is built. Touches on the balloon's inner
 * region give pressed-state feedback and then call onBalloonTap, which subclasses override.
 */
package com.ixdalia;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.ItemizedOverlay;
import com.google.android.maps.MapController;
import com.google.android.maps.MapView;
import com.google.android.maps.Overlay;
import com.google.android.maps.OverlayItem;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public abstract class BalloonItemizedOverlayCampos<Item> extends ItemizedOverlay<OverlayItem>
{
	private MapView mapView ;
	private BalloonOverlayViewCampos balloonView ;
	private View clickRegion ;
	/**
	 * Taken once from the map in the constructor and used at the end of each tap to pan to the
	 * tapped point.
	 */
	final MapController mc;
	/**
	 * Read only when the balloon is first built, so setBalloonBottomOffset takes effect only if
	 * called before the first tap.
	 */
	private int viewOffset ;
	/**
	 * Kept parallel with id_eventos: anadirPartido appends to both, so group i belongs to event id
	 * i.
	 */
	private LinkedList<LinkedList<ClaseCampo>> camposAgrupados = new LinkedList<LinkedList<ClaseCampo>>();
	private ArrayList<Integer> id_eventos = new ArrayList<Integer>();

	public BalloonItemizedOverlayCampos(Drawable defaultMarker, MapView mapView)
	{
		super(defaultMarker) ;
		this.mapView = mapView ;
		viewOffset = 0 ;
		mc = mapView.getController();
	}

	public void setBalloonBottomOffset(int offset)
	{
		viewOffset = offset ;
	}
	
	public void anadirPartido(int id_evento, LinkedList<ClaseCampo> lista_campos)
	{
		this.id_eventos.add(id_evento);
		this.camposAgrupados.add(lista_campos);
	}

	/**
	 * Default reaction to a balloon tap is to report it unhandled; subclasses override this to act
	 * on the tapped index.
	 */
	protected boolean onBalloonTap(int index)
	{
		Log.e("BalloonItemizedOverlay", "hiiii2");
		return false ;
	}

	@Override
	protected final boolean onTap(int index)
	{
		// False only on the first tap, when the balloon must still be added to the map rather than
		// moved.
		boolean isRecycled;
		try
		{
			
			GeoPoint point = createItem(index).getPoint() ;

			isRecycled = true;

			// The balloon view is created once and reused for later taps
			if (balloonView == null)
			{
				balloonView = new BalloonOverlayViewCampos(mapView.getContext(),
					viewOffset, index, this.camposAgrupados, this.id_eventos);
				clickRegion = (View) balloonView.findViewById(R.id.balloon_inner_layout);
				
				isRecycled = false;
			}
	
			// Kept hidden while its data and position change, and shown again once both are set.
			balloonView.setVisibility(View.GONE) ;
	
			List<Overlay> mapOverlays = mapView.getOverlays() ;
			// With a single overlay there is no other balloon that could need hiding.
			if (mapOverlays.size() > 1)
			{
				hideOtherBalloons(mapOverlays) ;
			}
	
			
			OverlayItem oi= createItem(index);
			balloonView.setData(oi) ;

			MapView.LayoutParams params = new MapView.LayoutParams(
				MapView.LayoutParams.WRAP_CONTENT,
	            MapView.LayoutParams.WRAP_CONTENT, 
	            point,
				MapView.LayoutParams.BOTTOM_CENTER
			) ;
	
			params.mode = MapView.LayoutParams.MODE_MAP ;
	
			// Reattached on every tap so the listener captures the index of the marker just
			// tapped.
			setBalloonTouchListener(index) ;
	
			
			balloonView.setVisibility(View.VISIBLE) ;
			// A recycled balloon is already a child of the map and only gets new layout params;
			// adding it again would add the same view twice.
			if (isRecycled)
			{
				balloonView.setLayoutParams(params) ;
			}
			else
			{
				mapView.addView(balloonView, params);
			}
			
			mc.animateTo(point);
	
		}
		catch (Exception e)
		{
			;
		}
		
		// Reports the tap as handled whether or not the balloon could be shown.
		return true ;
	}

	private void hideBalloon()
	{
		if (balloonView != null) {
		 balloonView.setVisibility(View.GONE) ;
		}
	}

	private void hideOtherBalloons(List<Overlay> overlays)
	{
		try
		{
			for (Overlay overlay : overlays)
			{
				// Skips this overlay so its own balloon, about to be reused, is left alone.
				if (overlay instanceof BalloonItemizedOverlayCampos<?> && overlay != this)
				{
					((BalloonItemizedOverlayCampos<?>) overlay).hideBalloon() ;
				}
			}
		}
		catch (Exception e)
		{
		}
	}

	private void setBalloonTouchListener(final int thisIndex)
	{
		try
		{
			// Only attach the listener when the concrete class declares onBalloonTap itself
			Method m = getClass().getDeclaredMethod("onBalloonTap", int.class) ;

			if (m != null)
			{
				clickRegion.setOnTouchListener(new View.OnTouchListener()
				{
					public boolean onTouch(View v, MotionEvent event)
					{
						// The pressed look is applied to the main layout's background, found
						// through the touched view's parent.
						View l =  ((View) v.getParent()).findViewById(R.id.balloon_main_layout);
						Drawable d = l.getBackground();

						// DOWN sets the pressed state and returns true so the rest of the gesture
						// arrives here; UP clears the state and falls through to call
						// onBalloonTap; any other action returns false without calling it.
						if (event.getAction() == MotionEvent.ACTION_DOWN)
						{
							int[] states = { android.R.attr.state_pressed };
							if (d.setState(states))
							{
								d.invalidateSelf();
							}
							return true;
						}
						else
						if (event.getAction() == MotionEvent.ACTION_UP)
						{
							int[] states = { };
							if (d.setState(states))
							{
								d.invalidateSelf();
							}
						}
						else
						{
							return false;
						}
						Log.e("BalloonItemizedOverlay", "hiiii") ;
						onBalloonTap(thisIndex) ;
						return true;
					}
				}) ;
			}
		}
		catch (SecurityException e)
		{
			Log.e("BalloonItemizedOverlay", "setBalloonTouchListener reflection SecurityException") ;
			return ;
		}
		catch (NoSuchMethodException e)
		{
		}
	}
}
