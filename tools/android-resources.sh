#!/usr/bin/env bash
# Runs in Maven's generate-sources phase (exec-maven-plugin), after maven-dependency-plugin
# copied every AAR into $AAR_FILES (repository layout).
#  0. unzips each AAR into $AAR_DIR/<groupId>:<artifactId>/
#  1. puts each AAR's classes.jar (+ libs/*.jar) on the class path by extracting it into target/classes
#  2. merges assets and the manifest for Robolectric
#  3. runs aapt (v1) against Debian's framework-res.apk (API 29):
#       app res first, then every AAR's res as overlay  -> app R.java + target/R.txt (all symbols)
#                                                      -> target/resources.ap_ (binary resources for Robolectric)
#  4. writes a slim R.java for every library package from its own R.txt + the ids in target/R.txt,
#     and for every module package of the app (MODULE_PACKAGES) one with the app's own symbols
# Before all that, it stages src/main/java less the patterns in build-excludes.txt into target/staged-src,
# which is what the compilers read.
set -euo pipefail

BASEDIR=${BASEDIR:-$(cd "$(dirname "$0")/.." && pwd)}
TARGET=${TARGET:-$BASEDIR/target}
AAR_DIR=${AAR_DIR:-$TARGET/aar}
AAR_FILES=${AAR_FILES:-$TARGET/aar-files}
APP_PACKAGE=${APP_PACKAGE:?APP_PACKAGE not set}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}
# Libraries whose resources must win over others on a name clash (dependents before dependencies).
PRIORITY=${PRIORITY:-"com.google.android.material androidx.appcompat androidx.appcompat.resources"}
# API>29 framework attrs whose styleables also hold a local attr of the same name (core>=1.7 ColorStateListItem)
NEWER_ATTRS=${NEWER_ATTRS:-lStar}

MODULE_PACKAGES=${MODULE_PACKAGES:-}

# ---------------------------------------------------------------- staged sources
# (each line of build-excludes.txt: a glob, relative to src/main/java, of files or folders to leave out)
rm -rf "$TARGET/staged-src"
python3 - "$BASEDIR/src/main/java" "$TARGET/staged-src" "$BASEDIR/build-excludes.txt" <<'PY'
import fnmatch, os, shutil, sys
src, dst, excludes = sys.argv[1:]
pats = [l.strip().rstrip("/") for l in open(excludes) if l.strip() and not l.startswith("#")]
for root, _, files in os.walk(src):
    for f in files:
        rel = os.path.relpath(os.path.join(root, f), src)
        parts = rel.split("/")
        if any(fnmatch.fnmatch("/".join(parts[:i]), p) for p in pats for i in range(1, len(parts) + 1)):
            continue
        os.makedirs(os.path.join(dst, os.path.dirname(rel)), exist_ok=True)
        shutil.copy2(os.path.join(root, f), os.path.join(dst, rel))
PY

command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "missing $FRAMEWORK_RES: apt-get install android-framework-res" >&2; exit 1; }

CLASSES=$TARGET/classes
GEN=$TARGET/generated-sources/r
mkdir -p "$CLASSES" "$GEN" "$TARGET/assets"

# ---------------------------------------------------------------- 0. unzip AARs
# AAR res/ is written for aapt2; rewrite the few aapt2-only forms that aapt v1 rejects:
#   <id name="x"/>                                   -> <item type="id" name="x"/>
#   <attr format="..." name="android:x"/> (in a declare-styleable; framework attrs cannot be redefined)
#                                                    -> <attr name="android:x"/>
sanitize_res() {
  [ -d "$1" ] || return 0
  find "$1" -path '*/values*/*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g'
  # $NEWER_ATTRS: drop <attr name="android:X"/> from styleables (step 5 gives <S>_android_X the index of <S>_X);
  # android:X="..." in XML files (color state lists) -> the local attr res-auto:X
  local a
  for a in $NEWER_ATTRS; do
    find "$1" -path '*/values*/*.xml' -print0 | xargs -0 -r sed -i -E "s#<attr name=\"android:$a\"[[:space:]]*/>##g"
    grep -rlZ --include='*.xml' "android:$a=" "$1" | xargs -0 -r sed -i -E \
      -e "s#android:$a=#lstar_auto:$a=#g" \
      -e '0,/xmlns:android=/s#xmlns:android=#xmlns:lstar_auto="http://schemas.android.com/apk/res-auto" xmlns:android=#' \
      || true
  done
}
mkdir -p "$AAR_DIR"
for f in $(find "$AAR_FILES" -name '*.aar' | sort); do
  rel=${f#"$AAR_FILES"/}                       # group/path/artifact/version/artifact-version.aar
  ver=$(basename "$(dirname "$rel")"); art=$(basename "$(dirname "$(dirname "$rel")")")
  grp=$(dirname "$(dirname "$(dirname "$rel")")" | tr / .)
  out="$AAR_DIR/$grp:$art"
  case " ${seen_ga:-} " in *" $grp:$art "*)
    echo "[android-resources] two versions of $grp:$art in $AAR_FILES (a version changed?): run mvn clean" >&2; exit 1;; esac
  seen_ga="${seen_ga:-} $grp:$art"
  if [ ! -f "$out/.stamp" ] || [ "$f" -nt "$out/.stamp" ]; then
    rm -rf "$out"; mkdir -p "$out"
    unzip -qo "$f" -d "$out" -x 'jni/*' 'lint.jar' 'proguard.txt' 'public.txt' 'annotations.zip' 'META-INF/*'
    sanitize_res "$out/res"
    echo "$grp:$art:$ver" > "$out/.stamp"
  fi
