package com.ixdalia.data;

import android.app.Activity;
import android.util.Log;
import com.ixdalia.R;
import com.ixdalia.excepciones.ExceptionGeneral;
import com.ixdalia.excepciones.ExceptionOnlyTiket;
import com.ixdalia.modelo.FancyboxMobile;
import com.ixdalia.modelo.FiltroPartidoInteresante;
import com.ixdalia.modelo.Grupo;
import com.ixdalia.modelo.InfoJugadorSimplificado;
import com.ixdalia.modelo.Partido;
import com.ixdalia.modelo.PartidosInteresantesFiltro;
import com.ixdalia.modelo.PayAddPlayers;
import com.ixdalia.modelo.Tiempo;
import com.ixdalia.util.Utils;

import data.general.xmlwise.Plist;
import data.general.xmlwise.XmlParseException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Faculta a la APP para realizar todas las operaciones de comunicacion con el servidor.
 */

public class ConexionServidor {

    //------------------------------------------------------------------
    // FANCYBOX
    //------------------------------------------------------------------

    public FancyboxMobile getFancyboxRequeriment(String token,int idRequeriment) throws ExceptionGeneral {
        // Only idRequeriment is set here. With no server response (null), the method returns this
        // object with every other field left unset.
        FancyboxMobile salida = new FancyboxMobile(idRequeriment);


        try {

            String url = "https://www.ixdalia.com/mobileapp/loginmapp?getFancyboxRequeriment=1&token="+ token +"&idiomaMovil="+ Utils.getIdiomaMovil() + Utils.informacionAdicionalDevice +"&idRequeriment="+idRequeriment;

            String o = executeGet(url);

                if (o == null) {
                    // sin respuesta del servidor
                    return salida;
                }
                else {

                    Map<String, Object> response = null;
                    try {
                        response = (Map<String, Object>) Plist.fromXml(o);

                        try {

                            // A server "error" entry throws here, but the catch below replaces its
                            // text, so callers always see the generic message and never the
                            // server's own.
                            if (response.get("error") != null) {
                                String error = (String) response.get("error");
                                throw new ExceptionGeneral(error);
                            }
                            if (response.get("idNovedad") != null) {
                                salida.idNovedad = (Integer) response.get("idNovedad");
                            }
                            if (response.get("url") != null) {
                                salida.urlImagen = (String) response.get("url");
                            }
                            if (response.get("texto") != null) {
                                salida.texto = (String) response.get("texto");
                            }
                            if (response.get("titulo") != null) {
                                salida.titulo = (String) response.get("titulo");
                            }
                            if (response.get("buttonText") != null) {
                                salida.buttonText = (String) response.get("buttonText");
                            }
                            if (response.get("action") != null) {
                                salida.action = (Integer) response.get("action");
                            }
                            if (response.get("buttonColor") != null) {
                                // The raw integer is mapped through FancyboxButtonColor.fromId
                                // rather than stored directly.
                                salida.buttonColor = FancyboxMobile.FancyboxButtonColor.fromId((Integer) response.get("buttonColor"));
                            }
                            if (response.get("extra") != null) {
                                salida.extra = (String) response.get("extra");
                            }

                            if (salida.action != null && salida.action == 32) {
                                if (response.get("extra") != null) {
                                    salida.extra = "https://www.ixdalia.com/mobileapp/" + (String) response.get("extra") + "&token="+ token +"&idiomaMovil="+ Utils.getIdiomaMovil() + Utils.informacionAdicionalDevice;

                                }
                            }

                        } catch (Exception e) {
                            throw new ExceptionGeneral("Ha ocurrido un error, intentelo de nuevo mas tarde");

                        }
                    } catch (XmlParseException e) {

                        throw new ExceptionGeneral("Ha ocurrido un error, intentelo de nuevo mas tarde");
                    }

                }
                return salida;



        }catch (Exception e){

            throw new ExceptionGeneral("Ha ocurrido un error, intentelo de nuevo mas tarde");
        }


    }

