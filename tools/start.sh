#!/bin/bash
# The app's start: builds it, brings up the stubs/ server on a free port and runs the app from its
# launcher (com.ixtetec.activity.WelActivity) in Robolectric; prints what the screen shows and, where
# Robolectric has native graphics (linux x86_64, macOS), saves it as target/start.png
# (src/test/java/app/AppStart.java).
set -euo pipefail
cd "$(dirname "$0")/.."
graphics=()
case "$(uname -sm)" in
  "Linux x86_64" | Darwin*) graphics=(-Drobolectric.graphicsMode=NATIVE) ;;
esac
mvn -B -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false "${graphics[@]}" "$@" | grep -E '^(screen|dialog|saved)'
