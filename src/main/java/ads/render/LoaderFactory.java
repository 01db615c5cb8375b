package ads.render;


/** Makes the loaders of ActiveView renderers. */
public interface LoaderFactory {
}