done

# ---------------------------------------------------------------- 1. AAR classes -> target/classes
stamp=$TARGET/.aar-classes.stamp
jars=$(find "$AAR_DIR" \( -name classes.jar -o -path '*/libs/*.jar' \) | sort)
# (compare the per-AAR .stamp files: unzip keeps the 1980 mtimes of classes.jar)
if [ ! -f "$stamp" ] || [ -n "$(find "$AAR_DIR" -name .stamp -newer "$stamp" | head -1)" ]; then
  n=0
  for j in $jars; do
    unzip -qo "$j" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' -d "$CLASSES"
    n=$((n+1))
  done
  touch "$stamp"
  echo "[android-resources] extracted $n AAR jars into $CLASSES"
fi

# ---------------------------------------------------------------- 2. library list (package, res dir)
pkg_of() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -1; }
declare -a LIBS=()
for m in $(find "$AAR_DIR" -name AndroidManifest.xml | sort); do
  d=$(dirname "$m"); p=$(pkg_of "$m")
  LIBS+=("$p|$d")
done
ordered=()
for p in $PRIORITY; do
  for e in "${LIBS[@]}"; do [ "${e%%|*}" = "$p" ] && ordered+=("$e"); done
done
for e in "${LIBS[@]}"; do
  case " $PRIORITY " in *" ${e%%|*} "*) ;; *) ordered+=("$e");; esac
done

