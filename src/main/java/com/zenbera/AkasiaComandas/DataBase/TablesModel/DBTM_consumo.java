/*
 * Builds SQL text for the order-line table of a comanda and the product listings around it, and
 * returns the text for a caller to run. An instance holds one line's values as strings, and
 * insertConsumo or updateAmountConsumo turns it into a write statement. The static methods take
 * ids or search text and return read, delete or comment-update statements. Every text value passes
 * through escapeSql and sits inside quotes. Numeric and flag values are spliced in unquoted, so
 * each must already hold a valid SQL number or null.
 */
package com.zenbera.AkasiaComandas.DataBase.TablesModel;

import android.util.Log;

import com.zenbera.AkasiaComandas.DataBase.Tables.comanda;
import com.zenbera.AkasiaComandas.DataBase.Tables.consumo;
import com.zenbera.AkasiaComandas.DataBase.Tables.imagenes_productos;
import com.zenbera.AkasiaComandas.DataBase.Tables.kit;
import com.zenbera.AkasiaComandas.DataBase.Tables.producto;
import com.zenbera.AkasiaComandas.DataBase.Tables.producto_sucursal;

/**
 * Each field holds one column value as raw text. Nothing here parses or checks it, so the caller
 * fills the fields in the form the database expects.
 */
public class DBTM_consumo {

    private String uuid_consumo;
    private String uuid_comanda;
    private String uuid_producto;
    private String uuid_departamento;
    private String uuid_producto_sucursal;
    private String cbarras;
    private String codigo_sat;
    private String nombre_producto;
    private String unidad;
    private String producto_img;
    private String precio_compra;
    private String precio_venta;
    /**
     * Quantity, prices, importe, tax amounts, descuento, total, puntos_lealtad and the is_ and
     * sync flags go into SQL without quotes, so a value like "2.5" or "1" works as a number. A
     * null field becomes the SQL keyword NULL.
     */
    private String cantidad;
    private String precio_unitario;
    private String tipo_precio;
    private String importe;
    private String impuestos_incluidos;
    private String tipo_factor_iva;
    private String tasa_cuota_iva;
    private String iva_cobrado;
    private String tipo_factor_ieps;
    private String tasa_cuota_ieps;
    private String ieps_cobrado;
    private String descuento;
    private String total;
    private String is_inventory;
    private String is_kit;
    private String is_promocion;
    private String pedir_cedula;
    private String info_adicional;
    private String puntos_lealtad;
    private String tamano;
    private String color;
    private String marca;
    private String modelo;
    private String f_alta;
    private String f_update;
    private String vComentario;
    private String is_active;
    /**
     * insertConsumo never writes existencia, producto_descripcion, productActive, producto_img or
     * precio_venta, and updateAmountConsumo does not either. They only carry values the caller
     * sets.
     */
    private String sync;
    private String existencia;
    private String producto_descripcion;
    private String productActive;

    public String getUuid_consumo() {
        return uuid_consumo;
    }

    public void setUuid_consumo(String uuid_consumo) {
        this.uuid_consumo = uuid_consumo;
    }

    public String getUuid_comanda() {
        return uuid_comanda;
    }

    public void setUuid_comanda(String uuid_comanda) {
        this.uuid_comanda = uuid_comanda;
    }

    public String getUuid_producto() {
        return uuid_producto;
    }

    public void setUuid_producto(String uuid_producto) {
        this.uuid_producto = uuid_producto;
    }

    public String getUuid_departamento() {
        return uuid_departamento;
    }

    public void setUuid_departamento(String uuid_departamento) {
        this.uuid_departamento = uuid_departamento;
    }

    public String getUuid_producto_sucursal() {
        return uuid_producto_sucursal;
    }

    public void setUuid_producto_sucursal(String uuid_producto_sucursal) {
        this.uuid_producto_sucursal = uuid_producto_sucursal;
    }

    public String getIs_active() {
        return is_active;
    }

    public void setIs_active(String is_active) {
        this.is_active = is_active;
    }

    public String getSync() {
        return sync;
    }

    public void setSync(String sync) {
        this.sync = sync;
    }

    public String getCbarras() {
        return cbarras;
    }

    public void setCbarras(String cbarras) {
        this.cbarras = cbarras;
    }

    public String getCodigo_sat() {
        return codigo_sat;
    }

    public void setCodigo_sat(String codigo_sat) {
        this.codigo_sat = codigo_sat;
    }

