/*
 * Holds the empresa table name, its alias, its column names and their alias-qualified forms as
 * strings.
 */
package com.zenbera.AkasiaComandas.DataBase.Tables;

public class empresa {

    public static String tablaName = "empresa";
    public static String tablaAlias = "emp";
    public static String uuid_empresa = "uuid_empresa";
    public static String nombre_empresa = "nombre_empresa";
    public static String giro_comercial = "giro_comercial";


    /**
     * - Se construyen columnas - referencia de los alias de la tabla
     */
    public static String Alias_uuid_empresa = empresa.tablaAlias + "." + empresa.uuid_empresa;
    /**
     * Built once at class load as "emp.nombre_empresa"; uuid_empresa is shared with departamento
     * as "dptmt.uuid_empresa".
     */
    public static String Alias_nombre_empresa = empresa.tablaAlias + "." + empresa.nombre_empresa;
    public static String Alias_giro_comercial = empresa.tablaAlias + "." + empresa.giro_comercial;

}
