#!/usr/bin/env bash
# Called by Maven (generate-sources): copies src/main/java less the exclusion list, unpacks the AARs,
# and makes R and the resource APK with Debian's aapt.
set -euo pipefail
T=target
rm -rf "$T/main-src" && mkdir -p "$T/main-src" && cp -r src/main/java/. "$T/main-src/"
for f in $1; do rm -f "$T/main-src/$f"; done
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"
S_LIST=() PKGS=()
for aar in "$T"/aar-files/*.aar; do
  name=$(basename "$aar" .aar); dir="$T/aar/$name"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$T/classes" -x 'META-INF/*'
    for j in "$dir"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$T/classes" -x 'META-INF/*'; done
    # stubs/android/com/alipay/sdk/app/PayTask.java stands in for the SDK's PayTask.
    [ "$name" = alipaysdk-android ] && rm -f "$T"/classes/com/alipay/sdk/app/PayTask*.class
    [ -f "$dir/res/values/values.xml" ] && sed -E -i 's#<id name="([^"]*)"/>#<item type="id" name="\1"/>#g; s#<attr format="[^"]*" name="android:#<attr name="android:#g' "$dir/res/values/values.xml"
    for l in "$dir"/res/layout*/*.xml; do [ -f "$l" ] && sed -i 's#"@id/#"@+id/#g' "$l"; done
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    S_LIST+=(-S "$dir/res")
    PKGS+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
aapt package -f -m --auto-add-overlay -J "$T/generated-sources/r" -M src/main/AndroidManifest.xml \
  -S src/main/res "${S_LIST[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  -F "$T/resources.ap_" --extra-packages "$(IFS=:; echo "${PKGS[*]}")"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<P
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.telvonor.ai
P
