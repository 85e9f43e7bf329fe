"""Rewrites a copy of res XML (an unpacked AAR's, or the app's) so that Debian's aapt (API 29) reads it: <id name=".."/>
becomes <item type="id" name=".."/>, an attribute named twice in one declare-styleable keeps its
first entry, a framework attribute is used without a format of its own, and "@id/" references
declare the id ("@+id/"), as newer aapt2 resolves them without it."""
import re, sys

for path in sys.argv[1:]:
    text = open(path, encoding="utf-8").read()
    fixed = re.sub(r"<id name=", '<item type="id" name=', text)
    fixed = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', fixed)
    fixed = fixed.replace('"@id/', '"@+id/')

    def dedupe(match):
        seen = set()
        def keep(attr):
            name = re.search(r'name="([^"]+)"', attr.group(0)).group(1)
            if name in seen:
                return ""
            seen.add(name)
            return attr.group(0)
        return re.sub(r"<attr name=\"[^\"]+\"(?:\s*/>|[^/]*?>.*?</attr>)", keep, match.group(0), flags=re.S)

    fixed = re.sub(r"<declare-styleable.*?</declare-styleable>", dedupe, fixed, flags=re.S)
    if fixed != text:
        open(path, "w", encoding="utf-8").write(fixed)
