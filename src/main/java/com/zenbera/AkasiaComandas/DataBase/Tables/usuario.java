/*
 * Holds the SQL names for the usuario table, alias usr, with bare and usr.-prefixed forms of its
 * seven columns. DBTM_LoginData selects from this table and matches the login against its username
 * and password columns.
 */
package com.zenbera.AkasiaComandas.DataBase.Tables;

public class usuario {

    // ( fields list )

    public static String tablaName  = "usuario";

    /**
     * Every Alias_ field below is concatenated from this value when the class loads, so any query
     * that uses them must declare usuario AS usr.
     */
    public static String tablaAlias = "usr";

    public static String username       = "username";
    public static String telefono       = "telefono";
    public static String email          = "email";
    public static String nombre         = "nombre";
    public static String password       = "password";
    public static String uuid_sucursal  = "uuid_sucursal";
    public static String uuid_usuario   = "uuid_usuario";

    // ( alias  )

    public static String Alias_username         = tablaAlias + "." + username;
    public static String Alias_telefono         = tablaAlias + "." + telefono;
    public static String Alias_email            = tablaAlias + "." + email;
    public static String Alias_nombre           = tablaAlias + "." + nombre;
    public static String Alias_password         = tablaAlias + "." + password;
    public static String Alias_uuid_sucursal    = tablaAlias + "." + uuid_sucursal;
    public static String Alias_uuid_usuario     = tablaAlias + "." + uuid_usuario;

}
