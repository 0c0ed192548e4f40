"""Unpacks the AARs that maven-dependency-plugin copied to <target>/aars.

- classes.jar and libs/*.jar go into <target>/classes (this module's output, on the app's class
  path); every META-INF/*.kotlin_module is kept under its AAR's name, META-INF/services/* are joined.
- res/, R.txt and AndroidManifest.xml go to <target>/aar/<name>/, with the resource forms that
  Debian's aapt v1 (Android 10) rejects rewritten or dropped; <target>/aar/packages.txt lists the
  packages whose R class the app's aapt run must generate (--extra-packages).
"""
import os
import re
import shutil
import sys
import zipfile

target = sys.argv[1]
classes = os.path.join(target, 'classes')
out = os.path.join(target, 'aar')
stamp = os.path.join(out, 'packages.txt')
if os.path.exists(stamp) and os.path.getmtime(stamp) > os.path.getmtime(os.path.join(target, '..', 'pom.xml')):
    sys.exit(0)
shutil.rmtree(out, ignore_errors=True)
os.makedirs(classes, exist_ok=True)
services = {}
packages = []

# Framework attributes newer than API 29 that library resources use.
NEW_ATTRS = r'android:(lStar|windowSplashScreen\w*|\w*[Ss]hortcut\w*Api\w*)'


def add_jar(data, name):
    with zipfile.ZipFile(data) as jar:
        for entry in jar.infolist():
            path = entry.filename
            if entry.is_dir() or re.match(r'META-INF/.*\.(SF|RSA|DSA|MF)$', path):
                continue
            if path.startswith('META-INF/services/'):
                services.setdefault(path, []).append(jar.read(entry).decode())
                continue
            if path.startswith('META-INF/') and path.endswith('.kotlin_module'):
                path = 'META-INF/%s-%s' % (name, os.path.basename(path))
            dest = os.path.join(classes, path)
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            with open(dest, 'wb') as f:
                f.write(jar.read(entry))


def fix_values(text):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<attr name="' + NEW_ATTRS + r'"\s*/>', r'<attr name="android_\1" format="float"/>', text)
    text = re.sub(r'<item name="' + NEW_ATTRS + r'"[^>]*>[^<]*</item>', '', text)
    text = re.sub(r'<item name="' + NEW_ATTRS + r'"[^>]*/>', '', text)
    return text


for aar in sorted(os.listdir(os.path.join(target, 'aars'))):
    if not aar.endswith('.aar'):
        continue
    name = aar[:-4]
    dest = os.path.join(out, name)
    with zipfile.ZipFile(os.path.join(target, 'aars', aar)) as z:
        for entry in z.infolist():
            path = entry.filename
            if entry.is_dir():
                continue
            if path == 'classes.jar' or (path.startswith('libs/') and path.endswith('.jar')):
                add_jar(z.open(entry), name + ('' if path == 'classes.jar' else '-' + os.path.basename(path)[:-4]))
            elif path.startswith('res/') or path in ('R.txt', 'AndroidManifest.xml'):
                file = os.path.join(dest, path)
                os.makedirs(os.path.dirname(file), exist_ok=True)
                data = z.read(entry)
                if path.startswith('res/values') and path.endswith('.xml'):
                    data = fix_values(data.decode('utf-8')).encode('utf-8')
                with open(file, 'wb') as f:
                    f.write(data)
    manifest = os.path.join(dest, 'AndroidManifest.xml')
    rtxt = os.path.join(dest, 'R.txt')
    if os.path.exists(rtxt) and os.path.getsize(rtxt) > 0 and os.path.exists(manifest):
        package = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read()).group(1)
        if package not in packages:
            packages.append(package)

for path, parts in services.items():
    dest = os.path.join(classes, path)
    os.makedirs(os.path.dirname(dest), exist_ok=True)
    with open(dest, 'w') as f:
        f.write('\n'.join(p.strip() for p in parts) + '\n')

with open(os.path.join(out, 'packages.txt'), 'w') as f:
    f.write(':'.join(packages))
