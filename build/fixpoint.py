"""Finds the largest part of src/main/java and stubs/ that compiles now: compiles everything but the files in
the exclusion list, adds each file that fails to the list, and repeats until the build compiles.
Writes the list to the given file (build/excluded.txt by default), and the first error of each
excluded file beside it (<list>.reasons), for the README's list.

    python3 build/fixpoint.py [exclusion-list] [build-dir]
"""
import glob, os, re, shutil, subprocess, sys

base = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
out = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else os.path.join(base, "build/excluded.txt"))
build_dir = os.path.abspath(sys.argv[2] if len(sys.argv) > 2 else "/tmp/fixpoint-build")
roots = [os.path.join(base, "src/main/java"), os.path.join(base, "stubs")]
work = out + ".work"
excluded = set()
reasons = {}
if os.path.exists(out + ".reasons"):
    for line in open(out + ".reasons"):
        path, _, why = line.rstrip("\n").partition("\t")
        reasons[path] = why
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
    failing = set()
    for line in (run.stdout + run.stderr).splitlines():
        if "ERROR" in line or line.startswith("e:"):
            m = error.search(line)
            if m and any(os.path.exists(os.path.join(r, m.group(1))) for r in roots):
                failing.add(m.group(1))
                if m.group(1) not in excluded and m.group(1) not in reasons:
                    why = re.sub(r".*?build-src/\S+\s*", "", line).strip()
                    reasons[m.group(1)] = why[:160]
    print(f"excluded {len(excluded)}, failing now {len(failing)}", flush=True)
    if run.returncode == 0:
        break
    if not failing - excluded:
        sys.stderr.write((run.stdout + run.stderr)[-4000:])
        sys.exit("the build fails outside src/main/java and stubs/")
    excluded |= failing
os.replace(work, out)
with open(out + ".reasons", "w") as f:
    f.writelines(f"{p}\t{reasons.get(p, '')}\n" for p in sorted(excluded))
print(f"compiles with {len(excluded)} files excluded")
