#!/usr/bin/env python3
"""Rewrites a copy of each AAR's res/ so that Debian's aapt v1 accepts it: drops -v30+ folders,
inlines <macro>s, turns <id name> into <item type="id">, drops format= on android: attrs, writes
percent dimens as fraction items, strips android: attributes that the framework lacks (keeping a
local attr of the same field name), and declares every @+id up front."""
import os, re, shutil, sys

root = sys.argv[1]
FRAMEWORK_MISSING = ['lStar', 'fontVariationSettings', 'ttcIndex', 'forceDarkAllowed', 'dialogCornerRadius']


def api_level(folder):
    m = re.search(r'-v(\d+)', folder)
    return int(m.group(1)) if m else 0


for lib in sorted(os.listdir(root)):
    res = os.path.join(root, lib)
    for folder in os.listdir(res):
        if api_level(folder) >= 30:
            shutil.rmtree(os.path.join(res, folder))
    macros, ids = {}, set()
    files = [os.path.join(d, f) for d, _, fs in os.walk(res) for f in fs if f.endswith('.xml')]
    texts = {p: open(p, encoding='utf-8').read() for p in files}
    for p, t in texts.items():
        for name, value in re.findall(r'<macro name="([^"]+)">(.*?)</macro>', t, re.S):
            macros[name] = value.strip()
        ids.update(re.findall(r'@\+id/([A-Za-z0-9_.]+)', t))
    for _ in range(5):
        for k, v in macros.items():
            macros[k] = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), v)
    for p, t in texts.items():
        n = re.sub(r'\s*<macro name="[^"]+">.*?</macro>', '', t, flags=re.S)
        n = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], n)
        n = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', n)
        n = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', n)
        n = re.sub(r'<attr [^>]*name="android:[^"]+"[^>]*>',
                   lambda m: re.sub(r'\s+format="[^"]*"', '', m.group(0)), n)
        n = re.sub(r'<dimen name="([^"]+)">([-\d.]+%p?)</dimen>',
                   r'<item type="dimen" name="\1" format="fraction">\2</item>', n)
        for a in FRAMEWORK_MISSING:
            n = re.sub(r'<attr name="android:%s"\s*/>' % a, '<attr name="android_%s" format="float"/>' % a, n)
            n = re.sub(r'\s+android:%s="[^"]*"' % a, '', n)
            n = re.sub(r'<item name="android:%s">[^<]*</item>' % a, '', n)
        if n != t:
            open(p, 'w', encoding='utf-8').write(n)
    if ids:
        os.makedirs(os.path.join(res, 'values'), exist_ok=True)
        with open(os.path.join(res, 'values', 'zz_declared_ids.xml'), 'w') as f:
            f.write('<resources>\n%s</resources>\n' % ''.join('<item type="id" name="%s"/>\n' % i for i in sorted(ids)))
