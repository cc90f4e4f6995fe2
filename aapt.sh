#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to TARGET/aar: their classes go to TARGET/classes, their res/
# to aapt, which makes R for the app and for every library package, and the resource apk that
# Robolectric reads through com/android/tools/test_config.properties.
# Usage: aapt.sh TARGET FRAMEWORK_RES_APK APP_PACKAGE
set -eu
base=$(cd "$(dirname "$0")" && pwd)
target=$1
cd "$target"
mkdir -p classes generated-sources/r test-classes/com/android/tools
res=()
packages=androidx.databinding.library
for aar in aar/*.aar; do
  dir=aar/$(basename "$aar" .aar)
  mkdir -p "$dir"
  unzip -qo "$aar" -d "$dir"
  if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d classes -x 'META-INF/*'; fi
  if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
  packages=$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
done
aapt package -f -m --auto-add-overlay -I "$2" -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res[@]}" --extra-packages "$packages" -J generated-sources/r -F app.apk
printf '%s\n' "android_merged_manifest=$base/src/main/AndroidManifest.xml" \
  "android_resource_apk=$target/app.apk" "android_custom_package=$3" \
  > test-classes/com/android/tools/test_config.properties
