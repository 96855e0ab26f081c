#!/usr/bin/env bash
# usage: android-prep.sh <basedir> <target dir> [extra R packages a:b] [R2 packages a:b]
# Runs in Maven's generate-sources phase, after maven-dependency-plugin copied every resolved AAR
# into target/aar-main (runtime scope) and target/aar-test (all scopes).
#  0. target/app-src: the first commit's sources that are built (src/main/java less tools/not-built.txt)
#  1. each AAR's classes.jar (+ libs/*.jar) unzipped into target/classes (test-only AARs into
#     target/test-classes), which Maven puts on every class path
#  2. Debian's aapt2: R.java for the app package and, with --extra-packages, for every AAR's
#     package (their classes read their own R at run time), plus the binary resource apk
#  3. Robolectric's com/android/tools/test_config.properties (binary resources mode)
set -euo pipefail
BASE=$(cd "$1" && pwd)
T=$(mkdir -p "$2" && cd "$2" && pwd)
AAPT2=${AAPT2:-aapt2}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASE/src/main/AndroidManifest.xml
APP_RES=$BASE/src/main/res
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)

command -v "$AAPT2" >/dev/null || { echo "android-prep: '$AAPT2' not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "android-prep: $FRAMEWORK_RES missing: apt-get install -y android-framework-res" >&2; exit 1; }

SRC=$T/app-src
rm -rf "$SRC"; mkdir -p "$SRC"
(cd "$BASE/src/main/java" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' | sort) > "$T/all-src.txt"
sed -n 's|^src/main/java/||p' "${NOT_BUILT:-$BASE/tools/not-built.txt}" | sort > "$T/not-built.txt"
comm -23 "$T/all-src.txt" "$T/not-built.txt" > "$T/built-src.txt"
tar -C "$BASE/src/main/java" -cf - -T "$T/built-src.txt" | tar -C "$SRC" -xf -
echo "android-prep: $(wc -l < "$T/built-src.txt") of $(wc -l < "$T/all-src.txt") source files are built"

X=$T/aar-exploded
rm -rf "$X"; mkdir -p "$X" "$T/classes" "$T/test-classes"
unpack_classes() { # $1 exploded aar dir, $2 destination class dir
  local j
  for j in "$1/classes.jar" "$1"/libs/*.jar; do
    [ -f "$j" ] || continue
    unzip -qq -o "$j" -d "$2"
  done
  rm -rf "$2"/META-INF/*.SF "$2"/META-INF/*.RSA "$2"/META-INF/*.DSA "$2"/META-INF/MANIFEST.MF "$2"/module-info.class "$2"/META-INF/versions
}
RES_DIRS=()
PKGS=()
n_main=0; n_test=0
for aar in "$T"/aar-main/*.aar; do
  [ -f "$aar" ] || continue
  d=$X/$(basename "$aar" .aar); mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
  unpack_classes "$d" "$T/classes"; n_main=$((n_main+1))
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && RES_DIRS+=("$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && [ "$p" != "$APP_PKG" ] && PKGS+=("$p")
  [ -n "$p" ] && [ -f "$d/R.txt" ] && printf '%s\t%s\n' "$p" "$d/R.txt" >> "$X/lib-r.txt"
done
for aar in "$T"/aar-test/*.aar; do
  [ -f "$aar" ] || continue
  [ -f "$T/aar-main/$(basename "$aar")" ] && continue   # already on the main class path
  d=$X/test-$(basename "$aar" .aar); mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
  unpack_classes "$d" "$T/test-classes"; n_test=$((n_test+1))
done
echo "android-prep: $n_main AARs -> target/classes, $n_test test-only AARs -> target/test-classes"

GEN=$T/generated-sources/r
C=$T/aapt2-compiled
rm -rf "$GEN" "$C"; mkdir -p "$GEN" "$C"
# aapt2, not aapt (v1): v1 rejects the <id name=.../> tags of lifecycle >= 2.3 / savedstate 1.1
# and the repeated styleable attrs of constraintlayout 2.0.x
OVERLAYS=()
for d in "${RES_DIRS[@]}"; do
  z=$C/$(basename "$(dirname "$d")").zip
  "$AAPT2" compile --dir "$d" -o "$z" 2> >(grep -v 'libpng warning' >&2)
  OVERLAYS+=(-R "$z")
done
"$AAPT2" compile --dir "$APP_RES" -o "$C/app.zip"
if [ -n "${3:-}" ]; then IFS=: read -r -a MORE <<< "$3"; PKGS+=("${MORE[@]}"); fi
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
# libraries first, the app last: later overlays win, as in Gradle's resource merge;
# ids the code names by number keep them (src/main/res/values/public.xml)
ASSETS=(); [ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
"$AAPT2" link -o "$T/resources.ap_" -I "$FRAMEWORK_RES" --manifest "$MANIFEST" "${ASSETS[@]}" \
  --java "$GEN" --auto-add-overlay ${EXTRA:+--extra-packages "$EXTRA"} \
  "${OVERLAYS[@]}" -R "$C/app.zip"
if [ -n "${4:-}" ]; then
  IFS=: read -r -a R2P <<< "$4"
  for p in "${R2P[@]}"; do
    f=$GEN/${p//.//}/R.java
    [ -f "$f" ] || { echo "android-prep: no R.java for $p (add it to the extra R packages)" >&2; exit 1; }
    sed 's/public final class R {/public final class R2 {/' "$f" > "${f%R.java}R2.java"
  done
fi
python3 "$BASE/tools/lib-r.py" "$GEN" "$X/lib-r.txt"
# BuildConfig, as the Android build writes it for a debug build (RELEASE is the app's own field: the
# older HTTP layer then takes its server from the app's server switch)
cat > "$GEN/${APP_PKG//.//}/BuildConfig.java" <<JAVA
package $APP_PKG;

public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String APPLICATION_ID = "$APP_PKG";
  public static final boolean RELEASE = false;
}
JAVA
echo "android-prep: aapt2 wrote R.java for $APP_PKG + $(printf '%s\n' "${PKGS[@]}" | sort -u | wc -l) library packages and $T/resources.ap_"

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$T/resources.ap_
android_custom_package=$APP_PKG
PROPS
