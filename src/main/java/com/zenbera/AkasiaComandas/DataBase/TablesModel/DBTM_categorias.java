/*
 * Holds one category row and builds the SQL that lists a department's categories. getCategorias
 * returns uuid_departamento, nombre_categoria and uuid_categoria, in that order, for the active
 * categories whose department equals the argument.
 */
package com.zenbera.AkasiaComandas.DataBase.TablesModel;

import com.zenbera.AkasiaComandas.DataBase.Tables.categoria;

public class DBTM_categorias{

    private String nombre_categoria;
    private String uuid_categoria;
    private String uuid_departamento;
    /**
     * Kept as a String, even though the query compares the is_active column to the number 1.
     */
    private String is_active;



    public String getNombre_categoria() {
        return nombre_categoria;
    }

    public void setNombre_categoria(String nombre_categoria) {
        this.nombre_categoria = nombre_categoria;
    }

    public String getUuid_categoria() {
        return uuid_categoria;
    }

    public void setUuid_categoria(String uuid_categoria) {
        this.uuid_categoria = uuid_categoria;
    }

    public String getUuid_departamento() {
        return uuid_departamento;
    }

    public void setUuid_departamento(String uuid_departamento) {
        this.uuid_departamento = uuid_departamento;
    }

    public String getIs_active() {
        return is_active;
    }

    public void setIs_active(String is_active) {
        this.is_active = is_active;
    }

    // Doubles single quotes so the value stays inside its SQL string literal
    private static String escapeSql(String value) {
        return value == null ? null : value.replace("'", "''");
    }


    /**
     * For _uuidDepartamento d1, the WHERE clause ends with uuid_departamento = 'd1', after the
     * is_active = 1 test. A null argument is concatenated as the text null inside the quotes.
     */
    public static String getCategorias(String _uuidDepartamento){
        String query = "SELECT " + categoria.Alias_uuid_departamento + ", " + categoria.Alias_nombre_categoria + ", " + categoria.Alias_uuid_categoria + " FROM " + categoria.tablaName + " AS " + categoria.tablaAlias + " WHERE " +categoria.Alias_is_active + " = 1 AND " + categoria.Alias_uuid_departamento + " = '" + escapeSql(_uuidDepartamento) +  "' ";

        return query;
    }
}
