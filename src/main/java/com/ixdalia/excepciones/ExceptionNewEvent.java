package com.ixdalia.excepciones;

/**
 * Excepción de NewEvent controller
 */
public class ExceptionNewEvent extends ExceptionGeneral {
    /**
     * Carried with the exception so the handler knows whether the event's fee was in cash or by
     * ticket.
     */
    boolean feeCash;

    /**
     * Constructor de {@link ExceptionNewEvent}
     * @param mensajeDevolver Mensaje de la excepción
     * @param feeCash Fee en cash
     */
    public ExceptionNewEvent(String mensajeDevolver, boolean feeCash) {
        super(mensajeDevolver);

        this.feeCash = feeCash;
    }

    /**
     * Obtiene si el fee está en efectivo
     * @return Fee en cash o en ticket
     */
    public boolean isFeeCash() {
        return feeCash;
    }


    /**
     * Establece si el fee está en efectivo
     * @param feeCash Fee en cash
     */
    public void setFeeCash(boolean feeCash) {
        this.feeCash = feeCash;
    }
}
