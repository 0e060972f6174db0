/*
 * Wraps the single private preferences file share_data in static helpers shared across the app.
 * put and get handle String, Integer, Boolean and Long, picking the typed accessor from the
 * runtime type of the value or the default. putObject stores any serializable object as Base64
 * text and getObject reverses it. get with a String default would return that raw text instead.
 * Every write goes through apply, so it is queued rather than written before the call returns.
 */
package com.drametro.wuyuexin.tools;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * The app's one preference store. Strings and primitives are kept as they are; objects
 * (LoginBean, UserBean, lists, ...) are kept as the Base64 text of their Java serialization.
 */
public class SharedPrefsUtils {
    private static final String FILE_NAME = "share_data";

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object object) {
        SharedPreferences.Editor editor = getSp(context).edit();
        // The value's runtime type picks the setter. Any other type, such as null or a Float,
        // matches no branch, so apply commits an empty edit and the key keeps its old value.
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        }
        editor.apply();
    }

    /** The type of the default value decides how the stored value is read. */
    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = getSp(context);
        // The default must have the type put stored, because SharedPreferences throws
        // ClassCastException when a key holds another type. A default of any other type, or null,
        // returns null.
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        return null;
    }

    public static void putObject(Context context, String key, Object object) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // Only a serializable object graph can be written. Otherwise writeObject throws, the
            // exception is printed and nothing is stored.
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(object);
            oos.close();
            // NO_WRAP keeps the Base64 on one line, and getObject decodes with the same flag.
            getSp(context).edit().putString(key, Base64.encodeToString(bos.toByteArray(), Base64.NO_WRAP)).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Returns the object stored by putObject, or null when the key is absent. */
    public static Object getObject(Context context, String key) {
        String text = getSp(context).getString(key, null);
        if (text == null) {
            return null;
        }
        try {
            // When the text is not Base64 written by putObject, or its class cannot be read back,
            // the catch below prints the error and returns null.
            ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP)));
            Object object = ois.readObject();
            ois.close();
            return object;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void remove(Context context, String key) {
        getSp(context).edit().remove(key).apply();
    }

    public static boolean contains2(Context context, String key) {
        return getSp(context).contains(key);
    }
}