    public String getNombre_producto() {
        return nombre_producto;
    }

    public void setNombre_producto(String nombre_producto) {
        this.nombre_producto = nombre_producto;
    }

    public String getUnidad() {
        return unidad;
    }

    public void setUnidad(String unidad) {
        this.unidad = unidad;
    }

    public String getProducto_img() {
        return producto_img;
    }

    public void setProducto_img(String producto_img) {
        this.producto_img = producto_img;
    }

    public String getPrecio_compra() {
        return precio_compra;
    }

    public void setPrecio_compra(String precio_compra) {
        this.precio_compra = precio_compra;
    }

    public String getPrecio_venta() {
        return precio_venta;
    }

    public void setPrecio_venta(String precio_venta) {
        this.precio_venta = precio_venta;
    }

    public String getCantidad() {
        return cantidad;
    }

    public void setCantidad(String cantidad) {
        this.cantidad = cantidad;
    }

    public String getPrecio_unitario() {
        return precio_unitario;
    }

    public void setPrecio_unitario(String precio_unitario) {
        this.precio_unitario = precio_unitario;
    }

    public String getTipo_precio() {
        return tipo_precio;
    }

    public void setTipo_precio(String tipo_precio) {
        this.tipo_precio = tipo_precio;
    }

    public String getImporte() {
        return importe;
    }

    public void setImporte(String importe) {
        this.importe = importe;
    }

    public String getImpuestos_incluidos() {
        return impuestos_incluidos;
    }

    public void setImpuestos_incluidos(String impuestos_incluidos) {
        this.impuestos_incluidos = impuestos_incluidos;
    }

    public String getTipo_factor_iva() {
        return tipo_factor_iva;
    }

    public void setTipo_factor_iva(String tipo_factor_iva) {
        this.tipo_factor_iva = tipo_factor_iva;
    }

    public String getTasa_cuota_iva() {
        return tasa_cuota_iva;
    }

    public void setTasa_cuota_iva(String tasa_cuota_iva) {
        this.tasa_cuota_iva = tasa_cuota_iva;
    }

    public String getIva_cobrado() {
        return iva_cobrado;
    }

    public void setIva_cobrado(String iva_cobrado) {
        this.iva_cobrado = iva_cobrado;
    }

    public String getTipo_factor_ieps() {
        return tipo_factor_ieps;
    }

    public void setTipo_factor_ieps(String tipo_factor_ieps) {
        this.tipo_factor_ieps = tipo_factor_ieps;
    }

    public String getTasa_cuota_ieps() {
        return tasa_cuota_ieps;
    }

    public void setTasa_cuota_ieps(String tasa_cuota_ieps) {
        this.tasa_cuota_ieps = tasa_cuota_ieps;
    }

    public String getIeps_cobrado() {
        return ieps_cobrado;
    }

    public void setIeps_cobrado(String ieps_cobrado) {
        this.ieps_cobrado = ieps_cobrado;
    }

    public String getDescuento() {
        return descuento;
    }

