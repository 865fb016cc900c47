#!/usr/bin/env bash
# Starts a one-node Redis cluster on loopback for the service's JedisCluster
# (port from REDIS_CLUSTER_PORT, default 7379) and gives it all 16384 slots.
set -e
PORT=${REDIS_CLUSTER_PORT:-7379}
DIR=${REDIS_CLUSTER_DIR:-/tmp/redis-cluster-$PORT}
mkdir -p "$DIR"
if ! redis-cli -p "$PORT" ping >/dev/null 2>&1; then
  rm -f "$DIR/nodes.conf"
  redis-server --port "$PORT" --bind 127.0.0.1 --cluster-enabled yes --cluster-config-file "$DIR/nodes.conf" \
    --save "" --appendonly no --dir "$DIR" --daemonize yes --logfile "$DIR/redis.log"
  for i in $(seq 50); do redis-cli -p "$PORT" ping >/dev/null 2>&1 && break; sleep 0.1; done
fi
if ! redis-cli -p "$PORT" cluster info | grep -q 'cluster_state:ok'; then
  redis-cli -p "$PORT" cluster addslotsrange 0 16383 >/dev/null
  for i in $(seq 100); do redis-cli -p "$PORT" cluster info | grep -q 'cluster_state:ok' && break; sleep 0.1; done
fi
redis-cli -p "$PORT" cluster info | grep cluster_state
