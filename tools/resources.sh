#!/usr/bin/env bash
# The resource step of the build (pom.xml runs it in generate-sources):
# unpacks each AAR that maven-dependency-plugin copied to target/aar (its classes into
# target/classes, its res/ for aapt), runs Debian's aapt to make R.java and the resource package,
# and writes the test_config.properties through which Robolectric finds the app's resources.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$(realpath -m "${1:-target}")
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
# Packages whose R classes the code names beside the manifest package.
EXTRA=(com.gallerix.y_15_self_check com.shehuan.niv com.baidu.ocr.ui com.guoqi.actionsheet)
RES=(-S src/main/res)

rm -rf "$T/aar-x" "$T/generated-sources/r"
mkdir -p "$T/aar-x" "$T/classes" "$T/test-classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
# Test-scoped AARs (androidx.test) give only classes, to target/test-classes.
for aar in "$T"/aar-test/*.aar; do
  unzip -q -o "$aar" classes.jar -d "$T/aar-x/test"
  unzip -q -o "$T/aar-x/test/classes.jar" -d "$T/test-classes" || [ $? -eq 11 ]
done
for aar in "$T"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$T/aar-x/$name"
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    # An empty jar (support-v4 only gathers others) makes unzip exit 11.
    [ ! -f "$jar" ] || unzip -q -o "$jar" -d "$T/classes" || [ $? -eq 11 ]
  done
  pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  EXTRA+=("$pkg")
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then RES+=(-S "$dir/res"); fi
done

ASSETS=()
[ -d src/main/assets ] && ASSETS=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${RES[@]}" "${ASSETS[@]}" -I "$FRAMEWORK" \
  --extra-packages "$(IFS=:; echo "${EXTRA[*]}")" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=cn.mellavan.scbiz.app.ui
PROPS
