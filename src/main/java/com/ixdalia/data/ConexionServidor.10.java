package com.ixdalia.data;
import android.util.Log;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.ixdalia.excepciones.ExceptionGeneral;
import com.ixdalia.modelo.EstadoInvitaciones;
import com.ixdalia.modelo.GrupoTodaInfo;
import com.ixdalia.modelo.JugadorGoles;
import com.ixdalia.modelo.JugadorSimplificado;
import com.ixdalia.modelo.ListaEspera;
import com.ixdalia.util.Utils;

import data.general.xmlwise.Plist;
import data.general.xmlwise.XmlParseException;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Failures are reported in three ways: the group and ban methods throw ExceptionGeneral, the
 * methods that return a raw body return "" (or "" / null in changePhotoGrupo), and the Map and
 * list getters return null.
 */
public class ConexionServidor {

    /**
     * Solicitar unirse a grupo
     */
    public int requestJoinGroup(String token, int idGrupo) throws ExceptionGeneral {
        // -1 is never returned. Every path that does not read funcionalidadBotonHeader ends in
        // ExceptionGeneral, so a returned value always comes from the server.
        int funcionalidad=-1;
        try {
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("requestJoinGroup", "1"));
            params.add(new BasicNameValuePair("token", token));
            params.add(new BasicNameValuePair("groupId", idGrupo + ""));

            String getQuery = getQuery(params);

            String xml = executePost("https://www.app-server.example/mobileapp/actionmapp", getQuery);
            try {
                Map<String, Object> m = Plist.fromXml(xml);
                try {
                    if (m.get("funcionalidadBotonHeader") != null) {
                        // The plist value must be an Integer. Any other type makes the cast throw,
                        // and the catch below turns that into ExceptionGeneral.
                        funcionalidad = (Integer) m.get("funcionalidadBotonHeader");
                    } else if (m.get("error")!=null){
                        String mensaje = (String) m.get("error");
                        throw new ExceptionGeneral(mensaje);
                    }else{
                        throw new ExceptionGeneral("Ha ocurrido un error, intentelo de nuevo mas tarde");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    throw new ExceptionGeneral("Ha ocurrido un error, intentelo de nuevo mas tarde");
                }
            } catch (XmlParseException e) {
                e.printStackTrace();
                throw new ExceptionGeneral("Ha ocurrido un error, intentelo de nuevo mas tarde");
            }

        } catch (Exception e) {
            throw new ExceptionGeneral("Ha ocurrido un error, intentelo de nuevo mas tarde");
        }

        return funcionalidad;

    }

    /**
     * Abandonar grupo
     */
    public int leaveGroup(String token, int idGrupo) throws ExceptionGeneral {
        // As in requestJoinGroup, the -1 default cannot reach the caller. Without
        // funcionalidadBotonHeader in the response, the method throws.
        int funcionalidad=-1;
        try {
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("leaveGroup", "1"));
            params.add(new BasicNameValuePair("token", token));
            params.add(new BasicNameValuePair("groupId", idGrupo + ""));

            String getQuery = getQuery(params);

            String xml = executePost("https://www.app-server.example/mobileapp/actionmapp", getQuery);
            try {
                Map<String, Object> m = Plist.fromXml(xml);
                try {
                    if (m.get("funcionalidadBotonHeader") != null) {
                        funcionalidad = (Integer) m.get("funcionalidadBotonHeader");
                    } else if (m.get("error")!=null){
                        String mensaje = (String) m.get("error");
                        throw new ExceptionGeneral(mensaje);
                    }else{
                        throw new ExceptionGeneral("Ha ocurrido un error, intentelo de nuevo mas tarde");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    throw new ExceptionGeneral("Ha ocurrido un error, intentelo de nuevo mas tarde");
                }
            } catch (XmlParseException e) {
                e.printStackTrace();
                throw new ExceptionGeneral("Ha ocurrido un error, intentelo de nuevo mas tarde");
            }

        } catch (Exception e) {
            throw new ExceptionGeneral("Ha ocurrido un error, intentelo de nuevo mas tarde");
        }

        return funcionalidad;

    }

