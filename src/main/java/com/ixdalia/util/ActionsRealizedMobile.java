/*
 * Static hooks run after user actions: returning from background, logging in, organizing or
 * joining an event, inviting, and creating a club. The login and background hooks store a
 * PreferencesNews in the MyApp application object. The comprobar methods read it back and, when
 * the value for that action is present, start a fancybox download through
 * PreferencesNews.lanzaHiloDescargaFancybox and return true. Nothing is shown until preferences
 * have been stored. Club creation opens the add-players screen when no fancybox was started.
 */
package com.ixdalia.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ixdalia.MyApp;
import com.ixdalia.PantallaAnadirJugadoresGenericaTipoVarios;
import com.ixdalia.PantallaGrupo;

import java.util.ArrayList;
import java.util.List;

public class ActionsRealizedMobile {
    static int ONPREEXECUTE_FANCYBOX=15;
    static int ONPOSTEXECUTE_FANCYBOX=16;
    Activity activity;

    /**
     * Requires both arguments non-null, or nothing happens. It stores the preferences first, so
     * the check that follows sees the new values.
     */
    public static void actionReturnBackground(Activity activity, PreferencesNews prefencias) {
        if(prefencias!=null && activity!=null) {
            ((MyApp)activity.getApplicationContext()).setPrefenciasNews(prefencias);
            comprobarFancyboxDespuesDeBackground(activity);
        }
    }

    /**
     * Only stores the preferences; unlike actionReturnBackground, it does not check for a
     * fancybox.
     */
    public static void actionLogin(Activity activity,PreferencesNews prefencias) {
        if(prefencias!=null && activity!=null) {
            //Guardar en sesion los datos de las funcionalidades que debemos mostrar al usuario
            ((MyApp)activity.getApplicationContext()).setPrefenciasNews(prefencias);
        }
    }

    /**
     * idAccion serves only as a guard (must be positive) and is not passed on.
     */
    public static void actionHaOrganizadoEvento(Activity activity,int idAccion) {
        if(idAccion>0 && activity!=null) {
            comprobarFancyboxDespuesDeOrganizarEvento(activity);
        }
    }

    public static void actionHaInvitado(Activity activity) {
        if(activity!=null) {
            comprobarFancyboxDespuesDeInvitar(activity);
        }
    }

    /**
     * Same guard as actionHaOrganizadoEvento: a positive idAccion and a non-null activity, with
     * the id itself unused beyond the check.
     */
    public static void actionSeHaApuntadoEvento(Activity activity,int idAccion) {
        if(idAccion>0 && activity!=null) {
            comprobarFancyboxDespuesDeApuntarseEvento(activity);
        }

    }

    /**
     * A true result from the club check means a fancybox download was started, and then the
     * add-players screen is skipped.
     */
    public static void actionHaOrganizadoClub(Activity activity,int idCampoExtra) {
        if(idCampoExtra>0 && activity!=null) {
            if(comprobarFancyboxDespuesDeOrganizarClub(activity))
            {
                //ya lo se lanzo
            }
            else
            {
                // Opens the add-players screen in group mode with the new id. Its result comes
                // back to this activity's onActivityResult under
                // PantallaGrupo.RESULT_CODE_ANADIR_MIEMBROS_GRUPO_RECIEN_CREADO.
                Intent i =new Intent(activity, PantallaAnadirJugadoresGenericaTipoVarios.class);
                Bundle bundle=new Bundle();
                bundle.putInt("idPantallaInvocadora", PantallaAnadirJugadoresGenericaTipoVarios.ID_PANTALLA_ANADIR_JUGADORES_GRUPO);
                bundle.putInt("idCampoExtra", idCampoExtra);
                i.putExtras(bundle);
                activity.startActivityForResult(i, PantallaGrupo.RESULT_CODE_ANADIR_MIEMBROS_GRUPO_RECIEN_CREADO);
            }

        }
    }

    //------------------------------------------------------------------------------------------------------------------------------------
    //-----------------------------    FANCYBOXES        -------------------------------------------------------------------------------        
    //------------------------------------------------------------------------------------------------------------------------------------

