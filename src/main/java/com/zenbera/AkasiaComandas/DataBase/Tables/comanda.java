/*
 * Holds the comanda table name, its alias and its column names as strings, with alias-qualified
 * forms for most of them. Every Alias_ value is assembled once at class load from tablaAlias and
 * the matching column field, so they depend on being declared after those fields.
 */
package com.zenbera.AkasiaComandas.DataBase.Tables;

public class comanda {

    /**
     * The alias "cmd" is the prefix of every Alias_ value below, and SQL that uses those values
     * needs the table given this alias.
     */
    public static String tablaName = "comanda";
    public static String tablaAlias = "cmd";
    public static String iTotalPersonas = "iTotalPersonas";
    public static String nombre_cliente = "nombre_cliente";
    public static String n_ticket = "n_ticket";
    public static String tipo_cliente = "tipo_cliente";
    public static String tipo_tarifa = "tipo_tarifa";
    public static String pagado = "pagado";
    public static String uuid_cliente = "uuid_cliente";
    public static String uuidMesero = "uuidMesero";
    public static String uuid_sucursal = "uuid_sucursal";
    public static String vUUIDMesa = "vUUIDMesa";
    public static String uuid_comanda = "uuid_comanda";
    public static String bIsActive = "bIsActive";
    public static String sync = "sync";


    /**
     * - Se construyen columnas - referencia de los alias de la tabla
     */
    public static String Alias_iTotalPersonas = comanda.tablaAlias + "." + comanda.iTotalPersonas;
    /**
     * Example value: "cmd.nombre_cliente". Like every field here it is non-final, so a
     * reassignment elsewhere would change what later readers see.
     */
    public static String Alias_nombre_cliente = comanda.tablaAlias + "." + comanda.nombre_cliente;
    public static String Alias_n_ticket = comanda.tablaAlias + "." + comanda.n_ticket;
    public static String Alias_tipo_cliente = comanda.tablaAlias + "." + comanda.tipo_cliente;
    public static String Alias_tipo_tarifa = comanda.tablaAlias + "." + comanda.tipo_tarifa;
    public static String Alias_pagado = comanda.tablaAlias + "." + comanda.pagado;
    public static String Alias_uuid_cliente = comanda.tablaAlias + "." + comanda.uuid_cliente;
    public static String Alias_uuidMesero = comanda.tablaAlias + "." + comanda.uuidMesero;
    public static String Alias_uuid_sucursal = comanda.tablaAlias + "." + comanda.uuid_sucursal;
    /**
     * The field name differs from its column: the value is "cmd.vUUIDMesa", built from vUUIDMesa.
     */
    public static String Alias_uuid_mesa = comanda.tablaAlias + "." + comanda.vUUIDMesa;
    public static String Alias_uuid_comanda = comanda.tablaAlias + "." + comanda.uuid_comanda;
    public static String Alias_bIsActive = comanda.tablaAlias + "." + comanda.bIsActive;
    public static String Alias_sync = comanda.tablaAlias + "." + comanda.sync;
    /**
     * These two names have no Alias_ form and stand unqualified, as "vMesaName" and "total".
     * consumo also defines "total", so when both tables appear in one statement only the consumo
     * one has a qualified constant.
     */
    public static String vMesaName = "vMesaName";
    public static String total = "total";

}
