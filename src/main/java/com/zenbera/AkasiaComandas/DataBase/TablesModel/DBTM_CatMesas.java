/*
 * Holds one mesa row (its id and display name) and builds SQL text for mesa lookups.
 * getCatMesasBySucursal lists a branch's active mesas that have no open comanda, and getMesaBusy
 * lists the open comandas of one mesa. Both methods put caller values into quoted literals through
 * escapeSql.
 */
package com.zenbera.AkasiaComandas.DataBase.TablesModel;

import com.zenbera.AkasiaComandas.DataBase.Tables.comanda;
import com.zenbera.AkasiaComandas.DataBase.Tables.tblCatMesas;

public class DBTM_CatMesas {
    private String vMesaName;

    public String getvUUIDMesa() {
        return vUUIDMesa;
    }

    public void setvUUIDMesa(String vUUIDMesa) {

        this.vUUIDMesa = vUUIDMesa;
    }



    private String vUUIDMesa;


    public String getvMesaName() {
        return vMesaName;
    }

    public void setvMesaName(String vMesaName) {
        this.vMesaName = vMesaName;
    }

    // Doubles single quotes so the value stays inside its SQL string literal
    private static String escapeSql(String value) {
        return value == null ? null : value.replace("'", "''");
    }


    /**
     * The LEFT JOIN matches only a comanda that is active and has pagado = 0. Keeping the rows
     * whose comanda id IS NULL therefore leaves the mesas with no such comanda. For _searchString
     * ter, the filter reads cMsa.vName LIKE '%ter%'. An empty string matches any non-null name,
     * and a null argument is concatenated as the text null.
     */
    public static String getCatMesasBySucursal(String _uuidSucursal, String _searchString){
        String query = "SELECT "
                + tblCatMesas.Alias_vUUIDMesa + ", "
                + tblCatMesas.Alias_vName
                + "  FROM " + tblCatMesas.tablaName + " AS " + tblCatMesas.tablaAlias
                + " LEFT JOIN " + comanda.tablaName + " AS " + comanda.tablaAlias + " ON (" + comanda.Alias_uuid_mesa + " = " + tblCatMesas.Alias_vUUIDMesa + " AND " + comanda.pagado + " = 0 " + " AND " +  comanda.Alias_bIsActive + " = 1 " + ")"
                + " WHERE " +  tblCatMesas.Alias_vUUIDSucursal + " = '"  + escapeSql(_uuidSucursal) + "'" + " AND " +  tblCatMesas.Alias_bIsActive + " = 1"
                + " AND (" + tblCatMesas.Alias_vName + " LIKE '%" + escapeSql(_searchString) + "%' )"
                + " AND " + comanda.Alias_uuid_comanda + " IS NULL " ;

        return query;
    }

    /**
     * Returns one row for each active comanda with pagado = 0 on that mesa, so an empty result
     * means the mesa is free.
     */
    public static String getMesaBusy(String _uuidMesa){
        String query = "SELECT "
                + comanda.Alias_uuid_comanda
                + " FROM " + comanda.tablaName + " AS " + comanda.tablaAlias
                + " WHERE " +  comanda.Alias_uuid_mesa + " = '"  + escapeSql(_uuidMesa) + "' AND " + comanda.Alias_bIsActive + " = 1 AND " + comanda.pagado + " = 0 ";

        return query;
    }

}
