#!/usr/bin/env python3
"""The Android part of the Maven build, run in generate-sources.

target/aars/main and target/aars/test hold the AARs (maven-dependency-plugin).
1. Each AAR's classes.jar and libs/*.jar are unpacked into target/classes
   (test-only AARs into target/test-classes).
2. Each AAR's res/ is copied and patched for Debian's aapt (API 29).
3. aapt makes R for the app and for every AAR package that has resources
   (each cut down to the symbols in that AAR's R.txt) and the resource
   table (target/resources.ap_) that Robolectric reads.
4. com/android/tools/test_config.properties tells Robolectric where they are.
"""
import hashlib
import os
import re
import shutil
import struct
import subprocess
import sys
import zipfile

TARGET = os.path.abspath(sys.argv[1])
BASE = os.path.dirname(TARGET)
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
ANDROID_NS = "http://schemas.android.com/apk/res/android"


def aars(kind):
    folder = os.path.join(TARGET, "aars", kind)
    if not os.path.isdir(folder):
        return []
    return sorted(os.path.join(folder, f) for f in os.listdir(folder) if f.endswith(".aar"))


def unpack_classes(aar, out, skip):
    with zipfile.ZipFile(aar) as z:
        for name in z.namelist():
            if name == "classes.jar" or (name.startswith("libs/") and name.endswith(".jar")):
                data = z.read(name)
                jar = os.path.join(TARGET, "tmp.jar")
                with open(jar, "wb") as f:
                    f.write(data)
                with zipfile.ZipFile(jar) as j:
                    for entry in j.namelist():
                        if entry.endswith("/") or entry.startswith("META-INF/") and not entry.endswith(".kotlin_module"):
                            continue
                        if entry in skip:
                            continue
                        dest = os.path.join(out, entry)
                        os.makedirs(os.path.dirname(dest), exist_ok=True)
                        with open(dest, "wb") as f:
                            f.write(j.read(entry))
                os.remove(jar)


# ---- resource patches for aapt 10 (API 29) ----

API29_ATTRS = None


def framework_attrs():
    global API29_ATTRS
    if API29_ATTRS is None:
        out = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
        API29_ATTRS = set(re.findall(r"spec resource 0x0101[0-9a-f]{4} android:attr/(\w+)", out))
        API29_ATTRS |= {"@" + t + "/" + n for t, n in re.findall(r"spec resource 0x01[0-9a-f]{6} android:(\w+)/(\w+)", out)}
    return API29_ATTRS


