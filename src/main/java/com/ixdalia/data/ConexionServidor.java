package com.ixdalia.data;
import android.util.Log;
import com.ixdalia.excepciones.ExceptionGeneral;
import com.ixdalia.modelo.Deporte;
import com.ixdalia.modelo.Grupo;
import com.ixdalia.modelo.Login;
import com.ixdalia.modelo.PerfilDeporte;
import com.ixdalia.modelo.Posicion;
import com.ixdalia.modelo.TipoGrupo;
import com.ixdalia.util.Utils;

import data.general.xmlwise.Plist;
import data.general.xmlwise.XmlParseException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketException;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ConexionServidor {

    private static final int RETRIES = 5;
    private static final int RETRY_DELAY_MS = 300;

    public final static String urlBase = "https://www.playfield.example/";
    public final static String url = "https://www.playfield.example/mobileapp/";
    public final static String direccionRaizGrupos = "https://www.playfield.example";
    public final static String direccionRaizProfiles = "https://images.playfield.example/PROFILES/players/xxl/";
    public final static String direccionRaizImages = "https://images.playfield.example";
    private static byte[] getBytesFromFile(File file) throws IOException {
        InputStream is = new FileInputStream(file);
        System.out.println("\nDEBUG: FileInputStream is " + file);
        long length = file.length();
        System.out.println("DEBUG: Length of " + file + " is " + length + "\n");
        if (length > Integer.MAX_VALUE) {
            System.out.println("File is too large to process");
            return null;
        }
        byte[] bytes = new byte[(int) length];
        int offset = 0;
        int numRead;
        while ((offset < bytes.length)
                && ((numRead = is.read(bytes, offset, bytes.length - offset)) >= 0) ) {
            offset += numRead;
        }
        if (offset < bytes.length) {
            throw new IOException("Could not completely read file "+file.getName());
        }
        is.close();
        return bytes;
    }
    /**
     * Opens a connection to the given url, sending the data as a POST body when
     * present, and retries until the server answers with HTTP 200.
     * 
     * @param url
     *            the url
     * @param data
     *            the data
     * @return the connection, or null when every retry failed
     * @throws IOException
     *             Signals that an I/O exception has occurred.
     */
    private static final HttpURLConnection getConnection(URL url, String data) throws InterruptedException, IOException {
        HttpURLConnection con;
        byte[] bytes;
        int tries = 0;
        do {

            if (tries != 0)
                Thread.sleep(RETRY_DELAY_MS);

            con = (HttpURLConnection) (url.openConnection());
            con.setReadTimeout(30000);
            con.setConnectTimeout(20000);
            con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            con.setUseCaches (false);
            con.setDoInput(true);
            con.setDoOutput(true);

            if (data != null) {
                bytes = data.getBytes(StandardCharsets.UTF_8);
                con.setRequestMethod("POST");
                con.setRequestProperty("Content-Length", Integer
                        .toString( bytes.length));

                OutputStream os = con.getOutputStream();
                os.write(bytes);
                os.flush();
                os.close();
            } else {
                con.setRequestMethod("GET");
            }

            try {

                if (con.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    return con;
                }

            } catch (SocketException ex) {

                Log.w("ERROR", "java.net.SocketException: recvfrom failed: ECONNRESET (Connection reset by peer)");

            }

            con.disconnect();
            Log.w("WARNING", "Failed retry " + (tries + 1) + "/" + RETRIES);

            tries++;

        } while (tries < RETRIES);

        return null;

    }
    public Login initWithUser(String usr, String pass){

        Login jugador = new Login();

        try {

            pass = Utils.toHex(Utils.getPassEncrypt(pass,"YOUR_PASS_ENCRYPT_KEY"));

            // the user name is encoded so characters such as '+' or '&' reach the server unchanged
            String user = usr != null ? URLEncoder.encode(usr, "UTF-8") : usr;

            String xml = Utils.idPowerseller > 0 ? executeGet(url + "loginmapppro?login=1&user=" + user + "&pass=" + pass + Utils.informacionAdicionalDevice+"&idPowerseller="+Utils.idPowerseller + "&noaccess=1") : executeGet(url + "loginmapp13?login=1&user=" + user + "&pass=" + pass + Utils.informacionAdicionalDevice + "&noaccess=1");

            if (xml != null) {
                try {
                    Map<String, Object> response = Plist.fromXml(xml);
                    jugador = getLoginResponse(response,null);
                } catch (XmlParseException e) {
                    e.printStackTrace();
                }
            }else{
                jugador.mensajeError = "msgNoResponde";
            }
        } catch (Exception e) {
            e.printStackTrace();
            jugador.mensajeError = "msgNoResponde";
        }

        return jugador;
    }
    public ArrayList<Grupo> getMyGroups(String token){

        ArrayList<Grupo> resultados = new ArrayList<Grupo>();
        try {

            String xml = executeGet(url + "loginmapp?getMyGroups=1&token=" + token);

            if (xml != null) {
                try {
                    Map<String, Object> response = Plist.fromXml(xml);
                    try {
                        ArrayList<HashMap<String, Object>> partidasJugadores = (ArrayList<HashMap<String, Object>>) response.get("grupos");


                        for (int i=0;i < partidasJugadores.size(); i++) {

                            Grupo grupo = new Grupo();
                            HashMap<String,Object> info = partidasJugadores.get(i);

                            grupo.id = (Integer)info.get("id");

                            grupo.nombre = (String)info.get("nombre");
                            grupo.photoUrl = (String)info.get("photoUrl");
                            resultados.add(grupo);

                        }

                    } catch (Exception e) {

                        e.printStackTrace();

                        resultados = null;

                    }

                } catch (XmlParseException e) {

                    e.printStackTrace();
                    resultados = null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            resultados = null;
            Log.d("xxx", "AAA: Log2");
        }

        return resultados;

    }
    public Login initWithToken(String token){

        Login jugador = new Login();
        String xml;

        try {

            xml = Utils.idPowerseller > 0 ? executeGet(url + "loginmapppro?getJugador=1&token=" + token + Utils.informacionAdicionalDevice + Utils.informacionAdicionalDevice+"&idPowerseller="+Utils.idPowerseller + "&noaccess=1") : executeGet(url + "loginmapp?getJugador=1&token=" + token + Utils.informacionAdicionalDevice + "&noaccess=1");

            if (xml != null) {
                try {
                    Map<String, Object> response = Plist.fromXml(xml);
                    jugador = getLoginResponse(response,token);
                } catch (XmlParseException e) {
                    e.printStackTrace();
                }
            }else{
                jugador.mensajeError = "msgNoResponde";
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return jugador;

    }
    /**
     * Valida la respuesta de un inicio de sesion
     *
     * @param response
     *            mapa
     * @param token
     *            token usado si la respuesta no trae uno
     * @return Retorna el jugador
     */
    public Login getLoginResponse(Map<String, Object> response,String token){
        Login usr = new Login();
        if(response != null && response.get("error") == null){
            try {
                usr.jugados = (Integer) response.get("jugados");
                usr.invitaciones = (Integer) response.get("invitacionesEventosGrupos");
                usr.mensajesNuevos = (Integer) response.get("mensajesNuevos");
                usr.apellidos = (String) response.get("apellidos");
                usr.rojas = (Integer) response.get("rojas");
                usr.sancionado = (Integer) response.get("sancionado");
                usr.amarillas = (Integer) response.get("amarillas");
                usr.sexo = (Integer) response.get("sexo");
                usr.amigosNuevos = (Integer) response.get("amigosNuevos");
                usr.fiabilidad = (Integer) response.get("fiabilidad");
                usr.provincia = (String) response.get("provincia");
                usr.pais = (String) response.get("pais");
                usr.deportes = (String) response.get("deportes");
                usr.mvp = (Integer) response.get("mvp");
                usr.deportesID = (ArrayList<Integer>) response.get("deportesID");
                usr.nombre = (String) response.get("nombre");
                usr.id = (Integer) response.get("id");
                usr.organizados = (Integer) response.get("organizados");
                usr.municipio = (String) response.get("municipio");
                usr.email = (String) response.get("email");
                usr.nuevo = (Integer) response.get("nuevo");
                usr.photoUrl = (String) response.get("photoUrl");
                usr.ranking = (Double) response.get("ranking");
                usr.grupos = (String) response.get("grupos");
                usr.telefono = (String) response.get("telefono");
                String tokenRes = (String) response.get("token");
                if(tokenRes != null)
                    usr.token = tokenRes;
                else
                    usr.token = token;
                try{
                    usr.proximos = (Integer) response.get("proximos");
                }catch(Exception ex){}
                try {
                    usr.saldo = (Double) response.get("saldo");
                }catch(Exception ex){}
                try{
                    usr.moneda = (String) response.get("moneda");
                }catch(Exception ex){}
                if(response.get("hayVersionPuedeContinuar") != null)
                    usr.hayVersionPuedeContinuar =  (Integer) response.get("hayVersionPuedeContinuar");
                if(response.get("hayVersionNoPuedeContinuar") != null)
                    usr.hayVersionNoPuedeContinuar =  (Integer) response.get("hayVersionNoPuedeContinuar");
                try{
                    usr.onlyCorporate =  (Integer) response.get("onlyCorporate");
                }catch(Exception ex){}
                if(response.get("photoProfilesServer") != null)
                    usr.photoProfilesServer = (String) response.get("photoProfilesServer");

                try{

                    ArrayList<HashMap<String,Object>> dep = (ArrayList<HashMap<String,Object>> ) response.get("deportesAmpliados");
                    ArrayList<PerfilDeporte> deportesAmp = new ArrayList<>();
                    if(dep != null) {
                        for (int i = 0; i < dep.size(); i++) {
                            try{
                                deportesAmp.add(PerfilDeporte.newSportProfileWithAttributes(dep.get(i)));
                            }catch(Exception ex){
                                ex.printStackTrace();
                            }
                        }
                    }

                    usr.deportesAmpliados = deportesAmp;

                }catch(Exception ex){
                    ex.printStackTrace();
                }

                try{
                    usr.shortURL = (String) response.get("shortUrl");
                }catch(Exception ex){}

                if(response.get("isBookings") != null)
                    usr.isBooking =  (Boolean)  response.get("isBookings");

                if(response.get("activaV2") != null)
                    usr.estado =  (Integer) response.get("activaV2");

                if(response.get("isBraintree") != null)
                    usr.isBraintree =  (Boolean)  response.get("isBraintree");

                if(response.get("isCalculatePaddleLevel") != null)
                    usr.isCalculatePaddleLevel =  (Boolean)  response.get("isCalculatePaddleLevel");

                if(response.get("isEvolutionPaddle") != null)
                    usr.isEvolutionPaddle =  (Boolean)  response.get("isEvolutionPaddle");

            }catch(Exception ex){
                usr.mensajeError = (String) response.get("error");
            }
        }else if (response != null && response.get("error") != null){
            usr.mensajeError =(String) response.get("error");
        }
        return usr;
    }
    public ArrayList<Deporte> getDeportes(String token){

        ArrayList<Deporte> resultados = new ArrayList<Deporte>();
        try {
            String xml = executeGet(url + "loginmapp13?getDeportes=1+&token=" + token);

            if (xml != null) {
                try {
                    Map<String, Object> response = Plist.fromXml(xml);
                    try {
                        ArrayList<HashMap<String, Object>> deportes = (ArrayList<HashMap<String, Object>>) response.get("deportes");

                        for (int i=0;i < deportes.size(); i++) {

                            // a broken sport entry is skipped, the rest are still read
                            try {
                                HashMap<String,Object> deporte = deportes.get(i);

                                ArrayList<HashMap<String,Object>> posiciones = (ArrayList<HashMap<String,Object>>)deporte.get("posiciones");
                                ArrayList<Posicion> posdeportes = new ArrayList<Posicion>();
                                for(int j = 0;j<posiciones.size(); j++){
                                    try{
                                        posdeportes.add( new Posicion(((Integer)posiciones.get(j).get("idPosicion")).intValue(),(String)posiciones.get(j).get("nombre"),(String)posiciones.get(j).get("siglas")));
                                    }catch(Exception ex){
                                        ex.printStackTrace();
                                    }
                                }

                                Deporte depo = new Deporte((Integer)deporte.get("idDeporte"),(String)deporte.get("nombre"));
                                depo.setNumeroJugadores((Integer) deporte.get("numeroJugadores"));
                                depo.setMvpType((Integer) deporte.get("mvpType"));
                                depo.setPosiciones(posdeportes);
                                if(deporte.get("minPlayers") != null)
                                    depo.setMinPlayers((Integer) deporte.get("minPlayers"));
                                resultados.add(depo);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                    } catch (Exception e) {
                        e.printStackTrace();

                    }

                } catch (XmlParseException e) {
                    e.printStackTrace();

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("xxx", "AAA: Log2");
        }

        return resultados;

    }
    public ArrayList<TipoGrupo> getTiposGrupos(String token,String idiomaMovil) throws ExceptionGeneral{

        ArrayList<TipoGrupo> resultados = new ArrayList<TipoGrupo>();
        try {
            String xml = executeGet(url + "loginmapp?getEspecialidadesGrupos=1+&token=" + token + "&idiomaMovil=" + idiomaMovil + Utils.informacionAdicionalDevice);

            if (xml != null) {
                try {
                    Map<String, Object> response = Plist.fromXml(xml);
                    try {

                        ArrayList<HashMap<String, Object>> tipos = (ArrayList<HashMap<String, Object>>) response.get("tipos");

                        for (int i=0;i < tipos.size(); i++) {

                            try{
                                HashMap<String,Object> tipo = tipos.get(i);
                                resultados.add(new TipoGrupo(((Integer)tipo.get("idEspecialidad")).intValue(),(String)tipo.get("nombre")));
                            }catch(Exception ex){
                                ex.printStackTrace();
                                throw new ExceptionGeneral("Ha ocurrido un error, intentelo de nuevo mas tarde");
                            }

                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        throw new ExceptionGeneral("Ha ocurrido un error, intentelo de nuevo mas tarde");

                    }

                } catch (XmlParseException e) {
                    e.printStackTrace();
                    throw new ExceptionGeneral("Ha ocurrido un error, intentelo de nuevo mas tarde");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("xxx", "AAA: Log2");
            throw new ExceptionGeneral("Ha ocurrido un error, intentelo de nuevo mas tarde");
        }

        return resultados;
    }
}
