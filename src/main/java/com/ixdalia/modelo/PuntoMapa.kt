package com.ixdalia.modelo

/**
 * Equality covers all six fields, including the geocoding flag and address.
 */
data class PuntoMapa (@JvmField var latitud: Double, @JvmField var longitud: Double,
                      @JvmField var titulo: String,
                      @JvmField var subtitulo: String,

                      // Si es de una dirección y necesitamos obtener lat/lng vamos a hacer un geocode antes de mostrarlo en el mapa
                      @JvmField var isNecesarioObtenerLatitudLongitudAntes: Boolean,
                      @JvmField var direccionParaGeocoding: String)