    /**
     * Fire-and-forget: this method never throws, and server errors, parse failures and send
     * failures are only printed.
     */
    public void trackFancybox(String token, int idRequeriment, Activity activity){
        try {
            List<NameValuePair> params = new ArrayList<NameValuePair>();

            params.add(new BasicNameValuePair("trackFancybox", "1"));
            params.add(new BasicNameValuePair("token", token));
            params.add(new BasicNameValuePair("device", "" + Utils.device));
            params.add(new BasicNameValuePair("versionApp", Utils.versionApp));
            params.add(new BasicNameValuePair("idiomaMovil", Utils.getIdiomaMovil()));

            params.add(new BasicNameValuePair("idRequirement", "" + idRequeriment));

            String o= executePost("https://www.ixdalia.com/mobileapp/actionmapp", getQuery(params));

            // A null body makes equalsIgnoreCase throw, which the outer catch absorbs like any
            // other failure.
            if(!o.equalsIgnoreCase(""))
            {
                Map<String, Object> response = null;
                try {
                    response = (Map<String, Object>) Plist.fromXml(o);


                    try {
                        String error= (String)response.get("error");

                        if(error!=null)
                        {
                            // Thrown only to reach the catch just below, which prints it.
                            throw new ExceptionGeneral(error);
                        }
                    }
                    catch(Exception e)
                    {
                        e.printStackTrace();
                    }


                } catch (XmlParseException e) {
                    e.printStackTrace();
                }

            }



        }
        catch (Exception ee)
        {
            ee.printStackTrace();

        }
    }




    //------------------------------------------------------------------
    // EVENTOS
    //------------------------------------------------------------------

    public void acceptEventInvitation(Activity activity, String token, int idInvitacion, boolean accept) throws ExceptionGeneral {

        String response;
        try {

            List<NameValuePair> params = new ArrayList<NameValuePair>(3);

            params.add(new BasicNameValuePair("acceptEventInvitation", "1"));

            params.add(new BasicNameValuePair("token", token));

            params.add(new BasicNameValuePair("device", "" + Utils.device));

            params.add(new BasicNameValuePair("versionApp", Utils.versionApp));



            params.add(new BasicNameValuePair("idInvitacion", idInvitacion + ""));

            // "rechazar" is the inverse of accept: accepting sends "0", declining sends "1".
            if(accept){
                params.add(new BasicNameValuePair("rechazar", "0"));

            } else {
                params.add(new BasicNameValuePair("rechazar", "1"));

            }

            response= executePost("https://www.ixdalia.com/mobileapp/actionmapp29", getQuery(params));

        }catch (Exception ex) {

            // Any failure while building or sending the request surfaces as the localized general
            // error.
            throw new ExceptionGeneral(activity.getString(R.string.errorGeneral));

        }

        // A null response returns without error and is treated as success.
        if (response != null) {

            Map<String, Object> info = null;
            try {
                info = (Map<String, Object>) Plist.fromXml(response);

            } catch (XmlParseException e) {
                e.printStackTrace();
                throw new ExceptionGeneral(activity.getString(R.string.errorGeneral));

            }


            // The checks run in order: "error" first, then "onlytiket", and finally "OK" must be
            // present. A response with none of these three keys is a failure.
            String error = (String) info.get("error");

            if(error != null){
                throw new ExceptionOnlyTiket("");


            }else{

                Object onlyTiket = info.get("onlytiket");

                if(onlyTiket != null){
                    throw new ExceptionGeneral(activity.getString(R.string.errorGeneral));

                }else{

                    Object ok = info.get("OK");

                    if(ok == null){
                        throw new ExceptionGeneral(activity.getString(R.string.errorGeneral));

                    }

                }


            }

        }

    }

