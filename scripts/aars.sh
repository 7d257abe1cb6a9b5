#!/usr/bin/env bash
# Unpacks the AARs copied to target/aars/<scope>/ and builds the resource table and R classes with aapt.
set -euo pipefail
cd "$(dirname "$0")/.."
base=$PWD
rm -rf target/aar-x target/generated-sources/r
mkdir -p target/aar-x target/classes target/test-classes/com/android/tools target/generated-sources/r
res=()
pkgs=()
for aar in target/aars/*/*.aar; do
    dir=target/aar-x/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    out=target/classes
    if [[ $aar == target/aars/test/* ]]; then out=target/test-classes; fi
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -qo "$jar" -d "$out"; fi
    done
    if [[ $out == target/test-classes ]]; then continue; fi
    if [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then res+=(-S "$dir/res"); fi
    pkgs+=("$(grep -o -m1 '[[:space:]]package="[^"]*"' "$dir/AndroidManifest.xml" | cut -d'"' -f2)")
done
extra=$(printf '%s\n' "${pkgs[@]}" com.zalvomex.insidechat | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r \
    --extra-packages "$extra" -F target/resources.ap_
cat > target/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$base/target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.garrilin.streannott
PROPS
