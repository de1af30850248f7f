package com.ixdalia.data;
import android.util.Log;
import com.ixdalia.excepciones.ExceptionGeneral;
import com.ixdalia.modelo.Amigo;
import com.ixdalia.modelo.Campo;
import com.ixdalia.modelo.ComentarioForo;
import com.ixdalia.modelo.Grupo;
import com.ixdalia.modelo.GrupoTodaInfo;
import com.ixdalia.modelo.InfoJugadorPartido;
import com.ixdalia.modelo.Pista;
import com.ixdalia.util.Utils;

import data.general.xmlwise.Plist;
import data.general.xmlwise.XmlParseException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Each method sends one server request. GET reads parse a plist whose top-level key holds the
 * list, and posts send form parameters to actionmapp.
 */
public class ConexionServidor {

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

}