    /**
     * This method never throws. Every exception, including those rethrown below, ends in the outer
     * empty catch, and the caller gets whatever was filled in salida so far.
     */
    public PayAddPlayers calculatePayAddPlayers(String token, int idEvento, ArrayList<Integer> registrados, ArrayList<String> nombreEquipos, int equipo){
        PayAddPlayers salida = new PayAddPlayers();


        try {


            List<NameValuePair> params = new ArrayList<NameValuePair>(3);

            params.add(new BasicNameValuePair("calculatePayAddPlayers", "1"));

            params.add(new BasicNameValuePair("token", token));

            params.add(new BasicNameValuePair("device", "" + Utils.device));

            params.add(new BasicNameValuePair("versionApp", Utils.versionApp));

            params.add(new BasicNameValuePair("idEvento", idEvento + ""));



            // One "registrado" pair is added per id under the same name. A null list sends none.
            if(registrados != null)
            {
                for (int i=0; i < registrados.size(); i++) {
                    params.add(new BasicNameValuePair("registrado", "" + registrados.get(i) + ""));
                }
            }

            // The team is only sent for positive values, so 0 or less means no team.
            if(equipo>0)
            {
                params.add(new BasicNameValuePair("equipo", "" + equipo + ""));
            }

            String response= executePost("https://www.ixdalia.com/mobileapp/actionmapp", getQuery(params));


            if (response != null) {

                Map<String, Object> info = null;


                try {

                    info = (Map<String, Object>) Plist.fromXml(response);

                } catch (XmlParseException e) {

                    throw new ExceptionGeneral("Ha ocurrido un error, intentelo de nuevo mas tarde");

                }

                try {
                    if (info.get("error") != null) {
                            throw new ExceptionGeneral((String) info.get("error"));

                    } else {

                        if(info.get("puedenApuntarse") != null)
                        {
                            // Each entry must be a dictionary with an Integer "id". The photo path
                            // is prefixed with the site root.
                            ArrayList<Object> puedenApuntarse = (ArrayList<Object>)info.get("puedenApuntarse");

                            for (int i=0; i<puedenApuntarse.size() ;i++)
                            {

                                HashMap<String,Object> current_info = (HashMap<String,Object>)puedenApuntarse.get(i);

                                InfoJugadorSimplificado current = new InfoJugadorSimplificado((Integer) current_info.get("id"), ((String)  current_info.get("nombreCompleto")), "https://www.ixdalia.com/" + current_info.get("photoUrl2"));

                                salida.puedenApuntarse.add(current);


                            }




                        }

                        if(info.get("precioTotal") != null)
                        {
                            // The prices must arrive as Double. Any other type throws a
                            // ClassCastException, which ends parsing with the fields read so far
                            // kept.
                            salida.precioTotal = (Double)info.get("precioTotal");
                        }

                        if(info.get("precioTiket") != null)
                        {
                            salida.precioTiket = (Double)info.get("precioTiket");
                        }

                        if(info.get("equipo") != null)
                        {
                            salida.equipo = (String)info.get("equipo");
                        }

                        if(info.get("noApuntados") != null)
                        {
                            salida.noApuntados= (String)info.get("noApuntados");
                        }


                    }

                }
                catch (Exception e) {

                    // A server error keeps its own text, while every other failure gets the
                    // generic message.
                    if(e instanceof  ExceptionGeneral)
                    {
                        throw  new ExceptionGeneral(e.getMessage());
                    }
                    throw new ExceptionGeneral("Ha ocurrido un error, intentelo de nuevo mas tarde");
                }


            }

        } catch (Exception e) {

        }

        return salida;

    }

    /**
     * This method never throws. On any failure the Tiempo is returned as constructed, without min
     * and sec taken from the response.
     */
    public Tiempo reserveSpaceForPayment(String token, int idEvento){


        Tiempo salida = new Tiempo();
        try {


            List<NameValuePair> params = new ArrayList<NameValuePair>(5);

            params.add(new BasicNameValuePair("reserveSpaceForPayment", "1"));

            params.add(new BasicNameValuePair("token", token));

            params.add(new BasicNameValuePair("device", "" + Utils.device));
            params.add(new BasicNameValuePair("idiomaMovil", Utils.getIdiomaMovil()));



            params.add(new BasicNameValuePair("idEvento", idEvento + ""));

            String response= executePost("https://www.ixdalia.com/mobileapp/actionmapp", getQuery(params));


            if (response != null) {

                Map<String, Object> info = null;


                try {

                    info = (Map<String, Object>) Plist.fromXml(response);

                } catch (XmlParseException e) {



                    e.printStackTrace();
                    throw new ExceptionGeneral("Ha ocurrido un error, intentelo de nuevo mas tarde");

                }

                try {
                        // A missing "OK" is the failure signal. The "error" text is only looked up
                        // in the catch below, after this check or a later cast fails.
                        if ((String) info.get("OK") == null) {

                            throw new ExceptionGeneral("Ha ocurrido un error, intentelo de nuevo mas tarde");

                        } else {

                            salida.min = (Integer) info.get("min");
                            salida.sec = (Integer) info.get("sec");
                        }

                }
                catch (Exception e) {


                    e.printStackTrace();

                    if (info.get("error") != null){
                        String error = (String) info.get("error");
                        throw new ExceptionGeneral(error);
                    }else
                        throw new ExceptionGeneral("Ha ocurrido un error, intentelo de nuevo mas tarde");
                }


            }

        } catch (Exception e) {

        }
        return salida;
    }

