package com.zendelia.sdk.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zendelia.sdk.adview.LegacyVideoViewContainer;
import com.zendelia.sdk.media.MediaVolumeManager;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;

/**
 * This class is responsible for displaying the Play/Pause and Mute/Unmute control button
 */
public class LegacyVideoControls implements View.OnClickListener, LegacyVideoViewContainer.VideoViewListener {
	/**
	 * These are external API color options available to external users.
	 */
	public static final String COLOR_BLACK_JS = "black";
	public static final String COLOR_NONE_JS  = "NONE";
	public static final String COLOR_WHITE_JS = "white";
	
	private final ControlButton playButton, muteButton;
	private VideoControlsListener listener;
	
	/**
	 * Shared by every instance and keyed by icon URL. A failed download is stored as null, which
	 * reads the same as a miss, so the next setState for that icon downloads it again.
	 */
	static HashMap<String, Bitmap> bitmapCache = new HashMap<String, Bitmap>();
	
	/**
	 * This enum holds the allowable icons and their respective URLs
	 */
	private enum ControlIcon {
		PLAY("http://cdn.adsdk.example/DE/assets/play-icon.png"),
		PAUSE("http://cdn.adsdk.example/DE/assets/pause-icon.png"),
		
		MUTE_WHITE("http://cdn.adsdk.example/DE/assets/unmute_white.png"),
		MUTE_BLACK("http://cdn.adsdk.example/DE/assets/unmute_black.png"),
		UNMUTE_WHITE("http://cdn.adsdk.example/DE/assets/mute_white.png"),
		UNMUTE_BLACK("http://cdn.adsdk.example/DE/assets/mute_black.png");
		
		private final String url;
		
		ControlIcon(String url) {
			this.url = url;
		}
	}
	
	/**
	 * An interface that exposes external callback information regarding any of the four control buttons of the video control.
	 */
	public interface VideoControlsListener {
		public void onPlayClick();
		public void onPauseClick();
		
		public void onMuteClick();
		public void onUnmuteClick();
	}
	
	/**
	 * Basic constructor for this class.
	 * @param context  An activity context for layout creation.
	 * @param rl  A Relative Layout for the Android Layout API
	 * @param buttonSize  The width and height of each button.
	 */
	public LegacyVideoControls(Context context, ViewGroup rl, int buttonSize) {
		playButton = new ControlButton(context);
		muteButton = new ControlButton(context);
		
		playButton.setState(ControlIcon.PLAY);
		// The mute button always starts in a white variant: volume above zero shows MUTE_WHITE (a
		// click mutes), zero shows UNMUTE_WHITE (a click unmutes). setMuteButtonColor switches the
		// colour afterwards.
		muteButton.setState(MediaVolumeManager.getInstance(context).getDeviceVolume() > 0f ? ControlIcon.MUTE_WHITE : ControlIcon.UNMUTE_WHITE);

		RelativeLayout.LayoutParams lpPlay = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
		lpPlay.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		
		RelativeLayout.LayoutParams lpMute = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
		lpMute.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		
		lpPlay.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		lpMute.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		
		playButton.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		muteButton.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		
		playButton.setLayoutParams(lpPlay);
		muteButton.setLayoutParams(lpMute);
		
		playButton.setBackgroundColor(Color.TRANSPARENT);
		muteButton.setBackgroundColor(Color.TRANSPARENT);
		
		playButton.setOnClickListener(this);
		muteButton.setOnClickListener(this);
		
		rl.addView(playButton);
		rl.addView(muteButton);
	}
	
	public void setVideoControlsListener(VideoControlsListener listener) {
		this.listener = listener;
	}
	
	public void setMuteButtonColor(String color) {
		// A null color throws NullPointerException. A string matching none of the three constants
		// leaves the button unchanged. The Activity cast requires the button's context to be an
		// Activity.
		if(color.equals(COLOR_NONE_JS)) {
			// Activities must handle views on the UI thread.
			((Activity)muteButton.context).runOnUiThread(new Runnable() {
				@Override
				public void run() {
					muteButton.setVisibility(View.GONE);
				}
			});
			
			return;
		} else if(color.equals(COLOR_WHITE_JS)) {
			// Only the colour variant changes; the mute or unmute meaning of the current state is
			// kept.
			if(muteButton.state == ControlIcon.MUTE_BLACK) {
				muteButton.setState(ControlIcon.MUTE_WHITE);
			} else if(muteButton.state == ControlIcon.UNMUTE_BLACK) {
				muteButton.setState(ControlIcon.UNMUTE_WHITE);
			}
		} else if(color.equals(COLOR_BLACK_JS)) {
			if(muteButton.state == ControlIcon.MUTE_WHITE) {
				muteButton.setState(ControlIcon.MUTE_BLACK);
			} else if(muteButton.state == ControlIcon.UNMUTE_WHITE) {
				muteButton.setState(ControlIcon.UNMUTE_BLACK);
			}
		}
	}
	
