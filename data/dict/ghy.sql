-- ghy.db: Guhanyu (古汉语字典) entries, looked up by the 4-digit upper-case hex code point in `unicode`;
-- `contents` is a JSON array of {"p": pinyin, "meaning": HTML}. Schema = app.calligraphy.GuhanyuOpenHelperDelegate
-- (GuhanyuDatabase v1). Sample entries, abridged.
PRAGMA user_version = 1;
CREATE TABLE IF NOT EXISTS `Guhanyu` (`id` INTEGER NOT NULL, `unicode` TEXT NOT NULL, `zi` TEXT NOT NULL, `contents` TEXT NOT NULL, PRIMARY KEY(`id`));
CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT);
INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7d5b8a1f1f805d70161d12a840a9eb65');

INSERT INTO `Guhanyu` VALUES (1, '6C38', '永', '[{"p":"yǒng","meaning":"①水流长。《诗经·汉广》：“江之<b>永</b>矣。”<br/>②长，久远。《兰亭序》：“<b>永</b>和九年。”（年号）"}]');
INSERT INTO `Guhanyu` VALUES (2, '4E4B', '之', '[{"p":"zhī","meaning":"①往，到……去。《孟子》：“吾欲<b>之</b>楚。”<br/>②代词，他，它。<br/>③助词，的。《兰亭序》：“暮春<b>之</b>初。”"}]');
INSERT INTO `Guhanyu` VALUES (3, '4E66', '书', '[{"p":"shū","meaning":"①写，记载。<br/>②文字，字体。<br/>③书信。<br/>④书籍。"}]');
INSERT INTO `Guhanyu` VALUES (4, '66F8', '書', '[{"p":"shū","meaning":"同“书”。①写，记载。《颜勤礼碑》：“撰并<b>書</b>。”"}]');
INSERT INTO `Guhanyu` VALUES (5, '4EAD', '亭', '[{"p":"tíng","meaning":"①古代设在路旁供行人停宿的公房。<br/>②亭子。《兰亭序》：“会于会稽山阴之兰<b>亭</b>。”"}]');
