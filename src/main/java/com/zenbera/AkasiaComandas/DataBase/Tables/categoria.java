/*
 * Holds the categoria table name, its query alias, its column names as strings, and the same
 * columns prefixed with the alias for use in SQL text.
 */
package com.zenbera.AkasiaComandas.DataBase.Tables;

public class categoria {

    public static String tablaName = "categoria";
    public static String tablaAlias = "ctgria";
    public static String nombre_categoria = "nombre_categoria";
    public static String uuid_categoria = "uuid_categoria";
    public static String uuid_departamento = "uuid_departamento";
    public static String is_active = "is_active";


    /**
     * - Se construyen columnas - referencia de los alias de la tabla
     */
    public static String Alias_nombre_categoria = categoria.tablaAlias + "." + categoria.nombre_categoria;
    /**
     * Each Alias_ value is built once at class load, as in "ctgria.uuid_categoria". These lines
     * must stay below the fields they read, or they read null and give "null.uuid_categoria".
     */
    public static String Alias_uuid_categoria = categoria.tablaAlias + "." + categoria.uuid_categoria;
    public static String Alias_uuid_departamento = categoria.tablaAlias + "." + categoria.uuid_departamento;
    public static String Alias_is_active = categoria.tablaAlias + "." + categoria.is_active;

}
