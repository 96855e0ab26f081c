#!/usr/bin/env bash
# Starts the program under Robolectric, its host here, with the stand-in server: the Application and
# the launcher activity from the manifest. Steps come on standard input (see README); after each one
# the screen is printed and saved as target/screens/NN.png.
set -euo pipefail
cd "$(dirname "$0")/.."
if ! command -v aapt2 >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update -qq
  DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res >/dev/null
fi
mvn -B -q test-compile dependency:build-classpath -Dmdep.outputFile=target/test-classpath.txt -Dmdep.includeScope=test >&2 </dev/null
exec java -Xmx3g -Drobolectric.usePreinstrumentedJars=false -Djava.locale.useOldISOCodes=true --add-opens java.base/java.io=ALL-UNNAMED \
  -cp "target/test-classes:target/classes:$(cat target/test-classpath.txt)" host.AppHost
