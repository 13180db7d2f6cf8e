/*
 * Holds one order's fields as strings and builds SQL text from them; nothing here runs a query.
 * Two static SELECT builders return active, unpaid orders: one filters by sucursal and the user
 * uuid matched against uuidMesero, the other by order uuid. Each joins the order to its table name
 * and sums its active consumption rows. insertComanda turns the values set through the setters
 * into an INSERT, so the setters must run first, and deleteComanda builds a DELETE by order uuid.
 * Every value placed inside a literal goes through escapeSql, directly or via sqlNumber or
 * sqlText.
 */
package com.zenbera.AkasiaComandas.DataBase.TablesModel;

import com.zenbera.AkasiaComandas.DataBase.Tables.comanda;
import com.zenbera.AkasiaComandas.DataBase.Tables.consumo;
import com.zenbera.AkasiaComandas.DataBase.Tables.tblCatMesas;

public class DBTM_comanda {

    //region Variables
    private String total;
    /**
     * All fields are strings, even counts and flags; insertComanda decides per column whether a
     * value is written bare or quoted, and total and vMesaName are not part of its INSERT.
     */
    private String iTotalPersonas ;
    private String nombre_cliente ;
    private String n_ticket ;
    private String tipo_cliente ;
    private String tipo_tarifa ;
    private String pagado ;
    private String uuid_cliente ;
    private String uuidMesero ;
    private String uuid_sucursal ;
    private String uuid_mesa ;
    private String uuid_comanda ;
    /**
     * Goes through sqlNumber on insert, so "1", "0", "true" or "false" are written bare and any
     * other text is quoted; the SELECT builders only return rows where this column is 1.
     */
    private String bIsActive ;
    private String sync ;
    /**
     * Only the SELECT builders produce this, by returning tblCatMesas.Alias_vName under the
     * comanda.vMesaName alias.
     */
    private String vMesaName;
    //endregion

    //region Getters & Setters
    public String getiTotalPersonas() {
        return iTotalPersonas;
    }

    /**
     * Takes the count as text: "4" is written bare by insertComanda, while "four" fails the number
     * check and becomes the quoted literal 'four'.
     */
    public void setiTotalPersonas(String iTotalPersonas) {
        this.iTotalPersonas = iTotalPersonas;
    }

    public String getNombre_cliente() {
        return nombre_cliente;
    }

    public void setNombre_cliente(String nombre_cliente) {
        this.nombre_cliente = nombre_cliente;
    }

    public String getN_ticket() {
        return n_ticket;
    }

    public void setN_ticket(String n_ticket) {
        this.n_ticket = n_ticket;
    }

    public String getTipo_cliente() {
        return tipo_cliente;
    }

    public void setTipo_cliente(String tipo_cliente) {
        this.tipo_cliente = tipo_cliente;
    }

    public String getTipo_tarifa() {
        return tipo_tarifa;
    }

    public void setTipo_tarifa(String tipo_tarifa) {
        this.tipo_tarifa = tipo_tarifa;
    }

    public String getvMesaName() {
        return vMesaName;
    }

    public void setvMesaName(String vMesaName) {
        this.vMesaName = vMesaName;
    }

    public String getPagado() {
        return pagado;
    }

    /**
     * Both SELECT builders keep only rows whose pagado is 0, so an order inserted with "1" here is
     * never returned by them.
     */
    public void setPagado(String pagado) {
        this.pagado = pagado;
    }

    public String getUuid_cliente() {
        return uuid_cliente;
    }

    public void setUuid_cliente(String uuid_cliente) {
        this.uuid_cliente = uuid_cliente;
    }

    public String getUuidMesero() {
        return uuidMesero;
    }

    public void setUuidMesero(String uuidMesero) {
        this.uuidMesero = uuidMesero;
    }

    public String getUuid_sucursal() {
        return uuid_sucursal;
    }

    public void setUuid_sucursal(String uuid_sucursal) {
        this.uuid_sucursal = uuid_sucursal;
    }

    public String getUuid_mesa() {
        return uuid_mesa;
    }

    /**
     * insertComanda writes this into the vUUIDMesa column, and both SELECT builders inner-join it
     * to tblCatMesas, so a value with no matching table row hides the order from them.
     */
    public void setUuid_mesa(String uuid_mesa) {
        this.uuid_mesa = uuid_mesa;
    }

    public String getUuid_comanda() {
        return uuid_comanda;
    }

    /**
     * This is the key that getComandaByUUID and deleteComanda filter on.
     */
    public void setUuid_comanda(String uuid_comanda) {
        this.uuid_comanda = uuid_comanda;
    }

    public String getbIsActive() {
        return bIsActive;
    }

    public void setbIsActive(String bIsActive) {
        this.bIsActive = bIsActive;
    }

    public String getSync() {
        return sync;
    }

    public void setSync(String sync) {
        this.sync = sync;
    }

    public String getTotal() { return total; }

    public void setTotal(String total) { this.total = total; }
    //endregion

