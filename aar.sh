#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks each AAR that Maven copied to target/aars (and
# target/test-aars), puts its classes under target/classes (target/test-classes), and makes R
# and the resource package target/kanatest.ap_ with aapt, the app's resources first.
# $1: the framework-res.apk to link against.
set -e
t=target
mkdir -p $t/classes $t/test-classes $t/generated-sources/r
res="-S src/main/res"
for a in $(find $t/aars $t/test-aars -name '*.aar'); do
    d=${a%.aar}
    rm -rf $d
    unzip -qo $a -d $d
    case $a in
        $t/aars/*) classes=$t/classes ;;
        *) classes=$t/test-classes ;;
    esac
    if [ -f $d/classes.jar ]; then unzip -qo $d/classes.jar -d $classes; fi
    if [ $classes = $t/classes ] && [ -d $d/res ]; then res="$res -S $d/res"; fi
done
aapt package -f -m --auto-add-overlay \
    --extra-packages android.support.v7.appcompat:android.support.compat:android.support.coordinatorlayout:android.support.v7.recyclerview:com.bumptech.glide \
    -M src/main/AndroidManifest.xml -I "$1" $res -J $t/generated-sources/r -F $t/kanatest.ap_
