#!/usr/bin/env bash
# Starts the platform server stand-in (stubs/server) on this machine's port 443, then either runs
# all tests (`bash run.sh test`) or starts the app under Robolectric (`bash run.sh start`, or
# `bash run.sh start example` for the game example) and stops the server again.
set -euo pipefail
cd "$(dirname "$0")"

if [ ! -x /usr/lib/android-sdk/build-tools/debian/aapt2 ] || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update -qq && apt-get install -y -qq aapt android-framework-res > /dev/null
fi

certs=target/stub-certs
if [ ! -f "$certs/trust.p12" ]; then
  mkdir -p "$certs"
  san=$(awk 'NF { printf "%sdns:%s", (n++ ? "," : ""), $2 }' stubs/server/hosts)
  keytool -genkeypair -alias server -keyalg RSA -keysize 2048 -validity 3650 -dname CN=platform-stand-in \
    -ext "SAN=$san" -storetype PKCS12 -keystore "$certs/server.p12" -storepass changeit -keypass changeit
  keytool -exportcert -alias server -keystore "$certs/server.p12" -storepass changeit -file "$certs/server.cer"
  keytool -importcert -noprompt -alias server -file "$certs/server.cer" -storetype PKCS12 \
    -keystore "$certs/trust.p12" -storepass changeit
fi

log=target/platform-server.log
java stubs/server/PlatformServer.java 443 "$certs/server.p12" changeit > "$log" 2>&1 &
server=$!
trap 'kill $server 2>/dev/null; wait $server 2>/dev/null || true' EXIT
until grep -q READY "$log"; do
  kill -0 $server 2>/dev/null || { cat "$log"; exit 1; }
  sleep 0.2
done

case "${1:-test}" in
  test) mvn -B test ;;
  start) mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -Dstart="${2:-launcher}" ;;
  *) echo "usage: bash run.sh [test | start [launcher|example]]"; exit 2 ;;
esac
