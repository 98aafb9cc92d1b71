#!/usr/bin/env bash
# The start: builds, runs the backend stand-in as its own process and runs the app in Robolectric
# as a phone does (backend.StartApp). It prints which screen shows after the launcher and writes a
# picture of it to target/start-screen.png.
set -euo pipefail
cd "$(dirname "$0")"

# The settings, the same made-up values as pom.xml's properties (RX_URL may be set to another port)
export RX_URL="${RX_URL:-http://127.0.0.1:18765/}"
export RX_TOKEN=guest-token-local
export RX_MIV=0123456789abcdef
export RX_MKEY=fedcba9876543210

mkdir -p target
if ! mvn -B -q test-compile dependency:build-classpath -Dmdep.outputFile=target/start-classpath.txt \
        > target/start-build.log 2>&1; then
    grep -v '^caution:' target/start-build.log >&2
    echo "The build failed (target/start-build.log)." >&2
    exit 1
fi

java -cp "target/test-classes:target/classes:$(cat target/start-classpath.txt)" backend.BackendServer &
backend=$!
trap 'kill "$backend" 2>/dev/null || true' EXIT
hostport=${RX_URL#*://}; hostport=${hostport%%/*}
for _ in $(seq 1 50); do
    (exec 3<>"/dev/tcp/${hostport%:*}/${hostport#*:}") 2>/dev/null && break
    sleep 0.2
done

mvn -B -q surefire:test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -Drx.url="$RX_URL"
