#!/bin/bash
# Explodes every AAR copied to target/aars, merges their classes into target/classes,
# and runs aapt over the app's res and every AAR's res (an R for each AAR package too).
set -euo pipefail
T=target
rm -rf "$T/aar"; mkdir -p "$T/aar" "$T/classes" "$T/generated-sources/r"
S=(); P=()
for a in "$T"/aars/*.aar; do
  d="$T/aar/$(basename "$a" .aar)"
  unzip -qo "$a" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qqo "$j" -x 'META-INF/*' -d "$T/classes"
  done
  if [ -n "$(find "$d/res" -type f 2>/dev/null | head -1)" ]; then
    S+=(-S "$d/res")
    P+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
# stubs/ holds stand-ins of these served payment classes (no pay result can come back here)
rm -f "$T"/classes/com/alipay/sdk/app/PayTask*.class "$T"/classes/com/tencent/mm/opensdk/openapi/{IWXAPI,WXAPIFactory}.class
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${S[@]}" \
  --extra-packages "$(IFS=:; echo "${P[*]}")" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"
# aapt writes Manifest.java for the manifest's <permission>; the project keeps its own copy
rm -f "$T/generated-sources/r/com/drasalin/surplus/Manifest.java"
