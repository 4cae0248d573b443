#!/usr/bin/env bash
# Does the Android build's resource step with Debian's aapt2: unpacks each AAR's classes into
# target/classes, compiles its res/ and the app's, links them against framework-res with the ids
# that R.java gives, writes the libraries' R classes and tells Robolectric where the APK is.
set -euo pipefail
cd "$(dirname "$0")"
out=target/aapt
rm -rf "$out" target/generated-sources/r
mkdir -p "$out/flat" target/classes/com/android/tools target/generated-sources/r

packages=()
for aar in target/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$out/aar/$name
  mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -qq -o "$dir/classes.jar" -x 'META-INF/*' -d target/classes >/dev/null
  if [ -d "$dir/res" ]; then
    aapt2 compile --dir "$dir/res" -o "$out/flat/$name.zip"
    packages+=("$(sed -n 's/^ *package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
  fi
done
aapt2 compile --dir src/main/res -o "$out/app.zip"

# R.java is the app's R class: its ids are pinned, style names with their dots back.
awk '/static final class/ { type = $5 }
     /public static int/ { name = $4; if (type == "style") gsub(/_/, ".", name)
                           printf "com.dradavik.wallet:%s/%s = 0x%08x\n", type, name, $6 }' \
  src/main/java/com/dradavik/wallet/R.java > "$out/stable-ids.txt"

aapt2 link -o "$out/app.apk" -I /usr/share/android-framework-res/framework-res.apk \
  --manifest src/main/AndroidManifest.xml --auto-add-overlay --stable-ids "$out/stable-ids.txt" \
  --java target/generated-sources/r --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  "$out"/flat/*.zip -R "$out/app.zip"
rm target/generated-sources/r/com/dradavik/wallet/R.java

cat > target/classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$out/app.apk
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.dradavik.wallet
PROPS
