#!/bin/sh
# Run by exec-maven-plugin (generate-sources) from the project directory, after
# dependency:copy-dependencies has put every AAR of the build into target/aar-files.
#  1. the compile set: target/compile-src holds a link to each file of src/main/java
#     that compile-exclude.txt does not hold out (a path, or a folder ending in /), and the QR
#     scanner plugin's QRScanner.java from its npm package (npm pack, kept in target/npm)
#  2. unpacks each AAR to target/aar/<name>/, and its classes.jar (+ libs/*.jar) into target/classes
#  3. aapt (v1): src/main/res + every AAR's res -> target/app.ap_ (binary resources, read by
#     Robolectric via com/android/tools/test_config.properties) and the app's R.java, copied
#     into each other R package the code imports
#  4. an R.java for each AAR package with resources: the AAR's R.txt names, the app's values
# Needs: aapt, android-framework-res (Debian), unzip, sed, awk, npm.
set -e
FRAMEWORK=${1:-/usr/share/android-framework-res/framework-res.apk}   # aapt -I
T=$PWD/target
R=$T/generated-sources/r
S=$T/compile-src
rm -rf "$T/aar" "$R" "$S" "$T/classes"   # a file held out must not linger from an earlier build
mkdir -p "$T/aar" "$T/classes" "$R" "$S"

sed -e 's/#.*//' -e 's/[[:space:]]*$//' -e '/^$/d' compile-exclude.txt > "$T/exclude.txt"
(cd src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./##') |
awk 'FILENAME == ARGV[1] { x[$0]; next }
     { if ($0 in x) next; n = split($0, part, "/"); p = ""
       for (i = 1; i < n; i++) { p = p part[i] "/"; if (p in x) next }
       print }' \
  "$T/exclude.txt" - |
while read -r f; do
  mkdir -p "$S/$(dirname "$f")"
  ln -s "$PWD/src/main/java/$f" "$S/$f"
done
# QRScannerExtn's base: QRScanner.java of the npm package cordova-plugin-qrscanner 3.0.1, into the
# compile set with its one support-library import made AndroidX's (as an AndroidX build's jetifier does)
q=cordova-plugin-qrscanner-3.0.1.tgz
[ -f "$T/npm/$q" ] || { mkdir -p "$T/npm"; npm pack -q --pack-destination "$T/npm" cordova-plugin-qrscanner@3.0.1 >/dev/null; }
mkdir -p "$S/com/bitpay/cordova/qrscanner"
tar -xzOf "$T/npm/$q" package/src/android/QRScanner.java |
  sed 's/android\.support\.v4\.app\./androidx.core.app./' > "$S/com/bitpay/cordova/qrscanner/QRScanner.java"

set --
for f in "$T"/aar-files/*.aar; do
  d="$T/aar/$(basename "$f" .aar)"
  unzip -q -o "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -q -o "$j" -d "$T/classes"; fi
  done
  if [ -d "$d/res" ]; then
    # make AAR res (written for aapt2) acceptable to aapt v1
    find "$d/res" -name '*.xml' -exec sed -i \
      -e 's#<id name="\([^"]*\)"\( */\)>#<item type="id" name="\1"\2>#g' \
      -e 's#<attr format="[^"]*" name="android:\([^"]*\)"#<attr name="android:\1"#g' \
      -e 's#"@id/#"@+id/#g' {} +
    set -- "$@" -S "$d/res"
  fi
done
# keep the .kotlin_module files: kotlinc finds the AARs' top-level functions (by viewModels()) through them
find "$T/classes/META-INF" -type f ! -name '*.kotlin_module' -delete
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "$@" -I "$FRAMEWORK" -A src/main/assets \
  -J "$R" --output-text-symbols "$T" -F "$T/app.ap_"

# the other R packages of the app's code: one merged table, as on the device
app=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -n 1)
for p in app app.scan.core app.dmds.scan app.banking.mobile.core com.sc.rdc.ui.androidlib.daon \
         com.qualevik.sdk.face com.microblink.library; do
  mkdir -p "$R/$(echo "$p" | tr . /)"
  sed "s/^package $app;/package $p;/" "$R/$(echo "$app" | tr . /)/R.java" > "$R/$(echo "$p" | tr . /)/R.java"
done

for d in "$T"/aar/*/; do
  [ -s "${d}R.txt" ] || continue
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "${d}AndroidManifest.xml" | head -n 1)
  mkdir -p "$R/$(echo "$p" | tr . /)"
  awk -v pkg="$p" '
    NR == FNR { v[$2 " " $3] = $0; next }
    ($2 " " $3) in v {
      n = split(v[$2 " " $3], f, " ")
      if ($1 == "int[]") { s = v[$2 " " $3]; sub(/^[^{]*/, "", s); decl = "int[] " $3 " = " s }
      else decl = "int " $3 " = " f[4]
      body[$2] = body[$2] "    public static final " decl ";\n"
    }
    END {
      printf "package %s;\n\npublic final class R {\n", pkg
      for (t in body) printf "  public static final class %s {\n%s  }\n", t, body[t]
      print "}"
    }' "$T/R.txt" "${d}R.txt" > "$R/$(echo "$p" | tr . /)/R.java"
done
