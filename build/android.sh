#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AAR dependencies (jetified where they
# still use android.support) into target/classes and target/test-classes, runs Debian aapt over
# the app's resources and every AAR's resources to make R and target/resources.ap_, and writes
# Robolectric's test_config.properties. The sources that compile go to target/generated-sources/app:
# src/main/java less the files in build/left-out.txt, and stubs/*/src.
# Usage: build/android.sh TARGET_DIR FRAMEWORK_RES JETIFIER_CLASSPATH
set -euo pipefail
cd "$(dirname "$0")/.."
T=$(readlink -f "$1"); FW=$2; JCP=$3
A=$T/aar
list() { tr ':' '\n' < "$1" | grep -v '^$' || true; }
stamp=$( (cat "$T/aars-main.txt" "$T/aars-test.txt"; cat build/android.sh) | md5sum | cut -d' ' -f1)
if [ "$(cat "$A/stamp" 2>/dev/null)" != "$stamp" ]; then
  rm -rf "$A" "$T/classes" "$T/test-classes" "$T/kotlin-classes" "$T/kotlin-test-classes"
  mkdir -p "$A/jet" "$T/classes" "$T/test-classes"
  main=$(list "$T/aars-main.txt"); test=$(list "$T/aars-test.txt" | grep -vxF -f <(echo "$main") || true)
  args=()
  for f in $main $test; do
    # already AndroidX (AndPermission and Bugly keep an "android.support.FILE_PROVIDER_PATHS" string jetifier refuses)
    case "$f" in */androidx/*|*/com/google/android/material/*|*/com/yanzhenjie/*|*/com/tencent/bugly/*) ;; *) args+=("$f" "$A/jet/$(basename "$f")");; esac
  done
  [ ${#args[@]} -eq 0 ] || java -cp "$JCP" build/Jetify.java "${args[@]}"
  unpack() { # aar destination
    local f=$1 d=$A/$(basename "$1" .aar) j
    j=$A/jet/$(basename "$1"); [ -f "$j" ] && f=$j
    mkdir -p "$d"; unzip -qo "$f" -d "$d"
    for c in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$c" ] && unzip -qo "$c" -d "$2"; done
    echo "$d" >> "$A/unpacked"
  }
  for f in $main; do unpack "$f" "$T/classes"; done
  for f in $test; do unpack "$f" "$T/test-classes"; done
  # aapt v1 reads none of these aapt2-era forms
  for d in $(cat "$A/unpacked"); do
    [ -d "$d/res" ] || continue
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
      -e 's#<attr format="[^"]*" (name="android:)#<attr \1#g' \
      -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item name="\1" type="dimen">\2</item>#g' {} +
    find "$d/res" -name '*.xml' -not -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
  done
  echo "$stamp" > "$A/stamp"
fi
# R: full copies for the app's packages (build/r-packages.txt), and small R classes for every
# AAR's package whose inner classes extend the app's
res=(); libs=()
for d in $(grep -F -f <(list "$T/aars-main.txt" | xargs -n1 basename | sed 's/\.aar$//') "$A/unpacked"); do
  [ -d "$d/res" ] && res+=(-S "$d/res")
  libs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1))
done
# library stand-ins with resources name their package in stubs/<lib>/AndroidManifest.xml, as an AAR does
for m in stubs/*/AndroidManifest.xml; do
  [ -f "$m" ] || continue; libs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$m" | head -1))
done
G=$T/generated-sources/r; rm -rf "$G"; mkdir -p "$G" src/main/assets
aapt package -f -m --auto-add-overlay --max-res-version 29 -M src/main/AndroidManifest.xml -I "$FW" \
  -S src/main/res $(for r in stubs/*/res; do [ -d "$r" ] && echo "-S $r"; done) "${res[@]}" -A src/main/assets -J "$G" \
  --extra-packages "$(grep -v '^$' build/r-packages.txt | paste -sd:)" -F "$T/resources.ap_"
sed -i 's/public static final class/public static class/' "$G/com/evdalin/partner/R.java"
types=$(sed -n 's/.*public static class \([a-z_]*\) {.*/\1/p' "$G/com/evdalin/partner/R.java")
for p in $(printf '%s\n' "${libs[@]}" | sort -u); do
  [ -f "$G/${p//.//}/R.java" ] && continue
  mkdir -p "$G/${p//.//}"
  { echo "package $p;"; echo "public final class R {"
    for t in $types; do echo "  public static final class $t extends com.evdalin.partner.R.$t {}"; done
    echo "}"; } > "$G/${p//.//}/R.java"
done
# packages that keep the R class of the first commit
for r in $(cd src/main/java && find . -name R.java); do rm -f "$G/$r"; done
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$(readlink -f src/main/AndroidManifest.xml)
android_merged_assets=$(readlink -f src/main/assets)
android_resource_apk=$T/resources.ap_
android_custom_package=com.evdalin.partner
PROPS
S=$T/generated-sources/app; rm -rf "$S"; mkdir -p "$S"
tar -C src/main/java --anchored --exclude-from=<(sed 's#^#./#' build/left-out.txt) -cf - . | tar -C "$S" -xf -
for d in stubs/*/src; do [ -d "$d" ] && cp -r "$d/." "$S/"; done
# kotlinc finds Java classes by their package's directory: move the Java files that sit in a
# folder spelled otherwise than their package (com/pellalix/niItem/databinding holds
# com.pellalix.niitem.databinding) to the package's folder
(cd "$S" && find . -name '*.java' -print0 | xargs -0 awk '/^package /{p=$2; sub(/;.*/,"",p); gsub(/\./,"/",p);
  d=FILENAME; sub(/\/[^\/]*$/,"",d); sub(/^\.\//,"",d); if (d!=p) print FILENAME, p; nextfile}') |
  while read -r f p; do mkdir -p "$S/$p"; mv "$S/$f" "$S/$p/"; done
exit 0
