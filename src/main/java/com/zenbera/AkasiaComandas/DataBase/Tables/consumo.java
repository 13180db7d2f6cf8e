/*
 * Holds the consumo table name, its alias and its column names as strings, plus each column
 * prefixed with the alias for use in SQL text. The Alias_ values are built once, at class load,
 * from tablaAlias and the column fields above them, so they must stay below those fields. Every
 * column declared here has one Alias_ counterpart, in the same order.
 */
package com.zenbera.AkasiaComandas.DataBase.Tables;

public class consumo {


    /**
     * "cnsm" is the prefix of every Alias_ value in this class, so SQL that uses those values must
     * give the consumo table this alias.
     */
    public static String tablaName = "consumo";
    public static String tablaAlias = "cnsm";

    /**
     * Each column string equals its field name exactly. A Java field can be renamed freely as long
     * as the string is kept, but changing the string changes the SQL column used.
     */
    public static String uuid_consumo = "uuid_consumo";
    public static String uuid_comanda = "uuid_comanda";
    public static String uuid_producto = "uuid_producto";
    public static String uuid_departamento = "uuid_departamento";
    public static String uuid_producto_sucursal = "uuid_producto_sucursal";
    public static String is_active = "is_active";
    public static String sync = "sync";
    public static String cbarras = "cbarras";
    public static String codigo_sat = "codigo_sat";
    public static String nombre_producto = "nombre_producto";
    public static String unidad = "unidad";
    public static String precio_compra = "precio_compra";
    public static String cantidad = "cantidad";
    public static String precio_unitario = "precio_unitario";
    public static String tipo_precio = "tipo_precio";
    public static String importe = "importe";
    public static String impuesto_incluido = "impuesto_incluido";
    public static String tipo_factor_iva = "tipo_factor_iva";
    public static String tasa_cuota_iva = "tasa_cuota_iva";
    public static String iva_cobrado = "iva_cobrado";
    public static String tipo_factor_ieps = "tipo_factor_ieps";
    public static String tasa_cuota_ieps = "tasa_cuota_ieps";
    public static String ieps_cobrado = "ieps_cobrado";
    public static String descuento = "descuento";
    public static String total = "total";
    public static String is_inventory = "is_inventory";
    public static String is_kit = "is_kit";
    public static String is_promocion = "is_promocion";
    public static String pedir_cedula = "pedir_cedula";
    public static String puntos_lealtad = "puntos_lealtad";
    public static String tamano = "tamano";
    public static String color = "color";
    public static String marca = "marca";
    public static String modelo = "modelo";
    /**
     * These fields are public and non-final, so reassigning one changes only later reads of that
     * field, not the Alias_ strings already built from it.
     */
    public static String f_alta = "f_alta";
    public static String f_update = "f_update";
    /**
     * Last column declared; the Alias_ list below ends with its counterpart.
     */
    public static String vComentario = "vComentario";

    /**
     * - Se construyen columnas - referencia de los alias de la tabla
     */
    public static String Alias_uuid_consumo = consumo.tablaAlias + "." + consumo.uuid_consumo;
    /**
     * The value is "cnsm.uuid_comanda". comanda has a column with the same name, and the prefix
     * tells them apart when both tables are in one statement: "cnsm.uuid_comanda" against
     * "cmd.uuid_comanda".
     */
    public static String Alias_uuid_comanda = consumo.tablaAlias + "." + consumo.uuid_comanda;
    public static String Alias_uuid_producto = consumo.tablaAlias + "." + consumo.uuid_producto;
    /**
     * uuid_departamento also exists in categoria and departamento, so this qualified form,
     * "cnsm.uuid_departamento", names the consumo column when more than one of them is joined.
     */
    public static String Alias_uuid_departamento = consumo.tablaAlias + "." + consumo.uuid_departamento;
    public static String Alias_uuid_producto_sucursal = consumo.tablaAlias + "." + consumo.uuid_producto_sucursal;
    public static String Alias_is_active = consumo.tablaAlias + "." + consumo.is_active;
    public static String Alias_sync = consumo.tablaAlias + "." + consumo.sync;
    public static String Alias_cbarras = consumo.tablaAlias + "." + consumo.cbarras;
    public static String Alias_codigo_sat = consumo.tablaAlias + "." + consumo.codigo_sat;
    public static String Alias_nombre_producto = consumo.tablaAlias + "." + consumo.nombre_producto;
    public static String Alias_unidad = consumo.tablaAlias + "." + consumo.unidad;
    public static String Alias_precio_compra = consumo.tablaAlias + "." + consumo.precio_compra;
    /**
     * The cantidad column also exists in kit, and the two qualified forms are "cnsm.cantidad" and
     * "kt.cantidad".
     */
    public static String Alias_cantidad = consumo.tablaAlias + "." + consumo.cantidad;
    public static String Alias_precio_unitario = consumo.tablaAlias + "." + consumo.precio_unitario;
    public static String Alias_tipo_precio = consumo.tablaAlias + "." + consumo.tipo_precio;
    public static String Alias_importe = consumo.tablaAlias + "." + consumo.importe;
    public static String Alias_impuesto_incluido = consumo.tablaAlias + "." + consumo.impuesto_incluido;
    public static String Alias_tipo_factor_iva = consumo.tablaAlias + "." + consumo.tipo_factor_iva;
    /**
     * Example value: "cnsm.tasa_cuota_iva".
     */
    public static String Alias_tasa_cuota_iva = consumo.tablaAlias + "." + consumo.tasa_cuota_iva;
    public static String Alias_iva_cobrado = consumo.tablaAlias + "." + consumo.iva_cobrado;
    public static String Alias_tipo_factor_ieps = consumo.tablaAlias + "." + consumo.tipo_factor_ieps;
    public static String Alias_tasa_cuota_ieps = consumo.tablaAlias + "." + consumo.tasa_cuota_ieps;
    public static String Alias_ieps_cobrado = consumo.tablaAlias + "." + consumo.ieps_cobrado;
    public static String Alias_descuento = consumo.tablaAlias + "." + consumo.descuento;
    /**
     * The value is "cnsm.total". comanda's total has no qualified constant, so in a statement with
     * both tables this is the only prefixed total available.
     */
    public static String Alias_total = consumo.tablaAlias + "." + consumo.total;
    public static String Alias_is_inventory = consumo.tablaAlias + "." + consumo.is_inventory;
    public static String Alias_is_kit = consumo.tablaAlias + "." + consumo.is_kit;
    public static String Alias_is_promocion = consumo.tablaAlias + "." + consumo.is_promocion;
    public static String Alias_pedir_cedula = consumo.tablaAlias + "." + consumo.pedir_cedula;
    public static String Alias_puntos_lealtad = consumo.tablaAlias + "." + consumo.puntos_lealtad;
    public static String Alias_tamano = consumo.tablaAlias + "." + consumo.tamano;
    public static String Alias_color = consumo.tablaAlias + "." + consumo.color;
    public static String Alias_marca = consumo.tablaAlias + "." + consumo.marca;
    public static String Alias_modelo = consumo.tablaAlias + "." + consumo.modelo;
    public static String Alias_f_alta = consumo.tablaAlias + "." + consumo.f_alta;
    public static String Alias_f_update = consumo.tablaAlias + "." + consumo.f_update;
    /**
     * Last alias, "cnsm.vComentario". A column added above needs its own line here, because
     * nothing generates these values.
     */
    public static String Alias_vComentario = consumo.tablaAlias + "." + consumo.vComentario;
}
