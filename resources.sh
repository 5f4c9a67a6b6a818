#!/bin/sh
# Unpacks the support library's AARs, which Maven puts on no class path: their classes go into
# target/classes, and aapt packages their resources with the app's, writing R for the app, the
# dialog library and each support library that has resources.
set -e
res="-S src/main/res"
packages=com.selbenor.base
mkdir -p target/classes target/generated-sources/r
for aar in target/aars/*.aar; do
    dir=target/aar/$(basename "$aar" .aar)
    mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    unzip -qo "$dir/classes.jar" -d target/classes
    if [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then
        res="$res -S $dir/res"
        packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")"
    fi
done
aapt package -f -m --auto-add-overlay -J target/generated-sources/r -M src/main/AndroidManifest.xml $res \
    -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$packages" -F target/resources.ap_
