#!/usr/bin/env bash
# Compiles the app's resources with every library's res/ (Debian's aapt, linked against
# android-framework-res) into one resource table, and writes the libraries' R classes.
# The app's own R stays the committed src/main/java/com/mivono/redgaugerise/R.java:
# res/values/public.xml pins each of its resources to that id.
# Args: <src/main> <unpacked library res> <R source dir> <out dir: manifest, resources.ap_, assets>
set -euo pipefail
main=$1 libres=$2 gen=$3 out=$4
rm -rf "$gen" "$out"
mkdir -p "$gen" "$out/assets"
[ -d "$main/assets" ] && cp -r "$main/assets/." "$out/assets/"
# The game database asset rise.sqlite is built from its SQL text; -bail fails the build on any error.
sqlite3 -bail "$out/assets/rise.sqlite" < "$main/gamedata/rise.sql"
# The merged manifest that Robolectric reads gets what the ui-test-manifest library merges into a debug build:
# the plain ComponentActivity that Compose's createComposeRule() starts.
sed 's#</application>#    <activity android:name="androidx.activity.ComponentActivity" android:exported="true" />\n    </application>#' \
  "$main/AndroidManifest.xml" > "$out/AndroidManifest.xml"
args=() packages=()
for lib in "$libres"/*/; do
  args+=(-S "$lib/res")
  packages+=("$(cat "$lib/package")")
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
# -A packs the assets into resources.ap_: Robolectric reads assets from that file, not from android_merged_assets.
aapt package -f -m --auto-add-overlay --non-constant-id \
  -M "$out/AndroidManifest.xml" -I /usr/share/android-framework-res/framework-res.apk \
  -S "$main/res" "${args[@]}" -A "$out/assets" --extra-packages "$extra" -J "$gen" -F "$out/resources.ap_"
rm -f "$gen/com/mivono/redgaugerise/R.java"
