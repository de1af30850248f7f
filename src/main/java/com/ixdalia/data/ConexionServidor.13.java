package com.ixdalia.data;
import com.ixdalia.excepciones.ExceptionGeneral;
import com.ixdalia.modelo.ContactoTelefono;
import com.ixdalia.modelo.InscriptionPRO;
import com.ixdalia.modelo.PreferenciaHoraria;
import com.ixdalia.util.Utils;

import data.general.xmlwise.Plist;
import data.general.xmlwise.XmlParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Client calls to the mobile backend. Each method builds form or query parameters whose first pair
 * names the operation, sends them to the actionmapp or loginmapp endpoint, and decodes the reply
 * as a property list. Failures are signalled by null, an empty value, or ExceptionGeneral with one
 * generic message, depending on the method.
 */
public class ConexionServidor {

    /**
     * Returns the reply's "error" value if present, else its "OK" value, which is null when
     * neither key exists. Every failure, including a value that is not a String, is thrown as
     * ExceptionGeneral with the same generic message.
     */
    public String leaveEventWarning(String token, int idEvento) throws ExceptionGeneral {
        try{
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            nameValuePairs.add(new BasicNameValuePair("leaveEventWarning", "1"));
            nameValuePairs.add(new BasicNameValuePair("token", token));
            nameValuePairs.add(new BasicNameValuePair("idEvento", ""+idEvento));
            nameValuePairs.add(new BasicNameValuePair("device", ""+ Utils.device));
            nameValuePairs.add(new BasicNameValuePair("idiomaMovil", Utils.getIdiomaMovil()));

            String respuesta=executePost("https://www.sportsapp.example/mobileapp/actionmapp", getQuery(nameValuePairs));

            Map<String, Object> plist;
            try {
                plist = Plist.fromXml(respuesta);
                try {
                    // "error" is checked first, so a reply carrying both keys yields the error
                    // text.
                    if(plist.get("error")!=null){
                        return ((String)plist.get("error"));
                    }
                    return ((String)plist.get("OK"));
                } catch (Exception e) {
                    e.printStackTrace();
                    throw new ExceptionGeneral("Ha ocurrido un error, intentelo de nuevo mas tarde");
                }
            } catch (XmlParseException e) {
                e.printStackTrace();
                throw new ExceptionGeneral("Ha ocurrido un error, intentelo de nuevo mas tarde");
            }
        }catch(Exception ex){
            ex.printStackTrace();
            throw new ExceptionGeneral("Ha ocurrido un error, intentelo de nuevo mas tarde");
        }
    }

