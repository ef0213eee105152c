/*
 * Declares no attribute identifiers, so no custom attribute can be referenced through it.
 */
package com.pelnotro.sailling;

public final class R$attr {
}
