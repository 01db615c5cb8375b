/*
 * Keeps every URL passed to load, in call order and duplicates included, until stopped is set
 * true; URLs passed after that are dropped.
 */
package ads.render;

import java.util.ArrayList;
import java.util.List;

/** Loads URLs until stopped. */
public class UrlLoaderImpl implements UrlLoader {
    public final List<String> loaded = new ArrayList<>();
    public boolean stopped;

    @Override
    public void load(String url) {
        if (!stopped) {
            loaded.add(url);
        }
    }
}