    /**
     * Returns the server's "error" text when present, otherwise null. The ExceptionGeneral thrown
     * inside is caught by the outer handler, so transport and parse failures also return null, and
     * null alone does not mean success.
     */
    public String votePROinEvent(String token, int idEvento, int raty, String title, String comment){
        try{
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            nameValuePairs.add(new BasicNameValuePair("votePro", "1"));
            nameValuePairs.add(new BasicNameValuePair("token", token));
            nameValuePairs.add(new BasicNameValuePair("idEvento", ""+idEvento));
            nameValuePairs.add(new BasicNameValuePair("raty", ""+raty));
            // Title and comment are sent only when longer than one character, so an empty or
            // single-character value is left out entirely.
            if(title!=null&&title.length()>1)
                nameValuePairs.add(new BasicNameValuePair("title", ""+title));
            if(comment!=null&&comment.length()>1)
                nameValuePairs.add(new BasicNameValuePair("comment", comment));


            String respuesta=executePost("https://www.sportsapp.example/mobileapp/actionmapp", getQuery(nameValuePairs));

            Map<String, Object> plist;
            try {
                plist = Plist.fromXml(respuesta);
                try {
                    if(plist.get("error")!=null){
                        return ((String)plist.get("error"));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    throw new ExceptionGeneral("Ha ocurrido un error, intentelo de nuevo mas tarde");
                }
            } catch (XmlParseException e) {
                e.printStackTrace();
                throw new ExceptionGeneral("Ha ocurrido un error, intentelo de nuevo mas tarde");
            }
        }catch(Exception ex){
            ex.printStackTrace();
            return null;
        }
        return null;
    }

    /**
     * Returns the whole parsed reply, including any "error" entry, so the caller must look for
     * that key itself. Null means the reply was null or some step failed.
     */
    public Map<String, Object> getRatingPro(String token, int idEvento, String idPro){
        try{
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(3);
            nameValuePairs.add(new BasicNameValuePair("getRatingPro", "1"));
            nameValuePairs.add(new BasicNameValuePair("token", token));
            nameValuePairs.add(new BasicNameValuePair("device", ""+ Utils.device));
            // idPro takes precedence: when it is non-null, idEvento is not sent at all.
            if(idPro !=null)
                nameValuePairs.add(new BasicNameValuePair("idPro", idPro));
            else
                nameValuePairs.add(new BasicNameValuePair("idEvento", ""+idEvento));

            String respuesta=executePost("https://www.sportsapp.example/mobileapp/loginmapp", getQuery(nameValuePairs));

            if(respuesta!=null){
                Map<String, Object> plist;
                try {
                    plist = Plist.fromXml(respuesta);
                    return plist;
                } catch (XmlParseException e) {
                    e.printStackTrace();
                    throw new ExceptionGeneral("Ha ocurrido un error, intentelo de nuevo mas tarde");
                }
            }
        }catch(Exception ex){
            ex.printStackTrace();
        }
        return null;
    }



    public ArrayList<PreferenciaHoraria> getTimePreference(String token) throws ExceptionGeneral{
        ArrayList<PreferenciaHoraria> preferencias=new ArrayList<PreferenciaHoraria>();
        try{


            String respuesta=executeGet("https://www.sportsapp.example/mobileapp/loginmapp?getTimePreference=1&token="+token);

            // A null reply skips parsing and returns the empty list.
            if(respuesta!=null){

                Map<String, Object> plist;
                try {
                    plist = Plist.fromXml(respuesta);
                    try {
                        ArrayList<HashMap<String, Object>> inscripciones=(ArrayList<HashMap<String, Object>>)plist.get("timePreference");
                        if(inscripciones!=null){
                            for (int i=0;i<inscripciones.size();i++) {
                                HashMap<String, Object> pref = inscripciones.get(i);
                                // A fresh formatter per entry; SimpleDateFormat holds mutable
                                // parsing state.
                                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
                                // Each field is cast straight from the parsed map: idPreference
                                // and dayWeek must arrive as integers and the times as "HH:mm"
                                // strings. For example, "18:30" becomes 18:30 on the epoch day in
                                // the default time zone. Any mismatch throws, and the whole call
                                // fails rather than skipping that entry.
                                PreferenciaHoraria p=new PreferenciaHoraria((int)pref.get("idPreference"), (int)pref.get("dayWeek"), sdf.parse((String)pref.get("startTime")),sdf.parse((String)pref.get("endTime")));
                                preferencias.add(p);
                            }
                        }
                    } catch (Exception e) {

                        // When decoding fails the reply may be an error plist, so its "error" text
                        // is preferred over the generic message at this level.
                        if(plist.get("error")!=null){
                            throw new ExceptionGeneral((String)plist.get("error"));
                        }
                        throw new ExceptionGeneral("Ha ocurrido un error, intentelo de nuevo mas tarde");
                    }
                } catch (XmlParseException e) {
                    throw new ExceptionGeneral("Ha ocurrido un error, intentelo de nuevo mas tarde");
                }
            }

        }catch(Exception ex){
            // Every failure in this method, including the ExceptionGeneral thrown above, leaves
            // here as ExceptionGeneral with the generic message.
            throw new ExceptionGeneral("Ha ocurrido un error, intentelo de nuevo mas tarde");
        }

        return preferencias;
    }

    public String addTimePreference(String token, String startHour, String endHour, ArrayList<Integer> daysWeek) {
        try{
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            nameValuePairs.add(new BasicNameValuePair("addTimePreference", "1"));
            nameValuePairs.add(new BasicNameValuePair("token", token));
            // One "day" pair per entry, all under the same key; [1, 3] sends two pairs, day=1 and
            // day=3. An empty list sends no day, and a null list ends in a null return.
            for(int dia:daysWeek){
                nameValuePairs.add(new BasicNameValuePair("day", ""+dia));
            }
            nameValuePairs.add(new BasicNameValuePair("startHour", startHour));
            nameValuePairs.add(new BasicNameValuePair("endHour", endHour));

            String respuesta=executePost("https://www.sportsapp.example/mobileapp/actionmapp", getQuery(nameValuePairs));

            Map<String, Object> plist;
            try {
                plist = Plist.fromXml(respuesta);
                try {

                    // Error text when present, otherwise null for both success and failure, as in
                    // votePROinEvent.
                    if(plist.get("error")!=null){
                        return ((String)plist.get("error"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    throw new ExceptionGeneral("Ha ocurrido un error, intentelo de nuevo mas tarde");
                }
            } catch (XmlParseException e) {
                e.printStackTrace();
                throw new ExceptionGeneral("Ha ocurrido un error, intentelo de nuevo mas tarde");
            }
        }catch(Exception ex){
            ex.printStackTrace();
            return null;
        }
        return null;
    }

    public String editTimePreference(String token, String startHour, String endHour, int day, int idPreference) {
        try{
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            nameValuePairs.add(new BasicNameValuePair("editTimePreference", "1"));
            nameValuePairs.add(new BasicNameValuePair("token", token));
            nameValuePairs.add(new BasicNameValuePair("day", day+""));
            nameValuePairs.add(new BasicNameValuePair("startHour", startHour));
            nameValuePairs.add(new BasicNameValuePair("endHour", endHour));
            nameValuePairs.add(new BasicNameValuePair("idPreference", idPreference+""));


            String respuesta=executePost("https://www.sportsapp.example/mobileapp/actionmapp", getQuery(nameValuePairs));

            Map<String, Object> plist;
            try {
                plist = Plist.fromXml(respuesta);
                try {
                    // Same contract as addTimePreference: error text or null.
                    if(plist.get("error")!=null){
                        return ((String)plist.get("error"));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    throw new ExceptionGeneral("Ha ocurrido un error, intentelo de nuevo mas tarde");
                }
            } catch (XmlParseException e) {
                e.printStackTrace();
                throw new ExceptionGeneral("Ha ocurrido un error, intentelo de nuevo mas tarde");
            }
        }catch(Exception ex){
            ex.printStackTrace();
            return null;
        }
        return null;
    }

    public String removeTimePreference(String token, int idPreference) {
        try{
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            nameValuePairs.add(new BasicNameValuePair("removeTimePreference", "1"));
            nameValuePairs.add(new BasicNameValuePair("token", token));
            nameValuePairs.add(new BasicNameValuePair("idPreference", idPreference+""));


            String respuesta=executePost("https://www.sportsapp.example/mobileapp/actionmapp", getQuery(nameValuePairs));

            Map<String, Object> plist;
            try {
                plist = Plist.fromXml(respuesta);
                try {
                    // Same contract as addTimePreference: error text or null.
                    if(plist.get("error")!=null){
                        return ((String)plist.get("error"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    throw new ExceptionGeneral("Ha ocurrido un error, intentelo de nuevo mas tarde");
                }
            } catch (XmlParseException e) {
                e.printStackTrace();
                throw new ExceptionGeneral("Ha ocurrido un error, intentelo de nuevo mas tarde");
            }
        }catch(Exception ex){
            ex.printStackTrace();
            return null;
        }
        return null;
    }

    /**
     * Same contract as getRatingPro: the full parsed map, or null on any failure.
     */
    public Map<String, Object> getPaymentRequirements(String token, int idEvento){
        try{
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(3);
            nameValuePairs.add(new BasicNameValuePair("getPaymentRequirements", "1"));
            nameValuePairs.add(new BasicNameValuePair("token", token));
            nameValuePairs.add(new BasicNameValuePair("device", ""+ Utils.device));
            nameValuePairs.add(new BasicNameValuePair("idEvento", ""+idEvento));

            String respuesta=executePost("https://www.sportsapp.example/mobileapp/loginmapp", getQuery(nameValuePairs));

            if(respuesta!=null){
                Map<String, Object> plist;
                try {
                    plist = Plist.fromXml(respuesta);
                    return plist;
                } catch (XmlParseException e) {
                    e.printStackTrace();
                    throw new ExceptionGeneral("Ha ocurrido un error, intentelo de nuevo mas tarde");
                }
            }
        }catch(Exception ex){
            ex.printStackTrace();
        }
        return null;
    }

    public Map<String, Object> payForFriend(String token, int idEvento, int idFriend){
        try{
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(3);
            nameValuePairs.add(new BasicNameValuePair("payForFriend", "1"));
            nameValuePairs.add(new BasicNameValuePair("token", token));
            nameValuePairs.add(new BasicNameValuePair("device", ""+ Utils.device));
            // This endpoint takes the event under "idEvent", not "idEvento".
            nameValuePairs.add(new BasicNameValuePair("idEvent", ""+idEvento));
            nameValuePairs.add(new BasicNameValuePair("idFriend", ""+idFriend));

            String respuesta=executePost("https://www.sportsapp.example/mobileapp/actionmapp", getQuery(nameValuePairs));

            if(respuesta!=null){
                Map<String, Object> plist;
                try {
                    plist = Plist.fromXml(respuesta);
                    return plist;
                } catch (XmlParseException e) {
                    e.printStackTrace();
                    throw new ExceptionGeneral("Ha ocurrido un error, intentelo de nuevo mas tarde");
                }
            }
        }catch(Exception ex){
            ex.printStackTrace();
        }
        return null;
    }

    public Map<String, Object> acctivateAccount(String token, String email){
        try{
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(3);
            nameValuePairs.add(new BasicNameValuePair("activateAccount", "1"));
            nameValuePairs.add(new BasicNameValuePair("token", token));
            nameValuePairs.add(new BasicNameValuePair("device", ""+ Utils.device));
            nameValuePairs.add(new BasicNameValuePair("email", email));

            String respuesta=executePost("https://www.sportsapp.example/mobileapp/actionmapp", getQuery(nameValuePairs));

            if(respuesta!=null){
                Map<String, Object> plist;
                try {
                    plist = Plist.fromXml(respuesta);
                    return plist;
                } catch (XmlParseException e) {
                    e.printStackTrace();
                    throw new ExceptionGeneral("Ha ocurrido un error, intentelo de nuevo mas tarde");
                }
            }
        }catch(Exception ex){
            ex.printStackTrace();
        }

        return null;
    }

    /**
     * Any failure is swallowed, and the result is an empty or partial list rather than an
     * exception.
     */
    public ArrayList<InscriptionPRO> getNotificationsSettingPRO(String token) {
        ArrayList<InscriptionPRO> inscripciones=new ArrayList<>();
        try{
            String respuesta=executeGet("https://www.sportsapp.example/mobileapp/loginmapp?getNotificationsPros=1&token="+token);

            if(respuesta!=null){

                Map<String, Object> plist;
                try {
                    plist = Plist.fromXml(respuesta);
                    try {
                        ArrayList<HashMap<String, Object>> inscriptionsPro=(ArrayList<HashMap<String, Object>>)plist.get("inscriptionsPro");
                        // A missing "inscriptionsPro" key throws here and is caught below, leaving
                        // the list empty. Entries added before a failing entry stay in the result.
                        for(int i=0;i<inscriptionsPro.size();i++){
                            HashMap<String, Object> inscripcion=inscriptionsPro.get(i);
                            InscriptionPRO proInscrito=InscriptionPRO.newSimplifiedPROWithAttributes(inscripcion);
                            inscripciones.add(proInscrito);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (XmlParseException e) {
                    e.printStackTrace();
                }
            }

        }catch(Exception ex){
            ex.printStackTrace();
        }
        return inscripciones;
    }

    public String sendEditNotificationsPRO(String token, HashMap<Integer, Integer> parametros, String idInscription) {
        try{
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            nameValuePairs.add(new BasicNameValuePair("sendEditNotificationsPRO", "1"));
            nameValuePairs.add(new BasicNameValuePair("idInscription", idInscription));
            nameValuePairs.add(new BasicNameValuePair("token", token));
            // Each entry sends two pairs: "notificacionId<key>" carrying the value, and a repeated
            // "idsNotifications" carrying the key. For example, {3→1, 7→0} sends
            // notificacionId3=1, idsNotifications=3, notificacionId7=0 and idsNotifications=7.
            // HashMap order is unspecified, so only the parameter name ties a value to its key.
            for (Map.Entry<Integer, Integer> entry : parametros.entrySet()) {
                nameValuePairs.add(new BasicNameValuePair("notificacionId"+entry.getKey(), entry.getValue()+""));
                nameValuePairs.add(new BasicNameValuePair("idsNotifications", entry.getKey()+""));
            }


            // The raw reply is returned unparsed, and any exception yields the empty string rather
            // than null.
            return executePost("https://www.sportsapp.example/mobileapp/actionmapp", getQuery(nameValuePairs));

        }catch(Exception ex){
            return "";
        }
    }

    /**
     * Unlike the other methods here, nothing is caught around executeGet, so a runtime exception
     * from it reaches the caller. Only a parse failure is turned into null.
     */
    public Map<String, Object> getPROs(String token, String latitude, String longitude, String radius){

        String respuesta;

        StringBuilder builder= new StringBuilder("https://www.sportsapp.example/mobileapp/loginmapp?getPROs=1&token="+token);
        // Coordinates are sent only as a pair; if either is missing, both are left out. Radius is
        // sent on its own.
        if(latitude!=null&&longitude!=null){
            builder.append("&lat="+latitude);
            builder.append("&lon="+longitude);
        }
        if(radius!=null){
            builder.append("&radius="+radius);
        }

        respuesta=executeGet(builder.toString());

        if(respuesta!=null){
            Map<String, Object> plist;
            try {
                plist = Plist.fromXml(respuesta);
                return plist;
            } catch (XmlParseException e) {
                e.printStackTrace();
            }
        }
        return null;

    }

    public Map<String, Object> getPRO(String idPro, String token) {
        Map<String, Object> plist=null;
        try{
            // Here the operation parameter carries the id itself instead of "1".
            String respuesta=executeGet("https://www.sportsapp.example/mobileapp/loginmapp?getPRODetails="+idPro+"&token="+token);

            if(respuesta!=null){
                try {
                    plist = Plist.fromXml(respuesta);
                    // A reply carrying "error" is reported as null, the same as a transport or
                    // parse failure.
                    if(plist.get("error")!=null){
                        plist=null;
                    }

                } catch (XmlParseException e) {
                    e.printStackTrace();
                }
            }
        }catch(Exception ex){
            ex.printStackTrace();
        }
        return plist;
    }

    public ArrayList<HashMap<String, Object>> getPROEvents(String idPro, String token) {
        ArrayList<HashMap<String, Object>> eventos=null;
        try{
            String respuesta=executeGet("https://www.sportsapp.example/mobileapp/loginmapp?getPROEvents="+idPro+"&token="+token);

            if(respuesta!=null){
                Map<String, Object> plist;
                try {
                    plist = Plist.fromXml(respuesta);
                    // Null results from a server error, a reply without "events", or any failure.
                    // A non-null list is the parsed reply's own list.
                    if(plist.get("error")==null){
                        if(plist.get("events")!=null)
                            eventos=(ArrayList<HashMap<String, Object>>)plist.get("events");
                    }
                } catch (XmlParseException e) {
                    e.printStackTrace();
                }
            }
        }catch(Exception ex){
            ex.printStackTrace();
        }
        return eventos;
    }

    public Map<String, Object> getEventPermission(int idEvento, String token) {
        Map<String, Object> lista=null;

        try{

            String respuesta=executeGet("https://www.sportsapp.example/mobileapp/loginmapp?getEventPermission=1&idEvento="+idEvento+"&token="+token);

            if(respuesta!=null){

                try {
                    lista = Plist.fromXml(respuesta);
                } catch (XmlParseException e) {
                    e.printStackTrace();
                }
            }
        }catch(Exception ex){
            ex.printStackTrace();
        }
        return lista;
    }

    public Map<String, Object> checkPermissionContact(int idEvento, String token, List<String> emails, List<String> phones) {

        Map<String, Object> resultado=null;

        try{
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            nameValuePairs.add(new BasicNameValuePair("checkPermissionContact", "1"));
            // The event goes under "idEvent" here.
            nameValuePairs.add(new BasicNameValuePair("idEvent", ""+idEvento));
            nameValuePairs.add(new BasicNameValuePair("token", token));

            // Every address and number goes under the repeated keys "email" and "phone". Both
            // lists must be non-null; otherwise the exception is swallowed and null returned.
            for (String correo : emails) {
                nameValuePairs.add(new BasicNameValuePair("email", correo));
            }
            for (String telef : phones) {
                nameValuePairs.add(new BasicNameValuePair("phone", telef));
            }


            String respuesta=executePost("https://www.sportsapp.example/mobileapp/loginmapp", getQuery(nameValuePairs));

            if(respuesta!=null){

                try {
                    resultado = Plist.fromXml(respuesta);
                } catch (XmlParseException e) {
                    e.printStackTrace();
                }
            }
        }catch(Exception ex){
            ex.printStackTrace();
        }
        return resultado;
    }

    public Map<String, Object> joinEventWithFriends(int idEvento, String token, List<String> idsFriends, boolean online) {

        Map<String, Object> resultado=null;

        try{
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            nameValuePairs.add(new BasicNameValuePair("joinEventWithFriends", "1"));
            nameValuePairs.add(new BasicNameValuePair("idEvent", ""+idEvento));
            nameValuePairs.add(new BasicNameValuePair("token", token));
            nameValuePairs.add(new BasicNameValuePair("idiomaMovil", Utils.getIdiomaMovil()));
            nameValuePairs.add(new BasicNameValuePair("device", ""+ Utils.device));
            // "online" is sent only when true; its absence stands for false.
            if(online){
                nameValuePairs.add(new BasicNameValuePair("online", "1"));
            }

            // One repeated "idFriend" pair per friend; an empty list sends none.
            for (String id : idsFriends) {
                nameValuePairs.add(new BasicNameValuePair("idFriend", id));
            }

            String respuesta=executePost("https://www.sportsapp.example/mobileapp/actionmapp", getQuery(nameValuePairs));

            if(respuesta!=null){

                try {
                    resultado = Plist.fromXml(respuesta);
                } catch (XmlParseException e) {
                    e.printStackTrace();
                }
            }
        }catch(Exception ex){
            ex.printStackTrace();
        }
        return resultado;
    }

    public Map<String, Object> registerReferrer(int idEvento, String token, ContactoTelefono contacto) {
        Map<String, Object> resultado=null;

        try{
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            nameValuePairs.add(new BasicNameValuePair("registerReferrer", "1"));
            nameValuePairs.add(new BasicNameValuePair("idEvent", ""+idEvento));
            nameValuePairs.add(new BasicNameValuePair("token", token));
            nameValuePairs.add(new BasicNameValuePair("idiomaMovil", Utils.getIdiomaMovil()));
            nameValuePairs.add(new BasicNameValuePair("device", ""+ Utils.device));

            // contacto and both of its lists must be non-null; otherwise the exception is
            // swallowed and null returned.
            for (String id : contacto.getEmails()) {
                nameValuePairs.add(new BasicNameValuePair("email", id));
            }
            for (String id : contacto.getTelefonos()) {
                nameValuePairs.add(new BasicNameValuePair("phone", id));
            }
            // The name is sent after all addresses and numbers.
            nameValuePairs.add(new BasicNameValuePair("name", contacto.getNombre()));


            String respuesta=executePost("https://www.sportsapp.example/mobileapp/actionmapp", getQuery(nameValuePairs));

            if(respuesta!=null){

                try {
                    resultado = Plist.fromXml(respuesta);
                } catch (XmlParseException e) {
                    e.printStackTrace();
                }
            }
        }catch(Exception ex){
            ex.printStackTrace();
        }
        return resultado;
    }

    public Map<String, Object> activateNotificationsEvent(String token, int idEvento, int type, boolean activate) {

        Map<String, Object> resultado=null;

        try{
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            nameValuePairs.add(new BasicNameValuePair("activateNotificationsEvent", "1"));
            nameValuePairs.add(new BasicNameValuePair("token", token));
            nameValuePairs.add(new BasicNameValuePair("idEvent", idEvento+""));
            nameValuePairs.add(new BasicNameValuePair("type", type+""));
            // The boolean travels as "1" or "0"; activate=true sends activate=1.
            nameValuePairs.add(new BasicNameValuePair("activate", (activate ? 1:0)+""));
            nameValuePairs.add(new BasicNameValuePair("device", ""+ Utils.device));


            String respuesta=executePost("https://www.sportsapp.example/mobileapp/actionmapp", getQuery(nameValuePairs));

            if(respuesta!=null){

                try {
                    resultado = Plist.fromXml(respuesta);
                } catch (XmlParseException e) {
                    e.printStackTrace();
                }
            }
        }catch(Exception ex){
            ex.printStackTrace();
        }
        return resultado;
    }

    public Map<String, Object> activateNotificationChat(String token, int idChat, boolean activate) {

        Map<String, Object> resultado=null;

        try{
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            nameValuePairs.add(new BasicNameValuePair("activateNotificationChat", "1"));
            nameValuePairs.add(new BasicNameValuePair("token", token));
            nameValuePairs.add(new BasicNameValuePair("idChat", idChat+""));
            // Same "1"/"0" encoding as activateNotificationsEvent.
            nameValuePairs.add(new BasicNameValuePair("activate", (activate ? 1:0) +""));
            nameValuePairs.add(new BasicNameValuePair("device", ""+ Utils.device));


            String respuesta=executePost("https://www.sportsapp.example/mobileapp/actionmapp", getQuery(nameValuePairs));

            if(respuesta!=null){

                try {
                    resultado = Plist.fromXml(respuesta);
                } catch (XmlParseException e) {
                    e.printStackTrace();
                }
            }
        }catch(Exception ex){
            ex.printStackTrace();
        }
        return resultado;
    }

}
