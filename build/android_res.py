#!/usr/bin/env python3
"""Build step run by Maven (exec-maven-plugin, generate-sources).

1. Unpacks each AAR that maven-dependency-plugin copied to target/aar: its classes.jar and libs/*.jar
   into target/classes, its res/ into target/aar-res/<name>, rewritten where Debian's aapt rejects it.
2. Runs aapt once over src/main/res and every library's res: R classes for the app's package and each
   library's package into target/generated-sources/r, and the resource APK target/resources.ap_.
3. Writes com/android/tools/test_config.properties into target/test-classes for Robolectric.
The app runs under its application id (BuildConfig.APPLICATION_ID), as Android's build installs it: aapt renames the
manifest's package to it, and the manifest that Robolectric reads has it with the components' names in full, while
the R classes stay in the namespace, the manifest's own package.
"""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
MANIFEST = os.path.join(ROOT, 'src/main/AndroidManifest.xml')
NAMESPACE = 'com.miroren.twandroid'
with open(os.path.join(ROOT, 'src/main/java/com/miroren/twandroid/BuildConfig.java'), encoding='utf-8') as _fh:
    APPLICATION_ID = re.search(r'APPLICATION_ID = "([^"]+)"', _fh.read()).group(1)


def framework_attrs():
    out = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r'android:attr/(\w+)', out))


def too_new(folder):
    m = re.search(r'-v(\d+)', folder)
    return m is not None and int(m.group(1)) >= 30


def rewrite_values(text, macros, known):
    text = re.sub(r'<!--.*?-->', '', text, flags=re.S)
    text = re.sub(r'<macro\b[^>]*>.*?</macro>', '', text, flags=re.S)
    text = re.sub(r'<id\s+name=("[^"]*")\s*/>', r'<item type="id" name=\1/>', text)
    text = re.sub(r'<id\s+name=("[^"]*")\s*>\s*</id>', r'<item type="id" name=\1/>', text)
    text = re.sub(r'<dimen\s+name=("[^"]*")\s*>([^<]*%)</dimen>',
                  r'<item name=\1 type="dimen" format="fraction">\2</item>', text)

    def styleable(m):
        body, seen, kept = m.group(2), set(), []
        for attr in re.findall(r'<attr\b[^>]*?(?:/>|>.*?</attr>)', body, flags=re.S):
            name = re.search(r'name="([^"]*)"', attr).group(1)
            if name in seen:
                continue
            seen.add(name)
            if name.startswith('android:'):
                if name[8:] not in known:
                    continue
                attr = re.sub(r'\s+format="[^"]*"', '', attr)
            kept.append(attr)
        return m.group(1) + '\n'.join(kept) + m.group(3)
    text = re.sub(r'(<declare-styleable\b[^>]*>)(.*?)(</declare-styleable>)', styleable, text, flags=re.S)
    text = re.sub(r'<item\s+name="android:(\w+)"[^>]*>.*?</item>',
                  lambda m: m.group(0) if m.group(1) in known else '', text, flags=re.S)
    return inline_macros(text, macros)


def inline_macros(text, macros):
    for _ in range(5):
        new = re.sub(r'@macro/(\w+)', lambda m: macros.get(m.group(1), m.group(0)), text)
        if new == text:
            break
        text = new
    return text


def rewrite_xml(text, macros, known):
    text = re.sub(r'\s+android:(\w+)="[^"]*"', lambda m: m.group(0) if m.group(1) in known else '', text)
    text = text.replace('"@id/', '"@+id/')
    return inline_macros(text, macros)


def copy_res(src, dst, known):
    macros = {}
    for folder in os.listdir(src):
        if folder.startswith('values'):
            for f in os.listdir(os.path.join(src, folder)):
                with open(os.path.join(src, folder, f), encoding='utf-8') as fh:
                    for name, value in re.findall(r'<macro\s+name="([^"]*)"\s*>([^<]*)</macro>', fh.read()):
                        macros[name] = value.strip()
    for folder in os.listdir(src):
        if too_new(folder):
            continue
        os.makedirs(os.path.join(dst, folder), exist_ok=True)
        for f in os.listdir(os.path.join(src, folder)):
            s, d = os.path.join(src, folder, f), os.path.join(dst, folder, f)
            if not f.endswith('.xml'):
                shutil.copyfile(s, d)
                continue
            with open(s, encoding='utf-8') as fh:
                text = fh.read()
            text = rewrite_values(text, macros, known) if folder.startswith('values') else rewrite_xml(text, macros, known)
            with open(d, 'w', encoding='utf-8') as fh:
                fh.write(text)


