#!/usr/bin/env bash
# Links src/main/res with the AARs' res (prepared for Debian's aapt, API 29) into R.java, resources.ap_ and Robolectric's test_config.
# Usage: aapt.sh <src/main> <dir of unpacked AARs> <build dir>
set -euo pipefail
exec python3 - "$(realpath "$1")" "$(realpath "$2")" "$(realpath -m "$3")" "$(realpath "$0")" <<'PY'
import sys, os, re, glob, hashlib, shutil, subprocess
main, aars, out, script = sys.argv[1:5]
FW = '/usr/share/android-framework-res/framework-res.apk'
APP = 'com.misarel.collabtic'
res, man, assets = main + '/res', main + '/AndroidManifest.xml', main + '/assets'
aarres, genr, apk = out + '/aar-res', out + '/generated-sources/r', out + '/resources.ap_'

def sig(paths):
    h = hashlib.md5()
    for p in paths:
        for d, ds, fs in os.walk(p) if os.path.isdir(p) else [(os.path.dirname(p), [], [os.path.basename(p)])]:
            ds.sort()
            for f in sorted(fs):
                q = os.path.join(d, f)
                if os.path.exists(q):
                    st = os.stat(q); h.update(f'{q}|{st.st_size}|{st.st_mtime_ns}\n'.encode())
    return h.hexdigest()

libs = sorted(d for d in glob.glob(aars + '/*') if os.path.isdir(d))
aar_sig = sig([f'{d}/{x}' for d in libs for x in ('res', 'R.txt', 'AndroidManifest.xml')] + [script])
all_sig = aar_sig + sig([res, man, assets, script])
stamp = out + '/aapt.stamp'
outputs = [apk, genr + '/' + APP.replace('.', '/') + '/R.java', out + '/test-config/com/android/tools/test_config.properties']
if os.path.exists(stamp) and open(stamp).read() == all_sig and all(map(os.path.exists, outputs)):
    sys.exit(0)

# public framework resources of API 29, to drop what it lacks
fw = {}
for m in re.finditer(r'spec resource 0x\w+ android:(\w+)/(\S+): flags=0x40000000',
                     subprocess.run(['aapt', 'dump', 'resources', FW], capture_output=True, text=True).stdout):
    fw.setdefault(m.group(1), set()).add(m.group(2))
fwattr = fw['attr']

NOTLANG = {'car', 'ldpi', 'mdpi', 'hdpi', 'land', 'port', 'night', 'round'}
def keep_dir(name):
    for q in name.split('-')[1:]:
        if re.fullmatch(r'v(\d+)', q) and int(q[1:]) >= 30: return False
        if (re.fullmatch(r'[a-z]{2,3}', q) and q not in NOTLANG) or re.fullmatch(r'r[A-Z]{2}', q) or q.startswith('b+'): return False
    return True

def fix_values(t, macros):
    t = re.sub(r'<macro name="[^"]*">.*?</macro>\s*', '', t, flags=re.S)
    t = re.sub(r'<id name="([^"]*)"\s*(/>|>\s*</id>)', r'<item type="id" name="\1"/>', t)
    t = re.sub(r'<id name="([^"]*)">([^<]*)</id>', r'<item type="id" name="\1">\2</item>', t)
    t = re.sub(r'<attr ([^>]*?)\s*format="[^"]*"([^>]*name="android:[^>]*)>', r'<attr \1\2>', t)
    t = re.sub(r'<attr name="(android:\w+)"\s+format="[^"]*"', r'<attr name="\1"', t)
    t = re.sub(r'<dimen name="([^"]*)">([^<]*%)</dimen>', r'<item type="dimen" name="\1" format="fraction">\2</item>', t)
    bad = lambda m: m.group(0) if m.group(1) in fwattr else ''
    t = re.sub(r'\s*<attr name="android:(\w+)"\s*/>', bad, t)
    t = re.sub(r'\s*<item name="android:(\w+)"\s*>[^<]*</item>', bad, t)
    t = re.sub(r'\s*<item name="[^"]*">\?android:attr/(\w+)</item>', bad, t)
    return fix_refs(t, macros)

def fix_refs(t, macros):
    for _ in range(3):
        t = re.sub(r'@macro/(\w+)', lambda m: macros.get(m.group(1), m.group(0)), t)
    return t

def fix_xml(t, macros):
    t = re.sub(r'\s+android:(\w+)="[^"]*"', lambda m: m.group(0) if m.group(1) in fwattr else '', t)
    t = re.sub(r'"\?android:attr/(\w+)"', lambda m: m.group(0) if m.group(1) in fwattr else '"@null"', t)
    return fix_refs(t.replace('"@id/', '"@+id/'), macros)

def prepare():
    shutil.rmtree(aarres, ignore_errors=True)
    for lib in libs:
        if not os.path.isdir(lib + '/res'): continue
        dst = f'{aarres}/{os.path.basename(lib)}'
        macros = {}
        for f in glob.glob(lib + '/res/values/*.xml'):
            for m in re.finditer(r'<macro name="([^"]*)">(.*?)</macro>', open(f, encoding='utf-8').read(), re.S):
                macros[m.group(1)] = m.group(2).strip()
        for d in sorted(os.listdir(lib + '/res')):
            if not keep_dir(d): continue
            os.makedirs(f'{dst}/{d}', exist_ok=True)
            for f in os.listdir(f'{lib}/res/{d}'):
                s, o = f'{lib}/res/{d}/{f}', f'{dst}/{d}/{f}'
                if not f.endswith('.xml'): shutil.copyfile(s, o); continue
                t = open(s, encoding='utf-8').read()
                open(o, 'w', encoding='utf-8').write(fix_values(t, macros) if d.startswith('values') else fix_xml(t, macros))
    open(aarres + '/.stamp', 'w').write(aar_sig)

