#!/bin/bash
# Called by Maven (generate-sources) after maven-dependency-plugin copied every AAR to $T/aar/<scope>/.
# Puts AAR classes on the class path, runs aapt (R.java + resources apk), writes Robolectric's config.
set -euo pipefail
T=$1; FW=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || ! command -v unzip >/dev/null || [ ! -f $FW ]; then   # fresh machine (root)
  apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq --no-install-recommends aapt android-framework-res unzip
fi
res=(-S src/main/res); pkgs=()
for a in "$T"/aar/*/*.aar; do
  d=${a%.aar}; rm -rf "$d"; unzip -qo "$a" -d "$d"
  out=$T/classes; [[ $a == "$T"/aar/test/* ]] && out=$T/test-classes   # test-scope AARs (androidx.test:monitor)
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$out"; done
  if [[ $out == "$T"/classes && -d $d/res ]]; then
    res+=(-S "$d"/res); pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d"/AndroidManifest.xml | head -1)")
  fi
done
mkdir -p "$T"/generated-sources/r "$T"/test-classes/com/android/tools
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -I $FW \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J "$T"/generated-sources/r -F "$T"/resources.ap_
cat > "$T"/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.evsavex.healthcare
EOF
