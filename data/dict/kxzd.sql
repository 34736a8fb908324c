-- kxzd.db: Kangxi dictionary entries (Kangxizidian), looked up by the 4-digit upper-case hex code point in `unicode`.
-- Schema = app.calligraphy.KangxiDatabaseOpenHelper (KangxiDatabase v1). Sample entries, abridged.
-- strokeCount: strokes outside the radical; partStroke: strokes of the radical; zeng 1 = entry added by the 增 supplement.
PRAGMA user_version = 1;
CREATE TABLE IF NOT EXISTS `Kangxizidian` (`id` INTEGER NOT NULL, `juan` TEXT NOT NULL, `part` TEXT NOT NULL, `wordHeader` TEXT NOT NULL, `unicode` TEXT NOT NULL, `strokeCount` INTEGER NOT NULL, `partStroke` TEXT, `zhuyin` TEXT, `ancient` TEXT, `text` TEXT NOT NULL, `zeng` INTEGER NOT NULL, PRIMARY KEY(`id`));
CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT);
INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '560502912dea422e07e2d9a9e949f926');

INSERT INTO `Kangxizidian` VALUES (1, '巳集上', '水部', '永', '6C38', 1, '4', 'ㄩㄥˇ', NULL, '《唐韻》于憬切。《說文》長也。象水巠理之長。《詩·周南》江之永矣，不可方思。', 0);
INSERT INTO `Kangxizidian` VALUES (2, '子集上', '丿部', '之', '4E4B', 3, '1', 'ㄓ', NULL, '《唐韻》止而切。《說文》出也。象艸過屮，枝莖益大，有所之。又往也。', 0);
INSERT INTO `Kangxizidian` VALUES (3, '辰集上', '曰部', '書', '66F8', 6, '4', 'ㄕㄨ', NULL, '《唐韻》傷魚切。《說文》著也。从聿者聲。《釋名》書，庶也，紀庶物也。', 0);
INSERT INTO `Kangxizidian` VALUES (4, '子集中', '亠部', '亭', '4EAD', 7, '2', 'ㄊㄧㄥˊ', NULL, '《唐韻》特丁切。《說文》民所安定也。亭有樓，从高省，丁聲。', 0);
INSERT INTO `Kangxizidian` VALUES (5, '申集下', '艸部', '蘭', '862D', 17, '6', 'ㄌㄢˊ', NULL, '《唐韻》落干切。《說文》香艸也。从艸闌聲。', 0);
INSERT INTO `Kangxizidian` VALUES (6, '丑集中', '大部', '大', '5927', 0, '3', 'ㄉㄚˋ', NULL, '《唐韻》徒蓋切。《說文》天大，地大，人亦大焉。象人形。', 0);
INSERT INTO `Kangxizidian` VALUES (7, '寅集上', '屮部', '㞢', '37A2', 1, '3', 'ㄓ', NULL, '《玉篇》古文之字。', 0);
INSERT INTO `Kangxizidian` VALUES (8, '未集中', '羊部', '羣', '7FA3', 7, '6', 'ㄑㄩㄣˊ', NULL, '《唐韻》渠云切。《說文》輩也。从羊君聲。', 0);
INSERT INTO `Kangxizidian` VALUES (9, '寅集中', '山部', '峯', '5CEF', 7, '3', 'ㄈㄥ', NULL, '《唐韻》敷容切。《說文》山耑也。从山夆聲。', 0);
INSERT INTO `Kangxizidian` VALUES (10, '午集上', '田部', '畧', '7567', 6, '5', 'ㄌㄩㄝˋ', NULL, '《玉篇》同略。', 0);
INSERT INTO `Kangxizidian` VALUES (11, '午集中', '皿部', '盃', '76C3', 4, '5', 'ㄅㄟ', NULL, '《集韻》同杯。', 0);
