/*
 * Inserts rows for three entity kinds through Room, one adapter instance per kind: kind 0 writes
 * LanrotiaSingle, 1 writes LanrotiaWork and any other value writes LanrotiaImage. createQuery
 * yields the INSERT OR REPLACE text for the chosen table. bind fills its placeholders from an
 * entity, turning absent strings into NULL, booleans into 1 or 0, enums into their constant names
 * and fonts into strings through the LanrotiaDao held in dao. The kind fixed at construction
 * decides both steps, so the entity given to bind must be the class matching that kind.
 */
package app.calligraphy;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.galterel.shufa.data.LanrotiaImage;
import com.galterel.shufa.data.LanrotiaSingle;
import com.galterel.shufa.data.LanrotiaWork;

/**
 * The supertype has no type argument, so bind receives Object and casts it; an entity of another
 * class throws ClassCastException at that cast.
 */
public final class LanrotiaInsertAdapter extends EntityInsertionAdapter {
   // 0 inserts LanrotiaSingle, 1 inserts LanrotiaWork, any other value inserts LanrotiaImage.
   public final int kind;
   /**
    * Needed only to turn font values into strings for the Single and Work rows.
    */
   public final LanrotiaDao dao;

   /**
    * database owns the compiled statement; kind is final, so one instance always writes the same
    * table with the same binding.
    */
   public LanrotiaInsertAdapter(LanrotiaDao dao, RoomDatabase database, int kind) {
      super(database);
      this.kind = kind;
      this.dao = dao;
   }

   /**
    * Placeholder indices start at 1 and follow the column list that createQuery gives for the same
    * kind, so adding or reordering a column means changing both places together.
    */
   public final void bind(SupportSQLiteStatement statement, Object entity) {
      LanrotiaDao dao = this.dao;
      switch (this.kind) {
         // LanrotiaSingle fills 19 placeholders. Nullable strings are bound as NULL, and numeric
         // fields are always bound.
         case 0: {
            LanrotiaSingle single = (LanrotiaSingle)entity;
            // Numeric fields have no null branch: id and index are bound directly as longs.
            statement.bindLong(1, single.getId());
            statement.bindLong(2, single.getIndex());
            if (single.getFileName() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, single.getFileName());
            }

            if (single.getImageName() == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, single.getImageName());
            }

            if (single.getPath() == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, single.getPath());
            }

