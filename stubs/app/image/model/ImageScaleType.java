/* Stand-in: the image loader's scale types; NONE leaves the decoded image at its size. */
package app.image.model;

public enum ImageScaleType {
  NONE
}
