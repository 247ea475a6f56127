#!/usr/bin/env bash
# Unpacks each AAR in $1: classes.jar and libs/*.jar into the class folder $2, and res/ with the
# library's package name into $3/<aar>/ for aapt. Two fixes let Debian's aapt (API 29) read the
# libraries' XML: <id name="x"/> is written <item type="id" name="x"/>, and android:lStar (API 31) is dropped.
set -euo pipefail
aars=$1 classes=$2 res=$3
mkdir -p "$classes" "$res"
stamp="$res/.unpacked"
if [ -f "$stamp" ] && [ -z "$(find "$aars" -name '*.aar' -newer "$stamp")" ]; then exit 0; fi
tmp=$(mktemp -d)
trap 'rm -rf "$tmp"' EXIT
for aar in "$aars"/*.aar; do
  name=$(basename "$aar" .aar)
  rm -rf "$tmp/x" && mkdir -p "$tmp/x"
  unzip -q -o "$aar" -d "$tmp/x"
  for jar in "$tmp/x/classes.jar" "$tmp/x"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$classes" -x 'META-INF/MANIFEST.MF' 'module-info.class'
  done
  if [ -d "$tmp/x/res" ] && [ -n "$(ls -A "$tmp/x/res")" ]; then
    rm -rf "${res:?}/$name" && mkdir -p "$res/$name"
    cp -r "$tmp/x/res" "$res/$name/res"
    sed -n 's/.*package="\([^"]*\)".*/\1/p' "$tmp/x/AndroidManifest.xml" | head -1 > "$res/$name/package"
    find "$res/$name/res" -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr name="android:lStar"[[:space:]]*/>##g' {} +
  fi
done
touch "$stamp"
