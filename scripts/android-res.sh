#!/usr/bin/env bash
# Build-time Android resource step for a Maven build (called by exec-maven-plugin).
# usage: android-res.sh BASEDIR APP_PACKAGE
# Inputs : target/aar-files/{main,test}/*.aar  (maven-dependency-plugin copy-dependencies, includeTypes=aar)
#          src/main/res, src/main/AndroidManifest.xml
# Outputs: target/classes + target/test-classes   <- classes.jar (+libs/*.jar) of every AAR
#          target/android/resources.ap_            <- linked resource apk (aapt2, against API 29 framework)
#          target/generated-sources/r/**/R.java    <- R for app package + every library package
#          target/test-classes/com/android/tools/test_config.properties (Robolectric binary-resources config)
set -euo pipefail
B=$(cd "$1" && pwd); PKG=$2
T=$B/target; W=$T/android; GEN=$T/generated-sources/r
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MAXAPI=${ANDROID_MAX_RES_API:-29}
rm -rf "$W" "$GEN"; mkdir -p "$W/flat" "$W/res" "$GEN" "$T/classes" "$T/test-classes/com/android/tools"

# kotlin-parcelize-compiler (shaded for the embeddable compiler) -> unshaded copy for kotlin-maven-plugin 1.9
KP=$T/kotlin-plugins
if [ -f "$KP/kotlin-parcelize-compiler.jar" ]; then
  rm -rf "$KP/x" && mkdir -p "$KP/x" && (cd "$KP/x" && unzip -q ../kotlin-parcelize-compiler.jar \
    && find . -name '*.class' -print0 | xargs -0 perl "$B/scripts/unshade-kotlin-plugin.pl" \
    && rm -f ../parcelize-unshaded.jar && zip -qr ../parcelize-unshaded.jar .)
fi

# 0. unpack every AAR copied by maven-dependency-plugin (target/aar-files/{main,test}/*.aar)
rm -rf "$T/aar"
for scope in main test; do
  for a in "$T/aar-files/$scope"/*.aar; do
    [ -f "$a" ] || continue
    n=$(basename "$a" .aar); mkdir -p "$T/aar/$scope/$n"; unzip -qo "$a" -d "$T/aar/$scope/$n"
  done
done

# 1. AAR classes onto the classpath directories
for pair in main:classes test:classes; do  # test AARs too: kotlin test-compile drops test-classes from its classpath
  for d in "$T/aar/${pair%%:*}"/*/; do
    [ -d "$d" ] || continue
    for j in "$d"classes.jar "$d"libs/*.jar; do
      [ -f "$j" ] || continue
      unzip -qo "$j" -d "$T/${pair#*:}" -x 'module-info.class' 'META-INF/versions/*' 'META-INF/MANIFEST.MF' 2>/dev/null || [ $? -eq 11 ]  # 11: an -x pattern matched nothing
    done
  done
done

# 2. android: attributes known to the API-$MAXAPI framework
aapt2 dump resources "$FW" | sed -n 's#^ *resource 0x01[0-9a-f]* attr/\([A-Za-z0-9_]*\).*#\1#p' | sort -u > "$W/fw-attrs.txt"

# 3. filter + compile each AAR's res/ (drop -vNN folders above MAXAPI, strip unknown android: attrs)
LIBPKGS=(); OVERLAYS=(); RESDIRS=()
for d in "$T/aar/main"/*/ "$T/aar/test"/*/; do
  [ -f "$d/AndroidManifest.xml" ] || continue
  name=$(basename "$d")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && [ "$p" != "$PKG" ] && LIBPKGS+=("$p")
  [ -d "$d/res" ] || continue
  out="$W/res/$name"; mkdir -p "$out"
  for rd in "$d"res/*/; do
    [ -d "$rd" ] || continue; q=$(basename "$rd")
    v=$(echo "$q" | sed -n 's/.*-v\([0-9][0-9]*\)$/\1/p')
    if [ -n "$v" ] && [ "$v" -gt "$MAXAPI" ]; then echo "skip $name/res/$q" >> "$W/filtered.log"; continue; fi
    cp -r "$rd" "$out/$q"
  done
  [ -n "$(ls -A "$out")" ] && RESDIRS+=("$name")
