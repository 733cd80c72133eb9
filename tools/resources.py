#!/usr/bin/env python3
"""The project's resource step, run by Maven in generate-sources.

  python3 tools/resources.py <project dir> <target dir> [<build list>]

1. Unpacks the AARs that Maven copied to target/aar: their classes.jar and libs/*.jar go into
   target/classes (so that kotlinc, javac and surefire read them), their res/ into target/aar-res.
2. Mends the AARs' res where Debian's aapt (v1) rejects it, then runs aapt over src/main/res and
   them: target/resources.ap_ and R for com.milavo.android (non-final ids) in
   target/generated-sources/r, and a small R for each library package and for each other package
   whose R the code imports, whose nested classes extend the app's.
3. Lays out the sources that build-list.txt names in target/generated-sources/listed.
4. Writes com/android/tools/test_config.properties for Robolectric.
"""
import io, os, re, shutil, subprocess, sys, zipfile

APP_PACKAGE = "com.milavo.android"
# packages of the tree whose R the code imports
OTHER_R_PACKAGES = ["res", "app", "resources", "app.resources3", "app.generated", "com.milavo.presentation"]
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
LSTAR = 0x01010647

project, target = sys.argv[1], sys.argv[2]
build_list = sys.argv[3] if len(sys.argv) > 3 else os.path.join(project, "build-list.txt")
classes = os.path.join(target, "classes")
aar_res = os.path.join(target, "aar-res")
r_dir = os.path.join(target, "generated-sources", "r")


def newer(src, stamp):
    return not os.path.exists(stamp) or os.path.getmtime(src) > os.path.getmtime(stamp)


def extract_jar(data, dest):
    with zipfile.ZipFile(data) as jar:
        for name in jar.namelist():
            if name.endswith("/") or name == "META-INF/MANIFEST.MF" or re.match(r"META-INF/[^/]+\.(SF|RSA|DSA)$", name):
                continue
            if name.endswith("module-info.class"):
                continue
            out = os.path.join(dest, name)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, "wb") as f:
                f.write(jar.read(name))


def unpack_aars():
    """returns [(package, res folder or None, unpacked folder)] of the AARs"""
    libs = []
    aar_dir = os.path.join(target, "aar")
    for aar in sorted(os.listdir(aar_dir)) if os.path.isdir(aar_dir) else []:
        if not aar.endswith(".aar"):
            continue
        src = os.path.join(aar_dir, aar)
        out = os.path.join(aar_res, aar[:-4])
        stamp = os.path.join(out, ".unpacked")
        if newer(src, stamp):
            shutil.rmtree(out, ignore_errors=True)
            os.makedirs(out)
            with zipfile.ZipFile(src) as z:
                for name in z.namelist():
                    if name == "classes.jar" or (name.startswith("libs/") and name.endswith(".jar")):
                        extract_jar(io.BytesIO(z.read(name)), classes)
                    elif name.startswith("res/") or name == "AndroidManifest.xml":
                        if name.endswith("/"):
                            continue
                        path = os.path.join(out, "raw" if name.startswith("res/") else "", name)
                        os.makedirs(os.path.dirname(path), exist_ok=True)
                        with open(path, "wb") as f:
                            f.write(z.read(name))
            open(stamp, "w").close()
        manifest = open(os.path.join(out, "AndroidManifest.xml"), encoding="utf-8").read()
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        res = os.path.join(out, "raw", "res")
        libs.append((package, res if os.path.isdir(res) else None, out))
    return libs


def mend_res(libs):
    """copies each AAR's res to <aar>/res with what aapt v1 rejects mended"""
    macros = {}
    for _, res, _ in libs:
        if not res:
            continue
        for folder in os.listdir(res):
            if folder.startswith("values"):
                for fn in os.listdir(os.path.join(res, folder)):
                    text = open(os.path.join(res, folder, fn), encoding="utf-8").read()
                    for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', text):
                        macros[m.group(1)] = m.group(2).strip()
    mended = []
    for package, res, out in libs:
        if not res:
            continue
        dest = os.path.join(out, "res")
        stamp = os.path.join(out, ".mended")
        if newer(os.path.join(out, ".unpacked"), stamp):
            shutil.rmtree(dest, ignore_errors=True)
            for folder in os.listdir(res):
                v = re.search(r"-v(\d+)(-|$)", folder)
                if v and int(v.group(1)) >= 31:
                    continue
                os.makedirs(os.path.join(dest, folder))
                for fn in os.listdir(os.path.join(res, folder)):
                    src = os.path.join(res, folder, fn)
                    if not fn.endswith(".xml"):
                        shutil.copy(src, os.path.join(dest, folder, fn))
                        continue
                    text = open(src, encoding="utf-8").read()
                    text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
                    for _ in range(3):
                        text = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
                    text = re.sub(r'\sandroid:lStar="[^"]*"', "", text)
                    text = re.sub(r'\s*<attr name="android:lStar"\s*/>', "", text)
                    if folder.startswith("values"):
                        text = re.sub(r"<id name=", '<item type="id" name=', text)
                        text = re.sub(r'<attr format="[^"]*" (name="android:)', r"<attr \1", text)
                        text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r"\1", text)
                        text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" name="\1">\2</item>', text)
                    else:
                        text = text.replace('"@id/', '"@+id/')
                    with open(os.path.join(dest, folder, fn), "w", encoding="utf-8") as f:
                        f.write(text)
            open(stamp, "w").close()
        mended.append(dest)
    return mended


