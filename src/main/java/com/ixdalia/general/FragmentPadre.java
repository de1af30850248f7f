package com.ixdalia.general;

import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * @desc Fragmento padre
 */
public class FragmentPadre extends Fragment {
    /**
     * Swipe padre
     */
    SwipeRefreshLayout swipeLayout;

    /**
     * Controla cuando se presiona botón back
     */
    public void onBackPressed() {
    }

    /**
     * Obtiene el código de la tecla presionada
     * @param keyCode Código de la tecla
     * @param event Evento
     * @return Tecla correcta o no
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // By default no key is handled and false is returned; subclasses override this and
        // onBackPressed to react.
        return false;
    }
}
