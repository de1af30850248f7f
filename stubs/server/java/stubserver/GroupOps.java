// Stand-in for the app's backend (mobileapp/ operations): groups (clubs) — lists, info, create/edit/delete, members, admins, requests, invitations, forum, badge.
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class GroupOps {
    public static final Map<Integer, Grupo> GRUPOS = new java.util.LinkedHashMap<>();

    static void register() {
        Ops.reg("getMyGroups", r -> {
            Store.User u = r.needUser();
            return Plist.map("grupos", groupsOf(u.id).stream().map(g -> Plist.map("id", g.id, "nombre", g.nombre, "photoUrl", g.photo))
                    .collect(Collectors.toList()));
        });
        Ops.reg("getGroupsOpcion", r -> {
            Store.User u = r.needUser();
            List<Grupo> l = grupos(r.i("opcion") == 1 ? g -> g.miembros.contains(u.id) : g -> !g.miembros.contains(u.id));
            if (r.i("opcion") != 1) l.sort(java.util.Comparator.comparingInt((Grupo g) -> cerca(g, u)).thenComparing(g -> -g.miembros.size()));
            return Plist.map("grupos", r.pagina(l).stream().map(g -> lista(g, u)).collect(Collectors.toList()));
        });
        Ops.reg("getGroupsOrganizeEvent", r -> {
            Store.User u = r.needUser();
            return Plist.map("grupos", groupsOf(u.id).stream().map(g -> lista(g, u)).collect(Collectors.toList()));
        });
        Ops.reg("getGroupInfo", r -> {
            Store.User u = r.needUser();
            Grupo g = grupo(r, "idGrupo");
            Map<String, Object> m = dict(g, u);
            m.put("miembros", miembros(g));
            m.put("eventos", EventOps.partidos(EventOps.eventos(e -> e.idGrupo == g.id && !EventOps.fin(e))));
            if (g.miembros.contains(u.id)) m.put("foro", EventOps.foro(g.foro, 1, 20));
            return m;
        });
        Ops.reg("createGroup", r -> {
            Store.User u = r.needUser();
            Grupo g = new Grupo();
            g.id = Store.S.nextId();
            datos(g, r);
            g.admins.add(u.id);
            g.miembros.add(u.id);
            GRUPOS.put(g.id, g);
            EventOps.muro(u.id, 5, null, g);
            return dict(g, u);
        });
        Ops.reg("editGroup", r -> {
            Store.User u = r.needUser();
            Grupo g = admin(grupo(r, "idGrupo"), u);
            datos(g, r);
            return dict(g, u);
        });
        Ops.reg("deleteGroup", EventOps.raw(r -> {
            Grupo g = admin(grupo(r, "idGrupo"), r.needUser());
            GRUPOS.remove(g.id);
            Invitacion.TABLA.values().removeIf(i -> i.idGrupo == g.id);
            for (Evento e : EventOps.EVENTOS.values()) if (e.idGrupo == g.id) e.idGrupo = 0;
            return "OK";
        }));
        Ops.reg("requestJoinGroup", r -> {
            Store.User u = r.needUser();
            Grupo g = grupo(r, "groupId");
            if (g.miembros.contains(u.id)) throw new Fail("Ya eres miembro de este grupo");
            Invitacion inv = Invitacion.abierta(Invitacion.GRUPO, u.id, 0, g.id);
            if (inv != null) Invitacion.responder(inv.id, true);
            else if (Invitacion.abierta(Invitacion.SOLICITUD_GRUPO, u.id, 0, g.id) == null)
                Invitacion.nueva(Invitacion.SOLICITUD_GRUPO, u.id, 0, 0, g.id, "");
            return Plist.map("funcionalidadBotonHeader", boton(g, u));
        });
        Ops.reg("leaveGroup", r -> {
            Store.User u = r.needUser();
            Grupo g = grupo(r, "groupId");
            if (!g.miembros.contains(u.id)) throw new Fail("No eres miembro de este grupo");
            salir(g, u.id);
            return Plist.map("funcionalidadBotonHeader", boton(g, u));
        });
        Ops.reg("makeAdminGroup", r -> {
            Grupo g = admin(grupo(r, "groupId"), r.needUser());
            int id = r.i("jugadorIdNombrarAdmin");
            if (!g.miembros.contains(id)) throw new Fail("El jugador no es miembro del grupo");
            g.admins.add(id);
            return Plist.map("admins", admins(g));
        });
        Ops.reg("deleteMemberGroup", r -> {
            Store.User u = r.needUser();
            Grupo g = admin(grupo(r, "groupId"), u);
            int id = r.i("jugadorIdEliminar");
            if (!g.miembros.contains(id)) throw new Fail("El jugador no es miembro del grupo");
            if (id == u.id) throw new Fail("No puedes eliminarte a ti mismo");
            salir(g, id);
            return Plist.map("OK", "OK");
        });
        Ops.reg("addGroupMembers", r -> {
            Grupo g = admin(grupo(r, "idGrupo"), r.needUser());
            int n = 0;
            for (String s : r.all("destinatario")) {
                int id = Store.num(s);
                if (Store.S.users.containsKey(id) && g.miembros.add(id)) n++;
            }
            return Plist.map("OK", "OK", "numAddMembers", String.valueOf(n));
        });
        Ops.reg("mandarInvitacionGrupo", EventOps.raw(r -> {
            Store.User u = r.needUser();
            Grupo g = grupo(r, "idGrupo");
            if (!g.miembros.contains(u.id)) return "NO";
            for (String s : r.all("destinatario")) invitar(g, u, Store.num(s));
            return "OK";
        }));
        Ops.reg("getGroupInvitations", r -> {
            Store.User u = r.needUser();
            return Plist.map("invitations", invitaciones(i -> i.tipo == Invitacion.GRUPO && i.para == u.id, true));
        });
        Ops.reg("getJoinAllGroupRequest", r -> {
            Store.User u = r.needUser();
            int id = r.i("idGrupo");
            return Plist.map("groupRequest", invitaciones(i -> i.tipo == Invitacion.SOLICITUD_GRUPO && GRUPOS.get(i.idGrupo).admins.contains(u.id)
                    && (id <= 0 || i.idGrupo == id), false));
        });
        Ops.reg("getItemsGrupoForo", r -> {
            Store.User u = r.needUser();
            Grupo g = grupo(r, "idGrupo");
            if (!g.miembros.contains(u.id)) throw new Fail("Solo los miembros pueden ver el foro");
            return Plist.map("foro", EventOps.foro(g.foro, Math.max(1, r.i("page")), r.i("count")));
        });
        Ops.reg("postComentForGroup", r -> {
            Store.User u = r.needUser();
            Grupo g = grupo(r, "groupId");
            if (!g.miembros.contains(u.id)) throw new Fail("Solo los miembros pueden escribir en el foro");
            String t = r.s("statusPlayer", "").trim();
            if (t.isEmpty()) throw new Fail("El mensaje está vacío");
            g.foro.add(new Comentario(u.id, t));
            EventOps.muro(u.id, 9, null, g);
            return Plist.map("foro", EventOps.foro(g.foro, 1, 20));
        });
        Ops.reg("changeClubBadgeAndroid", EventOps.raw(r -> {
            Grupo g = admin(grupo(r, "idGrupo"), r.needUser());
            byte[] img = r.file("userfile");
            if (img == null || img.length == 0) return "NO";
            String f = "group" + g.id + "_" + Store.S.nextId() + ".jpg";
            Store.S.images.put(f, img);
            g.photo = "/PROFILES/groups/" + f;
            return "OK";
        }));
        Ops.reg("getGroupInformation", r -> {
            Store.User u = r.needUser();
            Grupo g = GRUPOS.get(r.i("groupId"));
            List<Map<String, Object>> no = new ArrayList<>(), si = new ArrayList<>();
            for (String id : r.all("id")) {
                Store.User a = usuarioDeContacto(r, r.s("sport" + id));
                if (a == null) no.add(Plist.map("id", id));
                else if (a != u && !u.amigos.contains(a.id)) si.add(Plist.map("id", a.id, "nombreCompleto", EventOps.nombre(a), "photoUrl", ProfileOps.foto(a)));
            }
            // without a group: the contacts who play here and are not friends yet
            return Plist.map("miembros", g == null ? si : miembros(g), "idsNoMiembros", no);
        });
        Ops.reg("sendInvitationsM", EventOps.raw(r -> {
            Store.User u = r.needUser();
            Grupo g = GRUPOS.get(r.i("groupId"));
            List<String> contactos = new ArrayList<>();
            for (String id : r.all("id")) contactos.add(r.s("sport" + id));
            for (String id : r.all("idT")) contactos.add(r.s("sportT" + id));
            for (String c : contactos) {
                Store.User a = usuarioDeContacto(r, c);
                if (a != null && a != u && g != null) invitar(g, u, a.id);
            }
            return "OK";
        }));
    }

    // ================= serializers =================

    /** §F5 group dict (createGroup, editGroup, getGroupInfo) */
    public static Map<String, Object> dict(Grupo g, Store.User u) {
        Store.Town t = Store.S.towns.get(g.idMunicipio);
        Store.Province p = t == null ? null : Store.S.provinces.get(t.parent);
        Store.Country c = p == null ? null : Store.S.countries.get(p.parent);
        boolean miembro = g.miembros.contains(u.id);
        return Plist.map("idGrupo", g.id, "nombre", g.nombre, "numeroEventosOrganizados", (int) EventOps.EVENTOS.values().stream().filter(e -> e.idGrupo == g.id).count(),
                "nombreMunicipio", t == null ? "" : t.nombre, "nombreProvincia", p == null ? "" : p.nombre, "nombrePais", c == null ? "" : c.nombre,
                "photoUrl", g.photo, "numeroSolicitudes", g.admins.contains(u.id) ? solicitudes(g) : 0, "proximos", proximos(g),
                "latitud", t == null ? null : t.lat, "longitud", t == null ? null : t.lon,
                "isAdmin", g.admins.contains(u.id) ? 1 : 0, "isMember", miembro ? 1 : 0, "funcionalidadBotonHeader", boton(g, u),
                "puedeOrganizarEvento", miembro, "estatutos", g.estatutos, "bienvenida", g.bienvenida, "especialidad", g.tipo,
                "numeroMiembros", g.miembros.size(),
                "deportes", g.deportes.stream().map(id -> Plist.map("idDeporte", id, "nombre", Store.S.sports.get(id).nombre)).collect(Collectors.toList()),
                "admins", admins(g));
    }

    /** a group in the lists (getGroupsOpcion, getGroupsOrganizeEvent, search) */
    public static Map<String, Object> lista(Grupo g, Store.User u) {
        Store.Town t = Store.S.towns.get(g.idMunicipio);
        boolean admin = g.admins.contains(u.id);
        return Plist.map("id", g.id, "nombre", g.nombre, "photoUrl", g.photo, "numeroMiembros", g.miembros.size(),
                "nombreMunicipio", t == null ? "" : t.nombre, "proximos", proximos(g), "isAdmin", admin,
                "numeroSolicitudes", admin ? solicitudes(g) : null,
                "numeroAmigosComunes", (int) g.miembros.stream().filter(u.amigos::contains).count());
    }

    // ================= helpers =================

    /** groups the player is a member of */
    public static List<Grupo> groupsOf(int userId) { return grupos(g -> g.miembros.contains(userId)); }

    /** names of a player's groups, comma separated */
    public static String groupNames(Store.User u) {
        return groupsOf(u.id).stream().map(g -> g.nombre).collect(Collectors.joining(", "));
    }

    public static boolean miembro(int idGrupo, int userId) {
        Grupo g = GRUPOS.get(idGrupo);
        return g != null && g.miembros.contains(userId);
    }

    static List<Grupo> grupos(Predicate<Grupo> p) { return GRUPOS.values().stream().filter(p).collect(Collectors.toList()); }

    static Grupo grupo(Req r, String key) {
        Grupo g = GRUPOS.get(r.i(key));
        if (g == null) throw new Fail("El grupo no existe");
        return g;
    }

    static Grupo admin(Grupo g, Store.User u) {
        if (!g.admins.contains(u.id)) throw new Fail("Solo un administrador del grupo puede hacerlo");
        return g;
    }

    static void datos(Grupo g, Req r) {
        String nombre = r.s("nombre", "").trim();
        if (nombre.isEmpty()) throw new Fail("Falta el nombre del grupo");
        if (!Store.S.towns.containsKey(r.i("idMunicipio"))) throw new Fail("Elige el municipio del grupo");
        g.nombre = nombre;
        g.tipo = Math.max(-128, Math.min(127, r.i("tipo")));
        g.idMunicipio = r.i("idMunicipio");
        g.bienvenida = r.s("bienvenida", "");
        g.estatutos = r.s("estatutos", "");
        g.deportes.clear();
        r.all("deporte").stream().map(Store::num).filter(Store.S.sports::containsKey).distinct().forEach(g.deportes::add);
    }

    /** the group header button: 1 ask to join, 2 leave, 3 waiting for an answer */
    static int boton(Grupo g, Store.User u) {
        if (g.miembros.contains(u.id)) return 2;
        return Invitacion.abierta(Invitacion.SOLICITUD_GRUPO, u.id, 0, g.id) != null ? 3 : 1;
    }

    static void salir(Grupo g, int id) {
        g.miembros.remove(id);
        g.admins.remove(id);
        if (g.admins.isEmpty() && !g.miembros.isEmpty()) g.admins.add(g.miembros.iterator().next());
    }

    static int solicitudes(Grupo g) {
        return Invitacion.donde(i -> i.tipo == Invitacion.SOLICITUD_GRUPO && i.idGrupo == g.id && i.abierta()).size();
    }

    static int proximos(Grupo g) {
        return (int) EventOps.EVENTOS.values().stream().filter(e -> e.idGrupo == g.id && !EventOps.fin(e)).count();
    }

    /** 0 when the group is in the player's province, else 1 (nearest first) */
    static int cerca(Grupo g, Store.User u) {
        Store.Town a = Store.S.towns.get(g.idMunicipio), b = Store.S.towns.get(u.idMunicipio);
        return a != null && b != null && a.parent == b.parent ? 0 : 1;
    }

    static List<Map<String, Object>> admins(Grupo g) {
        return g.admins.stream().map(id -> Plist.map("id", id, "nombreCompleto", EventOps.nombre(EventOps.user(id)))).collect(Collectors.toList());
    }

    static List<Map<String, Object>> miembros(Grupo g) {
        return g.miembros.stream().map(EventOps::user)
                .map(a -> Plist.map("id", a.id, "nombreCompleto", EventOps.nombre(a), "photoUrl", ProfileOps.foto(a))).collect(Collectors.toList());
    }

    static void invitar(Grupo g, Store.User de, int para) {
        if (Store.S.users.containsKey(para) && !g.miembros.contains(para) && Invitacion.abierta(Invitacion.GRUPO, para, 0, g.id) == null)
            Invitacion.nueva(Invitacion.GRUPO, de.id, para, 0, g.id, "");
    }

    /** open invitations (invited = true: the inviter's fields; else the requester's) with the group's fields */
    static List<Map<String, Object>> invitaciones(Predicate<Invitacion> p, boolean invitado) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Invitacion i : Invitacion.donde(i -> i.abierta() && GRUPOS.containsKey(i.idGrupo) && p.test(i))) {
            Grupo g = GRUPOS.get(i.idGrupo);
            Store.Town t = Store.S.towns.get(g.idMunicipio);
            Map<String, Object> m = i.dict(i.de);
            m.putAll(Plist.map("idGrupo", g.id, "nombreGrupo", g.nombre, "photoUrlGrupo", g.photo, "numeroMiembrosGrupo", g.miembros.size(),
                    "nombreMunicipioGrupo", t == null ? "" : t.nombre));
            l.add(m);
            if (invitado) i.estado = 3;
        }
        return l;
    }

    /** accepting an invitation to / a request for a group */
    static String unir(Invitacion i) {
        Grupo g = GRUPOS.get(i.idGrupo);
        if (g == null) return "El grupo ya no existe";
        g.miembros.add(i.tipo == Invitacion.GRUPO ? i.para : i.de);
        return "OK";
    }

    /** a phone contact (e-mail or phone number) that belongs to a player */
    static Store.User usuarioDeContacto(String c) {
        if (c == null || c.isBlank()) return null;
        String n = c.replaceAll("[^0-9]", "");
        return Store.S.users.values().stream().filter(o -> c.trim().equalsIgnoreCase(o.email)
                || n.length() >= 6 && o.telefono != null && !o.telefono.isEmpty() && (n.endsWith(o.telefono.replaceAll("[^0-9]", ""))
                || o.telefono.replaceAll("[^0-9]", "").endsWith(n))).findFirst().orElse(null);
    }

    /** the player of a contact as the app sends it: "TimT123:phones,…TimE123:e-mails,…" encrypted with AES
     *  (hex), keyed like MySQL's AES_ENCRYPT with the token's middle and the app's fixed suffix */
    static Store.User usuarioDeContacto(Req r, String hex) {
        try {
            String t = r.s("token", "");
            byte[] k = new byte[16], p = (t.substring(2, t.length() - 3) + "|URNAME_1A").getBytes(java.nio.charset.StandardCharsets.UTF_8);
            for (int i = 0; i < p.length; i++) k[i % 16] ^= p[i];
            javax.crypto.Cipher c = javax.crypto.Cipher.getInstance("AES");
            c.init(javax.crypto.Cipher.DECRYPT_MODE, new javax.crypto.spec.SecretKeySpec(k, "AES"));
            String claro = new String(c.doFinal(java.util.HexFormat.of().parseHex(hex)), java.nio.charset.StandardCharsets.UTF_8);
            for (String d : claro.split("TimT123:|TimE123:|,")) if (usuarioDeContacto(d) != null) return usuarioDeContacto(d);
        } catch (Exception e) {
            return null;
        }
        return null;
    }
}
