package com.ixdalia.util;

import java.io.IOException;

/**
 * Codifica y decodifica Base64 (alfabeto estandar, sin saltos de linea) con la forma de llamada
 * Base64.encodeBytes / Base64.decode que usa Utils.
 */
public class Base64 {

    private Base64() {
    }

    public static String encodeBytes(byte[] source) {
        return java.util.Base64.getEncoder().encodeToString(source);
    }

    /**
     * Ignora los espacios y saltos de linea; un texto que no es Base64 lanza IOException.
     */
    public static byte[] decode(String s) throws IOException {
        try {
            return java.util.Base64.getMimeDecoder().decode(s);
        } catch (IllegalArgumentException e) {
            throw new IOException(e);
        }
    }
}
