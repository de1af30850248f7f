package com.ixdalia.data;
import android.util.Log;
import com.ixdalia.modelo.Amonestacion;
import com.ixdalia.modelo.AmonestacionesEvento;
import com.ixdalia.modelo.FiltroPartidoInteresante;
import com.ixdalia.modelo.FlatRate;
import com.ixdalia.modelo.InfoJugadorSimplificado;
import com.ixdalia.modelo.RankingPRO;
import com.ixdalia.modelo.TarjetaAmonestacion;
import com.ixdalia.modelo.Venue;
import com.ixdalia.util.Utils;

import data.general.xmlwise.Plist;
import data.general.xmlwise.XmlParseException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Each call builds one request to the ixdalia.com mobile endpoints and, where it parses the reply,
 * reads it as an XML property list via Plist.fromXml. Failures are printed and swallowed, so no
 * method here throws to its caller.
 */
public class ConexionServidor {

    /**
     * Always returns a non-null list. It is empty when the request or XML parse fails. If a later
     * entry fails a cast or lacks "jugador", the inner catch keeps the entries already added, so
     * the result can be a prefix of the server's list.
     */
    public ArrayList<RankingPRO> getRanking(String searchWord, String token){
        ArrayList<RankingPRO> rankingPROs = new ArrayList<>();
        try{

            String query = "https://www.ixdalia.com/mobileapp/loginmapp?getPRORanking="+searchWord+"&token="+token+"&idiomaMovil="+Utils.getIdiomaMovil()+"&device="+Utils.device;
            String strReservas = executeGet(query);
            if (strReservas != null) {
                try {
                    Map<String, Object> argument = Plist.fromXml(strReservas);

                    try {
                        ArrayList<HashMap<String, Object>> listarents =  (ArrayList<HashMap<String, Object>>) argument.get("PRORanking");
                        if (listarents!=null && !listarents.isEmpty()) {
                            for(int i = 0; i<listarents.size(); i++){
                                Map<String, Object> stringObjectMap = (Map<String, Object>) listarents.get(i);

                                Map<String, Object> jugador = (Map<String, Object>) stringObjectMap.get("jugador");

                                InfoJugadorSimplificado jugador2 = new InfoJugadorSimplificado(
                                        (int) jugador.get("id"),
                                        (String) jugador.get("nombreCompleto"),
                                                ("https://www.ixdalia.com/" + jugador.get("photoUrl2")).replace("//PROFILES", "/PROFILES"));


                                RankingPRO r = new RankingPRO();

                                // Every ranking field except the player is optional. An absent key
                                // leaves the RankingPRO default in place. A present key must hold
                                // exactly an Integer or Double for its cast, or the loop stops
                                // here.
                                if(stringObjectMap.get("powerseller")!=null)
                                    r.idPowerseller = (int)stringObjectMap.get("powerseller");
                                r.jugador = jugador2;
                                if(stringObjectMap.get("posicion")!=null)
                                    r.posicion = (int)stringObjectMap.get("posicion");
                                if(stringObjectMap.get("evolucionUltimaSemana")!=null)
                                    r.evolucionUltimaSemana = (int)stringObjectMap.get("evolucionUltimaSemana");
                                if(stringObjectMap.get("nivel")!=null)
                                    r.nivel = (double)stringObjectMap.get("nivel");
                                if(stringObjectMap.get("nivelMedioAdversarios")!=null)
                                    r.nivelMedioAdversarios = (double)stringObjectMap.get("nivelMedioAdversarios");
                                if(stringObjectMap.get("partJugados")!=null)
                                    r.partJugados = (int)stringObjectMap.get("partJugados");
                                if(stringObjectMap.get("partGanados")!=null)
                                    r.partGanados = (int)stringObjectMap.get("partGanados");
                                if(stringObjectMap.get("partEmpatados")!=null)
                                    r.partEmpatados = (int)stringObjectMap.get("partEmpatados");
                                if(stringObjectMap.get("partPerdidos")!=null)
                                    r.partPerdidos  = (int)stringObjectMap.get("partPerdidos");
                                if(stringObjectMap.get("partSinResultado")!=null)
                                    r.partSinResultado  = (int)stringObjectMap.get("partSinResultado");
                                if(stringObjectMap.get("porcVictorias")!=null)
                                    r.porcVictorias = (double)stringObjectMap.get("porcVictorias");
                                if(stringObjectMap.get("porcSetsGanados")!=null)
                                    r.porcSetGanados = (double)stringObjectMap.get("porcSetsGanados");
                                if(stringObjectMap.get("porcJuegosGanados")!=null)
                                    r.porcJuegosGanados = (double)stringObjectMap.get("porcJuegosGanados");
                                if(stringObjectMap.get("puntos")!=null)
                                    r.puntos = (int)stringObjectMap.get("puntos");
                                if(stringObjectMap.get("puntosUltimaSemana")!=null)
                                    r.puntosUltimaSemana = (int)stringObjectMap.get("puntosUltimaSemana");
                                rankingPROs.add(r);
                            } }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return rankingPROs;
                } catch (XmlParseException e) {
                    e.printStackTrace();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return rankingPROs;
    }

    /**
     * Same failure behaviour as getRanking: non-null list, possibly a prefix when an entry is
     * malformed.
     */
    public ArrayList<Amonestacion> getPenalties(String playerId, String token){
        ArrayList<Amonestacion> penalties = new ArrayList<>();
        try{

            String query = "https://www.ixdalia.com/mobileapp/loginmapp?getPenalties&token="+token+"&playerId="+playerId+"&idiomaMovil="+Utils.getIdiomaMovil()+"&device="+Utils.device;
            String strReservas = executeGet(query);
            if (strReservas != null) {
                try {
                    Map<String, Object> argument = Plist.fromXml(strReservas);

                    try {
                        ArrayList<HashMap<String, Object>> listarents =  (ArrayList<HashMap<String, Object>>) argument.get("Penalties");
                        if (listarents!=null && !listarents.isEmpty()) {
                            for(int i = 0; i<listarents.size(); i++){
                                Map<String, Object> stringObjectMap = (Map<String, Object>) listarents.get(i);

                                // fechaBaja is the only optional field. Absent means null.
                                String fecha_baja = null;
                                if(stringObjectMap.containsKey("fechaBaja")){
                                    fecha_baja = (String) stringObjectMap.get("fechaBaja");
                                }

                                // Every other key is required. A missing idEvento, idJugador or
                                // tipoTarjeta fails on unboxing null, which ends the loop and
                                // keeps the earlier entries.
                                Amonestacion amonestacion = new Amonestacion(
                                        (int)stringObjectMap.get("idEvento"),
                                        (int)stringObjectMap.get("idJugador"),
                                        (String)stringObjectMap.get("nombreCompletoJugador"),
                                        "https://images.ixdalia.com/PROFILES/players/xxl/" + stringObjectMap.get("photoUrl"),
                                        (String)stringObjectMap.get("fecha"),
                                        fecha_baja,
                                        TarjetaAmonestacion.fromId((int)stringObjectMap.get("tipoTarjeta")),
                                        (String)stringObjectMap.get("comentario"),
                                        (String)stringObjectMap.get("nameOrganizador")
                                );

                                penalties.add(amonestacion);

                            } }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return penalties;
                } catch (XmlParseException e) {
                    e.printStackTrace();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return penalties;
    }

    /**
     * Always returns a non-null object. Both lists are read inside one try, so a bad entry in
     * "puntuados" also leaves "noPuntuados" unread and empty.
     */
    public AmonestacionesEvento getPenaltiesEvento(String token, String playerId, int idEvento){
        AmonestacionesEvento amonestacionesEvento = new AmonestacionesEvento();

        try{

            String query = "https://www.ixdalia.com/mobileapp/loginmapp?getPenaltiesEvento&token="+token+"&playerId="+playerId+"&eventoId="+idEvento+"&idiomaMovil="+Utils.getIdiomaMovil()+"&device="+Utils.device;
            String strReservas = executeGet(query);
            if (strReservas != null) {
                try {
                    Map<String, Object> argument = Plist.fromXml(strReservas);

                    try {
                        ArrayList<HashMap<String, Object>> listarents =  (ArrayList<HashMap<String, Object>>) argument.get("puntuados");
                        if (listarents!=null && !listarents.isEmpty()) {
                            for(int i = 0; i<listarents.size(); i++){
                                Map<String, Object> stringObjectMap = (Map<String, Object>) listarents.get(i);

                                String fecha_baja = null;
                                if(stringObjectMap.containsKey("fechaBaja")){
                                    fecha_baja = (String) stringObjectMap.get("fechaBaja");
                                }

                                Amonestacion amonestacion = new Amonestacion(
                                        (int)stringObjectMap.get("idEvento"),
                                        (int)stringObjectMap.get("idJugador"),
                                        (String)stringObjectMap.get("nombreCompletoJugador"),
                                        "https://images.ixdalia.com/PROFILES/players/xxl/" + stringObjectMap.get("photoUrl"),
                                        (String)stringObjectMap.get("fecha"),
                                        fecha_baja,
                                        TarjetaAmonestacion.fromId((int)stringObjectMap.get("tipoTarjeta")),
                                        (String)stringObjectMap.get("comentario"),
                                        (String)stringObjectMap.get("nameOrganizador")
                                );

                                amonestacionesEvento.puntuados.add(amonestacion);
                            } }


                        // Entries here carry no date, card, comment or organiser. Those are filled
                        // with "", null, "" and "", so readers of noPuntuados must handle a null
                        // card type.
                        listarents =  (ArrayList<HashMap<String, Object>>) argument.get("noPuntuados");
                        if (listarents!=null && !listarents.isEmpty()) {
                            for(int i = 0; i<listarents.size(); i++){
                                Map<String, Object> stringObjectMap = (Map<String, Object>) listarents.get(i);

                                Amonestacion amonestacion = new Amonestacion(
                                        (int)stringObjectMap.get("idEvento"),
                                        (int)stringObjectMap.get("idJugador"),
                                        (String)stringObjectMap.get("nombreCompletoJugador"),
                                        "https://images.ixdalia.com/PROFILES/players/xxl/" + stringObjectMap.get("photoUrl"),
                                        "",
                                        (String) stringObjectMap.get("fechaBaja"),
                                        null,
                                        "",
                                        ""
                                );

                                amonestacionesEvento.noPuntuados.add(amonestacion);
                            } }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return amonestacionesEvento;
                } catch (XmlParseException e) {
                    e.printStackTrace();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return amonestacionesEvento;

    }

    /**
     * Returns the parsed reply map, or null when the request, the XML parse or the body encoding
     * fails. A null comment therefore gives null, because encoding "reason" throws.
     */
    public Map<String, Object> setPenaltyEvento(String token, String playerId, int idEvento, int idJugadorPenalty, int tipoTarjeta, String comment){

        try{

            List<NameValuePair> nameValuePairs = new ArrayList<>(3);
            nameValuePairs.add(new BasicNameValuePair("setPenaltyEvento","1"));
            nameValuePairs.add(new BasicNameValuePair("token",token));
            nameValuePairs.add(new BasicNameValuePair("playerId",playerId));
            nameValuePairs.add(new BasicNameValuePair("idEvent",String.valueOf(idEvento)));
            nameValuePairs.add(new BasicNameValuePair("idJugadorPenalty",String.valueOf(idJugadorPenalty)));
            nameValuePairs.add(new BasicNameValuePair("tipoTarjeta",String.valueOf(tipoTarjeta)));
            nameValuePairs.add(new BasicNameValuePair("reason",comment));
            String strResponse = executePost("https://www.ixdalia.com/mobileapp/actionmapp",getQuery(nameValuePairs));

            if (strResponse != null) {
                try {
                    return Plist.fromXml(strResponse);
                } catch (XmlParseException e) {
                    e.printStackTrace();
                    return null;
                }
            } else {
                return null;
            }

        }catch (Exception ignored){}

        return null;
    }

    /**
     * Unlike the list getters, this returns null on any request, parse or cast failure, so callers
     * must check for null.
     */
    public FiltroPartidoInteresante getFiltersAndVenues(String token){

        try{


            String query = "https://www.ixdalia.com/mobileapp/loginmapp?getFiltersEvents=1&token="+token;
            String strResponse = executeGet(query);

            if (strResponse != null) {
                try {

                    Map<String, Object> argument = Plist.fromXml(strResponse);
                    try {

                        ArrayList<HashMap<String, Object>> listarvenues = (ArrayList<HashMap<String, Object>>) argument.get("venues");
                        ArrayList<Venue> listVenues = new ArrayList<>();
                        // A missing "venues" key gives an empty venue list, not null.
                        if(listarvenues != null) {
                            for (int i = 0; i < listarvenues.size(); i++) {

                                Map<String, Object> venue = (Map<String, Object>) listarvenues.get(i);

                                Venue v = new Venue(
                                        (int)venue.get("id"),
                                        (String)venue.get("name")
                                );

                                listVenues.add(v);
                            }
                        }

                        Map<String, Object> filters = (Map<String, Object>) argument.get("filters");

                        if(filters != null){

                            // Each missing filter key falls back to a fixed default: 06:00 to
                            // 24:00, no sports, radius 100, onlyMyLevel false, showCompletedEvents
                            // true, localizationType 0, no address, coordinates 0,0 and venue -1.
                            // The sports cast is unchecked, so element types are only checked when
                            // the list is read.
                            FiltroPartidoInteresante filtroPartidoInteresante = new FiltroPartidoInteresante(
                                    filters.get("minHour") != null ? (String) filters.get("minHour") : "06:00",
                                    filters.get("maxHour") != null ? (String) filters.get("maxHour") : "24:00",
                                    filters.get("sports") != null ? (List<Integer>) filters.get("sports") : new ArrayList<Integer>(),
                                    filters.get("radius") != null ? (int) filters.get("radius") : 100,
                                    filters.get("onlyMyLevel") != null && (boolean) filters.get("onlyMyLevel"),
                                    filters.get("showCompletedEvents") == null || (boolean) filters.get("showCompletedEvents"),
                                    filters.get("localizationType") != null ? (int) filters.get("localizationType") : 0,
                                    filters.get("address") != null ? (String) filters.get("address") : null,
                                    filters.get("latitude") != null ? (double) filters.get("latitude") : 0,
                                    filters.get("longitude") != null ? (double) filters.get("longitude") : 0,
                                    filters.get("idVenueSelected") != null ? (int) filters.get("idVenueSelected") : -1
                            ).setVenues(listVenues);

                            return filtroPartidoInteresante;
                        }else{

                            // A reply without "filters" still carries the venues, on an otherwise
                            // default filter.
                            return new FiltroPartidoInteresante().setVenues(listVenues);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } catch (XmlParseException e) {
                    e.printStackTrace();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same failure behaviour as getRanking. Every flat-rate field is optional and left at its
     * default when absent.
     */
    public ArrayList<FlatRate> getFlatRates(String proId, String token){
        ArrayList<FlatRate> flatRates = new ArrayList<>();
        try{

            String query = "https://www.ixdalia.com/mobileapp/loginmapp?getPROFlatRate="+proId+"&token="+token+"&idiomaMovil="+Utils.getIdiomaMovil()+"&device="+Utils.device;
            String strReservas = executeGet(query);
            if (strReservas != null) {
                try {
                    Map<String, Object> argument = Plist.fromXml(strReservas);
                    try {
                        ArrayList<HashMap<String, Object>> listarents =  (ArrayList<HashMap<String, Object>>) argument.get("flatRates");
                        if (listarents!=null && !listarents.isEmpty()) {
                            for(int i = 0; i<listarents.size(); i++){
                                Map<String, Object> stringObjectMap = (Map<String, Object>) listarents.get(i);
                                FlatRate flatRate = new FlatRate();
                                if(stringObjectMap.get("image") != null)
                                    flatRate.img = (String)stringObjectMap.get("image");
                                if(stringObjectMap.get("price") != null)
                                    flatRate.price = (double)stringObjectMap.get("price");
                                if(stringObjectMap.get("subtitle") != null)
                                    flatRate.subtitle = (String)stringObjectMap.get("subtitle");
                                if(stringObjectMap.get("idFlatRate") != null)
                                    flatRate.idFlatRate = (int)stringObjectMap.get("idFlatRate");
                                if(stringObjectMap.get("description") != null)
                                    flatRate.description = (String)stringObjectMap.get("description");
                                if(stringObjectMap.get("title") != null)
                                    flatRate.title = (String)stringObjectMap.get("title");
                                if(stringObjectMap.get("durationMonths") != null)
                                    flatRate.durationMonths = (int)stringObjectMap.get("durationMonths");
                                if(stringObjectMap.get("expirationDate") != null)
                                    flatRate.expirationDate = (String)stringObjectMap.get("expirationDate");

                                flatRates.add(flatRate);

                            } }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return flatRates;
                } catch (XmlParseException e) {
                    e.printStackTrace();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return flatRates;
    }

    /**
     * Returns the raw response body, not a parsed map. Any failure, including a null argument,
     * gives "", so an empty reply cannot be told apart from a failed request.
     */
    public String calculatePaddleLevel(String token, String inputquestionone, String inputquestionthreecheck, String inputquestionthree, String inputquestionfourcheck, String inputquestionfour, String inputquestionfive, String inputquestionsixcheck, String inputquestionsix, String inputquestionseven, String inputquestioneight, String inputquestionnine, String inputquestioneleven){
        try{
            List<NameValuePair> nameValuePairs = new ArrayList<>(4);
            nameValuePairs.add(new BasicNameValuePair("calculateLevel","1"));
            nameValuePairs.add(new BasicNameValuePair("token",token));
            nameValuePairs.add(new BasicNameValuePair("inputquestionone",inputquestionone));
            nameValuePairs.add(new BasicNameValuePair("inputquestionthreecheck",inputquestionthreecheck));
            nameValuePairs.add(new BasicNameValuePair("inputquestionthree",inputquestionthree));
            nameValuePairs.add(new BasicNameValuePair("inputquestionfourcheck",inputquestionfourcheck));
            nameValuePairs.add(new BasicNameValuePair("inputquestionfour",inputquestionfour));
            nameValuePairs.add(new BasicNameValuePair("inputquestionfive",inputquestionfive));
            nameValuePairs.add(new BasicNameValuePair("inputquestionsixcheck",inputquestionsixcheck));
            nameValuePairs.add(new BasicNameValuePair("inputquestionsix",inputquestionsix));
            nameValuePairs.add(new BasicNameValuePair("inputquestionseven",inputquestionseven));
            nameValuePairs.add(new BasicNameValuePair("inputquestioneight",inputquestioneight));
            nameValuePairs.add(new BasicNameValuePair("inputquestionnine",inputquestionnine));
            nameValuePairs.add(new BasicNameValuePair("inputquestioneleven",inputquestioneleven));

            String strResponse = executePost("https://www.ixdalia.com/mobileapp/loginmapp",getQuery(nameValuePairs));

            if (strResponse != null) {
                return strResponse;
            }

        }catch (Exception ignored){}

        return "";
    }

    /**
     * The "likeEvent" value itself carries the flag: "1" to like, "0" to unlike. Returns the
     * parsed reply, or null on any failure.
     */
    public Map<String, Object> likeEvent(String token, int eventId, boolean like){
        try{
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            nameValuePairs.add(new BasicNameValuePair("likeEvent",(like?"1":"0")));
            nameValuePairs.add(new BasicNameValuePair("token",token));
            nameValuePairs.add(new BasicNameValuePair("idEvent",""+eventId));
            nameValuePairs.add(new BasicNameValuePair("device",""+ Utils.device));

            String strResponse = executePost("https://www.ixdalia.com/mobileapp/actionmapp",getQuery(nameValuePairs));


            if (strResponse != null) {
                try {
                    return Plist.fromXml(strResponse);
                } catch (XmlParseException e) {
                    e.printStackTrace();
                    return null;
                }
            } else {
                return null;
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Returns the response body, or null if the URL is malformed (including a null query),
     * getConnection returns null, or any I/O step fails. The connection is always disconnected in
     * finally.
     */
    public String executeGet(String query) {
        // the query string carries the session token, so only the part before '?' is logged
        int queryStart = query != null ? query.indexOf('?') : -1;
        // With no '?' the whole string is logged, and a null query logs as "null".
        String loggedUrl = queryStart >= 0 ? query.substring(0, queryStart) : query;
        Log.d("ConexionServidor","[GET] --> "+loggedUrl);
        HttpURLConnection conn = null;
        try {
            conn = getConnection(new URL(query), null);
            if(conn == null){
                return null;
            }
            conn.connect();
            Log.d("ConexionServidor","[GET] "+conn.getResponseCode()+" <-- "+loggedUrl);
            // HttpURLConnection throws from getInputStream on a 4xx or 5xx status, so error
            // responses end in the catch and return null rather than an error body.
            String response = getResponseString(conn.getInputStream());
            Log.d("ConexionServidor",response);
            return response;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (conn != null)
                conn.disconnect();
        }

        return null;
    }

    /**
     * Same contract as executeGet. postBody is handed to getConnection, and the result is null on
     * any failure.
     */
    public String executePost(String query, String postBody) {
        // the body carries the session token, so it is not logged
        Log.d("ConexionServidor","[POST] --> "+query);
        HttpURLConnection conn = null;
        try {
            conn = getConnection(new URL(query), postBody);

            if(conn == null){
                return null;
            }

            conn.connect();
            Log.d("ConexionServidor","[POST] "+conn.getResponseCode()+" <-- "+query);
            String response = getResponseString(conn.getInputStream());
            Log.d("ConexionServidor",response);
            return response;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (conn != null)
                conn.disconnect();
        }

        return null;
    }

    /**
     * Builds an application/x-www-form-urlencoded body: pairs joined by '&' in list order, with no
     * leading separator. An empty list gives "".
     */
    private String getQuery(List<NameValuePair> params) throws UnsupportedEncodingException
    {
        StringBuilder result = new StringBuilder();
        boolean first = true;

        for (NameValuePair pair : params)
        {
            if (first)
                first = false;
            else
                result.append("&");

            result.append(URLEncoder.encode(pair.getName(), "UTF-8"));
            result.append("=");
            // Values are form-encoded as UTF-8, with spaces sent as '+'. For example ("reason", "a
            // b&c") becomes "reason=a+b%26c". A null name or value makes URLEncoder throw
            // NullPointerException, which the calling method's catch turns into its failure
            // result.
            result.append(URLEncoder.encode(pair.getValue(), "UTF-8"));
        }

        return result.toString();
    }

    private String getResponseString(InputStream stream){
        BufferedReader reader;
        String line;
        String response= "";

        try {
            // No charset is given, so the reader decodes with the platform default charset, not
            // with any charset the server declares.
            reader = new BufferedReader(new InputStreamReader(stream));
            StringBuilder sb = new StringBuilder();
            while ((line = reader.readLine()) != null){
                sb.append(line).append("\n");
            }
            reader.close();
            // readLine strips each terminator, including "\r\n", and the loop re-adds "\n" after
            // every line. So a body of "a\r\nb" becomes "a\nb\n" here and "a\nb" after the trim
            // below. On an IOException the method returns "", never a partial body.
            response = sb.toString();
            // drop the trailing line break
            if (response.length()>1){
                response = response.substring(0, response.length()-1);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return response;
    }

}
