package ads.render;

/** What owns a background task. */
public interface TaskOwner {
}
