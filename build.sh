#!/usr/bin/env bash
# Builds the app and runs all its tests (`bash build.sh test`, the default), or starts the program
# (`bash build.sh start`): the backend replacement on 127.0.0.1:18080 and the launcher activity under
# Robolectric, printing what its first screen shows.
set -euo pipefail
cd "$(dirname "$0")"
need=()
command -v aapt >/dev/null || need+=(aapt)
[ -f /usr/share/android-framework-res/framework-res.apk ] || need+=(android-framework-res)
command -v unzip >/dev/null || need+=(unzip)
if [ ${#need[@]} -gt 0 ]; then apt-get update -qq && apt-get install -y -qq "${need[@]}"; fi
case "${1:-test}" in
    test) mvn -B install ;;
    start) mvn -B -q install -DskipTests && mvn -B -o -pl app surefire:test -Dtest=LaunchTest ;;
    *) echo "usage: bash build.sh [test|start]" >&2; exit 2 ;;
esac
