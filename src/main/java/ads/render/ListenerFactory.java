package ads.render;


/** Makes the JS engines of ActiveView renderers that have none. */
public interface ListenerFactory {
}
