/*
 * Amigo is a Participante subclass that adds no members of its own.
 */
package com.ixdalia.modelo

class Amigo : Participante()
