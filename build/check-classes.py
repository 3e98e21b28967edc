#!/usr/bin/env python3
"""Refuses class files compiled against a type the compiler could not resolve.

Run by Maven after each compile (process-classes, process-test-classes) with the folder of class
files. Kotlin writes a type it could not see (for example a library's internal class inferred as
the type of a local) as error/NonExistentClass and compiles on; such a class fails only when it
runs (NoClassDefFoundError). Any class file naming that type fails the build here, listed.
"""
import os
import sys

MARK = b"error/NonExistentClass"


def main(folder):
    bad = []
    for root, _, files in os.walk(folder):
        for name in files:
            if name.endswith(".class"):
                path = os.path.join(root, name)
                with open(path, "rb") as f:
                    if MARK in f.read():
                        bad.append(os.path.relpath(path, folder))
    if bad:
        print("Compiled against a type that could not be resolved (error/NonExistentClass):", file=sys.stderr)
        for path in sorted(bad):
            print("  " + path, file=sys.stderr)
        sys.exit(1)


if __name__ == "__main__":
    main(sys.argv[1])