res_args=(-S "$BASEDIR/src/main/res")
extra=()
for e in "${ordered[@]}"; do
  p=${e%%|*}; d=${e#*|}
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res_args+=(-S "$d/res")
  # a library needs its own R class only if it declares symbols (non-empty R.txt)
  if [ -s "$d/R.txt" ] && [ "$p" != "$APP_PACKAGE" ]; then extra+=("$p|$d/R.txt"); fi
  [ -d "$d/assets" ] && cp -rn "$d/assets/." "$TARGET/assets/" 2>/dev/null || true
done
# aapt v1 rejects forward references (@id/x before any @+id/x), which aapt2 allows and AARs contain:
# declare every id referenced anywhere as <item type="id"/> in a lowest-priority generated res dir.
GENRES=$TARGET/generated-res
mkdir -p "$GENRES/values"
{
  echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  for ((i=1; i<${#res_args[@]}; i+=2)); do
    grep -rhoE '@\+?id/[A-Za-z0-9_.]+' --include='*.xml' "${res_args[$i]}" || true
  done | sed -E 's#@\+?id/##' | sort -u | sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'
} > "$GENRES/values/all_ids.xml"
res_args+=(-S "$GENRES")
[ -d "$BASEDIR/src/main/assets" ] && cp -r "$BASEDIR/src/main/assets/." "$TARGET/assets/"

# ---------------------------------------------------------------- 3. manifest for Robolectric
# (no real merge: the app manifest is enough for Robolectric; add library <application> entries here if needed)
cp "$BASEDIR/src/main/AndroidManifest.xml" "$TARGET/AndroidManifest.xml"

# ---------------------------------------------------------------- 4. aapt
# Skip when nothing changed since the last run (res, manifest, AARs).
ap=$TARGET/resources.ap_
if [ -f "$ap" ] && [ -z "$(find "$BASEDIR/src/main/res" "$BASEDIR/src/main/AndroidManifest.xml" "$AAR_DIR" -newer "$ap" | head -1)" ]; then
  echo "[android-resources] resources up to date"
  exit 0
fi
rm -rf "$GEN" && mkdir -p "$GEN"
set -x
"$AAPT" package -f -m \
  -M "$TARGET/AndroidManifest.xml" \
  -I "$FRAMEWORK_RES" \
  "${res_args[@]}" \
  --auto-add-overlay \
  --no-version-vectors \
  -A "$TARGET/assets" \
  -J "$GEN" \
  --output-text-symbols "$TARGET" \
  -F "$ap"
{ set +x; } 2>/dev/null

# ---------------------------------------------------------------- 5. library R classes
# Instead of aapt --extra-packages (which writes the FULL R class, ~2 MB, once per library package),
# write for each library only the symbols listed in its own R.txt, with the ids aapt assigned
# (target/R.txt). Same result as AGP's non-namespaced R generation; javac time drops by ~4 s.
gen_lib_r() {  # $1 = package, rest = that package's R.txt files
  local pkg=$1; shift
  local dir="$GEN/${pkg//.//}"; mkdir -p "$dir"
  awk -v pkg="$pkg" -v newer_attrs="$NEWER_ATTRS" '
    BEGIN { n = split(newer_attrs, na, " "); for (i = 1; i <= n; i++) newer[na[i]] = 1 }
    FNR == NR {                                   # the app R.txt: real ids
      if ($1 == "int[]") { v = $0; sub(/^[^{]*/, "", v); arr[$2 " " $3] = v } else val[$2 " " $3] = $4
      next
    }
    {
      k = $2 " " $3
      if (k in seen) next
      seen[k] = 1
      if ($1 == "int[]") { if (k in arr) body[$2] = body[$2] "    public static final int[] " $3 " = " arr[k] ";\n"; else miss++ }
      else if (k in val) body[$2] = body[$2] "    public static final int " $3 " = " val[k] ";\n"
      else if ($2 == "styleable" && match($3, /_android_[A-Za-z0-9]+$/) && (substr($3, RSTART + 9) in newer) \
               && (($2 " " substr($3, 1, RSTART) substr($3, RSTART + 9)) in val))   # <S>_android_X -> <S>_X
        body[$2] = body[$2] "    public static final int " $3 " = " val[$2 " " substr($3, 1, RSTART) substr($3, RSTART + 9)] ";\n"
      else miss++
    }
    END {
      print "/* Generated by tools/android-resources.sh from R.txt. */"
      print "package " pkg ";\n\npublic final class R {\n  private R() {}"
      for (t in body) { print "  public static final class " t " {\n    private " t "() {}"; printf "%s", body[t]; print "  }" }
      print "}"
      if (miss) printf "[android-resources] %s: %d symbols not in app R.txt\n", pkg, miss > "/dev/stderr"
    }' "$TARGET/R.txt" "$@" > "$dir/R.java"
}
pkgs=$(for e in "${extra[@]}"; do echo "${e%%|*}"; done | sort -u)
for p in $pkgs; do
  files=(); for e in "${extra[@]}"; do [ "${e%%|*}" = "$p" ] && files+=("${e#*|}"); done
  gen_lib_r "$p" "${files[@]}"
done
# the app's module packages (com.zaldanor.android.picturexx.splash.R, com.zaldanor.base.R, ...): every symbol of
# target/R.txt that no library declares, plus those src/main/res declares itself (an @+id/, a file, a values
# entry) even where a library declares the same name (ids such as container, divider), i.e. the app's own resources
python3 - "$BASEDIR/src/main/res" > "$TARGET/own-res.txt" <<'PY'
import os, re, sys
res = sys.argv[1]
for d in sorted(os.listdir(res)):
    t = d.split("-")[0]
    for f in sorted(os.listdir(os.path.join(res, d))):
        text = open(os.path.join(res, d, f), encoding="utf-8", errors="replace").read()
        for n in re.findall(r"@\+id/(\w+)", text): print("id", n)
        if t != "values": print(t, f.split(".")[0]); continue
        for tag, attrs in re.findall(r"<([\w-]+)\s([^>]*)>", text):
            a = dict(re.findall(r'([\w:]+)="([^"]*)"', attrs))
            if "name" not in a or ":" in a["name"]: continue
            kind = a.get("type") if tag == "item" else {"string-array": "array", "integer-array": "array"}.get(tag, tag)
            if kind: print(kind, a["name"].replace(".", "_"))
PY
cat "${extra[@]#*|}" > "$TARGET/lib-R.txt"
awk 'FILENAME == ARGV[1] { own[$1 " " $2] = 1; next } FILENAME == ARGV[2] { lib[$2 " " $3] = 1; next }
     !(($2 " " $3) in lib) || (($2 " " $3) in own)' "$TARGET/own-res.txt" "$TARGET/lib-R.txt" "$TARGET/R.txt" > "$TARGET/app-R.txt"
for p in $MODULE_PACKAGES; do gen_lib_r "$p" "$TARGET/app-R.txt"; done
echo "[android-resources] R.java for $APP_PACKAGE + $(echo "$pkgs" | wc -w) library packages; $(unzip -l "$ap" | tail -1)"
