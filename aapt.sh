#!/usr/bin/env bash
# Run by Maven (generate-sources): puts the classes of each AAR that dependency:copy-dependencies
# left in target/aar on the class path, and has Debian's aapt make R and the resource package.
# Arguments: the app's package, the framework-res.apk to link against.
set -euo pipefail
cd "$(dirname "$0")"
package=$1 framework=$2
res=(-S src/main/res) extra=()
for scope in main test; do
  classes=target/classes; [ "$scope" = test ] && classes=target/test-classes
  mkdir -p "$classes"
  for aar in target/aar/$scope/*.aar; do
    [ -e "$aar" ] || continue
    dir=target/aar/unpacked/$(basename "$aar" .aar)
    rm -rf "$dir"; mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -e "$jar" ] && unzip -q -o "$jar" -d "$classes"
    done
    if [ "$scope" = main ] && [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      res+=(-S "$dir/res")
      extra+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
  done
done
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${res[@]}" \
  -A src/main/assets -I "$framework" -J target/generated-sources/r \
  --custom-package "$package" --extra-packages "$(IFS=:; echo "${extra[*]}")" -F target/resources.ap_
