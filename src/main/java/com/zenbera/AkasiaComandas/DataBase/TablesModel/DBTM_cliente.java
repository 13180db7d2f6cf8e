/*
 * Holds one client's id and name and builds the SQL that lists clients. getClientes takes no
 * input, so nothing needs escaping. It returns the uuid_cliente column, then the razon_social
 * column, for every row with is_active = 1.
 */
package com.zenbera.AkasiaComandas.DataBase.TablesModel;

import com.zenbera.AkasiaComandas.DataBase.Tables.cliente;

public class DBTM_cliente {

    private String uuid_cliente;
    private String nombre_cliente;


    public String getUuid_cliente() {
        return uuid_cliente;
    }

    public void setUuid_cliente(String uuid_cliente) {
        this.uuid_cliente = uuid_cliente;
    }

    public String getNombre_cliente() {
        return nombre_cliente;
    }

    public void setNombre_cliente(String nombre_cliente) {
        this.nombre_cliente = nombre_cliente;
    }

    /**
     * The name column read here is razon_social; no column called nombre_cliente appears in the
     * query.
     */
    public static String getClientes(){

        String query = "SELECT "
                + cliente.Alias_uuid_cliente + ", "
                + cliente.Alias_razon_social
                + " FROM " + cliente.tablaName + " AS " + cliente.tablaAlias
                + " WHERE " + cliente.Alias_is_active + " = 1 ";

        return query;
    }



}
