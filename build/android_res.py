#!/usr/bin/env python3
"""Android build steps that Maven has no plugin for, run in generate-sources.

1. Unpacks the AARs that maven-dependency-plugin copied to target/aars: their classes.jar and
   libs/*.jar go into target/classes (javac's and surefire's class path).
2. Copies each AAR's res/ into target/aar-res/, rewriting the few constructs that Debian's aapt
   (v1, framework API 29) refuses, and writes the app's generated values (update_check_url).
3. Runs aapt over src/main/res and those copies: R.java for the app package and the resource APK
   that Robolectric's binary mode loads (target/resources.ap_).
4. Writes each library package's R class from its R.txt with the app's ids, as the Android Gradle
   plugin does. androidx.recyclerview keeps the R.java given in src/main/java.
5. Writes com/android/tools/test_config.properties for Robolectric.

Usage: android_res.py BASEDIR TARGETDIR UPDATE_CHECK_URL
"""
import glob
import os
import re
import shutil
import sys
import zipfile
from xml.sax.saxutils import escape

BASE, TARGET, UPDATE_URL = sys.argv[1:4]
APP_PACKAGE = "py.com.emprendimientos_cieloazul.pedidos_totem"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
GIVEN_R = {"androidx.recyclerview"}
# Folders whose resources need a newer framework than aapt's (dynamic colours, API 31+).
DROPPED_FOLDERS = re.compile(r"^(values|color)-v(31|33|34|35)$")

aar_dir = os.path.join(TARGET, "aar")
res_dir = os.path.join(TARGET, "aar-res")
classes_dir = os.path.join(TARGET, "classes")
gen_dir = os.path.join(TARGET, "generated-sources", "r")
for d in (aar_dir, classes_dir):
    os.makedirs(d, exist_ok=True)
shutil.rmtree(res_dir, ignore_errors=True)
shutil.rmtree(gen_dir, ignore_errors=True)
os.makedirs(gen_dir)


def unpack_jar(data_or_path):
    with zipfile.ZipFile(data_or_path) as jar:
        for name in jar.namelist():
            if name.endswith("/") or name.upper().startswith("META-INF/MANIFEST"):
                continue
            jar.extract(name, classes_dir)


# 1. AARs
libraries = []
for aar in sorted(glob.glob(os.path.join(TARGET, "aars", "*.aar"))):
    stem = os.path.basename(aar)[:-4]
    out = os.path.join(aar_dir, stem)
    if not os.path.exists(os.path.join(out, ".done")):
        shutil.rmtree(out, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
        for jar in [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs", "*.jar")):
            if os.path.exists(jar):
                unpack_jar(jar)
        open(os.path.join(out, ".done"), "w").close()
    manifest = open(os.path.join(out, "AndroidManifest.xml"), encoding="utf-8").read()
    package = re.search(r'package="([^"]+)"', manifest).group(1)
    libraries.append((stem, out, package))

# 2. Library resources, rewritten for aapt v1
macros = {}
for stem, out, package in libraries:
    for f in glob.glob(os.path.join(out, "res", "values*", "*.xml")):
        for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding="utf-8").read()):
            macros[name] = value


def expand_macros(text):
    for _ in range(5):
        text = re.sub(r"@macro/([\w.]+)", lambda m: macros[m.group(1)], text)
    return text


def rewrite_values(text):
    text = re.sub(r"<macro name=\"[^\"]+\">[^<]*</macro>", "", text)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)

    def styleable(m):
        body = re.sub(r'<attr (?:format="[^"]*" )?name="(android:[^"]+)"(?: format="[^"]*")?',
                      r'<attr name="\1"', m.group(0))
        return body.replace('<attr name="android:lStar"/>', '<attr name="android_lStar"/>')
    text = re.sub(r"<declare-styleable[\s\S]*?</declare-styleable>", styleable, text)
    if '<attr name="android_lStar"/>' in text:
        text = text.replace("</resources>", '<attr name="android_lStar" format="float"/></resources>', 1)
    return text


