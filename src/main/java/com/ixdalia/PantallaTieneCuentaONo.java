/*
 * Asks whether the user has an account and returns the answer to the caller as a RESULT_OK with
 * the "tieneCuenta" extra on the launching intent, 0 for no and 1 for yes. A button answers only
 * when a network is connected; otherwise it shows a no-internet toast and the screen stays open. A
 * successful result for request code 10 is forwarded as the "creado" extra.
 */
package com.ixdalia;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

public class PantallaTieneCuentaONo extends Activity {

	Button bNoTieneCuenta;
	Button bTieneCuenta;
	Intent intent;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			setContentView(R.layout.pantalla_tiene_cuenta_o_no);
			intent = getIntent();

			bNoTieneCuenta = (Button) findViewById(R.id.bNoTieneCuenta);
			bTieneCuenta = (Button) findViewById(R.id.bTieneCuenta);

			bNoTieneCuenta.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					boolean conectado = isNetworkAvailable();
					if (conectado) {
						// The launching intent is reused as the result, so any extras it came with
						// go back to the caller too.
						intent.putExtra("tieneCuenta", 0);
						setResult(RESULT_OK, intent);
						finish();
					} else {
						Toast.makeText(getBaseContext(),
								getString(R.string.no_internet),
								Toast.LENGTH_LONG).show();
					}
				}

			});

			bTieneCuenta.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					boolean conectado = isNetworkAvailable();
					if (conectado) {
						intent.putExtra("tieneCuenta", 1);
						setResult(RESULT_OK, intent);
						finish();
					} else {
						Toast.makeText(getBaseContext(),
								getString(R.string.no_internet),
								Toast.LENGTH_LONG).show();
					}
				}

			});
		} catch (Exception e) {

		}	
	}
	

	private void sleep(int sleepTime) {
	}
	/**
	 * Narrows a long to an int and throws IllegalArgumentException when the value lies outside the
	 * int range; for example, 2147483648 throws, while 2147483647 is returned unchanged.
	 */
	public static int safeLongToInt(long l) {
	    if (l < Integer.MIN_VALUE || l > Integer.MAX_VALUE) {
	        throw new IllegalArgumentException
	            (l + " cannot be cast to int without changing its value.");
	    }
	    return (int) l;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 10:
			if (resultCode == RESULT_OK) {
				// A missing "creado" extra is forwarded as 0.
				int creado = data.getIntExtra("creado", 0);
				intent.putExtra("creado", creado);
				setResult(RESULT_OK, intent);
				finish();
			}
			break;
		}

	}
	/**
	 * Returns true as soon as any network reports CONNECTED. A missing connectivity service shows
	 * a toast and returns false, and a null network array also gives false.
	 */
	public boolean isNetworkAvailable() {
		boolean hayConexion = true;
		ConnectivityManager connectivityManager = (ConnectivityManager) getApplicationContext()
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		if (connectivityManager == null) {
			Toast.makeText(this, getString(R.string.no_internet),
					Toast.LENGTH_LONG).show();
		} else {
			NetworkInfo[] info = connectivityManager.getAllNetworkInfo();
			if (info != null)
				for (int i = 0; i < info.length; i++)
					if (info[i].getState() == NetworkInfo.State.CONNECTED) {
						return hayConexion;
					}

		}
		return false;

	}
	@Override
	public void onDestroy() {
		try{
			super.onDestroy();
		}catch(Exception e){
			
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}


	 @Override
     protected void onStop() {
	        super.onStop();
    }
	 
}
