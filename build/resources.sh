#!/usr/bin/env bash
# Run by Maven before compiling: unpacks each AAR's classes onto the class path (test-only AARs onto
# the test one) and compiles the resources with Debian's aapt into R.java (for the app and for every
# library package) and target/resources.ap_, which Robolectric loads through test_config.properties.
set -euo pipefail
t=target
rm -rf $t/aar/unpacked
mkdir -p $t/classes $t/test-classes/com/android/tools $t/generated-sources/r
res=(-S src/main/res)
pkgs=()
for aar in $t/aar/all/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$t/aar/unpacked/$name
  mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
  out=$t/test-classes
  [ -e "$t/aar/main/$name.aar" ] && out=$t/classes
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -e "$jar" ] && unzip -qo "$jar" -d $out
  done
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml"))
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r \
  --extra-packages "$(printf "%s\n" "${pkgs[@]}" | sort -u | paste -sd:)" -F $t/resources.ap_
cat > $t/test-classes/com/android/tools/test_config.properties <<END
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=velraria.henshinbelt.krooo
END
