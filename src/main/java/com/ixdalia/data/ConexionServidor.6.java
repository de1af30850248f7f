package com.ixdalia.data;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;
import com.ixdalia.modelo.Deporte;
import com.ixdalia.modelo.JugadorGrupoSimplificado;
import com.ixdalia.modelo.VotoMVP;
import com.ixdalia.util.Utils;

import data.general.xmlwise.Plist;
import data.general.xmlwise.XmlParseException;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

/**
 * Each request is a form POST whose first pair is the action name set to "1", followed by the
 * session token. Calls go to one of three endpoints (actionmapp, actionmapp13, loginmapp), and
 * each method keeps the one it uses. Most methods swallow exceptions and return "" (or null for
 * the map-returning call), so callers must treat an empty result as failure.
 */
public class ConexionServidor {

    /**
     * Returns the parsed plist as a map. The result is null when executePost yields null, when the
     * XML cannot be parsed, or when any exception is thrown.
     */
    public Map<String, Object> randomizeTeamsOrder(String token, int idEvento) {
        Map<String, Object> mapaResultado = null;

        try {
            List<NameValuePair> params = new ArrayList<>();
            params.add(new BasicNameValuePair("randomizeTeamsOrder", "1"));
            params.add(new BasicNameValuePair("token", token));
            params.add(new BasicNameValuePair("idEvento", String.valueOf(idEvento)));
            params.add(new BasicNameValuePair("device", String.valueOf(Utils.device)));
            params.add(new BasicNameValuePair("idiomaMovil", Utils.getIdiomaMovil()));

            String resultEvent = executePost("https://www.sports-backend.example/mobileapp/actionmapp13", getQuery(params));

            // Parsing is attempted only on a non-null response, so a null reply leaves the result
            // null instead of throwing.
            if (resultEvent != null) {
                try {
                    mapaResultado = Plist.fromXml(resultEvent);
                } catch (XmlParseException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception ae) {
        }
        return mapaResultado;
    }

    /**
     * Returns whatever executePost yields. The result stays "" only if an exception is thrown
     * before the assignment.
     */
    public String cambioNombreEquipo(String token, int idEvento, int equipo, String nombreNuevo) {
        String result = "";

        try {
            List<NameValuePair> params = new ArrayList<NameValuePair>(3);
            params.add(new BasicNameValuePair("cambioNombreEquipo", "1"));
            params.add(new BasicNameValuePair("token", token));
            params.add(new BasicNameValuePair("idEvento", "" + idEvento));
            params.add(new BasicNameValuePair("equipo", "" + equipo));
            params.add(new BasicNameValuePair("nombreNuevo", nombreNuevo));

            result = executePost("https://www.sports-backend.example/mobileapp/actionmapp", getQuery(params));

        } catch (Exception ae) {
        }
        return result;
    }

    public String eliminarEvento(String token, int idEvento) {
        String result = "";

        try {
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("eliminarEvento", "1"));
            params.add(new BasicNameValuePair("token", token));
            params.add(new BasicNameValuePair("idEvento", "" + idEvento));

            result = executePost("https://www.sports-backend.example/mobileapp/actionmapp", getQuery(params));

        } catch (Exception ae) {
        }
        return result;
    }

    /**
     * Unlike its neighbours, this posts directly through a new Apache client, with the form
     * encoded as UTF-8 and the response body decoded as UTF-8. Only IOException is caught, so any
     * other exception reaches the caller.
     */
    public String removeWaitList(String token, int idEvento) {
        String myURL = "https://www.sports-backend.example/mobileapp/actionmapp";
        HttpClient myClient = new DefaultHttpClient();
        HttpPost myConnection = new HttpPost(myURL);

        try {
            List<NameValuePair> params = new ArrayList<NameValuePair>(3);
            params.add(new BasicNameValuePair("removeWaitList", "1"));
            params.add(new BasicNameValuePair("token", token));
            params.add(new BasicNameValuePair("idEvento", "" + idEvento));
            myConnection.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
            HttpResponse respuesta = myClient.execute(myConnection);
            return EntityUtils.toString(respuesta.getEntity(), "UTF-8");
        } catch (IOException e) {
            return "";
        }
    }

    public String addWaitList(String token, int idEvento) {
        String result = "";

        try {
            List<NameValuePair> params = new ArrayList<NameValuePair>(3);
            params.add(new BasicNameValuePair("addWaitList", "1"));
            params.add(new BasicNameValuePair("token", token));
            params.add(new BasicNameValuePair("idEvento", "" + idEvento));

            result = executePost("https://www.sports-backend.example/mobileapp/actionmapp", getQuery(params));

        } catch (Exception ae) {
        }
        return result;
    }

    public String requestPlayEvent(String token, int idEvento) {
        String result = "";

        try {
            List<NameValuePair> params = new ArrayList<NameValuePair>(3);
            params.add(new BasicNameValuePair("requestPlayEvent", "1"));
            params.add(new BasicNameValuePair("token", token));
            params.add(new BasicNameValuePair("idEvento", "" + idEvento));

            result = executePost("https://www.sports-backend.example/mobileapp/actionmapp", getQuery(params));

        } catch (Exception ae) {
        }
        return result;
    }

    public String sendInvitationFriend(String token, int idDestinatario) {
        String result = "";

        try {
            List<NameValuePair> params = new ArrayList<NameValuePair>(3);
            params.add(new BasicNameValuePair("sendInvitationFriend", "1"));
            params.add(new BasicNameValuePair("token", token));
            params.add(new BasicNameValuePair("idDestinatario", "" + idDestinatario));

            result = executePost("https://www.sports-backend.example/mobileapp/actionmapp", getQuery(params));

        } catch (Exception ae) {
        }
        return result;
    }

    public String makeFollower(String token, int idFav) {
        String result = "";

        try {
            List<NameValuePair> params = new ArrayList<NameValuePair>(3);
            params.add(new BasicNameValuePair("makeFollower", "1"));
            params.add(new BasicNameValuePair("token", token));
            // the id is always sent without its sign
            if (idFav < 0)
                idFav = -idFav;
            // Integer.MIN_VALUE has no positive counterpart, so negating it leaves it unchanged
            // and it is sent negative.
            params.add(new BasicNameValuePair("idPro", "" + idFav));

            result = executePost("https://www.sports-backend.example/mobileapp/actionmapp", getQuery(params));

        } catch (Exception ae) {
        }
        return result;
    }

    public String unFollow(String token, int idFav) {
        String result = "";

        try {
            List<NameValuePair> params = new ArrayList<NameValuePair>(3);
            params.add(new BasicNameValuePair("unFollow", "1"));
            params.add(new BasicNameValuePair("token", token));
            // the id is always sent without its sign
            if (idFav < 0)
                idFav = -idFav;
            // Integer.MIN_VALUE stays negative after negation and is sent as is.
            params.add(new BasicNameValuePair("idPro", "" + idFav));

            result = executePost("https://www.sports-backend.example/mobileapp/actionmapp", getQuery(params));

        } catch (Exception ae) {
        }
        return result;
    }

    /**
     * One idDestinatario pair is added per player, repeating the same key. Only IOException is
     * caught, so players must not be null.
     */
    public String sendInvitationsFriend(String token, ArrayList<JugadorGrupoSimplificado> players, int idActivity) {
        try {
            List<NameValuePair> params = new ArrayList<NameValuePair>(3);
            params.add(new BasicNameValuePair("sendInvitationsFriend", "1"));
            params.add(new BasicNameValuePair("token", token));
            for (JugadorGrupoSimplificado jugador : players) {
                params.add(new BasicNameValuePair("idDestinatario", "" + jugador.id));
            }
            params.add(new BasicNameValuePair("idActivity", "" + idActivity));
            return executePost("https://www.sports-backend.example/mobileapp/actionmapp", getQuery(params));
        } catch (IOException e) {
            return "";
        }
    }

    public String mandarInvitacionEvento(String token, int idEvento, ArrayList<Integer> destinatarios, String invitationText) {
        String result = "";

        try {
            List<NameValuePair> params = new ArrayList<NameValuePair>(3);
            params.add(new BasicNameValuePair("mandarInvitacionEvento", "1"));
            params.add(new BasicNameValuePair("token", token));
            params.add(new BasicNameValuePair("idEvento", "" + idEvento));
            params.add(new BasicNameValuePair("comentario", invitationText));

            // One "destinatario" pair per recipient, in list order. An empty list sends none, and
            // a null list throws into the catch, so the method returns "".
            for (int i = 0; i < destinatarios.size(); i++)
                params.add(new BasicNameValuePair("destinatario", "" + String.valueOf(destinatarios.get(i))));

            result = executePost("https://www.sports-backend.example/mobileapp/actionmapp", getQuery(params));

        } catch (Exception ae) {
        }
        return result;
    }

    public String mandarInvitacionGrupo(String token, int idGroup, ArrayList<Integer> destinatarios, String invitationText) {
        String result = "";

        try {
            List<NameValuePair> params = new ArrayList<NameValuePair>(3);
            params.add(new BasicNameValuePair("mandarInvitacionGrupo", "1"));
            params.add(new BasicNameValuePair("token", token));
            params.add(new BasicNameValuePair("idGrupo", "" + idGroup));

            // One "destinatario" pair per recipient. This call, unlike the event invitation,
            // carries no comment text.
            for (int i = 0; i < destinatarios.size(); i++)
                params.add(new BasicNameValuePair("destinatario", "" + String.valueOf(destinatarios.get(i))));

            result = executePost("https://www.sports-backend.example/mobileapp/actionmapp", getQuery(params));

        } catch (Exception ae) {
        }
        return result;
    }

    public String confirmSlot(String token, int idEvento) {
        String result = "";

        try {
            List<NameValuePair> params = new ArrayList<NameValuePair>(3);
            params.add(new BasicNameValuePair("confirmSlot", "1"));
            params.add(new BasicNameValuePair("token", token));
            // This action expects the event id under "eventId", not "idEvento".
            params.add(new BasicNameValuePair("eventId", "" + idEvento));

            result = executePost("https://www.sports-backend.example/mobileapp/actionmapp", getQuery(params));

        } catch (Exception ae) {
        }
        return result;
    }

    public String confirmSlotOrg(String token, int idEvento, int idJugadorConfirmar) {
        String result = "";

        try {
            List<NameValuePair> params = new ArrayList<NameValuePair>(3);
            params.add(new BasicNameValuePair("confirmSlotOrg", "1"));
            params.add(new BasicNameValuePair("token", token));
            // Uses "eventId" like confirmSlot, while the player to confirm goes under
            // idJugadorConfirmar.
            params.add(new BasicNameValuePair("eventId", "" + idEvento));
            params.add(new BasicNameValuePair("idJugadorConfirmar", "" + idJugadorConfirmar));

            result = executePost("https://www.sports-backend.example/mobileapp/actionmapp", getQuery(params));

        } catch (Exception ae) {
        }
        return result;
    }

    public String llevoBalon(String token, int idEvento) {
        String result = "";

        try {
            List<NameValuePair> params = new ArrayList<NameValuePair>(3);
            params.add(new BasicNameValuePair("llevoBalon", "1"));
            params.add(new BasicNameValuePair("token", token));
            params.add(new BasicNameValuePair("idEvento", "" + idEvento));

            result = executePost("https://www.sports-backend.example/mobileapp/actionmapp", getQuery(params));

        } catch (Exception ae) {
        }
        return result;
    }

    /**
     * rechazar is the inverse of aceptar: accepting sends "0" and declining sends "1". Only
     * IOException is caught here.
     */
    public String acceptInvitation(String token, int idInvitacion, boolean aceptar) {
        try {
            List<NameValuePair> params = new ArrayList<NameValuePair>(3);
            params.add(new BasicNameValuePair("acceptInvitation", "1"));
            params.add(new BasicNameValuePair("token", token));
            params.add(new BasicNameValuePair("device", "" + Utils.device));
            params.add(new BasicNameValuePair("versionApp", Utils.versionApp));

            params.add(new BasicNameValuePair("idInvitacion", "" + idInvitacion));
            if (aceptar) {
                params.add(new BasicNameValuePair("rechazar", "0"));
            } else {
                params.add(new BasicNameValuePair("rechazar", "1"));
            }
            return executePost("https://www.sports-backend.example/mobileapp/actionmapp13", getQuery(params));
        } catch (IOException e) {
            return "";
        }
    }

    public String replyMessage(String token, int idConversacion, String message) {
        String result = "";

        try {
            List<NameValuePair> params = new ArrayList<NameValuePair>(3);
            params.add(new BasicNameValuePair("replyMessage", "1"));
            params.add(new BasicNameValuePair("token", token));
            // The key is spelled "conversacionID" here, while deleteMessage uses "idConversacion".
            // Each action keeps its own spelling.
            params.add(new BasicNameValuePair("conversacionID", "" + idConversacion));
            params.add(new BasicNameValuePair("body", message));

            result = executePost("https://www.sports-backend.example/mobileapp/actionmapp", getQuery(params));

        } catch (Exception ae) {
        }
        return result;
    }

    public String sendFirebaseToken(String token, String firebaseToken) {
        String result = "";

        try {
            List<NameValuePair> params = new ArrayList<NameValuePair>(3);
            // The action name is used exactly as the server expects it. The Firebase token is sent
            // as idDevice.
            params.add(new BasicNameValuePair("sendIdDeviceAndoid", "1"));
            params.add(new BasicNameValuePair("token", token));
            params.add(new BasicNameValuePair("idDevice", firebaseToken));
            params.add(new BasicNameValuePair("device", "" + Utils.device));
            params.add(new BasicNameValuePair("versionApp", Utils.versionApp));

            result = executePost("https://www.sports-backend.example/mobileapp/actionmapp", getQuery(params));

        } catch (Exception ae) {
        }
        return result;
    } 

    public String sendnewaccess(String token, Double lat, Double lon) {
        String result = "";

        try {
            List<NameValuePair> params = new ArrayList<NameValuePair>(3);
            params.add(new BasicNameValuePair("sendnewaccess", "1"));
            params.add(new BasicNameValuePair("token", token));
            params.add(new BasicNameValuePair("device", "" + Utils.device));
            params.add(new BasicNameValuePair("versionApp", Utils.versionApp));
            // The null checks must come before the comparisons with 0, because comparing a null
            // Double unboxes it and throws. If either coordinate is missing or exactly zero,
            // neither lat nor lon is sent.
            if (lat != null && lat != 0 && lon != null && lon != 0) {
                params.add(new BasicNameValuePair("lat", "" + lat));
                params.add(new BasicNameValuePair("lon", "" + lon));
            }

            // This goes to the login endpoint, not actionmapp, along with device and app version.
            result = executePost("https://www.sports-backend.example/mobileapp/loginmapp", getQuery(params));

        } catch (Exception ae) {
        }
        return result;
    }

    public String sendMessage(String token, ArrayList<Integer> destinatarios, String subject, String message) {
        String result = "";

        try {
            List<NameValuePair> params = new ArrayList<NameValuePair>(3);
            params.add(new BasicNameValuePair("sendMessage", "1"));
            params.add(new BasicNameValuePair("token", token));
            // With a null recipient list the message is sent with no destinatario pairs at all.
            if (destinatarios != null) {
                for (int i = 0; i < destinatarios.size(); i++)
                    params.add(new BasicNameValuePair("destinatario", "" + String.valueOf(destinatarios.get(i))));
            }
            params.add(new BasicNameValuePair("subject", subject));

            params.add(new BasicNameValuePair("body", message));
            result = executePost("https://www.sports-backend.example/mobileapp/actionmapp", getQuery(params));

        } catch (Exception ae) {
        }
        return result;
    }

    public String addPlayersEvent(String token, int idEvento, ArrayList<Integer> registrados, ArrayList<String> noRegistrados, int equipo) {
        String result = "";
        try {
            List<NameValuePair> params = new ArrayList<NameValuePair>(3);
            params.add(new BasicNameValuePair("addPlayersEvent", "1"));
            params.add(new BasicNameValuePair("token", token));
            params.add(new BasicNameValuePair("device", "" + Utils.device));
            params.add(new BasicNameValuePair("versionApp", Utils.versionApp));

            params.add(new BasicNameValuePair("idEvento", "" + idEvento));

            // Registered players go out as repeated "registrado" ids and unregistered ones as
            // repeated "noRegistrado" strings. A null list simply adds none.
            if (registrados != null) {
                for (int j = 0; j < registrados.size(); j++) {
                    params.add(new BasicNameValuePair("registrado", "" + String.valueOf(registrados.get(j))));
                }
            }
            if (noRegistrados != null) {
                for (int j = 0; j < noRegistrados.size(); j++) {
                    params.add(new BasicNameValuePair("noRegistrado", noRegistrados.get(j)));
                }
            }
            // A team of 0 or below means no team, and the equipo key is then left out.
            if (equipo > 0)
                params.add(new BasicNameValuePair("equipo", "" + equipo));
            result = executePost("https://www.sports-backend.example/mobileapp/actionmapp13", getQuery(params));

        } catch (Exception ae) {
        }
        return result;
    }

    /**
     * This sends the same action key as addPlayersEvent, plus pay=1. Changes to the shared
     * parameters should be made in both methods.
     */
    public String addPlayersEventPay(String token, int idEvento, ArrayList<Integer> registrados, ArrayList<String> noRegistrados, int equipo) {
        String result = "";
        try {
            List<NameValuePair> params = new ArrayList<NameValuePair>(3);
            params.add(new BasicNameValuePair("addPlayersEvent", "1"));
            params.add(new BasicNameValuePair("token", token));
            params.add(new BasicNameValuePair("pay", "1"));
            params.add(new BasicNameValuePair("device", "" + Utils.device));
            params.add(new BasicNameValuePair("versionApp", Utils.versionApp));

            params.add(new BasicNameValuePair("idEvento", "" + idEvento));

            if (registrados != null) {
                for (int j = 0; j < registrados.size(); j++) {
                    params.add(new BasicNameValuePair("registrado", "" + String.valueOf(registrados.get(j))));
                }
            }
            if (noRegistrados != null) {
                for (int j = 0; j < noRegistrados.size(); j++) {
                    params.add(new BasicNameValuePair("noRegistrado", noRegistrados.get(j)));
                }
            }
            if (equipo > 0)
                params.add(new BasicNameValuePair("equipo", "" + equipo));
            result = executePost("https://www.sports-backend.example/mobileapp/actionmapp13", getQuery(params));

        } catch (Exception ae) {
        }
        return result;
    }

    /**
     * Any exception returns "" and discards a partial result.
     */
    public String changePass(String token, String pass, String newpass) {
        String myURL = "https://www.sports-backend.example/mobileapp/actionmapp";
        String respuestaJson = "";

        try {
            List<NameValuePair> params = new ArrayList<NameValuePair>(3);
            params.add(new BasicNameValuePair("changePass", "1"));
            params.add(new BasicNameValuePair("token", token));
            params.add(new BasicNameValuePair("pass", pass));
            params.add(new BasicNameValuePair("newpass", newpass));
            respuestaJson = executePost(myURL, getQuery(params));
        } catch (Exception e) {
            return "";
        }
        return respuestaJson;
    }

    /**
     * mySports must not be null. Any exception, including from a sport without a profile, returns
     * "".
     */
    public String sendMySports(String token, ArrayList<Deporte> mySports) {
        String respuestaJson = "";

        try {
            List<NameValuePair> params = new ArrayList<NameValuePair>(3);
            params.add(new BasicNameValuePair("sendMySports", "1"));
            params.add(new BasicNameValuePair("token", token));

            // Every sport always sends idDeporte. The profile fields are sent only when
            // hayQueMandarlo is set, and their keys are suffixed with the sport id. For example,
            // sport 3 sends nivel3, buscoEquipo3 (as 1 or 0) and posicion3.
            for (Deporte sport : mySports) {
                params.add(new BasicNameValuePair("idDeporte", "" + sport.getIdDeporte()));

                if (sport.getPerfilDeporte().hayQueMandarlo) {
                    params.add(new BasicNameValuePair("nivel" + sport.getIdDeporte(), "" + sport.getPerfilDeporte().nivel));

                    if (sport.getPerfilDeporte().buscaEquipos) {
                        params.add(new BasicNameValuePair("buscoEquipo" + sport.getIdDeporte(), "1"));
                    } else {
                        params.add(new BasicNameValuePair("buscoEquipo" + sport.getIdDeporte(), "0"));
                    }
                    params.add(new BasicNameValuePair("posicion" + sport.getIdDeporte(), "" + sport.getPerfilDeporte().idPosicionElegida));
                }
            }
            respuestaJson = executePost("https://www.sports-backend.example/mobileapp/actionmapp13", getQuery(params));
        } catch (Exception e) {
            return "";
        }
        return respuestaJson;
    }

    public String sendEditNotifications(String token, HashMap<Integer, Integer> idxResultsPreferences) {
        String result = "";

        try {
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("sendEditNotifications", "1"));
            params.add(new BasicNameValuePair("token", token));
            // Each entry yields two pairs: notificacionId<key>=<value> and a repeated
            // idsNotifications=<key>. For example, {4→1} sends notificacionId4=1 and
            // idsNotifications=4. HashMap iteration order is unspecified, so the order of pairs
            // can differ between calls, and only the key names tie them together.
            for (Map.Entry<Integer, Integer> posibilidad : idxResultsPreferences.entrySet()) {
                params.add(new BasicNameValuePair("notificacionId" + posibilidad.getKey(), "" + posibilidad.getValue()));
                params.add(new BasicNameValuePair("idsNotifications", "" + posibilidad.getKey()));
            }
            result = executePost("https://www.sports-backend.example/mobileapp/actionmapp", getQuery(params));

        } catch (Exception ae) {
        }
        return result;
    }

