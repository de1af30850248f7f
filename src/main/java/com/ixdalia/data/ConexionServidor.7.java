package com.ixdalia.data;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import com.ixdalia.excepciones.ExceptionGeneral;
import com.ixdalia.excepciones.ExceptionNewEvent;
import com.ixdalia.modelo.InfoJugadorPartido;
import com.ixdalia.modelo.JugadorNoRegistrado;
import com.ixdalia.modelo.PartidoInfo;
import com.ixdalia.modelo.Permisos;
import com.ixdalia.util.Utils;

import data.general.xmlwise.Plist;
import data.general.xmlwise.XmlParseException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ConexionServidor {

    public String signupUser(Context context, String user, String password, String nombre, String apellido,
                             String email, int sexo, double latitude, double longitude) {
        String loginToken = "";
        String City = "";
        String Country = "";
        String City_Code = "";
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
                    City_Code = returnedAddress.getCountryCode();
                    if (City_Code == null) {
                        City_Code = "";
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
            pairs.add(new BasicNameValuePair("codigopais", City_Code));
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
    public PartidoInfo recalcularPermisos(PartidoInfo partido, InfoJugadorPartido jugadorotido) {
        if (jugadorotido != null) {
            if (jugadorotido.id != -1) {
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

}
