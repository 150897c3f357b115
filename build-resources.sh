#!/usr/bin/env bash
# Build step that Maven runs before compiling (see pom.xml): puts the classes of the unpacked AARs on
# the class path, makes R for the app and every AAR with Debian's aapt, packages the resources for
# Robolectric's binary resource mode, and compiles the native-library stand-in (stubs/native-lib.c).
set -euo pipefail
cd "$(dirname "$0")"
t=target
mkdir -p $t/classes/com/android/tools $t/generated-sources/r $t/native
res=()
pkgs=()
for aar in $t/aar/*.aar; do
  d=${aar%.aar}/
  unzip -qo "$aar" -d "$d"
  for j in "$d"classes.jar "$d"libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d $t/classes
  done
  if [ -d "$d"res ] && [ -n "$(ls -A "$d"res)" ]; then
    # aapt 1 takes ids only as <item type="id" .../>.
    find "$d"res -path '*values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' {} +
    res+=(-S "$d"res)
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d"AndroidManifest.xml | head -n 1)")
  fi
done
aapt package -f -m --auto-add-overlay --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r -F $t/resources.ap_
cat > $t/classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$t/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.welvimex.livevideochat
PROPS
jdk=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
gcc -shared -fPIC -I"$jdk/include" -I"$jdk/include/linux" stubs/native-lib.c -o $t/native/libnative-lib.so
