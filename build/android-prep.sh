#!/bin/bash
# Called by maven-antrun-plugin in generate-sources (env: BASEDIR TARGET APP_PACKAGE FRAMEWORK_RES).
#  1. AAR classes.jar (+ libs/*.jar) -> target/classes (main AARs) / target/test-classes (test AARs)
#  2. aapt (Debian, aapt1 API 29) over src/main/res + every AAR res/ -> R.java for the app package and
#     every library package (non-final ids for libraries, final for the app) + target/resources.ap_
#  3. target/test-classes/com/android/tools/test_config.properties for Robolectric
set -euo pipefail
: "${BASEDIR:?}" "${TARGET:?}" "${APP_PACKAGE:?}" "${FRAMEWORK_RES:=/usr/share/android-framework-res/framework-res.apk}"
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install -y android-framework-res" >&2; exit 1; }

# ---- 0. sources: src/main/java as links under target/src-main, less what build/excluded.txt names
#         (one path a line, relative to src/main/java; a folder takes all below it; # starts a comment)
SRC="$TARGET/src-main"
rm -rf "$SRC"; mkdir -p "$SRC"
cp -rs "$BASEDIR/src/main/java/." "$SRC/"
EXCLUDED="${EXCLUDED_LIST:-$BASEDIR/build/excluded.txt}"
if [ -f "$EXCLUDED" ]; then
  sed 's/#.*//; s/[[:space:]]*$//' "$EXCLUDED" | while read -r x; do
    [ -n "$x" ] && rm -rf "${SRC:?}/$x"
  done
fi

# steps 1 and 2 run again only when the AARs, the manifest or src/main/res changed since the last run
STAMP="$(cd "$BASEDIR" && { ls -l --time-style=+%s "$TARGET"/aar-files/*/; find src/main/res src/main/AndroidManifest.xml build -type f ! -name excluded.txt -printf '%p %T@ %s\n' | sort; } | md5sum)"
if [ -f "$TARGET/resources.ap_" ] && [ "$(cat "$TARGET/.prep-stamp" 2>/dev/null)" = "$STAMP" ]; then
  echo "android-prep: resources unchanged"; exit 0
fi
rm -f "$TARGET/.prep-stamp"

AARS="$TARGET/aars"
mkdir -p "$TARGET/classes" "$TARGET/test-classes"
rm -rf "$AARS"
for scope in main test; do
  for f in "$TARGET/aar-files/$scope"/*.aar; do
    [ -f "$f" ] || continue
    n="$(basename "$f" .aar)"
    # copy-dependencies cannot select "test scope only": skip test AARs already in main
    [ "$scope" = test ] && [ -f "$TARGET/aar-files/main/$n.aar" ] && continue
    mkdir -p "$AARS/$scope/$n"
    unzip -qo "$f" -d "$AARS/$scope/$n"
  done
done

# ---- 1. classes ----------------------------------------------------------------------------
unpack_jars() { # $1 = aar dir root, $2 = dest
  local d j
  for d in "$1"/*/; do
    [ -d "$d" ] || continue
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] || continue
      unzip -qqo "$j" -d "$2"
    done
  done
}
unpack_jars "$AARS/main" "$TARGET/classes"
[ -d "$AARS/test" ] && unpack_jars "$AARS/test" "$TARGET/test-classes"
rm -rf "$TARGET/classes/META-INF/MANIFEST.MF" "$TARGET/classes/META-INF/versions" "$TARGET/classes/module-info.class" \
       "$TARGET/test-classes/META-INF/MANIFEST.MF" "$TARGET/test-classes/module-info.class"

# ---- 2. resources --------------------------------------------------------------------------
RES_WORK="$TARGET/aar-res"          # patched copies of the AARs' res/
rm -rf "$RES_WORK"; mkdir -p "$RES_WORK"
# Priority: app res first (wins), then libraries. Libraries that depend on others should come
# before what they depend on; a fixed head list covers the few real overrides, the rest is sorted.
HEAD_ORDER="com.google.android.material.material androidx.appcompat.appcompat androidx.appcompat.appcompat-resources"
lib_dirs=()
for n in $HEAD_ORDER; do [ -d "$AARS/main/$n" ] && lib_dirs+=("$AARS/main/$n"); done
for d in "$AARS"/main/*/ "$AARS"/test/*/; do
  d="${d%/}"; [ -d "$d" ] || continue
  n="$(basename "$d")"
  case " $HEAD_ORDER " in *" $n "*) [ "$(dirname "$d")" = "$AARS/main" ] && continue;; esac
  lib_dirs+=("$d")
done

S_ARGS=(); PKGS=()
for d in "${lib_dirs[@]}"; do
  n="$(basename "$d")"
  pkg="$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)"
  # a library needs its own R class only if it has resources (R.txt non-empty)
  if [ -s "$d/R.txt" ] && [ -n "$pkg" ] && [ "$pkg" != "$APP_PACKAGE" ]; then
    case " ${PKGS[*]-} " in *" $pkg "*) ;; *) PKGS+=("$pkg");; esac
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    cp -r "$d/res" "$RES_WORK/$n"
    S_ARGS+=(-S "$RES_WORK/$n")
  fi
done

