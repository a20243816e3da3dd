#!/usr/bin/env bash
# Unpacks every fetched library into target/classes (AARs: classes.jar and libs/*.jar), copies each
# AAR's res/ to target/res/<name> rewritten for aapt v1, and lists the packages whose R classes the
# AAR bytecode reads (target/packages.txt, with their symbols in target/rtxt/<package>.txt).
set -euo pipefail
target=$1
here=$(cd "$(dirname "$0")" && pwd)
stamp=$target/unpacked.stamp
if [ -f "$stamp" ] && [ "$stamp" -nt "$here/pom.xml" ] && [ "$stamp" -nt "$here/fixres.py" ] && [ "$stamp" -nt "$here/jetify.py" ] && [ "$stamp" -nt "$0" ]; then exit 0; fi
rm -rf "$target/classes" "$target/res" "$target/rtxt" "$target/aar" "$target/services"
mkdir -p "$target/classes" "$target/res" "$target/rtxt" "$target/aar" "$target/services"
: > "$target/packages.txt"
unjar() {  # unzip a jar's classes and keep its service files apart, to join them afterwards
    local tmp; tmp=$(mktemp -d)  # each jar's .kotlin_module gets its own name, so none overwrites another
    unzip -qqo "$1" -d "$tmp" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/MANIFEST.MF' 'module-info.class' 'META-INF/versions/*' >/dev/null 2>&1 || true
    if [ -d "$tmp/META-INF/services" ]; then
        for s in "$tmp"/META-INF/services/*; do cat "$s" >> "$target/services/$(basename "$s")"; echo >> "$target/services/$(basename "$s")"; done
        rm -rf "$tmp/META-INF/services"
    fi
    for m in "$tmp"/META-INF/*.kotlin_module; do [ -f "$m" ] && mv "$m" "$tmp/META-INF/$2-$(basename "$m")"; done
    cp -r "$tmp"/. "$target/classes/"
    rm -rf "$tmp"
}
for f in "$target"/artifacts/*; do
    name=$(basename "$f"); name=${name%.*}
    case "$f" in
    *.aar)
        d=$target/aar/$name; mkdir -p "$d"; unzip -qo "$f" -d "$d"
        [ -f "$d/classes.jar" ] && unjar "$d/classes.jar" "$name"
        for j in "$d"/libs/*.jar; do [ -f "$j" ] && unjar "$j" "$name-$(basename "$j" .jar)"; done
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
        if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then cp -r "$d/res" "$target/res/$name"; fi
        if [ -n "$pkg" ] && [ -s "$d/R.txt" ]; then
            echo "$pkg" >> "$target/packages.txt"; cat "$d/R.txt" >> "$target/rtxt/$pkg.txt"
        fi ;;
    *.jar) unjar "$f" "$name" ;;
    esac
done
mkdir -p "$target/classes/META-INF/services"
cp "$target"/services/* "$target/classes/META-INF/services/" 2>/dev/null || true
sort -u -o "$target/packages.txt" "$target/packages.txt"
python3 "$here/fixres.py" "$target/res"
python3 "$here/jetify.py" "$target/classes/com/aurelhubert"
touch "$stamp"
