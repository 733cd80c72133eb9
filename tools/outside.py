"""Prints the README's list of the files of src/main/java that build-list.txt leaves out, with why:
a class of the same name in the build, used only by other files outside the build (the first ones
named), or named by no other file. A folder whose files are all out stands as one line.
Run from the project's root: python3 tools/outside.py"""
import collections
import os
import re

JAVA = "src/main/java"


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


every = {os.path.relpath(os.path.join(r, n), JAVA) for r, _, ns in os.walk(JAVA) for n in ns if n.endswith((".java", ".kt"))}
inside = listed() & every
out = every - inside
text = {f: open(os.path.join(JAVA, f), encoding="utf-8", errors="replace").read() for f in every}
by_name = collections.defaultdict(list)
for f in sorted(inside):
    by_name[name(f)].append(f)


def folder_of(f):
    """The widest folder holding f whose files are all out, or f itself."""
    parts = f.split("/")
    for i in range(1, len(parts)):
        d = "/".join(parts[:i]) + "/"
        if all(g in out for g in every if g.startswith(d)):
            return d
    return f


groups = collections.defaultdict(set)
for f in out:
    groups[folder_of(f)].add(f)
for entry in sorted(groups):
    members = groups[entry]
    same = [by_name[name(f)][0] for f in members if name(f) in by_name]
    if len(members) == 1 and same:
        print("- `%s`: a class of that name is in the build (`%s`)" % (entry, same[0]))
        continue
    users = set()
    for f in members:
        pattern = re.compile(r"\b" + re.escape(name(f)) + r"\b")
        users.update(g for g in every - members if pattern.search(text[g]))
    users_out = sorted(u for u in users if u in out)
    if users_out:
        shown = ", ".join("`%s`" % name(u) for u in users_out[:3]) + (", ..." if len(users_out) > 3 else "")
        print("- `%s`: used only by files outside the build (%s)" % (entry, shown))
    elif users:
        print("- `%s`: its name stands in the build only in comments or for another package's class (%s)"
              % (entry, ", ".join("`%s`" % name(u) for u in sorted(users)[:2])))
    else:
        print("- `%s`: no other file names it" % entry)
