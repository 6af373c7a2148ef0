#!/usr/bin/env python3
"""Resources for the build, with Debian's aapt (v1, Android 10).
usage: android_res.py ROOT AAR_DIR TARGET
1. stages src/main/res and every AAR's res/ in TARGET/res-staged, mended where aapt v1 can't read them;
2. aapt package -> TARGET/generated-sources/r/com/cyrelio/R.java and TARGET/resources.ap_;
3. one R.java per AAR package from its R.txt, with the ids of the app's R (libraries read their R at run time);
4. TARGET/generated-test-resources/robolectric/com/android/tools/test_config.properties for Robolectric."""
import glob, os, re, shutil, subprocess, sys

ROOT, AARS, TARGET = (os.path.abspath(a) for a in sys.argv[1:4])
PACKAGE = 'com.cyrelio'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
ANDROID_ALL = os.path.expanduser('~/.m2/repository/org/robolectric/android-all/15-robolectric-14663667-2/'
                                 'android-all-15-robolectric-14663667-2.jar')
STAGED = os.path.join(TARGET, 'res-staged')
R_SRC = os.path.join(TARGET, 'generated-sources', 'r')
MAX_API = 29


def api_of(folder):
    m = re.search(r'-v(\d+)$', folder)
    return int(m.group(1)) if m else 0


def stage(name, res):
    """Copies one res folder, dropping what aapt v1 rejects; returns the staged path and the navigation graphs in it."""
    out = os.path.join(STAGED, name, 'res')
    graphs = []
    for folder in sorted(os.listdir(res)):
        if api_of(folder) > MAX_API:
            continue
        dest = folder.replace('navigation', 'xml') if folder.startswith('navigation') else folder
        for f in sorted(os.listdir(os.path.join(res, folder))):
            path = os.path.join(res, folder, f)
            os.makedirs(os.path.join(out, dest), exist_ok=True)
            if not f.endswith('.xml'):
                shutil.copy(path, os.path.join(out, dest, f))
                continue
            if folder.startswith('navigation'):
                graphs.append(f[:-4])
            text = open(path, encoding='utf-8').read()
            text = text.replace('@navigation/', '@xml/')
            text = re.sub(r'\s(android|app):lStar="[^"]*"', '', text)
            text = re.sub(r'<attr name="android:lStar"\s*/>', '', text)
            if folder.startswith('values'):
                text = re.sub(r'<id(\s+name="[^"]+")\s*/>', r'<item type="id"\1/>', text)
                text = re.sub(r'<id(\s+name="[^"]+")\s*>\s*</id>', r'<item type="id"\1/>', text)
                text = re.sub(r'<dimen(\s+name="[^"]+")>(-?[\d.]+%p?)</dimen>',
                              r'<item type="dimen" format="fraction"\1>\2</item>', text)
                text = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:[^"]+")', r'<attr \1', text)
                text = re.sub(r'(<attr\s+name="android:[^"]+")\s+format="[^"]*"', r'\1', text)
            with open(os.path.join(out, dest, f), 'w', encoding='utf-8') as w:
                w.write(text)
    return out, graphs


def inline_macros(folders):
    """Material's <macro> (aapt2 only): each @macro/x is replaced by its value and the macros removed."""
    files = [f for d in folders for f in glob.glob(os.path.join(d, '*', '*.xml'))]
    macros = {}
    for f in files:
        for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding='utf-8').read()):
            macros[name] = value.strip()
    for f in files:
        text = open(f, encoding='utf-8').read()
        new = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
        new = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], new)
        if new != text:
            with open(f, 'w', encoding='utf-8') as w:
                w.write(new)


def declare_ids(app_res, folders):
    """Every @+id also becomes a values id, so that an @id/x used before its @+id/x is found."""
    ids, declared = set(), set()
    for d in folders:
        for f in glob.glob(os.path.join(d, '*', '*.xml')):
            ids.update(re.findall(r'@\+id/([A-Za-z0-9_]+)', open(f, encoding='utf-8').read()))
    for f in glob.glob(os.path.join(app_res, 'values*', '*.xml')):
        declared.update(re.findall(r'<item type="id" name="([^"]+)"', open(f, encoding='utf-8').read()))
    os.makedirs(os.path.join(app_res, 'values'), exist_ok=True)
    with open(os.path.join(app_res, 'values', 'zz_staged_ids.xml'), 'w') as w:
        w.write('<resources>\n' + ''.join(f'  <item type="id" name="{i}"/>\n' for i in sorted(ids - declared)) + '</resources>\n')


