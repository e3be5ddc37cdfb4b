#!/usr/bin/env bash
# Stops the Parse server and PostgreSQL that start.sh started.
RUN=${BACKEND_RUN_DIR:-/tmp/wordgame-backend}
[ -f "$RUN/parse.pid" ] && kill "$(cat "$RUN/parse.pid")" 2>/dev/null; rm -f "$RUN/parse.pid"
PGBIN=$(dirname "$(ls /usr/lib/postgresql/*/bin/pg_ctl | sort -V | tail -n 1)")
if [ "$(id -u)" = 0 ]; then runuser -u postgres -- "$PGBIN/pg_ctl" -D "$RUN/pg" stop -m fast; else "$PGBIN/pg_ctl" -D "$RUN/pg" stop -m fast; fi
