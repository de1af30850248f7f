package com.ixdalia.modelo

class ContactoTelefono (val idInternoTelefono : String) {
    /**
     * Reads never return null: an unset or null name comes back as an empty string.
     */
    var nombre : String? = null
        get() = field ?: ""
    val telefonos = arrayListOf<String>()
    val emails = arrayListOf<String>()
    var mandar: String = ""

    /**
     * Método que añade un email al contacto
     * @param email El email a añadir
     */
    fun addEmail(email: String){
        // Duplicates are kept; nothing checks the address first.
        emails.add(email)
    }

    /**
     * Método que añade un teléfono al contacto
     * @param telefono El teléfono a añadir
     */
    fun addTelefono(telefono: String){
        telefonos.add(telefono)
    }

    var idPlayer:String? = null
}
