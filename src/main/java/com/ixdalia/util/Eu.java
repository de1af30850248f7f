package com.ixdalia.util;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Eu {
    /**
     * Genera una cadena codificada para la seguridad
     *
     * @param str
     * @param c
     * @return
     */
    public static String getStringV2(String str, Cipher c) throws Exception {
        // Uses the platform default charset. The cipher must already be initialised, and doFinal
        // also resets it for reuse.
        byte[] text = str.getBytes();
        byte[] textEncrypted = c.doFinal(text);

        String passEncrypt = bin2Hex(textEncrypted);

        return passEncrypt;
    }

    /**
     * Pasa de binario a hexadecimal
     *
     * @param bin
     * @return
     */
    public static String bin2Hex(byte[] bin) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bin) {
            // Adding 0x100 forces three hex digits, and the first is then dropped. For example,
            // 0x0A gives "10a" and becomes "0a", so every byte yields two characters.
            sb.append(Integer.toHexString((b & 0xFF) + 0x100).substring(1));
        }
        return sb.toString();
    }

    /**
     * Crea una clave para el cifrado
     *
     * @param passwd
     * @param size
     * @return
     */
    public static SecretKeySpec getMySqlAESPasswdKey(String passwd, int size) {
        byte[] passwdBytes = passwd.getBytes();
        // For example, size 128 gives a 16-byte key. Password bytes past that wrap around and
        // overwrite from index 0. Key bytes the password never reaches stay 0.
        int keySize = size / 8;
        byte[] keyBytes = new byte[keySize];
        for (int i = 0, j = 0; i < passwdBytes.length; i++, j++) {
            if (j == keySize) {
                j = 0;
            }
            keyBytes[j] = passwdBytes[i];
        }
        return new SecretKeySpec(keyBytes, "AES");
    }
}