def unpack_aars():
    classes = os.path.join(TARGET, 'classes')
    os.makedirs(classes, exist_ok=True)
    known = None
    libs = []
    for aar in sorted(os.listdir(os.path.join(TARGET, 'aar'))):
        if not aar.endswith('.aar'):
            continue
        name = aar[:-4]
        out = os.path.join(TARGET, 'aar-res', name)
        with zipfile.ZipFile(os.path.join(TARGET, 'aar', aar)) as z:
            package = re.search(r'package="([^"]+)"', z.read('AndroidManifest.xml').decode()).group(1)
            has_res = any(n.startswith('res/') and not n.endswith('/') for n in z.namelist())
            if not os.path.exists(out + '.done'):
                for entry in z.namelist():
                    if entry == 'classes.jar' or (entry.startswith('libs/') and entry.endswith('.jar')):
                        with zipfile.ZipFile(z.open(entry)) as jar:
                            for member in jar.namelist():
                                if member != 'META-INF/MANIFEST.MF':
                                    jar.extract(member, classes)
                if has_res:
                    raw = os.path.join(TARGET, 'aar-raw', name)
                    z.extractall(raw, [n for n in z.namelist() if n.startswith('res/')])
                    if known is None:
                        known = framework_attrs()
                    shutil.rmtree(out, ignore_errors=True)
                    copy_res(os.path.join(raw, 'res'), out, known)
                open(out + '.done', 'w').close()
        libs.append((package, out if has_res else None))
    return libs


# Attributes newer than the framework-res that aapt links against (API 29) are dropped from the
# libraries' styleables, but the libraries' code still reads their index on newer SDKs (androidx.core
# reads ColorStateListItem_android_lStar for every color selector on SDK 31+): put them back in the
# generated R with their public ids, in id order, moving the later indexes along.
NEWER_ATTRS = {('ColorStateListItem', 'lStar'): 0x01010647}


def add_newer_attrs(gen):
    for folder, _, files in os.walk(gen):
        for f in files:
            path = os.path.join(folder, f)
            with open(path, encoding='utf-8') as fh:
                text = fh.read()
            for (styleable, attr), attr_id in NEWER_ATTRS.items():
                m = re.search(r'public static final int\[\] %s = \{([^}]*)\};' % styleable, text)
                if not m:
                    continue
                ids = [int(i, 16) for i in re.findall(r'0x[0-9a-fA-F]+', m.group(1))]
                pos = sum(1 for i in ids if i < attr_id)
                ids.insert(pos, attr_id)
                array = 'public static final int[] %s = { %s };\n        public static int %s_android_%s = %d;' % (
                    styleable, ', '.join('0x%08x' % i for i in ids), styleable, attr, pos)
                text = re.sub(r'(public static int %s_\w+ = )(\d+);' % styleable,
                              lambda n: '%s%d;' % (n.group(1), int(n.group(2)) + (int(n.group(2)) >= pos)), text)
                text = text[:m.start()] + array + text[m.end():]
            with open(path, 'w', encoding='utf-8') as fh:
                fh.write(text)


def write_manifests():
    """Returns the manifest for aapt (${applicationId} filled in) and the one that Robolectric reads."""
    with open(MANIFEST, encoding='utf-8') as fh:
        text = fh.read().replace('${applicationId}', APPLICATION_ID)
    merged = re.sub(r'android:name="\.', 'android:name="%s.' % NAMESPACE, text)
    merged = merged.replace('package="%s"' % NAMESPACE, 'package="%s"' % APPLICATION_ID)
    paths = []
    for name, content in (('AndroidManifest.xml', text), ('merged/AndroidManifest.xml', merged)):
        path = os.path.join(TARGET, 'manifest', name)
        os.makedirs(os.path.dirname(path), exist_ok=True)
        with open(path, 'w', encoding='utf-8') as fh:
            fh.write(content)
        paths.append(path)
    return paths


def main():
    libs = unpack_aars()
    manifest, merged = write_manifests()
    gen = os.path.join(TARGET, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    apk = os.path.join(TARGET, 'resources.ap_')
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--non-constant-id', '-M', manifest,
           '--rename-manifest-package', APPLICATION_ID, '-I', FRAMEWORK, '-S', os.path.join(ROOT, 'src/main/res')]
    for _, res in libs:
        if res:
            cmd += ['-S', res]
    packages = sorted({p for p, _ in libs})
    cmd += ['--extra-packages', ':'.join(packages), '-J', gen, '-F', apk]
    if subprocess.run(cmd).returncode != 0:
        sys.exit('aapt failed')
    add_newer_attrs(gen)
    config = os.path.join(TARGET, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as fh:
        fh.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n'
                 % (merged, apk, NAMESPACE))


if __name__ == '__main__':
    main()
