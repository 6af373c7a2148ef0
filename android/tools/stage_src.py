#!/usr/bin/env python3
"""Links every source file under SRC into OUT, except those that EXCLUDED lists (paths relative to SRC; a path ending
in / stands for the whole folder; # starts a comment). usage: stage_src.py SRC EXCLUDED OUT"""
import os, shutil, sys

src, listed, out = sys.argv[1:4]
skip = {l.split('#')[0].strip() for l in open(listed)} - {''}
shutil.rmtree(out, ignore_errors=True)
for folder, _, files in os.walk(src):
    rel = os.path.relpath(folder, src).replace(os.sep, '/')
    rel = '' if rel == '.' else rel + '/'
    if any(rel.startswith(s) for s in skip if s.endswith('/')):
        continue
    for name in files:
        if rel + name not in skip:
            os.makedirs(os.path.join(out, rel), exist_ok=True)
            os.symlink(os.path.abspath(os.path.join(folder, name)), os.path.join(out, rel, name))
