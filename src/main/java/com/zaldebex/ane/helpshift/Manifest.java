/*
 * Empty final class with no members, so it declares nothing.
 */
package com.zaldebex.ane.helpshift;

public final class Manifest {
}
