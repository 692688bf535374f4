#!/usr/bin/env python3
"""Link the app's res/ and the AARs' res/ with Debian's aapt (v1, Android 10 era).

Outputs R.java for the app package and every library package that has resources
(one full R per package, like AGP's non-namespaced R), a resources apk and the
test_config.properties Robolectric reads in binary-resources mode.

AAR resources are built for aapt2 and newer frameworks, so a sanitized copy is made:
  * <macro> (aapt2 only) is inlined wherever @macro/NAME is used, then dropped;
  * resource folders for API levels above the framework's (-v30 and up) are dropped;
  * uses of android: attributes the framework-res.apk does not define
    (e.g. android:lStar, API 31) are removed.
"""
import argparse, glob, os, re, shutil, subprocess, sys

ap = argparse.ArgumentParser()
ap.add_argument('--manifest', required=True)
ap.add_argument('--res', action='append', default=[], help='app res dir(s), highest priority first')
ap.add_argument('--aars', required=True, help='dir with one unpacked AAR per sub-directory')
ap.add_argument('--framework', required=True)
ap.add_argument('--framework-api', type=int, default=29)
ap.add_argument('--work', required=True)
ap.add_argument('--out-java', required=True)
ap.add_argument('--out-apk', required=True)
ap.add_argument('--test-config', required=True, help='where to write com/android/tools/test_config.properties')
ap.add_argument('--aapt', default='aapt')
ap.add_argument('--assets', default='', help='the app assets dir, packed into the apk if it exists')
ap.add_argument('--extra-packages', default='', help='colon-separated packages that get a copy of the app R')
ap.add_argument('--build-config', default='', help='colon-separated packages that get a release BuildConfig')
a = ap.parse_args()


def framework_attrs():
    out = subprocess.run([a.aapt, 'dump', 'resources', a.framework], capture_output=True, text=True).stdout
    return set(re.findall(r'spec resource 0x0101\w+ android:attr/(\w+)', out))


known = framework_attrs()
aar_dirs = sorted(d for d in glob.glob(os.path.join(a.aars, '*')) if os.path.isdir(os.path.join(d, 'res'))
                  and os.listdir(os.path.join(d, 'res')))

# 1. macros from all libraries
macros = {}
for d in aar_dirs:
    for f in glob.glob(os.path.join(d, 'res', 'values*', '*.xml')):
        for name, val in re.findall(r'<macro name="([^"]+)">(.*?)</macro>', open(f, encoding='utf-8').read(), re.S):
            macros[name] = val.strip()


def inline_macros(s):
    for _ in range(5):   # macros may refer to macros
        s2 = re.sub(r'@macro/(\w+)', lambda m: macros.get(m.group(1), m.group(0)), s)
        if s2 == s:
            break
        s = s2
    return s


def unknown(attr):
    return attr not in known


def dedupe_attrs(m):
    seen, out = set(), []
    for line in m.group(0).split('\n'):
        k = re.match(r'\s*<attr name="([^"]+)"\s*/>\s*$', line)
        if k and k.group(1) in seen:
            continue
        if k:
            seen.add(k.group(1))
        out.append(line)
    return '\n'.join(out)


def sanitize(s):
    s = re.sub(r'\s*<macro name="[^"]+">.*?</macro>', '', s, flags=re.S)
    s = inline_macros(s)
    # framework attrs may only be referenced, not (re)declared with a format
    s = re.sub(r'<attr format="[^"]*" name="android:', '<attr name="android:', s)
    # <attr name="android:X"/> inside declare-styleable
    s = re.sub(r'\s*<attr name="android:(\w+)"\s*/>', lambda m: '' if unknown(m.group(1)) else m.group(0), s)
    # <item name="android:X">...</item> in styles
    s = re.sub(r'\s*<item name="android:(\w+)"[^>]*>.*?</item>', lambda m: '' if unknown(m.group(1)) else m.group(0),
               s, flags=re.S)
    # aapt2 accepts percentages in <dimen>; aapt needs an explicit fraction format
    s = re.sub(r'<dimen name="([^"]+)">([\d.]+%p?)</dimen>',
               r'<item name="\1" type="dimen" format="fraction">\2</item>', s)
    # aapt2-only shorthand <id name="x"/>
    s = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
    s = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', s)
    # aapt2 tolerates the same attr twice in one declare-styleable, aapt does not
    s = re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', dedupe_attrs, s, flags=re.S)
    # android:X="..." attributes in layouts, drawables, colors ...
    s = re.sub(r'\s+android:(\w+)="[^"]*"', lambda m: '' if unknown(m.group(1)) else m.group(0), s)
    return s


def api_of(folder):
    m = re.search(r'-v(\d+)$', folder)
    return int(m.group(1)) if m else 0