    //------------------------------------------------------------------
    // GRUPOS
    //------------------------------------------------------------------

    public int addGroupMembers(String token, int idGrupo, ArrayList<Integer> destinatarios,String timeZone){


        int numAdd = 0;
        try {


            List<NameValuePair> params = new ArrayList<NameValuePair>(3);

            params.add(new BasicNameValuePair("addGroupMembers", "1"));

            params.add(new BasicNameValuePair("token", token));



            params.add(new BasicNameValuePair("idGrupo", idGrupo + ""));



            // One "destinatario" pair is added per member id. A null list throws, and the method
            // returns 0.
            for (int i=0; i < destinatarios.size(); i++) {
                params.add(new BasicNameValuePair("destinatario", "" + destinatarios.get(i) + ""));
            }

            String response= executePost("https://www.ixdalia.com/mobileapp/actionmapp", getQuery(params));


            if (response != null) {

                Map<String, Object> info = null;


                try {

                    info = (Map<String, Object>) Plist.fromXml(response);

                } catch (XmlParseException e) {



                    e.printStackTrace();
                    throw new ExceptionGeneral("Ha ocurrido un error, intentelo de nuevo mas tarde");

                }

                try {
                        if ((String) info.get("OK") == null) {

                            throw new ExceptionGeneral("Ha ocurrido un error, intentelo de nuevo mas tarde");

                        } else {

                            // The count arrives as a String and is parsed. A missing or
                            // non-numeric value fails and leaves numAdd at 0.
                            numAdd = Integer.parseInt((String) info.get("numAddMembers"));
                        }

                }
                catch (Exception e) {


                    e.printStackTrace();

                    if (info.get("error") != null){
                        String error = (String) info.get("error");
                        throw new ExceptionGeneral(error);
                    }else
                        throw new ExceptionGeneral("Ha ocurrido un error, intentelo de nuevo mas tarde");
                }


            }

        } catch (Exception e) {

        }
        return numAdd;
    }

    public ArrayList<Grupo> getSearchGroups(String token, String patron, int page, int p_count){
        ArrayList<Grupo> ls_salida = new ArrayList<Grupo>();

        // The result has three forms. A null server response gives an empty list, a parse failure
        // or a bad group entry gives null, and a failure building the URL (e.g. a null patron in
        // URLEncoder.encode) also gives null.
        ArrayList<Grupo> salida = null; //si vuelve con null es porque hay error.

        try {

            // Only the search pattern is URL-encoded as UTF-8; the token is appended as is.
            String url = "https://www.ixdalia.com/mobileapp/loginmapp?getSearchGroups=1&token="+ token +"&busqueda="+ URLEncoder.encode(patron, "UTF-8") +"&page="+ page +"&count="+ p_count;

            String o = executeGet(url);


            if (o != null) {

                Map<String, Object> response = null;
                try {
                    response = (Map<String, Object>) Plist.fromXml(o);

                    try {
                        ArrayList<Object> selected_as_ArrayList = (ArrayList) response.get("grupos");

                        for (int i=0; i<selected_as_ArrayList.size() ;i++)
                        {

                            HashMap<String,Object> current_info = (HashMap<String, Object>) selected_as_ArrayList.get(i);

                            Grupo current = new Grupo();

                            current.id = (Integer)current_info.get("id");
                            current.nombre = (String)current_info.get("nombre");
                            current.photoUrl = (String)current_info.get("photoUrl");
                            current.numeroMiembros = (Integer) current_info.get("numeroMiembros");
                            current.nombreMunicipio = (String)current_info.get("nombreMunicipio");
                            current.numeroEventosActualesOrganizados = (Integer)current_info.get("proximos");
                            // Each group must carry "isAdmin". Unboxing a missing value throws,
                            // which turns the whole result into null rather than dropping one
                            // group.
                            current.isAdmin = (Boolean) current_info.get("isAdmin");
                            // Pending requests are only read for groups the user administers.
                            if (current.isAdmin && current_info.get("numeroSolicitudes") != null){
                                current.numeroSolicitudes = (Integer)current_info.get("numeroSolicitudes");
                            }
                            if (current_info.get("numeroAmigosComunes") != null){
                                current.numeroAmigosComunes =  (Integer)current_info.get("numeroAmigosComunes");
                            }

                            ls_salida.add(current);


                        }


                    }
                    catch (Exception e) {
                        e.printStackTrace();
                        ls_salida = null;

                    }

                } catch (XmlParseException e) {
                    e.printStackTrace();
                    ls_salida = null;
                }


            }

            salida = ls_salida;
        } catch (Exception e) {

            e.printStackTrace();

            Log.d("xxx","AAA: Log2");

        }


        return salida;
    }

