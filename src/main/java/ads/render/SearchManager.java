package ads.render;

/** A search ad manager. */
public interface SearchManager {
}
