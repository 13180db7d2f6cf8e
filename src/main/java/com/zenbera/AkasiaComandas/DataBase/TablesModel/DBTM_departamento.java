/*
 * Builds the SQL that lists the departments of a company enabled for one branch, with getters and
 * setters for a department's id, company id and name.
 */
package com.zenbera.AkasiaComandas.DataBase.TablesModel;

import com.zenbera.AkasiaComandas.DataBase.Tables.departamento;
import com.zenbera.AkasiaComandas.DataBase.Tables.suc_dep;

public class DBTM_departamento {

    private String uuid_departamento;
    private String uuid_empresa;
    private String nombre_dep;

    public String getNombre_dep() {
        return nombre_dep;
    }

    public void setNombre_dep(String nombre_dep) {
        this.nombre_dep = nombre_dep;
    }

    public String getUuid_departamento() {
        return uuid_departamento;
    }

    public void setUuid_departamento(String uuid_departamento) {
        this.uuid_departamento = uuid_departamento;
    }

    public String getUuid_empresa() {
        return uuid_empresa;
    }

    public void setUuid_empresa(String uuid_empresa) {
        this.uuid_empresa = uuid_empresa;
    }

    // Doubles single quotes so text can sit inside a SQL string literal
    private static String escapeSql(String _value){
        // O'Brien becomes O''Brien; a null input makes concatenation write the text null.
        return _value == null ? null : _value.replace("'", "''");
    }

    /**
     * Both the department and its branch link must be active. The link flag sits in the join
     * condition and the department flag in WHERE, and both are required. An unknown branch id
     * gives no rows.
     */
    public static String getDepartamentos(String _UUIDSucursal){

        String query = "SELECT " + departamento.Alias_uuid_departamento + ", " + departamento.Alias_uuid_empresa + ", " +
                departamento.Alias_nombre_dep + " FROM " + departamento.tablaName + " AS " + departamento.tablaAlias +
                " INNER JOIN " + suc_dep.tablaName + " AS " + suc_dep.tablaAlias + " ON (" + suc_dep.Alias_uuid_departamento +
                " = " + departamento.Alias_uuid_departamento + " AND " + suc_dep.Alias_is_active + " = 1 ) WHERE " +
                departamento.Alias_is_active + " = 1 AND " + suc_dep.Alias_uuid_sucursal + " = '" + escapeSql(_UUIDSucursal) + "' ";

        return query;

    }// End getDepartamentos

}
