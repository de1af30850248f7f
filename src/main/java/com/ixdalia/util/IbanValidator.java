package com.ixdalia.util;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.Map;

/**
 * Checks the country-specific length and the mod-97 checksum. Only the countries listed below are
 * accepted.
 */
public class IbanValidator {

    // Mapa que define la longitud de IBAN para cada país
    private static final Map<String, Integer> IBAN_LENGTHS = new HashMap<>();

    static {
        IBAN_LENGTHS.put("AL", 28); // Albania
        IBAN_LENGTHS.put("AD", 24); // Andorra
        IBAN_LENGTHS.put("AT", 20); // Austria
        IBAN_LENGTHS.put("BE", 16); // Bélgica
        IBAN_LENGTHS.put("BA", 20); // Bosnia y Herzegovina
        IBAN_LENGTHS.put("BG", 22); // Bulgaria
        IBAN_LENGTHS.put("HR", 21); // Croacia
        IBAN_LENGTHS.put("CY", 28); // Chipre
        IBAN_LENGTHS.put("CZ", 24); // República Checa
        IBAN_LENGTHS.put("DK", 18); // Dinamarca
        IBAN_LENGTHS.put("EE", 20); // Estonia
        IBAN_LENGTHS.put("FI", 18); // Finlandia
        IBAN_LENGTHS.put("FR", 27); // Francia
        IBAN_LENGTHS.put("DE", 22); // Alemania
        IBAN_LENGTHS.put("GR", 27); // Grecia
        IBAN_LENGTHS.put("HU", 28); // Hungría
        IBAN_LENGTHS.put("IS", 26); // Islandia
        IBAN_LENGTHS.put("IE", 22); // Irlanda
        IBAN_LENGTHS.put("IT", 27); // Italia
        IBAN_LENGTHS.put("LV", 21); // Letonia
        IBAN_LENGTHS.put("LT", 20); // Lituania
        IBAN_LENGTHS.put("LU", 20); // Luxemburgo
        IBAN_LENGTHS.put("MT", 31); // Malta
        IBAN_LENGTHS.put("MC", 27); // Mónaco
        IBAN_LENGTHS.put("NL", 18); // Países Bajos
        IBAN_LENGTHS.put("NO", 15); // Noruega
        IBAN_LENGTHS.put("PL", 28); // Polonia
        IBAN_LENGTHS.put("PT", 25); // Portugal
        IBAN_LENGTHS.put("RO", 24); // Rumanía
        IBAN_LENGTHS.put("SM", 27); // San Marino
        IBAN_LENGTHS.put("RS", 22); // Serbia
        IBAN_LENGTHS.put("ES", 24); // España
        IBAN_LENGTHS.put("SE", 24); // Suecia
        IBAN_LENGTHS.put("CH", 21); // Suiza
        IBAN_LENGTHS.put("GB", 22); // Reino Unido
    }

    // Método para validar un IBAN
    public static boolean isValidIban(String iban) {
        // Rejects null and very short input before substring.
        if (iban == null || iban.length() < 2) {
            return false;
        }

        // Quitar espacios y tomar el código de país en mayúsculas
        iban = iban.replaceAll("\\s", "");
        // Checked again because whitespace removal can shrink the string. For example, " E "
        // becomes "E".
        if (iban.length() < 2) {
            return false;
        }
        // Only the country code is uppercased for the lookup. Later letters may stay lowercase,
        // since getNumericValue maps 'a' and 'A' both to 10.
        String countryCode = iban.substring(0, 2).toUpperCase();

        // Verificar si el código de país está en el mapa y la longitud es correcta
        if (!IBAN_LENGTHS.containsKey(countryCode) || iban.length() != IBAN_LENGTHS.get(countryCode)) {
            return false;
        }

        // Mover los primeros 4 caracteres al final
        iban = iban.substring(4) + iban.substring(0, 4);

        // Reemplazar las letras por números (A=10, B=11, ...)
        StringBuilder ibanNumericSb = new StringBuilder();
        for (int i = 0; i < iban.length(); i++) {
            char c = iban.charAt(i);
            if (Character.isDigit(c)) {
                ibanNumericSb.append(c);
            } else if (Character.isLetter(c)) {
                // Letters A to Z map to 10 to 35, so each letter adds two digits. For example, E
                // becomes 14 and S becomes 28. Characters that are neither digits nor letters are
                // skipped.
                int value = Character.getNumericValue(c);
                if (value < 10 || value > 35) {
                    return false;
                }
                ibanNumericSb.append(value);
            }
        }

        // Convertir el IBAN a un número grande y aplicar el módulo 97
        BigInteger ibanNumeric = new BigInteger(ibanNumericSb.toString());
        // The IBAN is valid only when the remainder is exactly 1.
        return ibanNumeric.mod(BigInteger.valueOf(97)).intValue() == 1;
    }
}
