/*
 * Holds the imagenes_productos table name, its alias and two column names, each also qualified by
 * the alias.
 */
package com.zenbera.AkasiaComandas.DataBase.Tables;

public class imagenes_productos {

    public static String tablaName = "imagenes_productos";
    public static String tablaAlias = "imgsPrdts";
    public static String src = "src";
    public static String uuid_producto = "uuid_producto";


    /**
     * - Se construyen columnas - referencia de los alias de la tabla
     */
    public static String Alias_src = imagenes_productos.tablaAlias + "." + imagenes_productos.src;
    /**
     * The value is "imgsPrdts.uuid_producto", which keeps it apart from the same-named columns in
     * kit and consumo.
     */
    public static String Alias_uuid_producto = imagenes_productos.tablaAlias + "." + imagenes_productos.uuid_producto;

}
