"""Copies the files of src/main/java that app/sources.txt lists (a path or a glob pattern a line,
relative to src/main/java, '**' for any depth) to the compile folder, and removes what is no longer
listed. Done here rather than with Ant, whose list files expand '$$' in names such as X$$serializer."""
import filecmp
import os
import pathlib
import shutil
import sys

src, listing, dest = (pathlib.Path(a) for a in sys.argv[1:4])
wanted = set()
for line in listing.read_text().splitlines():
    line = line.strip()
    if line and not line.startswith('#'):
        wanted.update(p.relative_to(src) for p in src.glob(line) if p.is_file())
for rel in wanted:
    target = dest / rel
    if not target.exists() or not filecmp.cmp(src / rel, target, shallow=False):
        target.parent.mkdir(parents=True, exist_ok=True)
        shutil.copy2(src / rel, target)
for target in list(dest.rglob('*')) if dest.exists() else []:
    if target.is_file() and target.relative_to(dest) not in wanted:
        target.unlink()
