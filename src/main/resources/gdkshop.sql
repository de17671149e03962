-- The shop's schema (user oe) and sample data, loaded by the database stand-in on first use.
CREATE TABLE customers (customer_id NUMBER PRIMARY KEY, cust_first_name VARCHAR2(20),
  cust_last_name VARCHAR2(20), nls_language VARCHAR2(3), nls_territory VARCHAR2(30),
  cust_email VARCHAR2(40), credit_limit NUMBER(9,2));
CREATE TABLE ext_user_profile (customer_id NUMBER, reg_date DATE);
CREATE TABLE exchange_rates (nls_territory VARCHAR2(30) PRIMARY KEY, rates NUMBER);
CREATE TABLE orders (order_id NUMBER PRIMARY KEY, order_date TIMESTAMP WITH TIME ZONE,
  order_mode VARCHAR2(8), customer_id NUMBER, order_status NUMBER(2), order_total NUMBER(8,2));
CREATE TABLE order_items (order_id NUMBER, product_id NUMBER, unit_price NUMBER(8,2),
  quantity NUMBER(8));
CREATE TABLE product_information (product_id NUMBER PRIMARY KEY);
CREATE TABLE product_descriptions (product_id NUMBER, language_id VARCHAR2(3),
  translated_name NVARCHAR2(50), translated_description NVARCHAR2(200));

INSERT INTO customers VALUES
  (101, 'Constantin', 'Welles', 'US', 'AMERICA', 'Constantin.Welles@example.com', 100),
  (9001, 'Harrison', 'Sutherland', 'US', 'AMERICA', 'Harrison.Sutherland@example.com', 5000),
  (9002, 'Jürgen', 'Größer', 'D', 'GERMANY', 'Juergen.Groesser@example.com', 3000),
  (9003, 'Éloïse', 'Lefèvre', 'F', 'FRANCE', 'Eloise.Lefevre@example.com', 2000),
  (9004, '春子', '山田', 'JA', 'JAPAN', 'Haruko.Yamada@example.com', 1000);
INSERT INTO ext_user_profile VALUES
  (101, DATE '2019-02-11'), (9001, DATE '2020-05-04'), (9002, DATE '2021-09-23'),
  (9003, DATE '2022-01-15'), (9004, DATE '2023-11-30');
INSERT INTO exchange_rates VALUES
  ('AMERICA', 1), ('GERMANY', 0.92), ('FRANCE', 0.92), ('JAPAN', 150);
INSERT INTO product_information VALUES (3001), (3002), (3003), (3004);
INSERT INTO product_descriptions VALUES
  (3001, 'US', 'Printer', 'Colour laser printer'),
  (3001, 'D', 'Öko-Drucker', 'Sparsamer Farblaserdrucker'),
  (3001, 'F', 'Imprimante', 'Imprimante laser couleur'),
  (3001, 'JA', 'プリンタ', 'カラーレーザープリンタ'),
  (3002, 'US', 'Monitor', '17 inch flat screen'),
  (3002, 'D', 'Monitor', '17-Zoll-Flachbildschirm'),
  (3002, 'F', 'Écran', 'Écran plat de 17 pouces'),
  (3002, 'JA', 'モニター', '17インチ液晶モニター'),
  (3003, 'US', 'keyboard', 'Keyboard with 105 keys'),
  (3003, 'D', 'Tastatur', 'Tastatur mit 105 Tasten'),
  (3003, 'F', 'clavier', 'Clavier de 105 touches'),
  (3003, 'JA', 'キーボード', '105キーのキーボード'),
  (3004, 'US', 'Zip Drive', 'External 250 MB drive'),
  (3004, 'D', 'Zip-Laufwerk', 'Externes 250-MB-Laufwerk'),
  (3004, 'F', 'Lecteur Zip', 'Lecteur externe de 250 Mo'),
  (3004, 'JA', 'ZIPドライブ', '外付け250MBドライブ');
INSERT INTO orders VALUES
  (2001, TIMESTAMP '2025-06-30 09:15:00+00:00', 'direct', 101, 4, 230),
  (2002, TIMESTAMP '2026-03-01 14:05:30+00:00', 'online', 9001, 2, 600),
  (2003, TIMESTAMP '2026-10-12 08:40:00+00:00', 'online', 9001, 1, 249),
  (2004, TIMESTAMP '2026-07-21 17:20:00+00:00', 'direct', 9002, 3, 420),
  (2005, TIMESTAMP '2026-11-02 11:00:00+00:00', 'online', 9004, 0, 129);
INSERT INTO order_items VALUES
  (2001, 3001, 200, 1), (2001, 3003, 30, 1),
  (2002, 3001, 200, 1), (2002, 3002, 150, 2), (2002, 3003, 30, 1), (2002, 3004, 99, 1),
  (2003, 3002, 150, 1), (2003, 3004, 99, 1),
  (2004, 3001, 200, 1), (2004, 3002, 150, 1), (2004, 3003, 35, 2),
  (2005, 3003, 30, 1), (2005, 3004, 99, 1);
