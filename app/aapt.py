"""Makes R (for the app and every library package) and the resource package with Debian's aapt v1,
and writes the test config that tells Robolectric where the manifest and the resources are.
Arguments: the repository root, the app's target directory, the unpacked AARs (deps/target/aar)."""
import os
import subprocess
import sys

root, target, aars = (os.path.abspath(a) for a in sys.argv[1:4])
manifest = os.path.join(root, 'src/main/AndroidManifest.xml')
apk = os.path.join(target, 'resources.ap_')
gen = os.path.join(target, 'generated-sources/r')
os.makedirs(gen, exist_ok=True)
cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '-M', manifest,
       '-I', '/usr/share/android-framework-res/framework-res.apk', '-S', os.path.join(root, 'src/main/res')]
for name in sorted(os.listdir(aars)):
    res = os.path.join(aars, name, 'res')
    if os.path.isdir(res):
        cmd += ['-S', res]
assets = os.path.join(root, 'src/main/assets')
if os.path.isdir(assets):
    cmd += ['-A', assets]
cmd += ['-J', gen, '--extra-packages', open(os.path.join(aars, 'packages.txt')).read().strip(), '-F', apk]
subprocess.run(cmd, check=True)

config = os.path.join(target, 'test-classes/com/android/tools/test_config.properties')
os.makedirs(os.path.dirname(config), exist_ok=True)
with open(config, 'w') as f:
    f.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.renbetia.android\n'
            % (manifest, apk))
