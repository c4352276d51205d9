#!/usr/bin/env bash
# Build step run by the pom (generate-sources): unpacks the AAR libraries copied to target/aar onto
# the class path (target/classes), then compiles src/main/res with the libraries' resources through
# Debian's aapt into target/resources.ap_, making an R class for the app, each module and each library.
set -euo pipefail
base=$1
t=$base/target
fw=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
modules="com.cymeto.publicmodule com.cymeto.utilscore com.cymeto.mapcore com.cymeto.homemodule com.cymeto.loginmodule
  com.cymeto.minemodule com.cymeto.newsmodule com.cymeto.qrcodemodule com.cymeto.settingsmodule com.tordevia.tcpsjiaxinglib"
rm -rf "$t/aar-x" "$t/generated-sources/r"
mkdir -p "$t/aar-x" "$t/classes" "$t/generated-sources/r" "$t/test-classes/com/android/tools"
res=(-S "$base/src/main/res")
pkgs=$(echo $modules)
for aar in "$t"/aar/*.aar; do
  [ -f "$aar" ] || continue
  d=$t/aar-x/$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qq -o "$j" -d "$t/classes" -x 'META-INF/*' 2>/dev/null || true
  done
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  # aapt v1 knows the framework of API 29: drop resources qualified for API 31 and above
  rm -rf "$d"/res/*-v3[1-9]* "$d"/res/*-v[4-9][0-9]*
  find "$d/res" -name '*.xml' -exec sed -i -E \
    -e 's/<id name="([^"]*)"[[:space:]]*\/>/<item type="id" name="\1"\/>/g' \
    -e 's/(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"/\1/g' \
    -e 's/<attr format="[^"]*"[[:space:]]+(name="android:)/<attr \1/g' \
    -e 's/"@id\//"@+id\//g' {} +
  res+=(-S "$d/res")
  pkgs="$pkgs $(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
done
extra=$(echo $pkgs | tr ' ' '\n' | sort -u | grep -v '^com.cymeto.jiaxingbus$' | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$base/src/main/AndroidManifest.xml" \
  -I "$fw" "${res[@]}" -J "$t/generated-sources/r" --extra-packages "$extra" -F "$t/resources.ap_"
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.cymeto.jiaxingbus\n' \
  "$t/resources.ap_" "$base/src/main/AndroidManifest.xml" \
  > "$t/test-classes/com/android/tools/test_config.properties"
