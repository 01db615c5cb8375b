/*
 * Empty class marked @Keep, with no fields or methods.
 */
package ads.render;

@Keep
public class Placeholder {
}
