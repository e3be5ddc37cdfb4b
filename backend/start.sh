#!/usr/bin/env bash
# Starts the game's Parse backend on this machine: PostgreSQL (Debian's package) and npm's parse-server,
# then makes sure the logger's account and the purchase log class exist. Safe to run again; stop.sh ends both.
set -euo pipefail
cd "$(dirname "$0")"
SETTINGS=../src/main/resources/settings/parse.json
setting(){ node -e "process.stdout.write(String(require('$SETTINGS')['$1']))"; }
APP_ID=$(setting appId); LOG_USER=$(setting user); LOG_PASS=$(setting password); LOG_CLASS=$(setting logClass)
PG_PORT=${PG_PORT:-5439}
PARSE_PORT=1337
MASTER_KEY=${PARSE_MASTER_KEY:-local-master-key}
RUN=${BACKEND_RUN_DIR:-/tmp/wordgame-backend}
DB_PASS=wordgame-db
mkdir -p "$RUN"

if ! ls /usr/lib/postgresql/*/bin/pg_ctl >/dev/null 2>&1; then
  apt-get update -q && DEBIAN_FRONTEND=noninteractive apt-get install -y -q postgresql
fi
PGBIN=$(dirname "$(ls /usr/lib/postgresql/*/bin/pg_ctl | sort -V | tail -n 1)")
PGDATA="$RUN/pg"
as_pg(){ if [ "$(id -u)" = 0 ]; then runuser -u postgres -- "$@"; else "$@"; fi; }
if [ ! -f "$PGDATA/PG_VERSION" ]; then
  mkdir -p "$PGDATA"; [ "$(id -u)" = 0 ] && chown postgres "$PGDATA" "$RUN"
  as_pg "$PGBIN/initdb" -D "$PGDATA" -A trust -U postgres >"$RUN/initdb.log"
fi
if ! as_pg "$PGBIN/pg_ctl" -D "$PGDATA" status >/dev/null 2>&1; then
  as_pg "$PGBIN/pg_ctl" -D "$PGDATA" -l "$RUN/pg.log" -w -o "-p $PG_PORT -k /tmp -c listen_addresses=127.0.0.1" start
fi
psql_pg(){ psql -h 127.0.0.1 -p "$PG_PORT" -U postgres -v ON_ERROR_STOP=1 -qtA -v role=wordgame -v db=wordgame -v pw="$DB_PASS"; }
if [ "$(echo "SELECT 1 FROM pg_roles WHERE rolname = :'role'" | psql_pg)" != 1 ]; then
  echo "CREATE ROLE :\"role\" LOGIN PASSWORD :'pw'" | psql_pg
fi
if [ "$(echo "SELECT 1 FROM pg_database WHERE datname = :'db'" | psql_pg)" != 1 ]; then
  echo "CREATE DATABASE :\"db\" OWNER :\"role\"" | psql_pg
fi

[ -d node_modules/parse-server ] || npm ci --no-audit --no-fund
SERVER="http://localhost:$PARSE_PORT/parse"
if ! curl -sf "$SERVER/health" >/dev/null; then
  nohup node node_modules/parse-server/bin/parse-server --appId "$APP_ID" --masterKey "$MASTER_KEY" \
    --masterKeyIps "127.0.0.1,::1" --databaseURI "postgres://wordgame:$DB_PASS@127.0.0.1:$PG_PORT/wordgame" \
    --port "$PARSE_PORT" --mountPath /parse --serverURL "$SERVER" --logsFolder "$RUN/logs" >"$RUN/parse.log" 2>&1 &
  echo $! >"$RUN/parse.pid"
  for _ in $(seq 1 120); do curl -sf "$SERVER/health" >/dev/null && break; sleep 1; done
  curl -sf "$SERVER/health" >/dev/null || { tail -n 30 "$RUN/parse.log"; exit 1; }
fi

H=(-H "X-Parse-Application-Id: $APP_ID" -H "X-Parse-Master-Key: $MASTER_KEY" -H "Content-Type: application/json")
if curl -s "${H[@]}" "$SERVER/schemas/$LOG_CLASS" | grep -q '"code":103'; then
  curl -sf "${H[@]}" -X POST -d "{\"className\":\"$LOG_CLASS\"}" "$SERVER/schemas/$LOG_CLASS" >/dev/null
fi
WHERE=$(node -e "process.stdout.write(encodeURIComponent(JSON.stringify({username:process.argv[1]})))" "$LOG_USER")
if curl -sf "${H[@]}" "$SERVER/users?where=$WHERE" | grep -q '"results":\[\]'; then
  node -e "process.stdout.write(JSON.stringify({username:process.argv[1],password:process.argv[2]}))" "$LOG_USER" "$LOG_PASS" \
    | curl -sf "${H[@]}" -X POST --data-binary @- "$SERVER/users" >/dev/null
fi
echo "Parse backend ready at $SERVER (database on 127.0.0.1:$PG_PORT)"
