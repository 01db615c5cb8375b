package ads.render;


/** The bridge a JS engine hands out to its users. */
public interface JsBridge {
}
