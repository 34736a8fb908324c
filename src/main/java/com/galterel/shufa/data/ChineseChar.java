/*
 * Room entity for the ChineseChar table, where each instance is one character row. It has an int
 * primary key, text columns for structure, strokes, radical and components, and int columns such
 * as strokeCount. It holds no logic; Room reads and writes every column through the plain getters
 * and setters below.
 */
package com.galterel.shufa.data;

import androidx.annotation.Keep;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
@Keep
@StabilityInferred(parameters = 0)
public final class ChineseChar {
   @PrimaryKey
   private int id;
   private int checked;
   private String structure;
   private String strokes;
   private String radical;
   /**
    * Kept separately from the strokes text; no setter checks the two against each other.
    */
   private int strokeCount;
   private String components;
   private String mainComponents;
   /**
    * Starts as the empty string at the field, while structure gets its empty default in the
    * constructor.
    */
   private String character = "";
   private String examples;
   private String unicode;
   private String lastUpdate;
   private int monogram;
   public static final int $stable = 8;

   public ChineseChar() {
      // Only structure and character start non-null; strokes, radical, components, mainComponents,
      // examples, unicode and lastUpdate stay null until set. Room also uses this constructor for
      // the rows it loads.
      this.structure = "";
   }

   public final int getId() {
      return this.id;
   }

   public final void setId(int id) {
      this.id = id;
   }

   public final int getChecked() {
      return this.checked;
   }

   public final void setChecked(int checked) {
      this.checked = checked;
   }

   public final String getStructure() {
      return this.structure;
   }

   public final void setStructure(String structure) {
      this.structure = structure;
   }

   public final String getStrokes() {
      return this.strokes;
   }

   public final void setStrokes(String strokes) {
      this.strokes = strokes;
   }

   public final String getRadical() {
      return this.radical;
   }

   public final void setRadical(String radical) {
      this.radical = radical;
   }

   public final int getStrokeCount() {
      return this.strokeCount;
   }

   public final void setStrokeCount(int strokeCount) {
      this.strokeCount = strokeCount;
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

   public final String getCharacter() {
      return this.character;
   }

   public final void setCharacter(String character) {
      this.character = character;
   }

   public final String getExamples() {
      return this.examples;
   }

   public final void setExamples(String examples) {
      this.examples = examples;
   }

   public final String getUnicode() {
      return this.unicode;
   }

   public final void setUnicode(String unicode) {
      this.unicode = unicode;
   }

   public final String getLastUpdate() {
      return this.lastUpdate;
   }

   public final void setLastUpdate(String lastUpdate) {
      this.lastUpdate = lastUpdate;
   }

   public final int getMonogram() {
      return this.monogram;
   }

   public final void setMonogram(int monogram) {
      this.monogram = monogram;
   }
}