	@Override
	public void onClick(View v) {
		if(v == playButton) {
			// The play button only reports the click. Its icon changes when onPlay or onPause
			// arrives, not here. A listener must be set before any click, since it is called
			// without a null check.
			switch(playButton.state) {
			case PLAY:
				listener.onPlayClick();
				break;
			case PAUSE:
				listener.onPauseClick();
				break;
			}
		} else if(v == muteButton) {
			// The mute button flips its own icon right after notifying the listener, staying in
			// the same colour variant. A MUTE_* state reports onMuteClick and then shows the
			// matching UNMUTE_* icon.
			switch(muteButton.state) {
			case MUTE_WHITE:
				listener.onMuteClick();
				muteButton.setState(ControlIcon.UNMUTE_WHITE);
				break;
			case UNMUTE_WHITE:
				listener.onUnmuteClick();
				muteButton.setState(ControlIcon.MUTE_WHITE);
				break;
				
			case MUTE_BLACK:
				listener.onMuteClick();
				muteButton.setState(ControlIcon.UNMUTE_BLACK);
				break;
			case UNMUTE_BLACK:
				listener.onUnmuteClick();
				muteButton.setState(ControlIcon.MUTE_BLACK);
				break;
			}
		}
	}

	@Override
	public void onPlay() {
		playButton.setState(ControlIcon.PAUSE);
	}
	
	@Override
	public void onPause() {
		playButton.setState(ControlIcon.PLAY);
	}

	public void hidePlayButton() {
		playButton.setVisibility(View.GONE);
	}
	
	public void hideMuteButton() {
		muteButton.setVisibility(View.GONE);
	}
	
	/**
	 * The state field holds the icon most recently requested, even while its bitmap is still
	 * loading. The context must be an Activity because setState casts it.
	 */
	final class ControlButton extends ImageButton {
		private ControlIcon state;
		Context context;
		
		public ControlButton(Context context) {
			super(context);
			this.context = context;
		}
		
		public final void setState(final ControlIcon newState) {
			this.state = newState;
			
			// A cache hit applies the image at once. A miss starts a new download for each call.
			final Bitmap img;
			synchronized(bitmapCache) {
				img = bitmapCache.get(newState.url);
			}
			
			if(img == null) {
				// Asynchronously load a Bitmap from a web URL.
				AsyncTask<String, Void, Bitmap> bitmapLoadTask = new AsyncTask<String, Void, Bitmap>() { 
					private String iconUrl; 
					
					protected final Bitmap doInBackground(String... urls) {
						// The URL is kept so onPostExecute can store the result under the same
						// key.
						iconUrl = urls[0];
						return LegacyVideoControls.fetchBitmap(iconUrl);
					}
					
					// AsyncTask runs this on the UI thread, so runOnUiThread below executes the
					// Runnable immediately. A null result clears the button image.
					protected final void onPostExecute(final Bitmap result) {
						super.onPostExecute(result);
											
						// Cache the bitmap for very quick lookup in the future.
						synchronized(bitmapCache) {
							bitmapCache.put(iconUrl, result);
						}
					
						// Activities must handle views on the UI thread.
						((Activity)context).runOnUiThread(new Runnable() {
							@Override
							public void run() {
								if(ControlButton.this.state != newState) {
									return;
								}
								ControlButton.this.setImageBitmap(result);
								ControlButton.this.invalidate();
							}
						});
					}
				};
				
				bitmapLoadTask.execute(state.url);
			} else {
				// Activities must handle views on the UI thread.
				((Activity)context).runOnUiThread(new Runnable() {
					@Override
					public void run() {
						ControlButton.this.setImageBitmap(img);
						ControlButton.this.invalidate();
					}
				});
			}
		}
	}
	
	/**
	 * Loads an image from a URL and returns it as a Bitmap.
	 * @param url An URL to an image resource.
	 * @return Bitmap The loaded image, or null if it could not be loaded.
	 */
	static Bitmap fetchBitmap(String url) {
		// Performs blocking network I/O, so it must not run on the main thread; here it is only
		// called from doInBackground. Returns null for a malformed URL, an I/O failure or an
		// undecodable stream.
		Bitmap bitmap = null;
		HttpURLConnection connection  = null;
		InputStream in = null;
		
		try	{
			URL realUrl = new URL(url);
			
			connection = (HttpURLConnection)realUrl.openConnection();
			connection.setDoInput(true);
			connection.connect();
			
			// read the input as a binary bitmap (Android defines this method).
			in = connection.getInputStream();
			bitmap = BitmapFactory.decodeStream(in);
		} catch (MalformedURLException me) 	{
			YocLog.d("RemoteImageHandler", "fetchImage passed invalid URL: " + url);
		} catch (IOException ioe) 	{
			YocLog.d("RemoteImageHandler", "fetchImage IO exception: " + ioe);
		} finally {
			if(in != null) {
				try {
					in.close();
				} catch (IOException ignored) {
				}
			}
			if(connection != null) {
				connection.disconnect();
			}
		}
		
		return bitmap;
	}
}