    /**
     * Returns the raw response body, or "" if the request throws.
     */
    public String crearCampoV2(String token, int idEvento, String nombre, boolean isPrivate, String direccion,String municipio,String codigoPais, String zip, String estado, String longitud, String latitud){

        String salida="";
        try {


            List<NameValuePair> params = new ArrayList<NameValuePair>(3);

            params.add(new BasicNameValuePair("nuevoCampoV2", "1"));

            params.add(new BasicNameValuePair("token", token));

            params.add(new BasicNameValuePair("nombre", nombre));

            params.add(new BasicNameValuePair("direccion", direccion));

            params.add(new BasicNameValuePair("municipio", municipio));

            params.add(new BasicNameValuePair("codigopais", codigoPais));

            params.add(new BasicNameValuePair("zip", zip));

            params.add(new BasicNameValuePair("estado", estado));

            params.add(new BasicNameValuePair("long", longitud));

            params.add(new BasicNameValuePair("lat", latitud));

            params.add(new BasicNameValuePair("municipio", idEvento + ""));


            // "private" is only sent when true; its absence means public.
            if(isPrivate){
                params.add(new BasicNameValuePair("private", "1"));
            }

            salida = executePost("https://www.ixdalia.com/mobileapp/actionmapp13", getQuery(params));

        }
        catch (Exception ee)
        {

        }
        return salida;
    }

    //--------------------------------------
    // MARKETING
    //--------------------------------------

