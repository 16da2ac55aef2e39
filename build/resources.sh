#!/bin/bash
# Unpacks the AARs that Maven copied to target/aars, puts their classes on the class path and links all
# resources with Debian's aapt (v1) into target/resources.ap_. The app's ids are pinned to the values
# that the first commit's R.java gives them; that R.java stays the app's R.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target; FW=/usr/share/android-framework-res/framework-res.apk
GEN=$T/generated-sources/aapt; PINS=$T/pins/res
rm -rf $T/aar $GEN $T/pins; mkdir -p $T/aar $GEN $PINS/values $T/classes

resdirs=(); packages=()
for a in $T/aars/*.aar; do
  d=$T/aar/$(basename "$a" .aar)
  unzip -qo "$a" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qqo "$d/classes.jar" -d $T/classes -x 'META-INF/*'
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  if [ -d "$d/res" ]; then
    # aapt v1 fix-ups: <id> items, "@id/" references to ids declared nowhere else, barrierMargin.
    find "$d/res" -name '*.xml' -path '*values*' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
    find "$d/res" -name '*.xml' -path '*layout*' -exec sed -i 's/"@id\//"@+id\//g; /barrierMargin/d' {} +
    resdirs+=(-S "$d/res")
  fi
done

# Pin each app resource that exists in src/main/res to the id R.java gives it (every R.id is declared).
R=src/main/java/com/ixmelia/limusic/R.java
{
  echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  awk -v res=src/main/res '
    BEGIN {
      cmd = "grep -rhoE \"<(string|color|dimen|style|drawable) name=\\\"[^\\\"]+\\\"\" " res "/values*/ 2>/dev/null"
      while ((cmd | getline l) > 0) { split(l, p, /[<" ]/); n = p[4]; gsub(/\./, "_", n); have[p[2] "/" n] = 1 }
      cmd = "cd " res " && ls -d */* 2>/dev/null"
      while ((cmd | getline l) > 0) { split(l, p, "/"); sub(/-.*/, "", p[1]); sub(/\..*/, "", p[2]); have[p[1] "/" p[2]] = 1 }
    }
    /public static final class [a-z]+ \{/ { type = $5 }
    /public static int [A-Za-z0-9_]+ = [0-9]+;/ {
      name = $4; id = $6; sub(/;/, "", id)
      if (type == "id") printf "  <item type=\"id\" name=\"%s\"/>\n", name
      else if (!((type "/" name) in have)) next
      real = name; if (type == "style") gsub(/_/, ".", real)
      printf "  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", type, real, id
    }' $R
  echo '</resources>'
} > $PINS/values/public.xml

extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -S $PINS "${resdirs[@]}" \
  -I $FW -J $GEN -F $T/resources.ap_ --extra-packages "$extra"
rm -f $GEN/com/ixmelia/limusic/R.java