def run_aapt(mended):
    gen = os.path.join(target, "aapt-gen")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    manifest = os.path.join(project, "src", "main", "AndroidManifest.xml")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--non-constant-id",
           "-M", manifest, "-I", FRAMEWORK, "-J", gen, "-F", os.path.join(target, "resources.ap_"),
           "--output-text-symbols", gen]
    res = os.path.join(project, "src", "main", "res")
    if os.path.isdir(res):
        cmd += ["-S", res]
    assets = os.path.join(project, "src", "main", "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    for m in mended:
        cmd += ["-S", m]
    subprocess.run(cmd, check=True)
    return os.path.join(gen, *APP_PACKAGE.split("."), "R.java")


def put_lstar_back(text):
    """aapt v1 knows no android:lStar: put it back into ColorStateListItem, as core's code reads it"""
    m = re.search(r"(public static (?:final )?int\[\] ColorStateListItem = \{)([^}]*)(\};)", text)
    if not m or "ColorStateListItem_android_lStar" in text:
        return text
    ids = [int(x, 16) for x in re.findall(r"0x[0-9a-fA-F]+", m.group(2))]
    at = sum(1 for i in ids if i < LSTAR)
    ids.insert(at, LSTAR)
    text = text[:m.start(2)] + " " + ", ".join("0x%08x" % i for i in ids) + " " + text[m.end(2):]

    def shift(f):
        return f.group(1) + str(int(f.group(2)) + 1) + ";" if int(f.group(2)) >= at else f.group(0)

    text = re.sub(r"(public static (?:final )?int ColorStateListItem_\w+ = )(\d+);", shift, text)
    return text.replace("public static int ColorStateListItem_alpha",
                        "public static int ColorStateListItem_android_lStar = %d;\n        public static int ColorStateListItem_alpha" % at, 1)


def write_r(app_r, libs):
    shutil.rmtree(r_dir, ignore_errors=True)
    text = open(app_r, encoding="utf-8").read()
    text = re.sub(r"public static final class (\w+)", r"public static class \1", text)
    text = put_lstar_back(text)
    out = os.path.join(r_dir, *APP_PACKAGE.split("."), "R.java")
    os.makedirs(os.path.dirname(out))
    open(out, "w", encoding="utf-8").write(text)
    nested = re.findall(r"public static class (\w+)", text)
    packages = sorted({p for p, _, _ in libs} | set(OTHER_R_PACKAGES))
    for package in packages:
        if package == APP_PACKAGE:
            continue
        body = "".join("    public static class %s extends %s.R.%s {}\n" % (n, APP_PACKAGE, n) for n in nested)
        out = os.path.join(r_dir, *package.split("."), "R.java")
        os.makedirs(os.path.dirname(out), exist_ok=True)
        open(out, "w", encoding="utf-8").write(
            "/* generated by tools/resources.py: the app's resources, under this package's R */\n"
            "package %s;\n\npublic final class R {\n%s}\n" % (package, body))


def stage_sources():
    """links the files that build-list.txt names (folders or files under src/main/java; '!' leaves one out)"""
    java = os.path.join(project, "src", "main", "java")
    listed = os.path.join(target, "generated-sources", "listed")
    shutil.rmtree(listed, ignore_errors=True)
    files, left_out = set(), set()
    for line in open(build_list, encoding="utf-8"):
        line = line.split("#", 1)[0].strip()
        if not line:
            continue
        into = left_out if line.startswith("!") else files
        path = os.path.join(java, line.lstrip("!").strip("/"))
        if os.path.isdir(path):
            for root, _, names in os.walk(path):
                into.update(os.path.join(root, n) for n in names)
        elif os.path.isfile(path):
            into.add(path)
        else:
            sys.exit("build-list.txt: no such file or folder: " + line)
    for path in sorted(files - left_out):
        # A.2.java / A.2.kt are pieces still to be moved into A: never compiled on their own
        if not path.endswith((".java", ".kt")) or re.search(r"\.2\.(java|kt)$", path):
            continue
        out = os.path.join(listed, os.path.relpath(path, java))
        os.makedirs(os.path.dirname(out), exist_ok=True)
        os.symlink(path, out)


def test_config():
    out = os.path.join(target, "test-classes", "com", "android", "tools")
    os.makedirs(out, exist_ok=True)
    assets = os.path.join(project, "src", "main", "assets")
    with open(os.path.join(out, "test_config.properties"), "w") as f:
        f.write("android_resource_apk=%s\n" % os.path.join(target, "resources.ap_"))
        f.write("android_merged_manifest=%s\n" % os.path.join(project, "src", "main", "AndroidManifest.xml"))
        f.write("android_merged_assets=%s\n" % assets)
        f.write("android_custom_package=%s\n" % APP_PACKAGE)


libs = unpack_aars()
write_r(run_aapt(mend_res(libs)), libs)
stage_sources()
test_config()