lib_res_dirs = []
for stem, out, package in libraries:
    src = os.path.join(out, "res")
    if not os.path.isdir(src) or not os.listdir(src):
        continue
    dst = os.path.join(res_dir, stem)
    for folder in os.listdir(src):
        if DROPPED_FOLDERS.match(folder):
            continue
        for f in glob.glob(os.path.join(src, folder, "*")):
            target = os.path.join(dst, folder, os.path.basename(f))
            os.makedirs(os.path.dirname(target), exist_ok=True)
            if not f.endswith(".xml"):
                shutil.copyfile(f, target)
                continue
            text = expand_macros(open(f, encoding="utf-8").read())
            if folder.startswith("values"):
                text = rewrite_values(text)
            else:
                text = text.replace('"@id/', '"@+id/').replace("android:lStar=", "app:lStar=")
            open(target, "w", encoding="utf-8").write(text)
    lib_res_dirs.append(dst)

generated_res = os.path.join(TARGET, "generated-res")
os.makedirs(os.path.join(generated_res, "values"), exist_ok=True)
with open(os.path.join(generated_res, "values", "generated.xml"), "w", encoding="utf-8") as f:
    f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n'
            '    <string name="update_check_url" translatable="false">%s</string>\n</resources>\n'
            % escape(UPDATE_URL))

# 3. aapt: the app's R.java and the resource APK
app_res = os.path.join(BASE, "src", "main", "res")
manifest = os.path.join(BASE, "src", "main", "AndroidManifest.xml")
apk = os.path.join(TARGET, "resources.ap_")
command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", manifest, "-I", FRAMEWORK, "-J", gen_dir, "-F", apk,
           "-S", app_res, "-S", generated_res]
for d in lib_res_dirs:
    command += ["-S", d]
code = os.spawnvp(os.P_WAIT, "aapt", command)
if code != 0:
    sys.exit("aapt failed with exit code %d" % code)

# 4. Library R classes from R.txt, with the app's ids
app_r = open(os.path.join(gen_dir, *APP_PACKAGE.split("."), "R.java"), encoding="utf-8").read()
app_r = re.sub(r"/\*[\s\S]*?\*/", "", app_r)
values = {}
for section in re.finditer(r"public static final class (\w+) \{([\s\S]*?)\n    \}", app_r):
    kind = section.group(1)
    for m in re.finditer(r"public static final (int(?:\[\])?) (\w+)\s*=\s*([^;]*);", section.group(2)):
        values[(kind, m.group(2))] = (m.group(1), " ".join(m.group(3).split()))

for stem, out, package in libraries:
    r_txt = os.path.join(out, "R.txt")
    if package in GIVEN_R or package == APP_PACKAGE or not os.path.exists(r_txt):
        continue
    kinds = {}
    for line in open(r_txt, encoding="utf-8"):
        parts = line.split(None, 3)
        if len(parts) < 4:
            continue
        java_type, kind, name, value = parts
        java_type, value = values.get((kind, name), (java_type, value.strip()))
        kinds.setdefault(kind, []).append("        public static final %s %s = %s;" % (java_type, name, value))
    if not kinds:
        continue
    path = os.path.join(gen_dir, *package.split("."), "R.java")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "w", encoding="utf-8") as f:
        f.write("package %s;\n\npublic final class R {\n" % package)
        for kind, fields in kinds.items():
            f.write("    public static final class %s {\n%s\n    }\n" % (kind, "\n".join(fields)))
        f.write("}\n")

# 5. Robolectric's binary resources
config_dir = os.path.join(TARGET, "test-classes", "com", "android", "tools")
os.makedirs(config_dir, exist_ok=True)
with open(os.path.join(config_dir, "test_config.properties"), "w", encoding="utf-8") as f:
    f.write("android_merged_manifest=%s\nandroid_merged_resources=%s\nandroid_merged_assets=%s\n"
            "android_resource_apk=%s\nandroid_custom_package=%s\n"
            % (manifest, app_res, os.path.join(BASE, "src", "main", "assets"), apk, APP_PACKAGE))
