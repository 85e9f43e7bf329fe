"""Finds the largest part of src/main/java and stubs/ that compiles now: compiles everything but the files in
the exclusion list, adds each file that fails to the list, and repeats until the build compiles.
Writes the list to the given file (build/excluded.txt by default) and the README's list of files
outside the build: a file keeps the reason the README gives it, unless that reason is only a
compiler error, which is replaced by the file's first error of this run.

    python3 build/fixpoint.py [exclusion-list] [build-dir]
"""
import glob, os, re, shutil, subprocess, sys

base = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
out = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else os.path.join(base, "build/excluded.txt"))
build_dir = os.path.abspath(sys.argv[2] if len(sys.argv) > 2 else "/tmp/fixpoint-build")
roots = [os.path.join(base, "src/main/java"), os.path.join(base, "stubs")]
work = out + ".work"
excluded = set()
readme = os.path.join(base, "README.md")
item = re.compile(r"^- `([^`]+)`: (.*)$")
listed = {}
for line in open(readme).read().split("## Files outside the build")[-1].splitlines():
    m = item.match(line.rstrip("\n"))
    if m and m.group(1).endswith((".kt", ".java")):
        listed[m.group(1)] = m.group(2)
reasons = {}
if os.path.exists(out):
    excluded = set(l.strip() for l in open(out) if l.strip())
error = re.compile(r"build-src/([^:\[\]]+\.(?:kt|java))[:\[]")
while True:
    # Classes left from an earlier round would let a file compile against a class now excluded
    shutil.rmtree(os.path.join(build_dir, "classes"), ignore_errors=True)
    for stamp in glob.glob(os.path.join(build_dir, "aars", "*", ".classes-done")):
        os.remove(stamp)
    with open(work, "w") as f:
        f.write("\n".join(sorted(excluded)) + "\n")
    run = subprocess.run(["mvn", "-o", "-B", "-q", "compile", f"-Dbuild.dir={build_dir}",
                          f"-Dexcluded.list={work}"], cwd=base, capture_output=True, text=True)
    with open(os.path.join(build_dir, "round.log"), "a") as log:
        log.write(run.stdout + run.stderr)
    failing = set()
    for line in (run.stdout + run.stderr).splitlines():
        if "ERROR" in line or line.startswith("e:"):
            m = error.search(line)
            if m and any(os.path.exists(os.path.join(r, m.group(1))) for r in roots):
                failing.add(m.group(1))
                if m.group(1) not in reasons:
                    why = re.sub(r".*?build-src/\S+\s*", "", line).strip()
                    reasons[m.group(1)] = "does not compile yet: " + why[:160]
    print(f"excluded {len(excluded)}, failing now {len(failing)}", flush=True)
    if run.returncode == 0:
        break
    if not failing - excluded:
        sys.stderr.write((run.stdout + run.stderr)[-4000:])
        sys.exit("the build fails outside src/main/java and stubs/")
    excluded |= failing
os.replace(work, out)

def why(path):
    given = listed.get(path, "")
    if given and not given.startswith("does not compile yet"):
        return given
    return reasons.get(path) or given or "does not compile yet"

text = open(readme).read()
start = text.index("## Files outside the build")
intro = [l for l in text[start:].splitlines() if not item.match(l)]
with open(readme, "w") as f:
    f.write(text[:start] + "\n".join(intro).rstrip("\n") + "\n\n"
            + "".join(f"- `{p}`: {why(p)}\n" for p in sorted(excluded)))
print(f"compiles with {len(excluded)} files excluded")
