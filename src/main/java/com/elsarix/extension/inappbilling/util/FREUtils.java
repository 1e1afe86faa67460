/*
 * Package-local name for the core FREUtils helpers; it adds nothing.
 */
package com.elsarix.extension.inappbilling.util;

public class FREUtils extends com.elsarix.core.utils.FREUtils {
}
