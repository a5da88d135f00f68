#!/bin/bash
# Compiles the whole tree (src/main/java and stubs, minus build/out-of-build.txt) with javac and
# lists the errors per file, so that files can be brought into the build as they compile.
# Needs a build first (mvn -B test-compile -DskipTests or mvn -B test): it reuses the class path
# and the generated R classes in target/.
# Usage: [BUILD_DIR=target] build/compile-all.sh [file-pattern]   -> target/compile-all.log, target/compile-all.txt
set -uo pipefail
BASE=$(cd "$(dirname "$0")/.." && pwd); T=${BUILD_DIR:-$BASE/target}
cd "$BASE"
shopt -s globstar nullglob
declare -A OUTSIDE=()
for p in $(sed -e 's/#.*//' build/out-of-build.txt); do for f in $p; do OUTSIDE[$f]=1; done; done
: > "$T/compile-all.files"
for f in src/main/java/**/*.java stubs/**/*.java; do [[ -n ${OUTSIDE[$f]:-} ]] || echo "$f" >> "$T/compile-all.files"; done
find "$T/generated-sources/r" -name '*.java' >> "$T/compile-all.files"
rm -rf "$T/compile-all-classes"; mkdir -p "$T/compile-all-classes"
CP=$(cat "$T/jar-classpath.txt"):$T/classes
javac -nowarn -encoding UTF-8 -proc:none -d "$T/compile-all-classes" -cp "$CP" -Xmaxerrs 1000000 \
  -XDshould-stop.ifError=FLOW -J-Xmx3g @"$T/compile-all.files" > "$T/compile-all.log" 2>&1
grep -oE '^[^ :]+\.java:[0-9]+: error' "$T/compile-all.log" | cut -d: -f1 | sort | uniq -c | sort -rn > "$T/compile-all.txt"
echo "$(grep -c ': error' "$T/compile-all.log") errors in $(wc -l < "$T/compile-all.txt") files: $T/compile-all.txt (count, file), $T/compile-all.log"
if [ $# -gt 0 ]; then grep -E "$1" "$T/compile-all.txt"; fi
