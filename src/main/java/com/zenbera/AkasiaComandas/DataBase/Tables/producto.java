/*
 * Holds the SQL names for the producto table: its table name, a short alias, the bare name of each
 * column, and each column prefixed with the alias and a dot. Query builders concatenate these
 * strings instead of typing names by hand. The bare names carry no table prefix, and the Alias_
 * forms need the table declared AS prd. None of the fields are final, so any code can reassign
 * them.
 */
package com.zenbera.AkasiaComandas.DataBase.Tables;

public class producto {

    public static String tablaName    = "producto";
    /**
     * Goes after AS in a FROM or JOIN clause. Every Alias_ field below is built from this value,
     * so a query that uses the Alias_ names must declare producto with exactly this alias.
     */
    public static String tablaAlias   = "prd";

    /**
     * Bare column names, each string equal to its field name. In a query that joins several tables
     * they match only where the column is unambiguous, or once tablaAlias is added in front.
     */
    public static String uuid_producto    = "uuid_producto";
    public static String nombre_producto  = "nombre_producto";
    public static String descripcion_producto     = "descripcion_producto";
    public static String uuid_departamento    = "uuid_departamento";
    public static String uuid_categoria   = "uuid_categoria";
    public static String cbarras = "cbarras";
    public static String codigo_sat = "codigo_sat";
    public static String clave_unidad = "clave_unidad";
    public static String impuesto_incluido = "impuesto_incluido";
    public static String tasa_cuota_iva = "tasa_cuota_iva";
    public static String tipo_factor_iva = "tipo_factor_iva";
    public static String tasa_cuota_ieps = "tasa_cuota_ieps";
    public static String tipo_factor_ieps = "tipo_factor_ieps";
    public static String puntos_lealtad = "puntos_lealtad";
    public static String tamano = "tamano";
    public static String color = "color";
    public static String marca = "marca";
    public static String modelo = "modelo";
    public static String is_kit = "is_kit";
    public static String is_inventory = "is_inventory";
    public static String is_active = "is_active";
    public static String pedir_cedula = "pedir_cedula";

    /**
     * Each value is computed once, when the class is initialized, from the tablaAlias value at
     * that moment. Reassigning tablaAlias later leaves these strings unchanged; for example,
     * Alias_uuid_producto stays prd.uuid_producto.
     */
    public static String Alias_uuid_producto       = tablaAlias + "." + uuid_producto ;
    public static String Alias_nombre_producto     = tablaAlias + "." + nombre_producto ;
    public static String Alias_descripcion_producto     = tablaAlias + "." + descripcion_producto ;
    public static String Alias_uuid_departamento       = tablaAlias + "." + uuid_departamento ;
    public static String Alias_uuid_categoria      = tablaAlias + "." + uuid_categoria ;
    public static String Alias_cbarras     = tablaAlias + "." + cbarras ;
    public static String Alias_codigo_sat = tablaAlias + "." + codigo_sat ;
    public static String Alias_clave_unidad = tablaAlias + "." + clave_unidad ;
    public static String Alias_impuesto_incluido = tablaAlias + "." + impuesto_incluido ;
    public static String Alias_tasa_cuota_iva = tablaAlias + "." + tasa_cuota_iva ;
    public static String Alias_tipo_factor_iva = tablaAlias + "." + tipo_factor_iva ;
    public static String Alias_tasa_cuota_ieps = tablaAlias + "." + tasa_cuota_ieps ;
    public static String Alias_tipo_factor_ieps = tablaAlias + "." + tipo_factor_ieps ;
    public static String Alias_puntos_lealtad = tablaAlias + "." + puntos_lealtad ;
    public static String Alias_tamano = tablaAlias + "." + tamano ;
    public static String Alias_color = tablaAlias + "." + color ;
    public static String Alias_marca = tablaAlias + "." + marca ;
    public static String Alias_modelo = tablaAlias + "." + modelo ;
    public static String Alias_is_kit = tablaAlias + "." + is_kit ;
    public static String Alias_is_inventory = tablaAlias + "." + is_inventory ;
    public static String Alias_is_active = tablaAlias + "." + is_active ;
    /**
     * A new column needs both a bare field above and a matching Alias_ field here before queries
     * can name it as prd.<column>.
     */
    public static String Alias_pedir_cedula = tablaAlias + "." + pedir_cedula ;


}
