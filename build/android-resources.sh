#!/bin/bash
# Unpacks the AARs Maven copied into target/aars, puts their classes on the class path and
# links the app's and the AARs' resources with Debian's aapt into R.java and resources.ap_.
set -e
BASE="$1"; OUT="$2"
RES_ARGS=(-S "$BASE/src/main/res")
PACKAGES="pl.velrevia.coloringbook.baselibrary:pl.velrevia.moreappslibrary"
mkdir -p "$OUT/classes" "$OUT/test-classes" "$OUT/generated-sources/r" "$OUT/aar"
for scope in main test; do
  dest="$OUT/classes"; [ "$scope" = test ] && dest="$OUT/test-classes"
  for aar in "$OUT/aars/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    dir="$OUT/aar/$(basename "$aar" .aar)"
    rm -rf "$dir"; unzip -q -o "$aar" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -e "$jar" ] && unzip -q -o "$jar" -d "$dest"
    done
    if [ "$scope" = main ]; then
      if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then RES_ARGS+=(-S "$dir/res"); fi
      pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
      [ -n "$pkg" ] && PACKAGES="$PACKAGES:$pkg"
    fi
  done
done
aapt package -f -m --auto-add-overlay -M "$BASE/src/main/AndroidManifest.xml" "${RES_ARGS[@]}" \
  -A "$BASE/src/main/assets" -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$PACKAGES" -J "$OUT/generated-sources/r" -F "$OUT/resources.ap_"
