#!/usr/bin/env python3
"""Compile the whole of src/main/java (all but the files app/left-out.txt names) with stubs/ and the R classes,
and name every file that fails.

Usage (from the project root, after one `mvn -q package -DskipTests`, which builds deps/):
  python3 tools/whole_tree.py [--out DIR] [--only PREFIX ...] [--reuse-kotlin]
  python3 tools/whole_tree.py --copy-to DIR   (the build's step: copies the files it compiles into DIR)
    --out   work folder (default target/whole-tree); give each concurrent run its own
    --only  print only the files under these path prefixes of src/main/java (the log keeps all)
The files that app/left-out.txt names stay out, as they do in the build.

Kotlin compiles first (it reads the .java files for their declarations); javac runs once Kotlin passes.
Writes OUT/whole-tree.log (compiler output) and OUT/failing-files.txt ("errors<TAB>path under src/main/java").
"""
import argparse, collections, glob, os, re, subprocess, sys, tempfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(ROOT, 'src', 'main', 'java')
REPO = os.path.expanduser('~/.m2/repository')
KOTLIN = re.search(r'<kotlin.version>([^<]+)<', open(os.path.join(ROOT, 'pom.xml')).read()).group(1)
ANDROID_ALL = re.search(r'<android.all.version>([^<]+)<', open(os.path.join(ROOT, 'pom.xml')).read()).group(1)


def m2(g, a, v, ext='jar'):
    return os.path.join(REPO, *g.split('.'), a, v, f'{a}-{v}.{ext}')


def compiler_classpath(cache):
    if not os.path.exists(cache):
        with tempfile.TemporaryDirectory() as d:
            open(os.path.join(d, 'pom.xml'), 'w').write(
                '<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
                '<groupId>t</groupId><artifactId>t</artifactId><version>1</version><dependencies>'
                f'<dependency><groupId>org.jetbrains.kotlin</groupId><artifactId>kotlin-compiler-embeddable</artifactId>'
                f'<version>{KOTLIN}</version></dependency></dependencies></project>')
            subprocess.run(['mvn', '-q', '-B', '-f', os.path.join(d, 'pom.xml'),
                            'org.apache.maven.plugins:maven-dependency-plugin:3.8.1:build-classpath',
                            '-Dmdep.outputFile=' + cache], check=True)
    return open(cache).read().strip()


def left_out():
    """Paths under src/main/java that app/left-out.txt keeps out of the build."""
    import fnmatch
    rules = [l.split('#')[0].strip() for l in open(os.path.join(ROOT, 'app', 'left-out.txt'))]
    rules = [r for r in rules if r]
    out = set()
    for f in glob.glob(os.path.join(SRC, '**', '*.*'), recursive=True):
        p = os.path.relpath(f, SRC)
        keep_out = False
        for r in rules:
            neg = r.startswith('!')
            pat = r[1:] if neg else r
            hit = p.startswith(pat) if pat.endswith('/') else fnmatch.fnmatch(p, pat.replace('**', '*'))
            if hit:
                keep_out = not neg
        if keep_out:
            out.add(p)
    return out


