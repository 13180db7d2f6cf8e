/*
 * Holds the SQL names for the suc_dep table, alias sd, whose three columns are uuid_sucursal,
 * uuid_departamento and is_active. Each bare name also has an sd.-prefixed form.
 */
package com.zenbera.AkasiaComandas.DataBase.Tables;

public class suc_dep {

    public static String tablaName      = "suc_dep";
    public static String tablaAlias     = "sd";

    // ( fields list )

    public static String uuid_sucursal      = "uuid_sucursal";
    public static String uuid_departamento  = "uuid_departamento";
    public static String is_active          = "is_active";

    // ( alias  )

    public static String Alias_uuid_sucursal     = tablaAlias + "." + uuid_sucursal;
    public static String Alias_uuid_departamento = tablaAlias + "." + uuid_departamento;
    public static String Alias_is_active         = tablaAlias + "." + is_active;

}
