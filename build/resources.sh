#!/usr/bin/env bash
# Unpacks the AARs Maven copied into target/, puts their classes on the class paths, and runs aapt
# over the app's and the libraries' resources to make R and the resource package Robolectric loads.
set -euo pipefail
framework=$1
cd "$(dirname "$0")/.."
root=$PWD
t=$root/target
mkdir -p "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r"

if [ ! -e "$t/aar/.done" ]; then
  rm -rf "$t/aar"
  for f in "$t"/all-aars/*.aar; do
    name=$(basename "$f" .aar)
    d=$t/aar/$name
    mkdir -p "$d" && (cd "$d" && jar xf "$f")
    # Test-only AARs (Robolectric's) go to the test class path.
    out=$t/classes; [ -e "$t/aars/$name.aar" ] || out=$t/test-classes
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -e "$j" ] && (cd "$out" && jar xf "$j")
    done
    rm -rf "$out/META-INF"
    # aapt v1 rejects three aapt2-era forms.
    if [ -d "$d/res" ]; then
      find "$d/res" -name '*.xml' -exec sed -i -E \
        -e 's|<id name="([^"]*)"\s*/>|<item type="id" name="\1"/>|g' \
        -e 's|(<attr name="android:[^"]*") format="[^"]*"|\1|g' \
        -e 's|<attr format="[^"]*" (name="android:)|<attr \1|g' \
        -e 's|"@id/|"@+id/|g' {} +
    fi
  done
  touch "$t/aar/.done"
fi

res=() packages=()
for d in "$t"/aar/*/; do
  [ -e "$t/aars/$(basename "$d").aar" ] || continue
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    case $p in androidx.recyclerview|androidx.lifecycle.runtime) ;; *) packages+=("$p") ;; esac
  fi
done
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res \
  "${res[@]}" "${assets[@]}" -I "$framework" -J "$t/generated-sources/r" -F "$t/resources.ap_" \
  --extra-packages "$extra"

cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$t/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=com.ixtevan.bangladeshscouts
PROPS
