package com.ixdalia.data;
import com.ixdalia.excepciones.ExceptionGeneral;
import com.ixdalia.modelo.ContactoTelefono;
import com.ixdalia.modelo.Deporte;
import com.ixdalia.modelo.GrupoTodaInfo;
import com.ixdalia.modelo.InfoJugadorPartido;
import com.ixdalia.modelo.JugadorNoRegistrado;
import com.ixdalia.modelo.JugadorSimplificado;
import com.ixdalia.modelo.PartidoInfo;
import com.ixdalia.util.Utils;

import data.general.xmlwise.Plist;
import data.general.xmlwise.XmlParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Clase encargada de recoger los datos provenientes de la web y devolver objetos
 *
 */
public class ConexionServidor {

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
					grupoTodaInfo.miembros = new ArrayList<JugadorSimplificado>();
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
    
}