def read_r(path):
    """{(type, name): value} of the int fields of a generated R.java."""
    values, kind = {}, None
    for line in open(path):
        m = re.match(r'\s*public static final class (\w+)', line)
        if m:
            kind = m.group(1)
            continue
        m = re.match(r'\s*public static final int (\w+)=(0x[0-9a-fA-F]+|\d+);', line)
        if m:
            values[(kind, m.group(1))] = int(m.group(2), 0)
    return values


def framework_attrs():
    out = subprocess.run(['javap', '-constants', '-cp', ANDROID_ALL, 'android.R$attr'], capture_output=True, text=True).stdout
    return {m.group(1): int(m.group(2)) for m in re.finditer(r'int (\w+) = (-?\d+);', out)}


def library_r(package, r_txt, app, android):
    """R.java for one library package, from its R.txt, taking the ids of the app's R."""
    spare = [0x7fff0000]

    def value(kind, name):
        if (kind, name) not in app:
            spare[0] += 1
            app[(kind, name)] = spare[0]
        return app[(kind, name)]

    classes, lines = {}, [l.split() for l in open(r_txt) if l.strip()]
    i = 0
    while i < len(lines):
        kind, name = lines[i][1], lines[i][2]
        body = classes.setdefault(kind, [])
        if lines[i][0] == 'int[]':
            attrs = []
            i += 1
            while i < len(lines) and lines[i][0] == 'int' and lines[i][1] == 'styleable' and lines[i][2].startswith(name + '_'):
                attr = lines[i][2][len(name) + 1:]
                attrs.append((android.get(attr[8:], 0x7ffe0000) if attr.startswith('android_') else value('attr', attr), attr))
                i += 1
            attrs.sort()
            body.append(f'public static final int[] {name}={{{",".join(hex(a) for a, _ in attrs)}}};')
            body += [f'public static final int {name}_{attr}={n};' for n, (_, attr) in enumerate(attrs)]
            continue
        if kind != 'styleable':
            body.append(f'public static final int {name}={hex(value(kind, name))};')
        i += 1
    path = os.path.join(R_SRC, *package.split('.'), 'R.java')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w') as w:
        w.write(f'package {package};\npublic final class R {{\n' + ''.join(
            f'  public static final class {k} {{\n' + ''.join(f'    {b}\n' for b in v) + '  }\n' for k, v in classes.items()) + '}\n')


def main():
    shutil.rmtree(STAGED, ignore_errors=True)
    shutil.rmtree(R_SRC, ignore_errors=True)
    os.makedirs(R_SRC)
    libs = []
    for d in sorted(glob.glob(os.path.join(AARS, '*'))):
        manifest = os.path.join(d, 'AndroidManifest.xml')
        if os.path.exists(manifest):
            package = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read())
            libs.append((os.path.basename(d), d, package.group(1) if package else None))
    libs.sort(key=lambda x: not x[0].startswith('com.google.android.material'))
    app_res, graphs = stage('app', os.path.join(ROOT, 'src', 'main', 'res'))
    folders = [app_res] + [stage(n, os.path.join(d, 'res'))[0] for n, d, _ in libs if os.path.isdir(os.path.join(d, 'res'))]
    folders = [f for f in folders if os.path.isdir(f)]
    inline_macros(folders)
    declare_ids(app_res, folders)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '-M',
           os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml'), '-I', FRAMEWORK, '-J', R_SRC,
           '-F', os.path.join(TARGET, 'resources.ap_')]
    for f in folders:
        cmd += ['-S', f]
    if os.path.isdir(os.path.join(ROOT, 'src', 'main', 'assets')):
        cmd += ['-A', os.path.join(ROOT, 'src', 'main', 'assets')]
    if subprocess.run(cmd).returncode:
        sys.exit('aapt failed')
    app_r = os.path.join(R_SRC, *PACKAGE.split('.'), 'R.java')
    app = read_r(app_r)
    android = framework_attrs()
    done = {PACKAGE}
    for _, d, package in libs:
        r_txt = os.path.join(d, 'R.txt')
        if package and package not in done and os.path.exists(r_txt) and os.path.getsize(r_txt):
            done.add(package)
            library_r(package, r_txt, app, android)
    if graphs:
        text = open(app_r).read().rstrip()[:-1]
        text += '    public static final class navigation {\n' + ''.join(
            f'        public static final int {g}=R.xml.{g};\n' for g in graphs) + '    }\n}\n'
        open(app_r, 'w').write(text)
    props = os.path.join(TARGET, 'generated-test-resources', 'robolectric', 'com', 'android', 'tools')
    os.makedirs(props, exist_ok=True)
    with open(os.path.join(props, 'test_config.properties'), 'w') as w:
        w.write(f'android_merged_manifest={ROOT}/src/main/AndroidManifest.xml\n'
                f'android_resource_apk={TARGET}/resources.ap_\nandroid_custom_package={PACKAGE}\n')


if __name__ == '__main__':
    main()
