// Stand-in for the app's backend (mobileapp/ operations): events — lists, info, create/edit/delete, players, waiting list, requests, invitations, comments, results, MVP votes, likes, penalties.
package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class EventOps {
    public static final Map<Integer, Evento> EVENTOS = new LinkedHashMap<>();
    /** saved filters of getInterestingGamesDate, per player */
    static final Map<Integer, Map<String, Object>> FILTROS = new LinkedHashMap<>();

    static void register() {
        Store.S.invitationHandlers.add(Invitacion::responder);

        // ---- lists ----
        for (String tipo : new String[]{"", "Interesantes", "Proximos", "Recientes"})
            Ops.reg("getPartidos" + tipo, r -> {
                Store.User u = r.needUser();
                Predicate<Evento> p = switch (tipo) {
                    case "Proximos" -> e -> mio(e, u) && !fin(e);
                    case "Recientes" -> e -> mio(e, u) && fin(e);
                    case "Interesantes" -> e -> !mio(e, u) && !fin(e) && visible(e, u) && (r.i("idPowerseller") <= 0 || e.idPro == r.i("idPowerseller"));
                    default -> e -> mio(e, u);
                };
                List<Evento> l = eventos(p);
                if (tipo.equals("Recientes")) Collections.reverse(l);
                return Plist.map("partidos", partidos(l));
            });
        Ops.reg("getProximasTimpikadas", r -> {
            r.needUser();
            return Plist.map("partidos", partidos(eventos(e -> e.idPro > 0 && !fin(e) && e.publico == 1 && cerca(e, r, "lat", "lon", "radius"))));
        });
        Ops.reg("getFeaturedEvents", r -> {
            Store.User u = r.needUser();
            List<Evento> l = eventos(e -> !fin(e) && visible(e, u) && (r.i("idDeporte") <= 0 || e.idDeporte == r.i("idDeporte"))
                    && cerca(e, r, "lat", "lon", "radius"));
            l.sort(Comparator.comparingInt(Evento::inscritos).reversed());
            return Plist.map("eventos", partidos(l.subList(0, Math.min(10, l.size()))));
        });
        Ops.reg("getPartidosCercanos", r -> {
            Store.User u = r.needUser();
            return Plist.map("partidos", partidos(eventos(e -> !fin(e) && visible(e, u) && cerca(e, r, "latitud", "longitud", "distancia"))));
        });
        Ops.reg("getInterestingGamesDate", r -> {
            Store.User u = r.needUser();
            if (r.has("filtersIsChanged")) FILTROS.put(u.id, filtro(r));
            String dia = r.s("date", Store.now()).trim();
            dia = dia.length() >= 10 ? dia.substring(0, 10) : dia;
            List<Integer> sports = r.all("sports").stream().map(Store::num).collect(Collectors.toList());
            String min = r.s("minHour", "00:00"), max = r.s("maxHour", "24:00");
            boolean nivel = r.i("onlyMyLevel") == 1, completos = !r.has("showCompletedEvents") || r.i("showCompletedEvents") == 1;
            String d = dia;
            List<Evento> l = eventos(e -> e.fecha.startsWith(d) && visible(e, u) && !fin(e)
                    && (sports.isEmpty() || sports.contains(e.idDeporte))
                    && hora(e).compareTo(min) >= 0 && hora(e).compareTo(max) <= 0
                    && (!nivel || cumpleNivel(e, u)) && (completos || !e.lleno())
                    && (r.i("localizationType") != 1 || r.i("idVenueSelected") <= 0 || e.idCampo == r.i("idVenueSelected"))
                    && cerca(e, r, "lat", "lon", "radius"));
            List<Evento> likes = l.stream().filter(e -> e.likes.contains(u.id)).collect(Collectors.toList());
            return Plist.map("likes", r.i("page") <= 1 ? partidos(likes) : new ArrayList<>(), "partidos", partidos(r.pagina(l)),
                    "assistant", false);
        });
        Ops.reg("getFiltersEvents", r -> {
            Store.User u = r.needUser();
            List<Map<String, Object>> venues = Store.S.venues.values().stream().filter(v -> !v.privado || v.idCreador == u.id)
                    .map(v -> Plist.map("id", v.id, "name", v.nombre)).collect(Collectors.toList());
            return Plist.map("venues", venues, "filters", FILTROS.get(u.id));
        });

        // ---- one event ----
        Ops.reg("getPartidoInfo", r -> info(ev(r, "idEvento"), r.needUser()));
        Ops.reg("getEventPermission", r -> {
            Store.User u = r.needUser();
            Evento e = ev(r, "idEvento");
            int p = permiso(e, u);
            return Plist.map("permission", p, "statusPermission", p == 1 || p == 0 ? null : texto(p));
        });
        Ops.reg("newEvent", r -> {
            Store.User u = r.needUser();
            Evento e = new Evento();
            e.id = Store.S.nextId();
            e.idOrganizador = u.id;
            if (r.i("idPowerseller") > 0 && ProOps.PROS.containsKey(r.i("idPowerseller"))) e.idPro = r.i("idPowerseller");
            datos(e, r, u);
            EVENTOS.put(e.id, e);
            Evento.Plaza p = new Evento.Plaza();
            p.idJugador = u.id;
            p.equipo = 1;
            e.plazas.add(p);
            muro(u.id, e.idPro > 0 ? 16 : 6, e, null);
            return info(e, u);
        });
        Ops.reg("editEvent", r -> {
            Store.User u = r.needUser();
            Evento e = organizado(ev(r, "evento_id"), u);
            boolean cambiaPago = e.precio != r.d("precio") || e.allowonlinepayment != r.i("allowonlinepayment");
            if (cambiaPago && e.plazas.stream().anyMatch(p -> p.idTiket != null) && !r.has("acceptRefundTiket"))
                return Plist.map("informarUsuario", "Hay jugadores que ya han pagado: si cambias el precio o la forma de pago se les devolverá el importe a su monedero. ¿Quieres continuar?");
            if (cambiaPago) for (Evento.Plaza p : e.plazas) if (p.idTiket != null) { WalletOps.devolver(p.idTiket); p.idTiket = null; }
            datos(e, r, u);
            return info(e, u);
        });
        Ops.reg("eliminarEvento", raw(r -> {
            Store.User u = r.needUser();
            Evento e = organizado(ev(r, "idEvento"), u);
            WalletOps.TIKETS.values().stream().filter(t -> t.idEvento == e.id).map(t -> t.id).collect(Collectors.toList())
                    .forEach(WalletOps::devolver);
            EVENTOS.remove(e.id);
            Invitacion.TABLA.values().removeIf(i -> i.idEvento == e.id);
            return "OK";
        }));

        // ---- joining and leaving ----
        Ops.reg("playEvent", r -> {
            Store.User u = r.needUser();
            Evento e = ev(r, "eventId");
            puedeApuntarse(e, u);
            WalletOps.Tiket t = null;
            if (r.has("reuseticket")) {
                t = WalletOps.libre(u.id, e.id);
                if (t == null) throw new Fail("No tienes ningún tiket para este evento");
            } else if (r.has("pay")) t = WalletOps.comprar(u, e);
            else if (soloTiket(e)) throw new Fail("Para apuntarte a este evento tienes que comprar el tiket");
            Evento.Plaza p = apuntar(e, u.id, r.i("equipo"));
            if (t != null) { p.idTiket = t.id; t.usado = true; }
            return jugador(e, p);
        });
        Ops.reg("causarBaja", raw(r -> {
            Store.User u = r.needUser();
            Evento e = ev(r, "idEvento");
            Evento.Plaza p = e.plaza(u.id);
            if (p == null) return "NO";
            if (r.i("nuevoOrganizador") > 0 && u.id == e.idOrganizador) {
                if (e.plaza(r.i("nuevoOrganizador")) == null) return "El nuevo organizador tiene que estar apuntado al evento";
                e.idOrganizador = r.i("nuevoOrganizador");
            }
            quitar(e, p, true);
            return "OK";
        }));
        Ops.reg("leaveEventWarning", r -> {
            Store.User u = r.needUser();
            Evento e = ev(r, "idEvento");
            if (u.id == e.idOrganizador && e.plazas.size() > 1)
                return Plist.map("error", "Eres el organizador: el evento seguirá organizado por ti aunque te des de baja.");
            if (horasHasta(e) < 24 && !fin(e))
                return Plist.map("error", "Quedan menos de 24 horas para el evento: si te das de baja el organizador podrá amonestarte.");
            return Plist.map("OK", "OK");
        });
        Ops.reg("requestPlayEvent", raw(r -> {
            Store.User u = r.needUser();
            Evento e = ev(r, "idEvento");
            int p = permiso(e, u);
            if (p != 2 && p != 10 && p != 6) return "NO";
            Invitacion.nueva(Invitacion.SOLICITUD_EVENTO, u.id, e.idOrganizador, e.id, 0, "");
            return "OK";
        }));
        Ops.reg("addWaitList", raw(r -> {
            Store.User u = r.needUser();
            Evento e = ev(r, "idEvento");
            if (permiso(e, u) != 4) return "NO";
            e.espera.put(u.id, new Object[]{Store.S.nextId(), Store.now()});
            return "OK";
        }));
        Ops.reg("removeWaitList", raw(r -> ev(r, "idEvento").espera.remove(r.needUser().id) != null ? "OK" : "NO"));
        Ops.reg("getWaitingList", r -> {
            r.needUser();
            List<Map<String, Object>> l = new ArrayList<>();
            ev(r, "eventoId").espera.forEach((id, w) -> {
                Store.User u = user(id);
                l.add(Plist.map("id", id, "idInscripcionListaEspera", w[0], "telefono", str(u.telefono), "fechaInscripcion", w[1],
                        "nombre", u.nombre, "apellidos", str(u.apellidos), "photoUrl", ProfileOps.foto(u), "photoUrl2", ProfileOps.foto2(u)));
            });
            return Plist.map("listaEspera", l);
        });
        Ops.reg("acceptPlayerWaitingList", raw(r -> {
            Evento e = organizado(ev(r, "idEvento"), r.needUser());
            if (!e.espera.containsKey(r.i("idJugadorPulsado"))) return "El jugador ya no está en la lista de espera";
            apuntar(e, r.i("idJugadorPulsado"), 0);
            return "OK";
        }));
        Ops.reg("rejectPlayerWaitingList", raw(r -> {
            Evento e = organizado(ev(r, "idEvento"), r.needUser());
            return e.espera.remove(r.i("idJugadorPulsado")) != null ? "OK" : "El jugador ya no está en la lista de espera";
        }));
        Ops.reg("confirmSlot", raw(r -> confirmar(ev(r, "eventId"), r.needUser().id)));
        Ops.reg("confirmSlotOrg", raw(r -> confirmar(organizado(ev(r, "eventId"), r.needUser()), r.i("idJugadorConfirmar"))));
        Ops.reg("llevoBalon", raw(r -> {
            Evento.Plaza p = ev(r, "idEvento").plaza(r.needUser().id);
            if (p == null) return "NO";
            p.llevaBalon = p.llevaBalon > 0 ? 0 : 1;
            return "OK";
        }));
        Ops.reg("kickoutPlayer", raw(r -> {
            Evento e = organizado(ev(r, "eventId"), r.needUser());
            Evento.Plaza p = e.plaza(r.i("idJugadorEliminar"));
            if (p == null || p.idJugador == e.idOrganizador) return "NO";
            if (p.idTiket != null) WalletOps.devolver(p.idTiket);
            p.idTiket = null;
            quitar(e, p, false);
            return "OK";
        }));
        Ops.reg("kickoutPlayerNR", raw(r -> {
            Store.User u = r.needUser();
            Evento e = ev(r, "eventId");
            return e.noRegistrados.removeIf(n -> n.idJugador == r.i("idJugadorEliminar") && (u.id == e.idOrganizador || u.id == n.idInscriptor))
                    ? "OK" : "NO";
        }));
        Ops.reg("cambioEquipo", raw(r -> {
            Store.User u = r.needUser();
            Evento e = ev(r, "idEvento");
            int id = r.i("idJugadorCambiar");
            if (u.id != e.idOrganizador && u.id != id) return "Solo el organizador puede cambiar de equipo a otros jugadores";
            if (r.i("esRegistradoJugadorCambiar") == 1) {
                Evento.Plaza p = e.plaza(id);
                if (p == null) return "NO";
                p.equipo = p.equipo > 1 ? 1 : 2;
            } else {
                Evento.NoRegistrado n = e.noRegistrados.stream().filter(x -> x.idJugador == id).findFirst().orElse(null);
                if (n == null) return "NO";
                n.equipo = n.equipo > 1 ? 1 : 2;
            }
            return "OK";
        }));
        Ops.reg("cambioNombreEquipo", raw(r -> {
            Evento e = organizado(ev(r, "idEvento"), r.needUser());
            String n = r.s("nombreNuevo", "").trim();
            if (n.isEmpty()) return "El nombre no puede estar vacío";
            if (r.i("equipo") == 1) e.nombreEquipoA = n; else e.nombreEquipoB = n;
            return "OK";
        }));
        Ops.reg("randomizeTeamsOrder", r -> {
            Evento e = organizado(ev(r, "idEvento"), r.needUser());
            List<Evento.Plaza> l = new ArrayList<>(e.plazas);
            Collections.shuffle(l);
            for (int i = 0; i < l.size(); i++) l.get(i).equipo = i % 2 + 1;
            for (int i = 0; i < e.noRegistrados.size(); i++) e.noRegistrados.get(i).equipo = (l.size() + i) % 2 + 1;
            return Plist.map("OK", "OK");
        });
        Ops.reg("getPlayersAddEvent", r -> {
            Store.User u = r.needUser();
            Evento e = ev(r, "idEvento");
            return Plist.map("amigos", amigos(u, id -> e.plaza(id) == null));
        });
        Ops.reg("addPlayersEvent", raw(r -> {
            Store.User u = r.needUser();
            Evento e = ev(r, "idEvento");
            if (u.id != e.idOrganizador && (e.invitar != 1 || e.plaza(u.id) == null)) return "No puedes añadir jugadores a este evento";
            List<Integer> ids = r.all("registrado").stream().map(Store::num).filter(id -> user(id) != null && e.plaza(id) == null)
                    .distinct().collect(Collectors.toList());
            List<String> nombres = r.all("noRegistrado").stream().map(String::trim).filter(s -> !s.isEmpty()).collect(Collectors.toList());
            if (e.inscritos() + ids.size() + nombres.size() > e.capacidad) return "No quedan plazas suficientes en el evento";
            boolean pagar = r.has("pay");
            if (pagar && u.saldo < ids.size() * precioTiket(e)) return "No tienes saldo suficiente en tu monedero";
            for (int id : ids) {
                Evento.Plaza p = apuntar(e, id, r.i("equipo"));
                if (pagar) { WalletOps.Tiket t = WalletOps.comprar(u, e); t.idJugador = id; t.usado = true; p.idTiket = t.id; }
                else p.confirmado = 0;
            }
            for (String n : nombres) {
                Evento.NoRegistrado x = new Evento.NoRegistrado();
                x.idJugador = Store.S.nextId();
                x.nombre = n;
                x.idInscriptor = u.id;
                x.equipo = r.i("equipo") > 0 ? r.i("equipo") : equipoLibre(e);
                e.noRegistrados.add(x);
            }
            return "OK";
        }));

        // ---- requests and invitations ----
        Ops.reg("getJoinEventInvitation", r -> {
            Store.User u = r.needUser();
            return Plist.map("requests", solicitudes(i -> i.idEvento == r.i("idEvento") && u.id == EVENTOS.get(i.idEvento).idOrganizador));
        });
        Ops.reg("getAllJoinEventInvitation", r -> {
            Store.User u = r.needUser();
            return Plist.map("requests", solicitudes(i -> u.id == EVENTOS.get(i.idEvento).idOrganizador));
        });
        Ops.reg("getStateInvitations", r -> {
            r.needUser();
            int id = r.i("eventoId");
            return Plist.map("invitaciones", Invitacion.donde(i -> i.tipo == Invitacion.EVENTO && i.idEvento == id)
                    .stream().map(i -> i.dict(i.para)).collect(Collectors.toList()));
        });
        Ops.reg("mandarInvitacionEvento", raw(r -> {
            Store.User u = r.needUser();
            Evento e = ev(r, "idEvento");
            if (u.id != e.idOrganizador && (e.invitar != 1 || e.plaza(u.id) == null)) return "NO";
            for (String s : r.all("destinatario")) {
                int id = Store.num(s);
                if (user(id) != null && e.plaza(id) == null && Invitacion.abierta(Invitacion.EVENTO, id, e.id, 0) == null)
                    Invitacion.nueva(Invitacion.EVENTO, u.id, id, e.id, 0, r.s("comentario"));
            }
            return "OK";
        }));
        Ops.reg("getEventInvitations", r -> {
            Store.User u = r.needUser();
            List<Map<String, Object>> l = new ArrayList<>();
            for (Invitacion i : Invitacion.donde(i -> i.tipo == Invitacion.EVENTO && i.para == u.id && i.abierta() && EVENTOS.containsKey(i.idEvento))) {
                Evento e = EVENTOS.get(i.idEvento);
                Map<String, Object> m = partido(e);
                Map<String, Object> d = i.dict(i.de);
                d.put("id", e.idOrganizador);
                m.putAll(d);
                l.add(m);
                i.estado = 3;
            }
            return Plist.map("invitations", l);
        });
        Ops.reg("acceptEventInvitation", r -> {
            Store.User u = r.needUser();
            Invitacion i = Invitacion.TABLA.get(r.i("idInvitacion"));
            if (i == null || i.para != u.id || !EVENTOS.containsKey(i.idEvento)) return Plist.map("onlytiket", "La invitación no existe");
            boolean aceptar = r.i("rechazar") == 0;
            if (aceptar && soloTiket(EVENTOS.get(i.idEvento)) && WalletOps.libre(u.id, i.idEvento) == null)
                return Plist.map("error", "Para apuntarte a este evento tienes que comprar el tiket");
            String res = Invitacion.responder(i.id, aceptar);
            return "OK".equals(res) ? Plist.map("OK", "OK") : Plist.map("onlytiket", res);
        });

        // ---- results, votes, comments, likes ----
        Ops.reg("setResultEvent", raw(r -> {
            Evento e = organizado(ev(r, "eventoId"), r.needUser());
            int g = r.i("resultado");
            e.resultadoA = g == 1 ? 1 : 0;
            e.resultadoB = g == 2 ? 1 : 0;
            return "OK";
        }));
        Ops.reg("sendScoresGame", raw(r -> {
            Store.User u = r.needUser();
            Evento e = ev(r, "eventoID");
            if (u.id != e.idOrganizador && e.plaza(u.id) == null) return "NO";
            e.resultadoA = r.i("resulta");
            e.resultadoB = r.i("resultb");
            e.goles.clear();
            r.prefixed("score").forEach((k, v) -> { if (k.matches("\\d+")) e.goles.put(Integer.parseInt(k), Store.num(v)); });
            e.sets.clear();
            for (int n = 1; r.has("score_a_" + n) || r.has("score_b_" + n); n++)
                if (r.i("score_a_" + n) + r.i("score_b_" + n) > 0) e.sets.add(new int[]{r.i("score_a_" + n), r.i("score_b_" + n)}); // 0-0: not played
            e.scoreType = e.sets.isEmpty() ? 1 : 2;
            return "OK";
        }));
        Ops.reg("getVotesMVP", r -> {
            Store.User u = r.needUser();
            Map<Integer, Double> mios = ev(r, "eventoId").votos.getOrDefault(u.id, Map.of());
            return Plist.map("votosJugador", mios.entrySet().stream()
                    .map(x -> Plist.map("idJugador", x.getKey(), "voto", x.getValue())).collect(Collectors.toList()));
        });
        Ops.reg("sendVotesMVP", raw(r -> {
            Store.User u = r.needUser();
            Evento e = ev(r, "eventoID");
            if (e.plaza(u.id) == null) return "NO";
            Map<Integer, Double> v = new LinkedHashMap<>();
            r.prefixed("selrate").forEach((k, x) -> {
                int id = Store.num(k);
                if (id != u.id && e.plaza(id) != null) v.put(id, Math.max(0, Math.min(5, Double.parseDouble(x.replace(',', '.')))));
            });
            e.votos.put(u.id, v);
            return "OK";
        }));
        Ops.reg("getResultsMVP", r -> {
            r.needUser();
            Evento e = ev(r, "eventoId");
            return Plist.map("resultadosMVP", e.plazas.stream().map(p -> Plist.map("idJugador", p.idJugador,
                    "votos", media(e, p.idJugador), "emitioVoto", e.votos.containsKey(p.idJugador))).collect(Collectors.toList()));
        });
        Ops.reg("getCommentsEvent", r -> {
            r.needUser();
            return Plist.map("comentarios", foro(ev(r, "eventId").comentarios, 1, 0));
        });
        Ops.reg("postComentForEvent", raw(r -> {
            Store.User u = r.needUser();
            Evento e = ev(r, "eventId");
            String t = r.s("statusPlayer", "").trim();
            if (t.isEmpty()) return "NO";
            if (e.publico != 1 && e.plaza(u.id) == null && u.id != e.idOrganizador) return "Solo los jugadores del evento pueden escribir en su foro";
            e.comentarios.add(new Comentario(u.id, t));
            muro(u.id, 8, e, null);
            return "OK";
        }));
        Ops.reg("likeEvent", r -> {
            Store.User u = r.needUser();
            Evento e = ev(r, "idEvent");
            boolean like = r.i("likeEvent") == 1;
            if (like) e.likes.add(u.id); else e.likes.remove(u.id);
            return Plist.map("like", like, "message", like ? "Te avisaremos de las novedades de este evento" : null);
        });
        Ops.reg("elegirParejaPadel", r -> {
            Evento e = ev(r, "idEvento");
            Store.User u = r.needUser();
            Evento.Plaza a = e.plaza(r.i("idJugador")), b = e.plaza(r.i("idPareja"));
            if (a == null || b == null || a == b) throw new Fail("Los dos jugadores tienen que estar apuntados al evento");
            if (u.id != e.idOrganizador && u.id != a.idJugador) throw new Fail("Solo puedes elegir tu propia pareja");
            for (Evento.Plaza p : e.plazas) if (p.idPareja == a.idJugador || p.idPareja == b.idJugador) p.idPareja = 0;
            a.idPareja = b.idJugador;
            b.idPareja = a.idJugador;
            // a pair shares a row of the members list: a first in team A, b first in team B
            e.plazas.remove(a);
            e.plazas.remove(b);
            a.equipo = 1;
            b.equipo = 2;
            e.plazas.add(0, b);
            e.plazas.add(0, a);
            return Plist.map("OK", "OK");
        });
        Ops.reg("eliminarParejaPadel", r -> {
            Evento e = ev(r, "idEvento");
            r.needUser();
            Evento.Plaza a = e.plaza(r.i("idJugador"));
            if (a == null || a.idPareja == 0) throw new Fail("El jugador no tiene pareja");
            Evento.Plaza b = e.plaza(a.idPareja);
            if (b != null) b.idPareja = 0;
            a.idPareja = 0;
            return Plist.map("OK", "OK");
        });

        // ---- penalties ----
        Ops.reg("getPenalties", r -> {
            r.needUser();
            int id = r.i("playerId");
            List<Map<String, Object>> l = new ArrayList<>();
            for (Evento e : EVENTOS.values()) for (Evento.Amonestacion a : e.amonestaciones) if (a.idJugador == id) l.add(amonestacion(e, a));
            return Plist.map("Penalties", l);
        });
        Ops.reg("getPenaltiesEvento", r -> {
            r.needUser();
            Evento e = ev(r, "eventoId");
            List<Map<String, Object>> no = new ArrayList<>();
            e.bajas.forEach((id, f) -> {
                if (e.amonestaciones.stream().noneMatch(a -> a.idJugador == id))
                    no.add(Plist.map("idEvento", e.id, "idJugador", id, "nombreCompletoJugador", nombre(user(id)),
                            "photoUrl", ProfileOps.foto(user(id)), "fechaBaja", f));
            });
            return Plist.map("puntuados", e.amonestaciones.stream().map(a -> amonestacion(e, a)).collect(Collectors.toList()), "noPuntuados", no);
        });
        Ops.reg("setPenaltyEvento", r -> {
            Evento e = organizado(ev(r, "idEvent"), r.needUser());
            int id = r.i("idJugadorPenalty"), tipo = r.i("tipoTarjeta");
            if (tipo != -3 && tipo != -5 && tipo != 0) throw new Fail("Tarjeta no válida");
            if (e.plaza(id) == null && !e.bajas.containsKey(id)) throw new Fail("El jugador no ha participado en este evento");
            e.amonestaciones.removeIf(a -> a.idJugador == id);
            if (tipo == 0) return Plist.map("OK", "OK"); // card taken away
            Evento.Amonestacion a = new Evento.Amonestacion();
            a.idJugador = id;
            a.tipoTarjeta = tipo;
            a.comentario = r.s("reason", "");
            a.fecha = Store.now();
            e.amonestaciones.add(a);
            return Plist.map("OK", "OK");
        });

        // ---- tracking ----
        Ops.reg("trackActivityPromoEvent", r -> "OK");
        Ops.reg("registerReferrer", r -> {
            Store.User u = r.needUser();
            Evento e = ev(r, "idEvent");
            for (Store.User o : Store.S.users.values())
                if (r.all("email").stream().anyMatch(m -> m.equalsIgnoreCase(o.email)) || r.all("phone").contains(o.telefono)) {
                    if (e.plaza(o.id) == null && Invitacion.abierta(Invitacion.EVENTO, o.id, e.id, 0) == null)
                        Invitacion.nueva(Invitacion.EVENTO, u.id, o.id, e.id, 0, "");
                    return Plist.map("success", "Hemos invitado a " + nombre(o) + " al evento");
                }
            return Plist.map("success", "Hemos enviado la invitación a " + r.s("name", ""));
        });
    }

    // ================= serializers =================

    /** §F1 Partido (Partido.newPartido) and the event part of invitations and group event lists. */
    public static Map<String, Object> partido(Evento e) {
        Store.User o = user(e.idOrganizador);
        Store.Venue v = Store.S.venues.get(e.idCampo);
        Store.Town t = v == null ? null : Store.S.towns.get(v.idMunicipio);
        Store.Province pr = t == null ? null : Store.S.provinces.get(t.parent);
        Store.Sport s = Store.S.sports.get(e.idDeporte);
        return Plist.map("idEvento", e.id, "nombreEvento", e.titulo, "fecha", e.fecha, "finalizado", fin(e) ? 1 : 0,
                "sexo", e.sexo, "inscritos", e.inscritos(), "capacidad", e.capacidad, "duracion", e.duracion, "publico", e.publico,
                "idDeporte", e.idDeporte, "deporte", s == null ? "" : s.nombre,
                "idCampo", e.idCampo, "campo", v == null ? "" : v.nombre, "direccion", v == null ? "" : str(v.direccion),
                "municipio", t == null ? "" : t.nombre, "provincia", pr == null ? "" : pr.nombre,
                "latitud", v == null ? 0.0 : v.lat, "longitud", v == null ? 0.0 : v.lon,
                "idOrganizador", e.idOrganizador, "nombreOrganizador", o.nombre, "apellidosOrganizador", str(o.apellidos),
                "telOrganizador", str(o.telefono), "imagenOrganizador", ProfileOps.foto(o), "imagenOrganizador2", ProfileOps.foto2(o),
                "priceBase", e.precio, "allowonlinepayment", e.allowonlinepayment >= 1 ? 1 : 0,
                "minLevel", e.minLevel, "maxLevel", e.maxLevel, "competitivo", e.competitivo, "isParejaFija", e.parejaFija,
                "isTimpikada", e.idPro > 0);
    }

    public static List<Map<String, Object>> partidos(List<Evento> l) {
        return l.stream().map(EventOps::partido).collect(Collectors.toList());
    }

    /** §F2 PartidoInfo (getPartidoInfo) — also the §F3 reply of newEvent/editEvent, of which it is a superset. */
    public static Map<String, Object> info(Evento e, Store.User u) {
        Map<String, Object> m = partido(e);
        Evento.Plaza mia = e.plaza(u.id);
        WalletOps.Tiket libre = WalletOps.libre(u.id, e.id);
        int perm = permiso(e, u);
        boolean pago = e.allowonlinepayment >= 1 && precioTiket(e) > 0, sinTiket = mia != null && mia.idTiket == null;
        Store.Venue v = Store.S.venues.get(e.idCampo);
        Store.Court pista = v == null ? null : v.pistas.stream().filter(c -> c.id == e.idPista).findFirst().orElse(null);
        Store.Sport s = Store.S.sports.get(e.idDeporte);
        Grupo g = GroupOps.GRUPOS.get(e.idGrupo);
        // tipoDeporte 0: every seeded sport is a match between two sides (1 is for sports without teams)
        m.putAll(Plist.map("idJugadorGanadorMvp", ganadorMvp(e), "recordar", e.recordar, "mvp", e.mvp, "invitarAmigos", e.invitar,
                "permission", perm, "statusPermission", perm == 0 || perm == 1 ? null : texto(perm),
                "numeroComentarios", e.comentarios.size(), "nJugadoresEspera", e.espera.size(), "libre", e.libre,
                "tipoDeporte", 0, "resultadoA", e.resultadoA, "resultadoB", e.resultadoB,
                "numeroSolicitudesIngresoEvento", u.id == e.idOrganizador ? solicitudes(i -> i.idEvento == e.id).size() : 0,
                "normas", str(e.normas), "nombreEquipoA", e.nombreEquipoA, "nombreEquipoB", e.nombreEquipoB,
                "feeCash", 0.0, "feeTiket", 0.0, "moneda", "€", "nivelEquipoA", nivelEquipo(e, 1), "nivelEquipoB", nivelEquipo(e, 2),
                "canEditPlayersAfterFinish", u.id == e.idOrganizador,
                "tieneBotonCompraTiket", pago && sinTiket && libre == null,
                "tieneBotonUsarMiTiket", sinTiket && libre != null,
                "tieneBotonApuntarseComprarTiket", pago && perm == 1 && libre == null,
                "tieneBotonApuntarseResusarTiket", mia == null && perm == 1 && libre != null,
                "tieneBotonApuntarsePagoCash", mia == null && perm == 1 && e.precio > 0 && e.allowonlinepayment <= 1,
                "showLeavePaidEventWarning", mia != null && mia.idTiket != null,
                "allowonlinepayment", e.allowonlinepayment >= 1 ? 1 : 0, "allowcashpayment", e.allowonlinepayment <= 1 ? 1 : 0,
                "njugadorespayment", e.njugadorespayment, "allowrefundpayment", e.allowrefundpayment, "hoursrefund", e.hoursrefund,
                "textoDevolucionNormasCompraTiket", e.allowrefundpayment == 1
                        ? "Se devuelve el importe al monedero si te das de baja con " + e.hoursrefund + " horas de antelación." : "No se devuelve el importe del tiket.",
                "repeat", e.repeat, "normaTelefono", e.telefono == 1, "mvpType", s == null ? 0 : s.mvpType,
                "canVoteMvpOrRate", fin(e) && mia != null && e.mvp == 1 && !e.votos.containsKey(u.id),
                "like", e.likes.contains(u.id), "nlikes", e.likes.size(),
                "notificationAllEventActive", aviso(u, e, 1), "notificationEventActive", mia == null ? null : aviso(u, e, 2),
                "notificationProActive", e.idPro > 0 && ProOps.PROS.get(e.idPro).seguidores.containsKey(u.id) ? aviso(u, e, 3) : null,
                "convocados", e.plazas.stream().map(p -> jugador(e, p)).collect(Collectors.toList()),
                "noRegistrados", e.noRegistrados.stream().map(n -> Plist.map("idJugador", n.idJugador, "nombre", n.nombre, "equipo", n.equipo))
                        .collect(Collectors.toList())));
        m.put("tienePistas", pista != null);
        if (pista != null) { m.put("idPista", pista.id); m.put("nombrePista", pista.nombre); }
        if (g != null) { m.put("idGrupo", g.id); m.put("nombreGrupo", g.nombre); }
        if (e.idPro > 0) {
            m.put("idPro", e.idPro);
            m.put("canVotePRO", fin(e) && mia != null && ProOps.puedeVotar(e, u));
            m.putAll(ProOps.valoracion(e.idPro));
        }
        // no result yet: totals -1; tennis (5) and paddle (7) are scored by sets (2), the other sports by goals (1)
        m.put("gameReport", Plist.map("resultTeamA", e.scoreType > 0 ? e.resultadoA : -1, "resultTeamB", e.scoreType > 0 ? e.resultadoB : -1,
                "scoreType", e.scoreType > 0 ? e.scoreType : e.idDeporte == 5 || e.idDeporte == 7 ? 2 : 1,
                "resutls", e.sets.stream().map(x -> Plist.map("scoreA", x[0], "scoreB", x[1])).collect(Collectors.toList()),
                "scorersA", goleadores(e, 1), "scorersB", goleadores(e, 2)));
        return m;
    }

    /** §F3b player dict (playEvent reply and convocados). */
    public static Map<String, Object> jugador(Evento e, Evento.Plaza p) {
        Store.User u = user(p.idJugador);
        Map<String, Object> m = new LinkedHashMap<>(ProfileOps.jugador(u));
        m.replaceAll((k, v) -> v == null ? "" : v);
        m.putAll(Plist.map("confirmado", p.confirmado, "invitarAmigos", e.invitar, "equipo", p.equipo, "llevaBalon", p.llevaBalon,
                "level", nivel(u, e.idDeporte), "idTiket", p.idTiket, "idParejaPadel", p.idPareja > 0 ? p.idPareja : null));
        return m;
    }

    // ================= helpers (shared with GroupOps, ProOps, WalletOps) =================

    public static String str(String s) { return s == null ? "" : s; }

    public static String nombre(Store.User u) { return u == null ? "" : (u.nombre + " " + str(u.apellidos)).trim(); }

    static Store.User user(int id) { return Store.S.users.get(id); }

    /** RAW operation: an app error becomes the reply text */
    static Op raw(Op op) {
        return r -> {
            try { return op.run(r); } catch (Fail f) { return f.getMessage(); }
        };
    }

    /** the event named by the first present parameter */
    static Evento ev(Req r, String key) {
        Evento e = EVENTOS.get(r.i(key));
        if (e == null) throw new Fail("El evento no existe");
        return e;
    }

    static Evento organizado(Evento e, Store.User u) {
        if (e.idOrganizador != u.id) throw new Fail("Solo el organizador puede hacerlo");
        return e;
    }

    /** events sorted by date */
    public static List<Evento> eventos(Predicate<Evento> p) {
        return EVENTOS.values().stream().filter(p).sorted(Comparator.comparing((Evento e) -> e.fecha)).collect(Collectors.toList());
    }

    /** the events a player plays in or organizes */
    public static List<Evento> eventsOf(int userId) {
        return eventos(e -> e.idOrganizador == userId || e.plaza(userId) != null);
    }

    static boolean mio(Evento e, Store.User u) { return e.idOrganizador == u.id || e.plaza(u.id) != null; }

    static boolean visible(Evento e, Store.User u) {
        return e.publico == 1 || mio(e, u) || Invitacion.abierta(Invitacion.EVENTO, u.id, e.id, 0) != null
                || e.idGrupo > 0 && GroupOps.miembro(e.idGrupo, u.id);
    }

    /** comments newest first, one page */
    static List<Map<String, Object>> foro(List<Comentario> c, int page, int count) {
        List<Comentario> l = new ArrayList<>(c);
        Collections.reverse(l);
        if (count > 0) l = l.subList(Math.min(l.size(), (page - 1) * count), Math.min(l.size(), page * count));
        return l.stream().map(Comentario::dict).collect(Collectors.toList());
    }

    static List<Map<String, Object>> amigos(Store.User u, Predicate<Integer> p) {
        return u.amigos.stream().filter(p).map(EventOps::user).filter(x -> x != null)
                .map(ProfileOps::amigo)
                .collect(Collectors.toList());
    }

    static Date fecha(Evento e) {
        try { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(e.fecha); } catch (Exception x) { return new Date(); }
    }

    static String hora(Evento e) { return e.fecha.length() >= 16 ? e.fecha.substring(11, 16) : "00:00"; }

    static double horasHasta(Evento e) { return (fecha(e).getTime() - System.currentTimeMillis()) / 3600000.0; }

    /** the event has ended (start + duration in the past) */
    static boolean fin(Evento e) { return fecha(e).getTime() + e.duracion * 60000L < System.currentTimeMillis(); }

    /** "dd-MM-yyyy-HH:mm" (the app's form) or "yyyy-MM-dd HH:mm[:ss]" → "yyyy-MM-dd HH:mm:ss" */
    static String fechaDe(String s) {
        for (String f : new String[]{"dd-MM-yyyy-HH:mm", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "dd-MM-yyyy HH:mm", "dd/MM/yyyy HH:mm"})
            try {
                SimpleDateFormat p = new SimpleDateFormat(f);
                p.setLenient(false);
                return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(p.parse(s.trim()));
            } catch (Exception ignored) {
            }
        throw new Fail("La fecha no es válida");
    }

    /** within radius km of (lat, lon) when the request gives them */
    static boolean cerca(Evento e, Req r, String lat, String lon, String radius) {
        Store.Venue v = Store.S.venues.get(e.idCampo);
        if (v == null || !r.has(lat) || !r.has(lon) || r.d(radius) <= 0 || r.d(lat) == 0 && r.d(lon) == 0) return true;
        return km(r.d(lat), r.d(lon), v.lat, v.lon) <= r.d(radius);
    }

    static double km(double la1, double lo1, double la2, double lo2) {
        double a = Math.pow(Math.sin(Math.toRadians(la2 - la1) / 2), 2)
                + Math.cos(Math.toRadians(la1)) * Math.cos(Math.toRadians(la2)) * Math.pow(Math.sin(Math.toRadians(lo2 - lo1) / 2), 2);
        return 12742 * Math.asin(Math.sqrt(a));
    }

    static Map<String, Object> filtro(Req r) {
        return Plist.map("minHour", r.s("minHour", "06:00"), "maxHour", r.s("maxHour", "24:00"),
                "sports", r.all("sports").stream().map(Store::num).collect(Collectors.toList()), "radius", r.i("radius"),
                "onlyMyLevel", r.i("onlyMyLevel") == 1, "showCompletedEvents", r.i("showCompletedEvents") == 1,
                "localizationType", r.i("localizationType"), "address", r.s("address"),
                "latitude", r.d("lat"), "longitude", r.d("lon"), "idVenueSelected", r.has("idVenueSelected") ? r.i("idVenueSelected") : -1);
    }

    /** the form fields of newEvent / editEvent */
    static void datos(Evento e, Req r, Store.User u) {
        String titulo = r.s("titulo", "").trim();
        Store.Venue v = Store.S.venues.get(r.i("campo"));
        if (titulo.isEmpty()) throw new Fail("Falta el título del evento");
        if (v == null) throw new Fail("El campo no existe");
        if (!Store.S.sports.containsKey(r.i("deporte"))) throw new Fail("El deporte no existe");
        if (r.i("jugadores") <= 0) throw new Fail("El número de jugadores no es válido");
        String fecha = fechaDe(r.s("fecha", ""));
        if (r.i("jugadores") < e.plazas.size() + e.noRegistrados.size()) throw new Fail("Ya hay más jugadores apuntados que plazas");
        if (r.i("idGrupo") > 0 && !GroupOps.miembro(r.i("idGrupo"), u.id)) throw new Fail("No eres miembro de ese grupo");
        e.titulo = titulo;
        e.fecha = fecha;
        e.idCampo = v.id;
        e.idPista = v.pistas.stream().anyMatch(c -> c.id == r.i("idPista")) ? r.i("idPista") : 0;
        e.idGrupo = Math.max(0, r.i("idGrupo"));
        e.idDeporte = r.i("deporte");
        e.capacidad = r.i("jugadores");
        e.duracion = r.i("duracion") > 0 ? r.i("duracion") : 60;
        e.normas = r.s("normas", "Ninguna");
        e.precio = Math.max(0, r.d("precio"));
        e.sexo = r.i("sexo");
        e.minLevel = r.has("minLevel") ? r.d("minLevel") : 1.0;
        e.maxLevel = r.has("maxLevel") ? r.d("maxLevel") : 6.0;
        e.repeat = r.i("repeat");
        e.competitivo = !"false".equalsIgnoreCase(r.s("competitivo", "true"));
        e.parejaFija = "true".equalsIgnoreCase(r.s("parejaFija"));
        e.recordar = r.i("recordar");
        e.publico = r.i("publico");
        e.invitar = r.i("invitar");
        e.mvp = r.i("mvp");
        e.libre = r.i("libre");
        e.telefono = r.i("telefono");
        e.allowonlinepayment = r.i("allowonlinepayment");
        e.precioTiket = r.d("precioTiket");
        e.allowrefundpayment = r.i("allowrefundpayment");
        e.hoursrefund = r.i("hoursrefund");
        e.njugadorespayment = r.i("njugadorespayment");
        e.feeCash = r.i("isFeeCash") == 1;
    }

    /** app's Permisos code of a player for an event */
    static int permiso(Evento e, Store.User u) {
        Evento.Plaza p = e.plaza(u.id);
        if (p != null) return p.confirmado == 1 ? 0 : 3;
        if (e.espera.containsKey(u.id)) return 5;
        if (fin(e)) return 7;
        if (Invitacion.abierta(Invitacion.SOLICITUD_EVENTO, u.id, e.id, 0) != null) return 11;
        boolean invitado = Invitacion.abierta(Invitacion.EVENTO, u.id, e.id, 0) != null;
        boolean directo = u.id == e.idOrganizador || invitado
                || e.libre == 1 && (e.publico == 1 || e.idGrupo > 0 && GroupOps.miembro(e.idGrupo, u.id));
        if (!directo && e.publico != 1 && !(e.idGrupo > 0 && GroupOps.miembro(e.idGrupo, u.id))) return 7;
        if (!invitado && !cumpleNivel(e, u)) return 10;
        if (e.lleno() && !reservada(e, u.id)) return 4;
        return directo ? 1 : 2;
    }

    static String texto(int permiso) {
        return switch (permiso) {
            case 0, 3 -> "Ya estás apuntado a este evento";
            case 2 -> "Tienes que solicitar plaza al organizador";
            case 4 -> "El evento está completo";
            case 5 -> "Estás en la lista de espera";
            case 10 -> "No tienes el nivel que pide el evento";
            case 11 -> "Ya has solicitado plaza, espera la respuesta del organizador";
            default -> "No puedes apuntarte a este evento";
        };
    }

    static void puedeApuntarse(Evento e, Store.User u) {
        int p = permiso(e, u);
        if (p != 1) throw new Fail(texto(p));
    }

    static boolean reservada(Evento e, int id) { return e.reservas.getOrDefault(id, 0L) > System.currentTimeMillis(); }

    static boolean cumpleNivel(Evento e, Store.User u) {
        Store.SportProfile p = u.deportes.get(e.idDeporte);
        if (p == null || e.maxLevel - e.minLevel >= 5) return true;
        double n = ProfileOps.level(p);
        return n >= e.minLevel && n <= e.maxLevel;
    }

    static double nivel(Store.User u, int idDeporte) {
        Store.SportProfile p = u.deportes.get(idDeporte);
        return p == null ? 0.0 : ProfileOps.level(p);
    }

    static double nivelEquipo(Evento e, int equipo) {
        return e.plazas.stream().filter(p -> p.equipo == equipo).mapToDouble(p -> nivel(user(p.idJugador), e.idDeporte)).average().orElse(0.0);
    }

    /** only an online ticket lets a player join */
    static boolean soloTiket(Evento e) { return e.allowonlinepayment >= 2 && precioTiket(e) > 0; }

    static double precioTiket(Evento e) { return e.precioTiket > 0 ? e.precioTiket : e.precio; }

    static int equipoLibre(Evento e) {
        long a = e.plazas.stream().filter(p -> p.equipo == 1).count() + e.noRegistrados.stream().filter(n -> n.equipo == 1).count();
        long b = e.plazas.stream().filter(p -> p.equipo == 2).count() + e.noRegistrados.stream().filter(n -> n.equipo == 2).count();
        return a <= b ? 1 : 2;
    }

    /** adds a player (checks the place, not the permission) */
    static Evento.Plaza apuntar(Evento e, int idJugador, int equipo) {
        if (e.plaza(idJugador) != null) throw new Fail("El jugador ya está apuntado al evento");
        if (e.lleno() && !reservada(e, idJugador)) throw new Fail("El evento está completo");
        Evento.Plaza p = new Evento.Plaza();
        p.idJugador = idJugador;
        p.equipo = equipo > 0 ? equipo : equipoLibre(e);
        e.plazas.add(p);
        e.espera.remove(idJugador);
        e.reservas.remove(idJugador);
        e.bajas.remove(idJugador);
        Invitacion.donde(i -> i.idEvento == e.id && i.abierta() && (i.para == idJugador && i.tipo == Invitacion.EVENTO
                || i.de == idJugador && i.tipo == Invitacion.SOLICITUD_EVENTO)).forEach(i -> i.estado = 1);
        muro(idJugador, 1, e, null);
        return p;
    }

    /** a player leaves: a ticket is refunded in time, or kept to be used again */
    static void quitar(Evento e, Evento.Plaza p, boolean baja) {
        e.plazas.remove(p);
        for (Evento.Plaza o : e.plazas) if (o.idPareja == p.idJugador) o.idPareja = 0;
        if (baja) e.bajas.put(p.idJugador, Store.now());
        if (p.idTiket != null) {
            if (e.allowrefundpayment == 1 && horasHasta(e) >= e.hoursrefund) WalletOps.devolver(p.idTiket);
            else WalletOps.soltar(p.idTiket);
        }
    }

    static String confirmar(Evento e, int idJugador) {
        Evento.Plaza p = e.plaza(idJugador);
        if (p == null) return "NO";
        p.confirmado = 1;
        return "OK";
    }

    /** accepting an invitation to / a request for an event */
    static String unir(Invitacion i) {
        Evento e = EVENTOS.get(i.idEvento);
        if (e == null) return "El evento ya no existe";
        int id = i.tipo == Invitacion.EVENTO ? i.para : i.de;
        if (e.plaza(id) != null) return "OK";
        if (fin(e)) return "El evento ya ha terminado";
        if (e.lleno()) return "El evento está completo";
        apuntar(e, id, 0);
        return "OK";
    }

    static List<Map<String, Object>> solicitudes(Predicate<Invitacion> p) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Invitacion i : Invitacion.donde(i -> i.tipo == Invitacion.SOLICITUD_EVENTO && i.abierta() && EVENTOS.containsKey(i.idEvento))) {
            if (!p.test(i)) continue;
            Map<String, Object> m = partido(EVENTOS.get(i.idEvento));
            m.putAll(i.dict(i.de));
            m.put("textoExtra", nombre(user(i.de)) + " quiere jugar en " + m.get("nombreEvento"));
            l.add(m);
        }
        return l;
    }

    static double media(Evento e, int idJugador) {
        return e.votos.values().stream().filter(v -> v.containsKey(idJugador)).mapToDouble(v -> v.get(idJugador)).average().orElse(0.0);
    }

    static int ganadorMvp(Evento e) {
        return e.plazas.stream().map(p -> p.idJugador).filter(id -> media(e, id) > 0)
                .max(Comparator.comparingDouble(id -> media(e, id))).orElse(-1);
    }

    static List<Map<String, Object>> goleadores(Evento e, int equipo) {
        List<Map<String, Object>> l = new ArrayList<>();
        e.goles.forEach((id, n) -> {
            Evento.Plaza p = e.plaza(id);
            if (p != null && p.equipo == equipo && n > 0)
                l.add(Plist.map("player", Plist.map("id", id, "nombreCompleto", nombre(user(id))), "score", n));
        });
        return l;
    }

    static Map<String, Object> amonestacion(Evento e, Evento.Amonestacion a) {
        Store.User u = user(a.idJugador);
        return Plist.map("idEvento", e.id, "idJugador", a.idJugador, "nombreCompletoJugador", nombre(u), "photoUrl", ProfileOps.foto(u),
                "fecha", a.fecha, "fechaBaja", e.bajas.get(a.idJugador), "tipoTarjeta", a.tipoTarjeta, "comentario", a.comentario,
                "nameOrganizador", nombre(user(e.idOrganizador)));
    }

    /** counters of a player for the profile and login replies */
    public static Map<String, Integer> stats(Store.User u) {
        Map<String, Integer> m = new LinkedHashMap<>();
        List<Evento> mios = eventsOf(u.id);
        m.put("jugados", (int) mios.stream().filter(e -> fin(e) && e.plaza(u.id) != null).count());
        m.put("organizados", (int) EVENTOS.values().stream().filter(e -> e.idOrganizador == u.id).count());
        m.put("mvp", (int) EVENTOS.values().stream().filter(e -> fin(e) && ganadorMvp(e) == u.id).count());
        m.put("rojas", tarjetas(u.id, -5));
        m.put("amarillas", tarjetas(u.id, -3));
        m.put("sancionado", 0);
        m.put("invitaciones", Invitacion.donde(i -> i.para == u.id && i.estado == 0 && (i.tipo == Invitacion.EVENTO || i.tipo == Invitacion.GRUPO)).size());
        m.put("proximos", (int) mios.stream().filter(e -> !fin(e)).count());
        return m;
    }

    static int tarjetas(int id, int tipo) {
        return (int) EVENTOS.values().stream().flatMap(e -> e.amonestaciones.stream()).filter(a -> a.idJugador == id && a.tipoTarjeta == tipo).count();
    }

    /** activateNotificationsEvent's setting (type 1 all events, 2 this event, 3 its PRO), on by default */
    static int aviso(Store.User u, Evento e, int type) {
        int v = WallOps.eventNotification(u, e.id, type);
        return v < 0 ? 1 : v;
    }

    /** a board (pizarra) entry about an event or a group, seen too by its players / members; tipo as the app's ElementosPizarraTipo */
    static void muro(int idJugador, int tipo, Evento e, Grupo g) {
        if (g == null && e != null) g = GroupOps.GRUPOS.get(e.idGrupo);
        Store.Sport s = e == null ? null : Store.S.sports.get(e.idDeporte);
        List<Integer> para = new ArrayList<>();
        if (e != null) e.plazas.forEach(p -> para.add(p.idJugador));
        if (g != null) para.addAll(g.miembros);
        WallOps.post(idJugador, Plist.map("tipo", tipo, "idEvento", e == null ? 0 : e.id, "nombreEvento", e == null ? "" : e.titulo,
                "deporte", s == null ? "" : s.nombre, "idGrupo", g == null ? 0 : g.id, "nombreGrupo", g == null ? "" : g.nombre,
                "club", g == null ? "" : g.nombre, "para", para));
    }
}
