/*
 * Checked exception that adds nothing to Exception and has no custom message.
 */
package ads.render;

public final class EncryptionException extends Exception {}
