#!/usr/bin/env bash
# Build step run by Maven in generate-sources: unpacks the AndroidX and Play-services AARs
# (classes onto the class path, resources to aapt), makes R and the resource apk with Debian's
# aapt, builds the settings library (src/main/cpp) and writes Robolectric's test_config.properties.
set -euo pipefail
base="$1"; javahome="$2"
t="$base/target"
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$t/aar-unpacked" "$t/classes" "$t/generated-sources/r" "$t/native" "$t/test-classes/com/android/tools"

resdirs=(-S "$base/src/main/res")
packages=()
for aar in "$t"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$t/aar-unpacked/$name"
  if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do  # the sign-in classes come from stubs/java
      [ -f "$jar" ] && unzip -qq -o "$jar" -d "$t/classes" -x 'META-INF/*' 'com/google/android/gms/auth/api/signin/*'
    done
    # aapt v1 rejects <id name="x"/> in library values
    if [ -d "$dir/res" ]; then
      find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
    fi
    touch "$dir/.done"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    resdirs+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
# The in-app-messaging display stand-in's one drawable
resdirs+=(-S "$base/stubs/res-inappmessaging-display")
packages+=(com.google.firebase.inappmessaging.display)

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" "${resdirs[@]}" \
  --extra-packages "$extra" -I "$framework" \
  -J "$t/generated-sources/r" -F "$t/resources.ap_"

lib="$t/native/librxconstants.so"
src="$base/src/main/cpp/rx_constants.c"
if [ ! -f "$lib" ] || [ "$src" -nt "$lib" ]; then
  gcc -shared -fPIC -O2 -I"$javahome/include" -I"$javahome/include/linux" "$src" -o "$lib"
fi

cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=app.evsalin.earning.payout
PROPS
