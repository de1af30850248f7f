/*
 * A five-tab navigation bar for a group's screens. The constructors only inflate the layout;
 * initToolbarGrupo must then be called with the group's info and the current tab name. It tints
 * and locks the current tab, shows the events and requests badges, and wires each tab to open its
 * screen. Tabs 2 and 4 check the group's events and forum permissions, captured once at setup, and
 * show a message instead of navigating when access is denied.
 */
package com.ixdalia.customViews;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.ixdalia.PantallaGrupo;
import com.ixdalia.PantallaGrupo_Eventos;
import com.ixdalia.PantallaGrupo_Foro;
import com.ixdalia.PantallaGrupo_Miembros;
import com.ixdalia.PantallaGrupo_Opciones;
import com.ixdalia.R;
import com.ixdalia.databinding.NavigationGrupoBinding;
import com.ixdalia.modelo.GrupoTodaInfo;

public class ToolbarGrupo extends LinearLayout {

    /**
     * The click listeners use this to start activities and, cast to Activity, to suppress the
     * transition animation, so it must be an Activity.
     */
    private Context con;
    private AttributeSet attrs;
    private NavigationGrupoBinding binding;
    private boolean puedeVerForo = false;
    private boolean puedeVerEventos = false;

    public ToolbarGrupo(Context context) {
        super(context);
        init(context, null);
    }

    public ToolbarGrupo(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context con, AttributeSet attrs) {
        this.con = con;
        this.attrs = attrs;

        binding = NavigationGrupoBinding.inflate(LayoutInflater.from(con), this, true);
    }

    public void initToolbarGrupo(GrupoTodaInfo info, String tabActual) {
        setOrientation(HORIZONTAL);
        setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.transparent));

        // Views are found by building id names at runtime, so the layout must contain tab1 to tab5
        // and Imagetab1 to Imagetab5. For tabActual "tab3", tab3 becomes unclickable with a white
        // icon while the other four stay clickable and grey. A tabActual that matches none leaves
        // all five active.
        for (int i = 1; i <= 5; i++) {
            String nombre = "tab" + i;
            boolean seleccionada = nombre.equals(tabActual);

            int id = getResources().getIdentifier(nombre, "id", con.getPackageName());
            RelativeLayout rlBoton = findViewById(id);

            rlBoton.setFocusable(!seleccionada);
            rlBoton.setClickable(!seleccionada);

            String idImageName = "Image" + nombre;
            int idImage = getResources().getIdentifier(idImageName, "id", con.getPackageName());
            ImageView imView = rlBoton.findViewById(idImage);
            imView.setColorFilter(ContextCompat.getColor(con, seleccionada ? R.color.white : R.color.gris));
        }

        // These are copied into fields at setup, so later changes to info's view permissions do
        // not affect the tab listeners.
        this.puedeVerForo = info.puedeVerForo();
        this.puedeVerEventos = info.puedeVerEventos();

        binding.tab1.setOnClickListener(v -> {
            // CLEAR_TOP finishes any activities above an existing PantallaGrupo in the task. Only
            // this tab passes the group id; the forum tab passes only the write permission.
            Intent i3 = new Intent(con, PantallaGrupo.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            Bundle aBundle1 = new Bundle();
            aBundle1.putInt("idGrupo", info.idGrupo);
            i3.putExtras(aBundle1);
            con.startActivity(i3);
            ((Activity) con).overridePendingTransition(0, 0);
        });

        // The badge shows the number of upcoming events and is hidden when that number is zero or
        // negative.
        binding.tNuevas2.setVisibility(info.numeroProximosEventos > 0 ? View.VISIBLE : View.GONE);
        binding.tNuevas2.setText(String.valueOf(info.numeroProximosEventos));
        binding.tab2.setOnClickListener(v -> {
            if (puedeVerEventos) {
                Intent i3 = new Intent(con, PantallaGrupo_Eventos.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                con.startActivity(i3);
                ((Activity) con).overridePendingTransition(0, 0);
            } else {
                Toast.makeText(con, con.getString(R.string.noPermisosVerEventosGrupo), Toast.LENGTH_LONG).show();
            }
        });

        binding.tab3.setOnClickListener(v -> {
            Intent i3 = new Intent(con, PantallaGrupo_Miembros.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            con.startActivity(i3);
            ((Activity) con).overridePendingTransition(0, 0);
        });

        binding.tab4.setOnClickListener(v -> {
            if (puedeVerForo) {
                Intent i3 = new Intent(con, PantallaGrupo_Foro.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                Bundle aBundle = new Bundle();
                // Write permission is read from info at click time, unlike the view permission
                // copied above.
                aBundle.putBoolean("puedeEscribir", info.puedeEscribirForo());
                i3.putExtras(aBundle);
                con.startActivity(i3);
                ((Activity) con).overridePendingTransition(0, 0);
            } else {
                Toast.makeText(con, con.getString(R.string.noPermisosVerYEscribirForoGrupo), Toast.LENGTH_LONG).show();
            }
        });

        // The same rule applies to the pending requests badge on the options tab.
        binding.tNuevas5.setVisibility(info.numeroSolicitudes > 0 ? View.VISIBLE : View.GONE);
        binding.tNuevas5.setText(String.valueOf(info.numeroSolicitudes));
        binding.tab5.setOnClickListener(v -> {
            Intent i3 = new Intent(con, PantallaGrupo_Opciones.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            con.startActivity(i3);
            ((Activity) con).overridePendingTransition(0, 0);
        });
    }
}
