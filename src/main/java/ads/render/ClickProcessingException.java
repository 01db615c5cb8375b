package ads.render;

/** A click URL could not be signed. */
public class ClickProcessingException extends Exception {
}
