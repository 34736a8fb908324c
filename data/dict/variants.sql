-- variants.db: variant-form entries (VariantItem): utf8 = 4-digit upper-case hex code point of `word`; tw and kr are
-- JSON arrays of images "<glyph>&<image code>" (served under /dictionary/variants/tw/<code>.jpg and kr/<code>.png); in
-- tw an entry that starts with a glyph is drawn as text (VariantItemContent), so tw holds "&<image code>" or a bare glyph.
-- Schema = app.calligraphy.VariantItemOpenHelper (VariantRoomDatabase v1). Sample entries; the image codes are sample codes.
PRAGMA user_version = 1;
CREATE TABLE IF NOT EXISTS `VariantItem` (`utf8` TEXT NOT NULL, `word` TEXT NOT NULL, `tw` TEXT NOT NULL, `kr` TEXT NOT NULL, PRIMARY KEY(`utf8`));
CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT);
INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1546b3c408dd1d912dfc72d1f95faa41');

INSERT INTO `VariantItem` VALUES ('6C38', '永', '["&A02208","&A02208-001","&A02208-002"]', '["永&6C38-1"]');
INSERT INTO `VariantItem` VALUES ('4E4B', '之', '["&A00013","㞢","&A00013-002"]', '["之&4E4B-1","㞢&4E4B-2"]');
INSERT INTO `VariantItem` VALUES ('66F8', '書', '["&A01895","书","&A01895-002"]', '["書&66F8-1"]');
INSERT INTO `VariantItem` VALUES ('7FA4', '群', '["&A03278","羣"]', '["群&7FA4-1","羣&7FA4-2"]');
