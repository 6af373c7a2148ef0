#!/usr/bin/env python3
"""Writes android/deps/pom.xml, android/test-deps/pom.xml and the dependency block of android/app/pom.xml
(between its "generated" comments) from the flat dependency lists.
usage (from android/): python3 tools/gen.py closure-main.txt closure-full.txt
The lists come from ../shared/tools/closure.py (roots-main.txt, roots-test.txt); rerun both only when versions change."""
import os, sys, zipfile

M2 = os.path.expanduser('~/.m2/repository')
SKIP = {'androidx.paging:paging-common-desktop'}          # the -android variant holds the same classes
OVERRIDE = {'org.jetbrains.kotlin:kotlin-stdlib': '${kotlin.version}',
            'org.robolectric:nativeruntime-dist-compat': '1.0.19'}
EXTRA_TEST = [('org.robolectric', 'android-all', '15-robolectric-14663667-2', 'provided')]


def read(path):
    out = []
    for line in open(path):
        if line.strip() and not line.startswith('#'):
            g, a, v, kind = line.strip().split(':')
            if f'{g}:{a}' not in SKIP and kind in ('aar', 'jar', 'bundle'):
                out.append((g, a, OVERRIDE.get(f'{g}:{a}', v), 'aar' if kind == 'aar' else 'jar'))
    return out


def aar_libs(g, a, v):
    path = f"{M2}/{g.replace('.', '/')}/{a}/{v}/{a}-{v}.aar"
    if not os.path.exists(path):
        return []
    with zipfile.ZipFile(path) as z:
        return [n for n in z.namelist() if n.startswith('libs/') and n.endswith('.jar')]


def dep(g, a, v, scope=None, path=None, exclude=True):
    x = f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
    if scope:
        x += f'<scope>{scope}</scope>'
    if path:
        x += f'<systemPath>{path}</systemPath>'
    if exclude and not path:
        x += '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>'
    return '      ' + x + '</dependency>\n'


def items(aars):
    return ''.join(f'          <artifactItem><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
                   f'<type>aar</type><destFileName>{g}-{a}.aar</destFileName></artifactItem>\n' for g, a, v, _ in aars)


HEAD = '''<?xml version="1.0" encoding="UTF-8"?>
<!-- Written by android/tools/gen.py; edit the generator, not this file. -->
<project xmlns="http://maven.apache.org/POM/4.0.0" xmlns:xsi="http://www.w3.org/2001/XMLSchema-instance"
         xsi:schemaLocation="http://maven.apache.org/POM/4.0.0 http://maven.apache.org/xsd/maven-4.0.0.xsd">
  <modelVersion>4.0.0</modelVersion>
  <parent><groupId>com.cyrelio</groupId><artifactId>cyrelio-build</artifactId><version>1.0</version><relativePath>../../pom.xml</relativePath></parent>
'''

COPY = '''      <plugin>
        <artifactId>maven-dependency-plugin</artifactId>
        <executions><execution><id>copy-aars</id><phase>generate-resources</phase><goals><goal>copy</goal></goals>
          <configuration><outputDirectory>${project.build.directory}/aar-files</outputDirectory><artifactItems>
%s          </artifactItems></configuration></execution></executions>
      </plugin>
      <plugin>
        <groupId>org.codehaus.mojo</groupId><artifactId>exec-maven-plugin</artifactId>
        <executions><execution><id>unpack-aars</id><phase>generate-resources</phase><goals><goal>exec</goal></goals>
          <configuration><executable>python3</executable><arguments><argument>${project.basedir}/../tools/aars.py</argument>
            <argument>%s</argument><argument>${project.build.directory}/aar-files</argument><argument>%s</argument></arguments></configuration>
        </execution></executions>
      </plugin>
'''


def main(main_list, full_list):
    main = read(main_list)
    keys = {(g, a) for g, a, _, _ in main}
    test = [x for x in read(full_list) if (x[0], x[1]) not in keys]
    main_aars = [x for x in main if x[3] == 'aar']
    test_aars = [x for x in test if x[3] == 'aar']
    here = os.path.dirname(os.path.abspath(__file__)) + '/..'

    with open(f'{here}/deps/pom.xml', 'w') as f:
        f.write(HEAD + '  <artifactId>android-deps</artifactId>\n  <packaging>pom</packaging>\n  <build><plugins>\n'
                + COPY % (items(main_aars), 'explode', '${project.build.directory}/aars') + '  </plugins></build>\n</project>\n')

    with open(f'{here}/test-deps/pom.xml', 'w') as f:
        f.write(HEAD + '  <artifactId>android-test-deps</artifactId>\n  <dependencies>\n'
                + dep('com.cyrelio', 'android-deps', '1.0', exclude=False).replace('</version>', '</version><type>pom</type>')
                + '  </dependencies>\n  <build><plugins>\n'
                + COPY % (items(test_aars), 'classes', '${project.build.directory}/classes') + '  </plugins></build>\n</project>\n')

    deps = dep('com.cyrelio', 'android-deps', '1.0', exclude=False).replace('</version>', '</version><type>pom</type>')
    deps += dep('com.cyrelio', 'android-test-deps', '1.0', 'test', exclude=False)
    for g, a, v, kind in main:
        if kind == 'aar':
            deps += dep(g, a, v, 'system', f'${{aar.dir}}/{g}-{a}/classes.jar')
            for lib in aar_libs(g, a, v):
                deps += dep(g, f"{a}--{lib[:-4].replace('/', '--')}", v, 'system', f'${{aar.dir}}/{g}-{a}/{lib}')
        else:
            deps += dep(g, a, v)
    for g, a, v, kind in test:
        if kind == 'jar':
            deps += dep(g, a, v, 'test')
    for g, a, v, scope in EXTRA_TEST:
        deps += dep(g, a, v, scope)
    app = open(f'{here}/app/pom.xml').read()
    start, end = '<!-- generated: begin -->\n', '      <!-- generated: end -->'
    with open(f'{here}/app/pom.xml', 'w') as f:
        f.write(app[:app.index(start) + len(start)] + deps + app[app.index(end):])


if __name__ == '__main__':
    main(sys.argv[1], sys.argv[2])
