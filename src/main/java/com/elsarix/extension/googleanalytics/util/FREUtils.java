/*
 * Adds nothing to the core FREUtils; this package uses the core helpers under its own name.
 */
package com.elsarix.extension.googleanalytics.util;

public class FREUtils extends com.elsarix.core.utils.FREUtils
{
}
