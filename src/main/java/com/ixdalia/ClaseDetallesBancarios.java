/*
 * Holds payout details, either a PayPal id or a bank account with its holder and bank name, and
 * splits the account number into fixed-width parts. The constructor decides once whether the
 * number is an IBAN, and every split getter shifts its positions by the resulting 4-character
 * offset.
 */
package com.ixdalia;

public class ClaseDetallesBancarios {
    String paypal, numeroCuenta;
    String beneficiario;
    String nombreEntidad;
    boolean isIBAN;
    private int offsetCodigoPais;


    public ClaseDetallesBancarios(String paypal, String numeroCuenta, String beneficiario, String nombreEntidad){
        this.paypal = paypal;
        this.numeroCuenta = numeroCuenta;

        // Con mas de 20 caracteres se considera IBAN y los 4 primeros son el codigo de pais
        isIBAN = ((numeroCuenta != null) && (numeroCuenta.length() > 20));
        // The split getters need at least offset+20 characters. A 24-character IBAN yields the
        // country at 0-4, then parts at 4-8, 8-12, 12-14 and 14-24, while a 20-character number
        // starts at 0. A shorter non-empty number makes substring throw, and a null or empty
        // number makes each getter return null.
        offsetCodigoPais = (isIBAN)?4:0;

        this.beneficiario = beneficiario;
        this.nombreEntidad = nombreEntidad;
    }

    public String getCodigoPais(){
        return ((numeroCuenta != null) && (!numeroCuenta.isEmpty()) && isIBAN)?numeroCuenta.substring(0, 4):null;
    }
    public String getOficinaSimple(){
        return ((numeroCuenta != null) && (!numeroCuenta.isEmpty()))?numeroCuenta.substring(offsetCodigoPais, offsetCodigoPais+4):null;
    }
    public String getEntidadSimple(){
        return ((numeroCuenta != null) && (!numeroCuenta.isEmpty()))?numeroCuenta.substring(offsetCodigoPais+4, offsetCodigoPais+8):null;
    }
    public String getControlSimple(){
        return ((numeroCuenta != null) && (!numeroCuenta.isEmpty()))?numeroCuenta.substring(offsetCodigoPais+8, offsetCodigoPais+10):null;
    }
    public String getCuentaSimple(){
        return ((numeroCuenta != null) && (!numeroCuenta.isEmpty()))?numeroCuenta.substring(offsetCodigoPais+10, offsetCodigoPais+20):null;
    }

    public String getPaypal(){ return this.paypal; }

    public void setPaypal(String idPaypal){ this.paypal = idPaypal; }


    public String getNumeroCuenta() {
        return numeroCuenta;
    }

    public void setNumeroCuenta(String numeroCuenta) {
        this.numeroCuenta = numeroCuenta;
    }


    public String getBeneficiario() {
        return beneficiario;
    }

    public void setBeneficiario(String beneficiario) {
        this.beneficiario = beneficiario;
    }

    public String getNombreEntidad() {
        return nombreEntidad;
    }

    public void setNombreEntidad(String nombreEntidad) {
        this.nombreEntidad = nombreEntidad;
    }
}
