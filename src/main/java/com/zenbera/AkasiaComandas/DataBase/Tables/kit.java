/*
 * Holds the kit table name, its alias, its column names and their alias-qualified forms as
 * strings, built once at class load.
 */
package com.zenbera.AkasiaComandas.DataBase.Tables;

public class kit {

    public static String tablaName = "kit";
    public static String tablaAlias = "kt";
    public static String uuid_kit = "uuid_kit";
    public static String uuid_producto_kit = "uuid_producto_kit";
    public static String uuid_producto = "uuid_producto";
    public static String cantidad = "cantidad";
    public static String is_active = "is_active";


    /**
     * - Se construyen columnas - referencia de los alias de la tabla
     */
    public static String Alias_uuid_kit = kit.tablaAlias + "." + kit.uuid_kit;
    /**
     * kit names two product columns, uuid_producto_kit and uuid_producto. Their qualified forms,
     * "kt.uuid_producto_kit" and "kt.uuid_producto", keep them apart from each other and from
     * "cnsm.uuid_producto" in a joined statement.
     */
    public static String Alias_uuid_producto_kit = kit.tablaAlias + "." + kit.uuid_producto_kit;
    public static String Alias_uuid_producto = kit.tablaAlias + "." + kit.uuid_producto;
    public static String Alias_cantidad = kit.tablaAlias + "." + kit.cantidad;
    public static String Alias_is_active = kit.tablaAlias + "." + kit.is_active;

}
