#!/bin/bash
# The growing build: links the source files that are in the build into target/build-src, which is
# the compiler's only source root besides the generated R classes. A file is in the build when a
# pattern of build/in-build.txt matches it and no pattern of build/out-of-build.txt does.
# Patterns are bash globs (globstar) relative to the project, over src/main/java and stubs,
# one per line; '#' starts a comment; a line '!pattern' of in-build.txt keeps files out for now. javac sees no other source, so a file in the build that
# names one outside it fails the build instead of pulling it in.
# Usage: build/sources.sh <basedir> [<build directory>]
set -euo pipefail
BASE=$1; OUT=${2:-$BASE/target}/build-src
cd "$BASE"
shopt -s globstar nullglob
patterns() { sed -e 's/#.*//' -e 's/[[:space:]]*$//' "$1" | grep -v '^$' || true; }
declare -A OUTSIDE=()
for p in $(patterns build/out-of-build.txt) $(patterns build/in-build.txt | sed -n 's/^!//p'); do
  for f in $p; do OUTSIDE[$f]=1; done
done
rm -rf "$OUT"; mkdir -p "$OUT"
n=0
for p in $(patterns build/in-build.txt | grep -v '^!'); do
  for f in $p; do
    [[ $f == *.java && -z ${OUTSIDE[$f]:-} ]] || continue
    rel=${f#src/main/java/}; rel=${rel#stubs/}
    mkdir -p "$OUT/$(dirname "$rel")"; ln -sf "$BASE/$f" "$OUT/$rel"; n=$((n+1))
  done
done
echo "sources.sh: $n files in the build"
