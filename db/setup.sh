#!/usr/bin/env bash
# Creates the app's database and user on the local MariaDB (root, no password) and loads the schema.
set -euo pipefail
cd "$(dirname "$0")"
mysqladmin -h 127.0.0.1 -u root ping >/dev/null 2>&1 ||
  { start-stop-daemon --start --oknodo --background --exec /usr/sbin/mariadbd; sleep 5; }
mysql -h 127.0.0.1 -u root <<'SQL'
CREATE DATABASE IF NOT EXISTS akasia;
CREATE USER IF NOT EXISTS 'akasia'@'localhost' IDENTIFIED BY 'comandas';
CREATE USER IF NOT EXISTS 'akasia'@'%' IDENTIFIED BY 'comandas';
GRANT ALL ON akasia.* TO 'akasia'@'localhost';
GRANT ALL ON akasia.* TO 'akasia'@'%';
SQL
mysql -h 127.0.0.1 -u root akasia < schema.sql
