#!/usr/bin/env bash
# Builds the app and runs its tests under Robolectric: bash build.sh [maven goals and options]
# (default: test). First the androidx .aar files are fetched and unpacked: their classes are merged
# into target/android/androidx.jar, and Debian's aapt makes the R classes and the resource apk
# (target/android/resources.apk) from the app's res/ and the res/ of the androidx libraries whose
# R the app's classes use.
set -euo pipefail
cd "$(dirname "$0")"
out=target/android
mvn -B -q -f android-libs/pom.xml package
rm -rf "$out" && mkdir -p "$out/classes" "$out/r"
for lib in android-libs/target/libs/*; do
    name=$(basename "$lib")
    case "$name" in
        *.aar)
            mkdir -p "$out/aar/${name%.aar}"
            unzip -q -o "$lib" -d "$out/aar/${name%.aar}"
            unzip -q -o "$out/aar/${name%.aar}/classes.jar" -d "$out/classes" -x 'META-INF/*' ;;
        *.jar)
            unzip -q -o "$lib" -d "$out/classes" -x 'META-INF/*' ;;
    esac
done
(cd "$out/classes" && jar cf ../androidx.jar .)
aapt package -f -m --auto-add-overlay \
    --extra-packages androidx.appcompat:androidx.appcompat.resources:androidx.core \
    -M src/main/AndroidManifest.xml -S src/main/res \
    -S "$out/aar/appcompat/res" -S "$out/aar/appcompat-resources/res" -S "$out/aar/core/res" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$out/r" -F "$out/resources.apk"
mvn -B "${@:-test}"
