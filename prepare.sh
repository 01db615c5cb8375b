#!/bin/bash
# Run by Maven (exec-maven-plugin, phase generate-sources). Unpacks the AAR libraries that Maven copied, puts
# their classes beside the app's, and has aapt (v1) compile the app's and the libraries' resources into
# target/classes/resources.ap_ and R classes (one R per package, all with the same ids). Then makes the TLS
# certificate and hosts file that point the app's fixed hosts at the replacement server (stubs/server).
set -e
cd "$(dirname "$0")"
rm -rf target/aar target/generated-sources/r && mkdir -p target/aar target/generated-sources/r target/classes target/test-classes
unjar() { # unjar JAR DIR: a jar's classes, without its META-INF, into DIR
  if unzip -Z1 "$1" | grep -q '^META-INF/'; then unzip -qq -o "$1" -d "$2" -x 'META-INF/*'; else unzip -qq -o "$1" -d "$2"; fi
}
packages=(com.payoutfast.earnmoneynow) dirs=()
for f in target/aar-files/*.aar; do
  d=target/aar/$(basename "$f" .aar)
  unzip -qq -o "$f" classes.jar 'libs/*.jar' 'res/*' AndroidManifest.xml -d "$d" 2>/dev/null || true
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unjar "$j" target/classes; done
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && dirs+=(-S "$d/res")
done
for f in target/test-aar-files/*.aar; do
  [ -f "$f" ] || continue
  d=target/aar/test-$(basename "$f" .aar)
  unzip -qq -o "$f" classes.jar -d "$d" && unjar "$d/classes.jar" target/test-classes
done
aapt package -f -m --auto-add-overlay --no-version-vectors \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -M src/main/AndroidManifest.xml -S src/main/res "${dirs[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J target/generated-sources/r -F target/classes/resources.ap_

# The hosts the code calls, answered by stubs/server on port 443 of the address given (default 127.0.0.1).
hosts=(api.rewards.example iplist.cc api.seldara.com veldavex.com ayet.example
  adscendmedia.com)
if [ ! -f target/tls/trust.p12 ] || [ "$(cat target/tls/names 2>/dev/null)" != "${hosts[*]}" ]; then
  rm -rf target/tls && mkdir -p target/tls
  san=$(printf 'dns:%s,' "${hosts[@]}")
  keytool -genkeypair -alias local -keyalg RSA -validity 3650 -dname CN=localhost -ext "SAN=${san%,}" \
    -keystore target/tls/server.p12 -storetype PKCS12 -storepass changeit -keypass changeit
  keytool -exportcert -alias local -keystore target/tls/server.p12 -storepass changeit -rfc -file target/tls/cert.pem
  keytool -importcert -noprompt -alias local -file target/tls/cert.pem -keystore target/tls/trust.p12 -storetype PKCS12 -storepass changeit
  echo "${hosts[*]}" > target/tls/names
fi
echo "${1:-127.0.0.1} ${hosts[*]}" > target/tls/hosts