def patch_values(text, macros):
    attrs = framework_attrs()
    # <macro> is not known to this aapt: inline its values
    text = re.sub(r"<macro name=\"[^\"]+\">[^<]*</macro>", "", text)
    for name, value in macros.items():
        text = text.replace("@macro/" + name + "<", value + "<").replace("@macro/" + name + "\"", value + "\"")
    # android: items that API 29 does not have
    text = re.sub(r"<item name=\"android:(\w+)\"[^>]*>(?:[^<]|<(?!/item>))*</item>",
                  lambda m: m.group(0) if m.group(1) in attrs else "", text)
    text = re.sub(r"<item name=\"android:(\w+)\"[^>]*/>", lambda m: m.group(0) if m.group(1) in attrs else "", text)
    # android attrs inside a declare-styleable: no format, and only those API 29 has
    def styleable(m):
        body = m.group(2)
        seen = set()

        def attr(a):
            name = a.group(1)
            if name.startswith("android:"):
                short = name[8:]
                if short not in attrs:
                    # keep the R field name the library code reads
                    local = "android_" + short
                    if local in seen:
                        return ""
                    seen.add(local)
                    return "<attr name=\"%s\"/>" % local
                if name in seen:
                    return ""
                seen.add(name)
                return "<attr name=\"%s\"/>" % name
            if name in seen:
                return ""
            seen.add(name)
            return a.group(0)
        body = re.sub(r"<attr\s+(?:format=\"[^\"]*\"\s+)?name=\"([\w:]+)\"(?:\s+format=\"[^\"]*\")?\s*/>", attr, body)
        return m.group(1) + body + m.group(3)
    text = re.sub(r"(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)", styleable, text, flags=re.S)
    locals_ = sorted(set(re.findall(r"<attr name=\"(android_\w+)\"/>", text)))
    if locals_:
        text = re.sub(r"(<resources[^>]*>)", lambda m: m.group(1) + "".join(
            "<attr name=\"%s\"/>" % n for n in locals_), text, count=1)
    # references to framework resources that API 29 lacks
    text = re.sub(r"@android:color/system_\w+", "#FF808080", text)
    text = re.sub(r"@android:(color|dimen|drawable|style|string|integer|bool)/(\w+)",
                  lambda m: m.group(0) if "@%s/%s" % (m.group(1), m.group(2)) in attrs else
                  {"color": "#FF808080", "dimen": "0dp", "integer": "0", "bool": "false"}.get(m.group(1), m.group(0)),
                  text)
    text = re.sub(r"\?android:attr/(\w+)", lambda m: m.group(0) if m.group(1) in attrs else "@null", text)
    # a plain number in a dimen
    text = re.sub(r"<dimen name=\"(\w+)\">(-?[\d.]+)</dimen>",
                  r'<item name="\1" type="dimen" format="float">\2</item>', text)
    # a fraction in a dimen
    text = re.sub(r"<dimen name=\"(\w+)\">(-?[\d.]+%)</dimen>",
                  r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    return text


def patch_xml(text):
    attrs = framework_attrs()
    text = re.sub(r"\s+android:(\w+)=\"[^\"]*\"", lambda m: m.group(0) if m.group(1) in attrs else "", text)
    text = re.sub(r"@android:color/system_\w+", "#FF808080", text)
    text = re.sub(r"\?android:attr/(\w+)", lambda m: m.group(0) if m.group(1) in attrs else "@null", text)
    text = re.sub(r"@id/", "@+id/", text)
    return text


def copy_res(aar, dest):
    macros = {}
    with zipfile.ZipFile(aar) as z:
        names = [n for n in z.namelist() if n.startswith("res/") and not n.endswith("/")]
        for n in names:
            if n.endswith(".xml") and "/values" in n:
                for name, value in re.findall(r"<macro name=\"([^\"]+)\">([^<]*)</macro>", z.read(n).decode("utf-8")):
                    macros[name] = value
        for n in names:
            folder = n.split("/")[1]
            qualifiers = folder.split("-")[1:]
            # aapt 10 knows no v30+ folders' attributes: leave them out
            if any(re.fullmatch(r"v(\d+)", q) and int(q[1:]) > 29 for q in qualifiers):
                continue
            out = os.path.join(dest, n[4:])
            os.makedirs(os.path.dirname(out), exist_ok=True)
            data = z.read(n)
            if n.endswith(".xml"):
                text = data.decode("utf-8")
                text = patch_values(text, macros) if folder.startswith("values") else patch_xml(text)
                text = re.sub(r"@macro/(\w+)", lambda m: macros.get(m.group(1), m.group(0)), text)
                # <item type="id"> instead of the <id> tag
                text = re.sub(r"<id name=\"(\w+)\"\s*/>", r'<item type="id" name="\1"/>', text)
                data = text.encode("utf-8")
            with open(out, "wb") as f:
                f.write(data)


def manifest_package(aar):
    with zipfile.ZipFile(aar) as z:
        m = re.search(r"package=\"([\w.]+)\"", z.read("AndroidManifest.xml").decode("utf-8"))
        has_res = any(n.startswith("res/") and not n.endswith("/") for n in z.namelist())
        rtxt = z.read("R.txt").decode("utf-8") if "R.txt" in z.namelist() else ""
    return (m.group(1) if m else None), has_res, rtxt


def trim_r(r_java, symbols):
    """Keep in an extra package's R.java only the fields its AAR's R.txt names."""
    with open(r_java) as f:
        lines = re.sub(r"/\*.*?\*/", "", f.read(), flags=re.S).splitlines()
    out = []
    current = None
    statement = []
    for line in lines:
        if statement:
            statement.append(line)
            if line.rstrip().endswith(";"):
                if keep:
                    out.extend(statement)
                statement = []
            continue
        m = re.match(r"\s*public static final class (\w+) \{", line)
        if m:
            current = m.group(1)
            out.append(line)
            continue
        f = re.match(r"\s*public static (?:final )?int(?:\[\])? (\w+)\s*=", line)
        if f:
            keep = symbols is None or (current, f.group(1)) in symbols
            if line.rstrip().endswith(";"):
                if keep:
                    out.append(line)
            else:
                statement = [line]
            continue
        if line.strip():
            out.append(line)
    with open(r_java, "w") as f:
        f.write("\n".join(out) + "\n")


# ---- attr ids written in the code ----
# The code holds attr ids as aapt2 gave them (type 0x04). Debian's aapt always makes attr type
# 0x01, so res/values/public.xml's 0x7f04EEEE attrs are handed to aapt as 0x7f01EEEE and moved
# back afterwards in R.java and in the compiled XML files' resource maps.

def fixed_attrs(res):
    path = os.path.join(res, "values", "public.xml")
    if not os.path.exists(path):
        return {}
    text = open(path).read()
    ids = re.findall(r'<public\s+type="attr"\s+name="\w+"\s+id="0x7f04([0-9a-fA-F]{4})"', text)
    return {0x7f010000 | int(e, 16): 0x7f040000 | int(e, 16) for e in ids}


def app_res(res, target, moved):
    """The app's res/ as aapt gets it: public.xml's fixed attrs given type 0x01."""
    if not moved:
        return res
    copy = os.path.join(target, "app-res")
    shutil.rmtree(copy, ignore_errors=True)
    shutil.copytree(res, copy)
    path = os.path.join(copy, "values", "public.xml")
    text = open(path).read()
    text = re.sub(r'(<public\s+type="attr"\s+name="\w+"\s+id=")0x7f04', r"\g<1>0x7f01", text)
    with open(path, "w") as f:
        f.write(text)
    return copy


def move_attr_ids(gen, apk, moved):
    if not moved:
        return
    for root, _, files in os.walk(gen):
        for name in files:
            path = os.path.join(root, name)
            text = open(path).read()
            new = re.sub(r"0x7f01[0-9a-f]{4}", lambda m: "0x%08x" % moved.get(int(m.group(0), 16), int(m.group(0), 16)), text)
            if new != text:
                with open(path, "w") as f:
                    f.write(new)
    tmp = apk + ".tmp"
    with zipfile.ZipFile(apk) as src, zipfile.ZipFile(tmp, "w") as dst:
        for info in src.infolist():
            data = src.read(info)
            if info.filename.endswith(".xml") and data[:2] == b"\x03\x00":
                data = move_in_resource_map(data, moved)
            dst.writestr(info, data)
    os.replace(tmp, apk)


def move_in_resource_map(data, moved):
    """Rewrites the ids in a compiled XML file's RES_XML_RESOURCE_MAP chunk."""
    data = bytearray(data)
    offset = struct.unpack_from("<H", data, 2)[0]
    while offset + 8 <= len(data):
        chunk_type, header_size, size = struct.unpack_from("<HHI", data, offset)
        if chunk_type == 0x0180:
            for at in range(offset + header_size, offset + size, 4):
                value = struct.unpack_from("<I", data, at)[0]
                if value in moved:
                    struct.pack_into("<I", data, at, moved[value])
        offset += size
    return bytes(data)


def main():
    classes = os.path.join(TARGET, "classes")
    test_classes = os.path.join(TARGET, "test-classes")
    main_aars = aars("main")
    main_names = {os.path.basename(a) for a in main_aars}
    test_aars = [a for a in aars("test") if os.path.basename(a) not in main_names]

    stamp = os.path.join(TARGET, "android.stamp")
    key = hashlib.sha1()
    for path in main_aars + test_aars:
        key.update(path.encode())
    for root, _, files in os.walk(os.path.join(BASE, "src", "main", "res")):
        for f in sorted(files):
            p = os.path.join(root, f)
            key.update(p.encode())
            key.update(str(os.path.getmtime(p)).encode())
    for extra in (os.path.join(BASE, "src", "main", "AndroidManifest.xml"), os.path.abspath(__file__)):
        key.update(str(os.path.getmtime(extra)).encode())
    digest = key.hexdigest()
    if os.path.exists(stamp) and open(stamp).read() == digest and os.path.isdir(os.path.join(classes, "androidx")):
        return
    if os.path.exists(stamp):
        os.remove(stamp)

    for aar in main_aars:
        unpack_classes(aar, classes, set())
    for aar in test_aars:
        unpack_classes(aar, test_classes, set())

    res_root = os.path.join(TARGET, "aar-res")
    shutil.rmtree(res_root, ignore_errors=True)
    packages = []
    res_dirs = []
    symbols = {}
    for aar in main_aars + test_aars:
        pkg, has_res, rtxt = manifest_package(aar)
        if pkg and (has_res or rtxt.strip()):
            if pkg != "com.app.tgtg" and pkg not in packages:
                packages.append(pkg)
            syms = symbols.setdefault(pkg, set())
            for line in rtxt.splitlines():
                parts = line.split()
                if len(parts) >= 3:
                    syms.add((parts[1], parts[2]))
        if has_res:
            dest = os.path.join(res_root, os.path.basename(aar)[:-4])
            copy_res(aar, dest)
            res_dirs.append(dest)

    moved = fixed_attrs(os.path.join(BASE, "src", "main", "res"))
    gen = os.path.join(TARGET, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(BASE, "src", "main", "AndroidManifest.xml"),
           "-S", app_res(os.path.join(BASE, "src", "main", "res"), TARGET, moved)]
    for d in res_dirs:
        cmd += ["-S", d]
    assets = os.path.join(BASE, "src", "main", "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    cmd += ["-I", FRAMEWORK, "-J", gen, "-F", os.path.join(TARGET, "resources.ap_")]
    if packages:
        cmd += ["--extra-packages", ":".join(packages)]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit(result.returncode)
    for pkg in packages:
        r_java = os.path.join(gen, *pkg.split("."), "R.java")
        if os.path.exists(r_java):
            trim_r(r_java, symbols.get(pkg, set()))
    trim_r(os.path.join(gen, "com", "app", "tgtg", "R.java"), None)
    move_attr_ids(gen, os.path.join(TARGET, "resources.ap_"), moved)

    config = os.path.join(test_classes, "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\n" % os.path.join(BASE, "src", "main", "AndroidManifest.xml"))
        f.write("android_resource_apk=%s\n" % os.path.join(TARGET, "resources.ap_"))
        f.write("android_custom_package=com.app.tgtg\n")
    with open(stamp, "w") as f:
        f.write(digest)


if __name__ == "__main__":
    main()
