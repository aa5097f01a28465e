#!/usr/bin/env bash
# Runs in generate-sources: unpacks the AARs Maven copied (classes into target/classes, the test
# ones into target/test-classes), links the app's and the libraries' resources with Debian's aapt,
# writes the R classes and Robolectric's test_config.properties. Usage: resources.sh AAR[:AAR...]
set -euo pipefail
cd "$(dirname "$0")/.."
t=$PWD/target
gen=$t/generated-sources/r
mkdir -p "$t/classes" "$t/test-classes/com/android/tools" "$gen" "$t/aar/x"
unpack() { # aar, classes folder
    local d=$t/aar/x/$(basename "$1" .aar)
    if [ ! -d "$d" ]; then
        mkdir -p "$d" && unzip -qo "$1" -d "$d"
        if [ -d "$d/res" ]; then # what aapt v1 can't read
            find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
                -e 's/<id name="([^"]*)"\s*\/>/<item type="id" name="\1"\/>/g' \
                -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' \
                -e 's/<attr name="(android:[^"]*)" format="[^"]*"/<attr name="\1"/g' {} +
            find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
        fi
        unzip -qo "$d/classes.jar" -d "$2"
        for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$2"; done
    fi
    D=$d
}
res=() pkgs=()
IFS=: read -ra aars <<< "$1"
for aar in "${aars[@]}"; do
    unpack "$aar" "$t/classes"
    [ -d "$D/res" ] && res+=(-S "$D/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$D/AndroidManifest.xml" | head -n 1)")
done
for aar in "$t"/aar/test/*/*.aar; do unpack "$aar" "$t/test-classes"; done

ap=$t/resources.ap_
if [ ! -f "$ap" ] || [ -n "$(find src/main/res src/main/AndroidManifest.xml pom.xml -newer "$ap" | head -n 1)" ]; then
    rm -rf "$gen" && mkdir -p "$gen"
    aapt package -f -m --auto-add-overlay --no-version-vectors --max-res-version 29 \
        -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
        -S src/main/res "${res[@]}" -J "$gen" -F "$ap"
    r=$gen/com/torletor/worldapp/R.java
    sed -i 's/public static final class/public static class/' "$r"
    types=$(sed -n 's/^ *public static class \([a-z_]*\) .*/\1/p' "$r")
    for p in $(printf '%s\n' "${pkgs[@]}" | sort -u); do # each library's R reads the app's
        mkdir -p "$gen/${p//.//}"
        { echo "package $p;"; echo "public final class R {"
          for ty in $types; do echo "    public static final class $ty extends com.torletor.worldapp.R.$ty {}"; done
          echo "}"; } > "$gen/${p//.//}/R.java"
    done
fi
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.torletor.worldapp\n' \
    "$ap" "$PWD/src/main/AndroidManifest.xml" > "$t/test-classes/com/android/tools/test_config.properties"
