package ads.render;

/** The search ad manager handed out when none can be created. */
public class EmptySearchManager implements SearchManager {
}
