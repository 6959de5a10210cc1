#!/bin/bash
# Unpacks the AARs that Maven copied into $1/aars, puts their classes where javac and surefire see them,
# and runs Debian's aapt over the app's and the AARs' resources: R classes for every AAR package, and
# $1/resources.ap_ for Robolectric. The hand-written com.galdavex.plaqws.R stays in place of the generated one.
set -e
T=$1
cd "$(dirname "$0")"
rm -rf "$T/aar-x" "$T/generated-sources/r"
mkdir -p "$T/aar-x" "$T/classes" "$T/generated-sources/r"
res=()
packages=(com.fl.saas.s2s com.yd.saas.gdt)
for aar in "$T"/aars/*.aar; do
    d="$T/aar-x/$(basename "$aar" .aar)"
    unzip -qo "$aar" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$T/classes"
    if [ -d "$d/res" ]; then
        find "$d/res" -path '*values*' -name '*.xml' -exec sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' {} +
        res+=(-S "$d/res")
    fi
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
aapt package -f -m -M src/main/AndroidManifest.xml -S src/main/res -S stubs/res "${res[@]}" --auto-add-overlay \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" -I /usr/share/android-framework-res/framework-res.apk \
    -F "$T/resources.ap_" -J "$T/generated-sources/r"
rm -f "$T/generated-sources/r/com/galdavex/plaqws/R.java"
rm -rf "$T/aars"  # copied afresh by the next build, so no stale version lingers
