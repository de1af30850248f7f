package com.ixdalia.modelo

/**
 * Clase modelo creada para el comentario del foro
 * @param idComentario id interno del comentario
 * @param idCreador id del creador del comentario
 * @param nombreCreador nombre del creador del comentario
 * @param apellidosCreador apellidos del creador del comentario
 * @param imagenCreador imagen del creador del comentario
 * @param fecha fecha de creaci√≥n
 * @param texto texto del comentario
 * @param isNuevo si es o no un comentario nuevo
 */
data class ComentarioForo(val idComentario:Int,
                          val idCreador:Int,
                          val nombreCreador:String,
                          val apellidosCreador:String,
                          val imagenCreador:String = "",
                          val fecha:String = "",
                          val texto:String = "",
                          var isNuevo:Boolean = false) {

    /**
     * Each part is trimmed before joining with one space; " A " and "B " give "A B", while an
     * empty surname leaves a trailing space, "A ".
     */
    val nombreCompletoCreador: String
        get() = "${nombreCreador.trim()} ${apellidosCreador.trim()}"

}
