package ads.render;


/** The owner of a Custom Tabs service connection under the name the helper implements. */
public interface ServiceConnectionCallback extends ServiceOwner {
}