done
# Rewrite for the old aapt2 (Android 10): expand <macro> (aapt2 >= 7.x feature used by Material 1.11),
# drop <item>/<attr>/XML attributes naming android: attrs the API-$MAXAPI framework lacks (lStar, ...).
find "$W/res" -name '*.xml' -print0 | perl -0 -e '
  open my $f, "<", shift or die; { local $/ = "\n"; %k = map { chomp; ($_,1) } <$f>; }
  my @files = <STDIN>; chomp @files; my (%m, %txt);
  for my $p (@files) { open my $h, "<", $p or die; $txt{$p} = <$h>;
    while ($txt{$p} =~ m{<macro\s+name="([^"]+)"\s*>(.*?)</macro>}gs) { $m{$1} = $2 } }
  for (1..5) { s{\@macro/(\w+)}{ $m{$1} // $& }ge for values %m }
  for my $p (@files) { local $_ = $txt{$p}; my $o = $_;
    s{\s*<macro\s+name="[^"]+"\s*>.*?</macro>}{}gs;
    s{\@macro/(\w+)}{ $m{$1} // die "undefined macro $1 in $p" }ge;
    s{\s*<item\s+name="android:(\w+)"[^>]*?(?:/>|>.*?</item>)}{ $k{$1} ? $& : "" }gse;
    s{\s*<attr\s+name="android:(\w+)"\s*/>}{ $k{$1} ? $& : "" }gse;
    s{\s+android:(\w+)="[^"]*"}{ $k{$1} ? $& : "" }ge;
    if ($_ ne $o) { open my $w, ">", $p or die; print $w $_; print STDERR "rewrote $p\n" } }
' "$W/fw-attrs.txt" 2>> "$W/filtered.log"
for name in "${RESDIRS[@]}"; do
  aapt2 compile --dir "$W/res/$name" -o "$W/flat/$name.flata"
  OVERLAYS+=(-R "$W/flat/$name.flata")
done
aapt2 compile --dir "$B/src/main/res" -o "$W/flat/app.flata"

# 3b. resource ids keep the values of the R.java files the source tree holds (--stable-ids); R.java writes a style
#     named A.B as A_B, so a style gets its dotted name unless the app's res declares the underscored one
cat "$B"/src/main/res/values*/*.xml 2>/dev/null | sed -n 's/.*<style *name="\([^"]*\)".*/\1/p' | sort -u > "$W/app-styles.txt"
find "$B/src/main/java" -name R.java -print0 | xargs -0 perl -e 'open my $f, "<", shift or die; my %own = map { chomp; ($_, 1) } <$f>;
  while (<>) { if (/^\s*public static final class (\w+)/) { $t = $1 } elsif ($t ne "styleable" && /^\s*public static (?:final )?int (\w+) = (-?\d+|0x[0-9a-fA-F]+);/) {
    my ($n, $v) = ($1, $2 =~ /^0x/ ? hex($2) : $2); $n =~ tr/_/./ if $t eq "style" && !$own{$n};
    printf "%s:%s/%s = 0x%08x\n", "'"$PKG"'", $t, $n, $v & 0xffffffff } }' "$W/app-styles.txt" \
  | sort -u > "$W/stable-ids.txt"

# 4. link: libraries as overlays (lowest priority first), app last
aapt2 link -I "$FW" --stable-ids "$W/stable-ids.txt" --manifest "$B/src/main/AndroidManifest.xml" --auto-add-overlay --no-version-vectors \
  "${OVERLAYS[@]}" -R "$W/flat/app.flata" \
  --output-text-symbols "$W/R.txt" -o "$W/resources.ap_"

# 4b. R.java: app package gets every symbol; each library package only the symbols of its own R.txt
#     (aapt2 --extra-packages would write the full table, with javadoc, once per package: 150+ MB here).
#     Library symbols that vanished with the filtering: styleable X_android_foo -> index of an appended 0
#     attr id (never set, so hasValue()=false); anything else -> 0 (logged).
for d in "$T/aar/main"/*/ "$T/aar/test"/*/; do
  [ -f "$d/R.txt" ] && [ -f "$d/AndroidManifest.xml" ] || continue
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && [ "$p" != "$PKG" ] && printf '%s\t%s\n' "$p" "$d/R.txt"
done > "$W/lib-rtxt.tsv"
perl -e '
  my ($rtxt, $gen, $app, $list, $src) = @ARGV; my (%v, %order, %arr);
  open my $f, "<", $rtxt or die;
  while (<$f>) { chomp; my ($jt, $t, $n, $val) = split / /, $_, 4; $v{$t}{$n} = [$jt, $val]; push @{$order{$t}}, $n; }
  open my $l, "<", $list or die; my %libs;
  while (<$l>) { chomp; my ($p, $r) = split /\t/; push @{$libs{$p}}, $r; }
  my %want; my $missing = 0;
  for my $p (keys %libs) { for my $r (@{$libs{$p}}) { open my $h, "<", $r or die;
    while (<$h>) { chomp; my ($jt, $t, $n) = split / /; $want{$p}{$t}{$n} = 1;
      next if exists $v{$t}{$n};
      if ($t eq "styleable" && $jt eq "int" && $n =~ /^(\w+?)_android_\w+$/ && exists $v{styleable}{$1}) {
        my $a = $v{styleable}{$1}; my @ids = $a->[1] =~ /(0x[0-9a-f]+)/g; push @ids, "0x0";
        $a->[1] = "{ " . join(", ", @ids) . " }"; $v{$t}{$n} = ["int", $#ids];
      } else { $v{$t}{$n} = [$jt, $jt eq "int" ? "0" : "{ }"]; }
      push @{$order{$t}}, $n; $missing++; print STDERR "R: missing $p $t $n\n";
    } } }
  sub emit { my ($p, $sel, $fin) = @_; (my $rel = $p) =~ s{\.}{/}g; return if -f "$src/$rel/R.java"; my $dir = "$gen/$rel"; system("mkdir", "-p", $dir);
    open my $o, ">", "$dir/R.java" or die; print $o "package $p;\n\npublic final class R {\n";
    for my $t (sort keys %order) { my @n = grep { $sel->($t, $_) } @{$order{$t}}; next unless @n;
      print $o "  public static final class $t {\n";
      for my $n (@n) { my ($jt, $val) = @{$v{$t}{$n}}; print $o "    public static $fin$jt $n = $val;\n"; }
      print $o "  }\n"; }
    print $o "}\n"; }
  emit($app, sub { 1 }, "final ");
  for my $p (keys %want) { emit($p, sub { $want{$p}{$_[0]}{$_[1]} }, ""); }
  printf STDERR "R: %d library packages, %d missing symbols patched\n", scalar(keys %want), $missing;
' "$W/R.txt" "$GEN" "$PKG" "$W/lib-rtxt.tsv" "$B/src/main/java" 2> "$W/r-gen.log"
tail -1 "$W/r-gen.log"

# 5. Robolectric binary-resources config
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$W/resources.ap_
android_custom_package=$PKG
PROPS
echo "android-res: $(ls "$W/flat" | wc -l) res sets, ${#LIBPKGS[@]} library packages, R in $GEN"
