#!/usr/bin/env bash
# Builds the app and runs its tests under Robolectric. Installs Debian's aapt and framework
# resources first where they are missing (root, as on the project's machines).
set -euo pipefail
cd "$(dirname "$0")"
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update -qq
  apt-get install -y -qq aapt android-framework-res >/dev/null
fi
mvn -B -ntp test "$@"
