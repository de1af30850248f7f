package com.ixdalia.data;
import com.ixdalia.excepciones.ExceptionGeneral;
import com.ixdalia.modelo.ComentarioForo;
import com.ixdalia.modelo.ContactoTelefono;
import com.ixdalia.modelo.Deporte;
import com.ixdalia.modelo.EventoSimplificado;
import com.ixdalia.modelo.GrupoTodaInfo;
import com.ixdalia.modelo.JugadorAfinidades;
import com.ixdalia.modelo.JugadorGrupoSimplificado;
import com.ixdalia.modelo.JugadorSimplificado;
import com.ixdalia.modelo.MiembrosNoMiembros;
import com.ixdalia.modelo.PerfilDeporte;
import com.ixdalia.util.Utils;

import data.general.xmlwise.Plist;
import data.general.xmlwise.XmlParseException;
import java.io.DataInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Each method sends one request to the mobileapp endpoints and maps the plist XML reply onto model
 * objects. editGroup reports failure as ExceptionGeneral. The other methods print the error and
 * return partly or fully default objects.
 */
public class ConexionServidor {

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
    
    
}
