package ads.render;


/** What owns a Custom Tabs service connection. */
public interface ServiceOwner {
}
