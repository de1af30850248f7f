package com.ixdalia.data;
import android.util.Log;
import com.ixdalia.modelo.ComentarioForo;
import com.ixdalia.modelo.Conversacion;
import com.ixdalia.modelo.ElementosPizarra;
import com.ixdalia.modelo.ElementosPizarraTipo;
import com.ixdalia.modelo.GrupoTodaInfo;
import com.ixdalia.modelo.InvitacionAmistad;
import com.ixdalia.modelo.Mensaje;
import com.ixdalia.modelo.Participante;
import com.ixdalia.modelo.Partido;
import com.ixdalia.modelo.PartidosInteresantes;
import com.ixdalia.util.Utils;

import data.general.xmlwise.Plist;
import data.general.xmlwise.XmlParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Client for the server's mobile endpoints. Each method sends a GET, parses the plist XML reply
 * and maps it to model objects. Every error is printed and swallowed, so callers always get a
 * non-null result, which is empty or partly filled when something fails.
 */
public class ConexionServidor {
	
	
	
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
					+"&searchText="+_nombre.replace(" ", "+")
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
					+"&busqueda="+searchText.replace(" ", "+")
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
					+"&busqueda="+searchText.replace(" ", "+")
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
}