if not (os.path.exists(aarres + '/.stamp') and open(aarres + '/.stamp').read() == aar_sig):
    prepare()

pkgs = set()
for lib in libs:
    m = os.path.exists(lib + '/AndroidManifest.xml') and re.search(r'package="([^"]+)"', open(lib + '/AndroidManifest.xml').read())
    if m: pkgs.add(m.group(1))
pkgs.update(('butterknife', 'com.lorveno.multiple_media_picker'))
committed = {os.path.dirname(os.path.relpath(p, d)).replace('/', '.') for d in (main + '/java', os.path.dirname(os.path.dirname(main)) + '/pending/src/main/java')
             for p in glob.glob(d + '/**/R.java', recursive=True)}
pkgs -= committed | {APP}

tmp = out + '/aapt-gen'
shutil.rmtree(tmp, ignore_errors=True); os.makedirs(tmp)
cmd = ['aapt', 'package', '-f', '-m', '-J', tmp, '-M', man, '-I', FW, '--auto-add-overlay', '-F', apk + '.tmp']
if os.path.isdir(res): cmd += ['-S', res]
cmd += [x for lib in sorted(os.listdir(aarres)) if os.path.isdir(f'{aarres}/{lib}') for x in ('-S', f'{aarres}/{lib}')]
if os.path.isdir(assets): cmd += ['-A', assets]
p = subprocess.run(cmd, capture_output=True, text=True)
if p.returncode:
    sys.stderr.write(p.stdout + p.stderr); sys.exit(p.returncode)
os.replace(apk + '.tmp', apk)

# compact app R (non-final inner classes, so library Rs can extend them), styleables completed from the AARs' R.txt
src = open(f'{tmp}/{APP.replace(".", "/")}/R.java').read()
src = re.sub(r'/\*.*?\*/', '', src, flags=re.S)
classes = {}
for m in re.finditer(r'public static final class (\w+) \{(.*?)\n    \}', src, re.S):
    classes[m.group(1)] = m.group(2)
ints = {c: re.findall(r'public static final int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+);', b) for c, b in classes.items()}
sty = {}
for name, body in re.findall(r'public static final int\[\] (\w+) = \{([^}]*)\};', classes.get('styleable', '')):
    sty[name] = [int(x, 0) for x in re.findall(r'0x[0-9a-fA-F]+|\d+', body)]
idx = {n: int(v, 0) for n, v in ints.get('styleable', [])}
attrid = {n: int(v, 0) for n, v in ints.get('attr', [])}
members = {s: [None] * len(v) for s, v in sty.items()}
for n, i in idx.items():
    for s in (n[:k] for k in range(len(n)) if n[k] == '_'):
        if s in sty and i < len(sty[s]) and members[s][i] is None and n[len(s) + 1:]:
            members[s][i] = n[len(s) + 1:]; break
for lib in libs:
    if not os.path.exists(lib + '/R.txt'): continue
    rt = open(lib + '/R.txt').read()
    arrs = {m.group(1): [int(x, 0) for x in m.group(2).replace(',', ' ').split()] for m in re.finditer(r'int\[\] styleable (\w+) \{([^}]*)\}', rt)}
    for m in re.finditer(r'int styleable (\w+) (\d+)', rt):
        n, i = m.group(1), int(m.group(2))
        for s in (n[:k] for k in range(len(n)) if n[k] == '_'):
            if s in arrs and s in sty and n[len(s) + 1:].startswith('android_'):
                a = n[len(s) + 1:]
                if a not in members[s] and i < len(arrs[s]) and arrs[s][i] < 0x7f000000:
                    members[s].append(a); sty[s].append(arrs[s][i])
                break
out_lines = ['package %s;\n\npublic final class R {' % APP]
for c, b in classes.items():
    out_lines.append('    public static class %s {' % c)
    if c == 'styleable':
        for s in sty:
            pairs = sorted(zip(sty[s], members[s]), key=lambda x: x[0])
            out_lines.append('        public static final int[] %s = {%s};' % (s, ','.join('0x%08x' % v for v, _ in pairs)))
            out_lines += ['        public static final int %s_%s = %d;' % (s, mname, i) for i, (_, mname) in enumerate(pairs) if mname]
    else:
        out_lines += ['        public static final int %s = %s;' % nv for nv in ints[c]]
    out_lines.append('    }')
out_lines.append('}\n')
newr = out + '/generated-sources/r.new'
shutil.rmtree(newr, ignore_errors=True)
def write(pkg, text):
    d = f'{newr}/{pkg.replace(".", "/")}'; os.makedirs(d, exist_ok=True)
    open(d + '/R.java', 'w').write(text)
write(APP, '\n'.join(out_lines))
for pkg in sorted(pkgs):
    write(pkg, 'package %s;\n\npublic final class R {\n%s}\n' % (pkg, ''.join(
        '    public static class %s extends %s.R.%s {}\n' % (c, APP, c) for c in classes)))
shutil.rmtree(genr, ignore_errors=True); os.replace(newr, genr)
shutil.rmtree(tmp, ignore_errors=True)

cfg = out + '/test-config/com/android/tools'
os.makedirs(cfg, exist_ok=True)
open(cfg + '/test_config.properties', 'w').write(
    f'android_resource_apk={apk}\nandroid_merged_manifest={man}\nandroid_custom_package={APP}\n')
open(stamp, 'w').write(all_sig)
PY
