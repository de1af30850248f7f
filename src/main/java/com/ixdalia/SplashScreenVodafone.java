/*
 * Shows a full-screen splash with a progress bar, then closes itself. A background thread counts
 * up to _splashTime in 100 ms steps, and a touch stops the count early. The thread then posts
 * message 10 to a handler that hides the bar, and calls finish in every outcome.
 */
package com.ixdalia;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;

public class SplashScreenVodafone extends Activity {
    /**
     * Cleared by the first ACTION_DOWN; the splash thread keeps counting only while this is true.
     */
    protected boolean _active = true;
    /**
     * Milliseconds to wait; 1000 with 100 ms steps means ten sleeps.
     */
    protected int _splashTime = 1000;
    ProgressBar myProgressBar;

    /**
     * Created while the activity is built on the main thread, so handleMessage runs there and may
     * touch the progress bar.
     */
    private Handler handlerDescargas = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            try {

                // 10 is the code the splash thread sends when waiting ends; other codes are
                // ignored.
                if (msg.what == 10) {

                    if (myProgressBar != null) {
                        myProgressBar.setVisibility(View.GONE);
                    }


                }


            } catch (Exception e) {

            }
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            // Window setup
            requestWindowFeature(Window.FEATURE_NO_TITLE);

            setContentView(R.layout.splashscreenvodafone);

            myProgressBar = (ProgressBar) findViewById(R.id.progressbarvodafone);


            if (myProgressBar != null) {
                myProgressBar.setVisibility(View.VISIBLE);

            }


            Thread splashTread = new Thread() {
                @Override
                public void run() {
                    try {
                        int waited = 0;
                        // wait in 100 ms steps; a touch stops the countdown
                        while (_active && (waited < _splashTime)) {
                            sleep(100);
                            // A touch during a sleep stops counting, and the loop test then exits,
                            // so the splash ends within about 100 ms of the touch.
                            if (_active) {
                                waited += 100;
                            }
                        }

                        Message msg =
                                handlerDescargas.obtainMessage(10);

                        handlerDescargas.sendMessage(msg);
                    } catch (InterruptedException e) {
                        // do nothing
                    } finally {
                        // In finally so the activity closes even if the sleep is interrupted, in
                        // which case no message 10 is sent.
                        finish();
                    }
                }
            };
            splashTread.start();
        } catch (Exception e) {
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent evt) {
        if (evt.getAction() == MotionEvent.ACTION_DOWN) {
            _active = false;
        }
        // Every touch is consumed, though only ACTION_DOWN ends the wait.
        return true;
    }

}
