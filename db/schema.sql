-- The tables and columns the app's queries read and write (DataBase/Tables, TablesModel, ESThreads).
-- Uuids are text, flags 1/0, money and rates decimals.
DROP TABLE IF EXISTS consumo, kit, imagenes_productos, producto_sucursal, producto, categoria,
    suc_dep, departamento, comanda, cliente, tblCatMesas, usuario, sucursal, empresa;

CREATE TABLE empresa (
    uuid_empresa   VARCHAR(36) PRIMARY KEY,
    nombre_empresa VARCHAR(100) NOT NULL,
    giro_comercial VARCHAR(100)
);

CREATE TABLE sucursal (
    uuid_sucursal   VARCHAR(36) PRIMARY KEY,
    nombre_sucursal VARCHAR(100) NOT NULL,
    uuid_empresa    VARCHAR(36) NOT NULL
);

CREATE TABLE usuario (
    uuid_usuario  VARCHAR(36) PRIMARY KEY,
    username      VARCHAR(50) NOT NULL,
    password      VARCHAR(100) NOT NULL,
    nombre        VARCHAR(100),
    email         VARCHAR(100),
    telefono      VARCHAR(20),
    uuid_sucursal VARCHAR(36) NOT NULL
);

CREATE TABLE tblCatMesas (
    vUUIDMesa     VARCHAR(36) PRIMARY KEY,
    vUUIDSucursal VARCHAR(36) NOT NULL,
    vName         VARCHAR(50) NOT NULL,
    bIsActive     TINYINT NOT NULL DEFAULT 1
);

CREATE TABLE cliente (
    uuid_cliente VARCHAR(36) PRIMARY KEY,
    razon_social VARCHAR(150) NOT NULL,
    is_active    TINYINT NOT NULL DEFAULT 1
);

CREATE TABLE comanda (
    uuid_comanda   VARCHAR(36) PRIMARY KEY,
    iTotalPersonas INT NOT NULL,
    nombre_cliente VARCHAR(150),
    n_ticket       VARCHAR(20),
    tipo_cliente   VARCHAR(50),
    tipo_tarifa    VARCHAR(50),
    pagado         TINYINT NOT NULL DEFAULT 0,
    uuid_cliente   VARCHAR(36),
    uuidMesero     VARCHAR(36) NOT NULL,
    uuid_sucursal  VARCHAR(36) NOT NULL,
    vUUIDMesa      VARCHAR(36) NOT NULL,
    bIsActive      TINYINT NOT NULL DEFAULT 1,
    sync           TINYINT NOT NULL DEFAULT 0
);

CREATE TABLE departamento (
    uuid_departamento VARCHAR(36) PRIMARY KEY,
    uuid_empresa      VARCHAR(36) NOT NULL,
    nombre_dep        VARCHAR(100) NOT NULL,
    is_active         TINYINT NOT NULL DEFAULT 1
);

CREATE TABLE suc_dep (
    uuid_sucursal     VARCHAR(36) NOT NULL,
    uuid_departamento VARCHAR(36) NOT NULL,
    is_active         TINYINT NOT NULL DEFAULT 1,
    PRIMARY KEY (uuid_sucursal, uuid_departamento)
);

CREATE TABLE categoria (
    uuid_categoria    VARCHAR(36) PRIMARY KEY,
    uuid_departamento VARCHAR(36) NOT NULL,
    nombre_categoria  VARCHAR(100) NOT NULL,
    is_active         TINYINT NOT NULL DEFAULT 1
);

