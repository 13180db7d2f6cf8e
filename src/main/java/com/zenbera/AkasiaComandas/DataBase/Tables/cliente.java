/*
 * Holds the cliente table name, its alias, its column names and their alias-qualified forms as
 * strings.
 */
package com.zenbera.AkasiaComandas.DataBase.Tables;

public class cliente {

    public static String tablaName = "cliente";
    public static String tablaAlias = "clnt";
    public static String uuid_cliente = "uuid_cliente";
    public static String razon_social = "razon_social";
    public static String is_active = "is_active";


    /**
     * - Se construyen columnas - referencia de los alias de la tabla
     */
    public static String Alias_uuid_cliente = cliente.tablaAlias + "." + cliente.uuid_cliente;
    /**
     * Built once at class load as "clnt.razon_social"; later reassigning tablaAlias does not
     * change it.
     */
    public static String Alias_razon_social = cliente.tablaAlias + "." + cliente.razon_social;
    public static String Alias_is_active = cliente.tablaAlias + "." + cliente.is_active;

}
