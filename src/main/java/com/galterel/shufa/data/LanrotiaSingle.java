/*
 * Room entity for one LanrotiaSingle row, plus display state that is never stored. Fields without
 * @Ignore become columns, read and written only through the plain getters and setters. @Ignore
 * fields such as the URLs, vip, matched and customWork live only on the in-memory object and are
 * lost whenever a row is reloaded. Two methods carry logic: toChineseStructure maps the structure
 * through a lookup table when the app setting selects traditional Chinese, and toString names the
 * single by its work's folder and its file name.
 */
package com.galterel.shufa.data;

import androidx.annotation.Keep;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.util.HashMap;

import app.calligraphy.AppSettings;
import core.BeitieSingleCompanion;
import core.BeitieWorksKt;
import app.calligraphy.CalligraphyScript;
import app.calligraphy.Calligrapher;

import widget.ChineseTables;

@Entity
@Keep
@StabilityInferred(parameters = 0)
public class LanrotiaSingle {
   private int brokenLevel;
   /**
    * imageId and workId are plain ints with no foreign-key annotation, so nothing here checks that
    * the image or work they refer to exists.
    */
   private int imageId;
   private boolean repeat;
   private int strokeCount;
   @PrimaryKey
   private int id = -1;
   private int workId;
   private String box;
   /**
    * fileName, imageName, path and chars start as empty strings, so their getters return non-null
    * unless null is set explicitly; box, radical, structure, strokes and both component fields
    * start null.
    */
   private String fileName = "";
   private String imageName = "";
   private String path = "";
   private String mainComponents;
   private int index;
   private String components;
   private String chars = "";
   private String radical;
   private String structure;
   private boolean lian;
   private String strokes;
   /**
    * Not a column: the constructor sets it to CalligraphyScript.Others, while the stored script is
    * font, which starts null; nothing keeps the two in sync.
    */
   @Ignore
   private CalligraphyScript singleFont;
   private CalligraphyScript font;
   @Ignore
   private Boolean vip;
   @Ignore
   private String orgThumbnailUrl;
   @Ignore
   private String orgUrl;
   @Ignore
   private Object matched;
   /**
    * This default applies to every new instance and is never read back from the database.
    */
   @Ignore
   private String fontFile = "wxz.ttf";
   @Ignore
   private String printCharPath = "";
   @Ignore
   private Calligrapher customCalligrapher;
   @Ignore
   private LanrotiaWork customWork;
   public static final BeitieSingleCompanion Companion = new BeitieSingleCompanion();
   /**
    * One shared, mutable instance: its setters are public, so any call on it changes what every
    * holder of EMPTY_SINGLE sees.
    */
   public static final LanrotiaSingle EMPTY_SINGLE = new LanrotiaSingle();
   public static final int $stable = 8;

   public LanrotiaSingle() {
      // This is the only constructor, so Room uses it for every row it reads; each loaded single
      // starts with singleFont set to Others, fontFile at its default and the other @Ignore fields
      // unset.
      this.singleFont = CalligraphyScript.Others;
   }

   public final int getId() {
      return this.id;
   }

   public final void setId(int id) {
      this.id = id;
   }

   public final int getIndex() {
      return this.index;
   }

   public final void setIndex(int index) {
      this.index = index;
   }

   public final int getStrokeCount() {
      return this.strokeCount;
   }

   public final void setStrokeCount(int strokeCount) {
      this.strokeCount = strokeCount;
   }

   public final int getWorkId() {
      return this.workId;
   }

   public final void setWorkId(int workId) {
      this.workId = workId;
   }

   public final String getPath() {
      return this.path;
   }

   public final void setPath(String path) {
      this.path = path;
   }

   public final String getRadical() {
      return this.radical;
   }

   public final void setRadical(String radical) {
      this.radical = radical;
   }

   public final String getStructure() {
      return this.structure;
   }

   public final void setStructure(String structure) {
      this.structure = structure;
   }

   public final String getComponents() {
      return this.components;
   }

   public final void setComponents(String components) {
      this.components = components;
   }

   public final String getMainComponents() {
      return this.mainComponents;
   }

   public final void setMainComponents(String mainComponents) {
      this.mainComponents = mainComponents;
   }

   public final String getStrokes() {
      return this.strokes;
   }

