#!/usr/bin/env bash
# Fails when aapt's generated R.java gives any resource an id other than the one in the app's R.java.
# Usage: verify-r.sh GENERATED_R APP_R
set -eu
ids() { awk '/static final class/ { t = $5 } /static final int [A-Za-z0-9_]+=0x/ { sub(/;.*/, "", $5); print t "." $5 }' "$1" | sort; }
missing=$(comm -23 <(ids "$1") <(ids "$2"))
if [ -n "$missing" ]; then
  echo "aapt's resource ids disagree with R.java:" >&2
  echo "$missing" >&2
  exit 1
fi
echo "aapt's resource ids agree with R.java ($(ids "$1" | wc -l) resources)"