    public void setDescuento(String descuento) {
        this.descuento = descuento;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getIs_inventory() {
        return is_inventory;
    }

    public void setIs_inventory(String is_inventory) {
        this.is_inventory = is_inventory;
    }

    public String getIs_kit() {
        return is_kit;
    }

    public void setIs_kit(String is_kit) {
        this.is_kit = is_kit;
    }

    public String getIs_promocion() {
        return is_promocion;
    }

    public void setIs_promocion(String is_promocion) {
        this.is_promocion = is_promocion;
    }

    public String getPedir_cedula() {
        return pedir_cedula;
    }

    public void setPedir_cedula(String pedir_cedula) {
        this.pedir_cedula = pedir_cedula;
    }

    public String getInfo_adicional() {
        return info_adicional;
    }

    public void setInfo_adicional(String info_adicional) {
        this.info_adicional = info_adicional;
    }

    public String getPuntos_lealtad() {
        return puntos_lealtad;
    }

    public void setPuntos_lealtad(String puntos_lealtad) {
        this.puntos_lealtad = puntos_lealtad;
    }

    public String getTamano() {
        return tamano;
    }

    public void setTamano(String tamano) {
        this.tamano = tamano;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getMarca() {
        return marca;
    }

    public void setMarca(String marca) {
        this.marca = marca;
    }

    public String getModelo() {
        return modelo;
    }

    public void setModelo(String modelo) {
        this.modelo = modelo;
    }

    public String getF_alta() {
        return f_alta;
    }

    public void setF_alta(String f_alta) {
        this.f_alta = f_alta;
    }

    public String getF_update() {
        return f_update;
    }

    public void setF_update(String f_update) {
        this.f_update = f_update;
    }

    public String getvComentario() {
        return vComentario;
    }

    public void setvComentario(String vComentario) {
        this.vComentario = vComentario;
    }

    public String getExistencia() {
        return existencia;
    }

    public void setExistencia(String existencia) {
        this.existencia = existencia;
    }

    public String getProducto_descripcion() {
        return producto_descripcion;
    }

    public void setProducto_descripcion(String producto_descripcion) {
        this.producto_descripcion = producto_descripcion;
    }

    public String getProductActive() {
        return productActive;
    }

    public void setProductActive(String productActive) {
        this.productActive = productActive;
    }

    // Doubles single quotes so user text can sit inside a SQL string literal
    private static String escapeSql(String _value){
        // Turns O'Brien into O''Brien so the quote cannot end the literal early. A null input
        // returns null, and string concatenation then writes the text null between the quotes, so
        // the stored value is the word null and not SQL NULL.
        return _value == null ? null : _value.replace("'", "''");
    }

    /**
     * Returns the query for the active lines of one comanda, and only if that comanda's mesero
     * matches _vUUIDUsuario; otherwise the result is empty. The inner joins to producto_sucursal
     * and producto drop any line whose branch product or product row is gone. The image left join
     * gives '' when a product has no image, but gives one row per image when it has several. The
     * computed active column is 1 only when both the product and its branch row are active, and a
     * null cantidad reads as 0.
     */
    public static String getConsumoByUUIDComanda(String _vUUIDComanda, String _vUUIDUsuario){

        String query = "SELECT " + consumo.Alias_uuid_consumo + ", " + consumo.Alias_uuid_comanda + ", " + consumo.Alias_uuid_producto + ", " +
                consumo.Alias_uuid_producto_sucursal + ", " + consumo.Alias_uuid_departamento + ", " + producto_sucursal.Alias_uuid_sucursal + ", " +
                consumo.Alias_cbarras + ", " + consumo.Alias_codigo_sat + ", " + consumo.Alias_nombre_producto + ", IFNULL(" +
                producto.Alias_descripcion_producto + ", '') AS " + producto.descripcion_producto + ", " + consumo.Alias_unidad + ", IFNULL( " +
                imagenes_productos.Alias_src + ", '') AS " + imagenes_productos.src + ", " +
                consumo.Alias_precio_compra + ", " + consumo.Alias_precio_unitario + ", " + consumo.Alias_total + ", " +
                consumo.Alias_importe + ", IFNULL( " + consumo.Alias_cantidad + ", 0 ) AS " + consumo.cantidad + ", " +
                consumo.Alias_impuesto_incluido + ", " + consumo.Alias_tipo_factor_iva + ", " +
                consumo.Alias_tasa_cuota_iva + ", " + consumo.Alias_iva_cobrado + ", " + consumo.Alias_tipo_factor_ieps + ", "
                + consumo.Alias_tasa_cuota_ieps + ", " + consumo.Alias_ieps_cobrado + ", " + consumo.Alias_is_inventory + ", "
                + consumo.Alias_is_kit + ", " + consumo.Alias_is_promocion + ", " + consumo.Alias_tamano + ", " +
                consumo.Alias_color + ", " + consumo.Alias_marca + ", " + consumo.Alias_modelo + ", IFNULL(" +
                consumo.Alias_vComentario + ", '') AS " + consumo.vComentario + ", " + producto_sucursal.Alias_existencia + ", CASE WHEN (" +
                producto.Alias_is_active + " = 1 AND " + producto_sucursal.Alias_is_active + " = 1 ) THEN 1 ELSE 0 END AS " + producto.is_active + " FROM " +
                consumo.tablaName + " AS " + consumo.tablaAlias + " INNER JOIN " + comanda.tablaName + " AS " + comanda.tablaAlias + " ON ( " +
                comanda.Alias_uuid_comanda + " = " + consumo.Alias_uuid_comanda + ") INNER JOIN " +
                producto_sucursal.tablaName + " AS " + producto_sucursal.tablaAlias + " ON ( " + consumo.Alias_uuid_producto_sucursal +
                " = " + producto_sucursal.Alias_uuid_producto_sucursal + ") INNER JOIN " + producto.tablaName + " AS " + producto.tablaAlias + " ON (" +
                producto.Alias_uuid_producto + " = " + producto_sucursal.Alias_uuid_producto + ") LEFT JOIN " +
                imagenes_productos.tablaName + " AS " + imagenes_productos.tablaAlias + " ON( " +
                imagenes_productos.Alias_uuid_producto + " = " + producto.Alias_uuid_producto + ") WHERE " +
                consumo.Alias_is_active + " = 1 AND " + consumo.Alias_uuid_comanda + " = '" + escapeSql(_vUUIDComanda) + "' AND " +
                comanda.Alias_uuidMesero + " = '" + escapeSql(_vUUIDUsuario) + "' ";

        return query;

    }// End getConsumoByUUIDComanda

    /**
     * _uuidDepartamento and _uuidCategoria must not be null, because compareTo would throw. An
     * empty string means no filter on that field. The consumo join puts the comanda id in its ON
     * clause, not in WHERE, so products not yet ordered still appear, with a null uuid_consumo and
     * cantidad 0. AND binds tighter than OR, so a product passes when both active flags are 1 or
     * when it already has a line in this comanda. An inactive product that was already ordered
     * stays visible. An empty _searchString gives LIKE '%%', which matches every non-null name.
     * Any % or _ in the search text still acts as a wildcard, since escapeSql only doubles quotes.
     */
    public static String getProductsBySucursal(String _vUUIDSucursal, String _vUUIDComanda, String _searchString,
                                               String _uuidDepartamento, String _uuidCategoria){

        String departamentoFilter = "", categoriaFilter = "";

        if(_uuidDepartamento.compareTo("") != 0){
            departamentoFilter += " AND " + producto.Alias_uuid_departamento + " = '" + escapeSql(_uuidDepartamento) + "' ";
        }

        if(_uuidCategoria.compareTo("") != 0){
            categoriaFilter += " AND " + producto.Alias_uuid_categoria + " = '" + escapeSql(_uuidCategoria) + "' ";
        }

        String query = "SELECT " + consumo.Alias_uuid_consumo + ", " + consumo.Alias_uuid_comanda + ", " +
                producto.Alias_uuid_producto + ", " + producto_sucursal.Alias_uuid_producto_sucursal + ", " + producto.Alias_uuid_departamento +
                ", " + producto_sucursal.Alias_uuid_sucursal + ", " + producto.Alias_cbarras + ", " + producto.Alias_codigo_sat +
                ", " + producto.Alias_nombre_producto + ", IFNULL(" + producto.Alias_descripcion_producto + ", '') AS " + producto.descripcion_producto + ", " +
                producto.Alias_clave_unidad + ", " + producto_sucursal.Alias_precio_compra + ", " + producto_sucursal.Alias_precio_venta + ", IFNULL( " +
                consumo.Alias_cantidad + ", 0 ) AS " + consumo.cantidad + ", " + producto.Alias_impuesto_incluido +
                ", " + producto.Alias_tipo_factor_iva + ", " + producto.Alias_tasa_cuota_iva + ", " + producto.Alias_tipo_factor_ieps + ", " +
                producto.Alias_tasa_cuota_ieps + ", " + producto.Alias_is_inventory + ", " + producto.Alias_is_kit + ", " +
                producto_sucursal.Alias_bIsPromotion + ", " + producto.Alias_tamano + ", " + producto.Alias_color + ", " +
                producto.Alias_marca + ", " + producto.Alias_modelo + ", " + producto.Alias_puntos_lealtad + ", " +
                producto.Alias_pedir_cedula + ", IFNULL( " + imagenes_productos.Alias_src + ", '') AS " + imagenes_productos.src +  ", "
                + producto_sucursal.Alias_existencia + ", CASE WHEN (" + producto.Alias_is_active + " = 1 AND " + producto_sucursal.Alias_is_active +
                " = 1 ) THEN 1 ELSE 0 END AS " + producto.is_active + " FROM " + producto.tablaName + " AS " + producto.tablaAlias + " INNER JOIN " + producto_sucursal.tablaName + " AS " +
                producto_sucursal.tablaAlias + " ON( " + producto.Alias_uuid_producto + " = " + producto_sucursal.Alias_uuid_producto +
                ") LEFT JOIN " + consumo.tablaName + " AS " + consumo.tablaAlias + " ON( " + consumo.Alias_uuid_producto_sucursal + " = " + producto_sucursal.Alias_uuid_producto_sucursal +
                " AND " + consumo.Alias_is_active + " = 1 AND " + consumo.Alias_uuid_comanda + " = '" + escapeSql(_vUUIDComanda) + "' ) LEFT JOIN " +
                imagenes_productos.tablaName + " AS " + imagenes_productos.tablaAlias + " ON( " + imagenes_productos.Alias_uuid_producto + " = " + producto.Alias_uuid_producto + ") WHERE " +
                producto_sucursal.Alias_uuid_sucursal +  " = '" + escapeSql(_vUUIDSucursal) + "' AND (" +
                producto_sucursal.Alias_is_active + " = 1 AND " + producto.Alias_is_active + " = 1 OR " + consumo.Alias_uuid_consumo + " IS NOT NULL ) AND " +
                producto.Alias_nombre_producto + " LIKE '%" + escapeSql(_searchString) + "%' " + departamentoFilter + categoriaFilter;

        return query;

    }

    /**
     * Rewrites only the amount columns, plus f_update and sync, of the row whose uuid_consumo
     * equals this instance's. The caller must set every one of those fields first. An unset
     * numeric field writes NULL into its column, and an unset uuid matches no row.
     */
    public String updateAmountConsumo(){

        String query = "UPDATE " + consumo.tablaName + " SET " + consumo.f_update + " = '" + escapeSql(getF_update()) + "', " +
                consumo.sync + " = " + getSync() + ", " + consumo.importe + " = " + getImporte() + ", " +
                consumo.cantidad + " = " + getCantidad() + ", " + consumo.iva_cobrado + " = " + getIva_cobrado() + ", " +
                consumo.ieps_cobrado + " = " + getIeps_cobrado() + ", " + consumo.total + " = " +
                getTotal() + " WHERE " + consumo.uuid_consumo + " = '" + escapeSql(getUuid_consumo()) + "' ";

        return query;

    }

    /**
     * Reads the stock column of one branch product by its id, and gives no row when the id is
     * unknown.
     */
    public static String getExistenciaByProductSucursal(String _vUUIDProductoSucursal){

        String query = "SELECT " + producto_sucursal.Alias_existencia + " FROM " + producto_sucursal.tablaName + " AS " + producto_sucursal.tablaAlias +
                " WHERE " + producto_sucursal.Alias_uuid_producto_sucursal + " = '" + escapeSql(_vUUIDProductoSucursal) + "' ";

        return query;

    }

    /**
     * Works out how many complete kits the branch can build. For each component, stock divided by
     * the quantity one kit needs is floored, and the smallest result wins. For example, stock 10
     * at 3 per kit gives 3 and stock 5 at 2 per kit gives 2, so the answer is 2. When the kit has
     * no component stocked in that branch, MIN is NULL and IFNULL returns 0.
     */
    public static String getExistenciaByKit(String _vUUIDProducto, String _vUUIDSucursal){

        String query = "SELECT IFNULL(MIN( FLOOR((" + producto_sucursal.Alias_existencia + " / " + kit.Alias_cantidad +
                "))), 0) AS " + producto_sucursal.existencia + " FROM " + kit.tablaName + " AS " + kit.tablaAlias + " INNER JOIN " +
                producto_sucursal.tablaName + " AS " + producto_sucursal.tablaAlias + " ON(" +
                producto_sucursal.Alias_uuid_producto + " = " + kit.Alias_uuid_producto + ") WHERE " +
                kit.Alias_uuid_producto_kit + " = '" + escapeSql(_vUUIDProducto) + "' AND " + producto_sucursal.Alias_uuid_sucursal + " = '" + escapeSql(_vUUIDSucursal) + "' ";

        // Writes the full query to logcat under the existenciasKit tag each time this method is
        // called.
        Log.d("existenciasKit", query);

        return query;

    }

    /**
     * Checks whether a branch product already has a line in the comanda. It does not filter on
     * is_active, so a deactivated line still counts as present. The caller decides from whether
     * any row comes back.
     */
    public static String getProductInComanda(String _vUUIDComanda, String _vUUIDProductoSucursal){

        String query = "SELECT  " + consumo.Alias_uuid_comanda + ", " + consumo.Alias_uuid_producto_sucursal + "  FROM " + consumo.tablaName + " AS " +
                consumo.tablaAlias + " WHERE " + consumo.Alias_uuid_comanda + " = '" + escapeSql(_vUUIDComanda) + "' AND " +
                consumo.Alias_uuid_producto_sucursal + " = '" + escapeSql(_vUUIDProductoSucursal) + "' ";

        return query;

    }

    /**
     * The column list and the VALUES list must stay in the same order, one for one. Adding or
     * moving a column on one side only shifts every later value into the wrong column or breaks
     * the statement. Text columns, including both tasa_cuota fields and all ids, are quoted and
     * escaped. Amounts and flags are unquoted. uuid_consumo is not generated here, so the caller
     * must set a unique id before calling.
     */
    public String insertConsumo(){

        String query = "INSERT INTO " + consumo.tablaName + " (" + consumo.cbarras + ", " + consumo.codigo_sat + ", " +
                consumo.nombre_producto + ", " + consumo.unidad + ", " + consumo.precio_compra + ", " + consumo.cantidad + ", " +
                consumo.precio_unitario + ", " + consumo.tipo_precio + ", " + consumo.importe + ", " +
                consumo.tipo_factor_iva + ", " + consumo.tasa_cuota_iva + ", " + consumo.iva_cobrado + ", " +
                consumo.tipo_factor_ieps + ", " + consumo.tasa_cuota_ieps + ", " + consumo.ieps_cobrado + ", " +
                consumo.descuento + ", " + consumo.total + ", " + consumo.is_inventory + ", " + consumo.is_kit + ", " +
                consumo.impuesto_incluido + ", " + consumo.is_promocion + ", " + consumo.puntos_lealtad + ", " +
                consumo.pedir_cedula + ", " + consumo.tamano + ", " + consumo.color + ", " + consumo.marca +
                ", " + consumo.modelo + ", " + consumo.f_alta + ", " + consumo.is_active + ", " + consumo.uuid_comanda +
                ", " + consumo.uuid_producto + ", " + consumo.uuid_departamento + ", " + consumo.uuid_producto_sucursal + ", " +
                consumo.uuid_consumo + ", " + consumo.sync + ") VALUES ('" + escapeSql(getCbarras()) + "', '" + escapeSql(getCodigo_sat()) + "', '" +
                escapeSql(getNombre_producto()) + "', '" + escapeSql(getUnidad()) + "', " + getPrecio_compra() + ", " + getCantidad() + ", " +
                getPrecio_unitario() + ", '" + escapeSql(getTipo_precio()) + "', " + getImporte() + ", '" + escapeSql(getTipo_factor_iva()) + "', '" +
                escapeSql(getTasa_cuota_iva()) + "', " + getIva_cobrado() + ", '" + escapeSql(getTipo_factor_ieps()) + "', '" + escapeSql(getTasa_cuota_ieps()) + "', " +
                getIeps_cobrado() + ", " + getDescuento() + ", " + getTotal() + ", " + getIs_inventory() + ", " + getIs_kit() + ", " +
                getImpuestos_incluidos() + ", " + getIs_promocion() + ", " +  getPuntos_lealtad() + ", " + getPedir_cedula() +
                ", '" + escapeSql(getTamano()) + "', '" + escapeSql(getColor()) + "', '" + escapeSql(getMarca()) + "', '" + escapeSql(getModelo()) + "', '" + escapeSql(getF_alta()) + "', " +
                getIs_active() + ", '" + escapeSql(getUuid_comanda()) + "', '" + escapeSql(getUuid_producto()) + "', '" + escapeSql(getUuid_departamento()) +
                "', '" + escapeSql(getUuid_producto_sucursal()) + "', '" + escapeSql(getUuid_consumo()) + "', " + getSync() + " )";

        return query;

    }

    /**
     * Removes the row outright rather than clearing is_active. Queries that filter on the active
     * flag therefore never see it again, and neither does getProductInComanda.
     */
    public static String deleteConsumo(String _vUUIDConsumo){

        String query = "DELETE FROM " + consumo.tablaName + " WHERE " + consumo.uuid_consumo + " = '" + escapeSql(_vUUIDConsumo) + "' ";

        return query;

    }

    /**
     * Replaces only the comment text of one line, leaving f_update and sync as they were. A null
     * comment is stored as the text null, and an empty string stores ''.
     */
    public static String updateComments(String _vUUIDConsumo, String _vComments){

        String query = "UPDATE " + consumo.tablaName + " SET " + consumo.vComentario + " = '" + escapeSql(_vComments) + "' WHERE " +
                consumo.uuid_consumo + " = '" + escapeSql(_vUUIDConsumo) + "' ";

        return query;

    }

}// End DBTM_consumo
