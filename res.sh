#!/bin/sh
# Unpacks the AARs, then links all resources with aapt.
set -e; cd target; rm -rf x r; mkdir x r; c=../node_modules/@capacitor/android/capacitor/src/main
for a in dependency/*.aar; do d=x/$(basename $a .aar); unzip -qo $a -d $d; unzip -qo $d/classes.jar -d classes; done
sed -i 's/<id name=/<item type="id" name=/; /lStar/d' x/*/res/values/values.xml
aapt package -f -m -J r -M ../src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk -S ../src/main/res -S $c/res \
  $(printf ' -S %s' x/*/res) --auto-add-overlay -A ../src/main/assets -A $c/assets --custom-package com.getcapacitor.android -F res.apk \
  --extra-packages $(sed -n 's/.*package="\([^"]*\)".*/\1/p' x/*/AndroidManifest.xml | paste -sd:)
