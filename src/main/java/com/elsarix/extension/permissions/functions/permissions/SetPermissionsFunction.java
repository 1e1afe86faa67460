/*
 * Native function that replaces the controller's permission set with the strings from the array in
 * args[0]; later status and request calls use that set.
 */
package com.elsarix.extension.permissions.functions.permissions;

import com.adobe.fre.FREArray;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.permissions.PermissionsContext;
import com.elsarix.extension.permissions.util.FREUtils;

public class SetPermissionsFunction implements FREFunction {

    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        FREObject result = null;

        try {
            PermissionsContext aneContext = (PermissionsContext) context;
            boolean success = false;
            if (aneContext.v) {
                // An argument that is not an array fails this cast; the exception is handled and
                // the function returns null.
                FREArray permissionsArray = (FREArray) args[0];
                String[] permissions = FREUtils.GetObjectAsArrayOfStrings(permissionsArray);
                // The controller accepts any array, so the result is true whenever this line is
                // reached.
                success = aneContext.controller().setPermissions(permissions);
            }
            result = FREObject.newObject(success);
        } catch (Exception e) {
            FREUtils.handleException(e);
        }

        return result;
    }
}
