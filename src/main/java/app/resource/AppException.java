/*
 * Unchecked exception that carries only a message.
 */
package app.resource;

public final class AppException extends RuntimeException {
   public AppException(String msg) {
      super(msg);
   }
}
