#!/usr/bin/env bash
# Builds the stand-ins and the service, starts the Redis cluster node and the stand-in server,
# and runs the service's tests against them and this machine's MariaDB and RabbitMQ.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q -f stubs/pom.xml install -DskipTests
mysql -uroot -e "DROP DATABASE IF EXISTS remote_consultation_test"
bash bin/redis-cluster-node.sh
STUBS_PORT=${STUBS_PORT:-18090}
if ! curl -s -o /dev/null "http://127.0.0.1:$STUBS_PORT/"; then
  java -jar stubs/services/target/stubs-services-1.0.0.jar --server.port="$STUBS_PORT" > /tmp/stubs-services.log 2>&1 &
  STUBS_PID=$!
  trap 'kill $STUBS_PID 2>/dev/null || true' EXIT
  for i in $(seq 120); do curl -s -o /dev/null "http://127.0.0.1:$STUBS_PORT/" && break; sleep 0.5; done
fi
mvn -B verify
