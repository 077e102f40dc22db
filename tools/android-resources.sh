#!/usr/bin/env bash
# Unpacks the support library AARs (classes onto the classpath, resources into aapt) and runs the one aapt call
# that makes R for the app and its libraries, and the resources package Robolectric reads.
set -euo pipefail
target="$1"
base="$(cd "$(dirname "$0")/.." && pwd)"
aars="$target/aars"
mkdir -p "$aars" "$target/classes" "$target/generated-sources/r"
res_args=()
IFS=: read -r -a files < "$target/aars.txt" || true
for aar in "${files[@]}"; do
  [ -n "$aar" ] || continue
  version="$(basename "$(dirname "$aar")")"
  artifact="$(basename "$(dirname "$(dirname "$aar")")")"
  group="$(dirname "$(dirname "$(dirname "$aar")")")"
  group="${group#*/repository/}"
  dir="$aars/${group//\//.}.$artifact-$version"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
  fi
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qqo "$jar" -d "$target/classes" -x 'META-INF/*' 2>/dev/null || [ $? -eq 11 ]; fi
  done
  if [ -d "$dir/res" ]; then res_args+=(-S "$dir/res"); fi
done
packages=android.support.v7.appcompat:android.support.compat:android.support.mediacompat:android.support.coordinatorlayout
packages=$packages:android.support.v7.recyclerview:android.support.design:android.support.transition
packages=$packages:android.support.v7.cardview:android.support.constraint:com.bumptech.glide:com.nispok.snackbar
packages=$packages:android.support.fragment:android.support.coreui:android.support.coreutils
packages=$packages:com.fenvobex.emptylayout.res:com.fenvobex.refreshlayout
aapt package -f -m --auto-add-overlay -J "$target/generated-sources/r" -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res_args[@]}" -A "$base/src/main/assets" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$packages" -F "$target/resources.ap_"
