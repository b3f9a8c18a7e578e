#!/usr/bin/env bash
# Unpacks each copied library: an AAR's classes.jar and libs/*.jar, and every plain jar, into classes/
# (kept Kotlin module metadata included); an AAR's res/, R.txt and manifest into aar/ARTIFACT/.
set -euo pipefail
t=$1
mkdir -p "$t/classes" "$t/aar"
for dir in "$t"/deps/*; do
  for f in "$dir"/*; do
    name=$(basename "$f"); art=${name%.*}
    case "$f" in
      *.aar)
        out="$t/aar/$art"; rm -rf "$out"; mkdir -p "$out"
        unzip -q -o "$f" -d "$out"
        [ -f "$out/classes.jar" ] && unzip -q -o "$out/classes.jar" -d "$t/classes" -x 'META-INF/MANIFEST.MF' 'module-info.class'
        for j in "$out"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$t/classes" -x 'META-INF/MANIFEST.MF' 'module-info.class'; done
        rm -f "$out/classes.jar"; rm -rf "$out/libs" "$out/jni";;
      *.jar)
        unzip -q -o "$f" -d "$t/classes" -x 'META-INF/MANIFEST.MF' 'module-info.class' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/versions/*';;
    esac
  done
done
