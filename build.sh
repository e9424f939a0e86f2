#!/bin/bash
set -e
npm ci
mvn -q dependency:copy-dependencies -DoutputDirectory=target/dep
c=node_modules/@capacitor/android/capacitor/src/main
p=com.getcapacitor.android
for a in target/dep/*.aar; do
  d=${a%.aar}
  unzip -qo $a -d $d
  unzip -qo $d/classes.jar -d target/classes
  [ -d $d/res ] && aapt2 compile --dir $d/res -o $d.zip
  p=$p:$(grep -oP 'package="\K[^"]*' $d/AndroidManifest.xml)
done
aapt2 compile --dir $c/res -o target/dep/capacitor.zip
aapt2 compile --dir src/main/res -o target/res.zip
awk -F'[ ;]+' '/class [a-z]+ /{t=$6} /int/{n=$5; t=="style"&&gsub("_",".",n); print "com.elvaren.app:"t"/"n" = "$7}' src/main/java/com/elvaren/app/R.java > target/ids
aapt2 link -o target/app.apk -I target/dep/android-all-*.jar --manifest src/main/AndroidManifest.xml \
  --stable-ids target/ids --java target/gen --extra-packages $p -A src/main/assets -A $c/assets \
  --auto-add-overlay target/dep/*.zip -R target/res.zip
rm target/gen/com/elvaren/app/R.java
javac -d target/classes -cp "target/classes:target/dep/*" $(find $c/java target/gen -name '*.java')
mvn -q "$@"