    /**
     * Hacer administrador al jugador de un grupo
     */
    public void makeAdminGroup(String token, GrupoTodaInfo grupo, int jugadorIdNombrarAdmin) throws ExceptionGeneral {
        try {
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("makeAdminGroup", "1"));
            params.add(new BasicNameValuePair("token", token));
            params.add(new BasicNameValuePair("groupId", grupo.idGrupo + ""));
            params.add(new BasicNameValuePair("jugadorIdNombrarAdmin", jugadorIdNombrarAdmin + ""));

            String getQuery = getQuery(params);

            String xml = executePost("https://www.app-server.example/mobileapp/actionmapp", getQuery);
            try {
                Map<String, Object> m = Plist.fromXml(xml);
                try {
                    // grupo.administradores is replaced only after the whole "admins" array has
                    // been read. If any entry fails to cast, grupo keeps its previous
                    // administrators.
                    if (m.get("admins") != null) {
                        ArrayList<JugadorSimplificado> admins = new ArrayList<JugadorSimplificado>();
                        // Each entry is expected to be a dictionary with an Integer "id" and a
                        // String "nombreCompleto". The server list replaces the local one as a
                        // whole; it is not merged.
                        ArrayList pjs = (ArrayList)m.get("admins");
                        for(int i = 0; i < pjs.size(); i++){
                            HashMap pj = (HashMap)pjs.get(i);
                            JugadorSimplificado jugadorSimplificado = new JugadorSimplificado();
                            jugadorSimplificado.idJugador=(Integer)pj.get("id");
                            jugadorSimplificado.nombreCompleto=(String)pj.get("nombreCompleto");
                            admins.add(jugadorSimplificado);
                        }
                        grupo.administradores = admins;
                    } else if (m.get("error")!=null){
                        String mensaje = (String) m.get("error");
                        throw new ExceptionGeneral(mensaje);
                    }else{
                        throw new ExceptionGeneral("Ha ocurrido un error, intentelo de nuevo mas tarde");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    throw new ExceptionGeneral("Ha ocurrido un error, intentelo de nuevo mas tarde");
                }
            } catch (XmlParseException e) {
                e.printStackTrace();
                throw new ExceptionGeneral("Ha ocurrido un error, intentelo de nuevo mas tarde");
            }

        } catch (Exception e) {
            throw new ExceptionGeneral("Ha ocurrido un error, intentelo de nuevo mas tarde");
        }

    }

    /**
     * Eliminar miembro del grupo
     */
    public void deleteMemberGroup(String token, GrupoTodaInfo grupo, int jugadorIdEliminar) throws ExceptionGeneral {
        try {
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("deleteMemberGroup", "1"));
            params.add(new BasicNameValuePair("token", token));
            params.add(new BasicNameValuePair("groupId", grupo.idGrupo + ""));
            params.add(new BasicNameValuePair("jugadorIdEliminar", jugadorIdEliminar + ""));

            String getQuery = getQuery(params);

            String xml = executePost("https://www.app-server.example/mobileapp/actionmapp", getQuery);
            try {
                Map<String, Object> m = Plist.fromXml(xml);
                try {
                    // The member is removed from the local grupo only when the response has no
                    // "error" key. A parse failure leaves grupo untouched.
                    if (m.get("error")==null){
                        grupo.eliminarJugador(jugadorIdEliminar);
                    }else if (m.get("error")!=null){
                        String mensaje = (String) m.get("error");
                        throw new ExceptionGeneral(mensaje);
                    }else{
                        throw new ExceptionGeneral("Ha ocurrido un error, intentelo de nuevo mas tarde");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    throw new ExceptionGeneral("Ha ocurrido un error, intentelo de nuevo mas tarde");
                }
            } catch (XmlParseException e) {
                e.printStackTrace();
                throw new ExceptionGeneral("Ha ocurrido un error, intentelo de nuevo mas tarde");
            }

        } catch (Exception e) {
            throw new ExceptionGeneral("Ha ocurrido un error, intentelo de nuevo mas tarde");
        }

    }