# -- patches for aapt1 / API-29 framework-res (see REPORT.md) --
# (a) aapt2-only syntax and android:lStar: build/aapt1-compat.py (run below over lib + app res)
# (b) resource folders for API >= 30 may reference framework attrs/resources that framework-res 29
#     lacks; drop them (Robolectric falls back to the lower-API variants). DROP_V30=0 keeps them.
if [ "${DROP_V30:-1}" = 1 ]; then
  python3 "$BASEDIR/build/aapt1-compat.py" --drop-v30 "$RES_WORK"/*
fi

# (c) aapt1 does not know the "navigation" resource type (aapt2-only): compile res/navigation*/ as
#     res/xml*/ (NavInflater only needs an XML resource id), rewrite @navigation/ refs to @xml/,
#     and add an R.navigation class that aliases those ids (below).
APP_RES=(); NAV_NAMES=()
if [ -d "$BASEDIR/src/main/res" ]; then
  rm -rf "$TARGET/app-res"; cp -r "$BASEDIR/src/main/res" "$TARGET/app-res"
  for nd in "$TARGET"/app-res/navigation*; do
    [ -d "$nd" ] || continue
    xd="$TARGET/app-res/xml${nd##*/navigation}"; mkdir -p "$xd"
    for f in "$nd"/*.xml; do
      b="$(basename "$f" .xml)"
      [ -e "$xd/$b.xml" ] && { echo "res/navigation/$b.xml clashes with res/xml/$b.xml" >&2; exit 1; }
      mv "$f" "$xd/"; NAV_NAMES+=("$b")
    done
    rmdir "$nd"
  done
  { grep -rlZ '@navigation/' "$TARGET/app-res" || true; } | xargs -0 -r sed -i 's#@navigation/#@xml/#g'
  APP_RES=(-S "$TARGET/app-res")
fi
[ "${AAPT1_COMPAT:-1}" = 1 ] && python3 "$BASEDIR/build/aapt1-compat.py" "$RES_WORK"/* ${APP_RES[1]:+"$TARGET/app-res"}
ASSETS=()
[ -d "$BASEDIR/src/main/assets" ] && ASSETS=(-A "$BASEDIR/src/main/assets")
EXTRA="$(IFS=:; echo "${PKGS[*]-}")"

R_DIR="$TARGET/generated-sources/r"
R_LIB="$TARGET/aapt-r-lib"
rm -rf "$R_DIR" "$R_LIB"; mkdir -p "$R_DIR" "$R_LIB"
MANIFEST="$BASEDIR/src/main/AndroidManifest.xml"

# run 1: app package, final ids (app code may use R.id.x in switch/when), + the resource apk
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" -I "$FRAMEWORK_RES" "${APP_RES[@]}" "${S_ARGS[@]}" "${ASSETS[@]}" \
  -J "$R_DIR" -F "$TARGET/resources.ap_"
# run 2: library packages, non-final ids (same inputs -> same ids)
aapt package -f -m --auto-add-overlay --no-version-vectors --non-constant-id \
  -M "$MANIFEST" -I "$FRAMEWORK_RES" "${APP_RES[@]}" "${S_ARGS[@]}" \
  --extra-packages "$EXTRA" -J "$R_LIB"
app_path="$(echo "$APP_PACKAGE" | tr . /)"
rm -rf "$R_LIB/$app_path/R.java"
cp -r "$R_LIB"/. "$R_DIR"/
# (a, cont.) alias for the dropped android:lStar styleable index
find "$R_DIR" -name R.java -print0 | xargs -0 perl -0pi -e \
  's/(public static (?:final )?int ColorStateListItem_lStar\s*=\s*(\d+);)/$1\n        public static int ColorStateListItem_android_lStar=$2;/ unless /ColorStateListItem_android_lStar/'

# (c, cont.) R.navigation aliases in the app R class
if [ ${#NAV_NAMES[@]} -gt 0 ]; then
  python3 - "$R_DIR/$app_path/R.java" "${NAV_NAMES[@]}" <<'PY'
import re, sys
p, names = sys.argv[1], sorted(set(sys.argv[2:]))
s = open(p).read()
xml = s[s.index("public static final class xml {"):]
xml = xml[:xml.index("}")]
ids = {n: re.search(r"int %s\s*=\s*(0x[0-9a-fA-F]+);" % n, xml).group(1) for n in names}
body = "".join("        public static final int %s=%s;\n" % (n, ids[n]) for n in names)
s = s.replace("public static final class xml {", "public static final class navigation {\n" + body + "    }\n    public static final class xml {", 1)
open(p, "w").write(s)
PY
fi

# ---- 3. Robolectric test config ------------------------------------------------------------
# Robolectric 4.18.1 (DefaultManifestFactory) reads exactly these three keys; assets travel inside
# the resource apk (aapt -A).
CFG="$TARGET/test-classes/com/android/tools/test_config.properties"
mkdir -p "$(dirname "$CFG")"
{
  echo "android_merged_manifest=$MANIFEST"
  echo "android_resource_apk=$TARGET/resources.ap_"
  echo "android_custom_package=$APP_PACKAGE"
} > "$CFG"
echo "$STAMP" > "$TARGET/.prep-stamp"
echo "android-prep: ${#lib_dirs[@]} AARs, ${#PKGS[@]} library R packages, resources.ap_ $(stat -c %s "$TARGET/resources.ap_") bytes"