def write_library_r_classes(app_symbols):
    """Like AGP: one R class per library package, holding the library's own symbols (its R.txt)
    with the app's final ids. Styleable arrays are rebuilt and re-sorted; framework attrs that
    aapt did not know (android:lStar) keep their real id from the library's R.txt."""
    final = {}
    for line in open(app_symbols):
        p = line.split()
        if p and p[0] == 'int' and p[1] != 'styleable':
            final[(p[1], p[2])] = p[3]
    per_pkg = {}
    for d in aar_dirs_all:
        rtxt = os.path.join(d, 'R.txt')
        if not os.path.exists(rtxt) or not os.path.getsize(rtxt):
            continue
        pkg = re.search(r'package="([^"]+)"', open(os.path.join(d, 'AndroidManifest.xml')).read()).group(1)
        types = per_pkg.setdefault(pkg, {})
        current = None
        for line in open(rtxt):
            p = line.split()
            if not p:
                continue
            if p[0] == 'int[]':
                values = [int(x.rstrip(','), 16) for x in re.findall(r'0x[0-9a-fA-F]+', line)]
                current = (p[2], values, [])
                types.setdefault('styleable', {})[p[2]] = current
            elif p[1] == 'styleable':
                if current and p[2].startswith(current[0] + '_'):
                    current[2].append((p[2][len(current[0]) + 1:], int(p[3])))
            else:
                types.setdefault(p[1], {})[p[2]] = final.get((p[1], p[2]), '0x0')
    for pkg, types in per_pkg.items():
        out = ['package %s;' % pkg, '', 'public final class R {']
        for t in sorted(types):
            out.append('  public static final class %s {' % t)
            if t != 'styleable':
                for name, v in sorted(types[t].items()):
                    out.append('    public static final int %s = %s;' % (name, v))
            else:
                for name, (_, values, children) in sorted(types[t].items()):
                    ids = []
                    for child, idx in children:
                        if child.startswith('android_'):
                            ids.append((values[idx] if idx < len(values) else 0, child))
                        else:
                            ids.append((int(final.get(('attr', child), '0x7fffffff'), 16), child))
                    ids.sort()
                    out.append('    public static final int[] %s = { %s };' % (name, ', '.join('0x%x' % i for i, _ in ids)))
                    for i, (_, child) in enumerate(ids):
                        out.append('    public static final int %s_%s = %d;' % (name, child, i))
            out.append('  }')
        out.append('}')
        path = os.path.join(a.out_java, *pkg.split('.'), 'R.java')
        os.makedirs(os.path.dirname(path), exist_ok=True)
        open(path, 'w').write('\n'.join(out) + '\n')
    print(f'library R classes: {len(per_pkg)} packages')


aar_dirs_all = aar_dirs
shutil.rmtree(a.work, ignore_errors=True)
shutil.rmtree(a.out_java, ignore_errors=True)
res_args, packages = [], []
for d in aar_dirs:
    name = os.path.basename(d)
    dst = os.path.join(a.work, name)
    for folder in os.listdir(os.path.join(d, 'res')):
        if api_of(folder) > a.framework_api:
            continue
        for f in glob.glob(os.path.join(d, 'res', folder, '*')):
            out = os.path.join(dst, folder, os.path.basename(f))
            os.makedirs(os.path.dirname(out), exist_ok=True)
            if f.endswith('.xml'):
                text = sanitize(open(f, encoding='utf-8').read())
                if not folder.startswith('values'):
                    # aapt2 allows forward references to ids declared later in the file; aapt needs @+id
                    text = text.replace('"@id/', '"@+id/')
                open(out, 'w', encoding='utf-8').write(text)
            else:
                shutil.copyfile(f, out)
    res_args += ['-S', dst]
    pkg = re.search(r'package="([^"]+)"', open(os.path.join(d, 'AndroidManifest.xml')).read()).group(1)
    if pkg not in packages:
        packages.append(pkg)

for r in a.res:
    if os.path.isdir(r):
        res_args = ['-S', r] + res_args      # app resources first: they win

os.makedirs(a.out_java, exist_ok=True)
os.makedirs(os.path.dirname(os.path.abspath(a.out_apk)), exist_ok=True)
symbols_dir = os.path.join(a.work, '_symbols')
os.makedirs(symbols_dir, exist_ok=True)
cmd = [a.aapt, 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
       '-M', a.manifest, '-I', a.framework, '-J', a.out_java, '-F', a.out_apk,
       '--output-text-symbols', symbols_dir] + (['-A', a.assets] if os.path.isdir(a.assets) else []) + res_args
if a.extra_packages:
    cmd[-len(res_args):-len(res_args)] = ['--extra-packages', a.extra_packages]
r = subprocess.run(cmd)
if r.returncode:
    sys.exit('aapt failed: ' + ' '.join(cmd[:16]) + ' ...')
write_library_r_classes(os.path.join(symbols_dir, 'R.txt'))

for pkg in filter(None, a.build_config.split(':')):
    path = os.path.join(a.out_java, *pkg.split('.'), 'BuildConfig.java')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, 'w').write('package %s;\n\npublic final class BuildConfig {\n'
                          '  public static final boolean DEBUG = false;\n}\n' % pkg)
app_pkg = re.search(r'package="([^"]+)"', open(a.manifest).read()).group(1)
os.makedirs(os.path.dirname(a.test_config), exist_ok=True)
with open(a.test_config, 'w') as f:
    f.write(f'android_merged_manifest={os.path.abspath(a.manifest)}\n'
            f'android_resource_apk={os.path.abspath(a.out_apk)}\n'
            f'android_custom_package={app_pkg}\n')
print(f'aapt: {len(aar_dirs)} library res dirs, apk {a.out_apk}')
