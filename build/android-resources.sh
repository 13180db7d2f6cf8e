#!/usr/bin/env bash
# Build step (run by Maven in generate-sources): unpacks the AARs that Maven copied to target/aars,
# puts their classes on the class path (test-only AARs into target/test-classes), and links the
# app's resources with theirs through Debian's aapt2 into target/app.ap_, keeping every id that
# src/main/java/.../R.java gives. The libraries' R classes go to target/gen.
set -euo pipefail
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
APP_R=src/main/java/com/zenbera/AkasiaComandas/R.java
rm -rf "$T/aar" "$T/flat" "$T/gen"
mkdir -p "$T/aar" "$T/flat" "$T/gen" "$T/classes" "$T/test-classes"

overlays=() packages=()
for aar in "$T"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$T/aar/$name"
  unzip -q -o "$aar" -d "$dir"
  case "$name" in
    monitor-*|espresso-idling-resource-*) dest="$T/test-classes" ;;
    *) dest="$T/classes" ;;
  esac
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$dest" -x 'META-INF/*'
  done
  # Folders for API levels above the framework that aapt2 links against name attributes it lacks.
  rm -rf "$dir"/res/*-v3[0-9]*
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    aapt2 compile --dir "$dir/res" -o "$T/flat/$name.zip"
    overlays+=(-R "$T/flat/$name.zip")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done

aapt2 compile --dir src/main/res -o "$T/flat/app.zip"

# R.java's ids, as aapt2 stable ids: "package:type/name = 0x7f......".
awk '/public static final class/ {type=$5}
     /public static final int/ {sub(";", "", $7); print type, $5, $7}' "$APP_R" |
  while read -r type name id; do
    printf 'com.zenbera.AkasiaComandas:%s/%s = 0x%08x\n' "$type" "$name" "$id"
  done > "$T/stable-ids.txt"

aapt2 link -o "$T/app.ap_" -I "$FRAMEWORK" --manifest src/main/AndroidManifest.xml \
  --auto-add-overlay "${overlays[@]}" -R "$T/flat/app.zip" \
  --stable-ids "$T/stable-ids.txt" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" --java "$T/gen"
# The app's own R is the one in src/main/java.
rm -f "$T/gen/com/zenbera/AkasiaComandas/R.java"