    public void trackActivityPromoEvent(String token, int idEvento, Activity activity){
        try {
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("trackActivityPromoEvent", "1"));
            params.add(new BasicNameValuePair("token", token));
            params.add(new BasicNameValuePair("device", "" + Utils.device));
            params.add(new BasicNameValuePair("versionApp", Utils.versionApp));
            params.add(new BasicNameValuePair("idiomaMovil", Utils.getIdiomaMovil()));
            params.add(new BasicNameValuePair("idEvento", idEvento + ""));

            // The response is ignored; failures are only printed.
            executePost("https://www.ixdalia.com/mobileapp/actionmapp", getQuery(params));
        } catch (Exception ee)
        {
            ee.printStackTrace();

        }
    }



    //--------------------------------------
    // *** Partidos interesantes
    //--------------------------------------

    public  PartidosInteresantesFiltro getPartidosInteresantesFechaConcreta(String token, int page, int p_count, String p_date, FiltroPartidoInteresante filtroPartidoInteresante, String latitud, String longitud){

        // On any failure the partially filled salida is still returned, so lists may hold only the
        // entries parsed before the error.
        PartidosInteresantesFiltro salida = new PartidosInteresantesFiltro();

        try {

            StringBuilder str = new StringBuilder();

            // The date is URL-encoded; token, page and count are appended unencoded.
            str.append("https://www.ixdalia.com/mobileapp/loginmapp29?getInterestingGamesDate&token=" + token + "&date=" + URLEncoder.encode(p_date, "UTF-8") + "&page=" + page + "&count=" + p_count);


            str.append("&idiomaMovil="+ Utils.getIdiomaMovil() + Utils.informacionAdicionalDevice);

            // Without a filter, no sports, hours, radius or coordinates are sent, even when
            // latitud and longitud are given.
            if(filtroPartidoInteresante != null){

                // un parametro sports por cada deporte elegido
                for (Integer e : filtroPartidoInteresante.sports) {
                    // An empty sports set adds no sports parameter.
                    str.append("&sports=").append(e);
                }

                str.append("&minHour=").append(filtroPartidoInteresante.minHour).append("&maxHour=").append(filtroPartidoInteresante.maxHour).
                        append("&radius=").append(filtroPartidoInteresante.radius).append("&onlyMyLevel=").append((filtroPartidoInteresante.isOnlyMyLevel ? 1 : 0)).
                        append("&showCompletedEvents=").append((filtroPartidoInteresante.isShowCompletedEvents ? 1 : 0)).append("&localizationType=").append(filtroPartidoInteresante.localizationType);

                if(latitud != null && longitud != null){
                    str.append("&lat=").append(latitud).append("&lon=").append(longitud);
                }

                // Location type 1 sends the chosen venue. Type 2 sends the URL-encoded address,
                // but only when one is set.
                if(filtroPartidoInteresante.localizationType == 1){
                    str.append("&idVenueSelected=").append(filtroPartidoInteresante.idVenueSelected);
                }

                if(filtroPartidoInteresante.localizationType == 2 && filtroPartidoInteresante.address != null){
                    str.append("&address=").append(URLEncoder.encode(filtroPartidoInteresante.address, "UTF-8"));
                }


                if(filtroPartidoInteresante.isFiltersIsChanged){
                    str.append("&filtersIsChanged=1");

                }
            }

            String o = executeGet(str.toString());

            Map<String, Object> response = null;

            if (o != null) {
                try {
                    response = (Map<String, Object>) Plist.fromXml(o);

                    try {

                        //Los partidos a los que has indicado interés por like.
                        ArrayList<Object> likes = (ArrayList) response.get("likes");

                        // Likes are read before "partidos" on purpose: the loop below skips any
                        // event already in salida.likes, so each event appears only once.
                        if (likes != null && !likes.isEmpty()) {
                            for (int i = 0; i < likes.size(); i++) {

                                HashMap<String, Object> current_info = (HashMap<String, Object>) likes.get(i);
                                Partido current = Partido.newPartido(current_info);
                                current.isLike = true;
                                salida.likes.add(current);
                            }
                        }


                        ArrayList<Object> selected_as_ArrayList = (ArrayList) response.get("partidos");

                        if (selected_as_ArrayList != null) {
                            for (int i = 0; i < selected_as_ArrayList.size(); i++) {

                                HashMap<String, Object> current_info = (HashMap<String, Object>) selected_as_ArrayList.get(i);

                                // Entries must carry an Integer "idEvento"; it is checked against
                                // the likes gathered above.
                                if(!salida.isIdEventLike((Integer) current_info.get("idEvento"))){
                                    Partido current = Partido.newPartido(current_info);
                                    salida.partidosInteresantes.add(current);

                                }
                            }


                            // Promoted events are only read when the "partidos" list is present,
                            // and they are not checked against likes.
                            if(response.get("promocionados") != null) {
                                ArrayList<Object> promocionados= (ArrayList) response.get("promocionados");
                                for (int i = 0; i < promocionados.size(); i++) {

                                    HashMap<String, Object> current_info = (HashMap<String, Object>) promocionados.get(i);

                                    Partido current = Partido.newPartido(current_info);
                                    salida.promocionados.add(current);



                                }
                            }

                        }

                        // "assistant" is read only if the parsing above did not throw.
                        if(response.get("assistant") != null) {
                            salida.isAssistant = (Boolean)response.get("assistant");
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                        String error = (String) response.get("error");

                    }
                } catch (XmlParseException e) {
                    e.printStackTrace();
                }

            }

        } catch (Exception e) {
            e.printStackTrace();

        }



        return  salida;
    }


}
