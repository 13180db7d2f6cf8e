/*
 * Holds the departamento table name, its alias, its column names and their alias-qualified forms
 * as strings, built once at class load.
 */
package com.zenbera.AkasiaComandas.DataBase.Tables;

public class departamento {

    public static String tablaName = "departamento";
    public static String tablaAlias = "dptmt";
    public static String uuid_departamento = "uuid_departamento";
    public static String uuid_empresa = "uuid_empresa";
    public static String nombre_dep = "nombre_dep";
    public static String is_active = "is_active";


    /**
     * - Se construyen columnas - referencia de los alias de la tabla
     */
    public static String Alias_uuid_departamento = departamento.tablaAlias + "." + departamento.uuid_departamento;
    /**
     * uuid_departamento also appears in categoria and consumo, and the qualified forms
     * "dptmt.uuid_departamento", "ctgria.uuid_departamento" and "cnsm.uuid_departamento" keep them
     * apart in one statement.
     */
    public static String Alias_uuid_empresa = departamento.tablaAlias + "." + departamento.uuid_empresa;
    public static String Alias_nombre_dep = departamento.tablaAlias + "." + departamento.nombre_dep;
    public static String Alias_is_active = departamento.tablaAlias + "." + departamento.is_active;

}
