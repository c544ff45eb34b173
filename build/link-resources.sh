#!/usr/bin/env bash
# Links src/main/res with every unpacked AAR's res/ through Debian's aapt, writes R (for the app
# and for each AAR's package), puts each AAR's classes on the class path (target/classes for javac
# and the tests, target/aar-classes for kotlinc), and
# tells Robolectric where the linked resources are.
set -euo pipefail
target="$1"
root="$(cd "$(dirname "$0")/.." && pwd)"
framework=/usr/share/android-framework-res/framework-res.apk
gen="$target/generated-sources/r"
mkdir -p "$target/classes" "$target/aar" "$gen" "$target/test-classes/com/android/tools"

res_args=(-S "$root/src/main/res")
packages=()
for file in "$target"/aar-files/*.aar; do
    aar="$target/aar/$(basename "$file" .aar)/"
    if [ ! -d "$aar" ] || [ "$file" -nt "$aar" ]; then
        rm -rf "$aar"; unzip -qo "$file" -d "$aar"
        # What aapt2 takes and aapt refuses, said in aapt's terms: the short <id name=".."/>, a
        # format given again to a framework attribute, and an id named before its @+id.
        if [ -d "${aar}res" ]; then
            find "${aar}res" -path '*/values*' -name '*.xml' -exec sed -i \
                -e 's|<id name=|<item type="id" name=|g' \
                -e 's|<attr format="[a-z|]*" name="android:|<attr name="android:|g' {} +
            find "${aar}res" -path '*/layout*' -name '*.xml' -exec sed -i 's|"@id/|"@+id/|g' {} +
        fi
    fi
    for jar in "$aar"classes.jar "$aar"libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes" && unzip -qo "$jar" -d "$target/aar-classes"
    done
    [ -d "$aar"res ] && [ -n "$(ls -A "$aar"res)" ] && res_args+=(-S "$aar"res)
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar"AndroidManifest.xml | head -n1)
    [ -n "$pkg" ] && packages+=("$pkg")
done
# The next build copies the AARs again, so a changed version leaves no stale copy behind.
rm -rf "$target/aar-files"

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$root/src/main/AndroidManifest.xml" "${res_args[@]}" -A "$root/src/main/assets" -I "$framework" \
    -J "$gen" --extra-packages "$extra" -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_merged_assets=$root/src/main/assets
android_custom_package=com.solravia.alt.intune
PROPS
