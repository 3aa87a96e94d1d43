#!/usr/bin/env bash
# Puts the AAR libraries on the class path and compiles the resources with Debian's aapt.
# Run by Maven (exec-maven-plugin, generate-sources) with the build directory as its argument.
set -euo pipefail
target=$1
root=$(cd "$target/.." && pwd)
gen=$target/generated-sources/r
framework=/usr/share/android-framework-res/framework-res.apk

unpack() { # aar folder, classes folder
    for aar in "$1"/*.aar; do
        [ -e "$aar" ] || continue
        name=$(basename "$aar" .aar)
        dir=$target/aar/$name
        rm -rf "$dir" && mkdir -p "$dir" "$2"
        unzip -q -o "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -e "$jar" ] || continue
            unzip -qq -o "$jar" -d "$2" -x 'META-INF/*' || [ $? -eq 11 ] # 11: nothing but META-INF
        done
        echo "$name"
    done
}
unpack "$target/aar-files" "$target/classes" > "$target/aar-main.txt"
unpack "$target/aar-test-files" "$target/test-classes" > /dev/null

res=(-S "$root/src/main/res")
packages=com.jalletec.widgets
while read -r name; do
    dir=$target/aar/$name
    [ -d "$dir/res" ] || continue
    res+=(-S "$dir/res")
    packages+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
done < "$target/aar-main.txt"

rm -rf "$gen" && mkdir -p "$gen"
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" -I "$framework" \
    "${res[@]}" -A "$root/src/main/assets" --extra-packages "$packages" \
    -J "$gen" -F "$target/resources.ap_"
# The app keeps its own com.raldato.invite.Manifest; the generated ones would clash with it.
find "$gen" -name Manifest.java -delete
