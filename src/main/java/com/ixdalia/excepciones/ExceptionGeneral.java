package com.ixdalia.excepciones;

/**
 * Excepción general para excepciones en Ixdalia
 */
public class ExceptionGeneral extends Exception {

    /**
     * The message lives in this field, not in Throwable, because the constructor passes nothing to
     * super.
     */
    String mensajeDevolver;

    /**
     * Constructor de {@link com.ixdalia.excepciones.ExceptionGeneral}
     * @param mensajeDevolver Mensaje de la excepción
     */
    public ExceptionGeneral(String mensajeDevolver){
        this.mensajeDevolver = mensajeDevolver;
    }

    /**
     * Obtiene el mensaje de excepción
     * @return Mensaje de excepción
     */
    public String getMessage()
    {
        return mensajeDevolver;
    }

    /**
     * Obtiene descripción de la excepción
     * @return descripción de la excepción
     */
    public String toString()
    {
        // Returns only the message, without the class name that Throwable would put in front.
        return mensajeDevolver;
    }
}