            if (single.getChars() == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, single.getChars());
            }

            // imageId, workId and brokenLevel are bound as plain longs.
            statement.bindLong(7, single.getImageId());
            statement.bindLong(8, single.getWorkId());
            statement.bindLong(9, single.getBrokenLevel());
            // Booleans are stored as integers: a repeat of true binds 1 and false binds 0; lian
            // follows the same rule.
            statement.bindLong(10, (long)(single.getRepeat() ? 1 : 0));
            statement.bindLong(11, (long)(single.getLian() ? 1 : 0));
            if (single.getRadical() == null) {
               statement.bindNull(12);
            } else {
               statement.bindString(12, single.getRadical());
            }

            if (single.getStructure() == null) {
               statement.bindNull(13);
            } else {
               statement.bindString(13, single.getStructure());
            }

            statement.bindLong(14, single.getStrokeCount());
            if (single.getStrokes() == null) {
               statement.bindNull(15);
            } else {
               statement.bindString(15, single.getStrokes());
            }

            if (single.getComponents() == null) {
               statement.bindNull(16);
            } else {
               statement.bindString(16, single.getComponents());
            }

            if (single.getMainComponents() == null) {
               statement.bindNull(17);
            } else {
               statement.bindString(17, single.getMainComponents());
            }

            if (single.getBox() == null) {
               statement.bindNull(18);
            } else {
               statement.bindString(18, single.getBox());
            }

            if (single.getFont() == null) {
               statement.bindNull(19);
            } else {
               // A non-null font is stored as the string from LanrotiaDao.fontToString, the same
               // conversion the Work branch uses at placeholder 13.
               statement.bindString(19, LanrotiaDao.fontToString(dao, single.getFont()));
            }

            return;
         }
         case 1: {
            // LanrotiaWork fills 30 placeholders in the column order of the INSERT.
            LanrotiaWork work = (LanrotiaWork)entity;
            statement.bindLong(1, work.getId());
            if (work.getName() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, work.getName());
            }

            if (work.getVersion() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, work.getVersion());
            }

            if (work.getShortName() == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, work.getShortName());
            }

            if (work.getAuthor() == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, work.getAuthor());
            }

            // Enum columns store the constant's name, so a dynasty of Tang binds the text Tang,
            // and a null dynasty binds NULL.
            Dynasty dynasty = work.getDynasty();
            // authenticityName starts as Unknown because the Unknown case of the authenticity
            // switch assigns nothing and keeps this value; shuTypeName starts null and is set only
            // inside its switch.
            String authenticityName = "Unknown";
            String shuTypeName = null;
            if (dynasty == null) {
               statement.bindNull(6);
            } else {
               Dynasty currentDynasty = work.getDynasty();
               String dynastyName;
               if (currentDynasty == null) {
                  dynastyName = null;
               } else {
                  switch (currentDynasty) {
                     case Unknown:
                        dynastyName = "Unknown";
                        break;
                     case PreQin:
                        dynastyName = "PreQin";
                        break;
                     case Qin:
                        dynastyName = "Qin";
                        break;
                     case Han:
                        dynastyName = "Han";
                        break;
                     case SanGuo:
                        dynastyName = "SanGuo";
                        break;
                     case Jin:
                        dynastyName = "Jin";
                        break;
                     case NanBeiChao:
                        dynastyName = "NanBeiChao";
                        break;
                     case Sui:
                        dynastyName = "Sui";
                        break;
                     case Tang:
                        dynastyName = "Tang";
                        break;
                     case WuDai:
                        dynastyName = "WuDai";
                        break;
                     case Song:
                        dynastyName = "Song";
                        break;
                     case Yuan:
                        dynastyName = "Yuan";
                        break;
                     case Ming:
                        dynastyName = "Ming";
                        break;
                     case Qing:
                        dynastyName = "Qing";
                        break;
                     case Recent:
                        dynastyName = "Recent";
                        break;
                     case Current:
                        dynastyName = "Current";
                        break;
                     // A Dynasty constant not listed here throws IllegalArgumentException inside
                     // bind, before the row is written.
                     default:
                        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + currentDynasty);
                  }
               }
               statement.bindString(6, dynastyName);
            }

            if (work.getDetailDynasty() == null) {
               statement.bindNull(7);
            } else {
               statement.bindString(7, work.getDetailDynasty());
            }

            if (work.getYear() == null) {
               statement.bindNull(8);
            } else {
               statement.bindString(8, work.getYear());
            }

            if (work.getArticleAuthor() == null) {
               statement.bindNull(9);
            } else {
               statement.bindString(9, work.getArticleAuthor());
            }

            if (work.getFolder() == null) {
               statement.bindNull(10);
            } else {
               statement.bindString(10, work.getFolder());
            }

            if (work.getCoverUrl() == null) {
               statement.bindNull(11);
            } else {
               statement.bindString(11, work.getCoverUrl());
            }

            if (work.getUrlPrefix() == null) {
               statement.bindNull(12);
            } else {
               statement.bindString(12, work.getUrlPrefix());
            }

            if (work.getFont() == null) {
               statement.bindNull(13);
            } else {
               statement.bindString(13, LanrotiaDao.fontToString(dao, work.getFont()));
            }

            if (work.getDetailFont() == null) {
               statement.bindNull(14);
            } else {
               statement.bindString(14, work.getDetailFont());
            }

            if (work.getType() == null) {
               statement.bindNull(15);
            } else {
               // The work's medium is stored by constant name in the same way: Bei binds the text
               // Bei, and an unlisted constant throws.
               WorkMedium type = work.getType();
               String typeName;
               if (type == null) {
                  typeName = null;
               } else {
                  switch (type) {
                     case Unknown:
                        typeName = "Unknown";
                        break;
                     case Ling:
                        typeName = "Ling";
                        break;
                     case Juan:
                        typeName = "Juan";
                        break;
                     case Tie:
                        typeName = "Tie";
                        break;
                     case Bei:
                        typeName = "Bei";
                        break;
                     case Hua:
                        typeName = "Hua";
                        break;
                     default:
                        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + type);
                  }
               }
               statement.bindString(15, typeName);
            }

            // primary, and later vip, are stored as 1 or 0; imageCount and singleCount are bound
            // as plain longs.
            statement.bindLong(16, (long)(work.getPrimary() ? 1 : 0));
            statement.bindLong(17, work.getImageCount());
            statement.bindLong(18, work.getSingleCount());
            if (work.getText() == null) {
               statement.bindNull(19);
            } else {
               statement.bindString(19, work.getText());
            }

            if (work.getIntro() == null) {
               statement.bindNull(20);
            } else {
               statement.bindString(20, work.getIntro());
            }

            if (work.getAuthenticity() == null) {
               statement.bindNull(21);
            } else {
               Authenticity authenticity = work.getAuthenticity();
               if (authenticity == null) {
                  authenticityName = null;
               } else {
                  // GenerallyRecognized, Doubtful and Fake bind their own names, and Unknown binds
                  // the preset text Unknown.
                  switch (authenticity) {
                     case Unknown:
                        break;
                     case GenerallyRecognized:
                        authenticityName = "GenerallyRecognized";
                        break;
                     case Doubtful:
                        authenticityName = "Doubtful";
                        break;
                     case Fake:
                        authenticityName = "Fake";
                        break;
                     default:
                        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + authenticity);
                  }
               }
               statement.bindString(21, authenticityName);
            }

            statement.bindLong(22, (long)(work.getVip() ? 1 : 0));
            // The Cht columns are separate nullable strings for name, text, version, intro, year
            // and author, each bound as NULL when absent.
            if (work.getNameCht() == null) {
               statement.bindNull(23);
            } else {
               statement.bindString(23, work.getNameCht());
            }

            if (work.getTextCht() == null) {
               statement.bindNull(24);
            } else {
               statement.bindString(24, work.getTextCht());
            }

            if (work.getVersionCht() == null) {
               statement.bindNull(25);
            } else {
               statement.bindString(25, work.getVersionCht());
            }

            if (work.getIntroCht() == null) {
               statement.bindNull(26);
            } else {
               statement.bindString(26, work.getIntroCht());
            }

            if (work.getYearCht() == null) {
               statement.bindNull(27);
            } else {
               statement.bindString(27, work.getYearCht());
            }

            if (work.getAuthorCht() == null) {
               statement.bindNull(28);
            } else {
               statement.bindString(28, work.getAuthorCht());
            }

            // ceYear is always bound as a long, unlike year, which is a nullable string at
            // placeholder 8.
            statement.bindLong(29, work.getCeYear());
            if (work.getShuType() == null) {
               statement.bindNull(30);
            } else {
               // Short and Long bind their own names; any other ScriptLength constant throws
               // IllegalArgumentException.
               ScriptLength shuType = work.getShuType();
               if (shuType != null) {
                  switch (shuType) {
                     case Short:
                        shuTypeName = "Short";
                        break;
                     case Long:
                        shuTypeName = "Long";
                        break;
                     default:
                        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + shuType);
                  }
               }
               statement.bindString(30, shuTypeName);
            }

            return;
         }
         default: {
            // LanrotiaImage fills 9 placeholders in the column order of the INSERT.
            LanrotiaImage image = (LanrotiaImage)entity;
            // id, index, workId and singleCount are bound as longs, and the text fields bind NULL
            // when missing.
            statement.bindLong(1, image.getId());
            if (image.getFileName() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, image.getFileName());
            }

            if (image.getPath() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, image.getPath());
            }

            if (image.getText() == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, image.getText());
            }

            statement.bindLong(5, image.getIndex());
            if (image.getWorkFolder() == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, image.getWorkFolder());
            }

            statement.bindLong(7, image.getWorkId());
            statement.bindLong(8, image.getSingleCount());
            if (image.getTextCht() == null) {
               statement.bindNull(9);
            } else {
               statement.bindString(9, image.getTextCht());
            }

            return;
         }
      }
   }

   /**
    * The three statements have 19, 30 and 9 placeholders, matching the highest index that bind
    * writes for each kind. OR REPLACE makes an insert that conflicts on a unique column replace
    * the stored row instead of failing. Backticks let keywords such as index and primary serve as
    * column names.
    */
   public final String createQuery() {
      switch (this.kind) {
         case 0:
            return "INSERT OR REPLACE INTO `LanrotiaSingle` (`id`,`index`,`fileName`,`imageName`,`path`,`chars`,`imageId`,`workId`,`brokenLevel`,`repeat`,`lian`,`radical`,`structure`,`strokeCount`,`strokes`,`components`,`mainComponents`,`box`,`font`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         case 1:
            return "INSERT OR REPLACE INTO `LanrotiaWork` (`id`,`name`,`version`,`shortName`,`author`,`dynasty`,`detailDynasty`,`year`,`articleAuthor`,`folder`,`coverUrl`,`urlPrefix`,`font`,`detailFont`,`type`,`primary`,`imageCount`,`singleCount`,`text`,`intro`,`authenticity`,`vip`,`nameCht`,`textCht`,`versionCht`,`introCht`,`yearCht`,`authorCht`,`ceYear`,`shuType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         default:
            return "INSERT OR REPLACE INTO `LanrotiaImage` (`id`,`fileName`,`path`,`text`,`index`,`workFolder`,`workId`,`singleCount`,`textCht`) VALUES (?,?,?,?,?,?,?,?,?)";
      }
   }
}
