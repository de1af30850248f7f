package com.ixdalia.util;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Cifrado de los contactos que se mandan al servidor: AES con la clave derivada como la de
 * AES_ENCRYPT de MySQL (los bytes de la contrasena plegados con XOR sobre la longitud de la clave).
 */
public class CryptoHelper {

    private CryptoHelper() {
    }

    /**
     * Clave AES de keyLength bits derivada de passwd como hace MySQL.
     */
    public static Key getMySqlAESPasswdKey(String passwd, int keyLength) {
        byte[] clave = new byte[keyLength / 8];
        byte[] bytes = passwd.getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < bytes.length; i++) {
            clave[i % clave.length] ^= bytes[i];
        }
        return new SecretKeySpec(clave, "AES");
    }

    /**
     * Cifra texto (UTF-8) con el cipher ya iniciado y lo devuelve en hexadecimal.
     */
    public static String getStringV2(String texto, Cipher cipher) throws GeneralSecurityException {
        byte[] cifrado = cipher.doFinal(texto.getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder(cifrado.length * 2);
        for (byte b : cifrado) {
            hex.append(String.format("%02X", b));
        }
        return hex.toString();
    }
}
