#!/bin/bash
# Called by Maven (exec-maven-plugin). No Gradle, no Android SDK: Debian's aapt + framework-res.apk.
#   android-build.sh main BASEDIR TARGET FRAMEWORK_RES [EXTRA_PACKAGES a.b:c.d] [NOT_IN_BUILD_LIST]  (generate-sources)
#   android-build.sh test BASEDIR TARGET FRAMEWORK_RES   (generate-test-sources)
set -euo pipefail
MODE=$1 BASE=$2 T=$3 FW=$4
# Java package of the app's R class (decompiled code uses app.R). The manifest package must contain
# a '.' (Android's PackageParser rejects "app"), so R's package is set apart with --custom-package.
R_PACKAGE=app
# more packages that need an R class with the app's ids (colon separated), e.g. com.ixtetec.framework
EXTRA_PACKAGES=${5:-}
# first-commit sources that do not compile yet: left out of the copy that Maven compiles
LIST=${6:-$BASE/tools/not-in-build.txt}

# Unzip each AAR's classes.jar (and libs/*.jar) into a class output dir that Maven already puts
# on the right class path. R classes inside a classes.jar (databinding-adapters ships some, with
# its own build's ids) are dropped: aapt regenerates R for every AAR package with the app's ids.
# META-INF/*.kotlin_module is kept (Kotlin needs it for top-level/extension
# functions of -ktx libraries); only MANIFEST.MF and signatures are dropped.
# .aar files are copied by maven-dependency-plugin:copy-dependencies (its unpack goals have no
# 'aar' archiver); explode each into a folder of its own.
explode() { # $1 = dir of .aar files -> $1/x/<name>/
  local src=$1
  [ -d "$src" ] || return 0
  rm -rf "$src/x"; mkdir -p "$src/x"
  for a in "$src"/*.aar; do
    [ -f "$a" ] || continue
    mkdir -p "$src/x/$(basename "$a" .aar)"
    unzip -qo "$a" -d "$src/x/$(basename "$a" .aar)"
  done
}

unpack_classes() { # $1 = dir of exploded AARs, $2 = destination class dir
  local src=$1 dest=$2
  mkdir -p "$dest"
  [ -d "$src" ] || return 0
  for d in "$src"/*/; do
    for j in "$d"classes.jar "$d"libs/*.jar; do
      [ -f "$j" ] || continue
      unzip -qo "$j" -d "$dest" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'module-info.class' \
        '*/R.class' '*/R$*.class' 2>&1 | grep -v '^caution: excluded' || [ "${PIPESTATUS[0]}" -eq 0 ]
    done
  done
}

if [ "$MODE" = test ]; then
  explode "$T/aar-test"
  unpack_classes "$T/aar-test/x" "$T/test-classes"
  exit 0
fi

explode "$T/aar"
unpack_classes "$T/aar/x" "$T/classes"

SRC="$T/src-included"
rm -rf "$SRC"; mkdir -p "$SRC"
(cd "$BASE/src/main/java" && find . -type f -name '*.java' -o -type f -name '*.kt') | sed 's#^\./##' \
  | grep -vxF -f <(grep -v '^#' "$LIST" | grep .) | (cd "$BASE/src/main/java" && xargs -r cp --parents -t "$SRC")
# stand-ins for libraries that no registry serves (stubs/android) compile with the app
[ -d "$BASE/stubs/android" ] && cp -r "$BASE/stubs/android/." "$SRC/"

# Resources: app res first (wins), then every AAR's res, patched for old aapt:
#  - aapt 1 rejects  <attr format="..." name="android:xxx"/>  inside declare-styleable
#    ("Attribute android:xxx has already been defined"): drop the format on android: attrs.
#  - aapt 1 does not know aapt2's  <id name="x"/>  ("Found tag id where item is expected"):
#    rewrite to  <item type="id" name="x"/>.
RES="$T/aar-res"
rm -rf "$RES"; mkdir -p "$RES"
RES_ARGS=(-S "$BASE/src/main/res")
PKGS=()
for d in "$T"/aar/x/*/; do
  name=$(basename "$d")
  if [ -f "$d/AndroidManifest.xml" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && PKGS+=("$pkg")
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    cp -r "$d/res" "$RES/$name"
    find "$RES/$name" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
    RES_ARGS+=(-S "$RES/$name")
  fi
done
MANIFEST_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$BASE/src/main/AndroidManifest.xml" | head -1)
EXTRA=$(printf '%s\n' "${PKGS[@]}" "$MANIFEST_PKG" ${EXTRA_PACKAGES//:/ } | grep -vx "$R_PACKAGE" | grep . | sort -u | paste -sd: -)

GEN="$T/generated-sources/aapt"
rm -rf "$GEN"; mkdir -p "$GEN"
ASSETS=()
[ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -I "$FW" \
  "${RES_ARGS[@]}" "${ASSETS[@]}" \
  --custom-package "$R_PACKAGE" --extra-packages "$EXTRA" \
  -J "$GEN" \
  -F "$T/resources.ap_"

# Robolectric "binary resources" via the build-system API: it reads
# /com/android/tools/test_config.properties from the test class path.
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$R_PACKAGE
EOF
echo "android-build: R for app + ${#PKGS[@]} library packages, $T/resources.ap_"