CREATE TABLE producto (
    uuid_producto        VARCHAR(36) PRIMARY KEY,
    nombre_producto      VARCHAR(150) NOT NULL,
    descripcion_producto VARCHAR(255),
    uuid_departamento    VARCHAR(36),
    uuid_categoria       VARCHAR(36),
    cbarras              VARCHAR(50),
    codigo_sat           VARCHAR(20),
    clave_unidad         VARCHAR(10),
    impuesto_incluido    TINYINT NOT NULL DEFAULT 0,
    tipo_factor_iva      VARCHAR(10),
    tasa_cuota_iva       DECIMAL(10,6) NOT NULL DEFAULT 0,
    tipo_factor_ieps     VARCHAR(10),
    tasa_cuota_ieps      DECIMAL(10,6) NOT NULL DEFAULT 0,
    puntos_lealtad       DECIMAL(12,4) NOT NULL DEFAULT 0,
    tamano               VARCHAR(50),
    color                VARCHAR(50),
    marca                VARCHAR(50),
    modelo               VARCHAR(50),
    is_kit               TINYINT NOT NULL DEFAULT 0,
    is_inventory         TINYINT NOT NULL DEFAULT 0,
    is_active            TINYINT NOT NULL DEFAULT 1,
    pedir_cedula         TINYINT NOT NULL DEFAULT 0
);

CREATE TABLE producto_sucursal (
    uuid_producto_sucursal VARCHAR(36) PRIMARY KEY,
    uuid_producto          VARCHAR(36) NOT NULL,
    uuid_sucursal          VARCHAR(36) NOT NULL,
    existencia             INT NOT NULL DEFAULT 0,
    precio_venta           DECIMAL(12,4) NOT NULL DEFAULT 0,
    precio_compra          DECIMAL(12,4) NOT NULL DEFAULT 0,
    bIsPromocion           TINYINT NOT NULL DEFAULT 0,
    is_active              TINYINT NOT NULL DEFAULT 1
);

CREATE TABLE kit (
    uuid_producto_kit VARCHAR(36) NOT NULL,
    uuid_producto     VARCHAR(36) NOT NULL,
    cantidad          INT NOT NULL DEFAULT 1
);

CREATE TABLE imagenes_productos (
    uuid_producto VARCHAR(36) NOT NULL,
    src           VARCHAR(255)
);

CREATE TABLE consumo (
    uuid_consumo           VARCHAR(36) PRIMARY KEY,
    uuid_comanda           VARCHAR(36) NOT NULL,
    uuid_producto          VARCHAR(36) NOT NULL,
    uuid_departamento      VARCHAR(36),
    uuid_producto_sucursal VARCHAR(36) NOT NULL,
    is_active              TINYINT NOT NULL DEFAULT 1,
    sync                   TINYINT NOT NULL DEFAULT 0,
    cbarras                VARCHAR(50),
    codigo_sat             VARCHAR(20),
    nombre_producto        VARCHAR(150),
    unidad                 VARCHAR(10),
    precio_compra          DECIMAL(12,4) NOT NULL DEFAULT 0,
    cantidad               INT NOT NULL DEFAULT 0,
    precio_unitario        DECIMAL(12,4) NOT NULL DEFAULT 0,
    tipo_precio            VARCHAR(10),
    importe                DECIMAL(12,4) NOT NULL DEFAULT 0,
    impuesto_incluido      TINYINT NOT NULL DEFAULT 0,
    tipo_factor_iva        VARCHAR(10),
    tasa_cuota_iva         DECIMAL(10,6) NOT NULL DEFAULT 0,
    iva_cobrado            DECIMAL(12,4) NOT NULL DEFAULT 0,
    tipo_factor_ieps       VARCHAR(10),
    tasa_cuota_ieps        DECIMAL(10,6) NOT NULL DEFAULT 0,
    ieps_cobrado           DECIMAL(12,4) NOT NULL DEFAULT 0,
    descuento              DECIMAL(12,4) NOT NULL DEFAULT 0,
    total                  DECIMAL(12,4) NOT NULL DEFAULT 0,
    is_inventory           TINYINT NOT NULL DEFAULT 0,
    is_kit                 TINYINT NOT NULL DEFAULT 0,
    is_promocion           TINYINT NOT NULL DEFAULT 0,
    pedir_cedula           TINYINT NOT NULL DEFAULT 0,
    puntos_lealtad         DECIMAL(12,4) NOT NULL DEFAULT 0,
    tamano                 VARCHAR(50),
    color                  VARCHAR(50),
    marca                  VARCHAR(50),
    modelo                 VARCHAR(50),
    f_alta                 DATETIME,
    f_update               DATETIME,
    vComentario            VARCHAR(255)
);
