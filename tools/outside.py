"""Prints the README's list of the files of src/main/java that build-list.txt leaves out, with why:
a second copy of a class the build holds (the same package and name), or a file that does not
compile against the build's classes, with the first error javac or kotlinc gives for it (the out
files are compiled together, those that fail dropped, until the rest compiles; a file that
compiles is printed as such: it belongs in build-list.txt; each is also run through annotation
processing, as the build does). First it prints the share of the first commit's source files that
the build holds. Needs a built tree (target/classes, after mvn test-compile) and Maven's local
repository.
Run from the project's root: python3 tools/outside.py"""
import collections
import glob
import os
import re
import subprocess
import tempfile

JAVA = "src/main/java"
M2 = os.path.expanduser("~/.m2/repository")


def listed():
    files, left = set(), set()
    for line in open("build-list.txt", encoding="utf-8"):
        line = line.split("#", 1)[0].strip()
        if not line:
            continue
        into = left if line.startswith("!") else files
        path = os.path.join(JAVA, line.lstrip("!").strip("/"))
        if os.path.isdir(path):
            for root, _, names in os.walk(path):
                into.update(os.path.relpath(os.path.join(root, n), JAVA) for n in names)
        else:
            into.add(os.path.relpath(path, JAVA))
    return files - left


def name(path):
    return re.sub(r"\.(java|kt)$", "", os.path.basename(path))


def qualified(f):
    text = open(os.path.join(JAVA, f), encoding="utf-8", errors="replace").read()
    package = re.search(r"^\s*package\s+([\w.]+)", text, re.M)
    return (package.group(1) + "." if package else "") + name(f)


def jars():
    """The pom's compile and provided jars (the AARs' classes are in target/classes)."""
    pom = open("pom.xml", encoding="utf-8").read()
    props = dict(re.findall(r"<([\w.]+)>([^<]*)</\1>", pom.split("</properties>")[0]))
    found = []
    for dep in re.findall(r"<dependency>(.*?)</dependency>", pom.split("<build>")[0], re.S):
        field = lambda tag, default=None: (re.findall(r"<%s>(.*?)</%s>" % (tag, tag), dep) or [default])[0]
        version = field("version")
        if field("type", "jar") != "jar" or field("scope") == "test" or not version:
            continue
        version = re.sub(r"\$\{(.*?)\}", lambda m: props[m.group(1)], version)
        group, artifact = field("groupId"), field("artifactId")
        jar = os.path.join(M2, group.replace(".", "/"), artifact, version, "%s-%s.jar" % (artifact, version))
        if os.path.exists(jar):
            found.append(jar)
    return found, props["kotlin.version"]


def newest(pattern):
    return sorted(glob.glob(os.path.join(M2, pattern)))[-1]


def first_errors(files, command):
    """Compiles files with command(list, out) until those left compile; the first error of each dropped file."""
    errors, left = {}, sorted(files)
    while left:
        with tempfile.TemporaryDirectory() as out:
            result = subprocess.run(command(left, out), cwd=JAVA, capture_output=True, text=True)
        found = collections.OrderedDict()
        lines = (result.stdout + result.stderr).splitlines()
        for i, line in enumerate(lines):
            m = re.match(r"^(\S+\.(?:java|kt)):\d+:(?:\d+:)? error: (.*)$", line)
            if m and m.group(1) in left and m.group(1) not in found:
                symbol = [s.split(":", 1)[1].split() for s in lines[i + 1:i + 4] if s.strip().startswith("symbol:")]
                found[m.group(1)] = m.group(2) + (": %s" % " ".join(symbol[0]) if symbol else "")
        if not found:
            break
        errors.update(found)
        left = [f for f in left if f not in found]
    return errors


def compile_errors(files):
    classpath, kotlin = jars()
    classpath = [os.path.abspath("target/classes")] + classpath
    javac = lambda left, out: ["javac", "-proc:none", "-nowarn", "-encoding", "UTF-8", "--release", "17",
                               "-Xmaxerrs", "100000", "-d", out, "-cp", ":".join(classpath)] + left
    errors = first_errors([f for f in files if f.endswith(".java")], javac)
    # The build runs dagger-compiler, and annotation processing reads the annotations of a class's
    # supertypes: a file can compile only without it. The JDK's printing processor stands in for it.
    processed = lambda left, out: javac(left, out)[:1] + ["-proc:only", "-processor",
                                                         "com.sun.tools.javac.processing.PrintingProcessor"] + javac(left, out)[2:]
    for f in [f for f in files if f.endswith(".java") and f not in errors]:
        with tempfile.TemporaryDirectory() as out:
            result = subprocess.run(processed([f], out), cwd=JAVA, capture_output=True, text=True)
        if result.returncode:
            message = [line for line in result.stderr.splitlines() if "error:" in line][0].split("error:", 1)[1].strip()
            errors[f] = "with annotation processing: " + message
    k = "org/jetbrains/kotlin/"
    compiler = [newest(k + "kotlin-compiler-embeddable/%s/*.jar" % kotlin), newest(k + "kotlin-stdlib/%s/*.jar" % kotlin),
                newest(k + "kotlin-script-runtime/%s/*.jar" % kotlin), newest(k + "kotlin-reflect/*/*.jar"),
                newest(k + "kotlin-daemon-embeddable/%s/*.jar" % kotlin), newest("org/jetbrains/intellij/deps/trove4j/*/*.jar"),
                newest("org/jetbrains/annotations/13.0/*.jar"), newest("org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/*/*.jar")]
    plugins = ["-Xplugin=" + newest(k + "kotlin-%s/%s/*.jar" % (p, kotlin))
               for p in ("compose-compiler-plugin-embeddable", "parcelize-compiler")]
    kotlinc = lambda left, out: (["java", "-cp", ":".join(compiler), "org.jetbrains.kotlin.cli.jvm.K2JVMCompiler",
                                  "-no-stdlib", "-no-reflect", "-nowarn", "-jvm-target", "17", "-Xskip-prerelease-check",
                                  "-Xskip-metadata-version-check", "-Xnullability-annotations=@android.annotation:warn"]
                                 + plugins + ["-d", out, "-cp", ":".join(classpath)] + left)
    errors.update(first_errors([f for f in files if f.endswith(".kt")], kotlinc))
    return errors


every = {os.path.relpath(os.path.join(r, n), JAVA) for r, _, ns in os.walk(JAVA) for n in ns if n.endswith((".java", ".kt"))}
inside = listed() & every
out = every - inside
held = {qualified(f): f for f in sorted(inside)}
copies = {f: held[qualified(f)] for f in out if qualified(f) in held}
errors = compile_errors(out - set(copies))
root = subprocess.run(["git", "rev-list", "--max-parents=0", "HEAD"], capture_output=True, text=True).stdout.split()[-1]
first = {os.path.relpath(f, JAVA) for f in subprocess.run(["git", "ls-tree", "-r", "--name-only", root, JAVA],
                                                          capture_output=True, text=True).stdout.split()
         if f.endswith((".java", ".kt")) and not re.search(r"\.2\.(java|kt)$", f)}
print("The build holds %d of the first commit's %d source files (%.1f%%; its `.2` files, merged into or renamed as"
      " others, not counted)." % (len(first & inside), len(first), 100.0 * len(first & inside) / len(first)))
print()
for f in sorted(out):
    if f in copies:
        print("- `%s`: a second copy of the class that `%s` holds" % (f, copies[f]))
    elif f in errors:
        print("- `%s`: does not compile: %s" % (f, errors[f].replace("`", "'")))
    else:
        print("- `%s`: compiles against the build's classes (belongs in build-list.txt)" % f)