    // Doubles single quotes so a value can sit inside a quoted SQL literal; null stays null
    private static String escapeSql(String value) {
        // Example: the text it's becomes it''s, which the SQL parser reads back as a single quote
        // inside the literal.
        return value == null ? null : value.replace("'", "''");
    }

    // Writes a numeric value as a bare SQL number; anything else becomes a quoted literal
    private static String sqlNumber(String value) {
        // A null value becomes the unquoted keyword NULL, not the quoted text 'NULL'.
        if (value == null) {
            return "NULL";
        }
        // The trimmed form is used for the checks and the bare output, but the quoted fallback
        // keeps the original spacing: " 4 " gives 4, while " 4a " gives ' 4a '.
        String trimmed = value.trim();
        // Booleans are let through bare because the BigDecimal parse below would reject them and
        // quote them.
        if (trimmed.equalsIgnoreCase("true") || trimmed.equalsIgnoreCase("false")) {
            return trimmed;
        }
        try {
            // The parse only validates the text and its result is discarded, so forms BigDecimal
            // accepts, such as -2.50 or 1e3, are emitted exactly as written.
            new java.math.BigDecimal(trimmed);
            return trimmed;
        } catch (NumberFormatException e) {
            return "'" + escapeSql(value) + "'";
        }
    }

    // Writes a text value as a quoted literal, or NULL when it is unset
    private static String sqlText(String value) {
        // Unlike sqlNumber, numeric-looking text stays quoted, so a ticket value of 0012 is
        // written as '0012' and keeps its leading zeros.
        return value == null ? "NULL" : "'" + escapeSql(value) + "'";
    }

    //region getComandaBySucursal
    public static String getComandaBySucursal(String _vUUIDSucursal, String _vUUIDUsuario) {

        // The LEFT JOIN keeps orders with no active consumption rows and IFNULL turns their NULL
        // sum into 0, while the INNER JOIN drops orders whose table uuid has no tblCatMesas row.
        // The sucursal filter is on the table's sucursal column, not the order's. GROUP BY lists
        // every non-aggregated selected column, so each order yields one row; a newly selected
        // column must be added there too.
        String query = "SELECT "
                + comanda.Alias_iTotalPersonas + ", "
                + comanda.Alias_nombre_cliente + ", "
                + comanda.Alias_n_ticket + ", "
                + comanda.Alias_tipo_cliente + ", "
                + comanda.Alias_tipo_tarifa + ", "
                + comanda.Alias_pagado + ", "
                + "IFNULL(SUM(" + consumo.Alias_total + "), 0) AS " + comanda.total + ", "
                + comanda.Alias_uuid_cliente+ ", "
                + comanda.Alias_uuidMesero + ", "
                + comanda.Alias_uuid_sucursal + ", "
                + comanda.Alias_uuid_mesa + ", "
                + comanda.Alias_uuid_comanda + ", "
                + comanda.Alias_bIsActive + ", "
                + comanda.Alias_sync + ", "
                + tblCatMesas.Alias_vName + " AS " + comanda.vMesaName
                + " FROM " + comanda.tablaName + " AS " + comanda.tablaAlias
                + " INNER JOIN " + tblCatMesas.tablaName + " AS " + tblCatMesas.tablaAlias
                + " ON " + "(" + tblCatMesas.Alias_vUUIDMesa + " = " + comanda.Alias_uuid_mesa + ")"
                + " LEFT JOIN " + consumo.tablaName + " AS " + consumo.tablaAlias
                + " ON " + "(" + consumo.Alias_uuid_comanda + " = " + comanda.Alias_uuid_comanda
                + " AND " + consumo.Alias_is_active + " = 1 )"
                + " WHERE " + comanda.Alias_bIsActive + " = 1"
                + " AND " + tblCatMesas.Alias_vUUIDSucursal + " = '" + escapeSql(_vUUIDSucursal) + "'"
                + " AND " + comanda.pagado + " = 0"
                + " AND " + comanda.Alias_uuidMesero + " = '" + escapeSql(_vUUIDUsuario) + "'"
                + " GROUP BY "
                + comanda.Alias_iTotalPersonas + ", "
                + comanda.Alias_nombre_cliente + ", "
                + comanda.Alias_n_ticket + ", "
                + comanda.Alias_tipo_cliente + ", "
                + comanda.Alias_tipo_tarifa + ", "
                + comanda.Alias_pagado + ", "
                + comanda.Alias_uuid_cliente+ ", "
                + comanda.Alias_uuidMesero + ", "
                + comanda.Alias_uuid_sucursal + ", "
                + comanda.Alias_uuid_mesa + ", "
                + comanda.Alias_uuid_comanda + ", "
                + comanda.Alias_bIsActive + ", "
                + comanda.Alias_sync + ", "
                + tblCatMesas.Alias_vName + " ";

        // Only the two arguments are escaped; table, alias and column names come from the comanda,
        // consumo and tblCatMesas constants as they are.
        return query;
    }
    //endregion

