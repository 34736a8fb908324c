#!/usr/bin/env python3
"""Builds the two bundled data archives that app.resource.DataInstaller installs at first launch.

  python3 data/build_archives.py RES_DIR WORK_DIR

From the plain sources beside this script it makes, in WORK_DIR, the SQLite databases (Python's sqlite3 runs
each .sql file) and the archive trees, packs each tree with the `7z` command (Debian package p7zip-full), XORs
every byte with 0x35 (the format DataInstaller.copyDecrypted undoes) and writes into RES_DIR/raw/:

  bundled_resource.bin      raw 0x7f0f0006 -> filesDir/data: galterel.db, chinese.db, fonts/*.ttf
  bundled_resource_md5.txt  raw 0x7f0f0007    its MD5 (the data version stored in AppSettings.resourceMd5)
  bundled_dict.bin          raw 0x7f0f0003 -> filesDir/dict: kxzd.db, ghy.db, variants.db, the four JSON tables
  bundled_dict_md5.txt      raw 0x7f0f0004    its MD5 (AppSettings.dictResMd5)

The fonts are copies of a CJK font this machine has (Debian package fonts-droid-fallback) under the names the code
loads. Each CREATE TABLE statement and identity hash of a .sql file must appear in the Room open helper named
below, so a database that no longer matches its Room schema stops the build. Nothing is rebuilt while the outputs
are newer than every input.
"""
import hashlib
import os
import shutil
import sqlite3
import subprocess
import sys

HERE = os.path.dirname(os.path.abspath(__file__))
JAVA = os.path.join(HERE, "..", "src", "main", "java")
# font names the code loads from filesDir/data/fonts (DataFactory's PrintFont list, LanrotiaSingle.fontFile,
# ShufaDataSupplier)
FONTS = ["wxz.ttf", "hkoyx.ttf", "yzq.ttf", "liugq.ttf", "mifu.ttf", "zmfxing.ttf", "yyrcao.ttf"]
FONT_SOURCES = ["/usr/share/fonts/truetype/droid/DroidSansFallbackFull.ttf",
                "/usr/share/fonts-droid-fallback/truetype/DroidSansFallback.ttf"]
# archive -> (source folder, {database: Room open helper holding its schema}, other files copied as they are)
ARCHIVES = {
    "bundled_resource": ("resource", {
        "galterel.db": "core/BeitieOpenHelper.java",
        "chinese.db": "app/calligraphy/ChineseCharOpenHelper.java",
    }, []),
    "bundled_dict": ("dict", {
        "kxzd.db": "app/calligraphy/KangxiDatabaseOpenHelper.java",
        "ghy.db": "app/calligraphy/GuhanyuOpenHelperDelegate.java",
        "variants.db": "app/calligraphy/VariantItemOpenHelper.java",
    }, ["yitizi.json", "jianhuazi_table.json", "jhz_hebingzi.json", "jhz_tongxingzi.json"]),
}
XOR_0x35 = bytes(b ^ 0x35 for b in range(256))
FIXED_TIME = 946684800  # 2000-01-01: fixed file times keep the archives byte-for-byte reproducible


def font_source():
    for path in FONT_SOURCES:
        if os.path.isfile(path):
            return path
    sys.exit("build_archives: no CJK font found (apt-get install fonts-droid-fallback): " + ", ".join(FONT_SOURCES))


def check_schema(sql_path, helper):
    """Every CREATE TABLE / identity-hash statement of the .sql file must be in the open helper's source."""
    source = open(os.path.join(JAVA, helper), encoding="utf-8").read()
    for line in open(sql_path, encoding="utf-8"):
        line = line.strip()
        if line.startswith("CREATE TABLE") or line.startswith("INSERT OR REPLACE INTO room_master_table"):
            if line.rstrip(";") not in source:
                sys.exit("build_archives: %s does not match the Room schema in %s:\n  %s" % (sql_path, helper, line))


def build_tree(name, tree):
    folder, databases, files = ARCHIVES[name]
    src = os.path.join(HERE, folder)
    shutil.rmtree(tree, ignore_errors=True)
    os.makedirs(tree)
    for db, helper in databases.items():
        sql = os.path.join(src, db[:-3] + ".sql")
        check_schema(sql, helper)
        con = sqlite3.connect(os.path.join(tree, db))
        con.executescript(open(sql, encoding="utf-8").read())
        con.commit()
        con.close()
    for f in files:
        shutil.copyfile(os.path.join(src, f), os.path.join(tree, f))
    if name == "bundled_resource":
        os.makedirs(os.path.join(tree, "fonts"))
        for f in FONTS:
            shutil.copyfile(font_source(), os.path.join(tree, "fonts", f))
    entries = []
    for root, dirs, names in os.walk(tree):
        for n in dirs + names:
            os.utime(os.path.join(root, n), (FIXED_TIME, FIXED_TIME))
        entries += [os.path.relpath(os.path.join(root, n), tree) for n in names]
    return sorted(entries)


def build(name, raw_dir, work_dir):
    tree = os.path.join(work_dir, name)
    entries = build_tree(name, tree)
    archive = os.path.join(work_dir, name + ".7z")
    if os.path.exists(archive):
        os.remove(archive)
    # LZMA2 with an 8 MB dictionary (the extractor allocates it), no file times stored
    subprocess.run(["7z", "a", "-t7z", "-m0=lzma2", "-mx=5", "-md=8m", "-mtm=off", "-mtc=off", "-mta=off",
                    "-bd", "-bso0", archive] + entries, cwd=tree, check=True)
    data = open(archive, "rb").read().translate(XOR_0x35)
    with open(os.path.join(raw_dir, name + ".bin"), "wb") as out:
        out.write(data)
    with open(os.path.join(raw_dir, name + "_md5.txt"), "w") as out:
        out.write(hashlib.md5(data).hexdigest())
    print("build_archives: %s.bin (%d bytes, %d files)" % (name, len(data), len(entries)))


def newest_input():
    paths = [os.path.abspath(__file__), font_source()]
    for folder, databases, _ in ARCHIVES.values():
        paths += [os.path.join(JAVA, h) for h in databases.values()]
        for root, _, names in os.walk(os.path.join(HERE, folder)):
            paths += [os.path.join(root, n) for n in names]
    return max(os.path.getmtime(p) for p in paths)


def main():
    if len(sys.argv) != 3:
        sys.exit(__doc__)
    raw_dir = os.path.join(os.path.abspath(sys.argv[1]), "raw")
    work_dir = os.path.abspath(sys.argv[2])
    os.makedirs(raw_dir, exist_ok=True)
    os.makedirs(work_dir, exist_ok=True)
    outputs = [os.path.join(raw_dir, n + s) for n in ARCHIVES for s in (".bin", "_md5.txt")]
    if all(os.path.exists(o) for o in outputs) and min(map(os.path.getmtime, outputs)) > newest_input():
        return
    for name in ARCHIVES:
        build(name, raw_dir, work_dir)


if __name__ == "__main__":
    main()
