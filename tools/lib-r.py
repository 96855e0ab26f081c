#!/usr/bin/env python3
"""Cuts each library's R.java (aapt2 --extra-packages writes every symbol of the app into each)
down to the symbols of that library's R.txt, as Gradle does; the values stay the final ids.

usage: lib-r.py <generated R dir> <pairs file: one 'package<TAB>R.txt path' a line>
"""
import os
import re
import sys

FIELD = re.compile(r"public static final int(\[\])? (\w+)\s*=")
CLASS = re.compile(r"public static final class (\w+) \{")


def statements(path):
    """(inner class, field name, statement text) for every field of an R.java."""
    text = re.sub(r"/\*.*?\*/", "", open(path, encoding="utf-8").read(), flags=re.S)
    cls, buf = None, ""
    for line in text.splitlines():
        s = line.strip()
        if not buf:
            m = CLASS.match(s)
            if m:
                cls = m.group(1)
                continue
            if not s.startswith("public static final int"):
                continue
        buf += " " + s
        if buf.rstrip().endswith(";"):
            m = FIELD.search(buf)
            yield cls, m.group(2), buf.strip()
            buf = ""


def main():
    gen, pairs = sys.argv[1], sys.argv[2]
    for line in open(pairs):
        pkg, rtxt = line.rstrip("\n").split("\t")
        wanted = set()
        for entry in open(rtxt):
            parts = entry.split()
            if len(parts) >= 3:
                wanted.add((parts[1], parts[2]))
        path = os.path.join(gen, *pkg.split("."), "R.java")
        if not os.path.exists(path):
            continue
        by_class = {}
        for cls, name, stmt in statements(path):
            if (cls, name) in wanted:
                by_class.setdefault(cls, []).append(stmt)
        out = ["package %s;" % pkg, "", "public final class R {"]
        for cls, stmts in by_class.items():
            out.append("  public static final class %s {" % cls)
            out.extend("    " + s for s in stmts)
            out.append("  }")
        out.append("}")
        with open(path, "w", encoding="utf-8") as fh:
            fh.write("\n".join(out) + "\n")


if __name__ == "__main__":
    main()