   public final void setStrokes(String strokes) {
      this.strokes = strokes;
   }

   public final int getImageId() {
      return this.imageId;
   }

   public final void setImageId(int imageId) {
      this.imageId = imageId;
   }

   public final String getImageName() {
      return this.imageName;
   }

   public final void setImageName(String imageName) {
      this.imageName = imageName;
   }

   public final String getFileName() {
      return this.fileName;
   }

   public final void setFileName(String fileName) {
      this.fileName = fileName;
   }

   public final Boolean getVip() {
      return this.vip;
   }

   public final void setVip(Boolean vip) {
      this.vip = vip;
   }

   public final String getOrgUrl() {
      return this.orgUrl;
   }

   public final void setOrgUrl(String orgUrl) {
      this.orgUrl = orgUrl;
   }

   public final String getOrgThumbnailUrl() {
      return this.orgThumbnailUrl;
   }

   public final void setOrgThumbnailUrl(String orgThumbnailUrl) {
      this.orgThumbnailUrl = orgThumbnailUrl;
   }

   public final Object getMatched() {
      return this.matched;
   }

   public final void setMatched(Object matched) {
      this.matched = matched;
   }

   public final int getBrokenLevel() {
      return this.brokenLevel;
   }

   public final void setBrokenLevel(int brokenLevel) {
      this.brokenLevel = brokenLevel;
   }

   public final boolean getRepeat() {
      return this.repeat;
   }

   public final void setRepeat(boolean repeat) {
      this.repeat = repeat;
   }

   public final String getBox() {
      return this.box;
   }

   public final void setBox(String box) {
      this.box = box;
   }

   public final boolean getLian() {
      return this.lian;
   }

   public final void setLian(boolean lian) {
      this.lian = lian;
   }

   public final CalligraphyScript getSingleFont() {
      return this.singleFont;
   }

   public final void setSingleFont(CalligraphyScript singleFont) {
      this.singleFont = singleFont;
   }

   public final String getFontFile() {
      return this.fontFile;
   }

   public final void setFontFile(String fontFile) {
      this.fontFile = fontFile;
   }

   public final CalligraphyScript getFont() {
      return this.font;
   }

   public final void setFont(CalligraphyScript font) {
      this.font = font;
   }

   public final String getPrintCharPath() {
      return this.printCharPath;
   }

   public final void setPrintCharPath(String printCharPath) {
      this.printCharPath = printCharPath;
   }

   public final Calligrapher getCustomCalligrapher() {
      return this.customCalligrapher;
   }

   public final void setCustomCalligrapher(Calligrapher customCalligrapher) {
      this.customCalligrapher = customCalligrapher;
   }

   public final LanrotiaWork getCustomWork() {
      return this.customWork;
   }

   public final void setCustomWork(LanrotiaWork customWork) {
      this.customWork = customWork;
   }

   public final String getChars() {
      return this.chars;
   }

   public final void setChars(String chars) {
      this.chars = chars;
   }

   // Structure name, mapped to its traditional form when the traditional Chinese version is active.
   public final String toChineseStructure() {
      // Returns null when structure is unset. Otherwise it returns the stored value, replaced only
      // when the traditional setting is on and the table holds an entry. For example, with
      // traditional on, a structure S whose map entry is T gives T; with no entry, S comes back
      // unchanged.
      String structure = this.structure;
      if (structure == null) {
         return null;
      } else {
         if (AppSettings.getChineseVersion().isTraditional()) {
            // The map is fetched from structureMap on each call and cast to HashMap; a missing key
            // yields null, which the next check turns into a fallback to the stored value.
            String traditional = (String) ((HashMap) ChineseTables.structureMap.getValue()).get(structure);
            if (traditional != null) {
               structure = traditional;
            }
         }

         return structure;
      }
   }

   /**
    * Looks up the work from this single each time it runs, then joins the work's folder, a hyphen
    * and fileName. A folder "A" with file "3.png" prints "A-3.png", and an unset fileName leaves a
    * trailing hyphen; string concatenation and logging trigger this lookup too.
    */
   @Override
   public String toString() {
      LanrotiaWork work = BeitieWorksKt.getWorkOfSingle(this);
      return work.getFolder() + "-" + this.fileName;
   }
}
