#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to TARGET/aar (classes into TARGET/classes, the test-only
# androidx.test ones into TARGET/test-classes), then has aapt make R and TARGET/resources.ap_ from
# src/main/res together with the AARs' res.
set -e
top=$(cd "$(dirname "$0")" && pwd)
target=$1
mkdir -p "$target/classes" "$target/test-classes" "$target/generated-sources/r"
res=()
for aar in "$target"/aar/*.aar; do
  dir="$target/aar/$(basename "$aar" .aar)"
  unzip -qo "$aar" -d "$dir"
  case $(basename "$aar") in
    androidx.test.*) unzip -qo "$dir/classes.jar" -d "$target/test-classes" ;;
    *) unzip -qo "$dir/classes.jar" -d "$target/classes"
       if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi ;;
  esac
done
aapt package -f -m --auto-add-overlay \
  --extra-packages android.support.v7.appcompat:android.support.compat:android.support.coordinatorlayout \
  -M "$top/src/main/AndroidManifest.xml" -S "$top/src/main/res" "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
