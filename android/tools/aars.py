#!/usr/bin/env python3
"""Unpacks the AARs that the deps module copied.
usage: aars.py explode AAR_DIR OUT_DIR        each G-A.aar -> OUT_DIR/G-A/ (kept if already there);
                                              an AAR without classes.jar gets an empty one
       aars.py classes AAR_DIR OUT_DIR        merges every AAR's classes.jar into OUT_DIR (test-only AARs)"""
import io, os, sys, zipfile

EMPTY_ZIP = b'PK\x05\x06' + b'\0' * 18


def explode(src, out):
    for name in sorted(os.listdir(src)):
        if not name.endswith('.aar'):
            continue
        dest = os.path.join(out, name[:-4])
        if os.path.isdir(dest):
            continue
        with zipfile.ZipFile(os.path.join(src, name)) as z:
            z.extractall(dest + '.tmp')
        jar = os.path.join(dest + '.tmp', 'classes.jar')
        if not os.path.exists(jar):
            with open(jar, 'wb') as f:
                f.write(EMPTY_ZIP)
        os.rename(dest + '.tmp', dest)


def classes(src, out):
    for name in sorted(os.listdir(src)):
        if name.endswith('.aar'):
            with zipfile.ZipFile(os.path.join(src, name)) as aar:
                if 'classes.jar' in aar.namelist():
                    with zipfile.ZipFile(io.BytesIO(aar.read('classes.jar'))) as z:
                        z.extractall(out)


if __name__ == '__main__':
    {'explode': explode, 'classes': classes}[sys.argv[1]](sys.argv[2], sys.argv[3])
