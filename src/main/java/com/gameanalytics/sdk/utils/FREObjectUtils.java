/*
 * Static helpers that turn AIR runtime values (FREObject, FREArray) into Java strings, numbers,
 * lists, JSON objects and Bundles, and turn a Java string set into an ActionScript String vector.
 * The JSON and Bundle converters read the array as flat key/value pairs and use getString for each
 * element. Every helper catches the runtime's exceptions itself and prints the stack trace. It
 * then returns null, false or a partly filled result, so callers must check the value rather than
 * catch anything.
 */
package com.gameanalytics.sdk.utils;

import android.os.Bundle;

import com.adobe.fre.FREASErrorException;
import com.adobe.fre.FREArray;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FRENoSuchNameException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class FREObjectUtils {

    /**
     * Transform a set into a vector
     * @param set
     * @return vector containing all elements of the set
     */
    public static FREArray getVectorFromSet(int length, boolean fixed, Set<String> set) {
        FREArray vector = null;
        int i = 0;
        try {
            // The vector is typed "String" with the caller's length and fixed flag, and it is
            // filled from index 0 in the set's iteration order.
            vector = FREArray.newArray("String", length, fixed);
            for (String entry : set) {
                vector.setObjectAt(i++, FREObject.newObject(entry));
            }
            return vector;
        } catch (FREASErrorException e) {
            e.printStackTrace();
        } catch (FREWrongThreadException e) {
            e.printStackTrace();
        } catch (FRENoSuchNameException e) {
            e.printStackTrace();
        } catch (FREInvalidObjectException e) {
            e.printStackTrace();
        } catch (FRETypeMismatchException e) {
            e.printStackTrace();
        }
        // Reached only after one of the runtime exceptions was caught, so the caller gets null and
        // never a partly filled vector.
        return null;

    }

    /**
     * Elements alternate key, value, key, value: ["level","3","mode","hard"] becomes
     * {"level":"3","mode":"hard"}, with every value stored as a string; an empty array returns
     * null, not an empty object.
     */
    public static JSONObject getJSONObject(FREArray array){

        JSONObject result = null;
        try {
            long size = array.getLength();
            int x=0;
            if(size > 0){
                result = new JSONObject();
                String key = "";
                // Each pass uses two elements, so x moves forward by 2; a repeated key overwrites
                // the earlier value.
                while(x < size){
                    key = FREObjectUtils.getString(array.getObjectAt(x++));
                    String s = FREObjectUtils.getString(array.getObjectAt(x++));
                    result.put(key, s);
                }
            }
        } catch (FREInvalidObjectException e) {
           e.printStackTrace();
        } catch (FREWrongThreadException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Uses the same key/value pairing as getJSONObject but stores the strings in a Bundle; an
     * empty array gives null.
     */
    public static Bundle getBundle(FREArray array){

        Bundle result = null;
        try {
            long size = array.getLength();
            int x=0;
            if(size > 0){
                result = new Bundle();
                String key = "";
                while(x < size){
                    key = FREObjectUtils.getString(array.getObjectAt(x++));
                    String s = FREObjectUtils.getString(array.getObjectAt(x++));
                    result.putString(key, s);
                }
            }
        } catch (FREInvalidObjectException e) {
            e.printStackTrace();
        } catch (FREWrongThreadException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * The array is sized from the FREArray length; a slot whose element can't be read or converted
     * stays null while the rest are still filled.
     */
    public static String[] getArrayOfString(FREArray array){
        String[] result = null;
        try {
            int size = (int) array.getLength();
            result = new String[size];
            for(int i=0;i<size;i++){
                try{
                    result[i] = getString(array.getObjectAt(i));
                }catch(Exception e){
                    e.printStackTrace();
                }

            }
        } catch (FREInvalidObjectException e) {
            e.printStackTrace();
        } catch (FREWrongThreadException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Any exception, including one from a null argument, is caught and gives null, so callers must
     * handle a null Integer; getString and getDouble work the same way.
     */
    public static Integer getInt(FREObject object){
        Integer result = null;
        try {
            result = object.getAsInt();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String getString(FREObject object) {
        String result = null;
        try {
            result = object.getAsString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static Double getDouble(FREObject object){
        Double result = null;
        try {
            result = object.getAsDouble();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static Boolean getBoolean(FREObject object){
        // Unlike the other scalar getters this defaults to false, so a failed conversion can't be
        // told apart from a real false.
        Boolean result = false;
        try {
            result = object.getAsBool();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * A null array gives null. A failed getAsString adds a null entry, while an element that can't
     * be fetched is skipped, so the list can be shorter than the array.
     */
    public static List<String> getListOfString(FREArray array) {
        List<String> result = null;
        if(array != null){
            List<String> list = new ArrayList<String>();
            try {
                for(long x=0;x<array.getLength();x++){
                    try{
                        list.add(getString(array.getObjectAt(x)));
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                result = list;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }
}
