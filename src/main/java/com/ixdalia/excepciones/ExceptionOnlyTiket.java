package com.ixdalia.excepciones;

/**
 * Excepción de crear eventos solo con ticket
 */
public class ExceptionOnlyTiket extends ExceptionGeneral{
    /**
     * Constructor de {@link ExceptionOnlyTiket}
     * @param mensajeDevolver Mensaje de la excepción
     */
    public ExceptionOnlyTiket(String mensajeDevolver) {
        // Adds no state; callers tell it apart from ExceptionGeneral only by its type.
        super(mensajeDevolver);
    }
}
