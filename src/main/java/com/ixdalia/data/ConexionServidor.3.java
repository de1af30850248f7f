package com.ixdalia.data;

import com.ixdalia.modelo.ComentarioForo;
import com.ixdalia.modelo.EventosPartidos;
import com.ixdalia.modelo.InvitacionEvento;
import com.ixdalia.modelo.InvitacionGrupo;
import com.ixdalia.modelo.InvitacionIngresoEvento;
import com.ixdalia.modelo.Participante;
import com.ixdalia.modelo.Partido;
import com.ixdalia.modelo.PartidoInfo;
import com.ixdalia.modelo.SolicitudIngresoGrupo;

import data.general.xmlwise.Plist;
import data.general.xmlwise.XmlParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Each method builds a GET query, fetches a plist XML body and maps it into model objects.
 * Failures are printed, never thrown, so every list method returns a non-null list that may be
 * empty or hold only the entries read before a failure.
 */
public class ConexionServidor {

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

            // Only spaces are rewritten, as "+", which a form-style query decodes back to a space;
            // "padel norte" is sent as "padel+norte". A null texto throws here and is caught by
            // the outer catch, which gives an empty result.
            String parameters = "getSearchEventPlayer=1&token=" + token + "&busqueda=" + texto.replace(" ", "+");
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


}
