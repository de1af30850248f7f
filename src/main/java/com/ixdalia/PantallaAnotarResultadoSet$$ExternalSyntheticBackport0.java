/*
 * Declares an empty public final class with no fields or methods.
 */
package com.ixdalia;

public final class PantallaAnotarResultadoSet$$ExternalSyntheticBackport0 {
}
