/*
 * Holds the SQL names for the sucursal table, alias suc: three bare column names and their
 * suc.-prefixed forms. DBTM_LoginData joins through this table, reaching it from usuario on
 * uuid_sucursal and going on to empresa on uuid_empresa.
 */
package com.zenbera.AkasiaComandas.DataBase.Tables;

public class sucursal {

    public static String tablaName          = "sucursal";
    public static String tablaAlias         = "suc";

    // ( fields list )

    public static String uuid_sucursal      = "uuid_sucursal";
    public static String nombre_sucursal    = "nombre_sucursal";
    public static String uuid_empresa       = "uuid_empresa";

    // ( fields alias )
    public static String Alias_uuid_sucursal    = tablaAlias + "." + uuid_sucursal;
    public static String Alias_nombre_sucursal  = tablaAlias + "." + nombre_sucursal;
    public static String Alias_uuid_empresa     = tablaAlias + "." + uuid_empresa;

}
