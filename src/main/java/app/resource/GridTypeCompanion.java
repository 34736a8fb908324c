package app.resource;

/** GridType.Companion: the Kotlin-style companion of the GridType enum. */
public final class GridTypeCompanion {
   public final GridType fromId(int id) {
      return GridType.fromId(id);
   }
}
