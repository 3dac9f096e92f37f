#!/usr/bin/env bash
# Unpacks the AARs that Maven copied under target/ (classes into target/classes, test-scope ones
# into target/test-classes), then makes R and target/resources.ap_ with Debian's aapt.
set -euo pipefail
t=target
rm -rf $t/aar-x $t/r
mkdir -p $t/aar-x $t/r $t/classes $t/test-classes
res=() pkgs=()
for aar in $t/aar/*.aar $t/aar-test/*.aar; do
  name=$(basename "$aar" .aar) out=$t/classes
  if [[ $aar == $t/aar-test/* ]]; then [ -f $t/aar/$name.aar ] && continue; out=$t/test-classes; fi
  dir=$t/aar-x/$name
  unzip -qo "$aar" -d $dir
  for jar in $dir/classes.jar $dir/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d $out; done
  if [ $out = $t/classes ] && [ -n "$(ls -A $dir/res 2>/dev/null)" ]; then
    res+=(-S $dir/res)
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $dir/AndroidManifest.xml)")
  fi
done
# aapt 10 rejects three forms in these AARs' res; plain rewrites of the unpacked copies fix them.
find $t/aar-x -path '*/res/values*' -name '*.xml' -exec sed -i \
  -e 's/<id name=/<item type="id" name=/g' -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
find $t/aar-x -path '*/res/layout*' -name '*.xml' -exec sed -i 's/="@id\//="@+id\//g' {} +
aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J $t/r -F $t/resources.ap_
javac -nowarn -d $t/classes $(find $t/r -name R.java)
