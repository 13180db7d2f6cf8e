/*
 * Carries the user, branch and company data of one login and builds the SQL that fetches it.
 * getQueryLoginUserData selects one column for each of the eleven fields. It starts from usuario,
 * joins sucursal and then empresa, and filters by the given username and password. The fields have
 * only plain accessors, and no method in this class fills them from a query result.
 */
package com.zenbera.AkasiaComandas.DataBase.TablesModel;

import com.zenbera.AkasiaComandas.DataBase.Tables.empresa;
import com.zenbera.AkasiaComandas.DataBase.Tables.sucursal;
import com.zenbera.AkasiaComandas.DataBase.Tables.usuario;

public class DBTM_LoginData {

    /**
     * The fields cover three tables: usuario (username, password, telefono, email, nombre,
     * uuid_sucursal, uuid_usuario), sucursal (nombre_sucursal) and empresa (uuid_empresa,
     * nombre_empresa, giro_comercial).
     */
    private String username;
    private String password;
    private String uuid_empresa;
    private String nombre_empresa;
    private String telefono;
    private String email;
    private String nombre;
    private String uuid_sucursal;
    private String uuid_usuario;
    private String nombre_sucursal;
    private String giro_comercial;


    public String getNombre_sucursal() {
        return nombre_sucursal;
    }

    public void setNombre_sucursal(String nombre_sucursal) {
        this.nombre_sucursal = nombre_sucursal;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getUuid_empresa() {
        return uuid_empresa;
    }

    public void setUuid_empresa(String uuid_empresa) {
        this.uuid_empresa = uuid_empresa;
    }

    public String getNombre_empresa() {
        return nombre_empresa;
    }

    public void setNombre_empresa(String nombre_empresa) {
        this.nombre_empresa = nombre_empresa;
    }




    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getTelefono() {
        return telefono;
    }

    public void setTelefono(String telefono) {
        this.telefono = telefono;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getUuid_sucursal() {
        return uuid_sucursal;
    }

    public void setUuid_sucursal(String uid_sucursal) {
        this.uuid_sucursal = uid_sucursal;
    }

    public String getUuid_usuario() {
        return uuid_usuario;
    }

    public void setUuid_usuario(String uuid_usuario) {
        this.uuid_usuario = uuid_usuario;
    }

    public String getGiro_comercial() {
        return giro_comercial;
    }

    public void setGiro_comercial(String giro_comercial) {
        this.giro_comercial = giro_comercial;
    }

    // Doubles single quotes so the value stays inside its SQL string literal
    private static String escapeSql(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Both joins are INNER, so a user whose uuid_sucursal matches no sucursal, or whose sucursal
     * matches no empresa, yields no row even when username and password match. Both values must
     * equal the stored text under the database's string comparison. For _user ana and _pass a'b,
     * the WHERE clause reads usr.username = 'ana' AND usr.password = 'a''b'. A null argument
     * becomes the text null inside the quotes.
     */
    public static String getQueryLoginUserData(String _user, String _pass){

        // Column order in the result: the seven usuario values come first except uuid_usuario,
        // then nombre_sucursal, then the three empresa columns, and uuid_usuario comes last.
        String query = "SELECT "

                + usuario.Alias_username             + ", "
                + usuario.Alias_password             + ", "
                + usuario.Alias_telefono             + ", "
                + usuario.Alias_email                + ", "
                + usuario.Alias_nombre               + ", "
                + usuario.Alias_uuid_sucursal        + ", "
                + sucursal.Alias_nombre_sucursal     + ", "
                + empresa.Alias_nombre_empresa       + ", "
                + empresa.Alias_uuid_empresa         + ", "
                + empresa.Alias_giro_comercial       + ", "
                + usuario.Alias_uuid_usuario


                + " FROM " + usuario.tablaName + " AS " + usuario.tablaAlias
                + " INNER JOIN " + sucursal.tablaName + " AS " + sucursal.tablaAlias
                + " ON (" + usuario.Alias_uuid_sucursal + " = " + sucursal.Alias_uuid_sucursal + ")"

                + " INNER JOIN " + empresa.tablaName + " AS " + empresa.tablaAlias
                + " ON (" + sucursal.Alias_uuid_empresa + " = " + empresa.Alias_uuid_empresa + ")"

                + " WHERE "
                + usuario.Alias_username + " = " + "'" + escapeSql(_user) + "'"
                + " AND " + usuario.Alias_password + " = " + "'" + escapeSql(_pass) + "'";

        return query;

    }

}
