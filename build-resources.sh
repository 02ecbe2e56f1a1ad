#!/usr/bin/env bash
# Run by Maven (generate-sources): unpacks the support library's AARs that Maven copied to
# target/aars, puts their classes on the class path, makes R and the resource apk with Debian's
# aapt, and tells Robolectric where the manifest and the apk are.
set -euo pipefail
t=target
res=()
mkdir -p "$t/aar"
for aar in "$t"/aars/*/*.aar; do
    d="$t/aar/$(basename "$aar" .aar)"
    rm -rf "$d"
    unzip -qo "$aar" -d "$d"
    classes="$t/classes"
    case "$aar" in "$t/aars/test/"*) classes="$t/test-classes" ;; esac
    if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d "$classes" -x 'META-INF/*'; fi
    if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
done
mkdir -p "$t/generated-sources/r" "$t/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
    -J "$t/generated-sources/r" -F "$t/resources.apk" \
    --extra-packages android.support.compat:android.support.v7.recyclerview:android.support.v7.cardview:android.support.coordinatorlayout
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.apk
android_custom_package=com.branevex.flowers
PROPS
