#!/usr/bin/env bash
# Resource step of the Maven build (see pom.xml): unpacks each AAR and puts its classes on the class
# path (target/classes), then runs Debian's aapt over the app's res and the AARs' res, writing
# R.java for the app and each library package, the resource package Robolectric loads
# (target/resources.ap_), and Robolectric's test_config.properties.
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/classes" "$target/aars" "$target/build-src" "$target/test-classes/com/android/tools"

# The app's res goes through the same rewrite as the AARs' ("@id/" forward references)
rm -rf "$target/app-res" && cp -r "$base/src/main/res" "$target/app-res"
find "$target/app-res" -name '*.xml' -exec python3 "$base/build/fix_values.py" {} +
res_args=(-S "$target/app-res")
packages=()
for file in "$target"/aar-files/*.aar; do
  aar="$target/aars/$(basename "$file" .aar)"
  stamp="$aar/.classes-done"
  if [ ! -e "$stamp" ]; then
    rm -rf "$aar" && unzip -qo "$file" -d "$aar"
    [ -d "$aar/res" ] && find "$aar/res" -name '*.xml' -exec python3 "$base/build/fix_values.py" {} +
    for jar in "$aar"/classes.jar "$aar"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes"
    done
    touch "$stamp"
  fi
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    res_args+=(-S "$aar/res")
  fi
  if [ -s "$aar/R.txt" ] || [ -d "$aar/res" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && packages+=("$pkg")
  fi
done

assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
# R classes of the app's own modules that the code imports, over the same resources
packages+=(com.project.baseres com.frame.mvvm com.appsky.android.bloodpressure)
extra=$(IFS=:; echo "${packages[*]}")
# A res file of the app that aapt refuses is left out (and named), so that the rest still builds.
while true; do
  if log=$(aapt package -f -m --auto-add-overlay --no-version-vectors \
      -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" "${assets[@]}" \
      -I "$framework" -J "$target/build-src" -F "$target/resources.ap_" \
      ${extra:+--extra-packages "$extra"} 2>&1); then
    break
  fi
  bad=$(echo "$log" | grep -o "$target/app-res/[^:]*\.xml" | sort -u)
  if [ -z "$bad" ]; then echo "$log" >&2; exit 1; fi
  for file in $bad; do
    echo "resources.sh: left out ${file#$target/app-res/}: $(echo "$log" | grep -m1 -F "$file" | sed 's/.*error: //')" >&2
    rm -f "$file"
  done
done

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_resource_apk=$target/resources.ap_
android_custom_package=com.bp.healthtracker
PROPS
