#!/usr/bin/env python3
"""Copies an AAR's res/ so that Debian's aapt (aapt 1) reads it: <id name=".."/> becomes
<item type="id" name=".."/>, an attribute named twice in one declare-styleable is kept once, an
android: attribute takes no format of its own, and a layout's @id/ reference may declare the id.
Usage: fix-res.py SRC_RES DEST_RES"""
import os, re, shutil, sys

src, dest = sys.argv[1], sys.argv[2]
shutil.rmtree(dest, ignore_errors=True)
shutil.copytree(src, dest)
for d in os.listdir(dest):
    if d.startswith("layout"):
        for f in os.listdir(os.path.join(dest, d)):
            p = os.path.join(dest, d, f)
            text = open(p, encoding="utf-8").read()
            open(p, "w", encoding="utf-8").write(text.replace('"@id/', '"@+id/'))
    if not d.startswith("values"):
        continue
    for f in os.listdir(os.path.join(dest, d)):
        p = os.path.join(dest, d, f)
        text = open(p, encoding="utf-8").read()
        text = re.sub(r"<id name=(\"[^\"]*\")\s*/>", r'<item type="id" name=\1/>', text)
        text = re.sub(r"<id name=(\"[^\"]*\")\s*>\s*</id>", r'<item type="id" name=\1/>', text)

        text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', text)

        def dedupe(m):
            seen, out = set(), []
            for part in re.split(r"(<attr\b[^>]*?/>|<attr\b[^>]*?>.*?</attr>)", m.group(2), flags=re.S):
                n = re.match(r"<attr\b[^>]*name=\"([^\"]+)\"", part)
                if n:
                    if n.group(1) in seen:
                        continue
                    seen.add(n.group(1))
                out.append(part)
            return m.group(1) + "".join(out) + m.group(3)

        text = re.sub(r"(<declare-styleable\b[^>]*>)(.*?)(</declare-styleable>)", dedupe, text, flags=re.S)
        open(p, "w", encoding="utf-8").write(text)
