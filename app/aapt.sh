#!/usr/bin/env bash
# Runs Debian's aapt v1 over the app's res (first, so it wins) and the libraries' rewritten res:
# writes target/resources.ap_, the R classes of the app's three packages and of each library
# package (trimmed to the library's own R.txt symbols), and Robolectric's test_config.properties.
set -euo pipefail
target=$1; root=$(cd "$2" && pwd); libs=$3
gen=$target/generated-sources/r
rm -rf "$gen"; mkdir -p "$gen" "$target/test-classes/com/android/tools"
sdirs=(-S "$root/src/main/res" -S "$root/stubs/nikartm-res")
for d in "$libs"/res/*; do sdirs+=(-S "$d"); done
extra="com.bravilio.featureGlobal:com.bravilio.featureComparator:coil.base:ru.nikartm.support"
while read -r p; do [ "$p" = com.bravilio ] || extra="$extra:$p"; done < "$libs/packages.txt"
aapt package -f -m --auto-add-overlay --no-crunch --no-version-vectors \
    -M "$root/src/main/AndroidManifest.xml" -I /usr/share/android-framework-res/framework-res.apk \
    "${sdirs[@]}" -J "$gen" --extra-packages "$extra" -F "$target/resources.ap_"
python3 "$(dirname "$0")/trim_r.py" "$gen" "$libs/rtxt"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.bravilio
PROPS