    /**
     * Eliminar grupo
     */
    public String deleteGroup(String token, int idGrupo) {
        try {
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("deleteGroup", "1"));
            params.add(new BasicNameValuePair("token", token));
            // This action sends the group under "idGrupo", while the other group actions here use
            // "groupId".
            params.add(new BasicNameValuePair("idGrupo", idGrupo + ""));


            String getQuery = getQuery(params);

            String xml = executePost("https://www.app-server.example/mobileapp/actionmapp", getQuery);
            return xml;

        } catch (Exception e) {
            return "";
        }


    }

    /**
     * Eliminar amigo
     */
    public void deleteFriend(String token, int idFriend) throws ExceptionGeneral {
        try {
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("deleteFriend", "1"));
            params.add(new BasicNameValuePair("token", token));
            params.add(new BasicNameValuePair("idFriend", idFriend + ""));


            String getQuery = getQuery(params);

            String xml = executePost("https://www.app-server.example/mobileapp/actionmapp", getQuery);
            try {
                // Success means the body is exactly "OK", ignoring case. A null body or any other
                // text, including a plist, throws ExceptionGeneral.
                if (xml != null && xml.equalsIgnoreCase("OK")) {

                } else {
                    throw new ExceptionGeneral("Ha ocurrido un error, intentelo de nuevo mas tarde");
                }

            } catch (Exception e) {
                e.printStackTrace();
                throw new ExceptionGeneral("Ha ocurrido un error, intentelo de nuevo mas tarde");
            }

        } catch (IOException e) {
            throw new ExceptionGeneral("Ha ocurrido un error, intentelo de nuevo mas tarde");
        }

    }


    /**
     * Bloquear jugador
     */
    public void banPlayer(String token, int idPlayerA_bloquear) throws ExceptionGeneral {
        try {
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("banPlayer", "1"));
            params.add(new BasicNameValuePair("token", token));
            params.add(new BasicNameValuePair("banPlayerId", idPlayerA_bloquear + ""));


            String getQuery = getQuery(params);

            // Ban and unban post to actionmapp29, not actionmapp. Their success check expects a
            // plain "OK" body rather than a plist.
            String xml = executePost("https://www.app-server.example/mobileapp/actionmapp29", getQuery);
            try {
                if (xml != null && xml.equalsIgnoreCase("OK")) {

                } else {
                    throw new ExceptionGeneral("Ha ocurrido un error, intentelo de nuevo mas tarde");
                }

            } catch (Exception e) {
                e.printStackTrace();
                throw new ExceptionGeneral("Ha ocurrido un error, intentelo de nuevo mas tarde");
            }

        } catch (IOException e) {
            throw new ExceptionGeneral("Ha ocurrido un error, intentelo de nuevo mas tarde");
        }

    }


    /**
     * Desbloquear jugador
     */
    public void unbanPlayer(String token, int idPlayerA_bloquear) throws ExceptionGeneral {
        try {
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("unBanPlayer", "1"));
            params.add(new BasicNameValuePair("token", token));
            // The unban key is "unBanPlayerId", with a capital B. It is not the "banPlayerId" key
            // used by banPlayer.
            params.add(new BasicNameValuePair("unBanPlayerId", idPlayerA_bloquear + ""));


            String getQuery = getQuery(params);

            String xml = executePost("https://www.app-server.example/mobileapp/actionmapp29", getQuery);
            try {
                if (xml != null && xml.equalsIgnoreCase("OK")) {

                } else {
                    throw new ExceptionGeneral("Ha ocurrido un error, intentelo de nuevo mas tarde");
                }

            } catch (Exception e) {
                e.printStackTrace();
                throw new ExceptionGeneral("Ha ocurrido un error, intentelo de nuevo mas tarde");
            }

        } catch (IOException e) {
            throw new ExceptionGeneral("Ha ocurrido un error, intentelo de nuevo mas tarde");
        }

    }




    /**
     * Acepta o rechaza un nuevo recomendado
     */
    public String acceptFriendRecommended(String token, int idRecomendado, boolean aceptar) {
        try {
            // 3 is only the initial capacity; the list grows to hold all four parameters.
            List<NameValuePair> params = new ArrayList<NameValuePair>(3);
            params.add(new BasicNameValuePair("acceptFriendRecommended", "1"));
            params.add(new BasicNameValuePair("token", token));
            params.add(new BasicNameValuePair("idRecomendado", idRecomendado+ ""));


            // The flag is inverted for the server: aceptar=true sends rechazar=0, and
            // aceptar=false sends rechazar=1.
            if(aceptar)
                params.add(new BasicNameValuePair("rechazar", "0"));
            else
                params.add(new BasicNameValuePair("rechazar", "1"));


            String getQuery = getQuery(params);

            String xml = executePost("https://www.app-server.example/mobileapp/actionmapp", getQuery);
            return xml;

        } catch (Exception e) {
            return "";
        }
    }



    /**
     * Returns the parsed plist, or null if the request fails, the body is null, or it cannot be
     * parsed. A null pais also ends in null, because replaceAll throws inside the try.
     */
    public Map<String, Object> validatePhone(String token, String phone, String pais){
        String xml=null;
        Map<String, Object> result=null;
        try{
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("validatePhone", "1"));
            params.add(new BasicNameValuePair("token", token));
            params.add(new BasicNameValuePair("telefono", phone));
            // The country code is sent without plus signs, e.g. "+34" becomes "34". The "\\+"
            // escape is needed because replaceAll takes a regex.
            pais=pais.replaceAll("\\+","");
            params.add(new BasicNameValuePair("codigopais", pais));
            params.add(new BasicNameValuePair("device", String.valueOf(Utils.device)));
            params.add(new BasicNameValuePair("idiomaMovil", Utils.getIdiomaMovil()));

            String getQuery = getQuery(params);
            xml =executePost("https://www.app-server.example/mobileapp/actionmapp13", getQuery);
            if(xml!=null){
                try {
                    result=Plist.fromXml(xml);
                } catch (XmlParseException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
        }

        return result;

    }

    /**
     * Same contract as validatePhone: the parsed plist, or null on any failure.
     */
    public Map<String, Object> validateCodePhone(String token, String code){
        String xml=null;
        Map<String, Object> result=null;
        try{
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("validateCodePhone", "1"));
            params.add(new BasicNameValuePair("token", token));
            params.add(new BasicNameValuePair("codigo", code));
            params.add(new BasicNameValuePair("device", String.valueOf(Utils.device)));
            params.add(new BasicNameValuePair("idiomaMovil", Utils.getIdiomaMovil()));

            String getQuery = getQuery(params);
            xml =executePost("https://www.app-server.example/mobileapp/actionmapp13", getQuery);
            if(xml!=null){
                try {
                    result=Plist.fromXml(xml);
                } catch (XmlParseException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
        }

        return result;

    }


    /**
     * Returns the parsed plist, or null on any failure. The caller has to read the server's own
     * keys to learn the outcome.
     */
    public Map<String, Object> elegirParejaPadel(String token, int idEvento, int idJugador, int idPareja){
        String xml=null;
        Map<String, Object> result=null;
        try{
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("elegirParejaPadel", "1"));
            params.add(new BasicNameValuePair("token", token));
            params.add(new BasicNameValuePair("idEvento", String.valueOf(idEvento)));
            params.add(new BasicNameValuePair("idJugador", String.valueOf(idJugador)));
            params.add(new BasicNameValuePair("idPareja", String.valueOf(idPareja)));
            params.add(new BasicNameValuePair("device", String.valueOf(Utils.device)));
            params.add(new BasicNameValuePair("idiomaMovil", Utils.getIdiomaMovil()));

            String getQuery = getQuery(params);
            xml =executePost("https://www.app-server.example/mobileapp/actionmapp13", getQuery);
            if(xml!=null){
                try {
                    result=Plist.fromXml(xml);
                } catch (XmlParseException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
        }

        return result;

    }
    /**
     * Same contract as elegirParejaPadel, without the partner id.
     */
    public Map<String, Object> eliminarParejaPadel(String token, int idEvento, int idJugador){
        String xml=null;
        Map<String, Object> result=null;
        try{
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("eliminarParejaPadel", "1"));
            params.add(new BasicNameValuePair("token", token));
            params.add(new BasicNameValuePair("idEvento", String.valueOf(idEvento)));
            params.add(new BasicNameValuePair("idJugador", String.valueOf(idJugador)));
            params.add(new BasicNameValuePair("device", String.valueOf(Utils.device)));
            params.add(new BasicNameValuePair("idiomaMovil", Utils.getIdiomaMovil()));

            String getQuery = getQuery(params);
            xml =executePost("https://www.app-server.example/mobileapp/actionmapp13", getQuery);
            if(xml!=null){
                try {
                    result=Plist.fromXml(xml);
                } catch (XmlParseException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
        }

        return result;

    }


    /**
     * Unlike the other actions, token and idGrupo travel in the URL query and only the image goes
     * in the multipart body. The server reads the file from the "userfile" field.
     */
    public String changePhotoGrupo(String token, String fileName, String photoFileName, int idGrupo){
        String xml="";
        File file = null;

        file = new File(fileName);
        // The part is always labelled image/jpeg, whatever the file's real format.
        final MediaType MEDIA_TYPE_JPEG = MediaType.parse("image/jpeg");

        RequestBody requestBody = new MultipartBuilder()
                .type(MultipartBuilder.FORM)
                .addFormDataPart("userfile", photoFileName,
                        RequestBody.create(MEDIA_TYPE_JPEG, file))
                .build();

        // Building the request does not read the file. The file is read when execute() sends the
        // body, so a missing file surfaces there as an IOException.
        Request request = new Request.Builder()
                .url("https://www.app-server.example/mobileapp/actionmapp13?changeClubBadgeAndroid=1&token="+token+"&idGrupo="+idGrupo)
                .post(requestBody)
                .build();
        OkHttpClient client = new OkHttpClient();
        try {
            // execute() is synchronous and blocks the calling thread until the response arrives.
            com.squareup.okhttp.Response response = client.newCall(request).execute();
            // string() reads the whole body into memory and closes it. The response needs no
            // separate close.
            xml=response.body().string();

        } catch (IOException e) {
            e.printStackTrace();
        }
        // On IOException this returns "", the value xml was initialised with.
        return xml;
    }

    /**
     * Servicio para subir los resultados jugador y set x set
     */
    public String sendScoresGame(String token, int resulta, int resultb, ArrayList<JugadorGoles> jugadorGoles, ArrayList<Integer> setsGanadosA, ArrayList<Integer> setsGanadosB, int eventoID) {
        try {
            List<NameValuePair> params = new ArrayList<NameValuePair>(3);
            params.add(new BasicNameValuePair("sendScoresGame", "1"));
            params.add(new BasicNameValuePair("token", token));
            params.add(new BasicNameValuePair("eventoID", eventoID+""));
            params.add(new BasicNameValuePair("resulta", resulta+""));
            params.add(new BasicNameValuePair("resultb", resultb+""));

            // Each scorer becomes its own parameter named after the player id. For example, player
            // 42 with 3 goals sends score42=3. Null lists are skipped, so players, sets A and sets
            // B are each optional.
            if(jugadorGoles!=null) {
                for(int i=0; i<jugadorGoles.size(); i++){
                    params.add(new BasicNameValuePair("score"+jugadorGoles.get(i).idJugador, jugadorGoles.get(i).goles+""));
                }
            }

            if(setsGanadosA!=null) {
                for(int i=0; i<setsGanadosA.size(); i++){
                    // Set numbers are 1-based. Index 0 of setsGanadosA is sent as score_a_1, and
                    // index 2 as score_a_3.
                    String nombreVariable="score_a_"+(i+1);
                    String valor=String.valueOf(setsGanadosA.get(i));
                    params.add(new BasicNameValuePair(nombreVariable, valor));
                }
            }

            // Team B sets follow the same numbering as team A, as score_b_1, score_b_2 and so on.
            // The two lists are sent independently, so they may differ in length.
            if(setsGanadosB!=null) {
                for(int i=0; i<setsGanadosB.size(); i++){
                    String nombreVariable="score_b_"+(i+1);
                    String valor=String.valueOf(setsGanadosB.get(i));
                    params.add(new BasicNameValuePair(nombreVariable, valor));
                }
            }


            String getQuery = getQuery(params);

            String xml = executePost("https://www.app-server.example/mobileapp/actionmapp", getQuery);
            return xml;

        } catch (Exception e) {
            return "";
        }


    }



    /**
     * Returns null if the request throws or the response cannot be parsed or cast. It returns an
     * empty list when the server body is null. It returns a filled list on success.
     */
    public ArrayList<EstadoInvitaciones> getEstadoInvitaciones(String token, int eventoID, String idiomaMovil){
        ArrayList<EstadoInvitaciones> estadoInvitaciones = new ArrayList<EstadoInvitaciones>();
        ArrayList<EstadoInvitaciones> resultado = null;
        String xml;
        try{
            xml = executeGet("https://www.app-server.example/mobileapp/loginmapp?"+"getStateInvitations=1&token="+token+"&eventoId="+eventoID+"&idiomaMovil="+idiomaMovil+Utils.informacionAdicionalDevice);
            if(xml!=null){
                try {
                    Map<String, Object> m=Plist.fromXml(xml);
                    try {
                        // A missing "invitaciones" key makes size() throw, and the method then
                        // returns null rather than an empty list.
                        ArrayList<HashMap<String, Object>> jugadoresHashMap = (ArrayList<HashMap<String, Object>>) m.get("invitaciones");
                        for(int i = 0; i<jugadoresHashMap.size(); i++){
                                // photoUrl is appended to a fixed profile-image base path.
                                // photoUrl2 is passed through as sent by the server.
                                estadoInvitaciones.add(new EstadoInvitaciones((Integer)jugadoresHashMap.get(i).get("id"), (Integer)jugadoresHashMap.get(i).get("idInvitacion"), (String)jugadoresHashMap.get(i).get("nombre"), (String)jugadoresHashMap.get(i).get("apellidos"), (Integer)jugadoresHashMap.get(i).get("estado"), (Integer)jugadoresHashMap.get(i).get("tipo"), "https://images.app-server.example/PROFILES/players/xxl/"+jugadoresHashMap.get(i).get("photoUrl"), (String)jugadoresHashMap.get(i).get("photoUrl2"), (String)jugadoresHashMap.get(i).get("comentario")));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Any invitation already added is discarded. The caller never gets a
                        // partial list.
                        estadoInvitaciones=null;
                    }
                } catch (XmlParseException e) {
                    e.printStackTrace();
                    estadoInvitaciones=null;
                }
            }
            resultado = estadoInvitaciones;

        } catch (Exception e) {
            e.printStackTrace();
            Log.d("xxx", "AAA: Log2");

        }
        return resultado;
    }

    /**
     * RECUPERAR PASSWORD
     */
    public String recoveryPass(String emailuser){
        try {
            List<NameValuePair> params = new ArrayList<NameValuePair>(3);
            params.add(new BasicNameValuePair("recoveryPass", "1"));
            params.add(new BasicNameValuePair("emailuser", emailuser));

            String getQuery = getQuery(params);

            String xml = executePost("https://www.app-server.example/mobileapp/actionmapp", getQuery);
            return xml;

        } catch (Exception e) {
            return "";
        }


    }


    /**
     * validateRecoverPass
     */
    public String validateRecoverPass(String email, String passNueva){
        try {
            List<NameValuePair> params = new ArrayList<NameValuePair>(3);
            params.add(new BasicNameValuePair("validateRecoverPass", "1"));
            // The email is sent under the key "c", not "emailuser" as in recoveryPass.
            params.add(new BasicNameValuePair("c", email));
            params.add(new BasicNameValuePair("newpass", passNueva));

            String getQuery = getQuery(params);

            String xml = executePost("https://www.app-server.example/mobileapp/actionmapp", getQuery);
            return xml;

        } catch (Exception e) {
            return "";
        }


    }




    /**
     * Same contract as getEstadoInvitaciones: null on request or parse failure, an empty list on a
     * null body, otherwise the full list.
     */
    public ArrayList<ListaEspera> getListaEspera(String token, int eventoID, String idiomaMovil){
        ArrayList<ListaEspera> listaEspera = new ArrayList<ListaEspera>();
        ArrayList<ListaEspera> resultado = null;
        String xml;
        try{
            xml = executeGet("https://www.app-server.example/mobileapp/loginmapp?"+"getWaitingList=1&token="+token+"&eventoId="+eventoID+"&idiomaMovil="+idiomaMovil+Utils.informacionAdicionalDevice);
            if(xml!=null){
                try {
                    Map<String, Object> m=Plist.fromXml(xml);
                    try {
                        ArrayList<HashMap<String, Object>> listaEsperaSC = (ArrayList<HashMap<String, Object>>) m.get("listaEspera");
                        for(int i = 0; i<listaEsperaSC.size(); i++){
                            // As with invitations, only photoUrl gets the profile-image base path.
                            // photoUrl2 is passed as received.
                            listaEspera.add(new ListaEspera((Integer)listaEsperaSC.get(i).get("id"), (Integer)listaEsperaSC.get(i).get("idInscripcionListaEspera"), (String)listaEsperaSC.get(i).get("telefono"), (String)listaEsperaSC.get(i).get("fechaInscripcion"), (String)listaEsperaSC.get(i).get("nombre"), (String)listaEsperaSC.get(i).get("apellidos"), "https://images.app-server.example/PROFILES/players/xxl/"+listaEsperaSC.get(i).get("photoUrl"), (String)listaEsperaSC.get(i).get("photoUrl2")));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Setting the list to null drops any entries read before the failure, so
                        // callers see all or nothing.
                        listaEspera=null;
                    }
                } catch (XmlParseException e) {
                    e.printStackTrace();
                    listaEspera=null;
                }
            }
            resultado = listaEspera;

        } catch (Exception e) {
            e.printStackTrace();
            Log.d("xxx", "AAA: Log2");

        }
        return resultado;
    }

    /**
     * Servicio para Aceptar un jugador de la lista de espera
     */
    public String acceptPlayerWaitingList(String token, int idEvento, int idJugadorPulsado) {
        try {
            List<NameValuePair> params = new ArrayList<NameValuePair>(3);
            params.add(new BasicNameValuePair("acceptPlayerWaitingList", "1"));
            params.add(new BasicNameValuePair("token", token));
            // This call also sends device and versionApp, which the other POST actions in this
            // class do not send.
            params.add(new BasicNameValuePair("device", Utils.device + ""));
            params.add(new BasicNameValuePair("versionApp", Utils.versionApp));
            params.add(new BasicNameValuePair("idEvento", idEvento + ""));
            params.add(new BasicNameValuePair("idJugadorPulsado", idJugadorPulsado + ""));


            String getQuery = getQuery(params);

            String xml = executePost("https://www.app-server.example/mobileapp/actionmapp", getQuery);
            return xml;

        } catch (Exception e) {
            return "";
        }
    }

}
