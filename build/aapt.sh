#!/bin/bash
# Compiles src/main/res + the AARs' res/ with Debian's aapt (aapt1) into
#   target/resources.ap_            (binary resources + manifest + assets, read by Robolectric)
#   target/generated-sources/r/     (R.java for the app package and for every AAR package)
# and unpacks every AAR into target/aar/<group path>/<artifact>/<version>/ (repository layout).
# Inputs written by maven-dependency-plugin:build-classpath (see pom.xml):
#   target/aar-classpath.txt        the app's AAR files in Maven dependency order
#   target/aar-test-classpath.txt   the same plus test-scope AARs (androidx.test:monitor...)
# Usage: build/aapt.sh <basedir> <localRepository> <android-all jar> [<build directory>]
set -euo pipefail
BASE=$1; REPO=$2; ANDROID_ALL=$3
T=${4:-$BASE/target}
FW=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || [ ! -f "$FW" ]; then
  echo "aapt.sh: needs Debian packages 'aapt' and 'android-framework-res':" >&2
  echo "  apt-get update && apt-get install -y aapt android-framework-res" >&2
  exit 1
fi
JAR=${JAVA_HOME:+$JAVA_HOME/bin/}jar
IFS=":" read -r -a ALL < "$T/aar-test-classpath.txt" || true
for aar in "${ALL[@]}"; do
  rel=${aar#"$REPO"/}; dir=$T/aar/$(dirname "$rel")
  if [ ! -f "$dir/.unpacked" ] || [ "$aar" -nt "$dir/.unpacked" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; (cd "$dir" && "$JAR" xf "$aar"); touch "$dir/.unpacked"
  fi
done
# AARs are compiled by AGP's aapt2; rewrite the few constructs aapt1 rejects.
sanitize() {
  # resources for API 30+ may reference framework resources that API-29 framework-res lacks
  find "$1" -mindepth 1 -maxdepth 1 -type d -regextype posix-extended -regex '.*-v(3[0-9]|[4-9][0-9])$' -exec rm -rf {} +
  find "$1" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
    -e 's#<dimen name="([^"]*)">([-0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g'
  # aapt2 <macro name="m">value</macro>: inline every @macro/m reference, drop the definitions
  local macros; macros=$(mktemp)
  grep -rhoE '<macro name="[^"]*">[^<]*</macro>' "$1" \
    | sed -E 's#<macro name="([^"]*)">([^<]*)</macro>#s|@macro/\1"|\2"|g; s|>@macro/\1<|>\2<|g#' > "$macros" || true
  if [ -s "$macros" ]; then
    grep -rlE '@macro/|<macro ' "$1" | while read -r f; do
      sed -i -E -f "$macros" -f "$macros" -e '/<macro name=/d' "$f"
    done
  fi
  rm -f "$macros"
  # aapt2 accepts forward references to ids declared later in the file; aapt1 needs @+id
  find "$1" -name '*.xml' ! -path '*/values*' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
}
# Framework attributes newer than Debian's framework-res (API 29), e.g. android:lStar, used in
# AAR <declare-styleable>s: a stub package "android" (id 0x01) holding them under their real
# SDK-35 ids, read from android.R$attr in android-all, given to aapt as a second -I. aapt then
# writes the right ids into the R.styleable arrays (it still drops such attributes from
# compiled XML files, with "entry count inconsistent" warnings: harmless).
STUB=$T/framework-stub
if [ ! -f "$STUB/stub.apk" ] || [ "$ANDROID_ALL" -nt "$STUB/stub.apk" ]; then
  rm -rf "$STUB"; mkdir -p "$STUB/res/values"
  aapt dump resources "$FW" | sed -n 's#.*spec resource 0x[0-9a-f]* android:attr/\([A-Za-z0-9_]*\).*#\1#p' | sort -u > "$STUB/known.txt"
  "${JAVA_HOME:+$JAVA_HOME/bin/}javap" -cp "$ANDROID_ALL" -constants 'android.R$attr' \
    | sed -n 's/.*public static final int \([A-Za-z0-9_]*\) = \([0-9]*\);/\1 \2/p' | sort > "$STUB/api.txt"
  { echo '<resources>'
    join -v1 "$STUB/api.txt" "$STUB/known.txt" | while read -r name id; do
      printf '  <attr name="%s"/>\n  <public type="attr" name="%s" id="0x%08x"/>\n' "$name" "$name" "$id"
    done
    echo '</resources>'; } > "$STUB/res/values/attrs.xml"
  echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$STUB/AndroidManifest.xml"
  aapt package -f -x -M "$STUB/AndroidManifest.xml" -S "$STUB/res" -F "$STUB/stub.apk"
fi
RES=(-S "$BASE/src/main/res")   # app first: highest priority
PKGS=()
IFS=":" read -r -a AARS < "$T/aar-classpath.txt" || true
for aar in "${AARS[@]}"; do
  rel=${aar#"$REPO"/}; dir=$T/aar/$(dirname "$rel")
  if [ -d "$dir/res" ]; then
    # aapt1-compatible copy of the library's res/ (see sanitize() above)
    out=$T/aar-res/$(dirname "$rel")
    if [ ! -f "$out/.done" ] || [ "$dir/.unpacked" -nt "$out/.done" ]; then
      rm -rf "$out"; mkdir -p "$out"; cp -r "$dir/res" "$out/res"; sanitize "$out/res"; touch "$out/.done"
    fi
    RES+=(-S "$out/res")
  fi
  # an R class is needed for every library that has resources (R.txt non-empty)
  if [ -s "$dir/R.txt" ]; then
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$BASE/src/main/AndroidManifest.xml" | head -1)
# the app's code also names R bare in these packages, or imports it from them (README, resources)
PKGS+=(ch.zenvovan.sambesi com.esri.arcgisruntime unnamed ch.zenvovan.view ch.zenvovan.view.betriebsbuch
  ch.zenvovan.view.einstellungen ch.zenvovan.view.ersatzteile ch.zenvovan.view.helper ch.zenvovan.view.instandhaltung
  ch.zenvovan.view.pistenrettung ch.zenvovan.view.verwaltung)
EXTRA=$(printf '%s\n' "${PKGS[@]}" | grep -vxF "$APP_PKG" | awk '!seen[$0]++' | paste -sd: -)
ASSETS=()
[ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
# the libraries' assets too (ThreeTenABP's TZDB.dat, which AndroidThreeTen.init reads)
for aar in "${AARS[@]}"; do d=$T/aar/$(dirname "${aar#"$REPO"/}")/assets; [ -d "$d" ] && ASSETS+=(-A "$d"); done
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
echo "aapt: ${#RES[@]} res args, R classes for $APP_PKG:$EXTRA"
set +e
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -I "$FW" -I "$STUB/stub.apk" \
  "${RES[@]}" "${ASSETS[@]}" \
  --extra-packages "$EXTRA" \
  -J "$T/generated-sources/r" \
  --output-text-symbols "$T" \
  -F "$T/resources.ap_" > "$T/aapt.log" 2>&1
rc=$?
set -e
# the stub package makes aapt warn about the merged "android" type specs: expected, filtered
grep -vE 'entry count inconsistent|beyond type entryCount|larger than entry count|Package not found for resource #0101' "$T/aapt.log" || true
exit $rc
