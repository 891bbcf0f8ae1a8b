#!/bin/bash
# Run by Maven (generate-sources): unpacks the AARs that the dependency plugin copied into
# target/, puts their classes on the class path, mends what Debian's aapt v1 rejects in their
# res, and links the app's res with aapt into R (target/generated-sources/aapt/r) and
# target/resources.ap_, which Robolectric loads.
set -e
cd target
rm -rf aar-x && mkdir -p aar-x ids/values generated-sources/aapt/r
for aar in aar/*.aar aar-test/*.aar; do
  [ -f "$aar" ] || continue
  dir=aar-x/$(basename "$aar" .aar) && unzip -qo "$aar" -d "$dir"
  classes=classes && [[ $aar == aar-test/* ]] && classes=test-classes
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d $classes
  done
  [[ $aar == aar-test/* ]] || [ ! -s "$dir"/R.txt ] && continue
  packages+=:$(sed -nE 's/.*package="([^"]*)".*/\1/p' "$dir"/AndroidManifest.xml | head -1)
  [ -d "$dir"/res ] || continue
  find "$dir"/res -path '*values*' -name '*.xml' -exec sed -i -E \
    's|<id name="([^"]*)"/>|<item type="id" name="\1"/>|g; s|<attr format="[^"]*" name="android:|<attr name="android:|g' {} +
  res+=" -S $dir/res"
done
{ echo '<resources>'; cat aar-x/*/R.txt | awk '$2 == "id" { print "<item type=\"id\" name=\"" $3 "\"/>" }' | sort -u; echo '</resources>'; } > ids/values/ids.xml
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S ../src/main/res $res -S ids \
  --extra-packages "${packages#:}" -J generated-sources/aapt/r -F resources.ap_
