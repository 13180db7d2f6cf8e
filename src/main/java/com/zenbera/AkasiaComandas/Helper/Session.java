/*
 * Keeps the signed-in user's data in a private SharedPreferences file, keyed by the names of the
 * sessionKeys constants. createSession writes eleven login fields in one commit, and getSession
 * rebuilds a DBTM_LoginData from those same eleven keys. setSessionKey and getSessionKeyValue
 * write or read any single key. isActive counts a stored, non-empty UUID_USUARIO as a live
 * session, and destroy wipes the whole file.
 */
package com.zenbera.AkasiaComandas.Helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenbera.AkasiaComandas.DataBase.TablesModel.DBTM_LoginData;

public class Session {
    /**
     * Each writing method replaces this with a fresh editor before its puts, so no pending edit
     * carries over from one call to the next.
     */
    private SharedPreferences.Editor editor;
    private final SharedPreferences sessionData;
    /**
     * Every Session instance opens this same file, so separate instances see each other's
     * committed values.
     */
    private static final String PREFERENCES_FILE = "Akasia_comandas_session";

    /**
     * Keys are stored through toString(), which for these constants is the constant name. Renaming
     * a constant leaves values saved under the old name unreachable.
     */
    public enum sessionKeys {
        UUID_USUARIO,
        NOMBRE,
        USER_NAME,
        EMAIL,
        TELEFONO,
        GIROCOMERCIAL,
        UUID_SUCURSAL,
        NOMBRE_SUCURSAL,
        UUID_EMPRESA,
        NOMBRE_EMPRESA,
        /**
         * UUID_COMANDA and the three MESASPEDIDOS keys are neither written by createSession nor
         * read by getSession. In this class only setSessionKey and getSessionKeyValue touch them.
         */
        UUID_COMANDA,
        MESASPEDIDOS_PRODUCTS_SEARCH_STRING,
        MESASPEDIDOS_DEPARTAMENTOS_FILTER,
        MESASPEDIDOS_CATEGORIA_FILTER,
        PASSWORD
    }

    public Session(Context context) {
        sessionData = context.getSharedPreferences(PREFERENCES_FILE, Context.MODE_PRIVATE);
    }

    public void createSession(DBTM_LoginData data) {
        editor = sessionData.edit();
        editor.putString(sessionKeys.UUID_USUARIO.toString(), data.getUuid_usuario());
        editor.putString(sessionKeys.PASSWORD.toString(), data.getPassword());
        editor.putString(sessionKeys.USER_NAME.toString(), data.getUsername());
        editor.putString(sessionKeys.NOMBRE.toString(), data.getNombre());
        editor.putString(sessionKeys.EMAIL.toString(), data.getEmail());
        editor.putString(sessionKeys.TELEFONO.toString(), data.getTelefono());
        editor.putString(sessionKeys.UUID_SUCURSAL.toString(), data.getUuid_sucursal());
        editor.putString(sessionKeys.NOMBRE_SUCURSAL.toString(), data.getNombre_sucursal());
        editor.putString(sessionKeys.UUID_EMPRESA.toString(), data.getUuid_empresa());
        editor.putString(sessionKeys.NOMBRE_EMPRESA.toString(), data.getNombre_empresa());
        editor.putString(sessionKeys.GIROCOMERCIAL.toString(), data.getGiro_comercial());
        // commit writes synchronously and its boolean result is ignored. The eleven puts above
        // land together in this single write.
        editor.commit();
    }

    /**
     * Set a session value (K -> V)
     * @param key the Key to set value
     * @param value the value to add
     */
    public void setSessionKey(sessionKeys key, String value){
        editor = sessionData.edit();
        editor.putString(key.toString(), value);
        editor.commit();
    }

    /**
     * Obtiene el valor de una llave en especifico
     * @param key la llave que se esta buscando
     * @return el valor de la llave
     */
    public String getSessionKeyValue(sessionKeys key){
        // A key that was never written yields "" rather than null, so a caller cannot tell a
        // missing key from one stored as an empty string.
        return sessionData.getString(key.toString(),"");
    }

    /**
     * A key absent from the file comes back as "". After destroy, for example, every field set
     * here is an empty string.
     */
    public DBTM_LoginData getSession() {
        DBTM_LoginData data = new DBTM_LoginData();
        data.setUsername(sessionData.getString(sessionKeys.USER_NAME.toString(), ""));
        data.setPassword(sessionData.getString(sessionKeys.PASSWORD.toString(), ""));
        data.setTelefono(sessionData.getString(sessionKeys.TELEFONO.toString(), ""));
        data.setEmail(sessionData.getString(sessionKeys.EMAIL.toString(), ""));
        data.setNombre(sessionData.getString(sessionKeys.NOMBRE.toString(), ""));
        data.setUuid_usuario(sessionData.getString(sessionKeys.UUID_USUARIO.toString(), ""));
        data.setUuid_sucursal(sessionData.getString(sessionKeys.UUID_SUCURSAL.toString(), ""));
        data.setNombre_sucursal(sessionData.getString(sessionKeys.NOMBRE_SUCURSAL.toString(), ""));
        data.setUuid_empresa(sessionData.getString(sessionKeys.UUID_EMPRESA.toString(), ""));
        data.setNombre_empresa(sessionData.getString(sessionKeys.NOMBRE_EMPRESA.toString(), ""));
        data.setGiro_comercial(sessionData.getString(sessionKeys.GIROCOMERCIAL.toString(), ""));

        return data;
    }

    public boolean isActive() {
        // compareTo returns 0 only for equal strings, so this is true exactly when a non-empty
        // user UUID is stored. After destroy the default "" makes it false.
        return (sessionData.getString( sessionKeys.UUID_USUARIO.toString(), "").compareTo("")) != 0;
    }

    public void destroy() {
        editor = sessionData.edit();
        // clear removes every key in the file, including the comanda and filter keys, not only the
        // eleven login fields.
        editor.clear();
        editor.commit();
    }

}
