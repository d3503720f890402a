#!/usr/bin/env python3
"""Registers the services in the build, as claymore's annotation processor would: for each class
marked @ClaymoreImpl or @ClaymoreNoop under the given source roots, a line with its name in
META-INF/services/<interface> under the output folder. The interface is the annotation's argument,
else each type that the class extends or implements. Run by build/prepare."""
import os, re, sys

out, roots = sys.argv[1], sys.argv[2:]
ann = re.compile(r'@(ClaymoreImpl|ClaymoreNoop)\b(\s*\(([^)]*)\))?')
decl = re.compile(r'(?:class|object)\s+(\w+)[^{:]*?(?:\([^{]*?\))?\s*(?::\s*([^{]*?)|((?:extends|implements)[^{]*?))?\s*\{', re.S)
services = {}
supers = {}   # every class of the sources -> the types it extends or implements
annotated = []  # (class, its interfaces)
for root in roots:
    for d, _, fs in os.walk(root):
        for f in fs:
            if not f.endswith(('.kt', '.java')):
                continue
            src = open(os.path.join(d, f), encoding='utf-8', errors='replace').read()
            pkg = (re.search(r'^\s*package\s+([\w.]+)', src, re.M) or [None, ''])[1]
            imports = {m.group(2) or m.group(1).rsplit('.', 1)[-1]: m.group(1)
                       for m in re.finditer(r'^\s*import\s+([\w.]+)(?:\s+as\s+(\w+))?', src, re.M)}

            def resolve(name):
                name = re.sub(r'<.*', '', name).strip().split('(')[0].strip()
                head, _, rest = name.partition('.')
                if head in imports:
                    base = imports[head]
                elif name.count('.') and name[0].islower():
                    return name
                else:
                    base = (pkg + '.' if pkg else '') + head
                return base + ('$' + rest.replace('.', '$') if rest else '')

            d0 = decl.search(src)
            if d0 and (d0.group(2) or d0.group(3)):
                sup = d0.group(2) or re.sub(r'\b(extends|implements)\b', ',', d0.group(3) or '')
                sup = re.sub(r'<[^<>]*(<[^<>]*>[^<>]*)*>', '', sup)
                supers[(pkg + '.' if pkg else '') + d0.group(1)] = [
                    resolve(x) for x in (y.strip() for y in sup.split(',')) if x]
            if 'Claymore' not in src:
                continue
            for m in ann.finditer(src):
                d2 = decl.search(src, m.end())
                if not d2:
                    continue
                cls = (pkg + '.' if pkg else '') + d2.group(1)
                if m.group(3) and m.group(3).strip():
                    ifaces = re.findall(r'([\w.]+)(?:::class|\.class)', m.group(3))
                else:
                    sup = d2.group(2) or re.sub(r'\b(extends|implements)\b', ',', d2.group(3) or '')
                    sup = re.sub(r'<[^<>]*(<[^<>]*>[^<>]*)*>', '', sup)
                    ifaces = [s for s in (x.strip() for x in sup.split(',')) if s]
                annotated.append((cls, [resolve(i) for i in ifaces], not (m.group(3) and m.group(3).strip())))
# A class is registered under each type it extends or implements, and, when the annotation names
# none, under those types' own supertypes in the sources too (a creator extending a base creator
# is found as the base's interface).
for cls, ifaces, walk in annotated:
    seen, todo = set(), list(ifaces)
    while todo:
        i = todo.pop()
        if i in seen:
            continue
        seen.add(i)
        services.setdefault(i, []).append(cls)
        if walk:
            todo.extend(supers.get(i, []))
target = os.path.join(out, 'META-INF', 'services')
os.makedirs(target, exist_ok=True)
for f in os.listdir(target):
    os.remove(os.path.join(target, f))
for iface, classes in sorted(services.items()):
    with open(os.path.join(target, iface), 'w') as w:
        w.write(''.join(c + '\n' for c in sorted(set(classes))))
