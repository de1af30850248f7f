package com.ixdalia.data;
import android.app.Activity;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.util.Log;
import com.ixdalia.R;
import com.ixdalia.excepciones.ExceptionGeneral;
import com.ixdalia.excepciones.ExceptionNewEvent;
import com.ixdalia.excepciones.ExceptionOnlyTiket;
import com.ixdalia.modelo.Amigo;
import com.ixdalia.modelo.Amonestacion;
import com.ixdalia.modelo.AmonestacionesEvento;
import com.ixdalia.modelo.BalancePlayer;
import com.ixdalia.modelo.Campo;
import com.ixdalia.modelo.ComentarioForo;
import com.ixdalia.modelo.ContactoTelefono;
import com.ixdalia.modelo.Conversacion;
import com.ixdalia.modelo.Deporte;
import com.ixdalia.modelo.DetallesBancarios;
import com.ixdalia.modelo.EditNotification;
import com.ixdalia.modelo.EditNotificationAll;
import com.ixdalia.modelo.ElementosPizarra;
import com.ixdalia.modelo.ElementosPizarraTipo;
import com.ixdalia.modelo.EstadoInvitaciones;
import com.ixdalia.modelo.EventoSimplificado;
import com.ixdalia.modelo.EventosPartidos;
import com.ixdalia.modelo.FancyboxMobile;
import com.ixdalia.modelo.FiltroPartidoInteresante;
import com.ixdalia.modelo.FlatRate;
import com.ixdalia.modelo.Grupo;
import com.ixdalia.modelo.GrupoTodaInfo;
import com.ixdalia.modelo.InfoDialogLeavePaidEventWarning;
import com.ixdalia.modelo.InfoDialogTransferTiket;
import com.ixdalia.modelo.InfoJugador;
import com.ixdalia.modelo.InfoJugadorPartido;
import com.ixdalia.modelo.InfoJugadorSimplificado;
import com.ixdalia.modelo.InscriptionPRO;
import com.ixdalia.modelo.InvitacionAmistad;
import com.ixdalia.modelo.InvitacionEvento;
import com.ixdalia.modelo.InvitacionGrupo;
import com.ixdalia.modelo.InvitacionIngresoEvento;
import com.ixdalia.modelo.JugadorAfinidades;
import com.ixdalia.modelo.JugadorGoles;
import com.ixdalia.modelo.JugadorGrupoSimplificado;
import com.ixdalia.modelo.JugadorNoRegistrado;
import com.ixdalia.modelo.JugadorSimplificado;
import com.ixdalia.modelo.ListaEspera;
import com.ixdalia.modelo.Login;
import com.ixdalia.modelo.Mensaje;
import com.ixdalia.modelo.MiembrosNoMiembros;
import com.ixdalia.modelo.Municipio;
import com.ixdalia.modelo.Pais;
import com.ixdalia.modelo.Participante;
import com.ixdalia.modelo.Partido;
import com.ixdalia.modelo.PartidoInfo;
import com.ixdalia.modelo.PartidosInteresantes;
import com.ixdalia.modelo.PartidosInteresantesFiltro;
import com.ixdalia.modelo.PayAddPlayers;
import com.ixdalia.modelo.PerfilDeporte;
import com.ixdalia.modelo.Permisos;
import com.ixdalia.modelo.Pista;
import com.ixdalia.modelo.Posicion;
import com.ixdalia.modelo.PreferenciaHoraria;
import com.ixdalia.modelo.Provincia;
import com.ixdalia.modelo.RankingPRO;
import com.ixdalia.modelo.SolicitudIngresoGrupo;
import com.ixdalia.modelo.TarjetaAmonestacion;
import com.ixdalia.modelo.Tiempo;
import com.ixdalia.modelo.TipoGrupo;
import com.ixdalia.modelo.TransaccionMonedero;
import com.ixdalia.modelo.TransacionesMonedero;
import com.ixdalia.modelo.Venue;
import com.ixdalia.modelo.VotoMVP;
import com.ixdalia.util.PreferencesNews;
import com.ixdalia.util.Utils;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import data.general.xmlwise.Plist;
import data.general.xmlwise.XmlParseException;
import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.SocketException;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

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
     * Con la propiedad del sistema ixdalia.server (p. ej. http://127.0.0.1:8080) las peticiones al
     * backend (ruta /mobileapp/...) y las de geocodificación (/maps/api/geocode/...) van a esa base en vez del host que
     * nombra la url; sin ella, la url no cambia.
     */
    public static String servidor(String url) {
        String base = System.getProperty("ixdalia.server");
        int ruta = url == null ? -1 : url.indexOf('/', url.indexOf("://") + 3);
        return base != null && ruta > 0 && (url.startsWith("/mobileapp/", ruta) || url.startsWith("/maps/api/geocode/", ruta)) ? base.replaceAll("/+$", "") + url.substring(ruta) : url;
    }
    /**
     * Opens a connection to the given url, sending the data as a POST body when
     * present, and retries GET requests until the server answers with HTTP 200.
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

            con = (HttpURLConnection) (new URL(servidor(url.toString())).openConnection());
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

        } while (data == null && tries < RETRIES);

        return null;

    }
    public Login initWithUser(String usr, String pass){

        Login jugador = new Login();

        try {

            pass = Utils.toHex(Utils.getPassEncrypt(pass,Utils.passkey));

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
                usr.mensajeError = "msgNoResponde";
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
/**
 * Client for the server's mobile endpoints. Each method sends a GET, parses the plist XML reply
 * and maps it to model objects. Every error is printed and swallowed, so callers always get a
 * non-null result, which is empty or partly filled when something fails.
 */
	
	
	
	/**
	 * Obtenemos los elementos de la pizarra
	 * @param _token
	 * @param _page
	 * @param _count
	 * @return
	 */
	public ArrayList<ElementosPizarra> getItemsPizarra(String _token, int _page, int _count){
		
		ArrayList<ElementosPizarra> l = new ArrayList<ElementosPizarra>();
		
		String xml;
		try {
			xml = executeGet("https://www.sportsapp.example/mobileapp/loginmapp?getItemsPizarra=1+"
					+"&token="+_token
					+"&page="+_page
					+"&count="+_count);
		
			if(xml != null){
		
				try {
					Map<String, Object> payload = Plist.fromXml(xml);
		
					try{
						ArrayList<HashMap<String,Object>> resultado = (ArrayList<HashMap<String, Object>>) payload.get("notificaciones");
		
						// A missing "notificaciones" key means no items, so the empty list is
						// returned.
						if(resultado==null)
							return l;
		
						for(int i =0; i< resultado.size();i++){
							ElementosPizarra ep = new ElementosPizarra();
		
							// Each item has its own try, so a malformed entry is skipped and the
							// entries before and after it are still returned.
							try {
								HashMap<String,Object> item = (HashMap<String, Object>) resultado.get(i);
								ep.nombreGrupo = (String)item.get("nombreGrupo");
								ep.nombreEvento = (String)item.get("nombreEvento");
								ep.fecha = (String)item.get("fecha");
								ep.leida = (Integer)item.get("leida");
							
								
								// idGrupo may come as a String or as a number. A failed String
								// cast falls back to concatenation, so an Integer 42 becomes "42".
								try{
									ep.idGrupo = (String)item.get("idGrupo");
								}catch(Exception e){
									try{
										ep.idGrupo = ""+item.get("idGrupo");
									}catch(Exception e2){
										ep.idGrupo = "";
									}
									
								}
								
								ep.apellidosCreador = (String)item.get("apellidosCreador");
								ep.numeroComentarios = (Integer)item.get("numeroComentarios");
								ep.nombreCreador = (String)item.get("nombreCreador");
								ep.imagenCreador = (String)item.get("imagenCreador");
								ep.idCreador = (Integer)item.get("idCreador");
								// A non-Integer idEvento gives 0 instead of dropping the whole
								// item.
								try{
									ep.idEvento = (Integer)item.get("idEvento");
								}catch(Exception e){
									ep.idEvento = 0;
								}
								
								
								ep.estado = (String)item.get("estado");
								
								// Same rule as idEvento: a non-Integer idNotificacion gives 0.
								try{
									ep.idNotificacion = (Integer)item.get("idNotificacion");
								}catch(Exception e){
									ep.idNotificacion = 0;
								}
								
								// idAmigo follows the same String-or-number rule as idGrupo.
								try{
									ep.idAmigo = (String)item.get("idAmigo");
								}catch(Exception e){
									try{
										ep.idAmigo = ""+item.get("idAmigo");
									}catch(Exception e2){
										ep.idAmigo = "";
									}
									
								}
								
								
								ep.deporte = (String)item.get("deporte");
								// tipo arrives as an int code and is mapped through
								// ElementosPizarraTipo.fromId.
								ep.tipo = ElementosPizarraTipo.fromId((Integer)item.get("tipo"));
								ep.club = (String)item.get("club");
								ep.idAccion = (Integer)item.get("idAccion");
								ep.nombreAmigo = (String)item.get("nombreAmigo");
								//medalla
								if(item.get("nombreMedalla")!=null)
									ep.nombreMedalla = (String)item.get("nombreMedalla");
								l.add(ep);
							}catch(Exception e){
								e.printStackTrace();
							}
						}
					}catch(Exception e){
						e.printStackTrace();
					}
				}catch (XmlParseException e) {
					e.printStackTrace();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.d("xxx","AAA: Log2");
		}
		return l;
		
	}
	
	
	
	
	public ArrayList<ComentarioForo> getItemsGrupoForo(String _token, int _page, int _count, GrupoTodaInfo _grupoTodaInfo, String _idioma){
		
		ArrayList<ComentarioForo> list = new ArrayList<ComentarioForo>();
		String xml;
		
		try {
			xml = executeGet("https://www.sportsapp.example/mobileapp/loginmapp?getItemsGrupoForo=1"
					+"&token="+_token
					+"&idGrupo="+_grupoTodaInfo.idGrupo
					+"&idiomaMovil="+_idioma
					+"&page="+_page
					+"&count="+_count
					+Utils.informacionAdicionalDevice);
			

			if(xml != null){
				try { 
					Map<String, Object> payload = Plist.fromXml(xml);
					
					
					// Unlike the other lists, the result is built in listaLeida and published only
					// at the end. One bad item throws out of the loop and the method returns the
					// empty list, never a partial one.
					try{
						// solo se devuelve la lista si se ha leido entera
						ArrayList<ComentarioForo> listaLeida = new ArrayList<ComentarioForo>();
					
						if(payload.get("foro")!=null){
							ArrayList<HashMap<String,Object>> lista= (ArrayList<HashMap<String, Object>>) payload.get("foro");
							
							for (int i = 0; i < lista.size(); i++) {
								HashMap<String,Object> item = (HashMap<String, Object>) lista.get(i);
								// The image name is appended to the profile base path. If the
								// result contains "pro/m/", "players/xxl/" is removed:
								// "pro/m/a.jpg" becomes ".../PROFILES/pro/m/a.jpg".
								String imagenCreador = "https://images.sportsapp.example/PROFILES/players/xxl/"+item.get("imagenCreador");
								
								if(imagenCreador.contains("pro/m/"))
									imagenCreador = imagenCreador.replace("players/xxl/", "");
								
								ComentarioForo comentario = new ComentarioForo((Integer)item.get("idComentario"),
																			   (Integer)item.get("idCreador"),
																			   (String)item.get("nombreCreador"),
																			   (String)item.get("apellidosCreador"),															   
																			   imagenCreador, 
																			   (String)item.get("fecha"),
																			   (String)item.get("texto"),
																			   false);
								// The new flag is decided against the group data passed in, not by
								// the server.
								if(_grupoTodaInfo.isComentarioNuevo(comentario)){
									comentario.setNuevo(true);
								}
								
								listaLeida.add(comentario);
							}
						}
						list = listaLeida;
					}catch(Exception e){
						e.printStackTrace();
					}
				} catch (XmlParseException e) {
					e.printStackTrace();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.d("xxx","AAA: Log2");
		}
		return list;
	}
	
	
	
	



	
	
	
	public ArrayList<Mensaje> getMensajes(String _token){
		
		ArrayList<Mensaje> mensajes = new ArrayList<Mensaje>();
		String xml;
		
		try {
			xml = executeGet("https://www.sportsapp.example/mobileapp/loginmapp?getMensajes=1+"
					+"&token="+_token
					);
			if(xml != null){
				try { 
					Map<String, Object> payload = Plist.fromXml(xml);
					
					try{
						ArrayList<HashMap<String,Object>> resultado = (ArrayList<HashMap<String, Object>>) payload.get("mensajes");
						// If "mensajes" is missing, resultado is null and the exception is caught
						// below, which leaves the list empty.
						for(int i =0; i< resultado.size();i++){
							Mensaje mensaje = new Mensaje();
							HashMap<String,Object> item = (HashMap<String, Object>) resultado.get(i);
							
							try{
								mensaje.idConversacion = (Integer )item.get("idConversacion");
								mensaje.leido = (Integer )item.get("leido");
								mensaje.idJugador = (Integer )item.get("id");
								mensaje.nombre = (String )item.get("nombre");
								mensaje.texto = (String )item.get("texto");
								mensaje.fecha = (String )item.get("fecha");
								mensaje.apellidos = (String )item.get("apellidos");
								mensaje.asunto = (String )item.get("asunto");
								mensaje.destinatarios = (String )item.get("destinatarios");
								mensaje.idMensaje = (Integer )item.get("idMensaje");
							
								String usuarioFoto =(String )item.get("photoUrl2");
								if(usuarioFoto != null && usuarioFoto.startsWith("/")){
									usuarioFoto = usuarioFoto.replaceFirst("/", "");
								}
								mensaje.photoUrl = "https://www.sportsapp.example/"+usuarioFoto;
								
								// notificacionesActivas is set only when present; otherwise the
								// Mensaje keeps its default.
								if(item.get("notificacionesActivas")!=null)
									mensaje.notificacionesActivas = (Integer )item.get("notificacionesActivas");
								mensajes.add(mensaje);
							}catch(Exception e){
								e.printStackTrace();
							}
						
						}
					}catch(Exception e){
						e.printStackTrace();
					}
				} catch (XmlParseException e) {
					e.printStackTrace();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.d("xxx","AAA: Log2");
		}
		return mensajes;
	
		
	}
	
	public ArrayList<InvitacionAmistad> getFriendshipRequests(String _token){
		
		ArrayList<InvitacionAmistad> lista = new ArrayList<InvitacionAmistad>();
		String xml;
		
		try {
			xml = executeGet("https://www.sportsapp.example/mobileapp/loginmapp?getFriendshipRequests=1+"
					+"&token="+_token
					);
			if(xml != null){
				try { 
					Map<String, Object> payload = Plist.fromXml(xml);
					
					try{
						ArrayList<HashMap<String,Object>> requests = (ArrayList<HashMap<String, Object>>) payload.get("requests");
						for(int i =0; i< requests.size();i++){
							InvitacionAmistad invitacion = new InvitacionAmistad();
							try{
								HashMap<String,Object> item = (HashMap<String, Object>) requests.get(i);
								try{
									invitacion.idJugador = ( Integer)item.get("id");              
									invitacion.nombre = (String )item.get("nombre");                
									invitacion.tipo = (Integer)item.get("tipo");                
									invitacion.idInvitacion = (Integer)item.get("idInvitacion");        
									invitacion.apellidos = (String )item.get("apellidos");           
									invitacion.comentario = (String)item.get("comentario");          
									// photoUrl is a file name joined to the profile image base
									// path.
									invitacion.photoUrl = "https://images.sportsapp.example/PROFILES/players/xxl/"+item.get("photoUrl");
							
									lista.add(invitacion);
								}catch(Exception e){
									e.printStackTrace();
								}
							}catch(Exception e){
								e.printStackTrace();
							}
						}
					}catch(Exception e){
						e.printStackTrace();
					}
				} catch (XmlParseException e) {
					e.printStackTrace();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.d("xxx","AAA: Log2");
		}
		return lista;
	
		
	}
	
	public Conversacion getConversacion(String _token, int _idConversacion, Conversacion conversacionCache){
		
		Conversacion conversacion = new Conversacion();
		ArrayList<Mensaje> mensajes = new ArrayList<Mensaje>();
		ArrayList<Participante> participantes = new ArrayList<Participante>();
		String xml;
		
		try {
			xml = executeGet("https://www.sportsapp.example/mobileapp/loginmapp?getConversacion=1+"
					+"&token="+_token
					+"&idConversacion="+_idConversacion
					);
			if(xml != null){
				try { 
					Map<String, Object> payload = Plist.fromXml(xml);
				
					try{
						ArrayList<HashMap<String,Object>> resultado = (ArrayList<HashMap<String, Object>>) payload.get("mensajes");
						for(int i =0; i< resultado.size();i++){
							Mensaje mensaje = new Mensaje();
							HashMap<String,Object> item = (HashMap<String, Object>) resultado.get(i);
							
							try{
								// Every message fetched through a conversation is marked read (1),
								// whatever the payload says.
								mensaje.leido = 1;
								mensaje.idConversacion = (Integer)item.get("idConversacion");
								mensaje.idJugador = (Integer)item.get("id");
								mensaje.nombre = (String)item.get("nombre");
								mensaje.texto = (String)item.get("texto");
								mensaje.fecha = (String)item.get("fecha");
								mensaje.apellidos = (String)item.get("apellidos");
								mensaje.asunto = (String)item.get("asunto");
								mensaje.idMensaje = (Integer)item.get("idMensaje");
								
								String usuarioFoto = (String)item.get("photoUrl2");
								if(usuarioFoto != null && usuarioFoto.startsWith("/")){
									usuarioFoto = usuarioFoto.replaceFirst("/", "");
								}
								mensaje.photoUrl = "https://www.sportsapp.example/"+usuarioFoto;
								
								// With no cached conversation, no message is flagged as new.
								if(conversacionCache != null){
									if(conversacionCache.isComentarioNuevo(mensaje))
										mensaje.isNuevo = true;
								}
								mensajes.add( mensaje );
							}catch(Exception e){
								e.printStackTrace();
							}
						
						}
					}catch(Exception e){
						e.printStackTrace();
					}
				
					// PARTICIPANTES
					try{
						// Participants are parsed in their own try, so a failure in the messages
						// block does not lose them, and the reverse holds too.
						ArrayList<HashMap<String,Object>> resultadoParticipantes = (ArrayList<HashMap<String, Object>>) payload.get("participantes");
						for(int i =0; i< resultadoParticipantes.size();i++){
							Participante participante = new Participante();
							HashMap<String,Object> item = (HashMap<String, Object>) resultadoParticipantes.get(i);
							try{
								participante.idJugador = (Integer)item.get("id");
								participante.nombre = (String)item.get("nombre");
								participante.apellidos = (String)item.get("apellidos");
								participante.photoUrl = "https://www.sportsapp.example/"+item.get("photoUrl2");
								participantes.add(participante);
							}catch(Exception e){
								e.printStackTrace();
							}
						
						}	
						
					}catch(Exception e){
						e.printStackTrace();
					}
					
					// This value is read only after both lists, and only when the reply parsed as
					// XML.
					if(payload.get("notificacionesActivas")!=null){
						conversacion.setNotificacionesActivas((Integer )payload.get("notificacionesActivas"));
					}
					
				} catch (XmlParseException e) {
					e.printStackTrace();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.d("xxx","AAA: Log2");
		}
		
		// These run outside every try, so even after a network or parse failure the conversation
		// holds empty lists, not null ones.
		conversacion.setMensajes( mensajes );
		conversacion.setParticipantes( participantes );
		
		return conversacion;
	
		
	}
	
	
	

	
	
	public ArrayList<Participante> searchPlayers(String _token, String _nombre){
		
		ArrayList<Participante> participantes = new ArrayList<Participante>();
		String xml;
		
		try {
			// Spaces in the name become "+", the query-string form of a space.
			xml = executeGet("https://www.sportsapp.example/mobileapp/loginmapp?searchPlayers=1+"
					+"&token="+_token
					+"&searchText="+URLEncoder.encode(_nombre, "UTF-8")
					);
			if(xml != null){
				try { 
					Map<String, Object> payload = Plist.fromXml(xml);
					
					try{
						ArrayList<HashMap<String,Object>> resultado = (ArrayList<HashMap<String, Object>>) payload.get("resultado");
						for(int i =0; i< resultado.size();i++){
							Participante participante = new Participante();
							try{
								HashMap<String,Object> item = (HashMap<String, Object>) resultado.get(i);
								
								try{
									participante.idJugador = (Integer)item.get("id");                       
									participante.nombre = (String)item.get("nombre");                           
									participante.apellidos = (String)item.get("apellidos");                    
									// photoUrl is stored exactly as the server sends it, with no
									// base URL added.
									participante.photoUrl = (String)item.get("photoUrl");                           
							
									participantes.add(participante);
								}catch(Exception e){
									e.printStackTrace();
								}
							}catch(Exception e){
								e.printStackTrace();
							}
						}
					}catch(Exception e){
						e.printStackTrace();
					}
				
				} catch (XmlParseException e) {
					e.printStackTrace();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.d("xxx","AAA: Log2");
		}
			
		return participantes;
	
		
	}
	
	
	/**
     * Obtiene los partidos de la lista indicada, junto con otros partidos y promocionados
     * @return
     */
    public PartidosInteresantes getPartidos(String _token, String _listaPartidos){
    	
    	PartidosInteresantes pi = new PartidosInteresantes();

    	String xml;
    	
    	try {
    		
    		String forcePowerseller="";
    		
    		// The "pro" endpoint, with an explicit idPowerseller, is used only when
    		// Utils.idPowerseller is positive and the list is "Interesantes" (in any case).
    		// _listaPartidos becomes part of the parameter name, so "Interesantes" sends
    		// getPartidosInteresantes=1.
    		if(Utils.idPowerseller > 0 && _listaPartidos.equalsIgnoreCase("Interesantes")){
    			forcePowerseller="&idPowerseller="+Utils.idPowerseller;
    			xml = executeGet("https://www.sportsapp.example/mobileapp/loginmapppro?getPartidos"+_listaPartidos+"=1"+"&token="+_token+forcePowerseller);
    		}else{
    			xml = executeGet("https://www.sportsapp.example/mobileapp/loginmapp?getPartidos"+_listaPartidos+"=1"+"&token="+_token);
    		}

			if(xml != null){
				try {
					Map<String, Object> payload = Plist.fromXml(xml);
					
					try {
						ArrayList<HashMap<String,Object>> resultado= (ArrayList<HashMap<String, Object>>) payload.get("partidos");

						// This loop has no per-item try. If Partido.newPartido throws, the items
						// already added are kept, and otrosPartidos and promocionados are not
						// parsed. A missing "partidos" key stops the same way.
						for(int i =0; i< resultado.size();i++){
							HashMap<String,Object> item =(HashMap<String, Object>) resultado.get(i);
							pi.partidosInteresantes.add( Partido.newPartido(item));
							
						}
					
						if(payload.get("otrosPartidos")!=null){
							ArrayList<HashMap<String,Object>> resultadoOtros= (ArrayList<HashMap<String, Object>>) payload.get("otrosPartidos");
							for(int i =0; i< resultadoOtros.size();i++){
								HashMap<String,Object> item =(HashMap<String, Object>) resultadoOtros.get(i);
								pi.otrosPartidos.add( Partido.newPartido(item));
							}
						}
						
						// Any failure reading habiaOtros is ignored, so promocionados are still
						// parsed.
						try{
							pi.habiaOtros = (Boolean)payload.get("habiaOtros");
						}catch(Exception e){};
						
						// otrosPartidos and promocionados are optional; a missing key leaves that
						// list empty.
						if(payload.get("promocionados")!=null){
							ArrayList<HashMap<String,Object>> resultadoPromocionados= (ArrayList<HashMap<String, Object>>) payload.get("promocionados");
							for(int i =0; i< resultadoPromocionados.size();i++){
								HashMap<String,Object> item =(HashMap<String, Object>) resultadoPromocionados.get(i);
								pi.promocionados.add( Partido.newPartido(item));
							}
						}

						
					} catch (Exception e) {
						e.printStackTrace();
						String error =(String) payload.get("error");
						
					}
					
				} catch (XmlParseException e) {
					e.printStackTrace();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return pi;
    }

    
    
 
    /**
     * 
     * @param token
     * @param searchText
     * @param idMunicipio
     * @param idProvincia
     * @param deportes
     * @param page
     * @param count
     * @return
     */
    public ArrayList<Partido> getResultadosBusquedaEventos(String token, String searchText, int idMunicipio, int idProvincia, ArrayList<Integer> deportes, int page, int count ){
    	
    	ArrayList<Partido> partidos = new ArrayList<Partido>();
    	
    	String xml;
    	
    	try {
    		String deportesStr="";
    		if(deportes!=null){
    			// Each sport id becomes its own repeated parameter: [1, 5] gives
    			// "&deportesSelects=1&deportesSelects=5". A null or empty list sends no sport
    			// filter.
    			for (int i = 0; i < deportes.size(); i++) {
					deportesStr+="&deportesSelects="+deportes.get(i);
				}
    		}
    		
			xml = executeGet("https://www.sportsapp.example/mobileapp/loginmapp?getSearchEvents=1"
					+"&token="+token
					+"&busqueda="+URLEncoder.encode(searchText, "UTF-8")
					+"&municipio="+idMunicipio
					+"&provincia="+idProvincia
					+deportesStr
					+"&page="+page
					+"&count="+count
					);

			
			if(xml != null){
				try {
					Map<String, Object> payload = Plist.fromXml(xml);
					
					try {

						// The results key here is "resultados", while the default search below
						// reads "eventos".
						ArrayList<HashMap<String,Object>> resultado= (ArrayList<HashMap<String, Object>>) payload.get("resultados");
						
						// A missing key or a failing item ends the loop, and the items parsed
						// before it are kept.
						for(int i =0; i< resultado.size();i++){
							HashMap<String,Object> item =(HashMap<String, Object>) resultado.get(i);
							
							Partido p = Partido.newPartido(item);
							partidos.add(p);
						}
					} catch (Exception e) {
						e.printStackTrace();
						String error =(String) payload.get("error");
						
					}
					
				} catch (XmlParseException e) {
					e.printStackTrace();
				}
			}
    	
    	
    	
    	} catch (Exception e) {
			e.printStackTrace();
		}
    	
    	
    	
    	
    		return partidos;
    	
    }

    
    /**
     * Obtenemos los eventos que cumplen la busqueda por defecto
     * @param token
     * @param searchText
     * @param page
     * @param count
     * @return
     */
    public ArrayList<Partido> getResultadosBusquedaEventosDefault(String token, String searchText, int page, int count ){
    	
    	ArrayList<Partido> partidos = new ArrayList<Partido>();
    	
    	String xml;
    	
    	try {
			xml = executeGet("https://www.sportsapp.example/mobileapp/loginmapp?getSearchEventDefault=1"
					+"&token="+token
					+"&busqueda="+URLEncoder.encode(searchText, "UTF-8")
					+"&page="+page
					+"&count="+count);

			
			if(xml != null){
				try {
					Map<String, Object> payload = Plist.fromXml(xml);
					
					try {

						// Only the text, page and count are sent. There are no place or sport
						// filters here, unlike getResultadosBusquedaEventos.
						ArrayList<HashMap<String,Object>> resultado= (ArrayList<HashMap<String, Object>>) payload.get("eventos");

						for(int i =0; i< resultado.size();i++){
							HashMap<String,Object> item =(HashMap<String, Object>) resultado.get(i);
							Partido p = Partido.newPartido(item);
							
							partidos.add(p);
						}
						
						
						
					} catch (Exception e) {
						e.printStackTrace();
						String error =(String) payload.get("error");
						
					}
					
				} catch (XmlParseException e) {
					e.printStackTrace();
				}
			}
    	
    	
    	
    	} catch (Exception e) {
			e.printStackTrace();
		}
    	
    	
    	
    	
    		return partidos;
    	
    }
/**
 * Each method builds a GET query, fetches a plist XML body and maps it into model objects.
 * Failures are printed, never thrown, so every list method returns a non-null list that may be
 * empty or hold only the entries read before a failure.
 */

    /**
     * Searches events and players by free text. Events and players are parsed in separate try
     * blocks, so a failure in one list does not empty the other. The result and both of its lists
     * are never null.
     */
    public EventosPartidos getSearchEventPlayer(String token, String texto) {

        EventosPartidos eventosPartidos = new EventosPartidos();
        ArrayList<Partido> partidos = new ArrayList<>();
        ArrayList<Participante> jugadores = new ArrayList<>();

        try {

            // The text is form-encoded, so a space is sent as "+", which a form-style query decodes
            // back to a space; "padel norte" is sent as "padel+norte". A null texto throws here and
            // is caught by the outer catch, which gives an empty result.
            String parameters = "getSearchEventPlayer=1&token=" + token + "&busqueda=" + URLEncoder.encode(texto, "UTF-8");
            String data = executeGet("https://www.sportsapp.example/mobileapp/loginmapp?"+parameters);

            // A null body skips parsing, and both lists are returned empty.
            if(data!=null) {
                try {
                    // A body that is not valid plist XML is caught below and leaves both lists
                    // empty.
                    Map<String, Object> map = Plist.fromXml(data);

                    try {

                        ArrayList<HashMap<String, Object>> listaEventos = (ArrayList<HashMap<String, Object>>) map.get("eventos");

                        // A missing "eventos" key makes size() throw on null. That is caught just
                        // below, which leaves partidos empty while the players block still runs.
                        for (int i = 0; i < listaEventos.size(); i++) {
                            Partido partido = Partido.newPartido(listaEventos.get(i));
                            partidos.add(partido);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        String error = (String) map.get("error");
                    }

                    try {

                        ArrayList<HashMap<String, Object>> listaJugadores = (ArrayList<HashMap<String, Object>>) map.get("jugadores");

                        for (int i = 0; i < listaJugadores.size(); i++) {
                            Participante jugador = new Participante();
                            // Each player has its own try, so a bad entry is skipped and the loop
                            // goes on to the next one. The player is added only after all four
                            // fields are read, so a half-filled Participante never enters the
                            // list.
                            try{
                                HashMap<String, Object> participante = listaJugadores.get(i);
                                try{
                                    jugador.idJugador = (Integer) participante.get("id");
                                    jugador.nombre = (String) participante.get("nombre");
                                    jugador.apellidos = (String) participante.get("apellidos");
                                    jugador.photoUrl = (String) participante.get("photoUrl");
                                    jugadores.add(jugador);
                                }catch(Exception e){
                                    e.printStackTrace();
                                }
                            }catch(Exception e){
                                e.printStackTrace();
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } catch (XmlParseException xmlPE) {

                    xmlPE.printStackTrace();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Both lists are set whatever happened above, so callers always get non-null lists,
        // possibly empty.
        eventosPartidos.jugadores = jugadores;
        eventosPartidos.partidos = partidos;

        return eventosPartidos;
    }


    /**
     * Returns pending event invitations, never null. One try covers the whole loop, so the first
     * entry that fails a cast ends parsing. Invitations read before it are returned and later ones
     * are dropped.
     */
    public ArrayList<InvitacionEvento> getEventInvitations(String token) {

        ArrayList<InvitacionEvento> invitaciones = new ArrayList<>();

        try {

            String parameters = "getEventInvitations=1&token=" + token;
            String data = executeGet("https://www.sportsapp.example/mobileapp/loginmapp?"+parameters);

            if(data!=null) {
                try {
                    Map<String, Object> map = Plist.fromXml(data);

                    try {

                        ArrayList<HashMap<String, Object>> listaPartidos = (ArrayList<HashMap<String, Object>>) map.get("invitations");

                        for (int i = 0; i < listaPartidos.size(); i++) {
                            HashMap<String, Object> invitacion = listaPartidos.get(i);

                            InvitacionEvento partido = new InvitacionEvento();

                            partido.idEvento = (Integer) invitacion.get("idEvento");
                            partido.nombreEvento = (String) invitacion.get("nombreEvento");
                            partido.fecha = (String) invitacion.get("fecha");
                            partido.capacidad = (Integer) invitacion.get("capacidad");
                            partido.inscritos = (Integer) invitacion.get("inscritos");
                            partido.idDeporte = (Integer) invitacion.get("idDeporte");
                            partido.deporte = (String) invitacion.get("deporte");
                            partido.provincia = (String) invitacion.get("provincia");
                            partido.direccion = (String) invitacion.get("direccion");
                            partido.municipio = (String) invitacion.get("municipio");
                            partido.idCampo = (Integer) invitacion.get("idCampo");
                            partido.campo = (String) invitacion.get("campo");
                            partido.finalizado = (Integer) invitacion.get("finalizado");
                            // The cast needs a Double. Any other numeric type throws and, like any
                            // failure in this loop, drops this invitation and all later ones.
                            partido.priceBase = (Double) invitacion.get("priceBase");
                            partido.publico = (Integer) invitacion.get("publico");
                            partido.sexo = (Integer) invitacion.get("sexo");
                            partido.idOrganizador = (Integer) invitacion.get("id");
                            partido.nombreOrganizador = (String) invitacion.get("nombreOrganizador");
                            partido.apellidosOrganizador = (String) invitacion.get("apellidosOrganizador");
                            partido.telOrganizador = (String) invitacion.get("telOrganizador");
                            // String concatenation turns a missing imagenOrganizador into the text
                            // "null" at the end of the path, so this field is never null even when
                            // the image is omitted.
                            partido.imagenOrganizador = "https://images.sportsapp.example/PROFILES/players/xxl/" + invitacion.get("imagenOrganizador");

                            // Assigned only when the key is present, so a response without
                            // allowonlinepayment leaves the value the new object was created with
                            // instead of reaching the cast.
                            if(invitacion.get("allowonlinepayment")!=null)
                                partido.allowonlinepayment = (Integer) invitacion.get("allowonlinepayment");

                            partido.idInvitacion = (Integer) invitacion.get("idInvitacion");
                            partido.tipo = (Integer) invitacion.get("tipo");
                            partido.estado = (Integer) invitacion.get("estado");
                            partido.comentario = (String) invitacion.get("comentario");
                            partido.nombreQuienInvita = (String) invitacion.get("nombre");
                            partido.apellidosQuienInvita = (String) invitacion.get("apellidos");

                            invitaciones.add(partido);

                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } catch (XmlParseException xmlPE) {

                    xmlPE.printStackTrace();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return invitaciones;
    }

    /**
     * Returns group invitations, never null. As with event invitations, the first entry that fails
     * a cast ends the loop, and only the invitations read before it are returned.
     */
    public ArrayList<InvitacionGrupo> getGroupInvitations(String token) {

        ArrayList<InvitacionGrupo> invitaciones = new ArrayList<>();

        try {

            String parameters = "getGroupInvitations=1&token=" + token;
            String data = executeGet("https://www.sportsapp.example/mobileapp/loginmapp?"+parameters);

            if(data!=null) {
                try {
                    Map<String, Object> map = Plist.fromXml(data);

                    try {

                        ArrayList<HashMap<String, Object>> listaPartidos = (ArrayList<HashMap<String, Object>>) map.get("invitations");

                        for (int i = 0; i < listaPartidos.size(); i++) {
                            HashMap<String, Object> invitacion = listaPartidos.get(i);
                            
                            InvitacionGrupo invitacionGrupo = new InvitacionGrupo();
                            
                            invitacionGrupo.id = (Integer) invitacion.get("idGrupo");
                            invitacionGrupo.nombre = (String) invitacion.get("nombreGrupo");
                            // photoUrlGrupo is read as a path under the site root and prefixed
                            // with it. A missing value yields a string ending in "null".
                            invitacionGrupo.photoUrl = "https://www.sportsapp.example" + invitacion.get("photoUrlGrupo");
                            invitacionGrupo.numeroMiembros = (Integer) invitacion.get("numeroMiembrosGrupo");
                            invitacionGrupo.nombreMunicipio = (String) invitacion.get("nombreMunicipioGrupo");
                            invitacionGrupo.idInvitacion = (Integer) invitacion.get("idInvitacion");
                            invitacionGrupo.tipo = (Integer) invitacion.get("tipo");
                            invitacionGrupo.estado = (Integer) invitacion.get("estado");
                            invitacionGrupo.comentario = (String) invitacion.get("comentario");
                            invitacionGrupo.idQuienInvita = (Integer) invitacion.get("id");
                            invitacionGrupo.nombreQuienInvita = (String) invitacion.get("nombre");
                            invitacionGrupo.apellidosQuienInvita = (String) invitacion.get("apellidos");
                            invitacionGrupo.photoQuienInvita = "https://images.sportsapp.example/PROFILES/players/xxl/" + invitacion.get("photoUrl");
                            
                            invitaciones.add(invitacionGrupo);

                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        String error = (String) map.get("error");
                    }

                } catch (XmlParseException xmlPE) {

                    xmlPE.printStackTrace();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return invitaciones;
    }


    /**
     * Returns join requests for the groups the caller administers. The idGrupo filter applies only
     * under the condition built below.
     */
    public ArrayList<SolicitudIngresoGrupo> getSolicitudesIngresoTodosMisGruposAdmin(String token, boolean uno, int idGrupo) {

        ArrayList<SolicitudIngresoGrupo> invitaciones = new ArrayList<>();

        try {

            // Precedence makes this uno & (idGrupo > 0). The non-short-circuit & evaluates both
            // sides but gives the same result as && here. The idGrupo filter is added only when
            // both hold, so uno=true with idGrupo=0 sends no filter and asks for requests across
            // every group.
            String parameters = "getJoinAllGroupRequest=1&token=" + token + ((uno&idGrupo>0)?("&idGrupo="+idGrupo):"");
            String data = executeGet("https://www.sportsapp.example/mobileapp/loginmapp?"+parameters);

            if(data!=null) {
                try {
                    Map<String, Object> map = Plist.fromXml(data);

                    try {

                        ArrayList<HashMap<String, Object>> listaPartidos = (ArrayList<HashMap<String, Object>>) map.get("groupRequest");

                        for (int i = 0; i < listaPartidos.size(); i++) {
                            HashMap<String, Object> invitacion = listaPartidos.get(i);

                            SolicitudIngresoGrupo invitacionGrupo = new SolicitudIngresoGrupo();

                            invitacionGrupo.id = (Integer) invitacion.get("idGrupo");
                            invitacionGrupo.nombre = (String) invitacion.get("nombreGrupo");
                            // The group photo is stored as received here, with no prefix, unlike
                            // in getGroupInvitations.
                            invitacionGrupo.photoUrl = (String) invitacion.get("photoUrlGrupo");
                            invitacionGrupo.numeroMiembros = (Integer) invitacion.get("numeroMiembrosGrupo");
                            invitacionGrupo.nombreMunicipio = (String) invitacion.get("nombreMunicipioGrupo");
                            invitacionGrupo.idInvitacion = (Integer) invitacion.get("idInvitacion");
                            invitacionGrupo.tipo = (Integer) invitacion.get("tipo");
                            invitacionGrupo.estado = (Integer) invitacion.get("estado");
                            invitacionGrupo.comentario = (String) invitacion.get("comentario");
                            invitacionGrupo.idSolicitante = (Integer) invitacion.get("id");
                            invitacionGrupo.nombreSolicitante = (String) invitacion.get("nombre");
                            invitacionGrupo.apellidosSolicitante = (String) invitacion.get("apellidos");
                            invitacionGrupo.photoSolicitante = "https://images.sportsapp.example/PROFILES/players/xxl/" + invitacion.get("photoUrl");


                            invitaciones.add(invitacionGrupo);

                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        String error = (String) map.get("error");
                    }

                } catch (XmlParseException xmlPE) {

                    xmlPE.printStackTrace();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return invitaciones;
    }


    /**
     * Returns the join requests for one event. The same "id" key fills both idOrganizador and
     * idJugador. The first failing entry ends the loop, keeping the earlier ones.
     */
    public ArrayList<InvitacionIngresoEvento> getJoinEventInvitation(String token, int idEvento) {

        ArrayList<InvitacionIngresoEvento> invitaciones = new ArrayList<>();

        try {

            String parameters = "getJoinEventInvitation=1&token=" + token + "&idEvento=" + idEvento;
            String data = executeGet("https://www.sportsapp.example/mobileapp/loginmapp?"+parameters);

            if(data!=null) {
                try {
                    Map<String, Object> map = Plist.fromXml(data);

                    try {

                        ArrayList<HashMap<String, Object>> listaPartidos = (ArrayList<HashMap<String, Object>>) map.get("requests");

                        for (int i = 0; i < listaPartidos.size(); i++) {
                            HashMap<String, Object> invitacion = listaPartidos.get(i);

                            InvitacionIngresoEvento invitacionIngreso = new InvitacionIngresoEvento();

                            invitacionIngreso.idEvento = (Integer) invitacion.get("idEvento");
                            invitacionIngreso.nombreEvento = (String) invitacion.get("nombreEvento");
                            invitacionIngreso.fecha = (String) invitacion.get("fecha");
                            invitacionIngreso.capacidad = (Integer) invitacion.get("capacidad");
                            invitacionIngreso.inscritos = (Integer) invitacion.get("inscritos");
                            invitacionIngreso.idDeporte = (Integer) invitacion.get("idDeporte");
                            invitacionIngreso.deporte = (String) invitacion.get("deporte");
                            invitacionIngreso.idCampo = (Integer) invitacion.get("idCampo");
                            invitacionIngreso.campo = (String) invitacion.get("campo");
                            invitacionIngreso.provincia = (String) invitacion.get("provincia");
                            invitacionIngreso.municipio = (String) invitacion.get("municipio");
                            invitacionIngreso.direccion = (String) invitacion.get("direccion");
                            invitacionIngreso.idOrganizador = (Integer) invitacion.get("id");
                            invitacionIngreso.nombreOrganizador = (String) invitacion.get("nombreOrganizador");
                            invitacionIngreso.apellidosOrganizador = (String) invitacion.get("apellidosOrganizador");
                            invitacionIngreso.telOrganizador = (String) invitacion.get("telOrganizador");
                            invitacionIngreso.imagenOrganizador = "https://images.sportsapp.example/PROFILES/players/xxl/" + invitacion.get("imagenOrganizador");

                            invitacionIngreso.priceBase = (Double) invitacion.get("priceBase");
                            invitacionIngreso.finalizado = (Integer) invitacion.get("finalizado");
                            invitacionIngreso.publico = (Integer) invitacion.get("publico");
                            invitacionIngreso.sexo = (Integer) invitacion.get("sexo");

                            if(invitacion.get("allowonlinepayment")!=null)
                                invitacionIngreso.allowonlinepayment = (Integer) invitacion.get("allowonlinepayment");

                            invitacionIngreso.idInvitacion = (Integer) invitacion.get("idInvitacion");
                            invitacionIngreso.tipo = (Integer) invitacion.get("tipo");
                            invitacionIngreso.estado = (Integer) invitacion.get("estado");
                            invitacionIngreso.comentario = (String) invitacion.get("comentario");
                            invitacionIngreso.idJugador = (Integer) invitacion.get("id");
                            invitacionIngreso.nombreJugador = (String) invitacion.get("nombre");
                            invitacionIngreso.apellidosJugador = (String) invitacion.get("apellidos");
                            // The player photo is prefixed with the profile-image path, so this
                            // field is never null.
                            invitacionIngreso.photoUrlJugador = "https://images.sportsapp.example/PROFILES/players/xxl/" + invitacion.get("photoUrl");
                            invitacionIngreso.textoExtra = (String) invitacion.get("textoExtra");


                            invitaciones.add(invitacionIngreso);

                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } catch (XmlParseException xmlPE) {

                    xmlPE.printStackTrace();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return invitaciones;
    }


    /**
     * Same mapping as getJoinEventInvitation but across all events, with no event id sent.
     */
    public ArrayList<InvitacionIngresoEvento> getAllJoinEventInvitation(String token) {

        ArrayList<InvitacionIngresoEvento> invitaciones = new ArrayList<>();

        try {

            String parameters = "getAllJoinEventInvitation=1&token=" + token;
            String data = executeGet("https://www.sportsapp.example/mobileapp/loginmapp?"+parameters);

            if(data!=null) {
                try {
                    Map<String, Object> map = Plist.fromXml(data);

                    try {

                        ArrayList<HashMap<String, Object>> listaPartidos = (ArrayList<HashMap<String, Object>>) map.get("requests");

                        for (int i = 0; i < listaPartidos.size(); i++) {
                            HashMap<String, Object> invitacion = listaPartidos.get(i);

                            InvitacionIngresoEvento invitacionIngreso = new InvitacionIngresoEvento();

                            invitacionIngreso.idEvento = (Integer) invitacion.get("idEvento");
                            invitacionIngreso.nombreEvento = (String) invitacion.get("nombreEvento");
                            invitacionIngreso.fecha = (String) invitacion.get("fecha");
                            invitacionIngreso.capacidad = (Integer) invitacion.get("capacidad");
                            invitacionIngreso.inscritos = (Integer) invitacion.get("inscritos");
                            invitacionIngreso.idDeporte = (Integer) invitacion.get("idDeporte");
                            invitacionIngreso.deporte = (String) invitacion.get("deporte");
                            invitacionIngreso.idCampo = (Integer) invitacion.get("idCampo");
                            invitacionIngreso.campo = (String) invitacion.get("campo");
                            invitacionIngreso.provincia = (String) invitacion.get("provincia");
                            invitacionIngreso.municipio = (String) invitacion.get("municipio");
                            invitacionIngreso.direccion = (String) invitacion.get("direccion");
                            invitacionIngreso.idOrganizador = (Integer) invitacion.get("id");
                            invitacionIngreso.nombreOrganizador = (String) invitacion.get("nombreOrganizador");
                            invitacionIngreso.apellidosOrganizador = (String) invitacion.get("apellidosOrganizador");
                            invitacionIngreso.telOrganizador = (String) invitacion.get("telOrganizador");
                            invitacionIngreso.imagenOrganizador = "https://images.sportsapp.example/PROFILES/players/xxl/" + invitacion.get("imagenOrganizador");
                            invitacionIngreso.priceBase = (Double) invitacion.get("priceBase");
                            invitacionIngreso.finalizado = (Integer) invitacion.get("finalizado");
                            invitacionIngreso.publico = (Integer) invitacion.get("publico");
                            invitacionIngreso.sexo = (Integer) invitacion.get("sexo");

                            if(invitacion.get("allowonlinepayment")!=null)
                                invitacionIngreso.allowonlinepayment = (Integer) invitacion.get("allowonlinepayment");

                            invitacionIngreso.idInvitacion = (Integer) invitacion.get("idInvitacion");
                            invitacionIngreso.tipo = (Integer) invitacion.get("tipo");
                            invitacionIngreso.estado = (Integer) invitacion.get("estado");
                            invitacionIngreso.comentario = (String) invitacion.get("comentario");
                            invitacionIngreso.idJugador = (Integer) invitacion.get("id");
                            invitacionIngreso.nombreJugador = (String) invitacion.get("nombre");
                            invitacionIngreso.apellidosJugador = (String) invitacion.get("apellidos");
                            // photoUrl is stored as received here, while getJoinEventInvitation
                            // prefixes it with the profile-image path.
                            invitacionIngreso.photoUrlJugador = (String) invitacion.get("photoUrl");
                            invitacionIngreso.textoExtra = (String) invitacion.get("textoExtra");


                            invitaciones.add(invitacionIngreso);

                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        String error = (String) map.get("error");
                    }

                } catch (XmlParseException xmlPE) {

                    xmlPE.printStackTrace();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return invitaciones;
    }



    /**
     * Returns upcoming events, optionally narrowed by location and radius. The result is never
     * null and is empty on any request or parse failure.
     */
    public ArrayList<Partido> getProximasTimpikadas(String token, String latitud, String longitud, String distanciaKm) {

        ArrayList<Partido> partidos = new ArrayList<>();

        try {

            StringBuilder parameters = new StringBuilder("getProximasTimpikadas=1&token=" + token);

            // Latitude and longitude are sent only as a pair, so if either is null neither is
            // sent. The radius is sent on its own. All three are appended exactly as given, so
            // they must already be in the text form the server reads.
            if(latitud!=null&&longitud!=null){
                parameters.append("&lat=").append(latitud).append("&lon=").append(longitud);
            }

            if(distanciaKm!=null)
                parameters.append("&radius=").append(distanciaKm);


            String data = executeGet("https://www.sportsapp.example/mobileapp/loginmapp?"+parameters.toString());

            if(data!=null) {
                try {
                    Map<String, Object> map = Plist.fromXml(data);

                    try {

                        ArrayList<HashMap<String, Object>> listaPartidos = (ArrayList<HashMap<String, Object>>) map.get("partidos");

                        // A missing "partidos" key throws on size() and is caught below, giving an
                        // empty list. A failure inside newPartido keeps the events already added.
                        for (int i = 0; i < listaPartidos.size(); i++) {
                            Partido partido = Partido.newPartido(listaPartidos.get(i));
                            partidos.add(partido);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } catch (XmlParseException xmlPE) {

                    xmlPE.printStackTrace();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return partidos;
    }


    /**
     * Returns featured events for one sport, with the same optional location and radius rules and
     * the same empty-on-failure result as getProximasTimpikadas.
     */
    public ArrayList<Partido> getPartidosDestacados(String token, int idDeporte, String latitud, String longitud, String distanciaKm) {

        ArrayList<Partido> partidos = new ArrayList<>();

        try {

            StringBuilder parameters = new StringBuilder("getFeaturedEvents=1&token=" + token);

            // The sport id is always sent, even when it is zero or negative.
            parameters.append("&idDeporte=").append(idDeporte);

            // Same pairing rule as in getProximasTimpikadas: both coordinates or neither.
            if(latitud!=null&&longitud!=null){
                parameters.append("&lat=").append(latitud).append("&lon=").append(longitud);
            }

            if(distanciaKm!=null)
                parameters.append("&radius=").append(distanciaKm);


            String data = executeGet("https://www.sportsapp.example/mobileapp/loginmapp?"+parameters.toString());

            if(data!=null) {
                try {
                    Map<String, Object> map = Plist.fromXml(data);

                    try {

                        ArrayList<HashMap<String, Object>> listaPartidos = (ArrayList<HashMap<String, Object>>) map.get("eventos");

                        for (int i = 0; i < listaPartidos.size(); i++) {
                            Partido partido = Partido.newPartido(listaPartidos.get(i));
                            partidos.add(partido);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } catch (XmlParseException xmlPE) {

                    xmlPE.printStackTrace();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return partidos;
    }

    /**
     * Returns nearby events. Unlike the other location calls, the coordinates and distance here
     * are required and always sent.
     */
    public ArrayList<Partido> getPartidosCercanos(String token, double latitud, double longitud, int distanciaKm){

        ArrayList<Partido> partidos = new ArrayList<>();

        try {

            // The doubles are appended with Double.toString, so 40.4168 becomes "40.4168", but
            // magnitudes below 0.001 switch to scientific form, so 0.0001 becomes "1.0E-4". This
            // query uses the keys longitud, latitud and distancia, not the lat, lon and radius of
            // the other location calls, and its action key has no "=1".
            String parameters = "getPartidosCercanos&token=" + token
                    + "&longitud=" + longitud + "&latitud=" + latitud
                    + "&distancia=" + distanciaKm;

            String data = executeGet("https://www.sportsapp.example/mobileapp/loginmapp?"+parameters);

            if(data!=null) {
                try {
                    Map<String, Object> map = Plist.fromXml(data);

                    try {

                        ArrayList<HashMap<String, Object>> listaPartidos = (ArrayList<HashMap<String, Object>>) map.get("partidos");

                        for (int i = 0; i < listaPartidos.size(); i++) {
                            Partido partido = Partido.newPartido(listaPartidos.get(i));
                            partidos.add(partido);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } catch (XmlParseException xmlPE) {

                    xmlPE.printStackTrace();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return partidos;
    }


    /**
     * Fetches the full detail of one event. The event id is sent under the key idEvento.
     */
    public PartidoInfo getPartidoInfo(String token, int idPartido){

        PartidoInfo partido = null;

        try {

            String parameters = "getPartidoInfo=1&token=" + token
                    + "&idEvento=" + idPartido;

            // This call uses a different endpoint path from every other method in the class, while
            // the query keys follow the same pattern.
            String data = executeGet("https://www.sportsapp.example/mobileapp/loginmapp29?"+parameters);

            if(data!=null) {
                try {
                    Map<String, Object> map = Plist.fromXml(data);

                    try {

                        // The whole top-level map is passed in, not a sub-list as in the list
                        // methods.
                        partido = PartidoInfo.newPartidoInfo(map);

                    } catch (Exception e) {
                        e.printStackTrace();
                        String error = (String) map.get("error");
                    }

                } catch (XmlParseException xmlPE) {

                    xmlPE.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Never returns null. A null body, a parse error or an exception inside newPartidoInfo all
        // give an empty PartidoInfo, so a null check cannot tell a failure from a real result.
        return (partido!=null)?partido:new PartidoInfo();
    }


    /**
     * Returns the comments on one entry, never null. The id is sent under the key entryId.
     */
    public ArrayList<ComentarioForo> getCommentsEntry(String token, int idEntrada){

        ArrayList<ComentarioForo> foros = new ArrayList<>();

        try {

            String parameters = "getCommentsEntry=1&token=" + token
                    + "&entryId=" + idEntrada;

            String data = executeGet("https://www.sportsapp.example/mobileapp/loginmapp?"+parameters);

            if(data!=null) {
                try {
                    Map<String, Object> map = Plist.fromXml(data);

                    try {

                        ArrayList<HashMap<String, Object>> listaForos = (ArrayList<HashMap<String, Object>>) map.get("comentarios");

                        for (int i = 0; i < listaForos.size(); i++) {
                            HashMap<String, Object> foroHash = listaForos.get(i);

                            // Casting an Object to int unboxes through Integer. A missing value
                            // throws NullPointerException and a non-Integer value throws
                            // ClassCastException. Either one ends the loop, and only the comments
                            // read before it are kept. The last argument is false for every
                            // comment built here.
                            ComentarioForo comentario = new ComentarioForo(
                                    (int)foroHash.get("idComentario"),
                                    (int)foroHash.get("idCreador"),
                                    (String)foroHash.get("nombreCreador"),
                                    (String)foroHash.get("apellidosCreador"),
                                    "https://images.sportsapp.example/PROFILES/players/xxl/" + foroHash.get("imagenCreador"),
                                    (String)foroHash.get("fecha"),
                                    (String)foroHash.get("texto"),
                                    false);

                            foros.add(comentario);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        String error = (String) map.get("error");
                    }

                } catch (XmlParseException xmlPE) {

                    xmlPE.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return foros;
    }


/**
 * Each method sends one GET request, parses the reply as a plist XML dictionary, and catches every
 * exception itself. On any failure it returns an empty list, false, or whatever was filled in
 * before the failure. None of these methods throws to its caller.
 */

    public ArrayList<ComentarioForo> getCommentsEvent(String token, PartidoInfo evento) {
        ArrayList<ComentarioForo> comentarios = new ArrayList<ComentarioForo>();

        try {
            StringBuilder respuestas = new StringBuilder();
            respuestas.append("https://www.sportsapp.example/mobileapp/loginmapp?getCommentsEvent=1&token=");
            respuestas.append(token);
            respuestas.append("&eventId=");
            respuestas.append(evento.idEvento);

            // A null response skips parsing entirely, and the method returns the empty list
            // created above.
            String textoJson = executeGet(respuestas.toString());
            if (textoJson != null) {
                try {
                    // A response that is not valid plist XML is handled by the XmlParseException
                    // catch, not by the inner catch, and still returns the list as it stands.
                    Map<String, Object> _plist = Plist.fromXml(textoJson);
                    String idRetorno;
                    try {
                        ArrayList lista = ((ArrayList) _plist.get("comentarios"));
                        // A missing comentarios key is treated as no comments and returns an empty
                        // list.
                        if(lista!=null) {
                            for (int k=0; k<lista.size(); k++) {

                                HashMap mapComentario = (HashMap)lista.get(k);

                                // A missing id throws on intValue(). The catch below then abandons
                                // the remaining entries, while the comments already added are
                                // still returned.
                                int idComentario = ((Integer)mapComentario.get("idComentario")).intValue();
                                int idCreador = ((Integer)mapComentario.get("idCreador")).intValue();
                                String nombreCreador = (String)mapComentario.get("nombreCreador");
                                String apellidosCreador = (String)mapComentario.get("apellidosCreador");
                                Object ficheroImagenCreador = mapComentario.get("imagenCreador");
                                String fecha = (String)mapComentario.get("fecha");
                                String texto = (String)mapComentario.get("texto");


                                // The file name is appended to the player image base path. When
                                // the resulting path contains "pro/m/", the "players/xxl/" segment
                                // is removed, so "pro/m/a.jpg" becomes ".../PROFILES/pro/m/a.jpg"
                                // while "b.jpg" stays ".../PROFILES/players/xxl/b.jpg". A missing
                                // imagenCreador is concatenated as the text "null".
                                String urlImagen="https://images.sportsapp.example/PROFILES/players/xxl/" + ficheroImagenCreador;
                                if(urlImagen.contains("pro/m/")) {
                                    // si es imagen de PRO se quita la ruta de players
                                    urlImagen = urlImagen.replace("players/xxl/", "");
                                }

                                ComentarioForo comentario = new ComentarioForo(idComentario, idCreador, nombreCreador, apellidosCreador, urlImagen, fecha, texto, false);

                                // The new flag is decided by the event passed in, not by the
                                // server response. The comment is built with false and switched on
                                // only when the event reports it as new.
                                if(evento.isComentarioNuevo(comentario)) {
                                    comentario.setNuevo(true);
                                }

                                comentarios.add(comentario);
                            }
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                        idRetorno = (String) _plist.get("error");
                    }
                } catch (XmlParseException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return comentarios;
    }


    public InfoJugador getInfoJugador(String token, int idJugador) {
        // The InfoJugador is created before the request, so the method always returns a non-null
        // object, even when nothing was filled in.
        InfoJugador infoJugador = new InfoJugador();
        try {
            StringBuilder respuestas = new StringBuilder();
            respuestas.append("https://www.sportsapp.example/mobileapp/loginmapp?getInfoJugador=1&token=");

            respuestas.append(token);

            respuestas.append("&userId=");
            respuestas.append(idJugador);

            String textoJson = executeGet(respuestas.toString());
            if (textoJson != null) {
                try {
                    Map<String, Object> _plist = Plist.fromXml(textoJson);
                    // Fields are assigned in this order. The first cast that fails skips every
                    // later field, and the fields already set stay on the returned object, so a
                    // caller can receive a partly filled InfoJugador.
                    try {
                        infoJugador.jugados = (Integer)_plist.get("jugados");
                        infoJugador.rojas = (Integer)_plist.get("rojas");
                        infoJugador.apellidos = (String)_plist.get("apellidos");
                        infoJugador.amarillas = (Integer)_plist.get("amarillas");
                        infoJugador.sancionado = (Integer)_plist.get("sancionado");
                        infoJugador.sexo = (Integer)_plist.get("sexo");
                        infoJugador.provincia = (String)_plist.get("provincia");
                        infoJugador.fiabilidad = (Integer)_plist.get("fiabilidad");
                        infoJugador.mvp = (Integer)_plist.get("mvp");
                        infoJugador.deportes = (String)_plist.get("deportes");
                        infoJugador.id = (Integer)_plist.get("id");
                        infoJugador.nombre = (String)_plist.get("nombre");
                        infoJugador.organizados = (Integer)_plist.get("organizados");
                        infoJugador.municipio = (String)_plist.get("municipio");
                        infoJugador.esAmigo = (Boolean)_plist.get("esAmigo");
                        infoJugador.nuevo = (Integer)_plist.get("nuevo");
                        infoJugador.photoUrl = (String)_plist.get("photoUrl");
                        infoJugador.ranking = (Double)_plist.get("ranking");
                        infoJugador.grupos = (String)_plist.get("grupos");
                        // esBaneado and isFollower each get their own try, so a failure on either
                        // one does not skip the fields that follow.
                        try {
                            infoJugador.esBaneado = (Boolean)_plist.get("esBaneado");
                        }catch (Exception e1) {
                            // control para cuando no devuelve el baneado, es por que no viene en la respueta y viene es nil
                        }
                        try {
                            infoJugador.isFollower = (Boolean)_plist.get("isFollower");
                        }catch (Exception e1) {
                            // control para cuando no devuelve el seguidor, es por que no viene en la respueta y viene es nil
                        }


                        // If deportesAmpliados is absent, size() throws,
                        // infoJugador.deportesAmpliados is never assigned, and the scalar fields
                        // above remain set.
                        ArrayList arrayDeportesAmpliados = ((ArrayList) _plist.get("deportesAmpliados"));
                        ArrayList<PerfilDeporte> deportesAmpliados = new ArrayList<PerfilDeporte>();
                        for(int k=0; k<arrayDeportesAmpliados.size(); k++) {
                            // Each sport profile is parsed in its own try, so one malformed entry
                            // is dropped and the remaining entries are still added.
                            try {
                                HashMap mapPerfilDeporte = (HashMap)arrayDeportesAmpliados.get(k);
                                PerfilDeporte perfilDeporte = PerfilDeporte.newSportProfileWithAttributes(mapPerfilDeporte);
                                deportesAmpliados.add(perfilDeporte);
                            } catch (Exception e2) {
                                e2.printStackTrace();
                            }
                        }
                        infoJugador.deportesAmpliados = deportesAmpliados;

                    } catch (Exception e1) {
                        e1.printStackTrace();
                        String idRetorno = (String) _plist.get("error");
                    }
                } catch (XmlParseException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return infoJugador;
    }




    public ArrayList<VotoMVP> getVotesMVP(String token, int idPartido) {
        ArrayList<VotoMVP> listaVotos = new ArrayList<VotoMVP>();
        try {
            StringBuilder respuestas = new StringBuilder();
            respuestas.append("https://www.sportsapp.example/mobileapp/loginmapp?getVotesMVP=1&token=");
            respuestas.append(token);
            respuestas.append("&eventoId=");
            respuestas.append(idPartido);

            String textoJson = executeGet(respuestas.toString());
            if (textoJson != null) {
                try {
                    Map<String, Object> _plist = Plist.fromXml(textoJson);
                    try {
                        ArrayList votosJugador = (ArrayList)_plist.get("votosJugador");
                        for(int k=0; k<votosJugador.size(); k++) {
                            // cada objeto es un mapa con idJugador y voto
                            HashMap mapTMPVotoMVP = (HashMap)votosJugador.get(k);
                            Log.d("xxx", "VOTOS: " + mapTMPVotoMVP);
                            int idJugador = (Integer)mapTMPVotoMVP.get("idJugador");
                            // The vote goes through its string form so that any numeric type from
                            // the plist is accepted. An Integer 3 becomes 3.0 and a Real 2.5
                            // becomes 2.5. A missing voto gives "null", which throws
                            // NumberFormatException and ends the loop, keeping only the votes
                            // already added.
                            float voto = Float.parseFloat(""+(Object)mapTMPVotoMVP.get("voto"));
                            // This endpoint carries no emitioVoto, so every vote built here has it
                            // set to false.
                            VotoMVP votoMPV = new VotoMVP(idJugador, voto, false);

                            listaVotos.add(votoMPV);

                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                } catch (XmlParseException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("xxx", "AAA: Log2");
        }
        return listaVotos;
    }




    public EditNotificationAll getEditNotifications(String token, String idioma) {
        EditNotificationAll editNotificationAll;
        // The result object exists before the request, so callers always get a non-null
        // EditNotificationAll.
        editNotificationAll = new EditNotificationAll();
        try {
            StringBuilder respuestas = new StringBuilder();
            respuestas.append("https://www.sportsapp.example/mobileapp/loginmapp?getEditNotifications=1&token=");
            respuestas.append(token);
            respuestas.append("&idiomaMovil=");
            respuestas.append(idioma);
            respuestas.append(Utils.informacionAdicionalDevice);

            String textoJson = executeGet(respuestas.toString());
            if (textoJson != null) {
                try {
                    Map<String, Object> _plist = Plist.fromXml(textoJson);
                    try {
                        ArrayList<EditNotification> lista = new ArrayList<EditNotification>();

                        ArrayList notiCorreo = ((ArrayList) _plist.get("notificacionesCorreo"));

                        // There is no null check here. A response without notificacionesCorreo
                        // throws, which leaves both lists, the group links and the error unset on
                        // the returned object.
                        for (int k=0; k<notiCorreo.size(); k++) {
                            HashMap mapNotificacion = (HashMap)notiCorreo.get(k);
                            EditNotification editNotification = new EditNotification();
                            editNotification.setIdNotificacion((Integer)mapNotificacion.get("idNotificacion"));
                            editNotification.setCadenaMostrar((String)mapNotificacion.get("cadenaMostrar"));
                            editNotification.setValor((Integer)mapNotificacion.get("valor"));
                            lista.add(editNotification);
                        }
                        editNotificationAll.setNotificacionesCorreo(lista);

                        // The mail group link is read only after the mail list parses completely.
                        // The push settings are read only after this line succeeds.
                        editNotificationAll.setEnlaceEditNotificationMailAllGroup((Integer)_plist.get("enlaceEditNotificationMailAllGroup"));


                        // A fresh list is created for push settings so that the mail list already
                        // stored is not modified.
                        lista = new ArrayList<EditNotification>();

                        ArrayList notiPush = ((ArrayList) _plist.get("notificacionesPush"));

                        for (int k=0; k<notiPush.size(); k++) {
                            HashMap mapNotificacion = (HashMap)notiPush.get(k);
                            EditNotification editNotification = new EditNotification();
                            editNotification.setIdNotificacion((Integer)mapNotificacion.get("idNotificacion"));
                            editNotification.setCadenaMostrar((String)mapNotificacion.get("cadenaMostrar"));
                            editNotification.setValor((Integer)mapNotificacion.get("valor"));
                            lista.add(editNotification);
                        }

                        editNotificationAll.setNotificacionesPush(lista);

                        editNotificationAll.setEnlaceEditNotificationPushAllGroup((Integer)_plist.get("enlaceEditNotificationPushAllGroup"));
                        editNotificationAll.setEnlaceEditNotificationPROs((Boolean)_plist.get("enlaceEditNotificationPROs"));


                        // The "DevuelveError" prefix is always added. When the response has no
                        // error key, the stored value is "DevuelveErrornull". This line is reached
                        // only if every earlier step in the block succeeded, so a parse failure
                        // above leaves the error unset.
                        editNotificationAll.setError("DevuelveError" + (String)_plist.get("error"));

                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                } catch (XmlParseException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("xxx", "AAA: Log2");
        }
        return editNotificationAll;
    }




    public EditNotificationAll getEditNotificationsGroup(String token, String idioma, int idGrupo) {
        EditNotificationAll editNotificationAll;
        editNotificationAll = new EditNotificationAll();
        try {
            StringBuilder respuestas = new StringBuilder();
            respuestas.append("https://www.sportsapp.example/mobileapp/loginmapp?getEditNotificationsGroup=1&token=");
            respuestas.append(token);
            respuestas.append("&idiomaMovil=");
            respuestas.append(idioma);
            respuestas.append(Utils.informacionAdicionalDevice);
            respuestas.append("&idGrupo=");
            respuestas.append(idGrupo);

            String textoJson = executeGet(respuestas.toString());
            if (textoJson != null) {
                try {
                    Map<String, Object> _plist = Plist.fromXml(textoJson);
                    try {
                        ArrayList<EditNotification> lista = new ArrayList<EditNotification>();

                        ArrayList notiCorreo = ((ArrayList) _plist.get("notificacionesCorreo"));

                        // Here a missing list is tolerated and stored as an empty list instead of
                        // aborting the remaining parsing.
                        if(notiCorreo!=null) {
                            for (int k = 0; k < notiCorreo.size(); k++) {
                                HashMap mapNotificacion = (HashMap) notiCorreo.get(k);
                                EditNotification editNotification = new EditNotification();
                                editNotification.setIdNotificacion((Integer) mapNotificacion.get("idNotificacion"));
                                editNotification.setCadenaMostrar((String) mapNotificacion.get("cadenaMostrar"));
                                editNotification.setValor((Integer) mapNotificacion.get("valor"));
                                lista.add(editNotification);
                            }
                        }

                        editNotificationAll.setNotificacionesCorreo(lista);

                        lista = new ArrayList<EditNotification>();

                        ArrayList notiPush = ((ArrayList) _plist.get("notificacionesPush"));
                        if(notiPush!=null) {
                            for (int k = 0; k < notiPush.size(); k++) {
                                HashMap mapNotificacion = (HashMap) notiPush.get(k);
                                EditNotification editNotification = new EditNotification();
                                editNotification.setIdNotificacion((Integer) mapNotificacion.get("idNotificacion"));
                                editNotification.setCadenaMostrar((String) mapNotificacion.get("cadenaMostrar"));
                                editNotification.setValor((Integer) mapNotificacion.get("valor"));
                                lista.add(editNotification);
                            }
                        }

                        editNotificationAll.setNotificacionesPush(lista);

                        // Same prefixing as in getEditNotifications: a missing error key stores
                        // "DevuelveErrornull". Because both lists are null-checked here, this line
                        // is reached more often.
                        editNotificationAll.setError("DevuelveError" + (String)_plist.get("error"));

                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                } catch (XmlParseException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("xxx", "AAA: Log2");
        }
        return editNotificationAll;
    }



    public ArrayList<VotoMVP> getResultsMVP(String token, int idPartido) {
        ArrayList<VotoMVP> listaVotos = new ArrayList<VotoMVP>();
        try {
            StringBuilder respuestas = new StringBuilder();
            respuestas.append("https://www.sportsapp.example/mobileapp/loginmapp?getResultsMVP=1&token=");
            respuestas.append(token);
            respuestas.append("&eventoId=");
            respuestas.append(idPartido);

            String textoJson = executeGet(respuestas.toString());
            if (textoJson != null) {
                try {
                    Map<String, Object> _plist = Plist.fromXml(textoJson);
                    try {
                        ArrayList resultadosMVP = (ArrayList)_plist.get("resultadosMVP");
                        for(int k=0; k<resultadosMVP.size(); k++) {
                            // cada objeto es un mapa con idJugador, votos y emitioVoto
                            HashMap mapTMPVotoMVP = (HashMap)resultadosMVP.get(k);
                            int idJugador = (Integer)mapTMPVotoMVP.get("idJugador");
                            // A missing emitioVoto throws when it is unboxed to boolean and stops
                            // the loop at that entry.
                            float voto = ((Number)mapTMPVotoMVP.get("votos")).floatValue();
                            boolean emitioVoto = (Boolean)mapTMPVotoMVP.get("emitioVoto");
                            VotoMVP votoMPV = new VotoMVP(idJugador, voto, emitioVoto);

                            listaVotos.add(votoMPV);

                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                } catch (XmlParseException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listaVotos;
    }


    public ArrayList<Provincia> getProvincias(String token) {
        ArrayList<Provincia> provincias = new ArrayList<Provincia>();
        try {
            StringBuilder respuestas = new StringBuilder();
            respuestas.append("https://www.sportsapp.example/mobileapp/loginmapp13?getProvincias=1&token=");
            respuestas.append(token);

            String textoJson = executeGet(respuestas.toString());
            if (textoJson != null) {
                try {
                    Map<String, Object> _plist = Plist.fromXml(textoJson);
                    try {
                        // A missing provincias key throws on size() and returns an empty list. The
                        // same applies to municipios and paises in the methods below.
                        ArrayList idsProvincias = (ArrayList)_plist.get("provincias");
                        for(int k=0; k<idsProvincias.size(); k++) {
                            HashMap mapProvincia = (HashMap)idsProvincias.get(k);
                            int idProvincia = (Integer)mapProvincia.get("idProvincia");
                            String provinciaName = (String)mapProvincia.get("nombre");
                            Provincia provincia = new Provincia(idProvincia, provinciaName);
                            provincias.add(provincia);
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                } catch (XmlParseException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("xxx", "AAA: Log2");
        }
        return provincias;
    }


    /**
     * This method sends no token, unlike getProvincias. getMunicipios and getPaises also send
     * none.
     */
    public ArrayList<Provincia> getProvinciasEnPais(int idPais) {
        ArrayList<Provincia> provincias = new ArrayList<Provincia>();
        try {
            StringBuilder respuestas = new StringBuilder();
            respuestas.append("https://www.sportsapp.example/mobileapp/loginmapp13?getProvinciasEnPais=1&idPais=");
            respuestas.append(idPais);

            String textoJson = executeGet(respuestas.toString());
            if (textoJson != null) {
                try {
                    Map<String, Object> _plist = Plist.fromXml(textoJson);
                    try {
                        ArrayList idsProvincias = (ArrayList)_plist.get("provincias");
                        for(int k=0; k<idsProvincias.size(); k++) {
                            HashMap mapProvincia = (HashMap)idsProvincias.get(k);
                            int idProvincia = (Integer)mapProvincia.get("idProvincia");
                            String provinciaName = (String)mapProvincia.get("nombre");
                            Provincia provincia = new Provincia(idProvincia, provinciaName);
                            provincias.add(provincia);
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                } catch (XmlParseException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("xxx", "AAA: Log2");
        }
        return provincias;
    }

    public ArrayList<Municipio> getMunicipios(int idProvincia) {
        ArrayList<Municipio> municipios = new ArrayList<Municipio>();
        try {
            StringBuilder respuestas = new StringBuilder();
            respuestas.append("https://www.sportsapp.example/mobileapp/loginmapp13?getMunicipios=1&idProvincia=");
            respuestas.append(idProvincia);

            String textoJson = executeGet(respuestas.toString());
            if (textoJson != null) {
                try {
                    Map<String, Object> _plist = Plist.fromXml(textoJson);
                    try {
                        ArrayList idsMunicipios = (ArrayList)_plist.get("municipios");
                        for(int k=0; k<idsMunicipios.size(); k++) {
                            HashMap mapMunicipio = (HashMap)idsMunicipios.get(k);
                            int idMunicipio = (Integer)mapMunicipio.get("idMunicipio");
                            String municipioName = (String)mapMunicipio.get("nombre");
                            Municipio municipio = new Municipio(idMunicipio, municipioName);
                            municipios.add(municipio);
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                } catch (XmlParseException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("xxx", "AAA: Log2");
        }
        return municipios;
    }


    public boolean isAdminPro(String token) {
        boolean isAdmin = false;
        try {
            StringBuilder respuestas = new StringBuilder();
            respuestas.append("https://www.sportsapp.example/mobileapp/loginmapppro?isAdminPro=1&token=");
            respuestas.append(token);
            respuestas.append("&idPowerseller=");
            // The request includes Utils.idPowerseller as well as the token, so the answer depends
            // on both values.
            respuestas.append(Utils.idPowerseller);


            String textoJson = executeGet(respuestas.toString());
            if (textoJson != null) {
                try {
                    Map<String, Object> _plist = Plist.fromXml(textoJson);
                    try {
                        // A missing isAdmin key unboxes null and throws, and the catch leaves
                        // isAdmin false. The method returns true only when the server explicitly
                        // sends true.
                        isAdmin = (Boolean) _plist.get("isAdmin");
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                } catch (XmlParseException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("xxx", "AAA: Log2");
        }
        return isAdmin;
    }


    public ArrayList<Pais> getPaises() {
        ArrayList<Pais> paises = new ArrayList<Pais>();
        try {
            StringBuilder respuestas = new StringBuilder();
            respuestas.append("https://www.sportsapp.example/mobileapp/loginmapp13?getPaises=1");

            String textoJson = executeGet(respuestas.toString());
            if (textoJson != null) {
                try {
                    Map<String, Object> _plist = Plist.fromXml(textoJson);
                    try {
                        ArrayList idsPaises = (ArrayList)_plist.get("paises");
                        for(int k=0; k<idsPaises.size(); k++) {
                            HashMap mapPais = (HashMap)idsPaises.get(k);
                            int idPais = (Integer)mapPais.get("idPais");
                            String nombrePais = (String)mapPais.get("nombre");
                            String codigoPrefijoPais = "";
                            // prefijoTelefonico is optional. Countries without it get an empty
                            // prefix rather than null.
                            if(mapPais.get("prefijoTelefonico")!=null) {
                                codigoPrefijoPais = (String)mapPais.get("prefijoTelefonico");
                            }
                            Pais pais = new Pais(idPais, nombrePais, codigoPrefijoPais);
                            paises.add(pais);
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                } catch (XmlParseException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("xxx", "AAA: Log2");
        }
        return paises;
    }





    public ArrayList<Campo> getPlacesGenerica(String token, String paramsGeneric) {
        ArrayList<Campo> lugares = new ArrayList<Campo>();
        try {
            StringBuilder respuestas = new StringBuilder();
            respuestas.append("https://www.sportsapp.example/mobileapp/loginmapp?");
            // paramsGeneric is inserted right after "?" without any separator. It must already be
            // "key=value" pairs joined by "&", for example "a=1&b=2", which produces
            // "...loginmapp?a=1&b=2&token=...".
            respuestas.append(paramsGeneric);
            respuestas.append("&token=");
            respuestas.append(token);
            // informacionAdicionalDevice is appended with no separator, so any separator it needs
            // has to come from the value itself.
            respuestas.append(Utils.informacionAdicionalDevice);

            String textoJson = executeGet(respuestas.toString());
            if (textoJson != null) {
                try {
                    Map<String, Object> _plist = Plist.fromXml(textoJson);
                    try {
                        ArrayList campos = (ArrayList)_plist.get("lugares");
                        for(int i=0; i<campos.size(); i++) {
                            HashMap mapCampo = (HashMap)campos.get(i);

                            Campo campo = new Campo();
                            campo.setIdCampo((Integer)mapCampo.get("id"));
                            campo.setNombre((String)mapCampo.get("nombre"));
                            campo.setDireccion((String)mapCampo.get("direccion"));
                            // latitud and longitud must arrive as Double. An entry of any other
                            // type ends the loop and keeps only the places already added.
                            campo.setLatitud((Double)mapCampo.get("latitud"));
                            campo.setLongitud((Double)mapCampo.get("longitud"));
                            lugares.add(campo);
                        }


                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                } catch (XmlParseException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("xxx", "AAA: Log2");
        }
        return lugares;
    }




/**
 * Each method sends one server request. GET reads parse a plist whose top-level key holds the
 * list, and posts send form parameters to actionmapp.
 */

	/**
	 * Never returns null. Any failure yields the list built so far, which is empty when the
	 * "campos" key is missing.
	 */
	public ArrayList<Campo> getCampos(String token,int idMunicipio){
		ArrayList<Campo> campos = new ArrayList<Campo>();
		Map<String, Object> map;
		try {
			String url = "https://www.appserver.example/mobileapp/loginmapp13?getCampos=1&idMunicipio="+idMunicipio+"&token="+token;
			// The Powerseller endpoint replaces the whole URL, so idMunicipio is not sent in that
			// case.
			if(Utils.idPowerseller>0){ // Estoy logado con cuenta Powerseller
				url = "https://www.appserver.example/mobileapp/loginmapppro?getCampos=1&token="+token+"&idPowerseller="+Utils.idPowerseller;
			}

			String result = executeGet(url);
			if(result!=null){
				try {
					map = Plist.fromXml(result);
					try{
						ArrayList<HashMap<String, Object>> lista = (ArrayList<HashMap<String, Object>>) map.get("campos");
						for(int i=0;i < lista.size();i++)
						{
							Campo campo = Campo.newCampoInstance(lista.get(i));
							campos.add(campo);
						}
					}catch(Exception e)
					{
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
		return campos;
	} //getCampos

	/**
	 * Never returns null. A failure partway through the loop keeps the pistas added before it.
	 */
	public ArrayList<Pista> getPistas(String token,int idCampo){
		ArrayList<Pista> pistas = new ArrayList<Pista>();
		Map<String, Object> map;
		try {
			String result = executeGet("https://www.appserver.example/mobileapp/loginmapp?getPistas=1&idCampo="+idCampo+"&token="+token);
			if(result!=null){
				try {
					map = Plist.fromXml(result);
					try{
						ArrayList<HashMap<String, Object>> lista = (ArrayList<HashMap<String, Object>>) map.get("pistas");
						for(int i=0;i < lista.size();i++)
						{
							HashMap<String, Object> hm = lista.get(i);
							Pista p = new Pista((Integer)hm.get("idPista"),(String)hm.get("nombre"));
							pistas.add(p);
						}
					}catch(Exception e)
					{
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
		return pistas;
	} //getPistas

	/**
	 * The error rule differs from getCampos. A parse or read failure returns null, while a null
	 * server answer returns an empty list. Callers must handle both.
	 */
	public ArrayList<Amigo> getFriends(String token)  {
		ArrayList<Amigo> amigos = new ArrayList<Amigo>();
		Map<String, Object> map;
		try {
			String result = executeGet("https://www.appserver.example/mobileapp/loginmapp?getFriends=1&token="+token);
			if(result!=null){
				try {
					map = Plist.fromXml(result);
					try{
						ArrayList<HashMap<String, Object>> lista = (ArrayList<HashMap<String, Object>>) map.get("amigos");
						for(int i=0;i < lista.size();i++)
						{
							HashMap<String, Object> hm = lista.get(i);
							Amigo a = new Amigo();
							a.idJugador = (Integer)hm.get("id");
							a.nombre = (String)hm.get("nombre");
							a.apellidos = (String)hm.get("apellidos");
							// The stored value is a file name appended to the players image path.
							// A missing value is concatenated as the text "null".
							a.photoUrl = "https://images.appserver.example/PROFILES/players/xxl/"+hm.get("photoUrl");
							amigos.add(a);
						}
					}catch(Exception e)
					{
						amigos=null;
						e.printStackTrace();
					}

				} catch (XmlParseException e) {
					amigos=null;
					e.printStackTrace();
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
			amigos = null;
			Log.d("xxx", "AAA: Log2");		
		}
		return amigos;
	} //getFriends

	/**
	 * This uses the same null-or-empty rule as getFriends. With a Powerseller account, its id is
	 * added to the normal query instead of switching endpoints.
	 */
	public ArrayList<Grupo> getGroupsOpcion(String token,int opcion,int page,int count)  {
		ArrayList<Grupo> grupos = new ArrayList<Grupo>();
		Map<String, Object> map;
		try {
			String url = "https://www.appserver.example/mobileapp/loginmapp?getGroupsOpcion=1&token="+token+"&opcion="+opcion+"&page="+page+"&count="+count;
			if(Utils.idPowerseller>0) {
				//Estoy conectado con cuenta Powerseller
				url += "&idPowerseller="+Utils.idPowerseller;
			}
			String result = executeGet(url);
			if(result!=null){
				try {
					map = Plist.fromXml(result);
					try{
						ArrayList<HashMap<String, Object>> lista = (ArrayList<HashMap<String, Object>>) map.get("grupos");
						for(int i=0;i < lista.size();i++)
						{
							HashMap<String, Object> hm = lista.get(i);
							Grupo gr = new Grupo();
							gr.id = (Integer)hm.get("id");
							gr.nombre = (String)hm.get("nombre");
							gr.photoUrl = (String)hm.get("photoUrl");
							gr.numeroMiembros = (Integer)hm.get("numeroMiembros");
							gr.nombreMunicipio = (String)hm.get("nombreMunicipio");
							gr.numeroEventosActualesOrganizados = (Integer)hm.get("proximos");
							gr.isAdmin = (Boolean)hm.get("isAdmin");
							// isAdmin must be present. A missing value fails when unboxed in this
							// condition, and that turns the whole result into null. The request
							// count is read only for admins, and only when sent. Otherwise the
							// field keeps its default.
							if(gr.isAdmin && hm.get("numeroSolicitudes")!=null) {
								int solicitudes = (Integer)hm.get("numeroSolicitudes");
								gr.numeroSolicitudes = solicitudes;
							}
							if(hm.get("numeroAmigosComunes")!=null) {
								int nAmigosComunes = (Integer)hm.get("numeroAmigosComunes");
								gr.numeroAmigosComunes = nAmigosComunes;
							}
							grupos.add(gr);
						}
					}catch(Exception e)
					{
						grupos=null;
						e.printStackTrace();
					}

				} catch (XmlParseException e) {
					grupos=null;
					e.printStackTrace();
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
			grupos = null;
			Log.d("xxx", "AAA: Log2");		
		}
		return grupos;

	}

	/**
	 * Same contract as getGroupsOpcion, without the Powerseller id or the optional counters.
	 */
	public ArrayList<Grupo> getGroupsOrganizeEvent(String token)  {
		ArrayList<Grupo> grupos = new ArrayList<Grupo>();
		Map<String, Object> map;
		try {
			String result = executeGet("https://www.appserver.example/mobileapp/loginmapp?getGroupsOrganizeEvent=1&token="+token);
			if(result!=null){
				try {
					map = Plist.fromXml(result);
					try{
						ArrayList<HashMap<String, Object>> lista = (ArrayList<HashMap<String, Object>>) map.get("grupos");
						for(int i=0;i < lista.size();i++)
						{
							HashMap<String, Object> hm = lista.get(i);
							Grupo gr = new Grupo();
							gr.id = (Integer)hm.get("id");
							gr.nombre = (String)hm.get("nombre");
							gr.photoUrl = (String)hm.get("photoUrl");
							gr.numeroMiembros = (Integer)hm.get("numeroMiembros");
							gr.nombreMunicipio = (String)hm.get("nombreMunicipio");
							gr.numeroEventosActualesOrganizados = (Integer)hm.get("proximos");
							gr.isAdmin = (Boolean)hm.get("isAdmin");
							grupos.add(gr);
						}
					}catch(Exception e)
					{
						grupos=null;
						e.printStackTrace();
					}

				} catch (XmlParseException e) {
					grupos=null;
					e.printStackTrace();
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
			grupos = null;
			Log.d("xxx", "AAA: Log2");		
		}
		return grupos;
	} //getGroupsOrganizeEvent

	/**
	 * Same parsing and null-or-empty rule as getFriends, but for the players that can be added to
	 * this event.
	 */
	public ArrayList<Amigo> getPlayersAddEvent(String token,int idEvento)  {
		ArrayList<Amigo> amigos = new ArrayList<Amigo>();
		Map<String, Object> map;
		try {
			String result = executeGet("https://www.appserver.example/mobileapp/loginmapp?getPlayersAddEvent=1&token="+token+"&idEvento="+idEvento); 
			if(result!=null){
				try {
					map = Plist.fromXml(result);
					try{
						ArrayList<HashMap<String, Object>> lista = (ArrayList<HashMap<String, Object>>) map.get("amigos");
						for(int i=0;i < lista.size();i++)
						{
							HashMap<String, Object> hm = lista.get(i);
							Amigo a = new Amigo();
							a.idJugador = (Integer)hm.get("id");
							a.nombre = (String)hm.get("nombre");
							a.apellidos = (String)hm.get("apellidos");
							a.photoUrl = "https://images.appserver.example/PROFILES/players/xxl/"+hm.get("photoUrl");
							amigos.add(a);
						}
					}catch(Exception e)
					{
						amigos=null;
						e.printStackTrace();
					}

				} catch (XmlParseException e) {
					amigos=null;
					e.printStackTrace();
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
			amigos = null;
			Log.d("xxx", "AAA: Log2");		
		}
		return amigos;
	} //getPlayersAddEvent

	//Comprobación por si el token es valido
	public boolean isValidToken(String token){
		Log.d("CDA","isva");

		if(token==null){
			return true;
		}

		boolean valido = false;
		try {
			if(token.isEmpty()){
				//Si no hay token guardado
				return true;
			}

			String parametrosToken="&token="+token;

			String result = executeGet("https://www.appserver.example/mobileapp/loginmapp?isValidToken=1"+parametrosToken+Utils.informacionAdicionalDevice);
			if(result!=null){
				Map<String, Object>  map;
				try{
					map = Plist.fromXml(result);
					try{
						String error = (String)map.get("error");
						if(error==null){
							valido = true;
						}
					}catch(Exception e){
						e.printStackTrace();
					}
				} catch (XmlParseException e) {
					e.printStackTrace();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return valido;
	}

	/**
	 * Returns the raw server answer, or an empty string on any exception.
	 */
	public String postComentForEvent(String token,int idEvento,String mensaje)
	{
		String res="";
		try{
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(4);
			nameValuePairs.add(new BasicNameValuePair("postComentForEvent", "1"));
			nameValuePairs.add(new BasicNameValuePair("token",token));
			nameValuePairs.add(new BasicNameValuePair("statusPlayer",mensaje));
			nameValuePairs.add(new BasicNameValuePair("eventId",""+idEvento));


			res = executePost("https://www.appserver.example/mobileapp/actionmapp", getQuery(nameValuePairs));
		}catch(Exception e)
		{
			res="";
		}
		return res;
	}

	/**
	 * Posts the comment and returns the group's refreshed forum. Each entry is marked new when the
	 * group reports it as a new comment. A null server answer returns an empty list, and every
	 * other failure ends as an ExceptionGeneral.
	 */
	public ArrayList<ComentarioForo> postComentForGroup(String token,GrupoTodaInfo g,String mensaje,String idioma) throws ExceptionGeneral
	{
		String result="";
		ArrayList<ComentarioForo> comentarios = new ArrayList<ComentarioForo>();
		try{
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(4);
			nameValuePairs.add(new BasicNameValuePair("postComentForGroup", "1"));
			nameValuePairs.add(new BasicNameValuePair("token",token));
			nameValuePairs.add(new BasicNameValuePair("statusPlayer",mensaje));
			nameValuePairs.add(new BasicNameValuePair("groupId",""+g.idGrupo));
			nameValuePairs.add(new BasicNameValuePair("device",""+Utils.device));
			nameValuePairs.add(new BasicNameValuePair("versionApp",Utils.versionApp));
			nameValuePairs.add(new BasicNameValuePair("idiomaMovil",idioma));

			result = executePost("https://www.appserver.example/mobileapp/actionmapp", getQuery(nameValuePairs));
			if(result!=null)
			{
				Map<String, Object>  map;
				try{
					map = Plist.fromXml(result);
					try{

						if(map.get("foro")!=null)
						{
							ArrayList<HashMap<String, Object>> lista = (ArrayList<HashMap<String, Object>>) map.get("foro");
							for(int i=0;i < lista.size();i++)
							{
								HashMap<String, Object> hm = lista.get(i);
								String imagen = "https://images.appserver.example/PROFILES/players/xxl/"+hm.get("imagenCreador");
								//Las imagenes pro no llevan la ruta de jugadores
								if(imagen.contains("pro/m/"))
									imagen = imagen.replace("players/xxl/", "");
								ComentarioForo comentario =new ComentarioForo((Integer)hm.get("idComentario"),(Integer)hm.get("idCreador"),(String)hm.get("nombreCreador"),(String)hm.get("apellidosCreador"),imagen,(String)hm.get("fecha"),(String)hm.get("texto"),false);
								if(g.isComentarioNuevo(comentario))
									comentario.setNuevo(true);
								comentarios.add(comentario)	;
							}
						}else if(map.get("error")!=null)
						{
							String m = (String)map.get("error");
							throw new ExceptionGeneral(m);	
						}
						else
						{
							throw new ExceptionGeneral("Ha ocurrido un error, intentelo de nuevo mas tarde");
						}
					}catch(Exception e)
					{
						throw new ExceptionGeneral("Ha ocurrido un error, intentelo de nuevo mas tarde");
					}
				}catch (XmlParseException e) {
					e.printStackTrace();
					throw new ExceptionGeneral("Ha ocurrido un error, intentelo de nuevo mas tarde");
				}
			}

		} catch (Exception e) {
			throw new ExceptionGeneral("Ha ocurrido un error, intentelo de nuevo mas tarde");
		}
		return comentarios;
	}

	/**
	 * Returns the raw server answer. Null and exceptions both come back as an empty string.
	 */
	public String postComentForEntry(String token,int id,String mensajeComent)
	{
		try{
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(4);
			nameValuePairs.add(new BasicNameValuePair("postComentForEntry", "1"));
			nameValuePairs.add(new BasicNameValuePair("token",token));
			nameValuePairs.add(new BasicNameValuePair("statusPlayer",mensajeComent));
			nameValuePairs.add(new BasicNameValuePair("entryId",""+id));


			String result = executePost("https://www.appserver.example/mobileapp/actionmapp", getQuery(nameValuePairs));
			if(result==null)
				result="";
			return result;
		}catch(Exception e)
		{
			return "";
		}
	}

	/**
	 * Same contract as postComentForEntry: the raw answer, or an empty string.
	 */
	public String postEntry(String token,String mensajePublicacion)
	{
		try{
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(3);
			nameValuePairs.add(new BasicNameValuePair("postEntry", "1"));
			nameValuePairs.add(new BasicNameValuePair("token",token));
			nameValuePairs.add(new BasicNameValuePair("statusPlayer", mensajePublicacion));


			String result = executePost("https://www.appserver.example/mobileapp/actionmapp", getQuery(nameValuePairs));
			if(result==null)
				result="";
			return result;
		}catch(Exception e)
		{
			return "";
		}
	}

	//Unirse a un evento
	public InfoJugadorPartido playEvent(String token,int idEvento,int equipo,boolean esPago, boolean reuseTicket) throws ExceptionGeneral{
		String result = "";

		String errorWebService = null;

		InfoJugadorPartido datosJugador = new InfoJugadorPartido();
		String error = "Ha ocurrido un error, intentelo de nuevo mas tarde";

		try {
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(4);
			nameValuePairs.add(new BasicNameValuePair("playEvent","1"));
			// The pay and reuseticket flags are sent only when true. Their absence means false.
			if(esPago){
				nameValuePairs.add(new BasicNameValuePair("pay","1"));
			}
			if(reuseTicket){
				nameValuePairs.add(new BasicNameValuePair("reuseticket","1"));
			}
			nameValuePairs.add(new BasicNameValuePair("device",""+Utils.device));
			nameValuePairs.add(new BasicNameValuePair("versionApp",Utils.versionApp));

			nameValuePairs.add(new BasicNameValuePair("token", token));
			nameValuePairs.add(new BasicNameValuePair("eventId",""+idEvento));
			// The team is sent only when positive. Zero or a negative value lets the server
			// choose.
			if(equipo>0)
				nameValuePairs.add(new BasicNameValuePair("equipo",""+equipo));

			result = executePost("https://www.appserver.example/mobileapp/actionmapp", getQuery(nameValuePairs));
			if(result==null)
				result="";
			{
				Map<String, Object>  map;
				try {
					map = Plist.fromXml(result);
					try
					{
						// Any read failure here is treated as a server-side error, not as a crash.
						datosJugador = getParamRequestInscriptionPlayer(map);
						return datosJugador;
					}
					catch(Exception e)
					{
						e.printStackTrace();
						if(map.get("error")!=null){
							//Se devuelve el error que llega del servidor
							errorWebService = (String) map.get("error");
						}
					}

				} catch (XmlParseException e) {
					e.printStackTrace();
				}
			}
		}catch (Exception e) {
			errorWebService = error;
		}
		
		if(errorWebService!=null){
			error = errorWebService;
		}
		// This is reached only when parsing or reading the player data failed. The message is the
		// server's "error" text if the map had one, otherwise the generic text.
		throw new ExceptionGeneral(error);

	}

	//Recogida de datos del jugador cuando pide unirse al evento
	public InfoJugadorPartido getParamRequestInscriptionPlayer(Map<String, Object> map) throws ExceptionGeneral{
		// Every key is cast to a fixed type. A missing or differently typed value makes a cast
		// throw, and then the "error" string becomes the exception message, which is null when the
		// server sent no "error" key.
		InfoJugadorPartido datosJugador = new InfoJugadorPartido();
		try{		
			datosJugador.jugados = (Integer) map.get("jugados");
			datosJugador.rojas = (Integer) map.get("rojas");
			datosJugador.apellidos = (String) map.get("apellidos");
			datosJugador.amarillas = (Integer) map.get("amarillas");
			datosJugador.sancionado = (Integer) map.get("sancionado");
			datosJugador.sexo = (Integer) map.get("sexo");
			datosJugador.provincia = (String) map.get("provincia");
			datosJugador.fiabilidad = (Integer) map.get("fiabilidad");
			datosJugador.mvp = (Integer) map.get("mvp");
			datosJugador.deportes = (String) map.get("deportes");
			datosJugador.id = (Integer) map.get("id");
			datosJugador.nombre = (String) map.get("nombre");
			datosJugador.organizados = (Integer) map.get("organizados");
			datosJugador.municipio = (String) map.get("municipio");
			datosJugador.nuevo = (Integer) map.get("nuevo");
			datosJugador.photoUrl = "https://images.appserver.example/PROFILES/players/xxl/"+map.get("photoUrl");
			datosJugador.ranking = (Double) map.get("ranking");
			datosJugador.grupos = (String) map.get("grupos");
			datosJugador.pais = (String) map.get("pais");
			datosJugador.confirmado = (Integer) map.get("confirmado");
			datosJugador.invitarAmigos = (Integer) map.get("invitarAmigos");
			datosJugador.nivel = (Double) map.get("level");
			datosJugador.equipo = (Integer) map.get("equipo");
			datosJugador.telefono = (String) map.get("telefono");
		}catch(Exception e){
			e.printStackTrace();
			String mess = (String) map.get("error");
			throw new ExceptionGeneral(mess);
		}	
		return datosJugador;
	}

	//Metodo de darse de baja en un evento por el propio jugador
	public String causarBaja(String token,int idEvento, int nuevoOrganizador){
		String result = null;
		try {
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
			nameValuePairs.add(new BasicNameValuePair("causarBaja", "1"));
			nameValuePairs.add(new BasicNameValuePair("token",token));
			nameValuePairs.add(new BasicNameValuePair("idEvento",""+idEvento));
			// -1 means no new organizer is named, and the parameter is then left out.
			if(nuevoOrganizador!=-1)
				nameValuePairs.add(new BasicNameValuePair("nuevoOrganizador",""+nuevoOrganizador));

			result = executePost("https://www.appserver.example/mobileapp/actionmapp", getQuery(nameValuePairs));
			if(result==null)
				result="";
		}
		catch (Exception e) {
			result="";
		}

		return result;
	}

	/**
	 * Only IOException is caught here. Any other exception reaches the caller.
	 */
	public String kickoutPlayer(String token,int idEvento,int idJugadorEliminar){
		String result = "";
		try {
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
			nameValuePairs.add(new BasicNameValuePair("kickoutPlayer", "1"));
			nameValuePairs.add(new BasicNameValuePair("token", token));
			nameValuePairs.add(new BasicNameValuePair("eventId",""+idEvento));
			nameValuePairs.add(new BasicNameValuePair("idJugadorEliminar",""+idJugadorEliminar));
			result =executePost("https://www.appserver.example/mobileapp/actionmapp", getQuery(nameValuePairs));
			if(result==null)
				result="";

		} catch (IOException e) {
			result="";
		}
		return result;

	}

	public String kickoutPlayerNR(String token,int idEvento,int idJugadorEliminar){
		String result = "";
		try {
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
			nameValuePairs.add(new BasicNameValuePair("kickoutPlayerNR", "1"));
			nameValuePairs.add(new BasicNameValuePair("token", token));
			nameValuePairs.add(new BasicNameValuePair("eventId",""+idEvento));
			nameValuePairs.add(new BasicNameValuePair("idJugadorEliminar",""+idJugadorEliminar));
			result =executePost("https://www.appserver.example/mobileapp/actionmapp", getQuery(nameValuePairs));

		} catch (Exception e) {
			result="";
		}
		return result;

	}

	public String cambioEquipo(String token, int idEvento, int idJugadorCambiar, boolean esRegistradoJugadorCambiar){
		String result = "";
		try {
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(3);
			nameValuePairs.add(new BasicNameValuePair("cambioEquipo", "1"));
			nameValuePairs.add(new BasicNameValuePair("token", token));
			nameValuePairs.add(new BasicNameValuePair("idEvento", "" + idEvento));
			nameValuePairs.add(new BasicNameValuePair("idJugadorCambiar", "" + idJugadorCambiar));
			// The server receives the flag as 1 or 0.
			nameValuePairs.add(new BasicNameValuePair("esRegistradoJugadorCambiar", "" + (esRegistradoJugadorCambiar ? 1 : 0)));

			result =executePost("https://www.appserver.example/mobileapp/actionmapp", getQuery(nameValuePairs));

		} catch (Exception e) {
			result = "";
		}
		return result;
	}

/**
 * Each request is a form POST whose first pair is the action name set to "1", followed by the
 * session token. Calls go to one of three endpoints (actionmapp, actionmapp13, loginmapp), and
 * each method keeps the one it uses. Most methods swallow exceptions and return "" (or null for
 * the map-returning call), so callers must treat an empty result as failure.
 */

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
        HttpPost myConnection = new HttpPost(servidor(myURL));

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
                .url(servidor("https://www.sports-backend.example/mobileapp/actionmapp13?changePhotoad=1&token=" + token))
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

    public String signupUser(Context context, String user, String password, String nombre, String apellido,
                             String email, int sexo, double latitude, double longitude) {
        String loginToken = "";
        String City = "";
        String Country = "";
        String countryCode = "";
        String Province = "";
        String zip = "";
        // A coordinate of exactly 0 is taken to mean no location, so geocoding is skipped and only
        // empty location fields are sent.
        if (latitude != 0 && longitude != 0) {
            Geocoder geocoder = new Geocoder(context, Locale.getDefault());
            try {
                List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
                if (addresses != null && !addresses.isEmpty()) {
                    Address returnedAddress = addresses.get(0);
                    City = returnedAddress.getLocality();
                    // Each geocoder field is mapped from null to an empty string. This lets the
                    // equalsIgnoreCase checks below run without null handling, and lets empty
                    // values be left out of the request.
                    if (City == null) {
                        City = "";
                    }
                    Country = returnedAddress.getCountryName();
                    if (Country == null) {
                        Country = "";
                    }
                    countryCode = returnedAddress.getCountryCode();
                    if (countryCode == null) {
                        countryCode = "";
                    }
                    Province = returnedAddress.getSubAdminArea();
                    if (Province == null) {
                        Province = "";
                    }
                    zip = returnedAddress.getPostalCode();
                    if (zip == null) {
                        zip = "";
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        try {
            List<NameValuePair> pairs = new ArrayList<>(3);
            pairs.add(new BasicNameValuePair("signupUser", "1"));
            pairs.add(new BasicNameValuePair("user", user));
            pairs.add(new BasicNameValuePair("pass", password));
            pairs.add(new BasicNameValuePair("nombre", nombre));
            pairs.add(new BasicNameValuePair("apellido", apellido));
            pairs.add(new BasicNameValuePair("email", email));
            pairs.add(new BasicNameValuePair("municipio", City));
            pairs.add(new BasicNameValuePair("device", "" + Utils.device));
            pairs.add(new BasicNameValuePair("versionApp", Utils.versionApp));
            pairs.add(new BasicNameValuePair("idiomaMovil", Utils.getIdiomaMovil()));
            pairs.add(new BasicNameValuePair("sexo", "" + sexo));
            pairs.add(new BasicNameValuePair("origen", "97"));
            if (!Country.equalsIgnoreCase("")) {
                pairs.add(new BasicNameValuePair("pais", Country));
            }
            // Unlike pais, estado and zip, this parameter is always sent, even when it is empty.
            pairs.add(new BasicNameValuePair("codigopais", countryCode));
            if (!Province.equalsIgnoreCase("")) {
                pairs.add(new BasicNameValuePair("estado", Province));
            }
            if (!zip.equalsIgnoreCase("")) {
                pairs.add(new BasicNameValuePair("zip", zip));
            }

            String html = executePost("https://www.app-server.example/mobileapp/actionmapp13", getQuery(pairs));
            try {
                java.util.Map<String, Object> userinfo = Plist.fromXml(html);
                try {
                    String token = (String) userinfo.get("token");
                    if (token != null) {
                        loginToken = token;
                    } else {
                        loginToken = "DevuelveError" + (String) userinfo.get("error");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    loginToken = "DevuelveError" + (String) userinfo.get("error");
                }

            } catch (XmlParseException e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
        }
        // The result has three forms. An empty string means the request or the plist parse failed.
        // A "DevuelveError" prefix is followed by the server's error text, which reads "null" when
        // the reply has no error key. Anything else is the login token.
        return loginToken;
    }

    /**
     * Mutates the given game and returns the same instance. A null player leaves permisos
     * unchanged. An id of -1 means the player has not joined, so permission is derived from
     * publico, libre and free places.
     */
    public PartidoInfo recalcularPermisos(PartidoInfo partido, InfoJugadorPartido jugador) {
        if (jugador != null) {
            if (jugador.id != -1) {
                partido.permisos = Permisos.JUGADOR_APUNTADO.valor;//usuario apuntado
            } else {
                if (partido.publico == 1) {
                    if (partido.libre == 1) {
                        // With capacity 10, nine enrolled gives a place. Ten or more gives only
                        // the waiting list.
                        if (partido.inscritos < partido.capacidad) {
                            partido.permisos = Permisos.PUEDE_JUGAR.valor;//puede entrar
                        } else {
                            partido.permisos = Permisos.PUEDE_LISTA_ESPERA.valor;//puede lista de espera
                        }

                    } else {
                        if (partido.inscritos < partido.capacidad) {
                            partido.permisos = Permisos.PUEDE_SOLICITAR_PLAZA.valor;//solicitar plaza
                        } else {
                            partido.permisos = Permisos.SIN_PERMISOS.valor;//no puede entrar
                        }
                    }
                } else {
                    partido.permisos = Permisos.SIN_PERMISOS.valor;//no puede entrar
                }
            }
        }
        return partido;
    }

    public PartidoInfo newEvent(String token, String titulo, String fecha, int jugadores, int campo,
                                int deporte, String normas, float precio, int sexo, boolean recordar,
                                boolean publico, boolean invitar, boolean mvp, boolean libre,
                                int idgrupo, int idpista, boolean grupotranking, double minLevel,
                                double maxLevel, int repetir, boolean telefonoVisible, int duracion,
                                int allowOnlinePayment, Integer njugadorespayment,
                                Float precioTiket, boolean allowRefund, Integer hoursRefund, boolean isFeeCash,
                                boolean competitivo, boolean parejaFija) throws ExceptionGeneral {
        // This is created before the try so that a swallowed failure still returns an object
        // rather than null.
        PartidoInfo game = new PartidoInfo();

        try {

            List<NameValuePair> pairs = new ArrayList<>(4);
            pairs.add(new BasicNameValuePair("newEvent", "1"));

            pairs.add(new BasicNameValuePair("token", token));
            pairs.add(new BasicNameValuePair("device", "" + Utils.device));
            pairs.add(new BasicNameValuePair("idGrupo", "" + idgrupo));
            // The powerseller id is added only when it is positive and the event is for a ranking
            // group.
            if (Utils.idPowerseller > 0 && grupotranking) {
                pairs.add(new BasicNameValuePair("idPowerseller", "" + Utils.idPowerseller));
            }
            pairs.add(new BasicNameValuePair("idPista", "" + idpista));

            pairs.add(new BasicNameValuePair("titulo", titulo));
            pairs.add(new BasicNameValuePair("fecha", fecha));
            pairs.add(new BasicNameValuePair("jugadores", "" + jugadores));
            pairs.add(new BasicNameValuePair("campo", "" + campo));
            pairs.add(new BasicNameValuePair("deporte", "" + deporte));
            pairs.add(new BasicNameValuePair("duracion", "" + duracion));
            // An empty rule text is replaced by "Ninguna". A null normas throws here and is
            // swallowed by the outer catch.
            if (normas.equalsIgnoreCase(""))
                pairs.add(new BasicNameValuePair("normas", "Ninguna"));
            else
                pairs.add(new BasicNameValuePair("normas", normas));
            pairs.add(new BasicNameValuePair("precio", "" + precio));
            pairs.add(new BasicNameValuePair("sexo", "" + sexo));
            pairs.add(new BasicNameValuePair("minLevel", "" + minLevel));
            pairs.add(new BasicNameValuePair("maxLevel", "" + maxLevel));
            pairs.add(new BasicNameValuePair("repeat", "" + repetir));

            // These two flags are sent as "true" or "false", while the other booleans below are
            // sent as "1" or "0".
            pairs.add(new BasicNameValuePair("competitivo", String.valueOf(competitivo)));
            pairs.add(new BasicNameValuePair("parejaFija", String.valueOf(parejaFija)));

            if (recordar) {
                pairs.add(new BasicNameValuePair("recordar", "1"));
            } else {
                pairs.add(new BasicNameValuePair("recordar", "0"));
            }
            if (publico) {
                pairs.add(new BasicNameValuePair("publico", "1"));
            } else {
                pairs.add(new BasicNameValuePair("publico", "0"));
            }

            if (invitar) {
                pairs.add(new BasicNameValuePair("invitar", "1"));
            } else {
                pairs.add(new BasicNameValuePair("invitar", "0"));
            }

            if (mvp) {
                pairs.add(new BasicNameValuePair("mvp", "1"));
            } else {
                pairs.add(new BasicNameValuePair("mvp", "0"));
            }
            if (libre) {
                pairs.add(new BasicNameValuePair("libre", "1"));
            } else {
                pairs.add(new BasicNameValuePair("libre", "0"));
            }
            if (telefonoVisible) {
                pairs.add(new BasicNameValuePair("telefono", "1"));
            } else {
                pairs.add(new BasicNameValuePair("telefono", "0"));
            }

            pairs.add(new BasicNameValuePair("allowonlinepayment", "" + allowOnlinePayment));
            // Ticket price and refund settings are sent only when online payment is enabled.
            // njugadorespayment, below, is sent whenever it is non-null.
            if (allowOnlinePayment > 0) {
                if (precioTiket != null) {
                    pairs.add(new BasicNameValuePair("precioTiket", "" + precioTiket));
                }
                if (allowRefund) {
                    pairs.add(new BasicNameValuePair("allowrefundpayment", "1"));
                    // String concatenation turns a null hoursRefund into the text "null".
                    pairs.add(new BasicNameValuePair("hoursrefund", "" + hoursRefund));
                }
            }
            if (njugadorespayment != null) {
                pairs.add(new BasicNameValuePair("njugadorespayment", "" + njugadorespayment));
            }

            // This flag is sent only when it is true. There is no "0" form.
            if (isFeeCash) {
                pairs.add(new BasicNameValuePair("isFeeCash", "1"));
            }

            String html = executePost("https://www.app-server.example/mobileapp/actionmapp29", getQuery(pairs));
            java.util.Map<String, Object> gameinfo = Plist.fromXml(html);
            if (gameinfo.get("error") != null) {
                String error = (String) gameinfo.get("error");
                // When a feeCash entry comes back next to an error, the caller gets
                // ExceptionNewEvent with the flag set to true. Any other error becomes a plain
                // ExceptionGeneral.
                if (gameinfo.get("feeCash") != null) {//isFeeCash
                    throw new ExceptionNewEvent(error, true);
                }
                throw new ExceptionGeneral(error);
            } else {
                game.finalizado = (Integer) gameinfo.get("finalizado");
                game.nombreEvento = (String) gameinfo.get("nombreEvento");
                game.campo = (String) gameinfo.get("campo");
                game.direccion = (String) gameinfo.get("direccion");
                game.sexo = (Integer) gameinfo.get("sexo");
                game.inscritos = (Integer) gameinfo.get("inscritos");
                game.idCampo = (Integer) gameinfo.get("idCampo");
                // A missing or mistyped tienePistas is ignored. The pista fields are read only
                // when the flag is true.
                try {
                    game.isTienePistas = (Boolean) gameinfo.get("tienePistas");
                    if (game.isTienePistas) {
                        game.idPista = (Integer) gameinfo.get("idPista");
                        game.nombrePista = (String) gameinfo.get("nombrePista");
                    }
                } catch (Exception e) {
                }
                try {
                    // The group is set only when both the id and the name are present, so the two
                    // are never half filled.
                    if (gameinfo.get("idGrupo") != null) {
                        if (gameinfo.get("nombreGrupo") != null) {
                            game.idGrupo = (Integer) gameinfo.get("idGrupo");
                            game.nombreGrupo = (String) gameinfo.get("nombreGrupo");
                        }
                    }
                } catch (Exception e) {

                }
                game.provincia = (String) gameinfo.get("provincia");
                game.normas = (String) gameinfo.get("normas");
                // Out-of-range levels fall back to a 1 to 5 range. A reply of 0 and 0 gives
                // nivelMinimo 1 and nivelMaximo 5. A failure here is swallowed, so the fields
                // after this block are still read.
                try {
                    game.nivelMinimo = (Double) gameinfo.get("minLevel");
                    game.nivelMaximo = (Double) gameinfo.get("maxLevel");
                    if (game.nivelMinimo < 1) {
                        game.nivelMinimo = 1d;
                    }
                    if (game.nivelMaximo < 1) {
                        game.nivelMaximo = 5d;
                    }
                } catch (Exception e) {

                }
                game.deporte = (String) gameinfo.get("deporte");
                game.publico = (Integer) gameinfo.get("publico");
                game.apellidosOrganizador = (String) gameinfo.get("apellidosOrganizador");
                game.capacidad = (Integer) gameinfo.get("capacidad");
                game.nombreOrganizador = (String) gameinfo.get("nombreOrganizador");
                game.fecha = (String) gameinfo.get("fecha");
                game.telOrganizador = (String) gameinfo.get("telOrganizador");
                game.permisos = (Integer) gameinfo.get("permission");
                // Without this key, any statusPermission already on the object is kept.
                if (gameinfo.get("statusPermission") != null) {
                    game.statusPermission = (String) gameinfo.get("statusPermission");
                }
                game.setNumeroComentarios((Integer) gameinfo.get("numeroComentarios"));
                // The server sends only the file name, for example "abc.jpg", which is appended to
                // the profile image prefix. A missing key yields a URL ending in "null".
                game.imagenOrganizador = "https://images.app-server.example/PROFILES/players/xxl/" + gameinfo.get("imagenOrganizador");
                game.idEvento = (Integer) gameinfo.get("idEvento");
                game.nJugadoresEspera = (Integer) gameinfo.get("nJugadoresEspera");
                game.municipio = (String) gameinfo.get("municipio");
                game.libre = (Integer) gameinfo.get("libre");
                game.idDeporte = (Integer) gameinfo.get("idDeporte");
                game.idOrganizador = (Integer) gameinfo.get("idOrganizador");
                game.priceBase = (Double) gameinfo.get("priceBase");
                game.serviceFeeCash = (Double) gameinfo.get("feeCash");
                game.serviceFeeTiket = (Double) gameinfo.get("feeTiket");

                // The convocados list is expected in every successful reply. If it is absent,
                // size() throws and the outer catch returns the game without any players.
                ArrayList<HashMap<String, Object>> convocadotemp = (ArrayList<HashMap<String, Object>>) gameinfo.get("convocados");
                ArrayList<InfoJugadorPartido> convoca = new ArrayList<InfoJugadorPartido>();
                for (int i = 0; i < convocadotemp.size(); i++) {
                    HashMap<String, Object> temp = convocadotemp.get(i);
                    InfoJugadorPartido temporal = new InfoJugadorPartido();

                    temporal.jugados = (Integer) temp.get("jugados");
                    temporal.rojas = (Integer) temp.get("rojas");
                    temporal.apellidos = (String) temp.get("apellidos");
                    temporal.amarillas = (Integer) temp.get("amarillas");
                    temporal.sancionado = (Integer) temp.get("sancionado");
                    temporal.sexo = (Integer) temp.get("sexo");
                    temporal.provincia = (String) temp.get("provincia");
                    temporal.fiabilidad = (Integer) temp.get("fiabilidad");
                    temporal.mvp = (Integer) temp.get("mvp");
                    temporal.deportes = (String) temp.get("deportes");
                    temporal.id = (Integer) temp.get("id");
                    temporal.nombre = (String) temp.get("nombre");
                    temporal.organizados = (Integer) temp.get("organizados");
                    temporal.municipio = (String) temp.get("municipio");
                    temporal.nuevo = (Integer) temp.get("nuevo");
                    temporal.photoUrl = (String) temp.get("photoUrl");
                    temporal.ranking = (Double) temp.get("ranking");
                    temporal.grupos = (String) temp.get("grupos");
                    temporal.pais = (String) temp.get("pais");
                    temporal.confirmado = (Integer) temp.get("confirmado");
                    temporal.invitarAmigos = (Integer) temp.get("invitarAmigos");
                    temporal.nivel = (Double) temp.get("level");
                    temporal.equipo = (Integer) temp.get("equipo");
                    temporal.telefono = (String) temp.get("telefono");

                    convoca.add(temporal);


                }
                game.convocados = convoca;
                // The same applies to noRegistrados. If it is missing, game.noRegistrados stays
                // unset.
                ArrayList<HashMap<String, Object>> noregistradostemp = (ArrayList<HashMap<String, Object>>) gameinfo.get("noRegistrados");
                ArrayList<JugadorNoRegistrado> noregistrado = new ArrayList<JugadorNoRegistrado>();
                for (int i = 0; i < noregistradostemp.size(); i++) {
                    HashMap<String, Object> temp = noregistradostemp.get(i);
                    JugadorNoRegistrado temporal = new JugadorNoRegistrado();
                    temporal.idJugador = (Integer) temp.get("idJugador");
                    temporal.nombre = (String) temp.get("nombre");
                    temporal.idInscriptor = (Integer) temp.get("idJugador");
                    noregistrado.add(temporal);
                }
                game.noRegistrados = noregistrado;
            }
        } catch (Exception e) {
            // ExceptionNewEvent is tested first so that its feeCash flag is carried into the
            // rethrown exception.
            if (e instanceof ExceptionNewEvent) {
                throw new ExceptionNewEvent(e.getMessage(), ((ExceptionNewEvent) e).isFeeCash());
            } else if (e instanceof ExceptionGeneral)
                throw new ExceptionGeneral(e.getMessage());
        }
        return game;
    }

/**
 * Clase encargada de recoger los datos provenientes de la web y devolver objetos
 *
 */

	/**
	 * editar evento (organizador)
	 * 
	 * @param token
	 * @param eventoId
	 * @param titulo
	 * @param fecha
	 * @param jugadores
	 * @param campo
	 * @param deporte
	 * @param normas
	 * @param precio
	 * @param sexo
	 * @param recordar
	 * @param publico
	 * @param invitar
	 * @param mvp
	 * @param libre
	 * @param idGrupo
	 * @param idPista
	 * @param minLevel
	 * @param maxLevel
	 * @param repeat
	 * @param telefono
	 * @param duration
	 * @param allowonlinepayment
	 * @param njugadoresPayment
	 * @param precioTiket
	 * @param allowRefundPayment
	 * @param hoursRefund
	 * @param competitivo
	 * @param parejaFija
	 * @param acceptTiketRefunds
	 * @return datos del evento editado, o null si la respuesta no se pudo leer
	 * @throws ExceptionGeneral
	 */
	public PartidoInfo editEvent(String token, int eventoId, String titulo, String fecha,
			int jugadores, int campo, int deporte, String normas, float precio, int sexo,
			boolean recordar, boolean publico, boolean invitar, boolean mvp, boolean libre, int idGrupo, int idPista,
			double minLevel, double maxLevel, int repeat, boolean telefono, int duration, int allowonlinepayment,
			Integer njugadoresPayment, Float precioTiket, boolean allowRefundPayment, Integer hoursRefund,
			boolean competitivo, boolean parejaFija, boolean acceptTiketRefunds) throws ExceptionGeneral {
		// When the response is not a valid plist, the XmlParseException is caught below and this
		// empty PartidoInfo is returned, not null. Any other non-ExceptionGeneral failure before
		// parsing also returns it.
		PartidoInfo partido = new PartidoInfo();
		try {
			
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(4);
			// The "editEvent" flag selects the action on this endpoint. The remaining pairs carry
			// the event fields as text.
			nameValuePairs.add(new BasicNameValuePair("editEvent", "1"));
			nameValuePairs.add(new BasicNameValuePair("token", token));
			nameValuePairs.add(new BasicNameValuePair("evento_id", eventoId
					+ ""));
			nameValuePairs.add(new BasicNameValuePair("titulo", titulo));
			nameValuePairs.add(new BasicNameValuePair("fecha", fecha));
			nameValuePairs.add(new BasicNameValuePair("jugadores", jugadores
					+ ""));
			nameValuePairs.add(new BasicNameValuePair("campo", campo
					+ ""));
			nameValuePairs.add(new BasicNameValuePair("idGrupo", idGrupo
					+ ""));
			nameValuePairs.add(new BasicNameValuePair("idPista", idPista
					+ ""));
			nameValuePairs.add(new BasicNameValuePair("deporte", deporte+""));
			nameValuePairs.add(new BasicNameValuePair("duracion", duration+""));
			
			// normas must not be null, or the outer catch swallows the error and the empty object
			// is returned. An empty string is sent as "Ninguna".
			if(!normas.equalsIgnoreCase("")){
				nameValuePairs.add(new BasicNameValuePair("normas", normas));
			}
			else{
				nameValuePairs.add(new BasicNameValuePair("normas", "Ninguna"));
			}
			
			
			nameValuePairs.add(new BasicNameValuePair("precio", precio
					+ ""));
			nameValuePairs.add(new BasicNameValuePair("sexo", sexo
					+ ""));
			
			nameValuePairs.add(new BasicNameValuePair("minLevel", minLevel
					+ ""));
			nameValuePairs.add(new BasicNameValuePair("maxLevel", maxLevel
					+ ""));
			nameValuePairs.add(new BasicNameValuePair("repeat", repeat
					+ ""));
			// These two flags go as "true"/"false", while the flags below go as "1"/"0".
			nameValuePairs.add(new BasicNameValuePair("competitivo", String.valueOf(competitivo)));
			nameValuePairs.add(new BasicNameValuePair("parejaFija", String.valueOf(parejaFija)));
			
			if (recordar)
				nameValuePairs.add(new BasicNameValuePair("recordar", "1"));
			else
				nameValuePairs.add(new BasicNameValuePair("recordar", "0"));
			
			if (publico)
				nameValuePairs.add(new BasicNameValuePair("publico", "1"));
			else
				nameValuePairs.add(new BasicNameValuePair("publico", "0"));
			
			if (invitar)
				nameValuePairs.add(new BasicNameValuePair("invitar", "1"));
			else
				nameValuePairs.add(new BasicNameValuePair("invitar", "0"));
			
			if (mvp)
				nameValuePairs.add(new BasicNameValuePair("mvp", "1"));
			else
				nameValuePairs.add(new BasicNameValuePair("mvp", "0"));
			
			if (libre)
				nameValuePairs.add(new BasicNameValuePair("libre", "1"));
			else
				nameValuePairs.add(new BasicNameValuePair("libre", "0"));
			
			if (telefono)
				nameValuePairs.add(new BasicNameValuePair("telefono", "1"));
			else
				nameValuePairs.add(new BasicNameValuePair("telefono", "0"));
			
			// The key is sent only when the flag is true. When it is false, the server receives no
			// key at all rather than "0".
			if(acceptTiketRefunds)
				nameValuePairs.add(new BasicNameValuePair("acceptRefundTiket", "1"));
			
			nameValuePairs.add(new BasicNameValuePair("allowonlinepayment", ""+allowonlinepayment));
			// Ticket price and refund keys are sent only when allowonlinepayment is positive.
			// hoursRefund is concatenated, so a null arrives as the text "null".
			if(allowonlinepayment>0){
				if(precioTiket!=null)
					nameValuePairs.add(new BasicNameValuePair("precioTiket", ""+precioTiket));
				if(allowRefundPayment){
					nameValuePairs.add(new BasicNameValuePair("allowrefundpayment", ""+"1"));
					nameValuePairs.add(new BasicNameValuePair("hoursrefund", ""+hoursRefund));
				}
				else{
					nameValuePairs.add(new BasicNameValuePair("allowrefundpayment", ""+"0"));
				}		
			}
			// Sent whenever it is non-null, regardless of allowonlinepayment.
			if(njugadoresPayment !=null)
				nameValuePairs.add(new BasicNameValuePair("njugadorespayment", ""+njugadoresPayment));
			
			String response = executePost(
					"https://www.eventsapp.example/mobileapp/actionmapp29",
					getQuery(nameValuePairs));

			Map<String, Object> objects = null;
			try {
				objects = (Map<String, Object>) Plist.fromXml(response);

				try {
					// A non-null "informarUsuario" value is a message from the server for the
					// user. It is checked before any field is read, so it always wins over partial
					// data and reaches the caller as the ExceptionGeneral text.
					if (objects.get("informarUsuario") != null)
						throw new ExceptionGeneral(
								(String) objects.get("informarUsuario"));
					
					partido.finalizado = (Integer) objects.get("finalizado");
					partido.nombreEvento = (String) objects
							.get("nombreEvento");
					partido.campo = (String) objects.get("campo");
					partido.direccion = (String) objects.get("direccion");
					partido.sexo = (Integer) objects.get("sexo");
					
					partido.inscritos = (Integer) objects.get("inscritos");
					partido.idCampo= (Integer) objects.get("idCampo");
					
					// A missing or non-boolean "tienePistas" is swallowed here, leaving the pista
					// fields unset instead of failing the whole event.
					try {
						partido.isTienePistas = (Boolean) objects
								.get("tienePistas");
						if (partido.isTienePistas) {
							partido.idPista = (Integer) objects
									.get("idPista");
							partido.nombrePista = (String) objects
									.get("nombrePista");
						}
					} catch (Exception e) {
						
					}
					
					// The group is taken only when both id and name are present. Bad types are
					// swallowed, leaving the group fields unset.
					try{
						if(objects.get("idGrupo")!=null && objects.get("nombreGrupo")!=null){
							partido.idGrupo = (Integer) objects
									.get("idGrupo");
							partido.nombreGrupo = (String) objects
									.get("nombreGrupo");
						}
					}
					catch(Exception e){
					}
					
					partido.provincia = (String) objects
							.get("provincia");
					partido.normas = (String) objects
							.get("normas");
					partido.deporte= (String) objects
							.get("deporte");
					
					// Levels sit in their own try, so missing or non-Double values leave them
					// unset without failing the parse. A minimum below 1 becomes 1.0 and a maximum
					// below 1 becomes 5.0. For example, 0 and 0 from the server give the range 1.0
					// to 5.0.
					try {
						partido.nivelMinimo=(Double) objects.get("minLevel");
						partido.nivelMaximo=(Double) objects.get("maxLevel");
						if(partido.nivelMinimo<1)partido.nivelMinimo=1.0;
						if(partido.nivelMaximo<1)partido.nivelMaximo=5.0;
					} catch (Exception e) {
					}
					
					partido.publico =(Integer) objects
							.get("publico");
					
					partido.apellidosOrganizador = (String) objects
							.get("apellidosOrganizador");
					partido.capacidad = (Integer) objects.get("capacidad");
					partido.nombreOrganizador = (String) objects.get("nombreOrganizador");
					partido.fecha = (String) objects.get("fecha");

					partido.telOrganizador = (String) objects
							.get("telOrganizador");
					partido.permisos = (Integer) objects.get("permission");
					if (objects.get("statusPermission") != null) {
						partido.statusPermission = (String) objects
								.get("statusPermission");
					}
					
					partido.setNumeroComentarios((Integer) objects.get("numeroComentarios"));

					// The server value is appended to a fixed profile-image prefix. A missing
					// value yields a URL ending in "null".
					partido.imagenOrganizador = "https://images.eventsapp.example/PROFILES/players/xxl/"
							+ objects.get("imagenOrganizador");
					
					partido.idEvento=(Integer) objects.get("idEvento");
					partido.nJugadoresEspera=(Integer)objects.get("nJugadoresEspera");
					partido.municipio=(String)objects.get("municipio");
					
					partido.libre=(Integer)objects.get("libre");
					
					partido.idDeporte=(Integer)objects.get("idDeporte");
					
					//Valores referidos a los tikets
					partido.idOrganizador = (Integer)objects.get("idOrganizador");
					partido.priceBase=(Double)objects.get("priceBase");
					partido.serviceFeeCash=(Double)objects.get("feeCash");
					partido.serviceFeeTiket=(Double)objects.get("feeTiket");
					
					// "convocados" and "noRegistrados" are required. If either list is absent,
					// size() throws, and the method returns null through the catch below.
					ArrayList<HashMap<String, Object>> convocados = (ArrayList<HashMap<String, Object>>) objects
							.get("convocados");
					ArrayList<InfoJugadorPartido> convocadosList = new ArrayList<InfoJugadorPartido>();
					for (int u = 0; u < convocados.size(); u++) {
						HashMap<String, Object> jugadorConvocadoObject = (HashMap<String, Object>) convocados
								.get(u);
						InfoJugadorPartido jugadorConvocado = new InfoJugadorPartido();
						jugadorConvocado.jugados = (Integer) jugadorConvocadoObject.get("jugados");
						jugadorConvocado.rojas = (Integer) jugadorConvocadoObject.get("rojas");
						jugadorConvocado.apellidos = (String) jugadorConvocadoObject.get("apellidos");
						jugadorConvocado.amarillas = (Integer) jugadorConvocadoObject.get("amarillas");
						jugadorConvocado.sancionado = (Integer) jugadorConvocadoObject.get("sancionado");
						jugadorConvocado.sexo = (Integer) jugadorConvocadoObject.get("sexo");
						
						jugadorConvocado.provincia = (String) jugadorConvocadoObject.get("provincia");
						jugadorConvocado.fiabilidad = (Integer) jugadorConvocadoObject.get("fiabilidad");
						jugadorConvocado.mvp = (Integer) jugadorConvocadoObject.get("mvp");
						jugadorConvocado.deportes = (String) jugadorConvocadoObject.get("deportes");
						jugadorConvocado.id = (Integer) jugadorConvocadoObject.get("id");
						jugadorConvocado.nombre = (String) jugadorConvocadoObject.get("nombre");
						jugadorConvocado.organizados = (Integer) jugadorConvocadoObject.get("organizados");
						jugadorConvocado.municipio = (String) jugadorConvocadoObject.get("municipio");
						jugadorConvocado.nuevo = (Integer) jugadorConvocadoObject.get("nuevo");
						jugadorConvocado.photoUrl = (String) jugadorConvocadoObject.get("photoUrl");
						jugadorConvocado.ranking = (Double) jugadorConvocadoObject.get("ranking");
						jugadorConvocado.grupos = (String) jugadorConvocadoObject.get("grupos");
						jugadorConvocado.pais = (String) jugadorConvocadoObject.get("pais");
						jugadorConvocado.confirmado=(Integer) jugadorConvocadoObject.get("confirmado");
						jugadorConvocado.invitarAmigos = (Integer) jugadorConvocadoObject.get("invitarAmigos");
						jugadorConvocado.nivel = (Double) jugadorConvocadoObject.get("level");
						jugadorConvocado.equipo = (Integer)jugadorConvocadoObject.get("equipo");
						jugadorConvocado.telefono = (String) jugadorConvocadoObject.get("telefono");
						convocadosList.add(jugadorConvocado);
					}
					partido.convocados = convocadosList;
					
					ArrayList<HashMap<String, Object>> noRegistrados = (ArrayList<HashMap<String, Object>>) objects
							.get("noRegistrados");
					ArrayList<JugadorNoRegistrado> noRegistradosList = new ArrayList<JugadorNoRegistrado>();
					for (int u = 0; u < noRegistrados.size(); u++) {
						HashMap<String, Object> jugadorNoRegistradoObject = (HashMap<String, Object>) noRegistrados
								.get(u);
						JugadorNoRegistrado jugadorNoRegistrado = new JugadorNoRegistrado();
						jugadorNoRegistrado.idJugador = (Integer) jugadorNoRegistradoObject
								.get("idJugador");
						jugadorNoRegistrado.nombre = (String) jugadorNoRegistradoObject
								.get("nombre");
						jugadorNoRegistrado.idInscriptor = (Integer) jugadorNoRegistradoObject
								.get("idJugador");
						noRegistradosList.add(jugadorNoRegistrado);
					}
					partido.noRegistrados = noRegistradosList;
					
					return partido;//retorno correcto

				}
				catch(Exception e){
					// Only ExceptionGeneral leaves this method as an exception, with its message
					// kept. Any other failure while reading fields, such as a missing key, a wrong
					// type or a missing list, makes the method return null.
					if (e instanceof ExceptionGeneral) {
						throw new ExceptionGeneral(e.getMessage());
					}
					partido = null;
					e.printStackTrace();
					String res = (String) objects.get("error");//obtenemos el error de la respuesta
					return partido;
				}

			} catch (XmlParseException e) {
				e.printStackTrace();
			}
		} catch (Exception e) {
			// This catch passes on only ExceptionGeneral. Failures in building the request or in
			// executePost are swallowed, and the empty object created above is returned.
			if (e instanceof ExceptionGeneral) {
				throw new ExceptionGeneral(e.getMessage());
			}
		}
		return partido;
	}
	
	/**
	 * Metodo para crear un grupo
	 * 
	 * @param API_KEY
	 *            API KEY del usuario
	 * @param nombre
	 *            Nombre del grupo
	 * @param especialidad
	 *            Especialidad (deporte principal)
	 * @param municipio
	 *            Municipio del grupo
	 * @param sports
	 *            deportes
	 * @param welcomeMessage
	 *            mensaje de bienvenida
	 * @param statutes
	 *            Estatutos
	 * @param idiomaMovil
	 *            idioma del movil
	 * @return Objecto con los datos necesarios para mostrar en el grupo
	 * @throws ExceptionGeneral
	 */
	public GrupoTodaInfo newGroup(String API_KEY, String nombre,
			int especialidad, int municipio, ArrayList<Integer> sports,
			String welcomeMessage, String statutes, String idiomaMovil)
			throws ExceptionGeneral {
		GrupoTodaInfo grupoTodaInfo = new GrupoTodaInfo();
		try {
			// Add your data
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(4);
			// The "createGroup" flag selects the action on the shared endpoint. "device" and
			// "versionApp" come from Utils.
			nameValuePairs.add(new BasicNameValuePair("createGroup", "1"));
			nameValuePairs.add(new BasicNameValuePair("token", API_KEY));
			nameValuePairs.add(new BasicNameValuePair("nombre", nombre));
			nameValuePairs.add(new BasicNameValuePair("tipo",
					especialidad + ""));
			nameValuePairs.add(new BasicNameValuePair("idMunicipio", municipio
					+ ""));
			nameValuePairs.add(new BasicNameValuePair("bienvenida",
					welcomeMessage));
			nameValuePairs.add(new BasicNameValuePair("estatutos", statutes));
			nameValuePairs
					.add(new BasicNameValuePair("device", Utils.device + ""));
			nameValuePairs.add(new BasicNameValuePair("versionApp",
					Utils.versionApp));
			nameValuePairs.add(new BasicNameValuePair("idiomaMovil", idiomaMovil));
			// One "deporte" pair is added per sport, with the key repeated. A null or empty list
			// sends none.
			if (sports != null) {
				for (int u = 0; u < sports.size(); u++) {
					nameValuePairs.add(new BasicNameValuePair("deporte", sports
							.get(u) + ""));
				}
			}

			// Hacemos la peticion para crear el grupo
			String responseGrupo = executePost(
					"https://www.eventsapp.example/mobileapp/actionmapp",
					getQuery(nameValuePairs));
			Map<String, Object> objectsGrupo;
			try {
				objectsGrupo = (Map<String, Object>) Plist
						.fromXml(responseGrupo);
				try {
					grupoTodaInfo.idGrupo = (Integer) objectsGrupo
							.get("idGrupo");
					grupoTodaInfo.nombre = (String) objectsGrupo.get("nombre");
					grupoTodaInfo.numeroEventosOrganizados = (Integer) objectsGrupo
							.get("numeroEventosOrganizados");
					grupoTodaInfo.nombreMunicipio = (String) objectsGrupo
							.get("nombreMunicipio");
					grupoTodaInfo.nombreProvincia = (String) objectsGrupo
							.get("nombreProvincia");
					grupoTodaInfo.nombrePais = (String) objectsGrupo
							.get("nombrePais");
					grupoTodaInfo.photoUrl = (String) objectsGrupo
							.get("photoUrl");

					grupoTodaInfo.numeroSolicitudes = (Integer) objectsGrupo
							.get("numeroSolicitudes");
					grupoTodaInfo.numeroProximosEventos = (Integer) objectsGrupo
							.get("proximos");

					// Coordinates are set only when both are present, so a group never gets just
					// one of them.
					if (objectsGrupo.get("longitud") != null
							&& objectsGrupo.get("latitud") != null) {
						grupoTodaInfo.latitud = (Double) objectsGrupo
								.get("latitud");
						grupoTodaInfo.longitud = (Double) objectsGrupo
								.get("longitud");
					}

					// isAdmin and isMember become true only when the value is exactly 1. A missing
					// key leaves the field at its previous value.
					if (objectsGrupo.get("isAdmin") != null)
						grupoTodaInfo.isAdmin = (Integer) objectsGrupo
								.get("isAdmin") == 1;
					if (objectsGrupo.get("isMember") != null)
						grupoTodaInfo.isMember = (Integer) objectsGrupo
								.get("isMember") == 1;
					if (objectsGrupo.get("funcionalidadBotonHeader") != null)
						grupoTodaInfo.funcionalidadBotonHeader = (Integer) objectsGrupo
								.get("funcionalidadBotonHeader");

					grupoTodaInfo.puedeOrganizarEvento = (Boolean) objectsGrupo
							.get("puedeOrganizarEvento");

					grupoTodaInfo.estatutos = (String) objectsGrupo
							.get("estatutos");
					grupoTodaInfo.bienvenida = (String) objectsGrupo
							.get("bienvenida");
					// especialidad goes through its decimal text into a byte, so only -128..127
					// parse. For example 12 becomes 12, but 200 throws NumberFormatException,
					// which ends as the generic error.
					grupoTodaInfo.tipo = Byte
							.parseByte((Integer) objectsGrupo
									.get("especialidad")
									+ "");
					grupoTodaInfo.numeroMiembros = (Integer) objectsGrupo
							.get("numeroMiembros");

					// Lista deporte
					ArrayList<Deporte> list = new ArrayList();
					if (objectsGrupo.get("deportes") != null) {
						ArrayList<HashMap<String, Object>> deportes = (ArrayList<HashMap<String, Object>>) objectsGrupo
								.get("deportes");
						for (int i = 0; i < deportes.size(); i++) {
							HashMap<String, Object> deporteHashMap = (HashMap<String, Object>) deportes
									.get(i);
							Deporte obj = new Deporte(
									(Integer) deporteHashMap.get("idDeporte"),
									(String) deporteHashMap.get("nombre"));
							list.add(obj);
						}
					}
					grupoTodaInfo.deportes = list;

					// Lista de administradores
					ArrayList<JugadorSimplificado> listJug = new ArrayList();
					if (objectsGrupo.get("admins") != null) {
						ArrayList<HashMap<String, Object>> admins = (ArrayList<HashMap<String, Object>>) objectsGrupo
								.get("admins");
						for (int i = 0; i < admins.size(); i++) {
							HashMap<String, Object> adminHashMap = (HashMap<String, Object>) admins
									.get(i);
							JugadorSimplificado j = new JugadorSimplificado();
							j.idJugador = (Integer) adminHashMap.get("id");
							j.nombreCompleto = (String) adminHashMap
									.get("nombreCompleto");
							listJug.add(j);
						}
					}
					grupoTodaInfo.administradores = listJug;
					// Members, events and forum are not in this response. They start as empty
					// lists rather than null.
					grupoTodaInfo.miembros = new ArrayList<>();
					grupoTodaInfo.eventos = new ArrayList<>();
					grupoTodaInfo.foro = new ArrayList<>();

				} catch (Exception e) {
					// A missing key or wrong type lands here. The server's "error" text is thrown,
					// but the outer catch replaces it.
					e.printStackTrace();
					String res = (String) objectsGrupo.get("error");
					throw new ExceptionGeneral(res);
				}
			} catch (XmlParseException e) {
				e.printStackTrace();
				throw new ExceptionGeneral(
						"Ha ocurrido un error, intentelo de nuevo mas tarde");
			}
		} catch (Exception e) {
			// This catch also receives the ExceptionGeneral thrown at the inner catch. Every
			// failure therefore reaches the caller with this generic message, and the server's
			// "error" text is lost.
			throw new ExceptionGeneral(
					"Ha ocurrido un error, intentelo de nuevo mas tarde");
		}
		return grupoTodaInfo;
	}
	
	/**
	 * Sends phone-contact invitations for a group and returns the raw server response. On any
	 * failure it returns "" and only prints the stack trace, so callers cannot tell an error from
	 * an empty reply.
	 */
	public String sendInvitationsM(String token, int idGrupo, String idiomaMovil, ArrayList<ContactoTelefono> contactos, ArrayList<ContactoTelefono> contactosAlternos, int idActividad){
		String res = "";
		try{
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
			nameValuePairs.add(new BasicNameValuePair("sendInvitationsM", "1"));
			nameValuePairs.add(new BasicNameValuePair("token", token));
			nameValuePairs.add(new BasicNameValuePair("groupId", idGrupo+""));
			nameValuePairs.add(new BasicNameValuePair("device", Utils.device + ""));
			nameValuePairs.add(new BasicNameValuePair("versionApp", Utils.versionApp));
			nameValuePairs.add(new BasicNameValuePair("idiomaMovil", idiomaMovil));
			
			//Contactos
			for(ContactoTelefono contacto : contactos){
				nameValuePairs.add(new BasicNameValuePair("id",contacto.getIdInternoTelefono()));
				nameValuePairs.add(new BasicNameValuePair("sport"+contacto.getIdInternoTelefono(),contacto.getMandar()));
			}
			
			for(ContactoTelefono contacto : contactosAlternos){
				nameValuePairs.add(new BasicNameValuePair("idT",contacto.getIdInternoTelefono()));
				nameValuePairs.add(new BasicNameValuePair("sportT"+contacto.getIdInternoTelefono(),contacto.getMandar()));
			}
			
			nameValuePairs.add(new BasicNameValuePair("idActivity",idActividad+""));
			
			res = executePost("https://www.eventsapp.example/mobileapp/actionmapp",
					getQuery(nameValuePairs));
			
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		
		return res;
	}
    
/**
 * Each method sends one request to the mobileapp endpoints and maps the plist XML reply onto model
 * objects. editGroup reports failure as ExceptionGeneral. The other methods print the error and
 * return partly or fully default objects.
 */

  //GROUPS
  
    
    public GrupoTodaInfo editGroup(String token, int idGrupo, String nombre, 
    		int tipoGrupo, int idMunicipio, ArrayList<Integer> deportesReferencia,
    		String bienvenida, String estatutos, String language) throws ExceptionGeneral{
    	
    	GrupoTodaInfo info = new GrupoTodaInfo();
        try{
        	 // The capacity of 4 is only a hint. The request holds 11 fixed parameters plus one
        	 // per sport.
        	 List < NameValuePair > reqParams = new ArrayList < NameValuePair > (4);

             reqParams.add(new BasicNameValuePair("editGroup", "1"));
             reqParams.add(new BasicNameValuePair("token", token));
             reqParams.add(new BasicNameValuePair("idGrupo", idGrupo+""));
             reqParams.add(new BasicNameValuePair("nombre", nombre));
                       
             reqParams.add(new BasicNameValuePair("tipo", tipoGrupo+""));
             reqParams.add(new BasicNameValuePair("idMunicipio", idMunicipio+""));
             reqParams.add(new BasicNameValuePair("bienvenida", bienvenida));
             reqParams.add(new BasicNameValuePair("estatutos", estatutos));
             reqParams.add(new BasicNameValuePair("device", Utils.device   +""));
             reqParams.add(new BasicNameValuePair("versionApp", Utils.versionApp));
             reqParams.add(new BasicNameValuePair("idiomaMovil", language));
             // With a null list no deporte parameter is sent. Otherwise the same name repeats, for
             // example [3, 7] sends deporte=3&deporte=7.
             if(deportesReferencia!=null){
             	for (int i = 0; i < deportesReferencia.size(); i++) {
             		reqParams.add(new BasicNameValuePair("deporte", String.valueOf(deportesReferencia.get(i))));
     			}
             }

             String response = executePost("https://www.ixdalia.com/mobileapp/actionmapp", getQuery(reqParams));

	             try{
	            	 
	            		Map<String, Object> values = Plist.fromXml(response);
	    				
	    				try{
	    	                
	    					//VARIABLES GENERALES
	    					info.idGrupo = (Integer) values.get("idGrupo");
	    					info.nombre = (String) values.get("nombre");
	    					info.numeroEventosOrganizados = (Integer) values.get("numeroEventosOrganizados");
	    					info.nombreMunicipio = (String) values.get("nombreMunicipio");
	    					info.nombreProvincia = (String) values.get("nombreProvincia");
	    					info.nombrePais = (String) values.get("nombrePais");
	    					info.photoUrl = (String) values.get("photoUrl");
	    					info.numeroSolicitudes = (Integer) values.get("numeroSolicitudes");
	    					info.numeroProximosEventos = (Integer) values.get("proximos");
	    					// Coordinates are set only when both are present. Otherwise both keep
	    					// their defaults.
	    					if(values.get("longitud")!=null && values.get("latitud")!=null){
	    						info.latitud = (Double) values.get("latitud");
	    						info.longitud = (Double) values.get("longitud");
	    					}
	    					
	    					// A missing flag keeps the default from GrupoTodaInfo.
	    					if(values.get("isAdmin")!=null)
	    					info.isAdmin = (Integer) values.get("isAdmin")==1;
	    					if(values.get("isMember")!=null)
	    					info.isMember = (Integer) values.get("isMember")!=1?false:true;
	    					
	    					if(values.get("funcionalidadBotonHeader")!=null){
	    						info.funcionalidadBotonHeader = (Integer) values.get("funcionalidadBotonHeader");
	    					}
	    					
	    					info.puedeOrganizarEvento = (Boolean) values.get("puedeOrganizarEvento");
	    					
	    					info.estatutos = (String) values.get("estatutos");
	    					info.bienvenida = (String) values.get("bienvenida");
	    					
	    					// The value goes through a string so that Byte.parseByte can
	    					// range-check it. A value outside -128..127, or a missing key (which
	    					// gives the string "null"), throws NumberFormatException into the
	    					// handler below.
	    					info.tipo = Byte.parseByte(( (Integer) values.get("especialidad"))+"");
	    					
	    					info.numeroMiembros = (Integer) values.get("numeroMiembros");
	    					
	    					ArrayList<Deporte> deportes = new ArrayList<Deporte>();
	    					if(values.get("deportes")!=null){
	    						
	    						ArrayList<HashMap<String, Object>> perfilDeportes =(ArrayList<HashMap<String, Object>>) values.get("deportes");

	    						for (int i = 0; i < perfilDeportes.size(); i++) {
	    							HashMap<String, Object> pd = (HashMap<String, Object>) perfilDeportes.get(i);

	    							deportes.add( new Deporte((Integer) pd.get("idDeporte"), (String) pd.get("nombre")));
	    		            	}
	    					}
	    					info.deportes = deportes;
	    					
	    					//ADMINISTRADORES
	    					ArrayList<JugadorSimplificado> administradores = new ArrayList<JugadorSimplificado>();
	    					if(values.get("admins")!=null){
	    						ArrayList<HashMap<String, Object>> administradoresTmp =(ArrayList<HashMap<String, Object>>) values.get("admins");
	    						
	    						for (int i = 0; i < administradoresTmp.size(); i++) {
	    							HashMap<String, Object> administrador = administradoresTmp.get(i);
	    							JugadorSimplificado jugadorTmp = new JugadorSimplificado();
	    	    					jugadorTmp.idJugador= (Integer)administrador.get("id");
	    	    					jugadorTmp.nombreCompleto = (String)administrador.get("nombreCompleto");
	    	    					administradores.add(jugadorTmp);
	    		            	}
	    					}
	    					info.administradores = administradores;
	    					
	    					// members, events and forum are not part of this response
	    					info.miembros = new ArrayList<>();
	    					info.eventos = new ArrayList<>();
	    					info.foro = new ArrayList<>();
	    								
	    				}catch(Exception e){
	    		    		e.printStackTrace();
	    		    		// A missing or wrongly typed field ends the mapping here, and the
	    		    		// server's "error" text, which may be null, becomes the exception
	    		    		// message.
	    		    		String error = (String) values.get("error");
	    		    		throw new ExceptionGeneral(error);
	    		        }
	            }catch(XmlParseException err){
		            err.printStackTrace();
		            throw new ExceptionGeneral("Ha ocurrido un error, intentelo de nuevo mas tarde");
	            }
     	}catch(Exception err){
     		// Any other exception from building the request or the POST ends here, and the caller
     		// only gets the generic message.
     		throw new ExceptionGeneral("Ha ocurrido un error, intentelo de nuevo mas tarde");
            
        }
    	
    	return info;
    }
    
    
    /**
     * The stream is read line by line and each line gets "\n", so CRLF becomes LF and a trailing
     * newline is always added. Bytes map one-to-one to chars; no charset is applied.
     */
    public StringBuffer convierteInputStreamAStringBuffer(InputStream is) {
        DataInputStream d = new DataInputStream(is);
        String linea = null;
        StringBuffer sb = new StringBuffer();

        try {
            while ((linea = d.readLine()) != null) {

                sb.append(linea + "\n");

            }

        } catch (Exception e) {
            // On a read error the text gathered so far is returned.
            e.getMessage();

        } finally {
            // The stream is always closed here, even on error, so the caller must not reuse it.
            // Errors from close are ignored.
            try {
                is.close();
            } catch (Exception e) {
            }
        }
        return sb;

    }
    
    public PerfilDeporte getSportProfile(String token, int idDeporte){
    	PerfilDeporte perfilDeporte = new PerfilDeporte();
    	try{
    		String urlS = "https://www.ixdalia.com/mobileapp/loginmapp?getSportProfile=1&token="+token+"&sportId="+idDeporte;

    		String response = executeGet(urlS);
    		
    		// A null response returns the default profile.
    		if(response!=null){
    			try{
    				Map<String, Object> values = Plist.fromXml(response);
    				
    				try{
    				
    					perfilDeporte.idPerfil = (Integer) values.get("idPerfil");
    					try{
    						// Reading level through toString accepts either a real or an integer
    						// plist value.
    						perfilDeporte.nivel = Float.parseFloat(values.get("level").toString());
    						if(values.get("posicion")!=null){
    							perfilDeporte.idPosicionElegida = (Integer) values.get("posicion");
    						}
    					}catch(ClassCastException e){
    						perfilDeporte.nivel = (Integer) values.get("nivel");
    						
    					}catch(Exception e){
    						
    					}
    					// A missing buscoEquipo throws, and the fields already set are kept.
    					perfilDeporte.buscaEquipos = (Integer) values.get("buscoEquipo")==1;
    					
    				}catch(Exception e){
    		    		e.printStackTrace();
    		            
    		        }
    			}catch(XmlParseException err){
   
    				err.printStackTrace();
    			}
            }
    	}catch(Exception err){

    		err.printStackTrace();

        }
    	
    	// The result is never null. On any failure it carries whatever fields were set before the
    	// error.
    	return perfilDeporte;    	
    }
    
    public GrupoTodaInfo getGroupInfo(String token, int idGrupo, String languajeM){
    	
    	GrupoTodaInfo info = new GrupoTodaInfo();
    	
    	try{

            String url = "https://www.ixdalia.com/mobileapp/loginmapp?getGroupInfo=1&token="+token+"&idGrupo="+idGrupo+"&idiomaMovil="+languajeM+Utils.informacionAdicionalDevice;

    		String response = executeGet(url);
    		
    		if(response!=null){
    			try{
    				Map<String, Object> values = Plist.fromXml(response);
    				
    				// Any exception in this block stops the mapping. Fields set before it keep
    				// their values, and later fields keep their defaults.
    				try{
    				
    					//VARIABLES GENERALES
    					info.idGrupo = (Integer) values.get("idGrupo");
    					info.nombre = (String) values.get("nombre");
    					info.numeroEventosOrganizados = (Integer) values.get("numeroEventosOrganizados");
    					info.nombreMunicipio = (String) values.get("nombreMunicipio");
    					info.nombreProvincia = (String) values.get("nombreProvincia");
    					info.nombrePais = (String) values.get("nombrePais");
    					info.photoUrl = (String) values.get("photoUrl");
    					info.numeroSolicitudes = (Integer) values.get("numeroSolicitudes");
    					info.numeroProximosEventos = (Integer) values.get("proximos");
    					if(values.get("longitud")!=null && values.get("latitud")!=null){
    						info.latitud = (Double) values.get("latitud");
    						info.longitud = (Double) values.get("longitud");
    					}
    					
    					if(values.get("isAdmin")!=null)
    					info.isAdmin = (Integer) values.get("isAdmin")==1;
    					if(values.get("isMember")!=null)
    					info.isMember = (Integer) values.get("isMember")!=1?false:true;
    					
    					if(values.get("funcionalidadBotonHeader")!=null){
    						info.funcionalidadBotonHeader = (Integer) values.get("funcionalidadBotonHeader");
    					}
    					
    					info.puedeOrganizarEvento = (Boolean) values.get("puedeOrganizarEvento");
    					
    					info.estatutos = (String) values.get("estatutos");
    					info.bienvenida = (String) values.get("bienvenida");
    					
    					info.tipo = Byte.parseByte(( (Integer) values.get("especialidad"))+"");
    					
    					info.numeroMiembros = (Integer) values.get("numeroMiembros");
    					
    					ArrayList<Deporte> deportes = new ArrayList<Deporte>();
    					if(values.get("deportes")!=null){
    						
    						ArrayList<HashMap<String, Object>> perfilDeportes =(ArrayList<HashMap<String, Object>>) values.get("deportes");

    						for (int i = 0; i < perfilDeportes.size(); i++) {
    							HashMap<String, Object> pd = (HashMap<String, Object>) perfilDeportes.get(i);

    							deportes.add( new Deporte((Integer) pd.get("idDeporte"), (String) pd.get("nombre")));
    		            	}
    					}
    					info.deportes = deportes;
    					
    					//ADMINISTRADORES
    					ArrayList<JugadorSimplificado> administradores = new ArrayList<JugadorSimplificado>();
    					if(values.get("admins")!=null){
    						ArrayList<HashMap<String, Object>> administradoresTmp =(ArrayList<HashMap<String, Object>>) values.get("admins");
    						
    						for (int i = 0; i < administradoresTmp.size(); i++) {
    							HashMap<String, Object> administrador = administradoresTmp.get(i);
    							JugadorSimplificado jugadorTmp = new JugadorSimplificado();
    	    					jugadorTmp.idJugador= (Integer)administrador.get("id");
    	    					jugadorTmp.nombreCompleto = (String)administrador.get("nombreCompleto");
    	    					administradores.add(jugadorTmp);
    		            	}
    					}
    					info.administradores = administradores;
    					
    					//MIEMBROS
    					ArrayList<JugadorGrupoSimplificado> miembros = new ArrayList<JugadorGrupoSimplificado>();
    					if(values.get("miembros")!=null){
    						ArrayList<HashMap<String, Object>> miembrosTTmp =(ArrayList<HashMap<String, Object>>) values.get("miembros");
    						
    						for (int i = 0; i < miembrosTTmp.size(); i++) {
    							HashMap<String, Object> miembro = miembrosTTmp.get(i);
    							JugadorGrupoSimplificado jugadorTmp = new JugadorGrupoSimplificado();
    	    					jugadorTmp.id= (Integer)miembro.get("id");
    	    					jugadorTmp.nombreCompleto = (String)miembro.get("nombreCompleto");
    	    					// The photo name is appended to a fixed base URL. A missing name
    	    					// yields the base followed by "null".
    	    					jugadorTmp.photoUrl = "https://images.ixdalia.com/PROFILES/players/xxl/"+miembro.get("photoUrl");
    	    					miembros.add(jugadorTmp);
    		            	}
    					}
    					info.miembros = miembros;
    					
    					//EVENTOS	
    					ArrayList<EventoSimplificado> eventos = new ArrayList<EventoSimplificado>();
    					if(values.get("eventos")!=null){
    						ArrayList<HashMap<String, Object>> eventosTTmp =(ArrayList<HashMap<String, Object>>) values.get("eventos");
    						
    						for (int i = 0; i < eventosTTmp.size(); i++) {
    							HashMap<String, Object> evento = eventosTTmp.get(i);
    							EventoSimplificado eventoTmp = new EventoSimplificado((Integer)evento.get("idEvento"));
    							eventoTmp.nombreEvento = (String)evento.get("nombreEvento");
    							eventoTmp.priceBase = (Double)evento.get("priceBase");
    							eventoTmp.nombreOrganizador = (String)evento.get("nombreOrganizador");
    							eventoTmp.apellidosOrganizador = (String)evento.get("apellidosOrganizador");
    							// The host is prepended with no separator added.
    							eventoTmp.imgOrganizador = "https://images.ixdalia.com"+evento.get("imagenOrganizador2");
    							eventoTmp.deporte = (String)evento.get("deporte");
    							eventoTmp.idDeporte = (Integer)evento.get("idDeporte");
    							eventoTmp.campo = (String)evento.get("campo");
    							eventoTmp.municipio = (String)evento.get("municipio");
    							eventoTmp.duracionMinutos = (Integer)evento.get("duracion");
    							eventoTmp.inscritos = (Integer)evento.get("inscritos");
    							eventoTmp.capacidad = (Integer)evento.get("capacidad");
    							eventoTmp.sexo = (Integer)evento.get("sexo");
    							eventoTmp.publico = (Integer)evento.get("publico");
    							eventoTmp.fecha = (String)evento.get("fecha");
    							if(evento.get("competitivo")!=null){
    								eventoTmp.isCompetitivo = (Boolean)evento.get("competitivo");
    							}
    							if(evento.get("isParejaFija")!=null){
    								eventoTmp.isParejaFija = (Boolean)evento.get("isParejaFija");
    							}
    							
    	    					// maxAlphaLevel is read only when minAlphaLevel is present. If min
    	    					// is present and max is missing, the cast result is null and the
    	    					// next line throws, which aborts the whole mapping: eventos is
    	    					// never assigned and the forum is not read.
    	    					if(evento.get("minAlphaLevel")!=null){
    	    						Map<String, Object> minAlphaLevelPlist = (Map<String, Object>) evento.get("minAlphaLevel");
    	    						eventoTmp.minAlphaLevel = (String)minAlphaLevelPlist.get("level");
    	    						eventoTmp.minAlphaColor = (String)minAlphaLevelPlist.get("color");
    	    							    	    						
    	    						Map<String, Object> maxAlphaLevelPlist = (Map<String, Object>) evento.get("maxAlphaLevel");
    	    						eventoTmp.maxAlphaLevel = (String)maxAlphaLevelPlist.get("level");
    	    						eventoTmp.maxAlphaColor = (String)maxAlphaLevelPlist.get("color");	
    	    					}
    	    					// Levels are clamped to the range 1 to 6, for example minLevel 0.5
    	    					// becomes 1.0 and maxLevel 7.2 becomes 6.0. A missing minLevel
    	    					// leaves both levels unset, and a missing maxLevel leaves only the
    	    					// maximum unset. The event is still added either way.
    	    					try{
    	    						double nivelMinimo = (Double)evento.get("minLevel");
    	    						eventoTmp.nivelMinimo = Math.max(1,nivelMinimo);
    	    						eventoTmp.nivelMaximo = Math.min(6, (Double)evento.get("maxLevel"));
    	    					}catch(Exception e){
    	    						
    	    					}

    	    					eventos.add(eventoTmp);
    		            	}
    					}
    					info.eventos = eventos;
    					
    					//FORO
    					ArrayList<ComentarioForo> foro = new ArrayList<ComentarioForo>();
    					if(values.get("foro")!=null){
    						ArrayList<HashMap<String, Object>> eventosTTmp =(ArrayList<HashMap<String, Object>>) values.get("foro");
    						
    						for (int i = 0; i < eventosTTmp.size(); i++) {
    							HashMap<String, Object> evento = eventosTTmp.get(i);
    							// A missing imagenCreador yields the prefix followed by "null".
    							String fotoUrl =  "https://images.ixdalia.com/PROFILES/players/xxl/"+evento.get("imagenCreador");
    							
    							if(fotoUrl.contains("pro/m/")){
    								fotoUrl = fotoUrl.replace("players/xxl/", "");
    							}

    							ComentarioForo tmp = new ComentarioForo((Integer)evento.get("idComentario"), (Integer)evento.get("idCreador"), (String)evento.get("nombreCreador"), (String)evento.get("apellidosCreador"), fotoUrl, (String)evento.get("fecha"), (String)evento.get("texto"), false);
    							
    							foro.add(tmp);    	    					
    		            	}
    					}
    					info.foro = foro;
    								
    				}catch(Exception e){
    		    		e.printStackTrace();
    		    		String error = (String) values.get("error");
    		        }
    			}catch(XmlParseException err){
    				err.printStackTrace();
    			}
            }
    	}catch(Exception err){
    		err.printStackTrace();
        }
    	
    	// This method never throws. Errors leave info partly filled.
    	return info;
    }
    
    public MiembrosNoMiembros getGroupInformation(String token, int idGrupo, String languajeM, ArrayList<ContactoTelefono> contactos, int idActivity){
    	MiembrosNoMiembros idsMiembros = new MiembrosNoMiembros();
    	ArrayList<JugadorGrupoSimplificado> miembros = new ArrayList<JugadorGrupoSimplificado>();
    	ArrayList<String> idsNoMiembros = new ArrayList<String>();
    	
    	try{

            List < NameValuePair > reqParams = new ArrayList < NameValuePair > (
                    7);

            reqParams.add(new BasicNameValuePair(
                    "getGroupInformation", "1"));
            reqParams.add(new BasicNameValuePair("token",
            		token));
            reqParams.add(new BasicNameValuePair("groupId", idGrupo+""));
            reqParams.add(new BasicNameValuePair("device", Utils.device + ""));
            reqParams.add(new BasicNameValuePair("versionApp",
            		Utils.versionApp));
            reqParams.add(new BasicNameValuePair("idiomaMovil",
            		languajeM));
            reqParams.add(new BasicNameValuePair("idActivity",
            		idActivity+""));
            reqParams.add(new BasicNameValuePair("returnT", "True"));
            
            // At most 4990 contacts are sent, and each adds two parameters, so the body holds up
            // to 9980 contact parameters plus the 8 fixed ones. A null contactos list throws here
            // and the method returns empty lists.
            for(int i=0;i<contactos.size() && i<4990;i++){
            	ContactoTelefono contactoTmp = contactos.get(i);
            	reqParams.add(new BasicNameValuePair(
                        "id", contactoTmp.getIdInternoTelefono()));
            	// The sport value is keyed by the contact's own id, so each "id" entry has a
            	// matching "sport<id>" entry.
            	reqParams.add(new BasicNameValuePair("sport"+contactoTmp.getIdInternoTelefono(),contactoTmp.getMandar()));
            }
            
            String response =
                    executePost("https://www.ixdalia.com/mobileapp/loginmapp",
                            getQuery(reqParams));
            
                    	  
    		if(response!=null){
    			
    			try{
	    				
	    			Map<String, Object> values = Plist.fromXml(response);
	    				
	    				try{
	    										
	    					if(values.get("miembros")!=null){
	    						ArrayList<HashMap<String, Object>> miembrosTTmp =(ArrayList<HashMap<String, Object>>) values.get("miembros");
	    						
	    						for (int i = 0; i < miembrosTTmp.size(); i++) {
	    							HashMap<String, Object> miembro = miembrosTTmp.get(i);
	    							JugadorGrupoSimplificado jugadorTmp = new JugadorGrupoSimplificado();
	    	    					jugadorTmp.id= (Integer)miembro.get("id");
	    	    					jugadorTmp.nombreCompleto = (String)miembro.get("nombreCompleto");
	    	    					jugadorTmp.photoUrl = "https://images.ixdalia.com/PROFILES/players/xxl/"+miembro.get("photoUrl");
	    	    					miembros.add(jugadorTmp);
	    		            	}
	    					}
	    					
	    					if(values.get("idsNoMiembros")!=null){
	    						ArrayList<HashMap<String, Object>> idsNoMiembrosTTmp =(ArrayList<HashMap<String, Object>>) values.get("idsNoMiembros");
	    						
	    						for (int i = 0; i < idsNoMiembrosTTmp.size(); i++) {
	    							HashMap<String, Object> miembro = idsNoMiembrosTTmp.get(i);
	    							
	    							// Non-member ids are read as strings, the same type as the
	    							// contact ids sent in the request.
	    							idsNoMiembros.add((String)miembro.get("id"));
	    		            	}
	    					}
	    								
	    				}catch(Exception e){
	    		    		e.printStackTrace();
	    		    		String error = (String) values.get("error");
	    		    		
	    		        }
	    			}catch(XmlParseException err){
	    				err.printStackTrace();
	    			}
            }
                    
    	}catch(Exception err){
    		err.printStackTrace();
        }
    	
    	
    	// The lists are always assigned, even after a failure, so callers never get null. Members
    	// parsed before an error are kept.
    	idsMiembros.miembros = miembros;
    	idsMiembros.idsNoMiembros = idsNoMiembros;
    	return idsMiembros;
    }
    
    public ArrayList<JugadorAfinidades> getFriendsRecomended(String token, String languajeM){
    	ArrayList<JugadorAfinidades> jugadaresRecomendados = new ArrayList<JugadorAfinidades>();
    	
    	try{

            List < NameValuePair > reqParams = new ArrayList < NameValuePair > (
                    4);

            reqParams.add(new BasicNameValuePair(
                    "getFriendsRecomended", "1"));
            reqParams.add(new BasicNameValuePair("token",
            		token));
            reqParams.add(new BasicNameValuePair("device", Utils.device + ""));
            reqParams.add(new BasicNameValuePair("versionApp",
            		Utils.versionApp));
            reqParams.add(new BasicNameValuePair("idiomaMovil",
            		languajeM));
            
            String response =
                    executePost("https://www.ixdalia.com/mobileapp/loginmapp",
                            getQuery(reqParams));
 
            
    		if(response!=null){
    			
    			try{
	    				
	    			Map<String, Object> values = Plist.fromXml(response);
	    				
	    				try{
	    					
	    					if(values.get("recomendaciones")!=null){
	    						ArrayList<HashMap<String, Object>> recomendacionesTTmp =(ArrayList<HashMap<String, Object>>) values.get("recomendaciones");
	    						
	    						for (int i = 0; i < recomendacionesTTmp.size(); i++) {
	    							HashMap<String, Object> jugador = recomendacionesTTmp.get(i);
	    							
	    							// One malformed recommendation ends the loop. The entries
	    							// added before it are still returned.
	    							JugadorAfinidades jugadorTmp = new JugadorAfinidades((Integer)jugador.get("recommendedId"), (String)jugador.get("recommendedNombre"), (String)jugador.get("recommendedApellidos"), "https://images.ixdalia.com/PROFILES/players/xxl/"+jugador.get("photoUrl"), (Integer)jugador.get("amigosComunes"));
	    							jugadaresRecomendados.add(jugadorTmp);
	    		            	}
	    					}
	    							    								
	    				}catch(Exception e){
	    		    		e.printStackTrace();
	    		    		
	    		        }
	    			}catch(XmlParseException err){
	    				err.printStackTrace();
	    			}
            }
                    
    	}catch(Exception err){
    		err.printStackTrace();
        }
    	
    	// An empty list means either no recommendations or a failed request.
    	return jugadaresRecomendados;
    }
    
    
/**
 * Failures are reported in three ways: the group and ban methods throw ExceptionGeneral, the
 * methods that return a raw body return "" (or "" / null in changePhotoGrupo), and the Map and
 * list getters return null.
 */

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

            return executePost("https://www.app-server.example/mobileapp/actionmapp", getQuery);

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

            return executePost("https://www.app-server.example/mobileapp/actionmapp", getQuery);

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
                .url(servidor("https://www.app-server.example/mobileapp/actionmapp13?changeClubBadgeAndroid=1&token="+token+"&idGrupo="+idGrupo))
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

            return executePost("https://www.app-server.example/mobileapp/actionmapp", getQuery);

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

            return executePost("https://www.app-server.example/mobileapp/actionmapp", getQuery);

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

            return executePost("https://www.app-server.example/mobileapp/actionmapp", getQuery);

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

            return executePost("https://www.app-server.example/mobileapp/actionmapp", getQuery);

        } catch (Exception e) {
            return "";
        }
    }

/**
 * Each method sends one action flag set to "1" together with the token and device data. The server
 * answers with a plist whose "error" key, when present, holds the message to show the user.
 */

	/**
	 * Returns the raw response body without parsing it, or an empty string if building or sending
	 * the request throws.
	 */
	public String rejectPlayerWaitingList(String token, int eventId, int playerIdToReject){

		try {
			List <NameValuePair> nameValuePairs = new ArrayList <NameValuePair>(3);
			nameValuePairs.add(new BasicNameValuePair("rejectPlayerWaitingList", "1"));
			nameValuePairs.add(new BasicNameValuePair("token", token));
			nameValuePairs.add(new BasicNameValuePair("device", Utils.device + ""));
			nameValuePairs.add(new BasicNameValuePair("versionApp", Utils.versionApp));


			nameValuePairs.add(new BasicNameValuePair("idEvento", eventId + ""));
			nameValuePairs.add(new BasicNameValuePair("idJugadorPulsado", playerIdToReject + ""));

			return executePost("https://api.sportsapp.example/mobileapp/actionmapp", getQuery(nameValuePairs));
		} catch (Exception e) {
			return "";
		}
	}

	public TransacionesMonedero getTransactionsMonedero(String token, String idiomaMovil) throws ExceptionGeneral {
		TransacionesMonedero transacionesMonedero = new TransacionesMonedero();
		try {
			// token and idiomaMovil are concatenated into the query as given. They must already be
			// URL-safe, because nothing here encodes them.
			String url = "https://api.sportsapp.example/mobileapp/loginmapp" + "?getUserTransactions=1&token=" + token + "&idiomaMovil=" + idiomaMovil + Utils.informacionAdicionalDevice;

			String res = executeGet(url);

			// A null response skips parsing and returns the empty TransacionesMonedero.
			if (res != null) {
				try {
					Map<String, Object> result = Plist.fromXml(res);

					try {
						Double saldo = ((Double) result.get("saldo"));
						// Older responses may omit "saldoPromo", so it defaults to 0.0. "saldo"
						// has no default and is null when absent.
						Double saldoPromo = 0.0;

						if(result.containsKey("saldoPromo")){
							saldoPromo = ((Double) result.get("saldoPromo"));
						}

						ArrayList<?> historial = (ArrayList<?>) result.get("transacciones");
						ArrayList<TransaccionMonedero> listaHistorial = new ArrayList<>();
						// Every entry must carry Integer "idTransaction" and "idEventoAsociado".
						// One missing value throws on intValue and sends the whole call to the
						// error path. A missing "transacciones" list does the same.
						for (int i = 0; i < historial.size(); i++) {
							HashMap<?,?> accountProfileMap = (HashMap<?,?>) historial.get(i);
							listaHistorial.add(new TransaccionMonedero(
									((Integer) accountProfileMap.get("idTransaction")).intValue(),
									((Integer) accountProfileMap.get("idEventoAsociado")).intValue(),
									(String) accountProfileMap.get("fecha"),
									(String) accountProfileMap.get("tipo"),
									(String) accountProfileMap.get("concepto"),
									(String) accountProfileMap.get("importe"),
									(String) accountProfileMap.get("color"))
							);
						}

						transacionesMonedero = new TransacionesMonedero(listaHistorial, saldo, saldoPromo);
					} catch (Exception e) {
						e.printStackTrace();
						if(result.get("error") != null){
							String error = (String) result.get("error");
							throw new ExceptionGeneral(error);
						} else {
							throw new ExceptionGeneral("Ha ocurrido un error, intentelo de nuevo mas tarde");
						}
					}
				} catch (XmlParseException e) {
					e.printStackTrace();

					throw new ExceptionGeneral("Ha ocurrido un error, intentelo de nuevo mas tarde");
				}
			}
		} catch (Exception e) {
			// Any ExceptionGeneral raised above, including one built from the server's "error"
			// text, is caught here and rethrown with the generic message. Callers of this method
			// therefore only ever see the generic text.
			e.printStackTrace();
			throw new ExceptionGeneral("Ha ocurrido un error, intentelo de nuevo mas tarde");
		}

		return transacionesMonedero;
	}

	public DetallesBancarios getBankDetails(String authToken, String idiomaMovil) throws ExceptionGeneral {
		try {
			String url = "https://api.sportsapp.example/mobileapp/loginmapp" + "?getConfigurationWallet=1&token=" + authToken + "&idiomaMovil=" + idiomaMovil + Utils.informacionAdicionalDevice;

			String res = executeGet(url);

			if (res != null) {
				try {
					Map<String, Object> result = Plist.fromXml(res);

					try {
						String error = (String) result.get("error");
						if(error != null){
							// Any "error" key makes this return null instead of throwing. Null is
							// also returned at the end when the response itself is null.
							return null;
						}

						String numeroCuenta="";
						String beneficiario="";
						String nombreEntidad="";
						if(result.containsKey("numberAccount")){
							numeroCuenta = (String)result.get("numberAccount");
							// The account number arrives encoded and is decoded before use. When
							// the key is absent it stays an empty string, like the other two
							// fields.
							numeroCuenta = Utils.getStringDescryptWallet(numeroCuenta);
						}
						if(result.containsKey("beneficiary")){
							beneficiario = (String)result.get("beneficiary");
						}
						if(result.containsKey("entity")){
							nombreEntidad = (String)result.get("entity");
						}

						return new DetallesBancarios(numeroCuenta, beneficiario, nombreEntidad);
					} catch (Exception e) {
						e.printStackTrace();
						if(result.get("error") != null){
							String error = (String) result.get("error");
							throw new ExceptionGeneral(error);
						} else {
							throw new ExceptionGeneral("Ha ocurrido un error, intentelo de nuevo mas tarde");
						}
					}
				} catch (XmlParseException e) {
					e.printStackTrace();

					throw new ExceptionGeneral("Ha ocurrido un error, intentelo de nuevo mas tarde");
				}
			}
		} catch (Exception e) {
			// As in getTransactionsMonedero, the server's "error" text thrown above ends up here
			// and is replaced by the generic message.
			e.printStackTrace();

			throw new ExceptionGeneral("Ha ocurrido un error, intentelo de nuevo mas tarde");
		}

		return null;
	}


	public String editConfigurationWallet(String authToken, String idiomaMovil, DetallesBancarios detallesBancarios){

		try {
			List <NameValuePair> nameValuePairs = new ArrayList <NameValuePair>(3);
			nameValuePairs.add(new BasicNameValuePair("editConfigurationWallet", "1"));
			nameValuePairs.add(new BasicNameValuePair("token", authToken));
			nameValuePairs.add(new BasicNameValuePair("device", Utils.device + ""));
			nameValuePairs.add(new BasicNameValuePair("idiomaMovil", idiomaMovil));
			nameValuePairs.add(new BasicNameValuePair("versionApp", Utils.versionApp));



			// The account number is encrypted with the wallet key and hex-encoded before it is
			// sent. getBankDetails decodes this field with Utils.getStringDescryptWallet.
			String numeroCuentaEncriptado = Utils.toHex(Utils.getPassEncrypt(detallesBancarios.getNumeroCuenta(), Utils.KEYENCRYPTWALLET));
			nameValuePairs.add(new BasicNameValuePair("numberAccount", numeroCuentaEncriptado));
			nameValuePairs.add(new BasicNameValuePair("beneficiary", detallesBancarios.getBeneficiario()));
			nameValuePairs.add(new BasicNameValuePair("entity", detallesBancarios.getNombreEntidad()));

			String respuesta = executePost("https://api.sportsapp.example/mobileapp/actionmapp", getQuery(nameValuePairs));

			if (!respuesta.equalsIgnoreCase("")) {
				try {
					Map<String, Object> result = Plist.fromXml(respuesta);

					try {
						return (String) result.get("OK");
					} catch (Exception e) {
						e.printStackTrace();

						if(result.get("error") != null){
							String error = (String) result.get("error");
							throw new ExceptionGeneral(error);
						} else {
							throw new ExceptionGeneral("Ha ocurrido un error, intentelo de nuevo mas tarde");
						}
					}
				} catch (XmlParseException e) {
					e.printStackTrace();

					throw new ExceptionGeneral("Ha ocurrido un error, intentelo de nuevo mas tarde");
				}
			}
		} catch (Exception e) {

		}

		// The empty catch above absorbs every exception, including the ExceptionGeneral carrying
		// the server's "error" and the one from calling equalsIgnoreCase on a null response. An
		// empty string therefore means failure. A parsed response without an "OK" key returns null
		// rather than throwing.
		return "";
	}

	public TransacionesMonedero move2paypalOrganizer(String authToken, String idiomaMovil){

		TransacionesMonedero transacionesMonedero = new TransacionesMonedero();

		try {
			List <NameValuePair> nameValuePairs = new ArrayList <NameValuePair>(3);
			nameValuePairs.add(new BasicNameValuePair("move2paypalOrganizer", "1"));
			nameValuePairs.add(new BasicNameValuePair("token", authToken));
			nameValuePairs.add(new BasicNameValuePair("device", Utils.device + ""));
			nameValuePairs.add(new BasicNameValuePair("idiomaMovil", idiomaMovil));

			String respuesta = executePost("https://api.sportsapp.example/mobileapp/actionmapp", getQuery(nameValuePairs));

			if (!respuesta.equalsIgnoreCase("")) {
				try {
					Map<String, Object> result = Plist.fromXml(respuesta);

					try {
						Double saldo = ((Double) result.get("saldo"));
						Double saldoPromo = 0.0;

						if(result.containsKey("saldoPromo")){
							saldoPromo = ((Double) result.get("saldoPromo"));
						}

						ArrayList<?> historial = (ArrayList<?>) result.get("transacciones");
						ArrayList<TransaccionMonedero> listaHistorial = new ArrayList<>();
						for (int i = 0; i < historial.size(); i++) {
							HashMap<?,?> accountProfileMap = (HashMap<?,?>) historial.get(i);
							listaHistorial.add(new TransaccionMonedero(
									((Integer) accountProfileMap.get("idTransaction")).intValue(),
									((Integer) accountProfileMap.get("idEventoAsociado")).intValue(),
									(String) accountProfileMap.get("fecha"),
									(String) accountProfileMap.get("tipo"),
									(String) accountProfileMap.get("concepto"),
									(String) accountProfileMap.get("importe"),
									(String) accountProfileMap.get("color"))
							);
						}

						transacionesMonedero = new TransacionesMonedero(listaHistorial, saldo, saldoPromo);
					} catch (Exception e) {
						e.printStackTrace();

						if(result.get("error") != null){
							String error = (String) result.get("error");
							throw new ExceptionGeneral(error);
						} else {
							throw new ExceptionGeneral("Ha ocurrido un error, intentelo de nuevo mas tarde");
						}
					}
				} catch (XmlParseException e) {
					e.printStackTrace();

					throw new ExceptionGeneral("Ha ocurrido un error, intentelo de nuevo mas tarde");
				}
			}
		} catch (Exception e) {

		}

		// On any failure the empty TransacionesMonedero built at the start is returned. Callers
		// cannot tell a failure from an empty wallet.
		return transacionesMonedero;
	}
	
	public Integer cashBuyTiket(String token, int eventId, String idiomaMovil, boolean isApuntarseGratis, boolean isReutilizar){

		Integer idTiket = null;

		try {
			List <NameValuePair> nameValuePairs = new ArrayList <NameValuePair>(4);
			nameValuePairs.add(new BasicNameValuePair("cashBuyTiket", "1"));

			// "pay" and "reuseticket" are mutually exclusive. When both flags are true, only "pay"
			// is sent.
			if(isApuntarseGratis){
				nameValuePairs.add(new BasicNameValuePair("pay", "1"));
			} else if(isReutilizar){
				nameValuePairs.add(new BasicNameValuePair("reuseticket", "1"));
			}

			nameValuePairs.add(new BasicNameValuePair("device", Utils.device + ""));
			nameValuePairs.add(new BasicNameValuePair("idiomaMovil", idiomaMovil));
			nameValuePairs.add(new BasicNameValuePair("versionApp", Utils.versionApp));

			nameValuePairs.add(new BasicNameValuePair("token", token));
			nameValuePairs.add(new BasicNameValuePair("eventId", eventId + ""));

			String respuesta = executePost("https://api.sportsapp.example/mobileapp/actionmapp", getQuery(nameValuePairs));

			try {
				Map<String, Object> result = Plist.fromXml(respuesta);

				try {
					idTiket = ((Integer) result.get("idTiket"));
					// A response without "idTiket" is treated as a failure, so the catch below can
					// use the "error" key if present.
					if(idTiket != null){
						return idTiket;
					} else {
						throw new Exception();
					}
				} catch (Exception e) {
					if(result.get("error") != null){
						String error = (String) result.get("error");
						throw new ExceptionGeneral(error);
					} else {
						throw new ExceptionGeneral("Ha ocurrido un error, intentelo de nuevo mas tarde");
					}
				}
			} catch (XmlParseException e) {
				e.printStackTrace();
			}
		} catch (Exception e) {

		}

		// Null means no ticket. That covers a server "error", a missing "idTiket" and a plist
		// parse failure, because all of them end in the empty catch above.
		return idTiket;
	}


	public BalancePlayer getBalancePlayer(String authToken, String idiomaMovil){

		BalancePlayer balancePlayer = new BalancePlayer();

		try {
			List <NameValuePair> nameValuePairs = new ArrayList <NameValuePair>(3);
			nameValuePairs.add(new BasicNameValuePair("getBalancePlayer", "1"));
			nameValuePairs.add(new BasicNameValuePair("token", authToken));
			nameValuePairs.add(new BasicNameValuePair("device", Utils.device + ""));
			nameValuePairs.add(new BasicNameValuePair("idiomaMovil", idiomaMovil));

			String respuesta = executePost("https://api.sportsapp.example/mobileapp/loginmapp", getQuery(nameValuePairs));

			if (respuesta != null) {
				try {
					Map<String, Object> result = Plist.fromXml(respuesta);

					try {
						Double saldo = (Double) result.get("saldo");

						balancePlayer = new BalancePlayer(saldo.doubleValue());
					} catch (Exception e) {
						e.printStackTrace();

						if(result.get("error") != null){
							String error = (String) result.get("error");

							throw new ExceptionGeneral(error);
						} else {
							throw new ExceptionGeneral("Ha ocurrido un error, intentelo de nuevo mas tarde");
						}
					}
				} catch (XmlParseException e) {
					e.printStackTrace();

					throw new ExceptionGeneral("Ha ocurrido un error, intentelo de nuevo mas tarde");
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// On failure or a null response the default BalancePlayer is returned. The exception is
		// only printed.
		return balancePlayer;
	}

	public InfoDialogLeavePaidEventWarning leavePaidEventWarning(String token, int eventId, String idiomaMovil){
		InfoDialogLeavePaidEventWarning mInfoDialogLeavePaidEventWarning = new InfoDialogLeavePaidEventWarning();
		try {
			List <NameValuePair> nameValuePairs = new ArrayList <NameValuePair>(4);
			nameValuePairs.add(new BasicNameValuePair("leavePaidEventWarning", "1"));
			nameValuePairs.add(new BasicNameValuePair("device", Utils.device + ""));
			nameValuePairs.add(new BasicNameValuePair("idiomaMovil", idiomaMovil));
			nameValuePairs.add(new BasicNameValuePair("versionApp", Utils.versionApp));

			nameValuePairs.add(new BasicNameValuePair("token", token));
			// This action expects "eventoId", while cashBuyTiket sends "eventId" and
			// rejectPlayerWaitingList sends "idEvento". Each name must match what its action
			// reads.
			nameValuePairs.add(new BasicNameValuePair("eventoId", eventId + ""));

			String respuesta = executePost("https://api.sportsapp.example/mobileapp/loginmapp", getQuery(nameValuePairs));

			try {
				Map<String, Object> result = Plist.fromXml(respuesta);

				try {
					String textDialogLeave1 = (String) result.get("textDialogLeave1");
					String textDialogLeave2 = (String) result.get("textDialogLeave2");
					Boolean tieneBotonTransferirTiketInscripcion = (Boolean) result.get("tieneBotonTransferirTiketInscripcion");

					mInfoDialogLeavePaidEventWarning.textDialogLeave1 = textDialogLeave1;
					mInfoDialogLeavePaidEventWarning.textDialogLeave2 = textDialogLeave2;
					mInfoDialogLeavePaidEventWarning.isTieneBotonTransferirTiketInscripcion = tieneBotonTransferirTiketInscripcion;
				} catch (Exception e) {
					if(result.get("error") != null){
						String error = (String) result.get("error");

						throw new ExceptionGeneral(error);
					} else {
						throw new ExceptionGeneral("Ha ocurrido un error, intentelo de nuevo mas tarde");
					}
				}

			} catch (XmlParseException e) {
				e.printStackTrace();
			}

		} catch (Exception e) {

		}

		// On any failure the object keeps whatever its no-argument constructor set. Keys absent
		// from a successful response leave null in the matching fields.
		return mInfoDialogLeavePaidEventWarning;
	}

	public InfoDialogTransferTiket getInfoDialogoTransferTiket(String token, Integer idTiket, String idiomaMovil) throws ExceptionGeneral {

		InfoDialogTransferTiket mInfoDialogTransferTiket = new InfoDialogTransferTiket();
		try {

			// A null idTiket is sent literally as "tiketId=null".
			String url = "https://api.sportsapp.example/mobileapp/loginmapp" + "?transferTiket=1&token=" + token + "&idiomaMovil=" +
					idiomaMovil + Utils.informacionAdicionalDevice + "&tiketId=" + idTiket;

			String res = executeGet(url);

			if(res != null) {
				try {
					Map<String, Object> result = Plist.fromXml(res);

					try {
						ArrayList<?> listaAmigos = (ArrayList<?>) result.get("amigos");

						for(int i=0; i < listaAmigos.size(); i++) {
							HashMap<?,?> accountProfileMap = (HashMap<?,?>) listaAmigos.get(i);
							Amigo mAmigo = new Amigo();
							mAmigo.idJugador = (Integer) accountProfileMap.get("id");
							mAmigo.nombre = (String) accountProfileMap.get("nombre");
							mAmigo.apellidos = (String) accountProfileMap.get("apellidos");
							// An entry without "photoUrl" still gets a URL, ending in the text
							// "null" through string concatenation.
							mAmigo.photoUrl = "https://images.sportsapp.example/PROFILES/players/xxl/" + accountProfileMap.get("photoUrl");
							mInfoDialogTransferTiket.amigos.add(mAmigo);
						}

						mInfoDialogTransferTiket.textoTransferirTiket = (String) result.get("textoTransferirTiket");
						mInfoDialogTransferTiket.tieneBotonTransferirAMi = (Boolean) result.get("tieneBotonTransferirAMi");
					} catch (Exception e) {
						if(result.get("error") != null){
							String error = (String) result.get("error");

							throw new ExceptionGeneral(error);
						} else {
							throw new ExceptionGeneral("Ha ocurrido un error, intentelo de nuevo mas tarde");
						}
					}
				} catch (XmlParseException e) {
					throw new ExceptionGeneral("Ha ocurrido un error, intentelo de nuevo mas tarde");
				}
			}

		} catch (Exception e) {
			// The ExceptionGeneral carrying the server's "error" text is caught here too, so the
			// caller always gets the generic message.
			throw new ExceptionGeneral("Ha ocurrido un error, intentelo de nuevo mas tarde");
		}
		return mInfoDialogTransferTiket;
	}

	public String transferTicket(String authToken, String idiomaMovil, int idTiket, boolean isTransferir, int idJugadorDestino) {

		String number = "";

		try {

			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(3);
			nameValuePairs.add(new BasicNameValuePair("transferTicket", "1"));
			nameValuePairs.add(new BasicNameValuePair("token", authToken));
			nameValuePairs.add(new BasicNameValuePair("device", Utils.device + ""));
			nameValuePairs.add(new BasicNameValuePair("idiomaMovil", idiomaMovil));

			nameValuePairs.add(new BasicNameValuePair("ticketId", idTiket + ""));

			// Transferring to oneself sends "transferMe" and ignores idJugadorDestino. Only a
			// transfer to a friend sends "destinatarioId".
			if(isTransferir){
				nameValuePairs.add(new BasicNameValuePair("transferMe", "1"));
			} else {
				nameValuePairs.add(new BasicNameValuePair("transferFriend", "1"));
				nameValuePairs.add(new BasicNameValuePair("destinatarioId", idJugadorDestino + ""));
			}

			String respuesta = executePost("https://api.sportsapp.example/mobileapp/actionmapp", getQuery(nameValuePairs));

			if (respuesta != null) {
				try {
					Map<String, Object> result = Plist.fromXml(respuesta);

					try {
						String resultado = (String) result.get("OK");
						// Unlike editConfigurationWallet, a missing "OK" is treated as a failure
						// here rather than returned as null.
						if(resultado != null){
							return resultado;
						} else {
							throw new Exception();
						}
					} catch (Exception e) {
						e.printStackTrace();

						if(result.get("error") != null){
							String error = (String) result.get("error");

							throw new ExceptionGeneral(error);
						} else {
							throw new ExceptionGeneral("Ha ocurrido un error, intentelo de nuevo mas tarde");
						}
					}
				} catch (XmlParseException e) {
					e.printStackTrace();

					throw new ExceptionGeneral("Ha ocurrido un error, intentelo de nuevo mas tarde");
				}
			}

		} catch (Exception e) {

		}

		// The empty string is returned for every failure, because the exceptions thrown above end
		// in the empty catch.
		return number;

	}

	public PreferencesNews getPreferencesNews(String authToken) throws ExceptionGeneral {
		PreferencesNews preferencesNews = new PreferencesNews();
		try {
			String idiomaMovil = com.ixdalia.util.Utils.getIdiomaMovil();
			String url = "https://api.sportsapp.example/mobileapp/loginmapp" + "?getPreferencesNews=1&token=" + authToken +
					"&idiomaMovil=" + idiomaMovil  + com.ixdalia.util.Utils.informacionAdicionalDevice;
			String res = executeGet(url);

			if(res != null) {
				try {
					Map<String, Object> result = Plist.fromXml(res);
					try {
						ArrayList<?> arrayPreferences = (ArrayList<?>) result.get("preferences");
						if(arrayPreferences != null) {
							for(int i=0; i < arrayPreferences.size(); i++){
								HashMap<?,?> accountProfileMap = (HashMap<?,?>) arrayPreferences.get(i);

								// Each entry may carry any subset of these keys. When several
								// entries hold the same key, the last one wins. Keys never seen
								// keep the PreferencesNews defaults.
								if(accountProfileMap.get("showFancyboxAfterCreateClub") != null){
									preferencesNews.setShowFancyboxAfterCreateClub((Integer)accountProfileMap.get("showFancyboxAfterCreateClub"));
								}

								if(accountProfileMap.get("showFancyboxAfterCreateEvent") != null){
									preferencesNews.setShowFancyboxAfterCreateEvent((Integer)accountProfileMap.get("showFancyboxAfterCreateEvent"));
								}

								if(accountProfileMap.get("showFancyboxAfterJoinGame") != null){
									preferencesNews.setShowFancyboxAfterJoinGame((Integer)accountProfileMap.get("showFancyboxAfterJoinGame"));
								}

								if(accountProfileMap.get("showFancyboxAfterLogin") != null){
									preferencesNews.setShowFancyboxAfterLogin((Integer)accountProfileMap.get("showFancyboxAfterLogin"));
								}

								if(accountProfileMap.get("showFancyboxAfterInvite") != null){
									preferencesNews.setShowFancyboxAfterInvite((Integer)accountProfileMap.get("showFancyboxAfterInvite"));
								}

								if(accountProfileMap.get("showFancyboxGeneral") != null){
									preferencesNews.setShowFancyboxGeneral((Integer)accountProfileMap.get("showFancyboxGeneral"));
								}
							}
						}

						// The value is unboxed only after the null check, so a response without
						// this key leaves the default untouched.
						if(result.get("showInviteInFriendsScreen") != null){
							boolean showInviteInFriendsScreen = (Boolean)result.get("showInviteInFriendsScreen");
							preferencesNews.setShowInviteInFriendsScreen(showInviteInFriendsScreen);
						}
					} catch (Exception e) {
						if(result.get("error") != null){
							String error = (String) result.get("error");
							throw new ExceptionGeneral(error);
						} else {
							throw new ExceptionGeneral("Ha ocurrido un error, intentelo de nuevo mas tarde");
						}
					}
				} catch (XmlParseException e) {
					throw new ExceptionGeneral("Ha ocurrido un error, intentelo de nuevo mas tarde");
				}
			}
		} catch (Exception e) {
			// The server's "error" text thrown above is replaced here by the generic message
			// before it reaches the caller.
			throw new ExceptionGeneral("Ha ocurrido un error, intentelo de nuevo mas tarde");
		}


		return preferencesNews;
	}




/**
 * Faculta a la APP para realizar todas las operaciones de comunicacion con el servidor.
 */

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

                            if (salida.action != null && salida.action == FancyboxMobile.ACTION_OPEN_INTERNAL_URL) {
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


/**
 * Client calls to the mobile backend. Each method builds form or query parameters whose first pair
 * names the operation, sends them to the actionmapp or loginmapp endpoint, and decodes the reply
 * as a property list. Failures are signalled by null, an empty value, or ExceptionGeneral with one
 * generic message, depending on the method.
 */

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
                try {
                    return Plist.fromXml(respuesta);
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
                try {
                    return Plist.fromXml(respuesta);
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
                try {
                    return Plist.fromXml(respuesta);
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
                try {
                    return Plist.fromXml(respuesta);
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
            try {
                return Plist.fromXml(respuesta);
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

/**
 * Each call builds one request to the ixdalia.com mobile endpoints and, where it parses the reply,
 * reads it as an XML property list via Plist.fromXml. Failures are printed and swallowed, so no
 * method here throws to its caller.
 */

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
