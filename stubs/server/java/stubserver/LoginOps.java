// Stand-in for the app's backend (mobileapp/ operations): login, sign-up and session.
package stubserver;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.Random;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class LoginOps {
    private static final Random RND = new Random();
    /** Password links sent by recoveryPass (the "c" of /login?validateRecoverPass&c=…) → user id; each works once. */
    public static final Map<String, Integer> RECOVER_LINKS = new java.util.HashMap<>();

    static void register() {
        Ops.reg("login", r -> {
            Store.User u = Store.S.byLogin(r.s("user"));
            if (u == null || !u.pass.equals(r.s("pass"))) throw new Fail("Usuario o contraseña incorrectos");
            return login(u, Store.S.newToken(u));
        });
        Ops.reg("getJugador", r -> login(r.needUser(), r.s("token").trim()));
        Ops.reg("isValidToken", r -> { r.needUser(); return Plist.map("OK", "OK"); });
        Ops.reg("signupUser", r -> {
            String email = r.s("email", "").trim(), user = r.s("user", email).trim(), pass = r.s("pass", "");
            if (!email.contains("@")) throw new Fail("El email no es válido");
            if (pass.length() < 4) throw new Fail("La contraseña debe tener al menos 4 caracteres");
            if (r.s("nombre", "").isBlank()) throw new Fail("Falta el nombre");
            if (Store.S.byLogin(email) != null || Store.S.byLogin(user) != null) throw new Fail("Ya existe una cuenta con ese email");
            Store.User u = newUser(email, pass, r.s("nombre").trim(), r.s("apellido", "").trim(), r.s("sexo", "1"));
            u.usuario = user;
            Store.Town t = PlaceOps.townByName(r.s("municipio"));
            if (t != null) { u.idMunicipio = t.id; u.idPais = PlaceOps.countryOf(t).id; }
            else if (PlaceOps.countryByCode(r.s("codigopais")) != null) u.idPais = PlaceOps.countryByCode(r.s("codigopais")).id;
            return Plist.map("token", Store.S.newToken(u));
        });
        Ops.reg("recoveryPass", r -> {
            Store.User u = Store.S.byLogin(r.s("emailuser", "").trim());
            if (u == null) return "NO";
            String c = java.util.UUID.randomUUID().toString().replace("-", "");
            RECOVER_LINKS.put(c, u.id);
            System.err.println("stub: password link for " + u.email + ": https://www.ixdalia.com/login?validateRecoverPass&c=" + c);
            return "OK";
        });
        Ops.reg("validateRecoverPass", r -> {
            Integer id = RECOVER_LINKS.remove(r.s("c", ""));
            Store.User u = id == null ? null : Store.S.users.get(id);
            if (u == null || r.s("newpass", "").isEmpty()) return "NO";
            u.pass = passHash(r.s("newpass"));
            return "OK";
        });
        Ops.reg("changePass", r -> {
            Store.User u = r.needUser();
            if (!u.pass.equals(passHash(r.s("pass", "")))) return "La contraseña actual no es correcta";
            if (r.s("newpass", "").length() < 4) return "La contraseña debe tener al menos 4 caracteres";
            u.pass = passHash(r.s("newpass"));
            return "OK";
        });
        Ops.reg("activateAccount", r -> {
            Store.User u = r.needUser();
            String email = r.s("email", "").trim();
            if (!email.contains("@")) throw new Fail("El email no es válido");
            Store.User other = Store.S.byLogin(email);
            if (other != null && other != u) throw new Fail("Ya existe una cuenta con ese email");
            u.email = email;
            u.cuentaActivada = true;
            return Plist.map("mail", u.email, "status", 1);
        });
        Ops.reg("validatePhone", r -> {
            Store.User u = r.needUser();
            String tel = r.s("telefono", "").replaceAll("[^0-9]", "");
            if (tel.length() < 6) throw new Fail("El teléfono no es válido");
            u.codigoTelefono = String.format("%04d", RND.nextInt(10000));
            u.telefonoPendiente = "+" + r.s("codigopais", "34").replace("+", "").trim() + tel;
            System.err.println("stub: SMS code for " + u.telefonoPendiente + " is " + u.codigoTelefono);
            return Plist.map("OK", "OK");
        });
        Ops.reg("validateCodePhone", r -> {
            Store.User u = r.needUser();
            if (u.codigoTelefono == null || !u.codigoTelefono.equals(r.s("codigo", "").trim())) throw new Fail("El código no es correcto");
            u.telefono = u.telefonoPendiente;
            u.telefonoValidado = true;
            u.codigoTelefono = null;
            return Plist.map("OK", "OK");
        });
        Ops.reg("sendIdDeviceAndoid", r -> {
            Store.User u = r.user();
            if (u == null) return "NO";
            String id = r.s("idDevice");
            u.fcmToken = id == null || id.equals("-1") ? null : id;
            return "OK";
        });
        Ops.reg("sendnewaccess", r -> {
            Store.User u = r.user();
            if (u == null) return "NO";
            if (r.d("lat") != 0 && r.d("lon") != 0) { u.lat = r.d("lat"); u.lon = r.d("lon"); }
            u.ultimoAcceso = Store.now();
            return "OK";
        });
    }

    static Store.User newUser(String email, String plainPass, String nombre, String apellidos, String sexo) {
        Store.User u = new Store.User();
        u.id = Store.S.nextId();
        u.email = email;
        u.usuario = email;
        u.pass = passHash(plainPass);
        u.nombre = nombre;
        u.apellidos = apellidos;
        u.sexo = sexo;
        u.telefono = "";
        u.photo = "";
        Store.S.users.put(u.id, u);
        return u;
    }

    /** The password as the app sends it at login: hex of Base64 of AES/CBC/PKCS5 (key "PASS_KEY_HERE___", zero IV). */
    public static String passHash(String pass) {
        try {
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec("PASS_KEY_HERE___".getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(new byte[16]));
            String b64 = Base64.getEncoder().encodeToString(c.doFinal(pass.getBytes(StandardCharsets.UTF_8)));
            return String.format("%040x", new BigInteger(b64.getBytes()));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** §F0 Login dict (login, getJugador). */
    public static Map<String, Object> login(Store.User u, String token) {
        Map<String, Object> m = ProfileOps.jugador(u);
        Map<String, Integer> st = ProfileOps.stats(u);
        List<Integer> ids = new ArrayList<>(u.deportes.keySet());
        m.putAll(Plist.map(
                "invitacionesEventosGrupos", st.get("invitaciones"),
                "mensajesNuevos", MessageOps.unread(u),
                "amigosNuevos", FriendOps.pendingRequests(u),
                "pais", PlaceOps.paisNombre(u),
                "email", u.email,
                "telefono", u.telefono,
                "deportesID", ids,
                "token", token,
                "proximos", st.get("proximos"),
                "saldo", u.saldo,
                "moneda", "€",
                "hayVersionPuedeContinuar", 0,
                "hayVersionNoPuedeContinuar", 0,
                "onlyCorporate", 0,
                "activaV2", u.cuentaActivada ? 1 : 0,
                "deportesAmpliados", ProfileOps.perfilesDeporte(u),
                "shortUrl", "",
                "isBookings", true,
                "isBraintree", false,
                "isCalculatePaddleLevel", u.nivelPadel == null,
                "isEvolutionPaddle", false));
        return m;
    }
}
