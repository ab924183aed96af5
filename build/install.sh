#!/usr/bin/env bash
# Installs Debian's aapt and the framework resources it compiles against, where missing.
set -e
if ! command -v aapt >/dev/null || [ ! -e /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update -qq
  DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res
fi
