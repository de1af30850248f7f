package com.ixdalia.data;
import android.util.Log;
import com.ixdalia.modelo.Campo;
import com.ixdalia.modelo.ComentarioForo;
import com.ixdalia.modelo.EditNotification;
import com.ixdalia.modelo.EditNotificationAll;
import com.ixdalia.modelo.InfoJugador;
import com.ixdalia.modelo.Municipio;
import com.ixdalia.modelo.Pais;
import com.ixdalia.modelo.PartidoInfo;
import com.ixdalia.modelo.PerfilDeporte;
import com.ixdalia.modelo.Provincia;
import com.ixdalia.modelo.VotoMVP;
import com.ixdalia.util.Utils;

import data.general.xmlwise.Plist;
import data.general.xmlwise.XmlParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Each method sends one GET request, parses the reply as a plist XML dictionary, and catches every
 * exception itself. On any failure it returns an empty list, false, or whatever was filled in
 * before the failure. None of these methods throws to its caller.
 */
public class ConexionServidor {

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
                            // Unlike getVotesMVP, votos is cast straight to Float, so any other
                            // boxed type throws ClassCastException and stops the loop at that
                            // entry. A missing emitioVoto fails the same way when it is unboxed to
                            // boolean.
                            float voto = (Float)mapTMPVotoMVP.get("votos");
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




}