    public String sendEditNotificationsGroup(String token, HashMap<Integer, Integer> idxResultsPreferences, int idGroup) {
        String result = "";

        try {
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("sendEditNotificationsGroup", "1"));
            params.add(new BasicNameValuePair("idGrupo", "" + idGroup));
            params.add(new BasicNameValuePair("token", token));
            for (Map.Entry<Integer, Integer> posibilidad : idxResultsPreferences.entrySet()) {
                params.add(new BasicNameValuePair("notificacionId" + posibilidad.getKey(), "" + posibilidad.getValue()));
                params.add(new BasicNameValuePair("idsNotifications", "" + posibilidad.getKey()));
            }
            result = executePost("https://www.sports-backend.example/mobileapp/actionmapp", getQuery(params));

        } catch (Exception ae) {
        }
        return result;
    }

    public String sendVotesMVP(String token, ArrayList<VotoMVP> evaluaciones, int eventoID) {
        String result = "";

        try {
            List<NameValuePair> params = new ArrayList<NameValuePair>(3);
            params.add(new BasicNameValuePair("sendVotesMVP", "1"));
            params.add(new BasicNameValuePair("token", token));
            params.add(new BasicNameValuePair("eventoID", "" + eventoID));

            for (VotoMVP evaluarJugador : evaluaciones) {
                // Multiplying by 1.0 makes the value a double, so a vote of 4 is sent as "4.0".
                // The key carries the player id, so player 12 is sent as selrate12.
                params.add(new BasicNameValuePair("selrate" + evaluarJugador.idJugador, "" + ((1.0 * evaluarJugador.voto))));
            }

            result = executePost("https://www.sports-backend.example/mobileapp/actionmapp", getQuery(params));

        } catch (Exception ae) {
        }
        return result;
    }

    public String setResultEvent(String token, int resultado, int eventoId) {
        String result = "";
        try {
            List<NameValuePair> params = new ArrayList<NameValuePair>(3);
            params.add(new BasicNameValuePair("setResultEvent", "1"));
            params.add(new BasicNameValuePair("token", token));
            // The key is "eventoId" here but "eventoID" in sendVotesMVP. The two must not be
            // unified.
            params.add(new BasicNameValuePair("eventoId", "" + eventoId));
            params.add(new BasicNameValuePair("resultado", "" + resultado));
            result = executePost("https://www.sports-backend.example/mobileapp/actionmapp", getQuery(params));

        } catch (Exception ae) {
        }
        return result;
    }

    public String deleteMessage(String token, int idMensaje) {
        String result = "";

        try {
            List<NameValuePair> params = new ArrayList<NameValuePair>(3);
            params.add(new BasicNameValuePair("deleteMessage", "1"));
            params.add(new BasicNameValuePair("token", token));
            // The id is sent under the key "idConversacion", whatever the parameter name suggests.
            params.add(new BasicNameValuePair("idConversacion", "" + idMensaje));

            result = executePost("https://www.sports-backend.example/mobileapp/actionmapp", getQuery(params));

        } catch (Exception ae) {
        }
        return result;
    }

    /**
     * Uploads the file at path as a multipart part named "userfile", with photo as its file name
     * and a JPEG media type. Here the action and token travel in the URL query, not in the body.
     * The file is read only when the request is written, so an unreadable path ends in the
     * IOException handler and returns "".
     */
    public String changePhoto(String token, String path, String photo) {
        String result = "";
        OkHttpClient okHttpClient = new OkHttpClient();

        final MediaType MEDIA_TYPE_JPEG
                = MediaType.parse("image/jpeg");

        File file = new File(path);

        RequestBody requestBody = new MultipartBuilder()
                .type(MultipartBuilder.FORM)
                .addFormDataPart("userfile", photo, RequestBody.create(MEDIA_TYPE_JPEG, file))
                .build();

        Request request = new Request.Builder()
                .url("https://www.sports-backend.example/mobileapp/actionmapp13?changePhotoad=1&token=" + token)
                .post(requestBody)
                .build();

        Response response = null;
        try {
            response = okHttpClient.newCall(request).execute();
            result = response.body().string();
        } catch (IOException e) {
            result = "";
            e.printStackTrace();
        }
        return result;
    }

    public String editProfile(String token, String name, String lastname, String email, int city, int sexo) {
        String result = "";

        try {
            List<NameValuePair> params = new ArrayList<NameValuePair>(3);
            params.add(new BasicNameValuePair("editProfile", "1"));
            params.add(new BasicNameValuePair("token", token));
            params.add(new BasicNameValuePair("nombre", name));
            params.add(new BasicNameValuePair("apellido", lastname));
            params.add(new BasicNameValuePair("email", email));
            // The city id is sent under "municipio" and sexo as its integer value.
            params.add(new BasicNameValuePair("municipio", "" + city));
            params.add(new BasicNameValuePair("sexo", "" + sexo));

            result = executePost("https://www.sports-backend.example/mobileapp/actionmapp", getQuery(params));

        } catch (Exception ae) {
        }
        return result;
    }
}
