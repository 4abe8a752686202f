#!/bin/bash
# Usage: aapt.sh main|test <basedir> <build dir> [framework-res.apk]
#   main: unpack target/aar-files/*.aar -> target/aar/<groupId.artifactId>/, run aapt (R.java + .ap_),
#         unzip every classes.jar (+ libs/*.jar) into target/classes
#   test: unpack target/aar-files-test/*.aar and unzip their classes.jar into target/test-classes
set -euo pipefail
mode="$1"; base="$2"; out="$3"; fwres="${4:-/usr/share/android-framework-res/framework-res.apk}"

unpack() {  # <dir with .aar files> <unpack root> <class output dir>
  local src="$1" root="$2" classes="$3"
  mkdir -p "$root" "$classes"
  shopt -s nullglob
  for f in "$src"/*.aar; do
    local d="$root/$(basename "$f" .aar)"
    if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then
      rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$f" -d "$d"
    fi
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] || continue
      if unzip -Z1 "$j" | grep -q '^META-INF/'; then unzip -q -o "$j" -x 'META-INF/*' -d "$classes"
      else unzip -q -o "$j" -d "$classes"; fi
    done
  done
  shopt -u nullglob
}

if [ "$mode" = test ]; then
  unpack "$out/aar-files-test" "$out/aar-test" "$out/test-classes"
  exit 0
fi

unpack "$out/aar-files" "$out/aar" "$out/classes"

res_args=(); pkgs=()
for d in "$out"/aar/*/; do
  d="${d%/}"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
  if [ -f "$d/AndroidManifest.xml" ]; then
    pkg=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | grep -o 'package="[^"]*"' | head -1 | cut -d'"' -f2)
    if [ -n "$pkg" ]; then pkgs+=("$pkg"); fi
  fi
done
pkgs+=(com.wifiyou.adsdk)   # the ad library's own R, which its clients import
extra=$(IFS=:; echo "${pkgs[*]}")
mkdir -p "$out/generated-sources/r"
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res_args[@]}" \
  -I "$fwres" \
  -J "$out/generated-sources/r" \
  -F "$out/app.ap_" \
  --extra-packages "$extra"
