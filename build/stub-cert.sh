#!/bin/sh
# TLS material for the stand-in for the app's backend (not the real server): makes, if missing,
# target/stub.jks (key + self-signed certificate naming every https host in src/main/java; storepass
# changeit; also the app JVM's trust store) and target/hosts (those hosts -> 127.0.0.1, for
# -Djdk.net.hosts.file). Run from anywhere; paths are relative to the repository.
set -e
cd "$(dirname "$0")/.."
mkdir -p target
hosts=$(grep -rhoE 'https://[A-Za-z0-9.-]+' src/main/java | sed 's#^https://##' | sort -u)
if [ ! -f target/stub.jks ]; then
    san=$(for h in $hosts; do printf 'dns:%s,' "$h"; done)
    keytool -genkeypair -noprompt -alias stub -keyalg RSA -keysize 2048 -validity 36500 \
        -dname "CN=backend stand-in" -ext "SAN=${san%,}" -storetype JKS \
        -keystore target/stub.jks -storepass changeit -keypass changeit
fi
if [ ! -f target/hosts ]; then
    { echo "127.0.0.1 localhost"; for h in $hosts; do echo "127.0.0.1 $h"; done; } > target/hosts
fi