    //region getComandaByUUID
    public static String getComandaByUUID(String _vUUIDComanda) {

        // Same joins, sum and grouping as getComandaBySucursal, filtered by order uuid instead of
        // sucursal and user. A paid or inactive order yields no row at all, not a row with total
        // 0.
        String query = "SELECT "
                + comanda.Alias_iTotalPersonas + ", "
                + comanda.Alias_nombre_cliente + ", "
                + comanda.Alias_n_ticket + ", "
                + comanda.Alias_tipo_cliente + ", "
                + comanda.Alias_tipo_tarifa + ", "
                + comanda.Alias_pagado + ", "
                + "IFNULL(SUM(" + consumo.Alias_total + "), 0) AS " + comanda.total + ", "
                + comanda.Alias_uuid_cliente+ ", "
                + comanda.Alias_uuidMesero + ", "
                + comanda.Alias_uuid_sucursal + ", "
                + comanda.Alias_uuid_mesa + ", "
                + comanda.Alias_uuid_comanda + ", "
                + comanda.Alias_bIsActive + ", "
                + comanda.Alias_sync + ", "
                + tblCatMesas.Alias_vName + " AS " + comanda.vMesaName
                + " FROM " + comanda.tablaName + " AS " + comanda.tablaAlias
                + " INNER JOIN " + tblCatMesas.tablaName + " AS " + tblCatMesas.tablaAlias
                + " ON " + "(" + tblCatMesas.Alias_vUUIDMesa + " = " + comanda.Alias_uuid_mesa + ")"
                + " LEFT JOIN " + consumo.tablaName + " AS " + consumo.tablaAlias
                + " ON " + "(" + consumo.Alias_uuid_comanda + " = " + comanda.Alias_uuid_comanda
                + " AND " + consumo.Alias_is_active + " = 1 )"
                + " WHERE " + comanda.Alias_bIsActive + " = 1"
                + " AND " + comanda.Alias_uuid_comanda + " = '" + escapeSql(_vUUIDComanda) + "'"
                + " AND " + comanda.Alias_pagado + " = 0"
                + " GROUP BY " + comanda.Alias_iTotalPersonas + ", "
                + comanda.Alias_nombre_cliente + ", "
                + comanda.Alias_n_ticket + ", "
                + comanda.Alias_tipo_cliente + ", "
                + comanda.Alias_tipo_tarifa + ", "
                + comanda.Alias_pagado + ", "
                + comanda.Alias_uuid_cliente+ ", "
                + comanda.Alias_uuidMesero + ", "
                + comanda.Alias_uuid_sucursal + ", "
                + comanda.Alias_uuid_mesa + ", "
                + comanda.Alias_uuid_comanda + ", "
                + comanda.Alias_bIsActive + ", "
                + comanda.Alias_sync + ", "
                + tblCatMesas.Alias_vName + " ";
        // Example: an active unpaid order with active consumption totals 120 and 30 comes back
        // with total 150, and with no active consumption rows its total is 0.
        return query;
    }
    //endregion

    //region insertComanda
    public String insertComanda() {
        // Column list and value list are positional, so keep them in the same order. uuid_mesa is
        // written to the vUUIDMesa column. iTotalPersonas, pagado, bIsActive and sync go through
        // sqlNumber. The others go through sqlText, so an unset one is stored as NULL.
        return "INSERT INTO " + comanda.tablaName + "(" +  comanda.iTotalPersonas + ", " +
                comanda.nombre_cliente + ", " +
                comanda.n_ticket + ", " +
                comanda.tipo_cliente + ", " +
                comanda.tipo_tarifa + ", " +
                comanda.pagado + ", " +
                comanda.uuid_cliente + ", " +
                comanda.uuidMesero + ", " +
                comanda.uuid_sucursal + ", " +
                comanda.vUUIDMesa + ", " +
                comanda.uuid_comanda + ", " +
                comanda.bIsActive  + ", " +
                comanda.sync +") VALUES (" +
                sqlNumber(getiTotalPersonas()) + ", " +
                sqlText(getNombre_cliente()) + ", " +
                sqlText(getN_ticket()) + ", " +
                sqlText(getTipo_cliente()) + ", " +
                sqlText(getTipo_tarifa()) + ", " +
                sqlNumber(getPagado()) + ", " +
                sqlText(getUuid_cliente()) + ", " +
                sqlText(getUuidMesero()) + ", " +
                sqlText(getUuid_sucursal()) + ", " +
                sqlText(getUuid_mesa()) + ", " +
                sqlText(getUuid_comanda()) + ", " +
                sqlNumber(getbIsActive()) + ", " +
                sqlNumber(getSync()) + ")";
    }
    //endregion

    //region deleteComanda
    public static String deleteComanda(String uuidComanda){
        // Builds a statement that removes the row itself instead of setting bIsActive to 0. It
        // uses the bare column name because the DELETE gives the table no alias, and the uuid is
        // escaped and quoted like the SELECT filters.
        String query = "DELETE FROM "
                + comanda.tablaName
                + " WHERE "
                + comanda.uuid_comanda
                + " = "
                + "'"+escapeSql(uuidComanda)+"'";
        return query;
    }
    //endregion

}
