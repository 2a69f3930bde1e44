#!/usr/bin/env bash
# Runs in Maven's generate-sources phase (see pom.xml): puts the unpacked AARs' classes on the
# class path (target/classes), links the app's and the AARs' resources with Debian's aapt, writes
# R for every package the code names, and tells Robolectric where the linked resources are.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$(realpath --relative-to=. "${1:-target}")
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
res_args=(-S src/main/res)
packages=(com.dalnora.pack io.legado.app com.liquid.union.sdk com.liquid.adx.sdk com.kwad.sdk)
rm -rf $T/aar
for f in $T/aar-files/*.aar; do
  d=$T/aar/$(basename "$f" .aar); mkdir -p "$d"; (cd "$d" && jar xf "$OLDPWD/$f")
done
# Debian's aapt predates the <id> tag that newer AARs use in values files.
grep -rl '<id name=' $T/aar/*/res/values* 2>/dev/null | xargs -r sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g'
for aar in $T/aar/*/; do
  [ -f "$aar/classes.jar" ] && (cd $T/classes && jar xf "$OLDPWD/$aar/classes.jar")
  for lib in "$aar"/libs/*.jar; do [ -f "$lib" ] && (cd $T/classes && jar xf "$OLDPWD/$lib"); done
  [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ] && res_args+=(-S "$aar/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
done
rm -rf $T/generated-sources/r/*
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${res_args[@]}" -A src/main/assets \
  -I $FRAMEWORK -J $T/generated-sources/r \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -F $T/resources.ap_
# com/lorbeza/ddqk/R$dimen.java is a top-level class of its own: the app's R keeps no dimen class.
python3 - "$T/generated-sources/r/com/lorbeza/ddqk/R.java" <<'PY'
import re, sys
p = sys.argv[1]
s = open(p).read()
s = re.sub(r'\n    public static final class dimen \{.*?\n    \}\n', '\n', s, flags=re.S)
open(p, 'w').write(s)
PY
base=$(pwd)
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_resource_apk=$base/$T/resources.ap_
android_custom_package=com.lorbeza.ddqk
PROPS
