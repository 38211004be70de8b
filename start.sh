#!/usr/bin/env bash
# The start command (README): the server stand-in on 127.0.0.1, then the app under Robolectric
# (src/test/java/com/selneno/app/StartApp.java) pointed at it; PNGs land in target/screens/.
set -euo pipefail
cd "$(dirname "$0")"
log=$(mktemp)
java stubs/server/SelnenoServer.java 0 > "$log" &
pid=$!
trap 'kill $pid 2>/dev/null; rm -f "$log"' EXIT
for i in $(seq 1 300); do grep -q '^listening' "$log" && break; sleep 0.2; done
port=$(sed -n 's/^listening 127\.0\.0\.1:\([0-9]*\).*/\1/p' "$log")
mvn -B test -Dtest=StartApp -Dselneno.server="http://127.0.0.1:$port/mapi/index.php"
ls target/screens