    public static boolean comprobarFancyboxDespuesDeBackground(Activity activity) {
        // Shared pattern of every comprobar method: false unless preferences are stored and the
        // action's condition holds. The threads list is local, so no handle on the started threads
        // survives the return. The activity is dereferenced unchecked, so direct callers must pass
        // a non-null one.
        boolean funcionalidadMostrada = false;
        MyApp app=(MyApp)activity.getApplicationContext();
        List<Thread> threads=new ArrayList<Thread>();
        if(app.getPrefenciasNews()!=null)
        {
            // Reuses the after-login flag and id, so coming back from background shows the same
            // fancybox that login would.
            if(app.getPrefenciasNews().mostrarFancyDespuesDeLogin())
            {
                PreferencesNews.lanzaHiloDescargaFancybox(activity, threads, app.getPrefenciasNews().getIdRequerimientoMostrarDespuesDeLogin());
                //ya lo se lanzo
                funcionalidadMostrada= true;
            }
        }
        return funcionalidadMostrada;
    }
    public static boolean comprobarFancyboxDespuesDeOrganizarEvento(Activity activity) {
        boolean funcionalidadMostrada = false;
        MyApp app=(MyApp)activity.getApplicationContext();
        List<Thread> threads=new ArrayList<Thread>();
        if(app.getPrefenciasNews()!=null)
        {
            // A non-null value is both the trigger and the id handed to the download.
            if(app.getPrefenciasNews().getShowFancyboxAfterCreateEvent()!=null)
            {
                PreferencesNews.lanzaHiloDescargaFancybox(activity, threads, app.getPrefenciasNews().getShowFancyboxAfterCreateEvent());
                //ya lo se lanzo
                funcionalidadMostrada= true;
            }
        }
        return funcionalidadMostrada;
    }

    public static boolean comprobarFancyboxDespuesDeInvitar(Activity activity) {
        boolean funcionalidadMostrada = false;
        MyApp app=(MyApp)activity.getApplicationContext();
        List<Thread> threads=new ArrayList<Thread>();
        if(app.getPrefenciasNews()!=null)
        {
            // Same rule for invitations: a non-null value launches and is used as the id.
            if(app.getPrefenciasNews().getShowFancyboxAfterInvite()!=null)
            {
                PreferencesNews.lanzaHiloDescargaFancybox(activity, threads, app.getPrefenciasNews().getShowFancyboxAfterInvite());
                //ya lo se lanzo
                funcionalidadMostrada= true;
            }
        }
        return funcionalidadMostrada;
    }
    public static boolean comprobarFancyboxDespuesDeApuntarseEvento(Activity activity) {
        boolean funcionalidadMostrada = false;
        MyApp app=(MyApp)activity.getApplicationContext();
        List<Thread> threads=new ArrayList<Thread>();
        if(app.getPrefenciasNews()!=null)
        {
            // Same rule for joining an event.
            if(app.getPrefenciasNews().getShowFancyboxAfterJoinGame()!=null)
            {
                PreferencesNews.lanzaHiloDescargaFancybox(activity, threads, app.getPrefenciasNews().getShowFancyboxAfterJoinGame());
                //ya lo se lanzo
                funcionalidadMostrada= true;
            }
        }
        return funcionalidadMostrada;
    }
    public static boolean comprobarFancyboxDespuesDeOrganizarClub(Activity activity) {
        boolean funcionalidadMostrada = false;
        MyApp app=(MyApp)activity.getApplicationContext();
        List<Thread> threads=new ArrayList<Thread>();
        if(app.getPrefenciasNews()!=null)
        {
            // Same rule for club creation; this result decides whether actionHaOrganizadoClub
            // opens the add-players screen.
            if(app.getPrefenciasNews().getShowFancyboxAfterCreateClub()!=null)
            {
                PreferencesNews.lanzaHiloDescargaFancybox(activity, threads, app.getPrefenciasNews().getShowFancyboxAfterCreateClub());
                //ya lo se lanzo
                funcionalidadMostrada= true;
            }
        }
        return funcionalidadMostrada;
    }


    //------------------------------------------------------------------------------------------------------------------------------------
    //-----------------------------    FANCYBOXES        -------------------------------------------------------------------------------        
    //------------------------------------------------------------------------------------------------------------------------------------
}
