#!/usr/bin/env python3
"""Trims each library's generated R.java to the symbols of its own R.txt (aapt v1 writes the full
table into every extra package). The app's three packages keep everything; coil.base and
ru.nikartm.support keep the ids the code reads from them."""
import os, re, sys

gen, rtxt = sys.argv[1], sys.argv[2]
APP = {'com.bravilio', 'com.bravilio.featureGlobal', 'com.bravilio.featureComparator'}
FIXED = {'coil.base': {('id', 'title')},
         'ru.nikartm.support': {('id', 'text'), ('id', 'title'), ('id', 'message')}}
FIELD = re.compile(r'public static final int(?:\[\])? (\w+)\s*=\s*(?:\{.*?\}|[^;]*);', re.S)
for d, _, files in os.walk(gen):
    if 'R.java' not in files:
        continue
    path = os.path.join(d, 'R.java')
    pkg = os.path.relpath(d, gen).replace(os.sep, '.')
    if pkg in APP:
        continue
    keep = set(FIXED.get(pkg, set()))
    txt = os.path.join(rtxt, pkg + '.txt')
    if os.path.exists(txt):
        for line in open(txt):
            parts = line.split()
            if len(parts) >= 3:
                keep.add((parts[1], parts[2]))
    src = re.sub(r'/\*.*?\*/', '', open(path).read(), flags=re.S)
    out = ['package %s;\n\npublic final class R {\n' % pkg]
    for m in re.finditer(r'public static final class (\w+) \{(.*?)\n    \}', src, re.S):
        fields = [f.group(0) for f in FIELD.finditer(m.group(2)) if (m.group(1), f.group(1)) in keep]
        if fields:
            out.append('    public static final class %s {\n%s    }\n' % (m.group(1), ''.join('        %s\n' % f for f in fields)))
    out.append('}\n')
    open(path, 'w').write(''.join(out))
