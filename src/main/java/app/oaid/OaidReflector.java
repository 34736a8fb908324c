/*
 * Reflectively loads one provider class once, at class initialization, creates an instance of it,
 * and keeps that instance and its getOAID(Context) Method in static fields for other code to use.
 */
package app.oaid;

import android.content.Context;
import android.util.Log;

import java.lang.reflect.Method;

public abstract class OaidReflector {
    public static final Class idProviderClass;
    public static final Object idProviderInstance;
    public static final Method getOaidMethod;

    static {
        Class<?> cls = null;
        Object newInstance = null;
        Method oaidMethod = null;
        try {
            cls = Class.forName("com.android.id.impl.IdProviderImpl");
            newInstance = cls.newInstance();
            cls.getMethod("getUDID", Context.class);
            oaidMethod = cls.getMethod("getOAID", Context.class);
            cls.getMethod("getVAID", Context.class);
            cls.getMethod("getAAID", Context.class);
        } catch (Exception e) {
            // Any exception is only logged. Fields set before the failure keep their values, so a
            // missing getUDID leaves getOaidMethod null while the class and instance are still
            // set.
            Log.e("IdentifierManager", "reflect exception!", e);
        }
        idProviderClass = cls;
        idProviderInstance = newInstance;
        getOaidMethod = oaidMethod;
    }
}
