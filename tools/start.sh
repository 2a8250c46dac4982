#!/bin/bash
# The app's start: builds it, brings up the stubs/ server on a free port and runs the app from its
# launcher (com.ixtetec.activity.WelActivity) in Robolectric; prints what the screen shows and saves
# it as target/start.png (src/test/java/app/AppStart.java).
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false "$@" | grep -E '^(screen|dialog|saved)'
