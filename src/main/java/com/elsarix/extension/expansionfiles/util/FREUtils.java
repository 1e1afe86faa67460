/*
 * Gives the expansion files package the shared logging helpers and adds nothing to them.
 */
package com.elsarix.extension.expansionfiles.util;

public class FREUtils extends com.elsarix.core.utils.FREUtils {
}