def main():
    ap = argparse.ArgumentParser()
    ap.add_argument('--out', default=os.path.join(ROOT, 'target', 'whole-tree'))
    ap.add_argument('--only', nargs='*', default=[])
    ap.add_argument('--copy-to', help='only copy the files that the build compiles (all but the left-out ones) into this folder')
    ap.add_argument('--reuse-kotlin', action='store_true', help="skip kotlinc when OUT/classes holds a passing run's output")
    a = ap.parse_args()
    if a.copy_to:
        import shutil
        shutil.rmtree(a.copy_to, ignore_errors=True)
        skip = left_out()
        for f in glob.glob(os.path.join(SRC, '**', '*.*'), recursive=True):
            p = os.path.relpath(f, SRC)
            if f.endswith(('.kt', '.java')) and p not in skip:
                os.makedirs(os.path.dirname(os.path.join(a.copy_to, p)), exist_ok=True)
                shutil.copy2(f, os.path.join(a.copy_to, p))
        return
    out = os.path.abspath(a.out)
    os.makedirs(out, exist_ok=True)
    deps = os.path.join(ROOT, 'deps', 'target')
    if not os.path.exists(os.path.join(deps, 'classpath.txt')):
        subprocess.run(['mvn', '-q', '-B', '-pl', 'deps', 'package', '-DskipTests'], cwd=ROOT, check=True)
    jars = [p for p in open(os.path.join(deps, 'classpath.txt')).read().strip().split(':') if not p.endswith('.aar')]
    cp = [os.path.join(deps, 'classes'), m2('org.jetbrains.kotlin', 'kotlin-stdlib', KOTLIN),
          m2('org.robolectric', 'android-all', ANDROID_ALL)] + jars
    if not os.path.exists(cp[2]):
        subprocess.run(['mvn', '-q', '-B', 'dependency:get', f'-Dartifact=org.robolectric:android-all:{ANDROID_ALL}'],
                       check=True)
    # R classes and BuildConfig
    r = os.path.join(out, 'r')
    subprocess.run(['python3', os.path.join(ROOT, 'tools', 'android_res.py'),
                    '--manifest', os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml'),
                    '--res', os.path.join(ROOT, 'src', 'main', 'res'),
                    '--aars', os.path.join(deps, 'aar-unpacked'),
                    '--framework', '/usr/share/android-framework-res/framework-res.apk',
                    '--work', os.path.join(out, 'aar-res'), '--out-java', r,
                    '--out-apk', os.path.join(out, 'resources.ap_'),
                    '--extra-packages', 'selnevia.instagram.video.downloader.photo:app:net.garrimex:com.tradplus.ads.core:com.tradplus.ads.open:com.tradplus.ads.google:com.alex.max',
                    '--build-config', 'instagram.video.downloader.story.saver.ig:selnevia.instagram.video.downloader.photo',
                    '--test-config', os.path.join(out, 'test_config.properties')],
                   check=True, stdout=subprocess.DEVNULL)
    classes = os.path.join(out, 'classes')
    os.makedirs(classes, exist_ok=True)
    plugins = [m2('org.jetbrains.kotlin', f'kotlin-{p}-compiler-plugin-embeddable', KOTLIN)
               for p in ('compose', 'serialization')]
    kcp = compiler_classpath(os.path.join(deps, 'kotlinc-classpath.txt'))
    roots = [d for d in (SRC, os.path.join(ROOT, 'stubs'), r) if os.path.isdir(d)]
    skip = {os.path.join(SRC, p) for p in left_out()}
    sources = [f for root in roots for f in glob.glob(os.path.join(root, '**', '*.*'), recursive=True)
               if f.endswith(('.kt', '.java')) and f not in skip]
    kt_args = os.path.join(out, 'kotlin-files.txt')
    open(kt_args, 'w').write('\n'.join(sources))
    log_path = os.path.join(out, 'whole-tree.log')
    cmd = ['java', '-Xmx4g', '-Xss8m', '-cp', kcp, 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler',
           '-no-stdlib', '-no-reflect', '-jvm-target', '17', '-nowarn', '-Xno-call-assertions',
           '-Xnullability-annotations=@android.annotation:warn',
           '-cp', ':'.join(cp), '-d', classes] + ['-Xplugin=' + p for p in plugins] + ['@' + kt_args]
    with open(log_path, 'w') as log:
        log.write('== kotlinc\n')
        log.flush()
        ok = os.path.join(out, 'kotlin-ok')
        if a.reuse_kotlin and os.path.exists(ok):
            k = subprocess.CompletedProcess(cmd, 0)
        else:
            k = subprocess.run(cmd, stdout=log, stderr=subprocess.STDOUT, cwd=ROOT)
            if k.returncode == 0:
                open(ok, 'w').close()
            elif os.path.exists(ok):
                os.remove(ok)
        j = None
        if k.returncode == 0:
            java = [f for f in sources if f.endswith('.java')]
            argfile = os.path.join(out, 'java-files.txt')
            open(argfile, 'w').write('\n'.join(java))
            log.write('== javac\n')
            log.flush()
            j = subprocess.run(['javac', '-nowarn', '-proc:none', '-Xmaxerrs', '1000000', '-encoding', 'UTF-8',
                                '--release', '17', '-cp', ':'.join([classes] + cp), '-d', classes, '@' + argfile],
                               stdout=log, stderr=subprocess.STDOUT, cwd=ROOT)
    text = open(log_path, encoding='utf-8', errors='replace').read()
    errors = collections.Counter()
    for m in re.finditer(r'^(?:e: )?(?:file://)?(\S+?\.(?:kt|java)):\d+(?::\d+)?: error:', text, re.M):
        errors[os.path.join(ROOT, m.group(1))] += 1
    rel = collections.Counter()
    for path, n in errors.items():
        rel[os.path.relpath(path, SRC) if path.startswith(SRC) else os.path.relpath(path, ROOT)] += n
    with open(os.path.join(out, 'failing-files.txt'), 'w') as f:
        for path, n in sorted(rel.items()):
            f.write(f'{n}\t{path}\n')
    shown = {p: n for p, n in rel.items() if not a.only or p.startswith(tuple(a.only))}
    for p, n in sorted(shown.items()):
        print(f'{n}\t{p}')
    stage = 'kotlin' if k.returncode else ('java' if j and j.returncode else 'done')
    print(f'{stage}: {sum(rel.values())} errors in {len(rel)} files ({sum(shown.values())} in {len(shown)} shown); '
          f'log {log_path}')
    if k.returncode and not rel:
        print(text[-3000:])
    sys.exit(0 if stage == 'done' else 1)


if __name__ == '__main__':
    main()
