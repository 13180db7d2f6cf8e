/*
 * Holds the SQL names for the tblCatMesas table, alias cMsa, with bare and cMsa.-prefixed forms of
 * its four columns. DBTM_CatMesas uses them to list a branch's active mesas and to join each mesa
 * to comanda on vUUIDMesa.
 */
package com.zenbera.AkasiaComandas.DataBase.Tables;

public class tblCatMesas {

    public static String tablaName     = "tblCatMesas";

    public static String tablaAlias    = "cMsa";

    public static String vUUIDMesa         = "vUUIDMesa";
    public static String vUUIDSucursal         = "vUUIDSucursal";
    public static String vName     = "vName";
    public static String bIsActive        = "bIsActive";

    // ( fields alias )

    public static String Alias_vUUIDMesa          = tablaAlias + "." + vUUIDMesa;
    public static String Alias_vUUIDSucursal       = tablaAlias + "." + vUUIDSucursal;
    public static String Alias_vName      = tablaAlias + "." + vName;
    public static String Alias_bIsActive         = tablaAlias + "." + bIsActive;

}
