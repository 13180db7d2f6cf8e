DELETE FROM consumo;
DELETE FROM kit;
DELETE FROM imagenes_productos;
DELETE FROM producto_sucursal;
DELETE FROM producto;
DELETE FROM categoria;
DELETE FROM suc_dep;
DELETE FROM departamento;
DELETE FROM comanda;
DELETE FROM cliente;
DELETE FROM tblCatMesas;
DELETE FROM usuario;
DELETE FROM sucursal;
DELETE FROM empresa;
INSERT INTO empresa VALUES ('E1', 'Akasia Restaurantes', 'Restaurante');
INSERT INTO sucursal VALUES ('S1', 'Centro', 'E1'), ('S2', 'Norte', 'E1');
INSERT INTO usuario VALUES ('U1', 'mesero', 'secreto', 'Juan Mesero', 'juan@example.com', '5550001', 'S1'),
    ('U2', 'otro', 'secreto', 'Otro Mesero', 'otro@example.com', '5550002', 'S1');
INSERT INTO tblCatMesas VALUES ('M1', 'S1', 'Mesa 1', 1), ('M2', 'S1', 'Mesa 2', 1), ('M3', 'S1', 'Terraza 3', 1),
    ('M4', 'S1', 'Mesa 4', 0), ('M5', 'S2', 'Mesa 5', 1), ('M6', 'S1', 'Mesa 6', 1);
INSERT INTO cliente VALUES ('C1', 'PUBLICO EN GENERAL', 1);
INSERT INTO comanda VALUES ('CMD1', 4, 'PUBLICO EN GENERAL', '1', '[ C1 ] - PROPIO', 'TIEMPO LIBRE', 0, 'C1', 'U1', 'S1', 'M1', 1, 0),
    ('CMD2', 2, 'PUBLICO EN GENERAL', '2', '[ C1 ] - PROPIO', 'TIEMPO LIBRE', 0, 'C1', 'U2', 'S1', 'M2', 1, 0);
INSERT INTO departamento VALUES ('D1', 'E1', 'Bebidas', 1), ('D2', 'E1', 'Cocina', 1);
INSERT INTO suc_dep VALUES ('S1', 'D1', 1), ('S1', 'D2', 1);
INSERT INTO categoria VALUES ('K1', 'D1', 'Refrescos', 1), ('K2', 'D1', 'Cervezas', 1), ('K3', 'D2', 'Tacos', 1);
INSERT INTO producto (uuid_producto, nombre_producto, descripcion_producto, uuid_departamento, uuid_categoria, cbarras,
    codigo_sat, clave_unidad, tipo_factor_iva, tasa_cuota_iva, tipo_factor_ieps, tasa_cuota_ieps, is_inventory) VALUES
    ('P1', 'Refresco de cola', '355 ml', 'D1', 'K1', '7501', '50202301', 'H87', 'Tasa', 16, 'Tasa', 8, 1),
    ('P2', 'Cerveza clara', NULL, 'D1', 'K2', '7502', '50202201', 'H87', 'Tasa', 16, 'Tasa', 0, 1),
    ('P3', 'Taco al pastor', 'Con piña', 'D2', 'K3', '7503', '90101501', 'H87', 'Tasa', 16, 'Tasa', 0, 0);
INSERT INTO producto_sucursal VALUES ('PS1', 'P1', 'S1', 10, 20, 10, 0, 1), ('PS2', 'P2', 'S1', 1, 35, 20, 0, 1),
    ('PS3', 'P3', 'S1', 0, 18, 8, 0, 1);
INSERT INTO consumo (uuid_consumo, uuid_comanda, uuid_producto, uuid_departamento, uuid_producto_sucursal, cbarras,
    codigo_sat, nombre_producto, unidad, precio_compra, cantidad, precio_unitario, tipo_precio, importe,
    tipo_factor_iva, tasa_cuota_iva, iva_cobrado, tipo_factor_ieps, tasa_cuota_ieps, ieps_cobrado, total,
    is_inventory, f_alta) VALUES
    ('CS1', 'CMD1', 'P1', 'D1', 'PS1', '7501', '50202301', 'Refresco de cola', 'H87', 10, 2, 20, 'P1', 40,
     'Tasa', 0.16, 6.4, 'Tasa', 0.08, 3.2, 49.6, 1, '2026-12-17 10:00:00'),
    ('CS2', 'CMD1', 'P3', 'D2', 'PS3', '7503', '90101501', 'Taco al pastor', 'H87', 8, 1, 18, 'P1', 18,
     'Tasa', 0.16, 2.88, 'Tasa', 0, 0, 20.88, 0, '2026-12-17 10:00:00'),
    ('CS3', 'CMD1', 'P2', 'D1', 'PS2', '7502', '50202201', 'Cerveza clara', 'H87', 20, 1, 35, 'P1', 35,
     'Tasa', 0.16, 5.6, 'Tasa', 0, 0, 40.6, 1, '2026-12-17 10:00:00');
