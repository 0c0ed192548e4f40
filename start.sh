#!/usr/bin/env bash
# The start command: builds what changed, then runs the app from its start under Robolectric against
# the stub server on a free port, playing the user's steps given as arguments (see README). What the
# screen shows after each step goes to stdout; screenshots and Maven's log to app/target/start/.
set -euo pipefail
cd "$(dirname "$0")"
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update -qq
  apt-get install -y -qq aapt android-framework-res >/dev/null
fi
out=app/target/start
mkdir -p "$out"
rm -f "$out"/step-*.png "$out"/screens.txt
printf '%s\n' "$@" > "$out/steps.txt"
if ! mvn -B -ntp -Pstart test -Dtest=StartCommand -Dsurefire.failIfNoSpecifiedTests=false > "$out/run.log" 2>&1; then
  [ -s "$out/screens.txt" ] || { tail -40 "$out/run.log"; echo "start failed: see $out/run.log" >&2; exit 1; }
fi
cat "$out/screens.txt"
