/*
 * Holds the SQL names for the producto_sucursal table, alias prdSuc: the bare column names and the
 * same names prefixed with prdSuc. for aliased queries. The uuid_producto and uuid_sucursal
 * strings equal the column names used in producto and sucursal, so a query can join on them.
 */
package com.zenbera.AkasiaComandas.DataBase.Tables;

public class producto_sucursal {

    public static String tablaName              = "producto_sucursal";
    public static String tablaAlias             = "prdSuc";

    public static String uuid_producto_sucursal     = "uuid_producto_sucursal";
    public static String uuid_producto              = "uuid_producto";
    public static String existencia                 = "existencia";
    public static String precio_venta               = "precio_venta";
    public static String precio_compra              = "precio_compra";
    /**
     * The Java name ends in Promotion, but the string, and so the column that is queried, is
     * bIsPromocion.
     */
    public static String bIsPromotion               = "bIsPromocion";
    public static String uuid_sucursal              = "uuid_sucursal";
    public static String is_active                  = "is_active";

    /**
     * Built at class initialization from tablaAlias, so each value reads prdSuc.<column>; for
     * example, Alias_precio_venta is prdSuc.precio_venta.
     */
    public static String Alias_uuid_producto_sucursal    = tablaAlias + "." + uuid_producto_sucursal;
    public static String Alias_uuid_producto             = tablaAlias + "." + uuid_producto;
    public static String Alias_existencia                = tablaAlias + "." + existencia;
    public static String Alias_precio_venta              = tablaAlias + "." + precio_venta;
    public static String Alias_precio_compra             = tablaAlias + "." + precio_compra;
    public static String Alias_bIsPromotion              = tablaAlias + "." + bIsPromotion;
    public static String Alias_uuid_sucursal             = tablaAlias + "." + uuid_sucursal;
    public static String Alias_is_active                 = tablaAlias + "." + is_active;

}
