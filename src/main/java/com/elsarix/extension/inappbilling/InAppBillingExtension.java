/*
 * AIR entry point for in-app billing: every createContext call returns a new InAppBillingContext,
 * whatever the type, and initialize and dispose do nothing.
 */
package com.elsarix.extension.inappbilling;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class InAppBillingExtension implements FREExtension {

    @Override
    public void initialize() {
    }

    @Override
    public FREContext createContext(String contextType) {
        return new InAppBillingContext();
    }

    @Override
    public void dispose() {
    }
}
